package com.samsung.sdraw;

public class EventBusManager$DropperColorChangeEvent {
	final EventBusManager manager;
	int color;

	/**
	 * color is handed unchanged to the dropper color listener.
	 */
	public EventBusManager$DropperColorChangeEvent(EventBusManager manager, int color) {
		this.manager =  manager;
		this.color = color;
	}
}

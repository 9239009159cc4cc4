/*
 * Pairs a color value with the EventBusManager given to its constructor.
 */
package com.samsung.sdraw;

public class DropperColorChangeEvent {
	final EventBusManager manager;
	int color;

	public DropperColorChangeEvent(EventBusManager manager, int color) {
		this.manager =  manager;
		this.color = color;
	}
}

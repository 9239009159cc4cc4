// Stand-in for the S Pen SDK's preset event.
package com.samsung.sdraw;

public abstract class EventBusManager$PresetEvent {
	int index;
	final EventBusManager manager;

	public EventBusManager$PresetEvent(final EventBusManager manager) {
		this.manager = manager;
	}
}

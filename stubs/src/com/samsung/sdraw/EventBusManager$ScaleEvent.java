// Stand-in for the S Pen SDK's canvas scale event.
package com.samsung.sdraw;

public abstract class EventBusManager$ScaleEvent {
	float scale;
	final EventBusManager manager;

	public EventBusManager$ScaleEvent(final EventBusManager manager) {
		this.manager = manager;
	}
}

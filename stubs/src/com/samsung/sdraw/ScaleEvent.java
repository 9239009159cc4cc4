// Stand-in for the S Pen SDK's canvas scale event.
package com.samsung.sdraw;

public abstract class ScaleEvent {
	float scale;
	final EventBusManager manager;

	public ScaleEvent(final EventBusManager manager) {
		this.manager = manager;
	}
}

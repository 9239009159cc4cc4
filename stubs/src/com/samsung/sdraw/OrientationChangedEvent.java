// Stand-in for the S Pen SDK's orientation event.
package com.samsung.sdraw;

public abstract class OrientationChangedEvent {
	boolean orientation;
	final EventBusManager manager;

	public OrientationChangedEvent(final EventBusManager manager) {
		this.manager = manager;
	}
}

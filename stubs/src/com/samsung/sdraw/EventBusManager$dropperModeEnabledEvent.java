// Stand-in for the S Pen SDK's dropper mode event.
package com.samsung.sdraw;

public abstract class EventBusManager$dropperModeEnabledEvent {
	boolean enabled;
	final EventBusManager manager;

	public EventBusManager$dropperModeEnabledEvent(final EventBusManager manager) {
		this.manager = manager;
	}
}

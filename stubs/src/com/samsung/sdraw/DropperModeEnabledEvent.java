// Stand-in for the S Pen SDK's dropper mode event.
package com.samsung.sdraw;

public abstract class DropperModeEnabledEvent {
	boolean enabled;
	final EventBusManager manager;

	public DropperModeEnabledEvent(final EventBusManager manager) {
		this.manager = manager;
	}
}

// Stand-in for the S Pen SDK's dropper mode change event.
package com.samsung.sdraw;

public class OnDropperModeEnabled extends DropperModeEnabledEvent {
	public OnDropperModeEnabled(final EventBusManager manager, final boolean enabled) {
		super(manager);
		this.enabled = enabled;
	}
}

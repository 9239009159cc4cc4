// Stand-in for the S Pen SDK's dropper mode change event.
package com.samsung.sdraw;

public class EventBusManager$onDropperModeEnabled extends EventBusManager$dropperModeEnabledEvent {
	public EventBusManager$onDropperModeEnabled(final EventBusManager manager, final boolean enabled) {
		super(manager);
		this.enabled = enabled;
	}
}

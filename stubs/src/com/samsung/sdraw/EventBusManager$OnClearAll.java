// Stand-in for the S Pen SDK's clear-all setting event.
package com.samsung.sdraw;

public class EventBusManager$OnClearAll extends EventBusManager$SettingChangedEvent {
	public EventBusManager$OnClearAll(final EventBusManager manager, final boolean fromUser) {
		super(manager);
		this.fromUser = fromUser;
	}
}

// Stand-in for the S Pen SDK's clear-all setting event.
package com.samsung.sdraw;

public class OnClearAll extends SettingChangedEvent {
	public OnClearAll(final EventBusManager manager, final boolean fromUser) {
		super(manager);
		this.fromUser = fromUser;
	}
}

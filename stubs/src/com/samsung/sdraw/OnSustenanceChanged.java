// Stand-in for the S Pen SDK's sustenance setting event.
package com.samsung.sdraw;

public class OnSustenanceChanged extends SettingChangedEvent {
	public OnSustenanceChanged(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}

// Stand-in for the S Pen SDK's sustenance setting event.
package com.samsung.sdraw;

public class EventBusManager$OnSustenanceChanged extends EventBusManager$SettingChangedEvent {
	public EventBusManager$OnSustenanceChanged(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}

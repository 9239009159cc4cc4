// Stand-in for the S Pen SDK's modulation setting event.
package com.samsung.sdraw;

public class EventBusManager$OnModulationChanged extends EventBusManager$SettingChangedEvent {
	public EventBusManager$OnModulationChanged(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}

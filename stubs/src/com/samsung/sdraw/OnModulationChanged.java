// Stand-in for the S Pen SDK's modulation setting event.
package com.samsung.sdraw;

public class OnModulationChanged extends SettingChangedEvent {
	public OnModulationChanged(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}

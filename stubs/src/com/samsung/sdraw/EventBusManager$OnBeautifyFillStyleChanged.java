// Stand-in for the S Pen SDK's beautify fill style setting event.
package com.samsung.sdraw;

public class EventBusManager$OnBeautifyFillStyleChanged extends EventBusManager$SettingChangedEvent {
	public EventBusManager$OnBeautifyFillStyleChanged(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}

// Stand-in for the S Pen SDK's pen width setting event.
package com.samsung.sdraw;

public class EventBusManager$OnPenWidthChanged extends EventBusManager$SettingChangedEvent {
	public EventBusManager$OnPenWidthChanged(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}

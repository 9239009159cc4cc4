// Stand-in for the S Pen SDK's pen type setting event.
package com.samsung.sdraw;

public class EventBusManager$OnPenTypeChanged extends EventBusManager$SettingChangedEvent {
	public EventBusManager$OnPenTypeChanged(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}

// Stand-in for the S Pen SDK's dummy setting event.
package com.samsung.sdraw;

public class EventBusManager$OnDummyChanged extends EventBusManager$SettingChangedEvent {
	public EventBusManager$OnDummyChanged(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}

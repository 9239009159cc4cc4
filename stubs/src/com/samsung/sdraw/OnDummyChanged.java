// Stand-in for the S Pen SDK's dummy setting event.
package com.samsung.sdraw;

public class OnDummyChanged extends SettingChangedEvent {
	public OnDummyChanged(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}

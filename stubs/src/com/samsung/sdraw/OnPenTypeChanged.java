// Stand-in for the S Pen SDK's pen type setting event.
package com.samsung.sdraw;

public class OnPenTypeChanged extends SettingChangedEvent {
	public OnPenTypeChanged(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}

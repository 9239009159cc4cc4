// Stand-in for the S Pen SDK's pen width setting event.
package com.samsung.sdraw;

public class OnPenWidthChanged extends SettingChangedEvent {
	public OnPenWidthChanged(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}

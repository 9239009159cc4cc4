// Stand-in for the S Pen SDK's pen colour setting event.
package com.samsung.sdraw;

public class OnPenColorChanged extends SettingChangedEvent {
	public OnPenColorChanged(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}

// Stand-in for the S Pen SDK's text type setting event.
package com.samsung.sdraw;

public class OnTextTypeChanged extends SettingChangedEvent {
	public OnTextTypeChanged(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}

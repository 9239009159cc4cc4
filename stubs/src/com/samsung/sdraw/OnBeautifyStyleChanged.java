// Stand-in for the S Pen SDK's beautify style setting event.
package com.samsung.sdraw;

public class OnBeautifyStyleChanged extends SettingChangedEvent {
	public OnBeautifyStyleChanged(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}

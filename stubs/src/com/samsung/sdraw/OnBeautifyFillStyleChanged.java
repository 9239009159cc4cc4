// Stand-in for the S Pen SDK's beautify fill style setting event.
package com.samsung.sdraw;

public class OnBeautifyFillStyleChanged extends SettingChangedEvent {
	public OnBeautifyFillStyleChanged(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}

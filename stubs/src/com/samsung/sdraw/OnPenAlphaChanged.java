// Stand-in for the S Pen SDK's pen alpha setting event.
package com.samsung.sdraw;

public class OnPenAlphaChanged extends SettingChangedEvent {
	public OnPenAlphaChanged(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}

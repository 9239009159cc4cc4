// Stand-in for the S Pen SDK's text colour setting event.
package com.samsung.sdraw;

public class OnTextColorChanged extends SettingChangedEvent {
	public OnTextColorChanged(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}

// Stand-in for the S Pen SDK's text size setting event.
package com.samsung.sdraw;

public class OnTextSizeChanged extends SettingChangedEvent {
	public OnTextSizeChanged(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}

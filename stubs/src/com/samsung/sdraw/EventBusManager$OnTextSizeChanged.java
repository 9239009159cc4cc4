// Stand-in for the S Pen SDK's text size setting event.
package com.samsung.sdraw;

public class EventBusManager$OnTextSizeChanged extends EventBusManager$SettingChangedEvent {
	public EventBusManager$OnTextSizeChanged(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}

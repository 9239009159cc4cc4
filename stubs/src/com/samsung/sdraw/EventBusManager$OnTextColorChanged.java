// Stand-in for the S Pen SDK's text colour setting event.
package com.samsung.sdraw;

public class EventBusManager$OnTextColorChanged extends EventBusManager$SettingChangedEvent {
	public EventBusManager$OnTextColorChanged(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}

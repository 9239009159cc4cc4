// Stand-in for the S Pen SDK's cursive setting event.
package com.samsung.sdraw;

public class EventBusManager$OnCursiveChanged extends EventBusManager$SettingChangedEvent {
	public EventBusManager$OnCursiveChanged(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}

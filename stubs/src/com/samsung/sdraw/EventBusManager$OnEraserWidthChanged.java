// Stand-in for the S Pen SDK's eraser width setting event.
package com.samsung.sdraw;

public class EventBusManager$OnEraserWidthChanged extends EventBusManager$SettingChangedEvent {
	public EventBusManager$OnEraserWidthChanged(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}

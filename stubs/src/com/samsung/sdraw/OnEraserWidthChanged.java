// Stand-in for the S Pen SDK's eraser width setting event.
package com.samsung.sdraw;

public class OnEraserWidthChanged extends SettingChangedEvent {
	public OnEraserWidthChanged(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}

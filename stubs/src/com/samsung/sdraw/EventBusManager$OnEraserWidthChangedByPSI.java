// Stand-in for the S Pen SDK's eraser width applied to the canvas.
package com.samsung.sdraw;

public class EventBusManager$OnEraserWidthChangedByPSI extends EventBusManager$SettingInfoChangedEvent {
	public EventBusManager$OnEraserWidthChangedByPSI(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}

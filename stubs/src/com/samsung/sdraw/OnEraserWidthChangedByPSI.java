// Stand-in for the S Pen SDK's eraser width applied to the canvas.
package com.samsung.sdraw;

public class OnEraserWidthChangedByPSI extends SettingInfoChangedEvent {
	public OnEraserWidthChangedByPSI(final EventBusManager manager, final int value) {
		super(manager);
		this.value = value;
	}
}

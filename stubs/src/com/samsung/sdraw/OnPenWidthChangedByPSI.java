// Stand-in for the S Pen SDK's pen width applied to the canvas.
package com.samsung.sdraw;

public class OnPenWidthChangedByPSI extends SettingInfoChangedEvent {
	public OnPenWidthChangedByPSI(final EventBusManager manager, final int penType, final int value) {
		super(manager);
		this.penType = penType;
		this.value = value;
	}
}

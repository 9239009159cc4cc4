// Stand-in for the S Pen SDK's pen colour applied to the canvas.
package com.samsung.sdraw;

public class OnPenColorChangedByPSI extends SettingInfoChangedEvent {
	public OnPenColorChangedByPSI(final EventBusManager manager, final int penType, final int value) {
		super(manager);
		this.penType = penType;
		this.value = value;
	}
}

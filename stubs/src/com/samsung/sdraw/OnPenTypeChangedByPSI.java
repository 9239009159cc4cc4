// Stand-in for the S Pen SDK's pen type applied to the canvas.
package com.samsung.sdraw;

public class OnPenTypeChangedByPSI extends SettingInfoChangedEvent {
	public OnPenTypeChangedByPSI(final EventBusManager manager, final int penType) {
		super(manager);
		this.penType = penType;
	}
}

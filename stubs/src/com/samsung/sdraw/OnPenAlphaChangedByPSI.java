// Stand-in for the S Pen SDK's pen alpha applied to the canvas.
package com.samsung.sdraw;

public class OnPenAlphaChangedByPSI extends SettingInfoChangedEvent {
	public OnPenAlphaChangedByPSI(final EventBusManager manager, final int penType, final int value) {
		super(manager);
		this.penType = penType;
		this.value = value;
	}
}

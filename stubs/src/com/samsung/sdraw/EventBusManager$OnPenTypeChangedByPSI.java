// Stand-in for the S Pen SDK's pen type applied to the canvas.
package com.samsung.sdraw;

public class EventBusManager$OnPenTypeChangedByPSI extends EventBusManager$SettingInfoChangedEvent {
	public EventBusManager$OnPenTypeChangedByPSI(final EventBusManager manager, final int penType) {
		super(manager);
		this.penType = penType;
	}
}

// Stand-in for the S Pen SDK's beautify style applied to the canvas.
package com.samsung.sdraw;

public class EventBusManager$OnBeautifyStyleIdChangedByPSI extends EventBusManager$SettingInfoChangedEvent {
	public EventBusManager$OnBeautifyStyleIdChangedByPSI(final EventBusManager manager, final int styleId) {
		super(manager);
		this.styleId = styleId;
	}
}

// Stand-in for the S Pen SDK's beautify style applied to the canvas.
package com.samsung.sdraw;

public class OnBeautifyStyleIdChangedByPSI extends SettingInfoChangedEvent {
	public OnBeautifyStyleIdChangedByPSI(final EventBusManager manager, final int styleId) {
		super(manager);
		this.styleId = styleId;
	}
}

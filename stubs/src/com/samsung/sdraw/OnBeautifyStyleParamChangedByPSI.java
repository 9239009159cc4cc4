// Stand-in for the S Pen SDK's beautify style parameter applied to the canvas.
package com.samsung.sdraw;

public class OnBeautifyStyleParamChangedByPSI extends SettingInfoChangedEvent {
	public OnBeautifyStyleParamChangedByPSI(final EventBusManager manager, final int styleParamId, final int styleParamValue) {
		super(manager);
		this.styleParamId = styleParamId;
		this.styleParamValue = styleParamValue;
	}
}

// Stand-in for the S Pen SDK's beautify effect parameter applied to the canvas.
package com.samsung.sdraw;

public class OnBeautifyEffectParamsChangedByPSI extends SettingInfoChangedEvent {
	public OnBeautifyEffectParamsChangedByPSI(final EventBusManager manager, final int effectParamId, final int effectParamValue) {
		super(manager);
		this.effectParamId = effectParamId;
		this.effectParamValue = effectParamValue;
	}
}

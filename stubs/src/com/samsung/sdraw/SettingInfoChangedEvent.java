// Stand-in for the S Pen SDK's setting applied to the canvas.
package com.samsung.sdraw;

import android.text.Layout;

public abstract class SettingInfoChangedEvent {
	int penType;
	int value;
	String font;
	Layout.Alignment alignment;
	int styleId;
	int effectParamId;
	int effectParamValue;
	int styleParamId;
	int styleParamValue;
	final EventBusManager manager;

	public SettingInfoChangedEvent(final EventBusManager manager) {
		this.manager = manager;
	}
}

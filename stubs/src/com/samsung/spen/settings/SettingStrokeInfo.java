// Stand-in for the S Pen SDK's stroke setting: it carries the colour it is given.
package com.samsung.spen.settings;

public class SettingStrokeInfo {
	private final int strokeColor;

	public SettingStrokeInfo(final int strokeColor) {
		this.strokeColor = strokeColor;
	}

	public int getStrokeColor() {
		return strokeColor;
	}
}

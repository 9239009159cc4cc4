// Stand-in for the S Pen SDK's filling setting: it carries the colour it is given.
package com.samsung.spen.settings;

public class SettingFillingInfo {
	private final int fillingColor;

	public SettingFillingInfo(final int fillingColor) {
		this.fillingColor = fillingColor;
	}

	public int getFillingColor() {
		return fillingColor;
	}
}

// Stand-in for the S Pen SDK's text setting: it carries the colour it is given.
package com.samsung.spen.settings;

public class SettingTextInfo {
	private final int textColor;

	public SettingTextInfo(final int textColor) {
		this.textColor = textColor;
	}

	public int getTextColor() {
		return textColor;
	}
}

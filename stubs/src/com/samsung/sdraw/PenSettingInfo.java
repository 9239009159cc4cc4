// Stand-in for the S Pen SDK's pen setting of a setting panel: it carries the colour and alpha it is given.
package com.samsung.sdraw;

public class PenSettingInfo {
	private final int penColor;
	private final int penAlpha;

	public PenSettingInfo(final int penColor, final int penAlpha) {
		this.penColor = penColor;
		this.penAlpha = penAlpha;
	}

	public int getPenColor() {
		return penColor;
	}

	public int getPenAlpha() {
		return penAlpha;
	}
}

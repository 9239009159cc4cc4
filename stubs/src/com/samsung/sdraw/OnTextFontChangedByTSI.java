// Stand-in for the S Pen SDK's text font applied to the canvas.
package com.samsung.sdraw;

public class OnTextFontChangedByTSI extends SettingInfoChangedEvent {
	public OnTextFontChangedByTSI(final EventBusManager manager, final String font) {
		super(manager);
		this.font = font;
	}
}

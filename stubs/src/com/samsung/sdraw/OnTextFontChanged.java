// Stand-in for the S Pen SDK's text font setting event.
package com.samsung.sdraw;

public class OnTextFontChanged extends SettingChangedEvent {
	public OnTextFontChanged(final EventBusManager manager, final String font) {
		super(manager);
		this.font = font;
	}
}

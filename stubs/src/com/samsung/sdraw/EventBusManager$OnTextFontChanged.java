// Stand-in for the S Pen SDK's text font setting event.
package com.samsung.sdraw;

public class EventBusManager$OnTextFontChanged extends EventBusManager$SettingChangedEvent {
	public EventBusManager$OnTextFontChanged(final EventBusManager manager, final String font) {
		super(manager);
		this.font = font;
	}
}

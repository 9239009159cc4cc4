// Stand-in for the S Pen SDK's text alignment setting event.
package com.samsung.sdraw;

import android.text.Layout;

public class OnTextAlignmentChanged extends SettingChangedEvent {
	public OnTextAlignmentChanged(final EventBusManager manager, final Layout.Alignment alignment) {
		super(manager);
		this.alignment = alignment;
	}
}

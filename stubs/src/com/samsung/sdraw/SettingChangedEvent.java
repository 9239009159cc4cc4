// Stand-in for the S Pen SDK's setting-panel change event.
package com.samsung.sdraw;

import android.text.Layout;

public abstract class SettingChangedEvent {
	boolean fromUser;
	int value;
	String font;
	Layout.Alignment alignment;
	final EventBusManager manager;

	public SettingChangedEvent(final EventBusManager manager) {
		this.manager = manager;
	}
}

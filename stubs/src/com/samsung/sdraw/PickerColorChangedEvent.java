// Stand-in for the S Pen SDK's colour picked on a setting panel.
package com.samsung.sdraw;

import android.graphics.Point;

public class PickerColorChangedEvent extends ColorChangedEvent {
	public PickerColorChangedEvent(final EventBusManager manager, final int viewType, final int settingId, final Point point, final boolean fromUser) {
		super(manager);
		this.viewType = viewType;
		this.settingId = settingId;
		this.point = point;
		this.fromUser = fromUser;
	}
}

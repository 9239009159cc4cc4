// Stand-in for the S Pen SDK's colour selected on a setting panel.
package com.samsung.sdraw;

public class SelectColorChangedEvent extends ColorChangedEvent {
	public SelectColorChangedEvent(final EventBusManager manager, final int viewType, final int settingId, final int color) {
		super(manager);
		this.viewType = viewType;
		this.settingId = settingId;
		this.color = color;
	}
}

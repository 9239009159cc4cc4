// Stand-in for the S Pen SDK's setting-panel show event.
package com.samsung.sdraw;

public abstract class SettingViewShowEvent {
	boolean viewInfo;
	final EventBusManager manager;

	public SettingViewShowEvent(final EventBusManager manager) {
		this.manager = manager;
	}
}

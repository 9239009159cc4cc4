// Stand-in for the S Pen SDK's setting-panel show event.
package com.samsung.sdraw;

public abstract class EventBusManager$SettingViewShowEvent {
	boolean viewInfo;
	final EventBusManager manager;

	public EventBusManager$SettingViewShowEvent(final EventBusManager manager) {
		this.manager = manager;
	}
}

// Stand-in for the S Pen SDK's pen panel show event.
package com.samsung.sdraw;

public class EventBusManager$OnPenSettingViewShow extends EventBusManager$SettingViewShowEvent {
	public EventBusManager$OnPenSettingViewShow(final EventBusManager manager, final boolean viewInfo) {
		super(manager);
		this.viewInfo = viewInfo;
	}
}

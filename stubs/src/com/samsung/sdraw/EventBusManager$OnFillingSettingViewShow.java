// Stand-in for the S Pen SDK's filling panel show event.
package com.samsung.sdraw;

public class EventBusManager$OnFillingSettingViewShow extends EventBusManager$SettingViewShowEvent {
	public EventBusManager$OnFillingSettingViewShow(final EventBusManager manager, final boolean viewInfo) {
		super(manager);
		this.viewInfo = viewInfo;
	}
}

// Stand-in for the S Pen SDK's filling panel show event.
package com.samsung.sdraw;

public class OnFillingSettingViewShow extends SettingViewShowEvent {
	public OnFillingSettingViewShow(final EventBusManager manager, final boolean viewInfo) {
		super(manager);
		this.viewInfo = viewInfo;
	}
}

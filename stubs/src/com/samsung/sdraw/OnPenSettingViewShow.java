// Stand-in for the S Pen SDK's pen panel show event.
package com.samsung.sdraw;

public class OnPenSettingViewShow extends SettingViewShowEvent {
	public OnPenSettingViewShow(final EventBusManager manager, final boolean viewInfo) {
		super(manager);
		this.viewInfo = viewInfo;
	}
}

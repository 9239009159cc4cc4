// Stand-in for the S Pen SDK's text panel show event.
package com.samsung.sdraw;

public class OnTextSettingViewShow extends SettingViewShowEvent {
	public OnTextSettingViewShow(final EventBusManager manager, final boolean viewInfo) {
		super(manager);
		this.viewInfo = viewInfo;
	}
}

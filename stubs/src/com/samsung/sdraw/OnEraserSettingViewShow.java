// Stand-in for the S Pen SDK's eraser panel show event.
package com.samsung.sdraw;

public class OnEraserSettingViewShow extends SettingViewShowEvent {
	public OnEraserSettingViewShow(final EventBusManager manager, final boolean viewInfo) {
		super(manager);
		this.viewInfo = viewInfo;
	}
}

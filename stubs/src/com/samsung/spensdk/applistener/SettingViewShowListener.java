// Stand-in for the S Pen SDK's setting-panel show listener.
package com.samsung.spensdk.applistener;

public interface SettingViewShowListener {
	void onPenSettingViewShow(boolean show);
	void onEraserSettingViewShow(boolean show);
	void onTextSettingViewShow(boolean show);
	void onFillingSettingViewShow(boolean show);
}

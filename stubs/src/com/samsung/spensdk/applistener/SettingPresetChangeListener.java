// Stand-in for the S Pen SDK's preset button listener.
package com.samsung.spensdk.applistener;

public interface SettingPresetChangeListener {
	void onSelectBtnClick(int position);
	void onDeleteBtnClick(int position);
}

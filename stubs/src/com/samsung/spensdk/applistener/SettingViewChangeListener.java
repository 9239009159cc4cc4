// Stand-in for the S Pen SDK's setting-panel expand listener.
package com.samsung.spensdk.applistener;

public interface SettingViewChangeListener {
	void onPenSettingViewExpanded(boolean expanded);
}

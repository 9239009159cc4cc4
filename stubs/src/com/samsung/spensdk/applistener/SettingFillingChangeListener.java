// Stand-in for the S Pen SDK's filling setting listener.
package com.samsung.spensdk.applistener;

public interface SettingFillingChangeListener {
	void onFillingColorChanged(int color);
}

// Stand-in for the S Pen SDK's canvas mode listener.
package com.samsung.spensdk.applistener;

public interface SCanvasModeChangedListener {
	void onModeChanged(int mode);
	void onMovingModeEnabled(boolean enabled);
	void onColorPickerModeEnabled(boolean enabled);
}

// Stand-in for the S Pen SDK's long-press listener.
package com.samsung.spensdk.applistener;

public interface SCanvasLongPressListener {
	void onLongPressed();
	void onLongPressed(float x, float y);
}

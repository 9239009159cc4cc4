// Stand-in for the S Pen SDK's setting-panel layout listener.
package com.samsung.sdraw;

public interface LayoutChangeListener {
	void onLayoutChanged(boolean changed, int left, int top, int right, int bottom);
}

// Stand-in for the S Pen SDK's hover scroll listener.
package com.samsung.spen.hover;

public interface HoverScrollListener {
	void onHoverScrollChange(int directions);
	void onHoverScrollEnd();
}

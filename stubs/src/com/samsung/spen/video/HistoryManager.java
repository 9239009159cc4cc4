// Stand-in for the S Pen SDK's history view.
package com.samsung.spen.video;

public interface HistoryManager {
	boolean isShown();
	void hide();
}

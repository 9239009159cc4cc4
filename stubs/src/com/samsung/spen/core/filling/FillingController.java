// Stand-in for the S Pen SDK's fill tool (the renderer fills).
package com.samsung.spen.core.filling;

import android.view.MotionEvent;

public interface FillingController {
	boolean fillAt(MotionEvent event);
}

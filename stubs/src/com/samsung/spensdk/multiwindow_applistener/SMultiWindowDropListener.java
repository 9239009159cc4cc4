// Stand-in for the S Pen SDK's multi-window drop listener.
package com.samsung.spensdk.multiwindow_applistener;

import android.content.Intent;
import android.graphics.Rect;

public interface SMultiWindowDropListener {
	void onDrop(Intent intent, int style, Rect rect);
}

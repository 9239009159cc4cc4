// Stand-in for the S Pen SDK's canvas matrix listener.
package com.samsung.spensdk.applistener;

import android.graphics.Matrix;

public interface SCanvasMatrixChangeListener {
	void onMatrixChanged(Matrix matrix);
	void onMatrixChangeFinished();
	void onMatrixChangedByScrollbar(Matrix matrix);
}

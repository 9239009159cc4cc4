// Stand-in for the S Pen SDK's canvas mode view that the hover and touch managers read; CanvasManager implements it.
package com.samsung.spen.canvas.manager;

import android.graphics.Matrix;

public interface CanvasModeController {
	int getCanvasMode();
	boolean isMovingMode();
	boolean isColorPickerMode();
	float getScale();
	Matrix getSCanvasMatrix(boolean mergeLayer);
	boolean getCanvasPanEnable();
	boolean panBySCanvas(float distanceX, float distanceY, boolean isAnimation);
	boolean isDrawing();
}

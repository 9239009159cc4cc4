// Stand-in for the S Pen SDK's canvas hover and touch contract; the SCanvasView stand-in implements it.
package com.samsung.spen.canvaswrapper;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.samsung.spen.hover.HoverScrollListener;
import com.samsung.spen.settings.SettingStrokeInfo;

public interface CanvasHoverController {
	boolean onSetCanvasHoverScrollMoveUnit(float unit);
	void onSetCanvasHoverScrollEndWidth(int width);
	void onSetOnSCanvasLayoutHoverScrollListener(HoverScrollListener listener);
	Drawable onGetHoverPointerBitmap(SettingStrokeInfo info, int width, int height);
	void onSetOnHoverListener(View.OnHoverListener listener);
	void onSetOnHoverListener(View.OnHoverListener canvasListener, View.OnHoverListener layoutListener);
	boolean onSetEnableHoverScroll(boolean enable);
	boolean onIsEnableHoverScroll();
	boolean onSetSelectBoxTolerance(int tolerance);
	void onSetOnTouchListener(View.OnTouchListener listener);
	PointF onGetAbsoluteTouchPosition(float x, float y);
	void onSetEnableMultiTouch(boolean enable);
	boolean onIsEnableMultiTouch();
}

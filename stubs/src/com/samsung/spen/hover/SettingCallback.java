// Stand-in for the S Pen SDK's touch manager contract; TouchEventManager implements it.
package com.samsung.spen.hover;

import android.graphics.PointF;
import android.view.View;

import com.samsung.spen.canvas.manager.CanvasModeController;
import com.samsung.spen.canvaswrapper.CanvasHoverController;
import com.samsung.spen.core.filling.FillingController;
import com.samsung.spen.core.sobject.ObjectListProvider;
import com.samsung.spen.video.HistoryManager;
import com.samsung.spensdk.SCanvasView;
import com.samsung.spensdk.applistener.HistoryUpdateListener;
import com.samsung.spensdk.applistener.SCanvasModeChangedListener;
import com.samsung.spensdk.applistener.SPenTouchListener;

public interface SettingCallback {
	void attach(FillingController fillingController, CanvasTouchTarget target, SettingManager settingView, CanvasModeController canvasModeController, CanvasHoverController canvasHoverController, ObjectListProvider objectProvider, HistoryManager history);
	void setTouchListener(View.OnTouchListener l);
	void setPenListener(SPenTouchListener l);
	void setHistoryListeners(HistoryUpdateListener l, SCanvasModeChangedListener m);
	PointF getAbsolutePosition(PointF point);
	boolean setSpenEnabled(boolean state);
	boolean isSpenEnabled();
	void setCanvasView(SCanvasView view);
	void setMultiTouchEnabled(boolean state);
	boolean isMultiTouchEnabled();
}

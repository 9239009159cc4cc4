// Stand-in for the S Pen SDK's hover pointer contract; HoverPointerManager implements it.
package com.samsung.spen.hover;

import android.graphics.drawable.Drawable;

import com.samsung.spen.canvas.manager.CanvasModeController;
import com.samsung.spen.canvaswrapper.CanvasHoverController;
import com.samsung.spen.core.sobject.ObjectListProvider;
import com.samsung.spen.engine.drawing.FillingController;
import com.samsung.spensdk.applistener.CustomHoverPointerSettingListener;
import com.samsung.spensdk.applistener.SPenHoverListener;

public interface HoverPointerController {
	void attach(FillingController fillingController, SettingManager settingsProvider, CanvasModeController stateProvider, CanvasHoverController canvasController, ObjectListProvider objectProvider);
	void setPointerEnabled(boolean enable);
	void setPointerColor(int aColor);
	void resetPointer();
	void showPointerColor(int color);
	void setHoverListener(SPenHoverListener listener);
	void applyPointerMode(int mode);
	boolean applyScrollMode(int mode);
	boolean setCustomIcon(Drawable customDrawable);
	void setPointerSettingListener(CustomHoverPointerSettingListener listener);
	void setHoverState(SPenHoverListener listener, int mode, int iconType, Drawable customDrawable, CustomHoverPointerSettingListener pointerSettingListener);
	boolean setHoverIconType(int mode);
	boolean setEnableHoverScroll(boolean enableHoverScroll);
	boolean isEnableHoverScroll();
	boolean setZoomScale(float scale);
}

// Stand-in for the S Pen SDK's canvas view (its drawing is the renderer's): a plain view that takes the
// touch and hover listeners the managers install and keeps the hover settings it is given.
package com.samsung.spensdk;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.samsung.spen.canvaswrapper.CanvasHoverController;
import com.samsung.spen.hover.HoverScrollListener;
import com.samsung.spen.settings.SettingStrokeInfo;

public class SCanvasView extends View implements CanvasHoverController {
	private float hoverScrollMoveUnit;
	private int hoverScrollEndWidth;
	private HoverScrollListener hoverScrollListener;
	private boolean hoverScrollEnabled = true;
	private int selectBoxTolerance;
	private boolean multiTouchEnabled = true;

	public SCanvasView(final Context context) {
		super(context);
	}

	@Override
	public boolean onSetCanvasHoverScrollMoveUnit(final float unit) {
		hoverScrollMoveUnit = unit;
		return true;
	}

	@Override
	public void onSetCanvasHoverScrollEndWidth(final int width) {
		hoverScrollEndWidth = width;
	}

	@Override
	public void onSetOnSCanvasLayoutHoverScrollListener(final HoverScrollListener listener) {
		hoverScrollListener = listener;
	}

	/**
	 * A plain square in the stroke colour stands in for the rendered pen.
	 */
	@Override
	public Drawable onGetHoverPointerBitmap(final SettingStrokeInfo info, final int width, final int height) {
		if (info == null) {
			return null;
		}
		Drawable pointer = new ColorDrawable(info.getStrokeColor());
		pointer.setBounds(0, 0, width, height);
		return pointer;
	}

	@Override
	public void onSetOnHoverListener(final View.OnHoverListener listener) {
		setOnHoverListener(listener);
	}

	/**
	 * There is no layout around this view, so the layout listener is not installed.
	 */
	@Override
	public void onSetOnHoverListener(final View.OnHoverListener canvasListener, final View.OnHoverListener layoutListener) {
		setOnHoverListener(canvasListener);
	}

	@Override
	public boolean onSetEnableHoverScroll(final boolean enable) {
		hoverScrollEnabled = enable;
		return true;
	}

	@Override
	public boolean onIsEnableHoverScroll() {
		return hoverScrollEnabled;
	}

	@Override
	public boolean onSetSelectBoxTolerance(final int tolerance) {
		selectBoxTolerance = tolerance;
		return true;
	}

	@Override
	public void onSetOnTouchListener(final View.OnTouchListener listener) {
		setOnTouchListener(listener);
	}

	/**
	 * The view is not transformed, so a view position is already absolute.
	 */
	@Override
	public PointF onGetAbsoluteTouchPosition(final float x, final float y) {
		return new PointF(x, y);
	}

	@Override
	public void onSetEnableMultiTouch(final boolean enable) {
		multiTouchEnabled = enable;
	}

	@Override
	public boolean onIsEnableMultiTouch() {
		return multiTouchEnabled;
	}
}

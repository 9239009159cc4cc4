/*
 * Video view whose measured size is forced to the width and height fields, which are updated from
 * one of two stored rectangles. Callers store a normal and a full-screen rectangle.
 * applyCurrentRect then picks one by the fullScreen flag, sizes the view and its surface to it,
 * and positions it. Any touch feeds a gesture detector whose down callback toggles between play
 * and pause.
 */
package com.samsung.spen.video;

import android.content.Context;
import android.graphics.RectF;
import android.os.Build;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.RelativeLayout;
import android.widget.VideoView;

public class SPenVideoView extends VideoView {
	/**
	 * Default size reported by onMeasure until a rectangle is applied; resizeVideo overwrites both
	 * fields.
	 */
	protected int width = 480;
	protected int height = 360;

	private RectF normalRect = new RectF();
	private RectF fullRect = new RectF();
	private boolean fullScreen = false;

	GestureDetector gestureDetector;

	public SPenVideoView(Context context) {
		super(context);
		gestureDetector = new GestureDetector(context, new GestureListener(
				this));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Replaces whatever size super measured, so layout parameters never change the reported
		// size; only resizeVideo does.
		setMeasuredDimension(width, height);
		Log.w("SPenVideoView", "VideoView onMeasure(" + width + "," + height
				+ ")");
	}

	public boolean setNormalRect(RectF rect) {
		boolean result = false;
		if (rect != null) {
			// Stores a copy, so later edits to the caller's RectF do not move the video; null is
			// rejected and the old rectangle kept.
			normalRect = new RectF(rect);
			result = true;
		}
		return result;
	}

	public boolean setFullRect(RectF rect) {
		boolean result = false;
		if (rect != null) {
			fullRect = new RectF(rect);
			result = true;
		}
		return result;
	}

	public boolean applyCurrentRect() {
		if (fullScreen) {
			return layoutVideo(fullRect);
		} else {
			return layoutVideo(normalRect);
		}
	}

	private boolean layoutVideo(RectF rect) {
		boolean result = false;
		// Edges are treated as inclusive: a rectangle from (10,20) to (329,259) gives 320 x 240.
		final int defaultVideoViewWidth = (int) (rect.right - rect.left + 1);
		final int defaultVideoViewHeight = (int) (rect.bottom - rect.top + 1);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				defaultVideoViewWidth, defaultVideoViewHeight);
		String version = Build.VERSION.RELEASE;
		if (version != null) {
			if (version.length() > 0) {
				// Android 4.0 (API 14) and later are positioned by translation, and "2.3" by margins.
				// Any other release is resized but not moved. A null release does nothing and
				// returns false.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					// ICE
					this.setTranslationX(rect.left);
					this.setTranslationY(rect.top);
				} else if (version.startsWith("2.3")) {
					// GB
					params.leftMargin = (int) rect.left;
					params.topMargin = (int) rect.top;
					this.setLayoutParams(params);
				}
			}
			// Runs for any non-null release, including an empty one, so the size is applied even
			// where the position is not.
			resizeVideo(defaultVideoViewWidth, defaultVideoViewHeight);
			result = true;
		}
		return result;
	}

	private void resizeVideo(int width, int height) {
		this.height = height;
		this.width = width;
		SurfaceHolder holder = getHolder();
		// The surface buffer is fixed to the same size, and requestLayout makes onMeasure report
		// the new fields.
		holder.setFixedSize(this.width, this.height);
		requestLayout();
		invalidate();
		Log.w("SPenVideoView", "VideoView resizeVideo(" + width + "," + height
				+ ")");
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// All touches go to the detector; the view's own touch handling is never used.
		return gestureDetector.onTouchEvent(event);
	}

	public boolean togglePlayback() {
		if (this.isPlaying()) {
			Log.w("SPenVideoView", "VideoView pause()");
			this.pause();
		} else {
			Log.w("SPenVideoView", "VideoView start()");
			this.start();
		}
		// Always true, whichever way it toggled.
		return true;
	}

	class GestureListener extends GestureDetector.SimpleOnGestureListener {
		final SPenVideoView videoView;

		GestureListener(SPenVideoView view) {
			videoView = view;
		}

		@Override
		public boolean onDown(MotionEvent e) {
			// Fires on every DOWN, before the detector knows whether a tap, scroll or double tap
			// follows; returning true keeps the rest of the gesture coming to the detector.
			videoView.togglePlayback();
			Log.w("SPenVideoView", "VideoView onDown()");
			return true;
		}

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			return true;
		}
	}
}

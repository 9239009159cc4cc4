package com.samsung.spen.canvaswrapper;

import android.graphics.PointF;

/**
 * Receives the points, times and pressures of each stroke put on the canvas. Its name is not in the
 * sources; the wrapper's strokeRecorder field has it.
 */
public interface StrokeRecorder {
	/**
	 * CanvasViewWrapper.setStrokeRecorder stores an implementation; the wrapper's field starts
	 * null.
	 */
	void recordStroke(PointF[] points, long[] eventTimes, float[] pressures);
}

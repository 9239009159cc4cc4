// Stand-in for the S Pen SDK's stroke record: it carries the points, times and pressures it is given.
package com.samsung.sdraw;

import android.graphics.PointF;

public class StrokeInfo extends ObjectInfo {
	public final PointF[] points;
	public final long[] event_time;
	public final float[] pressure;

	public StrokeInfo(final PointF[] points, final long[] event_time, final float[] pressure) {
		this.points = points;
		this.event_time = event_time;
		this.pressure = pressure;
	}
}

// Stand-in for the S Pen SDK's canvas matrix event.
package com.samsung.sdraw;

import android.graphics.Matrix;

public abstract class EventBusManager$MatrixChangeEvent {
	Matrix matrix;
	final EventBusManager manager;

	public EventBusManager$MatrixChangeEvent(final EventBusManager manager) {
		this.manager = manager;
	}
}

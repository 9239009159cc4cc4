// Stand-in for the S Pen SDK's canvas matrix event.
package com.samsung.sdraw;

import android.graphics.Matrix;

public abstract class MatrixChangeEvent {
	Matrix matrix;
	final EventBusManager manager;

	public MatrixChangeEvent(final EventBusManager manager) {
		this.manager = manager;
	}
}

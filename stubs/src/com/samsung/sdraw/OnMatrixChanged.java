// Stand-in for the S Pen SDK's matrix-changed event.
package com.samsung.sdraw;

import android.graphics.Matrix;

public class OnMatrixChanged extends MatrixChangeEvent {
	public OnMatrixChanged(final EventBusManager manager, final Matrix matrix) {
		super(manager);
		this.matrix = matrix;
	}
}

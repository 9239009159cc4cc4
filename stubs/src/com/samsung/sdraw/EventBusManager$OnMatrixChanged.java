// Stand-in for the S Pen SDK's matrix-changed event.
package com.samsung.sdraw;

import android.graphics.Matrix;

public class EventBusManager$OnMatrixChanged extends EventBusManager$MatrixChangeEvent {
	public EventBusManager$OnMatrixChanged(final EventBusManager manager, final Matrix matrix) {
		super(manager);
		this.matrix = matrix;
	}
}

// Stand-in for the S Pen SDK's matrix-change-end event.
package com.samsung.sdraw;

import android.graphics.Matrix;

public class OnMatrixChangeEnd extends MatrixChangeEvent {
	public OnMatrixChangeEnd(final EventBusManager manager) {
		super(manager);
	}
}

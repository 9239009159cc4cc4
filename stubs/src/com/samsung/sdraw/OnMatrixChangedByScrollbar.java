// Stand-in for the S Pen SDK's matrix-changed-by-scrollbar event.
package com.samsung.sdraw;

import android.graphics.Matrix;

public class OnMatrixChangedByScrollbar extends MatrixChangeEvent {
	public OnMatrixChangedByScrollbar(final EventBusManager manager, final Matrix matrix) {
		super(manager);
		this.matrix = matrix;
	}
}

// Stand-in for the S Pen SDK's matrix-change-end event.
package com.samsung.sdraw;

import android.graphics.Matrix;

public class EventBusManager$OnMatrixChangeEnd extends EventBusManager$MatrixChangeEvent {
	public EventBusManager$OnMatrixChangeEnd(final EventBusManager manager) {
		super(manager);
	}
}

package com.samsung.spen.canvaswrapper;

import android.graphics.Matrix;

import com.samsung.sdraw.CanvasView;

/**
 * Forwards canvas matrix events to the wrapper's matrixChangeListener. The field is read on every
 * call, so setting or clearing it later takes effect without re-registering, and events are
 * dropped while it is null.
 */
class CanvasViewWrapper$1 implements CanvasView.OnCanvasMatrixChangeListener {
    final CanvasViewWrapper wrapper;

    CanvasViewWrapper$1(CanvasViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onMatrixChanged(Matrix matrix) {
        if (this.wrapper.matrixChangeListener != null) {
            this.wrapper.matrixChangeListener.onMatrixChanged(matrix);
        }
    }

    @Override
    public void onMatrixChangeEnd() {
        // The canvas end event maps to onMatrixChangeFinished.
        if (this.wrapper.matrixChangeListener != null) {
            this.wrapper.matrixChangeListener.onMatrixChangeFinished();
        }
    }

    @Override
    public void onMatrixChangedByScrollbar(Matrix matrix) {
        if (this.wrapper.matrixChangeListener != null) {
            this.wrapper.matrixChangeListener.onMatrixChangedByScrollbar(matrix);
        }
    }
}

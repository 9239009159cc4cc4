/*
 * Implements the SDK matrix-change listener with empty handlers, so matrix changes,
 * scrollbar-driven changes and change-finished events arrive here and have no effect.
 */
package com.samsung.spen.canvaswrapper;

import android.graphics.Matrix;

import com.samsung.spensdk.applistener.SCanvasMatrixChangeListener;

class MatrixChangeListener implements SCanvasMatrixChangeListener {

    final CanvasViewWrapper canvasWrapper;
    MatrixChangeListener(CanvasViewWrapper cw) {
        this.canvasWrapper = cw;
    }

    @Override
    public void onMatrixChanged(Matrix m) {
    }

    @Override
    public void onMatrixChangedByScrollbar(Matrix m) {
    }

    @Override
    public void onMatrixChangeFinished() {
    }
}

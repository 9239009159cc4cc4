/*
 * Implements the SDK mode-change listener with empty handlers, so mode, moving-mode and
 * color-picker-mode events reach this class and change nothing.
 */
package com.samsung.spen.canvaswrapper;

import com.samsung.spensdk.applistener.SCanvasModeChangedListener;

class ModeChangeListener implements SCanvasModeChangedListener {

    final CanvasViewWrapper canvasWrapper;
    ModeChangeListener(CanvasViewWrapper cw) {
        this.canvasWrapper = cw;
    }

    @Override
    public void onModeChanged(int mode) {
    }

    @Override
    public void onMovingModeEnabled(boolean enabled) {
    }

    @Override
    public void onColorPickerModeEnabled(boolean enabled) {
    }
}

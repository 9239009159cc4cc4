package com.samsung.spen.canvaswrapper;

import com.samsung.sdraw.CanvasView;

class CanvasViewWrapper$4 implements CanvasView.OnOrientationChangedListener {
    final CanvasViewWrapper wrapper;

    CanvasViewWrapper$4(CanvasViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onOrientationChanged(boolean isLandscape) {
        // Passes isLandscape unchanged to orientationChangedListener; nothing happens while that
        // listener is null.
        if (this.wrapper.orientationChangedListener != null) {
            this.wrapper.orientationChangedListener.onOrientationChanged(isLandscape);
        }
    }
}

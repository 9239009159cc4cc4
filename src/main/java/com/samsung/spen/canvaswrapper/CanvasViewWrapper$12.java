package com.samsung.spen.canvaswrapper;

import com.samsung.sdraw.CanvasView;

class CanvasViewWrapper$12 implements CanvasView.OnModeChangedListener {
    final CanvasViewWrapper wrapper;

    CanvasViewWrapper$12(CanvasViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onModeChanged(int newMode) {
        if (this.wrapper.modeChangedListener != null) {
            // Listeners only ever get the mode after ObjectInfoConverter.convertMode, never the
            // raw canvas value.
            int newTouchEventMode = ObjectInfoConverter.convertMode(newMode);
            this.wrapper.modeChangedListener.onModeChanged(newTouchEventMode);
        }
    }
}

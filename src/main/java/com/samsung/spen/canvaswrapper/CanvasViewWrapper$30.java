package com.samsung.spen.canvaswrapper;

import com.samsung.sdraw.CanvasView;

class CanvasViewWrapper$30 implements CanvasView.OnLongPressListener {
    final CanvasViewWrapper wrapper;

    CanvasViewWrapper$30(CanvasViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    /**
     * Long presses with and without coordinates map to the matching onLongPressed overload, and x
     * and y pass through unchanged.
     */
    @Override
    public void onLongPress() {
        if (this.wrapper.longPressListener != null) {
            this.wrapper.longPressListener.onLongPressed();
        }
    }

    @Override
    public void onLongPress(float x, float y) {
        if (this.wrapper.longPressListener != null) {
            this.wrapper.longPressListener.onLongPressed(x, y);
        }
    }
}

package com.samsung.spen.canvaswrapper;

import com.samsung.spensdk.applistener.SCanvasLongPressListener;

/**
 * Both long-press callbacks, with and without coordinates, have empty bodies.
 */
class CanvasViewWrapper$17 implements SCanvasLongPressListener {
    final CanvasViewWrapper wrapper;

    CanvasViewWrapper$17(CanvasViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onLongPressed() {
    }

    @Override
    public void onLongPressed(float x, float y) {
    }
}

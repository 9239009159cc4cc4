package com.samsung.spen.canvaswrapper;

import com.samsung.spen.hover.HoverScrollListener;

/**
 * Both hover scroll callbacks have empty bodies; the directions are ignored.
 */
class CanvasViewWrapper$16 implements HoverScrollListener {
    final CanvasViewWrapper wrapper;

    CanvasViewWrapper$16(CanvasViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onHoverScrollChange(int directions) {
    }

    @Override
    public void onHoverScrollEnd() {
    }
}

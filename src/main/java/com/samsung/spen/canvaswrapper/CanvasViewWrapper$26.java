package com.samsung.spen.canvaswrapper;

import android.view.MotionEvent;
import android.view.View;

class CanvasViewWrapper$26 implements View.OnHoverListener {
    final CanvasViewWrapper wrapper;

    CanvasViewWrapper$26(CanvasViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public boolean onHover(View v, MotionEvent event) {
        // Every hover event calls into the wrapper and is then reported as consumed by returning
        // true.
        CanvasViewWrapper.access$2200(this.wrapper);
        return true;
    }
}

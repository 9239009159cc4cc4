package com.samsung.spen.canvaswrapper;

import com.samsung.spensdk.applistener.ColorPickerColorChangeListener;

/**
 * Color picker callback with an empty body; the color argument is ignored.
 */
class CanvasViewWrapper$14 implements ColorPickerColorChangeListener {
    final CanvasViewWrapper wrapper;

    CanvasViewWrapper$14(CanvasViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onColorPickerColorChanged(int color) {
    }
}

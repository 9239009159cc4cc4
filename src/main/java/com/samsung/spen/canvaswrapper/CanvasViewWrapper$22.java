package com.samsung.spen.canvaswrapper;

import com.samsung.spensdk.applistener.SettingFillingChangeListener;

/**
 * Filling color callback with an empty body; the color is ignored.
 */
class CanvasViewWrapper$22 implements SettingFillingChangeListener {
    final CanvasViewWrapper wrapper;

    CanvasViewWrapper$22(CanvasViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onFillingColorChanged(int color) {
    }
}

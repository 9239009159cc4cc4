package com.samsung.spen.canvaswrapper;

import com.samsung.spensdk.applistener.SettingViewShowListener;

/**
 * All four show callbacks have empty bodies, so the show flags for the pen, eraser, text and
 * filling views are ignored.
 */
class CanvasViewWrapper$18 implements SettingViewShowListener {
    final CanvasViewWrapper wrapper;

    CanvasViewWrapper$18(CanvasViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onFillingSettingViewShow(boolean show) {
    }

    @Override
    public void onPenSettingViewShow(boolean show) {
    }

    @Override
    public void onEraserSettingViewShow(boolean show) {
    }

    @Override
    public void onTextSettingViewShow(boolean show) {
    }
}

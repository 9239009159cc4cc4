package com.samsung.spen.canvaswrapper;

import com.samsung.spensdk.applistener.SettingStrokeChangeListener;

/**
 * Every stroke, eraser and beautify pen callback here has an empty body, so color, alpha, style,
 * width and intensity values are ignored.
 */
class CanvasViewWrapper$20 implements SettingStrokeChangeListener {
    final CanvasViewWrapper wrapper;

    CanvasViewWrapper$20(CanvasViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onStrokeColorChanged(int color) {
    }

    @Override
    public void onStrokeAlphaChanged(int alpha) {
    }

    @Override
    public void onStrokeStyleChanged(int style) {
    }

    @Override
    public void onStrokeWidthChanged(int width) {
    }

    @Override
    public void onEraserWidthChanged(int width) {
    }

    /**
     * The beautify style ID and the intensity values arrive as plain ints and are neither checked
     * nor stored.
     */
    @Override
    public void onBeautifyPenStyleParameterBeautifyStyleIDChanged(int nBeautifyStyleID) {
    }

    @Override
    public void onBeautifyPenStyleParameterFillStyleChanged(int nFillStyle) {
    }

    @Override
    public void onBeautifyPenStyleParameterModulationChanged(int nIntensity) {
    }

    @Override
    public void onBeautifyPenStyleParameterSustenanceChanged(int nIntensity) {
    }

    @Override
    public void onBeautifyPenStyleParameterCursiveChanged(int nIntensity) {
    }

    @Override
    public void onBeautifyPenStyleParameterDummyChanged(int nIntensity) {
    }

    @Override
    public void onClearAll(boolean isSammOnly) {
    }
}

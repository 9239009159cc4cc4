package com.samsung.spen.canvaswrapper;

import com.samsung.spensdk.applistener.SettingTextChangeListener;

/**
 * All text setting callbacks have empty bodies. Alignment, size, color, font family and style
 * changes are ignored, including a null typeface family.
 */
class CanvasViewWrapper$21 implements SettingTextChangeListener {
    final CanvasViewWrapper wrapper;

    CanvasViewWrapper$21(CanvasViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onTextAlignmentChanged(int newTextAlignment) {
    }

    @Override
    public void onTextSizeChanged(int size) {
    }

    @Override
    public void onTextColorChanged(int color) {
    }

    @Override
    public void onTextFontChanged(String typefaceFamily) {
    }

    @Override
    public void onTextStyleChanged(int style) {
    }
}

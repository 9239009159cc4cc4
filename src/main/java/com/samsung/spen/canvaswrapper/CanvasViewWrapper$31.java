package com.samsung.spen.canvaswrapper;

import com.samsung.sdraw.CanvasView;

class CanvasViewWrapper$31 implements CanvasView.OnDropperColorChangeListener {
    final CanvasViewWrapper wrapper;

    CanvasViewWrapper$31(CanvasViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    /**
     * Dropper color changes are reported as color picker changes; the color int passes through
     * unchanged.
     */
    @Override
    public void onDropperColorChanged(int color) {
        if (this.wrapper.colorPickerColorChangeListener != null) {
            this.wrapper.colorPickerColorChangeListener.onColorPickerColorChanged(color);
        }
    }
}

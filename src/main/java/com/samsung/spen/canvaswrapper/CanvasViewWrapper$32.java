package com.samsung.spen.canvaswrapper;

import com.samsung.sdraw.CanvasView;

class CanvasViewWrapper$32 implements CanvasView.OnDropperModeEnabledListener {
    final CanvasViewWrapper wrapper;

    CanvasViewWrapper$32(CanvasViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onDropperModeEnabled(boolean visibility) {
        // Dropper mode toggles go to the same modeChangedListener that receives mode changes,
        // through onColorPickerModeEnabled.
        if (this.wrapper.modeChangedListener != null) {
            this.wrapper.modeChangedListener.onColorPickerModeEnabled(visibility);
        }
    }
}

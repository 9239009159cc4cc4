package com.samsung.spen.canvaswrapper;

import com.samsung.sdraw.CanvasView;

/**
 * Passes canUndo and canRedo unchanged to the wrapper's historyUpdateListener; nothing is sent
 * while it is null.
 */
class CanvasViewWrapper$2 implements CanvasView.OnHistoryChangeListener {
    final CanvasViewWrapper wrapper;

    CanvasViewWrapper$2(CanvasViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onHistoryChanged(boolean canUndo, boolean canRedo) {
        if (this.wrapper.historyUpdateListener != null) {
            this.wrapper.historyUpdateListener.onHistoryChanged(canUndo, canRedo);
        }
    }
}

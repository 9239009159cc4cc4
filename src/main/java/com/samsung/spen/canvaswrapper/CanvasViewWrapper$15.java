package com.samsung.spen.canvaswrapper;

import com.samsung.spensdk.applistener.HistoryUpdateListener;

/**
 * History callback with an empty body; the undo and redo flags are ignored.
 */
class CanvasViewWrapper$15 implements HistoryUpdateListener {
    final CanvasViewWrapper wrapper;

    CanvasViewWrapper$15(CanvasViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onHistoryChanged(boolean undo, boolean redo) {
    }
}

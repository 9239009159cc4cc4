package com.samsung.spen.canvaswrapper;

import com.samsung.spensdk.applistener.SettingViewChangeListener;

/**
 * Pen setting expand callback with an empty body; expanded is ignored.
 */
class CanvasViewWrapper$19 implements SettingViewChangeListener {
    final CanvasViewWrapper wrapper;

    CanvasViewWrapper$19(CanvasViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onPenSettingViewExpanded(boolean expanded) {
    }
}

package com.samsung.spen.canvaswrapper;

import com.samsung.sdraw.AbstractSettingView;

class CanvasViewWrapper$27 implements AbstractSettingView.OnSettingViewExpandedListener {
    final CanvasViewWrapper wrapper;

    CanvasViewWrapper$27(CanvasViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onPenSettingViewExpanded(boolean expanded) {
        // Forwards pen setting expansion to settingViewChangeListener; the event is dropped while
        // that listener is null.
        if (this.wrapper.settingViewChangeListener != null) {
            this.wrapper.settingViewChangeListener.onPenSettingViewExpanded(expanded);
        }
    }
}

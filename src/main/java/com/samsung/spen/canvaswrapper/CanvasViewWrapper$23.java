package com.samsung.spen.canvaswrapper;

import android.util.Log;

import com.samsung.sdraw.CanvasView;

/**
 * Relays show events to the wrapper's settingViewShowListener, which is read at each call.
 */
class CanvasViewWrapper$23 implements CanvasView.OnSettingViewShowListener {
    final CanvasViewWrapper wrapper;

    CanvasViewWrapper$23(CanvasViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onPenSettingViewShow(boolean show) {
        // Logging happens before the null check, so pen, eraser and text show events are logged
        // even when no listener is set.
        Log.i("CanvasViewWrapper", "PenSettingViewShow : " + show);
        if (this.wrapper.settingViewShowListener != null) {
            this.wrapper.settingViewShowListener.onPenSettingViewShow(show);
        }
    }

    @Override
    public void onEraserSettingViewShow(boolean show) {
        Log.i("CanvasViewWrapper", "EraserSettingViewShow : " + show);
        if (this.wrapper.settingViewShowListener != null) {
            this.wrapper.settingViewShowListener.onEraserSettingViewShow(show);
        }
    }

    @Override
    public void onTextSettingViewShow(boolean show) {
        Log.i("CanvasViewWrapper", "TextSettingViewShow : " + show);
        if (this.wrapper.settingViewShowListener != null) {
            this.wrapper.settingViewShowListener.onTextSettingViewShow(show);
        }
    }

    @Override
    public void onFillingSettingViewShow(boolean show) {
        // Filling show events are forwarded but never logged.
        if (this.wrapper.settingViewShowListener != null) {
            this.wrapper.settingViewShowListener.onFillingSettingViewShow(show);
        }
    }
}

package com.samsung.spen.canvaswrapper;

import com.samsung.sdraw.AbstractSettingView;

/**
 * Relays preset select and delete clicks to settingPresetChangeListener with the position
 * unchanged. Clicks that arrive while it is null are dropped.
 */
class CanvasViewWrapper$28 implements AbstractSettingView.OnPresetChangeListener {
    final CanvasViewWrapper wrapper;

    CanvasViewWrapper$28(CanvasViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onSelectBtnClick(int position) {
        if (this.wrapper.settingPresetChangeListener != null) {
            this.wrapper.settingPresetChangeListener.onSelectBtnClick(position);
        }
    }

    @Override
    public void onDeleteBtnClick(int position) {
        if (this.wrapper.settingPresetChangeListener != null) {
            this.wrapper.settingPresetChangeListener.onDeleteBtnClick(position);
        }
    }
}

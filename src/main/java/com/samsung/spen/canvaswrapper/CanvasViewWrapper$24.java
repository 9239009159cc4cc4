package com.samsung.spen.canvaswrapper;

import com.samsung.spensdk.applistener.SettingPresetChangeListener;

/**
 * The preset select and delete callbacks have empty bodies; the position is ignored.
 */
class CanvasViewWrapper$24 implements SettingPresetChangeListener {
    final CanvasViewWrapper wrapper;

    CanvasViewWrapper$24(CanvasViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onSelectBtnClick(int position) {
    }

    @Override
    public void onDeleteBtnClick(int position) {
    }
}

package com.samsung.spen.canvaswrapper;

import com.samsung.samm.common.SObject;
import com.samsung.spensdk.applistener.SObjectDepthChangeListener;

/**
 * Depth change callback with an empty body; both objects passed in are ignored.
 */
class CanvasViewWrapper$13 implements SObjectDepthChangeListener {
    final CanvasViewWrapper wrapper;

    CanvasViewWrapper$13(CanvasViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onSObjectDepthChanged(SObject sObject, SObject sObject2) {
    }
}

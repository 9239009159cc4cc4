package com.samsung.spen.canvaswrapper;

import com.samsung.samm.common.SObject;
import com.samsung.spensdk.applistener.SObjectSelectListener;

/**
 * Selection callback with an empty body; the object and bIntentConnect are ignored.
 */
class CanvasViewWrapper$11 implements SObjectSelectListener {
    final CanvasViewWrapper wrapper;

    CanvasViewWrapper$11(CanvasViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onSObjectSelected(SObject sObject, boolean bIntentConnect) {
    }
}

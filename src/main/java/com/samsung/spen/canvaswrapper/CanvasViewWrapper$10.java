package com.samsung.spen.canvaswrapper;

import com.samsung.samm.common.SObject;
import com.samsung.samm.common.SObjectStroke;
import com.samsung.spensdk.applistener.SObjectUpdateListener;

/**
 * Every callback here has an empty body, so insert, delete, change, select and clear-all events
 * for objects reach nothing through this listener.
 */
class CanvasViewWrapper$10 implements SObjectUpdateListener {
    final CanvasViewWrapper wrapper;

    CanvasViewWrapper$10(CanvasViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    /**
     * Returns false for every stroke and never reads it.
     */
    @Override
    public boolean onSObjectStrokeInserting(SObjectStroke sObject) {
        return false;
    }

    @Override
    public void onSObjectInserted(SObject sObject, boolean byLoad, boolean byAction) {
    }

    @Override
    public void onSObjectInserted(SObject sObject, boolean byLoad, boolean byAction, boolean byUndo) {
    }

    @Override
    public void onSObjectDeleted(SObject sObject, boolean isCanvasClear, boolean byErase, boolean partialErase, boolean bUidObjectEraser) {
    }

    @Override
    public void onSObjectDeleted(SObject sObject, boolean isCanvasClear, boolean byErase, boolean partialErase) {
    }

    @Override
    public void onSObjectChanged(SObject sObject, boolean isCanvasClear, boolean byErase) {
    }

    @Override
    public void onSObjectSelected(SObject sObject, boolean selected) {
    }

    @Override
    public void onSObjectClearAll(boolean isSAMMOnly) {
    }
}

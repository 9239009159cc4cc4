package com.samsung.spen.canvaswrapper;

import com.samsung.samm.common.SObject;
import com.samsung.spen.core.sobject.ObjectEditor;

/**
 * An ObjectEditor that keeps no state. Lookups return -1, null or false, and add, insert, move,
 * clear, release and remove change nothing.
 */
class CanvasViewWrapper$25 implements ObjectEditor {
    final CanvasViewWrapper wrapper;

    CanvasViewWrapper$25(CanvasViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public int addAt(SObject sObject, int index) {
        // Returns -1 whatever object or index is given.
        return -1;
    }

    @Override
    public void release() {
    }

    @Override
    public boolean contains(SObject sObject) {
        return false;
    }

    @Override
    public int indexOf(SObject sObject) {
        return -1;
    }

    @Override
    public void clear() {
    }

    @Override
    public SObject getObjectAt(int i) {
        return null;
    }

    @Override
    public int lastIndexOf(SObject sObject) {
        return -1;
    }

    @Override
    public boolean moveTo(SObject sObject, int toIndex) {
        return false;
    }

    @Override
    public void insertObject(SObject sObject, boolean z) {
    }

    @Override
    public int getDepth(SObject sObject) {
        return -1;
    }

    @Override
    public SObject remove(SObject sObject, boolean z) {
        return null;
    }
}

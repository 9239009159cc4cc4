/*
 * Mirrors a depth change on the drawing canvas into the wrapper's SObject list. It looks up the
 * source ID, and the target ID when there is one, as SObjects, moves the source, then passes both
 * to the wrapper's depth-change listener. Nothing happens while the list is disabled or null. Any
 * negative or unknown ID, or a failed move, ends the call before the listener is told.
 */
package com.samsung.spen.canvaswrapper;

import android.util.Log;

import com.samsung.samm.common.SObject;
import com.samsung.sdraw.CanvasView;
import com.samsung.sdraw.ObjectInfo;

class ObjectDepthListener implements CanvasView.ObjectDepthChangeListener {

    final CanvasViewWrapper canvasWrapper;
    ObjectDepthListener(CanvasViewWrapper cw) {
        this.canvasWrapper = cw;
    }

    @Override
    public void onObjectDepthChanged(ObjectInfo source, ObjectInfo target) {
        if(!canvasWrapper.sObjectListEnabled) return;

        if(canvasWrapper.sObjectList == null) return;

        SObject sobj;
        SObject starget;

        int sid = source.getID();
        if(sid < 0) {
            Log.e("CanvasViewWrapper", "Unknown object");
            return;
        }

        // -1 marks the case with no target, which the depth step below turns into index 0.
        int tid = -1;
        if(target != null) {
            tid = target.getID();
            if(tid < 0) {
                Log.e("CanvasViewWrapper", "Unknown object");
                return;
            }
        }

        sobj = canvasWrapper.sObjectList.getSObject(sid);
        if(sobj == null) {
            return;
        }

        // without a target the object moves to index 0, otherwise just above the target
        starget = null;
        int depth = 0;
        if(tid >= 0) {
            starget = canvasWrapper.sObjectList.getSObject(tid);
            if(starget == null) {
                return;
            }
            // Worked number: if the target sits at index 3, the source is moved to depth 4.
            depth = canvasWrapper.sObjectList.getSObjectIndex(starget) + 1;
        }

        if(!canvasWrapper.sObjectList.moveSObject(sobj, depth)) {
            Log.e("CanvasViewWrapper", "Object Move Failed");
            return;
        }

        if(canvasWrapper.sObjectDepthChangeListener != null) {
            canvasWrapper.sObjectDepthChangeListener.onSObjectDepthChanged(sobj, starget);
        }
    }
}

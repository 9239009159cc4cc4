package com.samsung.spen.canvaswrapper;

import com.samsung.samm.common.SObject;
import com.samsung.samm.common.SObjectVideo;
import com.samsung.sdraw.CanvasView;
import com.samsung.sdraw.ObjectInfo;

class CanvasViewWrapper$3 implements CanvasView.OnVideoObjectListener {
    final CanvasViewWrapper wrapper;

    CanvasViewWrapper$3(CanvasViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onVideoObjectPlay(ObjectInfo objectInfo) {
        if (this.wrapper.videoObjectListener != null) {
            // The object is looked up through objectEditor using the ObjectInfo ID.
            SObject sObject = this.wrapper.objectEditor.getObjectAt(objectInfo.getID());
            // Only an SObjectVideo reaches onVideoObjectPlay; a null or any other object drops the
            // event.
            if (sObject != null && (sObject instanceof SObjectVideo)) {
                this.wrapper.videoObjectListener.onVideoObjectPlay((SObjectVideo) sObject);
            }
        }
    }
}

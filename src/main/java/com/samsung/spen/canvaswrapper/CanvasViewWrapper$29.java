package com.samsung.spen.canvaswrapper;

import com.samsung.sdraw.CanvasView;

class CanvasViewWrapper$29 implements CanvasView.OnHoverScrollListener {
    final CanvasViewWrapper wrapper;

    CanvasViewWrapper$29(CanvasViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onHoverScrollChange(int directions) {
        // Directions are converted before the null check, so the conversion runs on every event
        // even when no hoverScrollListener is set.
        int mDirections = ObjectInfoConverter.convertHoverScrollDirections(directions);
        if (this.wrapper.hoverScrollListener != null) {
            this.wrapper.hoverScrollListener.onHoverScrollChange(mDirections);
        }
    }

    @Override
    public void onHoverScrollEnd() {
        // The end event carries no data and is forwarded as it is.
        if (this.wrapper.hoverScrollListener != null) {
            this.wrapper.hoverScrollListener.onHoverScrollEnd();
        }
    }
}

package com.samsung.spen.hover;

import android.util.Log;

/**
 * Forwards the canvas hover scroll callbacks to the manager.
 */
class HoverScrollHandler implements HoverScrollListener {
    
    final HoverPointerManager manager;
    
    HoverScrollHandler( HoverPointerManager pointerManager ) {
        this.manager = pointerManager;
    }

    @Override
    public void onHoverScrollChange(int result) {
        // Directions 1, 4, 2 and 8 start a scroll icon and 0 stops; any other result is ignored.
        if(result == 1) {
            updateScroll(true,result,true);
        } else if(result == 4) {
            updateScroll(true,result,true);
        } else if(result == 2) {
            updateScroll(true,result,true);
        } else if(result == 8) {
            updateScroll(true,result,true);
        } else if(result == 0) {
            updateScroll(false,result,true);
        }
    }

    @Override
    public void onHoverScrollEnd() {
        Log.w("HoverPointerManager", "Hover Scroll Finished");
        updateScroll(false,0,true);
    }


    /**
     * Sets the scrolling flag and re-arms the pointer before updating the scroll icon.
     */
    void updateScroll( boolean scrolling, int mode, boolean doExecute ) {
        Log.w("HoverPointerManager", "Hover Scrolling... " + scrolling);
        manager.scrolling = scrolling;
        manager.setPointerFlag(true);
        manager.updateScrollState( scrolling, mode, doExecute );
    }
}

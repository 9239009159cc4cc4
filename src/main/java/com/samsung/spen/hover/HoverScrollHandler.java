/*
 * Relays hover-scroll callbacks from the canvas to HoverPointerManager: each one sets the
 * manager's scrolling flag, re-enables its pointer flag and passes the direction on to
 * updateScrollState, always with doExecute true.
 */
package com.samsung.spen.hover;

import android.util.Log;

class HoverScrollHandler implements HoverScrollListener {
    
    final HoverPointerManager manager;
    
    HoverScrollHandler( HoverPointerManager pointerManager ) {
        this.manager = pointerManager;
    }

    @Override
    public void onHoverScrollChange(int directions) {
        // Directions 1, 4, 2 and 8 start a scroll icon and 0 stops; any other value is ignored.
        if(directions == 1) {
            updateScroll(true,directions,true);
        } else if(directions == 4) {
            updateScroll(true,directions,true);
        } else if(directions == 2) {
            updateScroll(true,directions,true);
        } else if(directions == 8) {
            updateScroll(true,directions,true);
        } else if(directions == 0) {
            updateScroll(false,directions,true);
        }
    }

    @Override
    public void onHoverScrollEnd() {
        Log.w("HoverPointerManager", "Hover Scroll Finished");
        // Handled like direction 0, so the manager marks its pointer to be rebuilt at the next
        // hover move.
        updateScroll(false,0,true);
    }


    void updateScroll( boolean scrolling, int mode, boolean doExecute ) {
        Log.w("HoverPointerManager", "Hover Scrolling... " + scrolling);
        manager.scrolling = scrolling;
        manager.setPointerFlag(true);
        manager.updateScrollState( scrolling, mode, doExecute );
    }
}

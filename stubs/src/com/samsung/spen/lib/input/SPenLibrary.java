// Stand-in for the S Pen SDK's pen input library: it tells pen, eraser and finger apart by the
// event's tool type, and reads the side button from its button state.
package com.samsung.spen.lib.input;

import android.view.MotionEvent;

public class SPenLibrary {
	public static SPenEvent getEvent(final MotionEvent event) {
		int buttons = MotionEvent.BUTTON_SECONDARY | MotionEvent.BUTTON_STYLUS_PRIMARY;
		return new SPenEvent(event.getToolType(0), (event.getButtonState() & buttons) != 0);
	}
}

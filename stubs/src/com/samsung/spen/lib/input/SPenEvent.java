// Stand-in for the S Pen SDK's classified touch: it carries the tool type and side-button state it is given.
package com.samsung.spen.lib.input;

import android.view.MotionEvent;

public class SPenEvent {
	private final int toolType;
	private final boolean sideButtonPressed;

	public SPenEvent(final int toolType, final boolean sideButtonPressed) {
		this.toolType = toolType;
		this.sideButtonPressed = sideButtonPressed;
	}

	public boolean isFinger() {
		return toolType == MotionEvent.TOOL_TYPE_FINGER;
	}

	public boolean isPen() {
		return toolType == MotionEvent.TOOL_TYPE_STYLUS;
	}

	public boolean isEraserPen() {
		return toolType == MotionEvent.TOOL_TYPE_ERASER;
	}

	public boolean isSideButtonPressed() {
		return sideButtonPressed;
	}
}

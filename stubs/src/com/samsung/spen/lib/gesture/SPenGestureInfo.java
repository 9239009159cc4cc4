package com.samsung.spen.lib.gesture;

import android.graphics.Bitmap;

/**
 * Stand-in for the S Pen SDK's gesture result holder, which no registry serves: one registered
 * gesture, or one match of a recognition, as GestureTemplateManager fills it.
 */
public class SPenGestureInfo {
	/** Position of the gesture in the list of registered gestures. */
	public int mIndex;
	/** Likeness from 0 to 100 for a match, -1 in the list of registered gestures. */
	public int mScore;
	/** Name the gesture was registered under. */
	public String mName;
	/** Preview image of the registered gesture. */
	public Bitmap mImage;
}

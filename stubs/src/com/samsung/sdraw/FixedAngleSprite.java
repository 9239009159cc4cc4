// Stand-in for the S Pen SDK's sprite that is turned to an absolute angle.
package com.samsung.sdraw;

import android.graphics.RectF;

public class FixedAngleSprite extends AbstractSprite {
	FixedAngleSprite(final ObjectInfo objectInfo, final RectF rect, final float angle) {
		super(objectInfo, rect, angle);
	}
}

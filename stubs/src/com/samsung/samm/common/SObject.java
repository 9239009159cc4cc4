// Stand-in for the S Pen SDK's drawn object: it carries the bounds and rotation it is given.
package com.samsung.samm.common;

import android.graphics.RectF;

public class SObject {
	private final RectF rect;
	private final float rotateAngle;

	public SObject() {
		this(new RectF(), 0);
	}

	public SObject(final RectF rect, final float rotateAngle) {
		this.rect = rect;
		this.rotateAngle = rotateAngle;
	}

	public RectF getRect() {
		return rect;
	}

	public float getRotateAngle() {
		return rotateAngle;
	}
}

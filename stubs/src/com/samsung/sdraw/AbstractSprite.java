// Stand-in for the S Pen SDK's sprite (part of the renderer): it keeps an unrotated rect and an angle.
package com.samsung.sdraw;

import android.graphics.Matrix;
import android.graphics.RectF;

public abstract class AbstractSprite {
	final ObjectInfo objectInfo;
	final RectF rect;
	float angle;

	AbstractSprite(final ObjectInfo objectInfo, final RectF rect, final float angle) {
		this.objectInfo = objectInfo;
		this.rect = new RectF(rect);
		this.angle = angle;
	}

	/**
	 * The bounds of the rect turned by the angle about its centre.
	 */
	RectF computeBounds() {
		RectF bounds = new RectF(rect);
		Matrix matrix = new Matrix();
		matrix.setRotate(angle, rect.centerX(), rect.centerY());
		matrix.mapRect(bounds);
		return bounds;
	}

	void resizeTo(final RectF bounds) {
		rect.set(bounds);
	}

	void setAngle(final float angle) {
		this.angle = angle;
	}

	void rotateTo(final float angle) {
		this.angle = angle;
	}

	void rotateBy(final float delta) {
		this.angle += delta;
	}

	ObjectInfo getObjectInfo(final boolean update) {
		return objectInfo;
	}
}

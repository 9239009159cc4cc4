// Stand-in for the S Pen SDK's orientation listener.
package com.samsung.spen.canvas.manager;

public interface OrientationChangeListener {
	void onOrientationChanged(boolean landscape);
}

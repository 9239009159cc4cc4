// Stand-in for the S Pen SDK's colour-picker listener.
package com.samsung.spensdk.applistener;

public interface ColorPickerColorChangeListener {
	void onColorPickerColorChanged(int color);
}

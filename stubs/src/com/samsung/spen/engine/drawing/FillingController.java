// Stand-in for the S Pen SDK's hover pointer drawables (the renderer draws them).
package com.samsung.spen.engine.drawing;

import android.graphics.drawable.Drawable;
import com.samsung.spen.settings.SettingFillingInfo;
import com.samsung.spen.settings.SettingStrokeInfo;
import com.samsung.spen.settings.SettingTextInfo;

public interface FillingController {
	Drawable getStrokePointer(boolean hover, SettingStrokeInfo info, float zoomScale);
	Drawable getTextPointer(boolean hover, SettingTextInfo info);
	Drawable getFillingPointer(boolean hover, SettingFillingInfo info);
	Drawable getPickerPointer(boolean hover, boolean bitmap, int color);
	Drawable getMovePointer(boolean hover);
	Drawable getDefaultPointer(boolean hover);
	Drawable getRotatePointer(boolean hover, float angle);
}

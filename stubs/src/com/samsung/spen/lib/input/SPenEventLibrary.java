// Stand-in for the S Pen SDK's capability checks: hover events need Android 4.0 (API 14), and
// custom hover icons need the platform's pointer icons (API 24).
package com.samsung.spen.lib.input;

import android.content.Context;
import android.os.Build;

public class SPenEventLibrary {
	public static boolean isHoverListenerSupport() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	}

	public static boolean isHoverIconSupport(final Context context) {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
	}
}

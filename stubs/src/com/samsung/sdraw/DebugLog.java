// Stand-in for the S Pen SDK's debug log.
package com.samsung.sdraw;

import android.util.Log;

class DebugLog {
	static void log(final String tag, final String format, final Object... args) {
		Log.d(tag, String.format(format, args));
	}
}

// Stand-in for the S Pen SDK's application log.
package com.samsung.sdraw;

import android.util.Log;

class AppLogger {
	static void log(final String message) {
		Log.w("AppLogger", message);
	}
}

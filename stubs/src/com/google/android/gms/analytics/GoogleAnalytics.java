/*
 * Stand-in for Google Play services' analytics entry point
 * (com.google.android.gms.analytics.GoogleAnalytics), which no registry serves here. It sends
 * nothing anywhere: it logs the reports it is given.
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class GoogleAnalytics {

	private static GoogleAnalytics instance;

	private GoogleAnalytics() {
	}

	public static synchronized GoogleAnalytics getInstance(final Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	public Tracker newTracker(final String trackingId) {
		return new Tracker(trackingId);
	}

	public void reportActivityStart(final Activity activity) {
		Log.i("GoogleAnalytics", "start " + activity.getLocalClassName());
	}

	public void reportActivityStop(final Activity activity) {
		Log.i("GoogleAnalytics", "stop " + activity.getLocalClassName());
	}
}

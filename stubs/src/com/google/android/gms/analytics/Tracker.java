/*
 * Stand-in for Google Play services' analytics tracker (com.google.android.gms.analytics.Tracker),
 * which no registry serves here. It sends no hits anywhere: it logs each hit it is given.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public final class Tracker {

	private final transient String trackingId;

	Tracker(final String trackingId) {
		this.trackingId = trackingId;
	}

	public void send(final Map<String, String> hit) {
		Log.i("Tracker", trackingId + " " + hit);
	}

	/**
	 * Ignored here, unlike Play services.
	 */
	public void enableAutoActivityTracking(final boolean enabled) {
	}

	public void enableAdvertisingIdCollection(final boolean enabled) {
	}
}

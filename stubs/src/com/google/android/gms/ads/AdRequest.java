/*
 * Stand-in for Google Play services' ad request (com.google.android.gms.ads.AdRequest), which no
 * registry serves here. It carries the test devices it is built with.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdRequest {

	private final transient List<String> testDevices;

	private AdRequest(final List<String> testDevices) {
		this.testDevices = testDevices;
	}

	List<String> getTestDevices() {
		return testDevices;
	}

	public static final class Builder {

		private final transient List<String> testDevices = new ArrayList<String>();

		public Builder addTestDevice(final String deviceId) {
			testDevices.add(deviceId);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(new ArrayList<String>(testDevices));
		}
	}
}

/*
 * Stand-in for Google Play services' hit builders (com.google.android.gms.analytics.HitBuilders),
 * which no registry serves here. An event is built into a plain map of its fields.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class HitBuilders {

	private HitBuilders() {
	}

	public static final class EventBuilder {

		/**
		 * Plain keys, unlike Play services' own hit parameter keys.
		 */
		private final transient Map<String, String> fields = new HashMap<String, String>();

		public EventBuilder setCategory(final String category) {
			fields.put("category", category);
			return this;
		}

		public EventBuilder setAction(final String action) {
			fields.put("action", action);
			return this;
		}

		public EventBuilder setLabel(final String label) {
			fields.put("label", label);
			return this;
		}

		public EventBuilder setValue(final long value) {
			fields.put("value", String.valueOf(value));
			return this;
		}

		public Map<String, String> build() {
			return new HashMap<String, String>(fields);
		}
	}
}

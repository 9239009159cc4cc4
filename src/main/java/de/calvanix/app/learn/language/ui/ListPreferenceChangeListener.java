/*
 * Adds a "reapply_theme" extra to the activity's intent when the "designtheme" or "fontsize"
 * preference changes, so the activity restarts on its next resume. Other keys are ignored.
 */
package de.calvanix.app.learn.language.ui;

import android.content.SharedPreferences;

class ListPreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
	final AnalyticsListActivity activity;

	ListPreferenceChangeListener(AnalyticsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		if ("designtheme".equals(key) || "fontsize".equals(key)) {
			activity.getIntent().putExtra("reapply_theme", 1);
		}
	}

}

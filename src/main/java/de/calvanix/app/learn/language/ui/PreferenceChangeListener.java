/*
 * Sets the extra reapply_theme to 1 on the activity's intent when designtheme or fontsize changes,
 * the two keys applyTheme reads; other keys are ignored.
 */
package de.calvanix.app.learn.language.ui;

import android.content.SharedPreferences;

class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    final BaseActivity themedActivity;

    PreferenceChangeListener(BaseActivity activity) {
        themedActivity = activity;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("designtheme".equals(key) || "fontsize".equals(key)) {
            themedActivity.getIntent().putExtra("reapply_theme", 1);
        }
    }
}

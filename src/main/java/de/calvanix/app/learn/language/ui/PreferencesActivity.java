/*
 * Shows the app's settings from R.xml.preferences. The display settings (full screen, brightness
 * and action-bar visibility) are applied in onStart and again in onResume, so values changed
 * elsewhere take effect when the user returns. Clicks on the full-screen and action-bar checkboxes
 * act at once, and the sound and text-to-speech entries open system settings screens. When the
 * screen is launched with the extra "subset" equal to languagesKey, it opens its first entry by
 * itself. Analytics reporting starts in onStart when statistics are allowed and stops in onStop,
 * and the analyticsStarted flag links the two.
 */
package de.calvanix.app.learn.language.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.provider.Settings;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import de.calvanix.app.util.AppLinks;
import de.calvanix.app.learn.language.util.AppHelper;

public final class PreferencesActivity extends SherlockPreferenceActivity implements ActionHandler {

	/**
	 * Keys that start with this prefix are treated as language entries in onPreferenceTreeClick.
	 */
	public static final String languageKeyPrefix = "language_";

	/**
	 * Read with a default of true, so statistics are collected until the user turns them off.
	 */
	public static final String collectStatisticsKey = "collectStatistics";

	public static final String showWelcomeScreenKey = "showWelcomeScreen";

	public static final String brightnessKey = "brightness";

	public static final String vibrateOnClickKey = "vibrateOnClick";

	public static final String volumeKey = "volume";

	public static final String showNotificationKey = "showNotification";

	public static final String reminderTimeKey = "reminder_time";

	public static final String languagesKey = "languages";

	public static final String designThemeKey = "designtheme";

	public static final String fontSizeKey = "fontsize";

	public static final String fullScreenKey = "FullScreen";

	public static final String soundKey = "pref_sound";

	public static final String actionBarKey = "pref_actionbar";

	public static final int defaultMaxValue = 100;

	public static final String ttsKey = "pref_tts";

	/**
	 * Zero is used as the brightness default, as the position and id of the simulated item click,
	 * and as the last argument to Navigator.handleOptionsItem.
	 */
	private static final int initialValue = 0;

	public static final String appVersionCodeKey = "APP_VERSION_CODE";

	/**
	 * Set only after reportActivityStart, so onStop reports a stop only for a started activity,
	 * and at most once.
	 */
	private transient boolean analyticsStarted;

	/** {@inheritDoc} */
	@Override
	@SuppressWarnings("boxing")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.preferences);
		PreferenceScreen screen = getPreferenceScreen();

		ActionBar bar = getSupportActionBar();
		bar.setDisplayHomeAsUpEnabled(true);

		Bundle extras = getIntent().getExtras();
		// Simulates a click on position 0 of the root screen, which opens the entry listed first
		// in the preferences resource. A NullPointerException from this call is reported as an
		// analytics event instead of ending the activity.
		if (screen != null && extras != null && languagesKey.equals(extras.getString("subset"))) {
			try {
				screen.onItemClick(null, null, initialValue, initialValue);
			} catch (NullPointerException e) {
				AppHelper.sendEvent(this, "OpenLanguageSettingsFailed");
			}
		};
	}

	/** {@inheritDoc} */
	@Override
	protected void onStart() {
		applyPreferences();
		super.onStart();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        if (preferences.getBoolean(collectStatisticsKey, true)) {
            // Requires the application object to be an ApplicationWrapper, which supplies the
            // shared Tracker.
            Tracker tracker = ((ApplicationWrapper) getApplication()).getTracker();
    		tracker.enableAutoActivityTracking(true);
    		tracker.enableAdvertisingIdCollection(true);
			GoogleAnalytics.getInstance(this).reportActivityStart(this);
    		analyticsStarted = true;
        }
	};

	/**
	 * Reads the default shared preferences again on every call, so it uses the latest stored
	 * values. When a value is unset, brightness falls back to 0 and the action bar to visible.
	 */
	private void applyPreferences() {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

		Navigator.applyFullScreen(this, preferences);

		AppLinks.setScreenBrightness(this, preferences.getInt(brightnessKey, initialValue));
		setActionBarVisible(preferences.getBoolean(actionBarKey, true));
	}

	/** {@inheritDoc} */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.preferences_menu, menu);
		return true;
	}

	/** {@inheritDoc} */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return Navigator.handleOptionsItem(this, "", item, initialValue);
	}

	/** {@inheritDoc} */
	@Override
	public void closeScreen() {
		finish();
	}

	/** {@inheritDoc} */
	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
		String prefKey = preference.getKey();
		// For the two checkboxes, the stored state has already been toggled when this runs, so
		// isChecked gives the new value.
		if (fullScreenKey.equals(preference.getKey())) {
			// The checkbox's checked state is passed to setFullscreen inverted.
			if (((CheckBoxPreference) preference).isChecked()) {
				AppLinks.setFullscreen(this, false);
			} else {
				AppLinks.setFullscreen(this, true);
			}
		} else if (actionBarKey.equals(preference.getKey())) {
			setActionBarVisible(((CheckBoxPreference) preference).isChecked());
		} else if (soundKey.equals(preference.getKey())) {
			Intent es = new Intent(Settings.ACTION_SOUND_SETTINGS);
			// Starts the system sound settings only if some activity resolves the intent, which
			// avoids an ActivityNotFoundException on devices without one.
			if (getPackageManager().resolveActivity(es, PackageManager.MATCH_DEFAULT_ONLY) != null) {
				startActivity(es);
			}
		} else if (ttsKey.equals(preference.getKey())) {
			openTtsSettings();
		} else if (prefKey != null && prefKey.startsWith(languageKeyPrefix) && getIntent().getExtras() != null) {
			super.onPreferenceTreeClick(preferenceScreen, preference);
			finish();
		}
		
		// Every branch, including the language one, still returns the base class result.
		return super.onPreferenceTreeClick(preferenceScreen, preference);
	}

	@SuppressWarnings("deprecation")
	private void openTtsSettings() {
		// Before Ice Cream Sandwich, the settings app's text-to-speech screen is started by an
		// explicit component; later versions use the action string. Both run as a new task.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.TextToSpeechSettings");
			Intent ttsIntent = new Intent();
			ttsIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			ttsIntent.setComponent(cn);
			ttsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(ttsIntent);
		} else {
			Intent es = new Intent();
			es.setAction("com.android.settings.TTS_SETTINGS");
			es.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(es);
		}
	}

	private void setActionBarVisible(boolean visible) {
		if (visible) {
			getSupportActionBar().show();
		} else {
			getSupportActionBar().hide();
		}
	}

	/** {@inheritDoc} */
	@Override
	protected void onResume() {
		applyPreferences();
		super.onResume();
	}

	/** {@inheritDoc} */
	@Override
	protected void onStop() {
		super.onStop();
		
		// Clearing the flag keeps a repeated onStop from reporting a second stop.
		if (analyticsStarted) {
			GoogleAnalytics.getInstance(this).reportActivityStop(this);
			analyticsStarted = false;
		}
	}

}

/*
 * Base class for list screens. It reads the language pair from the launching intent, applies theme
 * and display preferences, and shows an ad banner. When statistics collection is enabled, it
 * reports activity start and stop to Google Analytics. A preference listener marks the intent with
 * "reapply_theme" when the theme or font size changes; the next onResume then finishes and
 * restarts the activity instead of refreshing it. The banner is loaded in onResume, paused in
 * onPause and destroyed in onDestroy, while subclasses supply content, menus and click handling.
 */
package de.calvanix.app.learn.language.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import de.calvanix.app.ads.AdBanner;
import de.calvanix.app.util.AppLinks;
import de.calvanix.app.learn.language.util.AppHelper;

public abstract class AnalyticsListActivity extends SherlockListActivity implements ActionHandler {

	private transient AdView adView;

	/** Language Pair, e.g. "de_en" (German in English) */
	private transient String languagePair = "";
	
	/** Indicates if statistics have been initialized */
	private transient boolean statisticsStarted;

	protected abstract void initContent();

	/** Allows to create instances of layouts */
	private transient LayoutInflater layoutInflater;

	/**
	 * Listener for preference changes
	 */
	private final transient SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new ListPreferenceChangeListener(
			this);

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		// Registered here so that a theme or font size change sets the restart flag before the
		// next onResume.
		preferences.registerOnSharedPreferenceChangeListener(preferenceListener);

		// Get params
		final Bundle extras = getIntent().getExtras();
		// Without extras the pair stays "". With extras but no "language_pair" key,
		// Bundle.getString returns null.
		if (extras != null) {
			// Example: de_en -> German in English
			languagePair = extras.getString("language_pair");
		}

		Navigator.applyTheme(this);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Restarts the activity if the theme must be reapplied, otherwise refreshes look & feel and ad banner
	 */
	@Override
	protected void onResume() {
		// The intent is read before super.onResume so that the flag check below sees the extras as
		// they are now.
		final Intent indIntentCurrent = getIntent();
		final Bundle bundle = indIntentCurrent.getExtras();
		super.onResume();

		if ((bundle != null) && bundle.containsKey("reapply_theme")) {
			finish();
			// The flag is removed before relaunching, so the new instance takes the normal branch
			// instead of restarting again.
			indIntentCurrent.removeExtra("reapply_theme");
			startActivity(indIntentCurrent);
		} else {
			applyLookAndFeel();
			// The current banner is passed in, which is null on the first resume. The returned
			// view replaces the field, so onPause and onDestroy act on the banner now shown.
			adView = AdBanner.loadBanner((ViewGroup) findViewById(R.id.ad_container), adView, AppHelper.getUnlockState(this), R.id.img_ad);
		}
	}

	/**
	 * Applies look & feel for layouts
	 */
	private void applyLookAndFeel() {
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		Navigator.applyFullScreen(this, preferences);
		// An unset brightness preference is passed on as 0.
		final int brightness = preferences.getInt("brightness", 0);
		AppLinks.setScreenBrightness(this, brightness);

		// Turn action bar off?
		final boolean showBar = preferences.getBoolean("pref_actionbar", true);
		if (showBar) {
			getSupportActionBar().show();
		} else {
			getSupportActionBar().hide();
		}
	}

	/**
	 * @return Language Pair string, e.g. "de_en" (German in English)
	 */
	protected final String getLanguagePair() {
		return languagePair;
	}

	@Override
	public final void closeScreen() {
		finish();
	}

	@Override
	public abstract boolean onCreateOptionsMenu(Menu menu);

	@Override
	protected final void onStart() {
		super.onStart();

		// Initialize statistics unless disabled in preferences
		final SharedPreferences indPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		// The default is true, so statistics run unless the user has turned them off.
		if (indPreferences.getBoolean("collectStatistics", true)) {
			final Tracker tracker = ((ApplicationWrapper) getApplication()).getTracker();
			tracker.enableAutoActivityTracking(true);
			tracker.enableAdvertisingIdCollection(true);
			GoogleAnalytics.getInstance(this).reportActivityStart(this);
			// This flag lets onStop report a stop only when a start was reported.
			statisticsStarted = true;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (statisticsStarted) {
			GoogleAnalytics.getInstance(this).reportActivityStop(this);
		}
	}

	/**
	 * @see #layoutInflater
	 * @return Allows to create instances of layouts
	 */
	protected final LayoutInflater getInflater() {
		return layoutInflater;
	}

	@Override
	public abstract void onListItemClick(final ListView l, final View v, final int position, final long id);

	@Override
	public abstract boolean onOptionsItemSelected(final MenuItem item);

	/**
	 * @return the adView
	 */
	protected final AdView getAdView() {
		return adView;
	}

	/**
	 * @param aAdView the adView
	 */
	protected final void setAdView(final AdView aAdView) {
		adView = aAdView;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The banner is null before the first onResume completes and after onDestroy.
		if (adView != null) {
			adView.pause();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adView != null) {
			adView.destroy();
			// Clearing the field keeps a later call from touching the destroyed view.
			adView = null;
		}
	}
}

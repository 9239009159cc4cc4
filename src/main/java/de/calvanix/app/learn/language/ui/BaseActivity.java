/*
 * Provides the lifecycle behaviour that screens extending it share. onCreate applies the theme and
 * registers a preference listener. onResume either relaunches the screen when its intent asks for
 * the theme to be reapplied, or applies display settings and loads the ad banner. onStart and
 * onStop pair analytics reporting through the analyticsStarted flag. The ad view kept in a field
 * is paused in onPause and destroyed in onDestroy, which also unregisters the listener. Subclasses
 * supply closeScreen and menu handling and may call vibrateIfEnabled, randomInt and
 * createShareIntent.
 */
package de.calvanix.app.learn.language.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import de.calvanix.app.ads.AdBanner;
import de.calvanix.app.util.AppLinks;
import de.calvanix.app.learn.language.util.AppHelper;

import java.util.Random;

public abstract class BaseActivity extends SherlockActivity implements ActionHandler {
	
	public static final String HELP_FONT_PATH = "fonts/help_font.ttf";
	
	public static final String EXTRA_LANGUAGE_PAIR = "language_pair";
	public static final String EXTRA_REAPPLY_THEME = "reapply_theme";
	
	public static final String EXTRA_LESSON = "lesson";
	public static final String EXTRA_SUBSET = "subset";
	public static final String EXTRA_TEXT_TO_SAY = "textToSay";
	public static final String EXTRA_CARD = "card";
	public static final String EXTRA_FROM_MAIN = "fromMain";
	
	public static final int LESSON_SELECTOR_REQUEST_CODE = 1111;
	public static final int VOICE_RECOGNITION_REQUEST_CODE = 1234;
	
	private static final int VIBRATE_DURATION_MS = 50;
	
	private static final String MIME_PLAIN_TEXT = "text/plain";
	
	private transient Vibrator vibrator;
	private transient boolean vibrateOnClick = true;
	
	private transient AdView adView;
	private transient boolean analyticsStarted;
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// Set before anything else, because vibrateIfEnabled uses this field without a null check.
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		super.onCreate(savedInstanceState);
		// The theme goes first: the action bar builds the window's decor with the theme set then.
		Navigator.applyTheme(this);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		// Keeps the listener in a field so it stays referenced while registered; onDestroy unregisters it.
		preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
	}
	
	/**
	 * Runs on each resume, so changed settings take effect on return to the screen. Brightness
	 * defaults to 0 and click vibration defaults to on.
	 */
	private void applySettings() {
		final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		
		Navigator.applyFullScreen(this, settings);
		AppLinks.setScreenBrightness(this, settings.getInt("brightness", 0));
		Navigator.applyActionBar(this, settings);
		
		vibrateOnClick = settings.getBoolean("vibrateOnClick", true);
	}
	
	/**
	 * Field initializers run before onCreate, so the listener already exists when onCreate
	 * registers it and when onDestroy unregisters it.
	 */
	private final transient SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new PreferenceChangeListener(
			this);
	
	@Override
	protected void onResume() {
		// The intent is read before super.onResume, and the same object is restarted below.
		final Intent intent = this.getIntent();
		final Bundle options = intent.getExtras();
		
		super.onResume();
		// With the extra present, this instance ends and relaunches without settings or ad. The
		// extra is removed before startActivity, so the new instance takes the else branch instead
		// of relaunching again.
		if (options != null && options.containsKey(EXTRA_REAPPLY_THEME)) {
			finish();
			intent.removeExtra(EXTRA_REAPPLY_THEME);
			startActivity(intent);
		} else {
			applySettings();
			final ViewGroup adContainerView = (ViewGroup) findViewById(R.id.ad_container);
			// The previous banner is passed in and the returned one kept, so onPause and onDestroy
			// act on whatever loadBanner hands back.
			adView = AdBanner.loadBanner(adContainerView, adView, AppHelper.getUnlockState(this), R.id.img_ad);
		}
	}
	
	@Override
	public abstract void closeScreen();
	
	@Override
	public abstract boolean onOptionsItemSelected(final MenuItem item);
	
	protected final void vibrateIfEnabled() {
		if (vibrateOnClick) {
			vibrator.vibrate(VIBRATE_DURATION_MS);
		}
	}
	
	/**
	 * Returns 0 to size - 1, for example 0, 1 or 2 for size 3; Random.nextInt throws
	 * IllegalArgumentException when size is 0 or less.
	 */
	protected static final int randomInt(final int size) {
		final Random random = new Random();
		return random.nextInt(size);
	}
	
	protected final Intent createShareIntent() {
		final Resources resources = getResources();
		final String subject = resources.getString(R.string.share_app_subject);
		final String text = resources.getString(R.string.share_app_body);
		
		final Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType(MIME_PLAIN_TEXT);
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
		
		return sharingIntent;
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// The flag limits the stop report to screens whose start was reported, even if
		// collectStatistics changed in between.
		if (analyticsStarted) {
			final GoogleAnalytics instance = GoogleAnalytics.getInstance(this);
			instance.reportActivityStop(this);
			analyticsStarted = false;
		}
	}
	
	@Override
	protected final void onStart() {
		super.onStart();
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		// Statistics collection defaults to on when the preference was never stored.
		if (preferences.getBoolean("collectStatistics", true)) {
			final ApplicationWrapper application = (ApplicationWrapper) getApplication();
			final Tracker tracker = application.getTracker();
			
			tracker.enableAutoActivityTracking(true);
			tracker.enableAdvertisingIdCollection(true);
			
			final GoogleAnalytics instance = GoogleAnalytics.getInstance(this);
			instance.reportActivityStart(this);
			analyticsStarted = true;
		}
	}
	
	public final boolean isAnalyticsActive() {
		return analyticsStarted;
	}
	
	protected final AdView getAdView() {
		return adView;
	}
	
	protected final void setAdView(final AdView value) {
		adView = value;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if (adView != null) {
			adView.pause();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		PreferenceManager.getDefaultSharedPreferences(getBaseContext()).unregisterOnSharedPreferenceChangeListener(preferenceListener);
		// Nulled after destroy so a later onPause cannot touch a destroyed banner.
		if (adView != null) {
			adView.destroy();
			adView = null;
		}
	}
	
}

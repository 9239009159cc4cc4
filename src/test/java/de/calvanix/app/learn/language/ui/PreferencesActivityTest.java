/*
 * Tests the settings screen in three ways. The first opens it through the main screen's settings
 * button, checks that every listed key resolves, and checks that picking from the languages list,
 * already shown on opening, saves the pair and finishes the screen. The second changes theme and
 * font size while a main screen is stopped. It then shows that the main screen finishes on resume
 * and that its replacement draws dark with larger text. The third changes settings by tapping and
 * sliding as a user does. It then checks full screen, brightness, hidden action bar, volume, no
 * vibration and no analytics logging on the recorder and travel guide screens.
 */
package de.calvanix.app.learn.language.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import de.calvanix.app.learn.language.download.Storage;

/** The settings: languages first from the main screen, every setting on the screen and in effect where it is read. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesActivityTest {

	@Before
	public void setUp() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@Test
	public void settingsButtonOpensTheLanguages() {
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_button_settings).performClick();
		final PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		// Passing the key as the assertion message names the missing preference when one does not
		// resolve.
		for (final String key : new String[] {"languages", "language_de_en", "language_ru_en", "designtheme", "fontsize",
				"FullScreen", "pref_actionbar", "brightness", "volume", "vibrateOnClick", "confirmExit", "collectStatistics",
				"showWelcomeScreen", "showNotification", "reminder_time", "pref_tts", "pref_sound"}) {
			assertNotNull(key, activity.findPreference(key));
		}

		// The languages are shown; choosing one saves it and returns to the main screen.
		final ListView languages = (ListView) ((PreferenceScreen) activity.findPreference("languages")).getDialog()
				.findViewById(android.R.id.list);
		// The languages sub-screen's dialog is already showing when settings open from the main
		// button, without any tap on it.
		assertTrue(languages.isShown());
		shadowOf(languages).populateItems();
		// Position 1 of the populated list is the ru_en pair, as the saved preference checked
		// below shows.
		shadowOf(languages).performItemClick(1);
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("language_ru_en", false));
		assertTrue(activity.isFinishing());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aNewThemeIsReappliedOnAnOpenScreen() {
		final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		// Pausing and stopping puts the main screen in the background while settings change, as
		// when a user leaves it open.
		main.pause().stop();
		final PreferencesActivity settings = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
		((ListPreference) settings.findPreference("designtheme")).setValue("Dark");
		((ListPreference) settings.findPreference("fontsize")).setValue("Large");
		// Returning after the theme change makes the old main screen finish and start a
		// replacement, which getNextStartedActivity returns below.
		main.restart().start().resume();
		assertTrue(main.get().isFinishing());

		final MainActivity again = Robolectric.buildActivity(MainActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
		final View window = again.getWindow().getDecorView();
		// Measuring and laying out at 480 by 800 gives the decor view a size so it can draw into
		// the bitmap. NATIVE graphics mode makes that drawing produce real pixels.
		window.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		window.layout(0, 0, 480, 800);
		final Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		// Point (240, 700) lies near the bottom of the 800-pixel-high picture. A red channel below
		// half intensity there is taken as the dark theme.
		assertTrue(Color.red(picture.getPixel(240, 700)) < 0x80);
		// "Large" is expected to give 22sp, converted to pixels with this screen's display metrics
		// and compared within 0.1.
		final float large = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, again.getResources().getDisplayMetrics());
		assertEquals(large, ((TextView) again.findViewById(R.id.welcomeText)).getTextSize(), 0.1f);
	}

	/** Taps a setting on the screen as a user does. */
	private static void tap(final PreferencesActivity settings, final String key) {
		final PreferenceScreen screen = settings.getPreferenceScreen();
		// onItemClick selects by adapter position, so the loop finds the position holding the
		// preference. A key not found in the root adapter is never tapped.
		for (int i = 0; i < screen.getRootAdapter().getCount(); i++) {
			if (screen.getRootAdapter().getItem(i) == settings.findPreference(key)) {
				screen.onItemClick(null, null, i, 0);
			}
		}
	}

	/** Sets a slider: tap it, slide, OK. */
	private static void slide(final PreferencesActivity settings, final String key, final int value) {
		tap(settings, key);
		final SeekBarPreference preference = (SeekBarPreference) settings.findPreference(key);
		// setCurrentValue stands in for dragging the slider. The positive button confirms the
		// value, and idling the main looper then runs what the click posted.
		preference.setCurrentValue(value);
		((AlertDialog) preference.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theDisplaySoundAndStatisticsSettingsTakeEffect() throws Exception {
		final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		final PreferencesActivity settings = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
		// Each tap flips the setting from its default. The checks below show the resulting
		// effects: full screen on, action bar hidden, no vibration and no analytics log.
		for (final String key : new String[] {"FullScreen", "pref_actionbar", "vibrateOnClick", "collectStatistics"}) {
			tap(settings, key);
		}
		// The values 40 and 30 read back as 0.4 brightness and 0.3 volume, so the sliders hold
		// percentages.
		slide(settings, "brightness", 40);
		slide(settings, "volume", 30);
		// Drops logs written while changing settings, so the analytics check sees only what the
		// two screens log.
		ShadowLog.clear();

		// The pair's folder and its travel guide file are put on storage so the travel guide
		// screen has its phrase file when it is built.
		new File(Storage.prepareBaseDir() + "de_en").mkdirs();
		new File(Storage.prepareBaseDir() + "de_en/travelguide.txt").createNewFile();
		final Intent pair = new Intent().putExtra("language_pair", "de_en").putExtra("textToSay", "Hello");
		final RecorderActivity recorder = Robolectric.buildActivity(RecorderActivity.class, pair).setup().get();
		final TravelGuideActivity guide = Robolectric.buildActivity(TravelGuideActivity.class, pair).setup().get();
		for (final android.app.Activity screen : new android.app.Activity[] {recorder, guide}) {
			final WindowManager.LayoutParams window = screen.getWindow().getAttributes();
			assertTrue((window.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
			assertEquals(0.4f, window.screenBrightness, 0.001f);
		}
		assertFalse(recorder.getSupportActionBar().isShowing());
		assertFalse(guide.getSupportActionBar().isShowing());
		// The first media player created since the listener was set must play at the 0.3 volume
		// chosen on the slider.
		assertEquals(0.3f, shadowOf(players.get(0)).getLeftVolume(), 0.001f);
		recorder.doStop(null);
		assertFalse(shadowOf((Vibrator) recorder.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
		assertTrue(ShadowLog.getLogsForTag("GoogleAnalytics").isEmpty());
	}
}

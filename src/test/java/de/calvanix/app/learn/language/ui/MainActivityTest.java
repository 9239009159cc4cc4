/*
 * Drives the main screen under Robolectric, with external storage reported as mounted before each
 * test. The first test starts from empty preferences: the welcome card shows, and once closed it
 * is gone both from the current screen and from a freshly built one, so the choice outlives the
 * activity. The second test first stores a chosen language pair in the default shared preferences.
 * It then reads the overview rows the screen builds and follows a row click into the extras of the
 * lesson screen's intent.
 */
package de.calvanix.app.learn.language.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void mountStorage() {
		// Each test builds its activities after this runs, so every screen it creates sees storage
		// as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@Test
	public void aNewUserSeesTheWelcomeCardUntilClosingIt() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ViewFlipper flipper = (ViewFlipper) activity.findViewById(R.id.viewFlipper);
		// With no language chosen, the flipper's current child is the welcome card and the
		// settings button is visible. The second test shows the same button is GONE once a pair is
		// chosen.
		assertEquals(R.id.WelcomeScreen, flipper.getCurrentView().getId());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.main_button_settings).getVisibility());

		activity.doCloseWelcome(null);
		assertNull(flipper.findViewById(R.id.WelcomeScreen));
		// A second, separately built instance checks that closing the card was stored, not just
		// removed from the first screen's views.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNull(activity.findViewById(R.id.WelcomeScreen));
	}

	@Test
	public void aChosenPairListsItsLessonWhichOpensTheLessonScreen() {
		// commit() writes synchronously, so the chosen pair is saved before the activity below is
		// built and reads it.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("language_de_en", true).commit();
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(View.GONE, activity.findViewById(R.id.main_button_settings).getVisibility());

		final LinearLayout overview = (LinearLayout) activity.findViewById(R.id.OverviewContainer);
		// Child 0 of the overview is the pair's header titled with the foreign language, and child
		// 1 is the row for lesson 1.
		assertEquals("English", ((TextView) overview.getChildAt(0).findViewById(R.id.upcoming_header_title)).getText().toString());
		final View item = overview.getChildAt(1);
		assertEquals("1", ((TextView) item.findViewById(R.id.upcoming_lesson_number)).getText().toString());
		assertEquals("Begrüßung", ((TextView) item.findViewById(R.id.upcoming_title_native)).getText().toString());
		assertEquals(View.VISIBLE, item.findViewById(R.id.do_lesson_hint).getVisibility());
		assertNotNull(item.findViewById(R.id.main_item_travelguide));

		item.performClick();
		final Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(LessonActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("de_en", started.getStringExtra("language_pair"));
		assertEquals(1, started.getIntExtra("lesson", 0));

		// A selector's result reaching a recreated screen, where no item was long clicked, opens nothing.
		final MainActivity recreated = Robolectric.buildActivity(MainActivity.class).setup().get();
		recreated.onActivityResult(1111, Activity.RESULT_OK, new Intent().putExtra("lesson", 1));
		assertNull(shadowOf(recreated).getNextStartedActivity());
	}
}

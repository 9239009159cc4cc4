/*
 * Opens the help and about entries from the main screen's menu and checks that each one starts the
 * expected screen, whose body text begins with known wording. openFromMenu builds a fresh
 * MainActivity on mounted storage for each entry, clicks the item through the activity's shadow
 * and returns the recorded intent. That intent is then used to build the target screen.
 */
package de.calvanix.app.learn.language.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

	/** Picks an entry of the main screen's menu and returns the intent it starts. */
	private static Intent openFromMenu(final int itemId) {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(main).clickMenuItem(itemId);
		// If the click started nothing, this returns null and the caller's getComponent() call
		// then throws.
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void helpAndAboutOpenTheirScreens() {
		final Intent help = openFromMenu(R.id.help);
		assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
		final TextView helpBody = (TextView) Robolectric.buildActivity(HelpActivity.class, help).setup().get().findViewById(R.id.help_body);
		assertTrue(helpBody.getText().toString().startsWith("Lessons: tap a lesson"));

		final Intent about = openFromMenu(R.id.about);
		// The about entry leads to ReleaseNotesActivity, whose text must begin with "Version 3.0".
		assertEquals(ReleaseNotesActivity.class.getName(), about.getComponent().getClassName());
		final TextView notes = (TextView) Robolectric.buildActivity(ReleaseNotesActivity.class, about).setup().get().findViewById(R.id.release_notes_body);
		assertTrue(notes.getText().toString().startsWith("Version 3.0"));
	}
}

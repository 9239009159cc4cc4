/*
 * Checks how stored lesson files are removed when the app is upgraded. Before each test, empty
 * files are created for "de_en" and "ru_en" under the app's folder on mounted storage. One test
 * stores version code 44 in the default preferences and starts the main screen, which must delete
 * the listed files, keep lesson1.txt and store 60 as the new version code. The other calls
 * LessonUpdater.updateForVersion directly with two older versions.
 */
package de.calvanix.app.learn.language.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.preference.PreferenceManager;

import de.calvanix.app.learn.language.ui.MainActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LessonUpdaterTest {

	private File deEn;
	private File ruEn;

	/**
	 * assertTrue on createNewFile fails the setup if any of the four files already exists.
	 */
	@Before
	public void storeOldFiles() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		final File base = new File(Environment.getExternalStorageDirectory(), "Android/data/de.calvanix.app.learn.language");
		deEn = new File(base, "de_en");
		ruEn = new File(base, "ru_en");
		for (final File file : new File[] { new File(deEn, "lesson34.txt"), new File(deEn, "lesson1.txt"),
				new File(ruEn, "lesson35.txt"), new File(ruEn, "exercise_1_3.mp3") }) {
			file.getParentFile().mkdirs();
			assertTrue(file.createNewFile());
		}
	}

	@Test
	public void anUpgradeFromVersion44RefreshesTheListedLessonsAndTheAudio() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("APP_VERSION_CODE", 44).commit();
		Robolectric.buildActivity(MainActivity.class).setup();

		assertFalse(new File(deEn, "lesson34.txt").exists());
		assertFalse(new File(ruEn, "lesson35.txt").exists());
		assertFalse(new File(ruEn, "exercise_1_3.mp3").exists());
		assertTrue(new File(deEn, "lesson1.txt").exists());
		assertEquals(60, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("APP_VERSION_CODE", 0));
	}

	@Test
	public void rulesFollowTheVersionUpgradedFrom() {
		// An upgrade from 58 to 60 removes none of these files. An upgrade from 42 removes all
		// four, including lesson1.txt, which the upgrade from 44 keeps.
		LessonUpdater.updateForVersion(60, 58);
		assertTrue(new File(ruEn, "exercise_1_3.mp3").exists());
		assertTrue(new File(deEn, "lesson34.txt").exists());

		LessonUpdater.updateForVersion(60, 42);
		// list() gives the names inside each folder, so zero means both folders still exist but
		// are empty.
		assertEquals(0, deEn.list().length);
		assertEquals(0, ruEn.list().length);
	}
}

/*
 * Drives lesson progress through LessonRepository.markDone and the reminder screen, then reads the
 * result from a newly started main screen. items() turns each item of the overview container into
 * text such as "lesson 2 do" or "reminder 1 done", so each assertion states the whole list.
 * Progress lives in one properties file per language pair in the storage base folder, each value a
 * time in milliseconds, and moveBack moves every value back to stand for days passing.
 * chooseGerman mounts storage and turns on the de_en pair before each test; the last two tests
 * check that storage and parse failures reach the user as the error dialog.
 */
package de.calvanix.app.learn.language.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import de.calvanix.app.learn.language.download.Storage;
import de.calvanix.app.learn.language.download.StorageException;
import de.calvanix.app.learn.language.ui.MainActivity;
import de.calvanix.app.learn.language.ui.R;
import de.calvanix.app.learn.language.ui.ReminderActivity;
import de.calvanix.app.util.AppConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Lesson progress as the main screen shows it, and its storage error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonRepositoryTest {

	@Before
	public void chooseGerman() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// commit() writes at once, so the screens built afterwards already see the pair as chosen.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("language_de_en", true).commit();
	}

	@Test
	public void progressOverTheDays() throws Exception {
		assertEquals("[lesson 1 do]", items());

		LessonRepository.markDone(1, "de_en");
		// A new main screen reads back what the call wrote.
		assertEquals("[lesson 1 done next]", items());

		moveBack("de_en", 2);
		// Two days later, lesson 2 is due and a reminder for lesson 1 appears, not yet done.
		assertEquals("[lesson 2 do, reminder 1]", items());

		final ReminderActivity reminder = openReminder();
		// The done button's handler takes a view; null is passed because the handler does not use
		// it here, and it closes the screen.
		reminder.doReminderDone(null);
		assertTrue(reminder.isFinishing());
		assertEquals("[lesson 2 do, reminder 1 done]", items());

		// Moving back one more day shifts the reminder's finish time as well, and the reminder
		// drops off the list.
		moveBack("de_en", 1);
		assertEquals("[lesson 2 do]", items());
	}

	@Test
	public void lastLessonOfAPairStaysDone() throws Exception {
		LessonRepository.markDone(1, "de_en");
		LessonRepository.markDone(3, "de_en");
		moveBack("de_en", 2);
		// With lessons 1 and 3 finished two days ago, lesson 3 stays shown as done with the
		// no-lesson hint, and both finished lessons get reminders.
		assertEquals("[lesson 3 done none, reminder 1, reminder 3]", items());
	}

	@Test
	public void storageNotMounted() throws Exception {
		// With storage unmounted, markDone throws StorageException, and the reminder screen's done
		// button shows the no-storage message instead.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		try {
			LessonRepository.markDone(1, "de_en");
			fail();
		} catch (final StorageException expected) {
			// The reminder screen reports it.
		}
		openReminder().doReminderDone(null);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_no_sd_path),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void unreadableProgress() throws Exception {
		final FileWriter writer = new FileWriter(progressFile("de_en"));
		writer.write("done.1=\\u00zz\n");
		writer.close();
		try {
			LessonRepository.loadLessons(RuntimeEnvironment.getApplication());
			fail();
		} catch (final LessonLoadException expected) {
			// The main screen shows its error dialog.
		}
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.error_no_sd_path), shadowOf(dialog).getMessage().toString());
		// Pressing the positive button and then running the main looper's pending work must close
		// the main screen.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}

	/** Opens the reminder screen of lesson 1 as the main screen does. */
	private static ReminderActivity openReminder() {
		// The same extras the main screen sets: the language pair and the lesson number.
		final Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReminderActivity.class)
				.putExtra("language_pair", "de_en").putExtra("lesson", 1);
		return Robolectric.buildActivity(ReminderActivity.class, intent).setup().get();
	}

	/** Describes the lesson and reminder items of a newly started main screen. */
	private static String items() {
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ViewGroup container = (ViewGroup) main.findViewById(R.id.OverviewContainer);
		final List<String> items = new ArrayList<String>();
		for (int i = 0; i < container.getChildCount(); i++) {
			final View item = container.getChildAt(i);
			final TextView number = (TextView) item.findViewById(R.id.upcoming_lesson_number);
			// Children without a lesson number view are not lesson or reminder items and are
			// skipped.
			if (number != null) {
				// Only lesson items hold the do-lesson hint; their hints are appended in the order
				// do, next, none, for example "lesson 1 done next".
				final boolean lesson = item.findViewById(R.id.do_lesson_hint) != null;
				items.add((lesson ? "lesson " : "reminder ") + number.getText() + shown(item, R.id.upcoming_done, " done")
						+ (lesson ? shown(item, R.id.do_lesson_hint, " do") + shown(item, R.id.next_lesson_hint, " next")
								+ shown(item, R.id.no_lesson_hint, " none") : ""));
			}
		}
		return items.toString();
	}

	private static String shown(final View item, final int id, final String word) {
		// Gives the word only for VISIBLE; INVISIBLE and GONE both give the empty string.
		return item.findViewById(id).getVisibility() == View.VISIBLE ? word : "";
	}

	/** Dates every finish of the pair the given number of days earlier. */
	private static void moveBack(final String pair, final int days) throws Exception {
		final Properties progress = new Properties();
		final FileInputStream in = new FileInputStream(progressFile(pair));
		progress.load(in);
		in.close();
		for (final String key : progress.stringPropertyNames()) {
			// Every value must parse as a long; two days take 2 * MILLIS_PER_DAY off each finish
			// time, reminder finishes included.
			progress.setProperty(key, String.valueOf(Long.parseLong(progress.getProperty(key)) - days * AppConstants.MILLIS_PER_DAY));
		}
		final FileOutputStream out = new FileOutputStream(progressFile(pair));
		progress.store(out, null);
		out.close();
	}

	private static File progressFile(final String pair) throws StorageException {
		// The file name is appended directly to the base folder string.
		return new File(Storage.prepareBaseDir() + "progress_" + pair + ".txt");
	}
}

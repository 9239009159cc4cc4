/*
 * Tests the reminder screen for de_en lesson 1. setUp writes a progress file marking lesson 1 done
 * two days earlier, chooses the pair in preferences and registers a speech recognizer. open() then
 * adds the lesson's audio file before building the screen. The main test answers the three mini
 * cards by voice, one of them wrongly, and checks that the done button appears only after all
 * three are answered. Finishing then leaves a done reminder in the stored lessons. The other test
 * builds the screen without the audio file and catches the single download task it submits.
 */
package de.calvanix.app.learn.language.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import de.calvanix.app.learn.language.data.LessonRepository;
import de.calvanix.app.learn.language.download.Storage;
import de.calvanix.app.learn.language.model.ItemType;
import de.calvanix.app.learn.language.model.Lesson;

/** The reminder recalls a done lesson's cards by voice and marks the reminder done. */
@RunWith(RobolectricTestRunner.class)
public class ReminderActivityTest {

	/**
	 * Static and shared by both tests, since it is only read when building the screen.
	 */
	private static final Intent REMINDER = new Intent().putExtra("language_pair", "de_en").putExtra("lesson", 1);

	private ReminderActivity activity;

	private String base;

	@Before
	public void setUp() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The progress file and the lesson's audio are both created under this directory.
		base = Storage.prepareBaseDir();
		// Lesson 1 of de_en was done two days ago; a recognizer is installed.
		final Properties progress = new Properties();
		// 2 * 24 * 3600 * 1000L is 172,800,000 ms. The L suffix makes the last multiplication long
		// before it is subtracted from the current time.
		progress.setProperty("done.1", String.valueOf(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L));
		final FileOutputStream out = new FileOutputStream(base + "progress_de_en.txt");
		// Properties.store writes the single entry "done.1=<millis>" into progress_de_en.txt.
		progress.store(out, null);
		out.close();
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("language_de_en", true).commit();
		final ComponentName recognizer = new ComponentName("voice", "voice.Recognizer");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(recognizer);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(recognizer,
				new IntentFilter(RecognizerIntent.ACTION_RECOGNIZE_SPEECH));
	}

	@After
	public void tearDown() {
		ShadowPausedAsyncTask.overrideExecutor(null);
	}

	/** Opens the reminder with the lesson's audio on storage. */
	private void open() throws Exception {
		new File(base + "de_en").mkdirs();
		// An empty lesson1.txt is enough for the audio to count as present; the second test shows
		// a download starting when it is absent.
		new File(base + "de_en/lesson1.txt").createNewFile();
		activity = Robolectric.buildActivity(ReminderActivity.class, REMINDER).setup().get();
	}

	private View card(final int index) {
		// Cards are addressed by their child index in minicard_container.
		return ((ViewGroup) activity.findViewById(R.id.minicard_container)).getChildAt(index);
	}

	private int visibility(final int card, final int view) {
		return card(card).findViewById(view).getVisibility();
	}

	/** Taps the card's native box and answers the recognizer with the given words. */
	private Intent answer(final int index, final String spoken) {
		// Tapping the native box starts recognition. receiveResult then delivers the answer as if
		// the recognizer had returned "spoken" as its only result.
		card(index).findViewById(R.id.card_box_native).performClick();
		final Intent recognition = shadowOf(activity).getNextStartedActivity();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognition.getAction());
		final ArrayList<String> results = new ArrayList<String>(Arrays.asList(spoken));
		shadowOf(activity).receiveResult(recognition, Activity.RESULT_OK,
				new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, results));
		return recognition;
	}

	@Test
	public void recallsTheCardsAndMarksTheReminderDone() throws Exception {
		open();
		final Intent recognition = answer(0, "hello Tom");
		// The prompt is the vr_prompt_1st_de resource formatted with card 0's native text.
		assertEquals(String.format(activity.getString(R.string.vr_prompt_1st_de), "Sag hallo zu Tom."),
				recognition.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
		// "hello Tom" counts as right for card 0, so both the checkmark and the foreign text
		// become visible.
		assertEquals(View.VISIBLE, visibility(0, R.id.card_exercise_checkmark));
		assertEquals(View.VISIBLE, visibility(0, R.id.card_text_to_enter_foreign));

		answer(1, "good night");
		final AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("good night", shadowOf(result).getMessage());
		// For the wrong answer "good night", the negative button closes the result dialog. The
		// foreign text is then revealed but the checkmark stays INVISIBLE. Card 2 is still
		// unanswered, so the done button remains GONE.
		result.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, visibility(1, R.id.card_text_to_enter_foreign));
		assertEquals(View.INVISIBLE, visibility(1, R.id.card_exercise_checkmark));
		assertEquals(View.GONE, activity.findViewById(R.id.reminder_done_button).getVisibility());

		answer(2, "Goodbye!");
		final View done = activity.findViewById(R.id.reminder_done_button);
		// The done button appears after the third answer even though card 1 was answered wrongly.
		assertEquals(View.VISIBLE, done.getVisibility());
		done.performClick();
		assertTrue(activity.isFinishing());
		final List<Lesson> items = LessonRepository.loadLessons(activity);
		// Index 1 of the loaded lessons is the reminder for lesson 1, now of type REMINDER and
		// marked done.
		assertEquals(ItemType.REMINDER, items.get(1).getType());
		assertTrue(items.get(1).isDone());
	}

	@Test
	public void startsTheAudioDownloadWhenTheLessonsAudioIsMissing() {
		final List<Runnable> downloads = new ArrayList<Runnable>();
		// AsyncTasks are collected instead of run, so the download can be counted without
		// executing.
		ShadowPausedAsyncTask.overrideExecutor(downloads::add);
		activity = Robolectric.buildActivity(ReminderActivity.class, REMINDER).setup().get();
		// Without lesson1.txt on storage, building the screen submits exactly one download and
		// shows the download dialog.
		assertEquals(1, downloads.size());
		assertEquals(activity.getString(R.string.download_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}
}

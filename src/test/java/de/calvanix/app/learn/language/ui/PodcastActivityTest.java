/*
 * Tests the podcast screen opened for lesson 2 of ru_en and compares what it reads against the
 * expected LESSON script in two ways. When engines are available, the RecordingTextToSpeech shadow
 * logs every queued text and pause, and the tail of that log must match. Without engines, reading
 * aloud fills the screen's speaker object, whose queue is read by reflection. It also submits one
 * download task to an overridden AsyncTask executor, which holds it instead of running it. Offline
 * without engines, only an error dialog appears. The select and clear buttons change which lesson
 * numbers are queued.
 */
package de.calvanix.app.learn.language.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

/** The podcast reads the queued lessons with the phone's engines or, online, downloads their speech. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingTextToSpeech.class)
public class PodcastActivityTest {

	/** Lesson 2 of ru_en as the podcast reads it: each text with its language, and the pauses. */
	private static final List<String> LESSON = Arrays.asList("ru:Урок 2: Числа", "en:Lesson 2: Numbers", "2000",
			"ru:один", "en:one", "ru:wan", "ru:одно яблоко", "en:one apple",
			"ru:Упражнение", "ru:Скажите: один билет.", "5000", "en:One ticket.", "2000",
			"ru:два", "en:two", "ru:too", "ru:два кофе", "en:two coffees",
			"ru:Упражнение", "ru:Скажите: два кофе.", "5000", "en:Two coffees.", "2000");

	/**
	 * Rebuilt by setUp for every test, so each test starts with lesson 2 already queued, as the "
	 * 2, 1" check below confirms.
	 */
	private PodcastActivity activity;

	@Before
	public void setUp() {
		// LOG is static and shared by every test using the shadow, so it must be emptied before
		// each one.
		RecordingTextToSpeech.LOG.clear();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// As the main screen's menu opens it for lesson 2.
		final Intent intent = new Intent().putExtra("language_pair", "ru_en").putExtra("lesson", 2);
		activity = Robolectric.buildActivity(PodcastActivity.class, intent).setup().get();
	}

	@After
	public void tearDown() {
		// Restores the default executor so that a collecting executor set by one test does not
		// swallow tasks in later tests.
		ShadowPausedAsyncTask.overrideExecutor(null);
	}

	private AnimationDrawable animation() {
		return (AnimationDrawable) ((ImageView) activity.findViewById(R.id.recorder_animation)).getDrawable();
	}

	@Test
	public void readsTheQueuedLessonWithThePhonesEngines() {
		// Marks Russian and US English as available before onInit reports the engine ready, so the
		// screen can take the phone-engine path.
		ShadowTextToSpeech.addLanguageAvailability(new Locale("ru", "RU"));
		ShadowTextToSpeech.addLanguageAvailability(Locale.US);
		activity.onInit(TextToSpeech.SUCCESS);
		activity.doReadAloud(null);

		// The phone's controller pauses after each native text; an empty entry marks the end.
		final List<String> expected = new ArrayList<String>();
		// Derives the expected log from LESSON: every "ru:" entry is followed by an "800" pause,
		// so "ru:один" becomes "ru:один", "800". Pause entries such as "2000" and "en:" texts pass
		// through unchanged.
		for (final String entry : LESSON) {
			expected.add(entry);
			if (entry.startsWith("ru:")) {
				expected.add("800");
			}
		}
		expected.add("en:");
		final List<String> log = RecordingTextToSpeech.LOG;
		// Only the tail of the log is compared, so anything the engines logged before the lesson
		// is ignored.
		assertEquals(expected, log.subList(log.size() - expected.size(), log.size()));

		// When the engines have spoken it all, the animation stops.
		assertTrue(animation().isRunning());
		// Idling the main looper runs the work posted to it, after which the animation must have
		// stopped.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(animation().isRunning());
	}

	@Test
	public void withoutEnginesDownloadsTheSameTextsOnline() {
		final List<Runnable> downloads = new ArrayList<Runnable>();
		// Every AsyncTask is added to the list instead of executing, so the download never runs
		// and can be counted.
		ShadowPausedAsyncTask.overrideExecutor(downloads::add);
		activity.doReadAloud(null);

		final Object speaker = ReflectionHelpers.getField(activity, "speaker");
		final List<?> phrases = ReflectionHelpers.getField(speaker, "queue");
		final SparseArray<?> languages = ReflectionHelpers.getField(speaker, "queueLanguages");
		assertEquals(LESSON.size(), phrases.size());
		for (int i = 0; i < LESSON.size(); i++) {
			final String[] entry = LESSON.get(i).split(":", 2);
			// Each script entry maps onto the queue. "ru:один" must be queued as phrase "один"
			// with language "ru", while the pause "2000" has no language and is queued as
			// "#silence# 2000".
			assertEquals(entry.length == 2 ? entry[1] : "#silence# " + entry[0], phrases.get(i));
			assertEquals(entry.length == 2 ? entry[0] : null, languages.get(i));
		}
		// A single download task covers the whole queue, and the download dialog is shown while it
		// is pending.
		assertEquals(1, downloads.size());
		assertEquals(activity.getString(R.string.download_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

		// Reading aloud again stops and releases the first player.
		final MediaPlayer player = ReflectionHelpers.getField(speaker, "mediaPlayer");
		activity.doReadAloud(null);
		assertNotSame(speaker, ReflectionHelpers.getField(activity, "speaker"));
		// END is the media player's state after release, so the first player is released once a
		// new speaker replaces the old one.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void withoutEnginesAndOfflineShowsTheDialog() {
		// Clearing the active network makes the device offline. With no engine languages added
		// either, reading aloud must neither download nor speak.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		activity.doReadAloud(null);
		assertEquals(activity.getString(R.string.podcast_err_engines_body), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertTrue(RecordingTextToSpeech.LOG.isEmpty());
	}

	@Test
	public void selectQueuesTheChosenLessonAndClearEmptiesTheQueue() {
		activity.doSelect(null);
		final Intent selector = shadowOf(activity).getNextStartedActivity();
		assertEquals(LessonsActivity.class.getName(), selector.getComponent().getClassName());
		// The selector returns lesson 1, which is appended after the initially queued 2, giving
		// the text "… 2, 1".
		shadowOf(activity).receiveResult(selector, Activity.RESULT_OK, new Intent().putExtra("lesson", 1));
		final TextView queue = (TextView) activity.findViewById(R.id.podcast_text);
		assertEquals(activity.getString(R.string.podcast_selected_lessons) + " 2, 1", queue.getText().toString());

		activity.doClear(null);
		assertEquals(activity.getString(R.string.podcast_no_lessons), queue.getText().toString());
		activity.doReadAloud(null);
		// With the queue emptied, reading aloud creates no speaker at all.
		assertEquals(null, ReflectionHelpers.getField(activity, "speaker"));
	}
}

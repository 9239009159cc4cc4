/*
 * Runs the lesson screen for lesson 1 of "de_en" through its cards, answers and dialogs without a
 * real speech engine or recognizer. startLesson calls onInit by hand and registers a recognizer
 * activity, so tapping an exercise sends a RecognizerIntent for a result. answer sends back a
 * one-item result list through receiveResult, and press clicks a dialog button and then idles the
 * main looper. The tests cover card texts, praise toasts, the wrong-answer dialog's retry,
 * recorder and give-up buttons, the menu's reminder entry and the confirmation asked before
 * leaving with back.
 */
package de.calvanix.app.learn.language.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The lesson screen: a German speaker works through lesson 1 of "de_en" (three cards).
 */
@RunWith(RobolectricTestRunner.class)
public class LessonActivityTest {

	@Before
	public void setUp() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The lesson's downloaded files count as present, so no download starts.
		final File marker = new File(Environment.getExternalStorageDirectory(), "Android/data/de.calvanix.app.learn.language/de_en/lesson1.txt");
		marker.getParentFile().mkdirs();
		marker.createNewFile();
		// Locale.US is marked as available to the shadow speech engine, the language the foreign
		// voice is set up with.
		ShadowTextToSpeech.addLanguageAvailability(Locale.US);
	}

	@Test
	public void lessonFromStartToEnd() {
		final LessonActivity activity = startLesson();
		assertEquals("Lektion 1: Begrüßung", text(activity, R.id.card_title_native));
		assertEquals("Lesson 1: Greetings", text(activity, R.id.card_title_foreign));
		assertCard(activity, "Hallo", "hello", "Sag hallo zu Tom.", "Weiter");
		assertEquals("he-LOH", text(activity, R.id.card_pronunciation));
		assertEquals("Hallo, Anna!", text(activity, R.id.card_sample_native));
		assertEquals("Hello, Anna!", text(activity, R.id.card_sample_foreign));

		// A tap on the foreign name speaks it (no audio file is stored).
		activity.findViewById(R.id.card_name_foreign).performClick();
		// foreignTts is a private field read by reflection, so renaming it breaks this line.
		assertEquals("hello", shadowOf((TextToSpeech) ReflectionHelpers.getField(activity, "foreignTts")).getLastSpokenText());

		// The right answer, spoken for the native prompt, is praised and revealed.
		final Intent request = askForAnswer(activity);
		// The prompt puts the card's native task inside German quotation marks.
		assertEquals("Wie sagt man „Sag hallo zu Tom.“?", request.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
		// "hello Tom" is accepted for the answer "Hello, Tom.", so the check does not compare the
		// exact text, case and punctuation included.
		answer(activity, request, "hello Tom");
		assertTrue(isPraise(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.card_exercise_checkmark).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.card_text_to_enter_foreign).getVisibility());

		next(activity);
		assertCard(activity, "Guten Morgen", "good morning", "Sag guten Morgen.", "Weiter");
		// Moving to the next card hides the revealed answer again.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.card_text_to_enter_foreign).getVisibility());
		next(activity);
		assertCard(activity, "Auf Wiedersehen", "goodbye", "Verabschiede dich.", "Abschließen");
		// Toasts are reset here, so the praise checked after the last card must come from
		// finishing the lesson and not from the earlier answer.
		ShadowToast.reset();
		next(activity);
		assertTrue(isPraise(ShadowToast.getTextOfLatestToast()));
		assertTrue(activity.isFinishing());

		// The main screen now shows lesson 1 done.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("language_de_en", true).commit();
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("1", text(main, R.id.upcoming_lesson_number));
		assertEquals(View.VISIBLE, main.findViewById(R.id.upcoming_done).getVisibility());
	}

	@Test
	public void wrongAnswerOffersRetryGiveUpAndRecorder() {
		final LessonActivity activity = startLesson();
		answer(activity, askForAnswer(activity), "hello Anna");
		// The dialog shows the recognised text in lower case, "hello anna" for "hello Anna".
		assertEquals("hello anna", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.card_exercise_checkmark).getVisibility());

		// Retry asks again, now showing the answer to say.
		press(DialogInterface.BUTTON_POSITIVE);
		// After Retry, the recognizer is asked again, and the prompt now holds the answer to say,
		// "Hello, Tom.".
		final Intent retry = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("Noch einmal: Hello, Tom.", retry.getStringExtra(RecognizerIntent.EXTRA_PROMPT));

		// The recorder gets the answer of this card.
		answer(activity, retry, "hello");
		// After the second wrong answer, the neutral button opens the recorder with card index 0
		// (the first card, counted from zero) and lesson 1.
		press(DialogInterface.BUTTON_NEUTRAL);
		final Intent recorder = shadowOf(activity).getNextStartedActivity();
		assertEquals(RecorderActivity.class.getName(), recorder.getComponent().getClassName());
		assertEquals("Hello, Tom.", recorder.getStringExtra("textToSay"));
		assertEquals(0, recorder.getIntExtra("card", -1));
		assertEquals(1, recorder.getIntExtra("lesson", -1));

		// Giving up reveals the answer without the checkmark.
		answer(activity, askForAnswer(activity), "hi");
		// The negative button gives up: it reveals the answer without the checkmark and leaves the
		// screen open.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.card_text_to_enter_foreign).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.card_exercise_checkmark).getVisibility());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void menuControlOpensTheReminderAndBackAsksBeforeLeaving() {
		final LessonActivity activity = startLesson();
		final RoboMenu menu = new RoboMenu(activity);
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.menu_control));
		final Intent reminder = shadowOf(activity).getNextStartedActivity();
		assertEquals(ReminderActivity.class.getName(), reminder.getComponent().getClassName());
		assertEquals("de_en", reminder.getStringExtra("language_pair"));
		assertEquals(1, reminder.getIntExtra("lesson", -1));

		// Both the down and the up event are sent, as a back press needs the pair. The screen
		// stays open until the confirmation dialog's positive button is pressed.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(activity.isFinishing());
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	/** Starts lesson 1 of "de_en" with a speech engine and a voice recognizer present. */
	private static LessonActivity startLesson() {
		final Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonActivity.class);
		intent.putExtra("language_pair", "de_en").putExtra("lesson", 1);
		final LessonActivity activity = Robolectric.buildActivity(LessonActivity.class, intent).setup().get();
		// onInit is called directly with SUCCESS, so the screen's speech setup runs inside the
		// test.
		activity.onInit(TextToSpeech.SUCCESS);

		final ResolveInfo recognizer = new ResolveInfo();
		recognizer.activityInfo = new ActivityInfo();
		recognizer.activityInfo.packageName = "recognizer";
		recognizer.activityInfo.name = "Recognizer";
		// Registering a ResolveInfo for ACTION_RECOGNIZE_SPEECH makes the package manager report a
		// recognizer, so an exercise tap starts recognition for a result.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
		return activity;
	}

	/** Taps the card's exercise and returns the recognizer request. */
	private static Intent askForAnswer(final LessonActivity activity) {
		((View) activity.findViewById(R.id.card_text_to_enter_native).getParent()).performClick();
		// Checking the action makes sure the activity started for a result is the speech
		// recognizer and not some other screen.
		final Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
		return request;
	}

	private static void answer(final LessonActivity activity, final Intent request, final String spoken) {
		// The result holds a single candidate, the spoken text.
		final Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<String>(Arrays.asList(spoken)));
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
	}

	/** Presses a button of the latest dialog. */
	private static void press(final int button) {
		// Idling runs the work the button posted, such as starting the next activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void next(final LessonActivity activity) {
		activity.findViewById(R.id.lesson_next_button).performClick();
	}

	private static void assertCard(final LessonActivity activity, final String nativeName, final String foreignName, final String task, final String button) {
		assertEquals(nativeName, text(activity, R.id.card_name_native));
		assertEquals(foreignName, text(activity, R.id.card_name_foreign));
		assertEquals(task, text(activity, R.id.card_text_to_enter_native));
		assertEquals(button, text(activity, R.id.lesson_next_button));
	}

	private static String text(final Activity activity, final int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static boolean isPraise(final String toast) {
		// The praise strings are the resources praise01 to praise08, looked up by name through
		// Navigator.getStringByName. A toast that matches none of them does not count as praise.
		for (int i = 1; i <= 8; i++) {
			if (Navigator.getStringByName(RuntimeEnvironment.getApplication(), "praise0" + i).equals(toast)) {
				return true;
			}
		}
		return false;
	}

}

/*
 * Tests the recorder screen, opened for card 0 of de_en lesson 1 with the text "Hello, Tom.".
 * Media players are captured by a create listener, and every media source reports 1000 ms of
 * audio. One test records, stops, plays the recording back and completes a speech-recognition
 * round trip. Another has the text spoken by the engines when no lesson audio exists. The third
 * opens the screen on unmounted storage and expects the storage error.
 */
package de.calvanix.app.learn.language.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import de.calvanix.app.learn.language.download.Storage;

/** The recorder records the learner, plays it back, plays the lesson's audio and checks the speech. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingTextToSpeech.class)
public class RecorderActivityTest {

	/** The media players the screen creates. */
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	@Before
	public void setUp() {
		// LOG is static and shared between test classes, so it is emptied before each test.
		RecordingTextToSpeech.LOG.clear();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		// Gives every data source 1000 ms of media with no preparation delay, so any player the
		// screen creates can prepare and start.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** Opens the recorder as a wrong spoken answer to card 1 of de_en lesson 1 does. */
	private RecorderActivity open() {
		final Intent intent = new Intent().putExtra("language_pair", "de_en").putExtra("lesson", 1)
				.putExtra("textToSay", "Hello, Tom.").putExtra("card", 0);
		return Robolectric.buildActivity(RecorderActivity.class, intent).setup().get();
	}

	@Test
	public void recordsPlaysTheRecordingBackAndChecksTheSpeech() throws Exception {
		final RecorderActivity activity = open();
		activity.doRecord(null);
		// The recorder is read from the private field "recorder", so renaming that field breaks
		// this test.
		final ShadowMediaRecorder recorder = shadowOf((MediaRecorder) ReflectionHelpers.getField(activity, "recorder"));
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
		// The recording goes to "recorded.data" directly in the base directory.
		assertEquals(Storage.prepareBaseDir() + "recorded.data", recorder.getOutputPath());
		activity.doStop(null);
		assertEquals(ShadowMediaRecorder.STATE_INITIAL, recorder.getState());

		// The recording is the only audio file on storage: playing it starts the player, unspoken.
		new FileOutputStream(recorder.getOutputPath()).close();
		activity.doPlay(null);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
		// An empty log shows that playback used the file and the engines spoke nothing.
		assertTrue(RecordingTextToSpeech.LOG.isEmpty());

		final ComponentName recognizer = new ComponentName("voice", "voice.Recognizer");
		// Registers a recognizer activity for ACTION_RECOGNIZE_SPEECH, so the package manager can
		// resolve the recognition intent the screen starts.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(recognizer);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(recognizer,
				new IntentFilter(RecognizerIntent.ACTION_RECOGNIZE_SPEECH));
		activity.doRecognizeVoice(null);
		final Intent recognition = shadowOf(activity).getNextStartedActivity();
		// The prompt is "Sprich nach: " followed by the text to say.
		assertEquals("Sprich nach: Hello, Tom.", recognition.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
		shadowOf(activity).receiveResult(recognition, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
				RecognizerIntent.EXTRA_RESULTS, new ArrayList<String>(Arrays.asList("hello tom"))));
		// The best recognition result is shown as the dialog's message.
		assertEquals("hello tom", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void listenSpeaksTheTextWhenTheAudioFileIsMissing() {
		// Both US English and German are available, yet the log holds only "en:Hello, Tom.". The
		// text to say is therefore spoken once, in English.
		ShadowTextToSpeech.addLanguageAvailability(Locale.US);
		ShadowTextToSpeech.addLanguageAvailability(Locale.GERMANY);
		final RecorderActivity activity = open();
		activity.onInit(TextToSpeech.SUCCESS);
		activity.doSpeak(null);
		assertEquals(Arrays.asList("en:Hello, Tom."), RecordingTextToSpeech.LOG);
	}

	@Test
	public void withoutStorageShowsTheStorageError() {
		// Set before open(), so the screen finds storage unmounted while it is being created.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		final RecorderActivity activity = open();
		assertEquals(activity.getString(R.string.error_no_sd_path), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}

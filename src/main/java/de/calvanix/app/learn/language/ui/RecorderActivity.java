/*
 * Drives a practice screen for one exercise card. The user can record their voice to a file, play
 * that recording back, hear the lesson audio for the card, and run voice recognition whose result
 * appears in a dialog. One MediaRecorder is created in onCreate, reset on pause and before each
 * action, and released in onDestroy. Every button handler first vibrates if enabled and then calls
 * stopAll, so recording, playback and animation never run at the same time. The card's lesson,
 * index and text arrive as intent extras and are used for audio playback and recognition.
 */
package de.calvanix.app.learn.language.ui;

import android.app.AlertDialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;

import java.io.IOException;

import de.calvanix.app.util.AppLinks;
import de.calvanix.app.learn.language.download.Storage;
import de.calvanix.app.learn.language.download.StorageException;
import de.calvanix.app.learn.language.util.AppHelper;

public final class RecorderActivity extends LanguageLessonActivity {

	/**
	 * One recorder per activity: it is reset before each use, released in onDestroy, and not
	 * usable afterwards.
	 */
	private transient MediaRecorder recorder;

	/**
	 * Stays null if the storage directory cannot be prepared; every recording overwrites the same
	 * file.
	 */
	private transient String recordingPath;

	private transient int cardIndex;

	private transient String textToSay;

	private static final String recordingFailedEvent = "RecordingFailed";
	
	/** {@inheritDoc} */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recorder);

		recorder = new MediaRecorder();

		try {
			// The file name is appended directly to the returned directory string.
			recordingPath = Storage.prepareBaseDir() + "recorded.data";
		} catch (StorageException e) {
			Navigator.showSdError(this);
		}

		Bundle extras = getIntent().getExtras();

		// Without extras, the card index stays 0 and the text to say stays null.
		if (extras != null) {
			setLessonNumber(extras.getInt("lesson"));
			cardIndex = extras.getInt("card");
			textToSay = extras.getString("textToSay");

			TextView tvTextToEnterForeign = (TextView) findViewById(R.id.recorder_exercise_text_foreign);
			tvTextToEnterForeign.setText(textToSay);
		}
	}

	/** {@inheritDoc} */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.recorder_menu, menu);
		return true;
	}

	/** {@inheritDoc} */
	@Override	
	protected void onPause() {
		// Resetting stops any recording in progress when the screen leaves the foreground.
		recorder.reset();
		stopAnimation();
		super.onPause();
	}

	/** {@inheritDoc} */
	@Override
	protected void onDestroy() {
		recorder.release();
		super.onDestroy();
	}

	/**
	 * Click on the record button of the screen.
	 * 
	 * @param v the view.
	 */
	public void doRecord(View v) {
		vibrateIfEnabled();

		stopAll();

		recorder.reset();

		// MediaRecorder needs this order: source, output format, encoder, output file, then
		// prepare and start. The reset above returns it to the idle state, where configuration is
		// allowed.
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
		recorder.setOutputFile(recordingPath);

		try {
			recorder.prepare();
			recorder.start();
			startRecordAnimation();
		} catch (IllegalStateException e) {
			AppHelper.sendEvent(this, recordingFailedEvent);
			AppLinks.showShortToast(this, getString(R.string.rec_err_recording));
		} catch (IOException e) {
			AppHelper.sendEvent(this, recordingFailedEvent);
			AppLinks.showShortToast(this, getString(R.string.rec_err_recording));
		}
	}

	/**
	 * Click on the stop button of the screen.
	 * 
	 * @param v the view.
	 */
	public void doStop(View v) {
		vibrateIfEnabled();
		stopAll();
	}

	/**
	 * Called by every button handler, so a new action always begins from a stopped recorder, no
	 * playback and a still image.
	 */
	private void stopAll() {
		recorder.reset();
		stopPlayback();
		stopAnimation();
	}

	/**
	 * Swaps in the frame-animation drawable and starts it; the resource must be an animation list
	 * for the cast to hold.
	 */
	private void startRecordAnimation() {
		ImageView imageView = ((ImageView) findViewById(R.id.recorder_animation));
		imageView.setImageResource(R.drawable.recorder_animation_rec);
		AnimationDrawable frameAnimation = (AnimationDrawable) imageView.getDrawable();
		frameAnimation.start();
	}

	/**
	 * Click on the play button of the screen, plays the recorded audio.
	 * 
	 * @param v the view.
	 */
	public void doPlay(View v) {
		vibrateIfEnabled();
		stopAll();

		// The completion listener is set before playback starts, so it is in place when the file
		// ends.
		setPlaybackCompletionListener(new ClearPlaybackListener(this));
		startPlayAnimation();
		playFile(recordingPath, "");
	}

	/**
	 * Click on the listen button of the screen.
	 * 
	 * @param v the view.
	 */
	public void doSpeak(View v) {
		vibrateIfEnabled();
		stopAll();

		setPlaybackCompletionListener(new PlaybackStopListener(this));
		setUtteranceListener(new UtteranceDoneListener(this));
		startPlayAnimation();
		playLessonAudio("exercise", cardIndex, textToSay);
	}

	private void startPlayAnimation() {
		ImageView imageView = ((ImageView) findViewById(R.id.recorder_animation));
		imageView.setImageResource(R.drawable.recorder_animation_play);
		AnimationDrawable frameAnimation = (AnimationDrawable) imageView.getDrawable();
		frameAnimation.start();
	}

	/**
	 * Navigates backwards.
	 * 
	 * @param v the view.
	 */
	public void onCloseClicked(View v) {
		vibrateIfEnabled();
		finish();
	}

	/** {@inheritDoc} */
	@Override
	public void closeScreen() {
		finish();
	}

	/** {@inheritDoc} */
	@Override
	public void refreshContent() {
		// not applicable here
	}

	/** {@inheritDoc} */
	@Override
	public void onLessonReady() {
		// not applicable here
	}

	/** Stops the recorder animation if it is running. */
	public void stopAnimation() {
		// The instanceof check makes this harmless when the image still holds a static drawable,
		// as on the first stopAll.
		ImageView imageView = ((ImageView) findViewById(R.id.recorder_animation));
		Drawable drawable = imageView.getDrawable();
		if (drawable instanceof AnimationDrawable) {
			((AnimationDrawable) drawable).stop();
		}
	}

	/** {@inheritDoc} */
	@Override
	protected void unlockFullVersion() {
		// not applicable here
	}

	/**
	 * Starts the voice recognition for the text to say.
	 * 
	 * @param view the view.
	 */
	public void doRecognizeVoice(View view) {
		vibrateIfEnabled();
		
		// The prompt is looked up by a resource name that ends with the native language code.
		String resourceName = "recorder_vr_prompt_" + getNativeLanguage();
		String message = Navigator.getStringByName(this, resourceName);

		startVoiceRecognition(textToSay, message);
	}

	/** {@inheritDoc} */
	@Override
	protected void onSpeechResult(String speechResult) {
		// The dialog shows the normalized recognition result under a title in the native language.
		// It cannot be dismissed with back, and the OK button, which has no listener, simply
		// closes it.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(AppHelper.normalize(speechResult));
		builder.setTitle(Navigator.getStringByName(this, "recorder_vr_result_title_" + getNativeLanguage()));
		builder.setPositiveButton(R.string.recorder_result_button_ok, null);
		builder.setCancelable(false);
		AlertDialog alert = builder.create();
		alert.show();
	}

	/** {@inheritDoc} */
	@Override
	protected void onRecognitionAbandoned() {
		// not applicable here
	}

}

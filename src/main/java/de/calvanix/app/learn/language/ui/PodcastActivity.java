package de.calvanix.app.learn.language.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import de.calvanix.app.ads.AdBanner;
import de.calvanix.app.util.AppConstants;
import de.calvanix.app.util.AppLinks;
import de.calvanix.app.learn.language.download.HttpDownloader;
import de.calvanix.app.learn.language.model.Lesson;
import de.calvanix.app.learn.language.model.LessonText;
import de.calvanix.app.learn.language.results.ResultStore;
import de.calvanix.app.learn.language.speech.DelayedSpeechController;
import de.calvanix.app.learn.language.speech.SpeechControl;
import de.calvanix.app.learn.language.speech.SpeechException;
import de.calvanix.app.learn.language.speech.QueuedSpeechController;
import de.calvanix.app.learn.language.util.AppHelper;
import de.calvanix.app.learn.language.xml.LessonParseException;
import de.calvanix.app.learn.language.xml.LessonParser;

import java.util.ArrayList;
import java.util.List;

/** Play selected lessons as audio. */
public final class PodcastActivity extends LanguageLessonActivity {

	/** Queue containing lesson numbers that should be read one by one. */
	private final transient List lessonIds = new ArrayList();

	/** Utterance id of the last podcast entry. */
	private static final String lastEntryKey = "last_podcast_entry";
	
	/** Duration in milliseconds of pauses between the titles and their sources. */
	private static final long shortPauseMs = 2 * AppConstants.MILLIS_PER_SECOND_LONG;
	
	/** Duration in milliseconds of long pauses between phrases and exercises. */
	private static final long longPauseMs = 5 * AppConstants.MILLIS_PER_SECOND_LONG;

	/** Control for the text to speech engine. */
	private transient SpeechControl speaker;
	
	/** Determines if the animation is currently running. */
	private transient boolean animating;
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The content view must exist before clearLessons, which writes to the podcast text view.
		setContentView(R.layout.podcast);
		
		// Clear selected lessons.
		this.clearLessons();
		
		final Bundle extras = this.getIntent().getExtras();
		
		if (extras != null) {
			if (extras.containsKey("lesson")) {
				final int lesson = extras.getInt("lesson");
				
				// getInt yields 0 when the value is missing, and only positive numbers are queued.
				if (lesson > 0) {
					this.queueLesson(lesson);
				}
			}
		}
		
		AppLinks.showShortToast(this, this.getString(R.string.podcast_experimental));
	}
	
	
	/**
	 * Add a lesson to the queue.
	 * 
	 * @param lesson
	 * 		Lesson item that should be selected.
	 */
	private void queueLesson(final int lesson) {
		// Duplicates are kept, so the same lesson can be queued and read more than once.
		this.lessonIds.add(lesson);
		// Update the view
		this.refreshLessonText();
	}
	
	
	/**
	 * Queue a single lesson for speech output.
	 * 
	 * @param lesson
	 * 		Lesson object which should be read.
	 * 
	 * @param speaker
	 * 		Speech controller.
	 */
	private void speakLesson(final Lesson lesson, final SpeechControl speaker) {
		try {
			// Fill placeholders for titles
			String langTitle = Navigator.getStringByName(this, "lesson_title_" + lesson.getNativeLanguage());
			// Each "lesson_title_" string must take the lesson number and then the title as its
			// two format arguments.
			final String nativeText = String.format(langTitle, lesson.getNumber(), lesson.getNativeTitle());
			langTitle = Navigator.getStringByName(this, "lesson_title_" + lesson.getForeignLanguage());
			final String foreignText = String.format(langTitle, lesson.getNumber(), lesson.getForeignTitle());
			// langTitle is reused here for the exercise heading spoken before each hint.
			langTitle = Navigator.getStringByName(this, "card_exercise_title_" + lesson.getNativeLanguage());
			
			// Speak title.
			speaker.speakPrimary(AppHelper.formatText(nativeText));
			speaker.speakSecondary(AppHelper.formatText(foreignText));
			speaker.addSilence(shortPauseMs);
			
			final List items = lesson.getItems();
			
			for (int i = 0; i < items.size(); i++) {
				final LessonText item = (LessonText) items.get(i);
				
				speaker.speakPrimary(AppHelper.formatText(item.getSourceText()));
				speaker.speakSecondary(AppHelper.formatText(item.getTargetText()));
				speaker.speakPrimary(AppHelper.formatText(item.getPronunciation()));
				speaker.speakPrimary(AppHelper.formatText(item.getExample()));
				speaker.speakSecondary(AppHelper.formatText(item.getExampleTranslation()));
				
				// When the example translation equals the answer, only a 5 s pause follows.
				// Otherwise the item gets the heading, the hint, a 5 s pause to answer, then the
				// answer and a 2 s pause.
				if (item.getExampleTranslation().equals(item.getAnswer())) {
					speaker.addSilence(longPauseMs);
				} else {
					speaker.speakPrimary(langTitle);
					speaker.speakPrimary(AppHelper.formatText(item.getHint()));
					speaker.addSilence(longPauseMs);
					
					// Speak result.
					speaker.speakSecondary(AppHelper.formatText(item.getAnswer()));
					speaker.addSilence(shortPauseMs);
				}
			}
		} catch (final SpeechException e) {
			// A speech failure drops only the rest of this lesson; startReading continues with the
			// next queued lesson.
			Log.e("tts", String.format("podcast: error while playing podcast for lesson '%s'.", lesson.getLanguagePair()), e);
		}
	}
	
	
	/**
	 * Play audio.
	 * 
	 * @param source
	 * 		Clicked view.
	 */
	public void doReadAloud(final View source) {
		vibrateIfEnabled();
		
		// An empty queue does nothing.
		if (!this.lessonIds.isEmpty()) {
			// Stop and release the controller of an earlier reading before a new one replaces it.
			if (this.speaker != null) {
				this.speaker.pause();
				this.speaker.release();
				this.speaker = null;
			}
			
			// Local engines for both languages are preferred. The online controller is used only
			// when one of them is not ready and the device is online.
			if (this.isNativeReady() && this.isForeignReady()) {
				// Create speech controller instance.
				this.speaker = new DelayedSpeechController();
				this.startReading();
			} else if (HttpDownloader.isOnline(this)) {
				// Use the online speech player.
				this.speaker = new QueuedSpeechController();
				this.startReading();
			} else {
				// No speech engine available, show error message.
				this.showNoEngineError();
			}
		}
	}
	
	
	/**
	 * Prepare the speech controller, queue all selected lessons and start playback.
	 */
	private void startReading() {
		// Initialize the speech controller with both languages.
		this.speaker.initialize(this, this.getNativeLanguage(), this.getForeignLanguage());
		
		// Apply user preferences to the speech controller.
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		this.speaker.applySettings(preferences);
		
		// The controller is held paused while every queued lesson is added. Playback begins only
		// at start() below.
		this.speaker.pause();
		
		// Add callback for the speech controller.
		this.speaker.setFinishListener(new PodcastCallback(this));
		
		// Add receiver for player callback.
		this.setUtteranceListener(new PodcastUtteranceListener(this));
		// Entries queued from here on carry no marker id; only the final entry below carries
		// lastEntryKey.
		this.setUtteranceId("");
		
		try {
			// Load lesson file.
			for (final Object element : this.lessonIds) {
				// The queue holds boxed Integers, and anything else would fail this cast.
				final int lessonId = (Integer)element;
				// One unreadable lesson file aborts the whole loop. Earlier lessons stay queued,
				// but start() is never called and no animation runs.
				final Lesson item = LessonParser.loadLesson(this, lessonId, getLanguagePair());
				this.speakLesson(item, this.speaker);
			}
			
			// Start animation only once.
			this.startAnimation();
			
			// When all data is collected, start playing back.
			try {
				this.speaker.start();
				
				
				if (this.isNativeReady() && this.isForeignReady()) {
					// Queue an empty foreign entry tagged as the last podcast entry: the utterance
					// listener hears the foreign engine.
					this.setUtteranceId(lastEntryKey);
					// The marker entry is queued only with the local engines; the online
					// controller gets none.
					this.speakForeign("");
				}

			} catch (final SpeechException e) {
				Log.e("tts", "podcast: error while playing podcast.");
				// The animation is already running at this point, so it must be stopped here.
				this.stopAnimation();
			}
			
		} catch (final LessonParseException e) {
			// Error while reading lesson file.
			AppLinks.showShortToast(this, this.getString(R.string.xml_err_read));
		}
	}
	
	/** Display an error message that no speech engine is available. */
	private void showNoEngineError() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		// Apply icon and title to the dialog.
		builder.setIcon(R.drawable.ic_launcher);
		builder.setTitle(this.getString(R.string.podcast_err_engines_title));
		builder.setMessage(this.getString(R.string.podcast_err_engines_body));
		builder.setPositiveButton(this.getString(R.string.recorder_result_button_ok), new CancelDialogClickListener(this));
		
		// The dialog can only be closed with its button.
		builder.setCancelable(false);
		
		// Show dialog
		builder.create().show();
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Load menu items
		final MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.podcast_menu, menu);

		return true;
	}
	
	@Override
	protected void onDestroy() {
		if (this.speaker != null) {
			// The controller is released only here. onStop merely pauses it, so it is kept when
			// the user returns to the screen.
			this.speaker.release();
		}
		
		super.onDestroy();
	}

	
	/**
	 * Stop the speech output and the animation.
	 * 
	 * @param source
	 * 		Clicked view.
	 */
	public void doStop(final View source) {
		vibrateIfEnabled();
		this.cancelPlayback();
	}
	
	
	/**
	 * <p>Clear the lessons queue.</p>
	 * 
	 * @param source
	 * 		Clicked view.
	 */
	public void doClear(final View source) {
		vibrateIfEnabled();
		this.clearLessons();
	}
	
	
	/** Remove all lessons from the queue. */
	private void clearLessons() {
		this.lessonIds.clear();
		this.refreshLessonText();
	}

	/**
	 * Update the textview that shows the selected lessons.
	 */
	private void refreshLessonText() {
		final TextView textView = (TextView) findViewById(R.id.podcast_text);
		
		if (!this.lessonIds.isEmpty()) {
			// Show selected lessons.
			final StringBuffer text = new StringBuffer(80);
			text.append(this.getString(R.string.podcast_selected_lessons));
			text.append(' ');
			
			for (Object element : this.lessonIds) {
				final int item = (Integer)element;
				text.append(item);
				text.append(',');
				text.append(' ');
			}
			
			// Removes the trailing ", " left by the loop; the list is non-empty here, so the
			// separator is always present. Example: lessons 3 and 7 build "… 3, 7, " and end as "…
			// 3, 7".
			text.delete(text.length() - 2, text.length());
			textView.setText(text);
		} else {
			// Readd the generic hint.
			textView.setText(this.getString(R.string.podcast_no_lessons));
		}
	}
	
	/**
	 * <p>Select a single lesson.</p>
	 * 
	 * @param source
	 * 		Clicked view.
	 */
	public void doSelect(final View source) {
		vibrateIfEnabled();
		Navigator.openLessons(this, this.getLanguagePair(), true);
	}
	
	/**
	 * <p>Queue the lesson chosen in the lesson selector.</p>
	 * 
	 * @param requestCode
	 * 		Request code passed to this method.
	 * 
	 * @param resultCode
	 * 		Result code passed to this method.
	 * 
	 * @param data
	 * 		Additional data passed to this method.
	 */
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Test if this is a response of the lesson selector
		if (requestCode == LESSON_SELECTOR_REQUEST_CODE) {
			if (resultCode == RESULT_OK) {
				this.queueLesson(data.getIntExtra("lesson", -1));
			}
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onStop() {
		if (this.speaker != null) {
			this.speaker.pause();
		}
		
		this.stopAnimation();
		super.onStop();
	}
	
	@Override
	protected void unlockFullVersion() {
		if ((this.lessonIds.size() == 2) && ((Integer) this.lessonIds.get(0) == 1)) {
			final Integer expires = (Integer) this.lessonIds.get(1);
			ResultStore.save(this, expires, this.getNativeLanguage(), this.getForeignLanguage());
		}
	}
	
	@Override
	protected void onRecognitionAbandoned() {
	}
	
	@Override
	public void refreshContent() {
	}
	
	@Override
	protected void onSpeechResult(final String speechResult) {
	}
	
	/** Stop TTS engine and stop animation. */
	private void cancelPlayback() {
		if (this.speaker != null) {
			this.speaker.pause();
		}
		
		stopAnimation();
	}
	
	
	/** Start animation of the Icon ImageView. */
	private void startAnimation() {
		final ImageView image = (ImageView) findViewById(R.id.recorder_animation);
		image.setImageResource(R.drawable.recorder_animation_play);
		// setImageResource above makes the drawable an AnimationDrawable, so this cast holds.
		final AnimationDrawable animation = (AnimationDrawable) image.getDrawable();
		animation.start();
		this.animating = true;
	}
	
	
	/** Stop animation of the Icon ImageView. */
	public void stopAnimation() {
		final ImageView img = (ImageView) findViewById(R.id.recorder_animation);

		// Before the first start the image may hold a different drawable, hence the type check.
		if (img.getDrawable() instanceof AnimationDrawable) {
			final AnimationDrawable animation = (AnimationDrawable) img.getDrawable();
			animation.stop();
		}
		
		// The flag is cleared here so onConfigurationChanged does not restart the animation.
		this.animating = false;
	}
	
	@Override
	public void closeScreen() {
		finish();
	}
	
	@Override
	public void onLessonReady() {
		// Stop the animation.
		this.stopAnimation();
	}
	
	@Override
	public void onConfigurationChanged(final Configuration config) {
		// Re-set content view and update ad view.
		super.onConfigurationChanged(config);
		// Replacing the content view creates fresh views, so the ad, the lesson text and the
		// animation must be bound again. lessonIds and speaker are fields and survive the change.
		this.setContentView(R.layout.podcast);
		this.setAdView(AdBanner.loadBanner((ViewGroup) this.findViewById(R.id.ad_container), this.getAdView(), AppHelper.getUnlockState(this), R.id.img_ad));
		
		// Refresh the lesson text.
		this.refreshLessonText();
		
		// The animation is restarted only when it was running at the time of the change.
		if (this.animating) {
			// Restart ambient animations
			this.startAnimation();
		}
	}
}

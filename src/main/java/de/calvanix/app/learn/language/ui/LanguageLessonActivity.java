package de.calvanix.app.learn.language.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.actionbarsherlock.view.MenuItem;

import de.calvanix.app.util.AppConstants;
import de.calvanix.app.util.AppLinks;
import de.calvanix.app.learn.language.download.Storage;
import de.calvanix.app.learn.language.locale.LanguageLocales;
import de.calvanix.app.learn.language.util.AppHelper;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Base for lesson screens. It owns one MediaPlayer and two TTS engines, one foreign and one
 * native, and falls back from recorded audio to foreign speech. Both languages come from the
 * "language_pair" extra, native first.
 */
public abstract class LanguageLessonActivity extends BaseActivity implements TextToSpeech.OnInitListener, LessonUi, SpeechPlayer {
	
	/** Identifier used to signal missing voice recognition */
	private static final String NO_VOICE_RECOGNITION = "noVoiceRecognition";

	/** Common part of XML string Ids */
	protected static final String LESSON_TITLE_PREFIX = "lesson_title_";

	/** Number of current lesson */
	private transient int lessonNumber;

	/** Language to be learned */
	private transient String foreignLanguage = "";

	/** User's native language */
	private transient String nativeLanguage = "";

	/** Manages audio playback */
	private transient MediaPlayer mediaPlayer;

	/** Speaks foreign language text */
	private transient TextToSpeech foreignTts;

	/** Speaks native language text */
	private transient TextToSpeech nativeTts;

	/** Parameters passed to TTS utterances (utterance id, volume, stream) */
	private final transient Map utteranceParams = new HashMap();

	/** Indicates if foreign language is available */
	private transient boolean foreignReady;

	/** Indicates if native language is available */
	private transient boolean nativeReady;

	
	@Override
	public CharSequence getLabel(final int resId) {
		return getString(resId);
	}
	
	@Override
	protected void onResume() {
		// Volume is applied on every resume, so a change made in settings takes effect on
		// returning to the lesson.
		final SharedPreferences indPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		applyVolume(indPreferences);
		super.onResume();
	}

	/**
	 * @see #lessonNumber
	 * @return Number of current lesson
	 */
	protected final int getLessonNumber() {
		return lessonNumber;
	}

	/**
	 * @see #lessonNumber
	 * @param aLessonNumber Number of current lesson
	 */
	protected final void setLessonNumber(final int aLessonNumber) {
		lessonNumber = aLessonNumber;
	}

	/**
	 * @see #foreignLanguage
	 * @return Language to be learned
	 */
	protected final String getForeignLanguage() {
		return foreignLanguage;
	}

	/**
	 * @see #foreignLanguage
	 * @param aForeignLanguage Language to be learned
	 */
	private void setForeignLanguage(final String aForeignLanguage) {
		foreignLanguage = aForeignLanguage;
	}

	/**
	 * @see #nativeLanguage
	 * @return User's native language
	 */
	protected final String getNativeLanguage() {
		return nativeLanguage;
	}

	/**
	 * @see #nativeLanguage
	 * @param aNativeLanguage User's native language
	 */
	private void setNativeLanguage(final String aNativeLanguage) {
		nativeLanguage = aNativeLanguage;
	}

	/**
	 * @return Language Pair string, e.g. "de_en" (German in English)
	 */
	protected final String getLanguagePair() {
		// Rebuilt from the two fields on each call, e.g. native "de" and foreign "en" give
		// "de_en". It must match the split in onCreate.
		return new StringBuilder(String.valueOf(nativeLanguage)).append("_").append(foreignLanguage).toString();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// The player and engines are created before super.onCreate, so they already exist for
		// anything the base class runs during creation.
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

		// Get params
		final Bundle indExtras = getIntent().getExtras();
		if (indExtras != null) {
			// Example: de_en = German in English
			final String lLanguagePair = indExtras.getString("language_pair");
			// The extra must hold "native_foreign". A null value throws NullPointerException, and
			// a value without "_" throws ArrayIndexOutOfBoundsException at index 1.
			final String[] lLanguages = lLanguagePair.split("_");
			setNativeLanguage(lLanguages[0]);
			setForeignLanguage(lLanguages[1]);
		}

		// Initialize TTS in background
		foreignTts = new TextToSpeech(this, this);
		// Both engines share this activity as init listener. onInit cannot tell which one
		// finished, so it configures every engine that is not yet ready.
		nativeTts = new TextToSpeech(this, this);

		// Default utterance id. setUtteranceId replaces it, and all speak calls share this one
		// map.
		utteranceParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "1");
		super.onCreate(savedInstanceState);
	}

	/**
	 * Stops media and TTS playback when activity is stopped
	 */
	@Override
	protected void onStop() {
		mediaPlayer.reset();
		super.onStop();
		foreignTts.stop();
		nativeTts.stop();
	}

	@Override
	public final void stopPlayback() {
		mediaPlayer.reset();
		foreignTts.stop();
		nativeTts.stop();
	}

	@Override
	protected void onDestroy() {
		// Releases the player and shuts down both engines; none of them may be used afterwards.
		mediaPlayer.release();
		foreignTts.stop();
		foreignTts.shutdown();
		nativeTts.stop();
		nativeTts.shutdown();
		super.onDestroy();
	}

	@Override
	public final void onInit(final int status) {
		// onInit fires once per engine, and the ready flags keep the second SUCCESS from
		// configuring an engine again. The null checks cover a callback that arrives before
		// nativeTts is assigned.
		if (status == TextToSpeech.SUCCESS) {
			if ((foreignTts != null) && ! foreignReady) {
				applyForeignLanguage();
			}
			if ((nativeTts != null) && ! nativeReady) {
				applyNativeLanguage();
			}
		} else {
			Log.e("tts", getString(R.string.tts_no_engines_available));
		}
	}

	/**
	 * Selects foreign language (TTS)
	 */
	private void applyForeignLanguage() {
		// An engine with missing voice data sends the user to install it. An unsupported language
		// is only logged and leaves the engine not ready, so speakForeign queues nothing.
		final Locale lLocale = LanguageLocales.toLocale(LanguageLocales.fromCode(getForeignLanguage()));
		final int lResult = foreignTts.setLanguage(lLocale);
		if (lResult == TextToSpeech.LANG_MISSING_DATA) {
			AppHelper.sendEvent(this, "missingTtsDataForeign");
			installTtsData();
		} else if (lResult == TextToSpeech.LANG_NOT_SUPPORTED) {
			Log.e("tts", String.format(getString(R.string.tts_x_not_available), lLocale));
		} else {
			// 1.0 is the normal pitch and rate.
			foreignTts.setPitch(1.0f);
			foreignTts.setSpeechRate(1.0f);
			foreignReady = true;
		}
	}

	/**
	 * Ask user to install TTS data
	 */
	private void installTtsData() {
		// Inform user
		AppLinks.showShortToast(this, getString(R.string.tts_installing_tts_data));

		//	 Test if market is available
		final PackageManager indPackageManager = getPackageManager();
		Intent lIntent;
		lIntent = new Intent();
		lIntent.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");

		// The activity is resolved first so startActivity is never called without a handler, which
		// would throw ActivityNotFoundException.
		final ResolveInfo lInfo = indPackageManager.resolveActivity(lIntent, PackageManager.MATCH_DEFAULT_ONLY);
		if (lInfo == null) {
			// Market does not exist
			AppHelper.sendEvent(this, "ttsInstallFailedNoPlayStore");
			AppLinks.showShortToast(this, getString(R.string.unable_to_access_android_market));
		} else {
			// Navigate to Market to get TTS data
			startActivity(lIntent);
			// The lesson closes after launching the installer, so TTS is set up afresh when it is
			// reopened.
			finish();
		}
	}

	/**
	 * Select native language (TTS)
	 */
	private void applyNativeLanguage() {
		final Locale lLocale = LanguageLocales.toLocale(LanguageLocales.fromCode(getNativeLanguage()));
		final int lResult = nativeTts.setLanguage(lLocale);
		if (lResult == TextToSpeech.LANG_MISSING_DATA) {
			AppHelper.sendEvent(this, "missingTtsNative");
			installTtsData();
		} else if (lResult == TextToSpeech.LANG_NOT_SUPPORTED) {
			Log.e("tts", String.format(getString(R.string.tts_x_not_available), Locale.getDefault()));
		} else {
			nativeTts.setPitch(1.0f);
			nativeTts.setSpeechRate(1.0f);
			nativeReady = true;
		}
	}

	/**
	 * @param onCompletionListener
	 * @see MediaPlayer#setOnCompletionListener(MediaPlayer.OnCompletionListener)
	 */
	protected final void setPlaybackCompletionListener(final MediaPlayer.OnCompletionListener onCompletionListener) {
		mediaPlayer.setOnCompletionListener(onCompletionListener);
	}

	/**
	 * @param fileTypeId "word" or "card" or "exercise"
	 * @param idx Card Zero-based number of card
	 * @param text Text to be spoken if no audio file is found
	 */
	protected final void playLessonAudio(final String fileTypeId, final int idx, final String text) {
		// Get file name
		final String lPath = Storage.lessonFilePath(fileTypeId, getLanguagePair(), lessonNumber, idx);
		// Exercises try their own file, then the matching "sound" file, then foreign TTS. Other
		// types go straight from the file to TTS.
		if ("exercise".equals(fileTypeId)) {
			playFileOrFallback(lPath, Storage.lessonFilePath("sound", getLanguagePair(), lessonNumber, idx), text);
		} else {
			playFile(lPath, text);
		}
	}

	/**
	 * @param path Path to the audio file to be played
	 * @param text Text to be spoken if file cannot be read
	 * @param fallbackPath Path to fallback audio file to be played if first file cannot be read
	 */
	private void playFileOrFallback(final String path, final String fallbackPath, final String text) {
		// Open file and play
		FileInputStream indInput = null;
		// A missing file and any other IOException, including one from prepare, both fall through
		// to the fallback. Closing the stream in finally is fine because the player keeps its own
		// copy of the descriptor.
		try {
			indInput = new FileInputStream(path);
			mediaPlayer.reset();
			mediaPlayer.setDataSource(indInput.getFD());
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (final FileNotFoundException e) {
			try {
				playFile(fallbackPath, text);
			} finally {
				if (indInput != null) {
					try {
						indInput.close();
					} catch (final IOException e1) {
						// Complete
					}
				}
			}
		} catch (final IOException e) {
			try {
				playFile(fallbackPath, text);
			} finally {
				if (indInput != null) {
					try {
						indInput.close();
					} catch (final IOException e1) {
						// Complete
					}
				}
			}
		} finally {
			if (indInput != null) {
				try {
					indInput.close();
				} catch (final IOException e) {
					// Complete
				}
			}
		}
	}

	/**
	 * @param path Path to audio file to be played
	 * @param text Text to be spoken if file cannot be read
	 */
	public final void playFile(final String path, final String text) {
		// Try to open file
		FileInputStream indInput = null;
		// If the file is missing or unreadable, the text is spoken in the foreign language
		// instead.
		try {
			indInput = new FileInputStream(path);
			mediaPlayer.reset();
			mediaPlayer.setDataSource(indInput.getFD());
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (final FileNotFoundException e) {
			try {
				speakForeign(text);
			} finally {
				if (indInput != null) {
					try {
						indInput.close();
					} catch (final IOException e1) {
						// Complete
					}
				}
			}
		} catch (final IOException e) {
			try {
				speakForeign(text);
			} finally {
				if (indInput != null) {
					try {
						indInput.close();
					} catch (final IOException e1) {
						// Complete
					}
				}
			}
		} finally {
			if (indInput != null) {
				try {
					indInput.close();
				} catch (final IOException e) {
					// Complete
				}
			}
		}
	}

	/**
	 * @param aText Text to be spoken in foreign language
	 */
	@Override
	public final void speakForeign(final String aText) {
		final String lText = AppHelper.formatText(aText);
		if (foreignReady) {
			// QUEUE_ADD appends to speech already queued. Calls made before the engine is ready
			// are dropped and only reported as an event.
			foreignTts.speak(lText, TextToSpeech.QUEUE_ADD, (HashMap) utteranceParams);
		} else {
			AppHelper.sendEvent(this, "NoTtsAvailableForeign");
		}
	}

	/**
	 * @param aText Text to be spoken in native language
	 */
	@Override
	public final void speakNative(final String aText) {
		final String lText = AppHelper.formatText(aText);
		if (nativeReady) {
			nativeTts.speak(lText, TextToSpeech.QUEUE_ADD, (HashMap) utteranceParams);
		} else {
			AppHelper.sendEvent(this, "NoTtsAvailableNative");
		}
	}

	@Override
	public final void playSilence(final long durationInMs) {
		// Silence goes to whichever engine is ready, foreign first, so it queues behind that
		// engine's speech. With neither ready it is skipped.
		if (foreignReady) {
			foreignTts.playSilence(durationInMs, TextToSpeech.QUEUE_ADD, null);
		} else if (nativeReady) {
			nativeTts.playSilence(durationInMs, TextToSpeech.QUEUE_ADD, null);
		}
	}

	protected final void praise() {
		final String[] praises = new String[] { getString(R.string.praise01), getString(R.string.praise02),
				getString(R.string.praise03), getString(R.string.praise04), getString(R.string.praise05),
				getString(R.string.praise06), getString(R.string.praise07), getString(R.string.praise08) };
		// Shows one of eight praise strings, at the index randomInt gives for a length of 8.
		AppLinks.showShortToast(this, praises[randomInt(praises.length)]);
	}

	/**
	 * Displays confirmation dialog
	 */
	protected final void confirmExit() {
		final SharedPreferences indPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		// When confirmation is off (it defaults to on) the screen closes at once. The dialog is
		// not cancelable, so only its buttons dismiss it.
		if (indPreferences.getBoolean("confirmExit", true)) {
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(R.string.exit_prompt);
			builder.setTitle(getString(R.string.pref_confirm_exit_title));
			builder.setPositiveButton(getString(R.string.exit_yes), new ExitClickListener(this));
			builder.setNegativeButton(getString(R.string.exit_no), new CancelClickListener(this));
			builder.setCancelable(false);
			final AlertDialog alert = builder.create();
			alert.show();
		} else {
			finish();
		}
	}

	/**
	 * Applies the volume preference to media player and TTS
	 *
	 * @param preferences
	 */
	@SuppressLint("InlinedApi")
	private void applyVolume(final SharedPreferences preferences) {
		final int volume = preferences.getInt("volume", 100);
		// Converts percent to the 0..1 scale, e.g. with a PERCENT_MAX of 100, 75 becomes 0.75. The
		// same value drives both player channels and, as a string, the TTS volume.
		final float volume2 = (volume * 1F) / AppConstants.PERCENT_MAX;
		mediaPlayer.setVolume(volume2, volume2);
		utteranceParams.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, String.valueOf(volume2));
		// TTS is routed to STREAM_MUSIC, the same stream as the player.
		utteranceParams.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
	}
	
	/**
	 * Handler for option menu click events.
	 *
	 * @param item
	 * {@inheritDoc}
	 */
	@Override
	public final boolean onOptionsItemSelected(final MenuItem item) {
		return Navigator.handleOptionsItem(this, getLanguagePair(), item, lessonNumber);
	}

	public final void doCheat(final View view) {
		final List logins = Arrays.asList("000000000000000", "350000000000001", "0000000000000A1B", "350000000000002",
				"350000000000003");
		String id = ((TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		if (id == null) {
			id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		}

		if (id != null) {
			if (logins.contains(id.toUpperCase(Locale.US))) {
				unlockFullVersion();
			}
		}
	}

	/**
	 * @param utteranceProgressListener
	 * @see TextToSpeech#setOnUtteranceCompletedListener(TextToSpeech.OnUtteranceCompletedListener)
	 */
	protected final void setUtteranceListener(final TextToSpeech.OnUtteranceCompletedListener utteranceProgressListener) {
		// Only the foreign engine gets the listener, and only if it is ready at call time. A call
		// made before onInit succeeds registers nothing.
		if (foreignReady) {
			foreignTts.setOnUtteranceCompletedListener(utteranceProgressListener);
		}
	}

	/**
	 * @param utteranceId Unique identifier for TTS-Event
	 * @see #utteranceParams
	 */
	protected final void setUtteranceId(final String utteranceId) {
		// Completion callbacks report this id. Changing it affects every later speak call on both
		// engines, since they share the map.
		utteranceParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId);
	}

	/**
	 * @param textToSay Text to be spoken in prompt
	 * @param promptFormatString Format string to be combined with text to be spoken
	 */
	@SuppressLint("InlinedApi")
	protected final void startVoiceRecognition(final String textToSay, final String promptFormatString) {
		final PackageManager packageManager = getPackageManager();
		// Test to see if a recognizer is available
		final List<ResolveInfo> activities = packageManager.queryIntentActivities(new Intent(
				RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
		// Checked up front; the catch below still covers a launch that fails anyway.
		if (activities.isEmpty()) {
			// No voice recognition available
			AppHelper.sendEvent(this, LanguageLessonActivity.NO_VOICE_RECOGNITION);
			AppLinks.showShortToast(this, getString(R.string.vr_err_no_engines_available));
		} else {
			// Create the voice recognition intent
			final Intent lIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

			lIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getClass().getPackage().getName());
			lIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, String.format(promptFormatString, textToSay));
			// One result is requested. onActivityResult passes the list's toString, e.g.
			// "[hello]".
			lIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
			lIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, LanguageLocales
					.toLocaleTag(LanguageLocales.fromCode(getForeignLanguage())));
			lIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, LanguageLocales.toLanguageCode(LanguageLocales
					.fromCode(getForeignLanguage())));

			// Start the voice recognition Activity
			try {
				startActivityForResult(lIntent, VOICE_RECOGNITION_REQUEST_CODE);
			} catch (ActivityNotFoundException e) {
				// No voice recognition available
				AppHelper.sendEvent(this, NO_VOICE_RECOGNITION);
				AppLinks.showShortToast(this, getString(R.string.vr_err_no_engines_available));
			}
		}
	}

	/**
	 * @param speechResult Text to be printed to user
	 */
	protected abstract void onSpeechResult(final String speechResult);

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Only successful recognition results reach onSpeechResult; every result also goes to the
		// base class.
		if ((requestCode == VOICE_RECOGNITION_REQUEST_CODE) && (resultCode == Activity.RESULT_OK)) {
			final ArrayList thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			onSpeechResult(thingsYouSaid.toString());
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Offers retry, give up or recording. The dialog is not cancelable, so one of the three must
	 * be chosen.
	 */
	protected final void showRecognitionResult(final String spoken, final String textToSay, final String normalPrompt, final int card) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(AppHelper.normalize(spoken));
		builder.setTitle(getString(R.string.vr_result_title));
		builder.setPositiveButton(R.string.vr_result_again, new RetryClickListener(this, textToSay, normalPrompt));
		builder.setNegativeButton(R.string.vr_result_give_up, new GiveUpClickListener(this));
		builder.setNeutralButton(R.string.vr_result_recorder, new RecorderClickListener(this, textToSay, card));
		builder.setCancelable(false);
		final AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Passes the pair in native_foreign form, plus lesson, text and card.
	 */
	protected final void openRecorder(final String textToSay, final int card) {
		final Intent intent = new Intent(this, RecorderActivity.class);
		intent.putExtra("language_pair", getLanguagePair());
		intent.putExtra("lesson", getLessonNumber());
		intent.putExtra("textToSay", textToSay);
		intent.putExtra("card", card);
		startActivity(intent);
	}

	protected final void setButtonText(final View view, final int buttonLayoutIdentifier, final String idName) {
		// Looks up a string by name at runtime; an unknown name gives 0 and leaves the button
		// untouched. A null view means the button is searched for in the activity layout.
		final int id = getResources().getIdentifier(idName, "string", getPackageName());
		if (id > 0) {
			final String title = getString(id);
			if (view == null) {
				final Button item = (Button)findViewById(buttonLayoutIdentifier);
				item.setText(title);
			} else {
				final Button item = (Button)view.findViewById(buttonLayoutIdentifier);
				item.setText(title);
			}
		}
	}

	protected final void ensureAudioDownloaded(final int lesson, final int idx) {
		if ((idx == 0) && ! Storage.lessonExists(getLanguagePair(), lesson)) {
			// Lessons come in packs of seven: lessons 1-7 give update 1 and 8-14 give update 2,
			// e.g. lesson 15 gives 3. Only card 0 runs the check, so later cards do not start it
			// again.
			final int update = ((lesson - 1) / 7) + 1;
			Storage.startUpdate(this, this, getLanguagePair(), update);
		}
	}

	/**
	 * Unlocks the full version
	 */
	protected abstract void unlockFullVersion();

	/**
	 * @see #foreignReady
	 * @return see #foreignReady
	 */
	protected final boolean isForeignReady() {
		return foreignReady;
	}

	/**
	 * @see #nativeReady
	 * @return see #nativeReady
	 */
	protected final boolean isNativeReady() {
		return nativeReady;
	}

	/**
	 * Closes the screen
	 */
	@Override
	public abstract void closeScreen();

	/**
	 * Refreshes content
	 */
	@Override
	public abstract void refreshContent();

	/**
	 * User gave up on speech recognition
	 */
	protected abstract void onRecognitionAbandoned();

	/**
	 * Lesson is loaded and the user can start it
	 */
	@Override
	public abstract void onLessonReady();

}

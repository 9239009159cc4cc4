package de.calvanix.app.learn.language.speech;

import android.content.SharedPreferences;

import de.calvanix.app.learn.language.ui.SpeechPlayer;

/**
 * Provides methods for playback of speech audio resources for multiple languages.   
 */
public interface SpeechControl {

	/**
	 * This method must be called before using any of the text to speech methods in order to provide
	 * playback initialization parameters.
	 * 
	 * @param uiCallback The interface handler which provides access to the UI.
	 * @param primaryLanguage The language identifier for the learner's primary language.
	 * @param secondaryLanguage The language identifier for the learner's secondary language.
	 */
	void initialize(SpeechPlayer uiCallback, String primaryLanguage, String secondaryLanguage);

	/**
	 * Enqueues text to be spoken in the lesson's primary language.
	 * 
	 * @param text The text to be spoken.
	 */
	void speakPrimary(String text) throws SpeechException;

	/**
	 * Enqueues text to be spoken in the lesson's secondary language.
	 * 
	 * @param text The text to be spoken.
	 */
	void speakSecondary(String text);

	/**
	 * Starts playback and any associated download operation.
	 */
	void start() throws SpeechException;

	/**
	 * Inserts an audio break into playback.
	 * 
	 * @param duration The duration of the break in milliseconds.
	 */
	void addSilence(long duration);

	/**
	 * Receive a notification when the lesson content has been completed.
	 */
	void setFinishListener(FinishListener listener);

	/**
	 * Pauses playback and clears the current queue. 
	 */
	void pause();

	/**
	 * Releases resources for permanent playback deactivation. 
	 */
	void release();

	/**
	 * Uses the user-supplied settings to configure the audio device in
	 * user-adjusted volume.
	 */
	void applySettings(final SharedPreferences settings);

}

package de.calvanix.app.learn.language.ui;

/**
 * Speech synthesis and playback control
 */
public interface SpeechPlayer {

	/**
	 * @param text
	 *           Text to be spoken in foreign language
	 */
	void speakForeign(String text);

	/**
	 * @param text
	 *           Text to be spoken in native language
	 */
	void speakNative(String text);

	/**
	 * @param durationInMs Number of milliseconds of silence to play
	 */
	void playSilence(long durationInMs);

	/**
	 * Stops playback of media and TTS.
	 */
	void stopPlayback();

}

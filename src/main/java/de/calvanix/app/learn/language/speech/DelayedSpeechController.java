/*
 * Passes speech straight to the SpeechPlayer instead of queueing it: primary text goes to
 * speakNative followed by an 800 ms playSilence, and secondary text goes to speakForeign.
 * initialize must run first, because every forwarding method dereferences uiCallback.
 */
package de.calvanix.app.learn.language.speech;

import android.content.SharedPreferences;

import de.calvanix.app.learn.language.ui.SpeechPlayer;

/**
 * Implements a simple {@link SpeechControl} which forwards speech to the UI and adds a fixed
 * sized delay after each primary-language phrase.
 */
public final class DelayedSpeechController implements SpeechControl {// NOPMD

	private static final long DELAY_MS = 800;

	private transient SpeechPlayer uiCallback;

	public DelayedSpeechController() {

	}

	@Override
	public void initialize(final SpeechPlayer uiCallback, final String primaryLanguage,
			final String secondaryLanguage) {
		// The language arguments are ignored; only the callback is kept.
		this.uiCallback = uiCallback;
	}

	@Override
	public void speakPrimary(final String text) {
		uiCallback.speakNative(text);
		addSilence(DELAY_MS);
	}

	@Override
	public void speakSecondary(final String text) {
		uiCallback.speakForeign(text);
	}

	@Override
	public void addSilence(final long durationMillis) {
		uiCallback.playSilence(durationMillis);
	}

	/**
	 * The listener is discarded here, and start, release and applySettings have empty bodies.
	 */
	@Override
	public void setFinishListener(final FinishListener listener) {

	}

	@Override
	public void pause() {
		uiCallback.stopPlayback();
	}

	@Override
	public void start() {

	}

	@Override
	public void release() {

	}

	@Override
	public void applySettings(final SharedPreferences settings) {

	}

}

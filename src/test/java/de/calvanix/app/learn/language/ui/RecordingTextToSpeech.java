package de.calvanix.app.learn.language.ui;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * Test shadow of the phone's speech engines: logs, in the order they are queued, each text with
 * its engine's language (e.g. "en:Hello") and each pause in milliseconds (e.g. "2000").
 */
@Implements(TextToSpeech.class)
public class RecordingTextToSpeech extends ShadowTextToSpeech {

	/** What all engines were given; cleared by each test. */
	static final List<String> LOG = new ArrayList<String>();

	@Override
	@Implementation
	protected int speak(final CharSequence text, final int queueMode, final Bundle params, final String utteranceId) {
		// The prefix is the engine's current language, so the log shows which engine spoke; super
		// still records the text for getLastSpokenText.
		LOG.add(getCurrentLanguage().getLanguage() + ":" + text);
		return super.speak(text, queueMode, params, utteranceId);
	}

	@Implementation
	protected int playSilentUtterance(final long durationInMs, final int queueMode, final String utteranceId) {
		// Pauses are only logged and reported as queued; no silence is played.
		LOG.add(String.valueOf(durationInMs));
		return TextToSpeech.SUCCESS;
	}
}

package de.calvanix.app.learn.language.ui;

import android.speech.tts.TextToSpeech;

/**
 * Runs stopAnimation for every finished utterance whatever its id.
 */
class UtteranceDoneListener implements TextToSpeech.OnUtteranceCompletedListener {
    final RecorderActivity activity;

    UtteranceDoneListener(RecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUtteranceCompleted(String utteranceId) {
        activity.stopAnimation();
    }
}

package de.calvanix.app.learn.language.ui;

import android.speech.tts.TextToSpeech;

/**
 * Listens for completed speech utterances and hands control back to the activity after the final
 * podcast entry has been spoken.
 */
class PodcastUtteranceListener implements TextToSpeech.OnUtteranceCompletedListener {

    /**
     * Held for the listener's whole lifetime, so the listener keeps the activity reachable while
     * the engine holds the listener.
     */
    final PodcastActivity activity;

    PodcastUtteranceListener(PodcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUtteranceCompleted(final String utteranceId) {
        // Only the utterance queued with this exact ID triggers the switch back; every other
        // utterance, and a null ID, is ignored.
        if ("last_podcast_entry".equals(utteranceId)) {
            // This runs on the text-to-speech engine's callback thread, so the animation is
            // stopped on the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.stopAnimation();
                }
            });
        }
    }

}

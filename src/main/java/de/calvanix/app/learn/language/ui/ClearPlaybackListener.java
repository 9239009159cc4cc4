package de.calvanix.app.learn.language.ui;

import android.media.MediaPlayer;

/**
 * Plays a role once: after the first completion it unregisters itself from the activity.
 */
class ClearPlaybackListener implements MediaPlayer.OnCompletionListener {
    final RecorderActivity activity;

    ClearPlaybackListener(RecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.stopAnimation();
        // Clearing the listener keeps later completions from calling stopAnimation again.
        activity.setPlaybackCompletionListener(null);
    }
}

package de.calvanix.app.learn.language.ui;

import android.media.MediaPlayer;

/**
 * Stays registered, so stopAnimation runs after every completed playback.
 */
class PlaybackStopListener implements MediaPlayer.OnCompletionListener {
    final RecorderActivity activity;

    PlaybackStopListener(RecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.stopAnimation();
    }
}

/*
 * Callback that SilenceTask calls on the UI thread once its pause ends.
 */
package de.calvanix.app.learn.language.speech;

public interface PlaybackDoneListener {
	void onPlaybackDone();
}

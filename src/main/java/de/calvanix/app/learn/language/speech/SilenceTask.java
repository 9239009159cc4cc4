/*
 * Waits out a silence entry on an AsyncTask background thread, then reports back on the UI thread
 * through PlaybackDoneListener so the queue can advance.
 */
package de.calvanix.app.learn.language.speech;

import android.os.AsyncTask;

public final class SilenceTask extends AsyncTask<Long, Void, Boolean> {

	private transient PlaybackDoneListener listener;
	final QueuedSpeechController owner;

	protected SilenceTask(final QueuedSpeechController owner) {
		this.owner = owner;
	}

	@Override
	protected Boolean doInBackground(final Long... duration) {
		return sleepFor(duration);
	}

	protected Boolean sleepFor(final Long... duration) {
		try {
			// Sleeps for the first argument only; an interruption ends the wait early, and the
			// task still reports success.
			Thread.sleep(duration[0].longValue());
		} catch (final InterruptedException ex) {

		}

		return Boolean.TRUE;
	}

	@Override
	protected void onPostExecute(final Boolean success) {
		notifyDone(success);
	}

	protected void notifyDone(final Boolean success) {
		// Without a listener the pause ends and the queue does not move on.
		if (listener != null) {
			listener.onPlaybackDone();
		}

		super.onPostExecute(success);
	}

	protected void setListener(final PlaybackDoneListener listener) {
		this.listener = listener;
	}

}

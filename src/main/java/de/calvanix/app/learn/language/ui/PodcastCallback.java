/*
 * Completion callback that stops the podcast screen's animation once the task reports it has
 * finished.
 */
package de.calvanix.app.learn.language.ui;

import de.calvanix.app.learn.language.speech.BaseFinishable;

class PodcastCallback extends BaseFinishable {
	final PodcastActivity activity;

	PodcastCallback(PodcastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.stopAnimation();
	}
}

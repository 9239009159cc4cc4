/*
 * Dialog button listener that tells the lesson activity the user gave up on speech recognition. It
 * does not cancel the dialog itself.
 */
package de.calvanix.app.learn.language.ui;

import android.content.DialogInterface;

class GiveUpClickListener implements DialogInterface.OnClickListener {
	final LanguageLessonActivity activity;

	GiveUpClickListener(LanguageLessonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		activity.onRecognitionAbandoned();
	}
}

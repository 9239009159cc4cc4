/*
 * Dialog button listener that cancels the dialog and then finishes the lesson activity.
 * confirmExit uses it for its confirming button.
 */
package de.calvanix.app.learn.language.ui;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
	final LanguageLessonActivity activity;

	ExitClickListener(LanguageLessonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
		activity.finish();
	}

}

/*
 * Dialog button listener that just cancels the dialog, leaving the activity open.
 */
package de.calvanix.app.learn.language.ui;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final LanguageLessonActivity activity;

	CancelClickListener(LanguageLessonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}

}

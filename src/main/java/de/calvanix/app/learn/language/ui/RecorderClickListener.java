/*
 * Dialog button listener that holds the text to practise and the card index. On click it opens the
 * recorder screen through the lesson activity, passing those values.
 */
package de.calvanix.app.learn.language.ui;

import android.content.DialogInterface;

class RecorderClickListener implements DialogInterface.OnClickListener {
	final LanguageLessonActivity activity;
	private final String textToSay;
	private final int card;

	RecorderClickListener(LanguageLessonActivity activity, String textToSay, int card) {
		this.activity = activity;
		this.textToSay = textToSay;
		this.card = card;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		activity.openRecorder(textToSay, card);
	}
}

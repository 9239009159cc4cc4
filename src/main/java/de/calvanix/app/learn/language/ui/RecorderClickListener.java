package de.calvanix.app.learn.language.ui;

import android.content.DialogInterface;

class RecorderClickListener implements DialogInterface.OnClickListener {
	final LanguageLessonActivity activity;
	private final String textProntToSpeak;
	private final int card;

	RecorderClickListener(LanguageLessonActivity activity, String textProntToSpeak, int card) {
		this.activity = activity;
		this.textProntToSpeak = textProntToSpeak;
		this.card = card;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		activity.openRecorder(textProntToSpeak, card);
	}
}

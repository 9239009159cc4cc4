package de.calvanix.app.learn.language.ui;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
	final LanguageLessonActivity activity;
	private final String textProntToSpeak;
	private final String normalPrompt;

	RetryClickListener(LanguageLessonActivity activity, String textProntToSpeak, String normalPrompt) {
		this.activity = activity;
		this.textProntToSpeak = textProntToSpeak;
		this.normalPrompt = normalPrompt;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		activity.startVoiceRecognition(textProntToSpeak, normalPrompt);
	}
}

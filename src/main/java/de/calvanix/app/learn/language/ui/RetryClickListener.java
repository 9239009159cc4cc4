/*
 * Dialog button listener that restarts voice recognition with the text and prompt format string it
 * was built with. This lets the user try the phrase again after seeing a result.
 */
package de.calvanix.app.learn.language.ui;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
	final LanguageLessonActivity activity;
	private final String textToSay;
	private final String normalPrompt;

	RetryClickListener(LanguageLessonActivity activity, String textToSay, String normalPrompt) {
		this.activity = activity;
		this.textToSay = textToSay;
		this.normalPrompt = normalPrompt;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		activity.startVoiceRecognition(textToSay, normalPrompt);
	}
}

/*
 * Callback that QueuedSpeechController calls when its queue ends or onLessonReady fires.
 */
package de.calvanix.app.learn.language.speech;

public interface FinishListener {

	void onFinish();// NOPMD

}

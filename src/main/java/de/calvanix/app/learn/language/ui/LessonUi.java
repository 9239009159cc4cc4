package de.calvanix.app.learn.language.ui;

/**
 * User interface which is used by lessons (activities)
 */
public interface LessonUi {

	/**
	 * Resolves a string resource id to its text for lesson code.
	 */
	CharSequence getLabel(int resId);

	/**
	 * Refreshes content
	 */
	void refreshContent();

	/**
	 * Lesson is loaded and the user can start it.
	 */
	void onLessonReady();

}

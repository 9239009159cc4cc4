package de.calvanix.app.learn.language.model;

/**
 * Kind of an item on the main screen: a lesson to learn or the reminder of a finished lesson.
 */
public enum ItemType {
	/**
	 * Reordering changes ordinal(); LESSON is ordinal 0 and REMINDER is 1.
	 */
	LESSON, REMINDER
}

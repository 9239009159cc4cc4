package de.calvanix.app.learn.language.data;

/**
 * Thrown when the stored lesson progress cannot be read.
 */
public final class LessonLoadException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * LessonRepository wraps I/O, storage, number-format and parse failures here and reuses the
	 * cause's message.
	 */
	public LessonLoadException(final String message, final Throwable throwable) {
		super(message, throwable);
	}
}

package de.calvanix.app.learn.language.speech;

/**
 * Thrown when a queued audio entry cannot be opened or played.
 */
public class SpeechException extends Exception {

	/**
	 * Fixed version for serialization of this exception.
	 */
	private static final long serialVersionUID = 1L;

	public SpeechException() {

	}

	public SpeechException(final String detailMessage, final Throwable throwable) {// NOPMD
		super(detailMessage, throwable);
	}

}

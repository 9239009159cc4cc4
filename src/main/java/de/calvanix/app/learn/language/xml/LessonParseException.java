/*
 * Checked exception that LessonParser and TravelGuideLoader throw to wrap DOM, parser
 * configuration, SAX and I/O failures, keeping the cause's message.
 */
package de.calvanix.app.learn.language.xml;

public final class LessonParseException extends Exception {

    private static final long serialVersionUID = 1L;

    public LessonParseException() {
        super();
    }

    public LessonParseException(String message, Throwable throwable) {
        super(message, throwable);
    }
}

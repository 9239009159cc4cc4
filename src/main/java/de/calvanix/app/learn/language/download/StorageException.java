/*
 * Checked exception thrown when the app's external storage folder is not mounted or cannot be
 * written; the download tasks catch it and show a no-storage message.
 */
package de.calvanix.app.learn.language.download;

/** An exception for file IO errors during download tasks. */
public final class StorageException extends Exception {

    private static final long serialVersionUID = 1L;

    public StorageException() {
        super();
    }

    public StorageException(final String detailMessage, final Throwable throwable) {
        super(detailMessage, throwable);
    }

    public StorageException(String detailMessage) {
        super(detailMessage);
    }
}

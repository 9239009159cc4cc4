package de.calvanix.app.learn.language.download;

import android.app.Activity;
import android.os.AsyncTask;

import de.calvanix.app.learn.language.ui.LessonUi;

/**
 * Interface which unifies the handling for different kinds of download tasks.
 */
public interface Downloadable {

    /**
     * Must be called before startDownload; the task keeps these references for the UI callbacks.
     */
    void setup(final Activity caller, final LessonUi uiCallbacks);

    /**
     * Used to tell the downloader whether it should display percents during
     * download or not.
     * @param show indicator whether to show percents or not
     */
    void setShowPercent(final boolean show);

    /** Used to update the progress display during download. */
    void reportProgress(final int progress);

    /**
     * Returns the running AsyncTask so callers can query or cancel it; each instance starts only
     * once.
     */
    AsyncTask startDownload(final String... params);
}

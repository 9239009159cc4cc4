package de.calvanix.app.learn.language.download;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import de.calvanix.app.util.AppConstants;
import de.calvanix.app.util.AppLinks;
import de.calvanix.app.learn.language.util.AppHelper;
import de.calvanix.app.learn.language.ui.LessonUi;
import de.calvanix.app.learn.language.ui.R;

/**
 * Base class for downloads with a progress dialog. Provides the reusables for
 * the dialog and holds any common information about the download. Subclasses
 * have to define the run method which performs the download.
 */
public abstract class DownloadTask extends AsyncTask<String, Integer, Boolean> implements Downloadable {

    private transient ProgressDialog progressDialog;
    private transient boolean showPercent;
    private transient String errorMessage;

    private transient LessonUi callbacks;
    private transient Activity activity;

    @Override
    public final void setup(final Activity caller, final LessonUi uiCallbacks) {
        callbacks = uiCallbacks;
        activity = caller;
    }

    @Override
    protected final void onPreExecute() {
        // Runs on the UI thread before doInBackground, so setup must already have been called;
        // activity and callbacks are used without a null check.
        progressDialog = ProgressDialog.show(activity, this.callbacks.getLabel(R.string.download_title), this.callbacks.getLabel(R.string.download_body));
        // Cancelling the dialog only dismisses it; the task keeps running, and onFinished then
        // dismisses a dialog that is already gone.
        progressDialog.setCancelable(true);
        progressDialog.setIcon(R.drawable.ic_launcher);
    }

    @Override
    protected final void onPostExecute(final Boolean result) {
        this.onFinished(result);
    }

    @Override
    protected final void onProgressUpdate(final Integer... progress) {
        this.updateProgressText(progress);
    }

    /**
     * Post download action.
     * @param result Indicates whether download was successful or not.
     */
    protected final void onFinished(final Boolean result) {
        // Dismissing a dialog whose activity has gone away can throw IllegalArgumentException; the
        // result is then dropped and only an event is sent.
        try {
            progressDialog.dismiss();
            // Auto-unboxing: a null result would throw NullPointerException here, which the catch
            // below does not handle.
            if (result) {
                callbacks.refreshContent();
            } else {
                showFailure();
            }
        } catch (IllegalArgumentException e) {
            AppHelper.sendEvent(activity, "downloadStatusGone");
        }
    }

    /** Showing an generic error to the user when the download failed.*/
    private void showFailure() {
        AppHelper.sendEvent(activity, "downloadFailed");
        // A subclass message set through setErrorMessage takes precedence over the generic
        // download_error label.
        if (errorMessage == null) {
            AppLinks.showShortToast(activity, this.callbacks.getLabel(R.string.download_error).toString());
        } else {
            AppLinks.showShortToast(activity, errorMessage);
        }
        // The lesson is released even after a failure, so the UI does not wait on content that
        // never arrived.
        callbacks.onLessonReady();
    }

    /**
     * Updates the progress display in terms of either currently stored Kb of
     * downloaded content or a percentage.
     * @param progress The current progress as percent (0-100) or downloaded bytes.
     */
    protected final void updateProgressText(final Integer... progress) {
        String message;
        if (showPercent) {
            // download_body must hold one %s placeholder; the number shows as-is, e.g. 42 gives
            // "42 %".
            message = String.format(activity.getString(R.string.download_body), progress[0] + " %");
        } else {
            // Bytes are shown in whole Kb, rounded down by integer division: 5000 bytes show as "4
            // Kb", under 1024 shows "0 Kb".
            message = String.format(activity.getString(R.string.download_body), (progress[0] / AppConstants.BYTES_PER_KB) + " Kb");
        }

        progressDialog.setMessage(message);
        super.onProgressUpdate(progress);
    }

    /**
     * Used by subclasses to report the current progress which will be displayed
     * to the user.
     * @param progress The current progress, either a percentage or size of
     * downloaded content (depends on showPercent flag).
     */
    public final void reportProgress(final int progress) {
        // Safe to call from the background thread; publishProgress hands the value to
        // onProgressUpdate on the UI thread.
        this.publishProgress(progress);
    }

    public final boolean isShowPercent() {
        return showPercent;
    }

    @Override
    public final void setShowPercent(final boolean value) {
        this.showPercent = value;
    }

    protected final String getErrorMessage() {
        return errorMessage;
    }

    protected final void setErrorMessage(final String msg) {
        this.errorMessage = msg;
    }

    @Override
    public final AsyncTask startDownload(final String... params) {
        // An AsyncTask can be executed only once, so each download needs a fresh task instance.
        return this.execute(params);
    }

    @Override
    protected final Boolean doInBackground(final String... params) {
        return this.runDownload(params);
    }

    /**
     * Starts the downloading.
     * @param params Parameters for the download.
     * @return true if the download was successful, false otherwise.
     */
    public abstract Boolean runDownload(final String... params);

    protected final Context getContext() {
        return activity;
    }
}

package de.calvanix.app.learn.language.ui;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import de.calvanix.app.report.CrashReportSender;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;

/**
 * The application: sends crash reports through the app's own sender and holds the statistics
 * tracker.
 */
@ReportsCrashes(formKey = "")
public final class ApplicationWrapper extends Application {

	/** Property id the statistics are collected under. */
	private static final String TRACKING_ID = "UA-00000000-1";

	/** Statistics tracker, created on first use. */
	private transient Tracker tracker;

	@Override
	public void onCreate() {
		super.onCreate();
		// ACRA must be initialized before its error reporter gets the sender.
		ACRA.init(this);
		ACRA.getErrorReporter().setReportSender(new CrashReportSender(null));
	}

	/**
	 * @return The statistics tracker of the app
	 */
	public synchronized Tracker getTracker() {
		// Created on first call under the instance lock, so concurrent callers get the same
		// tracker.
		if (tracker == null) {
			tracker = GoogleAnalytics.getInstance(this).newTracker(TRACKING_ID);
		}
		return tracker;
	}
}

package de.calvanix.app.learn.language.ui;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import de.calvanix.app.time.TimeUtils;
import de.calvanix.app.util.AppConstants;

/**
 * Daily learning notification: schedules an alarm at the time the user chose and, when it
 * arrives, shows a notification that opens the main screen.
 */
public final class AlarmClock extends BroadcastReceiver {

	/** Id of the app's single notification. */
	private static final int NOTIFICATION_ID = 1;

	/** Id of the notification channel. */
	private static final String CHANNEL_ID = "daily";

	/**
	 * Sets the alarm to the next reminder time if the notification is switched on, otherwise
	 * removes it.
	 *
	 * @param context Context to reach the alarm service with
	 */
	public static void scheduleAlarm(final Context context) {
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// The same request code and intent give the same PendingIntent on every call, so set()
		// replaces the earlier alarm and cancel() finds it.
		final PendingIntent alarm = PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmClock.class),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		// Counts as on while the preference has never been set.
		if (preferences.getBoolean("showNotification", true)) {
			// The parsed time is compared with currentTimeMillis(), so it must be epoch
			// milliseconds. An unset reminder time means 12:00.
			long when = TimeUtils.parseTime(preferences.getString("reminder_time", "12:00"));

			// A time already passed today is set for tomorrow.
			if (when <= System.currentTimeMillis()) {
				// A time equal to now moves too. Example: at 13:00 a 12:00 reminder becomes 12:00
				// the next day.
				when += AppConstants.MILLIS_PER_DAY;
			}
			// set() fires once, so onReceive calls this again to chain the next day's alarm.
			alarmManager.set(AlarmManager.RTC_WAKEUP, when, alarm);
		} else {
			// Switching off also removes an alarm that is already pending.
			alarmManager.cancel(alarm);
		}
	}

	/**
	 * Removes the app's notification if it is shown.
	 *
	 * @param context Context to reach the notification service with
	 */
	public static void cancelNotifications(final Context context) {
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
	}

	/**
	 * Shows the learning notification when the alarm arrives, if it is still switched on, and sets
	 * the next day's alarm.
	 */
	@Override
	public void onReceive(final Context context, final Intent intent) {
		// Switched off after the alarm was set: no notification, and no next alarm either.
		if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("showNotification", true)) {
			return;
		}
		final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Created on every alarm, because creating an existing channel again does not add another
		// one.
		manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.notification_channel),
				NotificationManager.IMPORTANCE_DEFAULT));

		final PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		final Notification notification = new Notification.Builder(context, CHANNEL_ID)
				.setSmallIcon(R.drawable.ic_notification)
				.setContentTitle(context.getString(R.string.notification_title))
				.setContentText(context.getString(R.string.notification_text))
				.setContentIntent(open)
				.setAutoCancel(true)
				.build();
		// Reusing the id replaces a notification still shown. cancelNotifications removes it by
		// this id.
		manager.notify(NOTIFICATION_ID, notification);
		// Scheduled after showing, so every shown notification leads to the next one.
		scheduleAlarm(context);
	}
}

/*
 * Checks the daily reminder. AlarmClock.scheduleAlarm reads the "reminder_time" preference,
 * written as hour:minute, and keeps a single alarm at the next such time. A fired alarm posts a
 * notification and sets the next day's alarm, and the notification's intent opens MainActivity.
 * The tests use Robolectric's shadow alarm and notification managers held in fields, fire alarms
 * and idle the main looper so posted work runs. Setting showNotification to false stops both the
 * notification and the rescheduling. The last test picks a new time in the settings dialog and
 * expects the alarm to move once the main screen resumes.
 */
package de.calvanix.app.learn.language.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TimePicker;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The daily learning notification: its alarm, the notification and the main screen's part.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmClockTest {

	/**
	 * JUnit creates a new instance for each test, so each test gets the managers of its own
	 * application.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

	private final ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

	@Test
	public void alarmAtTheNextReminderTime() {
		// The current minute has begun, so its alarm is tomorrow's; two hours on is today's (before 22:00).
		for (final int hours : new int[] { 0, 2 }) {
			// The hour and minute are written without zero padding, for example 9:5 for 09:05,
			// which is the same form assertNextAlarm compares against.
			final Calendar time = Calendar.getInstance();
			time.add(Calendar.HOUR_OF_DAY, hours);
			PreferenceManager.getDefaultSharedPreferences(app).edit()
					.putString("reminder_time", time.get(Calendar.HOUR_OF_DAY) + ":" + time.get(Calendar.MINUTE)).commit();
			// Scheduling runs twice in the loop, but assertNextAlarm expects exactly one alarm, so
			// a new schedule must replace the earlier one.
			AlarmClock.scheduleAlarm(app);
			assertNextAlarm(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
		}

		// Switched off, the alarm still pending posts nothing, and no next one is set.
		final ShadowAlarmManager.ScheduledAlarm pending = alarms.peekNextScheduledAlarm();
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("showNotification", false).commit();
		// The alarm set before the switch-off is fired afterwards, so what is tested is the check
		// made when the alarm fires, not whether an alarm was scheduled.
		alarms.fireAlarm(pending);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, notifications.size());
		AlarmClock.scheduleAlarm(app);
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}

	@Test
	public void notificationOpensTheMainScreen() throws Exception {
		// No reminder_time is stored in this test, so the default time is checked as 12:00, both
		// after firing and after the main screen starts.
		AlarmClock.scheduleAlarm(app);
		final ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		alarms.fireAlarm(alarm);
		shadowOf(Looper.getMainLooper()).idle();
		// The next day's alarm is set again.
		assertNextAlarm(12, 0);

		assertEquals(1, notifications.size());
		final Notification notification = notifications.getAllNotifications().get(0);
		// Sending the PendingIntent and idling lets the shadow application record the activity it
		// starts.
		notification.contentIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		final Intent open = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

		((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).cancel(alarm.operation);
		Robolectric.buildActivity(MainActivity.class, open).setup();
		assertEquals(0, notifications.size());
		assertNextAlarm(12, 0);
	}

	@Test
	public void newTimeMovesTheAlarm() {
		final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		assertNextAlarm(12, 0);

		final PreferencesActivity settings = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
		// Clicking the preference opens an AlertDialog whose custom frame holds the TimePicker as
		// its first child.
		settings.findPreference("reminder_time").performClick(settings.getPreferenceScreen());
		final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		final TimePicker picker = (TimePicker) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
		picker.setHour(7);
		picker.setMinute(5);
		// The positive button stores the picked time, and idling runs any work it posted.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// Pausing and resuming the main screen must reschedule from the new value, so the alarm
		// moves to 7:05.
		main.pause().resume();
		assertNextAlarm(7, 5);
	}

	/** Checks that the one alarm falls on the first such time of day from now on. */
	private void assertNextAlarm(final int hour, final int minute) {
		// Requiring the wait to be after now and at most one day ahead fixes the alarm to the
		// first matching time of day, for example a 12:00 alarm set at 13:00 must fall on the next
		// day.
		assertEquals(1, alarms.getScheduledAlarms().size());
		final Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarms.peekNextScheduledAlarm().getTriggerAtMs());
		assertEquals(hour + ":" + minute, at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE));
		final long wait = at.getTimeInMillis() - System.currentTimeMillis();
		assertTrue(wait > 0 && wait <= 24 * 60 * 60 * 1000L);
	}
}

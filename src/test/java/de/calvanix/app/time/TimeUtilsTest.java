/*
 * A plain JUnit test, without Robolectric, of TimeUtils: parsing H:mm strings into timestamps,
 * formatting them in 24-hour or am/pm form, and placing a timestamp relative to today.
 */
package de.calvanix.app.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class TimeUtilsTest {

	/**
	 * One day in milliseconds, 86,400,000. Because it is a long, 365 * DAY (31,536,000,000) does
	 * not overflow int arithmetic.
	 */
	private static final long DAY = 24L * 60 * 60 * 1000;

	@Test
	public void parsesAndFormatsTimesOfDay() {
		final long time = TimeUtils.parseTime("7:05");
		// Calendar uses the default time zone, so the asserts expect parseTime to work in local
		// time on today's date.
		final Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		assertEquals(7, calendar.get(Calendar.HOUR_OF_DAY));
		assertEquals(5, calendar.get(Calendar.MINUTE));
		assertEquals("07:05", TimeUtils.formatTime(time, false));
		assertEquals("07:05 am", TimeUtils.formatTime(time, true));
		// In 12-hour form, 0:30 gives "12:30 am" and 13:07 gives "01:07 pm", with the hour padded
		// to two digits.
		assertEquals("12:30 am", TimeUtils.formatTime(TimeUtils.parseTime("0:30"), true));
		assertEquals("01:07 pm", TimeUtils.formatTime(TimeUtils.parseTime("13:07"), true));
	}

	@Test
	public void tellsTheDayOfATimestamp() {
		// Starting from noon keeps noon ± DAY on the neighbouring dates even across a one-hour
		// daylight-saving shift.
		final long noon = TimeUtils.parseTime("12:00");
		assertEquals(RelativeDay.TODAY, TimeUtils.getRelativeDay(noon));
		assertEquals(RelativeDay.YESTERDAY, TimeUtils.getRelativeDay(noon - DAY));
		assertEquals(RelativeDay.TOMORROW, TimeUtils.getRelativeDay(noon + DAY));
		// isOnOtherDay is false for today and tomorrow but true for past days, so it is not simply
		// the opposite of TODAY.
		assertFalse(TimeUtils.isOnOtherDay(noon));
		assertFalse(TimeUtils.isOnOtherDay(noon + DAY));
		assertTrue(TimeUtils.isOnOtherDay(noon - DAY));
		assertTrue(TimeUtils.isOnOtherDay(noon - 365 * DAY));
	}
}

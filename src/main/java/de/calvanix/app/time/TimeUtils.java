package de.calvanix.app.time;

import de.calvanix.app.util.AppLinks;
import java.util.Calendar;

/**
 * This class provides some utility stuff to handle time.
 */
public final class TimeUtils {

	/** The marker for the forenoon. */
	private static final String	AM_MARKER	= "am";					
	/** The marker for the afternoon. */
	private static final String	PM_MARKER	= "pm";					
	/** The 12 hour mark (for am/pm). */
	private static final int	HOUR_12		= 12;					
	/** The initial capacity of the buffer for the formatted time. */
	private static final int	BUFFER_SIZE	= 5;	
	
	/** Default, private constructor. */
	private TimeUtils() {
		// no-op...
	}

	/**
	 * This method checks if the day of the timestamp given is yesterday, today, or tomorrow.
	 * @param timestamp	The timestamp to be taken (must be in millis).
	 * @return	The relative day as a RelativeDay-enum value.
	 */
	public static RelativeDay getRelativeDay(final long timestamp) {
		// predefine relative day as a today...
		RelativeDay relativeDay = RelativeDay.TODAY;
		// take midnight timestamps...
		final long min = parseTime("00:00");
		// Both bounds fall on today in the default time zone and are reread from the clock on each
		// call. Any earlier day, even a month back, counts as YESTERDAY, and any later day as
		// TOMORROW. "24:00" rolls over to the next midnight, so max is today's last millisecond.
		final long max = parseTime("24:00") - 1;
		// compare the given timestamp with the boundaries...		
		if (timestamp < min) {
			// the timestamp is before midnight...
			relativeDay = RelativeDay.YESTERDAY;
		} else if (timestamp > max) {
			// the timestamp is after midnight...
			relativeDay = RelativeDay.TOMORROW;
		}
		// return the relative day...
		return relativeDay;		
	}
	
	/**
	 * This method parses the time (HH:MM) into a timestamp (Epoch time as long in millis).
	 * @param time	The time to be parsed.
	 * @return		The timestamp as a long value (in millis).
	 */
	public static long parseTime(final String time) {
		// get calendar for time...
		final Calendar cal = Calendar.getInstance();
		// split hours and minutes...
		final String[] hoursAndMinutes = time.split(":");
		// get hours an minutes...
		final int hourOfDay = Integer.valueOf(hoursAndMinutes[0]);	// hour...
		// Expects "H:M" in decimal, e.g. "07:30" gives 7 and 30. Input without ':' throws
		// ArrayIndexOutOfBoundsException; non-numeric parts throw NumberFormatException.
		final int minute = Integer.valueOf(hoursAndMinutes[1]);		// minute...
		// set the calendar...
		cal.set(Calendar.HOUR_OF_DAY, hourOfDay);	// set the hour...
		// The default Calendar is lenient, so "25:00" rolls over to 01:00 of the next day instead
		// of failing.
		cal.set(Calendar.MINUTE, minute);			// set the minute...
		cal.set(Calendar.SECOND, 0);				// reset the seconds...
		cal.set(Calendar.MILLISECOND, 0);			// and the milliseconds...
		// set the current timestamp for the time...
		return cal.getTimeInMillis();
	}
	
	/**
	 * This method formats the time from the given long.
	 * @param timestamp			The time to be parsed.
	 * @param twelveHourFormat	Is it in 12h format? If not, 24h format will be used.
	 * @return	The time as a String.
	 */
	public static String formatTime(final long timestamp, final boolean twelveHourFormat) {
		// get calendar for time...
		final Calendar cal = Calendar.getInstance();
		// This also uses the default time zone. In 12h mode HOUR runs 0 to 11, so 00:05 prints
		// "12:05 am" and 13:07 prints "01:07 pm"; 24h mode gives "13:07". BUFFER_SIZE only sets
		// the buffer's starting size, which grows for the 8-character 12h form.
		cal.setTimeInMillis(timestamp);
		// the buffer for creating the formatted string...
		final StringBuilder strBuff = new StringBuilder(BUFFER_SIZE);
		// is it in 12h format?
		if (twelveHourFormat) {
			// in 12 hour format, is it noon or midnight (hour 0 in 12h format)?
			if (cal.get(Calendar.HOUR) == 0) {
				// the hour is shown as 12, so append this number...
				strBuff.append(HOUR_12);
			} else {
				// the hour is not 12, so take the hours field in 12h format...
				strBuff.append(AppLinks.padTwoDigits(cal.get(Calendar.HOUR)));
			}
		} else {
			// in 24 hour format, so just set the formatted hours...
			strBuff.append(AppLinks.padTwoDigits(cal.get(Calendar.HOUR_OF_DAY)));
		}	
		// add a separator for hours and minutes...
		strBuff.append(':');
		// append the minutes...
		strBuff.append(AppLinks.padTwoDigits(cal.get(Calendar.MINUTE)));
		// is it in 12h format?
		if (twelveHourFormat) {
			// append a space to separate the time and am/pm...
			strBuff.append(' ');
			// is it am (before 12) or pm (after 12)?
			if (cal.get(Calendar.AM_PM) == Calendar.AM) {
				// early times...
				strBuff.append(AM_MARKER);				
			} else {
				// afternoon...
				strBuff.append(PM_MARKER);				
			}
		}
		// return the time as a String...
		return strBuff.toString();
	}
	
	/**
	 * Checks if the timestamp lies on a day before today.
	 * @param timestamp	The timestamp to be checked (in millis).
	 * @return True if the date is before today, false otherwise.
	 */
	public static boolean isOnOtherDay(final long timestamp) {
		// set the timestamp...
		final Calendar date = Calendar.getInstance();
		// True only for earlier calendar days; later today and future dates give false. Comparing
		// YEAR first makes 31 December of last year count, although its DAY_OF_YEAR is larger.
		date.setTimeInMillis(timestamp);
		// set the current day of year...
		final Calendar currentDay = Calendar.getInstance();	
		// compare the times...
		return date.get(Calendar.YEAR) < currentDay.get(Calendar.YEAR) 
				|| (date.get(Calendar.YEAR) == currentDay.get(Calendar.YEAR)
						&& date.get(Calendar.DAY_OF_YEAR) < currentDay.get(Calendar.DAY_OF_YEAR));
	}
}

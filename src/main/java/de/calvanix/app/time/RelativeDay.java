package de.calvanix.app.time;

/**
 * Day of a timestamp relative to today, as computed by TimeUtils.getRelativeDay.
 */
public enum RelativeDay {
	/**
	 * Reordering changes ordinal(); YESTERDAY is 0.
	 */
	YESTERDAY, TODAY, TOMORROW
}

package de.calvanix.app.util;

/**
 * This class holds application-specific constants.
 */
public final class AppConstants {

    /** Private constructor to disallow instances. */
    private AppConstants() {
        // No instance
    }

    // Basic String constants --------------------------
    /** The Constant DRAWABLE_TYPE. */
    public static final String DRAWABLE_TYPE = "drawable";
    /** The Constant ID_TYPE. */
    public static final String ID_TYPE = "id";
    /** The Constant STRING_TYPE. */
    public static final String STRING_TYPE = "string";
    /** The Constant PATH_SEPARATOR is the path separator. */
    public static final String PATH_SEPARATOR = "/";
    /** The one long that is used. */
    public static final Long ONE_LONG = 1L;
    /** The Constant PERCENT_MAX. */
    public static final int PERCENT_MAX = 100;
    /** The Constant MILLIS_PER_SECOND. */
    public static final long MILLIS_PER_SECOND_LONG = 1000;
    /** The Constant MILLIS_PER_SECOND. */
    public static final int MILLIS_PER_SECOND_INT = 1000;
    /** The Constant DECIMAL_BASE. */
    public static final int DECIMAL_BASE = 10;
    /** The Constant HALF. */
    public static final double HALF = 0.5;
    /** The Constant HEX_RADIX. */
    public static final int HEX_RADIX = 16;
    /** The Constant RGB_MASK. */
    public static final int RGB_MASK = 0x00FFFFFF;
    /** The Constant ALPHA_SHIFT. */
    public static final int ALPHA_SHIFT = 24;
    /** System constant for number of bits per byte. */
    public static final int BITS_PER_BYTE = 8;
    /** The Constant MAX_BYTE. */
    public static final int MAX_BYTE = 255;
    /** The Constant BYTES_PER_KB. */
    public static final int BYTES_PER_KB = 1024;
    /** The Constant BYTES_PER_MB. */
    public static final int BYTES_PER_MB = 1024 * 1024;
    /** Time constants. */
    public static final long MILLIS_PER_DAY = 24 * 60 * 60 * 1000;
    /** The Constant SECONDS_PER_MINUTE. */
    public static final int SECONDS_PER_MINUTE = 60;
    /** The Constant HOURS_PER_DAY. */
    public static final int HOURS_PER_DAY = 24;
    /** The Constant DAYS_PER_WEEK. */
    public static final int DAYS_PER_WEEK = 7;
    /** The Constant MINUTES_PER_HOUR. */
    public static final int MINUTES_PER_HOUR = 60;
    /** System constant for number of microseconds per second. */
    public static final int MICROS_PER_SECOND = 1000 * 1000;
    /** The placeholder string "unused". */
    public static final String PLACEHOLDER = "unused";
    // Media stuff -------------------------------------
    /** The Constant MIN_BRIGHTNESS. */
    public static final float MIN_BRIGHTNESS = 0.03F;

}

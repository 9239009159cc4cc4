/*
 * Gathers static helpers: answer comparison through normalized text, display cleanup of card text,
 * an analytics event sender switched by a preference, a day-parity check, and an unlock check. The
 * unlock check keeps its last result and check time in static fields that getUnlockState reads and
 * writes and resetCache clears, so they are shared by every caller in the process.
 */
package de.calvanix.app.learn.language.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import de.calvanix.app.learn.language.LessonProvider;
import de.calvanix.app.learn.language.ui.ApplicationWrapper;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AppHelper {

    private AppHelper() {
    }

    private static final String COMMA = ",";
    private static final String PERIOD = ".";
    private static final String QUESTION = "?";
    private static final String EXCLAMATION = "!";
    private static final String CLOSE_PAREN = ")";
    private static final String OPEN_PAREN = "(";
    private static final int MAX_ITEMS = 2;
    private static final String APOSTROPHE = "'";

    /**
     * Uses the default calendar and time zone; days 1, 3, … 31 give true, so the 31st and the 1st
     * of the next month are both odd.
     */
    public static boolean isOddDay() {
        return (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) % 2) == 1;
    }

    /**
     * Null and a punctuation-only string like "?!" both normalize to an empty string and so
     * compare equal.
     */
    public static boolean sameNormalized(String string1, String string2) {
        return normalize(string1).equals(normalize(string2));
    }

    private static final long UPDATE_INTERVAL_MS = 60000L;
    /**
     * -1 means not known; once 1 is stored it is returned until resetCache clears it.
     */
    private static int cachedResult = -1;
    /**
     * Starts at 0, so the first call is always outside the interval and queries.
     */
    private static long lastCheckTime;

    /**
     * Returns 1 when the full version is installed and its content provider
     * confirms the unlock, otherwise 0. A positive result is cached; a missing
     * one is checked again at most once per interval.
     */
    public static int getUnlockState(final Context context) {
        int result = 0;
        // Within a minute of the last check the cached value is returned as is, so after
        // resetCache this can even be -1.
        if (cachedResult > 0 || System.currentTimeMillis() - lastCheckTime < UPDATE_INTERVAL_MS) {
            result = cachedResult;
        } else {
            // The single-pass loop lets break skip the provider query when nothing answers the
            // intent.
            do {
                Intent intent = new Intent("de.calvanix.app.learn.language.full.ABOUT");
                PackageManager packageManager = context.getPackageManager();
                List resolveInfo = packageManager.queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);
                // No matching activity leaves result at 0; recording the time delays the next
                // query by one interval.
                if (resolveInfo.isEmpty()) {
                    lastCheckTime = System.currentTimeMillis();
                    break;
                }
                long now = Calendar.getInstance().getTimeInMillis();
                ContentResolver resolver = context.getContentResolver();
                String[] columns = {"946352745", "178945697",
                        "982546371"};
                ContentValues values = new ContentValues();
                values.put("234987551", "32772912");
                values.put("875465554", "23678865");
                values.put("678534628", "1");
                // The current time goes in as the selection string and the column strings as its
                // arguments; the answer comes back in the returned row count.
                int rowCount = resolver.update(LessonProvider.CONTENT_URI, values,
                        String.valueOf(now), columns);
                // The provider answers with a value derived from the current time
                if (rowCount % 1000000 / 1000 == 1000 - (now % 987)) {
                    result = 1;
                }
                lastCheckTime = System.currentTimeMillis();
            } while (false);
        }
        // Every path stores its result, so a 0 also becomes the cached value.
        cachedResult = result;
        return result;
    }

    /**
     * Removes brackets and punctuation, trims and lower-cases the text so that
     * two answers can be compared.
     */
    public static String normalize(String input) {
        // Symbols are removed in array order: "-" goes before " - " is tried, so " Yes - no! "
        // becomes "yes  no" with two spaces.
        String result;
        if (input != null) {
            result = input;
            String[] symbolsToDelete = {"[", "]", EXCLAMATION, "\"", "/", OPEN_PAREN, CLOSE_PAREN, "\\", QUESTION,
                    APOSTROPHE, "+", "-", " - ", ";", COMMA, PERIOD, ":", "#", "*"};
            for (String item : symbolsToDelete) {
                result = result.replace(item, "");
            }
            result = result.trim();
        } else result = "";
        // A fixed locale makes the lower-casing independent of the device language.
        return result.toLowerCase(Locale.FRENCH);
    }

    /**
     * Statistics are on when the preference was never set; the application must be an
     * ApplicationWrapper for the cast to succeed.
     */
    public static void sendEvent(final Activity activity, final String eventCategory) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity);
        boolean collectStatistics = settings.getBoolean("collectStatistics", true);
        if (collectStatistics) {
            Tracker tracker = ((ApplicationWrapper) activity.getApplication()).getTracker();
            // Category, action and label all carry the one string, with a value of 1 per event.
            HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
            builder = builder.setCategory(eventCategory);
            builder = builder.setAction(eventCategory);
            builder = builder.setLabel(eventCategory);
            builder = builder.setValue(1L);
            Map hitMap = builder.build();
            tracker.send(hitMap);
        }
    }

    public static void resetCache() {
        // lastCheckTime is left alone, so a fresh query waits until the current interval ends.
        cachedResult = -1;
    }

    /**
     * Strips markup, brackets and apostrophes, tidies spacing and expands
     * the abbreviations "z.B." and "e.g.".
     */
    public static String formatText(String text) {
        // Text must not be null; steps run in order, so later replacements see earlier results.
        String result = text;
        result = result.replaceAll("^- ", "");
        // The comma gains two spaces that the collapse below shrinks to one: "a,b" and "a, b" both
        // end as "a, b".
        result = result.replace(COMMA, ",  ");
        result = result.replace(" " + QUESTION, QUESTION);
        result = result.replace(" " + EXCLAMATION, EXCLAMATION);
        result = result.replaceAll(" +", " ");
        // Each bracketed part goes on its own, so "[a] x [b]" keeps " x ".
        result = result.replaceAll("\\[[^\\]]*\\]", "");
        // Parentheses go but their contents stay, so "(formal)" becomes "formal".
        result = result.replace(OPEN_PAREN, "");
        result = result.replace(CLOSE_PAREN, "");
        result = result.replace("<BR>-", "");
        result = result.replace("<BR>", "");
        result = result.replace(APOSTROPHE, "");
        // Runs after apostrophes are stripped and keeps periods, so "z.B." still matches here.
        result = result.replace("z.B.", "zum Beispiel");
        result = result.replace("e.g.", "for instance");
        result = result.replace(" / ", ", ");
        return result;
    }
}

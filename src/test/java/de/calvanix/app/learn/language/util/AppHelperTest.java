/*
 * Checks AppHelper's static helpers under Robolectric. The helpers covered are answer
 * normalization and comparison, preparing text for speech, the unlock state, and whether a
 * statistics event is sent depending on a preference. The last test reads what ShadowLog captured
 * under the tag "Tracker", so it expects each sent event to end up as one log line there.
 */
package de.calvanix.app.learn.language.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {

	@Test
	public void normalizesAnswersForComparison() {
		// The expected value means case is lowered, brackets and punctuation are dropped and outer
		// spaces are trimmed: " [Hello], World!? " becomes "hello world".
		assertEquals("hello world", AppHelper.normalize(" [Hello], World!? "));
		// null is expected to give an empty string rather than an exception.
		assertEquals("", AppHelper.normalize(null));
		assertTrue(AppHelper.sameNormalized("Hello, world!", "[hello world]"));
		// A single changed letter (world vs word) must still count as different, so the comparison
		// is exact after normalization.
		assertFalse(AppHelper.sameNormalized("Hello, world!", "[hello word]"));
	}

	@Test
	public void formatsTextForSpeech() {
		// From the expected value: the leading dash goes, apostrophes and parentheses are dropped,
		// "fine,ok" gains a space after the comma, " / " turns into ", ", "e.g." becomes "for
		// instance", and "[sic]" is removed while the space before it stays.
		assertEquals("Its really fine, ok, for instance here ", AppHelper.formatText("- It's (really) fine,ok / e.g. here [sic]"));
		// "z.B." expands to "zum Beispiel", the <BR> and the dash after it collapse into one
		// space, and the space before "?" disappears.
		assertEquals("Wie gehts? zum Beispiel gut", AppHelper.formatText("Wie geht's ?<BR>- z.B. gut"));
		// Bracketed pronunciations are cut out without touching the spaces around them, which is
		// why the double spaces remain.
		assertEquals("one  apple,  two", AppHelper.formatText("one [wan] apple, [æpl] two"));
	}

	@Test
	public void staysLockedWithoutTheFullVersion() {
		AppHelper.resetCache();
		assertEquals(0, AppHelper.getUnlockState(RuntimeEnvironment.getApplication()));
	}

	@Test
	public void sendsStatisticsEventsOnlyWhenAllowed() {
		final Activity activity = Robolectric.buildActivity(Activity.class).get();
		AppHelper.sendEvent(activity, "openMarket");
		// With the preference untouched, the first event gives exactly one Tracker line, and that
		// line carries the action.
		assertEquals(1, ShadowLog.getLogsForTag("Tracker").size());
		assertTrue(ShadowLog.getLogsForTag("Tracker").get(0).msg.contains("action=openMarket"));

		PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("collectStatistics", false).commit();
		AppHelper.sendEvent(activity, "openMarket");
		// ShadowLog keeps the lines logged earlier in this test, so the count still being 1 shows
		// that the second event, sent with collectStatistics false, logged nothing.
		assertEquals(1, ShadowLog.getLogsForTag("Tracker").size());
	}
}

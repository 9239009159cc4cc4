/*
 * Checks two static helpers of AppLinks under Robolectric: padding numbers to two digits, and
 * setting the window's screen brightness from a percentage.
 */
package de.calvanix.app.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLinksTest {

	@Test
	public void padsToTwoDigits() {
		assertEquals("03", AppLinks.padTwoDigits(3));
		assertEquals("12", AppLinks.padTwoDigits(12));
		// Numbers of three or more digits are left as they are.
		assertEquals("123", AppLinks.padTwoDigits(123));
	}

	@Test
	public void setsTheScreenBrightnessInPercent() {
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AppLinks.setScreenBrightness(activity, 50);
		// 50 percent gives 0.5, which is the percentage divided by 100.
		assertEquals(0.5F, activity.getWindow().getAttributes().screenBrightness, 1e-6);
		AppLinks.setScreenBrightness(activity, 1);
		// 1 percent is expected to give AppConstants.MIN_BRIGHTNESS rather than 0.01.
		assertEquals(AppConstants.MIN_BRIGHTNESS, activity.getWindow().getAttributes().screenBrightness, 1e-6);
		AppLinks.setScreenBrightness(activity, 0);
		// 0 is expected to remove the override so the system brightness applies again, not to
		// darken the screen.
		assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, activity.getWindow().getAttributes().screenBrightness, 1e-6);
	}
}

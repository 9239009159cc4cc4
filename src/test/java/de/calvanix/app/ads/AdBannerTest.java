/*
 * Starts the main activity and checks its ad banner: on start the ad view is visible and has
 * logged a load request for a test device, AdBanner.loadBanner with state 0 returns the same view
 * and resumes it, and with state 1 returns null and hides the view. The ad view's calls are read
 * back in order from the log under the tag "AdView".
 */
package de.calvanix.app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import de.calvanix.app.learn.language.ui.MainActivity;
import de.calvanix.app.learn.language.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {

	@Test
	public void theBannerLoadsWhileLockedAndHidesWhenUnlocked() {
		// Storage is mounted before the activity is built, as in the other tests that start the
		// main screen.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ViewGroup container = (ViewGroup) activity.findViewById(R.id.ad_container);
		final AdView ad = (AdView) activity.findViewById(R.id.img_ad);

		assertEquals(View.VISIBLE, ad.getVisibility());
		// The first logged call is the load made while the activity started.
		assertTrue(ShadowLog.getLogsForTag("AdView").get(0).msg.startsWith("loadAd [TEST_DEVICE_ID"));

		// State 0 keeps the existing view, and the second logged call is its resume.
		assertSame(ad, AdBanner.loadBanner(container, ad, 0, R.id.img_ad));
		assertEquals("resume", ShadowLog.getLogsForTag("AdView").get(1).msg);

		// State 1 drops the banner: null comes back and the view is GONE.
		assertNull(AdBanner.loadBanner(container, ad, 1, R.id.img_ad));
		assertEquals(View.GONE, ad.getVisibility());
	}
}

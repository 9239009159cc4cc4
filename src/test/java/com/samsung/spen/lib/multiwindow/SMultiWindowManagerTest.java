package com.samsung.spen.lib.multiwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.sec.multiwindow.MultiWindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SMultiWindowManagerTest {
	@Test
	public void featuresDecideWhatIsSupported() {
		Context context = RuntimeEnvironment.getApplication();
		assertFalse(SMultiWindowManager.isMultiWindowSupport(context));
		assertNull(new SMultiWindowManager(context).makeMultiWindowAppIntent(SMultiWindowManager.FREE_STYLE, new Rect()));
		shadowOf(context.getPackageManager()).setSystemFeature("com.sec.feature.multiwindow", true);
		shadowOf(context.getPackageManager()).setSystemFeature("com.sec.feature.multiwindow.phone", true);
		assertTrue(SMultiWindowManager.isSplitMultiWindowSupport(context));
		assertFalse(SMultiWindowManager.isFreeStyleMultiWindowSupport(context));
		SMultiWindowManager manager = new SMultiWindowManager(context);
		assertEquals(MultiWindowManager.FLAG_STYLE_FREE | MultiWindowManager.ZONE_B,
				manager.makeMultiWindowAppIntent(SMultiWindowManager.SPLIT_ZONE_B, new Rect()).getIntExtra("style", -1));
	}
}

/*
 * Checks that the video view refuses a null rect and, once a rect is applied, measures to that
 * rect's size and is translated to its top-left corner.
 */
package com.samsung.spen.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SPenVideoViewTest {
	@Test
	public void takesTheSizeAndPlaceOfItsInclusiveRect() {
		SPenVideoView video = new SPenVideoView(RuntimeEnvironment.getApplication());
		assertFalse(video.setNormalRect(null));
		// The rect counts both edges, so 10..109 gives a width of 100 and 20..69 a height of 50.
		assertTrue(video.setNormalRect(new RectF(10, 20, 109, 69)));
		assertTrue(video.applyCurrentRect());
		// UNSPECIFIED specs leave the measured size to the applied rect alone.
		video.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		assertEquals(100, video.getMeasuredWidth());
		assertEquals(50, video.getMeasuredHeight());
		assertEquals(10, video.getTranslationX(), 0);
		assertEquals(20, video.getTranslationY(), 0);
	}
}

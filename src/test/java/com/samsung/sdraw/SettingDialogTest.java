/*
 * Checks that SettingDialog stretches its window from the given position to the screen's
 * bottom-right corner. It also checks that the window keeps that fit after it moves, and that a
 * touch closes it whether or not a panel is set.
 */
package com.samsung.sdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingDialogTest {
	@Test
	public void fillsToTheScreenCornerAndClosesOnATouchOutsideThePanel() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AbstractSettingView panel = new AbstractSettingView(activity) {
			@Override
			public PenSettingInfo getPenSettingInfo() {
				return null;
			}
		};
		SettingDialog dialog = new SettingDialog(activity);
		dialog.setSettingView(panel);
		dialog.show();
		// With the window at (100, 200), the expected size is the screen width minus 100 by the
		// screen height minus 200.
		dialog.setPosition(100, 200);
		DisplayMetrics screen = activity.getResources().getDisplayMetrics();
		WindowManager.LayoutParams window = dialog.getWindow().getAttributes();
		assertEquals(screen.widthPixels - 100, window.width);
		assertEquals(screen.heightPixels - 200, window.height);
		window.x = 300;
		// Laying out the panel makes the dialog measure again from the moved x of 300.
		panel.layout(0, 0, 40, 40);
		assertEquals(screen.widthPixels - 300, dialog.getWindow().getAttributes().width);
		assertTrue(dialog.isShowing());
		// This touch hides the panel (GONE) as well as closing the dialog.
		dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(View.GONE, panel.getVisibility());
		assertFalse(dialog.isShowing());
		dialog.show();
		// With no panel to hide, the same touch still has to dismiss the dialog without failing.
		dialog.setSettingView(null);
		dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertFalse(dialog.isShowing());
	}
}

/*
 * Checks that the multi-window wrapper derives support from package manager features and maps its
 * style constants to the window manager's flags, and that a drop on an activity's decor view
 * reaches the registered drop listener. Robolectric's shadow package manager switches the features
 * on. The listener comes from Recorder.of, and each call it gets lands in app.calls as a string of
 * method name and arguments.
 */
package com.samsung.spen.lib.multiwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.sec.multiwindow.MultiWindowManager;
import android.view.DragEvent;

import com.samsung.spen.Recorder;
import com.samsung.spensdk.multiwindow_applistener.SMultiWindowDropListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SMultiWindowManagerTest {
	@Test
	public void featuresDecideWhatIsSupported() {
		Context context = RuntimeEnvironment.getApplication();
		// With no features set, nothing is supported and no app intent is made.
		assertFalse(SMultiWindowManager.isMultiWindowSupport(context));
		assertNull(new SMultiWindowManager(context).makeMultiWindowAppIntent(SMultiWindowManager.FREE_STYLE, new Rect()));
		shadowOf(context.getPackageManager()).setSystemFeature("com.sec.feature.multiwindow", true);
		shadowOf(context.getPackageManager()).setSystemFeature("com.sec.feature.multiwindow.phone", true);
		// With the phone feature beside the base feature, split windows are reported as supported
		// and free style as not.
		assertTrue(SMultiWindowManager.isSplitMultiWindowSupport(context));
		assertFalse(SMultiWindowManager.isFreeStyleMultiWindowSupport(context));
		SMultiWindowManager manager = new SMultiWindowManager(context);
		// SPLIT_ZONE_B arrives as the "style" extra FLAG_STYLE_FREE | ZONE_B; the default of -1
		// would show a missing extra.
		assertEquals(MultiWindowManager.FLAG_STYLE_FREE | MultiWindowManager.ZONE_B,
				manager.makeMultiWindowAppIntent(SMultiWindowManager.SPLIT_ZONE_B, new Rect()).getIntExtra("style", -1));
	}

	@Test
	public void anAppDroppedOnTheWindowReachesTheDropListener() {
		// setup() runs the activity through its start, so its window and decor view exist before
		// events are dispatched.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Only the base feature is needed for drops to be handled.
		shadowOf(activity.getPackageManager()).setSystemFeature("com.sec.feature.multiwindow", true);
		SMultiWindowManager manager = new SMultiWindowManager(activity);
		Recorder app = new Recorder();
		manager.setSMultiWindowDropListener(Recorder.of(SMultiWindowDropListener.class, app));
		MultiWindowManager.DragData data = new MultiWindowManager.DragData();
		data.mDragStyle = MultiWindowManager.FLAG_STYLE_PINUP;
		data.mDirection = MultiWindowManager.DIRECTION_LEFT;
		data.mDisplayRect = new Rect(0, 0, 40, 30);
		Intent intent = new Intent("open");
		DragEvent drop = DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(data)
				.setClipData(ClipData.newIntent("app", intent)).build();
		// ACTION_DRAG_STARTED goes first, because Android only sends later drag events, the drop
		// among them, to views that accepted the start.
		activity.getWindow().getDecorView().dispatchDragEvent(DragEventBuilder.newBuilder()
				.setAction(DragEvent.ACTION_DRAG_STARTED).setLocalState(data).build());
		activity.getWindow().getDecorView().dispatchDragEvent(drop);
		// A pin-up drag towards the left is reported as FLAG_STYLE_ZONE_A, with the intent taken
		// from the clip data and the drag's display rect.
		assertEquals(Arrays.asList("onDrop[" + intent + ", " + MultiWindowManager.FLAG_STYLE_ZONE_A + ", " + data.mDisplayRect + "]"), app.calls);
	}
}

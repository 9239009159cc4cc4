/*
 * Checks how TouchEventManager routes touches on the canvas view. Pen, finger and eraser touches
 * reach the app's SPenTouchListener by tool type, with side button presses reported separately.
 * Drags pan the canvas in moving mode, or for a finger once pen mode is on. Fill taps are spaced
 * by the fill's run time, and a touch first closes a setting panel that is not set to close
 * itself. setUp attaches the manager with a fill callback, then sets the canvas view and pen
 * listener.
 */
package com.samsung.spen.hover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.samsung.spen.Recorder;
import com.samsung.spen.canvas.manager.CanvasManager;
import com.samsung.spen.canvas.wrapper.SCanvasController;
import com.samsung.spen.canvaswrapper.SettingViewController;
import com.samsung.spen.core.sobject.ObjectListProvider;
import com.samsung.spen.video.HistoryManager;
import com.samsung.spensdk.SCanvasView;
import com.samsung.spensdk.applistener.SCanvasModeChangedListener;
import com.samsung.spensdk.applistener.SPenTouchListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TouchEventManagerTest {
	/**
	 * Names of the pen listener callbacks, in the order received.
	 */
	private final List<String> touches = new ArrayList<String>();
	/**
	 * Panel controller that reports the panel visible, so a touch has a panel to close; other
	 * calls return null.
	 */
	private final Recorder settingPanel = new Recorder() {
		@Override
		protected Object answer(final String name, final Object[] args) {
			return name.equals("onIsSettingViewVisible") ? (Object) true : null;
		}
	};
	private CanvasManager canvas;
	private TouchEventManager manager;
	private SCanvasView view;
	private SettingViewManager settings;
	/**
	 * What the history panel reports as shown; hide clears it.
	 */
	private boolean historyShown;
	/**
	 * Counts calls to the fill callback.
	 */
	private int fills;

	@Before
	public void setUp() {
		Context context = RuntimeEnvironment.getApplication();
		canvas = new CanvasManager(context, 800, 600, true);
		view = new SCanvasView(context);
		settings = new SettingViewManager(context, "canvas", true);
		settings.init(null, null, Recorder.of(SettingViewController.class, settingPanel));
		canvas.init(null, null, Recorder.of(HoverPointerController.class, new Recorder()), settings, null, () -> { }, new SCanvasController());
		HistoryManager history = new HistoryManager() {
			@Override
			public boolean isShown() {
				return historyShown;
			}

			@Override
			public void hide() {
				historyShown = false;
			}
		};
		ObjectListProvider objects = new ObjectListProvider() {
			@Override
			public LinkedList getSelectedObjects(final boolean includeGroups) {
				return null;
			}

			@Override
			public void updateView() {
			}
		};
		manager = new TouchEventManager(context);
		// Fill callback that counts, takes 50 ms and reports success; the sleep gives each fill a
		// known run time for fillTapsWaitForTheLastFillToEnd.
		manager.attach(event -> {
			fills++;
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			return true;
		}, null, settings, canvas, view, objects, history);
		manager.setCanvasView(view);
		manager.setPenListener(new SPenTouchListener() {
			@Override
			public boolean onTouchFinger(final View v, final MotionEvent event) {
				return touches.add("finger");
			}

			@Override
			public boolean onTouchPen(final View v, final MotionEvent event) {
				return touches.add("pen");
			}

			@Override
			public boolean onTouchPenEraser(final View v, final MotionEvent event) {
				return touches.add("eraser");
			}

			@Override
			public void onTouchButtonDown(final View v, final MotionEvent event) {
				touches.add("button down");
			}

			@Override
			public void onTouchButtonUp(final View v, final MotionEvent event) {
				touches.add("button up");
			}
		});
	}

	/**
	 * One-pointer event with the given tool type, button state and event time; down time and
	 * source are 0.
	 */
	private static MotionEvent touch(final int action, final float x, final float y, final int toolType, final int buttons, final long time) {
		MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
		properties.toolType = toolType;
		MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
		coords.x = x;
		coords.y = y;
		return MotionEvent.obtain(0, time, action, 1, new MotionEvent.PointerProperties[] {properties},
				new MotionEvent.PointerCoords[] {coords}, 0, buttons, 1, 1, 0, 0, 0, 0);
	}

	/**
	 * Dispatches at the current uptime, so each event is timed now.
	 */
	private boolean send(final int action, final float x, final float y, final int toolType) {
		return view.dispatchTouchEvent(touch(action, x, y, toolType, 0, SystemClock.uptimeMillis()));
	}

	@Test
	public void routesPenFingerAndEraserAndTheSideButton() {
		assertTrue(send(MotionEvent.ACTION_DOWN, 1, 1, MotionEvent.TOOL_TYPE_STYLUS));
		send(MotionEvent.ACTION_DOWN, 1, 1, MotionEvent.TOOL_TYPE_FINGER);
		send(MotionEvent.ACTION_DOWN, 1, 1, MotionEvent.TOOL_TYPE_ERASER);
		// With event time 0 and the primary stylus button down, the move gives "pen" then "button
		// down"; the following up with no button gives "pen" then "button up".
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 1, 1, MotionEvent.TOOL_TYPE_STYLUS, MotionEvent.BUTTON_STYLUS_PRIMARY, 0));
		send(MotionEvent.ACTION_UP, 1, 1, MotionEvent.TOOL_TYPE_STYLUS);
		assertEquals(Arrays.asList("pen", "finger", "eraser", "pen", "button down", "pen", "button up"), touches);
		// A touch delivered for a view other than the canvas view is not handled.
		assertFalse(manager.internalTouchListener.onTouch(new View(view.getContext()),
				touch(MotionEvent.ACTION_DOWN, 1, 1, MotionEvent.TOOL_TYPE_STYLUS, 0, 0)));
	}

	@Test
	public void pansByTheMoveInMovingModeAndForAFingerWhenPenOnly() {
		// Traced: moving from (100,50) to (112,47) in moving mode pans by 12 and -3. The stylus
		// move to (130,47) after moving mode is off does not pan. With pen mode on, a finger drag
		// from (0,0) to (5,10) pans by 5 and 10, giving totals of 17 and 7.
		canvas.setMovingMode(true, false);
		send(MotionEvent.ACTION_DOWN, 100, 50, MotionEvent.TOOL_TYPE_STYLUS);
		send(MotionEvent.ACTION_MOVE, 112, 47, MotionEvent.TOOL_TYPE_STYLUS);
		canvas.setMovingMode(false, false);
		send(MotionEvent.ACTION_MOVE, 130, 47, MotionEvent.TOOL_TYPE_STYLUS);
		manager.setSpenEnabled(true);
		send(MotionEvent.ACTION_DOWN, 0, 0, MotionEvent.TOOL_TYPE_FINGER);
		send(MotionEvent.ACTION_MOVE, 5, 10, MotionEvent.TOOL_TYPE_FINGER);
		float[] values = new float[9];
		canvas.getSCanvasMatrix(false).getValues(values);
		assertEquals(17, values[Matrix.MTRANS_X], 0);
		assertEquals(7, values[Matrix.MTRANS_Y], 0);
	}

	@Test
	public void fillTapsWaitForTheLastFillToEnd() {
		// Mode 14 fills. The first tap runs a 50 ms fill. The second is timed 49 ms later, before
		// that fill ends, and is dropped. The third, 5 s later, fills, and the last, in moving
		// mode, does not, so there are two fills.
		canvas.setCanvasMode(14);
		long start = SystemClock.uptimeMillis();
		assertTrue(view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 1, MotionEvent.TOOL_TYPE_STYLUS, 0, start)));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 1, MotionEvent.TOOL_TYPE_STYLUS, 0, start + 49));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 1, MotionEvent.TOOL_TYPE_STYLUS, 0, start + 5000));
		canvas.setMovingMode(true, true);
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 1, MotionEvent.TOOL_TYPE_STYLUS, 0, start + 9000));
		assertEquals(2, fills);
	}

	@Test
	public void aTouchFirstClosesAPinnedPanelOrHidesTheHistory() {
		// With auto close off and the panel visible, the first touch closes the panel and is
		// consumed without reaching the pen listener.
		settings.setAutoClose(false);
		assertTrue(send(MotionEvent.ACTION_DOWN, 1, 1, MotionEvent.TOOL_TYPE_STYLUS));
		assertEquals("onCloseSettingView[]", settingPanel.last());
		assertTrue(touches.isEmpty());
		settings.setAutoClose(true);
		historyShown = true;
		Recorder modes = new Recorder();
		// With the history shown, the next touches hide it. The expected order puts the history
		// listener's call, with undo and redo both true, between the two pen touches, and the mode
		// listener gets one change to 10.
		manager.setHistoryListeners((undo, redo) -> touches.add("history " + undo + redo), Recorder.of(SCanvasModeChangedListener.class, modes));
		send(MotionEvent.ACTION_DOWN, 1, 1, MotionEvent.TOOL_TYPE_STYLUS);
		send(MotionEvent.ACTION_DOWN, 1, 1, MotionEvent.TOOL_TYPE_STYLUS);
		assertFalse(historyShown);
		assertEquals(Arrays.asList("pen", "history truetrue", "pen"), touches);
		assertEquals(Arrays.asList("onModeChanged[10]"), modes.calls);
	}
}

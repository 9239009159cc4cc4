/*
 * Checks which hover pointer HoverPointerManager builds and what it tells the canvas view. The
 * FillingController is Recorder-backed, so each pointer built shows up as a call such as
 * "getStrokePointer[true, null, 1.0]". The view is overridden to record the select box tolerance
 * and hover scroll move unit it receives, and to capture the hover scroll listener. setUp wires
 * canvas, settings and pointer and applies pointer mode 2 before each test.
 */
package com.samsung.spen.hover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.graphics.RectF;
import android.view.InputDevice;
import android.view.MotionEvent;

import com.samsung.samm.common.SObject;
import com.samsung.spen.Recorder;
import com.samsung.spen.canvas.manager.CanvasManager;
import com.samsung.spen.canvas.wrapper.SCanvasController;
import com.samsung.spen.canvaswrapper.SettingViewController;
import com.samsung.spen.core.sobject.ObjectListProvider;
import com.samsung.spen.engine.drawing.FillingController;
import com.samsung.spensdk.SCanvasView;
import com.samsung.spensdk.applistener.SPenHoverListener;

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
public class HoverPointerManagerTest {
	private final Recorder drawables = new Recorder();
	/**
	 * Tolerances (Integer) and move units (Float) the view receives, in order.
	 */
	private final List<Object> canvasCalls = new ArrayList<Object>();
	/**
	 * The selection the object provider hands back; tests add to it.
	 */
	private final LinkedList<SObject> selected = new LinkedList<SObject>();
	private CanvasManager canvas;
	private SCanvasView view;
	private HoverPointerManager pointer;
	private HoverScrollListener scroll;

	@Before
	public void setUp() {
		Context context = RuntimeEnvironment.getApplication();
		canvas = new CanvasManager(context, 800, 600, true);
		view = new SCanvasView(context) {
			@Override
			public boolean onSetSelectBoxTolerance(final int tolerance) {
				return canvasCalls.add(tolerance);
			}

			@Override
			public boolean onSetCanvasHoverScrollMoveUnit(final float unit) {
				return canvasCalls.add(unit);
			}

			@Override
			public void onSetOnSCanvasLayoutHoverScrollListener(final HoverScrollListener listener) {
				scroll = listener;
			}
		};
		SettingViewManager settings = new SettingViewManager(context, "canvas", true);
		settings.init(null, null, Recorder.of(SettingViewController.class, new Recorder()));
		pointer = new HoverPointerManager(context);
		canvas.init(null, null, pointer, settings, null, () -> { }, new SCanvasController());
		pointer.attach(Recorder.of(FillingController.class, drawables), settings, canvas, view, new ObjectListProvider() {
			@Override
			public LinkedList getSelectedObjects(final boolean includeGroups) {
				return selected;
			}

			@Override
			public void updateView() {
			}
		});
		pointer.applyPointerMode(2);
	}

	/**
	 * Sends a stylus hover event with the given button state through the view's generic motion
	 * path, which is where hover events arrive.
	 */
	private void hover(final int action, final float x, final float y, final int buttons) {
		MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
		properties.toolType = MotionEvent.TOOL_TYPE_STYLUS;
		MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
		coords.x = x;
		coords.y = y;
		MotionEvent event = MotionEvent.obtain(0, 0, action, 1, new MotionEvent.PointerProperties[] {properties},
				new MotionEvent.PointerCoords[] {coords}, 0, buttons, 1, 1, 0, 0, InputDevice.SOURCE_STYLUS, 0);
		view.dispatchGenericMotionEvent(event);
	}

	@Test
	public void thePointerFollowsTheCanvasMode() {
		List<String> pointers = new ArrayList<String>();
		// A hover enter after each mode records its pointer: mode 10 gets the stroke pointer, 12
		// the text pointer, 14 the filling pointer and 13 the default one. The picker and then
		// moving mode each get their own pointer.
		for (int mode : new int[] {10, 12, 14, 13}) {
			canvas.setCanvasMode(mode);
			hover(MotionEvent.ACTION_HOVER_ENTER, 0, 0, 0);
			pointers.add(drawables.last());
		}
		canvas.setColorPickerMode(true);
		hover(MotionEvent.ACTION_HOVER_ENTER, 0, 0, 0);
		pointers.add(drawables.last());
		canvas.setMovingMode(true, true);
		hover(MotionEvent.ACTION_HOVER_ENTER, 0, 0, 0);
		pointers.add(drawables.last());
		assertEquals(Arrays.asList("getStrokePointer[true, null, 1.0]", "getTextPointer[true, null]", "getFillingPointer[true, null]",
				"getDefaultPointer[true]", "getPickerPointer[true, false, 0]", "getMovePointer[true]"), pointers);
	}

	@Test
	public void handlesOfARotatedSelectionAreHitInItsOwnFrame() {
		// A box from (100,100) to (200,200) turned 90 degrees about its centre covers the same
		// square, so (200,100) is still a corner and (150,100) is the middle of an edge.
		selected.add(new SObject(new RectF(100, 100, 200, 200), 90));
		canvas.setCanvasMode(1);
		hover(MotionEvent.ACTION_HOVER_ENTER, 0, 0, 0);
		// Drops the calls made on entering mode 1, so that only the calls from the four moves are
		// checked.
		canvasCalls.clear();
		hover(MotionEvent.ACTION_HOVER_MOVE, 200, 100, 0);
		hover(MotionEvent.ACTION_HOVER_MOVE, 150, 100, 0);
		hover(MotionEvent.ACTION_HOVER_MOVE, 150, 150, 0);
		hover(MotionEvent.ACTION_HOVER_MOVE, 400, 400, 0);
		// The last two pointers built are rotate pointers at 135 and 90 degrees, and across the
		// four moves the view receives tolerances 20, 20, 10 and 10.
		assertEquals(Arrays.asList("getRotatePointer[true, 135.0]", "getRotatePointer[true, 90.0]"), drawables.calls.subList(drawables.calls.size() - 2, drawables.calls.size()));
		assertEquals(Arrays.<Object>asList(20, 20, 10, 10), canvasCalls);
	}

	@Test
	public void tracksTheSideButtonAndScalesTheScrollUnit() {
		Recorder app = new Recorder();
		pointer.setHoverListener(Recorder.of(SPenHoverListener.class, app));
		hover(MotionEvent.ACTION_HOVER_ENTER, 0, 0, 0);
		// Pressing the secondary button reports onHoverButtonDown before that event's onHover;
		// releasing it reports onHoverButtonUp before the next onHover.
		hover(MotionEvent.ACTION_HOVER_MOVE, 0, 0, MotionEvent.BUTTON_SECONDARY);
		hover(MotionEvent.ACTION_HOVER_MOVE, 0, 0, 0);
		List<String> names = new ArrayList<String>();
		for (String call : app.calls) {
			names.add(call.substring(0, call.indexOf('[')));
		}
		assertEquals(Arrays.asList("onHover", "onHoverButtonDown", "onHover", "onHoverButtonUp", "onHover"), names);
		canvasCalls.clear();
		// A zoom of 2 sends a move unit of 5; a zoom of 0 is refused and sends nothing.
		pointer.setZoomScale(2);
		assertFalse(pointer.setZoomScale(0));
		assertEquals(Arrays.<Object>asList(5.0f), canvasCalls);
	}

	@Test
	public void aHoverScrollHoldsThePointerUntilItEnds() {
		// Number of pointers built so far, during setUp.
		int built = drawables.calls.size();
		// While a hover scroll is in progress, hovers build no pointer. After it ends, the next
		// hover builds the stroke pointer for mode 10.
		scroll.onHoverScrollChange(1);
		hover(MotionEvent.ACTION_HOVER_ENTER, 0, 0, 0);
		hover(MotionEvent.ACTION_HOVER_MOVE, 0, 0, 0);
		assertEquals(built, drawables.calls.size());
		scroll.onHoverScrollEnd();
		hover(MotionEvent.ACTION_HOVER_MOVE, 0, 0, 0);
		assertEquals("getStrokePointer[true, null, 1.0]", drawables.calls.get(built));
	}
}

/*
 * Drives the S Pen classes together under Robolectric and prints each outcome without asserting
 * anything. One CanvasManager is wired to a TouchEventManager, a HoverPointerManager and a
 * SettingViewManager, which are all initialised or attached before any mode or touch call.
 * Synthetic stylus, eraser and finger events are then dispatched to an SCanvasView. A
 * CanvasViewWrapper then relays canvas object events into its SObject list, and its update
 * listener prints the inserts and deletes.
 */
package com.samsung.spen;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.samsung.samm.common.SObject;
import com.samsung.samm.common.SObjectStroke;
import com.samsung.sdraw.CanvasView;
import com.samsung.sdraw.GroupInfo;
import com.samsung.sdraw.ObjectInfo;
import com.samsung.sdraw.StrokeInfo;
import com.samsung.sdraw.TextInfo;
import com.samsung.spen.canvas.manager.CanvasManager;
import com.samsung.spen.canvas.wrapper.SCanvasController;
import com.samsung.spen.canvaswrapper.CanvasViewWrapper;
import com.samsung.spen.canvaswrapper.SettingViewController;
import com.samsung.spen.core.sobject.ObjectListProvider;
import com.samsung.spen.hover.HoverPointerManager;
import com.samsung.spen.hover.SettingViewManager;
import com.samsung.spen.hover.TouchEventManager;
import com.samsung.spen.video.HistoryManager;
import com.samsung.spensdk.SCanvasView;
import com.samsung.spensdk.applistener.SObjectUpdateListener;
import com.samsung.spensdk.applistener.SPenTouchListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedList;

/**
 * Uses the S Pen library as an app would: a canvas manager switching modes, touches routed through
 * the touch manager, and canvas objects mirrored into the SObject list. It prints what happens.
 * Run it with: mvn -q test -Dtest=SpenExample
 */
@RunWith(RobolectricTestRunner.class)
public class SpenExample {
	/**
	 * Prefixes every line so the example's output can be picked out of the test log.
	 */
	private static void print(final String line) {
		System.out.println("[SpenExample] " + line);
	}

	@Test
	public void run() {
		Context context = RuntimeEnvironment.getApplication();
		// History panel that always reports itself hidden, so a touch never has a history to hide
		// first; its hide does nothing.
		HistoryManager history = new HistoryManager() {
			@Override
			public boolean isShown() {
				return false;
			}

			@Override
			public void hide() {
			}
		};
		SettingViewManager settings = new SettingViewManager(context, "pen", true);
		// The setting controller is Recorder-backed, so panel calls are only logged and no real
		// panel is built.
		settings.init(null, null, Recorder.of(SettingViewController.class, new Recorder()));
		TouchEventManager touches = new TouchEventManager(context);
		HoverPointerManager pointer = new HoverPointerManager(context);
		CanvasManager canvas = new CanvasManager(context, 800, 600, true);
		// The runnable is what the manager calls to clear the selection; CanvasManagerTest counts
		// one call when moving mode turns on with its second argument true.
		canvas.init(null, touches, pointer, settings, history, () -> print("selection cleared"), new SCanvasController());
		SCanvasView view = new SCanvasView(context);
		ObjectListProvider objects = new ObjectListProvider() {
			@Override
			public LinkedList getSelectedObjects(final boolean includeGroups) {
				return null;
			}

			@Override
			public void updateView() {
			}
		};
		// The pointer gets the same settings, canvas and view as the other managers, so mode
		// changes made on the canvas reach its hover pointer.
		pointer.attach(null, settings, canvas, view, objects);

		print("canvas mode " + canvas.getCanvasMode());
		// Mode 12 is accepted; mode 3 is refused, and as CanvasManagerTest shows, the mode then
		// stays at what it was, here 12.
		print("text mode (12) accepted: " + canvas.setCanvasMode(12) + ", mode " + canvas.getCanvasMode());
		print("mode 3 accepted: " + canvas.setCanvasMode(3) + ", mode " + canvas.getCanvasMode());
		canvas.setCanvasMode(11);
		// In mode 11 the colour picker is refused and this prints false; in mode 10 it is
		// accepted.
		print("colour picker in eraser mode (11) accepted: " + canvas.setColorPickerMode(true));
		canvas.setCanvasMode(10);
		print("colour picker in pen mode (10) accepted: " + canvas.setColorPickerMode(true));
		// Turning moving mode on switches the colour picker off, so this prints false.
		canvas.setMovingMode(true, false);
		print("moving mode on; colour picker now " + canvas.isColorPickerMode());

		// The fill callback refuses every fill by returning false.
		touches.attach(event -> false, null, settings, canvas, view, objects, history);
		// Touches are routed only for this view; TouchEventManagerTest shows a touch delivered for
		// any other view is not handled.
		touches.setCanvasView(view);
		// Each callback prints and returns true to consume the event.
		touches.setPenListener(new SPenTouchListener() {
			@Override
			public boolean onTouchFinger(final View v, final MotionEvent event) {
				print("finger touch at " + event.getX() + "," + event.getY());
				return true;
			}

			@Override
			public boolean onTouchPen(final View v, final MotionEvent event) {
				print("pen touch at " + event.getX() + "," + event.getY());
				return true;
			}

			@Override
			public boolean onTouchPenEraser(final View v, final MotionEvent event) {
				print("eraser touch at " + event.getX() + "," + event.getY());
				return true;
			}

			@Override
			public void onTouchButtonDown(final View v, final MotionEvent event) {
				print("side button pressed");
			}

			@Override
			public void onTouchButtonUp(final View v, final MotionEvent event) {
				print("side button released");
			}
		});
		// In moving mode a stylus drag pans the canvas: the move from (100,50) to (112,47) is a
		// shift of 12 and -3, which the matrix read below shows.
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 50, MotionEvent.TOOL_TYPE_STYLUS));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 112, 47, MotionEvent.TOOL_TYPE_STYLUS));
		float[] values = new float[9];
		// The nine values are the 3x3 matrix in row order, so MTRANS_X and MTRANS_Y hold the pan.
		canvas.getSCanvasMatrix(false).getValues(values);
		print("panned by the move to " + values[Matrix.MTRANS_X] + "," + values[Matrix.MTRANS_Y]);
		// With moving mode off, the next taps go to the listener by tool type, the eraser tip to
		// onTouchPenEraser and the finger to onTouchFinger, as TouchEventManagerTest checks.
		canvas.setMovingMode(false, false);
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5, MotionEvent.TOOL_TYPE_ERASER));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 6, 6, MotionEvent.TOOL_TYPE_FINGER));

		CanvasView drawing = new CanvasView(context);
		// The wrapper hooks itself to the drawing canvas's listeners and keeps an SObject list
		// that mirrors the canvas objects.
		CanvasViewWrapper wrapper = new CanvasViewWrapper(drawing);
		// Only the four-argument insert and the five-argument delete print; the other callbacks
		// are left empty.
		wrapper.onSetSCanvasSObjectUpdateListener(new SObjectUpdateListener() {
			@Override
			public boolean onSObjectStrokeInserting(final SObjectStroke stroke) {
				return true;
			}

			@Override
			public void onSObjectInserted(final SObject sObject, final boolean undo, final boolean redo) {
			}

			@Override
			public void onSObjectInserted(final SObject sObject, final boolean undo, final boolean redo, final boolean group) {
				print("SObject list: inserted " + sObject.getClass().getSimpleName() + (undo ? " by undo" : ""));
			}

			@Override
			public void onSObjectDeleted(final SObject sObject, final boolean undo, final boolean redo, final boolean removed) {
			}

			@Override
			public void onSObjectDeleted(final SObject sObject, final boolean undo, final boolean redo, final boolean group, final boolean removed) {
				print("SObject list: deleted " + sObject.getClass().getSimpleName() + (group ? " (ungrouped)" : ""));
			}

			@Override
			public void onSObjectChanged(final SObject sObject, final boolean undo, final boolean redo) {
			}

			@Override
			public void onSObjectSelected(final SObject sObject, final boolean selected) {
			}

			@Override
			public void onSObjectClearAll(final boolean undo) {
			}
		});
		// The drawing canvas is a stand-in here, so this plays its part and reports what was drawn.
		ObjectInfo stroke = new StrokeInfo(new PointF[] {new PointF(1, 1), new PointF(9, 9)}, new long[] {0, 16}, new float[] {0.5f, 0.7f});
		ObjectInfo text = new TextInfo();
		// The flags after the object are undo, redo and group, as ObjectEventListenerTest uses
		// them.
		drawing.objectListener.onObjectInserted(stroke, false, false, false);
		drawing.objectListener.onObjectInserted(text, false, false, false);
		// Inserting the group with the group flag set disables its two members in the list.
		GroupInfo group = new GroupInfo(stroke, text);
		drawing.objectListener.onObjectInserted(group, false, false, true);
		// The stroke and the text get list ids 0 and 1 in insert order.
		print("list ids: stroke " + stroke.getID() + ", text " + text.getID() + ", group " + group.getID());
		// Deleting the group with the group flag is an ungroup and prints "(ungrouped)"; deleting
		// the text and then inserting it again with the undo flag prints "by undo".
		drawing.objectListener.onObjectDeleted(group, false, false, true, false);
		drawing.objectListener.onObjectDeleted(text, false, false, false, false);
		drawing.objectListener.onObjectInserted(text, true, false, false);
	}

	/**
	 * Builds a one-pointer event with no pressed buttons, zero times and source 0, so only the
	 * tool type tells pen, eraser and finger apart.
	 */
	private static MotionEvent touch(final int action, final float x, final float y, final int toolType) {
		MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
		properties.toolType = toolType;
		MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
		coords.x = x;
		coords.y = y;
		return MotionEvent.obtain(0, 0, action, 1, new MotionEvent.PointerProperties[] {properties},
				new MotionEvent.PointerCoords[] {coords}, 0, 0, 1, 1, 0, 0, 0, 0);
	}
}

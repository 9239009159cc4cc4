/*
 * Checks how the wrapper mirrors canvas object events into its SObjectList. Inserts take ids in
 * list order and reach the update listener, and stroke points go to the stroke recorder. A delete
 * either disables an SObject, keeping it in the disabled set, or removes it. Grouping disables the
 * members, and a depth change moves one SObject above another. setUp inserts a stroke and a text
 * object, so each test starts with two SObjects.
 */
package com.samsung.spen.canvaswrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import com.samsung.samm.common.SObject;
import com.samsung.samm.common.SObjectGroup;
import com.samsung.samm.common.SObjectStroke;
import com.samsung.sdraw.CanvasView;
import com.samsung.sdraw.GroupInfo;
import com.samsung.sdraw.ObjectInfo;
import com.samsung.sdraw.StrokeInfo;
import com.samsung.sdraw.TextInfo;
import com.samsung.spen.Recorder;
import com.samsung.spensdk.applistener.SObjectDepthChangeListener;
import com.samsung.spensdk.applistener.SObjectUpdateListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ObjectEventListenerTest {
	private final Recorder app = new Recorder();
	private CanvasView canvas;
	private SObjectList list;
	private ObjectInfo stroke;
	private ObjectInfo text;
	/**
	 * Points the stroke recorder last received.
	 */
	private PointF[] recorded;

	@Before
	public void setUp() {
		canvas = new CanvasView(RuntimeEnvironment.getApplication());
		CanvasViewWrapper wrapper = new CanvasViewWrapper(canvas);
		wrapper.onSetSCanvasSObjectUpdateListener(Recorder.of(SObjectUpdateListener.class, app));
		wrapper.onSetSCanvasSObjectDepthChangeListener(Recorder.of(SObjectDepthChangeListener.class, app));
		wrapper.setStrokeRecorder((points, times, pressures) -> recorded = points);
		list = wrapper.sObjectList;
		stroke = new StrokeInfo(new PointF[] {new PointF(1, 2)}, new long[] {5}, new float[] {0.5f});
		text = new TextInfo();
		canvas.objectListener.onObjectInserted(stroke, false, false, false);
		canvas.objectListener.onObjectInserted(text, false, false, false);
	}

	@Test
	public void insertsGetListIdsAndRecordTheirStrokes() {
		// Ids follow insert order: 0, then 1.
		assertEquals(0, stroke.getID());
		assertEquals(1, text.getID());
		assertTrue(list.getSObject(0) instanceof SObjectStroke);
		// The recorder received the stroke's own points, here (1,2).
		assertEquals(2, recorded[0].y, 0);
		assertEquals(4, app.calls.size());
		// A plain delete disables the text, and inserting it again with the undo flag enables it.
		canvas.objectListener.onObjectDeleted(text, false, false, false, false);
		canvas.objectListener.onObjectInserted(text, true, false, false);
		assertTrue(list.disabled.isEmpty());
		// An object carrying id 9, which the list does not hold, is not added.
		ObjectInfo unknown = new TextInfo();
		unknown.setID(9);
		canvas.objectListener.onObjectInserted(unknown, false, false, false);
		assertEquals(2, list.objects.size());
	}

	@Test
	public void groupingHidesTheMembersAndUngroupingShowsThemAgain() {
		// A group with a member the list does not know disables nothing.
		ObjectInfo unknown = new TextInfo();
		unknown.setID(9);
		canvas.objectListener.onObjectInserted(new GroupInfo(stroke, unknown), false, false, true);
		assertTrue(list.disabled.isEmpty());
		GroupInfo group = new GroupInfo(stroke, text);
		canvas.objectListener.onObjectInserted(group, false, false, true);
		SObject sGroup = list.getSObject(group.getID());
		assertTrue(sGroup instanceof SObjectGroup);
		// The group takes index 2, after its members; its member list is their two SObjects, and
		// both are disabled.
		assertEquals(2, list.getSObjectIndex(sGroup));
		assertEquals(Arrays.asList(list.getSObject(0), list.getSObject(1)), ((SObjectGroup) sGroup).getGroupObjectList());
		assertEquals(2, list.disabled.size());
		// Deleting with the group flag ungroups: the members are enabled and only the group stays
		// disabled.
		canvas.objectListener.onObjectDeleted(group, false, false, true, false);
		assertEquals(Arrays.asList(sGroup), Arrays.asList(list.disabled.toArray()));
		// Reinserting with the redo flag disables the members again and enables the group.
		canvas.objectListener.onObjectInserted(group, false, true, true);
		assertEquals(2, list.disabled.size());
		assertFalse(list.disabled.contains(sGroup));
	}

	@Test
	public void deletesDisableOrRemoveAndDepthMovesAboveTheTarget() {
		SObject first = list.getSObject(0);
		// Moving the stroke above the text reorders the list to text then stroke. The app gets the
		// moved SObject first, then the target.
		canvas.depthChangeListener.onObjectDepthChanged(stroke, text);
		assertEquals(Arrays.asList(list.getSObject(1), first), list.objects);
		assertEquals("onSObjectDepthChanged[" + first + ", " + list.getSObject(1) + "]", app.last());
		// With removed false the stroke is only disabled; with removed true it leaves the list, so
		// looking up its id gives null.
		canvas.objectListener.onObjectDeleted(stroke, false, false, false, false);
		assertTrue(list.disabled.contains(first));
		canvas.objectListener.onObjectDeleted(stroke, false, false, false, true);
		assertNull(list.getSObject(0));
		assertEquals(1, list.objects.size());
		// Clear-all without the undo flag leaves one disabled entry; with the flag the disabled
		// set is emptied.
		canvas.objectListener.onObjectClearAll(false);
		assertEquals(1, list.disabled.size());
		canvas.objectListener.onObjectClearAll(true);
		assertTrue(list.disabled.isEmpty());
	}
}

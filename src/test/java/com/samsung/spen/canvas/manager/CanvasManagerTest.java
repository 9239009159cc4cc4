/*
 * Checks CanvasManager's mode rules: which canvas modes it accepts, how moving mode and the colour
 * picker switch each other off, and what it reports to the app's mode listener and to the hover
 * pointer. setUp wires a manager, a setting panel and a pointer as an app would. The view is
 * overridden to record each hover scroll move unit it receives.
 */
package com.samsung.spen.canvas.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.samsung.spen.Recorder;
import com.samsung.spen.canvas.wrapper.SCanvasController;
import com.samsung.spen.canvaswrapper.SettingViewController;
import com.samsung.spen.hover.HoverPointerManager;
import com.samsung.spen.hover.SettingViewManager;
import com.samsung.spensdk.SCanvasView;
import com.samsung.spensdk.applistener.SCanvasModeChangedListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CanvasManagerTest {
	/**
	 * Mode listener callbacks in order, written as "mode n", "moving b" or "picker b".
	 */
	private final List<String> events = new ArrayList<String>();
	/**
	 * The override returns the result of add, so it always answers true while recording the unit.
	 */
	private final List<Object> moveUnits = new ArrayList<Object>();
	/**
	 * Counts calls to the selection-clearing runnable passed to init.
	 */
	private int selectionsCleared;
	private CanvasManager manager;

	@Before
	public void setUp() {
		Context context = RuntimeEnvironment.getApplication();
		SettingViewManager settings = new SettingViewManager(context, "canvas", true);
		settings.init(null, null, Recorder.of(SettingViewController.class, new Recorder()));
		HoverPointerManager pointer = new HoverPointerManager(context);
		manager = new CanvasManager(context, 800, 600, true);
		manager.init(null, null, pointer, settings, null, () -> selectionsCleared++, new SCanvasController());
		pointer.attach(null, settings, manager, new SCanvasView(context) {
			@Override
			public boolean onSetCanvasHoverScrollMoveUnit(final float unit) {
				return moveUnits.add(unit);
			}
		}, null);
		manager.setModeChangedListener(new SCanvasModeChangedListener() {
			@Override
			public void onModeChanged(final int mode) {
				events.add("mode " + mode);
			}

			@Override
			public void onMovingModeEnabled(final boolean enabled) {
				events.add("moving " + enabled);
			}

			@Override
			public void onColorPickerModeEnabled(final boolean enabled) {
				events.add("picker " + enabled);
			}
		});
	}

	@Test
	public void acceptsOnlyKnownModesAndResetsTheCurrentOne() {
		// Mode 3 is refused and the mode stays at the default, 10.
		assertFalse(manager.setCanvasMode(3));
		assertEquals(10, manager.getCanvasMode());
		assertTrue(manager.setCanvasMode(12));
		// Setting mode 12 again while moving still succeeds, and turns off both moving mode and
		// its allow-draw flag even though the mode itself is unchanged.
		manager.setMovingMode(true, false);
		assertTrue(manager.setCanvasMode(12));
		assertEquals(12, manager.getCanvasMode());
		assertFalse(manager.isMovingMode());
		assertFalse(manager.isMovingModeAllowDraw());
		// Multi-selection is reported as mode 1.
		assertTrue(manager.setMultiSelectionMode(true));
		assertEquals(1, manager.getCanvasMode());
	}

	@Test
	public void theCanvasReportsItsModeAndZoomToTheAppAndTheHoverPointer() {
		assertTrue(manager.setCanvasMode(14));
		// Only the mode change reaches the listener; the moving and picker flags report nothing.
		assertEquals(Arrays.asList("mode 14"), events);
		assertTrue(manager.zoomSCanvas(2, false));
		// The move units arrive as 10 and then 5, so zooming to 2 halves the unit.
		assertEquals(Arrays.<Object>asList(10f, 5f), moveUnits);
	}

	@Test
	public void movingModeAndColorPickerExcludeEachOther() {
		assertTrue(manager.setColorPickerMode(true));
		// Moving mode with true clears the selection once and ends the picker. Turning the picker
		// back on ends moving mode. Each switch-off is reported before the switch-on that caused
		// it.
		manager.setMovingMode(true, true);
		assertFalse(manager.isColorPickerMode());
		assertEquals(1, selectionsCleared);
		manager.setColorPickerMode(true);
		assertFalse(manager.isMovingMode());
		assertTrue(manager.isColorPickerMode());
		assertEquals(Arrays.asList("picker true", "picker false", "moving true", "moving false", "picker true"), events);
	}

	@Test
	public void eraserRefusesTheColorPickerAndLeavingItEndsThePicker() {
		manager.setColorPickerMode(true);
		// Entering mode 11 ends the picker, the picker cannot be turned on again there, and
		// setting 11 again still succeeds.
		manager.setCanvasMode(11);
		assertFalse(manager.setColorPickerMode(true));
		assertTrue(manager.setCanvasMode(11));
		assertFalse(manager.isColorPickerMode());
	}
}

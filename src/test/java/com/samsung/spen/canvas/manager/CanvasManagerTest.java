package com.samsung.spen.canvas.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.samsung.spen.canvas.wrapper.SCanvasController;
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
	private final List<String> events = new ArrayList<String>();
	private int selectionsCleared;
	private CanvasManager manager;

	@Before
	public void setUp() {
		manager = new CanvasManager(RuntimeEnvironment.getApplication(), 800, 600, true);
		manager.init(null, null, null, null, null, () -> selectionsCleared++, new SCanvasController());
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
		assertFalse(manager.setCanvasMode(3));
		assertEquals(10, manager.getCanvasMode());
		assertTrue(manager.setCanvasMode(12));
		manager.setMovingMode(true, false);
		assertTrue(manager.setCanvasMode(12));
		assertEquals(12, manager.getCanvasMode());
		assertFalse(manager.isMovingMode());
		assertFalse(manager.isMovingModeAllowDraw());
		assertTrue(manager.setMultiSelectionMode(true));
		assertEquals(1, manager.getCanvasMode());
	}

	@Test
	public void movingModeAndColorPickerExcludeEachOther() {
		assertTrue(manager.setColorPickerMode(true));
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
		manager.setCanvasMode(11);
		assertFalse(manager.setColorPickerMode(true));
		assertTrue(manager.setCanvasMode(11));
		assertFalse(manager.isColorPickerMode());
	}
}

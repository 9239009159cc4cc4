/*
 * Checks SettingViewManager's handling of the setting panel through a Recorder-backed
 * SettingViewController. It covers creating the panel inside a container or as a dialog,
 * rebuilding the visible panel, refusing bad arguments before the controller sees them, and
 * tinting the hover pointer when text or filling colours change.
 */
package com.samsung.spen.hover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;

import com.samsung.spen.Recorder;
import com.samsung.spen.canvaswrapper.SettingViewController;
import com.samsung.spensdk.applistener.SettingFillingChangeListener;
import com.samsung.spensdk.applistener.SettingTextChangeListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SettingViewManagerTest {
	private final Recorder pointer = new Recorder();
	private FrameLayout panel;
	private FrameLayout container;
	private SettingViewManager manager;
	/**
	 * What the controller's onCreateSettingView returns; a test sets it false to make creation
	 * fail.
	 */
	private boolean creates = true;
	/**
	 * answer supplies return values by method name, and any other call returns null.
	 */
	private final Recorder controller = new Recorder() {
		@Override
		protected Object answer(final String name, final Object[] args) {
			switch (name) {
			case "onCreateSettingView":
				return creates;
			case "onGetSettingView":
				return panel;
			case "onIsSettingViewVisible":
				// the text panel (type 3) is the one showing
				return args.length == 0 || args[0].equals(3);
			case "onGetSettingViewSizeOption":
				// Size option the controller reports as stored; updateView writes it back.
				return 7;
			default:
				return null;
			}
		}
	};

	@Before
	public void setUp() {
		Context context = RuntimeEnvironment.getApplication();
		panel = new FrameLayout(context);
		container = new FrameLayout(context);
		manager = new SettingViewManager(context, "pen", false);
		manager.init(Recorder.of(HoverPointerController.class, pointer), null, Recorder.of(SettingViewController.class, controller));
	}

	@Test
	public void createsThePanelIntoTheContainerOrAsADialog() {
		creates = false;
		// When the controller cannot create the panel, the call returns false and nothing is
		// added.
		assertFalse(manager.createSettingView(container, null, null, new HashMap(), new HashMap()));
		assertEquals(0, container.getChildCount());
		creates = true;
		manager.createSettingView(container, null, null, new HashMap(), new HashMap());
		assertEquals(panel, container.getChildAt(0));
		// A created panel becomes the container's child and gets size option 2 set to 1.
		assertTrue(controller.calls.contains("onSetSettingViewSizeOption[2, 1]"));
		container.removeAllViews();
		controller.calls.clear();
		manager.setDialogType(true);
		manager.setDialogPosition(1, 10, 20);
		// The position for type 3 with an x of -1 never reaches the controller, and type 5 is
		// refused.
		manager.setDialogPosition(3, -1, 5);
		assertFalse(manager.setDialogPosition(5, 1, 1));
		// In dialog mode, setup adds nothing to the container and forwards the stored position for
		// type 1.
		manager.setupSettingView();
		assertEquals(0, container.getChildCount());
		assertTrue(controller.calls.contains("onSetSettingViewDialogTypePosition[1, 10, 20]"));
		assertFalse(controller.calls.toString().contains("onSetSettingViewDialogTypePosition[3"));
	}

	@Test
	public void updateViewRebuildsAndShowsTheVisiblePanelAgain() {
		manager.createSettingView(container, null, null, new HashMap(), new HashMap());
		controller.calls.clear();
		// updateView saves the current setting, puts the panel back, then restores the size option
		// for the visible type 3 and shows that panel again, these last two in that order.
		assertTrue(manager.updateView());
		assertTrue(controller.calls.contains("onSaveCurrentSetting[]"));
		assertEquals(panel, container.getChildAt(0));
		assertEquals(Arrays.asList("onSetSettingViewSizeOption[3, 7]", "onShowSettingView[3, true]"),
				controller.calls.subList(controller.calls.size() - 2, controller.calls.size()));
		// Type 0 cannot be shown and size option 5 gives -1. Both are refused without a controller
		// call, so the last call is still the show.
		assertFalse(manager.showSettingView(0, true));
		assertEquals(-1, manager.getSizeOption(5));
		assertEquals("onShowSettingView[3, true]", controller.last());
	}

	@Test
	public void textAndFillingColoursAlsoColourTheHoverPointer() {
		manager.setTextChangeListener(Recorder.of(SettingTextChangeListener.class, new Recorder()));
		manager.setFillingChangeListener(Recorder.of(SettingFillingChangeListener.class, new Recorder()));
		// Setting the app's listeners makes the manager register its own listeners with the
		// controller; these are the registered ones.
		SettingTextChangeListener text = (SettingTextChangeListener) controller.argument("onSetOnSCanvasLayoutTextSettingListener");
		SettingFillingChangeListener filling = (SettingFillingChangeListener) controller.argument("onSetOnSCanvasLayoutFillingSettingListener");
		// A text colour sets the pointer colour and enables the pointer; a filling colour only
		// sets the colour.
		text.onTextColorChanged(0xff112233);
		filling.onFillingColorChanged(0xff445566);
		assertEquals(Arrays.asList("setPointerColor[" + 0xff112233 + "]", "setPointerEnabled[true]", "setPointerColor[" + 0xff445566 + "]"), pointer.calls);
	}

}

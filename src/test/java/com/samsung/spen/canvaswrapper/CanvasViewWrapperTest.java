/*
 * Checks that CanvasViewWrapper forwards the drawing canvas's own callbacks to the SDK listeners
 * the app registered, under the SDK's method names. Every listener is Recorder-backed and writes
 * "name[args]" into one shared call list, so the list order is the delivery order.
 */
package com.samsung.spen.canvaswrapper;

import static org.junit.Assert.assertEquals;

import com.samsung.sdraw.AbstractSettingView;
import com.samsung.sdraw.CanvasView;
import com.samsung.sdraw.PenSettingInfo;
import com.samsung.spen.Recorder;
import com.samsung.spensdk.applistener.ColorPickerColorChangeListener;
import com.samsung.spensdk.applistener.HistoryUpdateListener;
import com.samsung.spensdk.applistener.SCanvasMatrixChangeListener;
import com.samsung.spensdk.applistener.SCanvasModeChangedListener;
import com.samsung.spensdk.applistener.SettingStrokeChangeListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CanvasViewWrapperTest {
	private final Recorder app = new Recorder();
	private CanvasView canvas;
	private CanvasViewWrapper wrapper;

	@Before
	public void setUp() {
		canvas = new CanvasView(RuntimeEnvironment.getApplication());
		wrapper = new CanvasViewWrapper(canvas);
	}

	@Test
	public void canvasCallbacksReachTheSdkListeners() {
		wrapper.onSetOnSCanvasLayoutDropperToolListener(Recorder.of(ColorPickerColorChangeListener.class, app));
		wrapper.onSetSCanvasModeChangedListener(Recorder.of(SCanvasModeChangedListener.class, app));
		wrapper.onSetSCanvasMatrixChangeListener(Recorder.of(SCanvasMatrixChangeListener.class, app));
		wrapper.onSetOnSCanvasLayoutHistoryListener(Recorder.of(HistoryUpdateListener.class, app));
		// 0x00ff00 is 65280 in the decimal form the recorder writes.
		canvas.dropperColorListener.onDropperColorChanged(0x00ff00);
		canvas.dropperModeListener.onDropperModeEnabled(true);
		canvas.modeChangeListener.onModeChanged(12);
		// The canvas's matrix-change end arrives at the app as onMatrixChangeFinished with no
		// arguments.
		canvas.matrixListener.onMatrixChangeEnd();
		canvas.historyManager.mHistoryChangeListener.onHistoryChanged(true, false);
		assertEquals(Arrays.asList("onColorPickerColorChanged[65280]", "onColorPickerModeEnabled[true]", "onModeChanged[12]",
				"onMatrixChangeFinished[]", "onHistoryChanged[true, false]"), app.calls);
	}

	@Test
	public void penAlphaIsFoldedIntoTheColourAndBeautifyGoesToTheStrokeListener() {
		// Panel whose pen setting is colour 0x336699 with alpha 0x80.
		AbstractSettingView panel = new AbstractSettingView(RuntimeEnvironment.getApplication()) {
			@Override
			public PenSettingInfo getPenSettingInfo() {
				return new PenSettingInfo(0x336699, 0x80);
			}
		};
		// The wrapper reads the pen setting from this panel.
		wrapper.setSettingView(panel);
		wrapper.onSetOnSCanvasLayoutPenEraserSettingListener(Recorder.of(SettingStrokeChangeListener.class, app));
		// A null filling listener is accepted, and the pen calls below still arrive.
		wrapper.onSetOnSCanvasLayoutFillingSettingListener(null);
		// The 3 passed in is not what gets reported. The wrapper sends the panel's alpha 0x80,
		// which is 128, and then the colour with that alpha in the top byte: 0x80 << 24 | 0x336699
		// = 0x80336699, which prints as a negative int.
		panel.primaryListener.onPenAlphaChanged(3);
		panel.primaryListener.onCursiveChanged(4);
		assertEquals(Arrays.asList("onStrokeAlphaChanged[128]", "onStrokeColorChanged[" + 0x80336699 + "]",
				"onBeautifyPenStyleParameterCursiveChanged[4]"), app.calls);
	}
}

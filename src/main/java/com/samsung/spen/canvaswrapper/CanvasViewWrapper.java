package com.samsung.spen.canvaswrapper;

import com.samsung.sdraw.AbstractSettingView;
import com.samsung.sdraw.CanvasView;
import com.samsung.sdraw.PenSettingInfo;
import com.samsung.spen.canvas.manager.OrientationChangeListener;
import com.samsung.spen.core.sobject.ObjectEditor;
import com.samsung.spen.hover.HoverScrollListener;
import com.samsung.spensdk.applistener.ColorPickerColorChangeListener;
import com.samsung.spensdk.applistener.HistoryUpdateListener;
import com.samsung.spensdk.applistener.SCanvasLongPressListener;
import com.samsung.spensdk.applistener.SCanvasMatrixChangeListener;
import com.samsung.spensdk.applistener.SCanvasModeChangedListener;
import com.samsung.spensdk.applistener.SObjectDepthChangeListener;
import com.samsung.spensdk.applistener.SObjectSelectListener;
import com.samsung.spensdk.applistener.SObjectUpdateListener;
import com.samsung.spensdk.applistener.SettingFillingChangeListener;
import com.samsung.spensdk.applistener.SettingPresetChangeListener;
import com.samsung.spensdk.applistener.SettingStrokeChangeListener;
import com.samsung.spensdk.applistener.SettingTextChangeListener;
import com.samsung.spensdk.applistener.SettingViewChangeListener;
import com.samsung.spensdk.applistener.SettingViewShowListener;
import com.samsung.spensdk.applistener.VideoObjectListener;

/**
 * Joins a drawing canvas and its setting panel to the SDK's listeners. It registers its listener
 * pieces on both, keeps the SObject list those pieces mirror the canvas objects into, and holds the
 * app listeners they forward to. Each app listener starts as a piece that ignores its calls.
 */
public class CanvasViewWrapper {
	boolean sObjectListEnabled = true;
	boolean strokeInsertingEventEnabled = true;
	final SObjectList sObjectList = new SObjectList();
	StrokeRecorder strokeRecorder = null;
	ObjectEditor objectEditor = new CanvasViewWrapper$25(this);
	private AbstractSettingView settingView = null;

	SObjectUpdateListener sObjectUpdateListener = new CanvasViewWrapper$10(this);
	SObjectSelectListener sObjectSelectListener = new CanvasViewWrapper$11(this);
	SObjectDepthChangeListener sObjectDepthChangeListener = new CanvasViewWrapper$13(this);
	ColorPickerColorChangeListener colorPickerColorChangeListener = new CanvasViewWrapper$14(this);
	HistoryUpdateListener historyUpdateListener = new CanvasViewWrapper$15(this);
	HoverScrollListener hoverScrollListener = new CanvasViewWrapper$16(this);
	SCanvasLongPressListener longPressListener = new CanvasViewWrapper$17(this);
	SettingViewShowListener settingViewShowListener = new CanvasViewWrapper$18(this);
	SettingViewChangeListener settingViewChangeListener = new CanvasViewWrapper$19(this);
	SettingStrokeChangeListener strokeSettingListener = new CanvasViewWrapper$20(this);
	SettingTextChangeListener textSettingListener = new CanvasViewWrapper$21(this);
	SettingFillingChangeListener fillingSettingListener = new CanvasViewWrapper$22(this);
	SettingPresetChangeListener settingPresetChangeListener = new CanvasViewWrapper$24(this);
	SCanvasMatrixChangeListener matrixChangeListener = new MatrixChangeListener(this);
	SCanvasModeChangedListener modeChangedListener = new ModeChangeListener(this);
	OrientationChangeListener orientationChangedListener = null;
	VideoObjectListener videoObjectListener = null;

	public CanvasViewWrapper(final CanvasView canvasView) {
		canvasView.objectListener = new ObjectEventListener(this);
		canvasView.depthChangeListener = new ObjectDepthListener(this);
		canvasView.matrixListener = new CanvasViewWrapper$1(this);
		canvasView.historyManager.mHistoryChangeListener = new CanvasViewWrapper$2(this);
		canvasView.videoListener = new CanvasViewWrapper$3(this);
		canvasView.orientationListener = new CanvasViewWrapper$4(this);
		canvasView.modeChangeListener = new CanvasViewWrapper$12(this);
		canvasView.settingViewShowListener = new CanvasViewWrapper$23(this);
		canvasView.hoverScrollListener = new CanvasViewWrapper$29(this);
		canvasView.longPressListener = new CanvasViewWrapper$30(this);
		canvasView.dropperColorListener = new CanvasViewWrapper$31(this);
		canvasView.dropperModeListener = new CanvasViewWrapper$32(this);
	}

	public void setSettingView(final AbstractSettingView settingView) {
		this.settingView = settingView;
		settingView.primaryListener = new SettingChangeListener(this);
		settingView.expandListener = new CanvasViewWrapper$27(this);
		settingView.presetClickListener = new CanvasViewWrapper$28(this);
	}

	/**
	 * Null until a setting panel is set.
	 */
	PenSettingInfo getPenSettingViewInfo() {
		return settingView == null ? null : settingView.getPenSettingInfo();
	}

	/**
	 * CanvasViewWrapper$26 calls this on every hover; nothing in the sources says what it did, so it
	 * does nothing.
	 */
	static void access$2200(final CanvasViewWrapper wrapper) {
	}

	public void setStrokeRecorder(final StrokeRecorder recorder) {
		this.strokeRecorder = recorder;
	}

	public void onSetSCanvasSObjectUpdateListener(final SObjectUpdateListener listener) {
		this.sObjectUpdateListener = listener;
	}

	public void onSetSCanvasSObjectSelectListener(final SObjectSelectListener listener) {
		this.sObjectSelectListener = listener;
	}

	public void onSetSCanvasSObjectDepthChangeListener(final SObjectDepthChangeListener listener) {
		this.sObjectDepthChangeListener = listener;
	}

	public void onSetOnSCanvasLayoutDropperToolListener(final ColorPickerColorChangeListener listener) {
		this.colorPickerColorChangeListener = listener;
	}

	public void onSetOnSCanvasLayoutHistoryListener(final HistoryUpdateListener listener) {
		this.historyUpdateListener = listener;
	}

	public void onSetOnSCanvasLayoutHoverScrollListener(final HoverScrollListener listener) {
		this.hoverScrollListener = listener;
	}

	public void onSetOnSCanvasLayoutLongPressListener(final SCanvasLongPressListener listener) {
		this.longPressListener = listener;
	}

	public void onSetOnSCanvasLayoutSettingViewShowListener(final SettingViewShowListener listener) {
		this.settingViewShowListener = listener;
	}

	public void onSetOnSCanvasLayoutSettingViewChangeListener(final SettingViewChangeListener listener) {
		this.settingViewChangeListener = listener;
	}

	public void onSetOnSCanvasLayoutPenEraserSettingListener(final SettingStrokeChangeListener listener) {
		this.strokeSettingListener = listener;
	}

	public void onSetOnSCanvasLayoutTextSettingListener(final SettingTextChangeListener listener) {
		this.textSettingListener = listener;
	}

	public void onSetOnSCanvasLayoutFillingSettingListener(final SettingFillingChangeListener listener) {
		this.fillingSettingListener = listener;
	}

	public void onSetOnSettingViewPresetChangeListener(final SettingPresetChangeListener listener) {
		this.settingPresetChangeListener = listener;
	}

	public void onSetSCanvasMatrixChangeListener(final SCanvasMatrixChangeListener listener) {
		this.matrixChangeListener = listener;
	}

	public void onSetSCanvasModeChangedListener(final SCanvasModeChangedListener listener) {
		this.modeChangedListener = listener;
	}

	public void onSetSCanvasOrientationChangeListener(final OrientationChangeListener listener) {
		this.orientationChangedListener = listener;
	}

	public void onSetVideoObjectListener(final VideoObjectListener listener) {
		this.videoObjectListener = listener;
	}
}

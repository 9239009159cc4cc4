// Stand-in for the S Pen SDK's canvas renderer control (the renderer itself is not here). It keeps the
// canvas matrix, the pen and text colours, the modes and the options it is given. As the canvas does,
// it tells its mode listener of each canvas mode it accepts, and its matrix listener of each change of
// the matrix by zoom, scale, pan or set-matrix. It draws nothing, does not rotate and keeps no history,
// so it keeps no orientation, history, long-press or dropper listener and answers false to undo, redo
// and drawing queries.
package com.samsung.spen.canvas.wrapper;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.samsung.spen.canvas.manager.OrientationChangeListener;
import com.samsung.spen.settings.SettingFillingInfo;
import com.samsung.spen.settings.SettingStrokeInfo;
import com.samsung.spen.settings.SettingTextInfo;
import com.samsung.spensdk.applistener.ColorPickerColorChangeListener;
import com.samsung.spensdk.applistener.HistoryUpdateListener;
import com.samsung.spensdk.applistener.SCanvasLongPressListener;
import com.samsung.spensdk.applistener.SCanvasMatrixChangeListener;
import com.samsung.spensdk.applistener.SCanvasModeChangedListener;

public class SCanvasController {
	private final Matrix matrix = new Matrix();
	private float minZoom = 0;
	private float maxZoom = Float.MAX_VALUE;
	private boolean canvasDrawable = true;
	private boolean strokeObjectOnly = false;
	private boolean zoomEnabled = true;
	private boolean panEnabled = true;
	private boolean touchEventDispatchMode = false;
	private boolean historicalOperationSupport = false;
	private boolean textLongClickSelect = false;
	private boolean strokeLongClickSelect = false;
	private boolean removeLongPressStroke = false;
	private boolean settingRestore = false;
	private boolean clearAllByListener = false;
	private boolean singleSelectionFixedLayer = false;
	private boolean maintainScaleOnResize = false;
	private boolean boundaryTouchScroll = false;
	private boolean colorPickerMode = false;
	private boolean multiSelectionMode = false;
	private boolean scrollBarVisible;
	private boolean movingMode;
	private boolean serializeEnabled;
	private boolean drawingUpdatable;
	private boolean multiTouchCancel;
	private boolean layoutCenter;
	private boolean selectedObjectOnTop;
	private boolean eraserCursorVisible;
	private boolean predictiveTextDisabled;
	private int eraserWidth;
	private int guiStyle;
	private int canvasMode;
	private SettingStrokeInfo strokeInfo;
	private SettingTextInfo textInfo;
	private SettingFillingInfo fillingInfo;
	private SCanvasMatrixChangeListener matrixListener;
	private SCanvasModeChangedListener modeListener;

	public boolean onSetCanvasDrawable(final boolean enable) {
		this.canvasDrawable = enable;
		return true;
	}

	public boolean onGetCanvasDrawable() {
		return canvasDrawable;
	}

	public boolean onSupportStrokeObjectOnly(final boolean enable) {
		this.strokeObjectOnly = enable;
		return true;
	}

	public boolean onIsSupportStrokeObjectOnly() {
		return strokeObjectOnly;
	}

	public void onSetCanvasZoomEnable(final boolean enable) {
		this.zoomEnabled = enable;
	}

	public boolean onGetCanvasZoomEnable() {
		return zoomEnabled;
	}

	public void onSetCanvasPanEnable(final boolean enable) {
		this.panEnabled = enable;
	}

	public boolean onGetCanvasPanEnable() {
		return panEnabled;
	}

	public void onSetTouchEventDispatchMode(final boolean enable) {
		this.touchEventDispatchMode = enable;
	}

	public boolean onGetTouchEventDispatchMode() {
		return touchEventDispatchMode;
	}

	public void onSetHistoricalOperationSupport(final boolean enable) {
		this.historicalOperationSupport = enable;
	}

	public boolean onIsHistoricalOperationSupport() {
		return historicalOperationSupport;
	}

	public void onSetTextLongClickSelectOption(final boolean enable) {
		this.textLongClickSelect = enable;
	}

	public boolean onGetTextLongClickSelectOption() {
		return textLongClickSelect;
	}

	public void onSetStrokeLongClickSelectOption(final boolean enable) {
		this.strokeLongClickSelect = enable;
	}

	public boolean onGetStrokeLongClickSelectOption() {
		return strokeLongClickSelect;
	}

	public void onSetRemoveLongPressStroke(final boolean enable) {
		this.removeLongPressStroke = enable;
	}

	public boolean onGetRemoveLongPressStroke() {
		return removeLongPressStroke;
	}

	public void onSetEnableSettingRestore(final boolean enable) {
		this.settingRestore = enable;
	}

	public boolean onGetEnableSettingRestore() {
		return settingRestore;
	}

	public void onSetClearAllByListener(final boolean enable) {
		this.clearAllByListener = enable;
	}

	public boolean onGetClearAllByListener() {
		return clearAllByListener;
	}

	public void onSetSingleSelectionFixedLayerMode(final boolean enable) {
		this.singleSelectionFixedLayer = enable;
	}

	public boolean onGetSingleSelectionFixedLayerMode() {
		return singleSelectionFixedLayer;
	}

	public void onMaintainScaleOnResize(final boolean enable) {
		this.maintainScaleOnResize = enable;
	}

	public boolean onIsMaintainScaleOnResize() {
		return maintainScaleOnResize;
	}

	public boolean onSetEnableBoundaryTouchScroll(final boolean enable) {
		this.boundaryTouchScroll = enable;
		return true;
	}

	public boolean onIsEnableBoundaryTouchScroll() {
		return boundaryTouchScroll;
	}

	public void onSetColorPickerMode(final boolean enable) {
		this.colorPickerMode = enable;
	}

	public boolean onIsColorPickerMode() {
		return colorPickerMode;
	}

	public boolean onSetMultiSelectionMode(final boolean enable) {
		this.multiSelectionMode = enable;
		return true;
	}

	public boolean onIsMultiSelectionMode() {
		return multiSelectionMode;
	}

	public boolean onSetScrollBarVisible(final boolean value) {
		this.scrollBarVisible = value;
		return true;
	}

	public boolean onSetMovingMode(final boolean value) {
		this.movingMode = value;
		return true;
	}

	public void onSetCanvasSerializeEnable(final boolean value) {
		this.serializeEnabled = value;
	}

	public void onSetDrawingUpdatable(final boolean value) {
		this.drawingUpdatable = value;
	}

	public boolean onSetMultiTouchCancel(final boolean value) {
		this.multiTouchCancel = value;
		return true;
	}

	public void onSetCanvasLayoutCenter(final boolean value) {
		this.layoutCenter = value;
	}

	public void onSetSelectedObjectOnTop(final boolean value) {
		this.selectedObjectOnTop = value;
	}

	public void onSetEraserCursorVisible(final boolean value) {
		this.eraserCursorVisible = value;
	}

	public void onSetKeyboardPredictiveTextDisable(final boolean value) {
		this.predictiveTextDisabled = value;
	}

	public boolean onSetEraserPenSetting(final int value) {
		this.eraserWidth = value;
		return true;
	}

	public boolean onSetGUIStyle(final int value) {
		this.guiStyle = value;
		return true;
	}

	public boolean onSetCanvasMode(final int value) {
		this.canvasMode = value;
		if (modeListener != null) {
			modeListener.onModeChanged(value);
		}
		return true;
	}

	public SettingStrokeInfo onGetSettingStrokeInfo() {
		return strokeInfo;
	}

	public boolean onSetSettingStrokeInfo(final SettingStrokeInfo info) {
		this.strokeInfo = info;
		return true;
	}

	public SettingTextInfo onGetSettingTextInfo() {
		return textInfo;
	}

	public boolean onSetSettingTextInfo(final SettingTextInfo info) {
		this.textInfo = info;
		return true;
	}

	public SettingFillingInfo onGetSettingFillingInfo() {
		return fillingInfo;
	}

	public boolean onSetSettingFillingInfo(final SettingFillingInfo info) {
		this.fillingInfo = info;
		return true;
	}

	/**
	 * penType and penSize are ignored in this stub, which keeps only the colour, unlike the SDK,
	 * which also applies the pen type and size.
	 */
	public boolean onSetPenSetting(final int penType, final float penSize, final int penColor) {
		this.strokeInfo = new SettingStrokeInfo(penColor);
		return true;
	}

	/**
	 * textStyle, textSize and typefaceName are ignored in this stub, which keeps only the colour,
	 * unlike the SDK, which also applies them to the text setting.
	 */
	public boolean onSetTextSetting(final int textStyle, final float textSize, final int textColor, final String typefaceName) {
		this.textInfo = new SettingTextInfo(textColor);
		return true;
	}

	public float onGetScale() {
		float[] values = new float[9];
		matrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	public boolean onSetScale(final float scale) {
		return onZoomSCanvas(scale, 0, 0, false);
	}

	public boolean onZoomSCanvas(final float zoom, final boolean isAnimation) {
		return onZoomSCanvas(zoom, 0, 0, isAnimation);
	}

	/**
	 * Scales about the given point; the zoom is kept between the minimum and maximum zoom.
	 */
	public boolean onZoomSCanvas(final float zoom, final float pointX, final float pointY, final boolean isAnimation) {
		float factor = Math.max(minZoom, Math.min(maxZoom, zoom)) / onGetScale();
		matrix.postScale(factor, factor, pointX, pointY);
		return matrixChanged();
	}

	/**
	 * Tells the matrix listener of the new matrix and that the change is finished.
	 */
	private boolean matrixChanged() {
		if (matrixListener != null) {
			matrixListener.onMatrixChanged(new Matrix(matrix));
			matrixListener.onMatrixChangeFinished();
		}
		return true;
	}

	public boolean onSetSCanvasMaxZoom(final float zoom) {
		this.maxZoom = zoom;
		return true;
	}

	public boolean onSetSCanvasMinZoom(final float zoom) {
		this.minZoom = zoom;
		return true;
	}

	public void onSetZoomFitToViewSize() {
		matrix.reset();
		matrixChanged();
	}

	public boolean onPanBySCanvas(final float distanceX, final float distanceY, final boolean isAnimation) {
		matrix.postTranslate(distanceX, distanceY);
		return matrixChanged();
	}

	/**
	 * Moves the canvas so that the given canvas point is at the view's top left.
	 */
	public boolean onPanToSCanvas(final float pointX, final float pointY, final boolean isAnimation) {
		float[] point = {pointX, pointY};
		matrix.mapPoints(point);
		matrix.postTranslate(-point[0], -point[1]);
		return matrixChanged();
	}

	public boolean onSetSCanvasMatrix(final Matrix matrix) {
		this.matrix.set(matrix);
		return matrixChanged();
	}

	public Matrix onGetSCanvasMatrix(final boolean mergeLayer) {
		return new Matrix(matrix);
	}

	public boolean onUndo() {
		return false;
	}

	public boolean onRedo() {
		return false;
	}

	public boolean onIsUndoable() {
		return false;
	}

	public boolean onIsRedoable() {
		return false;
	}

	public boolean onIsDrawing() {
		return false;
	}

	public boolean onCancelDrawing() {
		return false;
	}

	/**
	 * This stub gives 0 for any point, unlike the SDK, which gives the colour the canvas shows at
	 * that point.
	 */
	public int onGetColorPickerColor(final float pointX, final float pointY) {
		return 0;
	}

	public RectF onGetSelectedSObjectRect() {
		return null;
	}

	public void onSetSCanvasMatrixChangeListener(final SCanvasMatrixChangeListener listener) {
		this.matrixListener = listener;
	}

	public void onSetSCanvasModeChangedListener(final SCanvasModeChangedListener listener) {
		this.modeListener = listener;
	}

	public void onSetSCanvasOrientationChangeListener(final OrientationChangeListener listener) {
	}

	public void onSetOnSCanvasLayoutDropperToolListener(final ColorPickerColorChangeListener listener) {
	}

	public void onSetOnSCanvasLayoutHistoryListener(final HistoryUpdateListener listener) {
	}

	public void onSetOnSCanvasLayoutLongPressListener(final SCanvasLongPressListener listener) {
	}
}

// Stand-in for the S Pen SDK's drawing canvas (the renderer): a plain view holding the listeners the
// event bus and the wrapper use. It draws nothing, so the settings handed to it change nothing.
package com.samsung.sdraw;

import android.content.Context;
import android.graphics.Matrix;
import android.text.Layout;
import android.view.View;

public class CanvasView extends View {
	public OnObjectListener objectListener;
	public ObjectDepthChangeListener depthChangeListener;
	public OnCanvasMatrixChangeListener matrixListener;
	public OnVideoObjectListener videoListener;
	public OnOrientationChangedListener orientationListener;
	public OnModeChangedListener modeChangeListener;
	public OnSettingViewShowListener settingViewShowListener;
	public OnHoverScrollListener hoverScrollListener;
	public OnLongPressListener longPressListener;
	public OnDropperColorChangeListener dropperColorListener;
	public OnDropperModeEnabledListener dropperModeListener;
	public OnFinishListener finishListener;
	public OnFinishListener onFinishListener;
	public OnOutOfMemoryListener outOfMemoryListener;
	public final HistoryManager historyManager = new HistoryManager();

	public CanvasView(final Context context) {
		super(context);
	}

	void onPenTypeChangedByPSI(final int penType) {
	}

	void onPenColorChangedByPSI(final int penType, final int color) {
	}

	void onPenWidthChangedByPSI(final int penType, final int width) {
	}

	void onPenAlphaChangedByPSI(final int penType, final int alpha) {
	}

	void onEraserWidthChangedByPSI(final int width) {
	}

	void onFillingColorChangedByFSI(final int color) {
	}

	void onTextTypeChangedByTSI(final int type) {
	}

	void onTextColorChangedByTSI(final int color) {
	}

	void onTextSizeChangedByTSI(final int size) {
	}

	void onTextFontChangedByTSI(final String font) {
	}

	void onTextAlignmentChangedByTSI(final Layout.Alignment alignment) {
	}

	void onBeautifyStyleIdChangedByPSI(final int styleId) {
	}

	void onBeautifyEffectParamsChangedByPSI(final int paramId, final int value) {
	}

	void onBeautifyStyleParamChangedByPSI(final int paramId, final int value) {
	}

	void changeScale(final float scale) {
	}

	void onScaleEdged(final boolean edgeX, final boolean edgeY) {
	}

	void handleOutOfMemory() {
	}

	void onSettingViewShown(final int type) {
	}

	public interface OnObjectListener {
		void onObjectInserted(ObjectInfo info, boolean undo, boolean redo);
		void onObjectInserted(ObjectInfo info, boolean undo, boolean redo, boolean group);
		void onObjectDeleted(ObjectInfo info, boolean undo, boolean redo, boolean group);
		void onObjectDeleted(ObjectInfo info, boolean undo, boolean redo, boolean group, boolean remove);
		void onObjectChanged(ObjectInfo info, boolean undo, boolean redo);
		void onObjectSelected(ObjectInfo info, boolean selected);
		void onObjectClearAll(boolean undo);
		boolean onStrokeInserting(StrokeInfo info);
	}

	public interface ObjectDepthChangeListener {
		void onObjectDepthChanged(ObjectInfo source, ObjectInfo target);
	}

	public interface OnCanvasMatrixChangeListener {
		void onMatrixChanged(Matrix matrix);
		void onMatrixChangeEnd();
		void onMatrixChangedByScrollbar(Matrix matrix);
	}

	public interface OnHistoryChangeListener {
		void onHistoryChanged(boolean canUndo, boolean canRedo);
	}

	public interface OnVideoObjectListener {
		void onVideoObjectPlay(ObjectInfo info);
	}

	public interface OnOrientationChangedListener {
		void onOrientationChanged(boolean landscape);
	}

	public interface OnModeChangedListener {
		void onModeChanged(int mode);
	}

	public interface OnSettingViewShowListener {
		void onPenSettingViewShow(boolean show);
		void onEraserSettingViewShow(boolean show);
		void onTextSettingViewShow(boolean show);
		void onFillingSettingViewShow(boolean show);
	}

	public interface OnHoverScrollListener {
		void onHoverScrollChange(int directions);
		void onHoverScrollEnd();
	}

	public interface OnLongPressListener {
		void onLongPress();
		void onLongPress(float x, float y);
	}

	public interface OnDropperColorChangeListener {
		void onDropperColorChanged(int color);
	}

	public interface OnDropperModeEnabledListener {
		void onDropperModeEnabled(boolean enabled);
	}

	/**
	 * Its name is not in the sources; finishListener and onFinishListener have it.
	 */
	public interface OnFinishListener {
		void onFinish();
	}

	/**
	 * Its name is not in the sources; outOfMemoryListener has it.
	 */
	public interface OnOutOfMemoryListener {
		void onOutOfMemory();
	}
}

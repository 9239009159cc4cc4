/*
 * Connects a CanvasView, and later a setting panel, to app-level SDK listeners by putting small
 * static adapter classes into their callback fields. Each adapter keeps a back reference to the
 * wrapper and reads the wrapper's listener field only when an event arrives, so replacing a
 * listener through its setter redirects the next event without reinstalling anything. Most
 * adapters test that field for null and pass the arguments on unchanged. The mode and hover scroll
 * adapters first convert values through ObjectInfoConverter, and the video adapter resolves an
 * object id through objectEditor. The panel adapters exist only once setSettingView has run.
 */
package com.samsung.spen.canvaswrapper;

import android.graphics.Matrix;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.samsung.samm.common.SObject;
import com.samsung.samm.common.SObjectStroke;
import com.samsung.samm.common.SObjectVideo;
import com.samsung.sdraw.AbstractSettingView;
import com.samsung.sdraw.CanvasView;
import com.samsung.sdraw.ObjectInfo;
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
 * Joins a drawing canvas and its setting panel to the SDK's listeners. It registers its listeners on
 * both, keeps the SObject list those listeners mirror the canvas objects into, and holds the app
 * listeners they forward to. Each app listener starts as an empty one that ignores its calls.
 */
public class CanvasViewWrapper {
	boolean sObjectListEnabled = true;
	boolean strokeInsertingEventEnabled = true;
	/**
	 * Created once per wrapper and never reassigned, so every holder of this reference sees the
	 * same list for the wrapper's whole life.
	 */
	final SObjectList sObjectList = new SObjectList();
	/**
	 * Null until setStrokeRecorder is called, and passing null there returns it to that state, so
	 * any reader has to allow for null.
	 */
	StrokeRecorder strokeRecorder = null;
	/**
	 * While this is the EmptyObjectEditor, getObjectAt returns null for every id, so
	 * CanvasVideoListener forwards no play events.
	 */
	ObjectEditor objectEditor = new EmptyObjectEditor(this);
	/**
	 * Null until setSettingView; getPenSettingViewInfo checks for that instead of throwing.
	 */
	private AbstractSettingView settingView = null;

	/**
	 * Each of these placeholders does nothing when called, and the update one answers false for a
	 * stroke. Events that arrive before the app registers its own listener are therefore swallowed
	 * rather than failing.
	 */
	SObjectUpdateListener sObjectUpdateListener = new EmptySObjectUpdateListener(this);
	SObjectSelectListener sObjectSelectListener = new EmptySObjectSelectListener(this);
	SObjectDepthChangeListener sObjectDepthChangeListener = new EmptySObjectDepthChangeListener(this);
	ColorPickerColorChangeListener colorPickerColorChangeListener = new EmptyColorPickerListener(this);
	HistoryUpdateListener historyUpdateListener = new EmptyHistoryUpdateListener(this);
	HoverScrollListener hoverScrollListener = new EmptyHoverScrollListener(this);
	SCanvasLongPressListener longPressListener = new EmptyLongPressListener(this);
	SettingViewShowListener settingViewShowListener = new EmptySettingViewShowListener(this);
	SettingViewChangeListener settingViewChangeListener = new EmptySettingViewChangeListener(this);
	SettingStrokeChangeListener strokeSettingListener = new EmptyStrokeSettingListener(this);
	SettingTextChangeListener textSettingListener = new EmptyTextSettingListener(this);
	SettingFillingChangeListener fillingSettingListener = new EmptyFillingSettingListener(this);
	SettingPresetChangeListener settingPresetChangeListener = new EmptyPresetChangeListener(this);
	/**
	 * These two defaults are the classes MatrixChangeListener and ModeChangeListener, not the
	 * Empty placeholders defined in this file.
	 */
	SCanvasMatrixChangeListener matrixChangeListener = new MatrixChangeListener(this);
	SCanvasModeChangedListener modeChangedListener = new ModeChangeListener(this);
	/**
	 * Both start null, and their adapters test for null, so orientation and video events go
	 * nowhere until a listener is set.
	 */
	OrientationChangeListener orientationChangedListener = null;
	VideoObjectListener videoObjectListener = null;

	/**
	 * Each CanvasView callback slot gets its own adapter holding this wrapper, and whatever was in
	 * those slots before is overwritten. A second wrapper built on the same canvas therefore takes
	 * these events away from the first.
	 */
	public CanvasViewWrapper(final CanvasView canvasView) {
		canvasView.objectListener = new ObjectEventListener(this);
		canvasView.depthChangeListener = new ObjectDepthListener(this);
		canvasView.matrixListener = new CanvasMatrixListener(this);
		// canvasView.historyManager must already exist; if it is null this line throws, after the
		// slots above it have already been replaced.
		canvasView.historyManager.mHistoryChangeListener = new CanvasHistoryListener(this);
		canvasView.videoListener = new CanvasVideoListener(this);
		canvasView.orientationListener = new CanvasOrientationListener(this);
		canvasView.modeChangeListener = new CanvasModeListener(this);
		canvasView.settingViewShowListener = new CanvasSettingViewShowListener(this);
		canvasView.hoverScrollListener = new CanvasHoverScrollListener(this);
		canvasView.longPressListener = new CanvasLongPressListener(this);
		canvasView.dropperColorListener = new CanvasDropperColorListener(this);
		canvasView.dropperModeListener = new CanvasDropperModeListener(this);
	}

	/**
	 * The view must not be null, because its fields are assigned right away. Calling this again
	 * attaches fresh adapters to the new view but leaves the adapters on the previous view in
	 * place, still forwarding to this wrapper.
	 */
	public void setSettingView(final AbstractSettingView settingView) {
		this.settingView = settingView;
		settingView.primaryListener = new SettingChangeListener(this);
		settingView.expandListener = new SettingViewExpandListener(this);
		settingView.presetClickListener = new SettingViewPresetListener(this);
	}

	/**
	 * Null until a setting panel is set.
	 */
	PenSettingInfo getPenSettingViewInfo() {
		return settingView == null ? null : settingView.getPenSettingInfo();
	}

	/**
	 * CanvasHoverListener calls this on every hover. It does nothing.
	 */
	static void onCanvasHover(final CanvasViewWrapper wrapper) {
	}

	public void setStrokeRecorder(final StrokeRecorder recorder) {
		this.strokeRecorder = recorder;
	}

	/**
	 * Setters store the listener as given, null included. The shown canvas adapters test their
	 * listener for null and read the field at event time, so a change takes effect with the very
	 * next event.
	 */
	public void onSetSCanvasSObjectUpdateListener(final SObjectUpdateListener listener) {
		this.sObjectUpdateListener = listener;
	}

	public void onSetSCanvasSObjectSelectListener(final SObjectSelectListener listener) {
		this.sObjectSelectListener = listener;
	}

	public void onSetSCanvasSObjectDepthChangeListener(final SObjectDepthChangeListener listener) {
		this.sObjectDepthChangeListener = listener;
	}

	/**
	 * CanvasDropperColorListener passes each dropper color to this listener unchanged.
	 */
	public void onSetOnSCanvasLayoutDropperToolListener(final ColorPickerColorChangeListener listener) {
		this.colorPickerColorChangeListener = listener;
	}

	/**
	 * CanvasHistoryListener passes the canvas's undo and redo availability here.
	 */
	public void onSetOnSCanvasLayoutHistoryListener(final HistoryUpdateListener listener) {
		this.historyUpdateListener = listener;
	}

	/**
	 * CanvasHoverScrollListener converts the direction value before this listener sees it.
	 */
	public void onSetOnSCanvasLayoutHoverScrollListener(final HoverScrollListener listener) {
		this.hoverScrollListener = listener;
	}

	public void onSetOnSCanvasLayoutLongPressListener(final SCanvasLongPressListener listener) {
		this.longPressListener = listener;
	}

	/**
	 * CanvasSettingViewShowListener forwards the pen, eraser, text and filling show events here.
	 */
	public void onSetOnSCanvasLayoutSettingViewShowListener(final SettingViewShowListener listener) {
		this.settingViewShowListener = listener;
	}

	/**
	 * Reached only through SettingViewExpandListener, so nothing arrives here until setSettingView
	 * has run.
	 */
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

	/**
	 * SettingViewPresetListener is attached by setSettingView, so preset clicks arrive only after
	 * a panel is set.
	 */
	public void onSetOnSettingViewPresetChangeListener(final SettingPresetChangeListener listener) {
		this.settingPresetChangeListener = listener;
	}

	public void onSetSCanvasMatrixChangeListener(final SCanvasMatrixChangeListener listener) {
		this.matrixChangeListener = listener;
	}

	/**
	 * This listener receives two streams: converted mode changes from CanvasModeListener and
	 * dropper mode toggles from CanvasDropperModeListener.
	 */
	public void onSetSCanvasModeChangedListener(final SCanvasModeChangedListener listener) {
		this.modeChangedListener = listener;
	}

	public void onSetSCanvasOrientationChangeListener(final OrientationChangeListener listener) {
		this.orientationChangedListener = listener;
	}

	/**
	 * Play events also need objectEditor to resolve the object id, so setting this listener alone
	 * is not enough for them to arrive.
	 */
	public void onSetVideoObjectListener(final VideoObjectListener listener) {
		this.videoObjectListener = listener;
	}

	/**
	 * The canvas's end callback is renamed to onMatrixChangeFinished. The other two callbacks pass
	 * on the same Matrix object the canvas supplied, so a listener that keeps it may see it change
	 * later.
	 */
	static class CanvasMatrixListener implements CanvasView.OnCanvasMatrixChangeListener {
		final CanvasViewWrapper wrapper;

		CanvasMatrixListener(CanvasViewWrapper wrapper) {
			this.wrapper = wrapper;
		}

		@Override
		public void onMatrixChanged(Matrix matrix) {
			if (this.wrapper.matrixChangeListener != null) {
				this.wrapper.matrixChangeListener.onMatrixChanged(matrix);
			}
		}

		@Override
		public void onMatrixChangeEnd() {
			if (this.wrapper.matrixChangeListener != null) {
				this.wrapper.matrixChangeListener.onMatrixChangeFinished();
			}
		}

		@Override
		public void onMatrixChangedByScrollbar(Matrix matrix) {
			if (this.wrapper.matrixChangeListener != null) {
				this.wrapper.matrixChangeListener.onMatrixChangedByScrollbar(matrix);
			}
		}
	}

	/**
	 * Passes both undo and redo flags through unchanged on every history change.
	 */
	static class CanvasHistoryListener implements CanvasView.OnHistoryChangeListener {
		final CanvasViewWrapper wrapper;

		CanvasHistoryListener(CanvasViewWrapper wrapper) {
			this.wrapper = wrapper;
		}

		@Override
		public void onHistoryChanged(boolean canUndo, boolean canRedo) {
			if (this.wrapper.historyUpdateListener != null) {
				this.wrapper.historyUpdateListener.onHistoryChanged(canUndo, canRedo);
			}
		}
	}

	/**
	 * The canvas reports an ObjectInfo, while the app listener expects an SObjectVideo, so this
	 * adapter looks the object up by id.
	 */
	static class CanvasVideoListener implements CanvasView.OnVideoObjectListener {
		final CanvasViewWrapper wrapper;

		CanvasVideoListener(CanvasViewWrapper wrapper) {
			this.wrapper = wrapper;
		}

		@Override
		public void onVideoObjectPlay(ObjectInfo objectInfo) {
			// The listener is checked before anything else, so with no listener the id is never
			// looked up and objectInfo is never touched.
			if (this.wrapper.videoObjectListener != null) {
				SObject sObject = this.wrapper.objectEditor.getObjectAt(objectInfo.getID());
				// An id that yields no object, or yields an object of another type, is dropped
				// without any notice; instanceof is false for null as well.
				if (sObject != null && (sObject instanceof SObjectVideo)) {
					this.wrapper.videoObjectListener.onVideoObjectPlay((SObjectVideo) sObject);
				}
			}
		}
	}

	/**
	 * Passes the landscape flag through unchanged.
	 */
	static class CanvasOrientationListener implements CanvasView.OnOrientationChangedListener {
		final CanvasViewWrapper wrapper;

		CanvasOrientationListener(CanvasViewWrapper wrapper) {
			this.wrapper = wrapper;
		}

		@Override
		public void onOrientationChanged(boolean isLandscape) {
			if (this.wrapper.orientationChangedListener != null) {
				this.wrapper.orientationChangedListener.onOrientationChanged(isLandscape);
			}
		}
	}

	/**
	 * The default update listener: it answers false for every stroke it is asked about and ignores
	 * both overloads of insert and delete, changes, selection and clear-all.
	 */
	static class EmptySObjectUpdateListener implements SObjectUpdateListener {
		final CanvasViewWrapper wrapper;

		EmptySObjectUpdateListener(CanvasViewWrapper wrapper) {
			this.wrapper = wrapper;
		}

		@Override
		public boolean onSObjectStrokeInserting(SObjectStroke sObject) {
			return false;
		}

		@Override
		public void onSObjectInserted(SObject sObject, boolean byLoad, boolean byAction) {
		}

		@Override
		public void onSObjectInserted(SObject sObject, boolean byLoad, boolean byAction, boolean byUndo) {
		}

		@Override
		public void onSObjectDeleted(SObject sObject, boolean isCanvasClear, boolean byErase, boolean partialErase, boolean bUidObjectEraser) {
		}

		@Override
		public void onSObjectDeleted(SObject sObject, boolean isCanvasClear, boolean byErase, boolean partialErase) {
		}

		@Override
		public void onSObjectChanged(SObject sObject, boolean isCanvasClear, boolean byErase) {
		}

		@Override
		public void onSObjectSelected(SObject sObject, boolean selected) {
		}

		@Override
		public void onSObjectClearAll(boolean isSAMMOnly) {
		}
	}

	/**
	 * This default ignores each selection along with its bIntentConnect flag.
	 */
	static class EmptySObjectSelectListener implements SObjectSelectListener {
		final CanvasViewWrapper wrapper;

		EmptySObjectSelectListener(CanvasViewWrapper wrapper) {
			this.wrapper = wrapper;
		}

		@Override
		public void onSObjectSelected(SObject sObject, boolean bIntentConnect) {
		}
	}

	/**
	 * Canvas modes and the app's touch event modes are separate value sets, so each mode is
	 * translated before forwarding.
	 */
	static class CanvasModeListener implements CanvasView.OnModeChangedListener {
		final CanvasViewWrapper wrapper;

		CanvasModeListener(CanvasViewWrapper wrapper) {
			this.wrapper = wrapper;
		}

		@Override
		public void onModeChanged(int newMode) {
			if (this.wrapper.modeChangedListener != null) {
				// The conversion runs only when a listener exists, unlike the hover scroll
				// adapter, which converts first.
				int newTouchEventMode = ObjectInfoConverter.convertMode(newMode);
				this.wrapper.modeChangedListener.onModeChanged(newTouchEventMode);
			}
		}
	}

	/**
	 * This default drops each depth change, both the moved object and its target.
	 */
	static class EmptySObjectDepthChangeListener implements SObjectDepthChangeListener {
		final CanvasViewWrapper wrapper;

		EmptySObjectDepthChangeListener(CanvasViewWrapper wrapper) {
			this.wrapper = wrapper;
		}

		@Override
		public void onSObjectDepthChanged(SObject sObject, SObject target) {
		}
	}

	/**
	 * This default discards each dropper color.
	 */
	static class EmptyColorPickerListener implements ColorPickerColorChangeListener {
		final CanvasViewWrapper wrapper;

		EmptyColorPickerListener(CanvasViewWrapper wrapper) {
			this.wrapper = wrapper;
		}

		@Override
		public void onColorPickerColorChanged(int color) {
		}
	}

	static class EmptyHistoryUpdateListener implements HistoryUpdateListener {
		final CanvasViewWrapper wrapper;

		EmptyHistoryUpdateListener(CanvasViewWrapper wrapper) {
			this.wrapper = wrapper;
		}

		@Override
		public void onHistoryChanged(boolean undo, boolean redo) {
		}
	}

	/**
	 * This default ignores both the scroll directions and the end of scrolling.
	 */
	static class EmptyHoverScrollListener implements HoverScrollListener {
		final CanvasViewWrapper wrapper;

		EmptyHoverScrollListener(CanvasViewWrapper wrapper) {
			this.wrapper = wrapper;
		}

		@Override
		public void onHoverScrollChange(int directions) {
		}

		@Override
		public void onHoverScrollEnd() {
		}
	}

	/**
	 * This default ignores both long press overloads, with and without coordinates.
	 */
	static class EmptyLongPressListener implements SCanvasLongPressListener {
		final CanvasViewWrapper wrapper;

		EmptyLongPressListener(CanvasViewWrapper wrapper) {
			this.wrapper = wrapper;
		}

		@Override
		public void onLongPressed() {
		}

		@Override
		public void onLongPressed(float x, float y) {
		}
	}

	/**
	 * This default ignores the show and hide events of all four panels.
	 */
	static class EmptySettingViewShowListener implements SettingViewShowListener {
		final CanvasViewWrapper wrapper;

		EmptySettingViewShowListener(CanvasViewWrapper wrapper) {
			this.wrapper = wrapper;
		}

		@Override
		public void onFillingSettingViewShow(boolean show) {
		}

		@Override
		public void onPenSettingViewShow(boolean show) {
		}

		@Override
		public void onEraserSettingViewShow(boolean show) {
		}

		@Override
		public void onTextSettingViewShow(boolean show) {
		}
	}

	static class EmptySettingViewChangeListener implements SettingViewChangeListener {
		final CanvasViewWrapper wrapper;

		EmptySettingViewChangeListener(CanvasViewWrapper wrapper) {
			this.wrapper = wrapper;
		}

		@Override
		public void onPenSettingViewExpanded(boolean expanded) {
		}
	}

	/**
	 * This default ignores every stroke, eraser, beautify parameter and clear-all callback.
	 */
	static class EmptyStrokeSettingListener implements SettingStrokeChangeListener {
		final CanvasViewWrapper wrapper;

		EmptyStrokeSettingListener(CanvasViewWrapper wrapper) {
			this.wrapper = wrapper;
		}

		@Override
		public void onStrokeColorChanged(int color) {
		}

		@Override
		public void onStrokeAlphaChanged(int alpha) {
		}

		@Override
		public void onStrokeStyleChanged(int style) {
		}

		@Override
		public void onStrokeWidthChanged(int width) {
		}

		@Override
		public void onEraserWidthChanged(int width) {
		}

		@Override
		public void onBeautifyPenStyleParameterBeautifyStyleIDChanged(int nBeautifyStyleID) {
		}

		@Override
		public void onBeautifyPenStyleParameterFillStyleChanged(int nFillStyle) {
		}

		@Override
		public void onBeautifyPenStyleParameterModulationChanged(int nIntensity) {
		}

		@Override
		public void onBeautifyPenStyleParameterSustenanceChanged(int nIntensity) {
		}

		@Override
		public void onBeautifyPenStyleParameterCursiveChanged(int nIntensity) {
		}

		@Override
		public void onBeautifyPenStyleParameterDummyChanged(int nIntensity) {
		}

		@Override
		public void onClearAll(boolean isSammOnly) {
		}
	}

	/**
	 * This default ignores alignment, size, color, font and style changes.
	 */
	static class EmptyTextSettingListener implements SettingTextChangeListener {
		final CanvasViewWrapper wrapper;

		EmptyTextSettingListener(CanvasViewWrapper wrapper) {
			this.wrapper = wrapper;
		}

		@Override
		public void onTextAlignmentChanged(int newTextAlignment) {
		}

		@Override
		public void onTextSizeChanged(int size) {
		}

		@Override
		public void onTextColorChanged(int color) {
		}

		@Override
		public void onTextFontChanged(String typefaceFamily) {
		}

		@Override
		public void onTextStyleChanged(int style) {
		}
	}

	static class EmptyFillingSettingListener implements SettingFillingChangeListener {
		final CanvasViewWrapper wrapper;

		EmptyFillingSettingListener(CanvasViewWrapper wrapper) {
			this.wrapper = wrapper;
		}

		@Override
		public void onFillingColorChanged(int color) {
		}
	}

	/**
	 * Pen, eraser and text events are logged at info level under the tag CanvasViewWrapper.
	 * Filling events are not logged.
	 */
	static class CanvasSettingViewShowListener implements CanvasView.OnSettingViewShowListener {
		final CanvasViewWrapper wrapper;

		CanvasSettingViewShowListener(CanvasViewWrapper wrapper) {
			this.wrapper = wrapper;
		}

		@Override
		public void onPenSettingViewShow(boolean show) {
			// The log line runs before the null check, so the event is logged even when no
			// listener will receive it.
			Log.i("CanvasViewWrapper", "PenSettingViewShow : " + show);
			if (this.wrapper.settingViewShowListener != null) {
				this.wrapper.settingViewShowListener.onPenSettingViewShow(show);
			}
		}

		@Override
		public void onEraserSettingViewShow(boolean show) {
			Log.i("CanvasViewWrapper", "EraserSettingViewShow : " + show);
			if (this.wrapper.settingViewShowListener != null) {
				this.wrapper.settingViewShowListener.onEraserSettingViewShow(show);
			}
		}

		@Override
		public void onTextSettingViewShow(boolean show) {
			Log.i("CanvasViewWrapper", "TextSettingViewShow : " + show);
			if (this.wrapper.settingViewShowListener != null) {
				this.wrapper.settingViewShowListener.onTextSettingViewShow(show);
			}
		}

		/**
		 * Unlike the three callbacks above, this one forwards without writing a log line.
		 */
		@Override
		public void onFillingSettingViewShow(boolean show) {
			if (this.wrapper.settingViewShowListener != null) {
				this.wrapper.settingViewShowListener.onFillingSettingViewShow(show);
			}
		}
	}

	/**
	 * This default ignores both preset select and preset delete clicks.
	 */
	static class EmptyPresetChangeListener implements SettingPresetChangeListener {
		final CanvasViewWrapper wrapper;

		EmptyPresetChangeListener(CanvasViewWrapper wrapper) {
			this.wrapper = wrapper;
		}

		@Override
		public void onSelectBtnClick(int position) {
		}

		@Override
		public void onDeleteBtnClick(int position) {
		}
	}

	/**
	 * Every lookup on this default editor fails: -1 for indexes, depth and addAt, false for
	 * contains and moveTo, and null for getObjectAt and remove. The insert, clear and release
	 * calls have no effect.
	 */
	static class EmptyObjectEditor implements ObjectEditor {
		final CanvasViewWrapper wrapper;

		EmptyObjectEditor(CanvasViewWrapper wrapper) {
			this.wrapper = wrapper;
		}

		@Override
		public int addAt(SObject sObject, int index) {
			return -1;
		}

		@Override
		public void release() {
		}

		@Override
		public boolean contains(SObject sObject) {
			return false;
		}

		@Override
		public int indexOf(SObject sObject) {
			return -1;
		}

		@Override
		public void clear() {
		}

		@Override
		public SObject getObjectAt(int index) {
			return null;
		}

		@Override
		public int lastIndexOf(SObject sObject) {
			return -1;
		}

		@Override
		public boolean moveTo(SObject sObject, int toIndex) {
			return false;
		}

		@Override
		public void insertObject(SObject sObject, boolean select) {
		}

		@Override
		public int getDepth(SObject sObject) {
			return -1;
		}

		@Override
		public SObject remove(SObject sObject, boolean select) {
			return null;
		}
	}

	/**
	 * Every hover is reported to the static onCanvasHover. Returning true tells Android the hover
	 * was consumed, so the view's own onHoverEvent is not called.
	 */
	static class CanvasHoverListener implements View.OnHoverListener {
		final CanvasViewWrapper wrapper;

		CanvasHoverListener(CanvasViewWrapper wrapper) {
			this.wrapper = wrapper;
		}

		@Override
		public boolean onHover(View v, MotionEvent event) {
			CanvasViewWrapper.onCanvasHover(this.wrapper);
			return true;
		}
	}

	/**
	 * Forwards the pen panel's expanded flag unchanged.
	 */
	static class SettingViewExpandListener implements AbstractSettingView.OnSettingViewExpandedListener {
		final CanvasViewWrapper wrapper;

		SettingViewExpandListener(CanvasViewWrapper wrapper) {
			this.wrapper = wrapper;
		}

		@Override
		public void onPenSettingViewExpanded(boolean expanded) {
			if (this.wrapper.settingViewChangeListener != null) {
				this.wrapper.settingViewChangeListener.onPenSettingViewExpanded(expanded);
			}
		}
	}

	/**
	 * Preset positions are passed through exactly as the panel reports them.
	 */
	static class SettingViewPresetListener implements AbstractSettingView.OnPresetChangeListener {
		final CanvasViewWrapper wrapper;

		SettingViewPresetListener(CanvasViewWrapper wrapper) {
			this.wrapper = wrapper;
		}

		@Override
		public void onSelectBtnClick(int position) {
			if (this.wrapper.settingPresetChangeListener != null) {
				this.wrapper.settingPresetChangeListener.onSelectBtnClick(position);
			}
		}

		@Override
		public void onDeleteBtnClick(int position) {
			if (this.wrapper.settingPresetChangeListener != null) {
				this.wrapper.settingPresetChangeListener.onDeleteBtnClick(position);
			}
		}
	}

	static class CanvasHoverScrollListener implements CanvasView.OnHoverScrollListener {
		final CanvasViewWrapper wrapper;

		CanvasHoverScrollListener(CanvasViewWrapper wrapper) {
			this.wrapper = wrapper;
		}

		@Override
		public void onHoverScrollChange(int directions) {
			// The conversion runs even when no listener is set, because it happens before the null
			// check.
			int mDirections = ObjectInfoConverter.convertHoverScrollDirections(directions);
			if (this.wrapper.hoverScrollListener != null) {
				this.wrapper.hoverScrollListener.onHoverScrollChange(mDirections);
			}
		}

		@Override
		public void onHoverScrollEnd() {
			if (this.wrapper.hoverScrollListener != null) {
				this.wrapper.hoverScrollListener.onHoverScrollEnd();
			}
		}
	}

	/**
	 * Both canvas overloads map one to one onto onLongPressed, and the coordinates are passed
	 * unchanged.
	 */
	static class CanvasLongPressListener implements CanvasView.OnLongPressListener {
		final CanvasViewWrapper wrapper;

		CanvasLongPressListener(CanvasViewWrapper wrapper) {
			this.wrapper = wrapper;
		}

		@Override
		public void onLongPress() {
			if (this.wrapper.longPressListener != null) {
				this.wrapper.longPressListener.onLongPressed();
			}
		}

		@Override
		public void onLongPress(float x, float y) {
			if (this.wrapper.longPressListener != null) {
				this.wrapper.longPressListener.onLongPressed(x, y);
			}
		}
	}

	/**
	 * The color int reaches the app's color picker listener without any conversion.
	 */
	static class CanvasDropperColorListener implements CanvasView.OnDropperColorChangeListener {
		final CanvasViewWrapper wrapper;

		CanvasDropperColorListener(CanvasViewWrapper wrapper) {
			this.wrapper = wrapper;
		}

		@Override
		public void onDropperColorChanged(int color) {
			if (this.wrapper.colorPickerColorChangeListener != null) {
				this.wrapper.colorPickerColorChangeListener.onColorPickerColorChanged(color);
			}
		}
	}

	/**
	 * The toggle goes to the mode listener rather than to the color picker listener, so apps learn
	 * about dropper mode through onColorPickerModeEnabled.
	 */
	static class CanvasDropperModeListener implements CanvasView.OnDropperModeEnabledListener {
		final CanvasViewWrapper wrapper;

		CanvasDropperModeListener(CanvasViewWrapper wrapper) {
			this.wrapper = wrapper;
		}

		@Override
		public void onDropperModeEnabled(boolean visibility) {
			if (this.wrapper.modeChangedListener != null) {
				this.wrapper.modeChangedListener.onColorPickerModeEnabled(visibility);
			}
		}
	}
}

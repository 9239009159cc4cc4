/*
 * Wraps a canvas controller behind the ICanvasManager and CanvasModeController interfaces, adding
 * its own mode bookkeeping on top of plain delegation. Most methods pass straight through to
 * sCanvasController, but canvas mode, moving mode, stroke selection and the cached predictive text
 * flag are also kept here. Moving mode and color picker mode are kept mutually exclusive, and
 * leaving a mode is handled in one routine, exitCurrentMode. The constructor stores only sizes and
 * flags, so init must run before any delegating call, since it supplies the controller and
 * registers three internal listeners. Those listeners do local work first (hover pointer scale or
 * reset, closing the setting view) and then forward each event to the app's listener when one is
 * set.
 */
package com.samsung.spen.canvas.manager;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Log;

import com.samsung.spen.hover.CanvasTouchTarget;
import com.samsung.spen.hover.HoverPointerController;
import com.samsung.spen.hover.SettingCallback;
import com.samsung.spen.hover.SettingManager;
import com.samsung.spen.core.sobject.ObjectSelection;
import com.samsung.spen.video.HistoryManager;
import com.samsung.spen.canvas.wrapper.SCanvasController;
import com.samsung.spen.settings.SettingFillingInfo;
import com.samsung.spen.settings.SettingStrokeInfo;
import com.samsung.spen.settings.SettingTextInfo;
import com.samsung.spensdk.applistener.ColorPickerColorChangeListener;
import com.samsung.spensdk.applistener.HistoryUpdateListener;
import com.samsung.spensdk.applistener.SCanvasLongPressListener;
import com.samsung.spensdk.applistener.SCanvasMatrixChangeListener;
import com.samsung.spensdk.applistener.SCanvasModeChangedListener;

public class CanvasManager implements ICanvasManager, CanvasModeController {
    /**
     * Assigned in init; it receives the zoom scale after each matrix change and is reset by
     * refreshCanvas.
     */
    HoverPointerController hoverPointer;
    /**
     * Local mirrors of moving mode; setMovingMode assigns them before calling the controller, so
     * they hold the requested values even when the controller returns false.
     */
    private boolean movingMode = false;
    private boolean movingModeAllowDraw = true;
    /**
     * App-level orientation listener; internalOrientationListener skips forwarding while it is
     * null.
     */
    OrientationChangeListener orientationListener = null;
    private HistoryManager historyHolder;
    SettingManager settingManager;
    /**
     * App-level listeners, null until set; every forwarding path checks for null first.
     */
    SCanvasMatrixChangeListener matrixChangeListener = null;
    SCanvasModeChangedListener modeChangedListener = null;
    private ObjectSelection selectionManager;

    /**
     * Null until init; nearly every method dereferences it directly.
     */
    private SCanvasController sCanvasController;
    private CanvasTouchTarget canvasHost;
    /**
     * Cached by setKeyboardPredictiveTextDisable and sent to the controller again by
     * exitCurrentMode whenever canvasMode is 12.
     */
    private boolean predictiveTextDisabled = true;
    /**
     * Kept only in this object; it is never passed to the controller.
     */
    private boolean strokeSelectionEnabled = false;
    /**
     * Comes from the constructor and reaches the controller only through applySettingRestore, so
     * isSettingRestoreEnabled can report a different value until that call is made.
     */
    boolean settingRestoreEnabled = true;
    /**
     * Starts at 10; setCanvasMode accepts 1, 2 and 10 to 14. Mode 11 blocks enabling the color
     * picker, and mode 12 triggers the predictive text step in exitCurrentMode.
     */
    int canvasMode = 10;
    int canvasHeight;
    int canvasWidth;
    Context context;

    /**
     * Registered with the controller in init. It forwards matrix events unchanged, and on the
     * finished event it also updates the hover pointer first.
     */
    private SCanvasMatrixChangeListener internalMatrixListener = new SCanvasMatrixChangeListener() {
        @Override
        public void onMatrixChanged(Matrix matrix) {
            if (CanvasManager.this.matrixChangeListener != null) {
                CanvasManager.this.matrixChangeListener.onMatrixChanged(matrix);
            }
        }

        @Override
        public void onMatrixChangeFinished() {
            // The scale is read back from the controller once the change ends, so the hover
            // pointer is updated once per gesture and not on every intermediate matrix.
            float scale = getScale();
            Log.i("CanvasManager", "Matrix Change Finished (onMatrixChangeFinished) as " + scale);
            // This runs only after init has registered the listener, by which point hoverPointer
            // has been assigned.
            CanvasManager.this.hoverPointer.setZoomScale(scale);
            if (CanvasManager.this.matrixChangeListener != null) {
                CanvasManager.this.matrixChangeListener.onMatrixChangeFinished();
            }
        }

        @Override
        public void onMatrixChangedByScrollbar(Matrix matrix) {
            if (CanvasManager.this.matrixChangeListener != null) {
                CanvasManager.this.matrixChangeListener.onMatrixChangedByScrollbar(matrix);
            }
        }
    };
    /**
     * Receives changes reported by the controller and is also called directly by setMovingMode and
     * setColorPickerMode, so the refresh and the app callback happen in one place.
     */
    private SCanvasModeChangedListener internalModeListener = new SCanvasModeChangedListener() {
        @Override
        public void onModeChanged(int mode) {
            // The mode is stored before exitCurrentMode runs, so its branches and the app callback
            // see the new value. For example, if the controller reports 12 while canvasMode is 10,
            // canvasMode becomes 12, the predictive text flag is sent again and the listener
            // receives 12.
            CanvasManager.this.canvasMode = mode;
            // settingManager is set only in init and is not null-checked here.
            CanvasManager.this.settingManager.closeSettingView();
            // Passes true so that the app's modeChangedListener hears about changes that started
            // in the controller.
            exitCurrentMode(true);
        }

        @Override
        public void onMovingModeEnabled(boolean enable) {
            // Resets the hover pointer before the app listener sees the change.
            CanvasManager.this.refreshCanvas();
            if (CanvasManager.this.modeChangedListener != null) {
                CanvasManager.this.modeChangedListener.onMovingModeEnabled(enable);
            }
        }

        @Override
        public void onColorPickerModeEnabled(boolean enable) {
            CanvasManager.this.refreshCanvas();
            if (CanvasManager.this.modeChangedListener != null) {
                CanvasManager.this.modeChangedListener.onColorPickerModeEnabled(enable);
            }
        }
    };

    private OrientationChangeListener internalOrientationListener = new OrientationChangeListener() {
        @Override
        public void onOrientationChanged(boolean isLandscape) {
            if (CanvasManager.this.orientationListener != null) {
                CanvasManager.this.orientationListener.onOrientationChanged(isLandscape);
            }
        }
    };

    /**
     * Stores only the sizes and the restore flag; the controller and listeners arrive later
     * through init.
     */
    public CanvasManager(Context context, int CanvasWidth, int CanvasHeight, boolean SettingRestore) {
        this.context = context;
        this.canvasWidth = CanvasWidth;
        this.canvasHeight = CanvasHeight;
        this.settingRestoreEnabled = SettingRestore;
    }

    /**
     * Assigns every collaborator before registering listeners, so any callback that arrives
     * afterwards finds hoverPointer and settingManager set.
     */
    @Override
    public void init(CanvasTouchTarget surfaceView, SettingCallback touchManager, HoverPointerController hoverPointer, SettingManager settingManager, HistoryManager historyHolder, ObjectSelection selectionManager, SCanvasController sCanvasController) {
        this.canvasHost = surfaceView;
        this.hoverPointer = hoverPointer;
        this.sCanvasController = sCanvasController;
        this.historyHolder = historyHolder;
        this.selectionManager = selectionManager;
        this.settingManager = settingManager;
        // sCanvasController must be non-null here, because init dereferences it straight away.
        this.sCanvasController.onSetSCanvasMatrixChangeListener(this.internalMatrixListener);
        this.sCanvasController.onSetSCanvasModeChangedListener(this.internalModeListener);
        this.sCanvasController.onSetSCanvasOrientationChangeListener(this.internalOrientationListener);
    }

    @Override
    public SettingStrokeInfo getSettingStrokeInfo() {
        // These setting getters and setters return the controller's result unchanged.
        return sCanvasController.onGetSettingStrokeInfo();
    }

    @Override
    public boolean setSettingStrokeInfo(SettingStrokeInfo settingInfo) {
        return sCanvasController.onSetSettingStrokeInfo(settingInfo);
    }

    @Override
    public SettingTextInfo getSettingTextInfo() {
        return sCanvasController.onGetSettingTextInfo();
    }

    @Override
    public boolean setSettingTextInfo(SettingTextInfo settingInfo) {
        return sCanvasController.onSetSettingTextInfo(settingInfo);
    }

    @Override
    public SettingFillingInfo getSettingFillingInfo() {
        return sCanvasController.onGetSettingFillingInfo();
    }

    @Override
    public boolean setSettingFillingInfo(SettingFillingInfo settingInfo) {
        return sCanvasController.onSetSettingFillingInfo(settingInfo);
    }

    @Override
    public boolean setEraserPenSetting(int strokeWidth) {
        return this.sCanvasController.onSetEraserPenSetting(strokeWidth);
    }

    @Override
    public int getColorPickerColor(float pointX, float pointY) {
        return sCanvasController.onGetColorPickerColor(pointX, pointY);
    }

    @Override
    public boolean zoomSCanvas(float zoom, boolean isAnimation) {
        return sCanvasController.onZoomSCanvas(zoom, isAnimation);
    }

    /**
     * Uses the controller's point-anchored onZoomSCanvas overload, as opposed to zoomSCanvas,
     * which has no anchor point.
     */
    @Override
    public boolean zoomSCanvasAt(float zoom, float pointX, float pointY, boolean isAnimation) {
        return sCanvasController.onZoomSCanvas(zoom, pointX, pointY, isAnimation);
    }

    @Override
    public float getScale() {
        // Reads the live scale from the controller; onMatrixChangeFinished relies on this.
        return sCanvasController.onGetScale();
    }

    @Override
    public boolean setScale(float scale) {
        return sCanvasController.onSetScale(scale);
    }

    @Override
    public boolean setSCanvasMatrix(Matrix matrix) {
        return sCanvasController.onSetSCanvasMatrix(matrix);
    }

    @Override
    public Matrix getSCanvasMatrix(boolean mergeLayer) {
        return sCanvasController.onGetSCanvasMatrix(mergeLayer);
    }

    @Override
    public boolean setSCanvasMaxZoom(float zoom) {
        return sCanvasController.onSetSCanvasMaxZoom(zoom);
    }

    @Override
    public boolean setSCanvasMinZoom(float zoom) {
        return sCanvasController.onSetSCanvasMinZoom(zoom);
    }

    @Override
    public boolean panBySCanvas(float distanceX, float distanceY, boolean isAnimation) {
        return sCanvasController.onPanBySCanvas(distanceX, distanceY, isAnimation);
    }

    @Override
    public boolean panToSCanvas(float pointX, float pointY, boolean isAnimation) {
        return sCanvasController.onPanToSCanvas(pointX, pointY, isAnimation);
    }

    @Override
    public boolean setEnableBoundaryTouchScroll(boolean enable) {
        return sCanvasController.onSetEnableBoundaryTouchScroll(enable);
    }

    @Override
    public boolean isEnableBoundaryTouchScroll() {
        return sCanvasController.onIsEnableBoundaryTouchScroll();
    }

    @Override
    public boolean setScrollBarVisible(boolean visible) {
        return sCanvasController.onSetScrollBarVisible(visible);
    }

    @Override
    public boolean isMovingMode() {
        // Returns the local flag rather than asking the controller.
        return this.movingMode;
    }

    @Override
    public boolean isMovingModeAllowDraw() {
        return this.movingModeAllowDraw;
    }

    @Override
    public boolean setMovingMode(boolean enable, boolean allowDraw) {
        boolean ret = false;
        if (enable) {
            // Moving mode and color picker mode are exclusive, so the picker is turned off first.
            // Calling setColorPickerMode with false skips its own moving mode check, so the two
            // methods do not recurse.
            if (isColorPickerMode()) {
                setColorPickerMode(false);
            }
            // Any selection is cleared when moving mode is entered, but not when it is left.
            this.selectionManager.clearSelection();
        }
        this.movingMode = enable;
        this.movingModeAllowDraw = allowDraw;
        if (this.sCanvasController.onSetMovingMode(enable)) {
            ret = true;
            if (this.internalModeListener != null) {
                // The refresh and the app callback happen only when the controller accepted the
                // change. The local flags above are updated either way.
                this.internalModeListener.onMovingModeEnabled(enable);
            }
        }
        return ret;
    }

    @Override
    public int getCanvasMode() {
        return this.canvasMode;
    }

    @Override
    public boolean setCanvasMode(int mode) {
        boolean ret = false;
        // Only known modes are accepted; choosing the current mode again resets it
        if (mode == 10 || mode == 11 || mode == 12 || mode == 13 || mode == 14 || mode == 1 || mode == 2) {
            // Choosing the mode already in force does not reach the controller. It leaves moving
            // and color picker states without notifying and returns true. For example, with
            // canvasMode 11 and the picker on, setCanvasMode(11) turns the picker off and returns
            // true.
            if (this.canvasMode == mode) {
                exitCurrentMode(false);
                ret = true;
            } else {
                // canvasMode is updated before the controller call, so it holds the new mode even
                // if onSetCanvasMode returns false. An unlisted value such as 3 changes nothing
                // and returns false.
                this.canvasMode = mode;
                if (this.sCanvasController.onSetCanvasMode(mode)) {
                    ret = true;
                }
            }
        }
        return ret;
    }

    @Override
    public boolean isColorPickerMode() {
        return this.sCanvasController.onIsColorPickerMode();
    }

    @Override
    public boolean setColorPickerMode(boolean enable) {
        if (enable) {
            // Only enabling is refused in eraser mode 11 (the log names it Eraser); disabling
            // always goes through.
            if (this.canvasMode == 11) {
                Log.e("CanvasManager", "Unable to set as Color Picker Mode at Eraser");
                return false;
            } else if (isMovingMode()) {
                // Leaves moving mode but keeps the current allowDraw value for the next time it is
                // enabled.
                setMovingMode(false, this.movingModeAllowDraw);
            }
        }
        // The result of onSetColorPickerMode is not read, so this method returns true whenever the
        // mode 11 check passes.
        this.sCanvasController.onSetColorPickerMode(enable);
        if (this.internalModeListener != null) {
            this.internalModeListener.onColorPickerModeEnabled(enable);
        }
        return true;
    }

    @Override
    public boolean setMultiSelectionMode(boolean enable) {
        if (this.sCanvasController.onSetMultiSelectionMode(enable)) {
            // The switch to mode 1 happens only when the controller accepts the change. The
            // returned value comes from setCanvasMode, which resets the mode instead of switching
            // if canvasMode is already 1.
            return setCanvasMode(1);
        }
        return false;
    }

    @Override
    public boolean isMultiSelectionMode() {
        return this.sCanvasController.onIsMultiSelectionMode();
    }

    @Override
    public boolean setCanvasDrawable(boolean canvasDrawable) {
        return this.sCanvasController.onSetCanvasDrawable(canvasDrawable);
    }

    @Override
    public boolean getCanvasDrawable() {
        return this.sCanvasController.onGetCanvasDrawable();
    }

    @Override
    public boolean setSupportStrokeObjectOnly(boolean supportStrokeObjectOnly) {
        return this.sCanvasController.onSupportStrokeObjectOnly(supportStrokeObjectOnly);
    }

    @Override
    public boolean isSupportStrokeObjectOnly() {
        return this.sCanvasController.onIsSupportStrokeObjectOnly();
    }

    @Override
    public void setCanvasZoomEnable(boolean enable) {
        this.sCanvasController.onSetCanvasZoomEnable(enable);
    }

    @Override
    public boolean getCanvasZoomEnable() {
        return this.sCanvasController.onGetCanvasZoomEnable();
    }

    @Override
    public void setZoomFitToViewSize() {
        this.sCanvasController.onSetZoomFitToViewSize();
    }

    @Override
    public void setCanvasPanEnable(boolean enable) {
        this.sCanvasController.onSetCanvasPanEnable(enable);
    }

    @Override
    public boolean getCanvasPanEnable() {
        return this.sCanvasController.onGetCanvasPanEnable();
    }

    @Override
    public void setCanvasSerializeEnable(boolean enable) {
        this.sCanvasController.onSetCanvasSerializeEnable(enable);
    }

    @Override
    public void setDrawingUpdatable(boolean enable) {
        this.sCanvasController.onSetDrawingUpdatable(enable);
    }

    @Override
    public boolean setMultiTouchCancel(boolean cancel) {
        return this.sCanvasController.onSetMultiTouchCancel(cancel);
    }

    @Override
    public void setTouchEventDispatchMode(boolean enable) {
        this.sCanvasController.onSetTouchEventDispatchMode(enable);
    }

    @Override
    public boolean getTouchEventDispatchMode() {
        return this.sCanvasController.onGetTouchEventDispatchMode();
    }

    @Override
    public void setHistoricalOperationSupport(boolean isSupport) {
        this.sCanvasController.onSetHistoricalOperationSupport(isSupport);
    }

    @Override
    public boolean isHistoricalOperationSupport() {
        return this.sCanvasController.onIsHistoricalOperationSupport();
    }

    @Override
    public void setTextLongClickSelectOption(boolean enable) {
        this.sCanvasController.onSetTextLongClickSelectOption(enable);
    }

    @Override
    public boolean getTextLongClickSelectOption() {
        return this.sCanvasController.onGetTextLongClickSelectOption();
    }

    @Override
    public void setStrokeLongClickSelectOption(boolean enable) {
        this.sCanvasController.onSetStrokeLongClickSelectOption(enable);
    }

    @Override
    public boolean getStrokeLongClickSelectOption() {
        return this.sCanvasController.onGetStrokeLongClickSelectOption();
    }

    @Override
    public RectF getSelectedSObjectRect() {
        return this.sCanvasController.onGetSelectedSObjectRect();
    }

    @Override
    public void setRemoveLongPressStroke(boolean remove) {
        this.sCanvasController.onSetRemoveLongPressStroke(remove);
    }

    @Override
    public boolean getRemoveLongPressStroke() {
        return this.sCanvasController.onGetRemoveLongPressStroke();
    }

    @Override
    public void applySettingRestore() {
        // Pushes the flag given to the constructor; it is the only place that value reaches the
        // controller.
        this.sCanvasController.onSetEnableSettingRestore(this.settingRestoreEnabled);
    }

    @Override
    public boolean isSettingRestoreEnabled() {
        // Reads the controller's value, not settingRestoreEnabled.
        return this.sCanvasController.onGetEnableSettingRestore();
    }

    @Override
    public void setClearAllByListener(boolean enable) {
        this.sCanvasController.onSetClearAllByListener(enable);
    }

    @Override
    public boolean getClearAllByListener() {
        return this.sCanvasController.onGetClearAllByListener();
    }

    @Override
    public void setCanvasLayoutCenter(boolean enable) {
        this.sCanvasController.onSetCanvasLayoutCenter(enable);
    }

    @Override
    public void setSelectedObjectOnTop(boolean enable) {
        this.sCanvasController.onSetSelectedObjectOnTop(enable);
    }

    @Override
    public void setSingleSelectionFixedLayerMode(boolean fixedMode) {
        this.sCanvasController.onSetSingleSelectionFixedLayerMode(fixedMode);
    }

    @Override
    public boolean getSingleSelectionFixedLayerMode() {
        return this.sCanvasController.onGetSingleSelectionFixedLayerMode();
    }

    @Override
    public void setMaintainScaleOnResize(boolean maintain) {
        this.sCanvasController.onMaintainScaleOnResize(maintain);
    }

    @Override
    public boolean isMaintainScaleOnResize() {
        return this.sCanvasController.onIsMaintainScaleOnResize();
    }

    @Override
    public boolean undo() {
        return this.sCanvasController.onUndo();
    }

    @Override
    public boolean redo() {
        return this.sCanvasController.onRedo();
    }

    @Override
    public boolean isUndoable() {
        return this.sCanvasController.onIsUndoable();
    }

    @Override
    public boolean isRedoable() {
        return this.sCanvasController.onIsRedoable();
    }

    @Override
    public boolean isDrawing() {
        return this.sCanvasController.onIsDrawing();
    }

    @Override
    public boolean cancelDrawing() {
        return this.sCanvasController.onCancelDrawing();
    }

    @Override
    public boolean setPenSetting(int penType, float penSize, int penColor) {
        return this.sCanvasController.onSetPenSetting(penType, penSize, penColor);
    }

    @Override
    public boolean setTextSetting(int textStyle, float textSize, int textColor, String typefaceName) {
        return this.sCanvasController.onSetTextSetting(textStyle, textSize, textColor, typefaceName);
    }

    @Override
    public void setStrokeSelectionEnabled(boolean enable) {
        // Kept only in this object; nothing here forwards it to the controller.
        this.strokeSelectionEnabled = enable;
    }

    @Override
    public boolean isStrokeSelectionEnabled() {
        return this.strokeSelectionEnabled;
    }

    @Override
    public void setEraserCursorVisible(boolean visible) {
        this.sCanvasController.onSetEraserCursorVisible(visible);
    }

    @Override
    public void setKeyboardPredictiveTextDisable(boolean pointTextDisable) {
        // The controller is updated first, then the value is cached so exitCurrentMode can send it
        // again in mode 12.
        this.sCanvasController.onSetKeyboardPredictiveTextDisable(pointTextDisable);
        this.predictiveTextDisabled = pointTextDisable;
    }

    @Override
    public boolean setGUIStyle(int style) {
        return this.sCanvasController.onSetGUIStyle(style);
    }

    @Override
    public void setDropperToolListener(ColorPickerColorChangeListener dropperToolListener) {
        this.sCanvasController.onSetOnSCanvasLayoutDropperToolListener(dropperToolListener);
    }

    @Override
    public void setHistoryListener(HistoryUpdateListener historyListener) {
        this.sCanvasController.onSetOnSCanvasLayoutHistoryListener(historyListener);
    }

    @Override
    public void setLongPressListener(SCanvasLongPressListener longPressListener) {
        this.sCanvasController.onSetOnSCanvasLayoutLongPressListener(longPressListener);
    }

    @Override
    public void setModeChangedListener(SCanvasModeChangedListener modeChangeListener) {
        // Stored for internalModeListener and exitCurrentMode to call; null turns off mode
        // notifications.
        this.modeChangedListener = modeChangeListener;
    }

    @Override
    public void refreshCanvas() {
        // The null check lets this run before init, while the hover pointer is still null.
        if (this.hoverPointer != null) {
            this.hoverPointer.resetPointer();
        }
    }

    // Leaves moving and color picker states tied to the current mode, then optionally notifies the listener
    final void exitCurrentMode(boolean notifyCallback) {
        // Moving mode is left first, keeping allowDraw, before the mode-specific steps run.
        if (isMovingMode()) {
            setMovingMode(false, this.movingModeAllowDraw);
        }
        // When called from onModeChanged, canvasMode already holds the newly reported mode, so
        // these branches test that mode.
        if (this.canvasMode == 11) {
            if (isColorPickerMode()) {
                setColorPickerMode(false);
            }
        } else if (this.canvasMode == 12) {
            // Sends the cached predictive text flag to the controller again.
            this.sCanvasController.onSetKeyboardPredictiveTextDisable(this.predictiveTextDisabled);
        }
        // Resets the hover pointer after the state changes above.
        refreshCanvas();
        // setCanvasMode passes false, so a same-mode reset does not reach the app listener, while
        // controller-reported changes do.
        if (notifyCallback && this.modeChangedListener != null) {
            this.modeChangedListener.onModeChanged(this.canvasMode);
        }
    }

    @Override
    public void setMatrixChangeListener(SCanvasMatrixChangeListener matrixChangeListener) {
        // Replaces any earlier listener; passing null stops the forwarding done by
        // internalMatrixListener.
        this.matrixChangeListener = matrixChangeListener;
    }
}

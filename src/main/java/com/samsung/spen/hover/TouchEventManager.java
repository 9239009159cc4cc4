/*
 * Routes touches on the canvas view through one internal listener. That listener first lets the
 * application's own listeners react, then either pans the canvas for finger or move-mode drags or
 * runs a flood fill in mode 14. attach stores the collaborators and installs that listener on the
 * hover controller, so it must run before any touch arrives and before the multi-touch or position
 * helpers, which all dereference the controller. The setters only store the app listeners, the
 * canvas view and the pen-filter flag that onTouch reads on every event.
 */
package com.samsung.spen.hover;

import android.content.Context;
import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.samsung.spen.core.filling.FillingController;
import com.samsung.spen.canvas.manager.CanvasModeController;
import com.samsung.spen.canvaswrapper.CanvasHoverController;
import com.samsung.spen.core.sobject.ObjectListProvider;
import com.samsung.spen.video.HistoryManager;
import com.samsung.spen.lib.input.SPenEvent;
import com.samsung.spen.lib.input.SPenLibrary;
import com.samsung.spensdk.SCanvasView;
import com.samsung.spensdk.applistener.HistoryUpdateListener;
import com.samsung.spensdk.applistener.SCanvasModeChangedListener;
import com.samsung.spensdk.applistener.SPenTouchListener;

public class TouchEventManager implements SettingCallback
{
    FillingController fillingController = null;
    SettingManager settingView = null;
    CanvasModeController canvasModeController = null;
    private CanvasHoverController canvasHoverController = null;
    ObjectListProvider objectProvider = null;
    HistoryManager history = null;

    View.OnTouchListener touchListener = null;
    SPenTouchListener penListener = null;
    HistoryUpdateListener historyListener = null;
    SCanvasModeChangedListener modeListener = null;

    /**
     * Event-time threshold in milliseconds before which DOWN events in fill mode are swallowed
     * instead of starting another fill; the initial 0 lets the first fill through.
     */
    long lastFillTime = 0;
    /**
     * When true, every event is classified as pen or finger up front, and finger drags pan the
     * canvas outside mode 1.
     */
    boolean spenEnabled = false;

    /**
     * onTouch ignores events from any other view; while this is null every event is passed on
     * unconsumed, because equals(null) is false.
     */
    SCanvasView canvasView = null;

    public TouchEventManager(Context context)
    {

    }

    @Override
    public void attach(FillingController fillingController, CanvasTouchTarget target, SettingManager settingView, CanvasModeController canvasModeController,
            CanvasHoverController canvasHoverController, ObjectListProvider objectProvider, HistoryManager history) {
        this.fillingController = fillingController;
        this.settingView = settingView;
        this.canvasModeController = canvasModeController;
        this.canvasHoverController = canvasHoverController;
        this.objectProvider = objectProvider;
        this.history = history;
        // After this call every touch the hover controller delivers goes through
        // internalTouchListener below.
        this.canvasHoverController.onSetOnTouchListener(internalTouchListener);

    }


    @Override
    public void setTouchListener(View.OnTouchListener l) {
        this.touchListener = l;
    }


    @Override
    public void setPenListener(SPenTouchListener l) {
        this.penListener = l;
    }

    @Override
    public void setHistoryListeners(HistoryUpdateListener l, SCanvasModeChangedListener m) {
        this.historyListener = l;
        this.modeListener = m;
    }

    @Override
    public PointF getAbsolutePosition(PointF point) {
        PointF pointReturn = null;

        // Null input yields null without touching the controller; otherwise the controller
        // converts the view-relative coordinates.
        if( point != null )
        {
            pointReturn = canvasHoverController.onGetAbsoluteTouchPosition(point.x, point.y);
        }

        return pointReturn;
    }

    @Override
    public boolean setSpenEnabled(boolean state) {
        // Only records the flag and always reports success; it takes effect on the next event.
        spenEnabled = state;
        return true;
    }

    @Override
    public boolean isSpenEnabled() {
        return spenEnabled;
    }

    @Override
    public void setCanvasView(SCanvasView view) {
        canvasView = view;
    }

    @Override
    public void setMultiTouchEnabled(boolean state) {
        // Delegates to the controller set in attach, so calling this before attach throws
        // NullPointerException.
        canvasHoverController.onSetEnableMultiTouch(state);
    }

    @Override
    public boolean isMultiTouchEnabled() {
        return canvasHoverController.onIsEnableMultiTouch();
    }

    /**
     * The return value decides whether the event is consumed. Events from another view return
     * false. Closing a pinned settings view, hiding history and every fill-mode event return true.
     * Other paths return whatever the app listeners reported.
     */
    View.OnTouchListener internalTouchListener = new View.OnTouchListener() {
        // Side-button state seen on the previous event, used to turn the per-event level into
        // down/up edges.
        private boolean lastSideButtonState = false;
        // touchActive and lastX/lastY track a single-pointer drag so each MOVE can pan by the
        // delta since the previous event.
        private boolean touchActive = false;
        private float lastX = 0, lastY = 0;
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean consumed = true;
            if (v.equals(canvasView) == false) {
                consumed = false;
                Log.w(TouchEventManager.TAG, "Skip");
            } else if (settingView.isAutoClose() == false && settingView.isVisible()) {
                settingView.closeSettingView();

                Log.w(TouchEventManager.TAG,
                        "SettingView is closed by pin-up state");
            } else {
                // Invoke app listener first
                boolean isTouchHandled = false;
                if (touchListener != null) {
                    // The app listener runs before pen dispatch and panning, but its result
                    // decides the return value only when fill mode does not take the event.
                    isTouchHandled = touchListener.onTouch(v, event);

                } else {
                    isTouchHandled = false;
                }
                // Get event information
                SPenEvent penEvent = null;
                boolean isFinger = false;

                // Filter pen event only when its enabled
                if (spenEnabled) {
                    // Classify eagerly when filtering is on; the same object is reused below, so
                    // the event is parsed at most once.
                    penEvent = SPenLibrary.getEvent(event);
                }
                if (penListener != null) {

                    // Even with filtering off the pen listener needs the classification, so it is
                    // parsed lazily here.
                    if (penEvent == null) {
                        penEvent = SPenLibrary.getEvent(event);
                    }
                    // At most one of the three callbacks runs, checked in finger, pen, eraser
                    // order; an event matching none reaches no callback.
                    if (penEvent.isFinger()) {
                        if (penListener.onTouchFinger(v, event)) {
                            isTouchHandled = true;
                        }
                    } else if (penEvent.isPen()) {
                        if (penListener.onTouchPen(v, event)) {
                            isTouchHandled = true;
                        }
                    } else if (penEvent.isEraserPen()) {
                        if (penListener.onTouchPenEraser(v, event)) {
                            isTouchHandled = true;
                        }
                    }

                    // BUTTON event generation
                    boolean isLastBtDown = lastSideButtonState;
                    boolean isBtDown = penEvent.isSideButtonPressed();
                    // Only transitions fire callbacks: pressed after released gives ButtonDown,
                    // released after pressed gives ButtonUp, and an unchanged state fires nothing.
                    // Their return values are ignored.
                    if (isLastBtDown == false && isBtDown) {
                        penListener.onTouchButtonDown(v, event);
                    } else if (isLastBtDown == true && isBtDown == false) {
                        penListener.onTouchButtonUp(v, event);
                    }
                    // Updated only while a pen listener exists, so a listener set mid-gesture
                    // starts from the released state.
                    lastSideButtonState = isBtDown;
                }

                // History view handling
                int action = event.getAction();
                int pointCount = event.getPointerCount();
                // A DOWN while the history view is showing only hides it and notifies the
                // listeners; panning and filling are skipped and the event is consumed.
                if (action == MotionEvent.ACTION_DOWN && history.isShown()) {
                    history.hide();
                    if (historyListener != null) {
                        historyListener.onHistoryChanged(true, true);
                    }
                    if (modeListener != null) {
                        modeListener.onModeChanged(canvasModeController.getCanvasMode());
                    }
                } else {
                    int mode = canvasModeController.getCanvasMode();
                    boolean canPan = canvasModeController.getCanvasPanEnable();
                    boolean canMove = canvasModeController.isMovingMode();
                    // Detect finger input when pen filtering is enabled
                    // and the current mode is not 1
                    if (spenEnabled && mode != 1) {
                        if (penEvent == null) {
                            penEvent = SPenLibrary.getEvent(event);
                        }
                        // isFinger makes a finger drag pan the canvas even when pan/move mode is
                        // off, and keeps the event out of filling.
                        if (penEvent.isFinger()) {
                            isFinger = true;
                        }
                    }

                    // Handle panning, moving,
                    if ((canPan && canMove) || isFinger) {
                        if (pointCount == 1) {
                            if (action == MotionEvent.ACTION_DOWN) {
                                lastX = event.getX();
                                lastY = event.getY();
                                touchActive = true;
                                if (isFinger) {
                                    // With panning disabled, a finger DOWN is marked handled so
                                    // the event is consumed even if no app listener took it.
                                    if(!canPan)
                                        isTouchHandled = true;
                                    objectProvider.updateView();
                                }
                            } else if (action == MotionEvent.ACTION_MOVE) {
                                if (touchActive) {
                                    float touchX = event.getX();
                                    float touchY = event.getY();
                                    // Relative pan. Going from (100,50) to (112,47) calls
                                    // panBySCanvas(12,-3).
                                    canvasModeController.panBySCanvas(touchX - lastX, touchY - lastY, false);
                                    lastX = touchX;
                                    lastY = touchY;
                                } else {
                                    // A MOVE without a tracked drag only restarts tracking at the
                                    // current point; no pan happens on this event.
                                    touchActive = true;
                                    lastX = event.getX();
                                    lastY = event.getY();
                                }
                            } else if (action == MotionEvent.ACTION_UP) {
                                Log.i(TAG, "TOUCH_DEBUG SingleTouch - UP");
                                if (touchActive) {
                                    // A zero pan on release, since the drag distance was already
                                    // applied move by move.
                                    canvasModeController.panBySCanvas(0, 0, false);
                                } else {
                                    Log.i(TAG, "TOUCH_DEBUG SingleTouch - Passing Message");
                                }
                            }
                        } else {
                            // Multi-pointer events end the drag, so the next single-pointer MOVE
                            // restarts from its own position instead of jumping by the distance
                            // between fingers.
                            touchActive = false;
                        }
                    }
                    // Handling filling
                    if (mode == 14
                            && !canvasModeController.isDrawing()
                            && !(canPan && canMove) && !isFinger) {
                        if (action == MotionEvent.ACTION_DOWN) {
                            // Drops DOWNs that queued while the last fill ran: if a fill at event
                            // time 5000 took 120 ms, lastFillTime becomes 5120 and a DOWN stamped
                            // 5100 is skipped.
                            if (event.getEventTime() < lastFillTime) {
                                Log.w(TouchEventManager.TAG, "Event consuming for filling!");
                            } else {
                                long beginTime = System.currentTimeMillis();
                                if (fillingController.fillAt(event) == false) {
                                    Log.e(TouchEventManager.TAG, "Invalid filling position!");
                                } else {
                                    long endTime = System.currentTimeMillis();
                                    long processingTime = endTime - beginTime;
                                    // Only a successful fill moves the threshold; a failed one
                                    // leaves it unchanged.
                                    lastFillTime = processingTime + event.getEventTime();
                                }
                            }
                        } else {
                            Log.w(TouchEventManager.TAG, "Event consuming on filling mode!");
                        }
                    } else {
                        consumed = isTouchHandled;
                    }

                }
            }
            return consumed;
        }
    };

    private static final String TAG = "TouchEventManager";
}

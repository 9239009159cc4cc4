/*
 * Picks and shows the hover pointer for a canvas from pointerMode, the canvas mode and the current
 * stroke, text and filling settings. attach must run first, since most later steps read the
 * collaborators it stores. refreshHoverListener installs two hover listeners on the canvas. Hover
 * events then run through handleHoverEvent to updatePointerForMode or updateScrollPointer, which
 * leave a Drawable in currentDrawable or an icon number in scrollIconType, and applyCurrentPointer
 * hands that to HoverIconManager. HoverScrollHandler writes the package-visible scrolling field
 * and calls updateScrollState. Selection handles are hit-tested against object rectangles and
 * angles cached whenever applyPointer runs.
 */
package com.samsung.spen.hover;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.samsung.samm.common.SObject;
import com.samsung.spen.canvas.manager.CanvasModeController;
import com.samsung.spen.canvaswrapper.CanvasHoverController;
import com.samsung.spen.engine.drawing.FillingController;
import com.samsung.spen.core.sobject.ObjectListProvider;
import com.samsung.spen.lib.input.SPenEventLibrary;
import com.samsung.spen.lib.input.core.HoverIconManager;
import com.samsung.spen.settings.SettingFillingInfo;
import com.samsung.spen.settings.SettingStrokeInfo;
import com.samsung.spen.settings.SettingTextInfo;
import com.samsung.spensdk.applistener.CustomHoverPointerSettingListener;
import com.samsung.spensdk.applistener.SPenHoverListener;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;

public class HoverPointerManager implements HoverPointerController {
	private Context context = null;

    /**
     * Collaborators stay null until attach. getDefaultPointerColor, the pointer builders and the
     * hover-scroll setters dereference them without a null check, so attach must come before those
     * calls.
     */
    private SettingManager settingsProvider = null;
    private CanvasModeController stateProvider = null;
    private CanvasHoverController canvasController = null;
    private FillingController drawableFactory = null;
    private ObjectListProvider objectProvider = null;

    /**
     * Package-visible. It gets every hover event after the pointer work, and its onHover result
     * becomes the listener's return value; without it the event goes to the view's own
     * onHoverEvent. It also receives the button down and up callbacks.
     */
    SPenHoverListener hoverListener = null;
    /**
     * When set, each pointer builder first makes its own Drawable, passes it to this listener, and
     * shows whatever the listener returns instead.
     */
    private CustomHoverPointerSettingListener pointerSettingListener = null;

    /**
     * Read only by applyPointer, as the color of the color-picker pointer; resetPointer sets it
     * from the canvas mode.
     */
    private int pointerColor;
    /**
     * Read only for canvas mode 10 with scrollMode 1, where it lets the stroke pointer show once.
     * Hover exit and that single showing clear it; refreshHoverListener, resetPointer,
     * showPointerColor, scroll updates and a button release set it again.
     */
    private boolean pointerEnabled;

    /**
     * Last handle state committed by updateObjectPointer, with 1 also used when nothing is
     * selected. Hover exit sets it to -1, so the next state always differs and is applied.
     */
    private int lastHandleState = -1;
    /**
     * The select box tolerance last set (10 or 20). It is also the hit-test margin passed to
     * hitTestHandle.
     */
    private int selectBoxTolerance = 20;

    private float baseMoveUnit = 10.0f;
    /**
     * The hover-scroll move unit sent to the canvas is baseMoveUnit / zoomScale: 10 at scale 1, 5
     * at scale 2, 20 at scale 0.5.
     */
    private float zoomScale = 1.0f;

    /**
     * objectRects and objectAngles are filled together from the selection, so index i in one
     * matches index i in the other. Null objects are skipped, so those indices can run behind the
     * ones in objects. Each angle entry is {centerX, centerY, rotation}.
     */
    private LinkedList objects;
    private LinkedList objectRects;
    private LinkedList objectAngles;

    /**
     * Package-visible; HoverScrollHandler sets it. While true, hover enter does not rebuild the
     * pointer and the restore step on hover move waits.
     */
    boolean scrolling = false;
    /**
     * Set when a scroll stops or reports an unknown direction; the next hover move outside a
     * scroll rebuilds the pointer once and clears it.
     */
    private boolean restoreAfterScroll = false;

    /**
     * Only 0 or 1, as setScrollMode rejects other values; it matters only for canvas mode 10 in
     * applyPointer.
     */
    private int scrollMode = 0;

    /**
     * Id returned by the last setCustomHoveringIcon call, -1 if that call failed; clearPointer
     * passes it back for removal.
     */
    private int savedIconId = -1;

    /**
     * Fixed icon number for pointer mode 1, in 1..19 when set through setHoverIconType, or -1 for
     * none. setHoverState stores any value unchecked.
     */
    private int iconType = -1;
    /**
     * Icon number used by modes 2 and 3 whenever currentDrawable is null; set by scroll
     * directions, handle states and applyNoPointer, and -1 until then.
     */
    private int scrollIconType = -1;
    /**
     * Drawable for pointer mode 1; applyCurrentPointer prefers it over iconType.
     */
    private Drawable customIcon = null;
    /**
     * Pointer built for modes 2 and 3; null makes applyCurrentPointer fall back to scrollIconType.
     */
    private Drawable currentDrawable = null;

    // 0: no hover pointer, 1: fixed icon or custom drawable, 2 and 3: pointer built from the current settings (3 as bitmap)
    private int pointerMode = 0;

    /**
     * Bound to this manager and handed to the canvas in attach, so scroll callbacks come back
     * here.
     */
    HoverScrollListener scrollListener = new HoverScrollHandler( this );

	/**
	 * Starts with no pointer, the flag on and black as the color; collaborators are left null
	 * until attach.
	 */
	public HoverPointerManager( Context context ) {
		this.context = context;
		this.pointerMode = 0;
		this.pointerEnabled = true;
		this.pointerColor = android.graphics.Color.BLACK;
	}
	@Override
	public void attach(FillingController fillingController, SettingManager settingsProvider, CanvasModeController stateProvider, CanvasHoverController canvasController, ObjectListProvider objectProvider) {
        this.drawableFactory = fillingController;
		this.settingsProvider = settingsProvider;
        this.stateProvider = stateProvider;
        this.canvasController = canvasController;
        this.objectProvider = objectProvider;

        // With the starting zoomScale of 1 this sends 10; setZoomScale sends a new value later.
        canvasController.onSetCanvasHoverScrollMoveUnit( baseMoveUnit / zoomScale );
        canvasController.onSetCanvasHoverScrollEndWidth(100);
        canvasController.onSetOnSCanvasLayoutHoverScrollListener(scrollListener);
    }
	@Override
	public void setPointerEnabled(boolean enable) {
        setPointerFlag( enable );
    }
	@Override
	public void setPointerColor(int aColor) {
        setPointerColorValue( aColor );
    }
	@Override
	public void resetPointer() {
        // Needs stateProvider from attach, since getDefaultPointerColor reads the canvas mode.
        setPointerFlag( true );
        setPointerColorValue( getDefaultPointerColor() );
    }
    private int getDefaultPointerColor() {
        // Mode 10 takes the stroke color, 12 the text color and 14 the filling color; 11 and every
        // other mode give transparent. Black remains when the matching settings object is null,
        // e.g. mode 12 with no text info.
        int canvasMode = stateProvider.getCanvasMode();
        int retValue = android.graphics.Color.BLACK;
        if ( canvasMode == 10 ) {
            SettingStrokeInfo strokeInfo = settingsProvider.getStrokeInfo();
            if (strokeInfo != null) retValue = strokeInfo.getStrokeColor();
        } else if ( canvasMode == 11 ) {
            retValue = android.graphics.Color.TRANSPARENT;
        } else if ( canvasMode == 12 ){
            SettingTextInfo mSettingTextInfo = settingsProvider.getTextInfo();
            if (mSettingTextInfo != null) retValue = mSettingTextInfo.getTextColor();
        } else if ( canvasMode == 14 ) {
            SettingFillingInfo mSettingFillingInfo = settingsProvider.getFillingInfo();
            if (mSettingFillingInfo != null) retValue = mSettingFillingInfo.getFillingColor();
        } else {
            retValue = android.graphics.Color.TRANSPARENT;
        }
        return retValue;
    }
	@Override
	public void showPointerColor(int color) {
        setPointerFlag( true );
        setPointerColorValue( color );
    }
	@Override
	public void setHoverListener(SPenHoverListener listener) {
        registerHoverListener(listener);
    }
	@Override
	public void applyPointerMode(int mode) {
        setPointerMode(mode);
    }
	@Override
	public boolean applyScrollMode(int mode) {
        // False for any mode other than 0 or 1, with the old mode kept.
        return setScrollMode( mode );
    }
    @Override
	public boolean setHoverIconType(int mode) {
        // True only when hover icons are supported and the number is within 1..19.
        return checkHoverIconType( mode );
    }
	@Override
	public boolean setCustomIcon(Drawable customDrawable) {
        // Returns true whenever icons are supported, including for a null drawable.
        return setCustomIconDrawable(customDrawable);
    }
	@Override
	public void setPointerSettingListener(
			CustomHoverPointerSettingListener listener) {
        registerSettingListener(listener);
    }
	@Override
	public void setHoverState(SPenHoverListener listener, int mode,
			int iconType, Drawable customDrawable,
			CustomHoverPointerSettingListener pointerSettingListener) {
        // Stores all five values at once with no support or range check, and unlike the single
        // setters keeps iconType and customIcon side by side. The pointer itself is built only at
        // the next hover event.
        applyHoverSettings( listener, mode,iconType, customDrawable, pointerSettingListener );
    }

    /**
     * Package-visible so HoverScrollHandler can re-enable the pointer before each scroll update.
     */
    void setPointerFlag( boolean enable ) {
        pointerEnabled = enable;
    }
    private void setPointerColorValue( int aColor ) {
        pointerColor = aColor;
    }
    private boolean setScrollMode(int mode) {
        boolean ret = false;
        if ( mode == 0 || mode == 1 ) {
            scrollMode = mode;
            ret = true;
        }
        return ret;
    }

    private void updatePointerForMode( float eventX, float eventY, boolean isHoverMove) {
        // Mode 0 and any unknown mode do nothing. isHoverMove is passed on as doExecute: setup
        // calls pass false to build the pointer without showing it, hover events pass true.
        if ( pointerMode == 1) {
            updateSelectionPointer( isHoverMove );
        } else if(pointerMode == 2 || pointerMode == 3 ){
            applyPointer( eventX, eventY, isHoverMove );
        }
    }
    private void updateScrollPointer( float eventX, float eventY, boolean isExecute ) {
        // Called on hover moves. Only modes 2 and 3 act, re-running the handle hit test against
        // the cached rectangles; canvas modes other than 1 ignore it inside updateObjectPointer.
        if ( pointerMode == 1) {
        } else if(pointerMode == 2 || pointerMode == 3 ){
            updateObjectPointer( eventX, eventY, false, isExecute );
        }
    }
    void updateScrollState( boolean scrollState, int scrollDirection, boolean isExecute ) {
        // Entry point for HoverScrollHandler; mode 1 keeps its fixed pointer while scrolling.
        if ( pointerMode == 1) {
        } else if(pointerMode == 2 || pointerMode == 3 ){
            applyScrollPointer( scrollState, scrollDirection, isExecute );
        }
    }
    private boolean updateSelectionPointer( boolean doExecute ) {
        boolean ret = false;
        // Returns true only in mode 1. The mode 1 pointer is fixed, so nothing is rebuilt; it is
        // only shown again when doExecute is set.
        if ( pointerMode != 1 ) {
        } else {
            ret = true;
            if ( doExecute ) applyCurrentPointer();
        }
        return ret;
    }
    private boolean applyPointer( float eventX, float eventY, boolean doExecute ) {
        boolean ret = false;
        // Checks run in priority order: moving mode, then color picker, then the canvas mode.
        // Returns false when the pointer mode is not 2 or 3 or stateProvider is missing, true
        // otherwise.
        if ( pointerMode != 2 && pointerMode != 3 ) {
        } else {
            if (stateProvider != null) {
                int canvasMode = stateProvider.getCanvasMode();
                if ( stateProvider.isMovingMode() ) {
                    applyMovePointer(doExecute);
                } else if( stateProvider.isColorPickerMode() ) {
                    applyPickerPointer(doExecute, pointerColor);
                } else if ( canvasMode == 1 ) {
                    // Selection mode refreshes the cached selection here; hover moves later
                    // hit-test against that cache.
                    updateObjectPointer( eventX, eventY, true, doExecute );
                } else if ( canvasMode == 12 ){
                    applyTextPointer(doExecute);
                } else if ( canvasMode == 14 ) {
                    applyFillingPointer(doExecute);
                } else if ( canvasMode == 11 ) {
                    applyStrokePointer(doExecute);
                } else if ( canvasMode == 10 ) {
                    // scrollMode can only be 0 or 1, so one of these two branches always runs.
                    if ( scrollMode == 0 ) {
                        applyStrokePointer(doExecute);
                    } else if ( scrollMode == 1 ) {
                        // in this scroll mode the stroke pointer is shown only once after it was enabled
                        if(pointerEnabled){
                            applyStrokePointer(doExecute);
                            // Until something sets the flag again, later calls in this mode fall
                            // to applyNoPointer. Hover exit also clears it, so after an exit the
                            // next hover enter shows no pointer unless the flag was set again in
                            // between.
                            pointerEnabled = false;
                        }
                        else{
                            applyNoPointer(doExecute);
                        }
                    }
                } else {
                    applyDefaultPointer(doExecute);
                }
                ret = true;
            }
        }
        return ret;
    }
    private void applyStrokePointer( boolean doExecute ) {
        if ( pointerMode != 2 && pointerMode != 3 ) {
        } else {
            SettingStrokeInfo mSettingStrokeInfo = settingsProvider.getStrokeInfo();

            boolean isBitmap = false;
            // Mode 3 builds the pointer as a 100 by 100 bitmap through canvasController; mode 2
            // builds it through drawableFactory at the canvas scale.
            if ( pointerMode == 3 ) {
                isBitmap = true;
            }

            if ( pointerSettingListener != null ) {
                Drawable systemDrawable;
                if (isBitmap) {
                    if (canvasController == null) {
                        systemDrawable = null;
                    } else {
                        systemDrawable = canvasController.onGetHoverPointerBitmap(mSettingStrokeInfo, 100, 100);
                    }
                } else {
                    // This local shadows the zoomScale field, so the stroke pointer follows
                    // stateProvider.getScale(), not the value given to setZoomScale.
                    float zoomScale = stateProvider.getScale();
                    systemDrawable = drawableFactory.getStrokePointer(true, mSettingStrokeInfo, zoomScale);
                }
                // The listener sees the stroke settings and the built Drawable; a null return
                // makes applyCurrentPointer fall back to scrollIconType.
                currentDrawable = pointerSettingListener.onHoverPointerForStroke( mSettingStrokeInfo, systemDrawable );
            } else {
                if (isBitmap) {
                    if (canvasController == null) {
                        currentDrawable = null;
                    } else {
                        currentDrawable = canvasController.onGetHoverPointerBitmap(mSettingStrokeInfo, 100, 100);
                    }
                } else {
                    float zoomScale = stateProvider.getScale();
                    currentDrawable = drawableFactory.getStrokePointer(true, mSettingStrokeInfo, zoomScale);
                }
            }
            if ( doExecute ) applyCurrentPointer();
        }
    }
    private void applyNoPointer( boolean doExecute ) {
        if ( pointerMode != 2 && pointerMode != 3 ) {
        } else {
            // Clearing the Drawable makes applyCurrentPointer show icon 19, the same icon number
            // used when the cursor is outside every selection.
            currentDrawable = null;
            scrollIconType = 19;
            if ( doExecute ) applyCurrentPointer();

        }
    }
    private void applyTextPointer( boolean doExecute ) {
        if ( pointerMode != 2 && pointerMode != 3 ) {
        } else {
            // Same pattern as the stroke pointer, but the text pointer has no bitmap variant, so
            // modes 2 and 3 build it the same way.
            SettingTextInfo mSettingTextInfo = settingsProvider.getTextInfo();
            if ( pointerSettingListener != null ) {
                Drawable systemDrawable = drawableFactory.getTextPointer( true, mSettingTextInfo );
                currentDrawable = pointerSettingListener.onHoverPointerForText( mSettingTextInfo, systemDrawable );
            } else {
                currentDrawable = drawableFactory.getTextPointer( true, mSettingTextInfo );
            }

            if ( doExecute ) applyCurrentPointer();
        }
    }
    private void applyFillingPointer( boolean doExecute ) {
        if ( pointerMode != 2 && pointerMode != 3 ) {
        } else {
            // As with text, modes 2 and 3 build the filling pointer identically.
            SettingFillingInfo mSettingFillingInfo = settingsProvider.getFillingInfo();
            if ( pointerSettingListener != null ) {
                Drawable systemDrawable = drawableFactory.getFillingPointer( true, mSettingFillingInfo );
                currentDrawable = pointerSettingListener.onHoverPointerForFilling( mSettingFillingInfo, systemDrawable );
            } else {
                currentDrawable = drawableFactory.getFillingPointer( true, mSettingFillingInfo );
            }
            if ( doExecute ) applyCurrentPointer();
        }
    }
    private void applyPickerPointer( boolean doExecute, int color ) {
        if ( pointerMode != 2 && pointerMode != 3 ) {
        } else {
            // Mode 3 asks drawableFactory for a bitmap pointer; the color comes from pointerColor
            // via applyPointer.
            boolean isBitmap = false;
            if ( pointerMode == 3 ) {
                isBitmap = true;
            }
            if ( pointerSettingListener != null ) {
                Drawable systemDrawable = drawableFactory.getPickerPointer( true, isBitmap, color);
                currentDrawable = pointerSettingListener.onHoverPointerForPicker( systemDrawable );
            } else {
                currentDrawable = drawableFactory.getPickerPointer( true, isBitmap, color );
            }

            if ( doExecute ) applyCurrentPointer();
        }
    }
    private void applyMovePointer( boolean doExecute ) {
        if ( pointerMode != 2 && pointerMode != 3 ) {
        } else {
            // The move and default pointers take no settings, so the listener only gets the built
            // Drawable.
            if ( pointerSettingListener != null ) {
                Drawable systemDrawable = drawableFactory.getMovePointer(true);
                currentDrawable = pointerSettingListener.onHoverPointerForMove( systemDrawable );
            } else {
                currentDrawable = drawableFactory.getMovePointer(true);
            }

            if ( doExecute ) applyCurrentPointer();
        }
    }
    private void applyDefaultPointer( boolean doExecute ) {
        if ( pointerMode != 2 && pointerMode != 3 ) {
        } else {
            if ( pointerSettingListener != null ) {
                Drawable systemDrawable = drawableFactory.getDefaultPointer(true);
                currentDrawable = pointerSettingListener.onHoverPointerDefault( systemDrawable );
            } else {
                currentDrawable = drawableFactory.getDefaultPointer(true);
            }

            if ( doExecute ) applyCurrentPointer();
        }
    }
    private void updateObjectPointer( float eventX, float eventY, boolean eventRefresh, boolean doExecute ) {
        // Only canvas mode 1 does anything. With eventRefresh the selection is fetched again and
        // the caches rebuilt, with no hit test on that call unless the selection is empty; without
        // it each cached rectangle is hit-tested in order.
        if ( pointerMode != 2 && pointerMode != 3 ) {
        } else {
            if (stateProvider != null) {
                int canvasMode = stateProvider.getCanvasMode();
                float zoomScale = stateProvider.getScale();
                if ( canvasMode == 1 ) {

                    if ( eventRefresh ) {
                        // Replaces the cached selection; the rectangle and angle lists are rebuilt
                        // only when it is non-empty, so an empty result leaves the old lists in
                        // place.
                        objects = objectProvider.getSelectedObjects(true);
                        if (objects != null && objects.size() != 0) {
                            objectRects = new LinkedList();
                            objectAngles = new LinkedList();

                            for (int i = 0; objects.size() > i; i++) {
                                SObject so = (SObject) objects.get(i);
                                if (so == null) continue;

                                // A new RectF, so the mapping below changes only this copy.
                                RectF rect = new RectF(so.getRect());
                                float[] angle = new float[3];

                                // Only when the canvas scale differs from 1 are the corners mapped
                                // to view coordinates. mapPoints treats the array as two points,
                                // (left, top) and (right, bottom); with a pure scale of 2,
                                // 10,20,30,40 becomes 20,40,60,80.
                                if ( zoomScale != 1.0f ) {
                                    float[] corners = new float[4];
                                    corners[0] = rect.left;
                                    corners[1] = rect.top;
                                    corners[2] = rect.right;
                                    corners[3] = rect.bottom;
                                    Matrix matrix = stateProvider.getSCanvasMatrix(false);
                                    if (matrix != null) {
                                        matrix.mapPoints(corners);
                                    }
                                    rect.left = corners[0];
                                    rect.top = corners[1];
                                    rect.right = corners[2];
                                    rect.bottom = corners[3];
                                }

                                // center of the rect and the rotation angle of the object
                                angle[0] = rect.centerX();
                                angle[1] = rect.centerY();
                                // Stored per rectangle so isPointInRect can turn the cursor back
                                // around the rectangle's center before testing.
                                angle[2] = so.getRotateAngle();
                                objectRects.add(rect);
                                objectAngles.add(angle);

                            }
                        } else {
                            // An empty selection counts as state 1, outside. It is applied only
                            // when the state changes, so repeated empty refreshes do not push the
                            // icon again.
                            int currHandleState = 1;
                            if (lastHandleState != currHandleState) {
                                lastHandleState = currHandleState;
                                currentDrawable = null;
                                scrollIconType = 19;
                                // Sends the margin to the canvas and keeps the same value as the
                                // next hit-test margin.
                                setSelectBoxTolerance(10);
                                selectBoxTolerance = 10;

                                if (doExecute) applyCurrentPointer();
                            }
                        }
                    } else {
                        if (objects != null && objects.size() != 0) {
                            // i is advanced inside the body, right after reading the angle, so
                            // below objectRects.size() == i means the rectangle just tested is the
                            // last one.
                            for (int i = 0; objectRects.size() > i; ) {
                                RectF rect2 = (RectF) objectRects.get(i);
                                float[] angle = (float[]) objectAngles.get(i++);

                                if (rect2 != null) {
                                    // The margin is selectBoxTolerance, so the zones widen once a
                                    // handle is hovered. For a rect 100..200, the outer test
                                    // covers 90..210 at 10 and 80..220 at 20.
                                    int currHandleState = hitTestHandle(eventX, eventY, selectBoxTolerance, rect2, angle);
                                    int angleValue;
                                    // The pointer is rebuilt only when the state changes. States 0
                                    // and 1 use icon numbers 5 and 19 with no Drawable; handle
                                    // states get a rotated pointer.
                                    if (currHandleState != lastHandleState) {
                                        if (currHandleState == 0 || currHandleState == 1) {
                                            if (currHandleState == 0) {
                                                scrollIconType = 5;
                                            } else if (currHandleState == 1)
                                                scrollIconType = 19;

                                            currentDrawable = null;
                                        } else {

                                            // Handle base angles: 3 is 0, 2 is 90, 4 is 45 and 5
                                            // is 135. The object's own rotation is added, so a
                                            // state 4 corner on an object turned 30 degrees gives
                                            // 75.
                                            angleValue = 0;

                                            if (currHandleState == 3) {
                                                angleValue = 0;
                                            } else if (currHandleState == 2) {
                                                angleValue = 90;
                                            } else if (currHandleState == 4) {
                                                angleValue = 45;
                                            } else if (currHandleState == 5) {
                                                angleValue = 135;
                                            }

                                            currentDrawable = drawableFactory.getRotatePointer(true, angleValue + angle[2]);
                                        }
                                    }

                                    // Any state but 1 claims the cursor: the scan stops at this
                                    // rectangle, and on a change the margin becomes 10 for the
                                    // body (state 0) or 20 for a handle before the pointer is
                                    // shown.
                                    if (currHandleState != 1) {
                                        if (currHandleState != lastHandleState) {
                                            lastHandleState = currHandleState;
                                            if (currHandleState == 0) {
                                                setSelectBoxTolerance(10);
                                                selectBoxTolerance = 10;
                                            } else {
                                                setSelectBoxTolerance(20);
                                                selectBoxTolerance = 20;
                                            }

                                            if (doExecute) applyCurrentPointer();
                                        }
                                        break;
                                    }

                                    // State 1 is committed only after the last rectangle, so a
                                    // later rectangle can still claim the cursor. With two
                                    // rectangles and the cursor outside the first, i is 1 of 2
                                    // here, nothing is committed, and the second rectangle
                                    // decides.
                                    if (objectRects.size() == i && currHandleState != lastHandleState) {
                                        lastHandleState = currHandleState;
                                        if (currHandleState == 0 || currHandleState == 1) {
                                            setSelectBoxTolerance(10);
                                            selectBoxTolerance = 10;
                                        } else {
                                            setSelectBoxTolerance(20);
                                            selectBoxTolerance = 20;
                                        }

                                        if (doExecute) applyCurrentPointer();
                                    }
                                }
                            }
                        } else {
                            // Same as an empty refresh: no cached selection means state 1, applied
                            // once per change.
                            int currHandleState = 1;
                            if (lastHandleState != currHandleState) {
                                lastHandleState = currHandleState;
                                currentDrawable = null;
                                scrollIconType = 19;
                                setSelectBoxTolerance(10);
                                selectBoxTolerance =  10;

                                if (doExecute) applyCurrentPointer();
                            }
                        }
                    }
                }
            }
        }
    }

    private void applyScrollPointer( boolean scrollState, int scrollDirection, boolean doExecute ) {
        if ( pointerMode != 2 && pointerMode != 3 ) {
        } else {
            if ( stateProvider != null ) {
                // A stop, or a direction not listed below, only marks the pointer for restoring at
                // the next hover move; the pointer is not changed here.
                if ( !scrollState ) {
                    restoreAfterScroll = true;
                } else  {
                    // Directions 1, 4, 2 and 8 map to icon numbers 17, 13, 11 and 15, with the
                    // Drawable cleared so the icon number is what applyCurrentPointer shows.
                    if ( scrollDirection == 1 ) {
                        scrollIconType = 17;
                        currentDrawable = null;
                    } else if (scrollDirection == 4 ) {
                        scrollIconType = 13;
                        currentDrawable = null;
                    } else if ( scrollDirection == 2 ) {
                        scrollIconType = 11;
                        currentDrawable = null;
                    } else if ( scrollDirection == 8) {
                        scrollIconType = 15;
                        currentDrawable = null;
                    } else {
                        restoreAfterScroll = true;
                        return;
                    }
                    if ( doExecute ) applyCurrentPointer();
                }
            }
        }
    }

    private void registerHoverListener( SPenHoverListener listener ) {
        // Without hover listener support the listener is not stored and nothing is installed.
        if ( !SPenEventLibrary.isHoverListenerSupport() ) {
            Log.e("HoverPointerManager", "S Pen Hover Listener cannot be supported under android ICS");
            return;
        }

        hoverListener = listener;
        refreshHoverListener();
    }
    private void setPointerMode(int hoverMode ) {
        if (!SPenEventLibrary.isHoverListenerSupport()) {
            Log.e("HoverPointerManager", "S Pen Hover Event is not supported under android ICS");
            return;
        }
        if (!SPenEventLibrary.isHoverIconSupport(context)) {
            Log.e("HoverPointerManager", "S Pen Hover Icon is not supported in this device");
            return;
        }
        // The mode is stored unchecked; modes other than 0 to 3 make the update methods do
        // nothing.
        pointerMode = hoverMode;

        // Builds the pointer for the new mode without showing it; a later hover event shows it.
        updatePointerForMode(0.0f,0.0f,false);

        // Mode 0 does not refresh, so listeners already on the canvas stay installed.
        if(pointerMode != 0) {
            refreshHoverListener();
        }
    }
    private boolean checkHoverIconType(int hoverIconType ) {
        boolean ret = false;
        if ( !SPenEventLibrary.isHoverListenerSupport() ) {
            Log.e("HoverPointerManager", "S Pen Hover Event is not supported under android ICS");
        } else if ( !SPenEventLibrary.isHoverIconSupport( (context) ) ) {
            Log.e("HoverPointerManager", "S Pen Hover Icon is not supported in this device");
        } else {
            if ( hoverIconType < 1 || hoverIconType > 19 ) {
                Log.e("HoverPointerManager", "S Pen Hover Icon is invalid : " + hoverIconType);
            } else {
                // Choosing a fixed icon drops any custom drawable, so mode 1 then shows this
                // number.
                iconType = hoverIconType;
                customIcon = null;
                refreshHoverListener();
                ret = true;
            }
        }
        return ret;
    }
    private boolean setCustomIconDrawable( Drawable customDrawable ) {
        boolean ret = false;
        if ( !SPenEventLibrary.isHoverListenerSupport() ) {
            Log.e("HoverPointerManager", "S Pen Hover Event is not supported under android ICS");
        } else if ( !SPenEventLibrary.isHoverIconSupport( (context) ) ) {
            Log.e("HoverPointerManager", "S Pen Hover Icon is not supported in this device");
        } else {
            // Drops the fixed icon. A null drawable is stored too, leaving mode 1 with nothing to
            // show.
            iconType = -1;

            customIcon = customDrawable;
            refreshHoverListener();
            ret = true;
        }
        return ret;
    }
    private void registerSettingListener( CustomHoverPointerSettingListener listener ) {
        if ( !SPenEventLibrary.isHoverListenerSupport() ) {
            Log.e("HoverPointerManager", "S Pen Hover Listener cannot be supported under android ICS");

        } else if ( !SPenEventLibrary.isHoverIconSupport( (context) ) ) {
            Log.e("HoverPointerManager", "S Pen Hover Icon is not supported in this device");
        } else {
            // A settings listener replaces both the fixed icon and the custom drawable, and the
            // current pointer is rebuilt through the listener without being shown.
            iconType = -1;
            customIcon = null;
            pointerSettingListener = listener;
            refreshHoverListener();

            updatePointerForMode(0.0f,0.0f,false);

        }
    }
    private void applyHoverSettings(SPenHoverListener listener, int hoverMode, int hoverIconType, Drawable customDrawable, CustomHoverPointerSettingListener pointerSettingListener) {
        hoverListener = listener;
        this.pointerSettingListener = pointerSettingListener;
        iconType = hoverIconType;
        customIcon = customDrawable;
        pointerMode = hoverMode;
        refreshHoverListener();
    }
    private void refreshHoverListener() {
        // Without hover listener support nothing is installed or removed.
        if( !SPenEventLibrary.isHoverListenerSupport() ) {
            return;
        }
        final boolean supported;
        // When icons are unsupported the listeners are still installed for forwarding and button
        // tracking, but the captured flag keeps them from touching the pointer.
        if ( !SPenEventLibrary.isHoverIconSupport( (context) ) ) {
            supported = false;
        } else {
            supported = true;
            if( customIcon == null ) {
                removeCustomHoveringIcon(-1);
            }
        }

        // Every refresh re-enables the flag, so canvas mode 10 with scrollMode 1 shows its stroke
        // pointer again.
        setPointerFlag( true );
        // The listeners are removed only when the mode is 0, no hover or settings listener is set,
        // and iconType is -1 or customIcon is null; e.g. mode 0 with iconType 5 but no custom
        // drawable and no listeners still removes them.
        if ( ( pointerMode == 0 && ( iconType == -1 || customIcon == null ) ) && hoverListener == null && pointerSettingListener == null ) {
            if (canvasController != null) {
                canvasController.onSetOnHoverListener(null);
            }
        } else {
            // Does the pointer work, then button tracking with a pointer rebuild on release, then
            // forwards the event.
            View.OnHoverListener pointerListener = new View.OnHoverListener() {
                // Per listener instance, so every refresh starts button tracking from 0.
                public int lastButtonState = 0;

                @Override
                public boolean onHover( View v, MotionEvent event ) {
                    if (supported) {
                        handleHoverEvent(event);
                    }
                    lastButtonState = handleButtonState(v, event, lastButtonState, true);
                    return hoverListener != null ? hoverListener.onHover(v, event) : v.onHoverEvent(event);
                }
            };
            // Tracks buttons only, without rebuilding the pointer on release, and reports every
            // event as handled.
            View.OnHoverListener buttonListener = new View.OnHoverListener() {
                public int lastButtonState = 0;

                @Override
                public boolean onHover( View v, MotionEvent event ) {
                    lastButtonState = handleButtonState( v, event, lastButtonState, false );
                    return true;
                }
            };
            if (canvasController != null) {
                canvasController.onSetOnHoverListener(pointerListener, buttonListener);
            }
        }
    }
    private boolean handleHoverEvent(MotionEvent event) {
        // Returns false only for a null event.
        boolean ret = true;
        if (event != null) {
            switch ( event.getAction() ) {
                case MotionEvent.ACTION_HOVER_ENTER:
                    // Enter builds and shows the pointer for the cursor position, except during a
                    // scroll.
                    if (!scrolling) {
                        updatePointerForMode(event.getX(), event.getY(), true);
                    }
                    break;
                case MotionEvent.ACTION_HOVER_EXIT:
                    // Exit removes the shown icon, clears the flag and resets lastHandleState to
                    // -1 so the next handle state is always applied.
                    clearPointer();
                    pointerEnabled = false;
                    lastHandleState = -1;
                    break;
                default:
                    // Any other action, such as a move, first restores the pointer once after a
                    // scroll has ended.
                    if(!(scrolling ) && restoreAfterScroll)
                    {
                        Log.w("HoverPointerManager", "HOVER_MOVE with mbRestoreHoverPointerAfterScrollFinish");
                        updatePointerForMode(event.getX(), event.getY(), true);
                        restoreAfterScroll = false;
                    }
                    // Moving and picker pointers do not depend on the cursor, so moves skip the
                    // handle hit test there. stateProvider must be set by attach before hover
                    // events arrive.
                    if(!stateProvider.isMovingMode() && !stateProvider.isColorPickerMode()) {
                        updateScrollPointer(event.getX(), event.getY(), true);
                    }
                    break;
            }
        } else {
            ret = false;
        }
        return ret;
    }

    // 1: outside the rect, 0: inside, 4 and 5: corner handles, 2 and 3: edge middle handles
    private int hitTestHandle(float eventX, float eventY, int hoverTotalSize, RectF rect, float[] angle) {
        int handleState;
        // Tests the rectangle grown by the margin first, then four corner squares of side twice
        // the margin, then the four edge midpoints; corners win where zones overlap. Top-left and
        // bottom-right give 4, top-right and bottom-left 5, top and bottom middles 2, left and
        // right middles 3. For 100..200 with margin 10, (105, 105) gives 4, (150, 95) gives 2 and
        // (150, 150) gives 0.
        if ( isPointInRect( eventX, eventY, rect.left - hoverTotalSize, rect.top - hoverTotalSize, rect.right + hoverTotalSize, rect.bottom + hoverTotalSize, angle ) ) {
            handleState = 0;
            for( int i = 0; i < 4; i++ ) {
                switch( i ) {
                    case 0:
                        handleState = 4;
                        if ( isPointInRect( eventX, eventY, rect.left - hoverTotalSize, rect.top - hoverTotalSize, rect.left + hoverTotalSize, rect.top + hoverTotalSize,  angle ) ) {
                            return handleState;
                        }
                        break;
                    case 1:
                        handleState = 4;
                        if ( isPointInRect( eventX, eventY, rect.right - hoverTotalSize, rect.bottom - hoverTotalSize, rect.right + hoverTotalSize, rect.bottom + hoverTotalSize,  angle ) ) {
                            return handleState;
                        }
                        break;
                    case 2:
                        handleState = 5;
                        if ( isPointInRect( eventX, eventY, rect.right - hoverTotalSize, rect.top - hoverTotalSize, rect.right + hoverTotalSize, rect.top + hoverTotalSize,  angle ) ) {
                            return handleState;
                        }
                        break;
                    case 3:
                        handleState = 5;
                        if ( isPointInRect( eventX, eventY, rect.left - hoverTotalSize, rect.bottom - hoverTotalSize, rect.left + hoverTotalSize, rect.bottom + hoverTotalSize,  angle ) ) {
                            return handleState;
                        }
                        break;
                }
            }

            for( int i = 0; i < 4; i++ ) {
                switch( i ) {
                    case 0:
                        handleState = 2;
                        if ( isPointInRect( eventX, eventY, (rect.left + rect.right) / 2 - hoverTotalSize, rect.top - hoverTotalSize, (rect.left + rect.right) / 2 + hoverTotalSize, rect.top + hoverTotalSize,  angle ) ) {
                            return handleState;
                        }
                        break;
                    case 1:
                        handleState = 2;
                        if ( isPointInRect( eventX, eventY, (rect.left + rect.right) / 2 - hoverTotalSize, rect.bottom - hoverTotalSize, (rect.left + rect.right) / 2 + hoverTotalSize, rect.bottom + hoverTotalSize,  angle ) ) {
                            return handleState;
                        }
                        break;
                    case 2:
                        handleState = 3;
                        if ( isPointInRect( eventX, eventY, rect.left - hoverTotalSize, (rect.top + rect.bottom) / 2 - hoverTotalSize, rect.left + hoverTotalSize, (rect.top + rect.bottom) / 2 + hoverTotalSize,  angle ) ) {
                            return handleState;
                        }
                        break;
                    case 3:
                        handleState = 3;
                        if ( isPointInRect( eventX, eventY, rect.right - hoverTotalSize, (rect.top + rect.bottom) / 2 - hoverTotalSize, rect.right + hoverTotalSize, (rect.top + rect.bottom) / 2 + hoverTotalSize,  angle ) ) {
                            return handleState;
                        }
                        break;
                }
            }
            // The loops leave the last tested handle value in handleState, so a point inside the
            // grown rectangle but on no handle is reset to 0 here.
            handleState = 0;
        } else {
            handleState = 1;
        }
        return handleState;
    }
    private int handleButtonState( View viewCursor, MotionEvent event, int aLastButtonState, boolean doExecute ) {
        // Enter and exit only record the current buttons. On other actions, going from no buttons
        // to exactly BUTTON_SECONDARY reports a button down and going back to none reports a
        // button up; any other change, such as a second button added, reports nothing. The caller
        // stores the returned state.
        int lastState = aLastButtonState;
        if( event != null ) {
            int currentState = event.getButtonState();
            switch (event.getAction()) {
                case MotionEvent.ACTION_HOVER_ENTER:
                    lastState = currentState;
                    break;
                case MotionEvent.ACTION_HOVER_EXIT:
                    lastState = currentState;
                    break;
                default:
                    if( lastState == 0 && currentState == MotionEvent.BUTTON_SECONDARY ) {
                        if( hoverListener != null ) {
                            hoverListener.onHoverButtonDown( viewCursor, event );
                        }
                    } else if( lastState == MotionEvent.BUTTON_SECONDARY && currentState == 0 ) {
                        if( hoverListener != null ) {
                            hoverListener.onHoverButtonUp( viewCursor, event );
                        }
                        // Only the pointer listener rebuilds and shows the pointer after a
                        // release.
                        if( doExecute ) {
                            setPointerFlag( true );
                            updatePointerForMode( event.getX(), event.getY(), true );
                        }
                    }
                    lastState = currentState;
                    break;
            }
        }
        return lastState;
    }
    private void applyCurrentPointer() {
        // Mode 1 prefers the custom drawable over the fixed icon; modes 2 and 3 prefer the built
        // Drawable over scrollIconType. With neither set, nothing changes. savedIconId is updated
        // only when a drawable is set.
        if ( pointerMode == 1) {
            if ( customIcon != null ) {
                savedIconId = setCustomHoveringIcon( customIcon );
            } else if ( iconType != -1 ) {
                setHoveringIcon(iconType);
            }
        } else if ( pointerMode == 2 || pointerMode == 3 ){
            if( currentDrawable != null ) {
                savedIconId = setCustomHoveringIcon(currentDrawable);
            } else if( scrollIconType != -1 ) {
                setHoveringIcon( scrollIconType );
            }
        }
    }
    private void clearPointer() {
        // Each branch removes by savedIconId, the id of the last custom drawable; the fixed-icon
        // cases use the same call.
        if ( pointerMode == 1 ) {
            if ( customIcon != null ) {
                removeCustomHoveringIcon(savedIconId);
                currentDrawable = null;
            } else if( iconType != -1 ) {
                removeCustomHoveringIcon(savedIconId);
            }
        } else if ( pointerMode == 2 || pointerMode == 3 ){
            if( currentDrawable != null ) {
                removeCustomHoveringIcon(savedIconId);
            } else if ( scrollIconType != -1 ) {
                removeCustomHoveringIcon(savedIconId);
            }
        }
    }
    private int setCustomHoveringIcon(Drawable drawable) {
        // Returns the id from HoverIconManager, or -1 when icons are unsupported, the drawable is
        // null, or one of the caught exceptions occurs; exceptions are logged, not rethrown.
        int ret = -1;
        Log.w("HoverPointerManager", "Set SPen Hover Drawable ");
        if ( !SPenEventLibrary.isHoverIconSupport( (context) ) ) {
        } else if ( drawable != null ) {
            try {
                ret = HoverIconManager.getInstance().setCustomHoveringIcon(0, drawable);
            } catch (IllegalArgumentException e) {
                Log.e("HoverPointerManager", "setCustomHoveringIcon() IllegalArgumentException");
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                Log.e("HoverPointerManager", "setCustomHoveringIcon() NotFoundException");
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                Log.e("HoverPointerManager", "setCustomHoveringIcon() ClassNotFoundException");
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                Log.e("HoverPointerManager", "setCustomHoveringIcon() NoSuchMethodException");
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                Log.e("HoverPointerManager", "setCustomHoveringIcon() IllegalAccessException");
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                Log.e("HoverPointerManager", "setCustomHoveringIcon() InvocationTargetException");
                e.printStackTrace();
            }
        }
        return ret;
    }
    private boolean setHoveringIcon(int hoverType) {
        // True only when HoverIconManager accepted the icon number.
        boolean ret = false;
        if ( !SPenEventLibrary.isHoverIconSupport( (context) ) ) {
            ;
        } else {
            Log.w("HoverPointerManager", "Set SPen Hover Icon : " + hoverType);
            try {
                HoverIconManager.getInstance().setHoveringIcon(hoverType);
                ret = true;
            } catch (IllegalArgumentException e) {
                Log.e("HoverPointerManager", "setHoveringIcon() IllegalArgumentException");
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                Log.e("HoverPointerManager", "setHoveringIcon() NotFoundException");
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                Log.e("HoverPointerManager", "setHoveringIcon() ClassNotFoundException");
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                Log.e("HoverPointerManager", "setHoveringIcon() NoSuchMethodException");
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                Log.e("HoverPointerManager", "setHoveringIcon() IllegalAccessException");
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                Log.e("HoverPointerManager", "setHoveringIcon() InvocationTargetException");
                e.printStackTrace();
            }
        }
        return ret;
    }

    private boolean removeCustomHoveringIcon(int customID) {
        // True only when both calls succeed; a failure in the first skips the removal.
        boolean ret = false;
        if ( !SPenEventLibrary.isHoverIconSupport( (context) ) ) {
            ;
        } else {
            // switch the hovering icon back before releasing the custom one
            try {
                HoverIconManager.getInstance().setHoveringIcon(1);
                HoverIconManager.getInstance().removeCustomHoveringIcon(customID);
                ret = true;
            } catch (IllegalArgumentException e) {
                Log.e("HoverPointerManager", "removeCustomHoveringIcon() IllegalArgumentException");
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                Log.e("HoverPointerManager", "removeCustomHoveringIcon() ClassNotFoundException");
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                Log.e("HoverPointerManager", "removeCustomHoveringIcon() NoSuchMethodException");
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                Log.e("HoverPointerManager", "removeCustomHoveringIcon() IllegalAccessException");
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                Log.e("HoverPointerManager", "removeCustomHoveringIcon() IllegalAccessException");
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public boolean setEnableHoverScroll(boolean enableHoverScroll)
    {
        // canvasController must be set by attach before this call.
        return canvasController.onSetEnableHoverScroll(enableHoverScroll);
    }

    @Override
    public boolean isEnableHoverScroll()
    {
        return canvasController.onIsEnableHoverScroll();
    }

    /**
     * Called with 10 or 20, the value kept in selectBoxTolerance.
     */
    public boolean setSelectBoxTolerance( int tolerance )
    {
        // Returns whatever the canvas reports.
        return canvasController.onSetSelectBoxTolerance(tolerance);
    }

    @Override
    public boolean setZoomScale(float scale) {
        // The scale is stored even when too small; only the push to the canvas is skipped.
        this.zoomScale = scale;
        return updateHoverScrollMoveUnit();
    }

    private boolean updateHoverScrollMoveUnit() {
        boolean bRet = true;
        // Guards the division: scale 0.5 sends 20, while 0 or anything at most 0.001 sends nothing
        // and returns false.
        if(zoomScale > 0.001) {
            bRet = canvasController.onSetCanvasHoverScrollMoveUnit(baseMoveUnit / zoomScale);
        } else {
            Log.e("HoverPointerManager", "[HoverScrollMoveUnit] Too small zoom scale : " + zoomScale);
            bRet = false;
        }
        return bRet;
    }

    // aAngle holds the rotation center (x, y) and the rotation angle in degrees
    private boolean isPointInRect(float aEventX, float aEventY, float aLeft, float aTop, float aRight, float aBottom, float[] aAngle) {
        boolean ret = false;
        // Zero rotation takes the plain axis-aligned test.
        if (aAngle[2] == 0.0f) {
            ret = (aEventX >= aLeft) && (aEventX <= aRight) && (aEventY >= aTop) && (aEventY <= aBottom);
        } else {
            // The cursor is turned by the negative angle around the object's center, then tested
            // against the unrotated bounds. The center is the object's, even when the bounds are a
            // handle square, so every zone turns with the object. With center (150, 150) and 90
            // degrees, cursor (150, 100) maps to about (100, 150).
            float centerX = aAngle[0];
            float centerY = aAngle[1];
            float cursorX = aEventX - centerX;
            float cursorY = aEventY - centerY;
            float angle = (float) (-1.0f * aAngle[2] * Math.PI / 180.0f);
            float rotateX = (float) (cursorX * Math.cos(angle) - cursorY * Math.sin(angle));
            float rotateY = (float) (cursorX * Math.sin(angle) + cursorY * Math.cos(angle));
            aEventX = centerX + rotateX;
            aEventY = centerY + rotateY;
            ret = (aEventX >= aLeft) && (aEventX <= aRight) && (aEventY >= aTop) && (aEventY <= aBottom);
        }
        return ret;
    }
}

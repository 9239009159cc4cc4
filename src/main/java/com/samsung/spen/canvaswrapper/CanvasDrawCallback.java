/*
 * Declares the callbacks a canvas host implements so canvas work can be delegated to it. They
 * cover setting the drawable region and size, drawing backgrounds, getting and setting bitmaps,
 * drawing objects and single stroke points, and switching event, blocking and load-state flags.
 */
package com.samsung.spen.canvaswrapper;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import com.samsung.samm.common.SObject;

import java.util.LinkedList;

public interface  CanvasDrawCallback {
    void onSetDrawableRegion(Rect region);
    boolean onSetSCanvasSize(int width, int height);
    /**
     * onDrawCanvasBackground is overloaded: this form takes one bitmap and returns success, while
     * the next takes three bitmaps and returns a Bitmap.
     */
    boolean onDrawCanvasBackground(Bitmap canvasbitmap);
    Bitmap onDrawCanvasBackground(Bitmap canvas_bitmap, Bitmap backgroundbitmap, Bitmap image);
    boolean onDrawBackgroundImage(Bitmap bitmap);
    Bitmap onGetCanvasBitmap(boolean is_background);
    boolean onSetCanvasBitmap(Bitmap bitmap, boolean is_background);
    /**
     * Canvas bitmap content can also be exchanged as a raw byte array, pairing the getter and
     * setter with the Bitmap-based pair above.
     */
    byte[] onGetSCanvasBitmapData();
    boolean onSetSCanvasBitmapData(byte[] data);
    boolean onDrawObject(SObject sobject, boolean isSelected);
    /**
     * The down-point form adds a style and two RectF arguments to what the plain point callback
     * below receives.
     */
    boolean onDrawSAMMStrokeDownPoint(int eventType, float x, float y, float width, int color, long penSize, long timestamp, int style, RectF drawRect, RectF updateRect);
    boolean onDrawSAMMStrokePoint(int eventType, float x, float y, float width, int color, long penSize, long timestamp);
    boolean onDrawObjectList(LinkedList linkedlist, boolean isBackground, boolean isSelected);
    void onSetDispatchObjectEvent(boolean enabled);
    void onSetUsingHistoricalEventForStroke(boolean enabled);
    Matrix onGetSCanvasMatrix(boolean isBackground);
    void onSetBlockingMode(boolean enabled);
    void onSetLoadState(boolean isFromLoad);
}

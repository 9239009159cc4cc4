/*
 * Wraps a GestureTemplateManager engine that stores, loads, saves and recognizes pen gestures,
 * each given as an array of strokes where each stroke is an array of points. openSPenGestureEngine
 * must run first: it creates the engine over a per-app data folder and applies this class's
 * limits. The recognize, register, delete, load, save and close methods log and return false or
 * null while the engine is null. The index getters, normalizePosition and getRegisteredSPenGesture
 * use the engine directly, so they need it opened first. tempMakeBitmapFromPoint draws strokes
 * into a preview bitmap without using the engine.
 */
package com.samsung.spen.lib.gesture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.Log;

import com.samsung.spen.engine.gesture.GestureTemplateManager;

import java.io.File;
import java.util.ArrayList;

public class SPenGestureLibrary {
	public static final int GESTURE_MAX_GESTURE = 50;
	public static final int GESTURE_MAX_GESTURE_STROKE = 10;
	public static final int GESTURE_MAX_GESTURE_POINT = 1000;
	public static final int GESTURE_MIN_GESTURE_POINT = 2;
	public static final int GESTURE_NORMALIZE_WIDTH_HEIGHT = 220;
	
	private GestureTemplateManager engine = null;
	private Context context = null;

	public SPenGestureLibrary(Context context) {
		this.context = context;
	}
	
	/**
	 * Builds the folder "SPenGesture" beside the app's files directory, creating it when absent,
	 * and returns its absolute path ending in a slash; returns null when mkdirs fails.
	 */
	private static String getDataPath(Context context) {
		String dataDir = context.getFilesDir().getParent();
		File path = new File(dataDir + "/SPenGesture/");
		if (!path.isDirectory()) {
			if (!path.mkdirs())
				return null;
		}
	
		return path.getAbsolutePath() + "/";
	}

	/**
	 * Creates a fresh engine on every call, replacing any earlier one; the limits are applied only
	 * when open succeeds.
	 */
	public boolean openSPenGestureEngine(){ 
		boolean ret = true;
		String dataPath = getDataPath(this.context);
		this.engine = new GestureTemplateManager();
		// dataPath may be null here if the folder could not be created; the result then depends on
		// how the engine's open handles it.
		if (!this.engine.open(dataPath)) {
			ret = false;
		} else {
			// Limits: at most 1000 points and 10 strokes per gesture, at least 2 points, and 220
			// as the normalized image side.
			this.engine.maxTotalPoints = GESTURE_MAX_GESTURE_POINT;
			this.engine.minTotalPoints = GESTURE_MIN_GESTURE_POINT;
			this.engine.maxStrokes = GESTURE_MAX_GESTURE_STROKE;
			this.engine.imageSize = GESTURE_NORMALIZE_WIDTH_HEIGHT;
		}
		return ret; 
	}	
	
	/**
	 * Returns false when never opened; the engine field is left set after close.
	 */
	public boolean closeSPenGestureEngine(){
		boolean ret = false; 
		if (this.engine == null) {
			Log.e("SPenSDK", "Gesture Engine is not Opened!");
			return ret; 
		} else {
			ret = this.engine.close();
		}
		return ret; 
	} 
	
	/**
	 * Returns the engine's match list, or null when the engine was never opened.
	 */
	public ArrayList recognizeSPenGesture(PointF[][] pointArr){ 
		ArrayList matches = null;  
		if (this.engine == null) {
			Log.e("SPenSDK", "Gesture( Engine is not Opened!");
			return matches; 
		}
		matches = this.engine.recognize(pointArr);
		
		return matches; 
	} 
	
	/**
	 * idx indexes the engine's registered list; its valid range and out-of-range behaviour are the
	 * engine's.
	 */
	public int getRegisteredSPenGestureID(int idx) { 
		return this.engine.getId(idx);
	}
	
	public String getRegisteredSPenGestureName(int idx) { 
		return this.engine.getName(idx);
	} 
	
	public PointF[][] getRegisteredSPenGesturePosition(int idx) { 
		return this.engine.getStrokes(idx);
	}
	
	public PointF[][] normalizePosition(PointF[][] pointArr) {
		return this.engine.normalize(pointArr);
	}
	
	public int getRegisteredSPenGestureNumber() { 
		return this.engine.getSize();
	}
	
	public boolean registerSPenGesture(String gesName, PointF[][] pointArr) { 
		boolean ret = false; 
		
		// A null or empty name, or a null point array, is refused with false before the engine is
		// touched.
		if ((this.engine == null) || (gesName == null) || (gesName.compareTo("") == 0) || (pointArr == null)) {
			Log.e("SPenSDK", "Gesture( Engine is not Opened!");
			return ret;
		}
		// Caps storage at GESTURE_MAX_GESTURE using the engine's count: with 50 gestures stored,
		// register is not called and false is returned.
		if (this.engine.count < GESTURE_MAX_GESTURE) {
			// Add the specified gesture 
			ret = this.engine.register(gesName, pointArr);
		}
		// For result 
		// 1. Success : Value of the return is true and gesture is registered 
		// 2. Failure : Value of the return is false and gesture is not registered 
		return ret;
	} 
	
	public boolean deleteSPenGesture(int idx) { 
		boolean result; 
		if (this.engine == null) {
			Log.e("SPenSDK", "Gesture( Engine is not Opened!");
			return false;
		}
		result = this.engine.remove(idx);
		return result;
	} 
	
	public boolean deleteAllSPenGesture() {
		boolean result; 
		if (this.engine == null) {
			Log.e("SPenSDK", "Gesture( Engine is not Opened!");
			return false;
		}
		result = this.engine.clear();
		return result;
	} 
	
	/**
	 * Paths of 260 characters or more are refused with false; a null filePath throws from
	 * length().
	 */
	public boolean loadUserSPenGestureData(String filePath) { 
		boolean result = false; 
		
		if (this.engine == null) {
			Log.e("SPenSDK", "Gesture( Engine is not Opened!");
			return result;
		}
		// Limit path 
		if (filePath.length() < 260) {
			result = this.engine.loadUserData(filePath);
		}
		return result;
	} 
	
	/**
	 * Same 260-character path limit as loading; a null filePath throws from length().
	 */
	public boolean saveUserSPenGestureData(String filePath) { 
		boolean result = false; 
		
		if (this.engine == null) {
			Log.e("SPenSDK", "Gesture( Engine is not Opened!");
			return result;
		}
		// Limit path 
		if (filePath.length() < 260) {
			result = this.engine.saveUserData(filePath);
		}
		return result;
	} 

	public boolean loadDefaultSPenGestureData() { 
		boolean result; 
		
		if (this.engine == null) {
			Log.e("SPenSDK", "Gesture( Engine is not Opened!");
			return false;
		}
		
		result = this.engine.loadDefaultData();
		return result;
	}	

	/**
	 * Draws onto a white 220x220 canvas in green, then scales the result to 100x100. Coordinates
	 * are used as given, so points should lie in 0..220, as normalized ones do, to stay visible.
	 */
	public Bitmap tempMakeBitmapFromPoint(PointF[][] pointArr) {
		if (pointArr == null)
			return null;
		Bitmap ret_bitmap = Bitmap.createBitmap(GESTURE_NORMALIZE_WIDTH_HEIGHT, GESTURE_NORMALIZE_WIDTH_HEIGHT, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(ret_bitmap);		
		canvas.drawColor(Color.WHITE);
		Paint mPaint = new Paint();
		mPaint.setColor(0xFF68E23A);
		mPaint.setStrokeWidth(4.0f);
		
		// Marks the start of the first stroke with a dot of radius 6; the guard skips empty input.
		if (pointArr.length > 0 && pointArr[0].length > 0)
			canvas.drawCircle(pointArr[0][0].x, pointArr[0][0].y, 6.0f, mPaint);

		for (int i = 0; i < pointArr.length; i++) {
			// j starts at 1 to join each point to the one before, so a single-point stroke draws
			// no line.
			for (int j = 1; j < pointArr[i].length; j++) {
				canvas.drawLine(pointArr[i][j - 1].x, pointArr[i][j - 1].y, pointArr[i][j].x, pointArr[i][j].y, mPaint);
			}
		}
		canvas.drawBitmap(ret_bitmap, 0, 0, null); 
		Bitmap result = Bitmap.createScaledBitmap(ret_bitmap, 100, 100, true);
		return result;
	}
	
	public ArrayList getRegisteredSPenGesture() {
		return this.engine.getAllInfos();
	} 
}

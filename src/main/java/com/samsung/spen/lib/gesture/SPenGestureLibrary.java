package com.samsung.spen.lib.gesture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.Log;

import com.samsung.spen.engine.gesture.a;

import java.io.File;
import java.util.ArrayList;

public class SPenGestureLibrary {
	public static final int GESTURE_MAX_GESTURE = 50;
	public static final int GESTURE_MAX_GESTURE_STROKE = 10;
	public static final int GESTURE_MAX_GESTURE_POINT = 1000;
	public static final int GESTURE_MIN_GESTURE_POINT = 2;
	public static final int GESTURE_NORMALIZE_WIDTH_HEIGHT = 220;
	
	private a engine = null;
	private Context context = null;

	public SPenGestureLibrary(Context context) {
		this.context = context;
	}
	
	private static String getDataPath(Context context) {
		String packageName = context.getFilesDir().getParent();
		File path = new File(packageName + "/SPenGesture/");
		if (!path.isDirectory()) {
			if (!path.mkdirs())
				return null;
		}
	
		return path.getAbsolutePath() + "/";
	}

	public boolean openSPenGestureEngine(){ 
		boolean ret = true;
		String dataPath = getDataPath(this.context);
		this.engine = new a();
		if (!this.engine.a(dataPath)) {
			ret = false;
		} else {
			this.engine.a = GESTURE_MAX_GESTURE_POINT;
			this.engine.b = GESTURE_MIN_GESTURE_POINT;
			this.engine.d = GESTURE_MAX_GESTURE_STROKE;
			this.engine.c = GESTURE_NORMALIZE_WIDTH_HEIGHT;
		}
		return ret; 
	}	
	
	public boolean closeSPenGestureEngine(){
		boolean ret = false; 
		if (this.engine == null) {
			Log.e("SPenSDK", "Gesture Engine is not Opened!");
			return ret; 
		} else {
			ret = this.engine.a();
		}
		return ret; 
	} 
	
	public ArrayList recognizeSPenGesture(PointF[][] pointArr){ 
		ArrayList matches = null;  
		if (this.engine == null) {
			Log.e("SPenSDK", "Gesture( Engine is not Opened!");
			return matches; 
		}
		matches = this.engine.a(pointArr);
		
		return matches; 
	} 
	
	public int getRegisteredSPenGestureID(int idx) { 
		return this.engine.a(idx);
	}
	
	public String getRegisteredSPenGestureName(int idx) { 
		return this.engine.b(idx);
	} 
	
	public PointF[][] getRegisteredSPenGesturePosition(int idx) { 
		return this.engine.c(idx);
	}
	
	public PointF[][] normalizePosition(PointF[][] pointArr) {
		return this.engine.c(pointArr);
	}
	
	public int getRegisteredSPenGestureNumber() { 
		return this.engine.b();
	}
	
	public boolean registerSPenGesture(String gesName, PointF[][] pointArr) { 
		boolean ret = false; 
		
		if ((this.engine == null) || (gesName == null) || (gesName.compareTo("") == 0) || (pointArr == null)) {
			Log.e("SPenSDK", "Gesture( Engine is not Opened!");
			return ret;
		}
		if (this.engine.f < GESTURE_MAX_GESTURE) {
			// Add the specified gesture 
			ret = this.engine.a(gesName, pointArr);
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
		result = this.engine.d(idx);
		return result;
	} 
	
	public boolean deleteAllSPenGesture() {
		boolean result; 
		if (this.engine == null) {
			Log.e("SPenSDK", "Gesture( Engine is not Opened!");
			return false;
		}
		result = this.engine.d();
		return result;
	} 
	
	public boolean loadUserSPenGestureData(String filePath) { 
		boolean result = false; 
		
		if (this.engine == null) {
			Log.e("SPenSDK", "Gesture( Engine is not Opened!");
			return result;
		}
		// Limit path 
		if (filePath.length() < 260) {
			result = this.engine.b(filePath);
		}
		return result;
	} 
	
	public boolean saveUserSPenGestureData(String filePath) { 
		boolean result = false; 
		
		if (this.engine == null) {
			Log.e("SPenSDK", "Gesture( Engine is not Opened!");
			return result;
		}
		// Limit path 
		if (filePath.length() < 260) {
			result = this.engine.c(filePath);
		}
		return result;
	} 

	public boolean loadDefaultSPenGestureData() { 
		boolean result; 
		
		if (this.engine == null) {
			Log.e("SPenSDK", "Gesture( Engine is not Opened!");
			return false;
		}
		
		result = this.engine.e();
		return result;
	}	

	public Bitmap tempMakeBitmapFromPoint(PointF[][] pointArr) {
		if (pointArr == null)
			return null;
		Bitmap ret_bitmap = Bitmap.createBitmap(GESTURE_NORMALIZE_WIDTH_HEIGHT, GESTURE_NORMALIZE_WIDTH_HEIGHT, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(ret_bitmap);		
		canvas.drawColor(Color.WHITE);
		Paint mPaint = new Paint();
		mPaint.setColor(0xFF68E23A);
		mPaint.setStrokeWidth(4.0f);
		
		canvas.drawCircle(pointArr[0][0].x, pointArr[0][0].y, 6.0f, mPaint);

		for (int i = 0; i < pointArr.length; i++) {
			for (int j = 1; j < pointArr[i].length; j++) {
				canvas.drawLine(pointArr[i][j - 1].x, pointArr[i][j - 1].y, pointArr[i][j].x, pointArr[i][j].y, mPaint);
			}
		}
		canvas.drawBitmap(ret_bitmap, 0, 0, null); 
		Bitmap result = Bitmap.createScaledBitmap(ret_bitmap, 100, 100, true);
		return result;
	}
	
	public ArrayList getRegisteredSPenGesture() {
		return this.engine.c();
	} 
}

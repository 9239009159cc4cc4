/*
 * Wraps the platform MultiWindowManager so an app can query multi-window features, list registered
 * and running multi-window apps, build launch intents and receive drops. The constructor checks
 * the feature flag. Only when it is present does the constructor create the manager, register
 * dragListener and set supported, which gates every instance method. Public style constants become
 * platform flags through toMultiWindowStyle. Drops go the other way: their style is reduced to a
 * platform flag and forwarded to the listener set with setSMultiWindowDropListener.
 */
package com.samsung.spen.lib.multiwindow;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.sec.multiwindow.MWOnDragListener;
import android.sec.multiwindow.MultiWindowManager;
import android.util.Log;
import android.view.DragEvent;

import com.samsung.spensdk.multiwindow_applistener.SMultiWindowDropListener;

import java.util.List;

public class SMultiWindowManager {

	/**
	 * Feature names passed to PackageManager.hasSystemFeature by the static support checks.
	 */
	private static String FEATURE_MULTIWINDOW = "com.sec.feature.multiwindow";
	private static String FEATURE_MULTIWINDOW_PHONE = "com.sec.feature.multiwindow.phone";
	private static String FEATURE_MULTIWINDOW_TABLET = "com.sec.feature.multiwindow.tablet";

	/**
	 * Public style codes, translated by toMultiWindowStyle before reaching the platform manager.
	 */
	public static final int FREE_STYLE = 0;
	public static final int PINUP_STYLE = 1;
	public static final int FREE_AND_PINUP_STYLE = 2;
	
	public static final int SPLIT_ZONE_A = 4;
	public static final int SPLIT_ZONE_B = 5;

	public static final String TAG = "SMultiWindowManager";

	/**
	 * True only after the constructor has created the manager; the instance methods return null or
	 * ignore calls while false.
	 */
	boolean supported = false;
	SMultiWindowDropListener dropListener = null;

	private MultiWindowManager multiWindowManager;

	public SMultiWindowManager(Context context) {
		if(!isMultiWindowSupport(context)){
			Log.e(TAG, "This Model is not supported in MultiWindow.");
			return;
		}
		multiWindowManager = new MultiWindowManager(context);
		multiWindowManager.setOnDragListener(dragListener);
	
		supported = true;
	}
	
	/**
	 * Field initializers run before the constructor body, so this listener already exists when it
	 * is registered in the constructor.
	 */
	MWOnDragListener dragListener = new MWOnDragListener() {

		@Override
		public void onDrop(DragEvent event) {
			int style;
			Rect displayRect;
			int direction;

			// Drags without local state carry no DragData and are ignored.
			if (event.getLocalState() == null) {
				return;
			}

			MultiWindowManager.DragData data = (MultiWindowManager.DragData) event.getLocalState();
			// The intent is taken from the first clip item; drags whose first item has no intent
			// are dropped here.
			Intent intent = event.getClipData().getItemAt(0).getIntent();
			
			if (intent == null) {
				Log.e(TAG, "Intent is null. Drop did not occur.");
				return;
			}

			// Keeps only the style bits of the drag flags.
			style = data.mDragStyle & MultiWindowManager.FLAG_STYLE_MASK;
			displayRect = data.mDisplayRect;
			direction = data.mDirection;

			// Pin-up drops are turned into a zone by direction: a left bit gives
			// FLAG_STYLE_ZONE_A, a right bit gives FLAG_STYLE_ZONE_B, and neither gives
			// FLAG_STYLE_FREE.
			if (style == MultiWindowManager.FLAG_STYLE_PINUP) {
				if ((direction & MultiWindowManager.DIRECTION_LEFT) != 0) {
					style = MultiWindowManager.FLAG_STYLE_ZONE_A;
				} else if ((direction & MultiWindowManager.DIRECTION_RIGHT) != 0) {
					style = MultiWindowManager.FLAG_STYLE_ZONE_B;
				} else {
					style = MultiWindowManager.FLAG_STYLE_FREE;
				}
			}

			if (dropListener != null) {
				// Only ACTION_DROP events reach the listener, and it receives the platform flag
				// value, not one of this class's constants.
				if (event.getAction() == DragEvent.ACTION_DROP) {
					dropListener.onDrop(intent, style, displayRect);
				}
			}
		}
	};
	
	public static boolean isMultiWindowSupport(Context context) {
		boolean result = false;
		PackageManager pm = context.getPackageManager();
		
		if (pm != null) {
			result = pm.hasSystemFeature(FEATURE_MULTIWINDOW);
		}
		return result;
	}

	/**
	 * True when either the phone or the tablet feature is present.
	 */
	public static boolean isSplitMultiWindowSupport(Context context) {
		boolean result = false;
		PackageManager pm = context.getPackageManager();
		
		if (pm != null) {
			result = pm.hasSystemFeature(FEATURE_MULTIWINDOW_PHONE);
			result |= pm.hasSystemFeature(FEATURE_MULTIWINDOW_TABLET);
		}
		return result;
	}

	/**
	 * Checks only the tablet feature.
	 */
	public static boolean isFreeStyleMultiWindowSupport(Context context) {
		boolean result = false;
		PackageManager pm = context.getPackageManager();
		
		if (pm != null) {
			result = pm.hasSystemFeature(FEATURE_MULTIWINDOW_TABLET);
		}
		return result;
	}
	
	public List getRegisteredMultiWindowAppList() {
		if (supported && multiWindowManager != null) {
			return multiWindowManager.getRegisteredList();
		}
		return null;
	}

	public Intent makeMultiWindowAppIntent(int style, Rect bounds) {
		Intent intent;

		if (supported == false) {
			return null;
		}

		style = toMultiWindowStyle(style);

		intent = multiWindowManager.makeIntent(style, bounds);

		return intent;
	}
	
	public List getRunningMultiWindowAppList(int filter) {
		if (supported == false) {
			return null;
		}
		
		filter = toMultiWindowStyle(filter);
		
		return multiWindowManager.getRunningList(filter);
	}

	/**
	 * Unknown codes map to 0. SPLIT_ZONE_A, for example, becomes FLAG_STYLE_FREE combined with
	 * ZONE_A.
	 */
	private int toMultiWindowStyle(int style) {
		int ret = 0;

		if (style == FREE_STYLE) {
			ret = MultiWindowManager.FLAG_STYLE_FREE;
		} else if (style == PINUP_STYLE) {
			ret = MultiWindowManager.FLAG_STYLE_PINUP;
		} else if (style == FREE_AND_PINUP_STYLE) {
			ret = MultiWindowManager.FLAG_STYLE_FREE
					| MultiWindowManager.FLAG_STYLE_PINUP;
		} else if (style == SPLIT_ZONE_A) {
			ret = MultiWindowManager.FLAG_STYLE_FREE | MultiWindowManager.ZONE_A;
		} else if (style == SPLIT_ZONE_B) {
			ret = MultiWindowManager.FLAG_STYLE_FREE | MultiWindowManager.ZONE_B;
		}
		return ret;
	}

	/**
	 * When multi-window is unsupported, the listener is ignored and never stored.
	 */
	public void setSMultiWindowDropListener(SMultiWindowDropListener listener) {
		if (this.supported) {
			this.dropListener = listener;
		}
	}

}

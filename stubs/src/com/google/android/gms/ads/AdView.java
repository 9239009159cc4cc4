/*
 * Stand-in for Google Play services' banner view (com.google.android.gms.ads.AdView), which no
 * registry serves here. It shows no ads: it only logs each request handed to it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	public AdView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(final AdRequest request) {
		Log.i("AdView", "loadAd " + request.getTestDevices());
	}

	public void pause() {
		Log.i("AdView", "pause");
	}

	public void resume() {
		Log.i("AdView", "resume");
	}

	public void destroy() {
		Log.i("AdView", "destroy");
	}
}

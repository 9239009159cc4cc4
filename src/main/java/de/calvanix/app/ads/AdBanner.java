/*
 * Static helper that shows or hides a banner AdView found in a layout. When showing a new view, it
 * loads an ad request that lists fixed test device IDs.
 */
package de.calvanix.app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public final class AdBanner {
       
	/**
	 * Every ID here is added to each request built by addTestDevices.
	 */
	private static final String TEST_DEVICE_IDS[] = {
		"TEST_DEVICE_ID",
		"81D4B96A07D652A93B1C384B31F42A0A",
		"10AF491FB9C59089F5FF9CA537672F5D",
		"014370F1758D7A632EF775AF3F8EFC7D",
		"C07928F2589B954F4F2E953849C45D3A",
		"2EB9DB7291CFDBB1F086AE2F08F39FE6",
		"CB948CBFCCBEF60DADB58854BE6CB03D",
		"B3EEABB8EE11C2BE770B684D95219ECB",
		"A811353C44F038D233CBEE32077C10CA"
	};

	private AdBanner() {
        
    }
	
	private static void addTestDevices(AdView adView) {
		
		AdRequest.Builder builder = new AdRequest.Builder();
		
		for (int i = 0; i < TEST_DEVICE_IDS.length; ++i) {
			builder.addTestDevice(TEST_DEVICE_IDS[i]);
		}
		
		adView.loadAd(builder.build());
	}

	/**
	 * A level above 0 hides the view and returns null. Otherwise the same view as currentAdView is
	 * shown and resumed, and a different one is shown and given a new request. The reassignment of
	 * currentAdView stays inside the method, so callers must keep the returned view; a null layout
	 * returns null.
	 */
	public static AdView loadBanner(ViewGroup layout, AdView currentAdView, int level, int viewId) {
		
		AdView ad = null;
	
		if (layout != null) {
			// viewId must name an AdView in layout, since the result is cast and used without a
			// null check.
			ad = (AdView) layout.findViewById(viewId);

			if (level > 0) {
				ad.setVisibility(View.GONE);
				ad = null;
			} else {
				if (currentAdView != null && currentAdView == ad) {
					currentAdView.setVisibility(View.VISIBLE);
					currentAdView.resume();
				} else {
					currentAdView = ad;
			
					currentAdView.setVisibility(View.VISIBLE);
					AdBanner.addTestDevices(currentAdView);
				}		
			}	
		}
		
		return ad;
	}
	
}

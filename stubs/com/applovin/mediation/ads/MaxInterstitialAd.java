/*
 * Stand-in for the AppLovin MAX SDK, which is not available here (only the members that
 * ChggManager calls): ads are plain placeholders made on this device, no ad service is asked.
 */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends FullscreenAd {
	public MaxInterstitialAd(String adUnitId, Activity activity) {
		super(adUnitId, activity);
	}

	public void setListener(MaxAdListener listener) {
		this.listener = listener;
	}
}

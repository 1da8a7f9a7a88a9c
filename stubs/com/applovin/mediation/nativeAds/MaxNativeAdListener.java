/*
 * Stand-in for the AppLovin MAX SDK, which is not available here (only the members that
 * ChggManager calls): ads are plain placeholders made on this device, no ad service is asked.
 */
package com.applovin.mediation.nativeAds;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public abstract class MaxNativeAdListener {
	public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
	}

	public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
	}

	public void onNativeAdClicked(MaxAd ad) {
	}

	public void onNativeAdExpired(MaxAd ad) {
	}
}

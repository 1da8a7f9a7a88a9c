/*
 * Stand-in for the AppLovin MAX SDK, which is not available here (only the members that
 * ChggManager calls): ads are plain placeholders made on this device, no ad service is asked.
 */
package com.applovin.mediation;

public interface MaxAdListener {
	void onAdLoaded(MaxAd ad);

	void onAdLoadFailed(String adUnitId, MaxError error);

	void onAdDisplayed(MaxAd ad);

	void onAdDisplayFailed(MaxAd ad, MaxError error);

	void onAdClicked(MaxAd ad);

	void onAdHidden(MaxAd ad);
}

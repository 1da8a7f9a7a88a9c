/*
 * Stand-in for the AppLovin MAX SDK, which is not available here (only the members that
 * ChggManager calls): ads are plain placeholders made on this device, no ad service is asked.
 */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * One shared instance per ad unit. The placeholder has no video to wait for: it is watched to the
 * end as soon as it is displayed, and stays up until the player closes it.
 */
public class MaxRewardedAd extends FullscreenAd {
	private static final Map<String, MaxRewardedAd> instances = new HashMap<String, MaxRewardedAd>();

	private MaxRewardedAd(String adUnitId, Activity activity) {
		super(adUnitId, activity);
	}

	public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
		MaxRewardedAd ad = instances.get(adUnitId);
		if (ad == null) {
			ad = new MaxRewardedAd(adUnitId, activity);
			instances.put(adUnitId, ad);
		}
		ad.activity = activity;
		return ad;
	}

	public void setListener(MaxRewardedAdListener listener) {
		this.listener = listener;
	}

	@Override
	void displayed(MaxAd shown) {
		MaxRewardedAdListener rewarded = (MaxRewardedAdListener) listener;
		rewarded.onRewardedVideoStarted(shown);
		rewarded.onRewardedVideoCompleted(shown);
		rewarded.onUserRewarded(shown, new MaxReward() {
		});
	}
}

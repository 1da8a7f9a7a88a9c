/*
 * Stand-in for the AppLovin MAX SDK, which is not available here (only the members that
 * ChggManager calls): ads are plain placeholders made on this device, no ad service is asked.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.applovin.impl.StandIn;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * An interstitial or rewarded ad: loaded, it shows the placeholder over the activity until the
 * player closes it; a tap on it is a click.
 */
abstract class FullscreenAd implements StandIn.LoadResult {
	final String adUnitId;
	Activity activity;
	MaxAdListener listener;
	MaxAd ad;
	boolean ready;

	FullscreenAd(String adUnitId, Activity activity) {
		this.adUnitId = adUnitId;
		this.activity = activity;
	}

	public void loadAd() {
		StandIn.load(adUnitId, this);
	}

	@Override
	public void loaded() {
		ad = StandIn.ad();
		ready = true;
		listener.onAdLoaded(ad);
	}

	@Override
	public void failed(MaxError error) {
		listener.onAdLoadFailed(adUnitId, error);
	}

	public boolean isReady() {
		return ready;
	}

	public void showAd() {
		final MaxAd shown = ad;
		if (!ready) {
			listener.onAdDisplayFailed(shown, StandIn.error(-23, "no ad is ready"));
			return;
		}
		ready = false;
		Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		View creative = StandIn.creative(activity);
		creative.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onAdClicked(shown);
			}
		});
		dialog.setContentView(creative);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				listener.onAdHidden(shown);
			}
		});
		dialog.show();
		listener.onAdDisplayed(shown);
		displayed(shown);
	}

	/** What a kind of ad adds once it is on screen. */
	void displayed(MaxAd shown) {
	}
}

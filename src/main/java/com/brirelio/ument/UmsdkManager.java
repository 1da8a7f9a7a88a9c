package com.brirelio.ument;

import android.app.Activity;

import com.analytics.sdk.AnalyticsAgent;
import com.brirelio.McSdkManager;
import com.brirelio.publicInterface.UmentSDKInterface;

/**
 * Analytics: the session starts with the game's channel and follows the activity's resume and
 * pause.
 */
public class UmsdkManager implements UmentSDKInterface {
	Activity activity;

	@Override
	public void init(Activity activity) {
		// onResume and onPause use this activity, so init must come first.
		this.activity = activity;
		// umChannel must already be read, which McSdkManager does in appInit.
		AnalyticsAgent.init(activity.getApplicationContext(), McSdkManager.getInstance().umChannel);
	}

	@Override
	public void onResume() {
		AnalyticsAgent.onResume(activity);
	}

	@Override
	public void onPause() {
		AnalyticsAgent.onPause(activity);
	}
}

/*
 * Stand-in for the AppLovin MAX SDK, which is not available here (only the members that
 * ChggManager calls): ads are plain placeholders made on this device, no ad service is asked.
 */
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

import com.applovin.impl.StandIn;

public class AppLovinSdk {
	private static AppLovinSdk instance;
	String mediationProvider;

	public interface SdkInitializationListener {
		void onSdkInitialized(AppLovinSdkConfiguration configuration);
	}

	public static AppLovinSdk getInstance(Context context) {
		if (instance == null) {
			instance = new AppLovinSdk();
		}
		return instance;
	}

	public void setMediationProvider(String provider) {
		mediationProvider = provider;
	}

	/**
	 * Only logs in this stub; the SDK opens its mediation debugger screen.
	 */
	public void showMediationDebugger() {
		Log.i("AppLovinSdk", "mediation debugger: provider " + mediationProvider + ", placeholder ads only");
	}

	public static void initializeSdk(Context context, SdkInitializationListener listener) {
		getInstance(context).initializeSdk(listener);
	}

	/** Reports completion on the main looper. */
	public void initializeSdk(final SdkInitializationListener listener) {
		StandIn.main().post(new Runnable() {
			@Override
			public void run() {
				listener.onSdkInitialized(new AppLovinSdkConfiguration() {
				});
			}
		});
	}
}

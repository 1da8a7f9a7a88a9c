/*
 * Stand-in for the AppLovin MAX SDK, which is not available here (only the members that
 * ChggManager calls): ads are plain placeholders made on this device, no ad service is asked.
 */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * The binder's layout, inflated; a native ad loader fills its views.
 */
public class MaxNativeAdView extends FrameLayout {
	final MaxNativeAdViewBinder binder;

	public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
		super(context);
		this.binder = binder;
		LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
	}
}

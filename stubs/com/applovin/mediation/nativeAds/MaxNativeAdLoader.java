/*
 * Stand-in for the AppLovin MAX SDK, which is not available here (only the members that
 * ChggManager calls): ads are plain placeholders made on this device, no ad service is asked.
 */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.impl.StandIn;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

/**
 * Loads a placeholder native ad into the views the binder names; a tap on its media or its button
 * is a click.
 */
public class MaxNativeAdLoader {
	final String adUnitId;
	MaxAdRevenueListener revenueListener;
	MaxNativeAdListener nativeAdListener;

	public MaxNativeAdLoader(String adUnitId, Context context) {
		this.adUnitId = adUnitId;
	}

	public void setRevenueListener(MaxAdRevenueListener listener) {
		revenueListener = listener;
	}

	public void setNativeAdListener(MaxNativeAdListener listener) {
		nativeAdListener = listener;
	}

	public void loadAd(final MaxNativeAdView view) {
		StandIn.load(adUnitId, new StandIn.LoadResult() {
			@Override
			public void loaded() {
				final MaxAd ad = StandIn.ad();
				MaxNativeAdViewBinder b = view.binder;
				View.OnClickListener click = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						nativeAdListener.onNativeAdClicked(ad);
					}
				};
				((TextView) view.findViewById(b.titleTextViewId)).setText("AD");
				((TextView) view.findViewById(b.bodyTextViewId)).setText("Placeholder ad");
				((TextView) view.findViewById(b.advertiserTextViewId)).setText("Stand-in");
				((ImageView) view.findViewById(b.iconImageViewId)).setImageDrawable(new ColorDrawable(Color.rgb(63, 81, 181)));
				ViewGroup media = view.findViewById(b.mediaContentViewGroupId);
				media.removeAllViews();
				View creative = StandIn.creative(view.getContext());
				creative.setOnClickListener(click);
				media.addView(creative);
				TextView cta = view.findViewById(b.callToActionButtonId);
				cta.setText("Open");
				cta.setOnClickListener(click);
				if (revenueListener != null) {
					revenueListener.onAdRevenuePaid(ad);
				}
				nativeAdListener.onNativeAdLoaded(view, ad);
			}

			@Override
			public void failed(MaxError error) {
				nativeAdListener.onNativeAdLoadFailed(adUnitId, error);
			}
		});
	}

	/** Nothing is held for a shown ad or a loader here, so there is nothing to free. */
	public void destroy(MaxAd ad) {
	}

	/**
	 * Empty in this stub, unlike the SDK, where it destroys the loader.
	 */
	public void destroy() {
	}
}

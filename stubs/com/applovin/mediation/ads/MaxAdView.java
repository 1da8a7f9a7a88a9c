/*
 * Stand-in for the AppLovin MAX SDK, which is not available here (only the members that
 * ChggManager calls): ads are plain placeholders made on this device, no ad service is asked.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.impl.StandIn;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/**
 * A banner or MREC: a view that fills with the placeholder on load, and loads again every 30 s
 * while auto refresh is on.
 */
public class MaxAdView extends FrameLayout implements StandIn.LoadResult {
	static final long REFRESH_MILLIS = 30000;
	final String adUnitId;
	MaxAdViewAdListener listener;
	/**
	 * Off until startAutoRefresh in this stub, whereas real MAX views refresh by default.
	 */
	boolean autoRefresh;
	boolean destroyed;
	final Handler handler = StandIn.main();
	final Runnable refresh = new Runnable() {
		@Override
		public void run() {
			loadAd();
		}
	};

	public MaxAdView(String adUnitId, Context context) {
		super(context);
		this.adUnitId = adUnitId;
	}

	public MaxAdView(String adUnitId, MaxAdFormat format, Activity activity) {
		this(adUnitId, activity);
	}

	public void setListener(MaxAdViewAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		StandIn.load(adUnitId, this);
	}

	@Override
	public void loaded() {
		if (destroyed) {
			return;
		}
		final MaxAd ad = StandIn.ad();
		removeAllViews();
		View creative = StandIn.creative(getContext());
		creative.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onAdClicked(ad);
			}
		});
		addView(creative, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		listener.onAdLoaded(ad);
		// Real banners and MRECs never get onAdDisplayed, but this stub sends it on every load.
		listener.onAdDisplayed(ad);
		if (autoRefresh) {
			handler.removeCallbacks(refresh);
			handler.postDelayed(refresh, REFRESH_MILLIS);
		}
	}

	@Override
	public void failed(MaxError error) {
		if (!destroyed) {
			listener.onAdLoadFailed(adUnitId, error);
		}
	}

	public void startAutoRefresh() {
		autoRefresh = true;
	}

	public void stopAutoRefresh() {
		autoRefresh = false;
		handler.removeCallbacks(refresh);
	}

	/** Stops refreshing; a load still under way then reports nothing. */
	public void destroy() {
		stopAutoRefresh();
		destroyed = true;
	}
}

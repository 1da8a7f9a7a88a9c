/*
 * Stand-in for the AppLovin MAX SDK, which is not available here (only the members that
 * ChggManager calls): ads are plain placeholders made on this device, no ad service is asked.
 */
package com.applovin.mediation.nativeAds;

/**
 * The game's native ad layout and the ids of the views in it that an ad fills.
 */
public class MaxNativeAdViewBinder {
	int layoutResourceId, titleTextViewId, bodyTextViewId, advertiserTextViewId, iconImageViewId,
			mediaContentViewGroupId, optionsContentViewGroupId, starRatingContentViewGroupId, callToActionButtonId;

	public static class Builder {
		final MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder();

		public Builder(int layoutResourceId) {
			binder.layoutResourceId = layoutResourceId;
		}

		public Builder setTitleTextViewId(int id) {
			binder.titleTextViewId = id;
			return this;
		}

		public Builder setBodyTextViewId(int id) {
			binder.bodyTextViewId = id;
			return this;
		}

		public Builder setAdvertiserTextViewId(int id) {
			binder.advertiserTextViewId = id;
			return this;
		}

		public Builder setIconImageViewId(int id) {
			binder.iconImageViewId = id;
			return this;
		}

		public Builder setMediaContentViewGroupId(int id) {
			binder.mediaContentViewGroupId = id;
			return this;
		}

		public Builder setOptionsContentViewGroupId(int id) {
			binder.optionsContentViewGroupId = id;
			return this;
		}

		public Builder setStarRatingContentViewGroupId(int id) {
			binder.starRatingContentViewGroupId = id;
			return this;
		}

		public Builder setCallToActionButtonId(int id) {
			binder.callToActionButtonId = id;
			return this;
		}

		public MaxNativeAdViewBinder build() {
			return binder;
		}
	}
}

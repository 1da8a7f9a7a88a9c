/*
 * Stand-in for the AppLovin MAX SDK, which is not available here (only the members that
 * ChggManager calls): ads are plain placeholders made on this device, no ad service is asked.
 */
package com.applovin.mediation.nativeAds;

/**
 * The game's native ad layout and the ids of the views in it that an ad fills.
 */
public class MaxNativeAdViewBinder {
	final int layoutResourceId, titleTextViewId, bodyTextViewId, advertiserTextViewId, iconImageViewId,
			mediaContentViewGroupId, optionsContentViewGroupId, starRatingContentViewGroupId, callToActionButtonId;

	MaxNativeAdViewBinder(Builder b) {
		layoutResourceId = b.layoutResourceId;
		titleTextViewId = b.titleTextViewId;
		bodyTextViewId = b.bodyTextViewId;
		advertiserTextViewId = b.advertiserTextViewId;
		iconImageViewId = b.iconImageViewId;
		mediaContentViewGroupId = b.mediaContentViewGroupId;
		optionsContentViewGroupId = b.optionsContentViewGroupId;
		starRatingContentViewGroupId = b.starRatingContentViewGroupId;
		callToActionButtonId = b.callToActionButtonId;
	}

	public static class Builder {
		final int layoutResourceId;
		int titleTextViewId, bodyTextViewId, advertiserTextViewId, iconImageViewId, mediaContentViewGroupId,
				optionsContentViewGroupId, starRatingContentViewGroupId, callToActionButtonId;

		public Builder(int layoutResourceId) {
			this.layoutResourceId = layoutResourceId;
		}

		public Builder setTitleTextViewId(int id) {
			titleTextViewId = id;
			return this;
		}

		public Builder setBodyTextViewId(int id) {
			bodyTextViewId = id;
			return this;
		}

		public Builder setAdvertiserTextViewId(int id) {
			advertiserTextViewId = id;
			return this;
		}

		public Builder setIconImageViewId(int id) {
			iconImageViewId = id;
			return this;
		}

		public Builder setMediaContentViewGroupId(int id) {
			mediaContentViewGroupId = id;
			return this;
		}

		public Builder setOptionsContentViewGroupId(int id) {
			optionsContentViewGroupId = id;
			return this;
		}

		public Builder setStarRatingContentViewGroupId(int id) {
			starRatingContentViewGroupId = id;
			return this;
		}

		public Builder setCallToActionButtonId(int id) {
			callToActionButtonId = id;
			return this;
		}

		public MaxNativeAdViewBinder build() {
			return new MaxNativeAdViewBinder(this);
		}
	}
}

/*
 * Stand-in for the AppLovin MAX SDK, which is not available here (only the members that
 * ChggManager calls): ads are plain placeholders made on this device, no ad service is asked.
 */
package com.applovin.impl;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

/**
 * What the stand-in's ads share: the main looper their loads finish on, the placeholder
 * creative and the error a load without an ad unit id fails with.
 */
public class StandIn {
	public static Handler main() {
		return new Handler(Looper.getMainLooper());
	}

	/** The placeholder creative: a solid block with the word "AD". */
	public static TextView creative(Context context) {
		TextView view = new TextView(context);
		view.setText("AD");
		view.setTextColor(Color.WHITE);
		view.setTextSize(24);
		view.setGravity(Gravity.CENTER);
		view.setBackgroundColor(Color.rgb(63, 81, 181));
		return view;
	}

	public static MaxAd ad() {
		return new MaxAd() {
		};
	}

	/** Runs the load on the main looper: fails with an error for an empty ad unit id. */
	public static void load(final String adUnitId, final LoadResult result) {
		main().post(new Runnable() {
			@Override
			public void run() {
				if (adUnitId == null || adUnitId.isEmpty()) {
					result.failed(error(-1, "ad unit id is empty"));
				} else {
					result.loaded();
				}
			}
		});
	}

	public static MaxError error(final int code, final String message) {
		return new MaxError() {
			@Override
			public int getCode() {
				return code;
			}

			@Override
			public String getMessage() {
				return message;
			}
		};
	}

	public interface LoadResult {
		void loaded();

		void failed(MaxError error);
	}
}

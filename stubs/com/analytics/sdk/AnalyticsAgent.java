/*
 * Stand-in for the analytics service's SDK, which is not available here. It keeps the session in
 * memory: the channel it was started with and whether the game is in the foreground.
 */
package com.analytics.sdk;

import android.content.Context;
import android.util.Log;

public class AnalyticsAgent {
	public static String channel;
	public static boolean resumed;

	public static void init(Context context, String channel) {
		AnalyticsAgent.channel = channel;
		Log.i("AnalyticsAgent", "session started, channel " + channel);
	}

	public static void onResume(Context context) {
		resumed = true;
	}

	public static void onPause(Context context) {
		resumed = false;
	}
}

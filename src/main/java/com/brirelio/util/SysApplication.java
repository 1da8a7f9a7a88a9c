package com.brirelio.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the game's activities, so that exit can close them all.
 */
public class SysApplication {
	private static SysApplication instance;
	private final List<Activity> activities = new ArrayList<Activity>();

	public static SysApplication getInstance() {
		if (instance == null) {
			instance = new SysApplication();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		// Adding twice keeps one entry, so exit finishes each once.
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	/**
	 * Finishes every tracked activity.
	 */
	public void exit() {
		for (Activity activity : activities) {
			activity.finish();
		}
		// Drops the finished activities; later adds start a fresh list.
		activities.clear();
	}
}

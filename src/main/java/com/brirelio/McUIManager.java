package com.brirelio;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the SDK's own views over the game's activity.
 */
public class McUIManager {
	public static McUIManager instance;
	Activity activity;

	public static McUIManager getInstance() {
		if (instance == null) {
			instance = new McUIManager();
		}
		return instance;
	}

	public void init(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Adds the view over the whole content area on the UI thread. init must have run first, or
	 * there is no activity to post to.
	 */
	public void showDialogView(final View view) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
			}
		});
	}
}

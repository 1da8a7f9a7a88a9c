package com.brirelio.publicInterface;

import android.app.Activity;

/**
 * An analytics SDK: its session starts in init and follows the activity's resume and pause.
 */
public interface UmentSDKInterface {
	/**
	 * Must come before onResume and onPause.
	 */
	void init(Activity activity);

	void onResume();

	void onPause();
}

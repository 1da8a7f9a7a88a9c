package com.brirelio.publicInterface;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

/**
 * An ad provider: interstitial (cping), banner (hengf), rewarded (sping) and native ads.
 */
public interface MchGGinterface {
	void appInit(Application appcont);

	void activityInit(Activity actcont);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void cpingObg(ChGgListener listener);

	void hengfObj(ChGgListener listener);

	void hideHengfObg();

	void spingObj(ChGgListener listener);

	void fsSpingObj(ChGgListener listener);

	/**
	 * x, y and size place the native ad; their units are the implementation's.
	 */
	void nativeCpingObg(int x, int y, int size, ChGgListener listener);

	void hideNativeCpingObg();

	void preloadSping();

	/**
	 * Tells whether spingObj can show a rewarded ad at once.
	 */
	boolean isSpingReady();
}

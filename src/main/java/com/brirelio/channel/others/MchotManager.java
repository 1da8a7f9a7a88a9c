package com.brirelio.channel.others;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.brirelio.publicInterface.ChGgListener;
import com.brirelio.publicInterface.ChotInterface;
import com.brirelio.publicInterface.ExitListener;
import com.brirelio.publicInterface.PayListener;

/**
 * Every method is an empty stub, so this channel shows no ads, takes no payments and sends no
 * callbacks; listeners passed in are never called.
 */
public class MchotManager implements ChotInterface {

	@Override
	public void appInit(Application activity) {

	}

	@Override
	public void activityInit(Activity activity) {

	}

	@Override
	public void more() {

	}

	@Override
	public void mcpay(int payId, float tagAmount, String payType,
			PayListener listener) {

	}

	@Override
	public void doQuery(PayListener listener) {

	}

	@Override
	public void exit(ExitListener listener) {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onStart() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onNewIntentInvoked(Intent intent) {

	}

	@Override
	public void onRestart() {

	}

	@Override
	public void spingObj(ChGgListener listener) {

	}

	@Override
	public void preloadSping() {

	}

	@Override
	public void hengfObj(ChGgListener listener) {

	}

	/**
	 * Always reports the ad as not ready, so callers that check before showing never call
	 * spingObj.
	 */
	@Override
	public boolean isSpingReady() {
		return false;
	}

	@Override
	public void cpingObg(final ChGgListener listener) {

	}

	@Override
	public void fsSpingObj(final ChGgListener listener) {

	}

	/**
	 * All parameters are ignored; there is no range check on direction, position or adCount.
	 */
	@Override
	public void nativeCpingObg(final int direction, int position,
			final int adCount, final ChGgListener listener) {

	}

	@Override
	public void hideHengfObg() {

	}

	@Override
	public void hideNativeCpingObg() {

	}

}

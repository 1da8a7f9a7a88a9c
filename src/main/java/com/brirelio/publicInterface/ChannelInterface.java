package com.brirelio.publicInterface;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

/**
 * A channel: its init, payments, more-games page, exit and the activity lifecycle it follows.
 */
public interface ChannelInterface {
	void appInit(Application appcont);

	void activityInit(Activity actcont);

	/**
	 * The listener gets onSuccess(payId) or onFailed(msg). ChSdkManager answers on its main
	 * handler.
	 */
	void mcpay(int payId, float price, String desc, PayListener listener);

	void more();

	void exit(ExitListener listener);

	/**
	 * Reports paid orders through the same listener type as mcpay.
	 */
	void doQuery(PayListener listener);

	void onResume();

	void onPause();

	void onStart();

	void onStop();

	void onRestart();

	void onNewIntentInvoked(Intent intent);

	void onDestroy();

	void onActivityResult(int requestCode, int resultCode, Intent data);
}

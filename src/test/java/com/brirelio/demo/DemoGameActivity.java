package com.brirelio.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brirelio.McSdkManager;

/**
 * The example game's activity: it starts the SDK on itself and forwards its lifecycle.
 */
public class DemoGameActivity extends Activity {
	/**
	 * Each callback runs super first and then passes the event to the SDK.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starts the SDK on this activity. AdsTest checks that a second call does not repeat the
		// setup.
		McSdkManager.getInstance().activityInit(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		McSdkManager.getInstance().onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		McSdkManager.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		McSdkManager.getInstance().onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		McSdkManager.getInstance().onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		McSdkManager.getInstance().onRestart();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		McSdkManager.getInstance().onNewIntentInvoked(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		McSdkManager.getInstance().onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		McSdkManager.getInstance().onActivityResult(requestCode, resultCode, data);
	}
}

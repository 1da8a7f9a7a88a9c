package com.brirelio.demo;

import android.app.Application;

import com.brirelio.McSdkManager;
import com.brirelio.util.SPUtil;

/**
 * The example game's Application: it starts the SDK and names its game activity, which the SDK's
 * splash starts.
 */
public class DemoApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		McSdkManager.getInstance().appInit(this);
		// The SDK's splash starts the activity named under this key.
		SPUtil.putValue(this, "mainGame_Activity", DemoGameActivity.class.getName());
	}
}

package com.brirelio.mchgg;

import com.brirelio.McSdkManager;
import com.brirelio.McUIManager;
import com.brirelio.channel.ChSdkManager;
import com.brirelio.demo.DemoApplication;
import com.brirelio.takevalue.TakeValueUtil;
import com.brirelio.takevalue.ValueDealUtil;

/**
 * The example game's Application for tests: the SDK's singletons outlive a test in Robolectric,
 * so each test's application starts them anew before the game starts the SDK.
 */
public class TestApp extends DemoApplication {
	@Override
	public void onCreate() {
		// These are cleared before super.onCreate, because appInit would otherwise reuse the
		// previous test's instances. initOnce is cleared too, since it guards the one-time setup.
		McSdkManager.instance = null;
		ChggManager.instance = null;
		ChggManager.initOnce = false;
		ChSdkManager.instance = null;
		McUIManager.instance = null;
		ChggTakeValueDeal.instance = null;
		ValueDealUtil.instance = null;
		TakeValueUtil.instance = null;
		super.onCreate();
	}
}

package com.brirelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.analytics.sdk.AnalyticsAgent;
import com.brirelio.demo.DemoGameActivity;
import com.brirelio.mchgg.GameSplashActivity;
import com.brirelio.takevalue.TakeValueUtil;
import com.brirelio.util.SPUtil;
import com.brirelio.util.SysApplication;
import com.max.sdk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InitTest {
	ActivityController<DemoGameActivity> controller;
	Activity game;
	McSdkManager sdk;

	@Before
	public void startGame() {
		// setup runs create, start and resume, so the demo game's start-up has run before each
		// test.
		controller = Robolectric.buildActivity(DemoGameActivity.class).setup();
		game = controller.get();
		// McSdkManager is one instance shared by every test.
		sdk = McSdkManager.getInstance();
	}

	@Test
	public void splashForwardsToTheGameActivity() {
		Activity splash = Robolectric.buildActivity(GameSplashActivity.class).setup().get();
		assertEquals(DemoGameActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// A game activity that cannot be loaded: nothing starts and the splash still closes.
		SPUtil.putValue(game, "mainGame_Activity", "com.example.NoSuchGame");
		// The splash reads the game's class name from mainGame_Activity.
		Activity lost = Robolectric.buildActivity(GameSplashActivity.class).setup().get();
		assertNull(shadowOf(lost).getNextStartedActivity());
		assertTrue(lost.isFinishing());
	}

	@Test
	public void appAndActivityInitReadTheSettingsAndStartTheSubSdks() {
		assertEquals("MAX", sdk.getSDKTypeName());
		assertEquals("demo", sdk.umChannel);
		assertEquals(1, sdk.getLanguageType());
		// getResId looks up a resource by name and type.
		assertEquals(R.string.APPID, sdk.getResId("APPID", "string"));
		assertEquals("示例游戏有限公司",
				sdk.getStr(sdk.getAssetFile(game, "config.txt"), "COMPANYNAME", "<string>", "</string>"));
		assertEquals(RuntimeEnvironment.getApplication(), TakeValueUtil.getInstance().paramContext);
		assertEquals("demo", AnalyticsAgent.channel);
		assertTrue(AnalyticsAgent.resumed);
		// Pausing reaches the analytics agent through UmsdkManager.onPause.
		controller.pause();
		assertEquals(false, AnalyticsAgent.resumed);
		View view = new View(game);
		McUIManager.getInstance().showDialogView(view);
		// showDialogView adds to the activity's content frame.
		assertEquals(game.findViewById(android.R.id.content), view.getParent());
		// The demo channel leaves the navigation bar shown.
		assertEquals(0, game.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		SysApplication.getInstance().exit();
		assertTrue(game.isFinishing());
	}

	@Test
	public void xmChannelsHideTheNavigationBar() {
		// Only the channel name changes; activityInit applies it.
		sdk.umChannel = "XM_mi";
		sdk.activityInit(game);
		assertTrue((game.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
	}

	@Test
	public void languageIsChineseWithoutItsStringAndSdkTypeWarnsBeforeAppInit() {
		// With no language resource the type is 1.
		McSdkManager noLanguage = new McSdkManager() {
			@Override
			public int getResId(String name, String type) {
				return 0;
			}
		};
		assertEquals(1, noLanguage.getLanguageType());
		// Before appInit the SDK type is empty and a toast warns.
		assertEquals("", noLanguage.getSDKTypeName());
		assertEquals("没有获取到SDKTypeName，请确认是否是最新版本", ShadowToast.getTextOfLatestToast());
		// A config.txt without SDK_TYPE warns the same way.
		McSdkManager noConfig = new McSdkManager() {
			@Override
			public String getAssetFile(Context ctx, String filename) {
				return "";
			}
		};
		// An empty config gives null for SDK_TYPE, with the same toast.
		noConfig.appInit(RuntimeEnvironment.getApplication());
		assertNull(noConfig.getSDKTypeName());
		// One toast from each instance.
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void getStrGivesNullForAMissingMarker() {
		// getStr needs the key followed by both markers. Any missing marker, or a null text, gives
		// null.
		String all = "SDK_TYPE<string>MAX</string>";
		assertNull(sdk.getStr(all, "COMPANYNAME", "<string>", "</string>"));
		assertNull(sdk.getStr(all, "SDK_TYPE", "<int>", "</string>"));
		assertNull(sdk.getStr(all, "SDK_TYPE", "<string>", "</int>"));
		assertNull(sdk.getStr(null, "SDK_TYPE", "<string>", "</string>"));
	}

	@Test
	public void sendMessageIntentActStartsTheActivityThroughMainHandle() {
		sdk.sendMessageIntentAct(game, GameSplashActivity.class.getName());
		// Nothing starts until the main looper runs the posted message.
		assertNull(shadowOf(game).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(GameSplashActivity.class.getName(),
				shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		// An unknown class name starts nothing and throws nothing.
		sdk.sendMessageIntentAct(game, "com.example.NoSuchActivity");
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(game).getNextStartedActivity());
	}
}

package com.brirelio.demo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brirelio.McSdkManager;
import com.brirelio.mchgg.GameSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The README's start: the host launches the SDK's splash in the example game, which forwards to
 * the game's activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DemoApplication.class)
public class DemoGameRun {
	@Test
	public void start() {
		Activity splash = Robolectric.buildActivity(GameSplashActivity.class).setup().get();
		// Robolectric records what the splash started instead of starting it. If nothing was
		// started this is null, and the print below throws.
		Intent next = shadowOf(splash).getNextStartedActivity();
		System.out.println("== splash started: " + next.getComponent().getClassName()
				+ ", splash finishing: " + splash.isFinishing());
		// Built from the splash's intent, as the system would start it.
		Activity game = Robolectric.buildActivity(DemoGameActivity.class, next).setup().get();
		McSdkManager sdk = McSdkManager.getInstance();
		System.out.println("== game running: " + game.getClass().getName() + ", SDK type " + sdk.getSDKTypeName()
				+ ", channel " + sdk.umChannel + ", language " + sdk.getLanguageType());
		assertEquals(DemoGameActivity.class.getName(), next.getComponent().getClassName());
	}
}

package com.brirelio.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.brirelio.McSdkManager;
import com.brirelio.demo.DemoGameActivity;
import com.brirelio.publicInterface.ExitListener;
import com.brirelio.publicInterface.PayListener;
import com.brirelio.util.NormalCallBack;
import com.gamechannel.sdk.GameChannelSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
	ActivityController<DemoGameActivity> controller;
	Activity game;
	McSdkManager sdk;
	final List<String> events = new ArrayList<String>();
	final PayListener pay = new PayListener() {
		public void onSuccess(int payId) { events.add("paid " + payId); }
		public void onFailed(String msg) { events.add("failed"); }
	};
	final ExitListener exit = new ExitListener() {
		public void onExit() { events.add("exit"); }
		public void onCancel() { events.add("cancel"); }
	};

	@Before
	public void startGame() {
		controller = Robolectric.buildActivity(DemoGameActivity.class).setup();
		game = controller.get();
		sdk = McSdkManager.getInstance();
	}

	/**
	 * Advances the main looper's clock, running everything due by then.
	 */
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static void click(Dialog dialog, String tag) {
		// Finds dialog buttons by the tags CommonDialog1 looks them up with.
		dialog.getWindow().getDecorView().findViewWithTag(tag).performClick();
	}

	@Test
	public void paymentIsAnsweredUnpaid() {
		// The test store does not complete payments, so mcpay answers onFailed.
		sdk.mcpay(1, 6f, "60 gems", pay);
		// The answer is posted, so it arrives only when the looper runs.
		idle(0);
		assertEquals("[failed]", events.toString());
	}

	@Test
	public void doQueryReportsAnOrderMarkedPaidOnce() {
		sdk.mcpay(2, 30f, "300 gems", pay);
		idle(0);
		// Marked after the failure, the order shows up in the next query only.
		GameChannelSdk.markPaid(2);
		sdk.doQuery(pay);
		sdk.doQuery(pay);
		assertEquals("[failed, paid 2]", events.toString());
	}

	@Test
	public void exitConfirmedRunsOnExitThenClosesTheGame() {
		sdk.exit(exit);
		Dialog dialog = ShadowDialog.getLatestDialog();
		click(dialog, "positive_sdk");
		assertEquals("[exit]", events.toString());
		assertFalse(dialog.isShowing());
		// The game closes 500 ms after confirming, not at once.
		idle(499);
		assertFalse(game.isFinishing());
		idle(1);
		assertTrue(game.isFinishing());
	}

	@Test
	public void exitCancelledRunsOnCancelAndClosesNothing() {
		sdk.exit(exit);
		Dialog dialog = ShadowDialog.getLatestDialog();
		click(dialog, "negtive_sdk");
		// Well past the 500 ms delay, to show nothing was scheduled.
		idle(1000);
		assertEquals("[cancel]", events.toString());
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());
	}

	@Test
	public void gameCenterCallbackFiresOnResumeAfterEnterGameCenter() {
		sdk.regGameCenterOpen(new NormalCallBack() {
			public void doCallBack() { events.add("award"); }
		});
		// A resume before entering the game center fires nothing.
		controller.pause().resume();
		assertFalse(sdk.isGetAward());
		sdk.enterGameCenter(game);
		// The callback runs on the resume after the game center.
		controller.pause().resume();
		assertTrue(sdk.isGetAward());
		assertEquals("[award]", events.toString());
		sdk.requestActivityOncreate(game);
		sdk.more();
		// This channel has no more-games page, so more() does nothing.
		assertFalse(sdk.hasMore());
	}
}

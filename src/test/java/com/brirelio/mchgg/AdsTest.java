package com.brirelio.mchgg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.sdk.AppLovinSdkUtils;
import com.brirelio.McSdkManager;
import com.brirelio.demo.DemoGameActivity;
import com.brirelio.publicInterface.ChGgListener;
import com.max.sdk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	Activity game;
	McSdkManager sdk;
	ChggManager ads;
	/**
	 * Listener calls in arrival order, compared as text.
	 */
	final List<String> events = new ArrayList<String>();
	final ChGgListener listener = new ChGgListener() {
		public void onGgShow() { events.add("show"); }
		public void onClose(boolean isComplete) { events.add("close " + isComplete); }
		public void onClick() { events.add("click"); }
		public void onFailed(String msg) { events.add("failed"); }
		public void onCompleteAward() { events.add("award"); }
	};

	@Before
	public void startGame() {
		game = Robolectric.buildActivity(DemoGameActivity.class).setup().get();
		sdk = McSdkManager.getInstance();
		ads = ChggManager.getInstance();
	}

	/**
	 * Runs main-looper tasks due within millis of fake time. idle(0) runs only those already due,
	 * such as a posted load.
	 */
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * The ad's creative, which is the first child of the dialog's content frame.
	 */
	static View content(Dialog dialog) {
		return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
	}

	ViewGroup gameContent() {
		return game.findViewById(android.R.id.content);
	}

	@Test
	public void interstitialLoadsOnFirstCallShowsOnALaterOneThenWaitsCpingJg() {
		sdk.cpingObg(listener);
		// The first call only loads. The load finishes here, and no ad is shown yet.
		idle(0);
		assertNull(ShadowDialog.getLatestDialog());
		sdk.cpingObg(listener);
		Dialog shown = ShadowDialog.getLatestDialog();
		assertTrue(shown.isShowing());
		content(shown).performClick();
		shown.dismiss();
		// Showing used up the ad. This idle lets the next load finish, so the ad is ready again.
		idle(0);
		assertEquals("[show, click]", events.toString());
		assertTrue(ads.mInterstitialAd.isReady());
		// Shown just now: within cping_jg seconds another call shows nothing.
		sdk.cpingObg(listener);
		assertEquals(shown, ShadowDialog.getLatestDialog());
	}

	@Test
	public void bannerGoesTopOrBottomByBannerAdYAndHides() {
		sdk.hengfObj(listener);
		idle(0);
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ads.fl.getLayoutParams();
		assertEquals(Gravity.BOTTOM, lp.gravity);
		assertEquals("AD", ((TextView) ads.mBannerView.getChildAt(0)).getText().toString());
		assertEquals("[show]", events.toString());
		// A value of 0 moves the frame to the top. A repeated call lays out the shown banner
		// again.
		ads.BannerAD_Y = 0;
		sdk.hengfObj(listener);
		assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) ads.fl.getLayoutParams()).gravity);
		// In landscape the frame is moved in from the left, and the banner fills the frame.
		ads.screenOrientation = Configuration.ORIENTATION_LANDSCAPE;
		sdk.hengfObj(listener);
		assertTrue(((FrameLayout.LayoutParams) ads.fl.getLayoutParams()).leftMargin > 0);
		assertEquals(0, ((FrameLayout.LayoutParams) ads.mBannerView.getLayoutParams()).leftMargin);
		sdk.hideHengfObg();
		assertEquals(View.GONE, ads.mBannerView.getVisibility());
		assertNull(ads.mBannerView.getParent());
	}

	@Test
	public void rewardedWatchedToTheEndAwardsAndClosesTrue() {
		assertTrue(sdk.isSpingReady());
		sdk.preloadSping();
		sdk.spingObj(listener);
		idle(0);
		sdk.spingObj(listener);
		ShadowDialog.getLatestDialog().dismiss();
		idle(0);
		assertEquals("[award, close true]", events.toString());
		// The next ad loads while the player is still on the finished one.
		sdk.spingObj(listener);
		idle(0);
		ShadowDialog.getLatestDialog().dismiss();
		idle(0);
		assertEquals("[award, close true, award, close true]", events.toString());
		sdk.setOtherGg();
		assertFalse(sdk.isSpingReady());
	}

	@Test
	public void mrecAndNativeAdArePlacedByIconSettingsAndClose() {
		int width = game.getWindowManager().getDefaultDisplay().getWidth();
		int height = game.getWindowManager().getDefaultDisplay().getHeight();
		sdk.cpingObg(listener);
		// Margins are percentages of the display: icon_x 10 on a 480 px width gives 48.
		idle(2000);
		// The MREC's events are not the interstitial's.
		assertEquals("[]", events.toString());
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ads.nativeAdContainer.getLayoutParams();
		assertEquals(width * ads.icon_x / 100, lp.leftMargin);
		assertEquals(height * ads.icon_y / 100, lp.topMargin);
		assertEquals(View.VISIBLE, ads.nativeAdContainer.findViewById(R.id.logo_iv1_image).getVisibility());
		ads.nativeAdContainer.findViewById(R.id.logo_iv1_image).performClick();
		assertEquals(View.GONE, ads.mMercAdView.getVisibility());

		// By now the native ad is shown. Its width is iconSize percent of 200 dp, so 50 gives 100
		// dp in pixels.
		idle(8000);
		FrameLayout nativeAd = ads.nativeAdContainer;
		lp = (FrameLayout.LayoutParams) nativeAd.getLayoutParams();
		assertEquals(AppLovinSdkUtils.dpToPx(game, 200) * ads.iconSize / 100, lp.width);
		assertEquals(width * ads.icon_x / 100, lp.leftMargin);
		assertEquals("AD", ((TextView) nativeAd.findViewById(R.id.title_text_view)).getText().toString());
		nativeAd.findViewById(R.id.logo_iv1_image).performClick();
		assertEquals(View.GONE, nativeAd.getVisibility());
		// Shown again after icon_flush seconds.
		idle(ads.icon_flush * 1000L);
		assertNotNull(ads.nativeAdContainer.getParent());
		assertEquals(View.VISIBLE, ads.nativeAdContainer.getVisibility());
		assertNull(nativeAd.getParent());
	}

	@Test
	public void secondActivityInitDoesNotRepeatSetup() {
		sdk.activityInit(game);
		// Long enough for the MREC container to be added, and added twice if the setup ran twice.
		idle(3000);
		// One MREC container, from one set of timers.
		assertEquals(1, gameContent().getChildCount());
	}

	@Test
	public void failedLoadReachesOnFailedAndRetriesWithBackoffUntilALoad() {
		// Startup work runs out first, so only the failing load below moves the counter.
		idle(5000);
		ChggManager.InsertADID = "";
		ads.mInterstitialAd = null;
		sdk.cpingObg(listener);
		idle(0);
		assertEquals("[failed]", events.toString());
		for (int n = 1; n <= 7; n++) {
			assertEquals(n, ads.retryAttempt);
			// Retry n waits 1000 << min(6, n) ms: 2 s after the first failure, and capped at 64 s
			// from the sixth retry on.
			long delay = 1000L << Math.min(6, n);
			// The counter moves only once the full delay has passed.
			idle(delay - 1);
			assertEquals(n, ads.retryAttempt);
			idle(1);
		}
		assertEquals(8, ads.retryAttempt);
		// A load, here the rewarded ad's, resets the shared counter.
		ads.mRewardVideoAd.loadAd();
		idle(0);
		assertEquals(0, ads.retryAttempt);
	}
}

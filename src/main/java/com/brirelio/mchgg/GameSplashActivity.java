package com.brirelio.mchgg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.safedk.android.utils.Logger;
import com.brirelio.util.SPUtil;

/**
 * Shows no splash ad. It loads the ad settings, then forwards straight to the game activity named
 * in preferences.
 */
public class GameSplashActivity extends Activity {
	private static final String TAG = "SplashActivity";
	/**
	 * 开屏广告加载超时时间
	 */
	private static final int AD_TIME_OUT = 2000;
	private static final int MSG_GO_MAIN = 1;
	/**
	 * 开屏广告是否已经加载
	 */
	private boolean mHasLoaded;
	// 是否已经跳转到主页面
	boolean hasHandleJump = false;
	FrameLayout container;
	private boolean mForceGoMain;
	Class actClass;
	boolean canJump;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before the jump, so the ad flags are set before the game starts.
		ChggTakeValueDeal.getInstance().init(this);
		Log.d(TAG, "onCreate");
		System.out.println("SoppoplashActivity oncreate");
		try {
			// If the key is missing or the class is not found, the exception is caught and
			// actClass stays null. The splash then starts nothing and closes.
			actClass=Class.forName(SPUtil.getValue(this, "mainGame_Activity", null));
			System.out.println("==actClass==" +actClass);
 		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("loadSplashAd");
		jumpToMainActivity();

	}


	/**
	 * 跳转到游戏的主页面
	 */
	public void jumpToMainActivity() {
		// Guards against a second jump, which would start the game twice.
		if (!hasHandleJump) {
			hasHandleJump = true;
			System.out.println("======goToMainActivity===");
			safedk_GameSplashActivity_startActivity_74651301cc120bff4a5da91035d13143(this, actClass == null ? null : new Intent(this,	actClass));
			finish();
		}
	}

	public int getResId(String resName, String defType) {
		return getResources().getIdentifier(resName, defType, getPackageName());
	}

	@Override
	protected void onStop() {
		super.onStop();
		mForceGoMain = true;

	}

	private void showToast(String msg) {
		System.out.println(msg);
	}

	/**
	 * Wraps startActivity with a log line and skips a null intent.
	 */
	public static void safedk_GameSplashActivity_startActivity_74651301cc120bff4a5da91035d13143(GameSplashActivity activity,
			Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Lcom/brirelio/mchgg/GameSplashActivity;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		activity.startActivity(intent);
	}


}

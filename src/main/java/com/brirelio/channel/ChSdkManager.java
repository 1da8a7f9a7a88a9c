package com.brirelio.channel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;

import com.brirelio.publicInterface.ChannelInterface;
import com.brirelio.publicInterface.ExitListener;
import com.brirelio.publicInterface.PayListener;
import com.gamechannel.sdk.GameChannelSdk;

/**
 * The channel: payments and the game center go through the channel's store SDK, exit asks the
 * player in a CommonDialog1. This channel has no more-games page.
 */
public class ChSdkManager implements ChannelInterface {
	public static ChSdkManager instance;
	Handler mainHandle;
	Activity activity;

	public static ChSdkManager getInstance() {
		if (instance == null) {
			instance = new ChSdkManager();
		}
		return instance;
	}

	public ChSdkManager() {
	}

	/**
	 * Pay answers reach the game through this handler, on the game's main thread.
	 */
	public void setMainHande(Handler handler) {
		mainHandle = handler;
	}

	@Override
	public void appInit(Application appcont) {
	}

	@Override
	public void activityInit(Activity actcont) {
		activity = actcont;
	}

	/**
	 * Like activityInit, this only remembers the activity.
	 */
	public void requestActivityOncreate(Activity act) {
		activity = act;
	}

	/**
	 * The store's answer is taken on the calling thread. The listener always hears it later
	 * through mainHandle, so setMainHande must have been called.
	 */
	@Override
	public void mcpay(final int payId, float price, String desc, final PayListener listener) {
		final boolean paid = GameChannelSdk.pay(activity, payId, price, desc);
		mainHandle.post(new Runnable() {
			@Override
			public void run() {
				if (paid) {
					listener.onSuccess(payId);
				} else {
					listener.onFailed("支付未完成");
				}
			}
		});
	}

	/**
	 * Reports each order the store holds as paid and not yet reported, once.
	 */
	@Override
	public void doQuery(PayListener listener) {
		// Each paid order is handed out once, so a second query reports nothing new.
		for (int payId : GameChannelSdk.takePaidOrders()) {
			listener.onSuccess(payId);
		}
	}

	/**
	 * The dialog is built on the UI thread. Each button dismisses it before telling the listener.
	 */
	@Override
	public void exit(final ExitListener listener) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final CommonDialog1 dialog = new CommonDialog1(activity);
				dialog.setTitle("退出游戏").setMessage("确定要退出游戏吗？")
						.setOnClickBottomListener(new CommonDialog1.OnClickBottomListener() {
							@Override
							public void onPositiveClick() {
								dialog.dismiss();
								listener.onExit();
							}

							@Override
							public void onNegtiveClick() {
								dialog.dismiss();
								listener.onCancel();
							}
						}).show();
			}
		});
	}

	@Override
	public void more() {
	}

	public void enterGameCenter(Activity act) {
		GameChannelSdk.openGameCenter(act);
	}

	/**
	 * True once the player has come through the channel's game center.
	 */
	public boolean isGetAward() {
		return GameChannelSdk.hasVisitedGameCenter();
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onRestart() {
	}

	@Override
	public void onNewIntentInvoked(Intent intent) {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}

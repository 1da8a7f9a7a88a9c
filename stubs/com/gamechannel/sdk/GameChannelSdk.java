/*
 * Stand-in for the channel's store and game center SDK, which is not available here. It keeps
 * orders in memory and has no way to take money: every payment is answered unpaid, and only a
 * test's own call to markPaid marks an order paid.
 */
package com.gamechannel.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GameChannelSdk {
	private static final Set<Integer> orders = new LinkedHashSet<Integer>();
	private static final Set<Integer> paid = new LinkedHashSet<Integer>();
	private static boolean visitedGameCenter;

	/**
	 * Records the order and answers whether it was paid: never, here.
	 */
	public static synchronized boolean pay(Activity activity, int payId, float price, String desc) {
		orders.add(payId);
		Log.i("GameChannelSdk", "order " + payId + " " + desc + " " + price + ": unpaid");
		return false;
	}

	/**
	 * For tests only: the player paid this held order outside the game.
	 */
	public static synchronized void markPaid(int payId) {
		if (orders.contains(payId)) {
			paid.add(payId);
		}
	}

	/**
	 * The paid orders not handed out before; each is handed out once.
	 */
	public static synchronized List<Integer> takePaidOrders() {
		List<Integer> result = new ArrayList<Integer>(paid);
		orders.removeAll(paid);
		paid.clear();
		return result;
	}

	public static synchronized void openGameCenter(Activity activity) {
		Log.i("GameChannelSdk", "game center opened from " + activity);
		visitedGameCenter = true;
	}

	public static synchronized boolean hasVisitedGameCenter() {
		return visitedGameCenter;
	}
}

package com.brirelio.publicInterface;

public interface PayListener {
	/**
	 * payId is the one passed to mcpay, or one reported by doQuery.
	 */
	void onSuccess(int payId);

	void onFailed(String msg);
}

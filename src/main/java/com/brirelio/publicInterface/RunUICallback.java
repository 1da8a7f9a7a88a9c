package com.brirelio.publicInterface;

public interface RunUICallback {
	/**
	 * One call with no arguments and no result.
	 */
	void uiCallBack();
}

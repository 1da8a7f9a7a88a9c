package com.brirelio.ui;

public interface Callback {
	/**
	 * One call with no arguments and no result.
	 */
	void doCallBack();
}

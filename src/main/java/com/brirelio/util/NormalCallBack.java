package com.brirelio.util;

public interface NormalCallBack {
	/**
	 * regGameCenterOpen takes this for the return from the game center.
	 */
	void doCallBack();
}

package com.brirelio.takevalue;

import android.content.Context;

/**
 * Holds what the server value is read with: the application context (given by
 * McSdkManager.appInit), whether the value was taken, and the region segment.
 */
public class TakeValueUtil {
	public static TakeValueUtil instance;
	/**
	 * Null until McSdkManager.appInit has run.
	 */
	public Context paramContext;
	/**
	 * Stays false until something sets it.
	 */
	public boolean htn;
	public String regin;

	public static TakeValueUtil getInstance() {
		if (instance == null) {
			instance = new TakeValueUtil();
		}
		return instance;
	}

	public void setRegin(String regin) {
		this.regin = regin;
	}
}

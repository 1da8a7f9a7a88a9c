package com.brirelio.util;

import android.content.Context;

/**
 * Strings kept in the SDK's one preferences file.
 */
public class SPUtil {
	static final String FILE = "mc_sdk";

	public static String getValue(Context context, String key, String defValue) {
		return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, defValue);
	}

	public static void putValue(Context context, String key, String value) {
		// apply writes in the background; getValue sees the value at once.
		context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}
}

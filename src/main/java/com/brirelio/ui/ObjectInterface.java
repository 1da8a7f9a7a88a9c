package com.brirelio.ui;

import android.view.View;

public interface ObjectInterface {
	/**
	 * Adds this object to v.
	 */
	void addTo(View v);
}

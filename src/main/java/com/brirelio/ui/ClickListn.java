package com.brirelio.ui;

public interface ClickListn {
	/**
	 * One call with no arguments and no result.
	 */
	void onclick();
}

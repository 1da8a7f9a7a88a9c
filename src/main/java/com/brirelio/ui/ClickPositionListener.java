package com.brirelio.ui;

public interface ClickPositionListener {
	/**
	 * x and y are the clicked position.
	 */
	void onClick(int x, int y);
}

package com.brirelio.publicInterface;

public interface ExitListener {
	/**
	 * onExit follows the player's confirmation; onCancel means keep playing.
	 */
	void onExit();

	void onCancel();
}

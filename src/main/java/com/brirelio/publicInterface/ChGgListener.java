package com.brirelio.publicInterface;

/**
 * What an ad reports to the game. onClose carries true when a rewarded ad was watched to the end.
 */
public interface ChGgListener {
	void onGgShow();

	void onClose(boolean isComplete);

	void onClick();

	void onFailed(String msg);

	/**
	 * Separate from onClose(true); the interface fixes no order between them.
	 */
	void onCompleteAward();
}

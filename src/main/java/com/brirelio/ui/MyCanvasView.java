package com.brirelio.ui;

/**
 * The screen that canvas buttons are laid out on: its size, and the factors that scale images
 * drawn for the design size to it. The scales stay 1 until the game sets them.
 */
public class MyCanvasView {
	public static int screenWidth, screenHeight;
	/**
	 * Static, so every button shares one set of values.
	 */
	public static float scale = 1, scalew = 1, scaleh = 1;
}

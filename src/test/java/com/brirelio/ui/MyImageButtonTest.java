package com.brirelio.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyImageButtonTest {
	final Context context = RuntimeEnvironment.getApplication();
	final List<String> events = new ArrayList<String>();
	final Callback arrived = new Callback() {
		public void doCallBack() { events.add("arrived"); }
	};

	/**
	 * MyCanvasView's scales and screen size are static, so they are reset to keep one test's
	 * values out of the next.
	 */
	@After
	public void resetCanvas() {
		MyCanvasView.scale = MyCanvasView.scalew = MyCanvasView.scaleh = 1;
		MyCanvasView.screenWidth = MyCanvasView.screenHeight = 0;
	}

	static Bitmap bitmap(int w, int h) {
		return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
	}

	@Test
	public void buttonIsScaledToTheScreenMovesAnimatesAndClicks() {
		MyCanvasView.scalew = 2;
		MyCanvasView.scaleh = 3;
		// Scaled by 2 and 3: 10×10 becomes 20×30, and (5, 5) becomes left 10, top 15, so the
		// bottom is 45.
		MyImageButton button = new MyImageButton(context, bitmap(10, 10), 5, 5);
		assertEquals(20, button.bitmap.getWidth());
		assertEquals(30, button.bitmap.getHeight());
		assertEquals(10f, button.btrect.left, 0f);
		assertEquals(45f, button.btrect.bottom, 0f);
		assertEquals(400, new MyImageButton(context, "agree.png", 0, 0).bitmap.getWidth());
		// Passing false skips the scaling.
		assertEquals(10, new MyImageButton(context, bitmap(10, 10), 0, 0, false).bitmap.getWidth());

		button.actionMove(new Positon(5, 105), 2, arrived);
		for (int i = 0; i < 100; i++) {
			button.updatePositionAction();
		}
		// A move along one axis arrives within one step (1) of the target and then stops.
		assertEquals("[arrived]", events.toString());
		float y = button.y;
		assertEquals(105f, y, 1.01f);
		button.updatePositionAction();
		assertEquals(y, button.y, 0f);

		// With false, the frames play once in order and the last frame stays.
		button.animationAction(new Bitmap[] { bitmap(4, 4), bitmap(6, 6) }, false);
		button.updateAnimation();
		assertEquals(4, button.bitmap.getWidth());
		button.updateAnimation();
		assertEquals(6, button.bitmap.getWidth());
		button.updateAnimation();
		button.updateAnimation();
		assertEquals(6, button.bitmap.getWidth());

		button.setOnClickListen(new ClickListn() {
			public void onclick() { events.add("click"); }
		});
		button.setOnClickPositionListener(new ClickPositionListener() {
			public void onClick(int x, int y) { events.add("click " + x + "," + y); }
		});
		button.onClick();
		button.onClickPosition(3, 4);
		assertEquals("[arrived, click, click 3,4]", events.toString());
	}

	@Test
	public void scalingAndFullScreenResizeTheImage() {
		MyCanvasView.screenWidth = 320;
		MyCanvasView.screenHeight = 480;
		MyImageButton button = new MyImageButton(context, bitmap(10, 20), 0, 0);
		// Scales apply to the current bitmap: 10×20 by 2 gives 20×40, and then by 3 and 0.5 gives
		// 60×20.
		button.setScalse(2);
		assertEquals(40, button.bitmap.getHeight());
		button.setScalse(3, 0.5f);
		assertEquals(60, button.bitmap.getWidth());
		assertEquals(20, button.bitmap.getHeight());
		button.setFullScreen();
		// Full screen takes MyCanvasView's screen size.
		assertEquals(320, button.bitmap.getWidth());
		assertEquals(480, button.bitmap.getHeight());
	}
}

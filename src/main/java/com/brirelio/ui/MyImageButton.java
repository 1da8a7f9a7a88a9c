/*
 * Draws nothing itself: holds a bitmap at a design-space position (x, y), rescales it on creation
 * by MyCanvasView's factors, and keeps the hit rectangle btrect in screen space. Every method that
 * moves the button or swaps its bitmap ends with flushRect so btrect keeps up. Motion and frame
 * animation are tick-driven: actionMove or animationAction arms the state, then a loop must call
 * updatePositionAction or updateAnimation once per frame. Taps reach the ClickListn or
 * ClickPositionListener only when one has been set.
 */
package com.brirelio.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;

public class MyImageButton implements ObjectInterface {
	/**
	 * Invoked once when a move started by actionMove reaches its target.
	 */
	public Callback cbm;
	public ClickListn cl;
	public ClickPositionListener cpl;
	/**
	 * Index of the next frame to show; runs from 0 to bitAnimationArr.length, where the top value
	 * means the cycle is over.
	 */
	int bitAnimationArrIndex;
	Bitmap[] bitAnimationArr;
	boolean canRepeat;
	boolean runAnimation;
	boolean canMoveAction;
	boolean moveAction;
	public Context context;
	public Bitmap bitmap;
	public float x, y;
	float min;
	public int angle;
	float screenWidth, screenHeight;

	public int alpha = 255;
	boolean visiable = true;
	boolean isXZ;
	float scale;
	/**
	 * Per-tick step (dx, dy) worked out by actionMove; dirp below is the target point.
	 */
	public Positon moveP;
	public Positon dirp;
	public int aTime;

	/**
	 * 
	 * @param context
	 * @param bp
	 *            BitMap
	 * @param x
	 * @param y
	 */
	public MyImageButton(Context context, Bitmap bp, float x, float y) {
		this.context = context;
		bitmap = bp;
		this.x = x;
		this.y = y;
		screenWidth = MyCanvasView.screenWidth;
		screenHeight = MyCanvasView.screenHeight;
		scale = MyCanvasView.scale;
		bitmap = ImageUtil.imgMatixBili(bitmap, MyCanvasView.scalew,
				MyCanvasView.scaleh);

		this.flushRect();
	}

	/**
	 * 
	 * @param context
	 * @param bp
	 *            BitMap
	 * @param x
	 * @param y
	 * @param isScalWH
	 *            按宽高分别缩放，否则按统一比例缩放
	 */
	public MyImageButton(Context context, Bitmap bp, float x, float y,
			boolean isScalWH) {
		this.context = context;
		bitmap = bp;
		this.x = x;
		this.y = y;
		screenWidth = MyCanvasView.screenWidth;
		screenHeight = MyCanvasView.screenHeight;
		float scalew, scaleh;
		scale = MyCanvasView.scale;
		// True scales width and height by their own screen factors, which may distort the image;
		// false uses the single uniform scale on both axes.
		if (isScalWH) {
			scalew = MyCanvasView.scalew;
			scaleh = MyCanvasView.scaleh;
		} else {
			scalew = scale;
			scaleh = scale;
		}

		bitmap = ImageUtil.imgMatixBili(bitmap, scalew, scaleh);

		this.flushRect();
	}

	/**
	 * 
	 * @param context
	 * @param bp
	 *            String
	 * @param x
	 * @param y
	 */
	public MyImageButton(Context context, String bp, float x, float y) {
		this.context = context;

		screenWidth = MyCanvasView.screenWidth;
		screenHeight = MyCanvasView.screenHeight;
		this.x = x;
		this.y = y;
		scale = MyCanvasView.scale;
		bitmap = ImageUtil.getImageFromAssetsFile(context, bp);

		bitmap = ImageUtil.imgMatixBili(bitmap, MyCanvasView.scalew,
				MyCanvasView.scaleh);

		this.flushRect();
	}

	public void setFullScreen() {
		// Stretches the current bitmap to the full screen size.
		bitmap = ImageUtil.imgMatix(bitmap, screenWidth, screenHeight);
		this.flushRect();
	}

	/**
	 * 
	 * @param p
	 *            目标
	 * @param time
	 *            移动步数为 time * 50
	 * @param cb
	 *            回调处理函数
	 */
	public void actionMove(Positon p, int time, Callback cb) {
		cbm = cb;
		moveAction = true;
		canMoveAction = true;
		aTime = time;
		dirp = p;
		// Splits the distance into time * 50 equal steps. For example, x = 0, p.x = 100 and time =
		// 2 give 100 steps of 1.0 each.
		float disx = p.x - x;
		float disy = p.y - y;
		time = time * 50;
		disx = disx / time;
		disy = disy / time;
		System.out.println("disx,disy:" + disx + "+" + disy);
		moveP = new Positon(disx, disy);
	}

	public void stopMoveAciton() {
		canMoveAction = false;
	}

	public void resumeMoveAciton() {
		canMoveAction = true;
	}

	public void updatePositionAction() {
		// Needs an earlier actionMove, since moveP, dirp and cbm are set there; stopMoveAciton
		// pauses the move without clearing it.
		if (canMoveAction && moveAction) {
			x += moveP.x;
			y += moveP.y;
			flushRect();
			// Arrival is tested as a window of one step around the target on each axis, bounds
			// included, so an axis that does not move (step 0) counts as arrived.
			if (this.x >= dirp.x - Math.abs(moveP.x) && this.x <= dirp.x +Math.abs(moveP.x)
					&&this.y >= dirp.y - Math.abs(moveP.y) && this.y <= dirp.y + Math.abs(moveP.y)) {
				moveAction = false;
				// moveAction is cleared before the callback, so the callback may start a new
				// actionMove.
				cbm.doCallBack();
			} // 动作完成
		}
	}

	/**
	 * 
	 * @param bitarr
	 *            图片数组
	 * @param isrepeat
	 *            是不是重复播放
	 */
	public void animationAction(Bitmap bitarr[], boolean isrepeat) {
		canMoveAction = true;
		runAnimation = true;
		bitAnimationArr = bitarr;
		canRepeat = isrepeat;
		bitAnimationArrIndex = 0;
	}

	public void updateAnimation() {
		if (runAnimation) {
			// With three frames, calls one to three show frames 0 to 2, and the fourth call only
			// resets the index. A cycle therefore takes length + 1 ticks.
			if (bitAnimationArrIndex < bitAnimationArr.length) {
				changeImage(bitAnimationArr[bitAnimationArrIndex]);
				bitAnimationArrIndex++;
			} else {
				bitAnimationArrIndex = 0;
				if (!canRepeat)
					runAnimation = false;
			}
		}
	}

	public void setPosition(Positon p) {
		this.x = p.x;
		this.y = p.y;
		this.flushRect();

	}

	public Positon getPositon() {
		return new Positon(x, y);
	}

	public void setPositionX(int x) {
		this.x = x;
		this.flushRect();
	}

	public RectF btrect;

	public void flushRect() {
		// x and y are scaled into screen space, but the size comes from the bitmap, which is
		// already scaled. For example, x = 10, scalew = 2 and a 50 px wide bitmap give left 20 and
		// right 70.
		btrect = new RectF(x * MyCanvasView.scalew, y * MyCanvasView.scaleh, x
				* MyCanvasView.scalew + bitmap.getWidth(), y
				* MyCanvasView.scaleh + bitmap.getHeight());
	}

	public void setPositionY(int y) {
		this.y = y;
		this.flushRect();
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
		this.flushRect();
	}

	public void onClick() {
		if (cl != null)
			cl.onclick();
	}

	public void onClickPosition(int x, int y) {
		if (cpl != null)
			cpl.onClick(x, y);
	}

	/**
	 * @param scalew
	 */
	public void setScalse(float scalew) {

		// Scales the current, already scaled bitmap again, so repeated calls compound.
		bitmap = ImageUtil.imgMatixBili(bitmap, scalew, scalew);
		this.flushRect();

	}

	public void setScalse(float scalew, float scaleh) {

		bitmap = ImageUtil.imgMatixBili(bitmap, scalew, scaleh);
		this.flushRect();
	}

	public void changeImage(String bp) {

		// A new asset image gets only the uniform scale, not the separate width and height factors
		// the constructors use.
		bitmap = ImageUtil.imgMatixBili(
				ImageUtil.getImageFromAssetsFile(context, bp), this.scale);

		this.flushRect();
	}

	public void changeImage(Bitmap bp) {
		this.bitmap = bp;
		bitmap = ImageUtil.imgMatixBili(bp, this.scale);
		this.flushRect();
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;

	}

	public void setOnClickListen(ClickListn cl) {
		this.cl = cl;
	}

	public void setOnClickPositionListener(ClickPositionListener cl) {
		this.cpl = cl;
	}

	public boolean isVisiable() {
		return visiable;
	}

	public void setVisiable(boolean visiable) {
		this.visiable = visiable;
	}

	public void setXZ() {
		isXZ = true;

	}

	public void stapXZ() {
		isXZ = false;

	}

	@Override
	public void addTo(View v) {
	}

}

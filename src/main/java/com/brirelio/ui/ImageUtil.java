package com.brirelio.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {

	/**
	 * Scales the width by scalew and the height by scaleh.
	 */
	public static Bitmap imgMatixBili(Bitmap bm, float scalew, float scaleh) {
		Matrix matrix = new Matrix();
		matrix.postScale(scalew, scaleh);
		// true turns on filtering, which smooths the scaled pixels.
		return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
	}

	public static Bitmap imgMatixBili(Bitmap bm, float scale) {
		return imgMatixBili(bm, scale, scale);
	}

	/**
	 * Scales to exactly width x height.
	 */
	public static Bitmap imgMatix(Bitmap bm, float width, float height) {
		// e.g. a 200x100 bitmap to 100x100 scales by 0.5 and 1.0. The division is in float.
		return imgMatixBili(bm, width / bm.getWidth(), height / bm.getHeight());
	}

	/**
	 * Returns null if the asset cannot be opened.
	 */
	public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
		try (InputStream is = context.getAssets().open(fileName)) {
			// decodeStream also gives null for data that is not an image.
			return BitmapFactory.decodeStream(is);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}

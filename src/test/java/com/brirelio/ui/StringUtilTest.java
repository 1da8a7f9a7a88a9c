package com.brirelio.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class StringUtilTest {
	@Test
	public void editsAndReadsMarkedText() {
		String manifest = "<manifest versionCode=\"7\" versionName=\"1.0\">";
		// The number between the markers after the key goes up by one, here from 7 to 8.
		assertEquals("<manifest versionCode=\"8\" versionName=\"1.0\">",
				StringUtil.upVersioncode(manifest, "versionCode", "\"", "\""));
		assertEquals("<manifest versionCode=\"7\" versionName=\"2.0\">",
				StringUtil.replace(manifest, "versionName", "\"", "\"", "2.0"));
		// With one marker, everything after that marker is replaced.
		assertEquals("name: new", StringUtil.replace("name: old", "name", ": ", "new"));
		assertEquals("1.0", StringUtil.getStr(manifest, "versionName", "\"", "\""));
		// Without markers, this returns the text between the braces after the key.
		assertEquals(" 1, 2,", StringUtil.getStr("int a[] = { 1, 2,};", "a"));
		// Pieces are trimmed, and a piece counts only if a comma follows it.
		assertArrayEquals(new String[] { "a", "b c" }, StringUtil.getStr(" a,b c,"));
		assertArrayEquals(new int[] { 1, 2, 3 }, StringUtil.getInt(" 1, 2,3,"));
		assertArrayEquals(new float[] { 1.5f, 2f }, StringUtil.getFloatArr("1.5, 2,"), 0f);
		Context context = RuntimeEnvironment.getApplication();
		// The leading space in the name does not stop the match.
		assertTrue(StringUtil.isFileAssetsExists(context, " config.txt", ""));
		assertTrue(StringUtil.isFileAssetsExists(context, "common_dialog_layout_sdk.xml", "res/layout"));
		assertFalse(StringUtil.isFileAssetsExists(context, "missing.txt", null));

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			StringUtil.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// println ends lines with the line separator, so this expects \n.
		assertEquals("100\n200\n300\n150\n", printed.toString());
	}

	@Test
	public void listsKeepOnlyPiecesFollowedByAComma() {
		assertArrayEquals(new int[] { 1, 2 }, StringUtil.getInt("1,2,3"));
		assertArrayEquals(new int[0], StringUtil.getInt("1"));
	}

	@Test(expected = StringIndexOutOfBoundsException.class)
	public void replaceNeedsItsMarkers() {
		StringUtil.replace("name: old", "missing", ": ", "new");
	}
}

/*
 * Text helpers that locate a marker bj, then work inside what follows it: they cut out, replace or
 * increment the text that lies between a start marker bf and an end marker af. Comma-separated
 * lists can be parsed into int, float or String arrays, and a helper checks whether an asset file
 * exists. main demonstrates getStr on a brace-enclosed list.
 */
package com.brirelio.ui;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.util.Vector;

public class StringUtil {

	// 字符便替换

	public static String replace(String total, String bj, String bf,
			String af, String rpconent) {
		// Expects bj in total, then bf after it, then af after bf; a missing bj gives index -1 and
		// the substring throws. For example, "a=x;n=\"old\";" with bj "n", bf "=\"", af "\"" and
		// rpconent "new" gives "a=x;n=\"new\";".
		int index = total.indexOf(bj);
		String data1 = total.substring(0, index);

		String dataZiJie2 = total.substring(index, total.length());
		index = dataZiJie2.indexOf(bf);
		String dataZiJie3 = dataZiJie2.substring(index + bf.length(), dataZiJie2.length());
		dataZiJie2 = dataZiJie2.substring(0, index + bf.length());

		index = dataZiJie3.indexOf(af);
		String dataZiJie4 = dataZiJie3.substring(index, dataZiJie3.length());

		return data1 + dataZiJie2 + rpconent + dataZiJie4;
	}

	/**
	 * 取bj之后bf与af之间的字符
	 * 
	 * @param total
	 * @param bj
	 * @param bf
	 * @param af
	 * @return
	 */
	public static String getStr(String total, String bj, String bf, String af) {
		// Like replace, it works from the first bj occurrence, so an earlier bf or af in total is
		// ignored.
		int index = total.indexOf(bj);

		String dataZiJie2 = total.substring(index, total.length());
		index = dataZiJie2.indexOf(bf);
		String dataZiJie3 = dataZiJie2.substring(index + bf.length(), dataZiJie2.length());

		index = dataZiJie3.indexOf(af);
		return dataZiJie3.substring(0, index);
	}

	/**
	 * 
	 * @param total
	 * @param bj
	 * @return 返回{}中的东西
	 */
	public static String getStr(String total, String bj) {
		int index = total.indexOf(bj);

		String dataZiJie2 = total.substring(index, total.length());
		index = dataZiJie2.indexOf("{");
		String dataZiJie3 = dataZiJie2.substring(index + 1, dataZiJie2.length());

		index = dataZiJie3.indexOf("}");
		return dataZiJie3.substring(0, index);
	}

	public static String replace(String total, String bj, String bf,
			String rpconent) {
		// Everything after bf is dropped and replaced by rpconent, and no end marker is searched
		// for.
		int index = total.indexOf(bj);
		String data1 = total.substring(0, index);
		String dataZiJie2 = total.substring(index, total.length());
		index = dataZiJie2.indexOf(bf);
		dataZiJie2 = dataZiJie2.substring(0, index + bf.length());
		System.out.println(rpconent);
		return data1 + dataZiJie2 + rpconent;
	}

	public static String upVersioncode(String total, String bj, String bf,
			String af) {
		// Increments the integer between bf and af. For example, "versionCode 7\n" with bj
		// "versionCode", bf " " and af "\n" becomes "versionCode 8\n"; if the text is not an
		// integer, Integer.valueOf throws NumberFormatException.
		int index = total.indexOf(bj);
		String data1 = total.substring(0, index);
		String dataZiJie2 = total.substring(index, total.length());
		index = dataZiJie2.indexOf(bf);
		String dataZiJie3 = dataZiJie2.substring(index + bf.length(), dataZiJie2.length());
		dataZiJie2 = dataZiJie2.substring(0, index + bf.length());
		index = dataZiJie3.indexOf(af);

		String dataZiJie4 = dataZiJie3.substring(0, index);
		dataZiJie4 = (Integer.valueOf(dataZiJie4) + 1) + "";
		return data1 + dataZiJie2 + dataZiJie4
				+ dataZiJie3.substring(index, dataZiJie3.length());
	}

	public static int[] getInt(String arg) {
		Vector<Integer> vec = new Vector<Integer>();
		int index = arg.indexOf(",");

		// Only items followed by a comma are collected, so "1,2" yields [1] while "1,2," yields
		// [1, 2]; an empty item throws NumberFormatException.
		while (index != -1) {

			String temp = arg.substring(0, index);

			for (int j = 0; j < temp.length(); j++) {
				if (temp.substring(0, 1).equals(" ")) {
					temp = temp.substring(1);
				}

			}
			// Removing every space here also covers any leading space the loop above left.
			vec.add(Integer.valueOf(temp.replace(" ", "")));
			arg = arg.substring(arg.indexOf(",") + 1);
			index = arg.indexOf(",");
		}
		int[] result = new int[vec.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = vec.get(i);
		}
		return result;
	}

	public static float[] getFloatArr(String arg) {
		Vector<Float> vec = new Vector<Float>();
		int index = arg.indexOf(",");

		while (index != -1) {

			String temp = arg.substring(0, index);

			for (int j = 0; j < temp.length(); j++) {
				if (temp.substring(0, 1).equals(" ")) {
					temp = temp.substring(1);
				}

			}
			vec.add(Float.valueOf(temp.replace(" ", "")));
			arg = arg.substring(arg.indexOf(",") + 1);
			index = arg.indexOf(",");
		}
		float[] result = new float[vec.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = vec.get(i);
		}
		return result;
	}

	public static String[] getStr(String arg) {
		Vector<String> vec = new Vector<String>();
		int index = arg.indexOf(",");

		while (index != -1) {

			String temp = arg.substring(0, index);

			// n is fixed at the starting length, so the loop can strip up to that many leading
			// spaces.
			for (int j = 0, n = temp.length(); j < n; j++) {
				if (temp.substring(0, 1).equals(" ")) {
					temp = temp.substring(1);
				}

			}
			// Unlike the numeric parsers, inner and trailing spaces are kept. Leading spaces are
			// removed.
			vec.add(temp);
			arg = arg.substring(arg.indexOf(",") + 1);
			index = arg.indexOf(",");
		}
		String[] result = new String[vec.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = vec.get(i);
		}
		return result;

	}

	/**
	 * 判断assets目录（或其子目录）中是否存在该文件
	 * 
	 * @param context
	 * @param filename
	 * @param path
	 * @return
	 */
	public static boolean isFileAssetsExists(Context context, String filename,
			String path) {

		try {
			AssetManager am = context.getAssets();
			String[] list = null;
			// Only direct entries of one asset folder are compared, with an exact match against
			// the trimmed name, and nested folders are not searched. An IOException while listing
			// returns false.
			if (path == null || path.equals("")) {
				list = am.list("");
				for (int i = 0; i < list.length; i++) {
					if (list[i].equals(filename.trim())) {
						System.out.println(filename + "\ufffd\ufffd\ufffd\ufffd");
						return true;
					}
				}

			} else {
				list = am.list(path);
				for (int i = 0; i < list.length; i++) {
					if (list[i].equals(filename.trim())) {
						System.out.println(filename + "\ufffd\ufffd\ufffd\ufffd");
						return true;
					}
				}

			}

		} catch (IOException e) {
			e.printStackTrace();
			System.out.println(filename + "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
			return false;
		}
		System.out.println(filename + "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
		return false;
	}

	public static void main(String[] args) {
		// The list ends with a comma so that getStr(String) keeps 150 as well. The call prints
		// 100, 200, 300 and 150, with leading spaces removed.
		String mai = "mai[] = { 100,200, 300, 150,};";
		mai = getStr(mai, "mai");
		String[] maiarr = getStr(mai);
		for (int i = 0; i < maiarr.length; i++) {
			System.out.println(maiarr[i]);
		}

	}

}

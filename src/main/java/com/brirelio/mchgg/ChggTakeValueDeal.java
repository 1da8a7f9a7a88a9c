package com.brirelio.mchgg;

import android.content.Context;
import android.util.Log;

import com.brirelio.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads ad switches from the "realNum" string that ValueDealUtil.setRealValue stores in
 * preferences.
 */
public class ChggTakeValueDeal {
	// 是否开关广点通
	public int GDOpen = 0, GGType = 0;
	Context context;
	public int zksp = 0;
	public static ChggTakeValueDeal instance;

	/**
	 * Lazy singleton without synchronization; the first caller's thread creates it.
	 */
	public static ChggTakeValueDeal getInstance() {
		if (instance == null) {
			instance = new ChggTakeValueDeal();
		}
		return instance;
	}

	/**
	 * Each flag is the single digit after its marker, e.g. "3GD1GG2" gives GDOpen 1 and GGType 2.
	 * A marker at the end of the string or followed by a non-digit throws, and the first match
	 * wins.
	 */
	public void init(Context context) {
		System.out.println("====处理广告值====");
		String realNum =SPUtil.getValue(context, "realNum", "0");
		Printlog(",realNum:" + realNum);
		this.context = context;
		int GD = realNum.indexOf("GD");
		if (GD != -1) {
			GDOpen = Integer.valueOf(realNum.substring(GD + 2, GD + 3));
			Printlog(GD + ",GDOpen:" + GDOpen);
		}
		int GG = realNum.indexOf("GG");
		if (GG != -1) {
			GGType = Integer.valueOf(realNum.substring(GG + 2, GG + 3));
			Printlog(GG + ",GGType:" + GGType);
		}
		// ZKSP only needs to be present; no digit is read after it.
		int zksp = realNum.indexOf("ZKSP");
		if (zksp != -1) {
			this.zksp = 1;
			Printlog(zksp + ",GDOpen:" + GDOpen);
		}
	}

	/**
	 * 判断数量的长度
	 */
	public int getUmNumeLen(String et_phone_num) {
		List<String> aaa = new ArrayList<String>();
		aaa.add("0");
		aaa.add("1");
		aaa.add("2");
		aaa.add("3");
		aaa.add("4");
		aaa.add("5");
		aaa.add("6");
		aaa.add("7");
		aaa.add("8");
		aaa.add("9");
		for (int i = 0; i < et_phone_num.length(); i++) {
			String string = et_phone_num.substring(i, i + 1);
			boolean has = false;
			for (int k = 0; k < aaa.size(); k++) {
				if (string.equals(aaa.get(k))) {
					has = true;
					break;
				}
			}
			if (!has) {
				return i;
			}
		}
		// 全是数字时返回长度，空串返回1
		return et_phone_num.length() == 0 ? 1 : et_phone_num.length();
	}

	public int getGGType() {
		return GGType;
	}

	public int getGDOpen() {
		return GDOpen;
	}

	public void Printlog(String str) {
		android.util.Log.i("print", str);
	}
}

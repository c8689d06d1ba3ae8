/*
 * Stores the logged-in coach as one JSON string under a single key in a private preferences file.
 * getUserInfo parses that string with fastjson on every call, so each call returns a new
 * MCoachInfo, or null when nothing is stored.
 */
package com.zennerel.ejj.ac.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.zennerel.ejj.ac.model.MCoachInfo;

/**
 * 保存登录教练的信息（服务器返回的 JSON）。
 */
public class Uhelpers {
	private static final String PREFS = "coach";
	private static final String KEY = "coach_info";

	public static MCoachInfo getUserInfo(Context context) {
		String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
		return json == null ? null : JSON.parseObject(json, MCoachInfo.class);
	}

	/** A null json forgets the coach. */
	public static void setUserInfo(Context context, String json) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
		if (json == null) {
			editor.remove(KEY);
		} else {
			editor.putString(KEY, json);
		}
		// commit writes synchronously, so a getUserInfo call right after this sees the new value.
		editor.commit();
	}
}

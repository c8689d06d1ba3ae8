/*
 * Writes single string or boolean values into the app's default shared preferences, and each write
 * is stored synchronously through commit.
 */
package com.zennerel.ejj.ac.util;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferenceUtil {

	public static void setPrefString(Context context, String key, String value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
	}

	public static void setPrefBoolean(Context context, String key, boolean value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
	}
}

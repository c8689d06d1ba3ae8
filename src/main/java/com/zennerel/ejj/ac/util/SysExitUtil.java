/*
 * Holds one static list of activities, filled and emptied by MyApplication's lifecycle callbacks.
 * exit calls finish on every activity still listed.
 */
package com.zennerel.ejj.ac.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的页面，退出时全部关闭。MyApplication 登记每个页面的创建与销毁。
 */
public class SysExitUtil {
	private static final SysExitUtil INSTANCE = new SysExitUtil();
	private final List<Activity> activities = new ArrayList<Activity>();

	public static SysExitUtil getInstance() {
		return INSTANCE;
	}

	public void addActivity(Activity activity) {
		// Duplicates are not checked, and remove takes out a single matching entry.
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	public void exit() {
		// Loops over a copy, so any removeActivity call made while the loop runs cannot disturb
		// the iteration.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
	}
}

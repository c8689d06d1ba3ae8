/*
 * Sets up the whole app at start: it stores itself in a static field for getInstance, gives the
 * image loader its default configuration, and registers lifecycle callbacks. Those callbacks add
 * every created activity to SysExitUtil and remove it when it is destroyed, which is the list
 * SysExitUtil.exit later closes. It also holds a push registration ID that other code sets and
 * reads.
 */
package com.zennerel.ejj.ac.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zennerel.ejj.ac.util.SysExitUtil;

public class MyApplication extends Application {
	/**
	 * Set in onCreate, so getInstance returns null until the application has been created.
	 */
	private static MyApplication instance;
	// 推送注册 ID
	private String tsKeys;

	public static MyApplication getInstance() {
		return instance;
	}

	public String getTsKeys() {
		return tsKeys;
	}

	public void setTsKeys(String tsKeys) {
		this.tsKeys = tsKeys;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		// Only creation and destruction matter here; the other callbacks are required by the
		// interface and do nothing.
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				SysExitUtil.getInstance().addActivity(activity);
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				SysExitUtil.getInstance().removeActivity(activity);
			}

			@Override
			public void onActivityStarted(Activity activity) {
			}

			@Override
			public void onActivityResumed(Activity activity) {
			}

			@Override
			public void onActivityPaused(Activity activity) {
			}

			@Override
			public void onActivityStopped(Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}
		});
	}
}

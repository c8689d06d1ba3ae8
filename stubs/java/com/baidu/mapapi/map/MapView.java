// Stand-in for the map library's view: a plain view holding one BaiduMap, following its host's
// pause, resume and destroy.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
	private final BaiduMap map = new BaiduMap();
	private boolean resumed;
	private boolean destroyed;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiduMap getMap() {
		return map;
	}

	/**
	 * Only sets a flag; the real view resumes its rendering.
	 */
	public void onResume() {
		resumed = true;
	}

	public void onPause() {
		resumed = false;
	}

	public void onDestroy() {
		resumed = false;
		destroyed = true;
	}

	public boolean isResumed() {
		return resumed;
	}

	public boolean isDestroyed() {
		return destroyed;
	}
}

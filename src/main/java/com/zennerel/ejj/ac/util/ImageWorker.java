/*
 * Base class for image loaders: each instance builds its own ImageCache from the given context,
 * and subclasses turn a data string into a Bitmap in processBitmap.
 */
package com.zennerel.ejj.ac.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 图片加载的基类：子类从 data 取得图片，缓存由 ImageCache 提供。
 */
public abstract class ImageWorker {
	private final ImageCache imageCache;

	protected ImageWorker(Context context) {
		imageCache = new ImageCache(context);
	}

	public ImageCache getImageCache() {
		return imageCache;
	}

	protected abstract Bitmap processBitmap(String data);
}

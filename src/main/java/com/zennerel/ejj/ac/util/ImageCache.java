/*
 * Creates one DiskLruCache in a folder under the app's cache directory, whose name is two
 * CacheConfig names joined with no separator, and whose size limit comes from CacheConfig.Image.
 */
package com.zennerel.ejj.ac.util;

import android.content.Context;

import java.io.File;

/**
 * 图片磁盘缓存，目录为 CacheConfig 所定。
 */
public class ImageCache {
	private final DiskLruCache diskCache;

	public ImageCache(Context context) {
		File dir = new File(context.getCacheDir(), CacheConfig.DISK_CACHE_NAME + CacheConfig.Image.DISK_CACHE_NAME);
		diskCache = new DiskLruCache(dir, CacheConfig.Image.DISK_CACHE_MAX_SIZE);
	}

	public DiskLruCache getDiskCache() {
		return diskCache;
	}
}

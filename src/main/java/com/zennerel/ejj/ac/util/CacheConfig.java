/*
 * Groups cache constants: a disk directory name, an 8192-byte IO buffer, and nested image
 * settings.
 */
package com.zennerel.ejj.ac.util;

/**
 * 缓存相关配置
 * 
 * @ClassName: CacheConfig
 * 
 */
public interface CacheConfig {
    public static final String DISK_CACHE_NAME = "/CacheDir";

    public static final int IO_BUFFER_SIZE = 8 * 1024;

    /**
     * Inside Image, DISK_CACHE_NAME means "/images"; the disk limit is 20971520 bytes.
     */
    public static interface Image {
        /** 缓存目录 */
        public static final String DISK_CACHE_NAME = "/images";

        /** 缓存缩小因子 */
        public static final int MEMORY_SHRINK_FACTOR = 8;

        /** 缓存最大20M存储空间 */
        public static final int DISK_CACHE_MAX_SIZE = 20 * 1024 * 1024;
    }
}

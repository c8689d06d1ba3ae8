/*
 * Keeps a disk cache that stores each key's stream in one file, named by the key's MD5 in hex,
 * inside a single directory. After every put, trimToSize adds up the directory's file lengths and
 * deletes files from the oldest modification time onward until the total is no more than maxSize.
 * Age is judged only by modification time, which a write sets and nothing here updates when a file
 * is read.
 */
package com.zennerel.ejj.ac.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 磁盘缓存：每个 key 一个文件，总大小超过上限时先删最久未用的文件。
 */
public class DiskLruCache {
	private final File directory;
	private final long maxSize;

	public DiskLruCache(File directory, long maxSize) {
		this.directory = directory;
		this.maxSize = maxSize;
	}

	/** Stores the stream under the key and returns the file's path, or null when it fails. */
	public String put(String key, InputStream in) throws IOException {
		// The directory is created on first use; if it cannot be made, put returns null without
		// reading the stream.
		if (!directory.isDirectory() && !directory.mkdirs()) {
			return null;
		}
		File file = new File(directory, fileName(key));
		// The same key always gives the same file name, so a second put with that key overwrites
		// the first file.
		OutputStream out = new FileOutputStream(file);
		try {
			byte[] buffer = new byte[CacheConfig.IO_BUFFER_SIZE];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
		} finally {
			// Both streams are closed even when copying fails, so the caller's input stream is
			// closed here too.
			out.close();
			in.close();
		}
		// Trimming can delete the file just written: with maxSize 100 and a new 150-byte file, the
		// older files go first and then this one, so file.exists() is false and null is returned.
		trimToSize();
		return file.exists() ? file.getAbsolutePath() : null;
	}

	private void trimToSize() {
		File[] files = directory.listFiles();
		long size = 0;
		for (File f : files) {
			size += f.length();
		}
		// Oldest modification time first, so the deletion loop removes the oldest files first.
		Arrays.sort(files, new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				return Long.compare(a.lastModified(), b.lastModified());
			}
		});
		// For example, files of 40, 30 and 50 bytes, oldest first, with maxSize 80: the total is
		// 120, deleting the 40-byte file leaves 80, and the loop stops.
		for (int i = 0; i < files.length && size > maxSize; i++) {
			size -= files[i].length();
			files[i].delete();
		}
	}

	private static String fileName(String key) {
		try {
			StringBuilder sb = new StringBuilder();
			// A 16-byte digest becomes 32 lowercase hex characters, two for each byte.
			for (byte b : MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"))) {
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException | IOException e) {
			// If hashing fails, the name falls back to the key's decimal hashCode, which two
			// different keys can share.
			return String.valueOf(key.hashCode());
		}
	}
}

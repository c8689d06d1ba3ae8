/*
 * Reports whether external storage is mounted, by comparing its state with MEDIA_MOUNTED.
 */
package com.zennerel.ejj.ac.util;

import android.os.Environment;

public class Tools {
	public static boolean hasSdcard(){
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

}

// Stand-in for the push library's log helper: hands on to android.util.Log.
package com.umeng.common.message;

public final class Log {

	private Log() {
	}

	public static void e(String tag, String msg) {
		android.util.Log.e(tag, msg);
	}
}

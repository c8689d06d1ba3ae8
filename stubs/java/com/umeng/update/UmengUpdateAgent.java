// Stand-in for the update service. It knows no release until it is told one
// (setLatestVersion); it compares that with the app's versionName and answers through the
// listener once the calling code has returned, as the real check arrives later too.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public final class UmengUpdateAgent {

	private static UmengUpdateListener listener;
	private static String latestVersion;

	private UmengUpdateAgent() {
	}

	public static void setLatestVersion(String version) {
		latestVersion = version;
	}

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	/**
	 * Ignored; unlike the real agent, nothing pops up by itself.
	 */
	public static void setUpdateAutoPopup(boolean autoPopup) {
	}

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	public static void forceUpdate(final Context context) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				String current;
				try {
					current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
				} catch (PackageManager.NameNotFoundException e) {
					current = null;
				}
				boolean newer = latestVersion != null && compare(latestVersion, current) > 0;
				if (listener != null) {
					// Only 0 or 1 here; the real agent can also report no Wi-Fi or a timeout.
					listener.onUpdateReturned(newer ? 0 : 1, new UpdateResponse(newer, latestVersion));
				}
			}
		});
	}

	public static void showUpdateDialog(Context context, UpdateResponse response) {
		new AlertDialog.Builder(context).setTitle("发现新版本").setMessage(response.version)
				.setNegativeButton("以后再说", null).show();
	}

	private static int compare(String a, String b) {
		String[] x = a.split("\\."), y = b == null ? new String[0] : b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
			if (p != q) {
				return p < q ? -1 : 1;
			}
		}
		return 0;
	}
}

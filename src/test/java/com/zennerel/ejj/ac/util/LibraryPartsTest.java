/*
 * Covers utilities and adapters used directly rather than through a screen. ImageFetcher downloads
 * from the test server base taken from the ejj.server property and writes into the directory that
 * cacheDir() builds from CacheConfig. DiskLruCache is checked against a 100-byte cap with
 * backdated files. Three adapters are bound on a bare Activity. The CommonalityActivity progress
 * dialog and Tools.hasSdcard are checked against shadow external storage states.
 */
package com.zennerel.ejj.ac.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zennerel.ejj.ac.AppTestBase;
import com.zennerel.ejj.ac.R;
import com.zennerel.ejj.ac.adapter.KsjdListAdapter;
import com.zennerel.ejj.ac.adapter.StudentAssessAdapter;
import com.zennerel.ejj.ac.adapter.UsersShowAdapter;
import com.zennerel.ejj.ac.model.MUserShow;
import com.zennerel.ejj.ac.model.MUsers;
import com.zennerel.ejj.ac.model.StudentAssess;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** The parts that no screen calls. */
public class LibraryPartsTest extends AppTestBase {

	/**
	 * Builds the image cache directory: the app cache dir plus the cache name and the image name
	 * joined together.
	 */
	private static File cacheDir(Context c) {
		return new File(c.getCacheDir(), CacheConfig.DISK_CACHE_NAME + CacheConfig.Image.DISK_CACHE_NAME);
	}

	@Test
	public void imageFetcherDecodesAndCachesAnImageAndGivesNullForAFailingUrl() {
		Context context = RuntimeEnvironment.getApplication();
		ImageFetcher fetcher = new ImageFetcher(context);
		// One successful fetch leaves exactly one file in the cache directory.
		assertNotNull(fetcher.processBitmap(System.getProperty("ejj.server") + "images/u1.png"));
		assertEquals(1, cacheDir(context).listFiles().length);
		// A failing URL returns null rather than throwing.
		assertNull(fetcher.processBitmap(System.getProperty("ejj.server") + "images/none.png"));
	}

	@Test
	public void diskCacheDropsTheOldestFilesPastItsSize() throws Exception {
		// The cap is 100 bytes. Two 60-byte entries make 120, which is over the cap, so one must
		// go. The first is backdated 10 seconds, making it the oldest by modification time.
		DiskLruCache cache = new DiskLruCache(cacheDir(RuntimeEnvironment.getApplication()), 100);
		String first = cache.put("a", new ByteArrayInputStream(new byte[60]));
		new File(first).setLastModified(System.currentTimeMillis() - 10000);
		String second = cache.put("b", new ByteArrayInputStream(new byte[60]));
		assertFalse(new File(first).exists());
		assertTrue(new File(second).exists());
		// A single 101-byte entry exceeds the 100-byte cap on its own, so put returns null.
		assertNull(cache.put("c", new ByteArrayInputStream(new byte[101])));
	}

	private static String t(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void adaptersBindTheirRows() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		ListView parent = new ListView(a);
		MUserShow user = new MUserShow();
		user.setCreateTime("2026-05-06T07:08:09");
		user.setUserNickName("小周");
		user.setUserSex("0");
		// Only the date part of the create time is shown.
		View row = new UsersShowAdapter(a, Collections.singletonList(user)).getView(0, null, parent);
		assertEquals("2026-05-06", t(row, R.id.tv_usdata));
		assertEquals("小周", t(row, R.id.tv_usname));

		// The ratings are given as the strings "4.5", "3" and "5" and show as 4.5, 3 and 5 on the
		// three rating bars.
		StudentAssess assess = new StudentAssess("1", "小周", null, "讲得清楚", "2026-05-06", "4.5", "3", "5");
		row = new StudentAssessAdapter(new ArrayList<StudentAssess>(Arrays.asList(assess)), a).getView(0, null, parent);
		assertEquals("讲得清楚", t(row, R.id.item_student_assess_textview_assess));
		assertEquals(4.5f, ((RatingBar) row.findViewById(R.id.item_student_assess_ratingbar_serviceQuality)).getRating(), 0);
		assertEquals(3f, ((RatingBar) row.findViewById(R.id.item_student_assess_ratingbar_ontime)).getRating(), 0);
		assertEquals(5f, ((RatingBar) row.findViewById(R.id.item_student_assess_ratingbar_teachTechnology)).getRating(), 0);

		// A MUsers with no fields set still binds to a row.
		row = new KsjdListAdapter(a, Collections.singletonList(new MUsers())).getView(0, null, parent);
		assertNotNull(row.findViewById(R.id.ksjd_tv_km));

		// The activity is created with new, and only its dialog helpers are used, with the given
		// activity as host.
		CommonalityActivity common = new CommonalityActivity();
		common.showProgressDialog("提示", "加载中", a);
		assertTrue(common.progressDialog.isShowing());
		common.hideProgressDialog();
		assertFalse(common.progressDialog.isShowing());

		// hasSdcard follows the external storage state: mounted gives true, removed gives false.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertTrue(Tools.hasSdcard());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertFalse(Tools.hasSdcard());
	}
}

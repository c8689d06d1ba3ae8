/*
 * Drives the logged-in main screen through its grab-orders tab and its nearby map under
 * Robolectric, and checks what each one shows. The list test taps an order and reads the detail
 * screen's single row through its adapter. The map tests go through nearby(), which switches tabs,
 * runs the main looper and returns the Baidu map. The location comes from a last known GPS fix
 * seeded on the shadow LocationManager, and the location permissions are granted before login. One
 * test sets no fix, checks the empty case, and follows the map view through pause, resume and
 * destroy.
 */
package com.zennerel.ejj.ac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.zennerel.ejj.ac.activity.MainActivity;
import com.zennerel.ejj.ac.activity.QiaDanItemActivity;
import com.zennerel.ejj.ac.util.Uhelpers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Grab orders and the nearby map. */
public class GrabMapTest extends AppTestBase {

	/**
	 * Reads a row's text by view id. The cast is unchecked, so an id that is not a TextView fails
	 * with ClassCastException.
	 */
	private static String t(View row, int id) {
		return ((android.widget.TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void grabOrdersListAndTheirDetail() {
		MainActivity main = logIn("13800000001", "123456");
		click(main, R.id.btn_friend);
		ListView list = (ListView) main.findViewById(R.id.qiadan_list);
		// Count and rows can only be read once the adapter is set, so the test waits for it first.
		waitFor("grab orders", () -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("小赵", t(list.getAdapter().getView(0, null, list), R.id.qiadan_name));
		// the stored coach is still the coach
		assertEquals("王建国", Uhelpers.getUserInfo(main).getCoachName());

		// Tapping position 1, the second order, must open a detail screen that lists only that
		// order, not the whole list.
		shadowOf(list).performItemClick(1);
		QiaDanItemActivity detail = follow(main, QiaDanItemActivity.class);
		ListView items = (ListView) detail.findViewById(R.id.qia_list);
		waitFor("detail", () -> items.getAdapter() != null);
		// just the order tapped
		assertEquals(1, items.getAdapter().getCount());
		View row = items.getAdapter().getView(0, null, items);
		assertEquals("芳芳", t(row, R.id.tv_name));
		assertEquals("科目三路考", t(row, R.id.tv_xm));
		assertEquals("西区训练场", t(row, R.id.tv_dz));
		assertEquals("200", t(row, R.id.tv_jg));
		assertEquals("未付款", t(row, R.id.tv_isfk));
		// The sex icon is identified by the resource id that the shadow records when the drawable
		// is created.
		assertEquals(R.drawable.icon_sex_nv, shadowOf(((android.widget.ImageView) row.findViewById(R.id.xb)).getDrawable()).getCreatedFromResId());
	}

	private static BaiduMap nearby(MainActivity main) {
		click(main, R.id.btn_search);
		click(main, R.id.btn_nearby);
		assertEquals("正在定位...", toast());
		// Idling the main looper runs the posted location work, so the markers exist by the time
		// the map is returned.
		shadowOf(Looper.getMainLooper()).idle();
		return ((MapView) main.findViewById(R.id.bmapView)).getMap();
	}

	@Test
	public void nearbyCentresOnTheLastKnownLocationWithFourMarkers() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION);
		MainActivity main = logIn("13800000001", "123456");
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(30.0);
		fix.setLongitude(120.0);
		fix.setTime(System.currentTimeMillis());
		// The fix is at latitude 30.0, longitude 120.0. The markers are offset from it: the first
		// by +0.03/+0.02 (30.03, 120.02), the fourth by -0.02/-0.04 (29.98, 119.96). The map
		// centres on the fix at zoom 17.
		shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		// tapped twice before the fix comes: the first request is stopped, so one set of markers
		click(main, R.id.btn_search);
		click(main, R.id.btn_nearby);
		// nearby() taps the same two buttons again, so the request is made twice. Four markers
		// rather than eight shows that only one request placed them.
		BaiduMap map = nearby(main);
		assertEquals(4, map.getMarkers().size());
		Marker a = map.getMarkers().get(0), d = map.getMarkers().get(3);
		assertEquals(30.03, a.getPosition().latitude, 1e-9);
		assertEquals(120.02, a.getPosition().longitude, 1e-9);
		assertTrue(a.isDraggable());
		assertEquals(29.98, d.getPosition().latitude, 1e-9);
		assertEquals(119.96, d.getPosition().longitude, 1e-9);
		assertEquals(30.0, map.getCenter().latitude, 1e-9);
		assertEquals(17f, map.getZoom(), 0);
	}

	@Test
	public void noKnownLocationDrawsNothingAndTheMapFollowsItsScreen() {
		logIn("13800000001", "123456");
		// A second main screen is built through a controller, so its pause, resume and destroy can
		// be driven while the map view's state is followed.
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, launch()).setup();
		BaiduMap map = nearby(c.get());
		// No fix was seeded, so the map gets no markers at all.
		assertTrue(map.getMarkers().isEmpty());
		MapView view = (MapView) c.get().findViewById(R.id.bmapView);
		assertTrue(view.isResumed());
		c.pause();
		assertFalse(view.isResumed());
		c.resume();
		assertTrue(view.isResumed());
		c.pause().stop().destroy();
		assertTrue(view.isDestroyed());
	}
}

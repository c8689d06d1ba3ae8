/*
 * Shows a Baidu map, reads a QiaDan_R passed as the "coach" extra of the host activity, and starts
 * locating when the nearby button is tapped. Each tap replaces the LocationClient with a new one
 * using GPS and bd09ll coordinates, registered with the shared myListener. Every fix that reaches
 * the listener updates the my-location dot, adds four markers at fixed offsets from the fix, and
 * animates the map to zoom 17 centred on it. The MapView is handed the fragment's pause, resume
 * and destroy calls. ListCoach sends a coach query to ListCoach.ashx, and its success handler does
 * nothing with the reply.
 */
package com.zennerel.ejj.ac.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zennerel.ejj.ac.R;
import com.zennerel.ejj.ac.model.MCoachInfo;
import com.zennerel.ejj.ac.model.QiaDan_R;
import com.zennerel.ejj.ac.util.EjjRestClient;
import com.zennerel.ejj.ac.util.Uhelpers;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeCoachMapFragment extends Fragment {

	private MCoachInfo login_r;
	private LinearLayout coach_particulars_site,coach_particulars_comments,now_acknowledge_coach;
	private List<Map<String,Object>> listItemsSite=new ArrayList<Map<String, Object>>();
	private List<Map<String,Object>> listItemsComment=new ArrayList<Map<String, Object>>();
	private Activity oThis;
	private SimpleAdapter commentList,siteList;
	private QiaDan_R mPerson;
	private String UserID,CoachType,OrderFild,OrderType,nowPage;
	public JSONArray returnCoachData;

	// 地图引用
	// 定位相关
	LocationClient mLocClient;
	private BaiduMap mBaiduMap;
	private Button btn_nearby;
	public MapView mMapView;
	private MyLocationConfiguration.LocationMode mCurrentMode;
	public BitmapDescriptor mCurrentMarker;
	private ProgressDialog progressDialog;

	/**
	 * Created once with the fragment; each new LocationClient registers this same instance.
	 */
	public MyLocationListenner myListener = new MyLocationListenner();

	// UI相关
	public void initMap(View view){}

	// 设置覆盖物覆盖物
	BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.drawable.img_98);
	/**
	 * bdA through bdD and bdGround all load the same img_98 drawable, so every marker looks alike.
	 */
	BitmapDescriptor bdB = BitmapDescriptorFactory.fromResource(R.drawable.img_98);
	BitmapDescriptor bdC = BitmapDescriptorFactory.fromResource(R.drawable.img_98);
	BitmapDescriptor bdD = BitmapDescriptorFactory.fromResource(R.drawable.img_98);

	BitmapDescriptor bdGround = BitmapDescriptorFactory.fromResource(R.drawable.img_98);
	private Marker mMarkerA;
	private Marker mMarkerB;
	private Marker mMarkerC;
	private Marker mMarkerD;

	public void initData(){}

	/**
	 * Offsets are in degrees from the fix. For example, a fix at (30.00, 120.00) places A at
	 * (30.03, 120.02), B at (30.02, 119.97), C at (29.99, 120.01) and D at (29.98, 119.96). Each
	 * call adds four new overlays and keeps only the latest in the marker fields. Only A is
	 * draggable, and its zIndex of 9 puts it above D (8), C (7) and B (5).
	 */
	public void initOverlay(LatLng latlng) {
		// add marker overlay
		LatLng llA = new LatLng(latlng.latitude + 0.03, latlng.longitude + 0.02);
		LatLng llB = new LatLng(latlng.latitude + 0.02, latlng.longitude - 0.03);
		LatLng llC = new LatLng(latlng.latitude - 0.01, latlng.longitude + 0.01);
		LatLng llD = new LatLng(latlng.latitude - 0.02, latlng.longitude - 0.04);

		MarkerOptions ooA = new MarkerOptions().position(llA).icon(bdA)
				.zIndex(9).draggable(true);
		mMarkerA = (Marker) (mBaiduMap.addOverlay(ooA));

		MarkerOptions ooB = new MarkerOptions().position(llB).icon(bdB)
				.zIndex(5);
		mMarkerB = (Marker) (mBaiduMap.addOverlay(ooB));

		MarkerOptions ooC = new MarkerOptions().position(llC).icon(bdC).perspective(false).zIndex(7);
		mMarkerC = (Marker) (mBaiduMap.addOverlay(ooC));

		// D is drawn with bdC's icon; bdD is not used for it.
		MarkerOptions ooD = new MarkerOptions().position(llD).icon(bdC).perspective(false).zIndex(8);
		mMarkerD = (Marker) (mBaiduMap.addOverlay(ooD));

		mBaiduMap.setOnMarkerDragListener(new BaiduMap.OnMarkerDragListener() {
			public void onMarkerDrag(Marker marker) {
			}

			// When a drag ends, a long toast shows the marker's new latitude and longitude.
			public void onMarkerDragEnd(Marker marker) {
				Toast.makeText(oThis,
						"拖拽结束，新位置：" + marker.getPosition().latitude
								+ ", " + marker.getPosition().longitude,
						Toast.LENGTH_LONG).show();
			}

			public void onMarkerDragStart(Marker marker) {
			}
		});
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			// Returning true marks marker taps as handled, and nothing else is done with them.
			public boolean onMarkerClick(Marker marker) {
				return true;
			}
		});
	}

	// 初始化页面控件
	private void initUI(View v) {
		// oThis must already be set, and the host activity's intent must hold a QiaDan_R under
		// "coach"; if the extra is absent, mPerson is left null.
		mPerson = (QiaDan_R) oThis.getIntent().getParcelableExtra("coach");
	}

	//	前端页面调用server
	//获列表
	public  void ListCoach(String UserID,String CoachType,String OrderFild,String OrderType,String nowPage,final Context context) throws JSONException{
		RequestParams params = new RequestParams();
		params.put("UserID", UserID);
		params.put("CoachType", CoachType);
		params.put("OrderFild", OrderFild);
		params.put("OrderType", OrderType);
		params.put("nowPage", nowPage);
		EjjRestClient.get("ListCoach.ashx", params, new JsonHttpResponseHandler() {

			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

				super.onFailure(statusCode, headers, responseString, throwable);
				Toast.makeText(context, "err", 1000).show();
			}

			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			}
		});

	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Set before initUI, which reads the host activity's intent through oThis.
		oThis = getActivity();
		login_r = Uhelpers.getUserInfo(this.oThis);

		View view = inflater.inflate(R.layout.qrdd_map_view, null);

		//	页面
		initUI(view);

		// 地图初始化
		mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
		// Stops any client from an earlier tap before creating the new one, so fixes come from
		// only one client at a time. mBaiduMap is assigned further down, which happens before any
		// tap can run this.
		View.OnClickListener onclick = new View.OnClickListener() {
			public void onClick(View v) {
				Toast.makeText(oThis, "正在定位...", 500).show();

				mBaiduMap.setMyLocationEnabled(true);
				// 定位初始化
				if (mLocClient != null) {
					mLocClient.stop();
				}
				mLocClient = new LocationClient(oThis);
				mLocClient.registerLocationListener(myListener);
				LocationClientOption option = new LocationClientOption();
				option.setOpenGps(true);// 打开gps
				option.setCoorType("bd09ll"); // 设置坐标类型
				mLocClient.setLocOption(option);
				mLocClient.start();

				mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
				// Passing true enables the direction display, and mCurrentMarker is handed over as
				// the custom location icon.
				mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
						mCurrentMode, true, mCurrentMarker));
			}
		};
		btn_nearby = (Button) view.findViewById(R.id.btn_nearby);
		btn_nearby.setOnClickListener(onclick);
		mMapView = (MapView) view.findViewById(R.id.bmapView);
		mBaiduMap = mMapView.getMap();
		// 数据
		initData();

		return view;
	}

	@Override
	public void onDestroy() {
		// Stops locating before the map is destroyed; the null MapView then makes any late fix
		// return early in onReceiveLocation.
		if (mLocClient != null) {
			mLocClient.stop();
			mBaiduMap.setMyLocationEnabled(false);
		}
		mMapView.onDestroy();
		mMapView = null;
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// MapView must receive the fragment's pause and resume calls to stop and restart its
		// rendering.
		mMapView.onPause();
		super.onPause();
	}

	@Override
	public void onResume() {
		mMapView.onResume();
		super.onResume();
	}

	public class MyLocationListenner implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// Ignores empty fixes and fixes that arrive after onDestroy has cleared mMapView.
			if (location == null || mMapView == null)
				return;
			// Accuracy comes from the fix's radius, while the heading is always 100 degrees
			// clockwise rather than a sensor value.
			MyLocationData locData = new MyLocationData.Builder()
					.accuracy(location.getRadius())
							// 此处设置开发者获取到的方向信息，顺时针0-360
					.direction(100).latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			mBaiduMap.setMyLocationData(locData);

			LatLng ll = new LatLng(location.getLatitude(),
					location.getLongitude());

			initOverlay(ll);

			MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
			// Zoom and centring are issued as two separate animations, zoom to 17 first and then
			// the move to the fix.
			mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(17f));
			mBaiduMap.animateMapStatus(u);
		}

		public void onReceivePoi(BDLocation poiLocation) {
		}
	}
}

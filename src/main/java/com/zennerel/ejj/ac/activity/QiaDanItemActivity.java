/*
 * Shows the grab order that was tapped in the list. It posts the current coach's ID to
 * ListGrabTraining.ashx with JMC, Lon and Lat all set to 0, and receives the full list. It keeps
 * only the entries whose OTCID equals the OTCID extra and gives them to a QiaDanItemAdapter. A
 * transport failure shows a toast, and a non-zero Code shows the server's Msg instead.
 */
package com.zennerel.ejj.ac.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.message.PushAgent;
import com.zennerel.ejj.ac.R;
import com.zennerel.ejj.ac.adapter.QiaDanItemAdapter;
import com.zennerel.ejj.ac.model.QiaDan_R;
import com.zennerel.ejj.ac.util.EjjRestClient;
import com.zennerel.ejj.ac.util.Uhelpers;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 抢单详情：在抢单列表里点的那条订单（OTCID），详细显示。
 */
public class QiaDanItemActivity extends Activity {
	private ListView qia_list;

	public void back(View v) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qiadan_xq);
		PushAgent.getInstance(this).onAppStart();
		qia_list = (ListView) findViewById(R.id.qia_list);
		RequestParams params = new RequestParams();
		// The coach ID comes from the login info stored through Uhelpers.
		params.put("CoachID", Uhelpers.getUserInfo(this).getCoachID());
		params.put("JMC", 0);
		params.put("Lon", 0);
		params.put("Lat", 0);
		EjjRestClient.post("ListGrabTraining.ashx", params, new JsonHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				Toast.makeText(QiaDanItemActivity.this, "获取失败!", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				try {
					// Code 0 means success; the Response array is turned back into text and parsed
					// by fastjson into QiaDan_R objects.
					if (response.getInt("Code") == 0) {
						List<QiaDan_R> shown = new ArrayList<QiaDan_R>();
						for (QiaDan_R order : JSON.parseArray(response.getJSONArray("Response").toString(), QiaDan_R.class)) {
							// Every entry whose OTCID matches is kept, so two entries with the
							// same OTCID both appear, and an entry that matches nothing is
							// dropped.
							if (order.getOTCID().equals(getIntent().getStringExtra("OTCID"))) {
								shown.add(order);
							}
						}
						// An empty list is set as well, which leaves the screen blank with no
						// toast.
						qia_list.setAdapter(new QiaDanItemAdapter(QiaDanItemActivity.this, shown));
					} else {
						Toast.makeText(QiaDanItemActivity.this, response.getString("Msg"), Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					// A response without the expected keys is only printed, and the user is not
					// told.
					e.printStackTrace();
				}
			}
		});
	}
}

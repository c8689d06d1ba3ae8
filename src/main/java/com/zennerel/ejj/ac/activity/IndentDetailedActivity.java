/*
 * Shows one order's details. onCreate takes the order ID from the intent extras, and initData
 * requests ShowNSOrder.ashx with it. The success handler parses the Response array into OrderInfo
 * objects with fastjson and fills the views from the first entry. When nothing parses or the list
 * is empty, the empty-state layout replaces the detail layout. A failed request only shows a
 * toast, leaving both layouts as the XML defines them.
 */
package com.zennerel.ejj.ac.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.baidu.mapapi.map.MapView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zennerel.ejj.ac.R;
import com.zennerel.ejj.ac.adapter.MyProgressDialog;
import com.zennerel.ejj.ac.model.MCoachInfo;
import com.zennerel.ejj.ac.model.OrderInfo;
import com.zennerel.ejj.ac.util.EjjRestClient;
import com.zennerel.ejj.ac.util.Uhelpers;
import com.nostra13.universalimageloader.core.ImageLoader;

import cz.msebera.android.httpclient.Header;

import java.util.List;
import java.util.Set;

import org.json.JSONObject;

//订单详细信息
public class IndentDetailedActivity extends Activity
{
	// 对象变量
	private Activity oThis;
	/**
	 * Set from the intent extras in onCreate; stays null when the intent carries no extras.
	 */
	private String orderID;
	public MapView mMapView;
	public MCoachInfo mcoach;
	public MyProgressDialog progressDialog;

	public void back(View view)
	{
		oThis.finish();
	}

	private void initData()
	{
		mcoach = Uhelpers.getUserInfo(oThis);
		RequestParams params = new RequestParams();
		String url = "ShowNSOrder.ashx";
		params.put("OrderID", orderID);
		System.out.println("TypeId:" + orderID + "jklj:" + url);
		EjjRestClient.get(url, params, new JsonHttpResponseHandler()
		{

			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
			{
				super.onFailure(statusCode, headers, responseString, throwable);
				Toast.makeText(oThis, "加在失败!", 1000).show();
			}

			public void onSuccess(int statusCode, Header[] headers, JSONObject response)
			{
				String msg = "";
				int code = 0;
				List<OrderInfo> orderList = null;
				try
				{
					// Code and Msg are read but do not decide what is shown; only whether
					// orderList was parsed does.
					code = response.getInt("Code");
					msg = response.getString("Msg");
					orderList = JSON.parseArray(response.getString("Response"), OrderInfo.class);

				} catch (JSONException e)
				{
					// If either exception is thrown before parseArray finishes, orderList stays
					// null and the page falls to the empty state below.
					msg = e.toString();
				} catch (org.json.JSONException e)
				{
					e.printStackTrace();
				}
				LinearLayout aid_show = (LinearLayout) oThis.findViewById(R.id.aid_show);
				LinearLayout ami_tv_myddts = (LinearLayout) oThis.findViewById(R.id.ami_tv_myddts);
				// Only the first order is displayed; any further entries in the array are ignored.
				if (orderList == null || orderList.isEmpty())
				{
					ami_tv_myddts.setVisibility(View.VISIBLE);
					aid_show.setVisibility(View.GONE);
				} else
				{
					ami_tv_myddts.setVisibility(View.GONE);
					aid_show.setVisibility(View.VISIBLE);
					ImageView iv_UserImage = (ImageView) findViewById(R.id.iv_UserImage);
					TextView tv_UserCNname = (TextView) findViewById(R.id.tv_UserCNname);
					ImageView iv_UserSex = (ImageView) findViewById(R.id.iv_UserSex);
					TextView tv_oEx1 = (TextView) findViewById(R.id.tv_jl);
					TextView  tv_DDPInfo = (TextView) findViewById(R.id.tv_DDPInfo);
					TextView tv_bookDate = (TextView) findViewById(R.id.tv_bookDate);
					TextView tv_bookTime = (TextView) findViewById(R.id.tv_bookTime);
					tv_UserCNname.setText(orderList.get(0).getUserCNname());
					tv_oEx1.setText(String.valueOf(orderList.get(0).getoEx1()));
					tv_DDPInfo.setText(orderList.get(0).getDDPInfo());
					tv_bookDate.setText(orderList.get(0).getBookDate());
					tv_bookTime.setText(orderList.get(0).getBookTime());
					ImageLoader.getInstance().displayImage(orderList.get(0).getUserImage(), iv_UserImage);
					// "0", "1" and "-1" each choose a sex icon; any other value keeps the icon set
					// by the layout.
					switch (orderList.get(0).getUserSex())
					{
					case "0":
						iv_UserSex.setImageDrawable(oThis.getResources().getDrawable(R.drawable.icon_sex_nv));
						break;
					case "1":
						iv_UserSex.setImageDrawable(oThis.getResources().getDrawable(R.drawable.img_99));
						break;
					case "-1":
						iv_UserSex.setImageDrawable(oThis.getResources().getDrawable(R.drawable.icon_xb_bm));
						break;
					}
				}
			}

		});

	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		oThis = this;
		setContentView(R.layout.dd_item_view);
		// 取出Intent中保存的数据
		Bundle bun = getIntent().getExtras();
		if (bun != null)
		{
			Set<String> keySet = bun.keySet();
			// Every extra is read as a string and the last key iterated wins, so the intent is
			// expected to carry only the order ID. Bundle.getString gives null for a non-string
			// value.
			for (String key : keySet)
			{
				orderID = bun.getString(key);
			}
		}
		// initData runs after setContentView because its handler looks up views in this layout.
		initData();
	}
}

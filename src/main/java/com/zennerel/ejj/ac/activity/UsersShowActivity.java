/*
 * Shows one student's details using only values passed in the launching Intent, with no network
 * request. onCreate binds the views, copies each extra into a String field, and writes those
 * fields into the views. A header row expands and collapses a detail section, swapping two
 * indicator icons. Another row places a phone call to LoginName.
 */
package com.zennerel.ejj.ac.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennerel.ejj.ac.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.message.PushAgent;

/*******************************************************************************
 * @Descriptiion 学员的详情
 *******************************************************************************/
public class UsersShowActivity extends Activity {

	ImageView iv_head;
	TextView tv_dzt;
	TextView tv_dzo;
	TextView tv_jq;
	TextView tv_datas;
	TextView tv_uname;
	TextView tv_uddp;
	ImageView iv_usex;
	/**
	 * iv_xx and iv_xs are opposite indicators: after each toggle exactly one of them is visible.
	 */
	private ImageView iv_xx, iv_xs;
	private LinearLayout ll_ksjd;
	private Context oThis;
	private TextView message_title;
	private LinearLayout ll_ksjd_item, ll_tel_xx;
	private ImageView iv_tel;

	public void back(View view) {
		finish();
	}

	private String UserID;
	private String UserImage;
	private String OSUAddTime;
	private String PayFee;
	private String UserCNname;
	private String DDPInfo;
	private String SchoolSCNName;
	private String CarTypeName;
	private String UserSex;
	private String LoginName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xueyua_xq_view);
		PushAgent.getInstance(this).onAppStart();
		oThis = this;
		// UserID is read apart from the extras below and is not shown in any view.
		UserID = getIntent().getStringExtra("UserID");
		message_title = (TextView) findViewById(R.id.message_title);
		iv_head = (ImageView) findViewById(R.id.iv_ushead);
		tv_datas = (TextView) findViewById(R.id.tv_usdata);
		tv_jq = (TextView) findViewById(R.id.tv_usjg);
		tv_uname = (TextView) findViewById(R.id.tv_usname);
		tv_uddp = (TextView) findViewById(R.id.tv_usddp);
		iv_usex = (ImageView) findViewById(R.id.iv_ussex);
		tv_dzo = (TextView) findViewById(R.id.tv_dzo);
		tv_dzt = (TextView) findViewById(R.id.tv_dzt);
		iv_tel = (ImageView) findViewById(R.id.iv_tel);
		iv_xx = (ImageView) findViewById(R.id.iv_xx);
		iv_xs = (ImageView) findViewById(R.id.iv_xs);
		ll_ksjd_item = (LinearLayout) findViewById(R.id.ll_ksjd_item);
		ll_tel_xx = (LinearLayout) findViewById(R.id.ll_tel_xx);
		ll_ksjd = (LinearLayout) findViewById(R.id.ll_ksjd);
		ll_ksjd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The next state depends on the section's current visibility, so the layout's
				// initial visibility decides what the first tap does.
				if (ll_ksjd_item.getVisibility() == View.VISIBLE) {
					ll_ksjd_item.setVisibility(View.GONE);
					iv_xx.setVisibility(View.VISIBLE);
					iv_xs.setVisibility(View.GONE);
				} else {
					ll_ksjd_item.setVisibility(View.VISIBLE);
					iv_xs.setVisibility(View.VISIBLE);
					iv_xx.setVisibility(View.GONE);
				}
			}
		});
		Intent i = this.getIntent();
		UserImage = i.getStringExtra("UserImage"); // 头像
		OSUAddTime = i.getStringExtra("OSUAddTime"); // 日期
		PayFee = i.getStringExtra("PayFee"); // 金钱
		UserCNname = i.getStringExtra("UserCNname"); // 姓名
		DDPInfo = i.getStringExtra("DDPInfo");
		SchoolSCNName = i.getStringExtra("SchoolSCNName");
		CarTypeName = i.getStringExtra("CarTypeName"); // 类型：C1 等
		UserSex = i.getStringExtra("UserSex"); // 性别
		LoginName = i.getStringExtra("LoginName"); // 手机
		// The ImageLoader singleton loads the UserImage address into iv_head.
		ImageLoader.getInstance().displayImage(UserImage, iv_head);
		// 性别,0是女，1是男,-1是未填
		switch (UserSex) {
		// UserSex must not be null, because switching on a null String throws
		// NullPointerException. Any value other than these three leaves the icon the layout sets.
		case "-1":
			iv_usex.setImageResource(R.drawable.icon_xb_bm);
			break;
		case "0":
			iv_usex.setImageResource(R.drawable.icon_sex_nv);
			break;
		case "1":
			iv_usex.setImageResource(R.drawable.img_99);
			break;
		}
		// Only the text before the first "T" is kept: "abcTdef" shows "abc", and a value with no
		// "T" is shown whole. A null OSUAddTime throws here.
		tv_datas.setText(OSUAddTime.split("T")[0]);
		tv_jq.setText(PayFee);
		tv_uname.setText(UserCNname);
		tv_uddp.setText(DDPInfo);
		tv_dzo.setText(SchoolSCNName);
		tv_dzt.setText(CarTypeName);
		message_title.setText(UserCNname);
		ll_tel_xx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// ACTION_CALL places the call directly rather than opening the dialer. For
				// example, LoginName "123" becomes the address "tel:123".
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + LoginName));
				startActivity(intent);
			}
		});

	}
}

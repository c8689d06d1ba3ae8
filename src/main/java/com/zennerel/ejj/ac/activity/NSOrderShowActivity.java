/*
 * Shows one order entirely from its Intent extras: student name, driving place, phone, booking
 * date and half-day, photo and sex icon, with nothing loaded from the server when the screen
 * opens. The left button asks the server to cancel the order through OPNSOrderUserQX, using
 * OCTJID. The right button opens the order detail with OCTJID sent as OrderID. A third button
 * opens the student's page with the image, name and sex taken from these extras.
 */
package com.zennerel.ejj.ac.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.message.PushAgent;
import com.zennerel.ejj.ac.R;
import com.zennerel.ejj.ac.util.EjjRestClientUsage;

import org.json.JSONException;

/**
 * 历史订单中的一条：学员、场地、时间，可取消订单、看学员主页和订单详情。
 */
public class NSOrderShowActivity extends Activity {
	/**
	 * Kept as fields because the click handlers pass them on after onCreate has returned.
	 */
	private String OCTJID, UserImage, UserCNname, UserSex;

	/**
	 * Closes the screen; its View parameter matches the signature of a view click callback.
	 */
	public void back(View v) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ddxq_view);
		PushAgent.getInstance(this).onAppStart();
		Intent i = getIntent();
		OCTJID = i.getStringExtra("OCTJID");
		UserImage = i.getStringExtra("UserImage");
		UserCNname = i.getStringExtra("UserCNname");
		UserSex = i.getStringExtra("UserSex");
		((TextView) findViewById(R.id.dindan_name)).setText(UserCNname);
		((TextView) findViewById(R.id.dindan_ddp)).setText(i.getStringExtra("DDPInfo"));
		((TextView) findViewById(R.id.dindan_tel)).setText(i.getStringExtra("UserTel"));
		((TextView) findViewById(R.id.tv_bbdata)).setText(i.getStringExtra("BookDate"));
		// "AM" shows as 上午 and "PM" as 下午; any other value, including a missing one, is shown as
		// it stands.
		String bookTime = i.getStringExtra("BookTime");
		((TextView) findViewById(R.id.tv_bbtime)).setText("AM".equals(bookTime) ? "上午" : "PM".equals(bookTime) ? "下午" : bookTime);
		ImageLoader.getInstance().displayImage(UserImage, (ImageView) findViewById(R.id.dindan_head));
		ImageView sex = (ImageView) findViewById(R.id.dindan_sex);
		// The constant sits on the left so a missing extra does not throw: "0" gives icon_sex_nv,
		// "1" gives img_99, and anything else, null included, gives icon_xb_bm.
		if ("0".equals(UserSex)) {
			sex.setImageResource(R.drawable.icon_sex_nv);
		} else if ("1".equals(UserSex)) {
			sex.setImageResource(R.drawable.img_99);
		} else {
			sex.setImageResource(R.drawable.icon_xb_bm);
		}
		findViewById(R.id.btn_left_alert).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// A JSONException is only printed, and the screen shows no message to the
					// user.
					new EjjRestClientUsage().OPNSOrderUserQX(OCTJID, NSOrderShowActivity.this);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		findViewById(R.id.btn_right_alert).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The detail screen gets this order's OCTJID under the key OrderID.
				startActivity(new Intent(NSOrderShowActivity.this, IndentDetailedActivity.class).putExtra("OrderID", OCTJID));
			}
		});
		findViewById(R.id.btn_wc).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(NSOrderShowActivity.this, XueYuaZYActivity.class).putExtra("UserImage", UserImage)
						.putExtra("UserCNname", UserCNname).putExtra("UserSex", UserSex));
			}
		});
	}
}

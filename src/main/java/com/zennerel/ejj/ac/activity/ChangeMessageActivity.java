/*
 * Shows the signed-in coach's profile, read once from Uhelpers.getUserInfo: login name, password,
 * age and sex. A checkbox switches the password between masked and plain text. The edit button
 * opens EditVisitingCardActivity and closes this screen. After a save, the editor can start a
 * fresh copy of this screen, which reads the stored record again.
 */
package com.zennerel.ejj.ac.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zennerel.ejj.ac.R;
import com.zennerel.ejj.ac.model.MCoachInfo;
import com.zennerel.ejj.ac.util.Uhelpers;
import com.umeng.message.PushAgent;

/**
 * 个人资料
 */
public class ChangeMessageActivity extends Activity {
	private String CoachID;
	private String LoginName;
	private String LoginPwd;
	private String CoachAge;
	private String CoachSex;
	private String CoachName;
	private String CoachNickName;
	private String CoachCp;
	private String CoachIDNum;

	private Button btn_xg;
	private TextView tv_tel, tv_mm, tv_age, tv_sex, tv_chname, tv_niname, tv_stext, tv_num;
	private Activity oThis;
	private CheckBox checkBox1; // 密码开关
	private MCoachInfo mCoach;
	

	public void back(View v) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_massage_view);
		PushAgent.getInstance(this).onAppStart();
		oThis = this;
		mCoach = Uhelpers.getUserInfo(oThis);
		// 名片修改按钮
		btn_xg = (Button) findViewById(R.id.btn_xg);
		btn_xg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(ChangeMessageActivity.this, EditVisitingCardActivity.class));
				// Because this screen is closed here, the way back after editing is the new
				// instance that the editor starts.
				finish();
			}
		});
		tv_tel = (TextView) findViewById(R.id.tv_tel);
		tv_tel.setText(mCoach.getLoginName());
		tv_mm = (TextView) findViewById(R.id.tv_mm);
		tv_mm.setText(mCoach.getLoginPwd());
		tv_age = (TextView) findViewById(R.id.tv_age);
		tv_age.setText(mCoach.getUserAge());
		tv_sex = (TextView) findViewById(R.id.tv_sex);
		// Sex is kept as a string code: "1" shows 男, and any other value, including "0", shows 女.
		if (mCoach.getUserSex().equals("1")) {
			tv_sex.setText("男");
		} else {
			tv_sex.setText("女");
		}

		// 设置密码密文明文显示
		checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
		checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Checked shows the password as plain text; unchecked brings back the dot masking.
				if (isChecked) {
					tv_mm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				} else {
					tv_mm.setTransformationMethod(PasswordTransformationMethod.getInstance());
				}
			}
		});
	}

}

/*
 * Edits the signed-in coach's profile card. onCreate loads the stored coach record, and initUI
 * fills the form from it, seeds ed_xb from the stored sex and keeps ed_xb in step with the radio
 * group. saveCard posts every field to CoachUpdate.ashx together with the session. On Code 0 the
 * returned Response text is passed to Uhelpers.setUserInfo, and showpop shows a confirmation that
 * can reopen ChangeMessageActivity.
 */
package com.zennerel.ejj.ac.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zennerel.ejj.ac.R;
import com.zennerel.ejj.ac.model.MCoachInfo;
import com.zennerel.ejj.ac.util.EjjRestClient;
import com.zennerel.ejj.ac.util.PopupWindowUtil;
import com.zennerel.ejj.ac.util.Uhelpers;
import com.umeng.message.PushAgent;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * EJJ_AC 名片修改
 * 
 * 
 */
public class EditVisitingCardActivity extends Activity {
	private EditText ed_tel, ed_mm, ed_age, ed_cname, ed_name, ed_stext, ed_num;
	private RadioGroup rg_sex;
	private RadioButton ed_xbv, ed_xbb, ed_xbn;
	private Button btn_save;
	private String CoachID;
	private String LoginName;
	private String LoginPwd;
	private String CoachAge;
	private String CoachSex;
	private String CoachName;
	private String CoachNickName;
	private String CoachCp;
	private String CoachIDNum;
	private PopupWindow popupwindows;
	private Activity oThis;
	private MCoachInfo mCoach;
	
	String ed_xb;

	public void back(View v) {
		finish();
	}

	private void initUI() {
		// 电话
		ed_tel = (EditText) findViewById(R.id.ed_tel);
		ed_tel.setText(mCoach.getLoginName());

		ed_mm = (EditText) findViewById(R.id.ed_mm);
		ed_mm.setText(mCoach.getLoginPwd());

		ed_age = (EditText) findViewById(R.id.ed_age);
		ed_age.setText(mCoach.getUserAge());

		ed_cname = (EditText) findViewById(R.id.ed_cname);
		ed_cname.setText(mCoach.getCoachName());

		// ed_name is posted as CoachNickName, but it starts from getCoachName, the same value as
		// ed_cname.
		ed_name = (EditText) findViewById(R.id.ed_name);
		ed_name.setText(mCoach.getCoachName());

		ed_stext = (EditText) findViewById(R.id.ed_stext);
		ed_stext.setText(mCoach.getTips());

		// ed_num starts empty, so CoachIDNum is sent as whatever the user types, possibly nothing.
		ed_num = (EditText) findViewById(R.id.ed_num);

		// 性别
		ed_xb = mCoach.getUserSex();
		rg_sex = (RadioGroup) findViewById(R.id.rg_sex);
		rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb1:
					ed_xb = "1";
					break;
				case R.id.rb2:
					ed_xb = "0";
					break;
				}
			}
		});
		// The listener is attached before check(), so the selection made here also runs it; a
		// stored "0" checks rb2, which sets ed_xb to "0" again. Any other stored value passes -1,
		// which clears the selection and leaves ed_xb as stored.
		rg_sex.check("0".equals(ed_xb) ? R.id.rb2 : "1".equals(ed_xb) ? R.id.rb1 : -1);
		
	}

	protected void saveCard() {
		RequestParams prams = new RequestParams();
		System.out.println("@@Q" + mCoach.getCoachID());
		prams.put("CoachID", mCoach.getCoachID());
		// The fields are sent as typed, with no trimming or validation, so a blank field is posted
		// as an empty value.
		prams.put("LoginName", ed_tel.getText());
		prams.put("LoginPwd", ed_mm.getText());
		prams.put("CoachAge", ed_age.getText());
		prams.put("CoachSex", ed_xb.toString());
		prams.put("CoachName", ed_cname.getText());
		prams.put("CoachNickName", ed_name.getText());
		prams.put("CoachCp", ed_stext.getText());
		prams.put("CoachIDNum", ed_num.getText());
		prams.put("Session", mCoach.getSession());

		AsyncHttpClient client = new AsyncHttpClient();
		client.post(EjjRestClient.getAbsoluteUrl("CoachUpdate.ashx"), prams, new JsonHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
				Toast.makeText(oThis, "修改失败!", 1000).show();

			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				int Code;
				String Msg = "";
				try {
					Code = response.getInt("Code");
					// Response is taken as raw text so setUserInfo receives the server's updated
					// record as it came; a reply without Code or Response is treated as code 2 and
					// reported as a failure.
					Msg = (response.get("Response")).toString();

				} catch (JSONException e) {
					Code = 2;
					Msg = e.toString();
				}
				switch (Code) {
				case 0:
					// The stored record is replaced before the popup appears, so a
					// ChangeMessageActivity opened from the popup reads the saved values.
					Uhelpers.setUserInfo(oThis, Msg);
					showpop();
					break;
				default:
					Toast.makeText(oThis, "修改失败!", 1000).show();
				}

			}

		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_massage_edit_view);
		PushAgent.getInstance(this).onAppStart();
		oThis = this;
		mCoach = Uhelpers.getUserInfo(oThis);
		// 初始化组件
		initUI();

		// 提交修改
		btn_save = (Button) findViewById(R.id.btn_save);
		btn_save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				saveCard();

			}
		});

	}

	/**
	 * 弹出提示框
	 */
	protected void showpop() {
		View outerView = LayoutInflater.from(oThis).inflate(R.layout.show_xg_view, null);
		outerView.findViewById(R.id.alter_qd).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// alter_qd only closes the popup and leaves the form open for more edits.
				popupwindows.dismiss();
			}
		});
		outerView.findViewById(R.id.duihuakuang).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// duihuakuang closes the popup, opens the profile screen and finishes this editor,
				// so pressing back does not return to the form.
				popupwindows.dismiss();
				Intent mm = new Intent(EditVisitingCardActivity.this, ChangeMessageActivity.class);
				startActivity(mm);
				finish();
			}
		});
		popupwindows = PopupWindowUtil.getPopupWindow(oThis, outerView);
		popupwindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});
		popupwindows.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, android.view.MotionEvent event) {
				// Consuming outside touches stops taps around the popup from dismissing it, so one
				// of its buttons must be used.
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					return true;
				}
				return false;
			}
		});
		popupwindows.update();
		// The popup is anchored to btn_save, a view already attached to this activity's window,
		// and centred on screen.
		popupwindows.showAtLocation(btn_save, Gravity.CENTER, 0, 0);
	}
}

/*
 * Changes the signed-in coach's login password. getCMM checks the three fields in order (old, new,
 * repeat) and compares the old password on the device against the stored coach record. Only then
 * does it post the new password to yxc_UserUpdate.ashx with the session and tType "AC". On Code 0
 * it passes the returned Response text to Uhelpers.setUserInfo and calls showpop, whose two
 * buttons either go to login and call SysExitUtil's exit or just close this screen. Code 999 means
 * the session expired and goes straight to LoginActivity.
 */
package com.zennerel.ejj.ac.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zennerel.ejj.ac.R;
import com.zennerel.ejj.ac.model.MCoachInfo;
import com.zennerel.ejj.ac.util.EjjRestClient;
import com.zennerel.ejj.ac.util.PopupWindowUtil;
import com.zennerel.ejj.ac.util.SysExitUtil;
import com.zennerel.ejj.ac.util.Uhelpers;
import com.umeng.message.PushAgent;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *    修改密码
 * 
 */
public class ChangeMMActivity extends Activity {
	private EditText et_pwd1, et_pwd2, et_pwd3; // 原密码,新密码,再次新密码
	private Button btn_submit; // 提交修改
	private String pwd1, pwd2, pwd3;
	private String CoachID;
	private String LoginPwd;
	private Activity oThis;
	private MCoachInfo mCoach;
	private PopupWindow popupwindows;

	public void back(View v) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_mm_view);
		PushAgent.getInstance(this).onAppStart();
		oThis = this;
		mCoach = Uhelpers.getUserInfo(oThis);
		CoachID = mCoach.getCoachID();
		LoginPwd = mCoach.getLoginPwd();

		et_pwd1 = (EditText) findViewById(R.id.et_pwd1);
		et_pwd2 = (EditText) findViewById(R.id.et_pwd2);
		et_pwd3 = (EditText) findViewById(R.id.et_pwd3);
		btn_submit = (Button) findViewById(R.id.btn_submit);
		btn_submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getCMM();
			}
		});
	}

	/**
	 * 获取修改密码
	 */
	protected void getCMM() {
		pwd1 = et_pwd1.getText().toString();
		pwd2 = et_pwd2.getText().toString();
		pwd3 = et_pwd3.getText().toString();
		// The checks run in a fixed order and stop at the first problem, so each tap shows one
		// toast; with both the old and new fields empty, only the old one is reported.
		if (pwd1.equals("")) {
			Toast.makeText(oThis, "请输入原密码", 500).show();
		} else if (pwd2.equals("")) {
			Toast.makeText(oThis, "请输入新密码", 500).show();
		} else if (pwd3.equals("")) {
			Toast.makeText(oThis, "请再次输入新密码", 500).show();
		} else if (!pwd2.equals(pwd3)) {
			Toast.makeText(oThis, "新密码两次输入不同，请重新输入", 500).show();
		} else {
			// The old password is checked on the device against the copy in the stored coach
			// record, so a mismatch never produces a request.
			if (pwd1.equals(mCoach.getLoginPwd())) {
				RequestParams prams = new RequestParams();
				// The coach ID is sent under the key UserID, and the new password is pwd2, already
				// known to equal pwd3.
				prams.put("UserID", CoachID);
				prams.put("LoginPwd", pwd2);
				prams.put("Session", mCoach.getSession());
				prams.put("tType", "AC");

				AsyncHttpClient client = new AsyncHttpClient();
				client.post(EjjRestClient.getAbsoluteUrl("yxc_UserUpdate.ashx"), prams, new JsonHttpResponseHandler() {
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
							// Response is read as raw text so it can be handed unchanged to
							// setUserInfo once Code is 0.
							Msg = (response.get("Response")).toString();
							if (Msg == null) {
								Log.i("XL", "null");
							} else {
								// 返回的用户信息含有密码，不写入日志
								Log.i("XL", "password updated");
							}
						} catch (JSONException e) {
							// A reply missing Code or Response becomes 2 and is reported as a
							// failure.
							Code = 2;
							Msg = e.toString();
						}
						switch (Code) {
						case 0:
							showpop();
							// showpop runs before the stored record is replaced, but the popup
							// acts only on later taps, so the new record is in place by then.
							Uhelpers.setUserInfo(oThis, Msg);
							break;
						// 999 is the code this handler treats as an expired session: the user is
						// sent to log in again and this screen is closed.
						case 999:
							Toast.makeText(oThis, " 账号登录授权已过期,请重新登录", 1000).show();

							Intent intent = new Intent();
							intent.setClass(oThis, LoginActivity.class);
							oThis.startActivity(intent);

							finish();
							break;
						default:
							Toast.makeText(oThis, "修改失败!", 1000).show();
						}

					}

				});
			} else {
				Toast.makeText(oThis, "原密码不正确！", 1000).show();
			}
		}

	}

	/**
	 * 退出登录
	 */
	protected void showpop() {
		View outerView = LayoutInflater.from(oThis).inflate(R.layout.login_argin_view, null);
		outerView.findViewById(R.id.qqq_login_out).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(oThis, LoginActivity.class));
				SysExitUtil.getInstance().exit();

			}
		});
		outerView.findViewById(R.id.qqq_login_out_qx).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dismissing before finish keeps the popup from outliving the window of the
				// activity it belongs to.
				popupwindows.dismiss();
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
				// Returning true for ACTION_OUTSIDE consumes touches outside the popup, so the
				// user has to choose one of its two buttons.
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					return true;
				}
				return false;
			}
		});
		popupwindows.update();
		popupwindows.showAtLocation(outerView, Gravity.CENTER, 0, 0);
	}

}

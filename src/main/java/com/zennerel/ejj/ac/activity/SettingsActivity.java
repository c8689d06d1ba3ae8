/*
 * Shows the settings screen and routes each row tap to its action: a password screen, a Umeng
 * update check, two web pages, and a logout confirmation. onCreate reads the stored coach once and
 * keeps it in fields; TakeOut later sends the coach's id and session from those fields. showpop
 * builds a centered popup whose confirm button calls TakeOut and whose cancel button dismisses the
 * popup held in popupwindows. Every logout outcome ends this screen and opens LoginActivity.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zennerel.ejj.ac.R;
import com.zennerel.ejj.ac.model.MCoachInfo;
import com.zennerel.ejj.ac.util.EjjRestClient;
import com.zennerel.ejj.ac.util.PopupWindowUtil;
import com.zennerel.ejj.ac.util.SysExitUtil;
import com.zennerel.ejj.ac.util.Uhelpers;
import com.umeng.message.PushAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsActivity extends Activity{
	private Button btn_login_out;
	private  Activity oThis;
	private MCoachInfo coach;
	private String userid;
	private LinearLayout ll_sets_m;
	private LinearLayout ll_gx;
	private LinearLayout ll_gnjs;
	private LinearLayout ll_lxwm;
	/**
	 * Each showpop call replaces this, and the cancel button dismisses whatever popup the field
	 * holds at click time.
	 */
	private PopupWindow popupwindows;

	public void back(View view) {
		finish();
	}
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_settings_view);
		PushAgent.getInstance(this).onAppStart();
		oThis = this;
		// The result is dereferenced at once, so a stored user must exist before this screen
		// opens; coach is also kept for its session in TakeOut.
		coach = Uhelpers.getUserInfo(oThis);
		userid = coach.getCoachID();
		btn_login_out = (Button) findViewById(R.id.btn_login_out);
		btn_login_out.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showpop(view);
			}
		});
		ll_sets_m = (LinearLayout) findViewById(R.id.ll_sets_m);
		ll_sets_m.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(SettingsActivity.this, ChangeMMActivity.class));
			}
		});
		ll_gx = (LinearLayout) findViewById(R.id.ll_gx);
		ll_gx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				UmengUpdateAgent.setUpdateOnlyWifi(false);
				UmengUpdateAgent.setUpdateAutoPopup(false); //需要自己控制是否检查更新
				UmengUpdateAgent.forceUpdate(oThis);
				// The listener is registered on every tap of this row.
				UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
					@Override
					public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
						// Only statuses 0, 1 and 3 give feedback; any other status shows nothing.
						switch (updateStatus) {
						case 0: // has update
							UmengUpdateAgent.showUpdateDialog(oThis, updateInfo);
							break;
						case 1: // has no update
							Toast.makeText(oThis, "当前已经是最新版本", Toast.LENGTH_LONG).show();
							break;
						case 3: // time out
							Toast.makeText(oThis, "访问出错，请重新访问", Toast.LENGTH_LONG).show();
							break;
						}
					}
				});
			}
		});
		ll_gnjs = (LinearLayout) findViewById(R.id.ll_gnjs);
		ll_gnjs.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.setClass(oThis, WebViewActivity.class);
				// Both web rows differ only in the page id and title: WebViewActivity gets the
				// absolute address under "Url" and its title under "value".
				intent.putExtra("Url", EjjRestClient.getAbsoluteUrl("ejj_pushmessage/MsgShow.aspx?id=12dceaf077cd437cb5e7754a8b07d78e"));
				intent.putExtra("value", "功能介绍");
				startActivity(intent);
			}	
		});
		ll_lxwm = (LinearLayout) findViewById(R.id.ll_lxwm);
		ll_lxwm.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.setClass(oThis, WebViewActivity.class);
				intent.putExtra("Url", EjjRestClient.getAbsoluteUrl("ejj_pushmessage/MsgShow.aspx?id=20999fefa1d34eacab10c6f2375d5dae"));
				intent.putExtra("value", "联系我们");
				startActivity(intent);
			}
		});
	}
	protected void showpop(View view) {
		// The view is inflated with no parent, so it is attached only once PopupWindowUtil wraps
		// it.
		View inflate = LayoutInflater.from(oThis).inflate(R.layout.jion_view, null);
		inflate.findViewById(R.id.settings_login_out).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				TakeOut();
			}
		});
		inflate.findViewById(R.id.settings_login_out_qx).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				popupwindows.dismiss();
			}
		});
		// The listeners above read popupwindows only when clicked, and by then this assignment has
		// run.
		popupwindows = PopupWindowUtil.getPopupWindow(oThis, inflate);
		popupwindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});
		popupwindows.setTouchInterceptor(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				// Returning true consumes touches outside the popup; every other event returns
				// false and is handled as usual.
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {

					return true;
				}
				return false;
			}
		});
		popupwindows.update();
		// Centered on the window of the tapped button, with no offset.
		popupwindows.showAtLocation(view, Gravity.CENTER, 0, 0);
	}
	/**
	 * Asks the server to end the session, and every outcome lands on the login screen. A network
	 * failure, code 0 or any code other than 999 clears the stored user and calls SysExitUtil
	 * exit, which closes the app's other screens. Code 999 only shows the expiry toast and keeps
	 * the stored user.
	 */
	protected void TakeOut() {
		RequestParams params = new RequestParams();
		// The server receives the id under the key spelled "CocahID".
		params.put("CocahID", userid);
		params.put("Session", coach.getSession());
		EjjRestClient.post("exituser.ashx?", params, new JsonHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
				// The cleanup order matches the code 0 branch: clear the stored user, open login,
				// finish this screen, then exit.
				Uhelpers.setUserInfo(oThis, null);
				startActivity(new Intent(SettingsActivity.this, LoginActivity.class));
				finish();
				SysExitUtil.getInstance().exit();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				Log.i("XL", "exituser" + response.toString());
				// Code starts at 2, and any JSONException resets it to 2, which takes the default
				// branch. For example, {"Code":999} with no "Response" reads 999, then
				// get("Response") throws, so code becomes 2 and the user is cleared.
				int code = 2;
				try {
					code = response.getInt("Code");
					// The value is discarded; the call only makes a missing "Response" key fall
					// into the catch.
					response.get("Response").toString();
				} catch (JSONException e) {
					code = 2;
				}
				switch (code) {
				case 0:
					Uhelpers.setUserInfo(oThis, null);
					Intent intenta = new Intent();
					intenta.setClass(oThis, LoginActivity.class);
					startActivity(intenta);
					finish();
					SysExitUtil.getInstance().exit();
					break;
				case 999:
					// Unlike the other branches, this one does not call SysExitUtil exit, so other
					// open screens stay.
					Toast.makeText(oThis, " 账号登录授权已过期,请重新登录", 1000).show();
					Intent intent = new Intent();
					intent.setClass(oThis, LoginActivity.class);
					startActivity(intent);
					finish();
					break;
				default:
					Uhelpers.setUserInfo(oThis, null);
					startActivity(new Intent(SettingsActivity.this, LoginActivity.class));
					finish();
					SysExitUtil.getInstance().exit();
					break;
				}
			}
		});

	}
}

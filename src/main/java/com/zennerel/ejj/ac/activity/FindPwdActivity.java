/*
 * Resets the password for a phone number that LoginActivity has already verified by SMS and passed
 * in as the "userTel" extra. onCreate reads that number and wires the button to changeMM, which
 * checks the two entries locally and only then posts them to CoachUpdate.ashx. A progress dialog
 * covers the request and is closed in onFinish. On Code 0 the reply's Response is saved as the
 * user info and the user is sent back to the login page.
 */
package com.zennerel.ejj.ac.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zennerel.ejj.ac.R;
import com.zennerel.ejj.ac.adapter.MyProgressDialog;
import com.zennerel.ejj.ac.util.EjjRestClient;
import com.zennerel.ejj.ac.util.Uhelpers;
import com.umeng.message.PushAgent;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPwdActivity extends Activity
{
	// 初始化数据
	private EditText f_password, ff_password;
	private Button flogin;
	/**
	 * LoginName is set once in onCreate from the "userTel" extra and is sent as the account name
	 * of the reset request.
	 */
	private String LoginName, LoginPwd, LoginPwd1, LoginPwd2;
	// 初始化对象
	private Activity oThis;
	public MyProgressDialog progressDialog;

	// 关闭本页
	public void back(View v)
	{
		finish();
	}

	protected void changeMM()
	{
		LoginPwd1 = f_password.getText().toString();
		LoginPwd2 = ff_password.getText().toString();
		// Both checks run before any network call, so "abc" against "abd" only shows the mismatch
		// toast and sends nothing.
		if (LoginPwd1.isEmpty() || LoginPwd2.isEmpty())
		{
			Toast.makeText(getApplicationContext(), "新密码不能为空！", Toast.LENGTH_SHORT).show();
		} else if(!LoginPwd1.equals(LoginPwd2)){
			Toast.makeText(getApplicationContext(), "两次输入的密码不一致！", Toast.LENGTH_SHORT).show();
		}else
		{
			progressDialog = new MyProgressDialog(oThis,false, "找回中..");
			progressDialog.show();
			RequestParams params = new RequestParams();
			params.put("LoginName", LoginName);
			params.put("LoginPwd", LoginPwd1);
			// The account is identified by LoginName alone; CoachID is always sent as the constant
			// "0".
			params.put("CoachID", "0");
			System.out.println("LoginName" + LoginName + "CoachID0");
			AsyncHttpClient client = new AsyncHttpClient();
			String url = EjjRestClient.getAbsoluteUrl("CoachUpdate.ashx");
			client.post(url, params, new JsonHttpResponseHandler()
			{

				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
				{
					super.onFailure(statusCode, headers, responseString, throwable);
					Toast.makeText(oThis, "修改失败!", 1000).show();
				}

				public void onFinish()
				{
					// Runs after both success and failure, so the dialog closes even though case 0
					// has already dismissed it.
					progressDialog.dismiss();
				}

				public void onSuccess(int statusCode, Header[] headers, JSONObject response)
				{
					String msgString = "";
					int CodeSB = 0;
					System.out.println(response.toString());
					try
					{
						CodeSB = response.getInt("Code");
						msgString = response.get("Response").toString();
					} catch (JSONException e1)
					{
						// A reply without a usable Code or Response is treated as code 2, which
						// falls through to the default branch.
						CodeSB = 2;
						msgString = e1.toString();
					}
					switch(CodeSB)
					{
						case 0:
						{
							progressDialog.dismiss();
							Toast.makeText(oThis, "修改成功！", 1000).show();
							// The Response text is stored as the user info before LoginActivity
							// opens, and finish removes this page from the back stack.
							Uhelpers.setUserInfo(oThis,msgString);
							startActivity(new Intent(FindPwdActivity.this, LoginActivity.class));
							finish();
						}break;
						default:
							// Any non-zero code shows the server's Msg, or a generic failure text
							// when Msg is absent.
							Toast.makeText(oThis, response.optString("Msg", "修改失败!"), 1000).show();
					}
				
				}

			});
			
		}
	}
	//修改密码
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findpwd_view);
		PushAgent.getInstance(this).onAppStart();
		oThis = this;
		Intent it = getIntent();
		LoginName = it.getStringExtra("userTel");
		f_password = (EditText) findViewById(R.id.f_password);
		ff_password = (EditText) findViewById(R.id.ff_password);
		flogin = (Button) findViewById(R.id.flogin);
		flogin.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				changeMM();
			}
		});

	}
}

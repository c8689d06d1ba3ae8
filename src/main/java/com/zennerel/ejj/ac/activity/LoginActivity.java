/*
 * Signs a coach in and starts password recovery. onCreate enables push messaging, finds the views,
 * and then initEvent wires two listeners. The login button checks the fields and hands the name
 * and password, with this activity, to UserLogin. The recovery link opens the SMS verification
 * page, and a verified phone number is passed to FindPwdActivity as "userTel".
 */
package com.zennerel.ejj.ac.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.gui.RegisterPage;

import com.zennerel.ejj.ac.R;
import com.zennerel.ejj.ac.adapter.MyProgressDialog;
import com.zennerel.ejj.ac.util.EjjRestClientUsage;
import com.umeng.message.PushAgent;

import java.util.HashMap;

import org.android.agoo.client.BaseRegistrar;
import org.json.JSONException;

//登录页面
public class LoginActivity extends Activity
{
	// 初始化数据
	private EditText username, password;
	private Button login;
	private TextView tv_findPwd;
	String dToken = "";
	String tType = "";
	private String LoginName, LoginPwd;
	// 初始化对象
	private Activity oThis;
	public MyProgressDialog progressDialog;
	private Button btn_get_yzm;

	//登录与找回密码事件
	private void initEvent()
	{
		// 监听事件，当“登录”按钮被点击时
		login.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// 赋值给全局变量再作出处理
				LoginName = username.getText().toString();
				LoginPwd = password.getText().toString();
				// The account check comes first, so with both fields empty only the account toast
				// appears.
				if (LoginName.equals(null) || LoginName.equals(""))
				{
					Toast.makeText(getApplicationContext(), "账号不能为空！", Toast.LENGTH_SHORT).show();
				} else if (LoginPwd.equals(null) || LoginPwd.equals(""))
				{
					Toast.makeText(getApplicationContext(), "密码不能为空！", Toast.LENGTH_SHORT).show();
					if (BaseRegistrar.getRegistrationId(oThis).toString() == null
							|| BaseRegistrar.getRegistrationId(oThis).toString().isEmpty())
					{
						Toast.makeText(getApplicationContext(), "网络故障 稍后再试。", 100).show();
					}
				} else
				{
					// The dialog is created and stored in the public field before UserLogin is
					// called; this method does not show it.
					progressDialog = new MyProgressDialog(oThis,false, "登录中..");
					try
					{
						// A JSONException from the login call is only printed, and the user sees
						// no message.
						new EjjRestClientUsage().UserLogin(LoginName,LoginPwd,oThis);
					} catch (JSONException e)
					{
						e.printStackTrace();
					}
				}
			}
		});
		tv_findPwd.setOnClickListener(new View.OnClickListener()// findPassword
				{
					public void onClick(View v)
					{
						RegisterPage registerPage = new RegisterPage();
						// 注册一个事件回调，用于处理发送验证码操作的结果

						registerPage.setRegisterCallback(new EventHandler()
						{
							public void afterEvent(int event, int result, Object data)
							{
								// 解析注册结果，-1 表示验证完成
								if (result == -1)
								{
									@SuppressWarnings("unchecked")
									HashMap<String, Object> phoneMap = (HashMap<String, Object>) data;
									String country = (String) phoneMap.get("country");
									String phone = (String) phoneMap.get("phone");
									startActivity(
											new Intent(LoginActivity.this, FindPwdActivity.class).putExtra("userTel", phone));
								}
							}
						});
						registerPage.show(oThis);
					}
				});

	}

	//初始化登陆页面UI
	private void innitUI()
	{
		username = (EditText) findViewById(R.id.username);
		password = (EditText) findViewById(R.id.password);
		login = (Button) findViewById(R.id.login);
		tv_findPwd = (TextView) findViewById(R.id.tv_findPwd);

	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		oThis = this;
		setContentView(R.layout.activity_login_view);
		PushAgent mPushAgent = PushAgent.getInstance(oThis);
		// Push is enabled and onAppStart is called before the views are found and the listeners
		// are wired.
		mPushAgent.enable();
		PushAgent.getInstance(oThis).onAppStart();
		innitUI();
		initEvent();
	}
}

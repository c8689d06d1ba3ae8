/*
 * Splash screen that registers the push service and installs a notification click handler. After
 * 500 ms it opens MainActivity when stored user info exists, or LoginActivity otherwise, and
 * finishes itself in both cases.
 */
package com.zennerel.ejj.ac.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.zennerel.ejj.ac.R;
import com.zennerel.ejj.ac.model.MCoachInfo;
import com.zennerel.ejj.ac.util.Uhelpers;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * 启动界面
 */
public class WelcomeActivity extends Activity {

	//停留0.5秒
	private final int SPLASH_DISPLAY_LENGHT = 500;
	private MCoachInfo mCoach;
	private WelcomeActivity oThis;
	private SharedPreferences preferences;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome_view);
		oThis=this;
		preferences =getSharedPreferences("phone",Context.MODE_PRIVATE);
		PushAgent.getInstance(this).onAppStart(); 
		PushAgent mPushAgent = PushAgent.getInstance(this);
        //注册推送服务
        mPushAgent.enable(new IUmengRegisterCallback() {

			@Override
			public void onRegistered(String registrationId) {
				// Keeps the device's push registration id on the application object once
				// registration completes.
				MyApplication.getInstance().setTsKeys(registrationId);
			}
		});
        //消息处理
        UmengNotificationClickHandler mUNCH = new UmengNotificationClickHandler() { 
  
            @Override 
            public void dealWithCustomAction(Context context, UMessage msg) { 
                Toast.makeText(context,msg.custom, Toast.LENGTH_LONG).show(); 
                Log.i("XL","notification---1"); 
                //跳转到主页面
                Intent i = new Intent();
				i.setClass(WelcomeActivity.this, MainActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i);
				Log.i("XL","notification---2"); 
            } 
 
            @Override 
            public void launchApp(Context arg0, UMessage arg1) { 
                // Normal notification clicks keep the library's default app launch.
                super.launchApp(arg0, arg1); 
            } 
 

        }; 
      //使用自定义的NotificationHandler
        mPushAgent.setNotificationClickHandler(mUNCH);
        //延时后跳转
		new Handler().postDelayed(new Runnable(){  
			public void run() {  
				// The login check runs inside the delayed runnable, so the splash stays on screen
				// for SPLASH_DISPLAY_LENGHT ms first. Null user info is treated as not logged in.
				mCoach = Uhelpers.getUserInfo(oThis);
				if(mCoach!=null)
				{
					//自动登录			
					Intent intent=new Intent();
					intent.setClass(WelcomeActivity.this, MainActivity.class);
					startActivity(intent);
					// Finishing removes the splash from the back stack, so Back from the next
					// screen does not return here.
					finish();
				}else{
					Toast.makeText(oThis, "请先登录", 100).show();
					Intent intent=new Intent();
					intent.setClass(WelcomeActivity.this, LoginActivity.class);
					startActivity(intent);
					finish();
				}
			}  

		}, SPLASH_DISPLAY_LENGHT);  
	}

}

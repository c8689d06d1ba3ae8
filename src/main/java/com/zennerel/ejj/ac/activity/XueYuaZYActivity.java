/*
 * Shows another user's profile page, with name, avatar and sex icon. All three come only from the
 * "UserImage", "UserCNname" and "UserSex" intent extras, with no stored or network data.
 */
package com.zennerel.ejj.ac.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennerel.ejj.ac.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.message.PushAgent;

public class XueYuaZYActivity extends Activity{
	private TextView zy_name;
	private ImageView zy_head,zy_sex;
	private String UserImage,UserCNname,UserSex;
	public void back(View v){
		finish();
	}
 @Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.grzy_view);
	PushAgent.getInstance(this).onAppStart(); 
	zy_name=(TextView)findViewById(R.id.zy_name);
	zy_head=(ImageView)findViewById(R.id.zy_head);
	zy_sex=(ImageView)findViewById(R.id.zy_sex);
	Intent i=getIntent();
	// The opening intent must supply these extras. A missing UserSex makes the string switch below
	// throw NullPointerException.
	UserImage=i.getStringExtra("UserImage");
	UserCNname=i.getStringExtra("UserCNname");
	UserSex=i.getStringExtra("UserSex");
	zy_name.setText(UserCNname);
	ImageLoader.getInstance().displayImage(UserImage,zy_head);
	// "0" shows the female icon and "1" the male icon. Any other value leaves the layout's default
	// image.
	switch (UserSex) {
	case "0":
		zy_sex.setImageResource(R.drawable.icon_sex_nv);
		break;
	case "1":
		zy_sex.setImageResource(R.drawable.img_99);
		break;
	default:
		break;
	}
}
}

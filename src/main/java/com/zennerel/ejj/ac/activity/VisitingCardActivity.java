/*
 * Shows the signed-in coach's profile card and lets the user edit sex, teaching years, notes and
 * age. onCreate loads the stored user info into fields and text views. Each edit dialog writes
 * straight into those views, or into the sex field, and nothing is sent while editing. Pressing
 * the finish button reads the values back out of the views and passes them to CoachUpdate.
 * CoachUpdate posts them to the server, stores the reply as the new user info on success and
 * closes the screen, or sends the user to login when the session has expired.
 */
package com.zennerel.ejj.ac.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zennerel.ejj.ac.R;
import com.zennerel.ejj.ac.model.MCoachInfo;
import com.zennerel.ejj.ac.util.EjjRestClient;
import com.zennerel.ejj.ac.util.Uhelpers;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.message.PushAgent;

import cz.msebera.android.httpclient.Header;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class VisitingCardActivity extends Activity {

	private Activity oThis;
	private Button btn_wc;
	private ImageView head;
	private File file=null;
	private String imageDir;
	public static final int PHOTO_ZOOM = 0; // 缩放
	public static final int TAKE_PHOTO = 1;
	public static final int PHOTO_RESULT = 2;// 结果
	private String CoachID,CoachName,LoginName,LoginPwd,CoachSex,CoachCp,CoachAge,CoachNickName,CoachIDNum,CoachTeachSpan,Session;
	public static final String IMAGE_UNSPECIFIED = "image/*";
	private LinearLayout ll_name,ll_sex,ll_jl,ll_xd,ll_nl;
	private TextView tv_name_show,tv_sex_show,tv_jl_show,tv_xd_show,tv_nl_show;
	private TextView tv_top_name,tv_top_jl,tv_top_dz,tv_top_phone,tv_top_idcard;
	private ImageView iv_top_sex;
	private PopupWindow popupwindows;
	private MCoachInfo mCoach;
	/**
	 * Sex code sent as UserSex: 0 for female and 1 for male, taken from the dialog's tapped index
	 * or parsed from stored info. Stored info may also give -1, shown as "保密" (kept private), and
	 * -1 is sent back unchanged unless the user picks a sex.
	 */
	private int sex;
	/**
	 * 选择性别
	 */
	public void AlertDialogShow(){
		//创建一个AlertDialog.Builder对象，并将当前的Activity的上下文对象传入
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		//设置标题
		builder.setTitle("请选择性别");

		// The tapped index is used directly as the sex code, so index 0 must stay "女" (female) and
		// index 1 "男" (male), matching the codes onCreate reads from stored info.
		String[] sexes = new String[]{"女","男"};
		builder.setItems(sexes, new DialogInterface.OnClickListener()     {
			@SuppressWarnings("incomplete-switch")
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Only the in-memory choice and the two sex views change here; the server sees it
				// only when the finish button is pressed.
				sex=which;
				switch (which) {
				case 0:
					tv_sex_show.setText("女");
					iv_top_sex.setImageResource(R.drawable.icon_sex_nv);
					break;
				case 1:
					tv_sex_show.setText("男");
					iv_top_sex.setImageResource(R.drawable.img_99);
					break;
				}

			}
		});
		builder.show();

	}

	/**
	 * 返回
	 * @param v
	 */
	public void back(View v){
		finish();
	}

	/**
	 * 更新教练信息
	 * @param CoachID
	 * @param CoachName
	 * @param CoachSex
	 * @param CoachCp
	 * @param LoginName
	 * @param LoginPwd
	 * @param CoachAge
	 * @param CoachNickName
	 * @param CoachIDNum
	 * @param CoachTeachSpan
	 * @param Session
	 * @param context
	 */
	public void CoachUpdate(String CoachID,String CoachName,String CoachSex,
			String CoachCp,String LoginName,String LoginPwd,
			String CoachAge,String CoachNickName,String CoachIDNum,String CoachTeachSpan,String Session
			,final Context context) {

		// Only ID, age, sex, notes, teaching years, session and the fixed tType "AC" are posted.
		// The name, login name, password, nickname and ID number arguments appear only in the
		// console output below.
		RequestParams params = new RequestParams();
		params.put("UserID", CoachID);
		params.put("UserAge", CoachAge);
		params.put("UserSex", CoachSex);
		params.put("UserCp", CoachCp);
		params.put("CoachTeachSpan", CoachTeachSpan);
		params.put("Session", Session);
		params.put("tType", "AC");
		System.out.println(" ======" +CoachID+" ==="+CoachAge+
				"========" +CoachSex+"======"+CoachCp+"======"+CoachTeachSpan);
		System.out.println("@@@@@@@@@@@@@@@CoachID"+CoachID +"LoginName"+LoginName+"CoachName"+CoachName+"CoachSex"+CoachSex+"CoachCp"+CoachCp+
				"CoachAge"+CoachAge+"CoachNickName"+CoachNickName+"CoachIDNum"+CoachIDNum);
		AsyncHttpClient client = new AsyncHttpClient();
		// The post is asynchronous, so this method returns before the outcome is known, and the
		// callbacks below run later.
		client.post(EjjRestClient.getAbsoluteUrl("yxc_UserUpdate.ashx"), params, new JsonHttpResponseHandler(){

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				// A transport error or a body that is not a JSON object ends here. It only shows a
				// failure toast, and the screen stays open so the user can press finish again.
				super.onFailure(statusCode, headers, responseString, throwable);
				System.out.println("+++++"+responseString);
				Toast.makeText(context, "修改失败!", 1000).show();

			}
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				String msgStr;
				int code;

				// The reply is expected to carry an integer "Code" and a "Response" value. If
				// either is missing, code falls back to 2 so the failure toast is shown.
				try{
					code=response.getInt("Code");
					msgStr= response.get("Response").toString();

				}catch(JSONException e){
					code=2;
					msgStr=e.toString();
				}
				// A code other than 0–4 or 999 matches no case, and the reply is ignored with no
				// message.
				switch (code) {
				case 0://修改成功
					Toast.makeText(oThis, "修改成功！", 1000).show();
					System.out.println(msgStr+"+++++++++++");
					// The server's Response text is handed to Uhelpers.setUserInfo as the saved
					// user info before this screen closes.
					Uhelpers.setUserInfo(context, msgStr);
					System.out.println(msgStr+"+++++++++++");
					VisitingCardActivity.this.finish();
					break;
				case 1:
				case 2:
				case 3: 
				case 4: 
					Toast.makeText(context, "修改失败!", 1000).show();
					break;
				// 999 means the login authorization has expired. The user is sent to LoginActivity
				// and this screen is closed.
				case 999:	
					Toast.makeText(context, " 账号登录授权已过期,请重新登录", 1000).show();
					Intent intent=new Intent();
					intent.setClass(context, LoginActivity.class);
					context.startActivity(intent);
					VisitingCardActivity.this.finish();
					break;
				}

			}
		});
	}

	/**
	 * title and tType are shared by inputTitleDialog and its OK handler. The handler reads tType
	 * when the button is pressed, so that value decides which views receive the typed text.
	 */
	private String title="";
	private int tType=0;
	/**
	 * Builds a one-field input dialog whose title, hint and key filter depend on tType: 2 for
	 * teaching years, 3 for notes, 4 for age, and 1 for name.
	 */
	private void inputTitleDialog() {
		final EditText input = new EditText(this);
		input.setFocusable(true);
		switch (tType) {
		case 1:
			title="请输入姓名";
			input.setHint("[填写]姓名");
			break;
		case 2:
			title="请输入教龄";
			input.setMaxLines(2);
			input.setMinLines(2);
			input.setHint("[填写]教龄");
			input.setInputType(R.string.suzi);
			// DigitsKeyListener(false, true) accepts digits and a decimal point but no sign, so
			// "3.5" can be typed and "-3" cannot.
			input.setKeyListener(new DigitsKeyListener(false, true));
			break;
		case 3:
			title="请输入您的心得";
			input.setHint("[填写]心得");
			break;
		case 4:
			title="请输入您的年龄";
			input.setHint("[填写]年龄");
			input.setInputType(R.string.suzi);
			input.setKeyListener(new DigitsKeyListener(false, true));
			break;

		// For any other tType, title keeps whatever the previous call set.
		default:
			break;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(title)
		.setView(input)
		.setNegativeButton("取消", null);
		builder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int which) {
				switch (tType) {
				case 1:
					tv_name_show.setText(input.getText().toString());
					tv_top_name.setText(input.getText().toString());
					break;
				case 2:
					tv_jl_show.setText(input.getText().toString());
					// The header gets the "教龄:" (teaching years) prefix. The finish button reads
					// the bare value from tv_jl_show instead.
					tv_top_jl.setText("教龄:"+input.getText().toString());
					break;
				case 3:
					tv_xd_show.setText(input.getText().toString());
					tv_top_dz.setText(input.getText().toString());
					break;
				case 4:
					// Age has no header view; tv_nl_show alone is what the finish button sends as
					// UserAge.
					tv_nl_show.setText(input.getText().toString());
					break;

				default:
					break;
				}

			}
		});
		builder.show();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_id_view);
		PushAgent.getInstance(this).onAppStart(); 
		oThis = this;
		// Every following line dereferences mCoach, so stored user info must exist when this
		// screen opens.
		mCoach = Uhelpers.getUserInfo(oThis);
		CoachID=mCoach.getCoachID();
		CoachName=mCoach.getCoachName();
		LoginName=mCoach.getLoginName();
		LoginPwd=mCoach.getLoginPwd();	
		CoachSex=mCoach.getUserSex();
		CoachCp=mCoach.getTips();
		CoachAge=mCoach.getUserAge();
		CoachNickName=mCoach.getCoachName();
		CoachIDNum=mCoach.getCoachID();
		CoachTeachSpan=mCoach.getTeachAge();
		head = (ImageView) findViewById(R.id.btn_head_id);
		ImageLoader.getInstance().displayImage(mCoach.getCoachImage(),head);

		btn_wc=(Button)findViewById(R.id.btn_wc_id);
		btn_wc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Editable values come from the text views, while ID, password and session always
				// come from mCoach.
				CoachID=mCoach.getCoachID();		
				CoachName=tv_top_name.getText().toString();
				LoginName=tv_top_phone.getText().toString();
				LoginPwd=mCoach.getLoginPwd();
				// sex is sent as its decimal string, for example 1 becomes "1".
				CoachSex=sex+"";
				CoachCp=tv_xd_show.getText().toString();
				CoachAge=tv_nl_show.getText().toString();
				CoachNickName=mCoach.getCoachName();
				CoachIDNum=mCoach.getCoachID();		
				CoachTeachSpan=tv_jl_show.getText().toString();
				Session=mCoach.getSession();
				if(file!=null){
					CoachUpdate(CoachID,CoachName,CoachSex,CoachCp, LoginName, LoginPwd, CoachAge, CoachNickName, CoachIDNum, CoachTeachSpan,Session,oThis);
				}else{
					CoachUpdate(CoachID,CoachName,CoachSex,CoachCp, LoginName, LoginPwd, CoachAge, CoachNickName, CoachIDNum, CoachTeachSpan,Session,oThis);
				}

			}
		});
		ll_name=(LinearLayout)findViewById(R.id.ll_name);
		ll_sex=(LinearLayout)findViewById(R.id.ll_sex);
		ll_jl=(LinearLayout)findViewById(R.id.ll_jl);
		ll_xd=(LinearLayout)findViewById(R.id.ll_xd);
		ll_nl=(LinearLayout)findViewById(R.id.ll_nl);

		tv_top_name=(TextView)findViewById(R.id.tv_top_name);
		tv_top_name.setText(mCoach.getCoachName());
		tv_top_jl=(TextView)findViewById(R.id.tv_top_jl);
		tv_top_jl.setText("教龄:"+mCoach.getTeachAge());
		tv_top_dz=(TextView)findViewById(R.id.tv_top_dz);
		tv_top_dz.setText(mCoach.getTips());
		tv_top_phone=(TextView)findViewById(R.id.tv_top_phone);
		tv_top_phone.setText(mCoach.getLoginName());
		iv_top_sex=(ImageView)findViewById(R.id.iv_top_sex);

		tv_name_show=(TextView)findViewById(R.id.tv_name_show);
		tv_name_show.setText(mCoach.getCoachName());
		tv_nl_show=(TextView)findViewById(R.id.tv_nl_show);
		tv_nl_show.setText(mCoach.getUserAge());
		tv_xd_show=(TextView)findViewById(R.id.tv_xd_show);
		tv_xd_show.setText(mCoach.getTips());
		tv_sex_show=(TextView)findViewById(R.id.tv_sex_show);
		// A null or non-integer stored sex throws here. "-1" parses to -1 and falls through to the
		// "保密" case below.
		sex=Integer.parseInt(mCoach.getUserSex());
		// Any value other than "0", "1" or "-1" leaves the sex text and icon at their layout
		// defaults.
		switch (mCoach.getUserSex()) {
		case "0":
			tv_sex_show.setText("女");
			iv_top_sex.setImageResource(R.drawable.icon_sex_nv);
			break;
		case "1":
			tv_sex_show.setText("男");
			iv_top_sex.setImageResource(R.drawable.img_99);
			break;
		case "-1":
			tv_sex_show.setText("保密");
			iv_top_sex.setImageResource(R.drawable.icon_xb_bm);
			break;
		}
		tv_jl_show=(TextView)findViewById(R.id.tv_jl_show);
		tv_jl_show.setText(mCoach.getTeachAge());
		/**
		 * 姓名
		 */
		ll_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {			
				// The name row never opens a dialog, so the name sent on save is the stored name
				// shown in tv_top_name.
				Toast.makeText(oThis, "不可以修改姓名哦！", Toast.LENGTH_SHORT).show();
			}
		});
		/**
		 * 性别
		 */
		ll_sex.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AlertDialogShow();		

			}
		});
		/**
		 * 教龄
		 */
		ll_jl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {		
				// tType must be set before inputTitleDialog is called, because it picks both the
				// dialog's setup and the views that OK writes to.
				tType=2;
				inputTitleDialog();		
			}
		});
		/**
		 * 心得
		 */
		ll_xd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {	
				tType=3;
				inputTitleDialog();	
			}
		});
		/**
		 * 年龄
		 */
		ll_nl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tType=4;
				inputTitleDialog();	
			}
		});
	}

	
}

/*
 * Collects free-text feedback from the signed-in coach and posts it to the CFeedback.ashx
 * endpoint. onCreate reads the coach record once and keeps its ID. The button handler trims the
 * input into fBContent and calls submitFeedback only when it is non-empty, so submitFeedback
 * relies on both fBContent and coach being set beforehand. The Code in the server's JSON reply
 * decides the outcome: 0 shows success and closes the screen, and any other value shows the
 * server's message.
 */
package com.zennerel.ejj.ac.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zennerel.ejj.ac.R;
import com.zennerel.ejj.ac.model.MCoachInfo;
import com.zennerel.ejj.ac.util.EjjRestClient;
import com.zennerel.ejj.ac.util.Uhelpers;
import com.umeng.message.PushAgent;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 建议反馈
 * 
 */
public class AdviceFeedbackActivity extends Activity {
	private EditText feedback_content;
	private Button btn_tjyj;
	private String CoachID;
	private String FBContent;
	private String FBTermType;
	private String FBPlatform;
	private String FBModel;
	private String FBVersionSDK;
	private String FBVersionRELEASE;
	private String FBVersion;
	private MCoachInfo coach;
	private Context oThis;
	String fBContent;

	public void back(View v) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advice_feedback);
		PushAgent.getInstance(this).onAppStart();
		// 获取该用户的基本信息
		coach = Uhelpers.getUserInfo(AdviceFeedbackActivity.this);
		oThis = this;
		CoachID = coach.getCoachID();
		Log.e("@@@@@", CoachID);
		// 意见反馈内容
		feedback_content = (EditText) findViewById(R.id.feedback_content);
		// 提交意见
		btn_tjyj = (Button) findViewById(R.id.btn_tjyj);
		btn_tjyj.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				fBContent = feedback_content.getText().toString().trim();
				// Trimming comes first, so an entry of only spaces such as "   " becomes "" and is
				// rejected without a network call.
				if (fBContent.compareTo("") == 0) {
					Toast.makeText(oThis, "反馈内容不能为空！", Toast.LENGTH_SHORT).show();
				} else {
					submitFeedback();
				}
			}
		});
	}

	/**
	 * 提交意见反馈
	 */
	private void submitFeedback() {
		RequestParams prams = new RequestParams();
		prams.put("CoachID", CoachID);
		prams.put("FBContent", fBContent);
		// The terminal, platform, model and version fields are always sent as the constant 0.
		prams.put("FBTermType", 0);
		prams.put("FBPlatform", 0);
		prams.put("FBModel", 0);
		prams.put("FBVersionSDK", 0);
		prams.put("FBVersionRELEASE", 0);
		prams.put("FBVersion", 0);
		// The session token from the stored coach record is sent alongside CoachID.
		prams.put("Session", coach.getSession());

		AsyncHttpClient client = new AsyncHttpClient();
		client.post(EjjRestClient.getAbsoluteUrl("CFeedback.ashx"), prams, new JsonHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				super.onFailure(statusCode, headers, responseString, throwable);
				Toast.makeText(AdviceFeedbackActivity.this.oThis, "获取失败!", 1000).show();

			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				int Code;
				String Msg;
				try {
					Code = response.getInt("Code");
					Msg = response.getString("Msg");

				} catch (JSONException e) {
					// A reply missing Code or Msg, or with a non-numeric Code, is mapped to 2 and
					// so lands in the default failure branch.
					Code = 2;
					Msg = e.toString();
				}
				switch (Code) {
				case 0:

					Toast.makeText(oThis, "提交成功！", Toast.LENGTH_LONG).show();
					finish();
					break;
				default:
					// optString falls back to the generic failure text when the reply has no Msg,
					// for example after the parse failure above.
					Toast.makeText(oThis, response.optString("Msg", "提交失败!"), Toast.LENGTH_LONG).show();
				}

			}

		});

	}
}

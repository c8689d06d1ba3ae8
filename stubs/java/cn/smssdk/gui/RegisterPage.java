// Stand-in for the SMS check page: a plain dialog that takes a phone number and reports it
// checked (no SMS is sent), with the country and phone as the callback's data.
package cn.smssdk.gui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

import java.util.HashMap;

import cn.smssdk.EventHandler;

public class RegisterPage {

	public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
	private EventHandler callback;

	public void setRegisterCallback(EventHandler callback) {
		this.callback = callback;
	}

	public void show(Context context) {
		final EditText phone = new EditText(context);
		phone.setInputType(InputType.TYPE_CLASS_PHONE);
		phone.setHint("手机号码");
		new AlertDialog.Builder(context).setTitle("验证手机号码").setView(phone)
				.setNegativeButton("取消", null)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						HashMap<String, Object> data = new HashMap<String, Object>();
						// Always 86 here, whatever number is typed; the real page lets the user
						// pick the country.
						data.put("country", "86");
						data.put("phone", phone.getText().toString());
						if (callback != null) {
							callback.afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, -1, data);
						}
					}
				}).show();
	}
}

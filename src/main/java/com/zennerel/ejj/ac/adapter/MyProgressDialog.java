/*
 * Builds a loading dialog from a style, a layout and the given message, sets whether it can be
 * cancelled, and shows itself in the constructor. Creating one is therefore enough to put it on
 * screen; the holder only has to dismiss it later.
 */
package com.zennerel.ejj.ac.adapter;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.zennerel.ejj.ac.R;

/**
 * 加载中的对话框，创建后即显示。
 */
public class MyProgressDialog extends Dialog {

	public MyProgressDialog(Context context, boolean cancelable, String message) {
		super(context, R.style.progress_dialog);
		setContentView(R.layout.wait_dialog);
		((TextView) findViewById(R.id.id_tv_loadingmsg)).setText(message);
		setCancelable(cancelable);
		show();
	}
}

/*
 * Reuses one ProgressDialog: the first show creates a non-cancelable, indeterminate dialog on the
 * given activity, later shows retitle it, and hide dismisses it but keeps the field set.
 */
package com.zennerel.ejj.ac.util;

import android.app.Activity;
import android.app.ProgressDialog;

public class CommonalityActivity {

	public ProgressDialog progressDialog;

	public void hideProgressDialog() {
		System.out.println("@@@@@2" + progressDialog);
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public void showProgressDialog(String title, String message,
			Activity activity) {
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(activity, title, message,
					true, false);
			System.out.println("@@@@@1" + progressDialog);
		} else {
			// The activity argument goes unused here; the dialog stays tied to its first activity.
			progressDialog.setTitle(title);
			progressDialog.setMessage(message);
		}
		progressDialog.show();
	}
	
}

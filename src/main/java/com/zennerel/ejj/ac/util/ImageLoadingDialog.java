/*
 * Builds an image-loading dialog from its own style and layout; unlike MyProgressDialog it does
 * not show itself, so the caller has to call show.
 */
package com.zennerel.ejj.ac.util;

import android.app.Dialog;
import android.content.Context;

import com.zennerel.ejj.ac.R;

/**
 * 图片加载中的对话框
 */
public class ImageLoadingDialog extends Dialog {

	public ImageLoadingDialog(Context context) {
		super(context, R.style.ImageloadingDialogStyle);
		setContentView(R.layout.dialog_imageloading);
	}
}

/*
 * Builds popup windows that fill the whole window, take focus, have a translucent background and
 * respond to touches outside their content.
 */
package com.zennerel.ejj.ac.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupWindowUtil {

	/** A focusable popup over the whole window with a dimmed background. */
	public static PopupWindow getPopupWindow(Context context, View view) {
		// The last argument makes the popup focusable, so it takes key input such as the back
		// button while it is showing.
		PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
		// With the background drawable set above, a touch outside the content view closes the
		// popup.
		popupWindow.setOutsideTouchable(true);
		return popupWindow;
	}
}

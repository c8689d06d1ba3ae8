/*
 * Shows the signed-in coach's avatar full screen, taking the image URL from the stored user info
 * and letting the image loader fill the view asynchronously. A loading dialog stays up for a fixed
 * two seconds, whether or not the image has arrived, and any touch closes the page.
 */
package com.zennerel.ejj.ac.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.zennerel.ejj.ac.R;
import com.zennerel.ejj.ac.model.MCoachInfo;
import com.zennerel.ejj.ac.util.ImageLoadingDialog;
import com.zennerel.ejj.ac.util.Uhelpers;
import com.nostra13.universalimageloader.core.ImageLoader;

//头像大图
public class ImageShower extends Activity
{
	private ImageView imageview;
	private Activity oThis;
	private String imageDir;
	private MCoachInfo mCoach;
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imageshower);
		oThis = this;
		imageview = (ImageView) findViewById(R.id.imageshower_imageview);
		ImageLoader imageLoader = ImageLoader.getInstance();
		MCoachInfo mcoach = Uhelpers.getUserInfo(oThis);
		imageLoader.displayImage(mcoach.getCoachImage(), imageview);
		final ImageLoadingDialog dialog = new ImageLoadingDialog(this);
		dialog.show();
		new Handler().postDelayed(new Runnable()
		{
			public void run()
			{
				dialog.dismiss();
			}
		}, 2000);
	}

	/**
	 * Any touch event, even the first press, ends the activity and is reported as consumed.
	 */
	public boolean onTouchEvent(MotionEvent event)
	{
		finish();
		return true;
	}
}

/*
 * Finds and caches the views of a student assessment list item. The item view is given once to the
 * constructor. Each getter looks up its child by resource id on its first call and keeps the
 * result in a field, and later calls return that field. As long as the lookup returns non-null,
 * findViewById runs at most once per child. The getters are independent and can be called in any
 * order.
 */
package com.zennerel.ejj.ac.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zennerel.ejj.ac.R;

public class Holder {

	private View view;
	
	/**
	 * 学生头像
	 */
	private ImageView imageView_studnetPhoto;
	
	/**
	 * 教学水平评价
	 */
	private RatingBar ratignBar_teachTechnology;
	
	/**
	 * 准时性评价
	 */
	private RatingBar ratingbar_onTime;
	
	/**
	 * 服务质量评价
	 */
	private RatingBar ratingbar_serviceQuality;
	
	/**
	 * 评价
	 */
	private TextView textView_assess;
	
	/**
	 * 学生名
	 */
	private TextView textview_studentName;
	
	/**
	 * 时间
	 */
	private TextView textView_time;
	
	/**
	 * The view must be the inflated item layout that holds the item_student_assess ids. The
	 * constructor does not check this.
	 */
	public Holder(View view) {

		this.view = view;

	}

	/**
	 * 学生头像
	 * @return
	 */
	public ImageView getimageView_studentPhoto() {

		// A null result from findViewById is not cached, so a missing view is looked up again on
		// every call.
		if (imageView_studnetPhoto == null) {

			imageView_studnetPhoto = (ImageView) view.findViewById(R.id.item_student_assess_photo);

		}

		return imageView_studnetPhoto;

	}
	
	/**
	 * 教学水平评价
	 * @return
	 */
	public RatingBar getratignBar_teachTechnology() {

		if (ratignBar_teachTechnology == null) {

			ratignBar_teachTechnology = (RatingBar) view.findViewById(R.id.item_student_assess_ratingbar_teachTechnology);

		}

		return ratignBar_teachTechnology;

	}
	
	/**
	 * 准时性评价
	 * @return
	 */
	public RatingBar getratingbar_onTime() {

		if (ratingbar_onTime == null) {

			ratingbar_onTime = (RatingBar) view.findViewById(R.id.item_student_assess_ratingbar_ontime);

		}

		return ratingbar_onTime;

	}
	
	/**
	 * 服务质量评价
	 * @return
	 */
	public RatingBar getratingbar_serviceQuality() {

		if (ratingbar_serviceQuality == null) {

			ratingbar_serviceQuality = (RatingBar) view.findViewById(R.id.item_student_assess_ratingbar_serviceQuality);

		}

		return ratingbar_serviceQuality;

	}

	/**
	 * 评价
	 * @return
	 */
	public TextView gettextView_assess() {

		if (textView_assess == null) {

			textView_assess = (TextView) view.findViewById(R.id.item_student_assess_textview_assess);

		}

		return textView_assess;

	}
	
	/**
	 * 学生
	 * @return
	 */
	public TextView gettextview_studentName() {

		if (textview_studentName == null) {

			textview_studentName = (TextView) view.findViewById(R.id.item_student_assess_textview_studentName);

		}

		return textview_studentName;

	}
	
	/**
	 * 时间
	 * @return
	 */
	public TextView gettextView_time() {

		if (textView_time == null) {

			textView_time = (TextView) view.findViewById(R.id.item_student_assess_textview_time);

		}

		return textView_time;

	}
}

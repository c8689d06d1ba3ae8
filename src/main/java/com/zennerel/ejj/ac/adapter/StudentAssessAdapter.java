/*
 * Shows student assessments in a list: each StudentAssess becomes an item_student_assess row with
 * photo, nickname, time, comment text and three ratings. Row views come from a Holder built around
 * the inflated layout and stored in its tag. The three score strings are parsed to floats for the
 * rating bars. Every row reports itself disabled, so the list shows the entries without letting
 * them be clicked or selected.
 */
package com.zennerel.ejj.ac.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zennerel.ejj.ac.R;
import com.zennerel.ejj.ac.model.StudentAssess;
import com.zennerel.ejj.ac.util.Holder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class StudentAssessAdapter extends BaseAdapter {

	/**
	 * The constructor replaces this initial empty list with the caller's list, so a null argument
	 * makes getCount throw NullPointerException.
	 */
	private ArrayList<StudentAssess> list_studentassess = new ArrayList<StudentAssess>();
	private Context context;
	/**
	 * These fields hold only the views of the row most recently bound; getView reassigns each one
	 * before use, so no state carries between rows.
	 */
	private ImageView imageView_studnetPhoto;

	private TextView textview_studentName;
	private TextView textView_time;
	private TextView textView_assess;

	private RatingBar ratingbar_serviceQuality;

	private RatingBar ratingbar_onTime;

	private RatingBar ratignBar_teachTechnology;

	public StudentAssessAdapter(ArrayList<StudentAssess> list_studentassess, Context context) {

		this.list_studentassess = list_studentassess;
		this.context = context;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public int getCount() {
		return list_studentassess.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed as an Integer, not the StudentAssess; code needing
		// the record must index the list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_student_assess, null);
			holder = new Holder(convertView);
			convertView.setTag(holder);

		} else {
			holder = (Holder) convertView.getTag();
		}
		 StudentAssess studentAssess = list_studentassess.get(position);

		imageView_studnetPhoto = holder.getimageView_studentPhoto();
		ImageLoader.getInstance().displayImage(studentAssess.getUserImage(), imageView_studnetPhoto);

		textview_studentName = holder.gettextview_studentName();
		textview_studentName.setText(studentAssess.getUserNickName());

		textView_time = holder.gettextView_time();
		textView_time.setText(studentAssess.getSCAddTime());

		textView_assess = holder.gettextView_assess();
		textView_assess.setText(studentAssess.getSCCInfo());

		ratingbar_serviceQuality = holder.getratingbar_serviceQuality();
		// parseFloat turns "4.5" into 4.5f. A null score throws NullPointerException and text such
		// as "good" throws NumberFormatException, failing the whole row bind; the same holds for
		// the two scores below.
		float points_serverqulity = Float.parseFloat(studentAssess.getPoints_ServerQulity());
		ratingbar_serviceQuality.setRating(points_serverqulity);

		ratingbar_onTime = holder.getratingbar_onTime();
		float points_ontime = Float.parseFloat(studentAssess.getPoints_OnTime());
		ratingbar_onTime.setRating(points_ontime);

		ratignBar_teachTechnology = holder.getratignBar_teachTechnology();
		float points_teachTechnology = Float.parseFloat(studentAssess.getPoints_TeachTechnology());
		ratignBar_teachTechnology.setRating(points_teachTechnology);

		return convertView;
	}

	@Override
	public boolean isEnabled(int position) {
		// Together with areAllItemsEnabled returning false, this disables every row, so the list
		// delivers no item clicks.
		return false;
	}

}

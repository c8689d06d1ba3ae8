/*
 * Binds a list of MUserShow records to list rows, inflating one row layout per record and caching
 * its child views in a ViewHolder stored as the row's tag. getView fills the avatar (loaded
 * through ImageLoader), the creation date and the nickname, and picks the sex icon.
 */
package com.zennerel.ejj.ac.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennerel.ejj.ac.R;
import com.zennerel.ejj.ac.model.MUserShow;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class UsersShowAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Held by reference; getCount and getItem read it directly, and a null list throws on
	 * getCount.
	 */
	private List<MUserShow> datas;

	public UsersShowAdapter(Context context, List<MUserShow> datas) {
		this.context = context;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final MUserShow dt = (MUserShow) getItem(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			// Inflated with a null parent, so the root's layout_ attributes in the XML are
			// ignored.
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_xueyua_xq_view, null);
			viewHolder = new ViewHolder();
			viewHolder.iv_ushead = (ImageView) convertView.findViewById(R.id.iv_ushead);
			viewHolder.tv_usdata = (TextView) convertView.findViewById(R.id.tv_usdata);
			viewHolder.tv_usjg = (TextView) convertView.findViewById(R.id.tv_usjg);
			viewHolder.tv_usname = (TextView) convertView.findViewById(R.id.tv_usname);
			viewHolder.tv_usddp = (TextView) convertView.findViewById(R.id.tv_usddp);
			viewHolder.iv_ussex = (ImageView) convertView.findViewById(R.id.iv_ussex);
			viewHolder.tv_usfk = (TextView) convertView.findViewById(R.id.tv_usfk);
			// The tag lets a recycled row reuse these lookups.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		ImageLoader.getInstance().displayImage(dt.getUserImage(), viewHolder.iv_ushead);
		// Keeps the text before the first "T"; without one the whole value is shown, and a null
		// value throws.
		viewHolder.tv_usdata.setText(dt.getCreateTime().split("T")[0]);
		viewHolder.tv_usname.setText(dt.getUserNickName());
		// Prints the raw sex value to standard output on every bind.
		System.out.println("QWQ"+dt.getUserSex());
		// "0" and "1" set their icons and any other value the unset one; null throws.
		switch (dt.getUserSex()) {
		case "0":viewHolder.iv_ussex.setImageResource(R.drawable.icon_sex_nv);break;	
		case "1":viewHolder.iv_ussex.setImageResource(R.drawable.img_99);break;
		default:viewHolder.iv_ussex.setImageResource(R.drawable.icon_xb_bm);break;
		}

		return convertView;
	}

	public class ViewHolder {
		ImageView iv_ushead;
		TextView tv_usdata;
		TextView tv_usjg;
		TextView tv_usname;
		TextView tv_usddp;
		TextView tv_usfk;
		ImageView iv_ussex;
		
		
	}
}

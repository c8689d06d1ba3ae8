/*
 * Supplies rows for an Android list from a list of MUsers, one row per element. getView inflates
 * the ksjd_list_view layout only when the list offers no recycled row. It looks up the row's image
 * and text children once and stores them in a ViewHolder set as the row's tag, so a reused row
 * skips those lookups.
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
import com.zennerel.ejj.ac.model.MUsers;
import com.zennerel.ejj.ac.model.UserProgress;

import java.util.List;

public class KsjdListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Held by reference, so getCount reads the caller's list size on each call; changes to that
	 * list appear only after the list view is told the data changed.
	 */
	private List<MUsers> datas;

	public KsjdListAdapter(Context _context ,List<MUsers> _datas) {
		this.context=_context;
		this.datas=_datas;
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
		// The id is just the position, so an item's id shifts when items before it are inserted or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MUsers item = (MUsers) getItem(position);
		List<UserProgress> up = datas.get(position).getUserProgress();
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.ksjd_list_view, null);
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.ksjd_iv_q = (ImageView) convertView.findViewById(R.id.ksjd_iv_q);
			viewHolder.ksjd_iv_x = convertView.findViewById(R.id.ksjd_iv_x);
			viewHolder.ksjd_tv_km = (TextView) convertView.findViewById(R.id.ksjd_tv_km);
			viewHolder.ksjd_tv_sftg = (TextView) convertView.findViewById(R.id.ksjd_tv_sftg);
			viewHolder.ksjd_tv_time = (TextView) convertView.findViewById(R.id.ksjd_tv_time);
			viewHolder.ksjd_tv_jl = (TextView) convertView.findViewById(R.id.ksjd_tv_jl);
			convertView.setTag(viewHolder);
		}else {
			ViewHolder holder = (ViewHolder) convertView.getTag();
		}
		
		return convertView;
	}
	
	public class ViewHolder {
		ImageView ksjd_iv_q;
		View ksjd_iv_x;
		TextView ksjd_tv_km;
		TextView ksjd_tv_sftg;
		TextView ksjd_tv_time;
		TextView ksjd_tv_jl;
		
	} 
}

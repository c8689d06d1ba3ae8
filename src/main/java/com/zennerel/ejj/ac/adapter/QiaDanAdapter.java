/*
 * Binds each QiaDan_R record to a row of activity_qiadan_item_view. Site name, creation time, user
 * nickname, DDPInfo and JPTPayFee go into text views, and the user image is loaded asynchronously
 * by Universal Image Loader. Row views are found once per inflated layout and kept in a Qiadan
 * holder in the view's tag. Every bind overwrites all six views, so a recycled row shows only the
 * current record.
 */
package com.zennerel.ejj.ac.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennerel.ejj.ac.R;
import com.zennerel.ejj.ac.model.QiaDan_R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class QiaDanAdapter extends BaseAdapter {

	private Context context;
	private List<QiaDan_R> datas;
	
	public QiaDanAdapter(Context _con,List<QiaDan_R> _datas) {
		this.context=_con;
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
		// Position doubles as the id, so ids move when the list changes order or size.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QiaDan_R dt=datas.get(position);
		Qiadan qd;
		if (convertView==null) {
			qd=new Qiadan();
			convertView=LayoutInflater.from(context).inflate(R.layout.activity_qiadan_item_view, null);
			qd.dz=(TextView) convertView.findViewById(R.id.qiadan_dz);
			qd.data=(TextView) convertView.findViewById(R.id.qiadan_data);
			qd.name=(TextView) convertView.findViewById(R.id.qiadan_name);
			qd.km=(TextView) convertView.findViewById(R.id.qiadan_km);
			qd.jg=(TextView) convertView.findViewById(R.id.qiadan_jg);
			qd.head=(ImageView) convertView.findViewById(R.id.qiadan_head);
			convertView.setTag(qd);
		}else {
			qd=(Qiadan) convertView.getTag();
		}
		qd.dz.setText(dt.getSiteName());
		qd.data.setText(dt.getCreatTime());
		qd.name.setText(dt.getUserNickName());
		qd.km.setText(dt.getDDPInfo());
		qd.jg.setText(dt.getJPTPayFee());
		
		// Universal Image Loader must be initialised before this runs, since its singleton refuses
		// to display images without a configuration.
		ImageLoader.getInstance().displayImage(dt.getUserImage(), qd.head);
		Log.e("msg", dt.getCreatTime()+dt.getUserNickName());
		return convertView;
	}

	class Qiadan{
		TextView dz;
		TextView data;
		TextView name;
		TextView km;
		TextView jg;
		ImageView head;
	}
}

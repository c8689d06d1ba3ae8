/*
 * Fills detail rows of activity_qiadan_xq_view from QiaDan_R records, one row per element of the
 * constructor's list. Child views are looked up once per inflated row and cached in a QiaDanItem
 * holder on the view's tag. Each bind then writes every field: site, creation and start times,
 * nickname, both fees, project name, creator message and a sex icon. It also starts the avatar
 * load through Universal Image Loader.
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
import com.zennerel.ejj.ac.model.QiaDan_R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class QiaDanItemAdapter extends BaseAdapter {

	private Context con;
	/**
	 * Held by reference, so getCount and getView read the caller's list as it stands on each call.
	 */
	private List<QiaDan_R> datas;

	public QiaDanItemAdapter(Context _con, List<QiaDan_R> _datas) {
		this.con = _con;
		this.datas = _datas;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QiaDan_R r = datas.get(position);
		QiaDanItem qdi;
		if (convertView==null) {
			qdi=new QiaDanItem();
			convertView=LayoutInflater.from(con).inflate(R.layout.activity_qiadan_xq_view, null);
			qdi.dz=(TextView) convertView.findViewById(R.id.tv_dz);
			qdi.data=(TextView) convertView.findViewById(R.id.tv_data);
			qdi.name=(TextView) convertView.findViewById(R.id.tv_name);
			qdi.jg=(TextView) convertView.findViewById(R.id.tv_jg);
			qdi.xb=(ImageView) convertView.findViewById(R.id.xb);
			qdi.cm=(TextView) convertView.findViewById(R.id.createUserMessage);
			qdi.xm=(TextView) convertView.findViewById(R.id.tv_xm);
			qdi.fk=(TextView) convertView.findViewById(R.id.tv_isfk);
			qdi.sy=(TextView) convertView.findViewById(R.id.tv_sydata);
			qdi.head=(ImageView) convertView.findViewById(R.id.qiadan_xq_head);
			convertView.setTag(qdi);
		}else {
			qdi = (QiaDanItem) convertView.getTag();
		}
		qdi.dz.setText(r.getSiteName());
		qdi.data.setText(r.getCreatTime());
		qdi.name.setText(r.getUserNickName());
		qdi.jg.setText(r.getJPTPayFee());
		// Sex code to icon: "0" gives icon_sex_nv, "-1" gives icon_xb_bm, and anything else,
		// including "1" or null, falls through to img_99. Calling equals on the literal keeps a
		// null code from throwing.
		qdi.xb.setImageResource("0".equals(r.getUserSex()) ? R.drawable.icon_sex_nv : "-1".equals(r.getUserSex()) ? R.drawable.icon_xb_bm : R.drawable.img_99);
		qdi.cm.setText(r.getCreateUserMessage());
		qdi.xm.setText(r.getJPTName());
		qdi.fk.setText(r.getPayFee());
		qdi.sy.setText(r.getOderTimeStartTime());
		// The avatar arrives asynchronously, and the loader binds it to this ImageView, so a
		// recycled row receives the new record's image.
		ImageLoader.getInstance().displayImage(r.getUserImage(), qdi.head);
		return convertView;
	}

	class QiaDanItem {
		TextView data;
		TextView dz;
		TextView name;
		TextView xm;
		TextView jg;
		ImageView xb;
		TextView cm;
		TextView fk;
		TextView sy;
		ImageView head;
	}
}

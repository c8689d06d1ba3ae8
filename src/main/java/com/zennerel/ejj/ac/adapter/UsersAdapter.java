/*
 * Binds a list of MUsers records to list rows, inflating one row layout per record and caching its
 * child views in a ViewHolder kept as the row's tag. getView fills the header fields, including
 * the avatar loaded through ImageLoader, the date, name, school and car type, and picks a sex
 * icon. It also makes a tap on the phone area start a call, then walks the record's UserProgress
 * list. Entries 0 to 4 map to five fixed step slots, and each slot gets a done or pending icon, a
 * connector color, and either the step's time or a label. Labels are decided in order: a pending
 * slot shows "进行中" only if the previous slot's label is not already "进行中", and from slot 2 on only
 * if that label is not blank either.
 */
package com.zennerel.ejj.ac.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennerel.ejj.ac.R;
import com.zennerel.ejj.ac.model.MUsers;
import com.zennerel.ejj.ac.model.UserProgress;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.common.message.Log;

import java.util.List;

public class UsersAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Held by reference and read directly by getCount, getItem and getView; a null list throws on
	 * the first getCount.
	 */
	private List<MUsers> datas;

	public UsersAdapter(Context context, List<MUsers> datas) {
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
		// The position doubles as the id, so ids are not stable when the list is reordered.
		return position;
	}
	boolean allDone = true;
	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final MUsers dt = (MUsers) getItem(position);
		// Read from the list again rather than from dt; both refer to the same record.
		List<UserProgress> up = datas.get(position).getUserProgress();
		Log.e("up.size", (up == null ? 0 : up.size())+"");
		ViewHolder viewHolder;
		if (convertView == null) {
			// Inflated with a null parent, so the layout_ attributes on the row root in the XML
			// are not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_xueyua_item_view, null);
			viewHolder = new ViewHolder();
			viewHolder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
			viewHolder.tv_datas = (TextView) convertView.findViewById(R.id.tv_datas);
			viewHolder.tv_jq = (TextView) convertView.findViewById(R.id.tv_jq);
			viewHolder.tv_uname = (TextView) convertView.findViewById(R.id.tv_uname);
			viewHolder.tv_uddp = (TextView) convertView.findViewById(R.id.tv_uddp);
			viewHolder.iv_usex = (ImageView) convertView.findViewById(R.id.iv_usex);
			viewHolder.tv_dzo = (TextView) convertView.findViewById(R.id.tv_dzo);
			viewHolder.tv_dzt = (TextView) convertView.findViewById(R.id.tv_dzt);
			viewHolder.ll_tel_xxs = (LinearLayout) convertView.findViewById(R.id.ll_tel_xxs);
			// 科目描述
			viewHolder.tv_bm = (TextView) convertView.findViewById(R.id.tv_bm);//科目
			viewHolder.tv_t_bm = (TextView) convertView.findViewById(R.id.tv_t_bm);//时间
			viewHolder.tv_ky = (TextView) convertView.findViewById(R.id.tv_ky);
			viewHolder.tv_t_ky = (TextView) convertView.findViewById(R.id.tv_t_ky);
			viewHolder.tv_ke = (TextView) convertView.findViewById(R.id.tv_ke);
			viewHolder.tv_t_ke = (TextView) convertView.findViewById(R.id.tv_t_ke);
			viewHolder.tv_ks = (TextView) convertView.findViewById(R.id.tv_ks);
			viewHolder.tv_t_ks = (TextView) convertView.findViewById(R.id.tv_t_ks);
			viewHolder.tv_ksi = (TextView) convertView.findViewById(R.id.tv_ksi);
			viewHolder.tv_t_ksi = (TextView) convertView.findViewById(R.id.tv_t_ksi);//科四
			// 判断数据
			viewHolder.icon_bm_q = (ImageView) convertView.findViewById(R.id.icon_bm_q);//报名
			viewHolder.icon_ky_q = (ImageView) convertView.findViewById(R.id.icon_ky_q);//科一
			viewHolder.icon_ke_q = (ImageView) convertView.findViewById(R.id.icon_ke_q);//科二
			viewHolder.icon_ks_q = (ImageView) convertView.findViewById(R.id.icon_ks_q);//科三
			viewHolder.icon_ksi_q = (ImageView) convertView.findViewById(R.id.icon_ksi_q);//科四
			// 线条
			viewHolder.ll_bk_x = convertView.findViewById(R.id.ll_bk_x);
			viewHolder.ll_ye_x = convertView.findViewById(R.id.ll_ye_x);
			viewHolder.ll_es_x = convertView.findViewById(R.id.ll_es_x);
			viewHolder.ll_ss_x = convertView.findViewById(R.id.ll_ss_x);
			// Storing the holder as the tag lets a recycled row skip every findViewById call
			// above.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		ImageLoader.getInstance().displayImage(dt.getUserImage(), viewHolder.iv_head);
		// Keeps only the text before the first "T"; a value without one is shown whole, and a null
		// value throws.
		viewHolder.tv_datas.setText(dt.getOSUAddTime().split("T")[0]);
		viewHolder.tv_jq.setText(dt.getPayFee());
		viewHolder.tv_uname.setText(dt.getUserCNname());
		viewHolder.tv_uddp.setText(dt.getDDPInfo());
		viewHolder.tv_dzo.setText(dt.getSchoolSCNName());
		viewHolder.tv_dzt.setText(dt.getCarTypeName());
		// Set on every bind; the call action below reads its number from the record rather than
		// from here.
		viewHolder.LoginName = dt.getLoginName();
		
		// "0", "1" and "-1" each set an icon; any other value leaves the icon the row already had,
		// and a null value throws a NullPointerException.
		switch (dt.getUserSex()) {
		case "0":viewHolder.iv_usex.setImageResource(R.drawable.icon_sex_nv);break;	
		case "1":viewHolder.iv_usex.setImageResource(R.drawable.img_99);break;
		case "-1":viewHolder.iv_usex.setImageResource(R.drawable.icon_xb_bm);break;
		}
		
		// A new listener on each bind captures this row's dt, so a recycled row calls the number
		// of the record it now shows. ACTION_CALL places the call directly and needs the
		// CALL_PHONE permission.
		viewHolder.ll_tel_xxs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {  
				Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+dt.LoginName)); 
				context.startActivity(intent);
			}
		});
	

		// Without a progress list the row keeps only the header fields set above, and the step
		// views are left as they were.
		if(up == null) return convertView;
		if(up.size() > 0){
			// Only indices 0 to 4 have a case, so entries past the fifth are read but change
			// nothing.
			for (int i = 0; i < up.size(); i++) {
				UserProgress ups = up.get(i);
				switch (i) {
				case 0:
					// A non-empty course time marks the step done: done icon, connector in the
					// done color, and the text before the first space as its label. An empty time
					// marks it pending and shows its subject. A null time throws at compareTo.
					if(ups.getCourseTime()!= ""&& ups.getCourseTime().compareTo("") != 0){
						viewHolder.icon_bm_q.setBackgroundResource(R.drawable.icon_xueyua_wc);
						viewHolder.ll_bk_x.setBackgroundColor(Color.parseColor("#0099FF"));
						viewHolder.tv_t_bm.setText(ups.getCourseTime().split(" ")[0]);
					}else{
						viewHolder.icon_bm_q.setBackgroundResource(R.drawable.icon_xueyua_wwc);
						viewHolder.ll_bk_x.setBackgroundColor(Color.parseColor("#CCCCCC"));
						viewHolder.tv_bm.setText(ups.getCourseSubject());
						viewHolder.tv_t_bm.setText("进行中");
						allDone = false;
					}
					break;
				case 1:
					if(ups.getCourseTime()!= ""&& ups.getCourseTime().compareTo("") != 0){
						viewHolder.icon_ky_q.setBackgroundResource(R.drawable.icon_xueyua_wc);
						viewHolder.ll_ye_x.setBackgroundColor(Color.parseColor("#0099FF"));
						viewHolder.tv_t_ky.setText(ups.getCourseTime().split(" ")[0]);
					}else{
						viewHolder.icon_ky_q.setBackgroundResource(R.drawable.icon_xueyua_wwc);
						viewHolder.ll_ye_x.setBackgroundColor(Color.parseColor("#CCCCCC"));
						viewHolder.tv_ky.setText(ups.getCourseSubject());
						// Blank when step 0 already holds "进行中"; otherwise this step takes that
						// label.
						viewHolder.tv_t_ky.setText(viewHolder.tv_t_bm.getText().equals("进行中") ? "" : "进行中");
						allDone = false;
					}
					break;
				case 2:
					if(ups.getCourseTime()!= ""&& ups.getCourseTime().compareTo("") != 0){
						viewHolder.icon_ke_q.setBackgroundResource(R.drawable.icon_xueyua_wc);
						viewHolder.ll_es_x.setBackgroundColor(Color.parseColor("#0099FF"));
						viewHolder.tv_t_ke.setText(ups.getCourseTime().split(" ")[0]);
					}else{
						viewHolder.icon_ke_q.setBackgroundResource(R.drawable.icon_xueyua_wwc);
						viewHolder.ll_es_x.setBackgroundColor(Color.parseColor("#CCCCCC"));
						// Steps 3 and 4 are set to pending here as well; later cases overwrite
						// them when the list has those entries.
						viewHolder.icon_ks_q.setBackgroundResource(R.drawable.icon_xueyua_wwc);
						viewHolder.icon_ksi_q.setBackgroundResource(R.drawable.icon_xueyua_wwc);
						viewHolder.tv_ke.setText(ups.getCourseSubject());
						// A blank or "进行中" label on step 1 means an earlier step holds the label,
						// so this one stays blank. Example: with steps 0 and 1 done, step 1 shows
						// a time, so a pending step 2 gets "进行中". A pending step 3 then sees that
						// label and stays blank.
						if(viewHolder.tv_t_ky.getText().equals("进行中") || viewHolder.tv_t_ky.getText().equals("")){
							viewHolder.tv_t_ke.setText("");
						}else{
							viewHolder.tv_t_ke.setText("进行中");
						}
					}
					break;
				case 3:
					if(ups.getCourseTime()!= ""&& ups.getCourseTime().compareTo("") != 0){
						
						viewHolder.icon_ks_q.setBackgroundResource(R.drawable.icon_xueyua_wc);
						viewHolder.ll_ss_x.setBackgroundColor(Color.parseColor("#0099FF"));
						viewHolder.tv_t_ks.setText(ups.getCourseTime().split(" ")[0]);
					}else{
						viewHolder.icon_ks_q.setBackgroundResource(R.drawable.icon_xueyua_wwc);
						viewHolder.icon_ksi_q.setBackgroundResource(R.drawable.icon_xueyua_wwc);
						viewHolder.ll_ss_x.setBackgroundColor(Color.parseColor("#CCCCCC"));
						viewHolder.tv_ks.setText(ups.getCourseSubject());
						// If step 2 holds the label, this step stays blank.
						if(viewHolder.tv_t_ke.getText().equals("进行中")){
							viewHolder.tv_t_ks.setText("");
						}else{
							// An empty label on the step before means an earlier step is the
							// active one. In that case this label is cleared.
							if(!viewHolder.tv_t_ke.getText().equals("")){
								viewHolder.tv_t_ks.setText("进行中");
							}else{
								viewHolder.tv_t_ks.setText("");
							}
						}
					}
					break;
				case 4:
					// The last step has no connector, so only its icon and label change.
					if(ups.getCourseTime()!= ""&& ups.getCourseTime().compareTo("") != 0){
						viewHolder.icon_ksi_q.setBackgroundResource(R.drawable.icon_xueyua_wc);
						viewHolder.tv_t_ksi.setText(ups.getCourseTime().split(" ")[0]);
					}else{
						viewHolder.icon_ksi_q.setBackgroundResource(R.drawable.icon_xueyua_wwc);
						viewHolder.tv_ksi.setText(ups.getCourseSubject());
						if(viewHolder.tv_t_ks.getText().equals("进行中")){
							viewHolder.tv_t_ksi.setText("");
						}else{
							if(!viewHolder.tv_t_ks.getText().equals("")){
								viewHolder.tv_t_ksi.setText("进行中");
							}else{
								viewHolder.tv_t_ksi.setText("");
							}
						}
					}
					break;
				}
			}
		}
		return convertView;
	}

	/**
	 * Caches the row's child views so rebinding avoids lookups; one instance lives in the tag of
	 * each row.
	 */
	public class ViewHolder {
		ImageView iv_head;
		ImageView iv_usex;
		
		TextView tv_datas;
		TextView tv_jq;
		TextView tv_uname;
		TextView tv_uddp;
		TextView tv_dzo;
		TextView tv_dzt;
		LinearLayout ll_tel_xxs;
		
		// 科目描述
		TextView tv_bm;
		TextView tv_t_bm;
		TextView tv_ky;
		TextView tv_t_ky;
		TextView tv_ke;
		TextView tv_t_ke;
		
		TextView tv_ks;
		TextView tv_t_ks;
		TextView tv_ksi;
		TextView tv_t_ksi;
		
		ImageView icon_bm_q;//报名
		ImageView icon_ky_q;//科一
		ImageView icon_ke_q;//科二
		ImageView icon_ks_q;//科三
		ImageView icon_ksi_q;//科四
		
		View ll_bk_x;
		View ll_ye_x;
		View ll_es_x;
		View ll_ss_x;
		
		
		String LoginName;
		
	}
}

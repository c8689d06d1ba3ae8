/*
 * Shows order history as a two-level list: each MNSOrder is a group headed by its book date and
 * half-day, and its getBookinfo() list supplies the child rows. Group and child views reuse
 * recycled rows when available, keeping their holders in the view tag. Each group view expands its
 * own group as it is drawn, so children appear without a tap. Tapping a child opens
 * NSOrderShowActivity with that child's fields plus its group's date and time. TypeID, fixed at
 * construction, decides whether child rows show an order-status icon.
 */
package com.zennerel.ejj.ac.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennerel.ejj.ac.R;
import com.zennerel.ejj.ac.activity.NSOrderShowActivity;
import com.zennerel.ejj.ac.model.BookInfo;
import com.zennerel.ejj.ac.model.MNSOrder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class NSOrderHistoryAdapter extends BaseExpandableListAdapter {

	private Context context;

	private List<MNSOrder> dataList;

	/**
	 * Selects how the status icon is drawn in getChildView: -1 maps each BookInfo oStatus to an
	 * icon, while 0 and 1 clear the icon.
	 */
	private int TypeID;

	public NSOrderHistoryAdapter(Context context, List<MNSOrder> dataList, int typeID) {
		
		this.setContext(context);
		this.setDataList(dataList);
		this.setTypeID(typeID);
	}

	public Object getChild(int groupPosition, int childPosition) {
		// Indexes the group in dataList first, then the child in that group's booking list; an
		// index outside either list throws IndexOutOfBoundsException.
		return this.dataList.get(groupPosition).getBookinfo().get(childPosition);
	}

	public long getChildId(int groupPosition, int childPosition) {
		// Ids are a constant 0 here and in getGroupId, and hasStableIds returns false, so the list
		// cannot tell rows apart by id.
		return 0;
	}

	public int getChildrenCount(int groupPosition) {
		return this.dataList.get(groupPosition).getBookinfo().size();
	}

	public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		ViewHolderC viewHolderC;
		// Final so the click listener below can still read it, and groupPosition, after this
		// method returns.
		final BookInfo mBookInfo = this.dataList.get(groupPosition).getBookinfo().get(childPosition);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.nsorder_list_item, null);
			viewHolderC = new ViewHolderC();
			viewHolderC.tv_UserCNname = (TextView) convertView.findViewById(R.id.tv_UserCNname);
			viewHolderC.tv_DDPInfo = (TextView) convertView.findViewById(R.id.tv_DDPInfo);
			viewHolderC.iv_UserImage = (ImageView) convertView.findViewById(R.id.iv_UserImage);
			viewHolderC.iv_UserSex = (ImageView) convertView.findViewById(R.id.iv_UserSex);
			viewHolderC.list_line = convertView.findViewById(R.id.list_line);
			viewHolderC.tv_BookCount = (TextView) convertView.findViewById(R.id.tv_BookCount);
			viewHolderC.iv_oStatus = (ImageView) convertView.findViewById(R.id.iv_oStatus);
			convertView.setTag(viewHolderC);
		} else {
			viewHolderC = (ViewHolderC) convertView.getTag();
		}
		viewHolderC.tv_UserCNname.setText(mBookInfo.getUserCNname());
		viewHolderC.tv_DDPInfo.setText(mBookInfo.getDDPInfo());

		ImageLoader.getInstance().displayImage(mBookInfo.getUserImage(), viewHolderC.iv_UserImage);

		// The sex code chooses the icon: "0" gives icon_sex_nv, "1" gives img_99 and "-1" gives
		// icon_xb_bm. UserSex must not be null, since equals is called on it.
		if (mBookInfo.UserSex.equals("0")) {
			viewHolderC.iv_UserSex.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_sex_nv));
		} else if (mBookInfo.UserSex.equals("1")) {
			viewHolderC.iv_UserSex.setImageDrawable(context.getResources().getDrawable(R.drawable.img_99));
		} else if (mBookInfo.UserSex.equals("-1")) {
			viewHolderC.iv_UserSex.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_xb_bm));
		}
		switch (getTypeID()) {
		case -1:
			// String switch where "1" and "2" share icon_dd_jxz. Any unlisted code, such as "5",
			// clears the image so a recycled row does not keep an earlier status icon. A null
			// oStatus throws NullPointerException.
			switch (mBookInfo.oStatus) {
			case "0":
				viewHolderC.iv_oStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_djd));
				break;
			case "1":
			case "2":
				viewHolderC.iv_oStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_dd_jxz));
				break;
			case "3":
				viewHolderC.iv_oStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_dd_wc));
				break;
			case "-1":
				viewHolderC.iv_oStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_dd_yjj));
				break;
			default:
				viewHolderC.iv_oStatus.setImageDrawable(null);
				break;
			}
			break;
		case 0:
			viewHolderC.iv_oStatus.setImageDrawable(null);
			break;
		case 1:
			viewHolderC.iv_oStatus.setImageDrawable(null);
			break;
		}
		// Only a group's last child hides its divider and shows tv_BookCount; the others do the
		// reverse. Both branches set both views because a recycled row may have been a last child
		// before.
		if (isLastChild) {
			viewHolderC.list_line.setVisibility(View.GONE);
			viewHolderC.tv_BookCount.setVisibility(View.VISIBLE);
		} else {
			viewHolderC.list_line.setVisibility(View.VISIBLE);
			viewHolderC.tv_BookCount.setVisibility(View.GONE);
		}
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The extras are keyed by the strings written here, so NSOrderShowActivity has to
				// read the same keys; the getOTCJID() value goes under the key "OCTJID". BookDate
				// and BookTime are read from dataList when the tap happens, not when the row was
				// bound.
				NSOrderHistoryAdapter.this.context.startActivity(new Intent(NSOrderHistoryAdapter.this.context,
						NSOrderShowActivity.class).putExtra("UserCNname", mBookInfo.getUserCNname())
						.putExtra("oStatus", mBookInfo.oStatus).putExtra("DDPInfo", mBookInfo.getDDPInfo())
						.putExtra("UserImage", mBookInfo.getUserImage()).putExtra("UserSex", mBookInfo.getUserSex())
						.putExtra("OCTJID", mBookInfo.getOTCJID()).putExtra("UserTel", mBookInfo.getUserTel())
						.putExtra("BookDate", dataList.get(groupPosition).getBookDate())
						.putExtra("BookTime", dataList.get(groupPosition).getBookTime()));
			}
		});
		return convertView;
	}

	public Context getContext() {
		return context;
	}

	public List<MNSOrder> getDataList() {
		return dataList;
	}

	public Object getGroup(int groupPosition) {
		return this.dataList.get(groupPosition);
	}

	public int getGroupCount() {
		return this.dataList.size();
	}

	public long getGroupId(int groupPosition) {
		return 0;
	}

	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		ViewHolderG viewHolderG;
		MNSOrder mNSOrder = this.dataList.get(groupPosition);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.nsorder_list_item_group, null);
			viewHolderG = new ViewHolderG();
			viewHolderG.tv_bookDate = (TextView) convertView.findViewById(R.id.tv_bookDate);
			viewHolderG.tv_bookTime = (TextView) convertView.findViewById(R.id.tv_bookTime);
			convertView.setTag(viewHolderG);
		} else {
			viewHolderG = (ViewHolderG) convertView.getTag();
		}
		viewHolderG.tv_bookDate.setText(mNSOrder.getBookDate());
		// "AM" becomes 上午 (morning) and "PM" becomes 下午 (afternoon); a null BookTime throws
		// NullPointerException in the string switch.
		switch (mNSOrder.getBookTime()) {
		case "AM":
			viewHolderG.tv_bookTime.setText("上午");
			break;
		case "PM":
			viewHolderG.tv_bookTime.setText("下午");
			break;
		}
		// The cast requires this adapter to be attached to an ExpandableListView, or it throws
		// ClassCastException. Expanding here reopens a group each time its header is drawn, so a
		// user collapse does not last past the next redraw.
		ExpandableListView mExpandableListView = (ExpandableListView) parent;
		mExpandableListView.expandGroup(groupPosition);
		return convertView;
	}

	public int getTypeID() {
		return TypeID;
	}

	public boolean hasStableIds() {
		return false;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Replaces only the list reference; the list shows the new data after notifyDataSetChanged is
	 * called.
	 */
	public void setDataList(List<MNSOrder> dataList) {
		this.dataList = dataList;
	}

	public void setTypeID(int typeID) {
		TypeID = typeID;
	}

	class ViewHolderC {

		TextView tv_UserCNname;
		TextView tv_DDPInfo;
		ImageView iv_UserImage;
		ImageView iv_UserSex;
		ImageView iv_oStatus;
		View list_line;
		TextView tv_BookCount;

	}

	class ViewHolderG {
		TextView tv_bookDate;
		TextView tv_bookCount;
		TextView tv_bookTime;
	}

}

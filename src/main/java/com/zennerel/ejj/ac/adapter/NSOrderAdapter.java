/*
 * Drives an ExpandableListView of a coach's orders. Each group is an MNSOrder showing its date,
 * its time slot and its per-status counts, and each child is one BookInfo row. A child row's
 * buttons and status icon depend on the booking's oStatus string and on the adapter's TypeID,
 * applied in passes where later passes overwrite earlier ones. Row buttons call getDatas, which
 * posts the order operation with the session of the coach loaded in the constructor and, when the
 * server answers Code "0", asks EjjRestClientUsage to reload the list. The reject path goes
 * through showpop, which sends a request only after one of four fixed reasons has been picked.
 */
package com.zennerel.ejj.ac.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zennerel.ejj.ac.R;
import com.zennerel.ejj.ac.model.BookInfo;
import com.zennerel.ejj.ac.model.MCoachInfo;
import com.zennerel.ejj.ac.model.MNSOrder;
import com.zennerel.ejj.ac.util.EjjRestClient;
import com.zennerel.ejj.ac.util.EjjRestClientUsage;
import com.zennerel.ejj.ac.util.NotifyHomeRedPoint;
import com.zennerel.ejj.ac.util.PopupWindowUtil;
import com.zennerel.ejj.ac.util.PreferenceUtil;
import com.zennerel.ejj.ac.util.Uhelpers;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ypy.eventbus.EventBus;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单适配器 ExpandableListView 使用
 */
@SuppressLint("InflateParams")
public class NSOrderAdapter extends BaseExpandableListAdapter {

	/**
	 * Used for inflating rows, loading drawables, showing toasts, reading and writing preferences,
	 * and starting the call intent.
	 */
	private Context context;
	private List<MNSOrder> dataList;
	/**
	 * Selects the display mode in getChildView: -1 uses the ll_sss/history-count layout, 0 clears
	 * the status icon and stops after the general pass, 1 adds per-status overrides, and any other
	 * value also stops after the general pass.
	 */
	private int TypeID;
	String oPInfo;
	private String UserTel;
	private LinearLayout ll_l;
	private Button btn_sent;
	private LinearLayout ll1, ll2, ll3, ll4;
	private ImageView iv1, iv2, iv3, iv4;
	/**
	 * Reason text picked in the reject popup. showpop resets it to "" on every open, and the send
	 * button treats "" as meaning nothing was picked.
	 */
	private String strInfo = "";

	/**
	 * The coach is read first because getDatas needs its session and CoachID. The list is kept by
	 * reference, not copied, so the caller's later changes show up after notifyDataSetChanged.
	 */
	public NSOrderAdapter(Context con, List<MNSOrder> objects, int typeid) {
		coach = Uhelpers.getUserInfo(con);
		setContext(con);
		setDataList(objects);
		setTypeID(typeid);
	}

	// 下面三个方法是针对子数据(一级列表里嵌套的list的方法)
	/*
	 * getChild 返回指定子列表Item数据
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Indexes into the group's own BookInfo list, so positions must be in range for that group
		// or get throws.
		return dataList.get(groupPosition).getBookinfo().get(childPosition);
	}

	/*
	 * getChildId 获取指定子列表Item的Id
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {

		// Every child reports id 0, which matches hasStableIds returning false.
		return 0;

	}

	/*
	 * getChildrenCount 获取子列表Item个数
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		return dataList.get(groupPosition).getBookinfo().size();
	}

	/*
	 * getChildView 获取指定的子列表Item的View
	 */
	private BookInfo mBookInfo;

	/**
	 * Reuses convertView through its ViewHolderC tag, then binds in order: background, click
	 * listeners, the general status pass, the TypeID layout pass, the TypeID-specific overrides,
	 * and finally the status icon pass. Each pass may overwrite visibility set by an earlier one,
	 * so reordering them changes what the user sees.
	 */
	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolderC vhc = null;
		// This final local shadows the mBookInfo field and is what the listeners capture. Because
		// listeners are reinstalled on every bind, a recycled row always acts on the booking it
		// currently shows.
		final BookInfo mBookInfo = dataList.get(groupPosition).getBookinfo()
				.get(childPosition);
		// Views are looked up only when a new row is inflated; recycled rows get them from the tag
		// set below.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.nsorder_list_item_child,
					null);
			vhc = new ViewHolderC();
			vhc.ll_p = (LinearLayout) convertView.findViewById(R.id.ll_p);
			vhc.ll_sss = (LinearLayout) convertView.findViewById(R.id.ll_sss);
			vhc.tv_UserCNname = (TextView) convertView
					.findViewById(R.id.tv_UserCNname);
			vhc.tv_DDPInfo = (TextView) convertView
					.findViewById(R.id.tv_DDPInfo);
			vhc.iv_UserImage = (ImageView) convertView
					.findViewById(R.id.iv_UserImage);
			vhc.iv_UserSex = (ImageView) convertView
					.findViewById(R.id.iv_UserSex);
			vhc.ll_l = (LinearLayout) convertView.findViewById(R.id.ll_l);
			vhc.ll_lc_count = (LinearLayout) convertView
					.findViewById(R.id.ll_lc_count);
			vhc.ll_lc_count_his = (LinearLayout) convertView
					.findViewById(R.id.ll_lc_count_his);
			vhc.tv_lccs = (TextView) convertView.findViewById(R.id.tv_lccs);
			vhc.tv_lc_count = (TextView) convertView
					.findViewById(R.id.tv_lc_count);
			vhc.icon_xhd = (ImageView) convertView.findViewById(R.id.icon_xhd);
			vhc.btn_new_js = (Button) convertView.findViewById(R.id.btn_new_js);
			vhc.btn_new_jj = (Button) convertView.findViewById(R.id.btn_new_jj);
			vhc.btn_new_wc = (Button) convertView.findViewById(R.id.btn_new_wc);
			vhc.btn_new_qx = (Button) convertView.findViewById(R.id.btn_new_qx);
			vhc.btn_new_ywc = (Button) convertView
					.findViewById(R.id.btn_new_ywc);
			vhc.btn_new_yjjs = (Button) convertView
					.findViewById(R.id.btn_new_yjjs);
			vhc.btn_new_tel = (Button) convertView
					.findViewById(R.id.btn_new_tel);
			vhc.iv_oStatus = (ImageView) convertView
					.findViewById(R.id.iv_oStatus);

			convertView.setTag(vhc);
		} else {
			vhc = (ViewHolderC) convertView.getTag();
		}
		// Zebra striping by child index: 0 is grey, 1 is white, 2 is grey again. Both branches
		// must set a colour because a recycled row keeps its old background.
		if (childPosition % 2 == 0) {
			vhc.ll_p.setBackgroundColor(Color.parseColor("#F2F2F2"));
		} else {
			vhc.ll_p.setBackgroundColor(Color.parseColor("#FFFFFF"));
		}
		vhc.btn_new_js.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// OPType "0" with empty OPInfo goes to the server. It then posts
				// NotifyHomeRedPoint for this booking, blanks the "notify" preference and sets
				// "isshow" to false.
				getDatas("0", "", mBookInfo.getOTCJID());
				EventBus.getDefault().post(new NotifyHomeRedPoint(mBookInfo));
				PreferenceUtil.setPrefString(context, "notify", "");
				PreferenceUtil.setPrefBoolean(context, "isshow", false);
			}
		});
		vhc.btn_new_jj.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sends nothing itself; the OPType "1" request is sent from the popup's send
				// button once a reason is chosen. The red-point event and preference reset run
				// right away, even if the popup is later left without sending.
				showpop(mBookInfo);
				EventBus.getDefault().post(new NotifyHomeRedPoint(mBookInfo));
				PreferenceUtil.setPrefString(context, "notify", "");
				PreferenceUtil.setPrefBoolean(context, "isshow", false);
			}

		});
		vhc.btn_new_wc.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// OPType "2" with empty OPInfo, with no event post or preference change.
				getDatas("2", "", mBookInfo.getOTCJID());
			}

		});
		UserTel = mBookInfo.getUserTel();
		// The tel: URI is built at click time from the captured booking, not from the UserTel
		// field assigned just above.
		vhc.btn_new_tel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 拨打本条订单学员的电话
				Intent intent = new Intent(Intent.ACTION_CALL, Uri
						.parse("tel:" + mBookInfo.getUserTel()));
				context.startActivity(intent);
			}
		});

		// 控制按钮显示
		// 通用
		oStatus = mBookInfo.getoStatus();
		// General pass. "0" shows btn_new_js, btn_new_jj and icon_xhd; "1" shows only btn_new_wc;
		// any other status shows only btn_new_ywc. Every branch sets all seven views so a recycled
		// row keeps no stale visibility.
		switch (oStatus) {
		case "0":
			vhc.btn_new_js.setVisibility(View.VISIBLE);
			vhc.btn_new_jj.setVisibility(View.VISIBLE);
			vhc.btn_new_wc.setVisibility(View.GONE);
			vhc.btn_new_qx.setVisibility(View.GONE);
			vhc.icon_xhd.setVisibility(View.VISIBLE);
			vhc.btn_new_ywc.setVisibility(View.GONE);
			vhc.btn_new_yjjs.setVisibility(View.GONE);
			break;
		case "1":
			vhc.btn_new_js.setVisibility(View.GONE);
			vhc.btn_new_jj.setVisibility(View.GONE);
			vhc.btn_new_wc.setVisibility(View.VISIBLE);
			vhc.btn_new_qx.setVisibility(View.GONE);
			vhc.icon_xhd.setVisibility(View.GONE);
			vhc.btn_new_ywc.setVisibility(View.GONE);
			vhc.btn_new_yjjs.setVisibility(View.GONE);
			break;
		default:
			vhc.btn_new_js.setVisibility(View.GONE);
			vhc.btn_new_jj.setVisibility(View.GONE);
			vhc.btn_new_wc.setVisibility(View.GONE);
			vhc.btn_new_qx.setVisibility(View.GONE);
			vhc.icon_xhd.setVisibility(View.GONE);
			vhc.btn_new_ywc.setVisibility(View.VISIBLE);
			vhc.btn_new_yjjs.setVisibility(View.GONE);
			break;
		}

		// Mode -1 hides ll_l (INVISIBLE, so it still takes space), shows the history count
		// container and hides icon_xhd even when the general pass showed it for status "0".
		if (TypeID == -1) {
			vhc.ll_l.setVisibility(View.INVISIBLE);
			vhc.ll_sss.setVisibility(View.VISIBLE);
			vhc.ll_lc_count.setVisibility(View.GONE);
			vhc.ll_lc_count_his.setVisibility(View.VISIBLE);
			vhc.icon_xhd.setVisibility(View.GONE);
		} else {
			vhc.ll_l.setVisibility(View.VISIBLE);
			vhc.ll_sss.setVisibility(View.GONE);
			vhc.ll_lc_count.setVisibility(View.VISIBLE);
			vhc.ll_lc_count_his.setVisibility(View.GONE);
		}
		vhc.tv_UserCNname.setText(mBookInfo.getUserCNname());
		vhc.tv_DDPInfo.setText(mBookInfo.getDDPInfo());
		// The same oEx1 value fills both count texts; only one of their containers is visible,
		// depending on TypeID.
		vhc.tv_lccs.setText(mBookInfo.getoEx1());
		vhc.tv_lc_count.setText(mBookInfo.getoEx1());
		ImageLoader.getInstance().displayImage(mBookInfo.getUserImage(),
				vhc.iv_UserImage);
		// Only "0", "1" and "-1" pick a drawable. Any other value leaves whatever image the
		// recycled view already had.
		switch (mBookInfo.UserSex) {
		case "0":
			vhc.iv_UserSex.setImageDrawable(context.getResources().getDrawable(
					R.drawable.icon_sex_nv));
			break;
		case "1":
			vhc.iv_UserSex.setImageDrawable(context.getResources().getDrawable(
					R.drawable.img_99));
			break;
		case "-1":
			vhc.iv_UserSex.setImageDrawable(context.getResources().getDrawable(
					R.drawable.icon_xb_bm));
			break;
		default:
			break;
		}

		// Mode -1 goes straight to the icon pass, and mode 0 clears the icon and returns. Mode 1
		// applies the overrides below and then also runs the icon pass. Any other TypeID returns
		// with only the general pass applied.
		switch (getTypeID()) {
		case -1:
			break;
		case 0:
			vhc.iv_oStatus.setImageDrawable(null);
			return convertView;
		case 1:
			// In mode 1 every known status sets iv_oStatus INVISIBLE, so the drawable the icon
			// pass assigns afterwards stays hidden. Statuses "2" and "3" keep the general pass's
			// btn_new_ywc.
			switch (mBookInfo.oStatus) {
			case "0":
				vhc.iv_oStatus.setVisibility(View.INVISIBLE);
				vhc.btn_new_js.setVisibility(View.VISIBLE);
				vhc.btn_new_jj.setVisibility(View.VISIBLE);
				vhc.btn_new_wc.setVisibility(View.GONE);
				vhc.btn_new_qx.setVisibility(View.GONE);
				break;
			case "1":
				vhc.iv_oStatus.setVisibility(View.INVISIBLE);
				vhc.btn_new_js.setVisibility(View.GONE);
				vhc.btn_new_jj.setVisibility(View.GONE);
				vhc.btn_new_wc.setVisibility(View.VISIBLE);
				vhc.btn_new_qx.setVisibility(View.GONE);
				break;
			case "2":
				vhc.iv_oStatus.setVisibility(View.INVISIBLE);
				break;
			case "3":
				vhc.iv_oStatus.setVisibility(View.INVISIBLE);
				break;
			// Status "4" leaves only btn_new_qx visible among these buttons.
			case "4":
				vhc.iv_oStatus.setVisibility(View.INVISIBLE);
				vhc.btn_new_js.setVisibility(View.GONE);
				vhc.btn_new_jj.setVisibility(View.GONE);
				vhc.btn_new_wc.setVisibility(View.GONE);
				vhc.btn_new_ywc.setVisibility(View.GONE);
				vhc.btn_new_qx.setVisibility(View.VISIBLE);
				break;
			// Status "-1" swaps btn_new_ywc from the general pass for btn_new_yjjs.
			case "-1":
				vhc.iv_oStatus.setVisibility(View.INVISIBLE);
				vhc.btn_new_ywc.setVisibility(View.GONE);
				vhc.btn_new_yjjs.setVisibility(View.VISIBLE);
				break;
			default:
				vhc.iv_oStatus.setImageDrawable(null);
				break;
			}
			break;
		default:
			return convertView;

		}
		// Icon pass, reached only in modes -1 and 1. Each known status picks its drawable, and
		// "0", "1" and "4" reapply the same button visibility as the mode-1 overrides. An unknown
		// status clears the image.
		switch (mBookInfo.oStatus) {
		case "0":
			vhc.iv_oStatus.setImageDrawable(context.getResources().getDrawable(
					R.drawable.icon_djd));
			vhc.btn_new_js.setVisibility(View.VISIBLE);
			vhc.btn_new_jj.setVisibility(View.VISIBLE);
			vhc.btn_new_wc.setVisibility(View.GONE);
			vhc.btn_new_qx.setVisibility(View.GONE);
			break;
		case "1":
			vhc.iv_oStatus.setImageDrawable(context.getResources().getDrawable(
					R.drawable.icon_dlc));
			vhc.btn_new_js.setVisibility(View.GONE);
			vhc.btn_new_jj.setVisibility(View.GONE);
			vhc.btn_new_wc.setVisibility(View.VISIBLE);
			vhc.btn_new_qx.setVisibility(View.GONE);
			break;
		case "2":
			vhc.iv_oStatus.setImageDrawable(context.getResources().getDrawable(
					R.drawable.icon_dpj));
			break;
		case "3":
			vhc.iv_oStatus.setImageDrawable(context.getResources().getDrawable(
					R.drawable.icon_dd_wc));
			break;
		case "4":
			vhc.iv_oStatus.setImageDrawable(context.getResources().getDrawable(
					R.drawable.icon_qx));
			vhc.btn_new_js.setVisibility(View.GONE);
			vhc.btn_new_jj.setVisibility(View.GONE);
			vhc.btn_new_wc.setVisibility(View.GONE);
			vhc.btn_new_ywc.setVisibility(View.GONE);
			vhc.btn_new_qx.setVisibility(View.VISIBLE);
			break;
		case "-1":
			vhc.iv_oStatus.setImageDrawable(context.getResources().getDrawable(
					R.drawable.icon_dd_yjj));
			break;
		default:
			vhc.iv_oStatus.setImageDrawable(null);
			break;
		}

		return convertView;
	}

	/*
	 * isChildSelectable 子列表Item是否可选中
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {

		// Returning true lets child rows be clicked and selected.
		return true;

	}

	// 以下是针对父类数据(一级列表)的方法
	/*
	 * getGroup 获取指定It位置数据
	 */
	@Override
	public Object getGroup(int groupPosition) {
		return dataList.get(groupPosition);
	}

	/*
	 * getGroupCount 获取item条目数
	 */
	@Override
	public int getGroupCount() {
		return dataList.size();
	}

	/*
	 * getGroupId 获取组ID
	 */
	@Override
	public long getGroupId(int groupPosition) {
		// Group ids are all 0, consistent with hasStableIds returning false.
		return 0;
	}

	/**
	 * Binds one MNSOrder header through the cached ViewHolderG, then forces its group open.
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ViewHolderG vhg = null;
		MNSOrder mNSOrder = dataList.get(groupPosition);
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.nsorder_list_item_group,
					null);
			vhg = new ViewHolderG();
			vhg.tv_bookDate = (TextView) convertView
					.findViewById(R.id.tv_bookDate);
			vhg.tv_bookTime = (TextView) convertView
					.findViewById(R.id.tv_bookTime);
			vhg.ll_BookCount = (LinearLayout) convertView
					.findViewById(R.id.ll_tvBookCount);
			vhg.tv_zj_count = (TextView) convertView
					.findViewById(R.id.tv_zj_count);
			vhg.tv_yjj_count = (TextView) convertView
					.findViewById(R.id.tv_yjj_count);
			vhg.tv_djd = (TextView) convertView.findViewById(R.id.tv_djd);
			vhg.tv_djd_count = (TextView) convertView
					.findViewById(R.id.tv_djd_count);
			vhg.tv_yjd_count = (TextView) convertView
					.findViewById(R.id.tv_yjd_count);
			vhg.tv_yqx_count = (TextView) convertView
					.findViewById(R.id.tv_yqx_count);
			vhg.list_line = convertView.findViewById(R.id.list_line);
			convertView.setTag(vhg);
		} else {
			vhg = (ViewHolderG) convertView.getTag();
		}
		// The divider and the per-status count panel appear only while the group is expanded.
		if (isExpanded) {
			vhg.list_line.setVisibility(View.VISIBLE);
			vhg.ll_BookCount.setVisibility(View.VISIBLE);
		} else {
			vhg.list_line.setVisibility(View.GONE);
			vhg.ll_BookCount.setVisibility(View.GONE);
		}
		vhg.tv_bookDate.setText(mNSOrder.getBookDate());
		vhg.tv_bookTime.setText(mNSOrder.getBookTime());
		// Counts come from getBookcount as strings and are shown as-is: total, then the Count_1,
		// Count0, Count1 and Count4 fields.
		vhg.tv_zj_count.setText(mNSOrder.getBookcount().getCountAll());
		vhg.tv_yjj_count.setText(mNSOrder.getBookcount().getCount_1());
		vhg.tv_djd_count.setText(mNSOrder.getBookcount().getCount0());
		vhg.tv_yjd_count.setText(mNSOrder.getBookcount().getCount1());
		vhg.tv_yqx_count.setText(mNSOrder.getBookcount().getCount4());
		// Count0 equal to "0" greys the tv_djd label and its count; any other string, such as "3",
		// turns both red.
		if (mNSOrder.getBookcount().getCount0().equals("0")) {
			vhg.tv_djd.setTextColor(Color.GRAY);
			vhg.tv_djd_count.setTextColor(Color.GRAY);
		} else {
			vhg.tv_djd.setTextColor(Color.RED);
			vhg.tv_djd_count.setTextColor(Color.RED);
		}

		// "AM" and "PM" replace the raw text set above with a Chinese label; any other value stays
		// as the raw BookTime text.
		switch (mNSOrder.getBookTime()) {
		case "AM":
			vhg.tv_bookTime.setText("上午");
			break;
		case "PM":
			vhg.tv_bookTime.setText("下午");
			break;
		default:
			break;
		}
		// parent must be the ExpandableListView or this cast throws. Every group is expanded
		// whenever its view is built, so a group the user collapses opens again on its next
		// redraw.
		ExpandableListView exlist = (ExpandableListView) parent;
		exlist.expandGroup(groupPosition);

		return convertView;
	}

	/*
	 * hasStableIds ID 是否稳定
	 */
	@Override
	public boolean hasStableIds() {
		// False because every id returned above is 0.
		return false;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public List<MNSOrder> getDataList() {
		return dataList;
	}

	/**
	 * Replaces the reference only; the list redraws after the caller calls notifyDataSetChanged.
	 */
	public void setDataList(List<MNSOrder> dataList) {
		this.dataList = dataList;
	}

	public int getTypeID() {
		return TypeID;
	}

	/**
	 * Takes effect for rows bound after the next redraw; rows already on screen keep their old
	 * mode.
	 */
	public void setTypeID(int typeID) {
		TypeID = typeID;
	}

	/**
	 * Caches the header views found once per inflated group row; stored as the row's tag.
	 */
	class ViewHolderG {
		TextView tv_bookTime, tv_bookDate, tv_zj_count, tv_yjj_count,
				tv_djd_count, tv_yjd_count, tv_yqx_count, tv_djd;
		LinearLayout ll_BookCount;
		View list_line;
	}

	/**
	 * Caches the child row views found once per inflated row, so recycled rows skip findViewById.
	 */
	class ViewHolderC {
		TextView tv_UserCNname, tv_DDPInfo, tv_lccs, tv_lc_count;
		ImageView iv_UserImage, iv_UserSex, iv_oStatus, icon_xhd;
		Button btn_new_js, btn_new_jj, btn_new_wc, btn_new_qx, btn_new_tel,
				btn_new_ywc, btn_new_yjjs;
		LinearLayout ll_l, ll_lc_count_his, ll_p, ll_sss, ll_lc_count;

	}

	/**
	 * Set only in the constructor. getDatas reads its session, and the post-success reload reads
	 * its CoachID.
	 */
	private MCoachInfo coach;// 教练信息
	/**
	 * Overwritten with the current child's status at each bind and read by the general pass right
	 * after.
	 */
	private String oStatus;// 订单状态
	private String OCTJID;// 订单编号
	private String OrderId;// 订单编号
	/**
	 * The most recent popup built by showpop; its send button dismisses this instance.
	 */
	private PopupWindow popupwindows;

	/**
	 * Posts OrderId, OPType, OPInfo and the coach session to OPNSOrderCoach.ashx with a new
	 * AsyncHttpClient per call. The adapter never changes its own list here; a successful response
	 * only triggers a reload through EjjRestClientUsage.ListNSOrder.
	 */
	public void getDatas(String OPType, String OPInfo, String OrderId) {
		RequestParams params = new RequestParams();
		params.put("OrderId", OrderId);
		params.put("OPType", OPType);
		params.put("OPInfo", OPInfo);
		params.put("Session", coach.getSession());

		AsyncHttpClient client = new AsyncHttpClient();
		client.post(EjjRestClient.getAbsoluteUrl("OPNSOrderCoach.ashx"), params,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString,
								throwable);
						// Network or parse failures only show a toast; the list is not reloaded.
						Toast.makeText(context, "链接错误！", 1000).show();
					}

					@Override
					public void onFinish() {
						super.onFinish();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						// Only an exact 200 is handled as success; any other status shows the same
						// error toast.
						if (statusCode == 200) {
							try {
								// compareTo returning 0 means Code is exactly "0". Msg is shown in
								// both branches. A missing Code or Msg raises JSONException, which
								// is printed and shows no toast.
								if (response.getString("Code").compareTo("0") == 0) {
									Toast.makeText(context,
											"" + response.getString("Msg"), 1000)
											.show();
									// Reloads page 1 of the coach's orders with the same session,
									// so the changed status reaches the list through that call,
									// not through this adapter.
									new EjjRestClientUsage().ListNSOrder(
											coach.getCoachID(), 1,
											coach.getSession(), context);
								} else {
									Toast.makeText(context,
											"" + response.getString("Msg"), 1000)
											.show();
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						} else {
							Toast.makeText(context, "链接错误！", 1000).show();
						}
					}
				});
	}

	/**
	 * Inflates a fresh jj_ly_view each time and resets strInfo so an earlier choice cannot carry
	 * over. The four rows act as a single choice: each tap sets strInfo to its fixed text, marks
	 * its own image with icon_xueyua_wc and the other three with icon_xueyua_wwc, and the last tap
	 * wins.
	 */
	protected void showpop(final BookInfo mBookInfo) {
		strInfo = "";
		View qrderlistlyview = LayoutInflater.from(context).inflate(
				R.layout.jj_ly_view, null);
		btn_sent = (Button) qrderlistlyview.findViewById(R.id.btn_sent);
		iv1 = (ImageView) qrderlistlyview.findViewById(R.id.iv1);
		iv2 = (ImageView) qrderlistlyview.findViewById(R.id.iv2);
		iv3 = (ImageView) qrderlistlyview.findViewById(R.id.iv3);
		iv4 = (ImageView) qrderlistlyview.findViewById(R.id.iv4);
		ll1 = (LinearLayout) qrderlistlyview.findViewById(R.id.ll1);
		ll2 = (LinearLayout) qrderlistlyview.findViewById(R.id.ll2);
		ll3 = (LinearLayout) qrderlistlyview.findViewById(R.id.ll3);
		ll4 = (LinearLayout) qrderlistlyview.findViewById(R.id.ll4);
		ll1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The whole string, leading letter included, is what the send button passes as
				// OPInfo.
				strInfo = "A今日档期太满，改日再约哈！";
				iv1.setImageDrawable(context.getResources().getDrawable(
						R.drawable.icon_xueyua_wc));
				iv2.setImageDrawable(context.getResources().getDrawable(
						R.drawable.icon_xueyua_wwc));
				iv3.setImageDrawable(context.getResources().getDrawable(
						R.drawable.icon_xueyua_wwc));
				iv4.setImageDrawable(context.getResources().getDrawable(
						R.drawable.icon_xueyua_wwc));
			}
		});
		ll2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				strInfo = "B为师收徒已满，另请教练吧！";
				iv2.setImageDrawable(context.getResources().getDrawable(
						R.drawable.icon_xueyua_wc));
				iv3.setImageDrawable(context.getResources().getDrawable(
						R.drawable.icon_xueyua_wwc));
				iv1.setImageDrawable(context.getResources().getDrawable(
						R.drawable.icon_xueyua_wwc));
				iv4.setImageDrawable(context.getResources().getDrawable(
						R.drawable.icon_xueyua_wwc));
			}
		});
		ll3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				strInfo = "C教练改行科目三，考过再约！";
				iv3.setImageDrawable(context.getResources().getDrawable(
						R.drawable.icon_xueyua_wc));
				iv1.setImageDrawable(context.getResources().getDrawable(
						R.drawable.icon_xueyua_wwc));
				iv2.setImageDrawable(context.getResources().getDrawable(
						R.drawable.icon_xueyua_wwc));
				iv4.setImageDrawable(context.getResources().getDrawable(
						R.drawable.icon_xueyua_wwc));
			}
		});
		ll4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				strInfo = "D其他不可抗拒因素";
				iv4.setImageDrawable(context.getResources().getDrawable(
						R.drawable.icon_xueyua_wc));
				iv1.setImageDrawable(context.getResources().getDrawable(
						R.drawable.icon_xueyua_wwc));
				iv2.setImageDrawable(context.getResources().getDrawable(
						R.drawable.icon_xueyua_wwc));
				iv3.setImageDrawable(context.getResources().getDrawable(
						R.drawable.icon_xueyua_wwc));

			}
		});
		qrderlistlyview.findViewById(R.id.btn_sent).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Empty means no reason row was tapped since this popup opened; the toast
						// shows and the popup stays open.
						if (strInfo.isEmpty()) {
							Toast.makeText(context, "拒绝人家一定要选择个理由哦~",
									500).show();
						} else {
							System.out.println("@@@" + mBookInfo.getOTCJID());
							// Sends OPType "1" with the chosen reason for the captured booking.
							// The request is asynchronous, so the popup closes before any response
							// arrives.
							getDatas("1", strInfo, mBookInfo.getOTCJID());
							popupwindows.dismiss();
						}

					}
				});
		popupwindows = PopupWindowUtil.getPopupWindow(context,
				qrderlistlyview);
		popupwindows.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {

			}
		});
		// Consuming ACTION_OUTSIDE keeps outside touches from the popup's default handling; all
		// other events pass through unchanged.
		popupwindows.setTouchInterceptor(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					return true;
				}
				return false;
			}
		});
		popupwindows.update();
		// Shown centred with no offset, anchored through the popup's own content view.
		popupwindows.showAtLocation(qrderlistlyview, Gravity.CENTER, 0, 0);

	}

}

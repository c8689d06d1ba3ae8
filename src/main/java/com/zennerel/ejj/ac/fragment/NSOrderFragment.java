/*
 * Lists the coach's orders in an expandable list, switching between current orders (status
 * argument 1) and history orders (-1) through the history button and the back icon. The Type flag
 * remembers which mode is showing, so a pull-to-refresh reloads the same mode after a one-second
 * delay. Each load calls EjjRestClientUsage.ListNSOrder with the coach ID and session read once
 * from Uhelpers when the activity is created. Before a load, a network check decides between
 * sending the request and showing the ll_wlyc panel. The fragment is registered with EventBus
 * between onActivityCreated and onDestroyView, and a WorkerDeleteRecever event reloads the current
 * orders.
 */
package com.zennerel.ejj.ac.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennerel.ejj.ac.R;
import com.zennerel.ejj.ac.adapter.MyProgressDialog;
import com.zennerel.ejj.ac.model.BookInfo;
import com.zennerel.ejj.ac.model.MCoachInfo;
import com.zennerel.ejj.ac.util.EjjRestClientUsage;
import com.zennerel.ejj.ac.util.GoneEvent;
import com.zennerel.ejj.ac.util.Uhelpers;
import com.zennerel.ejj.ac.util.WorkerDeleteRecever;
import com.lorririx.swiperefreshlayoutdemo.ListViewAdapter;
import com.lorririx.swiperefreshlayoutdemo.SoftwareClassificationInfo;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;

//新订单
public class NSOrderFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
	private Button  btn_lsdds;
	private TextView message_title;
	private ImageView iv_fh;
	/**
	 * True while current orders are shown and false for history; onRefresh reads it to choose
	 * status 1 or -1.
	 */
	private boolean Type=true;

	private Context oThis;
	private LinearLayout ll_dd_xl;
	private ListViewAdapter adapter;
	public ExpandableListView expandable_listview;

	private ArrayList<SoftwareClassificationInfo> list;
	private MCoachInfo coach;
	private Button btn_list_now,btn_list_his;
	private ImageView  iv_xjt,iv_tel;
	private LinearLayout ll_wlyc,ll_lsdd;
	private BookInfo book;
	private SwipeRefreshLayout swipeLayout;//刷新控件
	private String UserTel;
	//定义progressDialog对象
	public MyProgressDialog myProgressDialog;


	/**
	 * Gives true only when the context is non-null and there is an active network that reports
	 * itself available; a null context or no active network both give false.
	 */
	public boolean isNetworkConnected(Context context) {
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}

	private ConnectivityManager getSystemService(String connectivityService) {
		return null;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		oThis = getActivity();
		// Paired with the unregister in onDestroyView; without it onEventMainThread never receives
		// WorkerDeleteRecever events.
		EventBus.getDefault().register(this);
		// coach must be non-null, because every ListNSOrder call below reads its ID and session.
		coach = Uhelpers.getUserInfo(oThis);


		expandable_listview = (ExpandableListView)getView().findViewById(R.id.expandable_listview);
		ll_wlyc = (LinearLayout)getActivity().findViewById(R.id.ll_wlyc);
		// Returning true marks group clicks as handled, so tapping a group header does not expand
		// or collapse it.
		expandable_listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener(){
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
										int groupPosition, long id) {
				return true;
			}
		});

		ll_lsdd = (LinearLayout)getActivity().findViewById(R.id.ll_lsdd);
		ll_dd_xl = (LinearLayout)getActivity().findViewById(R.id.ll_dd_xl);
		btn_lsdds = (Button)getActivity().findViewById(R.id.btn_lsdds);
		message_title = (TextView)getActivity().findViewById(R.id.message_title);



		// Switches to history: clears Type, shows the back icon, hides this button, posts a
		// GoneEvent, then requests status -1.
		btn_lsdds.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Type=false;
				// iv_fh is only assigned further down, but that runs before any click can arrive,
				// so the field is set by the time this line runs.
				iv_fh.setVisibility(View.VISIBLE);
				message_title.setText("历史订单");
				message_title.setTextSize(16);
				btn_lsdds.setVisibility(View.GONE);

				EventBus.getDefault().post(new GoneEvent());
				myProgressDialog = new MyProgressDialog(oThis, true, "加载中...");
				new EjjRestClientUsage().ListNSOrder(coach.getCoachID(),-1, coach.getSession(), oThis);

			}

		});

		//历史订单返回当前订单
		iv_fh = (ImageView)getActivity().findViewById(R.id.iv_fh);
		// Reverses the history switch: Type back to true, back icon hidden, history button shown,
		// and status 1 requested.
		iv_fh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Type=true;
				iv_fh.setVisibility(View.GONE);
				message_title.setText("当前订单");
				message_title.setTextSize(16);
				btn_lsdds.setVisibility(View.VISIBLE);
				myProgressDialog = new MyProgressDialog(oThis, true, "加载中...");
				new EjjRestClientUsage().ListNSOrder(coach.getCoachID(), 1, coach.getSession(), oThis);

			}
		});


		//	判断是否有网络
		if (isNetworkConnected(oThis)) {
			// When online this requests current orders and hides the no-network panel; when
			// offline it sends no request and only shows the panel.
			myProgressDialog = new MyProgressDialog(oThis, true, "加载中...");
			new EjjRestClientUsage().ListNSOrder(coach.getCoachID(),1, coach.getSession(), oThis);
			myProgressDialog.dismiss();
			ll_wlyc.setVisibility(View.GONE);
		}else{
			ll_wlyc.setVisibility(View.VISIBLE);
		}

		//刷新控件
		swipeLayout = (SwipeRefreshLayout) getActivity().findViewById(R.id.swipe_container);
		// The fragment itself is the listener, so a pull gesture lands in onRefresh.
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorScheme(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);




	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return inflater.inflate(R.layout.activity_dd_view, container, false);

	}

	/**
	 * Reloads status 1 whatever Type currently holds, so a delete event while history is shown
	 * loads current orders into the list.
	 */
	public void onEventMainThread(WorkerDeleteRecever event) {

		String msg = "onEventMainThread收到了消息：" + event.getMsg();
		// 刷新
		new EjjRestClientUsage().ListNSOrder(coach.getCoachID(),1, coach.getSession(), oThis);

		Log.e("刷新成功",msg);
	}

	@Override
	public void onDestroyView() {
		// Unregistering here matches the register in onActivityCreated, so a recreated view
		// registers again without doubling up.
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	@Override
	public void onRefresh() {
		//刷新
		final Handler handler = new Handler();
		// Runs one second after the pull. For example, with Type false and a network present it
		// requests status -1 and hides the panel; with no network it dismisses any dialog still
		// showing and shows the panel.
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				// The spinner stops before the request is sent, so it does not wait for the
				// request to finish.
				swipeLayout.setRefreshing(false);//停止刷新
				if(Type) {
					if (isNetworkConnected(oThis)) {
					myProgressDialog = new MyProgressDialog(oThis, false, "加载中...");
					new EjjRestClientUsage().ListNSOrder(coach.getCoachID(), 1, coach.getSession(), oThis);
						ll_wlyc.setVisibility(View.GONE);
					} else {
						if (myProgressDialog != null && myProgressDialog.isShowing()) {
							myProgressDialog.dismiss();
						}
						ll_wlyc.setVisibility(View.VISIBLE);
					}
				}else{
					if (isNetworkConnected(oThis)) {
					myProgressDialog = new MyProgressDialog(oThis, false, "加载中...");
					new EjjRestClientUsage().ListNSOrder(coach.getCoachID(), -1, coach.getSession(), oThis);
						ll_wlyc.setVisibility(View.GONE);
					} else {
						if (myProgressDialog != null && myProgressDialog.isShowing()) {
							myProgressDialog.dismiss();
						}
						ll_wlyc.setVisibility(View.VISIBLE);
					}
				}
			}
		};
		// 延时一秒后执行刷新
		handler.postDelayed(runnable, 1000);
	}


}

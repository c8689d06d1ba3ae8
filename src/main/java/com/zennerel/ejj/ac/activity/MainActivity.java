/*
 * Runs the coach's home screen, where five tab buttons switch between three fragments that share
 * one container, a student list and a personal panel. onCreate loads the stored coach, registers
 * with EventBus, wires the student list and the tab buttons, fills the personal panel, then shows
 * tab 0. showTab hides or adds fragments in a single transaction and toggles the two views;
 * choosing the student tab starts a request whose adapter comes back through setUsersList, while
 * order results arrive through setNSOrderList. Two EventBus events set or hide the unread badge,
 * and onDestroy unregisters so no event reaches a destroyed screen.
 */
package com.zennerel.ejj.ac.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.message.PushAgent;
import com.ypy.eventbus.EventBus;
import com.zennerel.ejj.ac.R;
import com.zennerel.ejj.ac.adapter.NSOrderAdapter;
import com.zennerel.ejj.ac.adapter.UsersAdapter;
import com.zennerel.ejj.ac.fragment.NSOrderFragment;
import com.zennerel.ejj.ac.fragment.QiaDanFragment;
import com.zennerel.ejj.ac.fragment.SubscribeCoachMapFragment;
import com.zennerel.ejj.ac.model.MCoachInfo;
import com.zennerel.ejj.ac.model.MUsers;
import com.zennerel.ejj.ac.util.EjjRestClientUsage;
import com.zennerel.ejj.ac.util.GetXHD;
import com.zennerel.ejj.ac.util.NotifyHomeRedPoint;
import com.zennerel.ejj.ac.util.Uhelpers;

/**
 * 主页：底部五个标签（订单、抢单、附近、学员、我的）。
 */
public class MainActivity extends FragmentActivity {
	/**
	 * Tabs 0 to 2 index into fragments; 3 and 4 have no fragment, so for them showTab hides every
	 * fragment and shows a plain view instead.
	 */
	private static final int TAB_USERS = 3, TAB_MY = 4;
	private MCoachInfo coach;
	/**
	 * Kept as its own field because setNSOrderList reaches directly into this fragment's list view
	 * and dialog.
	 */
	private final NSOrderFragment nsOrderFragment = new NSOrderFragment();
	/**
	 * The order must match the first three entries of the tabs array in onCreate, because a tab's
	 * index is used as the fragment's index.
	 */
	private final Fragment[] fragments = { nsOrderFragment, new QiaDanFragment(), new SubscribeCoachMapFragment() };
	private View fragment_container, my_view;
	private ListView xueyua_list;
	private TextView unread_msg_number;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		PushAgent.getInstance(this).onAppStart();
		coach = Uhelpers.getUserInfo(this);
		// Registration must come before any event is posted; EventBus delivers to the
		// onEventMainThread methods below by matching their parameter type.
		EventBus.getDefault().register(this);
		fragment_container = findViewById(R.id.fragment_container);
		my_view = findViewById(R.id.activity_myinfo_view_top);
		unread_msg_number = (TextView) findViewById(R.id.unread_msg_number);
		xueyua_list = (ListView) findViewById(R.id.xueyua_list);
		xueyua_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row item is cast to MUsers, so any adapter passed to setUsersList must hold
				// MUsers items or this cast fails.
				MUsers u = (MUsers) parent.getItemAtPosition(position);
				// Every field travels as a separate extra, and the key names are what the
				// receiving screen has to read them by.
				startActivity(new Intent(MainActivity.this, UsersShowActivity.class).putExtra("UserID", u.getUserID())
						.putExtra("UserImage", u.getUserImage()).putExtra("OSUAddTime", u.getOSUAddTime())
						.putExtra("PayFee", u.getPayFee()).putExtra("UserCNname", u.getUserCNname())
						.putExtra("DDPInfo", u.getDDPInfo()).putExtra("SchoolSCNName", u.getSchoolSCNName())
						.putExtra("CarTypeName", u.getCarTypeName()).putExtra("UserSex", u.getUserSex())
						.putExtra("LoginName", u.getLoginName()));
			}
		});
		int[] tabs = { R.id.btn_conversation, R.id.btn_friend, R.id.btn_search, R.id.btn_address_list, R.id.btn_setting };
		for (int i = 0; i < tabs.length; i++) {
			// A final copy of the loop index, so each anonymous listener captures its own tab
			// number.
			final int tab = i;
			findViewById(tabs[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showTab(tab);
				}
			});
		}
		// initMy reads coach, so it has to run after coach is loaded above; showTab(0) then opens
		// the orders tab first.
		initMy();
		showTab(0);
	}

	// 我的：名片、资料、历史订单、意见反馈、设置、头像大图
	private void initMy() {
		((TextView) findViewById(R.id.tv_mi_name)).setText(coach.getCoachName());
		ImageView head = (ImageView) findViewById(R.id.btn_heads);
		ImageLoader.getInstance().displayImage(coach.getCoachImage(), head);
		// links and screens are paired by index: the head image opens ImageShower, the four rows
		// and the settings row open the next five screens in turn, so both arrays must keep the
		// same length and order.
		int[] links = { R.id.btn_heads, R.id.lin_one, R.id.lin_two, R.id.lin_three, R.id.lin_four, R.id.lin_setting };
		final Class<?>[] screens = { ImageShower.class, VisitingCardActivity.class, ChangeMessageActivity.class,
				HistoryListActivity.class, AdviceFeedbackActivity.class, SettingsActivity.class };
		for (int i = 0; i < links.length; i++) {
			final Class<?> screen = screens[i];
			findViewById(links[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(MainActivity.this, screen));
				}
			});
		}
	}

	private void showTab(int tab) {
		// One transaction per switch: every fragment except the chosen one is hidden if it is
		// already added, and the chosen one is shown, or added on first use. Fragments are never
		// removed, so each keeps its state across switches.
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		for (int i = 0; i < fragments.length; i++) {
			if (i != tab) {
				if (fragments[i].isAdded()) {
					ft.hide(fragments[i]);
				}
			} else if (fragments[i].isAdded()) {
				ft.show(fragments[i]);
			} else {
				// For example, the first showTab(1) adds QiaDanFragment to the container; any
				// later showTab(1) only shows it again.
				ft.add(R.id.fragment_container, fragments[i]);
			}
		}
		ft.commit();
		// Applies the transaction before this method returns, instead of later on the main loop.
		getSupportFragmentManager().executePendingTransactions();
		// For tab 1, 1 < 3 keeps the container visible; for tab 3 or 4, 3 < 3 is false and the
		// container is hidden.
		fragment_container.setVisibility(tab < fragments.length ? View.VISIBLE : View.GONE);
		xueyua_list.setVisibility(tab == TAB_USERS ? View.VISIBLE : View.GONE);
		my_view.setVisibility(tab == TAB_MY ? View.VISIBLE : View.GONE);
		// The student list is fetched again on every visit to this tab, with this activity passed
		// so the result can come back through setUsersList.
		if (tab == TAB_USERS) {
			new EjjRestClientUsage().ListUsers(coach.getCoachID(), 0, 1, coach.getSession(), this);
		}
	}

	/** 订单列表（失败时为 null，列表清空）：展开各组，使首次显示即有各组计数；并关闭订单页的加载框。 */
	public void setNSOrderList(NSOrderAdapter adapter) {
		nsOrderFragment.expandable_listview.setAdapter(adapter);
		for (int i = 0; adapter != null && i < adapter.getGroupCount(); i++) {
			nsOrderFragment.expandable_listview.expandGroup(i);
		}
		// The dialog may not exist yet or may already be closed, so dismiss is called only on a
		// dialog that is showing.
		if (nsOrderFragment.myProgressDialog != null && nsOrderFragment.myProgressDialog.isShowing()) {
			nsOrderFragment.myProgressDialog.dismiss();
		}
	}

	/**
	 * The adapter's items must be MUsers, because the click handler set up in onCreate casts each
	 * row to that type.
	 */
	public void setUsersList(UsersAdapter adapter) {
		xueyua_list.setAdapter(adapter);
	}

	// 待接订单数
	public void onEventMainThread(GetXHD event) {
		// Shows the event's text as the badge; a later NotifyHomeRedPoint hides it, and the next
		// GetXHD sets the text again.
		unread_msg_number.setText(event.getMsg());
		unread_msg_number.setVisibility(View.VISIBLE);
	}

	public void onEventMainThread(NotifyHomeRedPoint event) {
		unread_msg_number.setVisibility(View.GONE);
	}

	@Override
	protected void onDestroy() {
		// Pairs with the register call in onCreate; without it EventBus would keep this destroyed
		// activity as a subscriber.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}

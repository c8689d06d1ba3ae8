/*
 * Exercises the coach's order list in the main screen's fragment: current orders grouped by date
 * and half-day, the accept, refuse, finish and call buttons, switching to history,
 * pull-to-refresh, and the no-network view. Actions are taken on child views built straight from
 * the adapter. The list rebuilds with a new adapter after each change, so loaded() waits for an
 * adapter other than the previous one before reading. The results are read from the test server's
 * order records via status(). The last test follows a history order to its own screen, the student
 * page and the detail page, then cancels the order.
 */
package com.zennerel.ejj.ac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;

import com.zennerel.ejj.ac.activity.HistoryListActivity;
import com.zennerel.ejj.ac.activity.IndentDetailedActivity;
import com.zennerel.ejj.ac.activity.MainActivity;
import com.zennerel.ejj.ac.activity.NSOrderShowActivity;
import com.zennerel.ejj.ac.activity.XueYuaZYActivity;
import com.zennerel.ejj.ac.adapter.NSOrderAdapter;
import com.zennerel.ejj.ac.adapter.NSOrderHistoryAdapter;
import com.zennerel.ejj.ac.fragment.NSOrderFragment;
import com.ypy.eventbus.EventBus;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Current orders, accept / refuse / finish / call, history, the order views. */
public class OrdersTest extends AppTestBase {

	/**
	 * The list is looked up afresh on every call; after an action a new adapter is set on the same
	 * view.
	 */
	private static ExpandableListView orders(MainActivity main) {
		return (ExpandableListView) main.findViewById(R.id.expandable_listview);
	}

	/**
	 * Returns only once the adapter differs from before, so calling it after an action waits for
	 * the rebuilt list. Passing null accepts the first adapter that appears.
	 */
	private static ExpandableListAdapter loaded(MainActivity main, ExpandableListAdapter before) {
		waitFor("order list", () -> orders(main).getExpandableListAdapter() != null
				&& orders(main).getExpandableListAdapter() != before);
		return orders(main).getExpandableListAdapter();
	}

	/**
	 * Builds group g's header with no recycled view, as if expanded.
	 */
	private static View group(MainActivity main, ExpandableListAdapter a, int g) {
		return a.getGroupView(g, true, null, orders(main));
	}

	private static View child(MainActivity main, ExpandableListAdapter a, int g, int c) {
		return a.getChildView(g, c, false, null, orders(main));
	}

	/**
	 * Returns the status the server holds for the order. The tests here expect "0" before any
	 * action, "1" after accepting, "2" after finishing, "-1" after refusing and "4" after
	 * cancelling.
	 */
	private String status(String order) {
		return server.order(order).getString("oStatus");
	}

	@Test
	public void currentOrdersAreGroupedByDateAndHalfDayWithCountsAndBadge() {
		MainActivity main = logIn("13800000001", "123456");
		ExpandableListAdapter a = loaded(main, null);
		// Three groups, each one a date paired with a morning or afternoon half.
		assertEquals(3, a.getGroupCount());
		shadowOf(Looper.getMainLooper()).idle();
		// After idling, the first child on screen is a laid-out group header, and its count block
		// must be visible.
		View shownFirst = orders(main).getChildAt(0);
		assertTrue(shown(shownFirst.findViewById(R.id.ll_tvBookCount)));
		assertEquals("2", ((android.widget.TextView) shownFirst.findViewById(R.id.tv_zj_count)).getText().toString());
		View first = group(main, a, 0);
		assertEquals("2026-12-16", ((android.widget.TextView) first.findViewById(R.id.tv_bookDate)).getText().toString());
		assertEquals("上午", ((android.widget.TextView) first.findViewById(R.id.tv_bookTime)).getText().toString());
		assertEquals("2", ((android.widget.TextView) first.findViewById(R.id.tv_zj_count)).getText().toString());
		// The first group's counts: 2 in total, of which 1 is waiting and 1 is accepted.
		assertEquals("1", ((android.widget.TextView) first.findViewById(R.id.tv_djd_count)).getText().toString());
		assertEquals("1", ((android.widget.TextView) first.findViewById(R.id.tv_yjd_count)).getText().toString());
		assertEquals("下午", ((android.widget.TextView) group(main, a, 1).findViewById(R.id.tv_bookTime)).getText().toString());
		assertEquals(2, a.getChildrenCount(0));
		// a waiting order offers accept and refuse, an accepted one finish
		View waiting = child(main, a, 0, 0);
		assertTrue(shown(waiting.findViewById(R.id.btn_new_js)) && shown(waiting.findViewById(R.id.btn_new_jj)));
		assertFalse(shown(waiting.findViewById(R.id.btn_new_wc)));
		assertTrue(shown(child(main, a, 0, 1).findViewById(R.id.btn_new_wc)));
		View badge = main.findViewById(R.id.unread_msg_number);
		assertTrue(shown(badge));
		// the badge counts the waiting orders of every group
		assertEquals("2", text(main, R.id.unread_msg_number));

		// a closed main screen takes its order list off the event bus
		ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class, launch()).setup();
		// The main screen's first fragment is the order list. After destroy it must no longer be
		// registered on EventBus, or it would keep getting events.
		NSOrderFragment f = (NSOrderFragment) closed.get().getSupportFragmentManager().getFragments().get(0);
		closed.pause().stop().destroy();
		assertFalse(EventBus.getDefault().isRegistered(f));
	}

	@Test
	public void acceptRefuseFinishAndCallChangeTheOrderAndReloadTheList() {
		MainActivity main = logIn("13800000001", "123456");
		ExpandableListAdapter a = loaded(main, null);
		// Accepting order 101 at group 0, child 0 hides the badge at once, before the list
		// reloads.
		child(main, a, 0, 0).findViewById(R.id.btn_new_js).performClick();
		assertFalse(shown(main.findViewById(R.id.unread_msg_number)));
		a = loaded(main, a);
		assertEquals("1", status("101"));
		assertEquals("已接受订单", toast());

		// refuse: the popup wants a reason; one chosen in a popup closed with back doesn't count
		child(main, a, 1, 0).findViewById(R.id.btn_new_jj).performClick();
		// A reason picked in a popup that is then dismissed is not kept. Sending from the new
		// popup without a choice gives the reason toast.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll1).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
		child(main, a, 1, 0).findViewById(R.id.btn_new_jj).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.btn_sent).performClick();
		assertEquals("拒绝人家一定要选择个理由哦~", toast());
		popup.getContentView().findViewById(R.id.ll2).performClick();
		// The ll2 reason is sent: the server stores its text as OTCNote, and order 103 becomes
		// "-1".
		popup.getContentView().findViewById(R.id.btn_sent).performClick();
		assertFalse(popup.isShowing());
		a = loaded(main, a);
		assertEquals("-1", status("103"));
		assertEquals("B为师收徒已满，另请教练吧！", server.order("103").getString("OTCNote"));
		// Refusing order 103 left its group empty, so three groups become two.
		assertEquals(2, a.getGroupCount());

		// Finishing the accepted order sets its status to "2".
		child(main, a, 0, 1).findViewById(R.id.btn_new_wc).performClick();
		a = loaded(main, a);
		assertEquals("2", status("102"));

		// The call button dials the student's number with ACTION_CALL.
		child(main, a, 0, 0).findViewById(R.id.btn_new_tel).performClick();
		Intent call = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13900000011", call.getDataString());
	}

	@Test
	public void aMoveTheStatusDoesNotAllowIsRefusedWithTheServersMessage() {
		MainActivity main = logIn("13800000001", "123456");
		NSOrderAdapter a = (NSOrderAdapter) loaded(main, null);
		// Calls the adapter's request directly, because the buttons do not offer finish on a
		// waiting order. The server refuses, and its message is shown as a toast.
		a.getDatas("2", "", "101"); // finishing a waiting order
		waitFor("answer", () -> "订单当前状态不能这样操作".equals(toast()));
		// The refusal leaves the status unchanged at "0".
		assertEquals("0", status("101"));
	}

	@Test
	public void historyTogglePullToRefreshAndNoNetwork() {
		MainActivity main = logIn("13800000001", "123456");
		ExpandableListAdapter a = loaded(main, null);
		click(main, R.id.btn_lsdds);
		a = loaded(main, a);
		assertEquals("历史订单", text(main, R.id.message_title));
		assertTrue(shown(main.findViewById(R.id.iv_fh)));
		// History shows 5 groups with type id -1; the current list uses 1.
		assertEquals(5, a.getGroupCount());
		assertEquals(-1, ((NSOrderAdapter) a).getTypeID());

		// pulling reloads the list shown, here the history
		server.order("101").put("BookDate", "2026-12-01");
		NSOrderFragment f = (NSOrderFragment) main.getSupportFragmentManager().getFragments().get(0);
		f.onRefresh();
		// One second of looper time lets the refresh run before the new adapter is awaited.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		a = loaded(main, a);
		assertEquals(6, a.getGroupCount());

		click(main, R.id.iv_fh);
		a = loaded(main, a);
		assertEquals("当前订单", text(main, R.id.message_title));
		assertEquals(1, ((NSOrderAdapter) a).getTypeID());

		ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, a refresh shows the ll_wlyc block.
		shadowOf(cm).setActiveNetworkInfo(null);
		f.onRefresh();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertTrue(shown(main.findViewById(R.id.ll_wlyc)));
	}

	@Test
	public void historyScreenOpensAnOrderItsStudentItsDetailAndCancelsIt() {
		MainActivity main = logIn("13800000001", "123456");
		click(main, R.id.lin_three);
		HistoryListActivity history = follow(main, HistoryListActivity.class);
		ExpandableListView list = (ExpandableListView) history.findViewById(R.id.history_list);
		waitFor("history", () -> list.getExpandableListAdapter() != null);
		// The progress dialog must already be closed by the time the list is set.
		assertFalse(history.progressDialog.isShowing());
		NSOrderHistoryAdapter a = (NSOrderHistoryAdapter) list.getExpandableListAdapter();
		assertEquals(5, a.getGroupCount());
		// 2026-12-16 AM, first child: order 101, waiting
		a.getChildView(2, 0, false, null, list).performClick();
		// The click only records the intent, so the test starts the order screen itself from it.
		Intent show = nextStarted(history);
		assertEquals("101", show.getStringExtra("OCTJID"));
		NSOrderShowActivity order = start(NSOrderShowActivity.class, show);
		assertEquals("张伟", text(order, R.id.dindan_name));
		assertEquals("上午", text(order, R.id.tv_bbtime));

		// btn_wc opens the student's page, btn_right_alert opens the order detail, and
		// btn_left_alert cancels the order.
		click(order, R.id.btn_wc);
		XueYuaZYActivity student = follow(order, XueYuaZYActivity.class);
		assertEquals("张伟", text(student, R.id.zy_name));

		click(order, R.id.btn_right_alert);
		IndentDetailedActivity detail = follow(order, IndentDetailedActivity.class);
		waitFor("detail", () -> shown(detail.findViewById(R.id.aid_show)));
		assertEquals("3", text(detail, R.id.tv_jl));
		assertEquals("东区训练场", text(detail, R.id.tv_DDPInfo));

		click(order, R.id.btn_left_alert);
		// Cancelling sets status "4" and closes the order screen.
		waitFor("cancel", () -> order.isFinishing());
		assertEquals("4", status("101"));
		assertEquals("订单已取消", toast());

		// An unknown order id shows the empty view and keeps the detail block hidden.
		IndentDetailedActivity none = start(IndentDetailedActivity.class, new Intent().putExtra("OrderID", "999"));
		waitFor("empty view", () -> shown(none.findViewById(R.id.ami_tv_myddts)));
		assertFalse(shown(none.findViewById(R.id.aid_show)));
		assertNotSame(detail, none);
	}
}

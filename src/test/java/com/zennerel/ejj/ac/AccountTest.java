/*
 * Runs Robolectric tests that go through the account screens much as a user would, from the
 * launcher to password reset, password change, settings, logout and session expiry, against the
 * server prepared by AppTestBase. Assertions read toasts, started intents, popups and the server's
 * coach records through server.coach. The expiry tests store a coach whose session the server
 * rejects, then check that each screen shows EXPIRED and starts LoginActivity.
 */
package com.zennerel.ejj.ac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.update.UmengUpdateAgent;
import com.zennerel.ejj.ac.activity.ChangeMMActivity;
import com.zennerel.ejj.ac.activity.FindPwdActivity;
import com.zennerel.ejj.ac.activity.LoginActivity;
import com.zennerel.ejj.ac.activity.MainActivity;
import com.zennerel.ejj.ac.activity.SettingsActivity;
import com.zennerel.ejj.ac.activity.VisitingCardActivity;
import com.zennerel.ejj.ac.activity.WebViewActivity;
import com.zennerel.ejj.ac.util.Uhelpers;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Find and change the password, settings and log out, session expiry. */
public class AccountTest extends AppTestBase {
	/**
	 * The leading space is part of the text, and toasts are compared with assertEquals, so it has
	 * to match exactly.
	 */
	private static final String EXPIRED = " 账号登录授权已过期,请重新登录";

	/**
	 * The most recent popup shown anywhere in the application, or null if none has been shown.
	 */
	private static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/**
	 * Fills all three password fields before tapping submit, so nothing typed in an earlier call
	 * carries over.
	 */
	private static void submit(ChangeMMActivity change, String old, String new1, String new2) {
		type(change, R.id.et_pwd1, old);
		type(change, R.id.et_pwd2, new1);
		type(change, R.id.et_pwd3, new2);
		click(change, R.id.btn_submit);
	}

	/**
	 * Taps the given button of the latest alert, then drains the main looper so the work that
	 * click queued has run.
	 */
	private static void confirm(int button) {
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void findPasswordThroughTheSmsCheckSetsANewPassword() {
		LoginActivity login = start(LoginActivity.class, launch());
		click(login, R.id.tv_findPwd);
		// The SMS dialog's view is an EditText that takes the phone number, and its positive
		// button opens FindPwdActivity.
		AlertDialog sms = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(sms).getView()).setText("13800000001");
		confirm(AlertDialog.BUTTON_POSITIVE);
		FindPwdActivity find = follow(login, FindPwdActivity.class);

		// Both fields are empty, so the first check fails with the empty-password toast.
		click(find, R.id.flogin);
		assertEquals("新密码不能为空！", toast());
		type(find, R.id.f_password, "abc123");
		type(find, R.id.ff_password, "abc124");
		click(find, R.id.flogin);
		assertEquals("两次输入的密码不一致！", toast());
		// The local checks reject the input before any dialog is created, so progressDialog is
		// still null.
		assertNull(find.progressDialog); // nothing blocks the screen after a check fails
		type(find, R.id.ff_password, "abc123");
		click(find, R.id.flogin);
		// The screen finishing is the sign that the server accepted the reset.
		waitFor("reset", find::isFinishing);
		assertEquals("修改成功！", toast());
		assertEquals(LoginActivity.class.getName(), nextStarted(find).getComponent().getClassName());
		// The server's record for coach "1" now holds the new password.
		assertEquals("abc123", server.coach("1").getString("LoginPwd"));

		// a number the back end doesn't know: its message, and the screen is free again
		FindPwdActivity unknown = start(FindPwdActivity.class, new Intent().putExtra("userTel", "13899999999"));
		type(unknown, R.id.f_password, "abc123");
		type(unknown, R.id.ff_password, "abc123");
		click(unknown, R.id.flogin);
		waitFor("refusal", () -> "教练不存在".equals(toast()));
		// The dialog was created for the request and closed after the refusal, so the screen can
		// be used again.
		assertFalse(unknown.progressDialog.isShowing());

		// Forgets the stored coach, so the launcher leads to the login screen again.
		Uhelpers.setUserInfo(login, null);
		LoginActivity again = start(LoginActivity.class, launch());
		type(again, R.id.username, "13800000001");
		type(again, R.id.password, "123456");
		click(again, R.id.login);
		// The old password is refused, while the next line shows that the new one logs in.
		waitFor("refused", () -> "账号密码不正确！".equals(toast()));
		assertNotNull(logIn("13800000001", "abc123"));
	}

	@Test
	public void changePasswordChecksThenStoresAndOffersToLogInAgain() {
		MainActivity main = logIn("13800000001", "123456");
		click(main, R.id.lin_setting);
		SettingsActivity settings = follow(main, SettingsActivity.class);
		click(settings, R.id.ll_sets_m);
		ChangeMMActivity change = follow(settings, ChangeMMActivity.class);
		// Each row is old password, new password, repeat and expected toast, in the order the
		// checks run: empty old, empty new, empty repeat, mismatch, then a wrong old password. The
		// last row is asserted without waiting, so that check gets its answer without a server
		// reply.
		String[][] checks = { { "", "", "", "请输入原密码" }, { "123456", "", "", "请输入新密码" }, { "123456", "n1", "", "请再次输入新密码" },
				{ "123456", "n1", "n2", "新密码两次输入不同，请重新输入" }, { "000000", "n1", "n1", "原密码不正确！" } };
		for (String[] c : checks) {
			submit(change, c[0], c[1], c[2]);
			assertEquals(c[3], toast());
		}
		// No failed check opened the logout popup.
		assertNull(popup());
		submit(change, "123456", "n1", "n1");
		waitFor("popup", () -> popup() != null);
		// The password stored on the device is updated as well as the one on the server.
		waitFor("stored", () -> "n1".equals(Uhelpers.getUserInfo(change).getLoginPwd()));
		assertEquals("n1", server.coach("1").getString("LoginPwd"));

		// The cancel button finishes only the change screen, while the main screen stays.
		popup().getContentView().findViewById(R.id.qqq_login_out_qx).performClick();
		assertTrue(change.isFinishing());
		assertFalse(main.isFinishing());
		// The confirm button starts LoginActivity and finishes the other open screens, including
		// main and settings.
		popup().getContentView().findViewById(R.id.qqq_login_out).performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted(change).getComponent().getClassName());
		assertTrue(main.isFinishing() && settings.isFinishing());
	}

	@Test
	public void settingsUpdateCheckPagesAndLogOut() {
		MainActivity main = logIn("13800000001", "123456");
		click(main, R.id.lin_setting);
		SettingsActivity settings = follow(main, SettingsActivity.class);
		click(settings, R.id.ll_gx);
		// The toast appears only after the looper runs the reply, so it is absent right after the
		// click.
		assertFalse("当前已经是最新版本".equals(toast())); // not before the call returns
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("当前已经是最新版本", toast());
		// A newer latest version makes the check show an update dialog instead of the toast; it is
		// reset to null so later tests see the default again.
		UmengUpdateAgent.setLatestVersion("1.1");
		click(settings, R.id.ll_gx);
		shadowOf(Looper.getMainLooper()).idle();
		UmengUpdateAgent.setLatestVersion(null);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		click(settings, R.id.ll_lxwm);
		Intent page = nextStarted(settings);
		// The address starts with the ejj.server property, so it follows whatever server
		// AppTestBase set.
		assertEquals(System.getProperty("ejj.server") + "ejj_pushmessage/MsgShow.aspx?id=20999fefa1d34eacab10c6f2375d5dae",
				page.getStringExtra("Url"));
		WebViewActivity web = start(WebViewActivity.class, page);
		assertEquals("联系我们", text(web, R.id.message_title));
		WebView view = (WebView) web.findViewById(R.id.wv_webshop);
		assertEquals(page.getStringExtra("Url"), shadowOf(view).getLastLoadedUrl());
		// A tel link does not start anything directly; it first shows a confirm dialog, and only
		// its positive button starts ACTION_CALL.
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "tel:4000000000");
		assertNull(shadowOf(web).getNextStartedActivity());
		confirm(AlertDialog.BUTTON_POSITIVE);
		Intent call = shadowOf(web).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000000000", call.getDataString());

		// The session is saved before logout so it can be put back afterwards.
		String session = Uhelpers.getUserInfo(settings).getSession();
		click(settings, R.id.btn_login_out);
		// Cancel hides the popup and leaves the coach logged in.
		popup().getContentView().findViewById(R.id.settings_login_out_qx).performClick();
		assertFalse(popup().isShowing());
		click(settings, R.id.btn_login_out);
		popup().getContentView().findViewById(R.id.settings_login_out).performClick();
		waitFor("log out", settings::isFinishing);
		assertNull(Uhelpers.getUserInfo(settings));
		assertEquals(LoginActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
		assertTrue(main.isFinishing());
		// the session is over on the server
		JSONObject coach = server.coach("1");
		coach.put("Session", session);
		Uhelpers.setUserInfo(settings, JSON.toJSONString(coach));
		start(MainActivity.class, launch());
		waitFor("expiry", () -> EXPIRED.equals(toast()));
	}

	@Test
	public void everyExpiryBranchGoesToTheLoginScreen() {
		logIn("13800000001", "123456");
		JSONObject coach = JSON.parseObject(JSON.toJSONString(Uhelpers.getUserInfo(RuntimeEnvironment.getApplication())));
		coach.put("Session", "unknown");
		Uhelpers.setUserInfo(RuntimeEnvironment.getApplication(), coach.toJSONString());

		// The orders tab sends its request as soon as main opens, and the expired session finishes
		// the screen.
		MainActivity main = start(MainActivity.class, launch()); // orders
		waitFor("orders", main::isFinishing);
		expired(main);
		main = start(MainActivity.class, launch()); // students
		waitFor("orders", main::isFinishing);
		// Clears what was started earlier, so the wait below sees only the start caused by the
		// students tab.
		shadowOf(main).clearNextStartedActivities();
		// The students tab sends ListUsers, which gets the same expiry answer.
		click(main, R.id.btn_address_list);
		waitFor("students", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		expired(main);

		ChangeMMActivity change = start(ChangeMMActivity.class, new Intent());
		submit(change, "123456", "n1", "n1");
		waitFor("password", change::isFinishing);
		expired(change);

		VisitingCardActivity card = start(VisitingCardActivity.class, new Intent());
		click(card, R.id.btn_wc_id);
		waitFor("card", card::isFinishing);
		expired(card);

		// Logout with an expired session goes to login through the expiry path without clearing
		// the stored coach, as the final assertion checks.
		SettingsActivity settings = start(SettingsActivity.class, new Intent());
		click(settings, R.id.btn_login_out);
		popup().getContentView().findViewById(R.id.settings_login_out).performClick();
		waitFor("log out", settings::isFinishing);
		expired(settings);
		assertNotNull(Uhelpers.getUserInfo(settings));
	}

	/**
	 * Checks the toast and the screen started anywhere in the application, then clears the started
	 * list so the next check begins empty.
	 */
	private static void expired(Activity screen) {
		assertEquals(EXPIRED, toast());
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
	}
}

/*
 * Checks where the launcher sends the user and how the login screen validates and stores a coach.
 * launch() returns the intent of the screen the launcher moved to. A successful logIn() stores the
 * coach, and with that stored coach the next launch goes straight to the main screen. Field checks
 * run in order: empty account, then empty password, then wrong credentials from the server.
 */
package com.zennerel.ejj.ac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zennerel.ejj.ac.activity.LoginActivity;
import com.zennerel.ejj.ac.activity.MainActivity;
import com.zennerel.ejj.ac.activity.MyApplication;
import com.zennerel.ejj.ac.model.MCoachInfo;
import com.zennerel.ejj.ac.util.Uhelpers;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The launcher, then the login screen. */
public class StartLoginTest extends AppTestBase {

	@Test
	public void startWithoutCoachAsksToLogIn() {
		// No coach is stored yet, so the launcher shows a toast and goes to the login screen.
		Intent next = launch();
		assertEquals("请先登录", toast());
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		System.out.println("screen reached: " + next.getComponent().getShortClassName());
	}

	@Test
	public void loginStoresCoachAndNextStartGoesStraightToMain() {
		MainActivity main = logIn("13800000001", "123456");
		MCoachInfo coach = Uhelpers.getUserInfo(main);
		assertEquals("王建国", coach.getCoachName());
		assertNotNull(coach.getSession());
		// the push registration id went to the server as dToken
		assertEquals(MyApplication.getInstance().getTsKeys(), server.coach("1").getString("dToken"));
		// The push id must also be non-null, so that the equality above cannot pass on two nulls.
		assertNotNull(MyApplication.getInstance().getTsKeys());
		// With a coach stored, the launcher skips the login screen.
		assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
	}

	@Test
	public void loginChecksItsFields() {
		LoginActivity login = start(LoginActivity.class, launch());
		click(login, R.id.login);
		assertEquals("账号不能为空！", toast());
		type(login, R.id.username, "13800000001");
		click(login, R.id.login);
		assertEquals("密码不能为空！", toast());
		type(login, R.id.password, "wrong");
		click(login, R.id.login);
		// The server's answer arrives asynchronously. After a wrong password, no screen starts and
		// no coach is stored.
		waitFor("answer", () -> "账号密码不正确！".equals(toast()));
		assertNull(shadowOf(login).getNextStartedActivity());
		assertNull(Uhelpers.getUserInfo(RuntimeEnvironment.getApplication()));
	}
}

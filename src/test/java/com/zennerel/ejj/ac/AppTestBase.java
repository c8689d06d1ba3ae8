/*
 * Forms the base for Robolectric app tests. Before each test it starts a BackEnd from the
 * stubs/server folder, unless the app.backend property names one, and sets ejj.server so
 * EjjRestClient sends every request there; after each test it stops that server. Helpers drive the
 * screens: start builds an activity through setup, follow checks and opens the next intent,
 * waitFor polls the main looper until a condition holds, and logIn goes from launch through the
 * login screen to MainActivity.
 */
package com.zennerel.ejj.ac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zennerel.ejj.ac.activity.LoginActivity;
import com.zennerel.ejj.ac.activity.MainActivity;
import com.zennerel.ejj.ac.activity.WelcomeActivity;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackEnd;

/**
 * Runs the app from its launcher against the back-end stand-in on a loopback port (or, with
 * -Dapp.backend=URL, against one already running there).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/**
	 * Null when app.backend is set, which is why stopServer checks it first.
	 */
	protected BackEnd server;

	@Before
	public void startServer() throws Exception {
		String external = System.getProperty("app.backend");
		if (external == null) {
			server = new BackEnd(new File("stubs/server"), 0);
		}
		// Set before every test; because getAbsoluteUrl reads the property on each request, the
		// app uses this address from the start.
		System.setProperty("ejj.server", external == null ? server.url() : external);
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	/** Idles the main looper until the condition holds, for at most ten seconds. */
	protected static void waitFor(String what, BooleanSupplier condition) {
		// Ten seconds, 10000 ms, from the first check.
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline) {
				fail("timed out waiting for " + what);
			}
			// Replies arrive on other threads and post their callbacks to the main looper; idling
			// runs them, and the 10 ms sleep gives the replies time, so the loop polls at most
			// about a thousand times.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	protected static String toast() {
		// The text of the latest toast, or null if no toast has been shown.
		return ShadowToast.getTextOfLatestToast();
	}

	protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// setup takes the activity through create, start and resume, so its views and listeners
		// are ready when it is returned.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Starts the screen that the activity asked for, checking its class. */
	protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
		Intent next = nextStarted(from);
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return start(screen, next);
	}

	protected static Intent nextStarted(Activity from) {
		// getNextStartedActivity takes the intent off the queue, so each call returns the next
		// started screen in turn.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen was started", next);
		return next;
	}

	/** The launcher: splash, then the screen it opens. */
	protected static Intent launch() {
		WelcomeActivity welcome = start(WelcomeActivity.class, new Intent());
		// Half a second of main-looper time lets the splash screen start its next screen, and the
		// intent it started is returned to the caller.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		return nextStarted(welcome);
	}

	protected static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	protected static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	protected static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/** From the launcher through the login screen, as a coach would; returns the main screen. */
	protected static MainActivity logIn(String name, String password) {
		LoginActivity login = start(LoginActivity.class, launch());
		type(login, R.id.username, name);
		type(login, R.id.password, password);
		click(login, R.id.login);
		// peek leaves the intent in the queue, so follow can still take it and check its class.
		waitFor("login", () -> shadowOf(login).peekNextStartedActivity() != null);
		return follow(login, MainActivity.class);
	}

	protected static boolean shown(View v) {
		return v.getVisibility() == View.VISIBLE;
	}

	protected static Button button(Activity a, int id) {
		return (Button) a.findViewById(id);
	}
}

/*
 * Walks through the coach's own area of the main screen: the visiting card, the profile and its
 * edit form, feedback, and the full-size avatar. Each test logs in, opens a screen by clicking
 * from the main screen, and checks the result in three places: the views, the coach stored through
 * Uhelpers, and the test server's records. The dialog-driven edits share answer(), which types
 * into the newest alert and confirms it. Popup checks compare the latest popup window against an
 * earlier one to detect that a new prompt has arrived.
 */
package com.zennerel.ejj.ac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zennerel.ejj.ac.activity.AdviceFeedbackActivity;
import com.zennerel.ejj.ac.activity.ChangeMessageActivity;
import com.zennerel.ejj.ac.activity.EditVisitingCardActivity;
import com.zennerel.ejj.ac.activity.ImageShower;
import com.zennerel.ejj.ac.activity.MainActivity;
import com.zennerel.ejj.ac.activity.VisitingCardActivity;
import com.zennerel.ejj.ac.model.MCoachInfo;
import com.zennerel.ejj.ac.util.Uhelpers;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The "my" part of the main screen. */
public class MyPartTest extends AppTestBase {

	/**
	 * Types into the EditText that serves as the newest alert's view, confirms with the positive
	 * button, then idles the main looper so the card's labels are updated before the caller
	 * asserts. It works only for dialogs whose view is itself the EditText; any other view fails
	 * the cast.
	 */
	private static void answer(String text) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(text);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void visitingCardDialogsChangeItAndSaveUpdatesServerAndStoredCoach() {
		MainActivity main = logIn("13800000001", "123456");
		assertEquals("王建国", text(main, R.id.tv_mi_name));
		click(main, R.id.lin_one);
		VisitingCardActivity card = follow(main, VisitingCardActivity.class);
		assertEquals("王建国", text(card, R.id.tv_top_name));
		assertEquals("教龄:8", text(card, R.id.tv_top_jl));

		click(card, R.id.ll_name);
		assertEquals("不可以修改姓名哦！", toast());
		click(card, R.id.ll_sex);
		// Choosing item 0 in the sex chooser shows "女", and the save later stores it as UserSex
		// "0".
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("女", text(card, R.id.tv_sex_show));
		click(card, R.id.ll_jl);
		answer("10");
		assertEquals("教龄:10", text(card, R.id.tv_top_jl));
		click(card, R.id.ll_xd);
		answer("先学会观察");
		assertEquals("先学会观察", text(card, R.id.tv_top_dz));
		click(card, R.id.ll_nl);
		answer("40");
		assertEquals("40", text(card, R.id.tv_nl_show));

		// One save sends all the edits together. The stored coach and the server's record for
		// coach 1 must both carry the new values.
		click(card, R.id.btn_wc_id);
		waitFor("save", card::isFinishing);
		assertEquals("修改成功！", toast());
		MCoachInfo stored = Uhelpers.getUserInfo(card);
		assertEquals("0", stored.getUserSex());
		assertEquals("10", stored.getTeachAge());
		assertEquals("40", server.coach("1").getString("UserAge"));
		assertEquals("先学会观察", server.coach("1").getString("Tips"));
		// The session sent with the save must equal the one stored at login.
		assertEquals(stored.getSession(), server.coach("1").getString("Session"));
	}

	@Test
	public void profileShowsAndHidesPasswordAndEditSavesWithConfirmPopup() {
		MainActivity main = logIn("13800000001", "123456");
		click(main, R.id.lin_two);
		ChangeMessageActivity profile = follow(main, ChangeMessageActivity.class);
		assertEquals("13800000001", text(profile, R.id.tv_tel));
		assertEquals("男", text(profile, R.id.tv_sex));
		// tv_mm shows the password. Each click on checkBox1 switches it between masked and plain
		// text.
		TextView password = (TextView) profile.findViewById(R.id.tv_mm);
		assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
		click(profile, R.id.checkBox1);
		assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
		click(profile, R.id.checkBox1);
		assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

		click(profile, R.id.btn_xg);
		// Editing replaces the profile screen: the profile is finishing as the edit screen starts.
		assertTrue(profile.isFinishing());
		EditVisitingCardActivity edit = follow(profile, EditVisitingCardActivity.class);
		assertEquals("123456", text(edit, R.id.ed_mm));
		type(edit, R.id.ed_age, "39");
		type(edit, R.id.ed_stext, "多练多想");
		click(edit, R.id.btn_save);
		// The stored age changes only after the server answers, so the wait is on that value
		// rather than on a fixed delay.
		waitFor("update", () -> "39".equals(Uhelpers.getUserInfo(edit).getUserAge()));
		assertEquals("多练多想", server.coach("1").getString("Tips"));
		assertEquals("多练多想", Uhelpers.getUserInfo(edit).getTips());

		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		// alter_qd closes the confirm popup but leaves the edit screen open, so a second save is
		// possible.
		popup.getContentView().findViewById(R.id.alter_qd).performClick();
		assertFalse(popup.isShowing());
		click(edit, R.id.btn_save);
		// popup is reassigned below, so the lambda needs this effectively final copy. The wait
		// ends once a newer popup window than this one appears.
		PopupWindow first = popup; // the prompt comes with the answer
		waitFor("second prompt", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != first);
		popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// duihuakuang in the second prompt finishes the edit screen and reopens the profile, which
		// now shows the saved age "39".
		popup.getContentView().findViewById(R.id.duihuakuang).performClick();
		assertTrue(edit.isFinishing());
		assertEquals("39", text(follow(edit, ChangeMessageActivity.class), R.id.tv_age));

		// saved untouched, her card keeps her sex
		Uhelpers.setUserInfo(edit, null);
		// With the stored coach cleared, the second coach logs in and saves without changes. Her
		// server UserSex must stay "0" and not be overwritten by a default.
		MainActivity her = logIn("13800000002", "654321");
		click(her, R.id.lin_two);
		ChangeMessageActivity hers = follow(her, ChangeMessageActivity.class);
		click(hers, R.id.btn_xg);
		EditVisitingCardActivity herEdit = follow(hers, EditVisitingCardActivity.class);
		// This is an effectively final copy for the lambda, taken for the same reason as first
		// above.
		PopupWindow mine = popup;
		click(herEdit, R.id.btn_save);
		waitFor("her prompt", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != mine);
		assertEquals("0", server.coach("2").getString("UserSex"));
	}

	@Test
	public void feedbackMustNotBeEmptyAndIsStored() {
		MainActivity main = logIn("13800000001", "123456");
		click(main, R.id.lin_four);
		AdviceFeedbackActivity feedback = follow(main, AdviceFeedbackActivity.class);
		// Text made only of spaces counts as empty: the error toast appears and the server records
		// no feedback.
		type(feedback, R.id.feedback_content, "   ");
		click(feedback, R.id.btn_tjyj);
		assertEquals("反馈内容不能为空！", toast());
		assertTrue(server.feedback().isEmpty());
		type(feedback, R.id.feedback_content, "希望能按周查看订单");
		click(feedback, R.id.btn_tjyj);
		waitFor("sent", feedback::isFinishing);
		assertEquals("希望能按周查看订单", server.feedback().get(0).getString("FBContent"));
		// The feedback carries the logged-in coach's id, "1".
		assertEquals("1", server.feedback().get(0).getString("CoachID"));
	}

	@Test
	public void avatarShowsFullSizeWithLoadingDialogAndATouchClosesIt() {
		MainActivity main = logIn("13800000001", "123456");
		click(main, R.id.btn_heads);
		ImageShower shower = follow(main, ImageShower.class);
		// The loading dialog is already showing when the image screen opens.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		ImageView image = (ImageView) shower.findViewById(R.id.imageshower_imageview);
		waitFor("image", () -> image.getDrawable() != null);
		// Two seconds of main-looper time must pass before the dialog is expected to be closed,
		// even after the image is set.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertFalse(loading.isShowing());
		long now = SystemClock.uptimeMillis();
		// Any ACTION_DOWN touch closes the viewer, and no other screen is started.
		shower.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertTrue(shower.isFinishing());
		assertNull(shadowOf(shower).getNextStartedActivity());
	}
}

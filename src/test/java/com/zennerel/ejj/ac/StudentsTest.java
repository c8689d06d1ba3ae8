/*
 * Checks the students tab and a student's own page. students() switches tabs and waits for the
 * list. Rows are built straight from UsersAdapter, including one built over a recycled view and
 * one from a student with no progress data. Each row's five progress steps are read through their
 * text and the background resource ids of their icons. The first test follows a tap to the student
 * page, toggles its progress section and places a call.
 */
package com.zennerel.ejj.ac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.zennerel.ejj.ac.activity.MainActivity;
import com.zennerel.ejj.ac.activity.UsersShowActivity;
import com.zennerel.ejj.ac.adapter.UsersAdapter;
import com.zennerel.ejj.ac.model.MUsers;

import java.util.List;

import org.junit.Test;

/** The students tab and a student's page. */
public class StudentsTest extends AppTestBase {

	/**
	 * Switches to the students tab and returns the list once its adapter is set.
	 */
	private static ListView students(MainActivity main) {
		click(main, R.id.btn_address_list);
		ListView list = (ListView) main.findViewById(R.id.xueyua_list);
		waitFor("students", () -> list.getAdapter() != null);
		return list;
	}

	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private static String t(View row, int id) {
		return ((android.widget.TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Returns the resource id the background drawable was created from, which tells done steps
	 * from not-done ones.
	 */
	private static int background(View row, int id) {
		return shadowOf(row.findViewById(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void studentsTabListsTheCoachsStudentsAndOpensOne() {
		MainActivity main = logIn("13800000001", "123456");
		ListView list = students(main);
		assertTrue(list.getAdapter() instanceof UsersAdapter);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("张伟", t(row(list, 0), R.id.tv_uname));
		assertEquals("2026-09-01", t(row(list, 0), R.id.tv_datas));

		// Tapping a student records an intent carrying LoginName; the test then starts the student
		// page from that intent.
		shadowOf(list).performItemClick(0);
		Intent show = shadowOf(main).getNextStartedActivity();
		assertEquals("13900000011", show.getStringExtra("LoginName"));
		UsersShowActivity student = start(UsersShowActivity.class, show);
		assertEquals("张伟", text(student, R.id.message_title));
		assertEquals("3800", text(student, R.id.tv_usjg));
		assertEquals("阳光驾校", text(student, R.id.tv_dzo));

		View section = student.findViewById(R.id.ll_ksjd_item);
		// ll_ksjd toggles the progress section. The iv_xs arrow shows while it is open, and iv_xx
		// while it is closed.
		click(student, R.id.ll_ksjd);
		assertTrue(shown(section) && shown(student.findViewById(R.id.iv_xs)));
		click(student, R.id.ll_ksjd);
		assertFalse(shown(section));
		assertTrue(shown(student.findViewById(R.id.iv_xx)));

		click(student, R.id.ll_tel_xx);
		Intent call = shadowOf(student).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13900000011", call.getDataString());
	}

	@Test
	public void progressShowsDoneStepsTheStepInProgressAndLaterSteps() {
		ListView list = students(logIn("13800000001", "123456"));
		// two steps done: dates on them, the third in progress, the rest blank
		View zhang = row(list, 0);
		// For two done steps, tv_t_bm and tv_t_ky hold their dates and tv_t_ke says "进行中". The
		// later steps are empty.
		assertEquals("2026-09-01", t(zhang, R.id.tv_t_bm));
		assertEquals("2026-10-10", t(zhang, R.id.tv_t_ky));
		assertEquals("进行中", t(zhang, R.id.tv_t_ke));
		assertEquals("", t(zhang, R.id.tv_t_ks));
		assertEquals("", t(zhang, R.id.tv_t_ksi));
		assertEquals(R.drawable.icon_xueyua_wc, background(zhang, R.id.icon_ky_q));
		assertEquals(R.drawable.icon_xueyua_wwc, background(zhang, R.id.icon_ke_q));
		// one step done: the second is in progress, the later ones say nothing
		View liu = row(list, 1);
		assertEquals("进行中", t(liu, R.id.tv_t_ky));
		assertEquals("", t(liu, R.id.tv_t_ke));
		assertEquals("", t(liu, R.id.tv_t_ks));
		// all done
		View chen = row(list, 2);
		assertEquals("2026-09-09", t(chen, R.id.tv_t_ksi));
		assertEquals(R.drawable.icon_xueyua_wc, background(chen, R.id.icon_ksi_q));
		// chen's row reused for liu keeps nothing of chen's
		View reused = list.getAdapter().getView(1, chen, list);
		assertEquals("", t(reused, R.id.tv_t_ks));
		assertEquals(Color.parseColor("#CCCCCC"), ((ColorDrawable) reused.findViewById(R.id.ll_ss_x).getBackground()).getColor());
		// a student sent without progress still gets a row
		List<MUsers> bare = JSON.parseArray("[{\"UserCNname\":\"王\",\"OSUAddTime\":\"2026-12-01T08:00:00\",\"UserSex\":\"1\"}]", MUsers.class);
		assertEquals("王", t(new UsersAdapter(list.getContext(), bare).getView(0, null, list), R.id.tv_uname));
	}
}

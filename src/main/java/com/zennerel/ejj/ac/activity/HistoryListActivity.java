/*
 * Shows the coach's order history. onCreate loads the stored coach info, shows a progress dialog
 * and asks ListNSOrder for the orders, passing this activity. setNSOrderList is the callback that
 * receives the built adapter and closes the dialog.
 */
package com.zennerel.ejj.ac.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.zennerel.ejj.ac.R;
import com.zennerel.ejj.ac.adapter.MyProgressDialog;
import com.zennerel.ejj.ac.adapter.NSOrderHistoryAdapter;
import com.zennerel.ejj.ac.model.MCoachInfo;
import com.zennerel.ejj.ac.util.EjjRestClientUsage;
import com.zennerel.ejj.ac.util.Uhelpers;

public class HistoryListActivity extends Activity
{
	private ListView history_list;
	private Activity oThis;
	private MCoachInfo coach;
	public MyProgressDialog progressDialog;
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history_view);
		oThis = this;
		 coach = Uhelpers.getUserInfo(oThis);
		history_list = (ListView) findViewById(R.id.history_list);
		progressDialog = new MyProgressDialog(oThis,false, "获取中..");
		progressDialog.show();
		new EjjRestClientUsage().ListNSOrder(coach.getCoachID(),-1,coach.getSession(),oThis);
	}

	// 历史订单（失败时为 null，列表清空）
	public void setNSOrderList(NSOrderHistoryAdapter adapter)
	{
		((ExpandableListView) history_list).setAdapter(adapter);
		// This is the only place the dialog opened in onCreate is closed, so the callback must
		// arrive for it to go away.
		progressDialog.dismiss();
	}
}

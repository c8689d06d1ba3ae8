/*
 * Sends the requests for new orders, the student list, order cancellation and password login
 * through EjjRestClient, and turns each JSON reply into UI actions on the calling screen. Each
 * method takes the screen as its Context and casts it to a specific Activity, so each must be
 * called from the screen its handler expects. Replies carry Code, Msg and Response fields, and
 * Code 0 means success. In the two list requests, 999 sends the user back to LoginActivity. The
 * order request also saves the position of the first unconfirmed booking and posts
 * NotifyEventRecever and GetXHD events on EventBus.
 */
package com.zennerel.ejj.ac.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zennerel.ejj.ac.activity.HistoryListActivity;
import com.zennerel.ejj.ac.activity.LoginActivity;
import com.zennerel.ejj.ac.activity.MainActivity;
import com.zennerel.ejj.ac.activity.MyApplication;
import com.zennerel.ejj.ac.adapter.NSOrderAdapter;
import com.zennerel.ejj.ac.adapter.NSOrderHistoryAdapter;
import com.zennerel.ejj.ac.adapter.UsersAdapter;
import com.zennerel.ejj.ac.model.BookInfo;
import com.zennerel.ejj.ac.model.MNSOrder;
import com.zennerel.ejj.ac.model.MUsers;
import com.ypy.eventbus.EventBus;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EjjRestClientUsage {
	
	
//找出新的订单
	public void ListNSOrder(String CoachID, final int TypeID, String Session,
			final Context context) {
		// Every path except the 999 one ends in setNSOrderList. Network failure, bad JSON and any
		// code other than 0 or 999 pass null, so the calling screen always gets an answer.
		RequestParams params = new RequestParams();
		params.put("CoachID", CoachID);
		params.put("TypeID", TypeID);
		params.put("Session", Session);
		EjjRestClient.post("ListNSOrder.ashx", params, new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString,
								throwable);
						Toast.makeText(context, "获取失败!", 1 * 1000).show();
						setNSOrderList(context, null, TypeID);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						System.out.println(response.toString());
						// Starts as "2" so that a reply that fails to parse falls into the default
						// branch of the switch below.
						String code = "2";
						List<MNSOrder> responselist = null;
						try {
							Log.e("msg<><><><><><>", response.toString());
							code = response.getString("Code");
							response.getString("Msg");
							responselist = JSON.parseArray(
									response.getString("Response"),
									MNSOrder.class);
							//首先我得知道我加载了多少条数据，在获得没有确定的课程
							int count=0;
							// isR stays true until the first booking with oStatus "0" is found,
							// scanning orders in list order and the bookings within each order.
							// Only that first booking is recorded. Example: if order 0 has
							// statuses "1","1" and order 1 has "1","0", the stored key is "1#1".
							boolean isR=true;
							if (responselist != null && responselist.size() > 0
									&& code.compareTo("0") == 0) {
								for (int i = 0; i < responselist.size(); i++) {
									// count adds up Count0 of every order in the list, not only
									// the orders up to the first unconfirmed one. Count0 must be a
									// numeric string, or Integer.valueOf throws
									// NumberFormatException, which the JSONException catch below
									// does not handle.
									count+=Integer.valueOf(responselist.get(i).getBookcount().Count0);
									// 找到第一条未确定的课程
									List<BookInfo> OrderList = responselist
											.get(i).getBookinfo();
									for (int j = 0; j < OrderList.size(); j++) {
										if (OrderList.get(j).oStatus
												.compareTo("0") == 0) {
											if(isR){
												// The "i#j" key in the notify preference is
												// overwritten on each load that finds an unconfirmed
												// booking, and is left as it was when none is found.
												PreferenceUtil.setPrefString(context,
														"notify", "" + i + "#"+ j);
												isR = false;
												// Only TypeID 1 posts the event and sets isshow, so
												// other list types record the key without notifying.
												if (TypeID == 1) {
													EventBus.getDefault()
															.post(new NotifyEventRecever(
																	"" + i+ "#" + j));
													PreferenceUtil.setPrefBoolean(context, "isshow", true);
												}
											}
										}
									}
								}
								// GetXHD carries the total count as text and is posted only when
								// TypeID is 1 and an unconfirmed booking was found.
								if (TypeID == 1 && !isR) {
									EventBus.getDefault().post(new GetXHD(""+count));
								}
								Log.e("<><><>", ""+count);
							}
						} catch (JSONException e) {
							code = "2";
							e.toString();
						}

						// Because the switch is on the string code, every value other than "0" and
						// "999", including the "2" fallback, clears the list.
						switch (code) {
						case "0":
							
							setNSOrderList(context, responselist, TypeID);
							break;
						
							case "999":
							Toast.makeText(context, " 账号登录授权已过期,请重新登录",
									1000).show();
							// The login screen is started before SysExitUtil's exit is called, so
							// the user lands on login after the session is rejected.
							Intent intent = new Intent();
							intent.setClass(context, LoginActivity.class);
							context.startActivity(intent);
							SysExitUtil.getInstance().exit();
							break;
						case "2":
						default:
							setNSOrderList(context, null, TypeID);
							break;
						}
					}
				});

	}

	
	
	// 订单列表交给请求它的页面：历史订单页或主页
	private static void setNSOrderList(Context context, List<MNSOrder> list, int TypeID) {
		// Any context that is not a HistoryListActivity is cast to MainActivity, so calling from
		// another screen throws ClassCastException. A null list becomes a null adapter.
		if (context instanceof HistoryListActivity) {
			((HistoryListActivity) context).setNSOrderList(list == null ? null : new NSOrderHistoryAdapter(context, list, TypeID));
		} else {
			((MainActivity) context).setNSOrderList(list == null ? null : new NSOrderAdapter(context, list, TypeID));
		}
	}

	// 找到所有的学生
	public void ListUsers(String CoachID, final int TypeID, int nowPage,
			String Session, final Context context) {
		// Unlike ListNSOrder, the code is read as an int and the result always goes to
		// MainActivity, so this must be called from that screen. nowPage is sent as given.
		RequestParams params = new RequestParams();
		params.put("CoachID", CoachID);
		params.put("TypeID", TypeID);
		params.put("nowPage", nowPage);
		params.put("Session", Session);
		EjjRestClient.post("ListUsers.ashx", params,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString,
								throwable);
						Toast.makeText(context, "获取失败!", 1 * 1000).show();
						((MainActivity) context).setUsersList(null);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {

						int code = 2;
						List<MUsers> responselist = null;
						Log.e("response", "LISTUSER" + response.toString());
						try {
							code = response.getInt("Code");
						} catch (JSONException e) {
							code = 2;
							e.toString();
						}

						switch (code) {
						case 0:
							try {
								response.getString("Msg");
								responselist = JSON.parseArray(
										response.getString("Response"),
										MUsers.class);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							((MainActivity) context)
									.setUsersList(new UsersAdapter(context,
											responselist));
							break;
						case 999:
							Toast.makeText(context, " 账号登录授权已过期,请重新登录",
									1000).show();
							Intent intent = new Intent();
							intent.setClass(context, LoginActivity.class);
							context.startActivity(intent);
							SysExitUtil.getInstance().exit();
							break;

						default:
							((MainActivity) context).setUsersList(null);
							break;
						}
					}
				});
	}

	// 取消订单
	public void OPNSOrderUserQX(String OrderId, final Context context) throws JSONException {
		// Sends OPType 0 as a GET. On Code 0 the server's Msg is shown and the calling Activity is
		// finished. Otherwise Msg is shown and the screen stays open.
		RequestParams params = new RequestParams();
		params.put("OrderId", OrderId);
		params.put("OPType", 0);
		EjjRestClient.get("OPNSOrderUser.ashx", params,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString,
								throwable);
						Toast.makeText(context, "取消订单失败，请检查网络！",1 * 1000).show();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						System.out.println("取消订单返回信息：" + response);
						try {
							// get returns the raw JSON value and equals(0) compares it with
							// Integer 0, so only a numeric zero counts as success, not the string
							// "0".
							if (response.get("Code").equals(0)) {
								response.get("Response")
										.toString();
								Toast.makeText(context,
												(CharSequence) response.get("Msg"),
												1 * 1000).show();
								((Activity) context).finish();
							} else {
								Toast.makeText(context, (CharSequence) response.get("Msg"),  1 * 1000).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});

	}

	// 站内密码登录
	public void UserLogin(String LoginName, String LoginPwd,
			final Context context) throws JSONException {
		System.out.println("@@@tsKeys");
		// dToken comes from MyApplication's getTsKeys and tType is fixed to "AC". The context must
		// be a LoginActivity because every reply path dismisses its progressDialog.
		RequestParams params = new RequestParams();
		params.put("LoginName", LoginName);
		params.put("LoginPwd", LoginPwd);
		params.put("dToken",MyApplication.getInstance().getTsKeys());
		params.put("tType", "AC");

		System.out.println("@@@@@LoginName"+LoginName+"dTokentsKeySdTTypeAC");
		EjjRestClient.post("yxc_Login.ashx", params,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString,
								throwable);
						Toast.makeText(context, "登录失败!", 1 * 1000).show();
						((LoginActivity) context).progressDialog.dismiss();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						System.out.println("帐号信息：" + response);
						try {
							if (response.get("Code").equals(0)) {
								String loginResponse = response.get("Response").toString();
								// The user info is saved through Uhelpers before MainActivity is
								// started and the login screen is finished.
								Uhelpers.setUserInfo(context,loginResponse);
								Toast.makeText(context, "欢迎来到约学车的世界！",
										1 * 1000).show();
								((LoginActivity) context).progressDialog.dismiss();
								context.startActivity(new Intent(context,
										MainActivity.class));
								((Activity) context).finish();

							} else {
								// Any non-zero code is reported as a wrong account or password,
								// whatever Msg says.
								Toast.makeText(context, "账号密码不正确！",
										1 * 1000).show();
								((LoginActivity) context).progressDialog.dismiss();
							}
						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(context, "登录失败!", 1 * 1000).show();
							((LoginActivity) context).progressDialog.dismiss();
						}
					}
				});

	}
}

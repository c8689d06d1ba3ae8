// Stand-in for the push service: no messages are pushed. Registering gives this install's
// registration id (BaseRegistrar keeps it). getInstance(null) returns the same agent.
package com.umeng.message;

import android.content.Context;

import org.android.agoo.client.BaseRegistrar;

public class PushAgent {

	private static final PushAgent INSTANCE = new PushAgent();
	private Context context;
	private UmengNotificationClickHandler clickHandler;

	public static PushAgent getInstance(Context context) {
		if (context != null) {
			INSTANCE.context = context.getApplicationContext();
		}
		return INSTANCE;
	}

	/**
	 * Does nothing; the real agent reports the app start to the push service.
	 */
	public void onAppStart() {
	}

	public void enable() {
		enable(null);
	}

	public void enable(IUmengRegisterCallback callback) {
		String id = BaseRegistrar.getRegistrationId(context);
		if (callback != null) {
			callback.onRegistered(id);
		}
	}

	public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
		clickHandler = handler;
	}
}

// Stand-in for the push registrar: one registration id for this install, made once and kept in
// the app's preferences.
package org.android.agoo.client;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class BaseRegistrar {

	private BaseRegistrar() {
	}

	public static String getRegistrationId(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("push", Context.MODE_PRIVATE);
		String id = prefs.getString("registration_id", "");
		// Made here, not issued by the push service.
		if (id.isEmpty()) {
			id = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString("registration_id", id).commit();
		}
		return id;
	}
}

// Stand-in for com.ypy.eventbus: the same bus as de.greenrobot's EventBus, which is served, so
// every call hands on to it.
package com.ypy.eventbus;

public final class EventBus {

	private EventBus() {
	}

	public static de.greenrobot.event.EventBus getDefault() {
		return de.greenrobot.event.EventBus.getDefault();
	}
}

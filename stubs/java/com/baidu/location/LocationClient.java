// Stand-in for the location library's client: start() reports the device's last known location
// from the platform LocationManager to the listeners, on the main thread; with none known it
// reports nothing.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
	}

	public void start() {
		started = true;
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location last = null;
		for (String provider : manager.getProviders(false)) {
			Location l = manager.getLastKnownLocation(provider);
			if (l != null && (last == null || l.getTime() > last.getTime())) {
				last = l;
			}
		}
		if (last == null) {
			return;
		}
		// Coordinates are the platform's as they are, not converted to the type setCoorType names
		// as the real client does.
		final BDLocation fix = new BDLocation(last.getLatitude(), last.getLongitude(), last.getAccuracy());
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (started) {
					for (BDLocationListener listener : listeners) {
						listener.onReceiveLocation(fix);
					}
				}
			}
		});
	}

	public void stop() {
		started = false;
	}
}

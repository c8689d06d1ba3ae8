// Stand-in for the map library's marker options.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Chained setters store marker settings; perspective defaults to true.
 */
public class MarkerOptions {
	LatLng position;
	BitmapDescriptor icon;
	int zIndex;
	boolean draggable;
	boolean perspective = true;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	public MarkerOptions zIndex(int zIndex) {
		this.zIndex = zIndex;
		return this;
	}

	public MarkerOptions draggable(boolean draggable) {
		this.draggable = draggable;
		return this;
	}

	public MarkerOptions perspective(boolean perspective) {
		this.perspective = perspective;
		return this;
	}
}

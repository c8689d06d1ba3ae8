// Stand-in for a marker on the map: what its options gave it.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker {
	private final MarkerOptions options;

	Marker(MarkerOptions options) {
		this.options = options;
	}

	public LatLng getPosition() {
		return options.position;
	}

	public int getZIndex() {
		return options.zIndex;
	}

	public boolean isDraggable() {
		return options.draggable;
	}
}

// Stand-in for the location library's options; the platform's last known location is used
// whatever they say.
package com.baidu.location;

public class LocationClientOption {
	public void setOpenGps(boolean openGps) {
	}

	public void setCoorType(String coorType) {
	}
}

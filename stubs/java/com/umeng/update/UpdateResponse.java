// Stand-in for the update service's answer: the newest version it knows of.
package com.umeng.update;

public class UpdateResponse {
	public final boolean hasUpdate;
	public final String version;

	public UpdateResponse(boolean hasUpdate, String version) {
		this.hasUpdate = hasUpdate;
		this.version = version;
	}
}

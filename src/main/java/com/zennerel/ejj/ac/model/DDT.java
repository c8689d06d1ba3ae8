/*
 * Pairs a TTID with a TTName as two private text fields behind getters and setters.
 */
package com.zennerel.ejj.ac.model;

public class DDT {
	private String TTID;
	private String TTName;

	public String getTTID() {
		return TTID;
	}

	public String getTTName() {
		return TTName;
	}

	public void setTTID(String tTID) {
		TTID = tTID;
	}

	public void setTTName(String tTName) {
		TTName = tTName;
	}

}

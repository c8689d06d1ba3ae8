/*
 * Holds a TSID and TTName with a double PayFee; M_TrainingField keeps a list of these, and an
 * unset fee reads 0.0.
 */
package com.zennerel.ejj.ac.model;

public class M_TrainingFieldDDT {

	private double PayFee;
	private String TSID;
	private String TTName;
	public double getPayFee() {
		return PayFee;
	}
	public String getTSID() {
		return TSID;
	}
	public String getTTName() {
		return TTName;
	}
	public void setPayFee(double payFee) {
		PayFee = payFee;
	}
	public void setTSID(String tSID) {
		TSID = tSID;
	}
	public void setTTName(String tTName) {
		TTName = tTName;
	}
	
}

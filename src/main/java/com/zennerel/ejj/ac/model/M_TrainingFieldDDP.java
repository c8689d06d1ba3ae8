/*
 * Pairs a DDPID with its DDPInfo text; M_TrainingField holds a list of these in its DDP field.
 */
package com.zennerel.ejj.ac.model;

public class M_TrainingFieldDDP {

	private String DDPID;
	private String DDPInfo;
	public String getDDPID() {
		return DDPID;
	}
	public String getDDPInfo() {
		return DDPInfo;
	}
	public void setDDPID(String dDPID) {
		DDPID = dDPID;
	}
	public void setDDPInfo(String dDPInfo) {
		DDPInfo = dDPInfo;
	}
	

}

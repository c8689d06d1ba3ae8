/*
 * Carries ten public text values for one entry of an MNSOrder bookinfo list: user ID, name, sex,
 * phone and image, plus OTCJID, DDPInfo, oStatus, oTime and oEx1, each with a getter and setter.
 */
package com.zennerel.ejj.ac.model;

public class BookInfo {
	/**
	 * The fields start as null and can be written directly, so the setters are not the only path
	 * that changes them.
	 */
	public String DDPInfo;
	public String oEx1;
	public String oStatus;
	public String OTCJID;
	public String oTime;
	public String UserCNname;
	public String UserID;
	public String UserImage;
	public String UserSex;
	public String UserTel;

	public String getDDPInfo() {
		return DDPInfo;
	}

	/**
	 * Accessors for the o-prefixed fields keep the lowercase o right after get or set, as in
	 * getoStatus.
	 */
	public String getoEx1() {
		return oEx1;
	}

	public String getoStatus() {
		return oStatus;
	}

	public String getOTCJID() {
		return OTCJID;
	}

	public String getoTime() {
		return oTime;
	}

	public String getUserCNname() {
		return UserCNname;
	}

	public String getUserID() {
		return UserID;
	}

	public String getUserImage() {
		return UserImage;
	}

	public String getUserSex() {
		return UserSex;
	}

	public String getUserTel() {
		return UserTel;
	}

	public void setDDPInfo(String dDPInfo) {
		DDPInfo = dDPInfo;
	}

	public void setoEx1(String oEx1) {
		this.oEx1 = oEx1;
	}

	public void setoStatus(String oStatus) {
		this.oStatus = oStatus;
	}

	public void setOTCJID(String oTCJID) {
		OTCJID = oTCJID;
	}

	public void setoTime(String oTime) {
		this.oTime = oTime;
	}

	public void setUserCNname(String userCNname) {
		UserCNname = userCNname;
	}

	public void setUserID(String userID) {
		UserID = userID;
	}

	public void setUserImage(String userImage) {
		UserImage = userImage;
	}

	public void setUserSex(String userSex) {
		UserSex = userSex;
	}

	public void setUserTel(String userTel) {
		UserTel = userTel;
	}

}

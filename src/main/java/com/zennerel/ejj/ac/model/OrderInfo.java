/*
 * Holds one order record as seventeen String values, each readable and writable either directly
 * through its public field or through a matching getter and setter pair; nothing is checked,
 * converted or defaulted, so every value starts as null until set.
 */
package com.zennerel.ejj.ac.model;

public class OrderInfo {
	/**
	 * Fields are public, so code that writes a field directly bypasses the setter, and the two
	 * routes can be mixed freely on the same object.
	 */
	public String BookDate;
	public String BookTime;
	public String CoachID;
	public String CoachImage;
	public String CoachName;
	public String CoachTel;
	public String DDPInfo;
	public String oEx1;
	public String oStatus;
	public String OTCJID;
	public String OTCNote;
	public String oTime;
	public String UserCNname;
	public String UserID;
	public String UserImage;
	public String UserSex;
	public String UserTel;
	public String getBookDate() {
		return BookDate;
	}
	public String getBookTime() {
		return BookTime;
	}
	public String getCoachID() {
		return CoachID;
	}
	public String getCoachImage() {
		return CoachImage;
	}
	public String getCoachName() {
		return CoachName;
	}
	public String getCoachTel() {
		return CoachTel;
	}
	public String getDDPInfo() {
		return DDPInfo;
	}
	/**
	 * Accessors for oEx1, oStatus and oTime keep the field's leading lowercase letter after get or
	 * set, so anything that maps values by accessor name must use these exact spellings.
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
	public String getOTCNote() {
		return OTCNote;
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
	/**
	 * Setters store the given reference as is, accepting null or empty strings without complaint.
	 */
	public void setBookDate(String bookDate) {
		BookDate = bookDate;
	}
	public void setBookTime(String bookTime) {
		BookTime = bookTime;
	}
	public void setCoachID(String coachID) {
		CoachID = coachID;
	}
	public void setCoachImage(String coachImage) {
		CoachImage = coachImage;
	}
	public void setCoachName(String coachName) {
		CoachName = coachName;
	}
	public void setCoachTel(String coachTel) {
		CoachTel = coachTel;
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
	public void setOTCNote(String oTCNote) {
		OTCNote = oTCNote;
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

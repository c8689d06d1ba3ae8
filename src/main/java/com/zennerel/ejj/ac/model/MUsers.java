/*
 * Describes one student entry with twelve public text fields, such as login name, car type, school
 * name, PayFee, DDPInfo, oStatus, OSUAddTime and personal details, plus a private list of
 * UserProgress records reachable only through its getter and setter.
 */
package com.zennerel.ejj.ac.model;

import java.util.List;

/**
 * 你的学员
 * 
 */
public class MUsers {
	public String CarTypeName;
	public String DDPInfo;
	public String LoginName;
	public String oStatus;
	public String OSUAddTime;
	/**
	 * PayFee is text here, unlike the double PayFee in M_TrainingFieldDDT, so a value moved
	 * between the two has to be parsed or formatted.
	 */
	public String PayFee;
	public String SchoolSCNName;
	public String UserAge;
	public String UserCNname;
	public String UserID;
	public String UserImage;
	public String UserSex;

	/**
	 * The field shares its name with its element type; Java keeps variable and type names apart,
	 * so List<UserProgress> still names the class. It starts null until set.
	 */
	private List<UserProgress> UserProgress;

	public String getCarTypeName() {
		return CarTypeName;
	}

	public String getDDPInfo() {
		return DDPInfo;
	}

	public String getLoginName() {
		return LoginName;
	}

	public String getoStatus() {
		return oStatus;
	}

	public String getOSUAddTime() {
		return OSUAddTime;
	}

	public String getPayFee() {
		return PayFee;
	}

	public String getSchoolSCNName() {
		return SchoolSCNName;
	}

	public String getUserAge() {
		return UserAge;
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

	public List<UserProgress> getUserProgress() {
		return UserProgress;
	}

	public String getUserSex() {
		return UserSex;
	}

	public void setCarTypeName(String carTypeName) {
		CarTypeName = carTypeName;
	}

	public void setDDPInfo(String dDPInfo) {
		DDPInfo = dDPInfo;
	}

	public void setLoginName(String loginName) {
		LoginName = loginName;
	}

	public void setoStatus(String oStatus) {
		this.oStatus = oStatus;
	}

	public void setOSUAddTime(String oSUAddTime) {
		OSUAddTime = oSUAddTime;
	}

	public void setPayFee(String payFee) {
		PayFee = payFee;
	}

	public void setSchoolSCNName(String schoolSCNName) {
		SchoolSCNName = schoolSCNName;
	}

	public void setUserAge(String userAge) {
		UserAge = userAge;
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

	/**
	 * Stores the caller's list reference itself, so later changes to that list show through
	 * getUserProgress.
	 */
	public void setUserProgress(List<UserProgress> userProgress) {
		UserProgress = userProgress;
	}

	public void setUserSex(String userSex) {
		UserSex = userSex;
	}

}

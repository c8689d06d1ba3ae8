/*
 * Carries one record of twenty-two String values plus two lists, one of DDT elements and one of
 * OTCJ elements, all held in private fields reached only through getters and setters. No accessor
 * validates, parses or copies anything: scalars stay as the String text they were given, and the
 * lists are shared by reference with whoever set or read them.
 */
package com.zennerel.ejj.ac.model;

import java.util.List;

public class QiaDan_R {
	/**
	 * CreatTime and CreateUserMessage are spelled differently, and their accessors follow each
	 * spelling, so getCreatTime and getCreateUserMessage are the exact names to call.
	 */
	private String CreatTime;
	private String CreateUserMessage;
	private String DDPID;
	private String DDPInfo;
	private String JPTCount;
	private String JPTName;
	private String JPTPayFee;
	private String OTCID;
	private String OTPWD;
	private String OderTimeCount;
	private String OderTimeStartTime;
	/**
	 * Values such as JPTCount, JPTPayFee, OderTimeCount and PayFee are plain text here; any
	 * arithmetic needs the caller to parse them and handle null or malformed input itself.
	 */
	private String PayFee;
	private String SiteAddress;
	private String SiteID;
	private String SiteLat;
	private String SiteLon;
	private String SiteName;
	private String TSIDS;
	private String UserID;
	private String UserImage;
	private String UserNickName;
	private String UserSex;
	/**
	 * Both lists stay null until their setters run, so callers must null-check before iterating
	 * rather than expect an empty list.
	 */
	private List<DDT> ddt_array;
	private List<OTCJ> otcj_array;
	

	/**
	 * Returns the stored list itself, so adding or removing elements through the result changes
	 * this object's contents too.
	 */
	public List<OTCJ> getOtcj_array() {
		return otcj_array;
	}
	public void setOtcj_array(List<OTCJ> otcj_array) {
		this.otcj_array = otcj_array;
	}
	public String getCreateUserMessage() {
		return CreateUserMessage;
	}
	public String getCreatTime() {
		return CreatTime;
	}
	public String getDDPID() {
		return DDPID;
	}
	public String getDDPInfo() {
		return DDPInfo;
	}
	public List<DDT> getDdt_array() {
		return ddt_array;
	}
	public String getJPTCount() {
		return JPTCount;
	}
	public String getJPTName() {
		return JPTName;
	}
	public String getJPTPayFee() {
		return JPTPayFee;
	}
	public String getOderTimeCount() {
		return OderTimeCount;
	}
	public String getOderTimeStartTime() {
		return OderTimeStartTime;
	}
	public String getOTCID() {
		return OTCID;
	}
	public String getOTPWD() {
		return OTPWD;
	}
	public String getPayFee() {
		return PayFee;
	}
	public String getSiteAddress() {
		return SiteAddress;
	}
	public String getSiteID() {
		return SiteID;
	}
	public String getSiteLat() {
		return SiteLat;
	}
	public String getSiteLon() {
		return SiteLon;
	}
	public String getSiteName() {
		return SiteName;
	}
	public String getTSIDS() {
		return TSIDS;
	}
	public String getUserID() {
		return UserID;
	}
	public String getUserImage() {
		return UserImage;
	}
	public String getUserNickName() {
		return UserNickName;
	}
	public String getUserSex() {
		return UserSex;
	}
	public void setCreateUserMessage(String createUserMessage) {
		CreateUserMessage = createUserMessage;
	}
	public void setCreatTime(String creatTime) {
		CreatTime = creatTime;
	}
	public void setDDPID(String dDPID) {
		DDPID = dDPID;
	}
	public void setDDPInfo(String dDPInfo) {
		DDPInfo = dDPInfo;
	}
	/**
	 * Keeps the caller's list instance; later changes the caller makes to that list show up here
	 * without another set call.
	 */
	public void setDdt_array(List<DDT> ddt_array) {
		this.ddt_array = ddt_array;
	}
	public void setJPTCount(String jPTCount) {
		JPTCount = jPTCount;
	}
	public void setJPTName(String jPTName) {
		JPTName = jPTName;
	}
	public void setJPTPayFee(String jPTPayFee) {
		JPTPayFee = jPTPayFee;
	}
	public void setOderTimeCount(String oderTimeCount) {
		OderTimeCount = oderTimeCount;
	}
	public void setOderTimeStartTime(String oderTimeStartTime) {
		OderTimeStartTime = oderTimeStartTime;
	}
	public void setOTCID(String oTCID) {
		OTCID = oTCID;
	}
	public void setOTPWD(String oTPWD) {
		OTPWD = oTPWD;
	}
	public void setPayFee(String payFee) {
		PayFee = payFee;
	}
	public void setSiteAddress(String siteAddress) {
		SiteAddress = siteAddress;
	}
	public void setSiteID(String siteID) {
		SiteID = siteID;
	}
	public void setSiteLat(String siteLat) {
		SiteLat = siteLat;
	}
	public void setSiteLon(String siteLon) {
		SiteLon = siteLon;
	}
	public void setSiteName(String siteName) {
		SiteName = siteName;
	}
	public void setTSIDS(String tSIDS) {
		TSIDS = tSIDS;
	}
	public void setUserID(String userID) {
		UserID = userID;
	}
	public void setUserImage(String userImage) {
		UserImage = userImage;
	}
	public void setUserNickName(String userNickName) {
		UserNickName = userNickName;
	}
	public void setUserSex(String userSex) {
		UserSex = userSex;
	}

	
}

/*
 * Holds one student's record tied to an OTCJID, with join time, pay flag, user ID, nickname, image
 * and sex, all private behind getters and setters.
 */
package com.zennerel.ejj.ac.model;

public class OTCJ { // 场地核销 JavaBean
	// 学员信息
	private String JoinTime;// 加入时间
	private String OTCJID;// otcjid
	private String Payflag;// 支付标志
	private String UserID;// 用户ID
	private String UserNickName;// 用户昵称
	/**
	 * UserImage is an int, unlike the String image fields of the other models, so it starts at 0
	 * and cannot hold a textual value.
	 */
	private int UserImage;// 用户图像
	private String UserSex;// 用户性别
	public String getJoinTime() {
		return JoinTime;
	}
	public String getOTCJID() {
		return OTCJID;
	}
	public String getPayflag() {
		return Payflag;
	}
	public String getUserID() {
		return UserID;
	}
	public int getUserImage() {
		return UserImage;
	}
	public String getUserNickName() {
		return UserNickName;
	}
	public String getUserSex() {
		return UserSex;
	}
	public void setJoinTime(String joinTime) {
		JoinTime = joinTime;
	}
	public void setOTCJID(String oTCJID) {
		OTCJID = oTCJID;
	}
	public void setPayflag(String payflag) {
		Payflag = payflag;
	}
	public void setUserID(String userID) {
		UserID = userID;
	}
	public void setUserImage(int userImage) {
		UserImage = userImage;
	}
	public void setUserNickName(String userNickName) {
		UserNickName = userNickName;
	}
	public void setUserSex(String userSex) {
		UserSex = userSex;
	}

	
}

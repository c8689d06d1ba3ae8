/*
 * Holds thirty-one public text fields describing one user, covering login name and password,
 * Chinese name and nickname, sex, ID number, image, age, city, province and activity zone, QQ and
 * WeiXin IDs, school and coach IDs, work type, UserIsFullPay and four Pay4Subject values, creation
 * time, DelFlag, CheckCode, three extension slots, cash, points and InsureComplete. Each field has
 * one getter and one setter that only read or assign it. Nothing is validated or converted here,
 * so every value comes back as the raw string it was given, or null if it was never set.
 */
package com.zennerel.ejj.ac.model;

/**
 * 我的 信息
 * 
 */
public class MUserShow {
	/**
	 * Every field is public, so code anywhere can change it without going through a setter; all of
	 * them start as null.
	 */
	public String LoginName; // 电话
	public String LoginPwd; // 密码
	public String UserID;
	public String UserCNname;// 学生中文姓名
	public String UserNickName;// 学生昵称
	public String UserSex;// 学生性别
	/**
	 * UserIDNum is a separate field from UserID; both are free text with no format check here.
	 */
	public String UserIDNum;
	public String UserImage;// 学生图像
	/**
	 * Age is kept as text, so comparing or calculating with it needs parsing, which this class
	 * leaves to whoever reads it.
	 */
	public String UserAge;// 学生年龄
	public String UserCity;
	public String UserProvince;
	public String UserActivityZone;
	public String UserQQID;
	public String UserWeiXinID;
	/**
	 * The school and coach IDs are plain strings; nothing here ties them to a CoachID held in
	 * MCoachInfo or anywhere else.
	 */
	public String DrivingSchoolID;// 驾校ID
	public String CoachID;// 教练ID
	public String UserWorkType;
	public String UserIsFullPay;
	/**
	 * The four Pay4Subject fields are independent of each other; this class computes no total and
	 * no link to UserIsFullPay.
	 */
	public String Pay4Subject1;
	public String Pay4Subject2;
	public String Pay4Subject3;
	public String Pay4Subject4;
	/**
	 * CreateTime is stored exactly as given, so its date format is whatever the source supplied.
	 */
	public String CreateTime;
	public String DelFlag;
	public String CheckCode;
	/**
	 * This class gives the three ExtendField slots no structure; each is read and written like any
	 * other field.
	 */
	public String ExtendField1;
	public String ExtendField2;
	public String ExtendField3;
	/**
	 * Both are kept as text, so any arithmetic means parsing them first, which this class never
	 * does.
	 */
	public String UserCash;// 余额
	public String UserCp;// 积分
	public String InsureComplete;

	/**
	 * The getters below, and the setters after them, are ordered alphabetically by field name
	 * rather than by declaration order.
	 */
	public String getCheckCode() {
		return CheckCode;
	}

	public String getCoachID() {
		return CoachID;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public String getDelFlag() {
		return DelFlag;
	}

	public String getDrivingSchoolID() {
		return DrivingSchoolID;
	}

	public String getExtendField1() {
		return ExtendField1;
	}

	public String getExtendField2() {
		return ExtendField2;
	}

	public String getExtendField3() {
		return ExtendField3;
	}

	public String getInsureComplete() {
		return InsureComplete;
	}

	public String getLoginName() {
		return LoginName;
	}

	public String getLoginPwd() {
		return LoginPwd;
	}

	public String getPay4Subject1() {
		return Pay4Subject1;
	}

	public String getPay4Subject2() {
		return Pay4Subject2;
	}

	public String getPay4Subject3() {
		return Pay4Subject3;
	}

	public String getPay4Subject4() {
		return Pay4Subject4;
	}

	public String getUserActivityZone() {
		return UserActivityZone;
	}

	public String getUserAge() {
		return UserAge;
	}

	public String getUserCash() {
		return UserCash;
	}

	public String getUserCity() {
		return UserCity;
	}

	public String getUserCNname() {
		return UserCNname;
	}

	public String getUserCp() {
		return UserCp;
	}

	public String getUserID() {
		return UserID;
	}

	public String getUserIDNum() {
		return UserIDNum;
	}

	public String getUserImage() {
		return UserImage;
	}

	public String getUserIsFullPay() {
		return UserIsFullPay;
	}

	public String getUserNickName() {
		return UserNickName;
	}

	public String getUserProvince() {
		return UserProvince;
	}

	public String getUserQQID() {
		return UserQQID;
	}

	public String getUserSex() {
		return UserSex;
	}

	public String getUserWeiXinID() {
		return UserWeiXinID;
	}

	public String getUserWorkType() {
		return UserWorkType;
	}

	/**
	 * Each setter assigns its argument unchanged, including null or an empty string.
	 */
	public void setCheckCode(String checkCode) {
		CheckCode = checkCode;
	}

	public void setCoachID(String coachID) {
		CoachID = coachID;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public void setDelFlag(String delFlag) {
		DelFlag = delFlag;
	}

	public void setDrivingSchoolID(String drivingSchoolID) {
		DrivingSchoolID = drivingSchoolID;
	}

	public void setExtendField1(String extendField1) {
		ExtendField1 = extendField1;
	}

	public void setExtendField2(String extendField2) {
		ExtendField2 = extendField2;
	}

	public void setExtendField3(String extendField3) {
		ExtendField3 = extendField3;
	}

	public void setInsureComplete(String insureComplete) {
		InsureComplete = insureComplete;
	}

	public void setLoginName(String loginName) {
		LoginName = loginName;
	}

	public void setLoginPwd(String loginPwd) {
		LoginPwd = loginPwd;
	}

	public void setPay4Subject1(String pay4Subject1) {
		Pay4Subject1 = pay4Subject1;
	}

	public void setPay4Subject2(String pay4Subject2) {
		Pay4Subject2 = pay4Subject2;
	}

	public void setPay4Subject3(String pay4Subject3) {
		Pay4Subject3 = pay4Subject3;
	}

	public void setPay4Subject4(String pay4Subject4) {
		Pay4Subject4 = pay4Subject4;
	}

	public void setUserActivityZone(String userActivityZone) {
		UserActivityZone = userActivityZone;
	}

	public void setUserAge(String userAge) {
		UserAge = userAge;
	}

	public void setUserCash(String userCash) {
		UserCash = userCash;
	}

	public void setUserCity(String userCity) {
		UserCity = userCity;
	}

	public void setUserCNname(String userCNname) {
		UserCNname = userCNname;
	}

	public void setUserCp(String userCp) {
		UserCp = userCp;
	}

	public void setUserID(String userID) {
		UserID = userID;
	}

	public void setUserIDNum(String userIDNum) {
		UserIDNum = userIDNum;
	}

	public void setUserImage(String userImage) {
		UserImage = userImage;
	}

	public void setUserIsFullPay(String userIsFullPay) {
		UserIsFullPay = userIsFullPay;
	}

	public void setUserNickName(String userNickName) {
		UserNickName = userNickName;
	}

	public void setUserProvince(String userProvince) {
		UserProvince = userProvince;
	}

	public void setUserQQID(String userQQID) {
		UserQQID = userQQID;
	}

	public void setUserSex(String userSex) {
		UserSex = userSex;
	}

	public void setUserWeiXinID(String userWeiXinID) {
		UserWeiXinID = userWeiXinID;
	}

	public void setUserWorkType(String userWorkType) {
		UserWorkType = userWorkType;
	}

}

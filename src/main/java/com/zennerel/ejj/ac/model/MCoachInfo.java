/*
 * Gathers twelve text values about a coach, from CoachID, name, image and subjects to login name
 * and password, Session, teaching age and type, Tips, age and sex, each as a public field with a
 * getter and setter.
 */
package com.zennerel.ejj.ac.model;

public class MCoachInfo {
	/**
	 * The public fields start as null and may be written directly, so the setters add no checks of
	 * their own; even the ages are held as text and need parsing before any arithmetic.
	 */
	public String CoachImage;
	public String CoachName;
	public String CoachSubjects;
	public String LoginName;
	public String LoginPwd;
	public String Session;
	public String TeachAge;
	public String TeachType;
	public String Tips;
	public String UserAge;
	public String UserSex;
	/**
	 * CoachID is declared last, yet its getter and setter come first; field order has no effect on
	 * behaviour.
	 */
	public String CoachID;

	public String getCoachID() {
		return CoachID;
	}

	public String getCoachImage() {
		return CoachImage;
	}

	public String getCoachName() {
		return CoachName;
	}

	public String getCoachSubjects() {
		return CoachSubjects;
	}

	public String getLoginName() {
		return LoginName;
	}

	public String getLoginPwd() {
		return LoginPwd;
	}

	public String getSession() {
		return Session;
	}

	public String getTeachAge() {
		return TeachAge;
	}

	public String getTeachType() {
		return TeachType;
	}

	public String getTips() {
		return Tips;
	}

	public String getUserAge() {
		return UserAge;
	}

	public String getUserSex() {
		return UserSex;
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

	public void setCoachSubjects(String coachSubjects) {
		CoachSubjects = coachSubjects;
	}

	public void setLoginName(String loginName) {
		LoginName = loginName;
	}

	public void setLoginPwd(String loginPwd) {
		LoginPwd = loginPwd;
	}

	public void setSession(String session) {
		Session = session;
	}

	public void setTeachAge(String teachAge) {
		TeachAge = teachAge;
	}

	public void setTeachType(String teachType) {
		TeachType = teachType;
	}

	public void setTips(String tips) {
		Tips = tips;
	}

	public void setUserAge(String userAge) {
		UserAge = userAge;
	}

	public void setUserSex(String userSex) {
		UserSex = userSex;
	}

}

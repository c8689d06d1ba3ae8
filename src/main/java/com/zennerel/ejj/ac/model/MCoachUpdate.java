/*
 * Carries a coach's account and profile values as one flat record: login name and password, IDs,
 * name, sex, image, age, a run of CoachType fields, teaching span, discussion and score values,
 * school and site IDs, counters, a delete flag, a check code and three extension fields.
 */
package com.zennerel.ejj.ac.model;

/**
 * There are no accessors, so values are only read and written through the public fields.
 * Getter-based bean tools find no properties here, and every count or score is a String.
 */
public class MCoachUpdate {

	public String LoginName;
	public String LoginPwd;
	public String CoachID;
	public String CoachName;
	public String CoachNickName;
	public String CoachSex;
	public String CoachIDNum;
	public String CoachImage;
	public String CoachAge;
	public String CoachType;
	public String CoachCp;
	public String CoachCash;
	/**
	 * There is one field for each suffix from A1 to M, and each is a String like the rest, so
	 * whoever reads it decides what its value means.
	 */
	public String CoachTypeA1;
	public String CoachTypeA2;
	public String CoachTypeA3;
	public String CoachTypeB1;
	public String CoachTypeB2;
	public String CoachTypeC1;
	public String CoachTypeC2;
	public String CoachTypeC3;
	public String CoachTypeC4;
	public String CoachTypeM;
	public String CoachTeachSpan;
	public String BeDiscussCounter;
	public String BeScore;
	public String DrivingSchoolID;
	public String SiteID;
	public String AccessNumber;
	public String SignupNumber;
	public String InquiryNumber;
	public String DelFlag;
	public String CheckCode;
	public String ExtendField1;
	public String ExtendField2;
	public String ExtendField3;


}

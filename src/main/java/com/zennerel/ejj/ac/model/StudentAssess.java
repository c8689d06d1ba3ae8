/*
 * Holds one assessment entry as nine String values. They are filled either through setters after
 * the no-argument constructor or through one of two constructors that fill different score fields,
 * and the whole entry is printable via toString.
 */
package com.zennerel.ejj.ac.model;

public class StudentAssess {
	private String SCID;
	private String UserNickName;
	private String UserImage;
	private String SCCInfo;
	private String SCAddTime;
	private String Points;
	private String Points_ServerQulity;
	private String Points_OnTime;
	private String Points_TeachTechnology;
	
	
	public StudentAssess() {
		super();
	}
	/**
	 * Sets only the single Points score; Points_ServerQulity, Points_OnTime and
	 * Points_TeachTechnology stay null, so callers reading those get null from an object built
	 * this way.
	 */
	public StudentAssess(String sCID, String userNickName, String userImage,
			String sCCInfo, String sCAddTime, String points) {
		super();
		SCID = sCID;
		UserNickName = userNickName;
		UserImage = userImage;
		SCCInfo = sCCInfo;
		SCAddTime = sCAddTime;
		Points = points;
	}
	
	/**
	 * Sets the three separate scores but leaves Points null; neither constructor fills both kinds,
	 * so code reading scores must know which constructor, or which setters, supplied the object.
	 */
	public StudentAssess(String sCID, String userNickName, String userImage,
			String sCCInfo, String sCAddTime,
			String points_ServerQulity, String points_OnTime,String points_TeachTechnology) {
		super();
		SCID = sCID;
		UserNickName = userNickName;
		UserImage = userImage;
		SCCInfo = sCCInfo;
		SCAddTime = sCAddTime;
		Points_ServerQulity = points_ServerQulity;
		Points_OnTime = points_OnTime;
		Points_TeachTechnology = points_TeachTechnology;
	}
	public String getPoints() {
		return Points;
	}
	public String getPoints_OnTime() {
		return Points_OnTime;
	}
	public String getPoints_ServerQulity() {
		return Points_ServerQulity;
	}
	public String getPoints_TeachTechnology() {
		return Points_TeachTechnology;
	}
	public String getSCAddTime() {
		return SCAddTime;
	}
	public String getSCCInfo() {
		return SCCInfo;
	}

	public String getSCID() {
		return SCID;
	}
	public String getUserImage() {
		return UserImage;
	}

	public String getUserNickName() {
		return UserNickName;
	}

	public void setPoints(String points) {
		Points = points;
	}
	public void setPoints_OnTime(String points_OnTime) {
		Points_OnTime = points_OnTime;
	}
	public void setPoints_ServerQulity(String points_ServerQulity) {
		Points_ServerQulity = points_ServerQulity;
	}
	public void setPoints_TeachTechnology(String points_TeachTechnology) {
		Points_TeachTechnology = points_TeachTechnology;
	}
	public void setSCAddTime(String sCAddTime) {
		SCAddTime = sCAddTime;
	}
	public void setSCCInfo(String sCCInfo) {
		SCCInfo = sCCInfo;
	}

	public void setSCID(String sCID) {
		SCID = sCID;
	}

	public void setUserImage(String userImage) {
		UserImage = userImage;
	}
	public void setUserNickName(String userNickName) {
		UserNickName = userNickName;
	}
	/**
	 * Lists all nine fields in declaration order, and unset fields appear as the text null; for
	 * example, an object from the six-argument constructor ends with Points_TeachTechnology=null].
	 */
	@Override
	public String toString() {
		return "StudentAssess [SCID=" + SCID + ", UserNickName=" + UserNickName
				+ ", UserImage=" + UserImage + ", SCCInfo=" + SCCInfo
				+ ", SCAddTime=" + SCAddTime + ", Points=" + Points
				+ ", Points_ServerQulity=" + Points_ServerQulity
				+ ", Points_OnTime=" + Points_OnTime
				+ ", Points_TeachTechnology=" + Points_TeachTechnology + "]";
	}
	
	
	
}

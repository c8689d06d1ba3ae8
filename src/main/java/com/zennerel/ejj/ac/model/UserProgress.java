/*
 * Holds five String values for one course progress entry, exposed both as public fields and
 * through plain getters and setters with no parsing, so CourseCompletPercent and CourseScore stay
 * text and start null.
 */
package com.zennerel.ejj.ac.model;

public class UserProgress {
	public String CourseCompletPercent;
	public String CourseDesc;
	public String CourseScore;
	public String CourseSubject;
	public String CourseTime;

	/**
	 * Getters return the field as stored, null included.
	 */
	public String getCourseCompletPercent() {
		return CourseCompletPercent;
	}

	public String getCourseDesc() {
		return CourseDesc;
	}

	public String getCourseScore() {
		return CourseScore;
	}

	public String getCourseSubject() {
		return CourseSubject;
	}

	public String getCourseTime() {
		return CourseTime;
	}

	public void setCourseCompletPercent(String courseCompletPercent) {
		CourseCompletPercent = courseCompletPercent;
	}

	public void setCourseDesc(String courseDesc) {
		CourseDesc = courseDesc;
	}

	public void setCourseScore(String courseScore) {
		CourseScore = courseScore;
	}

	public void setCourseSubject(String courseSubject) {
		CourseSubject = courseSubject;
	}

	public void setCourseTime(String courseTime) {
		CourseTime = courseTime;
	}

}

/*
 * Describes one site with private text fields for its ID, name, type, address, description, info
 * and coordinates, plus two lists, one of M_TrainingFieldDDP entries and one of M_TrainingFieldDDT
 * entries carrying fees.
 */
package com.zennerel.ejj.ac.model;

import java.util.List;

public class M_TrainingField {
	/**
	 * Both lists start null and are exposed by reference; the getters return the stored list
	 * itself, so a caller that edits it changes this object.
	 */
	private List<M_TrainingFieldDDP> DDP;
	private List<M_TrainingFieldDDT> DDT;
	private String SiteAddress;
	private String SiteDesc;
	private String SiteID;
	private String SiteInfo;
	/**
	 * SiteLat and SiteLon are strings, so any numeric use of them needs parsing first.
	 */
	private String SiteLat;
	private String SiteLon;
	private String SiteName;
	private String SiteType;

	public List<M_TrainingFieldDDP> getDDP() {
		return DDP;
	}

	public List<M_TrainingFieldDDT> getDDT() {
		return DDT;
	}

	public String getSiteAddress() {
		return SiteAddress;
	}

	public String getSiteDesc() {
		return SiteDesc;
	}

	public String getSiteID() {
		return SiteID;
	}

	public String getSiteInfo() {
		return SiteInfo;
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

	public String getSiteType() {
		return SiteType;
	}

	public void setDDP(List<M_TrainingFieldDDP> dDP) {
		DDP = dDP;
	}

	public void setDDT(List<M_TrainingFieldDDT> dDT) {
		DDT = dDT;
	}

	public void setSiteAddress(String siteAddress) {
		SiteAddress = siteAddress;
	}

	public void setSiteDesc(String siteDesc) {
		SiteDesc = siteDesc;
	}

	public void setSiteID(String siteID) {
		SiteID = siteID;
	}

	public void setSiteInfo(String siteInfo) {
		SiteInfo = siteInfo;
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

	public void setSiteType(String siteType) {
		SiteType = siteType;
	}

}

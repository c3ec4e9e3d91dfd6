/*
 * Serializable carrier for one policy bundle. It holds export metadata (system version, time,
 * device name, IP and ID), a dimension string and five inclusion flags. It also holds the policy
 * content: one abnormal-defence form plus lists of domain whitelist entries, proxy IPs, IP black
 * and white lists, locations, filters, global filters, divert tactics and zone policy
 * applications. It only holds state. Each accessor reads or assigns exactly one field, with no
 * validation or conversion, so any rules about content are enforced by whichever code fills or
 * reads the form.
 */
package com.hs.vsm.secservice.sdk.module.neglobal.form;

import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.form.LocationCustomForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 导入数据表单
 */
public class ImportForm implements Serializable{
	/**
	 * Candidate values for dimension, as the constant names indicate. setDimension does not check
	 * against them, so any string, null included, can be stored.
	 */
	public static final String ZONE_POLICY_IO_DIMENSION_ZONE = "zone";
	public static final String ZONE_POLICY_IO_DIMENSION_DEVICE="device";
	/**
	 * Fixes the serialization identity. Changing it makes previously serialized ImportForm data
	 * fail to deserialize with InvalidClassException, while only adding fields keeps the stream
	 * compatible.
	 */
	private static final long serialVersionUID = -6823313712846037111L;
	/**
	 * Metadata is kept as plain strings; nothing in this class parses or checks the version, time,
	 * IP or ID format.
	 */
	private String systemVersion;
	private String dimension;
	private String deviceId;
	// Export Info. 
	private String time;
	/**
	 * All five flags start true, so a newly constructed form that is never adjusted reports every
	 * section as needed. Java deserialization does not run these initializers for a Serializable
	 * class, so a stream lacking one of these fields yields false for it.
	 */
	private boolean needIp = true, needLocation = true, needMode = true, needFilter = true, needPolicy = true;
	// Export device
	private String deviceName;
	private String deviceIp;
	// Policy Info
	private FWDefenceAbnormalForm abnormalForm;
	private List<GloDomainWhiteListForm> domainWhiteListFormList;   //域名白名单
	private List<GloCdnIpListForm> proxyIpFormList;                                //代理ip
	private List<GloBlackListIpForm> blackListIpFormList;
	private List<GloWhiteListIpForm> whiteListIpFormList;
	private List<LocationCustomForm> locationFormList;
	
	/**
	 * Ordinary and global filters share the FilterForm element type, so the field an entry is
	 * stored in is the only thing that marks it as global.
	 */
	private List<FilterForm> filterFormList;
	private List<FilterForm> globalFilterFormList;
	
	private List<DivertTacticsForm> divertTaskFormList;
	private List<ZonePolicyApplyForm> zoneFormList;
	

	public String getDimension() {
		return dimension;
	}

	public void setDimension(String dimension) {
		this.dimension = dimension;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getDeviceName() {
		return deviceName;
	}


	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}


	public String getDeviceIp() {
		return deviceIp;
	}


	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}


	public FWDefenceAbnormalForm getAbnormalForm() {
		return abnormalForm;
	}


	public void setAbnormalForm(FWDefenceAbnormalForm abnormalForm) {
		this.abnormalForm = abnormalForm;
	}


	/**
	 * No list field is initialized, so every list getter returns null until its setter has been
	 * called; callers must check for null before iterating.
	 */
	public List<GloBlackListIpForm> getBlackListIpFormList() {
		return blackListIpFormList;
	}


	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show through this
	 * form; every list setter here behaves the same way.
	 */
	public void setBlackListIpFormList(List<GloBlackListIpForm> blackListIpFormList) {
		this.blackListIpFormList = blackListIpFormList;
	}


	public List<GloWhiteListIpForm> getWhiteListIpFormList() {
		return whiteListIpFormList;
	}


	public void setWhiteListIpFormList(List<GloWhiteListIpForm> whiteListIpFormList) {
		this.whiteListIpFormList = whiteListIpFormList;
	}


	public List<LocationCustomForm> getLocationFormList() {
		return locationFormList;
	}


	public void setLocationFormList(List<LocationCustomForm> locationFormList) {
		this.locationFormList = locationFormList;
	}


	public List<FilterForm> getFilterFormList() {
		return filterFormList;
	}


	public void setFilterFormList(List<FilterForm> filterFormList) {
		this.filterFormList = filterFormList;
	}


	public List<DivertTacticsForm> getDivertTaskFormList() {
		return divertTaskFormList;
	}


	public void setDivertTaskFormList(List<DivertTacticsForm> divertTaskFormList) {
		this.divertTaskFormList = divertTaskFormList;
	}


	public List<ZonePolicyApplyForm> getZoneFormList() {
		return zoneFormList;
	}


	public void setZoneFormList(List<ZonePolicyApplyForm> zoneFormList) {
		this.zoneFormList = zoneFormList;
	}

	public String getSystemVersion() {
		return systemVersion;
	}

	public void setSystemVersion(String systemVersion) {
		this.systemVersion = systemVersion;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	/**
	 * @return the needIp
	 */
	public boolean isNeedIp() {
		return needIp;
	}

	/**
	 * @param needIp the needIp to set
	 */
	public void setNeedIp(boolean needIp) {
		this.needIp = needIp;
	}

	/**
	 * @return the needLocation
	 */
	public boolean isNeedLocation() {
		return needLocation;
	}

	/**
	 * @param needLocation the needLocation to set
	 */
	public void setNeedLocation(boolean needLocation) {
		this.needLocation = needLocation;
	}

	/**
	 * @return the needMode
	 */
	public boolean isNeedMode() {
		return needMode;
	}

	/**
	 * @param needMode the needMode to set
	 */
	public void setNeedMode(boolean needMode) {
		this.needMode = needMode;
	}

	/**
	 * @return the needFilter
	 */
	public boolean isNeedFilter() {
		return needFilter;
	}

	/**
	 * @param needFilter the needFilter to set
	 */
	public void setNeedFilter(boolean needFilter) {
		this.needFilter = needFilter;
	}

	/**
	 * @return the needPolicy
	 */
	public boolean isNeedPolicy() {
		return needPolicy;
	}

	/**
	 * @param needPolicy the needPolicy to set
	 */
	public void setNeedPolicy(boolean needPolicy) {
		this.needPolicy = needPolicy;
	}

	public List<GloCdnIpListForm> getProxyIpFormList() {
		return proxyIpFormList;
	}

	public void setProxyIpFormList(List<GloCdnIpListForm> proxyIpFormList) {
		this.proxyIpFormList = proxyIpFormList;
	}

	public List<GloDomainWhiteListForm> getDomainWhiteListFormList() {
		return domainWhiteListFormList;
	}

	public void setDomainWhiteListFormList(List<GloDomainWhiteListForm> domainWhiteListFormList) {
		this.domainWhiteListFormList = domainWhiteListFormList;
	}

	public List<FilterForm> getGlobalFilterFormList() {
		return globalFilterFormList;
	}

	public void setGlobalFilterFormList(List<FilterForm> globalFilterFormList) {
		this.globalFilterFormList = globalFilterFormList;
	}
	
	
}

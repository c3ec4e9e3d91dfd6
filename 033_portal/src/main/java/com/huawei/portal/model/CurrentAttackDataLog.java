/*
 * Serializable bean carrying one row of the real-time attack report. It holds the key, device and
 * zone identity, alert and early-alert times, report address, attack type, port, status, traffic
 * counters, interaction flags, defence mode and divert settings. Raw numeric values and their
 * formatted strings sit in separate fields that the class never links, so a caller filling the
 * bean sets both. Every object field starts as null and isSupportInterActive starts as false, and
 * the getters return exactly what was last stored.
 */
package com.huawei.portal.model;

import java.io.Serializable;

/**
 * 查询实时攻击报表数据
 */
public class CurrentAttackDataLog implements Serializable{
	/**
	 * Serialization version ID; instances written with a different value are rejected on read.
	 */
	private static final long serialVersionUID = 8231289023268334169L;
	/** 主键 */
	private Long pkId;
	/** 设备IP */
	private String deviceIp;
	/**区域ID*/
	private Long zoneId;
	/**业务id*/
	private Long bizId;
	/**区域IP*/
	private String zoneIp;
	/** 报警时间 */
	private Long startTimeAlert;
	/** 预警时间 */
	private Long earlyAlertTime;
	/** 报警开始时间显示 */
	private String startTimeAlertStr;
	/** 预警时间显示 */
	private String earlyAlertTimeStr;
	/** 报告URL地址 */
	private String reportUrl;
	/** 攻击类型 */
	private Integer attackType;
	/** 攻击类型 */
	private String attackTypeStr;
	/** 端口 */
	private Integer port;
	/** 攻击状态 */
	private Integer attackStatus;
	/** 攻击流量，单位为byte */
	private Long dropBytes;
	/**流量攻击的攻击流量显示*/
	private String dropBytesDisplay;
	/** 攻击流量 */
	private Long attackBytes;
	/**攻击流量显示*/
	private String attackBytesDisplay;
	/** 表格显示的攻击流量，Kbits单位 */
	private String dropKbitsDisplay;
	/**是否交互*/
	private Integer interActive;
	/** 是否交互字符串*/
	private String interActiveStr ;
	/**设备类型*/
	private Integer deviceType;
	
	/**
	 * Stored as given; no method derives it from deviceIp or deviceType.
	 */
	private String deviceNameValue;
	
	private Integer protocol;
	/** 防御模式 */
	private Integer defendMode;
	
	/**
	 * limitValueDisplay and currentValueDisplay hold text only; no numeric field in this class
	 * backs them.
	 */
	private String limitValueDisplay;
	
	private String currentValueDisplay;
	
	/** 是否支持交互 */
	private boolean isSupportInterActive;
	
	//流量牵引模式
	private Integer divertMode;
	
	//流量牵引设备Id
	private String divertIds;
	

	/**
	 * pkId is null until set; the class assigns no key itself.
	 */
	public Long getPkId() {
		return pkId;
	}

	public void setPkId(Long pkId) {
		this.pkId = pkId;
	}

	public String getDeviceIp() {
		return deviceIp;
	}

	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public Long getBizId() {
		return bizId;
	}

	public void setBizId(Long bizId) {
		this.bizId = bizId;
	}

	public String getZoneIp() {
		return zoneIp;
	}

	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}

	public Long getStartTimeAlert() {
		return startTimeAlert;
	}

	public void setStartTimeAlert(Long startTimeAlert) {
		this.startTimeAlert = startTimeAlert;
	}

	/**
	 * Changing earlyAlertTime does not update earlyAlertTimeStr; the same holds for startTimeAlert
	 * and startTimeAlertStr.
	 */
	public Long getEarlyAlertTime() {
		return earlyAlertTime;
	}

	public void setEarlyAlertTime(Long earlyAlertTime) {
		this.earlyAlertTime = earlyAlertTime;
	}

	public String getStartTimeAlertStr() {
		return startTimeAlertStr;
	}

	public void setStartTimeAlertStr(String startTimeAlertStr) {
		this.startTimeAlertStr = startTimeAlertStr;
	}

	public String getEarlyAlertTimeStr() {
		return earlyAlertTimeStr;
	}

	public void setEarlyAlertTimeStr(String earlyAlertTimeStr) {
		this.earlyAlertTimeStr = earlyAlertTimeStr;
	}

	public String getReportUrl() {
		return reportUrl;
	}

	public void setReportUrl(String reportUrl) {
		this.reportUrl = reportUrl;
	}

	/**
	 * An Integer code kept apart from attackTypeStr; setting one leaves the other as it was.
	 */
	public Integer getAttackType() {
		return attackType;
	}

	public void setAttackType(Integer attackType) {
		this.attackType = attackType;
	}

	public String getAttackTypeStr() {
		return attackTypeStr;
	}

	public void setAttackTypeStr(String attackTypeStr) {
		this.attackTypeStr = attackTypeStr;
	}

	public Integer getPort() {
		return port;
	}

	public void setPort(Integer port) {
		this.port = port;
	}

	public Integer getAttackStatus() {
		return attackStatus;
	}

	public void setAttackStatus(Integer attackStatus) {
		this.attackStatus = attackStatus;
	}

	/**
	 * Raw byte count with no conversion here. For example, setting 1000 bytes leaves both
	 * dropKbitsDisplay and dropBytesDisplay unchanged, since they are separate strings.
	 */
	public Long getDropBytes() {
		return dropBytes;
	}

	public void setDropBytes(Long dropBytes) {
		this.dropBytes = dropBytes;
	}

	/**
	 * interActive, interActiveStr and isSupportInterActive are three separate fields; none is
	 * derived from another.
	 */
	public Integer getInterActive() {
		return interActive;
	}

	public void setInterActive(Integer interActive) {
		this.interActive = interActive;
	}

	public String getInterActiveStr() {
		return interActiveStr;
	}

	public void setInterActiveStr(String interActiveStr) {
		this.interActiveStr = interActiveStr;
	}

	public Integer getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(Integer deviceType) {
		this.deviceType = deviceType;
	}

	public String getDeviceNameValue() {
		return deviceNameValue;
	}

	public void setDeviceNameValue(String deviceNameValue) {
		this.deviceNameValue = deviceNameValue;
	}

	public Integer getProtocol() {
		return protocol;
	}

	public void setProtocol(Integer protocol) {
		this.protocol = protocol;
	}

	/**
	 * defendMode is a boxed Integer and reads null until set, so comparing it with == against an
	 * int unboxes it and can throw NullPointerException.
	 */
	public Integer getDefendMode() {
		return defendMode;
	}

	public void setDefendMode(Integer defendMode) {
		this.defendMode = defendMode;
	}

	/**
	 * Bean introspection reads this getter as property isSupportInterActive and the setter as
	 * supportInterActive, so binding by name sees two names. Keep both spellings unless every user
	 * of them changes too.
	 */
	public boolean isIsSupportInterActive() {
		return isSupportInterActive;
	}

	public void setSupportInterActive(boolean isSupportInterActives) {
		this.isSupportInterActive = isSupportInterActives;
	}

	public Integer getDivertMode() {
		return divertMode;
	}

	public void setDivertMode(Integer divertMode) {
		this.divertMode = divertMode;
	}

	/**
	 * A single String; the class neither splits nor checks the IDs inside it.
	 */
	public String getDivertIds() {
		return divertIds;
	}

	public void setDivertIds(String divertIds) {
		this.divertIds = divertIds;
	}

	public String getDropBytesDisplay() {
		return dropBytesDisplay;
	}

	public void setDropBytesDisplay(String dropBytesDisplay) {
		this.dropBytesDisplay = dropBytesDisplay;
	}

	public String getLimitValueDisplay() {
		return limitValueDisplay;
	}

	public void setLimitValueDisplay(String limitValueDisplay) {
		this.limitValueDisplay = limitValueDisplay;
	}

	public String getCurrentValueDisplay() {
		return currentValueDisplay;
	}

	public void setCurrentValueDisplay(String currentValueDisplay) {
		this.currentValueDisplay = currentValueDisplay;
	}

	public String getDropKbitsDisplay() {
		return dropKbitsDisplay;
	}

	public void setDropKbitsDisplay(String dropKbitsDisplay) {
		this.dropKbitsDisplay = dropKbitsDisplay;
	}

	/**
	 * attackBytes and dropBytes are distinct counters; neither setter touches the other or its
	 * display string.
	 */
	public Long getAttackBytes() {
		return attackBytes;
	}

	public void setAttackBytes(Long attackBytes) {
		this.attackBytes = attackBytes;
	}

	public String getAttackBytesDisplay() {
		return attackBytesDisplay;
	}

	public void setAttackBytesDisplay(String attackBytesDisplay) {
		this.attackBytesDisplay = attackBytesDisplay;
	}

	
}

/*
 * Serializable bean holding one attack log record for reporting. It carries IDs, device and zone
 * addresses, alert and attack times, packet and byte counts, attack type, status, protocol, port
 * and source address. Each numeric or coded value has a separate String field for display, and the
 * class never derives one from the other, so whoever fills the bean must set both. The getters
 * only return what was stored. Apart from dropPackets, which starts at 0, every field is null
 * until its setter is called.
 */
package com.huawei.portal.model;

import java.io.Serializable;

public class AttackExactReportDataLog implements Serializable{
	/**
	 * Fixed stream version ID; changing it makes instances serialized earlier fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 1269482053205345313L;

	/**id主键*/
	private Long id;
	
	/** 攻击类型字符串*/
	private String attackTypeStr;
	
	/**
	 * Stored and returned as given; nothing in this class reads or checks it.
	 */
	private String checkPcapFile;
	/**设备IP*/
	private String deviceIp;
	
	/**区域IP*/
	private String zoneIp;
	
	/**区域ID*/
	private Long zoneId;
	
	/**区域描述*/
	private String zoneDesc;

	/**报警开始时间*/
	private Long startTimeAlert;
	
	/**报警开始时间显示*/
	private String disStartTimeAlert;
	
	/**攻击开始时间*/
	private Long startTimeAttack;
	
	/**攻击开始时间显示*/
	private String disStartTimeAttack;
	
	/**攻击结束时间*/
	private Long endTime;
	
	/**攻击结束时间显示*/
	private String disEndTime;
	
	/**攻击包总数*/
	private Long dropPackets = 0L;
	
	/**持续时长*/
	private Long duration;
	
	/** 攻击类型*/
	private String attackType;
	
	/** 攻击类型值*/
	private Integer attackTypeValue;
	
	/**攻击状态*/
	private Integer attackStatus;
	
	/**攻击状态转义*/
	private String attackStatuStr;
	
	/**协议*/
	private Integer protocol;
	
	/**端口*/
	private Integer port;
	
	/**攻击源Ip*/
	private String srcIp;
	
	/**是否交互*/
	private Integer interActive;
	
	/** 设备类型 */
	private Integer deviceType;
	
	/** bizId */
	private Long bizId;
	
	
	/**
	 * durationDisplay and dropPacketsDisplay are not derived from duration or dropPackets, so
	 * updating a number without its text leaves the two out of step.
	 */
	private String durationDisplay;
	
	private String dropPacketsDisplay;
	
	/**
	 * limitDisplay and currentDisplay have no numeric counterpart here; they carry only prepared
	 * text.
	 */
	private String limitDisplay;
	
	private String currentDisplay;
	
	/** 流量攻击的攻击流量 */
	private Long dropBytes;
	
	/**流量攻击的攻击流量显示*/
	private String dropBytesDisplay;
	
	/**区分区域显示*/
	private String disZoneIp;
	
	
	/**
	 * Returns a boxed Integer that is null until set, so unboxing it into an int throws
	 * NullPointerException.
	 */
	public Integer getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(Integer deviceType) {
		this.deviceType = deviceType;
	}
	

	public String getCheckPcapFile() {
		return checkPcapFile;
	}

	public void setCheckPcapFile(String checkPcapFile) {
		this.checkPcapFile = checkPcapFile;
	}

	/**
	 * dropBytes has no initializer, unlike dropPackets, so it stays null until set and a caller
	 * summing it must check for null first.
	 */
	public void setDropBytes(Long dropBytes) {
		this.dropBytes = dropBytes;
	}
	
	public Long getDropBytes() {
		return dropBytes;
	}

	public String getDropBytesDisplay() {
		return dropBytesDisplay;
	}

	public void setDropBytesDisplay(String dropBytesDisplay) {
		this.dropBytesDisplay = dropBytesDisplay;
	}

	public Integer getAttackTypeValue() {
		return attackTypeValue;
	}

	public void setAttackTypeValue(Integer attackTypeValue) {
		this.attackTypeValue = attackTypeValue;
	}

	public Long getId() {
		return id;
	}
	
	public void setId(Long id) {
		this.id = id;
	}

	public String getDeviceIp() {
		return deviceIp;
	}

	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	public Integer getProtocol() {
		return protocol;
	}

	public void setProtocol(Integer protocol) {
		this.protocol = protocol;
	}
	
	public Integer getPort() {
		return port;
	}

	public void setPort(Integer port) {
		this.port = port;
	}

	public String getZoneDesc() {
		return zoneDesc;
	}

	public void setZoneDesc(String zoneDesc) {
		this.zoneDesc = zoneDesc;
	}

	public String getZoneIp() {
		return zoneIp;
	}

	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}

	/**
	 * disZoneIp is separate from zoneIp; setZoneIp leaves it unchanged.
	 */
	public String getDisZoneIp() {
		return disZoneIp;
	}
	
	public void setDisZoneIp(String disZoneIp) {
		this.disZoneIp = disZoneIp;
	}

	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public Long getEndTime() {
		return endTime;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}
	
	/**
	 * duration is not computed from startTimeAttack and endTime; it holds whatever was set and can
	 * disagree with them.
	 */
	public Long getDuration() {
		return duration;
	}

	public void setDuration(Long duration) {
		this.duration = duration;
	}
	
	
	/**
	 * Returns 0 rather than null on a new instance because of the field initializer, but
	 * setDropPackets(null) makes it return null.
	 */
	public Long getDropPackets() {
		return dropPackets;
	}

	public void setDropPackets(Long dropPackets) {
		this.dropPackets = dropPackets;
	}

	public Integer getAttackStatus() {
		return attackStatus;
	}

	public void setAttackStatus(Integer attackStatus) {
		this.attackStatus = attackStatus;
	}

	public String getSrcIp() {
		return srcIp;
	}

	public void setSrcIp(String srcIp) {
		this.srcIp = srcIp;
	}

	public String getDisEndTime() {
		return disEndTime;
	}

	public void setDisEndTime(String disEndTime) {
		this.disEndTime = disEndTime;
	}

	/**
	 * attackStatuStr and attackStatus are independent; setting one does not update the other.
	 */
	public String getAttackStatuStr() {
		return attackStatuStr;
	}

	public void setAttackStatuStr(String attackStatuStr) {
		this.attackStatuStr = attackStatuStr;
	}

	public Long getStartTimeAlert() {
		return startTimeAlert;
	}

	public void setStartTimeAlert(Long startTimeAlert) {
		this.startTimeAlert = startTimeAlert;
	}

	public Long getStartTimeAttack() {
		return startTimeAttack;
	}

	public void setStartTimeAttack(Long startTimeAttack) {
		this.startTimeAttack = startTimeAttack;
	}

	/**
	 * attackType is a String, attackTypeValue an Integer and attackTypeStr another String; all
	 * three are stored separately and nothing keeps them consistent.
	 */
	public String getAttackType() {
		return attackType;
	}

	public void setAttackType(String attackType) {
		this.attackType = attackType;
	}

	/**
	 * disStartTimeAlert is not refreshed when setStartTimeAlert runs; the same holds for the other
	 * time strings prefixed with dis.
	 */
	public String getDisStartTimeAlert() {
		return disStartTimeAlert;
	}

	public void setDisStartTimeAlert(String disStartTimeAlert) {
		this.disStartTimeAlert = disStartTimeAlert;
	}

	public String getDisStartTimeAttack() {
		return disStartTimeAttack;
	}

	public void setDisStartTimeAttack(String disStartTimeAttack) {
		this.disStartTimeAttack = disStartTimeAttack;
	}

	public Integer getInterActive() {
		return interActive;
	}

	public void setInterActive(Integer interActive) {
		this.interActive = interActive;
	}

	public Long getBizId() {
		return bizId;
	}

	public void setBizId(Long bizId) {
		this.bizId = bizId;
	}

	public String getCurrentDisplay() {
		return currentDisplay;
	}

	public void setCurrentDisplay(String currentDisplay) {
		this.currentDisplay = currentDisplay;
	}

	public String getLimitDisplay() {
		return limitDisplay;
	}

	public void setLimitDisplay(String limitDisplay) {
		this.limitDisplay = limitDisplay;
	}

	public String getDurationDisplay() {
		return durationDisplay;
	}

	public void setDurationDisplay(String durationDisplay) {
		this.durationDisplay = durationDisplay;
	}

	public String getDropPacketsDisplay() {
		return dropPacketsDisplay;
	}

	public void setDropPacketsDisplay(String dropPacketsDisplay) {
		this.dropPacketsDisplay = dropPacketsDisplay;
	}

	public String getAttackTypeStr() {
		return attackTypeStr;
	}

	public void setAttackTypeStr(String attackTypeStr) {
		this.attackTypeStr = attackTypeStr;
	}

}

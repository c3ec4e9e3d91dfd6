/*
 * Serializable bean holding one task record as queried by PacketTaskDao: identity and name, type
 * and state, device and zone links, capture limits and times, operator, filtering and keyword
 * settings, and a forwarding switch. Each property has a plain getter and setter with no checks.
 */
package com.hs.atic.bis.model;

import java.io.Serializable;

public class PacketTask implements Serializable{
	
	/**
	 * 直接将属性序列化可能会导致不兼容修改之后反序列化失败,因此必须显式写出serialVersionUID以免在反序列化时变化
	 */
	private static final long serialVersionUID = -4465724096693205356L;
	
	private Long id;
	
	/**
	 * The DAO compares and searches names in lowercase, so values differing only in case look
	 * identical to its existence checks.
	 */
	private String pcapTaskName;
	/**
	 * PacketTaskDao.isSameTypeTaskStart also filters by zone when this value is above 1.
	 */
	private Integer pcapType;
	/**
	 * A value of 1 is what PacketTaskDao treats as started when checking for a running task of the
	 * same type.
	 */
	private Integer pcapTaskState;
	/**
	 * Queried for equality and as a distinct list; the authorization filter requires this id to be
	 * in the user's allowed set.
	 */
	private Long pcapDeviceId;
	/**
	 * Null or 0 means the DAO's authorization filter does not check the zone.
	 */
	private Long zoneId;
	private Integer samplingPercent;
	/**
	 * A newly created object holds 1000 until set.
	 */
	private Integer pcapNumber = 1000;	
	/**
	 * Start and stop times both default to 0 rather than null.
	 */
	private Long startTime =0l;
	private Long stopTime = 0l;
	private String operator;
	
	private Integer filterStatus; // 过滤开关
	private Integer fingerHitChance; //特征命中率
	private Integer fingerLength; //特征个数
	private String fingerKeyword ;//特征关键词
	private String vpnName ;//vpn名称
	
	//发送报文开关
	private Integer forwardStatus;
	
	public String getVpnName()
	{
		return vpnName;
	}
	public void setVpnName(String vpnName)
	{
		this.vpnName = vpnName;
	}
	
	public Integer getFilterStatus() {
		return filterStatus;
	}
	public void setFilterStatus(Integer filterStatus) {
		this.filterStatus = filterStatus;
	}
	public Integer getFingerHitChance() {
		return fingerHitChance;
	}
	public void setFingerHitChance(Integer fingerHitChance) {
		this.fingerHitChance = fingerHitChance;
	}
	public Integer getFingerLength() {
		return fingerLength;
	}
	public void setFingerLength(Integer fingerLength) {
		this.fingerLength = fingerLength;
	}
	public String getFingerKeyword() {
		return fingerKeyword;
	}
	public void setFingerKeyword(String fingerKeyword) {
		this.fingerKeyword = fingerKeyword;
	}
	public String getPcapTaskName() {
		return pcapTaskName;
	}
	public void setPcapTaskName(String pcapTaskName) {
		this.pcapTaskName = pcapTaskName;
	}
	public Integer getPcapType() {
		return pcapType;
	}
	public void setPcapType(Integer pcapType) {
		this.pcapType = pcapType;
	}
	public Integer getPcapTaskState() {
		return pcapTaskState;
	}
	public void setPcapTaskState(Integer pcapTaskState) {
		this.pcapTaskState = pcapTaskState;
	}
	public Long getPcapDeviceId() {
		return pcapDeviceId;
	}
	public void setPcapDeviceId(Long pcapDeviceId) {
		this.pcapDeviceId = pcapDeviceId;
	}
	
	public Long getZoneId() {
        return zoneId;
    }
    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }
    public Long getStartTime() {
		return startTime;
	}
	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}
	public Long getStopTime() {
		return stopTime;
	}
	/**
	 * The parameter is named endTime but it sets stopTime.
	 */
	public void setStopTime(Long endTime) {
		this.stopTime = endTime;
	}	
	
	public String getOperator() {
		return operator;
	}
	public void setOperator(String operator) {
		this.operator = operator;
	}
	public Integer getSamplingPercent() {
		return samplingPercent;
	}
	public void setSamplingPercent(Integer samplingPercent) {
		this.samplingPercent = samplingPercent;
	}
	public Integer getPcapNumber() {
		return pcapNumber;
	}
	public void setPcapNumber(Integer pcapNumber) {
		this.pcapNumber = pcapNumber;
	}	
	public void setId(Long id) {
		this.id = id;
	}
	public Long getId() {
		return id;
	}
	public Integer getForwardStatus() {
		return forwardStatus;
	}
	public void setForwardStatus(Integer forwardStatus) {
		this.forwardStatus = forwardStatus;
	}
}

/*
 * Holds one diversion record as a plain serializable bean: identifiers, a creation time in two
 * forms, address and routing fields, mode and status codes, display names, and the operator and
 * client address behind the change. It has no logic of its own; each getter returns and each
 * setter replaces a single field, so any check on ranges or on consistency between fields has to
 * happen in the code that fills it.
 */
package com.hs.atic.bis.model;

import java.io.Serializable;

public class DivertTactics implements Serializable{

	/**
	 * Kept fixed so serialized instances still deserialize after compatible class changes;
	 * changing this value makes copies serialized with the old value unreadable.
	 */
	private static final long serialVersionUID = 783687038797104436L;

	/**
	 * Numeric fields use wrapper types, so an unset value reads as null, and a caller that unboxes
	 * one must check for null first.
	 */
	private Long id;
	private Long deviceId;
	private Long zoneId;
	private Long createTime;
	private String vpnName;
	private String divertIp;
	private Integer mask;
	private String startIp;
	private String endIp;
	private String nextHop;
	private Integer divertMode;
	private Integer divertStatus;
	private String deviceName;
	private String zoneDesc;
	/**
	 * Unlike the other numeric fields this is a primitive long, so an unset value reads as 0
	 * rather than null.
	 */
	private long nfaId;
	/**
	 * 策略创建时间String
	 */
	private String createTimeStr;
	/**
	 * 导流策略操作人员
	 */
	private String operator;
	
	/**
	 * 客户端ip
	 */
	private String clientIp;
	

	
	public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

	public long getNfaId() {
		return nfaId;
	}

	public void setNfaId(long nfaId) {
		this.nfaId = nfaId;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public String getVpnName() {
		return vpnName;
	}

	public void setVpnName(String vpnName) {
		this.vpnName = vpnName;
	}

	public String getDivertIp() {
		return divertIp;
	}

	public void setDivertIp(String divertIp) {
		this.divertIp = divertIp;
	}

	public Integer getMask() {
		return mask;
	}

	public void setMask(Integer mask) {
		this.mask = mask;
	}

	public String getStartIp() {
		return startIp;
	}

	public void setStartIp(String startIp) {
		this.startIp = startIp;
	}

	public String getEndIp() {
		return endIp;
	}

	public void setEndIp(String endIp) {
		this.endIp = endIp;
	}

	public String getNextHop() {
		return nextHop;
	}

	public void setNextHop(String nextHop) {
		this.nextHop = nextHop;
	}

	public Integer getDivertMode() {
		return divertMode;
	}

	public void setDivertMode(Integer divertMode) {
		this.divertMode = divertMode;
	}

	public Integer getDivertStatus() {
		return divertStatus;
	}

	public void setDivertStatus(Integer divertStatus) {
		this.divertStatus = divertStatus;
	}

	/**
	 * @return the deviceName
	 */
	public String getDeviceName() {
		return deviceName;
	}

	/**
	 * @param deviceName the deviceName to set
	 */
	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	/**
	 * @return the zoneDesc
	 */
	public String getZoneDesc() {
		return zoneDesc;
	}

	/**
	 * @param zoneDesc the zoneDesc to set
	 */
	public void setZoneDesc(String zoneDesc) {
		this.zoneDesc = zoneDesc;
	}

	/**
	 * Nothing here derives this string from createTime or keeps the two in step; each is set on
	 * its own by the caller.
	 */
	public String getCreateTimeStr() {
		return createTimeStr;
	}

	public void setCreateTimeStr(String createTimeStr) {
		this.createTimeStr = createTimeStr;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

}

/*
 * Holds one blacklist record as a plain serializable bean: the device and zone it belongs to, the
 * blocked IP with its port and protocol, and type, enable, status, business id and start time
 * values, all read and written only through getters and setters. It also implements
 * java.rmi.Remote, a marker interface with no methods, so that adds no behaviour here.
 */
package com.hs.atic.collector.entity;

import java.io.Serializable;
import java.rmi.Remote;

public class BlackListData implements Remote,Serializable{
	/**
	 * Fixed version id; changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The numeric fields are boxed Long, so each one is null until its setter is called, and the
	 * getters then return null.
	 */
	private Long pkId;         
	private String deviceIp; 
	private Long zoneId;       
	private Long status;
	private String blackIp;
	private Long port;
	private Long protocol;
	private Long blackType;
	private Long enable;
	private Long bizId;
	private String zoneIp;
	private Long startTime;
	
	public String getZoneIp() {
		return zoneIp;
	}
	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}
	public Long getStartTime() {
		return startTime;
	}
	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}
	public Long getBizId() {
		return bizId;
	}
	public void setBizId(Long bizId) {
		this.bizId = bizId;
	}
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
	public Long getStatus() {
		return status;
	}
	public void setStatus(Long status) {
		this.status = status;
	}
	public String getBlackIp() {
		return blackIp;
	}
	public void setBlackIp(String blackIp) {
		this.blackIp = blackIp;
	}
	public Long getPort() {
		return port;
	}
	public void setPort(Long port) {
		this.port = port;
	}
	public Long getProtocol() {
		return protocol;
	}
	public void setProtocol(Long protocol) {
		this.protocol = protocol;
	}
	public Long getBlackType() {
		return blackType;
	}
	public void setBlackType(Long blackType) {
		this.blackType = blackType;
	}
	public Long getEnable() {
		return enable;
	}
	public void setEnable(Long enable) {
		this.enable = enable;
	}
	
}

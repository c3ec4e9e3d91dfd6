/*
 * Serializable holder pairing a zone, a device and an IP address with a mask, a type code and a
 * deployState string. Unlike BlackWhiteListInfo it carries deviceId and deployState and has no
 * deleteFlag, and its accessors only read or write their field.
 */
package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;

public class BlackWhiteStatusInfo implements Serializable {

	/**
	 * Fixed serialization id; changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 3308272477534376338L;
	private Long pkid;
	private Long zoneId;
	private Long deviceId;
	private String ipAddress;
	private Integer mask;
	private Integer blackWhiteType;
	/**
	 * Kept as free text; this class enforces no set of allowed values.
	 */
	private String deployState;

	public Long getPkid() {
		return pkid;
	}

	public void setPkid(Long pkid) {
		this.pkid = pkid;
	}

	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public Long getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public Integer getMask() {
		return mask;
	}

	public void setMask(Integer mask) {
		this.mask = mask;
	}

	public Integer getBlackWhiteType() {
		return blackWhiteType;
	}

	public void setBlackWhiteType(Integer blackWhiteType) {
		this.blackWhiteType = blackWhiteType;
	}

	public String getDeployState() {
		return deployState;
	}

	public void setDeployState(String deployState) {
		this.deployState = deployState;
	}

	/**
	 * Prints every field, with "null" for any that are unset.
	 */
	@Override
	public String toString() {
		return "BlackWhiteStatusInfo [pkid=" + pkid + ", zoneId=" + zoneId
				+ ", deviceId=" + deviceId + ", ipAddress=" + ipAddress
				+ ", mask=" + mask + ", blackWhiteType=" + blackWhiteType
				+ ", deployState=" + deployState + "]";
	}

}

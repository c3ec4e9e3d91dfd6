/*
 * Plain serializable holder for one record: a zone id, an IP address string with an Integer mask,
 * a type code and a delete flag, with getters and setters that only copy fields.
 */
package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;

/**
 * ddos黑白名单信息
 * 
 */
public class BlackWhiteListInfo implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable after compatible edits to the class.
	 */
	private static final long serialVersionUID = -530199342027785705L;
	private Long pkid;
	private Long zoneId;
	private String ipAddress;
	private Integer deleteFlag;
	private Integer mask;
	private Integer blackWhiteType;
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
	public String getIpAddress() {
		return ipAddress;
	}
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}
	public Integer getDeleteFlag() {
		return deleteFlag;
	}
	public void setDeleteFlag(Integer deleteFlag) {
		this.deleteFlag = deleteFlag;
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
	/**
	 * Prints all six fields; unset boxed values appear as "null".
	 */
	@Override
	public String toString() {
		return "BlackWhiteListInfo [pkid=" + pkid + ", zoneId=" + zoneId
				+ ", ipAddress=" + ipAddress + ", deleteFlag=" + deleteFlag
				+ ", mask=" + mask + ", blackWhiteType=" + blackWhiteType + "]";
	}

}

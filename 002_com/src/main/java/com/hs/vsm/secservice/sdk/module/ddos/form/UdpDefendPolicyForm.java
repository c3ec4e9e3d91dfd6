/*
 * Serializable form holding one UDP defence policy: on/off switches paired with rates and
 * sliding-window times, learning and fingerprint settings, TCP-linkage options, an
 * abnormal-traffic alert rate, the record id, the owning service and a direction. Every field is
 * read and written through plain getters and setters with no checks, so nulls and any numeric
 * range pass through unchanged. Two text renderings are built from the fields: getCalcCrcString, a
 * fixed sequence of labelled values that its doc ties to the policy CRC, and toString, a display
 * form that covers a different subset of the fields.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

public class UdpDefendPolicyForm implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable after compatible field changes; changing
	 * this number makes forms serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 2239951301547271104L;

	/*联动阻断开关*/
	private Boolean udpBlock;
	
	/*防护开关*/
	private Boolean udpDefendEnable;
	/*UDP碎片攻击最大速率开关*/
	private  Boolean udpFragMaxSpeedEnable;
	/*UDP碎片攻击最大速率*/
	private  Integer udpFragMaxSpeed;
	/*UDP报文最大速率开关*/
	private  Boolean udpMaxSpeedEnable;
	/*UDP报文最大速率*/
	private  Integer udpMaxSpeed;
	
	/*报文滑动窗口开关*/
	private  Boolean alertSpeedEnable;
    /*报文滑动窗口时间*/
	private  Integer alertSpeed;
	/*碎片攻击滑动窗口开关*/
	private  Boolean fragAlertSpeedEnable;
	/*碎片攻击滑动窗口时间*/
	private  Integer fragAlertSpeed;
	
	/*学习模式*/
	private  Integer learnMode;
	/*报文学习个数*/
	private  Integer packetLengthLearn;
	/*指纹检测长度*/
    private Integer fingerprintLength;
    /*指纹开关*/
    private Boolean udpUserFingerEnable;
    /*偏移*/
    private  Integer udpOffset;
    
    /*udp新建目的限速开关*/
    private  Boolean udpNewDestSessionLimitEnable;
    /*udp新建目的限速*/
    private  Long udpNewDestSessionLimit;
	
	/*联动tcp防护开关*/
    private  Boolean udpRelTcpDefendEnable;
    /*联动tcp防护名称*/
    private  String udpRelTcpDefendName;
    /*联动tcp防护类型*/
    private String udpRelTcpDefendType;
    /*组内攻击量大于组内IP的百分之多少时，判定为组内攻击*/
    private  Integer udpRelTcpDefendAlertRate;
    
    /*报文内容检测开关*/
    private  Boolean udpContentCheckEnable;
	/*报文指纹学习开关*/
	private  Boolean udpFingerLearnEnable;
	
	/*碎片内容检测开关*/
    private  Boolean udpFragContentCheckEnable;
	/*碎片指纹学习开关*/
	private  Boolean udpFragFingerLearnEnable;
	/**
	 * Written into both text renderings; unlike most switches here it has no paired numeric value
	 * in this class.
	 */
	private  Boolean udpLimitEnable;
	
	/**
	 * Switch for the abnormal-traffic check; it and udpAbnormalAlertRate are the last two values
	 * in both text renderings.
	 */
	private  Boolean udpAbnormalEnable;
	/**
	 * Stored as given; no range is enforced here, so any int or null reaches the string outputs.
	 */
	private  Integer udpAbnormalAlertRate;
	
	/**
	 * Left out of getCalcCrcString but printed by toString, so two forms that differ only in
	 * serviceId give the same calc string.
	 */
	private Long serviceId;
	
	/**
	 * Appears in neither text rendering, so it never affects the calc string or the display text.
	 */
	private Long id;
	
	/**
	 * direction：开启策略方向
	 */
	private int direction=1;
	
	/**
	 * Getters hand back the stored wrapper as is, so a caller that unboxes a Boolean or Integer
	 * that was never set gets a NullPointerException.
	 */
	public Integer getAlertSpeed() {
		return alertSpeed;
	}

	public Boolean getAlertSpeedEnable() {
		return alertSpeedEnable;
	}

	public Integer getFingerprintLength() {
		return fingerprintLength;
	}

	public Integer getFragAlertSpeed() {
		return fragAlertSpeed;
	}

	public Boolean getFragAlertSpeedEnable() {
		return fragAlertSpeedEnable;
	}

	public Long getId() {
		return id;
	}
	public Integer getLearnMode() {
		return learnMode;
	}

	public Integer getPacketLengthLearn() {
		return packetLengthLearn;
	}

	public Long getServiceId() {
		return serviceId;
	}

	public Boolean getUdpNewDestSessionLimitEnable() {
		return udpNewDestSessionLimitEnable;
	}
	
	public void setUdpNewDestSessionLimitEnable(
			Boolean udpNewDestSessionLimitEnable) {
		this.udpNewDestSessionLimitEnable = udpNewDestSessionLimitEnable;
	}

	public Long getUdpNewDestSessionLimit() {
		return udpNewDestSessionLimit;
	}

	/**
	 * This limit is a Long while the other rates are Integer, so values above Integer.MAX_VALUE
	 * can be held here.
	 */
	public void setUdpNewDestSessionLimit(Long udpNewDestSessionLimit) {
		this.udpNewDestSessionLimit = udpNewDestSessionLimit;
	}

	public Boolean getUdpBlock() {
		return udpBlock;
	}

	public Boolean getUdpContentCheckEnable() {
		return udpContentCheckEnable;
	}

	public Boolean getUdpDefendEnable() {
		return udpDefendEnable;
	}
	public Boolean getUdpAbnormalEnable() {
		return udpAbnormalEnable;
	}
	public Integer getUdpAbnormalAlertRate() {
		return udpAbnormalAlertRate;
	}
	public Boolean getUdpFingerLearnEnable() {
		return udpFingerLearnEnable;
	}

	public Boolean getUdpFragContentCheckEnable() {
		return udpFragContentCheckEnable;
	}

	public Boolean getUdpFragFingerLearnEnable() {
		return udpFragFingerLearnEnable;
	}

	public Integer getUdpFragMaxSpeed() {
		return udpFragMaxSpeed;
	}

	public Boolean getUdpFragMaxSpeedEnable() {
		return udpFragMaxSpeedEnable;
	}
	
	
	public Boolean getUdpLimitEnable() {
		return udpLimitEnable;
	}

	public Integer getUdpMaxSpeed() {
		return udpMaxSpeed;
	}

	public Boolean getUdpMaxSpeedEnable() {
		return udpMaxSpeedEnable;
	}

	public Integer getUdpOffset() {
		return udpOffset;
	}

	public Integer getUdpRelTcpDefendAlertRate() {
		return udpRelTcpDefendAlertRate;
	}

	public Boolean getUdpRelTcpDefendEnable() {
		return udpRelTcpDefendEnable;
	}

	public String getUdpRelTcpDefendName() {
		return udpRelTcpDefendName;
	}
	
	public String getUdpRelTcpDefendType() {
		return udpRelTcpDefendType;
	}

	public Boolean getUdpUserFingerEnable() {
		return udpUserFingerEnable;
	}

	public void setAlertSpeed(Integer alertSpeed) {
		this.alertSpeed = alertSpeed;
	}

	public void setAlertSpeedEnable(Boolean alertSpeedEnable) {
		this.alertSpeedEnable = alertSpeedEnable;
	}
	
	public void setFingerprintLength(Integer fingerprintLength) {
		this.fingerprintLength = fingerprintLength;
	}
	
	public void setFragAlertSpeed(Integer fragAlertSpeed) {
		this.fragAlertSpeed = fragAlertSpeed;
	}

	public void setFragAlertSpeedEnable(Boolean fragAlertSpeedEnable) {
		this.fragAlertSpeedEnable = fragAlertSpeedEnable;
	}

	public void setId(Long id) {
		this.id = id;
	}
	public void setLearnMode(Integer learnMode) {
		this.learnMode = learnMode;
	}

	public void setPacketLengthLearn(Integer packetLengthLearn) {
		this.packetLengthLearn = packetLengthLearn;
	}

	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}
	
	public void setUdpBlock(Boolean udpBlock) {
		this.udpBlock = udpBlock;
	}
	
	public void setUdpContentCheckEnable(Boolean udpContentCheckEnable) {
		this.udpContentCheckEnable = udpContentCheckEnable;
	}
	
	public void setUdpDefendEnable(Boolean udpDefendEnable) {
		this.udpDefendEnable = udpDefendEnable;
	}

	public void setUdpAbnormalEnable(Boolean udpAbnormalEnable) {
		this.udpAbnormalEnable = udpAbnormalEnable;
	}
	
	public void setUdpAbnormalAlertRate(Integer udpAbnormalAlertRate) {
		this.udpAbnormalAlertRate = udpAbnormalAlertRate;
	}
	
	public void setUdpFingerLearnEnable(Boolean udpFingerLearnEnable) {
		this.udpFingerLearnEnable = udpFingerLearnEnable;
	}
	
	public void setUdpFragContentCheckEnable(Boolean udpFragContentCheckEnable) {
		this.udpFragContentCheckEnable = udpFragContentCheckEnable;
	}
	
	public void setUdpFragFingerLearnEnable(Boolean udpFragFingerLearnEnable) {
		this.udpFragFingerLearnEnable = udpFragFingerLearnEnable;
	}
	
	public void setUdpFragMaxSpeed(Integer udpFragMaxSpeed) {
		this.udpFragMaxSpeed = udpFragMaxSpeed;
	}

	public void setUdpFragMaxSpeedEnable(Boolean udpFragMaxSpeedEnable) {
		this.udpFragMaxSpeedEnable = udpFragMaxSpeedEnable;
	}

	public void setUdpLimitEnable(Boolean udpLimitEnable) {
		this.udpLimitEnable = udpLimitEnable;
	}

	public void setUdpMaxSpeed(Integer udpMaxSpeed) {
		this.udpMaxSpeed = udpMaxSpeed;
	}

	public void setUdpMaxSpeedEnable(Boolean udpMaxSpeedEnable) {
		this.udpMaxSpeedEnable = udpMaxSpeedEnable;
	}
	public void setUdpOffset(Integer udpOffset) {
		this.udpOffset = udpOffset;
	}

	public void setUdpRelTcpDefendAlertRate(Integer udpRelTcpDefendAlertRate) {
		this.udpRelTcpDefendAlertRate = udpRelTcpDefendAlertRate;
	}

	public void setUdpRelTcpDefendEnable(Boolean udpRelTcpDefendEnable) {
		this.udpRelTcpDefendEnable = udpRelTcpDefendEnable;
	}

	public void setUdpRelTcpDefendName(String udpRelTcpDefendName) {
		this.udpRelTcpDefendName = udpRelTcpDefendName;
	}
	
	public void setUdpRelTcpDefendType(String udpRelTcpDefendType) {
		this.udpRelTcpDefendType = udpRelTcpDefendType;
	}
	
	public void setUdpUserFingerEnable(Boolean udpUserFingerEnable) {
		this.udpUserFingerEnable = udpUserFingerEnable;
	}
	
	/**
	 * @return direction
	 */
	public int getDirection() {
		// Never null because the field is a primitive; a new form reports 1 until setDirection is
		// called.
		return direction;
	}

	/**
	 * @param direction 要设置的 direction
	 */
	public void setDirection(int direction) {
		// Any int is accepted, and the value is written into both text renderings, so changing it
		// changes the calc string.
		this.direction = direction;
	}
	/**
	 * for calculating UdpDefend policy CRC code
	 * @return "String type" UdpDefend policy object information
	 */
	public String getCalcCrcString() {
		/* 不包含id和serviceId属性 */
		String  baseInfo =   "UdpDefendPolicyForm [alertSpeed=" + alertSpeed + ", alertSpeedEnable="
		+ alertSpeedEnable + ", fingerprintLength=" + fingerprintLength + ", fragAlertSpeed="
		+ fragAlertSpeed + ", fragAlertSpeedEnable=" + fragAlertSpeedEnable + ", learnMode="
		+ learnMode + ", udpOffset=" + udpOffset + ", packetLengthLearn="
		+ packetLengthLearn + ", udpBlock=" + udpBlock + ", udpRelTcpDefendEnable="
		+ udpRelTcpDefendEnable + ", udpDefendEnable=" + udpDefendEnable
		+ ", udpFragMaxSpeed=" + udpFragMaxSpeed + ", udpFragMaxSpeedEnable="
		+ udpFragMaxSpeedEnable + ", udpLimitEnable=" + udpLimitEnable + ", udpMaxSpeed="
		+ udpMaxSpeed + ", udpMaxSpeedEnable=" + udpMaxSpeedEnable + ", udpUserFingerEnable="
		+ udpUserFingerEnable + ", udpRelTcpDefendName"+ udpRelTcpDefendName + ", udpRelTcpDefendType=" + udpRelTcpDefendType
		+ ", udpRelTcpDefendAlertRate=" + udpRelTcpDefendAlertRate + ", udpContentCheckEnable=" + udpContentCheckEnable
		+ ", udpFingerLearnEnable=" + udpFingerLearnEnable + ", udpFragContentCheckEnable="
		+ udpFragContentCheckEnable + ", udpFragFingerLearnEnable=" + udpFragFingerLearnEnable
		+  ", udpNewDestSessionLimitEnable=" + udpNewDestSessionLimitEnable + ", udpNewDestSessionLimit="
		+ udpNewDestSessionLimit +", direction=" + direction + ",udpAbnormalEnable=" + udpAbnormalEnable
		+ ",udpAbnormalAlertRate=" + udpAbnormalAlertRate
		+ "]";
		
		// Wrapper fields that were never set print as null, so an unset switch and one set to
		// false yield different strings, for example udpBlock=null against udpBlock=false, and so
		// different CRC input. The labels, their order and the separators are part of the result
		// exactly as written; renaming a label, reordering the terms or adding a field changes the
		// string produced for every existing policy.
		return  baseInfo;
	}
	
	@Override
	public String toString() {
		// Unlike getCalcCrcString this prints serviceId and leaves out the four TCP-linkage fields
		// and the four content-check and finger-learn switches, so it cannot stand in for the calc
		// string.
		return "UdpDefendPolicyForm [alertSpeed=" + alertSpeed + ", alertSpeedEnable="
				+ alertSpeedEnable + ", fingerprintLength=" + fingerprintLength + ", fragAlertSpeed="
				+ fragAlertSpeed + ", fragAlertSpeedEnable=" + fragAlertSpeedEnable + ", learnMode="
				+ learnMode + ", udpOffset=" + udpOffset + ", packetLengthLearn="
				+ packetLengthLearn + ", serviceId=" + serviceId + ", udpBlock=" + udpBlock
				+ ", udpDefendEnable=" + udpDefendEnable
				+ ", udpFragMaxSpeed=" + udpFragMaxSpeed + ", udpFragMaxSpeedEnable="
				+ udpFragMaxSpeedEnable + ", udpLimitEnable=" + udpLimitEnable + ", udpMaxSpeed="
				+ udpMaxSpeed + ", udpMaxSpeedEnable=" + udpMaxSpeedEnable + ", udpUserFingerEnable="
				+ udpUserFingerEnable + ", udpNewDestSessionLimitEnable=" + udpNewDestSessionLimitEnable
				+ ", udpNewDestSessionLimit=" + udpNewDestSessionLimit +", direction=" + direction 
				+ ",udpAbnormalEnable=" + udpAbnormalEnable+ ",udpAbnormalAlertRate=" + udpAbnormalAlertRate
				+ "]";
	}
	
}

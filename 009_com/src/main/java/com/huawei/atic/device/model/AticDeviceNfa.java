/*
 * Serializable bean that stores one device's settings keyed by moId: REST api key and port, syslog
 * and trap destinations, start and end delays, location and contact, flowspec and outbound
 * switches, and BGP router id, local address and local AS. It only stores and returns values
 * through paired getters and setters, with no checks or conversions, so any validation of ports,
 * addresses or AS numbers is left to the code that fills it.
 */
package com.huawei.atic.device.model;

import java.io.Serializable;

public class AticDeviceNfa implements Serializable {

	/**
	 * Changing this value makes instances serialized earlier fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -7814327134868502474L;

	/**
	 * Primitive long, so an instance whose moId was never set reads as 0 rather than null.
	 */
	private long moId;

	private String apiKey;

	/**
	 * The Integer and Boolean fields stay null until set, so callers can tell an unset value from
	 * 0 or false; unboxing one of them while it is null throws NullPointerException.
	 */
	private Integer restfulPort;

	private String syslogDstIp;

	private Integer syslogDstPort;

	private Integer syslogProtocol;

	private String trapDstIp;

	private String trapSecurityName;

	private Integer trapDstPort;

	private Integer startDelay;

	private Integer endDelay;

	private String location;

	private String contact;

	private Boolean flowspec;
	
	private Boolean outbound;

	private String bgpRouterId;

	private String localAddress;

	/**
	 * Primitive like moId, so it defaults to 0 and cannot express "not set".
	 */
	private long localAs;

	public long getMoId() {
		return moId;
	}

	public void setMoId(long moId) {
		this.moId = moId;
	}

	public String getApiKey() {
		return apiKey;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public Integer getRestfulPort() {
		return restfulPort;
	}

	public void setRestfulPort(Integer restfulPort) {
		this.restfulPort = restfulPort;
	}

	public String getSyslogDstIp() {
		return syslogDstIp;
	}

	public void setSyslogDstIp(String syslogDstIp) {
		this.syslogDstIp = syslogDstIp;
	}

	public Integer getSyslogDstPort() {
		return syslogDstPort;
	}

	public void setSyslogDstPort(Integer syslogDstPort) {
		this.syslogDstPort = syslogDstPort;
	}

	public Integer getSyslogProtocol() {
		return syslogProtocol;
	}

	public void setSyslogProtocol(Integer syslogProtocol) {
		this.syslogProtocol = syslogProtocol;
	}

	public String getTrapDstIp() {
		return trapDstIp;
	}

	public void setTrapDstIp(String trapDstIp) {
		this.trapDstIp = trapDstIp;
	}

	public String getTrapSecurityName() {
		return trapSecurityName;
	}

	public void setTrapSecurityName(String trapSecurityName) {
		this.trapSecurityName = trapSecurityName;
	}

	public Integer getTrapDstPort() {
		return trapDstPort;
	}

	public void setTrapDstPort(Integer trapDstPort) {
		this.trapDstPort = trapDstPort;
	}

	public Integer getStartDelay() {
		return startDelay;
	}

	public void setStartDelay(Integer startDelay) {
		this.startDelay = startDelay;
	}

	public Integer getEndDelay() {
		return endDelay;
	}

	public void setEndDelay(Integer endDelay) {
		this.endDelay = endDelay;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public Boolean getFlowspec() {
		return flowspec;
	}

	public void setFlowspec(Boolean flowspec) {
		this.flowspec = flowspec;
	}

	public Boolean getOutbound() {
		return outbound;
	}

	public void setOutbound(Boolean outbound) {
		this.outbound = outbound;
	}

	public String getBgpRouterId() {
		return bgpRouterId;
	}

	public void setBgpRouterId(String bgpRouterId) {
		this.bgpRouterId = bgpRouterId;
	}

	public String getLocalAddress() {
		return localAddress;
	}

	public void setLocalAddress(String localAddress) {
		this.localAddress = localAddress;
	}

	public long getLocalAs() {
		return localAs;
	}

	public void setLocalAs(long localAs) {
		this.localAs = localAs;
	}

}

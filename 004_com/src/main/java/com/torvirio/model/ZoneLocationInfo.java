/*
 * Jackson 1.x mapping of one zone account with its deploy status and its IpLocationInfo entries.
 * The NON_NULL rule omits any field still null, so a status-only instance serializes without a
 * zones key.
 */
package com.torvirio.model;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class ZoneLocationInfo {
	
	/**
	 * Expected deploy_status values; setDeployStatus stores any string, so comparisons should
	 * tolerate other values and null.
	 */
	public static final String DEPLOY_STATUS_SUCCESS = "success";
	public static final String DEPLOY_STATUS_FAILURE = "failure";
	
	@JsonProperty("zone_account")
	private String zoneAccount;
	@JsonProperty("deploy_status")
	private String deployStatus;
	@JsonProperty("zones")
	private List<IpLocationInfo> zones;
	
	
	public String getZoneAccount() {
		return zoneAccount;
	}
	public void setZoneAccount(String zoneAccount) {
		this.zoneAccount = zoneAccount;
	}
	public String getDeployStatus() {
		return deployStatus;
	}
	public void setDeployStatus(String deployStatus) {
		this.deployStatus = deployStatus;
	}
	public List<IpLocationInfo> getZones() {
		return zones;
	}
	public void setZones(List<IpLocationInfo> zones) {
		this.zones = zones;
	}
	/**
	 * The zones list is printed through each IpLocationInfo.toString, so the output nests one
	 * bracketed entry per location.
	 */
	@Override
	public String toString() {
		return "ZoneLocationInfo [zoneAccount=" + zoneAccount
				+ ", deployStatus=" + deployStatus + ", zones=" + zones + "]";
	}

}

/*
 * Pairs a zone account with its IpLocationInfo entries under the keys zone_account and zones; this
 * class has no inclusion annotation of its own, unlike its element type.
 */
package com.torvirio.model;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class LocationPolicyInfo {
	@JsonProperty("zone_account")
	private String zoneAccount;
	@JsonProperty("zones")
	private List<IpLocationInfo> zones;
	public String getZoneAccount() {
		return zoneAccount;
	}
	public void setZoneAccount(String zoneAccount) {
		this.zoneAccount = zoneAccount;
	}
	public List<IpLocationInfo> getZones() {
		return zones;
	}
	public void setZones(List<IpLocationInfo> zones) {
		this.zones = zones;
	}
}

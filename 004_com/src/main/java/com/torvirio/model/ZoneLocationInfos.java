/*
 * Wrapper for a total count and a list of ZoneLocationInfo. total is set independently of zones,
 * so nothing keeps it equal to zones.size(), and it reads 0 when absent from the JSON.
 */
package com.torvirio.model;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class ZoneLocationInfos {
	@JsonProperty("total")
	private int total;
	@JsonProperty("zones")
	private List<ZoneLocationInfo> zones;
	public int getTotal() {
		return total;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	public List<ZoneLocationInfo> getZones() {
		return zones;
	}
	public void setZones(List<ZoneLocationInfo> zones) {
		this.zones = zones;
	}
	@Override
	public String toString() {
		return "ZoneLocationInfos [total=" + total + ", zones=" + zones + "]";
	}

}

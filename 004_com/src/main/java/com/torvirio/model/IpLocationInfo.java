/*
 * Jackson 1.x mapping of one location entry holding a deployment location, a block state and a
 * threshold, all as strings. The NON_NULL rule leaves unset fields out of the serialized JSON.
 */
package com.torvirio.model;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class IpLocationInfo {
	
	/**
	 * Expected block_state strings; setBolckState accepts any string, so nothing restricts the
	 * field to these three.
	 */
	public static final String BLOCK_STATE_PASS = "pass";
	public static final String BLOCK_STATE_LIMIT = "limit";
	public static final String BLOCK_STATE_BLOCK = "block";
	
	@JsonProperty("deploy_location")
	private String deployLocation;
	/**
	 * Binds the JSON key block_state; renaming the Java field or accessors leaves the wire name
	 * unchanged.
	 */
	@JsonProperty("block_state")
	private String bolckState;
	/**
	 * Kept as a string, so no numeric parsing or range check happens here.
	 */
	@JsonProperty("threshold")
	private String threshold;
	
	public String getDeployLocation() {
		return deployLocation;
	}
	public void setDeployLocation(String deployLocation) {
		this.deployLocation = deployLocation;
	}
	public String getBolckState() {
		return bolckState;
	}
	public void setBolckState(String bolckState) {
		this.bolckState = bolckState;
	}
	public String getThreshold() {
		return threshold;
	}
	public void setThreshold(String threshold) {
		this.threshold = threshold;
	}
	@Override
	public String toString() {
		return "IpLocationInfo [deployLocation=" + deployLocation
				+ ", bolckState=" + bolckState + ", threshold=" + threshold
				+ "]";
	}
}

/*
 * Serializable data holder for one attack record sent through
 * HccAttackDataService.notifyAttackDatas over RMI. It carries a zone id, attacking address and
 * port, an attack type code, average and peak bps figures, and start and end times, all set and
 * read through plain getters and setters.
 */
package com.hs.atic.rmi.hcc;

import java.io.Serializable;

public class HccAttackDataEntity implements Serializable {

	/**
	 * Both ends of the RMI call need the same serial version to deserialize this class, so
	 * changing the value breaks peers built against the old one.
	 */
	private static final long serialVersionUID = 3856740462458325608L;
	
	private long zoneId;
	
	private String attackIp;

	private String attackPort;
	
	private int attackType;
	
	private long avgBps;
	
	private long maxBps;
	
	private long startTime;
	
	private long endTime;

	public long getZoneId() {
		return zoneId;
	}

	public void setZoneId(long zoneId) {
		this.zoneId = zoneId;
	}

	public String getAttackIp() {
		return attackIp;
	}

	public void setAttackIp(String attackIp) {
		this.attackIp = attackIp;
	}

	public String getAttackPort() {
		return attackPort;
	}

	public void setAttackPort(String attackPort) {
		this.attackPort = attackPort;
	}

	public int getAttackType() {
		return attackType;
	}

	public void setAttackType(int attackType) {
		this.attackType = attackType;
	}

	public long getAvgBps() {
		return avgBps;
	}

	public void setAvgBps(long avgBps) {
		this.avgBps = avgBps;
	}

	public long getMaxBps() {
		return maxBps;
	}

	public void setMaxBps(long maxBps) {
		this.maxBps = maxBps;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	@Override
	public String toString() {
		// Prints all eight fields in declaration order; a null string field prints as null.
		return "HccAttackDataEntity ["
				+ "zoneId=" + zoneId 
				+ ", attackIp=" + attackIp 
				+ ", attackPort=" + attackPort 
				+ ", attackType=" + attackType
				+ ", avgBps=" + avgBps 
				+ ", maxBps=" + maxBps 
				+ ", startTime=" + startTime
				+ ", endTime=" + endTime + "]";
	}

}

/*
 * Identifies one monitored IP as seen by one device: device IP and type, zone IP and id, location
 * id and traffic direction. Value-based equals and hashCode compare all six fields, so two keys
 * built separately with the same values match in hash-based collections. A key is filled field by
 * field or from an EventIdentifier, and IpAlarmEntity's constructor reads these fields to start an
 * alarm record.
 */
package com.hs.atic.collector.entity.alarm;

import com.hs.atic.collector.entity.event.EventIdentifier;

import java.io.Serializable;

public class IpInfoKey implements Serializable {
	private static final long serialVersionUID = 4726412354566315860L;
	/**
	 * The strings default to empty rather than null because equals and hashCode call methods on
	 * them; a null set here makes those calls throw NullPointerException.
	 */
	private String zoneIp = "";
	private long zoneId = 0;
	/**
	 * Defaults to -1, and the EventIdentifier constructor does not set it, so such keys all share
	 * location -1.
	 */
	private long locationId = -1;
	private String deviceIp = "";
	private int deviceType = 0;
	private int direction = 1;
	
	public IpInfoKey() {}
	
	/**
	 * Copies five identity fields from the event identifier; locationId keeps its default.
	 */
	public IpInfoKey(EventIdentifier identifier)
	{
		setDeviceIp(identifier.getDeviceIp());
		setZoneIp(identifier.getZoneIp());
		setZoneId(identifier.getZoneId());
		setDeviceType(identifier.getDeviceType());
		setDirection(identifier.getDirection());
	}
	
	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	public String getDeviceIp() {
		return deviceIp;
	}

	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}

	public String getZoneIp() {
		return zoneIp;
	}

	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}
	
	

	public int getDeviceType() {
		return deviceType;
	}

	public long getZoneId() {
		return zoneId;
	}

	public void setZoneId(long zoneId) {
		this.zoneId = zoneId;
	}

	public long getLocationId() {
		return locationId;
	}

	public void setLocationId(long locationId) {
		this.locationId = locationId;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	/**
	 * Equal only when all six fields match, strings compared by content.
	 */
	@Override
	public boolean equals(Object o)
	{
		if(o instanceof IpInfoKey)
		{
			IpInfoKey entry = (IpInfoKey) o;
			return entry.getDeviceIp().equals(deviceIp) &&  
						 entry.getDeviceType() == deviceType &&  
						 entry.getDirection() == direction &&  
						 entry.getZoneId() == zoneId &&  
						 entry.getLocationId() == locationId &&  
						 entry.getZoneIp().equals(zoneIp);
		}
		
		return false;
	}
	
	/**
	 * Adds 19 times each field's hash to 17; the long fields are folded by XOR-ing their high and
	 * low 32 bits. Equal keys share every field, so they always get the same hash.
	 */
	@Override
	public int hashCode()
	{
		int result = 17;
		result += 19 * deviceIp.hashCode();
		result += 19 * zoneIp.hashCode();
		result += 19 * (int)(zoneId ^ (zoneId >>> 32));		
		result += 19 * (int)(locationId ^ (locationId >>> 32));
		result += 19 * deviceType;
		result += 19 * direction;
		
		return result;
	}

	@Override
	public String toString() {
		return "IpInfoKey [deviceIp=" + deviceIp + ", direction" + direction
				+ ", deviceType=" + deviceType + ", locationId=" + locationId
				+ ", zoneId=" + zoneId + ", zoneIp=" + zoneIp
				+ "]";
	}
	
}

/*
 * Gathers the alarm state of one monitored IP as seen by one device: the abnormal
 * (per-attack-type) alarms reported for it, an IP-level alarm flag with begin and end time, and
 * current and peak traffic counters. Reports arrive through addAbnolmal, which opens an alarm
 * period on an alarming abnormal when none is open and closes it once no listed abnormal is still
 * alarming. refreshAbnolmal updates listed abnormals in place by pkId, and clearEndAbnolmal drops
 * the ended ones. getSysLogInfo turns the state into key=value strings for syslog. The
 * list-changing methods lock the instance; the plain setters and getters do not.
 */
package com.hs.atic.collector.entity.alarm;

import com.hs.atic.collector.entity.event.ToSysLog;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.ZoneUitl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IpAlarmEntity implements Serializable,ToSysLog {
	private static final long serialVersionUID = 5066771044267325791L;
	/**
	 * Indexed by deviceType in getSysLogInfo, so deviceType must be 0 (CLEAN) or 1 (DETECT) there,
	 * or the lookup throws ArrayIndexOutOfBoundsException.
	 */
	private static final String[] DEVICE_TYPE = {"CLEAN","DETECT"};
	/**
	 * Caps only alarming reports; non-alarming reports that match no listed pkId are appended
	 * without this limit.
	 */
	private static final int MAX_ABNORMAL = 20;
	private String zoneIp;
	private int direction = 1;
	private String deviceIp;
	private int deviceType;
	private boolean isAlarm = false;
	private long beginTime = 0;
	/**
	 * Zero means the alarm period is still open; getSysLogInfo then prints an empty end_time.
	 */
	private long endTime = 0;
	private long zoneId;
	private long locationId = 0;
	private int severity = 0;
	/**
	 * Only raised by setSeverity and never lowered, so it keeps the highest severity seen.
	 */
	private int maxSeverity = 0;
	private int diversionAction = 0;
	private boolean diverted = false;
	private long currInPps = 0;
	private long currInKbps = 0;
	private long currDropPps = 0;
	private long currDropKbps = 0;
	private long maxInPps = 0;
	private long maxInKbps = 0;
	private long maxDropPps = 0;
	private long maxDropKbps = 0;
	private long currConn = 0;
	private long newConn = 0;
	private String ports;
	private List<AbnormalAlarmEntity> abnolmalList = new ArrayList<AbnormalAlarmEntity>();

	public IpAlarmEntity(){}
	
	/**
	 * Copies the identity fields from the key; locationId is not copied and stays 0.
	 */
	public IpAlarmEntity(IpInfoKey ipInfoKey)
	{
		setZoneIp(ipInfoKey.getZoneIp());
		setDeviceIp(ipInfoKey.getDeviceIp());
		setDeviceType(ipInfoKey.getDeviceType());
		setDirection(ipInfoKey.getDirection());
		setZoneId(ipInfoKey.getZoneId());
	}

	/**
	 * Starts, extends or ends the alarm period depending on the report's own alarm flag;
	 * synchronized because it mutates abnolmalList and the alarm state together.
	 */
	public synchronized void addAbnolmal(AbnormalAlarmEntity abnolmal)
	{
		
		if(abnolmal.isAlarm())
		{
			// a new alarm period starts: reset the collected abnormal list
			if(!this.isIsAlarm())
			{
				isAlarm = true;
				setEndTime(0);
				setBeginTime(abnolmal.getStartTime());
				// Drops entries from the previous period, including ended ones that
				// clearEndAbnolmal has not yet removed.
				abnolmalList.clear();
			}
			
			// With 20 entries already listed, a 21st alarming report is silently ignored.
			if(abnolmalList.size() < MAX_ABNORMAL)
			{
				abnolmalList.add(abnolmal);	
			}
		}
		else
		{
			// Ending report: marks every listed entry with the same pkId as ended and copies its
			// drop counters and end time.
			boolean isAlarmInList = false;
			long pkId = abnolmal.getPkId();
			
			int abnormalAlarmNumber = 0;
			for(AbnormalAlarmEntity alarm :abnolmalList)
			{
				// There is no break, so every entry sharing the pkId is updated.
				if(alarm.getPkId() == pkId)
				{
					alarm.setAlarm(false);
					alarm.setDropPacket(abnolmal.getDropPacket());
					alarm.setDropKbits(abnolmal.getDropKbits());
					alarm.setEndTime(abnolmal.getEndTime());
					isAlarmInList = true;
				}
				
				// Counted after the update above, so the entry just ended is not counted as
				// alarming.
				if(alarm.isAlarm())
					abnormalAlarmNumber++;
			}
			
			// An end report for an unknown pkId is kept as an already ended entry.
			if(!isAlarmInList)
				abnolmalList.add(abnolmal);	

			// the IP alarm ends only when no abnormal is still alarming
			if(abnormalAlarmNumber == 0)
			{
				// Example: A (pkId 1) and B (pkId 2) are alarming; ending 1 leaves a count of 1,
				// so endTime stays 0; ending 2 leaves a count of 0, so the period closes with B's
				// end time.
				isAlarm = false;
				endTime = abnolmal.getEndTime();
			}
			else
				endTime = 0;
		}
	}

	/**
	 * Removes every entry whose alarm has ended; iterator.remove avoids a
	 * ConcurrentModificationException while walking the list.
	 */
	public synchronized void clearEndAbnolmal()
	{
		for(Iterator<AbnormalAlarmEntity> iterator = abnolmalList.iterator(); iterator.hasNext();)
		{
			AbnormalAlarmEntity abnormal = iterator.next();
			if (abnormal.isAlarm() == false)
			{
				iterator.remove();
			}
		}
	}
	
	/**
	 * Copies the attack type, attacker, flow, limit and drop measurements from the report onto
	 * each listed entry with the same pkId; the alarm flag is left as is, and an unknown pkId
	 * changes nothing.
	 */
	public synchronized void refreshAbnolmal(AbnormalAlarmEntity abnolmal)
	{
		long pkId = abnolmal.getPkId();
		
		for(AbnormalAlarmEntity alarm :abnolmalList)
		{
			if(alarm.getPkId() == pkId)
			{
				alarm.setAlertTypeValue(abnolmal.getAlertTypeValue());
				alarm.setAttacker(abnolmal.getAttacker());
				alarm.setAttackerPpsFlow(abnolmal.getAttackerPpsFlow());
				alarm.setAttackerKbpsFlow(abnolmal.getAttackerKbpsFlow());
				alarm.setCurrentValue(abnolmal.getCurrentValue());
				alarm.setCurrentValue1(abnolmal.getCurrentValue1());
				alarm.setDropPacket(abnolmal.getDropPacket());
				alarm.setDropKbits(abnolmal.getDropKbits());
				alarm.setLimitValue(abnolmal.getLimitValue());
				alarm.setLimitValue1(abnolmal.getLimitValue1());
				alarm.setMultiCurrent(abnolmal.isMultiCurrent());
				alarm.setPpsOrKbps(abnolmal.getPpsOrKbps());
				alarm.setPpsOrKbps1(abnolmal.getPpsOrKbps1());
				alarm.setEndTime(abnolmal.getEndTime());
				alarm.setDropKbps(abnolmal.getDropKbps());
				alarm.setDropPps(abnolmal.getDropPps());
				alarm.setCurrMaxDropKbps(abnolmal.getCurrMaxDropKbps());
				alarm.setCurrMaxDropPps(abnolmal.getCurrMaxDropPps());
			}
		}
	}
	
	/**
	 * True only if a listed entry of that attack type is still alarming; ended entries of the same
	 * type do not count. Not synchronized, unlike the methods that change the list.
	 */
	public boolean isContainAttackType(int attackType)
	{
		for(AbnormalAlarmEntity alarm :abnolmalList)
	    {
			if(attackType == alarm.getAlertTypeValue())
			{
				if(alarm.isAlarm())
					return true;
			}
	    }
		
		return false;
	}
	
	/**
	 * Returns the live list rather than a copy, so changes made through it bypass the instance
	 * lock.
	 */
	public List<AbnormalAlarmEntity> getAbnolmalList() {
		return abnolmalList;
	}

	public String getZoneIp() {
		return zoneIp;
	}
	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}
	public String getDeviceIp() {
		return deviceIp;
	}
	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}
	public int getDeviceType() {
		return deviceType;
	}
	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	public synchronized boolean isIsAlarm() {
		return isAlarm;
	}

	public long getBeginTime() {
		return beginTime;
	}
	public void setBeginTime(long beginTime) {
		this.beginTime = beginTime;
	}
	public long getEndTime() {
		return endTime;
	}
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
	public long getZoneId() {
		return zoneId;
	}
	public void setZoneId(long zoneId) {
		this.zoneId = zoneId;
	}
	public int getSeverity() {
		return severity;
	}

	
	public int getDirection() {
		return direction;
	}
	public void setDirection(int direction) {
		this.direction = direction;
	}

	/**
	 * Also tracks the peak: setting 3 and then 1 leaves severity 1 and maxSeverity 3.
	 */
	public void setSeverity(int severity) {
		this.severity = severity;
		if(severity > maxSeverity)
			maxSeverity = severity;
	}

	public int getDiversionAction() {
		return diversionAction;
	}

	public void setDiversionAction(int diversionAction) {
		this.diversionAction = diversionAction;
	}

	public long getCurrInPps() {
		return currInPps;
	}

	public void setCurrInPps(long currInPps) {
		this.currInPps = currInPps;
	}

	public long getCurrInKbps() {
		return currInKbps;
	}

	public void setCurrInKbps(long currInKbps) {
		this.currInKbps = currInKbps;
	}

	public long getMaxInPps() {
		return maxInPps;
	}

	public void setMaxInPps(long maxInPps) {
		this.maxInPps = maxInPps;
	}

	public long getMaxInKbps() {
		return maxInKbps;
	}

	public void setMaxInKbps(long maxInKbps) {
		this.maxInKbps = maxInKbps;
	}

	public long getCurrConn() {
		return currConn;
	}

	public void setCurrConn(long currConn) {
		this.currConn = currConn;
	}

	public long getNewConn() {
		return newConn;
	}

	public void setNewConn(long newConn) {
		this.newConn = newConn;
	}

	public void setDiverted(boolean diverted) {
		this.diverted = diverted;
	}

	public boolean isDiverted() {
		return diverted;
	}

	/**
	 * The syslog host name is the reporting device's IP.
	 */
	@Override
	public String getHostName() {
		return deviceIp;
	}

	/**
	 * Builds one key=value string per field, in fixed order, starting with log_type=ip_attack_sum;
	 * times are formatted through EventUtil.
	 */
	@Override
	public List<String> getSysLogInfo() {
		StringBuffer attackType;
		List<String> info = new ArrayList<String>();
		info.add("log_type=ip_attack_sum");
		info.add("device_ip="+deviceIp);
		info.add("device_type="+DEVICE_TYPE[deviceType]);
		info.add("direction="+CommonUtil.getDirectionStr(getDirection()));
		info.add("zone_id="+zoneId);
		// The zone name is looked up through ZoneUitl using the numeric zone id.
		info.add("zone_name="+ZoneUitl.getInstance().getZoneNameById(new Long(zoneId)));
		info.add("zone_ip="+zoneIp);
		info.add("start_time=\""+ EventUtil.getTimeStamp(beginTime)+"\"");
		if(0 == endTime){
			info.add("end_time=\"\"");
		}else{
			info.add("end_time=\""+EventUtil.getTimeStamp(endTime)+"\"");
		}
		info.add("severity="+severity);
		info.add("max_severity="+maxSeverity);
		info.add("in_pps="+currInPps);
		info.add("in_kbps="+currInKbps);
		info.add("drop_pps="+currDropPps);
		info.add("drop_kbps="+currDropKbps);
		info.add("max_in_pps="+maxInPps);
		info.add("max_in_kbps="+maxInKbps);
		info.add("curr_conn="+currConn);
		info.add("new_conn="+newConn);
		// while alarming only the still active attack types are listed
		attackType = new StringBuffer();
		// Holds the instance lock while iterating so addAbnolmal or clearEndAbnolmal cannot change
		// the list mid-loop; the nested isIsAlarm call reenters the same lock.
		synchronized(this)
		{
		for(AbnormalAlarmEntity alarm :abnolmalList)
	    {
			// After the period has closed every listed type is reported; while alarming only
			// entries still alarming are.
			if(!isIsAlarm()){
				attackType.append(alarm.getAlertTypeValue()+",");
			}else{
				if(alarm.isAlarm()){
					attackType.append(alarm.getAlertTypeValue()+",");
				}
			}
	    }
		}
		// Strips the trailing comma the loop leaves, so 3,7, becomes 3,7.
		if(!CommonUtil.isNull(attackType.toString())){
			attackType=new StringBuffer(attackType.substring(0,attackType.length()-1)) ;
		}
		info.add("attack_type=\""+attackType+"\"");
		info.add("max_drop_kbps=\""+maxDropKbps+"\"");
		info.add("max_drop_pps=\""+maxDropPps+"\"");
		return info;
	}

	/**
	 * Events are timed by the start of the alarm period, not by its end.
	 */
	@Override
	public long getTime() {
		return beginTime;
	}

	public int getMaxSeverity() {
		return maxSeverity;
	}

	public void setCurrDropPps(long currDropPps) {
		this.currDropPps = currDropPps;
	}

	public long getCurrDropPps() {
		return currDropPps;
	}

	public void setCurrDropKbps(long currDropKbps) {
		this.currDropKbps = currDropKbps;
	}

	public long getCurrDropKbps() {
		return currDropKbps;
	}

	public long getLocationId() {
		return locationId;
	}

	public void setLocationId(long locationId) {
		this.locationId = locationId;
	}

	public long getMaxDropPps() {
		return maxDropPps;
	}

	public void setMaxDropPps(long maxDropPps) {
		this.maxDropPps = maxDropPps;
	}

	public long getMaxDropKbps() {
		return maxDropKbps;
	}

	public void setMaxDropKbps(long maxDropKbps) {
		this.maxDropKbps = maxDropKbps;
	}
	
	@Override
	public String toString() {
		return "IpAlarmEntity [zoneIp=" + zoneIp + ", direction=" + direction
				+ ", deviceIp=" + deviceIp + ", deviceType=" + deviceType
				+ ", isAlarm=" + isAlarm + ", beginTime=" + beginTime
				+ ", endTime=" + endTime + ", zoneId=" + zoneId
				+ ", locationId=" + locationId + ", severity=" + severity
				+ ", maxSeverity=" + maxSeverity + ", diversionAction="
				+ diversionAction + ", diverted=" + diverted + ", currInPps="
				+ currInPps + ", currInKbps=" + currInKbps + ", currDropPps="
				+ currDropPps + ", currDropKbps=" + currDropKbps
				+ ", maxInPps=" + maxInPps + ", maxInKbps=" + maxInKbps
				+ ", maxDropPps=" + maxDropPps + ", maxDropKbps="
				+ maxDropKbps + ", currConn=" + currConn + ", newConn="
				+ newConn + ", ports=" + ports + ", abnolmalList="
				+ abnolmalList +  "]";
	}

	public String getPorts() {
		return ports;
	}

	public void setPorts(String ports) {
		this.ports = ports;
	}
	
	
}

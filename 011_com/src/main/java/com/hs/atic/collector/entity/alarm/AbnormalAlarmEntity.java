package com.hs.atic.collector.entity.alarm;

import com.hs.atic.collector.entity.event.ToSysLog;
import com.hs.atic.collector.util.EventUtil;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One abnormality of an IP alarm, as the web platform shows it and as an attack detail syslog line.
 */
public class AbnormalAlarmEntity implements Serializable, ToSysLog {
    private static final long serialVersionUID = 1L;

    private long pkId;
    private String deviceIp;
    private int deviceType;
    private int direction;
    private long zoneId;
    private String zoneIp;
    private int alertTypeValue;
    private int protocol;
    private int port;
    private long startTime;
    private long endTime;
    private long limitValue;
    private long currentValue;
    private int ppsOrKbps;
    private long limitValue1;
    private long currentValue1;
    private int ppsOrKbps1;
    private boolean multiCurrent;
    private long dropPacket;
    private long dropKbits;
    private long dropPps;
    private long dropKbps;
    private long currMaxDropKbps;
    private long currMaxDropPps;
    private long ipAttackPeakKbps;
    private long ipAttackPeakPps;
    private long ipInPeakKbps;
    private long ipInPeakPps;
    private long tcpCurConnNum;
    private long tcpNewConnNum;
    private String ports = "";
    private String attacker = "";
    private String attackerPpsFlow = "";
    private String attackerKbpsFlow = "";
    private boolean alarm;

    @Override
    public String getHostName() {
        return deviceIp;
    }

    @Override
    public long getTime() {
        return startTime;
    }

    @Override
    public List<String> getSysLogInfo() {
        List<String> info = new ArrayList<String>();
        info.add("log_type=attack_detail");
        info.add("device_ip=" + deviceIp);
        info.add("zone_id=" + zoneId);
        info.add("zone_ip=" + zoneIp);
        info.add("attack_type=" + alertTypeValue);
        info.add("start_time=\"" + EventUtil.getTimeStamp(startTime) + "\"");
        info.add("end_time=\"" + (alarm ? "" : EventUtil.getTimeStamp(endTime)) + "\"");
        info.add("current_value=" + currentValue);
        info.add("limit_value=" + limitValue);
        info.add("drop_packets=" + dropPacket);
        info.add("drop_kbits=" + dropKbits);
        info.add("attacker=\"" + attacker + "\"");
        return info;
    }

    public long getPkId() {
        return pkId;
    }

    public void setPkId(long pkId) {
        this.pkId = pkId;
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

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public long getZoneId() {
        return zoneId;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public int getAlertTypeValue() {
        return alertTypeValue;
    }

    public void setAlertTypeValue(int alertTypeValue) {
        this.alertTypeValue = alertTypeValue;
    }

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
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

    public long getLimitValue() {
        return limitValue;
    }

    public void setLimitValue(long limitValue) {
        this.limitValue = limitValue;
    }

    public long getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(long currentValue) {
        this.currentValue = currentValue;
    }

    public int getPpsOrKbps() {
        return ppsOrKbps;
    }

    public void setPpsOrKbps(int ppsOrKbps) {
        this.ppsOrKbps = ppsOrKbps;
    }

    public long getLimitValue1() {
        return limitValue1;
    }

    public void setLimitValue1(long limitValue1) {
        this.limitValue1 = limitValue1;
    }

    public long getCurrentValue1() {
        return currentValue1;
    }

    public void setCurrentValue1(long currentValue1) {
        this.currentValue1 = currentValue1;
    }

    public int getPpsOrKbps1() {
        return ppsOrKbps1;
    }

    public void setPpsOrKbps1(int ppsOrKbps1) {
        this.ppsOrKbps1 = ppsOrKbps1;
    }

    public boolean isMultiCurrent() {
        return multiCurrent;
    }

    public void setMultiCurrent(boolean multiCurrent) {
        this.multiCurrent = multiCurrent;
    }

    public long getDropPacket() {
        return dropPacket;
    }

    public void setDropPacket(long dropPacket) {
        this.dropPacket = dropPacket;
    }

    public long getDropKbits() {
        return dropKbits;
    }

    public void setDropKbits(long dropKbits) {
        this.dropKbits = dropKbits;
    }

    public long getDropPps() {
        return dropPps;
    }

    public void setDropPps(long dropPps) {
        this.dropPps = dropPps;
    }

    public long getDropKbps() {
        return dropKbps;
    }

    public void setDropKbps(long dropKbps) {
        this.dropKbps = dropKbps;
    }

    public long getCurrMaxDropKbps() {
        return currMaxDropKbps;
    }

    public void setCurrMaxDropKbps(long currMaxDropKbps) {
        this.currMaxDropKbps = currMaxDropKbps;
    }

    public long getCurrMaxDropPps() {
        return currMaxDropPps;
    }

    public void setCurrMaxDropPps(long currMaxDropPps) {
        this.currMaxDropPps = currMaxDropPps;
    }

    public long getIpAttackPeakKbps() {
        return ipAttackPeakKbps;
    }

    public void setIpAttackPeakKbps(long ipAttackPeakKbps) {
        this.ipAttackPeakKbps = ipAttackPeakKbps;
    }

    public long getIpAttackPeakPps() {
        return ipAttackPeakPps;
    }

    public void setIpAttackPeakPps(long ipAttackPeakPps) {
        this.ipAttackPeakPps = ipAttackPeakPps;
    }

    public long getIpInPeakKbps() {
        return ipInPeakKbps;
    }

    public void setIpInPeakKbps(long ipInPeakKbps) {
        this.ipInPeakKbps = ipInPeakKbps;
    }

    public long getIpInPeakPps() {
        return ipInPeakPps;
    }

    public void setIpInPeakPps(long ipInPeakPps) {
        this.ipInPeakPps = ipInPeakPps;
    }

    public long getTcpCurConnNum() {
        return tcpCurConnNum;
    }

    public void setTcpCurConnNum(long tcpCurConnNum) {
        this.tcpCurConnNum = tcpCurConnNum;
    }

    public long getTcpNewConnNum() {
        return tcpNewConnNum;
    }

    public void setTcpNewConnNum(long tcpNewConnNum) {
        this.tcpNewConnNum = tcpNewConnNum;
    }

    public String getPorts() {
        return ports;
    }

    public void setPorts(String ports) {
        this.ports = ports;
    }

    public String getAttacker() {
        return attacker;
    }

    public void setAttacker(String attacker) {
        this.attacker = attacker;
    }

    public String getAttackerPpsFlow() {
        return attackerPpsFlow;
    }

    public void setAttackerPpsFlow(String attackerPpsFlow) {
        this.attackerPpsFlow = attackerPpsFlow;
    }

    public String getAttackerKbpsFlow() {
        return attackerKbpsFlow;
    }

    public void setAttackerKbpsFlow(String attackerKbpsFlow) {
        this.attackerKbpsFlow = attackerKbpsFlow;
    }

    public boolean isAlarm() {
        return alarm;
    }

    public void setAlarm(boolean alarm) {
        this.alarm = alarm;
    }
}

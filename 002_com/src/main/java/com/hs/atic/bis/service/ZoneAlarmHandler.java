package com.hs.atic.bis.service;

import com.hs.atic.collector.entity.alarm.DnsDefendAlarmEntity;
import com.hs.atic.collector.entity.alarm.DynBlistAlarmEntity;
import com.hs.atic.collector.entity.alarm.IpAlarmEntity;
import java.util.List;

public class ZoneAlarmHandler {

    public void abnormalAlarm(List<IpAlarmEntity> ipAlarmEntityList) {
        // Does nothing.
    }

    public void blackListAlarm(List<DynBlistAlarmEntity> dynBlackAlarmList) {
        // Does nothing.
    }

    public void clearCache() {
        // Does nothing.
    }

    public void dnsDefendAlarm(List<DnsDefendAlarmEntity> dnsDefendAlarmList) {
        // Does nothing.
    }

    public void zoneBlackholeAlarm(List<IpAlarmEntity> zoneBlackholeAlarmList) {
        // Does nothing.
    }

    public void zoneDivertAlarm(List<IpAlarmEntity> zoneDeviertAlarmList) {
        // Does nothing.
    }
}

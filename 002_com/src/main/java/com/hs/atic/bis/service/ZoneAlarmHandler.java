package com.hs.atic.bis.service;

import com.hs.atic.collector.entity.alarm.DnsDefendAlarmEntity;
import com.hs.atic.collector.entity.alarm.DynBlistAlarmEntity;
import com.hs.atic.collector.entity.alarm.IpAlarmEntity;
import java.util.List;

public class ZoneAlarmHandler {

    public void abnormalAlarm(List<IpAlarmEntity> ipAlarmEntityList) {
        // TODO-P002
    }

    public void blackListAlarm(List<DynBlistAlarmEntity> dynBlackAlarmList) {
        // TODO-P002
    }

    public void clearCache() {
        // TODO-P002
    }

    public void dnsDefendAlarm(List<DnsDefendAlarmEntity> dnsDefendAlarmList) {
        // TODO-P002
    }

    public void zoneBlackholeAlarm(List<IpAlarmEntity> zoneBlackholeAlarmList) {
        // TODO-P002
    }

    public void zoneDivertAlarm(List<IpAlarmEntity> zoneDeviertAlarmList) {
        // TODO-P002
    }
}

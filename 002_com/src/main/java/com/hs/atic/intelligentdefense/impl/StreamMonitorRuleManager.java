package com.hs.atic.intelligentdefense.impl;

import com.hs.atic.intelligentdefense.dao.StreamMonitorRuleDao;
import com.hs.atic.intelligentdefense.dao.StreamMonitorRuleZoneMappingDao;
import com.hs.atic.intelligentdefense.entity.StreamMonitorRule;
import com.hs.atic.intelligentdefense.entity.StreamMonitorRuleZoneMapping;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The stream-monitor rules and the zones each rule applies to (t_atic_stream_monitor_rule_zone);
 * the collectors read the rules of their zones from there.
 */
public class StreamMonitorRuleManager {
    private StreamMonitorRuleDao streamMonitorRuleDao;

    private StreamMonitorRuleZoneMappingDao streamMonitorRuleZoneMappingDao;

    public StreamMonitorRule getRule(int ruleId) {
        return streamMonitorRuleDao.get(ruleId);
    }

    public List<StreamMonitorRule> getRulesByZoneId(Long zoneId) {
        return streamMonitorRuleDao.getRulesByZoneId(zoneId);
    }

    /**
     * Sets the rules of a zone from the ids selected before (origin) to the ids selected now (current).
     */
    public void updateRuleFromZone(Long zoneId, List<String> originRuleIds, List<String> currentRuleIds)
        throws RemoteException {
        List<StreamMonitorRuleZoneMapping> added = new ArrayList<StreamMonitorRuleZoneMapping>();
        for (String ruleId : currentRuleIds) {
            if (!originRuleIds.contains(ruleId)) {
                StreamMonitorRuleZoneMapping mapping = new StreamMonitorRuleZoneMapping();
                mapping.setRuleId(Long.valueOf(ruleId));
                mapping.setZoneId(zoneId);
                added.add(mapping);
            }
        }
        for (String ruleId : originRuleIds) {
            if (!currentRuleIds.contains(ruleId)) {
                streamMonitorRuleZoneMappingDao.removeByRuleZoneId(Integer.parseInt(ruleId),
                    Collections.singletonList(zoneId));
            }
        }
        streamMonitorRuleZoneMappingDao.save(added);
    }

    public void setStreamMonitorRuleDao(StreamMonitorRuleDao streamMonitorRuleDao) {
        this.streamMonitorRuleDao = streamMonitorRuleDao;
    }

    public void setStreamMonitorRuleZoneMappingDao(StreamMonitorRuleZoneMappingDao streamMonitorRuleZoneMappingDao) {
        this.streamMonitorRuleZoneMappingDao = streamMonitorRuleZoneMappingDao;
    }
}

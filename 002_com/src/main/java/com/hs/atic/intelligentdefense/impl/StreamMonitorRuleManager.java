package com.hs.atic.intelligentdefense.impl;

import com.hs.atic.intelligentdefense.entity.StreamMonitorRule;

import java.rmi.RemoteException;
import java.util.List;

/**
 * The stream-monitor rules and the zones each rule applies to; changes are handed to the collectors.
 */
public class StreamMonitorRuleManager {

    public StreamMonitorRule getRule(int ruleId) {
        // TODO-P002
        return null;
    }

    public List<StreamMonitorRule> getRulesByZoneId(Long zoneId) {
        // TODO-P002
        return null;
    }

    /**
     * Sets the rules of a zone from the ids selected before (origin) to the ids selected now (current).
     */
    public void updateRuleFromZone(Long zoneId, List<String> originRuleIds, List<String> currentRuleIds)
        throws RemoteException {
        // TODO-P002
    }
}

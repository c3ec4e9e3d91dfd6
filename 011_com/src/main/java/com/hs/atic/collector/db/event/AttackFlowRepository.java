package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.AttackTypeEvent;
import com.hs.atic.collector.entity.event.EventIdentifier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The attack flows that ProtalAttackMinSumHandler sums per zone IP and attack type over its cycle
 * of 64 s: atic_ip_attack_flow, and their sums per zone (zone IP empty) in atic_zone_attack_flow,
 * which the attack trend reads. The records carry the drops of their period: where they give no
 * peak rate, the cycle's drops over its 64 s are the drop rate, which is the attack's rate too.
 */
public class AttackFlowRepository extends DbFileRepository<AttackTypeEvent> {
    private static final long CYCLE = 64;

    @Override
    public void createObjects(List<AttackTypeEvent> objs) {
        Map<List<Object>, AttackTypeEvent> zones = new LinkedHashMap<List<Object>, AttackTypeEvent>();
        for (AttackTypeEvent event : objs) {
            List<Object> key = Arrays.<Object>asList(event.getDeviceIp(), event.getDeviceType(), event.getDirection(),
                event.getZoneId(), event.getAttackType().getTypeValue(), event.getLogTime());
            AttackTypeEvent zone = zones.get(key);
            if (null == zone) {
                EventIdentifier identifier = event.getIdentifierCopy();
                identifier.setZoneType();
                zone = new AttackTypeEvent(identifier, event.getAttackType());
                zones.put(key, zone);
            }
            zone.merge(Collections.singletonList(event));
        }
        List<AttackTypeEvent> all = new ArrayList<AttackTypeEvent>(objs);
        all.addAll(zones.values());
        super.createObjects(all);
    }

    @Override
    protected String getTableName(AttackTypeEvent event) {
        return event.isZoneEvent() ? "atic_zone_attack_flow" : "atic_ip_attack_flow";
    }

    @Override
    protected List<Object> getValues(AttackTypeEvent event) {
        long dropPps = Math.max(event.getDropPps(), event.getDropPackets() / CYCLE);
        long dropKbps = Math.max(event.getDropKbps(), event.getDropBytes() / CYCLE);
        return Arrays.<Object>asList(event.getLogTime() / 1000, 0, event.getDeviceIp(), event.getDeviceType(),
            event.getDirection(), event.getZoneId(), event.isZoneEvent() ? "" : event.getZoneIp(),
            event.getAttackType().getTypeValue(), dropPps, dropKbps, dropPps, dropKbps, event.getIpInPeakPps(),
            event.getIpInPeakKbps(), event.getIpInPeakPps(), event.getIpInPeakKbps(), event.getIpAttackPeakPps(),
            event.getIpAttackPeakKbps());
    }
}

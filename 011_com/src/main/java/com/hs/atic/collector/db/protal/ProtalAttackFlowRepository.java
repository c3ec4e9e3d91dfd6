/*
 * Formats attack-flow records as single semicolon-separated lines and sends every one of them to
 * the attack flow log file through the file repository base class.
 */
package com.hs.atic.collector.db.protal;

import com.hs.atic.collector.entity.protal.ProtalAttackFlowEvent;
import com.hs.atic.collector.util.CommonUtil;

public class ProtalAttackFlowRepository extends ProtalFileRepository<ProtalAttackFlowEvent> {

    private static final String ATTACK_FLOW_LOG = "attack_flow_log";

    /**
     * Writes 11 fields: formatted log time, event id, zone id, zone IP, device IP, translated
     * device type, attack type, pps, kbps, protocol and port. The pps and kbps values are the ones
     * ProtalAttackDbUtil computed by dividing the drop counters by 64.
     */
    @Override
    protected String getDbString(ProtalAttackFlowEvent event) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(CommonUtil.transferlong2String(event.getLogTime()));
        buffer.append(";");
        buffer.append(event.getEventId());
        buffer.append(";");
        buffer.append(event.getZoneId());
        buffer.append(";");
        buffer.append(event.getZoneIp());
        buffer.append(";");
        buffer.append(event.getDeviceIp());
        buffer.append(";");
        buffer.append(CommonUtil.transDeviceType(event.getDeviceType()));
        buffer.append(";");
        buffer.append(event.getAttackType());
        buffer.append(";");
        buffer.append(event.getAttackPps());
        buffer.append(";");
        buffer.append(event.getAttackKbps());
        buffer.append(";");
        buffer.append(event.getProtocol());
        buffer.append(";");
        buffer.append(event.getPort());
        return buffer.toString();
    }

    @Override
    protected String getFlieName(ProtalAttackFlowEvent event) {
        return ATTACK_FLOW_LOG;
    }

}

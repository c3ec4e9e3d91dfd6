package com.hs.atic.collector.biz.event.nfa;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.util.UnsignedDataInputStream;
import com.huawei.secsyslog.IpTransformer;

import java.io.IOException;
import java.util.List;

/**
 * NFA attack-source record (type 3), version 1: zone IP header (26, see NfaRecords), source
 * count (2), then per source: IP version (1), IP (16), pps (4), kbps (4).
 * The sources are kept in NfaModel's attack-source table (newest per zone IP), which the alarm
 * thread's attacker details read; no event is produced.
 */
public class NfaParserAttackSrcEventV1 implements NfaEventDataParser {
    public static final int LOG_TYPE = 3;

    @Override
    public int getLogType() {
        return LOG_TYPE;
    }

    @Override
    public void parse(UnsignedDataInputStream stream, int length, String deviceIp, long logTime, List<Event> out)
        throws IOException {
        com.hs.atic.collector.entity.event.EventIdentifier id = NfaRecords.readZoneIp(stream, deviceIp);
        int count = stream.readUnsignedShort();
        int read = 28;
        java.util.List<NfaAttackSrcFlow> flows = new java.util.ArrayList<NfaAttackSrcFlow>();
        for (int i = 0; i < count; i++) {
            int ver = stream.readUnsignedByte();
            byte[] ip = new byte[16];
            stream.readFully(ip);
            NfaAttackSrcFlow f = new NfaAttackSrcFlow();
            f.setAttackSrcIp(IpTransformer.byte2String(ip, 6 == ver ? 6 : 4));
            f.setPps(stream.readInt() & 0xffffffffL);
            f.setKbps(stream.readInt() & 0xffffffffL);
            read += 25;

            flows.add(f);
        }
        NfaRecords.skip(stream, length - read);
        NfaModel.putAttackSources(id.getDeviceIp() + '|' + id.getZoneId() + '|' + id.getZoneIp(), flows);
    }
}

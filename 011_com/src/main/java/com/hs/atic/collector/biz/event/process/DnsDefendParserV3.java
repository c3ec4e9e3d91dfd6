/*
 * Decodes static DNS defend records of type 14 into DnsDefendEvent objects and adds those with a
 * domain name to the IpSuitEvent. Records vary in length, so parse reads each one completely,
 * header, domain and source IPs, before the next iteration starts.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.DnsDefendEvent;
import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.huawei.secsyslog.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

public class DnsDefendParserV3 implements EventDataParser {
    private static final Logger LOGGER = LogManager.getInstance().getBizEventLog();
    private static final int STATIC_DNS_DEFEND = 14;

    @Override
    public void parseData(byte[] data, IpSuitEvent event, int type, int number) throws IOException {
        if (type != STATIC_DNS_DEFEND)
            return;
        UnsignedDataInputStream stream = null;
        try {
            stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
            for (int i = 0; i < number; i++) {
                parse(stream, event);
            }
        } catch (Exception e) {
            LOGGER.error("when close stram error", e);
        } finally {
            if (null != stream) {
                stream.close();
            }
        }
    }

    private void parse(UnsignedDataInputStream stream, IpSuitEvent event) throws IOException {
        DnsDefendEvent dnsDefendEvent = new DnsDefendEvent(event.getIdentifier());
        // The 12-byte header holds the request count as an unsigned int, the domain length as a
        // short, 2 skipped bytes, the IP count byte and 3 skipped bytes. Example: a domain length
        // of 11 with 2 IPs makes a record of 12 + 11 + 2 × 17 = 57 bytes.
        dnsDefendEvent.setRequestNum(stream.readUnsignedInt());
        int domainLen = stream.readUnsignedShort();
        if (stream.skip(2) != 2) {
            LOGGER.error("stream read error");
        }
        int ipNum = stream.readUnsignedByte();
        if (stream.skip(3) != 3) {
            LOGGER.error("stream read error");
        }
        if (domainLen > 0) {
            byte[] domain = new byte[domainLen];
            if (stream.read(domain) != domainLen) {
                LOGGER.error("stream read error");
            }
            dnsDefendEvent.setDomaiName(new String(domain, "utf-8"));
        }
        // Each source IP entry is a type byte followed by 16 address bytes, which IpTransformer
        // turns into a string.
        for (int i = 0; i < ipNum; i++) {
            int ipType = stream.readUnsignedByte();
            byte[] ipByte = new byte[16];
            if (stream.read(ipByte) != 16) {
                LOGGER.error("stream read error");
            }
            dnsDefendEvent.addSrcIp(IpTransformer.byte2String(ipByte, ipType));
        }
        // The IP entries are read even when the event is then dropped here, which keeps the stream
        // positioned on the next record.
        if (null != dnsDefendEvent.getDomaiName() && !"".equals(dnsDefendEvent.getDomaiName()))
            event.addDnsDefendEvent(dnsDefendEvent);
    }
}

/*
 * Decodes a batch of binary flow-statistics records and stores the results on an IpSuitEvent.
 * parseData wraps the byte array in an UnsignedDataInputStream and calls parse once per record.
 * Each record has a type byte, a status byte and a two-byte length, followed by fixed-width
 * unsigned 32-bit counters. Within one parseData call, a single InFlowEvent and a single
 * DiscardFlowEvent are shared by all records, so basic, extended, application and connection
 * records fill different fields of those same two objects. Per-service records instead create new
 * events that are added to the suit. Records with a non-normal status feed drop-flow objects, and
 * for device type 1 they are read and thrown away so the stream stays aligned.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.DiscardFlowEvent;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.FlowEvent;
import com.hs.atic.collector.entity.event.HttpBizFlowEvent;
import com.hs.atic.collector.entity.event.InFlowEvent;
import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.entity.event.TcpBizFlowEvent;
import com.hs.atic.collector.entity.event.TcpDnsBizFlowEvent;
import com.hs.atic.collector.entity.event.UdpBizFlowEvent;
import com.hs.atic.collector.entity.event.UdpDnsBizFlowEvent;
import com.hs.atic.collector.entity.event.UdpDnsUserDefTypeEvent;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * The only entry point is parseData. Every other method is a private helper reached through parse.
 */
public class FlowEventParserV2 implements EventDataParser {
    private static final Logger LOGGER = LogManager.getInstance()
            .getReceiveLog();

    // //////////////////////////////数据报事件类型///////////////////////////////////////
    private static final int CON = 0x03;// 连接数据报
    /**
     * Together with CON above, and TCP_DNS_BIZ and UDP_DNS_BIZ below, these are the record type
     * codes read from the first header byte. parse rejects any other code with an IOException.
     */
    private static final int APPLAYER = 0x02;// 应用数据报
    private static final int BASIC = 0x00;// 基本数据报
    private static final int EXPAND = 0x01;// 扩展数据报

    // //////////////////////////////数据状态///////////////////////////////////////
    private static final int NORMAL = 0x00;
    private static final int FLOW = 0x00;

    // //////////////////////////////应用类型///////////////////////////////////////
    private static final int TCP_DNS_BIZ = 0x08;// TCP-DNS应用数据
    /**
     * These two record types get no length check in parse, so their size is fixed by the reads
     * alone: 10 ints, or 40 bytes, for TCP-DNS, and 28 ints, or 112 bytes, for UDP-DNS, after the
     * 4-byte header.
     */
    private static final int UDP_DNS_BIZ = 0x09;// UDP-DNS应用数据

    // //////////////////////////////协议类型///////////////////////////////////////
    private static final int TCP = 1;// tcp协议
    /**
     * Protocol codes come from the first body byte of an application record and are used only for
     * user-defined apps. USER_DEF is compared against the app-type byte, not the protocol byte.
     */
    private static final int UDP = 2;// udp协议
    private static final int HTTP = 3;// http协议
    private static final int USER_DEF = 0;// 自定义业务

    // //////////////////////////////应用类型//////////////////////////////////////
    private static final int HTTPS = 1;// HTTPS
    /**
     * App-type codes come from the second body byte of an application record. handleFixInApp and
     * handleFixDropApp map only these five, and they ignore any other non-zero code.
     */
    private static final int HTTP_GET = 2;// HTTP的GET
    private static final int HTTP_POST = 3;// HTTP的POST
    private static final int DNS_REQUEST = 4;// DNS的request
    private static final int DNS_REPLY = 5;// DNS的reply
    private static final int SIP_INVITE = 6;// SIP

    /**
     * getUserDefBizId returns this when the lookup throws, and parse still writes it onto the
     * service event's identifier.
     */
    private static final long ILLEGALBIZID = -1;

    /**
     * Stores the application packet rate of a drop-status record on the shared drop event. Only
     * packets per second is recorded here, because parse does not pass the kbps value it read for
     * fixed app types.
     */
    private void handleFixDropApp(int appType, long totalPps,
            DiscardFlowEvent discardflowEvent) {
        switch (appType) {
        case HTTPS:
            discardflowEvent.setHttpsPps(totalPps);
            break;
        // HTTP_GET has no break and falls into HTTP_POST, so both codes write the same HTTP field.
        // If both appear in one batch, the later record's value wins.
        case HTTP_GET:
            ;
        case HTTP_POST:
            discardflowEvent.setHttpPps(totalPps);
            break;
        case DNS_REQUEST:
            discardflowEvent.setDnsRequestPps(totalPps);
            break;
        case DNS_REPLY:
            discardflowEvent.setDnsReplyPps(totalPps);
            break;
        case SIP_INVITE:
            discardflowEvent.setSipInvitePps(totalPps);
            break;
        default:
            break;
        }
    }

    /**
     * Same mapping as handleFixDropApp, but it writes to the shared in-flow event for
     * normal-status records.
     */
    private void handleFixInApp(int appType, long totalPps,
            InFlowEvent inflowEvent) {
        switch (appType) {
        case HTTPS:
            inflowEvent.setHttpsPps(totalPps);
            break;
        case HTTP_GET:
            ;
        case HTTP_POST:
            inflowEvent.setHttpPps(totalPps);
            break;
        case DNS_REQUEST:
            inflowEvent.setDnsRequestPps(totalPps);
            break;
        case DNS_REPLY:
            inflowEvent.setDnsReplyPps(totalPps);
            break;
        case SIP_INVITE:
            inflowEvent.setSipInvitePps(totalPps);
            break;
        default:
            break;
        }
    }

    /**
     * Puts the packet count into total pps and the value parse read as inTotalKbps into total
     * kbps. The TCP and UDP variants below do the same for their event types.
     */
    private void handleHttpApp(HttpBizFlowEvent event, long packets, long bytes) {
        event.setTotalKbps(bytes);
        event.setTotalPps(packets);
    }

    private void handleTcpApp(TcpBizFlowEvent event, long packets, long bytes) {
        event.setTotalKbps(bytes);
        event.setTotalPps(packets);
    }

    private void handleUdpApp(UdpBizFlowEvent event, long packets, long bytes) {
        event.setTotalKbps(bytes);
        event.setTotalPps(packets);
    }

    /**
     * Reads exactly one record, header plus body, leaving the stream at the start of the next one.
     * Every branch, including those that discard data, must consume the full body, or all later
     * records in the batch would be misread.
     */
    private void parse(UnsignedDataInputStream instream, IpSuitEvent suitEvent,
            InFlowEvent inFlowEvent, DiscardFlowEvent discardflowEvent)
            throws IOException {
        // The header is 4 bytes. For BASIC, EXPAND, APPLAYER and CON, len must equal the body
        // size, for example 12 ints × 4 = 48 for BASIC. Any mismatch throws, and parseData's catch
        // then ends the whole batch.
        int type = instream.readUnsignedByte();
        int status = instream.readUnsignedByte();
        int len = instream.readUnsignedShort();

        switch (type) {
        case BASIC:
            if (len != 48) {
                throw new IOException("flow baise format error ,length is "
                        + len);
            }
            // Normal traffic fills the shared in-flow event. Otherwise, for device type 1, the
            // twelve counters are read and dropped only to advance the stream past the 48-byte
            // body.
            if (status == NORMAL) {
                readBasicFlowEvent(instream, inFlowEvent);
                inFlowEvent.setDropFlow(false);
                suitEvent.setInFlowEvent(inFlowEvent);
            } else {
                // 丢弃流量事件解析
                if (discardflowEvent
                        .getDeviceType() == 1) {
                    // 该类型设备上报的丢弃流量数据无意义，读出后丢弃
                    instream.readUnsignedInt();
                    instream.readUnsignedInt();
                    instream.readUnsignedInt();
                    instream.readUnsignedInt();

                    instream.readUnsignedInt();
                    instream.readUnsignedInt();
                    instream.readUnsignedInt();
                    instream.readUnsignedInt();

                    instream.readUnsignedInt();
                    instream.readUnsignedInt();
                    instream.readUnsignedInt();
                    instream.readUnsignedInt();
                } else {
                    readBasicFlowEvent(instream, discardflowEvent);
                    discardflowEvent.setDropFlow(true);
                    suitEvent.setDiscardFlowEvent(discardflowEvent);
                }
            }

            break;

        case EXPAND: // 扩展数据报
            // The 16 bytes are four pps counters read by readTcpExpandFlowEvent. Here, unlike
            // BASIC, no drop-flow flag is set on either event.
            if (len != 16) {
                throw new IOException("flow expand format error ,length is "
                        + len);
            }
            if (status == NORMAL) {
                readTcpExpandFlowEvent(instream, inFlowEvent);
                suitEvent.setInFlowEvent(inFlowEvent);
            } else {
                // 丢弃流量事件解析
                if (discardflowEvent
                        .getDeviceType() == 1) {
                    // 该类型设备上报的丢弃流量数据无意义，读出后丢弃
                    instream.readUnsignedInt();
                    instream.readUnsignedInt();
                    instream.readUnsignedInt();
                    instream.readUnsignedInt();
                } else {
                    readTcpExpandFlowEvent(instream, discardflowEvent);
                    suitEvent.setDiscardFlowEvent(discardflowEvent);
                }
            }
            break;

        case APPLAYER: // 应用数据报
            // Body layout is 12 bytes: protocol byte, app-type byte, 2-byte port, then 4-byte pps
            // and 4-byte kbps. All of it is read before any branching, so the early breaks below
            // never leave unread bytes.
            if (len != 12) {
                throw new IOException("flow app format error ,length is " + len);
            }

            int protocolType = instream.readUnsignedByte();
            int appType = instream.readUnsignedByte();
            int port = instream.readUnsignedShort();
            long inTotalPps = instream.readUnsignedInt();
            long inTotalKbps = instream.readUnsignedInt();
            // An app type of 0 means a user-defined service keyed by zone, protocol, port and
            // device IP. The biz id lookup runs before the drop-status check, so it also happens
            // for records that are later discarded.
            if (appType == USER_DEF) {
                long bizId = getUserDefBizId(suitEvent,
                        EventUtil.getCustomProtocolStr(protocolType), port);
                switch (protocolType) {
                case HTTP:
                    // Each service record gets its own new event. bizId is set on the identifier
                    // returned by getIdentifierCopy, and that identifier is then assigned back to
                    // the event.
                    HttpBizFlowEvent httpEvent = new HttpBizFlowEvent(
                            suitEvent.getIdentifier());
                    EventIdentifier httpIdentifer = httpEvent
                            .getIdentifierCopy();
                    httpIdentifer.setBizId(bizId);
                    httpEvent.setIdentifer(httpIdentifer);
                    httpEvent.setNeedSum(false);
                    if (status == NORMAL) {
                        httpEvent.setDropFlow(false);
                    } else {
                        if (httpIdentifer
                                .getDeviceType() == 1) {
                            // This break leaves only the inner protocol switch. The event is never
                            // added, and since the whole body is already consumed, parsing
                            // continues normally.
                            break; // 该类型设备的丢弃流量数据无意义
                        }
                        httpEvent.setDropFlow(true);
                    }
                    handleHttpApp(httpEvent, inTotalPps, inTotalKbps);
                    suitEvent.addServiceEvents(httpEvent);
                    break;

                case TCP:
                    TcpBizFlowEvent tcpEvent = new TcpBizFlowEvent(
                            suitEvent.getIdentifier());
                    EventIdentifier tcpIdentifer = tcpEvent.getIdentifierCopy();
                    tcpIdentifer.setBizId(bizId);
                    tcpEvent.setIdentifer(tcpIdentifer);
                    tcpEvent.setNeedSum(false);
                    if (status == NORMAL) {
                        tcpEvent.setDropFlow(false);
                    } else {
                        if (tcpIdentifer
                                .getDeviceType() == 1) {
                            break; // 该类型设备的丢弃流量数据无意义
                        }
                        tcpEvent.setDropFlow(true);
                    }
                    handleTcpApp(tcpEvent, inTotalPps, inTotalKbps);
                    suitEvent.addServiceEvents(tcpEvent);
                    break;

                case UDP:
                    UdpBizFlowEvent udpEvent = new UdpBizFlowEvent(
                            suitEvent.getIdentifier());
                    EventIdentifier udpIdentifer = udpEvent.getIdentifierCopy();
                    udpIdentifer.setBizId(bizId);
                    udpEvent.setIdentifer(udpIdentifer);
                    udpEvent.setNeedSum(false);
                    if (status == NORMAL) {
                        udpEvent.setDropFlow(false);
                    } else {
                        if (udpIdentifer
                                .getDeviceType() == 1) {
                            break; // 该类型设备的丢弃流量数据无意义
                        }
                        udpEvent.setDropFlow(true);
                    }
                    handleUdpApp(udpEvent, inTotalPps, inTotalKbps);
                    suitEvent.addServiceEvents(udpEvent);

                    break;
                // An unrecognised protocol code creates no event, but the record is still fully
                // consumed.
                default:
                   
                    break;
                }
            } else {
                // For fixed app types, only the shared in-flow or drop event is touched. The kbps
                // value read above is not stored.
                if (status == NORMAL) {
                    handleFixInApp(appType, inTotalPps, inFlowEvent);
                    suitEvent.setInFlowEvent(inFlowEvent);

                } else {
                    handleFixDropApp(appType, inTotalPps, discardflowEvent);

                    suitEvent.setDiscardFlowEvent(discardflowEvent);
                }
            }

            break;
        case CON:
            // 36 bytes is eight connection counters plus one more int. The record always updates
            // the in-flow event, whatever its status.
            if (len != 36) {
                throw new IOException("flow con format error ,length is " + len);
            }
            // 丢弃流量不分析该字段
            {
                readBasicConEvent(instream, inFlowEvent, status);
                suitEvent.setInFlowEvent(inFlowEvent);
            }
            break;
        // With device type 1 and a drop status, the 40-byte body is still read into the throwaway
        // event so the stream stays aligned, but the event is never added to the suit.
        case TCP_DNS_BIZ:
            TcpDnsBizFlowEvent tcpDnsBizEvent = new TcpDnsBizFlowEvent(
                    suitEvent.getIdentifier());
            if (status == NORMAL) {
                tcpDnsBizEvent.setDropFlow(false);
            } else {
                if (tcpDnsBizEvent
                        .getDeviceType() == 1) {
                    readTcpDnsBizEvent(instream, tcpDnsBizEvent);
                    break; // 该类型设备的丢弃流量数据无意义，读出后丢弃
                }
                tcpDnsBizEvent.setDropFlow(true);
            }
            // This point is reached only for normal status, or for drop status on a device type
            // other than 1.
            tcpDnsBizEvent.setNeedSum(false);
            readTcpDnsBizEvent(instream, tcpDnsBizEvent);
            suitEvent.addServiceEvents(tcpDnsBizEvent);

            break;
        case UDP_DNS_BIZ:
            UdpDnsBizFlowEvent udpDnsBizEvent = new UdpDnsBizFlowEvent(
                    suitEvent.getIdentifier());
            // Collects the user-defined DNS type entries that readUdpDnsBizEvent finds valid. It
            // is handed to the suit only on the path that also adds the DNS event.
            List<UdpDnsUserDefTypeEvent> udpdnsTypeEventList = new ArrayList<UdpDnsUserDefTypeEvent>();
            if (status == NORMAL) {
                udpDnsBizEvent.setDropFlow(false);
            } else {
                // As with TCP-DNS, the full 112-byte body is read and then dropped, and any
                // entries gathered in the list are discarded with it.
                if (udpDnsBizEvent
                        .getDeviceType() == 1) {
                    readUdpDnsBizEvent(instream, udpDnsBizEvent,
                            udpdnsTypeEventList, suitEvent, status);
                    break; // 该类型设备的丢弃流量数据无意义，读出后丢弃
                }
                udpDnsBizEvent.setDropFlow(true);
            }
            udpDnsBizEvent.setNeedSum(false);
            readUdpDnsBizEvent(instream, udpDnsBizEvent, udpdnsTypeEventList,
                    suitEvent, status);
            suitEvent.addServiceEvents(udpDnsBizEvent);
            suitEvent.addDnsTypeEvents(udpdnsTypeEventList);

            break;
        // Any unknown type code throws, and parseData's catch stops processing the remaining
        // records.
        default:
            throw new IOException("error flow type :" + type);
        }

    }

    /**
     * Returns ILLEGALBIZID if anything inside the lookup throws. The error is logged and not
     * rethrown, so parse carries on with -1.
     */
    private long getUserDefBizId(IpSuitEvent suitEvent, String protcolStr,
            int port) {
        long bizId = ILLEGALBIZID;
        try {
            String deviceIp = suitEvent.getIdentifier().getDeviceIp();
            bizId = FoundIDUtil.getInstance().getBizId(
                    suitEvent.getIdentifier().getZoneId(), protcolStr, port,
                    deviceIp);

            // The protocol string goes through getcleanedMessage, so a CR or LF in it cannot split
            // this log entry across lines.
            LOGGER.info("deviceIp is: " + deviceIp + ";protocol is : "
                    + getcleanedMessage(protcolStr) + ";port is : " + port
                    + ";bizId is : " + bizId);

        } catch (Exception e) {
            LOGGER.error("get biz id error", e);
        }
        return bizId;
    }

    /**
     * A null string gives an empty string. Otherwise each '\n' and '\r' becomes '_', for example
     * "a\r\nb" becomes "a__b".
     */
    private String getcleanedMessage(String str) {
        if (str == null)
            return "";
        str = str.replace('\n', '_');
        str = str.replace('\r', '_');
        return str;
    }

    /**
     * Only dataType 0 is decoded, and any other type returns without reading. Any exception raised
     * while parsing is caught and logged, which ends the loop early. Records handled before the
     * failure stay on suitEvent. A dataNum of zero or less parses nothing.
     */
    @Override
    public void parseData(byte[] data, IpSuitEvent suitEvent, int dataType,
            int dataNum) throws IOException {
        if (dataType != 0) {
            return;
        }

        UnsignedDataInputStream instream = null;
        try {
            // Both events are created once per call and reused by every record, so fields
            // accumulate across records. A repeated record type overwrites the values stored
            // earlier in the same batch.
            DiscardFlowEvent discardflowEvent = new DiscardFlowEvent(
                    suitEvent.getIdentifier());
            InFlowEvent inFlowEvent = new InFlowEvent(suitEvent.getIdentifier());

            instream = new UnsignedDataInputStream(new ByteArrayInputStream(
                    data));
            for (int i = 0; i < dataNum; i++) {
                parse(instream, suitEvent, inFlowEvent, discardflowEvent);
            }

        } catch (Exception e) {
            LOGGER.error("when close stream error", e);
        } finally {
            // The stream is closed whether parsing finished or stopped on an exception. It can be
            // null only if construction failed before assignment.
            if (null != instream) {
                instream.close();
            }
        }
    }

    /**
     * 解析连接数据报
     * 
     * @throws IOException
     */
    private void readBasicConEvent(UnsignedDataInputStream instream,
            InFlowEvent inFlowEvent, int status) throws IOException {
        // Reads four increase counters, then four concurrent counters, in the order TCP, UDP,
        // ICMP, other.
        inFlowEvent.setTcpIncreaseCon(instream.readUnsignedInt());
        inFlowEvent.setUdpIncreaseCon(instream.readUnsignedInt());
        inFlowEvent.setIcmpIncreaseCon(instream.readUnsignedInt());
        inFlowEvent.setOtherIncreaseCon(instream.readUnsignedInt());

        inFlowEvent.setTcpConcurCon(instream.readUnsignedInt());
        inFlowEvent.setUdpConcurCon(instream.readUnsignedInt());
        inFlowEvent.setIcmpConcurCon(instream.readUnsignedInt());
        inFlowEvent.setOtherConcurCon(instream.readUnsignedInt());

        // url is read in every case so the 36-byte body is fully consumed, but it is stored only
        // for normal status. The cast to int turns values above 2147483647 into negatives.
        int url = (int) instream.readUnsignedInt();
        if (status == NORMAL)
            inFlowEvent.setUrl(url);
    }

    /**
     * Twelve counters as pps/kbps pairs in this order: TCP, TCP fragments, UDP, UDP fragments,
     * ICMP, other. Together they total 48 bytes, which matches the BASIC length check.
     */
    private void readBasicFlowEvent(UnsignedDataInputStream instream,
            FlowEvent flowEvent) throws IOException {
        flowEvent.setTcpPps(instream.readUnsignedInt());
        flowEvent.setTcpKbps(instream.readUnsignedInt());

        flowEvent.setTcpFragPps(instream.readUnsignedInt());
        flowEvent.setTcpFragKbps(instream.readUnsignedInt());

        flowEvent.setUdpPps(instream.readUnsignedInt());
        flowEvent.setUdpKbps(instream.readUnsignedInt());

        flowEvent.setUdpFragPps(instream.readUnsignedInt());
        flowEvent.setUdpFragKbps(instream.readUnsignedInt());

        flowEvent.setIcmpPps(instream.readUnsignedInt());
        flowEvent.setIcmpKbps(instream.readUnsignedInt());

        flowEvent.setOtherPps(instream.readUnsignedInt());
        flowEvent.setOtherKbps(instream.readUnsignedInt());

        // caculateTotal is called only after all twelve counters have been stored on flowEvent.
        flowEvent.caculateTotal();
    }

    /**
     * Reads ten ints (40 bytes): four TCP flag pps values, total pps and kbps, new and current
     * connection rates, and the special pps and kbps.
     */
    private void readTcpDnsBizEvent(UnsignedDataInputStream instream,
            TcpDnsBizFlowEvent tcpDnsBizEvent) throws IOException {
        tcpDnsBizEvent.setSynPps(instream.readUnsignedInt());
        tcpDnsBizEvent.setSynAckPps(instream.readUnsignedInt());
        tcpDnsBizEvent.setAckPps(instream.readUnsignedInt());
        tcpDnsBizEvent.setFinRstPps(instream.readUnsignedInt());

        tcpDnsBizEvent.setTotalPps(instream.readUnsignedInt());
        tcpDnsBizEvent.setTotalKbps(instream.readUnsignedInt());

        tcpDnsBizEvent.setIncreaseConPps(instream.readUnsignedInt());
        tcpDnsBizEvent.setCurConPps(instream.readUnsignedInt());

        tcpDnsBizEvent.setSpecialPps(instream.readUnsignedInt());
        tcpDnsBizEvent.setSpecialKbps(instream.readUnsignedInt());
    }

    /**
     * Four ints (16 bytes) matching the EXPAND length check. The same method serves both the
     * in-flow and drop events, through the FlowEvent type.
     */
    private void readTcpExpandFlowEvent(UnsignedDataInputStream instream,
            FlowEvent flowEvent) throws IOException {
        flowEvent.setSynPps(instream.readUnsignedInt());
        flowEvent.setSynAckPps(instream.readUnsignedInt());
        flowEvent.setAckPps(instream.readUnsignedInt());
        flowEvent.setFinRstPps(instream.readUnsignedInt());
    }

    /**
     * Layout is 15 counters, then four code/value pairs, then 5 more counters: 28 ints, or 112
     * bytes. The order of the reads defines the wire format, so inserting or reordering a read
     * shifts every later field.
     */
    private void readUdpDnsBizEvent(UnsignedDataInputStream instream,
            UdpDnsBizFlowEvent udpDnsBizEvent,
            List<UdpDnsUserDefTypeEvent> udpdnsTypeEventList,
            IpSuitEvent suitEvent, int status) throws IOException {
        udpDnsBizEvent.setTotalPps(instream.readUnsignedInt());
        udpDnsBizEvent.setTotalKbps(instream.readUnsignedInt());

        udpDnsBizEvent.setIncreaseConPps(instream.readUnsignedInt());
        udpDnsBizEvent.setCurConPps(instream.readUnsignedInt());

        udpDnsBizEvent.setRequestPps(instream.readUnsignedInt());
        udpDnsBizEvent.setReplyPps(instream.readUnsignedInt());

        udpDnsBizEvent.setDisSendReplyPps(instream.readUnsignedInt());
        udpDnsBizEvent.setaRequsetPps(instream.readUnsignedInt());

        udpDnsBizEvent.setPtrRequsetPps(instream.readUnsignedInt());
        udpDnsBizEvent.setNsRequsetPps(instream.readUnsignedInt());

        udpDnsBizEvent.setMxRequsetPps(instream.readUnsignedInt());
        udpDnsBizEvent.setTxtRequsetPps(instream.readUnsignedInt());

        udpDnsBizEvent.setCnnameRequestPps(instream.readUnsignedInt());
        udpDnsBizEvent.setSoaRequestPps(instream.readUnsignedInt());

        udpDnsBizEvent.setAaaaRequstPps(instream.readUnsignedInt());

        // The four entries are built before reading so each pair has a target. They are created
        // whether or not they end up being kept.
        UdpDnsUserDefTypeEvent udpdnsType1 = new UdpDnsUserDefTypeEvent(
                suitEvent.getIdentifier());
        udpdnsType1.setNeedSum(false);
        UdpDnsUserDefTypeEvent udpdnsType2 = new UdpDnsUserDefTypeEvent(
                suitEvent.getIdentifier());
        udpdnsType2.setNeedSum(false);
        UdpDnsUserDefTypeEvent udpdnsType3 = new UdpDnsUserDefTypeEvent(
                suitEvent.getIdentifier());
        udpdnsType3.setNeedSum(false);
        UdpDnsUserDefTypeEvent udpdnsType4 = new UdpDnsUserDefTypeEvent(
                suitEvent.getIdentifier());
        udpdnsType4.setNeedSum(false);

        // In each pair the code is read the same way for both statuses, but the second int goes to
        // the normal value or the drop value depending on status. Afterwards, each entry is added
        // to the list only if its isValid check passes.
        if (status == NORMAL) {
            udpdnsType1.setDnsCode(instream.readUnsignedInt());
            udpdnsType1.setDnsValue(instream.readUnsignedInt());

            udpdnsType2.setDnsCode(instream.readUnsignedInt());
            udpdnsType2.setDnsValue(instream.readUnsignedInt());

            udpdnsType3.setDnsCode(instream.readUnsignedInt());
            udpdnsType3.setDnsValue(instream.readUnsignedInt());

            udpdnsType4.setDnsCode(instream.readUnsignedInt());
            udpdnsType4.setDnsValue(instream.readUnsignedInt());
        } else {
            udpdnsType1.setDnsCode(instream.readUnsignedInt());
            udpdnsType1.setDnsDropValue(instream.readUnsignedInt());

            udpdnsType2.setDnsCode(instream.readUnsignedInt());
            udpdnsType2.setDnsDropValue(instream.readUnsignedInt());

            udpdnsType3.setDnsCode(instream.readUnsignedInt());
            udpdnsType3.setDnsDropValue(instream.readUnsignedInt());

            udpdnsType4.setDnsCode(instream.readUnsignedInt());
            udpdnsType4.setDnsDropValue(instream.readUnsignedInt());
        }

        // 检查是否为4组请求报文，无则不持久化
        if (udpdnsType1.isValid()) {
            udpdnsTypeEventList.add(udpdnsType1);
        }
        if (udpdnsType2.isValid()) {
            udpdnsTypeEventList.add(udpdnsType2);
        }
        if (udpdnsType3.isValid()) {
            udpdnsTypeEventList.add(udpdnsType3);
        }
        if (udpdnsType4.isValid()) {
            udpdnsTypeEventList.add(udpdnsType4);
        }

        // These five trailing counters come after the pairs, so they must be read last even though
        // they belong to the main DNS event.
        udpDnsBizEvent.setOtherRequsetPps(instream.readUnsignedInt());
        udpDnsBizEvent.setFragPps(instream.readUnsignedInt());

        udpDnsBizEvent.setLargePps(instream.readUnsignedInt());
        udpDnsBizEvent.setiLegalPps(instream.readUnsignedInt());

        udpDnsBizEvent.setTtlDeniedPps(instream.readUnsignedInt());

    }

}

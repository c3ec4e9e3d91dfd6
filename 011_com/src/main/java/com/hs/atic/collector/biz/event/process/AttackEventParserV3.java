/*
 * Decodes a packed binary buffer of alert and attack records, building one OriginalExceptionEvent
 * per record and adding the kept ones to the suit event. parseData walks a single stream over the
 * buffer and calls parse once per record. parse reads the 8-byte header and, by state byte, hands
 * the body to parseAlert (state 1) or parseAttack (state 3), which set counters, attack type and
 * biz id. Back in parseData, state 3 becomes current state 2 and state 1 stays 1. Both pass the
 * same keep filter on biz id, destination zone and the drop setting.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.AttackType;
import com.hs.atic.collector.entity.event.AttackTypeFactory;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.entity.event.OriginalExceptionEvent;
import com.hs.atic.collector.init.CollectorVersionRepository;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.IPUtil;
import com.huawei.secsyslog.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

public class AttackEventParserV3 implements EventDataParser {
    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();

    private static final long DEFAULT_BIZ_ID = 0L;

    /**
     * Only a type argument of 1 is parsed; other types leave suitEvent unchanged.
     */
    private static final int ATTACK = 1;

    @Override
    public void parseData(byte[] data, IpSuitEvent suitEvent, int type, int number)
            throws IOException {
        if (type == ATTACK) {
            UnsignedDataInputStream stream = null;
            try {
                stream = new UnsignedDataInputStream(
                        new ByteArrayInputStream(data));
                // Records are read back to back from one stream, so each parse call must leave the
                // stream at the start of the next record.
                for (int i = 0; i < number; ++i) {
                    OriginalExceptionEvent event = new OriginalExceptionEvent(suitEvent.getIdentifier());
                    int abnormalType = parse(stream, event);
                    // An attack record gets current state 2, with attack start and end both set to
                    // its log time.
                    if (abnormalType == 3) {
                        // 攻击
                        event.setCurrentState(2);
                        long logTime = event.getLogTime();
                        event.setAttackStartTime(logTime);
                        event.setAttackEndTime(logTime);
                        // 添加bizId不为0,或者为des zone的流量，或者不需要drop的，添加到正常文件中
                        if (event.getIdentifier().getBizId() != DEFAULT_BIZ_ID
                                || event.getIdentifier().isDesZone()
                                || !CollectorVersionRepository.getInstance().isNeedDrop()) {
                            // Kept only when the biz id is non-zero, the identifier marks a
                            // destination zone, or dropping is turned off; the same rule is
                            // repeated for state 1 below.
                            suitEvent.addOriginalExceptionEvent(event);
                        }
                    }
                    // An alert record keeps current state 1 and gets no attack times; states other
                    // than 1 and 3 add nothing.
                    if (abnormalType == 1) {
                        event.setCurrentState(1);
                        // 添加bizId不为0,或者为des zone的流量，或者不需要drop的，添加到正常文件中
                        if (event.getIdentifier().getBizId() != DEFAULT_BIZ_ID
                                || event.getIdentifier().isDesZone()
                                || !CollectorVersionRepository.getInstance().isNeedDrop()) {
                            suitEvent.addOriginalExceptionEvent(event);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception ends the loop early and is only logged; events already added stay
                // in suitEvent, and the stream is closed in finally.
                LOGGER.error("when close stram error", e);
            } finally {
                if (null != stream) {
                    stream.close();
                }
            }
        }
    }

    /**
     * Reads the header and body of one record and returns the raw state byte. Types below 10 are
     * passed on unchanged, and the 16-bit length field is read but not used.
     */
    private int parse(UnsignedDataInputStream stream, OriginalExceptionEvent event)
            throws IOException {
        int type = stream.readUnsignedByte();
        int protocol = 0;
        int port = 0;
        int state = stream.readUnsignedByte();
        stream.readUnsignedShort();
        if (type >= 10) {
            // ucOpcode opcode
            stream.readUnsignedByte();
            // ucAppid appid
            stream.readUnsignedByte();
            // ulPort port
            stream.readUnsignedShort();
            // For types 10 and up the stream's port field is skipped, and protocol and port come
            // from the suit identifier for the type lookup and biz id query.
            protocol = event.getIdentifier().getProtocol();
            port = event.getIdentifier().getPort();
        } else {
            // ucProtocol protocol
            protocol = stream.readUnsignedByte();
            // ucSubtype type
            stream.readUnsignedByte();
            // ulPort port
            port = stream.readUnsignedShort();
        }
        // Only states 1 and 3 have a body read here; for any other state parse returns right after
        // the header.
        if (state == 1) {
            parseAlert(stream, event, type,  protocol,
                     port);
        }
        if (state == 3) {
            parseAttack(stream, event, type,  protocol,
                     port);
        }
        return state;
    }

    /**
     * Reads an alert body of five 32-bit counters and three trailing fields, setting attack type,
     * biz id, baseline and alert times on the event.
     */
    private void parseAlert(UnsignedDataInputStream stream, OriginalExceptionEvent event,
            int type, int protocol, int port) throws IOException {
        AttackType attackType = AttackTypeFactory.getInstance().getAttackType(type,
                protocol, port);
        // The biz id from FoundIDUtil is set on the identifier from getIdentifierCopy, which then
        // replaces the event's identifier.
        if (attackType.isCustomServiceAttack()) {

            long bizId = FoundIDUtil.getInstance().getBizId(event.getIdentifier().getZoneId(),
                    EventUtil.getCustomProtocolStr(attackType.getProtocol()), port,
                event.getIdentifier().getDeviceIp());
            EventIdentifier identifer = event.getIdentifierCopy();
            identifer.setBizId(bizId);
            event.setIdentifer(identifer);
        }
        event.setAttackType(attackType);
        // 类型1告警信息 攻击方向
        // ulRPS RPS数量
        stream.readUnsignedInt();
        // ulKbps KBPS
        long ulKbps = stream.readUnsignedInt();
        // ulPPS PPS
        stream.readUnsignedInt();
        long ulBaselineKbps = stream.readUnsignedInt();
        long ulBaselinePPS = stream.readUnsignedInt();
        // Alerts report no current value, so real value is fixed at 0.
        event.setRealValue(0L);
        // ulBaseline作为异常时基线值
        event.setNormalValue(ulBaselineKbps > 0 ? ulBaselineKbps : ulBaselinePPS);
        // The kbps baseline wins when non-zero. Example: baseline kbps 0 and baseline pps 500 give
        // normal value 500, and with kbps also 0 the flag is 0; any non-zero kbps figure sets it
        // to 1.
        event.setPpsOrKbps(ulKbps > 0 || ulBaselineKbps > 0 ? 1 : 0);
        // The record carries no times, so alert start and end both take the log time.
        event.setAlertStartTime(event.getLogTime());
        event.setAlertEndTime(event.getLogTime());

        // 当为类型1时 后三项无意义 ucSameIPRate ucDiffIPRate ucExtInfoLength
        // 忽略存在的内容
        stream.readUnsignedByte();
        stream.readUnsignedByte();
        stream.readUnsignedShort();
    }

    /**
     * Reads an attack body: five 32-bit counters, then a count of extension entries, each holding
     * attacker addresses or an opaque value that is skipped.
     */
    private void parseAttack(UnsignedDataInputStream stream, OriginalExceptionEvent event,
            int type, int protocol, int port)
            throws IOException {
        AttackType attackType = AttackTypeFactory.getInstance().getAttackType(type,
                protocol, port);
        if (attackType.isCustomServiceAttack()) {
            String deviceIp = event.getIdentifier().getDeviceIp();
            long bizId = FoundIDUtil.getInstance().getBizId(event.getIdentifier().getZoneId(),
                    EventUtil.getCustomProtocolStr(attackType.getProtocol()), port, deviceIp);
            LOGGER.info("AttackEventParserV2 deviceIp is: " + deviceIp + ";protocol is : " + EventUtil.getCustomProtocolStr(attackType.getProtocol())
                    + ";port is : " + port + ";bizId is : " + bizId);
            EventIdentifier identifer = event.getIdentifierCopy();
            identifer.setBizId(bizId);
            event.setIdentifer(identifer);
        }
        event.setAttackType(attackType);
        // 攻击信息
        // ulRPS RPS数量
        stream.readUnsignedInt();
        // ulKbps KBPS
        long ulKbpsWhenAttack = stream.readUnsignedInt();
        // ulPPS PPS
        long ulPPSWhenAttack = stream.readUnsignedInt();
        long ulBaselineKbpsWhenAttack = stream.readUnsignedInt();
        long ulBaselinePPSWhenAttack = stream.readUnsignedInt();
        // Attack-time kbps and pps become drop kbits and drop packets; normal value uses the same
        // kbps-then-pps baseline fallback as alerts.
        event.setDropKbits(ulKbpsWhenAttack);
        event.setDropPkgs(ulPPSWhenAttack);
        event.setNormalValue(ulBaselineKbpsWhenAttack > 0 ? ulBaselineKbpsWhenAttack : ulBaselinePPSWhenAttack); //正常值
        event.setPpsOrKbps(ulKbpsWhenAttack > 0 || ulBaselineKbpsWhenAttack > 0 ? 1 : 0);
        event.setAlertStartTime(event.getLogTime());
        event.setAlertEndTime(event.getLogTime());
        // ucExtInfoLength
        stream.readShort();
        // The entry count is read as a signed short after the unused extension length; a negative
        // count reads no entries.
        int sixHeadLogNum = stream.readShort();
        //扩展信息
        for (int size = 0; size < sixHeadLogNum; ++size) {
            // Each entry starts with a type byte, an unused length byte and a 16-bit value length;
            // only non-address entries use the value length.
            int ucExtInfoType = stream.readUnsignedByte();
            // ucLength
            stream.readUnsignedByte();
            // ucValueLength
            int ucLength = stream.readUnsignedShort();
            // Types 0 and 1 hold an IPv4 list and an IPv6 list, each prefixed by its own 32-bit
            // count.
            if (ucExtInfoType == 0 || ucExtInfoType == 1) {
                long ipv4Count = stream.readUnsignedInt();
                for (int i = 0; i < ipv4Count; ++i) {
                    long ip = stream.readUnsignedInt();
                    // 转成字符串形式
                    String ipStr = IpTransformer.long2StringFormat(ip);
                    // 只取IPV4的
                    if (IPUtil.isIpv4(ipStr)) {
                        // IPv4 values that do not format as an IPv4 string are skipped.
                        event.addAttacker(ipStr);
                    }
                }
                long ipv6Count = stream.readUnsignedInt();
                for (int i = 0; i < ipv6Count; ++i) {
                    byte[] b = new byte[16];
                    // A short read of an IPv6 address is logged and ends this list, with the
                    // stream left where the read stopped.
                    if (stream.read(b) != 16) {
                        LOGGER.error("stream read error");
                        break;
                    }
                    event.addAttacker(IpTransformer.byte2String(b, 6));
                }
            } else {
                // Other entry types are read for ucLength bytes and discarded; a short read is
                // logged and parsing goes on.
                byte[] dnsByte = new byte[ucLength];
                if (stream.read(dnsByte) != ucLength) {
                    LOGGER.error("stream read error");
                }
            }
        }
    }
}

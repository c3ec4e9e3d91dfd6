/*
 * Decodes a packed binary buffer of alert and attack records for one suit event, and can split a
 * record into several events built from layer-7 sub-attacks. parseData walks one stream over the
 * buffer and calls parse per record. parse reads the header and, by state byte, hands the body to
 * parseAlert (states 1 and 2) or parseAttack (state 3). Each fills the event and may return
 * sub-events built by SevenEventPaserUtil. parseData drops the record when the keep filter fails;
 * otherwise it stores either the sub-events or the event itself, with the state mapped by
 * processAbnormalType.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.AttackType;
import com.hs.atic.collector.entity.event.AttackTypeFactory;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.entity.event.OriginalExceptionEvent;
import com.hs.atic.collector.init.CollectorVersionRepository;
import com.hs.atic.collector.util.AttackEventUtil;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.IPUtil;
import com.huawei.secsyslog.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.SevenEventPaserUtil;
import com.hs.atic.collector.util.UnsignedDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class AttackEventParserV4 implements EventDataParser {

    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();

    private static final long DEFAULT_BIZ_ID = 0L;

    /**
     * parseData handles only a type argument of 1; other types add nothing.
     */
    private static final int ATTACK = 1;

    @Override
    public void parseData(byte[] data, IpSuitEvent suitEvent, int type, int number) throws IOException {
        if (type == ATTACK) {
            UnsignedDataInputStream stream = null;
            try {
                stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
                // Records lie back to back in one stream, so each parse call must consume exactly
                // one record.
                for (int i = 0; i < number; ++i) {
                    OriginalExceptionEvent event = new OriginalExceptionEvent(suitEvent.getIdentifier());
                    // A fresh list per record, filled by parse with any sub-events.
                    List<OriginalExceptionEvent> subAttackEventList = new ArrayList<>();
                    // The drop test below looks only at the main event's identifier, and it runs
                    // for every state, not just alerts and attacks.
                    int abnormalType = parse(stream, event, subAttackEventList);
                    // 添加bizId不为0,或者为des zone的流量，或者不需要drop的，添加到正常文件中
                    if (event.getIdentifier().getBizId() == DEFAULT_BIZ_ID
                            && !event.getIdentifier().isDesZone()
                            && CollectorVersionRepository.getInstance().isNeedDrop()) {
                        // Dropped only when the biz id is 0, the identifier is not a destination
                        // zone and dropping is enabled; the event is logged and nothing is added.
                        LOGGER.info("Drop a attack log by bidId=0 or isDesZone or isNeedDrop: " + event.toString());
                    } else {
                        addOriginalExceptionEventToSuitEvent(suitEvent, event, subAttackEventList, abnormalType);
                    }
                }
            } catch (Exception e) {
                // Any exception ends the loop; events from earlier records remain in suitEvent,
                // and the stream is closed in finally.
                LOGGER.error("when close stram error", e);
            } finally {
                if (null != stream) {
                    stream.close();
                }
            }
        }
    }

    /**
     * When sub-events exist they replace the main event: each sub-event gets the state mapping and
     * is added, and the main event itself is not added.
     */
    private void addOriginalExceptionEventToSuitEvent(IpSuitEvent suitEvent, OriginalExceptionEvent event, List<OriginalExceptionEvent> subAttackEventList, int abnormalType) {
        if (null != subAttackEventList && !subAttackEventList.isEmpty()) {
            //添加7层多包攻击事件
            for (OriginalExceptionEvent subAttackEvent : subAttackEventList) {
                processAbnormalType(subAttackEvent, abnormalType);
                suitEvent.addOriginalExceptionEvent(subAttackEvent);
            }
        } else {
            processAbnormalType(event, abnormalType);
            suitEvent.addOriginalExceptionEvent(event);
        }
    }

    /**
     * Maps the record state to the current state: 3 becomes 2 with attack start and end at the log
     * time, 1 stays 1, and 2 becomes 0; any other state leaves the event unchanged.
     */
    private void processAbnormalType(OriginalExceptionEvent event, int abnormalType) {
        if (abnormalType == 3) {
            // 攻击
            event.setCurrentState(2);
            long logTime = event.getLogTime();
            event.setAttackStartTime(logTime);
            event.setAttackEndTime(logTime);
        }
        if (abnormalType == 1) {
            // 平台-》告警或恢复
            event.setCurrentState(1);
        }

        if (abnormalType == 2) {
            // 流量分析-》网络正常
            event.setCurrentState(0);
        }
    }

    /***
     * 根据类型解析出攻击告警或者攻击信息，子攻击事件加入subAttackEventList，返回状态
     */
    private int parse(UnsignedDataInputStream stream,
                      OriginalExceptionEvent event, List<OriginalExceptionEvent> subAttackEventList) throws IOException {
        // Header layout: type byte, state byte, an unused 16-bit length, then four bytes whose
        // meaning depends on the type.
        int type = stream.readUnsignedByte();
        int protocol = 0;
        int port = 0;
        int state = stream.readUnsignedByte();
        stream.readUnsignedShort();
        if (type >= 10) {
            // ucOpcode opcode
            stream.readUnsignedByte();
            // In both branches the second byte of the type-dependent field becomes the pps-or-kbps
            // flag, which parseAlert and parseAttack later read to choose the kbps pair (flag 1)
            // or the pps pair.
            event.setPpsOrKbps(stream.readUnsignedByte());
            // ulPort port
            stream.readUnsignedShort();
            // For types 10 and up the port field is skipped, and protocol and port come from the
            // suit identifier.
            protocol = event.getIdentifier().getProtocol();
            port = event.getIdentifier().getPort();
        } else {
            // ucProtocol protocol
            protocol = stream.readUnsignedByte();
            // ucSubtype
            event.setPpsOrKbps(stream.readUnsignedByte());
            port = stream.readUnsignedShort();
        }

        //类型1和类型2都是告警信息
        if (state == 1 || state == 2) {
            // Packed into an array so parseAlert also receives the state, which it passes on to
            // the sub-event builder.
            int[] params = {type, protocol, port, state};
            subAttackEventList.addAll(parseAlert(stream, event, params));
        }
        // States other than 1, 2 and 3 read no body, and the sub-event list stays empty.
        if (state == 3) {
            subAttackEventList.addAll(parseAttack(stream, event, type, protocol, port));
        }
        return state;
    }

    /***
     * 解析并设置告警信息，并返回所有告警异常集合
     */
    private List<OriginalExceptionEvent> parseAlert(UnsignedDataInputStream stream, OriginalExceptionEvent event, int[] params) throws IOException {
        int type = params[0];
        int protocol = params[1];
        int port = params[2];
        int state = params[3];
        // For custom service attacks the biz id is set on the identifier from getIdentifierCopy,
        // which then replaces the event's identifier.
        AttackType attackType = AttackTypeFactory.getInstance().getAttackType(type, protocol, port);
        if (attackType.isCustomServiceAttack()) {
            long bizId = FoundIDUtil.getInstance().getBizId(event.getIdentifier().getZoneId(),
                    EventUtil.getCustomProtocolStr(attackType.getProtocol()), port,
                    event.getIdentifier().getDeviceIp());
            EventIdentifier identifer = event.getIdentifierCopy();
            identifer.setBizId(bizId);
            event.setIdentifer(identifer);
        }

        // Seven 32-bit counters follow: three unused thresholds, then normal kbps and pps, then
        // current kbps and pps.
        event.setAttackType(attackType);
        // 类型1告警信息中攻击方向的检测阀值
        // ulRPS RPS数量
        stream.readUnsignedInt();
        // ulKbps KBPS
        stream.readUnsignedInt();
        // ulPPS PPS
        stream.readUnsignedInt();
        //业务正常值
        long normalKbps = stream.readUnsignedInt();
        long normalPps = stream.readUnsignedInt();
        //异常值
        long currentKbps = stream.readUnsignedInt();
        long currentPps = stream.readUnsignedInt();

        // Connection floods carry both units: the kbps pair goes to the primary values with flag
        // 3, and the pps pair to the secondary values with flag 4. Otherwise the header flag picks
        // one pair; for example, flag 1 with normal kbps 800 and current kbps 5000 gives normal
        // 800 and real 5000. Any other flag uses the pps pair.
        if (event.isConnectionFlood()) {
            //连接型告警
            event.setNormalValue(normalKbps);
            event.setRealValue(currentKbps);
            event.setPpsOrKbps(3);
            event.setNormalValue1(normalPps);
            event.setRealValue1(currentPps);
            event.setPpsOrKbps1(4);
        } else if (event.getPpsOrKbps() == 1) {
            event.setNormalValue(normalKbps);
            event.setRealValue(currentKbps);
        } else {
            event.setNormalValue(normalPps);
            event.setRealValue(currentPps);
        }
        // The record carries no times, so alert start and end both take the log time.
        event.setAlertStartTime(event.getLogTime());
        event.setAlertEndTime(event.getLogTime());

        // ucSameIPRate ucDiffIPRate 忽略，扩展信息按长度跳过
        stream.readUnsignedByte();
        stream.readUnsignedByte();
        // The extension block is skipped by its 16-bit length; a short skip is only logged at
        // debug, leaving the stream where skip stopped.
        long expandLen = stream.readUnsignedShort();
        if (expandLen > 0 && stream.skip(expandLen) != expandLen) {
            LOGGER.debug("skip stream error");
        }
        List<OriginalExceptionEvent> subAttackEventList = new ArrayList<>();
        // Sub-events are built only when SevenEventPaserUtil reports that the event needs layer-7
        // handling; otherwise the empty list makes parseData store the main event.
        if(SevenEventPaserUtil.getInstance().needPaserSevenPacket(event)){
            subAttackEventList = SevenEventPaserUtil.getInstance().processAbnormalOrEndSubAttackEvent(event, state);
        }
        return subAttackEventList;
    }

    /***
     * 解析攻击信息，并返回所有异常集合
     */
    private List<OriginalExceptionEvent> parseAttack(UnsignedDataInputStream stream,
                                                     OriginalExceptionEvent event, int type, int protocol, int port) throws IOException {
        AttackType attackType = AttackTypeFactory.getInstance().getAttackType(type,
                protocol, port);
        // The same biz id handling as for alerts, plus an info log of the lookup inputs and
        // result.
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
        // 业务正常值
        long normalKbps = stream.readUnsignedInt();
        long normalPps = stream.readUnsignedInt();
        //异常值
        long currentKbps = stream.readUnsignedInt();
        long currentPps = stream.readUnsignedInt();

        // Attack-time kbps and pps become drop kbits and drop packets; normal and real values are
        // then chosen exactly as in parseAlert.
        event.setDropKbits(ulKbpsWhenAttack);
        event.setDropPkgs(ulPPSWhenAttack);

        if (event.isConnectionFlood()) {
            //连接型IP
            event.setNormalValue(normalKbps);
            event.setRealValue(currentKbps);
            event.setPpsOrKbps(3);
            event.setNormalValue1(normalPps);
            event.setRealValue1(currentPps);
            event.setPpsOrKbps1(4);
        } else if (event.getPpsOrKbps() == 1) {
            event.setNormalValue(normalKbps);
            event.setRealValue(currentKbps);
        } else {
            event.setNormalValue(normalPps);
            event.setRealValue(currentPps);
        }
        event.setAlertStartTime(event.getLogTime());
        event.setAlertEndTime(event.getLogTime());

        // ucExtInfoLength
        stream.readShort();
        List<OriginalExceptionEvent> subAttackEventList = new ArrayList<>();
        // The entry count is a signed short read after the unused extension length; a negative
        // count reads no entries.
        int sixHeadLogNum = stream.readShort();
        //扩展信息
        for (int size = 0; size < sixHeadLogNum; ++size) {
            // Each entry header holds a type byte, a byte used as the layer-7 log count for
            // parseSevenPacket, and a 16-bit value length that only the last branch uses.
            int ucExtInfoType = stream.readUnsignedByte();
            // ucLength
            int sevenHeadLogNum = stream.readUnsignedByte();
            // ucValueLength
            int ucLength = stream.readUnsignedShort();
            // Types 0 and 1 hold counted IPv4 and IPv6 attacker lists; IPv4 values that do not
            // format as IPv4 are skipped.
            if (ucExtInfoType == 0 || ucExtInfoType == 1) {
                long ipv4Count = stream.readUnsignedInt();
                for (int i = 0; i < ipv4Count; ++i) {
                    long ip = stream.readUnsignedInt();
                    // 转成字符串形式
                    String ipStr = IpTransformer.long2StringFormat(ip);
                    // 只取IPV4的
                    if (IPUtil.isIpv4(ipStr)) {
                        event.addAttacker(ipStr);
                    }
                }
                long ipv6Count = stream.readUnsignedInt();
                for (int i = 0; i < ipv6Count; ++i) {
                    byte[] b = new byte[16];
                    // A short IPv6 read is logged at debug and ends the IPv6 list.
                    if (stream.read(b) != 16) {
                        LOGGER.debug("stream read error");
                        break;
                    }
                    event.addAttacker(IpTransformer.byte2String(b, 6));
                }
                // parseSevenPacket gets the stream positioned right after this entry's address
                // lists, plus the count from the entry header; its results build up across all
                // entries.
                if (SevenEventPaserUtil.getInstance().needPaserSevenPacket(event)) {
                    List<OriginalExceptionEvent> tempSubAttackEventList = SevenEventPaserUtil.getInstance().
                            parseSevenPacket(stream, event, sevenHeadLogNum, false);
                    if (!tempSubAttackEventList.isEmpty()) {
                        subAttackEventList.addAll(tempSubAttackEventList);
                    }
                }
            } else if (ucExtInfoType == 3 || ucExtInfoType == 4) {
                // Types 3 and 4 hold counted IPv4 and IPv6 lists that are read through
                // AttackEventUtil with the event and the count; a zero count skips the call.
                long ipv4Count = stream.readUnsignedInt();
                //加入7层攻击异常点
                if (ipv4Count != 0) {
                    AttackEventUtil.readIpv4AddrAndPort(stream, event, ipv4Count);
                }
                long ipv6Count = stream.readUnsignedInt();
                if (ipv6Count != 0) {
                    AttackEventUtil.readIpv6AddrAndPort(stream, event, ipv6Count);
                }
                if (SevenEventPaserUtil.getInstance().needPaserSevenPacket(event)) {
                    //记录多包攻击日志的另外异常，添加到在这里
                    List<OriginalExceptionEvent> tempSubAttackEventList = SevenEventPaserUtil.getInstance().
                            parseSevenPacket(stream, event, sevenHeadLogNum, false);
                    if (!tempSubAttackEventList.isEmpty()) {
                        subAttackEventList.addAll(tempSubAttackEventList);
                    }
                }
            } else {
                // Any other type has ucLength bytes read and discarded, and layer-7 parsing may
                // still follow; a short read is only logged.
                byte[] dnsByte = new byte[ucLength];
                if (stream.read(dnsByte) != ucLength) {
                    LOGGER.debug("stream read error");
                }
                if (SevenEventPaserUtil.getInstance().needPaserSevenPacket(event)) {
                    //记录多包攻击日志的另外异常，添加到在这里
                    List<OriginalExceptionEvent> tempSubAttackEventList = SevenEventPaserUtil.getInstance().
                            parseSevenPacket(stream, event, sevenHeadLogNum, false);
                    if (!tempSubAttackEventList.isEmpty()) {
                        subAttackEventList.addAll(tempSubAttackEventList);
                    }
                }
            }
        }
        // An empty list here makes parseData store the main event instead of sub-events.
        return subAttackEventList;
    }
}

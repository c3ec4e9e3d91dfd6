/*
 * Decodes a packed binary buffer of attack records for one suit event into OriginalExceptionEvent
 * objects. parseData opens one stream over the buffer and calls parse once per record, so each
 * call must consume exactly one record for the next to line up. parse reads the header, resolves
 * the attack type and, for custom service attacks, a biz id, then reads five 32-bit counters and a
 * trailing IPv4 attacker list. It returns the state byte, and only state-3 records that pass the
 * keep filter are stored.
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

public class AttackEventParserV2 implements EventDataParser {

    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();

    /**
     * Only a type argument equal to this value is parsed; parseData ignores every other type and
     * adds nothing.
     */
    private static final int ATTACK = 1;

    private static final long DEFAULT_BIZ_ID = 0L;

    /**
     * Reads one record into event and returns its raw state byte; an IOException is thrown if the
     * buffer ends mid-record.
     */
    private int parse(UnsignedDataInputStream stream, OriginalExceptionEvent event) throws IOException {
        int type = stream.readUnsignedByte();
        // Types below 10 are folded to 0, so AttackTypeFactory only ever sees 0 or a value of 10
        // and up.
        if (type < 10) {
            type = 0;
        }
        int protocol = 0;
        int port = 0;
        int state = stream.readUnsignedByte();
        int length = stream.readUnsignedShort();
        // 除去固定的6个DWORD，剩余部分为攻击IP
        int ipCount = length / 4 - 6;
        // For types 10 and up these fields are read only to advance the stream, leaving protocol
        // and port at 0 for the type lookup and the biz id query.
        if (type >= 10) {
            // ucOpcode opcode
            stream.readUnsignedByte();
            // ucAppid appid
            stream.readUnsignedByte();
            // ulPort port
            stream.readUnsignedShort();
        } else {
            // ucProtocol protocol
            protocol = stream.readUnsignedByte();
            // ucSubtype type
            stream.readUnsignedByte();
            // ulPort port
            port = stream.readUnsignedShort();
        }
        AttackType attackType = AttackTypeFactory.getInstance().getAttackType(type,
                protocol, port);
        // The biz id from FoundIDUtil is set on the identifier returned by getIdentifierCopy, and
        // that identifier is then set on the event instead of the one taken from the suit.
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
        // 类型1告警信息
        // ulFlood detect value
        stream.readUnsignedInt();
        // ulChange KB
        event.setDropKbits(stream.readUnsignedInt());
        // ulActualValue PKG
        event.setDropPkgs(stream.readUnsignedInt());
        // ulDefaultAllowValue real value
        event.setRealValue(stream.readUnsignedInt());
        // ulFloodThreshold normal kbps
        event.setNormalValue(stream.readUnsignedInt());
        // The record carries no timestamps, so alert start and end both take the event's log time.
        event.setAlertStartTime(event.getLogTime());
        event.setAlertEndTime(event.getLogTime());
        // 填充攻击IP
        for (int i = 0; i < ipCount; ++i) {
            long ip = stream.readUnsignedInt();
            // 转成字符串形式
            String ipStr = IpTransformer.long2StringFormat(ip);
            // 只取IPV4的
            if (IPUtil.isIpv4(ipStr)) {
                event.addAttacker(ipStr);
            }
        }
        return state;
    }
    @Override
    public void parseData(byte[] data, IpSuitEvent suitEvent, int type, int number)
            throws IOException {
        if (type == ATTACK) {
            UnsignedDataInputStream stream = null;
            try {
                stream = new UnsignedDataInputStream(new ByteArrayInputStream(data));
                // All records share one stream; record i starts where the parse of record i-1
                // stopped.
                for (int i = 0; i < number; ++i) {
                    OriginalExceptionEvent event = new OriginalExceptionEvent(suitEvent.getIdentifier());
                    int abnormalType = parse(stream, event);
                    // State 3 is stored with current state 2 and attack start and end at the log
                    // time; events with any other state are parsed and then discarded.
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
                            // Reached only when the biz id is non-zero, the identifier is a
                            // destination zone, or dropping is turned off; otherwise the event is
                            // dropped without a log line.
                            suitEvent.addOriginalExceptionEvent(event);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception, including a short buffer, ends the loop; events added for earlier
                // records stay in suitEvent.
                LOGGER.error("when close stram error", e);
            } finally {
                if (null != stream) {
                    stream.close();
                }
            }
        }
    }



}

package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.AttackType;
import com.hs.atic.collector.entity.event.AttackTypeFactory;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.OriginalExceptionEvent;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.IPUtil;
import com.hs.atic.collector.util.UnsignedDataInputStream;
import com.huawei.secsyslog.IpTransformer;

import java.io.IOException;

/**
 * The version-1 alert and attack record: type, state, length (2 bytes), protocol, subtype, port,
 * then six 4-byte values (detect value, drop kbits, drop packets, real value, normal value, a
 * reserved one) and the attacking IPv4 addresses that fill the rest of the length.
 */
public abstract class AbnormalEventParser {
    /**
     * Reads one record into the event.
     *
     * @return the record's state byte
     */
    protected int parse(UnsignedDataInputStream stream, OriginalExceptionEvent event) throws IOException {
        int type = stream.readUnsignedByte();
        int state = stream.readUnsignedByte();
        int length = stream.readUnsignedShort();
        int protocol = stream.readUnsignedByte();
        stream.readUnsignedByte();
        int port = stream.readUnsignedShort();
        AttackType attackType = AttackTypeFactory.getInstance().getAttackType(type, protocol, port);
        if (attackType.isCustomServiceAttack()) {
            EventIdentifier identifier = event.getIdentifierCopy();
            identifier.setBizId(FoundIDUtil.getInstance().getBizId(identifier.getZoneId(),
                EventUtil.getCustomProtocolStr(attackType.getProtocol()), port, identifier.getDeviceIp()));
            event.setIdentifer(identifier);
        }
        event.setAttackType(attackType);
        stream.readUnsignedInt();
        event.setDropKbits(stream.readUnsignedInt());
        event.setDropPkgs(stream.readUnsignedInt());
        event.setRealValue(stream.readUnsignedInt());
        event.setNormalValue(stream.readUnsignedInt());
        stream.readUnsignedInt();
        event.setAlertStartTime(event.getLogTime());
        event.setAlertEndTime(event.getLogTime());
        for (int i = 0; i < length / 4 - 6; i++) {
            String ip = IpTransformer.long2StringFormat(stream.readUnsignedInt());
            if (IPUtil.isIpv4(ip)) {
                event.addAttacker(ip);
            }
        }
        return state;
    }
}

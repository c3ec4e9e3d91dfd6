package com.hs.atic.collector.util;

import com.hs.atic.collector.entity.event.AttackType;
import com.hs.atic.collector.entity.event.AttackTypeFactory;
import com.hs.atic.collector.entity.event.OriginalExceptionEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Layer-7 floods (HTTPS, HTTP, DNS query, DNS reply, SIP) report their sub-attacks in "seven head"
 * records: sub type (1 byte), reserved (1 byte), value length (2 bytes), value. Each sub-attack
 * becomes a record of its own, keyed by the sub type in the attack type's port. The sub-attacks of
 * each zone IP and flood are remembered so that an alert without seven heads ends them all.
 */
public final class SevenEventPaserUtil {
    private static final SevenEventPaserUtil INSTANCE = new SevenEventPaserUtil();

    private static final Set<Integer> SEVEN_LAYER_TYPES = new HashSet<Integer>(Arrays.asList(26, 27, 29, 30, 31));

    private final Map<String, Set<Integer>> subTypes = new HashMap<String, Set<Integer>>();

    private SevenEventPaserUtil() {
    }

    public static SevenEventPaserUtil getInstance() {
        return INSTANCE;
    }

    public boolean needPaserSevenPacket(OriginalExceptionEvent event) {
        return null != event.getAttackType() && SEVEN_LAYER_TYPES.contains(event.getAttackType().getTypeValue());
    }

    private static String key(OriginalExceptionEvent event) {
        return event.getDeviceIp() + '/' + event.getZoneId() + '/' + event.getZoneIp() + '/'
            + event.getAttackType().getTypeValue();
    }

    /**
     * Reads number seven-head records after the event's fixed part.
     *
     * @param alert true from the V5 alert parser, false from the V4 ones; the sub-attacks are
     *        remembered either way, since the V4 parsers end them by later reports too
     */
    public synchronized List<OriginalExceptionEvent> parseSevenPacket(UnsignedDataInputStream stream,
        OriginalExceptionEvent event, int number, boolean alert) throws IOException {
        List<OriginalExceptionEvent> result = new ArrayList<OriginalExceptionEvent>();
        for (int i = 0; i < number; i++) {
            int subType = stream.readUnsignedByte();
            stream.readUnsignedByte();
            int length = stream.readUnsignedShort();
            if (stream.skip(length) != length) {
                break;
            }
            result.add(subEvent(event, subType));
            Set<Integer> set = subTypes.get(key(event));
            if (null == set) {
                set = new HashSet<Integer>();
                subTypes.put(key(event), set);
            }
            set.add(subType);
        }
        return result;
    }

    /**
     * @return a record of each remembered sub-attack with the event's state; state 2 (normal) also
     *         forgets them
     */
    public synchronized List<OriginalExceptionEvent> processAbnormalOrEndSubAttackEvent(OriginalExceptionEvent event,
        int state) {
        List<OriginalExceptionEvent> result = new ArrayList<OriginalExceptionEvent>();
        Set<Integer> set = 2 == state ? subTypes.remove(key(event)) : subTypes.get(key(event));
        if (null != set) {
            for (Integer subType : set) {
                result.add(subEvent(event, subType));
            }
        }
        return result;
    }

    private static OriginalExceptionEvent subEvent(OriginalExceptionEvent event, int subType) {
        OriginalExceptionEvent sub = new OriginalExceptionEvent(event.getIdentifierCopy());
        AttackType type = event.getAttackType();
        sub.setAttackType(AttackTypeFactory.getInstance().getAttackType(type.getTypeValue(), type.getProtocol(), subType));
        sub.setCurrentState(event.getCurrentState());
        sub.setAlertStartTime(event.getAlertStartTime());
        sub.setAlertEndTime(event.getAlertEndTime());
        sub.setAttackStartTime(event.getAttackStartTime());
        sub.setAttackEndTime(event.getAttackEndTime());
        sub.setNormalValue(event.getNormalValue());
        sub.setRealValue(event.getRealValue());
        sub.setPpsOrKbps(event.getPpsOrKbps());
        sub.setDropKbits(event.getDropKbits());
        sub.setDropPkgs(event.getDropPkgs());
        for (String attacker : event.getAttackers()) {
            sub.addAttacker(attacker);
        }
        return sub;
    }
}

/*
 * Turns abnormal events from clean devices into attack-event and attack-flow records, writes them
 * through two repositories looked up by entity class name, and keeps per-IP state that links an
 * ongoing attack to its event id. Both public batch methods do nothing unless the service factory
 * reports the process as started, and both handle only IpAttackEvent instances that come from a
 * clean device. The create path stores the id of each non-normal attack in one static map, and the
 * update path marks normal events as ended in a second static map. getEventId reads the first map
 * and uses the second to decide when an entry is removed.
 */
package com.hs.atic.collector.db.protal;

import com.hs.atic.collector.biz.event.protal.ProtalServiceFactory;
import com.hs.atic.collector.db.Repository;
import com.hs.atic.collector.db.RepositoryFactory;
import com.hs.atic.collector.db.event.RepositoryAdaptor;
import com.hs.atic.collector.entity.alarm.IpInfoKey;
import com.hs.atic.collector.entity.event.AbnormalEvent;
import com.hs.atic.collector.entity.event.IpAttackEvent;
import com.hs.atic.collector.entity.protal.ProtalAttackEvent;
import com.hs.atic.collector.entity.protal.ProtalAttackFlowEvent;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public final class ProtalAttackDbUtil extends RepositoryAdaptor<IpAttackEvent> {

    /**
     * Single shared instance; the private constructor leaves getInstance as the only way to obtain
     * it.
     */
    private static final ProtalAttackDbUtil INSTANCE = new ProtalAttackDbUtil();

    /**
     * Maps an IP identifier key to the abnormal primary key of its latest non-normal attack.
     * createProtalAttackEvents fills it, and getEventId reads it and removes entries.
     */
    private static final Map<IpInfoKey, Long> ATTACK_EVENT_ID_MAP = new HashMap<IpInfoKey, Long>();

    /**
     * Maps an IP identifier key to the primary key of an event seen as normal on the update path.
     * getEventId consumes it to decide whether the matching attack id is removed.
     */
    private static final Map<IpInfoKey, Long> END_ATTACK_LIST = new HashMap<IpInfoKey, Long>();

    private Logger logger = LogManager.getInstance().getMssLogger();

    private static final String PROTAL_ATTACK_EVNET_NAME = "com.hs.atic.collector.entity.protal.ProtalAttackEvent";

    private static final String PROATL_ATTACK_FLOW_NAME = "com.hs.atic.collector.entity.protal.ProtalAttackFlowEvent";

    /**
     * Both repositories are resolved once, at class load, from the fully qualified entity class
     * names above.
     */
    private static final Repository PROTAL_ATTACK_EVENT_REPOSITORY = RepositoryFactory.getInstance()
        .getRepository(PROTAL_ATTACK_EVNET_NAME);

    private static final Repository PROTAL_ATTACK_FLOW_REPOSITORY = RepositoryFactory.getInstance()
        .getRepository(PROATL_ATTACK_FLOW_NAME);

    private ProtalAttackDbUtil() {
    }

    public static ProtalAttackDbUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Builds create records, flow records and, for normal events, update records in separate
     * lists. This matters because ProtalFileRepository picks the target file from the first
     * element of each batch, so a mixed list would go to a single file.
     */
    public void createProtalAttackEvents(List<AbnormalEvent> events) {
        if (!ProtalServiceFactory.getInstance().isStartProtalProcess()) {
            return;
        }
        if (events.isEmpty()) {
            return;
        }
        LOGGER.info("createProtalAttackEvents start, events.size()" + events.size());

        List<ProtalAttackEvent> protalCreateAttacks = new ArrayList<ProtalAttackEvent>();
        List<ProtalAttackEvent> protalUpdateAttacks = new ArrayList<ProtalAttackEvent>();
        List<ProtalAttackFlowEvent> attackFlowList = new ArrayList<ProtalAttackFlowEvent>();

        ProtalAttackFlowEvent attackFlow = null;
        ProtalAttackEvent createEvent = null;
        ProtalAttackEvent updateEvent = null;
        IpInfoKey ipInfoKey = null;
        IpAttackEvent attackEvent = null;
        for (AbnormalEvent event : events) {
            // Non-attack events and events not from a clean device are logged at debug level and
            // skipped.
            if (!(event instanceof IpAttackEvent) || !event.isFromCleanDevice()) {
                logger.debug("createProtalAttackEvents drop a event for not from clean device or not a attackEvent."
                    + "  device=" + event.getDeviceIp() + ", zoneIP=" + event.getZoneIp());
                continue;
            }
            attackEvent = (IpAttackEvent) event;
            String attackTypes = getAttackType(attackEvent);
            // Keeps only the purely numeric comma-separated tokens, so an event whose types are
            // all non-numeric ends up empty and is dropped below.
            attackTypes = getValidAttackTypes(attackTypes);

            if (attackTypes.isEmpty()) {
                logger.error("createProtalAttackEvents drop a  event of attackTypes is empty:  event=" + event.toString());
                continue;
            }
            createEvent = new ProtalAttackEvent(attackEvent);
            createEvent.setAttakcType(attackTypes);
            createEvent.setCreate(true);
            protalCreateAttacks.add(createEvent);

            // A normal event gets an extra record with no create flag set by this code, written to
            // the update file. A non-normal event instead records its id so later lookups by
            // getEventId can find it; a repeated key overwrites the earlier id.
            if (attackEvent.isNormal()) {
                updateEvent = new ProtalAttackEvent(attackEvent);
                updateEvent.setAttakcType(attackTypes);
                protalUpdateAttacks.add(updateEvent);
            } else {
                ipInfoKey = new IpInfoKey(event.getIdentifier());
                ATTACK_EVENT_ID_MAP.put(ipInfoKey, event.getAbnormalPkId());
            }

            attackFlow = new ProtalAttackFlowEvent(attackEvent.getIdentifierCopy());
            attackFlow.setEventId(attackEvent.getAbnormalPkId());
            // Integer division truncates: 6400 drop kbits gives 100, and 127 gives 1.
            attackFlow.setAttackKbps(attackEvent.getDropKbits() / 64L);
            attackFlow.setAttackPps(attackEvent.getDropPkgs() / 64L);
            attackFlowList.add(attackFlow);
        }

        // Create records are written first, then flows, then update records, each batch through a
        // separate repository call.
        PROTAL_ATTACK_EVENT_REPOSITORY.createObjects(protalCreateAttacks);
        PROTAL_ATTACK_FLOW_REPOSITORY.createObjects(attackFlowList);
        PROTAL_ATTACK_EVENT_REPOSITORY.createObjects(protalUpdateAttacks);
        return;
    }

    /**
     * Unlike the create path, attack types here are not filtered to numeric tokens and events with
     * empty types are not dropped. Every accepted event is written in one batch whose create flag
     * this code never sets.
     */
    public void udpateProtalAttackEvents(List<AbnormalEvent> events) {
        if (!ProtalServiceFactory.getInstance().isStartProtalProcess()) {
            return;
        }
        if (events.isEmpty()) {
            return;
        }
        LOGGER.info("udpateProtalAttackEvents start, events.size()" + events.size());
        List<ProtalAttackEvent> protalAttacks = new ArrayList<ProtalAttackEvent>();
        ProtalAttackEvent protalEvent = null;
        IpInfoKey ipInfoKey = null;
        for (AbnormalEvent event : events) {
            if (!(event instanceof IpAttackEvent) || !event.isFromCleanDevice()) {
                logger.debug("udpateProtalAttackEvents drop a event for not from clean device"
                    + " or not attackEvent. deviceIp=" + event.getDeviceIp() + ", zoneIP=" + event.getZoneIp());
                continue;
            }

            protalEvent = new ProtalAttackEvent((IpAttackEvent) event);
            protalEvent.setAttakcType(getAttackType((IpAttackEvent) event));
            protalAttacks.add(protalEvent);
            // A normal event is stored as an end mark keyed by its identifier; getEventId uses the
            // mark to retire the matching attack id.
            if (event.isNormal()) {
                ipInfoKey = new IpInfoKey(event.getIdentifier());
                END_ATTACK_LIST.put(ipInfoKey, event.getAbnormalPkId());
                logger.debug("Add a end evnet to END_ATTACK_LIST"
                    + ", ipInfokey=" + ipInfoKey.toString() + ", protalEvent=" + protalEvent.toString());
            }
        }

        PROTAL_ATTACK_EVENT_REPOSITORY.createObjects(protalAttacks);
        return;
    }

    /**
     * Uses the attacked-types string when it is non-null and not blank after trimming; otherwise
     * it falls back to the alerted-types string without checking it.
     */
    private String getAttackType(IpAttackEvent event) {
        String attackTypes = getAttackTypeString(event.getAttackedTypes());
        if (null != attackTypes && !attackTypes.trim().isEmpty()) {
            return attackTypes;
        }
        return getAttackTypeString(event.getAlertedTypes());
    }

    /**
     * Example: "1,abc,23, 4" splits into four tokens; only "1" and "23" are all digits (" 4" has a
     * space), so the result is "1,23". Null or empty input gives "".
     */
    private String getValidAttackTypes(String attackTypes) {
        StringBuffer validAttackTypes = new StringBuffer();
        if (null == attackTypes || attackTypes.isEmpty()) {
            return "";
        }
        String[] attackTypeAry = attackTypes.split(",");
        int validNum = 0;
        for (int i = 0; i < attackTypeAry.length; i++) {
            if (isNumeric(attackTypeAry[i])) {
                if (validNum > 0) {
                    validAttackTypes.append(",");
                }
                validAttackTypes.append(attackTypeAry[i]);
                validNum ++;
            }
        }
        return validAttackTypes.toString();
    }

    /**
     * Checks the characters from last to first and returns false at the first non-digit.
     * Character.isDigit also accepts non-ASCII Unicode digits.
     */
    private boolean isNumeric(String str) {
        if (null == str || str.isEmpty()) {
            return false;
        }
        int i = str.length();
        while (--i >= 0) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns 0 when no attack id is recorded for the key. If an end mark exists and equals the
     * recorded id, both entries are removed; otherwise only the mark is removed. Example: ids
     * {k=5}, marks {k=5} returns 5 and clears both, so the next call returns 0. With marks {k=3}
     * it returns 5, drops the mark and keeps 5.
     */
    public long getEventId(IpInfoKey ipInfoKey) {
        Long eventId = ATTACK_EVENT_ID_MAP.get(ipInfoKey);
        if (null == eventId) {
            logger.debug("get attackEventId null, ipInfoKey=" + ipInfoKey.toString()
                + "; ATTACK_EVENT_ID_MAP=" + ATTACK_EVENT_ID_MAP.toString());
            return 0L;
        }

        if (END_ATTACK_LIST.containsKey(ipInfoKey)) {
            Long attackEventId = ATTACK_EVENT_ID_MAP.get(ipInfoKey);
            Long endEventId = END_ATTACK_LIST.get(ipInfoKey);
            if (endEventId.equals(attackEventId)) {
                ATTACK_EVENT_ID_MAP.remove(ipInfoKey);
                END_ATTACK_LIST.remove(ipInfoKey);
            } else {
                END_ATTACK_LIST.remove(ipInfoKey);
            }
        }

        // The id was read before any removal, so the call that retires an attack still returns
        // that attack's id.
        return eventId;
    }
}

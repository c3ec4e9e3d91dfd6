package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.db.DefaultBizMappingRepository;
import com.hs.atic.collector.db.DefaultZoneMappingRepository;
import com.hs.atic.collector.db.UserDefBizMappingRepository;
import com.hs.atic.collector.db.daemon.RefeshDefBizIdThread;
import com.hs.atic.collector.db.daemon.RefeshUserDefBizIdThread;
import com.hs.atic.collector.db.daemon.RefeshZoneIdThread;
import com.hs.atic.collector.entity.BizInfoEntity;
import com.hs.atic.collector.entity.DefaultBizMappingEntity;
import com.hs.atic.collector.util.FoundDefaultIdService;
import com.hs.atic.collector.util.LogManager;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The zone and business ids the parsers give records that come without them: the default zone of
 * each device, the default business of each zone and direction, and the user-defined businesses by
 * protocol and port. They are read from the collector's tables and refreshed from the web platform
 * when it can be reached.
 */
public final class FoundIDUtil {
    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();

    private static final long DEFAULT_ZONE_ID = 1;

    private static final FoundIDUtil INSTANCE = new FoundIDUtil();

    private volatile Map<String, Long> defaultZones = new HashMap<String, Long>();

    private volatile Map<DefaultBizMappingEntity, Long> defaultBizs = new HashMap<DefaultBizMappingEntity, Long>();

    private volatile Map<BizInfoEntity, Long> userDefBizs = new HashMap<BizInfoEntity, Long>();

    private FoundDefaultIdService service = new FoundDefaultIdService();

    private FoundIDUtil() {
    }

    public static FoundIDUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the three maps from the tables, then refreshes them from the web platform.
     */
    public void initQuery() {
        defaultZones = nonNull(new DefaultZoneMappingRepository().initCache(), defaultZones);
        defaultBizs = nonNull(new DefaultBizMappingRepository().initCache(), defaultBizs);
        userDefBizs = nonNull(new UserDefBizMappingRepository().initCache(), userDefBizs);
        LOGGER.info("default zones " + defaultZones.size() + ", default bizs " + defaultBizs.size()
            + ", user-defined bizs " + userDefBizs.size());
        refreshDefaultZone();
        refreshDefaultBiz();
        refreshUserDefBiz();
    }

    private static <K> Map<K, Long> nonNull(Map<K, Long> map, Map<K, Long> old) {
        return null == map ? old : map;
    }

    /**
     * Takes the web platform's default zones and stores them.
     * @return false when the web platform gave none; the refreshes below answer the same way
     */
    public boolean refreshDefaultZone() {
        Map<String, Long> map = service.queryDefaultZone();
        if (null != map) {
            defaultZones = new HashMap<String, Long>(map);
            new Thread(new RefeshZoneIdThread(map), "refresh default zone").start();
        }
        return null != map;
    }

    public boolean refreshDefaultBiz() {
        Map<DefaultBizMappingEntity, Long> map = service.queryDefaultBiz();
        if (null != map) {
            defaultBizs = new HashMap<DefaultBizMappingEntity, Long>(map);
            new Thread(new RefeshDefBizIdThread(map), "refresh default biz").start();
        }
        return null != map;
    }

    public boolean refreshUserDefBiz() {
        Map<BizInfoEntity, Long> map = service.queryUserDefBiz();
        if (null != map) {
            userDefBizs = new HashMap<BizInfoEntity, Long>(map);
            new Thread(new RefeshUserDefBizIdThread(map), "refresh user biz").start();
        }
        return null != map;
    }

    /**
     * @return the default zone of the device, 1 when it has none
     */
    public long getDefaultZoneIdByDevIp(String deviceIp) {
        Long zoneId = defaultZones.get(deviceIp);
        return null == zoneId ? DEFAULT_ZONE_ID : zoneId;
    }

    /**
     * @return the default business of the device's zone and direction, 0 when it has none
     */
    public long getBizIDByDevIP(DefaultBizMappingEntity entity) {
        Long bizId = defaultBizs.get(entity);
        return null == bizId ? 0 : bizId;
    }

    /**
     * @return the user-defined business of the zone, protocol and port, 0 when there is none
     */
    public long getBizId(long zoneId, String protocol, int port, String deviceIp) {
        Long bizId = userDefBizs.get(new BizInfoEntity(zoneId, protocol, port, deviceIp));
        return null == bizId ? 0 : bizId;
    }

    /**
     * @return true when the zone is the default zone of a device
     */
    public boolean isDefaultZone(long zoneId) {
        return defaultZones.containsValue(zoneId);
    }
}

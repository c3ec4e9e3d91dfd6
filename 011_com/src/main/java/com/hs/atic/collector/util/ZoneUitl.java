/*
 * Turns zone ids into display names using a static id-to-name map. The map is refilled over RMI
 * from DevZoneMapService whenever a requested id is missing, and an id that still has no name
 * yields an empty string.
 */
package com.hs.atic.collector.util;

import com.hs.atic.rmi.DevZoneMapService;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Zone转换类
 *
 */
public final class ZoneUitl {
    private static final String DEV_ZONE_MAP_SERVICE = "DevZoneMapService";
    private static Logger logger = LogManager.getInstance().getReceiveLog();
    private static ZoneUitl instance = new ZoneUitl();
    /**
     * The map is static and shared, and setAllZoneDescMap replaces it wholesale.
     */
    private static Map<Long, String> allZoneDescMap = new HashMap<>();
    private DevZoneMapService devZoneMapService = null;
    
    private ZoneUitl(){}
    
    public static ZoneUitl getInstance() {
        return instance;
    }
    
    public String getZoneNameById(Long zoneId) {        
        if (null == zoneId) {
            return "";
        }
        String zoneName=null;
        //无则调用RMI获取
        if (null ==  allZoneDescMap || allZoneDescMap.isEmpty() || !allZoneDescMap.containsKey(zoneId)) {
            getAllZoneName();
        }
        
        // The reload may have set the map to null, which is why it is checked again here.
        if (null != allZoneDescMap) {
            zoneName = allZoneDescMap.get(zoneId);
        }
        
        if (null == zoneName) {
            zoneName = "";
        }
        
        logger.debug("getZoneNameById: id=" + zoneId + ", name=" + zoneName);
        
        return zoneName;
    }
    
    /**
     * 用'_'替换待显示的字符串中的'\n'和'\r'.
     * @param message - the message to be cleaned.
     */
    private static String getcleanedMessage(String message) {
        // Newlines and carriage returns become underscores so the map dump stays on one log line.
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * 通过RMI获取所有Zone名称
     */
    private void getAllZoneName() {
        try {
            // The service is looked up once and cached.
            if (null == devZoneMapService) {
                devZoneMapService = (DevZoneMapService) CommonUtil.retreiveAticRmiService(DEV_ZONE_MAP_SERVICE);
            }
            if (null != devZoneMapService) {
                setAllZoneDescMap(devZoneMapService.getAllZoneDesc());
                logger.debug("query allZoneNameMap are : " + getcleanedMessage(allZoneDescMap.toString()));
            } 
        } catch (Exception e) {
            logger.error("get zone name map error", e);
            // After any failure the cached reference is cleared, so the next reload looks the
            // service up again.
            devZoneMapService = null;
        }
    }
    
    public static Map<Long, String> getAllZoneDescMap() {
        return allZoneDescMap;
    }

    public static void setAllZoneDescMap(Map<Long, String> allZoneDescMap) {
        ZoneUitl.allZoneDescMap = allZoneDescMap;
    }

    
}

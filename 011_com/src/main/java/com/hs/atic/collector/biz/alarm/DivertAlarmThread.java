/*
 * Queues pending alarms keyed by IpInfoKey and, on a background loop, sends them in batches to a
 * remote notify service, calling the blackhole or the divert notification according to the type
 * given at construction. Producers add and remove entries under a shared lock. run() takes the
 * same lock only to swap in a fresh map, then sends the old map's contents outside the lock. The
 * service reference is looked up lazily and cached. After any exception it is dropped and the
 * unsent batch is merged back into the live map, so it is sent again on a later pass.
 */
package com.hs.atic.collector.biz.alarm;

import com.hs.atic.collector.entity.alarm.IpAlarmEntity;
import com.hs.atic.collector.entity.alarm.IpInfoKey;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.ZoneNotifyAlarmService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

/**** 
 * 
 * 告警发送线程
 *   
 */
public class DivertAlarmThread extends Thread {
    /**
     * 引流告警
     */
    public static final int ALARM_TYPE_DIVERT = 1;
    /**
     * 黑洞路由告警
     */
    public static final int ALARM_TYPE_BLACKHOLE = 2;
    /**
     * rmi服务名
     */
    private static final String SERVICE_NAME = "ZoneNotifyAlarmService";
    
    /**
     * Guards the swap of ipAlarmMap, so an add or remove lands either in the batch being taken or
     * in the fresh map, never in neither.
     */
    private final Object lock = new Object();
    /**
     * logger
     */
    private Logger logger = LogManager.getInstance().getAlarmLog();

    /**
     * 告警类型
     */
    private int alarmType;
    /**
     * 待发送告警
     */
    private Map<IpInfoKey, IpAlarmEntity> ipAlarmMap = new ConcurrentHashMap<IpInfoKey, IpAlarmEntity>();
    /**
     * 告警RMI接口
     */
    private ZoneNotifyAlarmService zoneNotifyAlarmService;
    /**
     * 线程休眠时间
     */
    private long sleepTime = 20;
    /**
     * 获取告警接口失败后的休眠时间
     */
    private long failureSleepTime = 5 * 1000;
    /**
     * 循环次数
     */
    private int loopCount = 5;

    /**
     * @param alarmType 告警类型
     */
    public DivertAlarmThread(int alarmType) {
        this.alarmType = alarmType;
    }

    /**
     * 
     * 等待通知告警，并放入Map中
     * 
     */
    public void addWaitNotifyAlarm(IpInfoKey ipInfoKey, IpAlarmEntity ipAlarmEntity) {

        synchronized (lock) {
            // Because the test is <=, a map can reach limit + 1 entries: with a limit of 100, a
            // put at size 100 is accepted. A key that is already present is replaced rather than
            // adding an entry.
            if (ipAlarmMap.size() <= AlarmThread.getAlarmSizeLimit()) {
                ipAlarmMap.put(ipInfoKey, ipAlarmEntity);
            } else {
                logger.error("drop a alarm for ipAlarmMap.size:" + ipAlarmMap.size() + " > limit:"
                        + AlarmThread.getAlarmSizeLimit() + ". The drop ipAlarmEntity= " + ipAlarmEntity.toString());
            }
        }
    }

    /**
     * 
     * 删除符合条件的待发送告警
     * 
     */
    public void removeWaitNotifyAlarm(IpInfoKey ipInfoKey, IpAlarmEntity ipAlarmEntity) {
        synchronized (lock) {
            // Matching is by key only. The entity argument is used just for the log line.
            if (ipAlarmMap.containsKey(ipInfoKey)) {
                ipAlarmMap.remove(ipInfoKey);
                logger.warn("drop a alarm for severity and action changed. ipAlarmEntity=" + ipAlarmEntity.toString());
            }
        }
    }

    @Override
    public void run() {
        logger.info("alarm thread start");
        Map<IpInfoKey, IpAlarmEntity> ipAlarmMapTemp = null;
        while (true) {
            try {
                while (true) {
                    // The service lookup is evaluated first, so it runs on every pass even when
                    // nothing is queued. While no service is reachable it can block for up to
                    // loopCount × failureSleepTime (5 × 5000 ms = 25 s).
                    if (null != getZoneAlarmService() && !ipAlarmMap.isEmpty()) {
                        synchronized (lock) {
                            // Later additions go into the new map, so producers are not held up
                            // while the remote call runs.
                            ipAlarmMapTemp = ipAlarmMap;
                            ipAlarmMap = new ConcurrentHashMap<IpInfoKey, IpAlarmEntity>();
                        }
                        // 发送告警信息
                        List<IpAlarmEntity> alarmList = new ArrayList<IpAlarmEntity>();
                        alarmList.addAll(ipAlarmMapTemp.values());
                        logger.warn("Start notify alert, alarmList size=" + alarmList.size());
                        for (IpAlarmEntity alarm : alarmList) {
                            logger.warn("notify alert, alarm=" + alarm.toString());
                        }
                        // For any alarmType other than 1 or 2, nothing is sent, but the batch is
                        // still cleared below.
                        if (ALARM_TYPE_BLACKHOLE == alarmType) {
                            zoneNotifyAlarmService.notifyBlackholeAlert(alarmList);
                        } else if (ALARM_TYPE_DIVERT == alarmType) {
                            zoneNotifyAlarmService.notifyDivertAlert(alarmList);
                        }

                        ipAlarmMapTemp.clear();
                    }
                    threadSleep(sleepTime);
                }
            } catch (Exception e) {
                // Clearing the reference forces a fresh lookup on the next pass.
                zoneNotifyAlarmService = null;
                // After a successful send the temp map has been cleared, so only the batch that
                // was in flight when the exception hit is re-queued.
                if (null != ipAlarmMapTemp) {
                    ipAlarmMap.putAll(ipAlarmMapTemp);
                    ipAlarmMapTemp.clear();
                }
                logger.error("catch exception when run BlackholeAlarmThread", e);
                threadSleep(sleepTime);
            }
        }
    }

    /**
     * Makes up to loopCount attempts and stops at the first non-null result. It sleeps
     * failureSleepTime after each failed attempt, including the last. An exception is logged only
     * on the final attempt, and it returns null if every attempt failed.
     */
    private ZoneNotifyAlarmService getZoneAlarmService() {
        if (null == zoneNotifyAlarmService) {
            for (int i = 0; i < loopCount; i++) {
                try {
                    zoneNotifyAlarmService = (ZoneNotifyAlarmService) CommonUtil.retreiveAticRmiService(SERVICE_NAME);
                    if (zoneNotifyAlarmService != null) {
                        logger.info("getZoneAlarmService success");
                        break;
                    }
                } catch (Exception e) {
                    if (loopCount - 1 == i) {
                        logger.error("get getZoneAlarmService failed for " + loopCount + " times.", e);
                    }
                }
                threadSleep(failureSleepTime);
            }
        }
        return zoneNotifyAlarmService;
    }

    /**
     * An interrupt is logged and swallowed, so the calling loop keeps running.
     */
    private void threadSleep(long time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            logger.error("get InterruptedException when sleep time=" + time, e);
        }
    }

}

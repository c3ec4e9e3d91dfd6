/*
 * Runs an endless polling loop that drains three alarm queues from a shared ZoneAlarmEntityBuffer
 * (IP alarms, dynamic blacklist alarms and DNS defend alarms) and passes each batch to a
 * ZoneAlarmHandler, then calls clearCache and pauses 100 ms. Both collaborators are injected
 * through setters and must be set before start, because run dereferences them on the first pass.
 * An exception in a pass is logged, and the loop carries on after the same pause.
 */
package com.hs.atic.alarm.bis;

import com.hs.atic.alarm.entity.ZoneAlarmEntityBuffer;
import com.hs.atic.bis.service.ZoneAlarmHandler;
import com.hs.atic.collector.entity.alarm.DnsDefendAlarmEntity;
import com.hs.atic.collector.entity.alarm.DynBlistAlarmEntity;
import com.hs.atic.collector.entity.alarm.IpAlarmEntity;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.List;

public class ZoneAlarmTransformThread extends Thread {
    /**
     * logger
     */
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * sleep time between two rounds, in milliseconds
     */
    private static final long SLEEP_TIME = 100;

    /**
     * the ZoneAlarmEntityBuffer object
     */
    private ZoneAlarmEntityBuffer entityBuffer;
    /**
     * the alarmHandler object
     */
    private ZoneAlarmHandler alarmHandler;

    /**
     * zone alarm thread run method
     */
    @Override
    public void run() {
        // The loop has no exit condition. Each pass takes at most 100 IP alarms, the buffer's
        // batch cap, but takes every pending blacklist and DNS alarm.
        while (true) {
            try {
                //获取异常检测数据
                List<IpAlarmEntity> ipAlarmEntityList = entityBuffer.getZoneAlarmList();
                //异常检测告警异常
                alarmHandler.abnormalAlarm(ipAlarmEntityList);
                //获取上报的动态黑名单信息
                List<DynBlistAlarmEntity> dynBlackAlarmList = entityBuffer.getDynBlackAlarmList();
                //修改动态黑名单下发
                alarmHandler.blackListAlarm(dynBlackAlarmList);
                //获取上报的dns防护
                List<DnsDefendAlarmEntity> dnsDefendAlarmList = entityBuffer.getDnsDefendAlarmList();
                //修改dns防护信息
                alarmHandler.dnsDefendAlarm(dnsDefendAlarmList);
                //清除缓存ip
                alarmHandler.clearCache();
                // The get calls never block and return an empty list when nothing is queued, so
                // this pause is what keeps the loop from spinning.
                try {
                    Thread.sleep(SLEEP_TIME);
                } catch (InterruptedException e) {
                    logger.error("Thread.sleep error." + e);
                }
            } catch (Exception e) {
                // Catching here keeps one failing batch from ending the thread. Alarms already
                // drained from the buffer in this pass are not put back.
                logger.error("transform alarm data error." + e);
                try {
                    Thread.sleep(SLEEP_TIME);
                } catch (InterruptedException e1) {
                    logger.error("Thread.sleep error." + e1);
                }
            }
        }
    }

    /**
     * get entityBuffer
     *
     * @return
     */
    public ZoneAlarmEntityBuffer getEntityBuffer() {
        return entityBuffer;
    }

    /**
     * set entityBuffer
     *
     * @param entityBuffer
     */
    public void setEntityBuffer(ZoneAlarmEntityBuffer entityBuffer) {
        this.entityBuffer = entityBuffer;
    }

    /**
     * get alarmHandler
     *
     * @return
     */
    public ZoneAlarmHandler getAlarmHandler() {
        return alarmHandler;
    }

    /**
     * set alarmHandler
     *
     * @param alarmHandler
     */
    public void setAlarmHandler(ZoneAlarmHandler alarmHandler) {
        this.alarmHandler = alarmHandler;
    }
}

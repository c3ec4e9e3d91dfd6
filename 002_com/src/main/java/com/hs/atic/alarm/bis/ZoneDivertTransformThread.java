package com.hs.atic.alarm.bis;

import com.hs.atic.alarm.entity.ZoneAlarmEntityBuffer;
import com.hs.atic.bis.service.ZoneAlarmHandler;
import com.hs.atic.collector.entity.alarm.IpAlarmEntity;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.List;

/**
 * Polling worker for zone divert alarms only. entityBuffer and alarmHandler must be set before
 * start(). Its 10 ms pause means this list is polled about ten times as often as the lists in the
 * 100 ms zone alarm thread.
 */
public class ZoneDivertTransformThread extends Thread {
    /**
     * logger
     */
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_DIVERT);
    /**
     * sleep time between two rounds, in milliseconds
     */
    private static final long SLEEP_TIME = 10;

    /**
     * the ZoneAlarmEntityBuffer object
     */
    private ZoneAlarmEntityBuffer entityBuffer;
    /**
     * the alarmHandler object
     */
    private ZoneAlarmHandler alarmHandler;

    /**
     * zone divert alarm thread run method
     */
    @Override
    public void run() {
        logger.info("thread start");
        while (true) {
            // The divert list is taken whole with no size cap, so one round may pass any number of
            // entries to the handler. An exception only skips that round.
            try {
                //get zone divert alarm list from buffer
                List<IpAlarmEntity> zoneDeviertAlarmList = entityBuffer.getZoneDivertAlarmList();
                //transform zone divert alarm
                alarmHandler.zoneDivertAlarm(zoneDeviertAlarmList);
                try {
                    Thread.sleep(SLEEP_TIME);
                } catch (InterruptedException e) {
                    logger.error("Thread.sleep error." + e);
                }
            } catch (Exception e) {
                logger.error("transform alarm data error." + e);
                try {
                    // Pausing after a failure as well keeps a repeating error from looping without
                    // rest.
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

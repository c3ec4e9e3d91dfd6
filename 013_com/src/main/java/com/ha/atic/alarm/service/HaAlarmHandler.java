/*
 * Builds alarm objects for two high-availability events and passes each one to the injected alarm
 * service queue. haSwitchAlarm queues a single alarm with the new and previous active IPs.
 * haDeployAlarm queues one alarm per map entry with the device name, device IP and collector IP.
 * Both fill the managed-object fields with the same fixed local values and catch any exception
 * from the queue call. A failed or unset alarm service therefore only produces an error log.
 */
package com.ha.atic.alarm.service;

import com.hs.atic.sdk.bis.model.AticAlarmObject;
import com.hs.atic.sdk.bis.service.IAlarmService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;

import java.util.Map;

/**
 * 主备告警
 * 
 */
public class HaAlarmHandler {

    /**
     * 日志对象定义
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);

    /**
     * Injected through setAlarmService. While it is null, the queue call throws inside the try
     * block and each alarm is only logged as an error.
     */
    private IAlarmService alarmService;

    public void haSwitchAlarm(String preActiveIp, String currentActiveIp) {
        logger.info("enter HASwitchAlarm. preActiveIp=" + preActiveIp + ", currentActiveIp=" + currentActiveIp);

        AticAlarmObject alarmObject = new AticAlarmObject();

        // The current active IP goes first and the previous one second, the reverse of the
        // argument order: for haSwitchAlarm(a, b) the array is {b, a}.
        String[] alarm = new String[] {currentActiveIp, preActiveIp };
        alarmObject.setAlarmId("0x0000000803240807");
        alarmObject.setAlarmParam(alarm);
        alarmObject.setIsAlarm(true);
        alarmObject.setAlertTime(System.currentTimeMillis());

        alarmObject.setMoName("System");
        alarmObject.setMoIp("127.0.0.1");
        alarmObject.setMoId(1L);
        try {
            alarmService.callAlarmQueue(alarmObject);
        } catch (Exception e) {
            logger.error("generate alarm error, AlarmId:" + alarmObject.getAlarmId() + ", currentActiveIp:"
                + currentActiveIp + ", preActiveIp:" + preActiveIp + ". Exception:", e);
        }
    }

    public void haDeployAlarm(Map<AticDevice, String> param) {

        logger.info("enter haDeployAlarm . param : " + param);

        AticAlarmObject alarmObject = null;
        // An empty map queues nothing. A null map throws at entrySet, before any try block is
        // reached.
        for (Map.Entry<AticDevice, String> entry : param.entrySet()) {
            AticDevice device = entry.getKey();
            String collectorIp = entry.getValue();
            alarmObject = new AticAlarmObject();
            // The parameters are ordered as device name, device IP, collector IP.
            String[] alarm = new String[] {device.getName(), device.getIpAddress(), collectorIp };
            alarmObject.setAlarmId("0x0000000803240808");
            alarmObject.setAlarmParam(alarm);
            alarmObject.setIsAlarm(true);
            alarmObject.setAlertTime(System.currentTimeMillis());
            alarmObject.setMoName("System");
            alarmObject.setMoIp("127.0.0.1");
            alarmObject.setMoId(1L);
            try {
                // A failure for one device is logged and the loop continues with the next entry,
                // so one bad device does not stop alarms for the rest.
                alarmService.callAlarmQueue(alarmObject);
            } catch (Exception e) {
                logger.error("haDeployAlarm error. device : " + device + " collectorIp : " + collectorIp, e);
            }

        }
    }

    public IAlarmService getAlarmService() {
        return alarmService;
    }

    public void setAlarmService(IAlarmService alarmService) {
        this.alarmService = alarmService;
    }
}

package com.huawei.atic.alarm.service;

import com.hs.atic.sdk.bis.model.AticAlarmObject;
import com.hs.atic.sdk.bis.service.IAlarmService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;

/**
 * 安全设备的告警
 */
public class SecneAlarmHandler {

    /**
     * 设备离线告警，参数：设备名称，设备IP
     */
    private static final String DEVICE_OFFLINE_ALARM = "0x000803220005";

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);

    private IAlarmService alarmService;

    /**
     * 恢复NFA设备的离线告警；失败只记录日志
     */
    public void nfaOfflineAlarmResume(AticDevice device, String[] param) {
        AticAlarmObject alarmObject = new AticAlarmObject();
        alarmObject.setAlarmId(DEVICE_OFFLINE_ALARM);
        alarmObject.setAlarmParam(param);
        alarmObject.setIsAlarm(false);
        alarmObject.setAlertTime(System.currentTimeMillis());
        alarmObject.setMoId(device.getMoId());
        alarmObject.setMoName(device.getName());
        alarmObject.setMoIp(device.getIpAddress());
        try {
            alarmService.callAlarmQueue(alarmObject);
        } catch (Exception e) {
            logger.error("resume nfa offline alarm error, device: " + device.getName(), e);
        }
    }

    public IAlarmService getAlarmService() {
        return alarmService;
    }

    public void setAlarmService(IAlarmService alarmService) {
        this.alarmService = alarmService;
    }
}

package com.hs.atic.util;

import com.hs.atic.bis.model.DivertTactics;
import com.hs.atic.sdk.bis.form.OutboundDivertTacticsForm;
import com.hs.atic.sdk.bis.model.AticAlarmObject;
import com.hs.atic.sdk.bis.service.IAlarmService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

/**
 * 引流告警：生成引流告警（0x0000000803240803）、引流失败告警（0x0000000803240806）、停止引流失败告警
 * （0x0000000803240821），恢复时以相同告警号清除。告警参数依次为区域、引流IP、设备名、设备IP、VPN、"--"。
 * 所有方法只记录异常，不向调用者抛出
 */
public class DivertAlarmHandler {

    private static final String ALARM_DIVERT = "0x0000000803240803";

    private static final String ALARM_DIVERT_FAILED = "0x0000000803240806";

    private static final String ALARM_STOP_DIVERT_FAILED = "0x0000000803240821";

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_DIVERT);

    private IAlarmService alarmService;

    /**
     * 清除引流告警
     */
    public void divertAlarmResume(DivertTactics divertTactics, String deviceIp) {
        try {
            send(ALARM_DIVERT, false, divertTactics.getZoneDesc(), divertTactics.getDivertIp(),
                divertTactics.getDeviceName(), deviceIp, divertTactics.getVpnName(), divertTactics.getDeviceId());
        } catch (Exception e) {
            logger.error("divertAlarmResume error", e);
        }
    }

    /**
     * 出方向引流成功，上报引流告警
     */
    public void divertOutboundAlarmStart(OutboundDivertTacticsForm form) {
        sendOutbound(ALARM_DIVERT, true, form);
    }

    /**
     * 出方向引流失败，上报引流失败告警
     */
    public void divertOutboundAlarmStartFailed(OutboundDivertTacticsForm form) {
        sendOutbound(ALARM_DIVERT_FAILED, true, form);
    }

    /**
     * 出方向引流停止，清除引流告警
     */
    public void divertOutboundAlarmResume(OutboundDivertTacticsForm form) {
        sendOutbound(ALARM_DIVERT, false, form);
    }

    /**
     * 出方向引流停止失败，上报停止引流失败告警
     */
    public void divertOutboundAlarmResumeFailed(OutboundDivertTacticsForm form) {
        sendOutbound(ALARM_STOP_DIVERT_FAILED, true, form);
    }

    private void sendOutbound(String alarmId, boolean isAlarm, OutboundDivertTacticsForm form) {
        try {
            String deviceIp = null;
            IAticDeviceService aticDeviceService = ServiceContext.getInstance()
                .getService("aticDeviceService", IAticDeviceService.class);
            if (null != aticDeviceService && null != form.getDeviceId()) {
                AticDevice device = aticDeviceService.getDeviceByMoid(form.getDeviceId());
                deviceIp = null == device ? null : device.getIpAddress();
            }
            send(alarmId, isAlarm, form.getZoneDesc(), form.getSourceIp(), form.getDeviceName(), deviceIp, "--",
                form.getDeviceId());
        } catch (Exception e) {
            logger.error("divert outbound alarm " + alarmId + " error", e);
        }
    }

    private void send(String alarmId, boolean isAlarm, String zoneName, String divertIp, String deviceName,
        String deviceIp, String vpnName, Long deviceId) {
        AticAlarmObject alarmObject = new AticAlarmObject();
        alarmObject.setAlarmId(alarmId);
        alarmObject.setAlarmParam(new String[] {zoneName, divertIp, deviceName, deviceIp,
            null == vpnName ? "--" : vpnName, "--"});
        alarmObject.setIsAlarm(isAlarm);
        alarmObject.setMoId(deviceId);
        alarmObject.setMoName(deviceName);
        alarmObject.setMoIp(deviceIp);
        alarmObject.setAlertTime(System.currentTimeMillis());
        alarmService.callAlarmQueue(alarmObject);
    }

    public void setAlarmService(IAlarmService alarmService) {
        this.alarmService = alarmService;
    }
}

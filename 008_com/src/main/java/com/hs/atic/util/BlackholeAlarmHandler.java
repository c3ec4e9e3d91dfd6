/*
 * Builds alarm objects for blackhole and blacklist events and passes each one to the injected
 * alarm service's queue. Each alarm is either raised (isAlarm true) or cleared (isAlarm false).
 * Every report and clear method follows one path: fill a fixed-size parameter array, set the alarm
 * id, the managed-object id, name and IP and the current time, then call callAlarmQueue. Most
 * device and API blacklist methods first refresh the unblock time from the unblockTime setting
 * into a field shared by the whole instance. The NP methods read the time from ConfigBlackholeNp
 * instead, and blackholeAlarmAPIReportStopFailed reuses whatever value is stored. Every report and
 * clear method logs and swallows any Exception instead of throwing it.
 */
package com.hs.atic.util;

import com.hs.atic.sdk.bis.form.DivertBlackholeForm;
import com.hs.atic.sdk.bis.model.AticAlarmObject;
import com.hs.atic.sdk.bis.service.IAlarmService;
import com.hs.lego.cbb.fault.sdk.model.PageSizeConfig;
import com.hs.lego.cbb.fault.sdk.service.PageSizeConfigService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.ConfigBlackholeNp;

import java.util.List;

/**
 * The only mutable state per instance is defaultUnBolockTime. The board and API-board methods
 * overwrite it on each call, so the value stored last is the one later read by
 * blackholeAlarmAPIReportStopFailed.
 */
public class BlackholeAlarmHandler {
    /**
     * One class-wide logger bound to the diversion blackhole module; every catch block in this
     * class writes to it.
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_BLACKHOLE);

    /**
     * Receives every built alarm through callAlarmQueue. If it was never set, that call throws
     * NullPointerException inside the inner try, and the failure is only logged.
     */
    private IAlarmService alarmService;
    /**
     * Queried only by findBlackHoleWhiteTime for the unblockTime setting, so only the methods that
     * refresh the unblock time depend on it.
     */
    private PageSizeConfigService pageSizeConfigService;

    /**
     * Unblock time in minutes, written into slot 3 of the five-slot alarms. It starts at 0 and is
     * overwritten by findBlackHoleWhiteTime (configured value or 30) or by the setter, then keeps
     * its value between calls.
     */
    private int defaultUnBolockTime = 0;

    /**
     * 上报黑洞告警（告警号 0x0000000803240814）
     */
    public void blackholeAlarmReport(String zoneName, String deviceName, String divertIp, String vpn, String deviceIp, Long devId) {
        // The outer try guards building the alarm and the inner try guards the enqueue. A failed
        // enqueue is therefore logged with divertIp and deviceIp, and no Exception reaches the
        // caller.
        try {
            AticAlarmObject aticAlarmObject = new AticAlarmObject();
            // Six-slot layout shared with the other zone/VPN methods: zone, device name, device
            // IP, divert IP, VPN, then a fixed "--". The arguments arrive with divertIp and vpn
            // before deviceIp, not in the order they are stored.
            String[] alarmParam = new String[6];
            alarmParam[0] = zoneName;
            alarmParam[1] = deviceName;
            alarmParam[2] = deviceIp;
            alarmParam[3] = divertIp;
            alarmParam[4] = vpn;
            alarmParam[5] = "--";
            aticAlarmObject.setAlarmId("0x0000000803240814");
            aticAlarmObject.setAlarmParam(alarmParam);
            // true raises the alarm; blackholeAlarmClear later sends the same id and the same
            // layout with false.
            aticAlarmObject.setIsAlarm(true);
            // The managed object is the device, identified by devId, deviceName and deviceIp; the
            // diverted address appears only in the parameter array.
            aticAlarmObject.setMoId(devId);
            aticAlarmObject.setMoName(deviceName);
            aticAlarmObject.setMoIp(deviceIp);
            // Timestamp is taken when the alarm is built, in epoch milliseconds, not when the
            // underlying event happened.
            aticAlarmObject.setAlertTime(System.currentTimeMillis());
            try {
                this.alarmService.callAlarmQueue(aticAlarmObject);
            } catch (Exception e) {
                logger.error("blackholeAlarmReport error, divertIp=" + divertIp + ", deviceIp=" + deviceIp, e);
            }
        } catch (Exception e) {
            logger.error("blackholeAlarmReport error", e);
        }
    }

    /**
     * 上报黑洞下发失败告警（告警号 0x0000000803240828）
     */
    public void blackholeAlarmReportFailed(String zoneName, String deviceName, String divertIp, String vpn, String deviceIp, Long devId) {
        // Same build-and-enqueue steps and six-slot layout as blackholeAlarmReport, with only the
        // alarm id changed. No clear method in this class sends this id, and its log text is the
        // same as blackholeAlarmReport's.
        try {
            AticAlarmObject aticAlarmObject = new AticAlarmObject();
            String[] alarmParam = new String[6];
            alarmParam[0] = zoneName;
            alarmParam[1] = deviceName;
            alarmParam[2] = deviceIp;
            alarmParam[3] = divertIp;
            alarmParam[4] = vpn;
            alarmParam[5] = "--";
            aticAlarmObject.setAlarmId("0x0000000803240828");
            aticAlarmObject.setAlarmParam(alarmParam);
            aticAlarmObject.setIsAlarm(true);
            aticAlarmObject.setMoId(devId);
            aticAlarmObject.setMoName(deviceName);
            aticAlarmObject.setMoIp(deviceIp);
            aticAlarmObject.setAlertTime(System.currentTimeMillis());
            try {
                this.alarmService.callAlarmQueue(aticAlarmObject);
            } catch (Exception e) {
                logger.error("blackholeAlarmReport error, divertIp=" + divertIp + ", deviceIp=" + deviceIp, e);
            }
        } catch (Exception e) {
            logger.error("blackholeAlarmReport error", e);
        }
    }

    /**
     * 上报黑洞解除失败告警（告警号 0x0000000803240830）
     */
    public void blackholeAlarmReportStopFailed(String zoneName, String deviceName, String divertIp, String vpn, String deviceIp, Long devId) {
        // Same steps and six-slot layout as blackholeAlarmReport with its own alarm id. No method
        // here clears this id, and the log lines reuse the blackholeAlarmReport wording.
        try {
            AticAlarmObject aticAlarmObject = new AticAlarmObject();
            String[] alarmParam = new String[6];
            alarmParam[0] = zoneName;
            alarmParam[1] = deviceName;
            alarmParam[2] = deviceIp;
            alarmParam[3] = divertIp;
            alarmParam[4] = vpn;
            alarmParam[5] = "--";
            aticAlarmObject.setAlarmId("0x0000000803240830");
            aticAlarmObject.setAlarmParam(alarmParam);
            aticAlarmObject.setIsAlarm(true);
            aticAlarmObject.setMoId(devId);
            aticAlarmObject.setMoName(deviceName);
            aticAlarmObject.setMoIp(deviceIp);
            aticAlarmObject.setAlertTime(System.currentTimeMillis());
            try {
                this.alarmService.callAlarmQueue(aticAlarmObject);
            } catch (Exception e) {
                logger.error("blackholeAlarmReport error, divertIp=" + divertIp + ", deviceIp=" + deviceIp, e);
            }
        } catch (Exception e) {
            logger.error("blackholeAlarmReport error", e);
        }
    }

    /**
     * 上报API解除黑名单失败告警（告警号 0x0000000803240835），解封时间使用当前保存的默认值
     */
    public void blackholeAlarmAPIReportStopFailed(String zoneName, String deviceName, String divertIp, String vpn, String deviceIp, Long devId) {
        // Does not call findBlackHoleWhiteTime, so slot 3 shows the value left by the last refresh
        // or setter call. On a fresh instance that is "0 min"; after a board method read a setting
        // of "45", it is "45 min".
        try {
            AticAlarmObject aticAlarmObject = new AticAlarmObject();
            // Only indexes 0 to 4 are assigned, in the order device name, divert IP, device IP,
            // unblock time, "--". Divert IP comes before device IP here, unlike the board layout,
            // and zoneName and vpn are accepted but not used.
            String[] alarmParam = new String[6];
            alarmParam[0] = deviceName;
            alarmParam[1] = divertIp;
            alarmParam[2] = deviceIp;
            alarmParam[3] = String.valueOf(this.defaultUnBolockTime) + " min";
            alarmParam[4] = "--";
            aticAlarmObject.setAlarmId("0x0000000803240835");
            aticAlarmObject.setAlarmParam(alarmParam);
            aticAlarmObject.setIsAlarm(true);
            aticAlarmObject.setMoId(devId);
            aticAlarmObject.setMoName(deviceName);
            aticAlarmObject.setMoIp(deviceIp);
            aticAlarmObject.setAlertTime(System.currentTimeMillis());
            try {
                this.alarmService.callAlarmQueue(aticAlarmObject);
            } catch (Exception e) {
                logger.error("blackholeAPIAlarmReport error, divertIp=" + divertIp + ", deviceIp=" + deviceIp, e);
            }
        } catch (Exception e) {
            logger.error("blackholeAPIAlarmReport error", e);
        }
    }

    /**
     * 上报设备黑名单告警（告警号 0x0000000803240827），解封时间取系统配置
     */
    public void blackholeAlarmBoardReport(String deviceName, String divertIp, String deviceIp, Long devId) {
        // findBlackHoleWhiteTime runs inside the outer try. A missing config service or a
        // non-numeric unblockTime value therefore stops the method before anything is queued, and
        // only the outer log line is written.
        try {
            findBlackHoleWhiteTime();
            AticAlarmObject aticAlarmObject = new AticAlarmObject();
            // Five-slot layout used by every board and API-board method: device name, device IP,
            // divert IP, unblock minutes, "--". For example, a stored setting of "45" gives "45
            // min", and no setting gives "30 min".
            String[] alarmParam = new String[5];
            alarmParam[0] = deviceName;
            alarmParam[1] = deviceIp;
            alarmParam[2] = divertIp;
            alarmParam[3] = String.valueOf(this.defaultUnBolockTime) + " min";
            alarmParam[4] = "--";
            // The same id is raised by blackholeNpAlarmBoardReport and cleared by
            // blackholeAlarmBoardClear and blackholeNpAlarmBoardClear. The NP pair builds slots 2
            // to 4 from its own inputs.
            aticAlarmObject.setAlarmId("0x0000000803240827");
            aticAlarmObject.setAlarmParam(alarmParam);
            aticAlarmObject.setIsAlarm(true);
            aticAlarmObject.setMoId(devId);
            aticAlarmObject.setMoName(deviceName);
            aticAlarmObject.setMoIp(deviceIp);
            aticAlarmObject.setAlertTime(System.currentTimeMillis());
            try {
                this.alarmService.callAlarmQueue(aticAlarmObject);
            } catch (Exception e) {
                logger.error("blackholeAlarmBoardReport error, divertIp=" + divertIp + ", deviceIp=" + deviceIp, e);
            }
        } catch (Exception e) {
            logger.error("blackholeAlarmBoardReport error", e);
        }
    }

    /**
     * 上报API黑名单告警（告警号 0x0000000803240836），解封时间取系统配置
     */
    public void blackholeAPIAlarmBoardReport(String deviceName, String divertIp, String deviceIp, Long devId) {
        // Identical to blackholeAlarmBoardReport apart from the id; blackholeAlarmAPIBoardClear
        // sends the matching clear with isAlarm false.
        try {
            findBlackHoleWhiteTime();
            AticAlarmObject aticAlarmObject = new AticAlarmObject();
            String[] alarmParam = new String[5];
            alarmParam[0] = deviceName;
            alarmParam[1] = deviceIp;
            alarmParam[2] = divertIp;
            alarmParam[3] = String.valueOf(this.defaultUnBolockTime) + " min";
            alarmParam[4] = "--";
            aticAlarmObject.setAlarmId("0x0000000803240836");
            aticAlarmObject.setAlarmParam(alarmParam);
            aticAlarmObject.setIsAlarm(true);
            aticAlarmObject.setMoId(devId);
            aticAlarmObject.setMoName(deviceName);
            aticAlarmObject.setMoIp(deviceIp);
            aticAlarmObject.setAlertTime(System.currentTimeMillis());
            try {
                this.alarmService.callAlarmQueue(aticAlarmObject);
            } catch (Exception e) {
                logger.error("blackholeAPIAlarmBoardReport error, divertIp=" + divertIp + ", deviceIp=" + deviceIp, e);
            }
        } catch (Exception e) {
            logger.error("blackholeAPIAlarmBoardReport error", e);
        }
    }

    /**
     * 上报设备黑名单下发失败告警（告警号 0x0000000803240829），解封时间取系统配置
     */
    public void blackholeAlarmBoardReportFailed(String deviceName, String divertIp, String deviceIp, Long devId) {
        // Same refresh, five-slot layout and two-level error handling as blackholeAlarmBoardReport
        // with its own id; its log messages reuse the blackholeAlarmBoardReport wording.
        try {
            findBlackHoleWhiteTime();
            AticAlarmObject aticAlarmObject = new AticAlarmObject();
            String[] alarmParam = new String[5];
            alarmParam[0] = deviceName;
            alarmParam[1] = deviceIp;
            alarmParam[2] = divertIp;
            alarmParam[3] = String.valueOf(this.defaultUnBolockTime) + " min";
            alarmParam[4] = "--";
            aticAlarmObject.setAlarmId("0x0000000803240829");
            aticAlarmObject.setAlarmParam(alarmParam);
            aticAlarmObject.setIsAlarm(true);
            aticAlarmObject.setMoId(devId);
            aticAlarmObject.setMoName(deviceName);
            aticAlarmObject.setMoIp(deviceIp);
            aticAlarmObject.setAlertTime(System.currentTimeMillis());
            try {
                this.alarmService.callAlarmQueue(aticAlarmObject);
            } catch (Exception e) {
                logger.error("blackholeAlarmBoardReport error, divertIp=" + divertIp + ", deviceIp=" + deviceIp, e);
            }
        } catch (Exception e) {
            logger.error("blackholeAlarmBoardReport error", e);
        }
    }

    /**
     * 上报API黑名单下发失败告警（告警号 0x0000000803240834），解封时间取系统配置
     */
    public void blackholeAPIAlarmBoardReportFailed(String deviceName, String divertIp, String deviceIp, Long devId) {
        // Same steps as blackholeAPIAlarmBoardReport with a different id; the log lines reuse that
        // method's wording.
        try {
            findBlackHoleWhiteTime();
            AticAlarmObject aticAlarmObject = new AticAlarmObject();
            String[] alarmParam = new String[5];
            alarmParam[0] = deviceName;
            alarmParam[1] = deviceIp;
            alarmParam[2] = divertIp;
            alarmParam[3] = String.valueOf(this.defaultUnBolockTime) + " min";
            alarmParam[4] = "--";
            aticAlarmObject.setAlarmId("0x0000000803240834");
            aticAlarmObject.setAlarmParam(alarmParam);
            aticAlarmObject.setIsAlarm(true);
            aticAlarmObject.setMoId(devId);
            aticAlarmObject.setMoName(deviceName);
            aticAlarmObject.setMoIp(deviceIp);
            aticAlarmObject.setAlertTime(System.currentTimeMillis());
            try {
                this.alarmService.callAlarmQueue(aticAlarmObject);
            } catch (Exception e) {
                logger.error("blackholeAPIAlarmBoardReport error, divertIp=" + divertIp + ", deviceIp=" + deviceIp, e);
            }
        } catch (Exception e) {
            logger.error("blackholeAPIAlarmBoardReport error", e);
        }
    }

    /**
     * 上报设备黑名单解除失败告警（告警号 0x0000000803240831），解封时间取系统配置
     */
    public void blackholeAlarmBoardReportStopFailed(String deviceName, String divertIp, String deviceIp, Long devId) {
        // Same refresh, layout and error handling as the other board methods with its own id. No
        // method in this class clears this id.
        try {
            findBlackHoleWhiteTime();
            AticAlarmObject aticAlarmObject = new AticAlarmObject();
            String[] alarmParam = new String[5];
            alarmParam[0] = deviceName;
            alarmParam[1] = deviceIp;
            alarmParam[2] = divertIp;
            alarmParam[3] = String.valueOf(this.defaultUnBolockTime) + " min";
            alarmParam[4] = "--";
            aticAlarmObject.setAlarmId("0x0000000803240831");
            aticAlarmObject.setAlarmParam(alarmParam);
            aticAlarmObject.setIsAlarm(true);
            aticAlarmObject.setMoId(devId);
            aticAlarmObject.setMoName(deviceName);
            aticAlarmObject.setMoIp(deviceIp);
            aticAlarmObject.setAlertTime(System.currentTimeMillis());
            try {
                this.alarmService.callAlarmQueue(aticAlarmObject);
            } catch (Exception e) {
                logger.error("blackholeAlarmBoardReport error, divertIp=" + divertIp + ", deviceIp=" + deviceIp, e);
            }
        } catch (Exception e) {
            logger.error("blackholeAlarmBoardReport error", e);
        }
    }

    /**
     * 上报NP黑洞告警（告警号 0x0000000803240827），解封时间取NP黑洞配置
     *
     * @param blackholeForm
     * @param blackholeNp
     */
    public void blackholeNpAlarmBoardReport(DivertBlackholeForm blackholeForm, ConfigBlackholeNp blackholeNp) {
        // Takes every value from the two inputs and does no config lookup, so defaultUnBolockTime
        // is left unchanged. A null blackholeForm or blackholeNp throws inside the outer try and
        // is only logged.
        try {
            AticAlarmObject aticAlarmObject = new AticAlarmObject();
            String[] alarmParam = new String[5];
            alarmParam[0] = blackholeForm.getDeviceName();
            alarmParam[1] = blackholeForm.getDeviceIP();
            // The divert address is the blocked IP and mask joined by "/": blackIP x with
            // blackMask 24 gives "x/24".
            alarmParam[2] = blackholeForm.getBlackIP() + "/" + blackholeForm.getBlackMask();
            // Unblock minutes come from the NP configuration and use the same format as the
            // configured default, so getTimeLong 60 gives "60 min".
            alarmParam[3] = String.valueOf(blackholeNp.getTimeLong()) + " min";
            // A fixed key string takes this slot instead of the "--" used by the other five-slot
            // methods.
            alarmParam[4] = "com.hs.atic.alart.blackhole.confirm.stepbystep";
            aticAlarmObject.setAlarmId("0x0000000803240827");
            aticAlarmObject.setAlarmParam(alarmParam);
            aticAlarmObject.setIsAlarm(true);
            aticAlarmObject.setMoId(blackholeForm.getDeviceId());
            aticAlarmObject.setMoName(blackholeForm.getDeviceName());
            aticAlarmObject.setMoIp(blackholeForm.getDeviceIP());
            aticAlarmObject.setAlertTime(System.currentTimeMillis());
            try {
                this.alarmService.callAlarmQueue(aticAlarmObject);
            } catch (Exception e) {
                // The message calls the form's getters again, so it shows the same address text
                // that was put into slot 2.
                logger.error("blackholeAlarmBoardReport Np error, divertIp="
                        + blackholeForm.getBlackIP() + "/" + blackholeForm.getBlackMask()
                        + ", deviceIp=" + blackholeForm.getDeviceIP(), e);
            }
        } catch (Exception e) {
            logger.error("blackholeAlarmBoardReport error", e);
        }
    }

    /**
     * 清除NP黑洞告警（告警号 0x0000000803240827）
     *
     * @param blackholeForm
     * @param blackholeNp
     */
    public void blackholeNpAlarmBoardClear(DivertBlackholeForm blackholeForm, ConfigBlackholeNp blackholeNp) {
        // Mirrors blackholeNpAlarmBoardReport field for field with isAlarm false. The parameters
        // are rebuilt from the inputs, so they match the raised alarm only while the form and the
        // NP config still hold the same values.
        try {
            AticAlarmObject aticAlarmObject = new AticAlarmObject();
            String[] alarmParam = new String[5];
            alarmParam[0] = blackholeForm.getDeviceName();
            alarmParam[1] = blackholeForm.getDeviceIP();
            alarmParam[2] = blackholeForm.getBlackIP() + "/" + blackholeForm.getBlackMask();
            alarmParam[3] = String.valueOf(blackholeNp.getTimeLong()) + " min";
            alarmParam[4] = "com.hs.atic.alart.blackhole.confirm.stepbystep";
            aticAlarmObject.setAlarmId("0x0000000803240827");
            aticAlarmObject.setAlarmParam(alarmParam);
            aticAlarmObject.setIsAlarm(false);
            aticAlarmObject.setMoId(blackholeForm.getDeviceId());
            aticAlarmObject.setMoName(blackholeForm.getDeviceName());
            aticAlarmObject.setMoIp(blackholeForm.getDeviceIP());
            aticAlarmObject.setAlertTime(System.currentTimeMillis());
            try {
                this.alarmService.callAlarmQueue(aticAlarmObject);
            } catch (Exception e) {
                logger.error("blackholeAlarmBoardReport Np error, divertIp="
                        + blackholeForm.getBlackIP() + "/" + blackholeForm.getBlackMask()
                        + ", deviceIp=" + blackholeForm.getDeviceIP(), e);
            }
        } catch (Exception e) {
            logger.error("divertStopAlarm  error", e);
        }
    }

    /**
     * 获取黑洞默认解封时间，未配置时为30分钟
     */
    private void findBlackHoleWhiteTime() {
        // Only the first entry of the unblockTime lookup is used. Its sysValue must parse as a
        // decimal int; otherwise NumberFormatException goes to the caller's outer catch and the
        // field keeps its previous value.
        List<PageSizeConfig> sysConfigs = this.pageSizeConfigService.findPageSizeNum("unblockTime");
        if (null != sysConfigs && !sysConfigs.isEmpty()) {
            this.defaultUnBolockTime = Integer.parseInt(sysConfigs.get(0).getSysValue());
        } else {
            // A null or empty lookup result resets the field to 30, replacing any value stored
            // through the setter.
            this.defaultUnBolockTime = 30;
        }
    }

    /**
     * 清除黑洞告警（告警号 0x0000000803240814）
     */
    public void blackholeAlarmClear(String zoneName, String deviceName, String deviceIp, String divertIp, String vpn, Long devId) {
        // Clears what blackholeAlarmReport raised: same id, same six-slot layout, isAlarm false.
        // The arguments take deviceIp before divertIp, unlike the report, yet both methods fill
        // the same array slots.
        try {
            AticAlarmObject aticAlarmObject = new AticAlarmObject();
            String[] alarmParam = new String[6];
            alarmParam[0] = zoneName;
            alarmParam[1] = deviceName;
            alarmParam[2] = deviceIp;
            alarmParam[3] = divertIp;
            alarmParam[4] = vpn;
            alarmParam[5] = "--";
            aticAlarmObject.setAlarmId("0x0000000803240814");
            aticAlarmObject.setAlarmParam(alarmParam);
            aticAlarmObject.setIsAlarm(false);
            aticAlarmObject.setMoId(devId);
            aticAlarmObject.setMoName(deviceName);
            aticAlarmObject.setMoIp(deviceIp);
            aticAlarmObject.setAlertTime(System.currentTimeMillis());
            try {
                this.alarmService.callAlarmQueue(aticAlarmObject);
            } catch (Exception e) {
                logger.error("blackholeAlarmClear error, divertIp=" + divertIp + ", deviceIp=" + deviceIp, e);
            }
        } catch (Exception e) {
            logger.error("blackholeAlarmClear  error", e);
        }
    }

    //清除设备黑名单告警（告警号 0x0000000803240827）
    public void blackholeAlarmBoardClear(String deviceName, String deviceIp, String divertIp, Long devId) {
        // Refreshes the unblock time as the report does, so slot 3 shows the current setting, not
        // the value at raise time. The arguments take deviceIp before divertIp, the reverse of
        // blackholeAlarmBoardReport, but fill the same slots.
        try {
            findBlackHoleWhiteTime();
            AticAlarmObject aticAlarmObject = new AticAlarmObject();
            String[] alarmParam = new String[5];
            alarmParam[0] = deviceName;
            alarmParam[1] = deviceIp;
            alarmParam[2] = divertIp;
            alarmParam[3] = String.valueOf(this.defaultUnBolockTime) + " min";
            alarmParam[4] = "--";
            aticAlarmObject.setAlarmId("0x0000000803240827");
            aticAlarmObject.setAlarmParam(alarmParam);
            aticAlarmObject.setIsAlarm(false);
            aticAlarmObject.setMoId(devId);
            aticAlarmObject.setMoName(deviceName);
            aticAlarmObject.setMoIp(deviceIp);
            aticAlarmObject.setAlertTime(System.currentTimeMillis());
            try {
                this.alarmService.callAlarmQueue(aticAlarmObject);
            } catch (Exception e) {
                logger.error("blackholeAlarmBoardClear error, divertIp=" + divertIp + ", deviceIp=" + deviceIp, e);
            }
        } catch (Exception e) {
            logger.error("blackholeAlarmBoardClear  error", e);
        }
    }

    //清除API黑名单告警（告警号 0x0000000803240836）
    public void blackholeAlarmAPIBoardClear(String deviceName, String deviceIp, String divertIp, Long devId) {
        // Clear counterpart of blackholeAPIAlarmBoardReport, with the same refresh and layout. As
        // with the board clear, deviceIp precedes divertIp in the arguments but not in the array.
        try {
            findBlackHoleWhiteTime();
            AticAlarmObject aticAlarmObject = new AticAlarmObject();
            String[] alarmParam = new String[5];
            alarmParam[0] = deviceName;
            alarmParam[1] = deviceIp;
            alarmParam[2] = divertIp;
            alarmParam[3] = String.valueOf(this.defaultUnBolockTime) + " min";
            alarmParam[4] = "--";
            aticAlarmObject.setAlarmId("0x0000000803240836");
            aticAlarmObject.setAlarmParam(alarmParam);
            aticAlarmObject.setIsAlarm(false);
            aticAlarmObject.setMoId(devId);
            aticAlarmObject.setMoName(deviceName);
            aticAlarmObject.setMoIp(deviceIp);
            aticAlarmObject.setAlertTime(System.currentTimeMillis());
            try {
                this.alarmService.callAlarmQueue(aticAlarmObject);
            } catch (Exception e) {
                logger.error("blackholeAPIAlarmBoardClear error, divertIp=" + divertIp + ", deviceIp=" + deviceIp, e);
            }
        } catch (Exception e) {
            logger.error("blackholeAPIAlarmBoardClear  error", e);
        }
    }

    /**
     * Must be called before any report or clear method; without it every enqueue fails and is only
     * logged.
     */
    public void setAlarmService(IAlarmService alarmService) {
        this.alarmService = alarmService;
    }

    public IAlarmService getAlarmService() {
        return alarmService;
    }

    public PageSizeConfigService getPageSizeConfigService() {
        return pageSizeConfigService;
    }

    /**
     * Needed only by methods that call findBlackHoleWhiteTime. The NP methods, the six-slot
     * methods and blackholeAlarmAPIReportStopFailed run without it.
     */
    public void setPageSizeConfigService(
            PageSizeConfigService pageSizeConfigService) {
        this.pageSizeConfigService = pageSizeConfigService;
    }

    public int getDefaultUnBolockTime() {
        return defaultUnBolockTime;
    }

    /**
     * A value set here lasts only until the next board or API-board call, which overwrites it from
     * configuration. blackholeAlarmAPIReportStopFailed reports it unchanged.
     */
    public void setDefaultUnBolockTime(int defaultUnBolockTime) {
        this.defaultUnBolockTime = defaultUnBolockTime;
    }
}

/*
 * Wires up five background workers and a zone state step through one shared instance. Setters on
 * the instance from getInstance supply the collaborators. init then names each worker and hands it
 * to AutoDownloadServiceBaselineThreadUtil.getIntance() through addAutoSecDownloadThread, calling
 * initBaseLineTask on the baseline worker first. Zone state initialisation runs last, and its
 * failure is logged rather than thrown, so init returns normally even when that step fails.
 */
package com.huawei.atic.policy.init.thread.util;

import com.hs.atic.alarm.bis.ZoneAlarmTransformThread;
import com.hs.atic.alarm.bis.ZoneBlackholeTransformThread;
import com.hs.atic.alarm.bis.ZoneDivertTransformThread;
import com.hs.atic.bis.lus.AutoSecDownloadThread;
import com.hs.atic.bis.service.BaselineThread;
import com.hs.atic.bis.service.ZoneStateHandler;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

public class InitAutoDownloadServiceBaselineThread {
    /**
     * Built eagerly when the class is initialised, so every getInstance call returns this same
     * object, and the values set through its setters are the ones init later uses.
     */
    private static InitAutoDownloadServiceBaselineThread initAutoSecDownloadThread =
            new InitAutoDownloadServiceBaselineThread();

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    /**
     * All six collaborator fields stay null until their setters are called. init calls methods on
     * each without a null check, so every setter must run before init.
     */
    private AutoSecDownloadThread autoSecDownloadThread;
    private BaselineThread baselineThread;
    private ZoneAlarmTransformThread zoneAlarmTransformThread;
    private ZoneDivertTransformThread zoneDivertTransformThread;
    private ZoneBlackholeTransformThread zoneBlackholeTransformThread;
    private ZoneStateHandler zoneStateHandler;

    /**
     * Returns the eagerly created instance; there is no lazy creation or locking here.
     */
    public static InitAutoDownloadServiceBaselineThread getInstance() {
        return initAutoSecDownloadThread;
    }

    /**
     * 
     * 功能描述: 命名并登记自动下载安全软件版本、基线及安全域告警转换线程，然后初始化安全域状态
     *
     */
    public void init() {
        // One util instance receives all five workers through the same add method, whatever their
        // type.
        AutoDownloadServiceBaselineThreadUtil autoDownloadServiceBaselineThreadUtil =
                AutoDownloadServiceBaselineThreadUtil.getIntance();

        //自动下载安全软件版本
        autoSecDownloadThread.setName("autoSecDownloadThread");
        autoDownloadServiceBaselineThreadUtil.addAutoSecDownloadThread(autoSecDownloadThread);

        //基线信息
        baselineThread.initBaseLineTask();
        // initBaseLineTask has already run at this point, so that call completes before the
        // baseline worker is named and handed to the util.
        baselineThread.setName("baselineThread");
        autoDownloadServiceBaselineThreadUtil.addAutoSecDownloadThread(baselineThread);

        //安全域告警转换
        zoneAlarmTransformThread.setName("zoneAlarmTransformThread");
        autoDownloadServiceBaselineThreadUtil.addAutoSecDownloadThread(zoneAlarmTransformThread);

        //安全域引流告警转换
        zoneDivertTransformThread.setName("zoneDivertTransformThread");
        autoDownloadServiceBaselineThreadUtil.addAutoSecDownloadThread(zoneDivertTransformThread);

        //安全域黑洞告警转换
        zoneBlackholeTransformThread.setName("zoneBlackholeTransformThread");
        autoDownloadServiceBaselineThreadUtil.addAutoSecDownloadThread(zoneBlackholeTransformThread);

        // Only this step is guarded. An exception from any earlier naming or add call propagates
        // out of init and skips every step after it, including zone state initialisation.
        try {
            zoneStateHandler.initZoneState();
        } catch (Exception e) {
            logger.error("initZoneState error ", e);
        }

    }

    /**
     * @return the autoSecDownloadThread
     */
    public AutoSecDownloadThread getAutoSecDownloadThread() {
        return autoSecDownloadThread;
    }

    /**
     * @param autoSecDownloadThread the autoSecDownloadThread to set
     */
    public void setAutoSecDownloadThread(AutoSecDownloadThread autoSecDownloadThread) {
        this.autoSecDownloadThread = autoSecDownloadThread;
    }

    /**
     * @return the baselineThread
     */
    public BaselineThread getBaselineThread() {
        return baselineThread;
    }

    /**
     * @param baselineThread the baselineThread to set
     */
    public void setBaselineThread(BaselineThread baselineThread) {
        this.baselineThread = baselineThread;
    }


    public ZoneAlarmTransformThread getZoneAlarmTransformThread() {
        return zoneAlarmTransformThread;
    }

    public void setZoneAlarmTransformThread(ZoneAlarmTransformThread zoneAlarmTransformThread) {
        this.zoneAlarmTransformThread = zoneAlarmTransformThread;
    }

    public ZoneStateHandler getZoneStateHandler() {
        return zoneStateHandler;
    }

    public void setZoneStateHandler(ZoneStateHandler zoneStateHandler) {
        this.zoneStateHandler = zoneStateHandler;
    }

    public ZoneDivertTransformThread getZoneDivertTransformThread() {
        return zoneDivertTransformThread;
    }

    public void setZoneDivertTransformThread(ZoneDivertTransformThread zoneDivertTransformThread) {
        this.zoneDivertTransformThread = zoneDivertTransformThread;
    }

    public ZoneBlackholeTransformThread getZoneBlackholeTransformThread() {
        return zoneBlackholeTransformThread;
    }

    public void setZoneBlackholeTransformThread(ZoneBlackholeTransformThread zoneBlackholeTransformThread) {
        this.zoneBlackholeTransformThread = zoneBlackholeTransformThread;
    }
}

package com.hs.lego.core.system.sysmonitor.service.hostserver;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.sysmonitor.service.dealwithevent.IDealWithAlarm;

/**
 * Reads the host's CPU, memory and (on the first pass and every 120th) disks every 30 seconds and
 * hands them to the threshold alarms.
 */
public class HostServerMonitorThread extends Thread {
    private static final long MONITOR_GAP = 30 * 1000L;

    private static final int DISK_PASS = 120;

    private final Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);

    private IhostServerMonitor hostServerMonitor;

    private IDealWithAlarm dealWithAlarm;

    public HostServerMonitorThread() {
        super("HostServerMonitorThread");
    }

    @Override
    public void run() {
        int count = 0;
        boolean firstStart = true;
        while (true) {
            count = count % DISK_PASS + 1;
            try {
                dealWithAlarm.generateEvent(hostServerMonitor.getHostServerInfo(count, firstStart));
                firstStart = false;
            } catch (Exception e) {
                logger.error("When monitor host server thread run, some errors happened", e);
            }
            try {
                Thread.sleep(MONITOR_GAP);
            } catch (InterruptedException e) {
                logger.error("Monitor host server thread interrupted", e);
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    public void setHostServerMonitor(IhostServerMonitor hostServerMonitor) {
        this.hostServerMonitor = hostServerMonitor;
    }

    public void setDealWithAlarm(IDealWithAlarm dealWithAlarm) {
        this.dealWithAlarm = dealWithAlarm;
    }
}

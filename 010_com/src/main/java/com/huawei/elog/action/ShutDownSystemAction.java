/*
 * Stops the LEGO Windows services with net stop commands, waits, and then force-kills the LegoUI
 * process. doAction handles LEGOWebSrv and stopMonitor handles LEGOMonitor. Each runs its stop
 * command before the kill, so the service can exit on its own first.
 */
package com.huawei.elog.action;

import com.huawei.elog.util.ProgramUtil;
import com.huawei.elog.util.StartsvcUtil;
import com.huawei.elog.util.thread.ThreadUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ShutDownSystemAction {
    private static final Logger LOGGER = LoggerFactory
            .getLogger(ShutDownSystemAction.class);
    
    public static void doAction() {
        // 关闭LEGOWebSrv服务
        String commandShutDownWeb = "cmd /c net stop LEGOWebSrv";
        
        //关闭后等待一段时间
        ProgramUtil.execCommand(commandShutDownWeb);
        // The pause sits between the stop and the kill; stopMonitor passes 20 to the same sleep
        // instead of 10.
        ThreadUtil.sleep(10);
        
        //强制结束LegoUI
        ProgramUtil.killLegoProgress();
    }
    
    /**
     * 关闭Monitor
     */
    public static void stopMonitor() {
        String commandShutDownOsgi = "cmd /c net stop LEGOMonitor";
        LOGGER.info("commond is:" + commandShutDownOsgi);
        
        // The same command string goes through checkAccess before execCommand runs it.
        StartsvcUtil.checkAccess(commandShutDownOsgi);
        ProgramUtil.execCommand(commandShutDownOsgi);
        
        //等待后再杀掉LegoUI进程
        ThreadUtil.sleep(20);
        ProgramUtil.killLegoProgress();
    }
}

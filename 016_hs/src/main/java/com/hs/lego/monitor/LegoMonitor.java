/*
 * Entry point of the monitor process. It records the process id, reads an optional on/off argument
 * and starts the monitor thread with that switch. main then returns while the non-daemon thread
 * keeps running. stop logs and ends the JVM with status 0.
 */
package com.hs.lego.monitor;

import com.hs.lego.monitor.thread.IMonitor;
import com.hs.lego.monitor.thread.LegoServerMonitorThread;
import com.hs.lego.monitor.util.MonitorUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LegoMonitor {
    private static transient Logger logger = LoggerFactory.getLogger(LegoMonitor.class);

    /**
     * The main function for ism monitor process.
     */
    public static void main(String[] args) {
        logger.info("############   Monitoring start.");
        MonitorUtil.setMonitorPid();  
        boolean bDefaultSwitch = getDefaultSwitch(args);
        IMonitor ismServerMonitor = new LegoServerMonitorThread();
        ismServerMonitor.setDefaultSwitch(bDefaultSwitch);
        ((Thread) ismServerMonitor).start();
        // Logged right after start, so this marks main returning, not monitoring ending.
        logger.info("############   Monitoring end.");
    }

    /**
     * get default switch for monitor ism server
     * @return default switch
     */
    private static boolean getDefaultSwitch(String[] args) {
        boolean bDefaultSwitch = true;
        // Any argument count other than exactly one keeps monitoring on. With one argument, only
        // "off" after trimming turns it off, so {" off "} gives false and {"x"} gives true.
        if (1 != args.length) {
            return bDefaultSwitch;
        }
        
        if(args[0].trim().equals("off")){
            bDefaultSwitch = false;
        } else if(args[0].trim().equals("on")) {
            bDefaultSwitch = true;
        }
        return bDefaultSwitch;
    }

    /**
     * stop ism monitor process.
     */
    public static void stop(String[] args){
        logger.info("############   Monitoring shutdown.");
        systemExit();
    }
    
    private static void systemExit(){
        System.exit(0);
    }
}

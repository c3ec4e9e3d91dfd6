/*
 * Command-line entry point that logs, hands shutdown to MonitorUtil.shutDownSystem and logs again
 * once that call returns.
 */
package com.hs.lego.monitor;

import com.hs.lego.monitor.util.MonitorUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LegoShutDownSvr {

    private static transient Logger logger = LoggerFactory.getLogger(LegoShutDownSvr.class);

    public LegoShutDownSvr() {

    }

    public static void main(String[] args) {
        logger.info("############   Invoke shutdown system.");
        MonitorUtil.shutDownSystem();
        logger.info("############   Invoke shutdown system end.");
    }

}

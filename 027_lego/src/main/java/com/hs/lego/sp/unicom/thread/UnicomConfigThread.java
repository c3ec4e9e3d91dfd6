package com.hs.lego.sp.unicom.thread;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.sp.unicom.config.SGIPConfig;

import java.util.concurrent.TimeUnit;

/**
 * Reads the SGIP settings at start and again every 5 minutes, so a file changed by hand (or
 * synchronised from the HA peer) is taken up.
 */
public class UnicomConfigThread extends Thread {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);

    private static final long PERIOD = 5 * 60 * 1000L;

    @Override
    public void run() {
        while (true) {
            try {
                SGIPConfig.readConfFile();
            } catch (RuntimeException e) {
                LOGGER.error("read SGIP config file failed.", e);
            }
            try {
                TimeUnit.MILLISECONDS.sleep(PERIOD);
            } catch (InterruptedException e) {
                LOGGER.info("UnicomConfigThread interrupted.");
                return;
            }
        }
    }
}

package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.Collector;
import com.hs.atic.collector.util.LogManager;

import org.apache.log4j.Logger;

/**
 * Loads the collector's initial data at start without holding up the start: the device cache
 * (atic_device, with the log passwords the parsers need) and the default zone and business
 * mappings. Each load that fails is retried, RETRIES times at most, RETRY_MILLIS apart (the
 * database may still be coming up).
 */
public class InitDataFromAticThread extends Thread {
    private static final Logger LOGGER = LogManager.getInstance().getSystemLog();
    static final int RETRIES = 10;
    static final long RETRY_MILLIS = 10000L;

    public InitDataFromAticThread() {
        setName("init data from atic");
        setDaemon(true);
    }

    @Override
    public void run() {
        boolean devices = false;
        boolean mappings = false;
        for (int i = 0; i < RETRIES && !(devices && mappings); i++) {
            if (!devices) {
                try {
                    Collector.getInstance().reload();
                    devices = true;
                } catch (RuntimeException e) {
                    LOGGER.error("load devices failed, try " + (i + 1), e);
                }
            }
            if (!mappings) {
                try {
                    FoundIDUtil util = FoundIDUtil.getInstance();
                    // all three are asked again on the next try while any of them went unanswered
                    mappings = util.refreshDefaultZone() & util.refreshDefaultBiz() & util.refreshUserDefBiz();
                } catch (RuntimeException e) {
                    LOGGER.error("load zone and business mappings failed, try " + (i + 1), e);
                }
            }
            if (!(devices && mappings)) {
                try {
                    Thread.sleep(RETRY_MILLIS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
        LOGGER.info("init data: devices " + (devices ? "loaded" : "NOT loaded") + ", mappings "
                + (mappings ? "loaded" : "NOT loaded"));
    }
}

/*
 * Refreshes packet capture in an endless loop through PcapBuilder, pausing 1000 ms between
 * refreshes; getInstane creates the one shared instance on first call.
 */
package com.hs.atic.collector.util;

import com.hs.atic.collector.biz.pcap.PcapBuilder;

import org.apache.log4j.Logger;

public class RefreshCaptureThread implements Runnable {

    private static final Logger LOGGER = LogManager.getInstance().getPcapLogger();
    private static final int SLEEP_FOR_A_WHILE = 1000;
    private static RefreshCaptureThread instance = null;

    public static RefreshCaptureThread getInstane() {
        if (null == instance) {
            instance = new RefreshCaptureThread();
        }
        return instance;
    }

    @Override
    public void run() {
        while (true) {
            PcapBuilder.getInstance().refreshCapture();
            try {
                Thread.sleep(SLEEP_FOR_A_WHILE);
            } catch (Exception e) {
                LOGGER.error("CountAnomalyTimeThread run error", e);
            }
        }

    }

}

/*
 * Runs one background thread that, every period milliseconds, asks the attached PcapBuilder for
 * its capture tasks and calls check on each of them. A builder must be supplied through
 * setBuilder; until then each pass does nothing. The loop ends once stopIt sets the volatile flag,
 * which is read at the top of the next pass.
 */
package com.hs.atic.collector.biz.pcap.task;

import com.hs.atic.collector.biz.pcap.PcapBuilder;
import com.hs.atic.collector.entity.pcap.CaptureTask;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.PcapUtil;

import org.apache.log4j.Logger;

/**
 * CheckFileWriterTask
 *
 */
public final class CheckFileWriterTask extends Thread {
    /**
     * instance.
     */
    private static CheckFileWriterTask instance = new CheckFileWriterTask();
    /**
     * DEFAULT_CHECK_PCAP_PEROID.
     */
    private static final long DEFAULT_CHECK_PCAP_PEROID = 60000L;
    /**
     * LOGGER.
     */
    private static final Logger LOGGER = LogManager.getInstance()
            .getPcapLogger();
    /**
     * builder.
     */
    private PcapBuilder builder;
    /**
     * isStop.
     */
    private volatile boolean isStop;
    /**
     * period.
     */
    private long period = DEFAULT_CHECK_PCAP_PEROID;

    /**
     * CheckFileWriterTask.
     */
    private CheckFileWriterTask() {
        // The interval is read only here, when the eager singleton is built, so a later change to
        // the config key does not affect this instance.
        initCheckPcapPeriod();
    }

    /**
     * getInstance.
     * @return CheckFileWriterTask
     */
    public static CheckFileWriterTask getInstance() {
        return instance;
    }

    /**
     * run.
     */
    public void run() {
        // isStop is checked only here, so after stopIt the thread can keep running for up to one
        // full period.
        while (!isStop) {
            try {
                check();
                Thread.sleep(period);
            } catch (Exception e) {
                try {
                    Thread.sleep(period);
                } catch (InterruptedException e1) {
                    LOGGER.warn("when sleep ,interupted", e1);
                }
                LOGGER.warn("when sleep ,interupted", e);
            }
        }
    }

    /**
     * setBuilder.
     * @param builder builder
     */
    public void setBuilder(PcapBuilder builder) {
        this.builder = builder;
    }

    /**
     * stopIt.
     */
    public void stopIt() {
        isStop = true;
    }

    /**
     * check.
     */
    private void check() {
        // With no builder set yet, the pass is skipped and the thread simply sleeps again.
        if (null != builder) {
            for (CaptureTask task : builder.getCaptureTasks()) {
                task.check();
            }
        }
    }

    /**
     * initCheckPcapPeriod.
     */
    private void initCheckPcapPeriod() {
        try {
            String config = PcapUtil.getPcapConfigProperty("CheckPcapThreadPeriod");
            // A value that Long.parseLong cannot read throws and is caught below, which leaves the
            // 60000 ms default in place.
            period = Long.parseLong(config);
        } catch (Exception e) {
            LOGGER.error("read config error content error,key is CheckPcapThreadPeriod");
        }
    }
}

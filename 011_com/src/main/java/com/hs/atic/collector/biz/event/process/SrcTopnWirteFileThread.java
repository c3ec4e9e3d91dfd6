package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.SrcTopnEvent;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.TimeTransformer;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Writes the DNS "content source" top-N records (top-N type 100), which are not stored in the
 * database, to a CSV file per period under {collector}/temp/srctopn/. Files older than KEEP_FILES
 * periods are removed.
 */
public class SrcTopnWirteFileThread extends Thread {
    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
    private static final int KEEP_FILES = 12;

    private final List<SrcTopnEvent> pending = new ArrayList<SrcTopnEvent>();
    private long timePeriod = 300000L;
    private volatile boolean stop = false;

    public SrcTopnWirteFileThread() {
        setName("src topn write file");
        setDaemon(true);
    }

    /** @param period the writing period in milliseconds */
    public void setTimePeriod(long period) {
        if (period > 0) {
            this.timePeriod = period;
        }
    }

    public void addSrcTopnEvent(List<SrcTopnEvent> events) {
        synchronized (pending) {
            pending.addAll(events);
        }
    }

    public void stopWrite() {
        stop = true;
        interrupt();
    }

    @Override
    public void run() {
        while (!stop) {
            try {
                Thread.sleep(timePeriod);
            } catch (InterruptedException e) {
                if (stop) {
                    break;
                }
            }
            writeOnce();
        }
        writeOnce();
    }

    /** Writes and clears the pending records; returns the file written, or null. */
    File writeOnce() {
        List<SrcTopnEvent> batch;
        synchronized (pending) {
            if (pending.isEmpty()) {
                return null;
            }
            batch = new ArrayList<SrcTopnEvent>(pending);
            pending.clear();
        }
        File dir = new File(AticInstallUtil.getInstance().getCollectorInstallPath(), "temp" + File.separator + "srctopn");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            LOGGER.error("cannot create " + dir);
            return null;
        }
        File file = new File(dir, "srctopn_" + System.currentTimeMillis() + ".csv");
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            w.write("time,deviceIp,zoneId,srcIp,requestPps,requestKbps\n");
            for (SrcTopnEvent e : batch) {
                w.write(TimeTransformer.transferlong2String(e.getLogTime()) + "," + e.getDeviceIp() + ","
                        + e.getZoneId() + "," + e.getSrcIp() + "," + e.getRequestPps() + ","
                        + e.getRequestKbps() + "\n");
            }
        } catch (IOException e) {
            LOGGER.error("write src topn file error", e);
            return null;
        }
        File[] files = dir.listFiles((d, n) -> n.startsWith("srctopn_") && n.endsWith(".csv"));
        if (files != null && files.length > KEEP_FILES) {
            java.util.Arrays.sort(files);
            for (int i = 0; i < files.length - KEEP_FILES; i++) {
                if (!files[i].delete()) {
                    LOGGER.warn("cannot delete " + files[i]);
                }
            }
        }
        return file;
    }
}

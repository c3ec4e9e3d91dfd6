package com.hs.atic.collector.entity.pcap;

import com.hs.atic.collector.biz.pcap.PcapBuilder;
import com.hs.atic.collector.biz.pcap.PcapIdentifier;

import java.io.IOException;
import java.util.List;

/**
 * Captures all packets of a device into one file at a time: base name, "_Index_", then the file
 * number.
 */
public class GlobalCaptureTask extends CaptureTask {
    private PcapFileInfo file;

    private int index;

    public GlobalCaptureTask(PcapIdentifier pcapIdentifier, String baseFileName, long taskId) throws IOException {
        super(pcapIdentifier, baseFileName, taskId);
    }

    @Override
    public synchronized void check() {
        if (null != file && file.checkFileWriter()) {
            file.close();
            getPcapFileRepository().updateObject(file);
            file = null;
        }
    }

    @Override
    public synchronized void finish() {
        if (null != file) {
            file.close();
            getPcapFileRepository().updateObject(file);
            file = null;
        }
        setFinished(true);
    }

    @Override
    protected PcapFileInfo getPcapFile(PcapEntity data) throws IOException {
        if (null == file && !PcapBuilder.getInstance().isCaptureOverThreshold()
            && !PcapBuilder.getInstance().isCaptureOverLevel()) {
            file = newFile();
        }
        return file;
    }

    private PcapFileInfo newFile() throws IOException {
        PcapFileInfo next = new PcapFileInfo(pcapIdentifier, getTaskId(), getBaseFileName() + "_Index_" + index);
        index++;
        return next;
    }

    @Override
    public void afterFileFull(PcapFileInfo full) throws IOException {
        full.close();
        getPcapFileRepository().updateObject(full);
        file = null;
    }

    @Override
    public void init(List<PcapFileInfo> pcapFiles) {
        for (PcapFileInfo each : pcapFiles) {
            String name = each.getFileName();
            try {
                index = Math.max(index, Integer.parseInt(name.substring(name.lastIndexOf('_') + 1)) + 1);
            } catch (NumberFormatException e) {
                LOGGER.error("get pcap index error: " + name);
            }
            if (!each.isIsCompleted()) {
                file = each;
            }
        }
    }
}

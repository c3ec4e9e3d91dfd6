package com.hs.atic.collector.entity.pcap;

import com.hs.atic.collector.biz.event.process.NotifyPcapTaskFinishedHanlder;
import com.hs.atic.collector.biz.pcap.PcapIdentifier;
import com.hs.atic.collector.db.Repository;
import com.hs.atic.collector.db.RepositoryFactory;
import com.hs.atic.collector.util.LogManager;

import java.io.IOException;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * A capture task (the row of ATIC_CAPTURE_TASK): writes the packets of its device (or zone) into
 * pcap files until the required number is captured.
 */
public abstract class CaptureTask {
    protected static final Logger LOGGER = LogManager.getInstance().getPcapLogger();

    protected PcapIdentifier pcapIdentifier;

    private final String baseFileName;

    private final long taskId;

    private int requiredCaptureNum;

    private int capturedNum;

    private boolean finished;

    private Repository<PcapFileInfo> pcapFileRepository;

    @SuppressWarnings("unchecked")
    public CaptureTask(PcapIdentifier pcapIdentifier, String baseFileName, long taskId) throws IOException {
        this.pcapIdentifier = pcapIdentifier;
        this.baseFileName = baseFileName;
        this.taskId = taskId;
        this.pcapFileRepository = RepositoryFactory.getInstance().getRepository(PcapFileInfo.class.getName());
    }

    /**
     * Closes the files that were idle for too long.
     */
    public abstract void check();

    /**
     * Closes every file; the task is over.
     */
    public abstract void finish();

    /**
     * @return the file the packet goes to, or null when none may be opened
     */
    protected abstract PcapFileInfo getPcapFile(PcapEntity data) throws IOException;

    /**
     * Closes a full file; the next packet goes to a new one.
     */
    public abstract void afterFileFull(PcapFileInfo file) throws IOException;

    /**
     * Takes over the files the task wrote before a restart.
     */
    public abstract void init(List<PcapFileInfo> pcapFiles);

    /**
     * Writes a packet of the task; a file is recorded when its first packet is written.
     */
    public synchronized void execute(PcapEntity data) throws IOException {
        if (finished) {
            return;
        }
        PcapFileInfo file = getPcapFile(data);
        if (null == file) {
            return;
        }
        file.write(data);
        if (null == file.getPcapFilePkId()) {
            pcapFileRepository.createObject(file);
        }
        capturedNum++;
        if (file.isFull()) {
            afterFileFull(file);
        }
        if (requiredCaptureNum > 0 && capturedNum >= requiredCaptureNum) {
            finish();
            NotifyPcapTaskFinishedHanlder.getInstance().addFinishedTask(taskId);
        }
    }

    /**
     * @return true when the packet comes from the task's device (and zone)
     */
    public boolean isMatch(PcapIdentifier identifier) {
        if (null == identifier || !pcapIdentifier.getPcapDeviceIP().equals(identifier.getPcapDeviceIP())
            || pcapIdentifier.getDeviceType() != identifier.getDeviceType()) {
            return false;
        }
        return !pcapIdentifier.isZoneType() || pcapIdentifier.getZoneId() == identifier.getZoneId();
    }

    protected Repository<PcapFileInfo> getPcapFileRepository() {
        return pcapFileRepository;
    }

    public PcapIdentifier getPcapIdentifier() {
        return pcapIdentifier;
    }

    public String getBaseFileName() {
        return baseFileName;
    }

    public long getTaskId() {
        return taskId;
    }

    public int getRequiredCaptureNum() {
        return requiredCaptureNum;
    }

    public void setRequiredCaptureNum(int requiredCaptureNum) {
        this.requiredCaptureNum = requiredCaptureNum;
    }

    public boolean isIsFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(taskId);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CaptureTask && taskId == ((CaptureTask) obj).taskId;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " [taskId=" + taskId + ", " + pcapIdentifier + ", required="
            + requiredCaptureNum + ", captured=" + capturedNum + "]";
    }
}

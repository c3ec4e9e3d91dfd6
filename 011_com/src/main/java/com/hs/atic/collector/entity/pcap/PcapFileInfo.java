package com.hs.atic.collector.entity.pcap;

import com.hs.atic.collector.biz.pcap.PcapIdentifier;
import com.hs.atic.collector.entity.event.AttackType;
import com.hs.atic.collector.util.PcapUtil;

import java.io.File;
import java.io.IOException;

/**
 * One pcap file of a capture task (the row of ATIC_PCAP_FILE) and its writer.
 */
public class PcapFileInfo {
    /** packets per file */
    private static final int MAX_CAPTURE_NUMBER = 10000;

    private final PcapIdentifier identifier;

    private final long taskId;

    private final String fileName;

    private AttackType attackType;

    private Long pcapFilePkId;

    private long beginTime;

    private long endTime;

    private int captureNumber;

    private long fileSize;

    private boolean completed;

    private PcapFileWriter writer;

    public PcapFileInfo(PcapIdentifier identifier, long taskId, String fileName) throws IOException {
        this.identifier = identifier;
        this.taskId = taskId;
        this.fileName = fileName;
        this.writer = new PcapFileWriter(PcapUtil.getCanonicalPath(fileName));
    }

    /**
     * Appends a packet to the file.
     */
    public void write(PcapEntity data) throws IOException {
        new File(PcapUtil.getPcapFileDirectory()).mkdirs();
        writer.appendEntity(data);
        long now = System.currentTimeMillis();
        if (0 == captureNumber) {
            beginTime = now;
        }
        endTime = now;
        captureNumber++;
        fileSize = new File(PcapUtil.getCanonicalPath(fileName)).length();
    }

    public boolean isFull() {
        return captureNumber >= MAX_CAPTURE_NUMBER;
    }

    /**
     * @return true when the file was idle for too long (its writer is then closed)
     */
    public boolean checkFileWriter() {
        return writer.checkFileWriter();
    }

    /**
     * Closes the file; it is complete from now on.
     */
    public void close() {
        writer.close();
        completed = true;
    }

    public void delete() {
        writer.close();
        File file = new File(PcapUtil.getCanonicalPath(fileName));
        if (file.exists() && !file.delete()) {
            file.deleteOnExit();
        }
    }

    public PcapIdentifier getIdentifier() {
        return identifier;
    }

    public long getTaskId() {
        return taskId;
    }

    public String getFileName() {
        return fileName;
    }

    public AttackType getAttackType() {
        return attackType;
    }

    public void setAttackType(AttackType attackType) {
        this.attackType = attackType;
    }

    public Long getPcapFilePkId() {
        return pcapFilePkId;
    }

    public void setPcapFilePkId(Long pcapFilePkId) {
        this.pcapFilePkId = pcapFilePkId;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getCaptureNumber() {
        return captureNumber;
    }

    public void setCaptureNumber(int captureNumber) {
        this.captureNumber = captureNumber;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isIsCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    @Override
    public String toString() {
        return "PcapFileInfo [fileName=" + fileName + ", taskId=" + taskId + ", captureNumber=" + captureNumber
            + ", completed=" + completed + "]";
    }
}

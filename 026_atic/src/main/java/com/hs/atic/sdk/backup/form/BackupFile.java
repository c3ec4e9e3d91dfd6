package com.hs.atic.sdk.backup.form;

/**
 * A backup on disk: its path and name, the version and time of the backup, its MO counts, and the
 * fingerprint and size recorded for it.
 */
public class BackupFile {

    private String filePath;

    private String fileName;

    private String version;

    private Long backupTime;

    private BackupMoInfo backupMoInfo;

    private String fingerprint;

    private long size;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Long getBackupTime() {
        return backupTime;
    }

    public void setBackupTime(Long backupTime) {
        this.backupTime = backupTime;
    }

    public BackupMoInfo getBackupMoInfo() {
        return backupMoInfo;
    }

    public void setBackupMoInfo(BackupMoInfo backupMoInfo) {
        this.backupMoInfo = backupMoInfo;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}

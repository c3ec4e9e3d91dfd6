package com.hs.atic.sdk.backup.form;

import java.io.Serializable;

/**
 * A backup record (table t_atic_config_backup): the backup's name and folder (backupBase), who made
 * it and why, where it came from (db_backup, file_upload, file_recovery), its time, size, version
 * and fingerprint.
 */
public class ConfigBackupDBBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private String fileName;

    private String admin;

    private String fileDesc;

    private String fileSource;

    private Long backupTime;

    private String backupBase;

    private Long fileSize;

    private String version;

    private String fileHashCode;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getAdmin() {
        return admin;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public String getFileDesc() {
        return fileDesc;
    }

    public void setFileDesc(String fileDesc) {
        this.fileDesc = fileDesc;
    }

    public String getFileSource() {
        return fileSource;
    }

    public void setFileSource(String fileSource) {
        this.fileSource = fileSource;
    }

    public Long getBackupTime() {
        return backupTime;
    }

    public void setBackupTime(Long backupTime) {
        this.backupTime = backupTime;
    }

    public String getBackupBase() {
        return backupBase;
    }

    public void setBackupBase(String backupBase) {
        this.backupBase = backupBase;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFileHashCode() {
        return fileHashCode;
    }

    public void setFileHashCode(String fileHashCode) {
        this.fileHashCode = fileHashCode;
    }
}

package com.hs.atic.sdk.backup.form;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of a database backup or restore: the database account of legoPlatInstalled.xml, the
 * install folder and version, the BackupConfig.xml items, and for a restore the record restored.
 */
public class BackupConfig {

    private String installPath;

    private String host;

    private String password;

    private String userName;

    private Integer dbPort;

    private String fileVersion;

    private String backupDir;

    private String backupBatDir;

    private String backupInfoDBName;

    private String backupInfoTableName;

    private String fpid;

    private String slaveMoTable;

    private String moCheckMode;

    private String charSet;

    private String uiMsgLocale;

    private List<BackupDB> databases = new ArrayList<BackupDB>();

    private String dbDriverClass;

    private Long backupTime;

    private String backupFile;

    private String fileFingerprint;

    private String fileSource;

    public BackupConfig() {
    }

    /**
     * A copy, so that a backup or restore can change its settings without changing the loaded ones.
     */
    public BackupConfig(BackupConfig other) {
        this.installPath = other.installPath;
        this.host = other.host;
        this.password = other.password;
        this.userName = other.userName;
        this.dbPort = other.dbPort;
        this.fileVersion = other.fileVersion;
        this.backupDir = other.backupDir;
        this.backupBatDir = other.backupBatDir;
        this.backupInfoDBName = other.backupInfoDBName;
        this.backupInfoTableName = other.backupInfoTableName;
        this.fpid = other.fpid;
        this.slaveMoTable = other.slaveMoTable;
        this.moCheckMode = other.moCheckMode;
        this.charSet = other.charSet;
        this.uiMsgLocale = other.uiMsgLocale;
        this.databases = null == other.databases ? null : new ArrayList<BackupDB>(other.databases);
        this.dbDriverClass = other.dbDriverClass;
        this.backupTime = other.backupTime;
        this.backupFile = other.backupFile;
        this.fileFingerprint = other.fileFingerprint;
        this.fileSource = other.fileSource;
    }

    public String getInstallPath() {
        return installPath;
    }

    public void setInstallPath(String installPath) {
        this.installPath = installPath;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getDbPort() {
        return dbPort;
    }

    public void setDbPort(Integer dbPort) {
        this.dbPort = dbPort;
    }

    public String getFileVersion() {
        return fileVersion;
    }

    public void setFileVersion(String fileVersion) {
        this.fileVersion = fileVersion;
    }

    public String getBackupDir() {
        return backupDir;
    }

    public void setBackupDir(String backupDir) {
        this.backupDir = backupDir;
    }

    public String getBackupBatDir() {
        return backupBatDir;
    }

    public void setBackupBatDir(String backupBatDir) {
        this.backupBatDir = backupBatDir;
    }

    public String getBackupInfoDBName() {
        return backupInfoDBName;
    }

    public void setBackupInfoDBName(String backupInfoDBName) {
        this.backupInfoDBName = backupInfoDBName;
    }

    public String getBackupInfoTableName() {
        return backupInfoTableName;
    }

    public void setBackupInfoTableName(String backupInfoTableName) {
        this.backupInfoTableName = backupInfoTableName;
    }

    public String getFpid() {
        return fpid;
    }

    public void setFpid(String fpid) {
        this.fpid = fpid;
    }

    public String getSlaveMoTable() {
        return slaveMoTable;
    }

    public void setSlaveMoTable(String slaveMoTable) {
        this.slaveMoTable = slaveMoTable;
    }

    public String getMoCheckMode() {
        return moCheckMode;
    }

    public void setMoCheckMode(String moCheckMode) {
        this.moCheckMode = moCheckMode;
    }

    public String getCharSet() {
        return charSet;
    }

    public void setCharSet(String charSet) {
        this.charSet = charSet;
    }

    public String getUiMsgLocale() {
        return uiMsgLocale;
    }

    public void setUiMsgLocale(String uiMsgLocale) {
        this.uiMsgLocale = uiMsgLocale;
    }

    public List<BackupDB> getDatabases() {
        return databases;
    }

    public void setDatabases(List<BackupDB> databases) {
        this.databases = databases;
    }

    public void setDbDriverClass(String dbDriverClass) {
        this.dbDriverClass = dbDriverClass;
    }

    public void setBackupTime(Long backupTime) {
        this.backupTime = backupTime;
    }

    public String getBackupFile() {
        return backupFile;
    }

    public void setBackupFile(String backupFile) {
        this.backupFile = backupFile;
    }

    public void setFileFingerprint(String fileFingerprint) {
        this.fileFingerprint = fileFingerprint;
    }

    public void setFileSource(String fileSource) {
        this.fileSource = fileSource;
    }
}

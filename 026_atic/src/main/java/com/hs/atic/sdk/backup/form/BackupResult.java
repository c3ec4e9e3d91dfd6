package com.hs.atic.sdk.backup.form;

/**
 * The outcome of a backup or an import: the result code (1 done), the stored record and the
 * settings used.
 */
public class BackupResult {

    private Integer reuslt;

    private ConfigBackupDBBean configBackup;

    private BackupConfig backupConfig;

    public Integer getReuslt() {
        return reuslt;
    }

    public void setReuslt(Integer reuslt) {
        this.reuslt = reuslt;
    }

    public ConfigBackupDBBean getConfigBackup() {
        return configBackup;
    }

    public void setConfigBackup(ConfigBackupDBBean configBackup) {
        this.configBackup = configBackup;
    }

    public void setBackupConfig(BackupConfig backupConfig) {
        this.backupConfig = backupConfig;
    }
}

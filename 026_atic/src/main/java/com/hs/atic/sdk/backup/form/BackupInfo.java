package com.hs.atic.sdk.backup.form;

/**
 * What a backup file carries at its end: the fingerprint line, the confirmation line and the file
 * information read from its info line.
 */
public class BackupInfo {

    private final String fp;

    private final String cf;

    private final BackupFile fileinfoObj;

    public BackupInfo(String fp, String cf, BackupFile fileinfoObj) {
        this.fp = fp;
        this.cf = cf;
        this.fileinfoObj = fileinfoObj;
    }

    public String getFp() {
        return fp;
    }

    public String getCf() {
        return cf;
    }

    public BackupFile getFileinfoObj() {
        return fileinfoObj;
    }
}

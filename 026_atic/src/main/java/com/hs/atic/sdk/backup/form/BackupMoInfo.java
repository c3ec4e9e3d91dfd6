package com.hs.atic.sdk.backup.form;

/**
 * The highest MO id and the MO count of the managed-object table, compared between a backup and
 * the running system.
 */
public class BackupMoInfo {

    private int maxMOId;

    private int moCount;

    public int getMaxMOId() {
        return maxMOId;
    }

    public void setMaxMOId(int maxMOId) {
        this.maxMOId = maxMOId;
    }

    public int getMoCount() {
        return moCount;
    }

    public void setMoCount(int moCount) {
        this.moCount = moCount;
    }
}

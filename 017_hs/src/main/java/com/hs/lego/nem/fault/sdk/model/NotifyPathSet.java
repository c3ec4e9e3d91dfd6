package com.hs.lego.nem.fault.sdk.model;

/**
 * The path (notifyPath) that notifications of one mode (notifyMode, e.g. 1 for e-mail) take.
 */
public class NotifyPathSet {
    private long notifyMode;
    private int notifyPath;

    public long getNotifyMode() {
        return notifyMode;
    }

    public void setNotifyMode(long notifyMode) {
        this.notifyMode = notifyMode;
    }

    public int getNotifyPath() {
        return notifyPath;
    }

    public void setNotifyPath(int notifyPath) {
        this.notifyPath = notifyPath;
    }
}

package com.hs.atic.sdk.system.form;

/**
 * Whether the HA service is installed and started.
 */
public class HaInfoForm {
    private boolean install;

    private boolean isStart;

    public boolean isInstall() {
        return install;
    }

    public void setInstall(boolean install) {
        this.install = install;
    }

    public boolean isIsStart() {
        return isStart;
    }

    public void setStart(boolean isStart) {
        this.isStart = isStart;
    }
}

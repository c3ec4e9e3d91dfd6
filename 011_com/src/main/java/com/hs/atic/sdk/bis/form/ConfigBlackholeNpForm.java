package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * The black-hole NP settings of a device.
 */
public class ConfigBlackholeNpForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private long id;
    private String npIp;
    private int timeLong;
    private int blackholeThreshold;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNpIp() {
        return npIp;
    }

    public void setNpIp(String npIp) {
        this.npIp = npIp;
    }

    public int getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(int timeLong) {
        this.timeLong = timeLong;
    }

    public int getBlackholeThreshold() {
        return blackholeThreshold;
    }

    public void setBlackholeThreshold(int blackholeThreshold) {
        this.blackholeThreshold = blackholeThreshold;
    }
}

package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * 黑洞白名单时间的页面对象
 */
public class BlackholeWhiteTimeForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String blackholeIp;

    private Integer blackholeMask;

    /**
     * 毫秒
     */
    private Long stopTime;

    /**
     * 分钟，-1为永久
     */
    private Long whiteTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBlackholeIp() {
        return blackholeIp;
    }

    public void setBlackholeIp(String blackholeIp) {
        this.blackholeIp = blackholeIp;
    }

    public Integer getBlackholeMask() {
        return blackholeMask;
    }

    public void setBlackholeMask(Integer blackholeMask) {
        this.blackholeMask = blackholeMask;
    }

    public Long getStopTime() {
        return stopTime;
    }

    public void setStopTime(Long stopTime) {
        this.stopTime = stopTime;
    }

    public Long getWhiteTime() {
        return whiteTime;
    }

    public void setWhiteTime(Long whiteTime) {
        this.whiteTime = whiteTime;
    }
}

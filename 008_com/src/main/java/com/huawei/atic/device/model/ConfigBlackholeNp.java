package com.huawei.atic.device.model;

import java.io.Serializable;

/**
 * 黑洞NP配置，表t_atic_config_blackhole_np
 */
public class ConfigBlackholeNp implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    /**
     * "ip/掩码"
     */
    private String npIp;

    /**
     * 黑洞时长，分钟
     */
    private Integer timeLong;

    /**
     * 阈值（Mbps），0为不限
     */
    private Integer blackholeThreshold;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNpIp() {
        return npIp;
    }

    public void setNpIp(String npIp) {
        this.npIp = npIp;
    }

    public Integer getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(Integer timeLong) {
        this.timeLong = timeLong;
    }

    public Integer getBlackholeThreshold() {
        return blackholeThreshold;
    }

    public void setBlackholeThreshold(Integer blackholeThreshold) {
        this.blackholeThreshold = blackholeThreshold;
    }
}

package com.hs.atic.bis.model;

import java.io.Serializable;

/**
 * 向采集器同步失败的黑洞NP配置，表t_atic_config_blackhole_np_fail
 */
public class ConfigBlackholeNPFail implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String npIp;

    private String collectorIp;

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

    public String getCollectorIp() {
        return collectorIp;
    }

    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }
}

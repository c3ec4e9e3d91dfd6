package com.torvirio.model;

import java.util.List;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 北向接口：黑洞NP配置列表
 */
public class RestBlackholeNPInfo {

    @JsonProperty("np_ips")
    private List<BlackholeNpInfo> npIps;

    public List<BlackholeNpInfo> getNpIps() {
        return npIps;
    }

    public void setNpIps(List<BlackholeNpInfo> npIps) {
        this.npIps = npIps;
    }
}

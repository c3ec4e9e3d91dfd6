package com.hs.atic.restful.client.model;

import java.util.List;

/**
 * 待通告的黑洞数据：主机IP与网段分开列出，type为block（黑洞）或release（解黑洞）
 */
public class NotifyBlackholeForm {

    private List<String> ip;

    private List<String> subnet;

    private String type;

    private String blackholeType;

    private String logTime;

    private String blackholeTime;

    public NotifyBlackholeForm(List<String> ip, List<String> subnet, String type, String blackholeType,
        String logTime, String blackholeTime) {
        this.ip = ip;
        this.subnet = subnet;
        this.type = type;
        this.blackholeType = blackholeType;
        this.logTime = logTime;
        this.blackholeTime = blackholeTime;
    }

    public List<String> getIp() {
        return ip;
    }

    public List<String> getSubnet() {
        return subnet;
    }

    public String getType() {
        return type;
    }

    public String getBlackholeType() {
        return blackholeType;
    }

    public String getLogTime() {
        return logTime;
    }

    public String getBlackholeTime() {
        return blackholeTime;
    }
}

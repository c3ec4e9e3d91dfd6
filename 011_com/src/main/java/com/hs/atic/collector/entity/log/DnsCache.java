package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * DNS cache request and reply rates over time.
 */
public class DnsCache implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;
    private long logTime;
    private long requestPps;
    private long replyPps;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public long getLogTime() {
        return logTime;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    public long getRequestPps() {
        return requestPps;
    }

    public void setRequestPps(long requestPps) {
        this.requestPps = requestPps;
    }

    public long getReplyPps() {
        return replyPps;
    }

    public void setReplyPps(long replyPps) {
        this.replyPps = replyPps;
    }
}

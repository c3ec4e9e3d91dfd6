package com.huawei.secsyslog;

/**
 * A syslog message received from a source address.
 */
public class SysLogObj {
    private String srcIp;

    private String msg;

    public String getSrcIp() {
        return srcIp;
    }

    public void setSrcIp(String srcIp) {
        this.srcIp = srcIp;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

package com.huawei.atic.device.model;

import java.io.Serializable;

/**
 * 清洗设备按清洗类型的回注下一跳：JYQX、JMDQX两种清洗类型各有IPv4与IPv6下一跳
 */
public class AticDeviceNexthop implements Serializable {

    private static final long serialVersionUID = 1L;

    private String deviceIp;
    private String jyqxIp;
    private String jyqxIpv6;
    private String jmdqxIp;
    private String jmdqxIpv6;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getJyqxIp() {
        return jyqxIp;
    }

    public void setJyqxIp(String jyqxIp) {
        this.jyqxIp = jyqxIp;
    }

    public String getJyqxIpv6() {
        return jyqxIpv6;
    }

    public void setJyqxIpv6(String jyqxIpv6) {
        this.jyqxIpv6 = jyqxIpv6;
    }

    public String getJmdqxIp() {
        return jmdqxIp;
    }

    public void setJmdqxIp(String jmdqxIp) {
        this.jmdqxIp = jmdqxIp;
    }

    public String getJmdqxIpv6() {
        return jmdqxIpv6;
    }

    public void setJmdqxIpv6(String jmdqxIpv6) {
        this.jmdqxIpv6 = jmdqxIpv6;
    }
}

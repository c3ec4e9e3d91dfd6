package com.hs.atic.collector.entity.monitor;

import java.io.Serializable;

/**
 * A managed device as the collector knows it: IPs, type and log encryption.
 */
public class DeviceObj implements Serializable {
    private static final long serialVersionUID = 1L;

    private long moId;
    private String deviceIp;
    private String logIp;
    private int deviceType;
    private short serviceType;
    private int encryptType;
    private String logPwd;

    public long getMoId() {
        return moId;
    }

    public void setMoId(long moId) {
        this.moId = moId;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getLogIp() {
        return logIp;
    }

    public void setLogIp(String logIp) {
        this.logIp = logIp;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public short getServiceType() {
        return serviceType;
    }

    public void setServiceType(short serviceType) {
        this.serviceType = serviceType;
    }

    public int getEncryptType() {
        return encryptType;
    }

    public void setEncryptType(int encryptType) {
        this.encryptType = encryptType;
    }

    public String getLogPwd() {
        return logPwd;
    }

    public void setLogPwd(String logPwd) {
        this.logPwd = logPwd;
    }
}

package com.hs.atic.cloudclean.form;

import java.io.Serializable;

/**
 * 设备上流量最大的一个IP，由采集器的TopNIPFlowInfo复制而来（AticUtil.copyProperties）。
 */
public class DeviceIpTopN implements Serializable {

    private static final long serialVersionUID = 1L;

    private String deviceIp;
    private String ipAddr;
    private long zoneId;
    private long inPps;
    private long inKbps;
    private long dropPps;
    private long dropKbps;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    /**
     * The collector's TopNIPFlowInfo names the address ip; copying its properties sets ipAddr.
     */
    public void setIp(String ip) {
        this.ipAddr = ip;
    }

    public long getZoneId() {
        return zoneId;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    public long getInPps() {
        return inPps;
    }

    public void setInPps(long inPps) {
        this.inPps = inPps;
    }

    public long getInKbps() {
        return inKbps;
    }

    public void setInKbps(long inKbps) {
        this.inKbps = inKbps;
    }

    public long getDropPps() {
        return dropPps;
    }

    public void setDropPps(long dropPps) {
        this.dropPps = dropPps;
    }

    public long getDropKbps() {
        return dropKbps;
    }

    public void setDropKbps(long dropKbps) {
        this.dropKbps = dropKbps;
    }
}

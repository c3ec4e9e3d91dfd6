package com.hs.atic.cloudclean.form;

import java.io.Serializable;

/**
 * 云清洗配置中一台设备的流量（页面以JSON提交）
 */
public class CloudCleanConfigDevFlowForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private Long configId;
    private Long deviceId;
    private String deviceIp;
    private String deviceName;
    /**
     * 设备流量阈值
     */
    private String devFlowValue;

    /**
     * 设备当前流量
     */
    private String curFlowValue;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getConfigId() {
        return configId;
    }

    public void setConfigId(Long configId) {
        this.configId = configId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDevFlowValue() {
        return devFlowValue;
    }

    public void setDevFlowValue(String devFlowValue) {
        this.devFlowValue = devFlowValue;
    }

    public String getCurFlowValue() {
        return curFlowValue;
    }

    public void setCurFlowValue(String curFlowValue) {
        this.curFlowValue = curFlowValue;
    }
}

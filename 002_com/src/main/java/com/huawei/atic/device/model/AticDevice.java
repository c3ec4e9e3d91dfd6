package com.huawei.atic.device.model;

import com.hs.lego.cbb.resource.sdk.model.TopoObject;

/**
 * ATIC管理的安全设备（清洗、检测、NFA等），是拓扑中的一个节点；ddosType区分清洗/检测，deviceType为设备类型
 */
public class AticDevice extends TopoObject {

    private static final long serialVersionUID = 1L;

    /** the number fields read as 0 when the device's row has none (the mapping reads the fields) */
    private Integer deviceType;
    private Integer ddosType;
    private String deviceModel;
    private String version;
    private Integer cpuNumber;
    private Integer cleanCpuNumber;
    private Integer detectCpuNumber;
    private String ftpUser;
    private String ftpPassword;
    private Integer ftpPort;
    private Integer ftpType;
    private String sshPublicKey;
    private Boolean restfulEnable;
    private String deployState;
    private boolean filterDefineState;

    /**
     * 设备状态在页面上显示的文本
     */
    private String deviceStateVal;

    public int getDeviceType() {
        return null == deviceType ? 0 : deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getDdosType() {
        return null == ddosType ? 0 : ddosType;
    }

    public void setDdosType(int ddosType) {
        this.ddosType = ddosType;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getCpuNumber() {
        return null == cpuNumber ? 0 : cpuNumber;
    }

    public void setCpuNumber(int cpuNumber) {
        this.cpuNumber = cpuNumber;
    }

    public Integer getCleanCpuNumber() {
        return cleanCpuNumber;
    }

    public void setCleanCpuNumber(Integer cleanCpuNumber) {
        this.cleanCpuNumber = cleanCpuNumber;
    }

    public Integer getDetectCpuNumber() {
        return detectCpuNumber;
    }

    public void setDetectCpuNumber(Integer detectCpuNumber) {
        this.detectCpuNumber = detectCpuNumber;
    }

    public String getFtpUser() {
        return ftpUser;
    }

    public void setFtpUser(String ftpUser) {
        this.ftpUser = ftpUser;
    }

    public String getFtpPassword() {
        return ftpPassword;
    }

    public void setFtpPassword(String ftpPassword) {
        this.ftpPassword = ftpPassword;
    }

    public int getFtpPort() {
        return null == ftpPort ? 0 : ftpPort;
    }

    public void setFtpPort(int ftpPort) {
        this.ftpPort = ftpPort;
    }

    public int getFtpType() {
        return null == ftpType ? 0 : ftpType;
    }

    public void setFtpType(int ftpType) {
        this.ftpType = ftpType;
    }

    public String getSshPublicKey() {
        return sshPublicKey;
    }

    public void setSshPublicKey(String sshPublicKey) {
        this.sshPublicKey = sshPublicKey;
    }

    public Boolean getRestfulEnable() {
        return restfulEnable;
    }

    public void setRestfulEnable(Boolean restfulEnable) {
        this.restfulEnable = restfulEnable;
    }

    public String getDeployState() {
        return deployState;
    }

    public void setDeployState(String deployState) {
        this.deployState = deployState;
    }

    public boolean isFilterDefineState() {
        return filterDefineState;
    }

    public void setFilterDefineState(boolean filterDefineState) {
        this.filterDefineState = filterDefineState;
    }

    public String getDeviceStateVal() {
        return deviceStateVal;
    }

    public void setDeviceStateVal(String deviceStateVal) {
        this.deviceStateVal = deviceStateVal;
    }
}

package com.hs.vsm.neglobal.vo;

/**
 * A row of the deploy failure or change list of a device: the feature (id 1 abnormal defence, 2 black
 * list, 3 white list, 4 proxy IPs, 5 domain white list, 6 filters) and its reason.
 */
public class GlobalDeployStatus {
    private Long id;
    private Long deviceId;
    private String deviceName;
    private String itemName;
    private String modifyDetail;
    private String errorMsgKey;
    private String blistErrorMsgKey;
    private String bpassErrorMsgKey;
    private String domainErrorMsgKey;
    private String proxyErrorMsgKey;
    private String filterErrorMsgKey;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getModifyDetail() {
        return modifyDetail;
    }

    public void setModifyDetail(String modifyDetail) {
        this.modifyDetail = modifyDetail;
    }

    public String getErrorMsgKey() {
        return errorMsgKey;
    }

    public void setErrorMsgKey(String errorMsgKey) {
        this.errorMsgKey = errorMsgKey;
    }

    public String getBlistErrorMsgKey() {
        return blistErrorMsgKey;
    }

    public void setBlistErrorMsgKey(String blistErrorMsgKey) {
        this.blistErrorMsgKey = blistErrorMsgKey;
    }

    public String getBpassErrorMsgKey() {
        return bpassErrorMsgKey;
    }

    public void setBpassErrorMsgKey(String bpassErrorMsgKey) {
        this.bpassErrorMsgKey = bpassErrorMsgKey;
    }

    public String getDomainErrorMsgKey() {
        return domainErrorMsgKey;
    }

    public void setDomainErrorMsgKey(String domainErrorMsgKey) {
        this.domainErrorMsgKey = domainErrorMsgKey;
    }

    public String getProxyErrorMsgKey() {
        return proxyErrorMsgKey;
    }

    public void setProxyErrorMsgKey(String proxyErrorMsgKey) {
        this.proxyErrorMsgKey = proxyErrorMsgKey;
    }

    public String getFilterErrorMsgKey() {
        return filterErrorMsgKey;
    }

    public void setFilterErrorMsgKey(String filterErrorMsgKey) {
        this.filterErrorMsgKey = filterErrorMsgKey;
    }
}

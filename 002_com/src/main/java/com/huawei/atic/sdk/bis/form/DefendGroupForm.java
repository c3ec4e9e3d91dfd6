package com.huawei.atic.sdk.bis.form;

import java.io.Serializable;
import java.util.List;

/**
 * 防护组：一组清洗/检测设备；devices为逗号分隔的设备ID，detectMode 0为冗余（取最大值）
 */
public class DefendGroupForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String groupName;
    private int detectMode;
    private String devices;
    private List<Long> firewallIds;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getDetectMode() {
        return detectMode;
    }

    public void setDetectMode(int detectMode) {
        this.detectMode = detectMode;
    }

    public String getDevices() {
        return devices;
    }

    public void setDevices(String devices) {
        this.devices = devices;
    }

    public List<Long> getFirewallIds() {
        return firewallIds;
    }

    public void setFirewallIds(List<Long> firewallIds) {
        this.firewallIds = firewallIds;
    }
}

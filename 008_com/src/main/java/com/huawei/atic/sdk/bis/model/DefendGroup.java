package com.huawei.atic.sdk.bis.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 防御组：一组检测与清洗设备，组内检测设备发现的异常由组内清洗设备引流，表t_atic_defend_group
 */
public class DefendGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String groupName;

    private int detectMode;

    /**
     * 组内设备的moId，以逗号分隔
     */
    private String devices;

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

    /**
     * @return 组内设备的moId
     */
    public List<Long> getFirewallIds() {
        List<Long> firewallIds = new ArrayList<Long>();
        if (null != devices) {
            for (String id : devices.split(",")) {
                if (!id.trim().isEmpty()) {
                    firewallIds.add(Long.valueOf(id.trim()));
                }
            }
        }
        return firewallIds;
    }
}

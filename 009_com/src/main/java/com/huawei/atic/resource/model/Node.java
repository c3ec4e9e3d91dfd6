package com.huawei.atic.resource.model;

import com.hs.lego.cbb.resource.sdk.model.TopoObject;

import java.sql.Timestamp;

/**
 * 拓扑中的网络节点，discoveredTime为其首次上线的时间
 */
public class Node extends TopoObject {

    private static final long serialVersionUID = 1L;

    private Timestamp discoveredTime;

    public Timestamp getDiscoveredTime() {
        return discoveredTime;
    }

    public void setDiscoveredTime(Timestamp discoveredTime) {
        this.discoveredTime = discoveredTime;
    }
}

package com.huawei.atic.device.model;

import com.hs.lego.cbb.resource.sdk.model.TopoObject;

/**
 * 采集器：拓扑中的一个对象，ipAddress为其IP；接入它的设备见表t_atic_collector_device
 */
public class Collector extends TopoObject {

    private static final long serialVersionUID = 1L;

    private String collectorName;

    public String getCollectorName() {
        return collectorName;
    }

    public void setCollectorName(String collectorName) {
        this.collectorName = collectorName;
    }
}

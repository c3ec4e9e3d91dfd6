package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.util.List;

/**
 * What a zone export takes: the dimension (device or zone), the devices or zones, the selected content and the file.
 */
public class ExportZoneConditionForm {
    private List<Long> deviceIds;
    private String dimension;
    private String exportFilePath;
    private String exportSelectedContent;
    private Long deviceId;
    private List<Long> zoneIds;

    public List<Long> getDeviceIds() {
        return deviceIds;
    }

    public void setDeviceIds(List<Long> deviceIds) {
        this.deviceIds = deviceIds;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public String getExportFilePath() {
        return exportFilePath;
    }

    public void setExportFilePath(String exportFilePath) {
        this.exportFilePath = exportFilePath;
    }

    public String getExportSelectedContent() {
        return exportSelectedContent;
    }

    public void setExportSelectedContent(String exportSelectedContent) {
        this.exportSelectedContent = exportSelectedContent;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public List<Long> getZoneIds() {
        return zoneIds;
    }

    public void setZoneIds(List<Long> zoneIds) {
        this.zoneIds = zoneIds;
    }
}

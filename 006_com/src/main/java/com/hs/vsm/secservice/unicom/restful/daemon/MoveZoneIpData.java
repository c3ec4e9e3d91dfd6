package com.hs.vsm.secservice.unicom.restful.daemon;

import com.hs.atic.sdk.bis.unicom.entity.DeployResult;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.vsm.secservice.ddos.common.CommandPair;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import java.util.Map;

/**
 * One zone IP to move on one device, queued on the device's MoveZoneIpStartThread (removed from the
 * source zone's device, added to the destination zone's device) or MoveZoneIpStopThread (undone).
 */
public class MoveZoneIpData {
    private ZoneDeviceForm srouceZoneDevice;
    private String sourceZoneName;
    private ZoneDeviceForm destZoneDevice;
    private String destZoneName;
    private Long deviceId;
    private ZoneIpForm zoneIptemp;
    private boolean ipv4;
    private String taskId;
    private Map<String, BatchOperationResult> resultMap;
    private Map<CommandPair, DeployResult> commandDeployResult;

    public ZoneDeviceForm getSrouceZoneDevice() {
        return srouceZoneDevice;
    }

    public void setSrouceZoneDevice(ZoneDeviceForm srouceZoneDevice) {
        this.srouceZoneDevice = srouceZoneDevice;
    }

    public String getSourceZoneName() {
        return sourceZoneName;
    }

    public void setSourceZoneName(String sourceZoneName) {
        this.sourceZoneName = sourceZoneName;
    }

    public ZoneDeviceForm getDestZoneDevice() {
        return destZoneDevice;
    }

    public void setDestZoneDevice(ZoneDeviceForm destZoneDevice) {
        this.destZoneDevice = destZoneDevice;
    }

    public String getDestZoneName() {
        return destZoneName;
    }

    public void setDestZoneName(String destZoneName) {
        this.destZoneName = destZoneName;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public ZoneIpForm getZoneIptemp() {
        return zoneIptemp;
    }

    public void setZoneIptemp(ZoneIpForm zoneIptemp) {
        this.zoneIptemp = zoneIptemp;
    }

    public boolean isIpv4() {
        return ipv4;
    }

    public void setIpv4(boolean ipv4) {
        this.ipv4 = ipv4;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public Map<String, BatchOperationResult> getResultMap() {
        return resultMap;
    }

    public void setResultMap(Map<String, BatchOperationResult> resultMap) {
        this.resultMap = resultMap;
    }

    public Map<CommandPair, DeployResult> getCommandDeployResult() {
        return commandDeployResult;
    }

    public void setCommandDeployResult(Map<CommandPair, DeployResult> commandDeployResult) {
        this.commandDeployResult = commandDeployResult;
    }
}

package com.hs.atic.bis.model;

import java.io.Serializable;

/**
 * 引流策略操作日志实体（logTime为秒，起止IP为补全格式）
 */
public class DivertTacticsLog implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long logTime;
    private Long deviceId;
    private Long zoneId;
    private String divertIp;
    private Integer mask;
    private String startIp;
    private String endIp;
    private String vpnName;
    private Integer divertMode;
    private Integer operType;
    private Integer level;
    private Integer result;
    private String remark;
    private String operator;
    private String clientIp;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLogTime() {
        return logTime;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getDivertIp() {
        return divertIp;
    }

    public void setDivertIp(String divertIp) {
        this.divertIp = divertIp;
    }

    public Integer getMask() {
        return mask;
    }

    public void setMask(Integer mask) {
        this.mask = mask;
    }

    public String getStartIp() {
        return startIp;
    }

    public void setStartIp(String startIp) {
        this.startIp = startIp;
    }

    public String getEndIp() {
        return endIp;
    }

    public void setEndIp(String endIp) {
        this.endIp = endIp;
    }

    public String getVpnName() {
        return vpnName;
    }

    public void setVpnName(String vpnName) {
        this.vpnName = vpnName;
    }

    public Integer getDivertMode() {
        return divertMode;
    }

    public void setDivertMode(Integer divertMode) {
        this.divertMode = divertMode;
    }

    public Integer getOperType() {
        return operType;
    }

    public void setOperType(Integer operType) {
        this.operType = operType;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }
}

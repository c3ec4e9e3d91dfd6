package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * 出方向引流策略的页面对象
 */
public class OutboundDivertTacticsForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long deviceId;

    private String deviceName;

    private Long zoneId;

    private String zoneDesc;

    /**
     * 秒
     */
    private Long createTime;

    private String sourceIp;

    private String sourcePort;

    private String desIp;

    private String desPort;

    private Integer protocol;

    private Integer action;

    /**
     * 限速
     */
    private Long threshold;

    private String nextHop;

    private Integer mask;

    private String divertIp;

    private String startIp;

    private String endIp;

    private String vpnName;

    /**
     * 0手动，1自动，2静态
     */
    private Integer divertMode;

    /**
     * 0未引流，1引流中
     */
    private Integer divertStatus;

    private long nfaId;

    private String operator;

    private String clientIp;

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

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneDesc() {
        return zoneDesc;
    }

    public void setZoneDesc(String zoneDesc) {
        this.zoneDesc = zoneDesc;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getSourceIp() {
        return sourceIp;
    }

    public void setSourceIp(String sourceIp) {
        this.sourceIp = sourceIp;
    }

    public String getSourcePort() {
        return sourcePort;
    }

    public void setSourcePort(String sourcePort) {
        this.sourcePort = sourcePort;
    }

    public String getDesIp() {
        return desIp;
    }

    public void setDesIp(String desIp) {
        this.desIp = desIp;
    }

    public String getDesPort() {
        return desPort;
    }

    public void setDesPort(String desPort) {
        this.desPort = desPort;
    }

    public Integer getProtocol() {
        return protocol;
    }

    public void setProtocol(Integer protocol) {
        this.protocol = protocol;
    }

    public Integer getAction() {
        return action;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    public Long getThreshold() {
        return threshold;
    }

    public void setThreshold(Long threshold) {
        this.threshold = threshold;
    }

    public String getNextHop() {
        return nextHop;
    }

    public void setNextHop(String nextHop) {
        this.nextHop = nextHop;
    }

    public Integer getMask() {
        return mask;
    }

    public void setMask(Integer mask) {
        this.mask = mask;
    }

    public String getDivertIp() {
        return divertIp;
    }

    public void setDivertIp(String divertIp) {
        this.divertIp = divertIp;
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

    public Integer getDivertStatus() {
        return divertStatus;
    }

    public void setDivertStatus(Integer divertStatus) {
        this.divertStatus = divertStatus;
    }

    public long getNfaId() {
        return nfaId;
    }

    public void setNfaId(long nfaId) {
        this.nfaId = nfaId;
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

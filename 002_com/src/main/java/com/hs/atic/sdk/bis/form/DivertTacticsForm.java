package com.hs.atic.sdk.bis.form;

import java.io.Serializable;
import java.util.Objects;

/**
 * 引流策略（与DivertTactics实体对应）；divertIpAndMask为“IP/掩码”形式
 * Two forms are equal when they name the same subnet (divertIp and mask), as the zone's divert subnet list
 * compares its "ip,mask" entries.
 */
public class DivertTacticsForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long deviceId;
    private Long zoneId;
    private Long createTime;
    private String vpnName;
    private String divertIp;
    private Integer mask;
    private String divertIpAndMask;
    private String startIp;
    private String endIp;
    private String nextHop;
    private Integer divertMode;
    private Integer divertStatus;
    private String deviceName;
    private String zoneDesc;
    private long nfaId;
    private String createTimeStr;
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

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getVpnName() {
        return vpnName;
    }

    public void setVpnName(String vpnName) {
        this.vpnName = vpnName;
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

    public String getDivertIpAndMask() {
        return divertIpAndMask;
    }

    public void setDivertIpAndMask(String divertIpAndMask) {
        this.divertIpAndMask = divertIpAndMask;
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

    public String getNextHop() {
        return nextHop;
    }

    public void setNextHop(String nextHop) {
        this.nextHop = nextHop;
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

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getZoneDesc() {
        return zoneDesc;
    }

    public void setZoneDesc(String zoneDesc) {
        this.zoneDesc = zoneDesc;
    }

    public long getNfaId() {
        return nfaId;
    }

    public void setNfaId(long nfaId) {
        this.nfaId = nfaId;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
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

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DivertTacticsForm)) {
            return false;
        }
        DivertTacticsForm form = (DivertTacticsForm) other;
        return Objects.equals(divertIp, form.divertIp) && Objects.equals(mask, form.mask);
    }

    @Override
    public int hashCode() {
        return Objects.hash(divertIp, mask);
    }
}

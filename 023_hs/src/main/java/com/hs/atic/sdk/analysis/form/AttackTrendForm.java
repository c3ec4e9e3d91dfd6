package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * 攻击类型趋势数据（Portal攻击趋势）
 */
public class AttackTrendForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long attackType;
    private String attackTypeName;
    private Long dateTime;
    private long attackTypePackagePps;
    private long attackTypePackageKbps;

    public Long getAttackType() {
        return attackType;
    }

    public void setAttackType(Long attackType) {
        this.attackType = attackType;
    }

    public String getAttackTypeName() {
        return attackTypeName;
    }

    public void setAttackTypeName(String attackTypeName) {
        this.attackTypeName = attackTypeName;
    }

    public Long getDateTime() {
        return dateTime;
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }

    public long getAttackTypePackagePps() {
        return attackTypePackagePps;
    }

    public void setAttackTypePackagePps(long attackTypePackagePps) {
        this.attackTypePackagePps = attackTypePackagePps;
    }

    public long getAttackTypePackageKbps() {
        return attackTypePackageKbps;
    }

    public void setAttackTypePackageKbps(long attackTypePackageKbps) {
        this.attackTypePackageKbps = attackTypePackageKbps;
    }
}

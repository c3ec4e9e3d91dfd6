package com.hs.atic.analysis.report.attack.attacktrend;

import com.hs.atic.util.AticUtil;

import java.io.Serializable;

/**
 * A point of the attack trend: the dropped packets per second of an attack type at a time (seconds).
 */
public class AttackTrend implements Serializable {
    private static final long serialVersionUID = 1L;

    private String attackTypeName;

    private Long attackTypePackagePps;

    private Long dateTime;

    public String getAttackTypeName() {
        return attackTypeName;
    }

    public void setAttackTypeName(String attackTypeName) {
        this.attackTypeName = attackTypeName;
    }

    public Long getAttackTypePackagePps() {
        return attackTypePackagePps;
    }

    public void setAttackTypePackagePps(Long attackTypePackagePps) {
        this.attackTypePackagePps = attackTypePackagePps;
    }

    public Long getDateTime() {
        return dateTime;
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }

    /** the time of the point as the chart shows it */
    public String getTime() {
        return AticUtil.convertTimeLong(dateTime);
    }
}

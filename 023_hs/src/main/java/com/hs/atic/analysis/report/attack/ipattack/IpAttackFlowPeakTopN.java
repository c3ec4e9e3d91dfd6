package com.hs.atic.analysis.report.attack.ipattack;

/**
 * One row of the flow peak report. The report engine sorts rows by property name, including
 * zoneIp, disIp, attackFlowPeakpps and attackFlowPeakkbps.
 */
public class IpAttackFlowPeakTopN {
    private String zoneName;
    /**
     * disIp is the displayed IP, which can carry a "(n)" duplicate suffix. zoneIp is the raw
     * address used for sorting.
     */
    private String disIp;
    private String zoneIp;
    private Long zoneId;
    private Long attackFlowPeakpps;
    private Long attackFlowPeakkbps;

    /**
     * @return the disIp
     */
    public String getDisIp() {
        return disIp;
    }

    /**
     * @param disIp the disIp to set
     */
    public void setDisIp(String disIp) {
        this.disIp = disIp;
    }

    /**
     * @return the zoneIp
     */
    public String getZoneIp() {
        return zoneIp;
    }

    /**
     * @param zoneIp the zoneIp to set
     */
    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    /**
     * @return the zoneId
     */
    public Long getZoneId() {
        return zoneId;
    }

    /**
     * @param zoneId the zoneId to set
     */
    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * @return the attackFlowPeakpps
     */
    public Long getAttackFlowPeakpps() {
        return attackFlowPeakpps;
    }

    /**
     * @param attackFlowPeakpps the attackFlowPeakpps to set
     */
    public void setAttackFlowPeakpps(Long attackFlowPeakpps) {
        this.attackFlowPeakpps = attackFlowPeakpps;
    }

    /**
     * @return the attackFlowPeakkbps
     */
    public Long getAttackFlowPeakkbps() {
        return attackFlowPeakkbps;
    }

    /**
     * @param attackFlowPeakkbps the attackFlowPeakkbps to set
     */
    public void setAttackFlowPeakkbps(Long attackFlowPeakkbps) {
        this.attackFlowPeakkbps = attackFlowPeakkbps;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

}

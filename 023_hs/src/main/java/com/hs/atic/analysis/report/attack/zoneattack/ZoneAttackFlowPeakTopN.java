/*
 * One row of the zone peak-attack report: a zone's display name and id with its peak packet and
 * kilobit rates. ZoneAttackFlowPeakPPSDataSet fills these rows and sorts them by property name.
 */
package com.hs.atic.analysis.report.attack.zoneattack;

public class ZoneAttackFlowPeakTopN
{
    
    /**
     * Holds either the zone's description or the unknown-zone text followed by the zone id.
     */
    String zoneName;
    
    String deviceIp;
    
    Long zoneId;
    
    /**
     * Sorting by a field name goes through these getters. Renaming a getter stops sorting by the
     * old name, and the Long fields may be null.
     */
    Long attackFlowPeakpps;
    
    Long attackFlowPeakkbps;
    

    /**
     * @return zoneName
     */
    public String getZoneName() {
        return zoneName;
    }

    /**
     * @param zoneName zoneName
     */
    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }
    
    
    /**
     * @return String 返回参数 
     */
    public String getDeviceIp() {
        return deviceIp;
    }

    /**
     * @param deviceIp 待赋值deviceIp    deviceIp
     */
    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    /**
     * @return zoneId
     */
    public Long getZoneId() {
        return zoneId;
    }

    /**
     * @param zoneId zoneId
     */
    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * @return attackFlowPeakpps
     */
    public Long getAttackFlowPeakpps()
    {
        return attackFlowPeakpps;
    }

    /**
     * @param attackFlowPeakpps attackFlowPeakpps
     */
    public void setAttackFlowPeakpps(Long attackFlowPeakpps)
    {
        this.attackFlowPeakpps = attackFlowPeakpps;
    }

    /**
     * @return attackFlowPeakkbps
     */
    public Long getAttackFlowPeakkbps()
    {
        return attackFlowPeakkbps;
    }

    /**
     * @param attackFlowPeakkbps attackFlowPeakkbps
     */
    public void setAttackFlowPeakkbps(Long attackFlowPeakkbps)
    {
        this.attackFlowPeakkbps = attackFlowPeakkbps;
    }

   
}

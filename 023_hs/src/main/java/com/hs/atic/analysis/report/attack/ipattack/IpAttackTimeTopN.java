package com.hs.atic.analysis.report.attack.ipattack;

import com.hs.atic.analysis.util.DataEncodeUtil;

/**
 * One row of an IP attack time report. Its properties are read by bean name, so renaming a getter
 * changes what the report sees.
 */
public class IpAttackTimeTopN {
    private String disIp;
    private String disIpForChart;
    private String zoneName;
    private String zoneIp;

    private Long totalDate;
    private String disTotalDate;
    private Long startDate;
    private Long endData;

    private String deviceIp;

    /**
     * @return the startDate
     */
    public Long getStartDate() {
        return startDate;
    }

    /**
     * @param startDate the startDate to set
     */
    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    /**
     * @return the endData
     */
    public Long getEndData() {
        return endData;
    }

    /**
     * @param endData the endData to set
     */
    public void setEndData(Long endData) {
        this.endData = endData;
    }

    /**
     * @return the deviceIp
     */
    public String getDeviceIp() {
        return deviceIp;
    }

    /**
     * @param deviceIp the deviceIp to set
     */
    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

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
     * @return the totalDate
     */
    public Long getTotalDate() {
        return totalDate;
    }

    /**
     * @param totalDate the totalDate to set
     */
    public void setTotalDate(Long totalDate) {
        this.totalDate = totalDate;
    }

    /**
     * @return the disTotalDate
     */
    public String getDisTotalDate() {
        return disTotalDate;
    }

    /**
     * @param disTotalDate the disTotalDate to set
     */
    public void setDisTotalDate(String disTotalDate) {
        this.disTotalDate = disTotalDate;
    }

    /**
     * encode the zone name
     *
     * @return the zoneName
     */
    public String getZoneName() {
        // The name is stored raw and encoded on every read. Passing the getter's result back into
        // setZoneName therefore encodes it twice on the next read.
        return DataEncodeUtil.encode(zoneName);
    }

    /**
     * @param zoneName the zoneName to set
     */
    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    /**
     * @return the disIpForChart
     */
    public String getDisIpForChart() {
        return disIpForChart;
    }

    /**
     * @param disIpForChart the disIpForChart to set
     */
    public void setDisIpForChart(String disIpForChart) {
        this.disIpForChart = disIpForChart;
    }

}

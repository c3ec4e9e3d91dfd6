/*
 * Holds one cleaning device's reported state, and Jackson serializes it to JSON under the
 * snake_case keys given by the field annotations. The service below fills one per device: address,
 * timestamp, status code and text, total capacity and remaining capacity. It then puts the list
 * under the "data" key of its response.
 */
package com.unicom.restful.model;

import org.codehaus.jackson.annotate.JsonProperty;

/*
 *@ClassName:ResourceInfo
 *@Description: 清洗能力
 */
public class ResourceInfo {
    /**
     * Device IP address, taken from the device's getIpAddress().
     */
    @JsonProperty("clean_eq_ip")
    private String cleanEqIp;

    /**
     * Formatted "yyyy-MM-dd HH:mm:ss" at the moment the entry is built.
     */
    @JsonProperty("stat_time")
    private String statTime;

    /**
     * Set to 0 when the device status is 0 and to 1 otherwise; eqStatusDesc carries the matching
     * "good" or "not good".
     */
    @JsonProperty("clean_eq_status")
    private int cleanEqStatus;

    @JsonProperty("eq_status_desc")
    private String  eqStatusDesc;

    /**
     * CPU count times 20; currentAbility is the share of it left after current CPU usage.
     */
    @JsonProperty("total_ability")
    private double totalAbility;

    @JsonProperty("current_ability")
    private double currentAbility;

    public void setCleanEqIp(String cleanEqIp) {
        this.cleanEqIp = cleanEqIp;
    }

    public String getCleanEqIp() {
        return cleanEqIp;
    }

    //更新时间

    public void setStatTime(String statTime) {
        this.statTime = statTime;
    }

    public String getStatTime() {
        return statTime;
    }


    public void setCleanEqStatus(int cleanEqStatus) {
        this.cleanEqStatus = cleanEqStatus;
    }

    public int getCleanEqStatus() {
        return cleanEqStatus;
    }

    public void setEqStatusDesc(String  eqStatusDesc) {
        this.eqStatusDesc = eqStatusDesc;
    }

    public String getEqStatusDesc() {
        return  eqStatusDesc;
    }

    /**
     * The boxed Double is unboxed on assignment, so passing null throws a NullPointerException.
     */
    public void setTotalAbility(Double totalAbility) {
        this.totalAbility = totalAbility;
    }

    public double getTotalAbility() {
        return totalAbility;
    }

    public void setCurrentAbility(double currentAbility) {
        this.currentAbility = currentAbility;
    }

    public double getCurrentAbility() {
        return currentAbility;
    }

}

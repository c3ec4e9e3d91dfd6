package com.hs.atic.sdk.bis.unicom.entity;

import java.util.List;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One protect_detail entry of a start request: the clean devices, the zone (strategy) and the clean
 * type (JYQX or JMDQX) that selects the next hop.
 */
public class RestCleanStartProtectDetailInfo {
    @JsonProperty("device_ips")
    private List<String> deviceIPs;
    @JsonProperty("strategy_name")
    private String strategyName;
    @JsonProperty("clean_type")
    private String cleanType;

    public List<String> getDeviceIPs() {
        return deviceIPs;
    }

    public void setDeviceIPs(List<String> deviceIPs) {
        this.deviceIPs = deviceIPs;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }

    public String getCleanType() {
        return cleanType;
    }

    public void setCleanType(String cleanType) {
        this.cleanType = cleanType;
    }
}

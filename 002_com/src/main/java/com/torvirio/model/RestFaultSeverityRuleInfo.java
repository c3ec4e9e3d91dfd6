/*
 * Jackson 1.x bean holding three query values, account, protect_ip and traffic_mbps, all kept as
 * raw strings.
 */
package com.torvirio.model;

import org.codehaus.jackson.annotate.JsonProperty;

public class RestFaultSeverityRuleInfo {
    /**
     * base on account to query
     */
    @JsonProperty("account")
    private String account;
    
    /**
     * base on protect_ip to query
     */
    @JsonProperty("protect_ip")
    private String protectIp;
    
    /**
     * base on traffic_mbps to query
     */
    @JsonProperty("traffic_mbps")
    private String inTrafficMbps;


    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getProtectIp() {
        return protectIp;
    }

    public void setProtectIp(String protectIp) {
        this.protectIp = protectIp;
    }

    /**
     * The JSON key traffic_mbps binds to inTrafficMbps, so these accessors carry it; the value is
     * text, not a number.
     */
    public String getInTrafficMbps() {
        return inTrafficMbps;
    }

    public void setInTrafficMbps(String inTrafficMbps) {
        this.inTrafficMbps = inTrafficMbps;
    }

}

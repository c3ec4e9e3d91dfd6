/*
 * Jackson 1.x bean for one defense_mode_in entry of RestPolicyFilterInfo, mapping the snake_case
 * JSON names to fields through @JsonProperty. All three values stay strings as received; nothing
 * here checks the allowed values or parses the threshold.
 */
package com.torvirio.model;

import org.codehaus.jackson.annotate.JsonProperty;

public class DefenseModeParamsInfo {

    /**
     * defense_type: in or out
     */
    @JsonProperty("defense_type")
    private String defenseType;

    /**
     * enable_status: 启用（或禁用）流量限制的具体操作，{1:启用，0:禁用}
     */
    @JsonProperty("enable_status")
    private String enable;

    /**
     * threshold: 针对in类型的攻击的具体规则值，单位：Mbps、pps、ssl_pps（依类型）
     */
    @JsonProperty("threshold")
    private String threshold;

    public String getDefenseType() {
        return defenseType;
    }

    public void setDefenseType(String defenseType) {
        this.defenseType = defenseType;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getThreshold() {
        return threshold;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

}

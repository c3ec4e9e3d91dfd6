/*
 * Jackson 1.x bean for one policy_in entry of RestPolicyFilterInfo, binding attack_type,
 * enable_status, threshold and mode_type to fields by @JsonProperty. Every value is kept as an
 * unparsed string, so numeric thresholds and the enable flag must be converted and validated by
 * whoever reads them.
 */
package com.torvirio.model;

import org.codehaus.jackson.annotate.JsonProperty;

public class PolicyParamsInfo {

    /**
     * attack_type: 攻击类型
     */
    @JsonProperty("attack_type")
    private String attackType;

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

    /**
     * mode_type: 监测类型的流量限制的执行动作，依类型 TCP类， ICMP 类，UDP 类- step ， UDP 类- part ， UDP 类-
     * pktcnt
     */
    @JsonProperty("mode_type")
    private String mode;

    public String getAttackType() {
        return attackType;
    }

    public void setAttackType(String attackType) {
        this.attackType = attackType;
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

    /**
     * mode_type binds to the field named mode, so getMode and setMode carry it.
     */
    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

}

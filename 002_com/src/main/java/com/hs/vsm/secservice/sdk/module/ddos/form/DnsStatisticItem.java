package com.hs.vsm.secservice.sdk.module.ddos.form;

public class DnsStatisticItem {
    private Long dnsFloodId;
    private String dnsItemDesc;
    private String dnsItemName;
    private Integer stasticTypeCode;

    public Long getDnsFloodId() {
        return dnsFloodId;
    }

    public void setDnsFloodId(Long dnsFloodId) {
        this.dnsFloodId = dnsFloodId;
    }

    public String getDnsItemDesc() {
        return dnsItemDesc;
    }

    public void setDnsItemDesc(String dnsItemDesc) {
        this.dnsItemDesc = dnsItemDesc;
    }

    public String getDnsItemName() {
        return dnsItemName;
    }

    public void setDnsItemName(String dnsItemName) {
        this.dnsItemName = dnsItemName;
    }

    public Integer getStasticTypeCode() {
        return stasticTypeCode;
    }

    public void setStasticTypeCode(Integer stasticTypeCode) {
        this.stasticTypeCode = stasticTypeCode;
    }
}

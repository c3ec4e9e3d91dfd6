package com.hs.vsm.secservice.sdk.module.ddos.form;

public class DnsDomainCacheForm {
    private Long dnsCacheTtl;
    private String domain;
    private String ipAddress;

    public Long getDnsCacheTtl() {
        return dnsCacheTtl;
    }

    public void setDnsCacheTtl(Long dnsCacheTtl) {
        this.dnsCacheTtl = dnsCacheTtl;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }
}

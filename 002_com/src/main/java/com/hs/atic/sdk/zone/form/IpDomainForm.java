package com.hs.atic.sdk.zone.form;

import java.io.Serializable;

/**
 * IP与域名对应关系
 */
public class IpDomainForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String destIp;
    private String domain;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDestIp() {
        return destIp;
    }

    public void setDestIp(String destIp) {
        this.destIp = destIp;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}

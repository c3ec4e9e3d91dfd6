package com.hs.atic.zone.model;

import java.io.Serializable;

/**
 * A domain name of an IP address (table t_atic_ip_domain); fullFormatIp is the address written out in full, for lookups.
 */
public class IpDomain implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private String destIp;

    private String fullFormatIp;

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

    public String getFullFormatIp() {
        return fullFormatIp;
    }

    public void setFullFormatIp(String fullFormatIp) {
        this.fullFormatIp = fullFormatIp;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}

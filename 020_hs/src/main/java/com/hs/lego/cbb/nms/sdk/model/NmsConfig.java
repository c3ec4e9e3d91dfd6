package com.hs.lego.cbb.nms.sdk.model;

import java.io.Serializable;

/**
 * An upper network management system that this server reports to.
 */
public class NmsConfig implements Serializable {
    private static final long serialVersionUID = 6017388716735262139L;

    private String nmsIp;

    public String getNmsIp() {
        return nmsIp;
    }

    public void setNmsIp(String nmsIp) {
        this.nmsIp = nmsIp;
    }
}

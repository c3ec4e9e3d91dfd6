package com.hs.vsm.secservice.ddos.policy.util;

/**
 * A subnet as an address and a dotted mask, such as "10.0.0.0" and "255.255.255.0".
 */
public class Subnet {
    private final String ip;

    private final String mask;

    public Subnet(String ip, String mask) {
        this.ip = ip;
        this.mask = mask;
    }

    public String getIp() {
        return ip;
    }

    public String getMask() {
        return mask;
    }
}

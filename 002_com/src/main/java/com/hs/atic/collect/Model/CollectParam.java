package com.hs.atic.collect.Model;

import com.hs.lego.core.sdk.util.IPUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * The parameters of one collected command, as the one-key collection page fills them: the source and
 * destination addresses and the zone. ipTypeStr holds the address family ("ip" or "ipv6") that a command is
 * being translated for.
 */
public class CollectParam {
    private static final String IP = "ip";

    private static final String IPV6 = "ipv6";

    private String destIp;
    private String ipTypeStr;
    private String sourceIp;
    private String zoneName;

    public String getDestIp() {
        return destIp;
    }

    public void setDestIp(String destIp) {
        this.destIp = destIp;
    }

    public String getIpTypeStr() {
        return ipTypeStr;
    }

    public void setIpTypeStr(String ipTypeStr) {
        this.ipTypeStr = ipTypeStr;
    }

    public String getSourceIp() {
        return sourceIp;
    }

    public void setSourceIp(String sourceIp) {
        this.sourceIp = sourceIp;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    /**
     * The address families a command is run for. A command that considers no family runs once, for "ip". With
     * an address given, its family decides; with none, each family the command considers.
     */
    public String[] getIpTypes(String[] consider) {
        if (null == consider || 0 == consider.length) {
            return new String[] {IP};
        }
        if (StringUtils.isBlank(sourceIp) && StringUtils.isBlank(destIp)) {
            return consider;
        }
        boolean isIpv6 = IPUtil.isIpv6(sourceIp) || IPUtil.isIpv6(destIp);
        return new String[] {isIpv6 ? IPV6 : IP};
    }
}

/*
 * Jackson 1.x bean of seven integer limits, four keyed tcp_*, one icmp_* and two udp_*, each bound
 * to a field by @JsonProperty.
 */
package com.torvirio.model;

import org.codehaus.jackson.annotate.JsonProperty;

public class RestPolicyParamsInfo {

    /**
     * Every limit is a primitive int, so a key missing from the JSON leaves 0, the same as an
     * explicit 0; no range check happens here, and negative values are kept as given.
     */
    @JsonProperty("tcp_syn_pps")
    private int tcpSynPps;

    @JsonProperty("tcp_abnormal_pps")
    private int tcpAbnormalPps;

    @JsonProperty("tcp_fragment_pps")
    private int tcpFragmentPps;

    @JsonProperty("tcp_fin_rst_pps")
    private int tcpFinRstPps;

    @JsonProperty("icmp_limit_pps")
    private int icmpLimitPps;

    /**
     * The two udp_* keys end in mbps while the others end in pps; the class stores all of them
     * alike and does no unit conversion.
     */
    @JsonProperty("udp_limit_mbps")
    private int udpLimitMbps;

    @JsonProperty("udp_fragment_limit_mbps")
    private int udpFragmentLimitMbps;

    public int getTcpSynPps() {
        return tcpSynPps;
    }

    public void setTcpSynPps(int tcpSynPps) {
        this.tcpSynPps = tcpSynPps;
    }

    public int getTcpAbnormalPps() {
        return tcpAbnormalPps;
    }

    public void setTcpAbnormalPps(int tcpAbnormalPps) {
        this.tcpAbnormalPps = tcpAbnormalPps;
    }

    public int getTcpFragmentPps() {
        return tcpFragmentPps;
    }

    public void setTcpFragmentPps(int tcpFragmentPps) {
        this.tcpFragmentPps = tcpFragmentPps;
    }

    public int getTcpFinRstPps() {
        return tcpFinRstPps;
    }

    public void setTcpFinRstPps(int tcpFinRstPps) {
        this.tcpFinRstPps = tcpFinRstPps;
    }

    public int getIcmpLimitPps() {
        return icmpLimitPps;
    }

    public void setIcmpLimitPps(int icmpLimitPps) {
        this.icmpLimitPps = icmpLimitPps;
    }

    public int getUdpLimitMbps() {
        return udpLimitMbps;
    }

    public void setUdpLimitMbps(int udpLimitMbps) {
        this.udpLimitMbps = udpLimitMbps;
    }

    public int getUdpFragmentLimitMbps() {
        return udpFragmentLimitMbps;
    }

    public void setUdpFragmentLimitMbps(int udpFragmentLimitMbps) {
        this.udpFragmentLimitMbps = udpFragmentLimitMbps;
    }

}

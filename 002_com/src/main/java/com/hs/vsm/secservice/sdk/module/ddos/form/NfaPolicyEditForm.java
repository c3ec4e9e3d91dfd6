package com.hs.vsm.secservice.sdk.module.ddos.form;

/**
 * The NFA policy of a zone service: one threshold policy a flood type.
 */
public class NfaPolicyEditForm {
    private NfaPolicyForm darkIp;
    private NfaPolicyForm dnsQueryFlood;
    private NfaPolicyForm dnsReplyFlood;
    private NfaPolicyForm hostTotal;
    private NfaPolicyForm httpFlood;
    private NfaPolicyForm httpsFlood;
    private NfaPolicyForm icmpFlood;
    private NfaPolicyForm otherFlood;
    private NfaPolicyForm sipFlood;
    private NfaPolicyForm tcpAbnormalFlood;
    private NfaPolicyForm tcpAckFlood;
    private NfaPolicyForm tcpFragmentFlood;
    private NfaPolicyForm tcpRstFinFlood;
    private NfaPolicyForm tcpSynFlood;
    private NfaPolicyForm udpFlood;
    private NfaPolicyForm udpFragmentFlood;
    private int direction;
    private Long serviceId;
    private Long zoneId;

    public NfaPolicyForm getDarkIp() {
        return darkIp;
    }

    public void setDarkIp(NfaPolicyForm darkIp) {
        this.darkIp = darkIp;
    }

    public NfaPolicyForm getDnsQueryFlood() {
        return dnsQueryFlood;
    }

    public void setDnsQueryFlood(NfaPolicyForm dnsQueryFlood) {
        this.dnsQueryFlood = dnsQueryFlood;
    }

    public NfaPolicyForm getDnsReplyFlood() {
        return dnsReplyFlood;
    }

    public void setDnsReplyFlood(NfaPolicyForm dnsReplyFlood) {
        this.dnsReplyFlood = dnsReplyFlood;
    }

    public NfaPolicyForm getHostTotal() {
        return hostTotal;
    }

    public void setHostTotal(NfaPolicyForm hostTotal) {
        this.hostTotal = hostTotal;
    }

    public NfaPolicyForm getHttpFlood() {
        return httpFlood;
    }

    public void setHttpFlood(NfaPolicyForm httpFlood) {
        this.httpFlood = httpFlood;
    }

    public NfaPolicyForm getHttpsFlood() {
        return httpsFlood;
    }

    public void setHttpsFlood(NfaPolicyForm httpsFlood) {
        this.httpsFlood = httpsFlood;
    }

    public NfaPolicyForm getIcmpFlood() {
        return icmpFlood;
    }

    public void setIcmpFlood(NfaPolicyForm icmpFlood) {
        this.icmpFlood = icmpFlood;
    }

    public NfaPolicyForm getOtherFlood() {
        return otherFlood;
    }

    public void setOtherFlood(NfaPolicyForm otherFlood) {
        this.otherFlood = otherFlood;
    }

    public NfaPolicyForm getSipFlood() {
        return sipFlood;
    }

    public void setSipFlood(NfaPolicyForm sipFlood) {
        this.sipFlood = sipFlood;
    }

    public NfaPolicyForm getTcpAbnormalFlood() {
        return tcpAbnormalFlood;
    }

    public void setTcpAbnormalFlood(NfaPolicyForm tcpAbnormalFlood) {
        this.tcpAbnormalFlood = tcpAbnormalFlood;
    }

    public NfaPolicyForm getTcpAckFlood() {
        return tcpAckFlood;
    }

    public void setTcpAckFlood(NfaPolicyForm tcpAckFlood) {
        this.tcpAckFlood = tcpAckFlood;
    }

    public NfaPolicyForm getTcpFragmentFlood() {
        return tcpFragmentFlood;
    }

    public void setTcpFragmentFlood(NfaPolicyForm tcpFragmentFlood) {
        this.tcpFragmentFlood = tcpFragmentFlood;
    }

    public NfaPolicyForm getTcpRstFinFlood() {
        return tcpRstFinFlood;
    }

    public void setTcpRstFinFlood(NfaPolicyForm tcpRstFinFlood) {
        this.tcpRstFinFlood = tcpRstFinFlood;
    }

    public NfaPolicyForm getTcpSynFlood() {
        return tcpSynFlood;
    }

    public void setTcpSynFlood(NfaPolicyForm tcpSynFlood) {
        this.tcpSynFlood = tcpSynFlood;
    }

    public NfaPolicyForm getUdpFlood() {
        return udpFlood;
    }

    public void setUdpFlood(NfaPolicyForm udpFlood) {
        this.udpFlood = udpFlood;
    }

    public NfaPolicyForm getUdpFragmentFlood() {
        return udpFragmentFlood;
    }

    public void setUdpFragmentFlood(NfaPolicyForm udpFragmentFlood) {
        this.udpFragmentFlood = udpFragmentFlood;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public Long getServiceId() {
        return serviceId;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }
}

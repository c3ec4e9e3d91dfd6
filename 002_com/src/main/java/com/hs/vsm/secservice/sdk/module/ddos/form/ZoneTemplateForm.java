package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.util.List;

public class ZoneTemplateForm {
    private Long addTime;
    private String addTimeStr;
    private String devOSVersion;
    private String deviceType;
    private Integer direction = 1;
    private DnsDefendPolicyForm dnsDefendPolicyForm;
    private HttpDefendPolicyForm httpDefendPolicyForm;
    private HttpsDefendPolicyForm httpsDefendPolicyForm;
    private IcmpDefendPolicyForm icmpDefendPolicyForm;
    private NfaPolicyEditForm nfaPolicyEditForm;
    private OtherDefendPolicyForm otherDefendPolicyForm;
    private Long pkid;
    private String protocol;
    private SipDefendPolicyForm sipDefendPolicyForm;
    private TcpDefendPolicyForm tcpDefendPolicyForm;
    private String templateDesc;
    private String templateName;
    private TopNStudyForm topNStudyForm;
    private UdpDefendPolicyForm udpDefendPolicyForm;

    public Long getAddTime() {
        return addTime;
    }

    public void setAddTime(Long addTime) {
        this.addTime = addTime;
    }

    public String getAddTimeStr() {
        return addTimeStr;
    }

    public void setAddTimeStr(String addTimeStr) {
        this.addTimeStr = addTimeStr;
    }

    public String getDevOSVersion() {
        return devOSVersion;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public Integer getDirection() {
        return direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public DnsDefendPolicyForm getDnsDefendPolicyForm() {
        return dnsDefendPolicyForm;
    }

    public void setDnsDefendPolicyForm(DnsDefendPolicyForm dnsDefendPolicyForm) {
        this.dnsDefendPolicyForm = dnsDefendPolicyForm;
    }

    public HttpDefendPolicyForm getHttpDefendPolicyForm() {
        return httpDefendPolicyForm;
    }

    public void setHttpDefendPolicyForm(HttpDefendPolicyForm httpDefendPolicyForm) {
        this.httpDefendPolicyForm = httpDefendPolicyForm;
    }

    public HttpsDefendPolicyForm getHttpsDefendPolicyForm() {
        return httpsDefendPolicyForm;
    }

    public void setHttpsDefendPolicyForm(HttpsDefendPolicyForm httpsDefendPolicyForm) {
        this.httpsDefendPolicyForm = httpsDefendPolicyForm;
    }

    public IcmpDefendPolicyForm getIcmpDefendPolicyForm() {
        return icmpDefendPolicyForm;
    }

    public void setIcmpDefendPolicyForm(IcmpDefendPolicyForm icmpDefendPolicyForm) {
        this.icmpDefendPolicyForm = icmpDefendPolicyForm;
    }

    public NfaPolicyEditForm getNfaPolicyEditForm() {
        return nfaPolicyEditForm;
    }

    public void setNfaPolicyEditForm(NfaPolicyEditForm nfaPolicyEditForm) {
        this.nfaPolicyEditForm = nfaPolicyEditForm;
    }

    public OtherDefendPolicyForm getOtherDefendPolicyForm() {
        return otherDefendPolicyForm;
    }

    public void setOtherDefendPolicyForm(OtherDefendPolicyForm otherDefendPolicyForm) {
        this.otherDefendPolicyForm = otherDefendPolicyForm;
    }

    public Long getPkid() {
        return pkid;
    }

    public void setPkid(Long pkid) {
        this.pkid = pkid;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public SipDefendPolicyForm getSipDefendPolicyForm() {
        return sipDefendPolicyForm;
    }

    public void setSipDefendPolicyForm(SipDefendPolicyForm sipDefendPolicyForm) {
        this.sipDefendPolicyForm = sipDefendPolicyForm;
    }

    public TcpDefendPolicyForm getTcpDefendPolicyForm() {
        return tcpDefendPolicyForm;
    }

    public void setTcpDefendPolicyForm(TcpDefendPolicyForm tcpDefendPolicyForm) {
        this.tcpDefendPolicyForm = tcpDefendPolicyForm;
    }

    public String getTemplateDesc() {
        return templateDesc;
    }

    public void setTemplateDesc(String templateDesc) {
        this.templateDesc = templateDesc;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public TopNStudyForm getTopNStudyForm() {
        return topNStudyForm;
    }

    public void setTopNStudyForm(TopNStudyForm topNStudyForm) {
        this.topNStudyForm = topNStudyForm;
    }

    public UdpDefendPolicyForm getUdpDefendPolicyForm() {
        return udpDefendPolicyForm;
    }

    public void setUdpDefendPolicyForm(UdpDefendPolicyForm udpDefendPolicyForm) {
        this.udpDefendPolicyForm = udpDefendPolicyForm;
    }

    public void setDevOSVersion(String devOSVersion) {
        this.devOSVersion = devOSVersion;
    }
}

package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;
/**
 * The stored top-N defence policy of a zone service (or template); its fields are those of TopNStudyForm.
 */
public class TopNStudyInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Boolean dnsQueryDomainEnable;
    private Integer dnsQueryDomainSimple;
    private Boolean dnsQuerySrcIpEnable;
    private Integer dnsQuerySrcIpSimple;
    private Boolean dnsReqSrcIpEnable;
    private Integer dnsReqSrcIpSimple;
    private Boolean httpHostEnable;
    private Integer httpHostSimple;
    private Boolean httpSrcIpEnable;
    private Integer httpSrcIpSimple;
    private Boolean httpUriEnable;
    private Integer httpUriSimple;
    private Boolean httpsEnable;
    private Integer httpsSimple;
    private Long id;
    private Long serviceId;
    private Integer sipCalleeSimple;
    private Integer sipCallerSimple;
    private Integer sipSrcIpSimple;
    private Boolean tcpNewConnEnable;
    private Integer tcpNewConnSimple;
    private Boolean topnCacheEnable;
    private Integer topnCacheNum;

    public Boolean getDnsQueryDomainEnable() {
        return dnsQueryDomainEnable;
    }

    public void setDnsQueryDomainEnable(Boolean dnsQueryDomainEnable) {
        this.dnsQueryDomainEnable = dnsQueryDomainEnable;
    }

    public Integer getDnsQueryDomainSimple() {
        return dnsQueryDomainSimple;
    }

    public void setDnsQueryDomainSimple(Integer dnsQueryDomainSimple) {
        this.dnsQueryDomainSimple = dnsQueryDomainSimple;
    }

    public Boolean getDnsQuerySrcIpEnable() {
        return dnsQuerySrcIpEnable;
    }

    public void setDnsQuerySrcIpEnable(Boolean dnsQuerySrcIpEnable) {
        this.dnsQuerySrcIpEnable = dnsQuerySrcIpEnable;
    }

    public Integer getDnsQuerySrcIpSimple() {
        return dnsQuerySrcIpSimple;
    }

    public void setDnsQuerySrcIpSimple(Integer dnsQuerySrcIpSimple) {
        this.dnsQuerySrcIpSimple = dnsQuerySrcIpSimple;
    }

    public Boolean getDnsReqSrcIpEnable() {
        return dnsReqSrcIpEnable;
    }

    public void setDnsReqSrcIpEnable(Boolean dnsReqSrcIpEnable) {
        this.dnsReqSrcIpEnable = dnsReqSrcIpEnable;
    }

    public Integer getDnsReqSrcIpSimple() {
        return dnsReqSrcIpSimple;
    }

    public void setDnsReqSrcIpSimple(Integer dnsReqSrcIpSimple) {
        this.dnsReqSrcIpSimple = dnsReqSrcIpSimple;
    }

    public Boolean getHttpHostEnable() {
        return httpHostEnable;
    }

    public void setHttpHostEnable(Boolean httpHostEnable) {
        this.httpHostEnable = httpHostEnable;
    }

    public Integer getHttpHostSimple() {
        return httpHostSimple;
    }

    public void setHttpHostSimple(Integer httpHostSimple) {
        this.httpHostSimple = httpHostSimple;
    }

    public Boolean getHttpSrcIpEnable() {
        return httpSrcIpEnable;
    }

    public void setHttpSrcIpEnable(Boolean httpSrcIpEnable) {
        this.httpSrcIpEnable = httpSrcIpEnable;
    }

    public Integer getHttpSrcIpSimple() {
        return httpSrcIpSimple;
    }

    public void setHttpSrcIpSimple(Integer httpSrcIpSimple) {
        this.httpSrcIpSimple = httpSrcIpSimple;
    }

    public Boolean getHttpUriEnable() {
        return httpUriEnable;
    }

    public void setHttpUriEnable(Boolean httpUriEnable) {
        this.httpUriEnable = httpUriEnable;
    }

    public Integer getHttpUriSimple() {
        return httpUriSimple;
    }

    public void setHttpUriSimple(Integer httpUriSimple) {
        this.httpUriSimple = httpUriSimple;
    }

    public Boolean getHttpsEnable() {
        return httpsEnable;
    }

    public void setHttpsEnable(Boolean httpsEnable) {
        this.httpsEnable = httpsEnable;
    }

    public Integer getHttpsSimple() {
        return httpsSimple;
    }

    public void setHttpsSimple(Integer httpsSimple) {
        this.httpsSimple = httpsSimple;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getServiceId() {
        return serviceId;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    public Integer getSipCalleeSimple() {
        return sipCalleeSimple;
    }

    public void setSipCalleeSimple(Integer sipCalleeSimple) {
        this.sipCalleeSimple = sipCalleeSimple;
    }

    public Integer getSipCallerSimple() {
        return sipCallerSimple;
    }

    public void setSipCallerSimple(Integer sipCallerSimple) {
        this.sipCallerSimple = sipCallerSimple;
    }

    public Integer getSipSrcIpSimple() {
        return sipSrcIpSimple;
    }

    public void setSipSrcIpSimple(Integer sipSrcIpSimple) {
        this.sipSrcIpSimple = sipSrcIpSimple;
    }

    public Boolean getTcpNewConnEnable() {
        return tcpNewConnEnable;
    }

    public void setTcpNewConnEnable(Boolean tcpNewConnEnable) {
        this.tcpNewConnEnable = tcpNewConnEnable;
    }

    public Integer getTcpNewConnSimple() {
        return tcpNewConnSimple;
    }

    public void setTcpNewConnSimple(Integer tcpNewConnSimple) {
        this.tcpNewConnSimple = tcpNewConnSimple;
    }

    public Boolean getTopnCacheEnable() {
        return topnCacheEnable;
    }

    public void setTopnCacheEnable(Boolean topnCacheEnable) {
        this.topnCacheEnable = topnCacheEnable;
    }

    public Integer getTopnCacheNum() {
        return topnCacheNum;
    }

    public void setTopnCacheNum(Integer topnCacheNum) {
        this.topnCacheNum = topnCacheNum;
    }
}

package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;
/**
 * The stored DNS defence policy of a zone service (or template); its fields are those of DnsDefendPolicyForm.
 */
public class DnsDefendPolicyInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer alertRate;
    private Integer defendMode;
    private Boolean dnsAuthServerEnable;
    private Boolean dnsBlock;
    private Boolean dnsCacheServerEnable;
    private Boolean dnsDefendEnable;
    private Boolean dnsEnable;
    private Boolean dnsFloodEnable;
    private Integer dnsLowerLimit;
    private Boolean dnsReponseMessageLenLimitEnable;
    private Integer dnsRequestMessageLen;
    private Boolean dnsRequestMessageLenLimitEnable;
    private Integer dnsResponseMessageLen;
    private Integer dnsUpperLimit;
    private Boolean formatCheckEnable;
    private Integer formatCheckRatio;
    private Long id;
    private Boolean limitEnable;
    private Integer noSuchNameCheckAlertRatio;
    private Boolean noSuchNameCheckEnable;
    private Integer replyFloodAlertRate;
    private Boolean replyFloodEnable;
    private String replyTtlAlertRate;
    private Integer replyTtlCheckMode;
    private String requestTtlAlertRate;
    private Integer requsetTtlCheckMode;
    private Integer sampleRate;
    private Long serviceId;
    private Integer srcipReqAlertRate;
    private Boolean srcipReqLimitEnable;
    private Integer srcipRespAlertRate;
    private Boolean srcipRespLimitEnable;
    private int direction;
    private Integer dnsLimitRate;
    private Boolean replyFloodSrcDectectEnable;

    public Integer getAlertRate() {
        return alertRate;
    }

    public void setAlertRate(Integer alertRate) {
        this.alertRate = alertRate;
    }

    public Integer getDefendMode() {
        return defendMode;
    }

    public void setDefendMode(Integer defendMode) {
        this.defendMode = defendMode;
    }

    public Boolean getDnsAuthServerEnable() {
        return dnsAuthServerEnable;
    }

    public void setDnsAuthServerEnable(Boolean dnsAuthServerEnable) {
        this.dnsAuthServerEnable = dnsAuthServerEnable;
    }

    public Boolean getDnsBlock() {
        return dnsBlock;
    }

    public void setDnsBlock(Boolean dnsBlock) {
        this.dnsBlock = dnsBlock;
    }

    public Boolean getDnsCacheServerEnable() {
        return dnsCacheServerEnable;
    }

    public void setDnsCacheServerEnable(Boolean dnsCacheServerEnable) {
        this.dnsCacheServerEnable = dnsCacheServerEnable;
    }

    public Boolean getDnsDefendEnable() {
        return dnsDefendEnable;
    }

    public void setDnsDefendEnable(Boolean dnsDefendEnable) {
        this.dnsDefendEnable = dnsDefendEnable;
    }

    public Boolean getDnsEnable() {
        return dnsEnable;
    }

    public void setDnsEnable(Boolean dnsEnable) {
        this.dnsEnable = dnsEnable;
    }

    public Boolean getDnsFloodEnable() {
        return dnsFloodEnable;
    }

    public void setDnsFloodEnable(Boolean dnsFloodEnable) {
        this.dnsFloodEnable = dnsFloodEnable;
    }

    public Integer getDnsLowerLimit() {
        return dnsLowerLimit;
    }

    public void setDnsLowerLimit(Integer dnsLowerLimit) {
        this.dnsLowerLimit = dnsLowerLimit;
    }

    public Boolean getDnsReponseMessageLenLimitEnable() {
        return dnsReponseMessageLenLimitEnable;
    }

    public void setDnsReponseMessageLenLimitEnable(Boolean dnsReponseMessageLenLimitEnable) {
        this.dnsReponseMessageLenLimitEnable = dnsReponseMessageLenLimitEnable;
    }

    public Integer getDnsRequestMessageLen() {
        return dnsRequestMessageLen;
    }

    public void setDnsRequestMessageLen(Integer dnsRequestMessageLen) {
        this.dnsRequestMessageLen = dnsRequestMessageLen;
    }

    public Boolean getDnsRequestMessageLenLimitEnable() {
        return dnsRequestMessageLenLimitEnable;
    }

    public void setDnsRequestMessageLenLimitEnable(Boolean dnsRequestMessageLenLimitEnable) {
        this.dnsRequestMessageLenLimitEnable = dnsRequestMessageLenLimitEnable;
    }

    public Integer getDnsResponseMessageLen() {
        return dnsResponseMessageLen;
    }

    public void setDnsResponseMessageLen(Integer dnsResponseMessageLen) {
        this.dnsResponseMessageLen = dnsResponseMessageLen;
    }



    public Integer getDnsUpperLimit() {
        return dnsUpperLimit;
    }

    public void setDnsUpperLimit(Integer dnsUpperLimit) {
        this.dnsUpperLimit = dnsUpperLimit;
    }

    public Boolean getFormatCheckEnable() {
        return formatCheckEnable;
    }

    public void setFormatCheckEnable(Boolean formatCheckEnable) {
        this.formatCheckEnable = formatCheckEnable;
    }

    public Integer getFormatCheckRatio() {
        return formatCheckRatio;
    }

    public void setFormatCheckRatio(Integer formatCheckRatio) {
        this.formatCheckRatio = formatCheckRatio;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getLimitEnable() {
        return limitEnable;
    }

    public void setLimitEnable(Boolean limitEnable) {
        this.limitEnable = limitEnable;
    }

    public Integer getNoSuchNameCheckAlertRatio() {
        return noSuchNameCheckAlertRatio;
    }

    public void setNoSuchNameCheckAlertRatio(Integer noSuchNameCheckAlertRatio) {
        this.noSuchNameCheckAlertRatio = noSuchNameCheckAlertRatio;
    }

    public Boolean getNoSuchNameCheckEnable() {
        return noSuchNameCheckEnable;
    }

    public void setNoSuchNameCheckEnable(Boolean noSuchNameCheckEnable) {
        this.noSuchNameCheckEnable = noSuchNameCheckEnable;
    }

    public Integer getReplyFloodAlertRate() {
        return replyFloodAlertRate;
    }

    public void setReplyFloodAlertRate(Integer replyFloodAlertRate) {
        this.replyFloodAlertRate = replyFloodAlertRate;
    }

    public Boolean getReplyFloodEnable() {
        return replyFloodEnable;
    }

    public void setReplyFloodEnable(Boolean replyFloodEnable) {
        this.replyFloodEnable = replyFloodEnable;
    }

    public String getReplyTtlAlertRate() {
        return replyTtlAlertRate;
    }

    public void setReplyTtlAlertRate(String replyTtlAlertRate) {
        this.replyTtlAlertRate = replyTtlAlertRate;
    }

    public Integer getReplyTtlCheckMode() {
        return replyTtlCheckMode;
    }

    public void setReplyTtlCheckMode(Integer replyTtlCheckMode) {
        this.replyTtlCheckMode = replyTtlCheckMode;
    }

    public String getRequestTtlAlertRate() {
        return requestTtlAlertRate;
    }

    public void setRequestTtlAlertRate(String requestTtlAlertRate) {
        this.requestTtlAlertRate = requestTtlAlertRate;
    }

    public Integer getRequsetTtlCheckMode() {
        return requsetTtlCheckMode;
    }

    public void setRequsetTtlCheckMode(Integer requsetTtlCheckMode) {
        this.requsetTtlCheckMode = requsetTtlCheckMode;
    }

    public Integer getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(Integer sampleRate) {
        this.sampleRate = sampleRate;
    }

    public Long getServiceId() {
        return serviceId;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    public Integer getSrcipReqAlertRate() {
        return srcipReqAlertRate;
    }

    public void setSrcipReqAlertRate(Integer srcipReqAlertRate) {
        this.srcipReqAlertRate = srcipReqAlertRate;
    }

    public Boolean getSrcipReqLimitEnable() {
        return srcipReqLimitEnable;
    }

    public void setSrcipReqLimitEnable(Boolean srcipReqLimitEnable) {
        this.srcipReqLimitEnable = srcipReqLimitEnable;
    }

    public Integer getSrcipRespAlertRate() {
        return srcipRespAlertRate;
    }

    public void setSrcipRespAlertRate(Integer srcipRespAlertRate) {
        this.srcipRespAlertRate = srcipRespAlertRate;
    }

    public Boolean getSrcipRespLimitEnable() {
        return srcipRespLimitEnable;
    }

    public void setSrcipRespLimitEnable(Boolean srcipRespLimitEnable) {
        this.srcipRespLimitEnable = srcipRespLimitEnable;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public Integer getDnsLimitRate() {
        return dnsLimitRate;
    }

    public void setDnsLimitRate(Integer dnsLimitRate) {
        this.dnsLimitRate = dnsLimitRate;
    }

    public Boolean getReplyFloodSrcDectectEnable() {
        return replyFloodSrcDectectEnable;
    }

    public void setReplyFloodSrcDectectEnable(Boolean replyFloodSrcDectectEnable) {
        this.replyFloodSrcDectectEnable = replyFloodSrcDectectEnable;
    }
}

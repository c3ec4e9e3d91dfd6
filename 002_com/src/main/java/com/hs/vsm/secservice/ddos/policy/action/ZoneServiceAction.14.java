package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.util.NfaCheckUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.OtherDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TopNStudyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds zone service input fields. Each public validate method returns false when its input is
 * rejected and true when it passes or is absent.
 */
public class ZoneServiceAction extends BaseAction {
    /**
     * A null enable flag skips the check. When it is enabled, both values must be present:
     * connection count 1..255 and interval 1..240.
     */
    private boolean illegalMinConnNumValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
        if (Boolean.TRUE.equals(tcpDefendPolicyForm.getIllegalMinConnNumEnable())) {
            // 1.非法建链源IP数
            if ((null == tcpDefendPolicyForm.getIllegalConnNum())
                    || (tcpDefendPolicyForm.getIllegalConnNum() < 1) || (tcpDefendPolicyForm.getIllegalConnNum() > 255)) {
                return false;
            }
            // 2.时间间隔
            if ((null == tcpDefendPolicyForm.getIllegalConnNumInterval())
                    || (tcpDefendPolicyForm.getIllegalConnNumInterval() < 1) || (tcpDefendPolicyForm.getIllegalConnNumInterval() > 240)) {
                return false;
            }
        }
        return true;
    }

    /**
     * When enabled, all three values must be present and in range: packets 1..65535, length
     * 1..1500, ratio 1..100.
     */
    private boolean ackCheckValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
        if (Boolean.TRUE.equals(tcpDefendPolicyForm.getAckCheckEnable())) {
            // 1.ACK包发包阈值
            if ((null == tcpDefendPolicyForm.getAckMinPacketsNum())
                    || (tcpDefendPolicyForm.getAckMinPacketsNum() < 1) || (tcpDefendPolicyForm.getAckMinPacketsNum() > 65535)) {
                return false;
            }
            // 2.大包长度
            if ((null == tcpDefendPolicyForm.getBigPacketLength())
                    || (tcpDefendPolicyForm.getBigPacketLength() < 1) || (tcpDefendPolicyForm.getBigPacketLength() > 1500)) {
                return false;
            }
            // 3.大包占比
            if ((null == tcpDefendPolicyForm.getBigPacketRatio())
                    || (tcpDefendPolicyForm.getBigPacketRatio() < 1) || (tcpDefendPolicyForm.getBigPacketRatio() > 100)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each limit is checked only when its enable flag is Boolean.TRUE, so a null flag counts as
     * disabled. Once enabled, a null value fails, and bounds are inclusive.
     */
    private boolean checkSipDefendPolicyThreashold(SipDefendPolicyForm sipDefendPolicyForm) {
        if (Boolean.TRUE.equals(sipDefendPolicyForm.getLimitEnable())) {
            // This is checked regardless of getSipDefendEnable.
            if ((null == sipDefendPolicyForm.getLimitRate())
                    || (sipDefendPolicyForm.getLimitRate() < 1) || (sipDefendPolicyForm.getLimitRate() > 10240)) {
                // 流量限制
                return false;
            }
        }

        if (Boolean.TRUE.equals(sipDefendPolicyForm.getSipDefendEnable())) {
            if (Boolean.TRUE.equals(sipDefendPolicyForm.getSipSrcDetectEnable())) {
                // Invite源检测流量阈值
                if ((null == sipDefendPolicyForm.getSipAlertRate())
                        || (sipDefendPolicyForm.getSipAlertRate() < 1) || (sipDefendPolicyForm.getSipAlertRate() > 80000000)) {
                    return false;
                }
            }
            // This reads the action's zoneTemplateForm field, not the argument. The other-packet
            // rate is checked only when the protocol is "DEFAULT".
            if ("DEFAULT".equals(zoneTemplateForm.getProtocol())) {
                if (Boolean.TRUE.equals(sipDefendPolicyForm.getSipSrcOtherLimitEnable())) {
                    // 除Invite外其它包源检测流量阈值
                    if ((null == sipDefendPolicyForm.getSipSrcOtherAlertRate())
                            || (sipDefendPolicyForm.getSipSrcOtherAlertRate() < 1) || (sipDefendPolicyForm.getSipSrcOtherAlertRate() > 80000000)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Rates are 1..2000000 and the session limit is 1..400000, all inclusive. The first failing
     * check returns false.
     */
    private boolean checkOtherDefendPolicyThreashold(OtherDefendPolicyForm otherDefendPolicyForm) {
        if (Boolean.TRUE.equals(otherDefendPolicyForm.getOtherDefendEnable())) {
            if (Boolean.TRUE.equals(otherDefendPolicyForm.getOtherLimitSubEnable())) {
                // 1.其他包阈值
                if ((null == otherDefendPolicyForm.getOtherAlertRate())
                        || (otherDefendPolicyForm.getOtherAlertRate() < 1) || (otherDefendPolicyForm.getOtherAlertRate() > 2000000)) {
                    return false;
                }
            }
            if (Boolean.TRUE.equals(otherDefendPolicyForm.getOtherNewDestSessionLimitEnable())) {
                // 2.新建会话阈值
                if ((null == otherDefendPolicyForm.getOtherNewDestSessionLimit())
                        || (otherDefendPolicyForm.getOtherNewDestSessionLimit() < 1L) || (otherDefendPolicyForm.getOtherNewDestSessionLimit() > 400000L)) {
                    return false;
                }
            }
        }
        // The fingerprint threshold is checked independently of getOtherDefendEnable.
        if (Boolean.TRUE.equals(otherDefendPolicyForm.getOtherDefenseEnable())) {
            // 3.流量指纹阈值
            if ((null == otherDefendPolicyForm.getFingerAlert()) || (otherDefendPolicyForm.getFingerAlert() < 1)
                    || (otherDefendPolicyForm.getFingerAlert() > 2000000)) {
                return false;
            }
        }
        // Learn mode may be null. Otherwise it must be 0 or 1.
        if ((null != otherDefendPolicyForm.getOtherLearnMode()) && ((otherDefendPolicyForm.getOtherLearnMode() < 0) || (otherDefendPolicyForm.getOtherLearnMode() > 1))) {
            return false;
        }
        return true;
    }

    /**
     * Unlike the other checks, a null rate or session limit passes here. Only a present value is
     * range-checked.
     */
    private boolean checkIcmpDefendPolicyThreashold(IcmpDefendPolicyForm icmpDefendPolicyForm) {
        if (Boolean.TRUE.equals(icmpDefendPolicyForm.getIcmpMaxSpeedEnable())) {
            // ICMP细分类别最大速率
            if ((null != icmpDefendPolicyForm.getIcmpMaxSpeed()) && ((icmpDefendPolicyForm.getIcmpMaxSpeed() < 1)
                    || (icmpDefendPolicyForm.getIcmpMaxSpeed() > 2000000))) {
                return false;
            }
        }
        if (Boolean.TRUE.equals(icmpDefendPolicyForm.getIcmpNewDestSessionLimitEnable())) {
            // ICMP新建会话阈值
            if ((null != icmpDefendPolicyForm.getIcmpNewDestSessionLimit()) && ((icmpDefendPolicyForm.getIcmpNewDestSessionLimit() < 1L)
                    || (icmpDefendPolicyForm.getIcmpNewDestSessionLimit() > 400000L))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The helper checks run first, and the first failure returns false. Every sample count here is
     * 0..15 inclusive, and a null count fails when its flag is enabled.
     */
    private boolean checkTopNStudyThreashold(TopNStudyForm topNStudyForm) {
        if (!httpHostUriAndScrIpValidate(topNStudyForm)) {
            return false;
        }
        if (!dnsQueryDomainValidate(topNStudyForm)) {
            return false;
        }

        if (Boolean.TRUE.equals(topNStudyForm.getDnsQuerySrcIpEnable())) {
            // Dns请求源IP的条数,不用判断topnCacheEnable是否启用
            if ((null == topNStudyForm.getDnsQuerySrcIpSimple()) || (topNStudyForm.getDnsQuerySrcIpSimple() < 0)
                    || (topNStudyForm.getDnsQuerySrcIpSimple() > 15)) {
                return false;
            }
        }
        if (Boolean.TRUE.equals(topNStudyForm.getDnsReqSrcIpEnable())) {
            // Dns服务端响应源IP的条数的采样条目
            if ((null == topNStudyForm.getDnsReqSrcIpSimple()) || (topNStudyForm.getDnsReqSrcIpSimple() < 0)
                    || (topNStudyForm.getDnsReqSrcIpSimple() > 15)) {
                return false;
            }
        }
        if (Boolean.TRUE.equals(topNStudyForm.getHttpsEnable())) {
            // 统计HTTPS会话记录的条数
            if ((null == topNStudyForm.getHttpsSimple()) || (topNStudyForm.getHttpsSimple() < 0)
                    || (topNStudyForm.getHttpsSimple() > 15)) {
                return false;
            }
        }
        if (Boolean.TRUE.equals(topNStudyForm.getTcpNewConnEnable())) {
            // 概要信息中TCP新建连接数的数量
            if ((null == topNStudyForm.getTcpNewConnSimple()) || (topNStudyForm.getTcpNewConnSimple() < 0)
                    || (topNStudyForm.getTcpNewConnSimple() > 15)) {
                return false;
            }
        }
        return true;
    }

    private boolean httpHostUriAndScrIpValidate(TopNStudyForm topNStudyForm) {
        if (Boolean.TRUE.equals(topNStudyForm.getHttpHostEnable())) {
            // Http请求HOST的数量
            if ((null == topNStudyForm.getHttpHostSimple()) || (topNStudyForm.getHttpHostSimple() < 0)
                    || (topNStudyForm.getHttpHostSimple() > 15)) {
                return false;
            }
        }
        if (Boolean.TRUE.equals(topNStudyForm.getHttpUriEnable())) {
            // 每个HOST下URI的数量
            if ((null == topNStudyForm.getHttpUriSimple()) || (topNStudyForm.getHttpUriSimple() < 0)
                    || (topNStudyForm.getHttpUriSimple() > 15)) {
                return false;
            }
        }
        if (Boolean.TRUE.equals(topNStudyForm.getHttpSrcIpEnable())) {
            // URI被访问的源IP数量
            if ((null == topNStudyForm.getHttpSrcIpSimple()) || (topNStudyForm.getHttpSrcIpSimple() < 0)
                    || (topNStudyForm.getHttpSrcIpSimple() > 15)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The cache count (1..32) is checked only when both the domain flag and the cache flag are
     * TRUE. The sample count needs only the domain flag.
     */
    private boolean dnsQueryDomainValidate(TopNStudyForm topNStudyForm) {
        if (Boolean.TRUE.equals(topNStudyForm.getDnsQueryDomainEnable())) {
            // Dns请求缓存条目数
            if (Boolean.TRUE.equals(topNStudyForm.getTopnCacheEnable())) {
                if ((null == topNStudyForm.getTopnCacheNum()) || (topNStudyForm.getTopnCacheNum() < 1)
                        || (topNStudyForm.getTopnCacheNum() > 32)) {
                    return false;
                }
            }
            // Dns请求查询源IP的条目的采样条目
            if ((null == topNStudyForm.getDnsQueryDomainSimple()) || (topNStudyForm.getDnsQueryDomainSimple() < 0)
                    || (topNStudyForm.getDnsQueryDomainSimple() > 15)) {
                return false;
            }
        }
        return true;
    }

    // 名称的验证
    public boolean validateWebTitle() {
        if ("".equals(webTitle)) {
            return true;
        }
        String regex = "[\u4e00-\u9fa5]";
        // matches() must match the whole title, so this branch is taken for any title that is not
        // exactly one character in the range 一 to 龥. Such titles are capped at 240 characters.
        if (!webTitle.matches(regex)) {
            if (webTitle.length() > 240) {
                return false;
            }
        } else {
            // Only a title of exactly one character in that range reaches this branch, and the
            // result is decided by is2LongAfterUnicode.
            return is2LongAfterUnicode(webTitle);
        }
        return true;
    }

    // 端口列表范围
    public boolean validatePortList() {
        // A missing form rejects the port list even when portList is null.
        if (null == zoneTemplateForm) {
            return false;
        }
        // A null list passes, and empty entries inside it are skipped.
        if (null == portList) {
            return true;
        }
        // The limit of 8 counts the empty entries too, even though the loop skips them.
        if (portList.length > 8) {
            return false;
        }
        String[] portRange = null;
        String portStart = null;
        String portEnd = null;
        for (String port : portList) {
            if (StringUtils.isEmpty(port)) {
                continue;
            }
            // This rejects an entry with no "~" and one that starts with "~", since indexOf then
            // returns -1 or 0.
            if (port.indexOf("~") < 1) {
                return false;
            }
            // split drops trailing empty strings, so "80~" gives one element and is rejected
            // below. "1~2~3" gives three, and only the first two are checked.
            portRange = port.split("~");
            if (portRange.length < 2) {
                return false;
            }
            portStart = portRange[0];
            portEnd = portRange[1];
            if (!AticUtil.isNum(portStart) || !AticUtil.isNum(portEnd)) {
                return false;
            }
            // Both ends must lie in 1..65535, for example "80~443". The order of start and end is
            // not compared.
            if ((Long.parseLong(portStart) < 1L) || (Long.parseLong(portStart) > 65535L) || (Long.parseLong(portEnd) < 1L)
                    || (Long.parseLong(portEnd) > 65535L)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null form fails. A null port type passes. Otherwise only 0, 1 and 2 are accepted.
     */
    public boolean validatePortType() {
        if (null == zoneTemplateForm) {
            return false;
        }
        Integer portTypeV = zoneTemplateForm.getPortType();
        if (null != portTypeV) {
            if ((portTypeV != 0) && (portTypeV != 1) && (portTypeV != 2)) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * A null form passes here, unlike validatePortList and validatePortType.
     */
    public boolean validateZoneServiceForms() {
        if (null == zoneTemplateForm) {
            return true;
        }
        return checkparams(zoneTemplateForm);
    }

    public boolean validateParam() {
        try {
            NfaPolicyEditForm nfaPolicyEditForm = zoneTemplateForm.getNfaPolicyEditForm();
            // 检查参数，不符合要求的直接抛出异常
            NfaCheckUtil.checkNfaPolicyThreashold(nfaPolicyEditForm);
        } catch (LegoCheckedException e) {
            return false;
        }
        return true;
    }

    public boolean validateServiceName() {
        // Names matching this pattern are rejected unless the protocol is "DEFAULT". Length is
        // then checked by checkServiceNameLength.
        String regex = "^(!default$)" + "(!null$)" + "(!sig.*$)" + "(!admin$)" + "[a-zA-Z]{1}" + "\\w*$";
        if (!"DEFAULT".equals(zoneTemplateForm.getProtocol()) && (zoneTemplateForm.getServiceName().matches(regex))) {
            return false;
        }

        return checkServiceNameLength();
    }

    public boolean validateImportServiceName() {
        // A name equal to one of these words is rejected unless the protocol is "DEFAULT". An
        // empty name passes before any other check.
        String regex = "^(default|total|tcp|udp|icmp|tcp-fragment|udp-fragment|http|https|other)$";
        if ("".equals(zoneTemplateForm.getServiceName())) {
            return true;
        }
        if (!"DEFAULT".equals(zoneTemplateForm.getProtocol()) && zoneTemplateForm.getServiceName().matches(regex)) {
            return false;
        }

        return checkServiceNameLength();
    }

    public boolean validateBatchZoneServicePortList() {
        if (zoneTemplateForm != null && null != zoneTemplateForm.getPortList()) {
            String[] ports = zoneTemplateForm.getPortList().split(",");
            try {
                for (String port : ports) {
                    // A token that is exactly "[]" or empty is skipped. Any other token is
                    // trimmed, so "80, 443" passes.
                    if ((null != port) && !port.equals("[]") && port.length() > 0) {
                        if ((Integer.parseInt(port.trim()) > 65535) || (Integer.parseInt(port.trim()) < 1)) {
                            return false;
                        }
                    }
                }
            } catch (RuntimeException e) {
                return false;
            }
        }
        return true;
    }

    public boolean validateHttpFloodServiceId(String httpFloodServiceId) {
        // The argument is the name of a request parameter, not the id. Its value is read from the
        // current request.
        String serviceIdTemp = fetchRequest().getParameter(httpFloodServiceId);
        if ((null != serviceIdTemp) && !"".equals(serviceIdTemp)) {
            try {
                // Zero and any positive value that fits in a long are accepted. Negative or
                // non-numeric values are rejected.
                if ((Long.parseLong(serviceIdTemp) >= 0)) {
                    return true;
                } else {
                    return false;
                }
            } catch (NumberFormatException e) {
                return false;
            }
        }
        // An absent or empty parameter passes.
        return true;
    }

    public boolean validateIpInfo() {
        // Null and empty input both pass.
        if (!"".equals(ipInfo) && (null != ipInfo)) {
            String[] ipTemp = ipInfo.split(",");
            for (String ip : ipTemp) {
                // Each comma-separated token must be an IPv4 or IPv6 address as judged by IPUtil.
                // One bad token rejects the whole list.
                if (!IPUtil.isIpv4(ip) && !IPUtil.isIpv6(ip)) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean validatePortInfo() {
        if (!"".equals(portInfo) && (null != portInfo)) {
            String[] portTemp = portInfo.split(",");
            for (String port : portTemp) {
                try {
                    // Tokens are not trimmed here, so "80, 443" fails on " 443" with
                    // NumberFormatException.
                    if ((Integer.parseInt(port) < 1) || (Integer.parseInt(port) > 65535)) {
                        return false;
                    }
                } catch (NumberFormatException e) {
                    return false;
                }
            }
        }
        return true;
    }

    private String webTitle;
    private ZoneServiceForm zoneTemplateForm;
    private String[] portList;
    private String portInfo;
    private String ipInfo;

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getServiceZoneId() {
        return serviceZoneId;
    }

    public void setServiceZoneId(String serviceZoneId) {
        this.serviceZoneId = serviceZoneId;
    }

    public String getServiceDeviceId() {
        return serviceDeviceId;
    }

    public void setServiceDeviceId(String serviceDeviceId) {
        this.serviceDeviceId = serviceDeviceId;
    }

    public String getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(String sampleRate) {
        this.sampleRate = sampleRate;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public Boolean getDnsStatisticEnable() {
        return dnsStatisticEnable;
    }

    public void setDnsStatisticEnable(Boolean dnsStatisticEnable) {
        this.dnsStatisticEnable = dnsStatisticEnable;
    }

    public Boolean getAppTypeEnable() {
        return appTypeEnable;
    }

    public void setAppTypeEnable(Boolean appTypeEnable) {
        this.appTypeEnable = appTypeEnable;
    }

    public Boolean getAppSubTypeEnable() {
        return appSubTypeEnable;
    }

    public void setAppSubTypeEnable(Boolean appSubTypeEnable) {
        this.appSubTypeEnable = appSubTypeEnable;
    }

    /**
     * The array getters return a copy, so callers cannot change the stored array. When nothing is
     * stored they return a new empty array rather than null.
     */
    public String[] getDnsRequestStaticFingerArray() {
        if (null != this.dnsRequestStaticFingerArray) {
            return this.dnsRequestStaticFingerArray.clone();
        }
        return new String[0];
    }

    /**
     * The array setters copy their input, so later changes to the caller's array are not seen. A
     * null input stores null, which the getter reports as an empty array.
     */
    public void setDnsRequestStaticFingerArray(String[] dnsRequestStaticFingerArray) {
        if (null != dnsRequestStaticFingerArray) {
            this.dnsRequestStaticFingerArray = dnsRequestStaticFingerArray.clone();
        } else {
            this.dnsRequestStaticFingerArray = null;
        }
    }

    public String[] getDnsResponseStaticFingerArray() {
        if (null != this.dnsResponseStaticFingerArray) {
            return this.dnsResponseStaticFingerArray.clone();
        }
        return new String[0];
    }

    public void setDnsResponseStaticFingerArray(String[] dnsResponseStaticFingerArray) {
        if (null != dnsResponseStaticFingerArray) {
            this.dnsResponseStaticFingerArray = dnsResponseStaticFingerArray.clone();
        } else {
            this.dnsResponseStaticFingerArray = null;
        }
    }

    public String[] getSourceIpResponseArray() {
        if (null != this.sourceIpResponseArray) {
            return this.sourceIpResponseArray.clone();
        }
        return new String[0];
    }

    public void setSourceIpResponseArray(String[] sourceIpResponseArray) {
        if (null != sourceIpResponseArray) {
            this.sourceIpResponseArray = sourceIpResponseArray.clone();
        } else {
            this.sourceIpResponseArray = null;
        }
    }

    public String[] getSourceIpRequestArray() {
        if (null != this.sourceIpRequestArray) {
            return this.sourceIpRequestArray.clone();
        }
        return new String[0];
    }

    public void setSourceIpRequestArray(String[] sourceIpRequestArray) {
        if (null != sourceIpRequestArray) {
            this.sourceIpRequestArray = sourceIpRequestArray.clone();
        }else {
            this.sourceIpRequestArray = null;
        }
    }

    public String[] getDnsDomainRequestArray() {
        if (null != this.dnsDomainRequestArray) {
            return this.dnsDomainRequestArray.clone();
        }
        return new String[0];
    }

    public void setDnsDomainRequestArray(String[] dnsDomainRequestArray) {
        if (null != dnsDomainRequestArray) {
            this.dnsDomainRequestArray = dnsDomainRequestArray.clone();
        }else {
            this.dnsDomainRequestArray = null;
        }
    }

    public String[] getDnsAppointRespDomainArray() {
        if (null != this.dnsAppointRespDomainArray) {
            return this.dnsAppointRespDomainArray.clone();
        }
        return new String[0];
    }

    public void setDnsAppointRespDomainArray(String[] dnsAppointRespDomainArray) {
        if (null != dnsAppointRespDomainArray) {
            this.dnsAppointRespDomainArray = dnsAppointRespDomainArray.clone();
        }else {
            this.dnsAppointRespDomainArray = null;
        }
    }

    private List<LangPair> protocolTypeList;

    /**
     * This returns the stored list itself, not a copy.
     */
    public List<LangPair> getProtocolTypeList() {
        return protocolTypeList;
    }

    public ZoneServiceForm getZoneTemplateForm() {
        return zoneTemplateForm;
    }

    public void setZoneTemplateForm(ZoneServiceForm zoneTemplateForm) {
        this.zoneTemplateForm = zoneTemplateForm;
    }

    private Integer portType;

    public Integer getPortType() {
        return portType;
    }

    public void setPortType(Integer portType) {
        this.portType = portType;
    }

    private List<LangPair> portTypeList;

    public List<LangPair> getPortTypeList() {
        return portTypeList;
    }

    public void setPortTypeList(List<LangPair> portTypeList) {
        this.portTypeList = portTypeList;
    }

    private String portTypeLable;

    public String getPortTypeLable() {
        return portTypeLable;
    }

    public void setPortTypeLable(String portTypeLable) {
        this.portTypeLable = portTypeLable;
    }

    private String portTypeValue;

    public String getPortTypeValue() {
        return portTypeValue;
    }

    public void setPortTypeValue(String portTypeValue) {
        this.portTypeValue = portTypeValue;
    }

    private String basicInfoPortType;

    public String getBasicInfoPortType() {
        return basicInfoPortType;
    }

    public void setBasicInfoPortType(String basicInfoPortType) {
        this.basicInfoPortType = basicInfoPortType;
    }

    private List<RadioGroupVO> httpURIMatchModeList;

    public List<RadioGroupVO> getHttpURIMatchModeList() {
        return httpURIMatchModeList;
    }

    public void setHttpURIMatchModeList(List<RadioGroupVO> httpURIMatchModeList) {
        this.httpURIMatchModeList = httpURIMatchModeList;
    }

    private Integer httpURIMatchMode;

    public Integer getHttpURIMatchMode() {
        return httpURIMatchMode;
    }

    public void setHttpURIMatchMode(Integer httpURIMatchMode) {
        this.httpURIMatchMode = httpURIMatchMode;
    }

    private String[] dnsAppointRespDomainArray;
    private String[] dnsDomainRequestArray;
    private String[] sourceIpResponseArray;
    private String[] sourceIpRequestArray;
    private String[] dnsRequestStaticFingerArray;
    private String[] dnsResponseStaticFingerArray;
    private Boolean appTypeEnable;
    private Boolean appSubTypeEnable;
    private Boolean dnsStatisticEnable;
    private Long templateId;
    private String sampleRate;
    private String matchType;
    private String serviceZoneId;
    private String serviceDeviceId;
}

package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import org.apache.struts2.ServletActionContext;

/**
 * Struts2 action for the zone template pages. Struts2 fills these fields from request parameters
 * through the setters, and the page reads them back through the getters. Renaming a getter or
 * setter therefore renames the bound parameter or page property.
 */
public class ZoneTemplateAction extends BaseAction {
	private List<LangPair> directionList;

    private String protocol;
    //用来接收当前设备类型
    private String deviceType;
    private String zoneName;
    private String direction;
    /**
     * Primitive int, so it reads 0 when no parameter is bound. The Integer mode fields below stay
     * null in that case.
     */
    private int temDirection;

    private ZoneTemplateForm zoneTemplateForm;

    private List<RadioGroupVO> afterAuthSynActionList;

    private List<RadioGroupVO> afterAuthAckActionList;

    //tcp比例阀值的模式下拉框
    private List<RadioGroupVO> tcpratioLimitModeList;

    private List<RadioGroupVO> httpSrcModeList;

    private List<RadioGroupVO> httpsSrcModeList;

    //tcp比例流控模式，跟页面绑定
    private Integer tcpratioLimitMode;

    //目的主机ACK洪水异常状态报文模式
    private Integer destAckFloodMode;

    private Integer httpSrcMode;

    //httpsType值
    private Integer httpsSrcMode;

    //SYN认证成功后清洗动作
    private Integer afterAuthSynAction;

    //ACK认证成功后清洗动作
    private Integer afterAuthAckAction;

    //源ip学习模式
    private Integer otherLearnMode;

    private Integer sipSrcOtherLimitMode;

    //IP指纹
    private String[] ipFingerprintArray;


    private String[] sipSrcIpLimitArray;

    private List<RadioGroupVO> sipSrcOtherLimitModeList;

    //http_host
    private String httpHostSample;

    private List<LangPair> hostSampleRateList;

    //http uri
    private String httpUriSample;

    private List<LangPair> uriSampleRateList;

    //源ip比例采样频率
    private String srcIpSampleRate;

    private List<LangPair> srcIpSampleRateList;

    private String dnsQueryDomainSample;
    private List<LangPair> dnsQueryDomainSampleRateList;

    private String dnsQuerySrcIpSample;
    private List<LangPair> dnsQuerySrcIpSimpleRateList;

    private String dnsReqSrcIpSample;
    private List<LangPair> dnsReqSrcIpRateList;

    //https比例采样频率
    private String httpsSample;
    private List<LangPair> httpsSimpleRateList;

    //sip源ip比例采样频率
    private String sipSrcIpSample;
    private List<LangPair> sipSrcIpSimpleRateList;

    //sip主叫比例采样频率
    private String sipCallerSample;
    private List<LangPair> sipCallerSimpleRateList;

    //sip被叫比例采样频率
    private String sipCalleeSample;
    private List<LangPair> sipCalleeSimpleRateList;

    //tcp新建连接比例采样频率
    private String tcpNewConnSample;
    private List<LangPair> tcpNewConnSimpleRateList;

    //请求报文ttl范围
    private String[] requestMessageRangeTTLArray;
    //应答报文ttl范围
    private String[] replyMessageRangeTTLArray;
    //请求报文ttl设置的模式列表
    private List<RadioGroupVO> requestMessageTTLModeList;
    //默认范围
    private int requestMessageTTLvalue;
    //请求报文ttl范围列表
    private List<TtlRangeNumber> requestMessageRangeTTLList;
    //应答报文ttl设置的模式列表
    private List<RadioGroupVO> replyMessageTTLModeList;
    //默认范围
    private int replyMessageTTLvalue;
    //应答报文ttl范围列表
    private List<TtlRangeNumber> replyMessageRangeTTLList;
    //请求报文ttl告警阀
    private int requestTtlAlertRateValue;
    //应答报文ttl告警阀
    private int replyTtlAlertRateValue;

    public List<RadioGroupVO> getRequestMessageTTLModeList() {
        return requestMessageTTLModeList;
    }

    public void setRequestMessageTTLModeList(List<RadioGroupVO> requestMessageTTLModeList) {
        this.requestMessageTTLModeList = requestMessageTTLModeList;
    }

    public int getRequestMessageTTLvalue() {
        return requestMessageTTLvalue;
    }

    public void setRequestMessageTTLvalue(int requestMessageTTLvalue) {
        this.requestMessageTTLvalue = requestMessageTTLvalue;
    }

    /**
     * Returns a copy, so callers cannot change the stored array. When nothing is stored it returns
     * an empty array, so this getter never returns null.
     */
    public String[] getRequestMessageRangeTTLArray() {
        if(null != this.requestMessageRangeTTLArray) {
            return this.requestMessageRangeTTLArray.clone();
        }
        return new String[0];
    }

    /**
     * Stores a copy, so later changes to the caller's array do not reach this action. Null is kept
     * as null, and the getter turns it into an empty array.
     */
    public void setRequestMessageRangeTTLArray(String[] requestMessageRangeTTLArray) {
        if(null != requestMessageRangeTTLArray) {
            this.requestMessageRangeTTLArray = requestMessageRangeTTLArray.clone();
        } else {
            this.requestMessageRangeTTLArray = null;
        }
    }

    public List<TtlRangeNumber> getRequestMessageRangeTTLList() {
        return requestMessageRangeTTLList;
    }

    public void setRequestMessageRangeTTLList(List<TtlRangeNumber> requestMessageRangeTTLList) {
        this.requestMessageRangeTTLList = requestMessageRangeTTLList;
    }

    public List<RadioGroupVO> getReplyMessageTTLModeList() {
        return replyMessageTTLModeList;
    }

    public void setReplyMessageTTLModeList(List<RadioGroupVO> replyMessageTTLModeList) {
        this.replyMessageTTLModeList = replyMessageTTLModeList;
    }

    public int getReplyMessageTTLvalue() {
        return replyMessageTTLvalue;
    }

    public void setReplyMessageTTLvalue(int replyMessageTTLvalue) {
        this.replyMessageTTLvalue = replyMessageTTLvalue;
    }

    public List<TtlRangeNumber> getReplyMessageRangeTTLList() {
        return replyMessageRangeTTLList;
    }

    public void setReplyMessageRangeTTLList(List<TtlRangeNumber> replyMessageRangeTTLList) {
        this.replyMessageRangeTTLList = replyMessageRangeTTLList;
    }

    /**
     * Same copy rule as the request TTL array: a copy when set, an empty array when null.
     */
    public String[] getReplyMessageRangeTTLArray() {
        if(null !=  this.replyMessageRangeTTLArray) {
            return this.replyMessageRangeTTLArray.clone();
        }
        return new String[0];
    }

    /**
     * Stores a copy of the array, or null when given null.
     */
    public void setReplyMessageRangeTTLArray(String[] replyMessageRangeTTLArray) {
        if(null != replyMessageRangeTTLArray) {
            this.replyMessageRangeTTLArray = replyMessageRangeTTLArray.clone();
        } else {
            this.replyMessageRangeTTLArray = null;
        }
    }

    public int getRequestTtlAlertRateValue() {
        return requestTtlAlertRateValue;
    }

    public void setRequestTtlAlertRateValue(int requestTtlAlertRateValue) {
        this.requestTtlAlertRateValue = requestTtlAlertRateValue;
    }

    public int getReplyTtlAlertRateValue() {
        return replyTtlAlertRateValue;
    }

    public void setReplyTtlAlertRateValue(int replyTtlAlertRateValue) {
        this.replyTtlAlertRateValue = replyTtlAlertRateValue;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * 是否滚动到某个区域
     */
    private Boolean isScrollTab;

    /**
     * Named getIsScrollTab rather than isScrollTab, so the bound property name is "isScrollTab".
     * It is a Boolean, so it is null until set.
     */
    public Boolean getIsScrollTab() {
        return isScrollTab;
    }

    public void setIsScrollTab(Boolean isScrollTab) {
        this.isScrollTab = isScrollTab;
    }

    private List<RadioGroupVO> dnsFloodServerDefendModeList;

    public List<RadioGroupVO> getDnsFloodServerDefendModeList() {
        return dnsFloodServerDefendModeList;
    }

    public void setDnsFloodServerDefendModeList(List<RadioGroupVO> dnsFloodServerDefendModeList) {
        this.dnsFloodServerDefendModeList = dnsFloodServerDefendModeList;
    }

    /**
     * Returns a copy, or an empty array when no IP fingerprints are set, so callers never see
     * null.
     */
    public String[] getIpFingerprintArray() {
        if(null != this.ipFingerprintArray) {
            return this.ipFingerprintArray.clone();
        }
        return new String[0];
    }

    /**
     * Stores a copy of the array; null stays null.
     */
    public void setIpFingerprintArray(String[] ipFingerprintArray) {
        if(null != ipFingerprintArray) {
            this.ipFingerprintArray = ipFingerprintArray.clone();
        } else {
            this.ipFingerprintArray = null;
        }
    }

    /**
     * 是否支持攻击防护
     */
    private Boolean isSupportService;

    /**
     * The property name is "isSupportService". The value is null until set, so callers must handle
     * null as well as true and false.
     */
    public Boolean getIsSupportService() {
        return isSupportService;
    }

    public void setIsSupportService(Boolean isSupportService) {
        this.isSupportService = isSupportService;
    }

    //DNS服务器防护模式
    private Integer dnsFloodServerDefendMode;

    public Integer getDnsFloodServerDefendMode() {
        return dnsFloodServerDefendMode;
    }

    public void setDnsFloodServerDefendMode(Integer dnsFloodServerDefendMode) {
        this.dnsFloodServerDefendMode = dnsFloodServerDefendMode;
    }


    private List<RadioGroupVO> dnsFloodSrcipOtherReqModeList;

    public List<RadioGroupVO> getDnsFloodSrcipOtherReqModeList() {
        return dnsFloodSrcipOtherReqModeList;
    }

    public void setDnsFloodSrcipOtherReqModeList(List<RadioGroupVO> dnsFloodSrcipOtherReqModeList) {
        this.dnsFloodSrcipOtherReqModeList = dnsFloodSrcipOtherReqModeList;
    }

    private List<RadioGroupVO> dnsFloodSrcipOtherRespModeList;

    public List<RadioGroupVO> getDnsFloodSrcipOtherRespModeList() {
        return dnsFloodSrcipOtherRespModeList;
    }

    public void setDnsFloodSrcipOtherRespModeList(List<RadioGroupVO> dnsFloodSrcipOtherRespModeList) {
        this.dnsFloodSrcipOtherRespModeList = dnsFloodSrcipOtherRespModeList;
    }

    public Integer getOtherLearnMode() {
        return otherLearnMode;
    }

    public void setOtherLearnMode(Integer otherLearnMode) {
        this.otherLearnMode = otherLearnMode;
    }

    private List<RadioGroupVO> otherLearnModeList;

    public List<RadioGroupVO> getOtherLearnModeList() {
        return otherLearnModeList;
    }

    public void setOtherLearnModeList(List<RadioGroupVO> otherLearnModeList) {
        this.otherLearnModeList = otherLearnModeList;
    }

    public List<RadioGroupVO> getAfterAuthSynActionList() {
        return afterAuthSynActionList;
    }

    public void setAfterAuthSynActionList(List<RadioGroupVO> afterAuthSynActionList) {
        this.afterAuthSynActionList = afterAuthSynActionList;
    }

    public List<RadioGroupVO> getAfterAuthAckActionList() {
        return afterAuthAckActionList;
    }

    public void setAfterAuthAckActionList(List<RadioGroupVO> afterAuthAckActionList) {
        this.afterAuthAckActionList = afterAuthAckActionList;
    }

    public Integer getAfterAuthSynAction() {
        return afterAuthSynAction;
    }

    public void setAfterAuthSynAction(Integer afterAuthSynAction) {
        this.afterAuthSynAction = afterAuthSynAction;
    }

    public Integer getAfterAuthAckAction() {
        return afterAuthAckAction;
    }

    public void setAfterAuthAckAction(Integer afterAuthAckAction) {
        this.afterAuthAckAction = afterAuthAckAction;
    }

    public List<RadioGroupVO> getTcpratioLimitModeList() {
        return tcpratioLimitModeList;
    }

    public void setTcpratioLimitModeList(List<RadioGroupVO> tcpratioLimitModeList) {
        this.tcpratioLimitModeList = tcpratioLimitModeList;
    }

    public Integer getTcpratioLimitMode() {
        return tcpratioLimitMode;
    }

    public void setTcpratioLimitMode(Integer tcpratioLimitMode) {
        this.tcpratioLimitMode = tcpratioLimitMode;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public List<RadioGroupVO> getHttpSrcModeList() {
        return httpSrcModeList;
    }

    public void setHttpSrcModeList(List<RadioGroupVO> httpSrcModeList) {
        this.httpSrcModeList = httpSrcModeList;
    }

    public List<RadioGroupVO> getHttpsSrcModeList() {
        return httpsSrcModeList;
    }

    public void setHttpsSrcModeList(List<RadioGroupVO> httpsSrcModeList) {
        this.httpsSrcModeList = httpsSrcModeList;
    }

    public Integer getHttpSrcMode() {
        return httpSrcMode;
    }

    public void setHttpSrcMode(Integer httpSrcMode) {
        this.httpSrcMode = httpSrcMode;
    }

    public Integer getHttpsSrcMode() {
        return httpsSrcMode;
    }

    public void setHttpsSrcMode(Integer httpsSrcMode) {
        this.httpsSrcMode = httpsSrcMode;
    }

    public Integer getDestAckFloodMode() {
        return destAckFloodMode;
    }

    public void setDestAckFloodMode(Integer destAckFloodMode) {
        this.destAckFloodMode = destAckFloodMode;
    }

    public String getHttpHostSample() {
        return httpHostSample;
    }

    public void setHttpHostSample(String httpHostSample) {
        this.httpHostSample = httpHostSample;
    }

    public List<LangPair> getHostSampleRateList() {
        return hostSampleRateList;
    }

    public void setHostSampleRateList(List<LangPair> hostSampleRateList) {
        this.hostSampleRateList = hostSampleRateList;
    }

    public String getHttpUriSample() {
        return httpUriSample;
    }

    public void setHttpUriSample(String httpUriSample) {
        this.httpUriSample = httpUriSample;
    }

    public List<LangPair> getUriSampleRateList() {
        return uriSampleRateList;
    }

    public void setUriSampleRateList(List<LangPair> uriSampleRateList) {
        this.uriSampleRateList = uriSampleRateList;
    }

    public String getSrcIpSampleRate() {
        return srcIpSampleRate;
    }

    public void setSrcIpSampleRate(String srcIpSampleRate) {
        this.srcIpSampleRate = srcIpSampleRate;
    }

    public List<LangPair> getSrcIpSampleRateList() {
        return srcIpSampleRateList;
    }

    public void setSrcIpSampleRateList(List<LangPair> srcIpSampleRateList) {
        this.srcIpSampleRateList = srcIpSampleRateList;
    }

    public String getDnsQueryDomainSample() {
        return dnsQueryDomainSample;
    }

    public void setDnsQueryDomainSample(String dnsQueryDomainSample) {
        this.dnsQueryDomainSample = dnsQueryDomainSample;
    }

    public List<LangPair> getDnsQueryDomainSampleRateList() {
        return dnsQueryDomainSampleRateList;
    }

    public void setDnsQueryDomainSampleRateList(List<LangPair> dnsQueryDomainSampleRateList) {
        this.dnsQueryDomainSampleRateList = dnsQueryDomainSampleRateList;
    }

    public String getDnsQuerySrcIpSample() {
        return dnsQuerySrcIpSample;
    }

    public void setDnsQuerySrcIpSample(String dnsQuerySrcIpSample) {
        this.dnsQuerySrcIpSample = dnsQuerySrcIpSample;
    }

    public List<LangPair> getDnsQuerySrcIpSimpleRateList() {
        return dnsQuerySrcIpSimpleRateList;
    }

    public void setDnsQuerySrcIpSimpleRateList(List<LangPair> dnsQuerySrcIpSimpleRateList) {
        this.dnsQuerySrcIpSimpleRateList = dnsQuerySrcIpSimpleRateList;
    }

    public String getDnsReqSrcIpSample() {
        return dnsReqSrcIpSample;
    }

    public void setDnsReqSrcIpSample(String dnsReqSrcIpSample) {
        this.dnsReqSrcIpSample = dnsReqSrcIpSample;
    }

    public List<LangPair> getDnsReqSrcIpRateList() {
        return dnsReqSrcIpRateList;
    }

    public void setDnsReqSrcIpRateList(List<LangPair> dnsReqSrcIpRateList) {
        this.dnsReqSrcIpRateList = dnsReqSrcIpRateList;
    }

    public String getHttpsSample() {
        return httpsSample;
    }

    public void setHttpsSample(String httpsSample) {
        this.httpsSample = httpsSample;
    }

    public List<LangPair> getHttpsSimpleRateList() {
        return httpsSimpleRateList;
    }

    public void setHttpsSimpleRateList(List<LangPair> httpsSimpleRateList) {
        this.httpsSimpleRateList = httpsSimpleRateList;
    }

    public String getSipSrcIpSample() {
        return sipSrcIpSample;
    }

    public void setSipSrcIpSample(String sipSrcIpSample) {
        this.sipSrcIpSample = sipSrcIpSample;
    }

    public List<LangPair> getSipSrcIpSimpleRateList() {
        return sipSrcIpSimpleRateList;
    }

    public void setSipSrcIpSimpleRateList(List<LangPair> sipSrcIpSimpleRateList) {
        this.sipSrcIpSimpleRateList = sipSrcIpSimpleRateList;
    }

    public String getSipCallerSample() {
        return sipCallerSample;
    }

    public void setSipCallerSample(String sipCallerSample) {
        this.sipCallerSample = sipCallerSample;
    }

    public List<LangPair> getSipCallerSimpleRateList() {
        return sipCallerSimpleRateList;
    }

    public void setSipCallerSimpleRateList(List<LangPair> sipCallerSimpleRateList) {
        this.sipCallerSimpleRateList = sipCallerSimpleRateList;
    }

    public String getSipCalleeSample() {
        return sipCalleeSample;
    }

    public void setSipCalleeSample(String sipCalleeSample) {
        this.sipCalleeSample = sipCalleeSample;
    }

    public List<LangPair> getSipCalleeSimpleRateList() {
        return sipCalleeSimpleRateList;
    }

    public void setSipCalleeSimpleRateList(List<LangPair> sipCalleeSimpleRateList) {
        this.sipCalleeSimpleRateList = sipCalleeSimpleRateList;
    }

    public String getTcpNewConnSample() {
        return tcpNewConnSample;
    }

    public void setTcpNewConnSample(String tcpNewConnSample) {
        this.tcpNewConnSample = tcpNewConnSample;
    }

    public List<LangPair> getTcpNewConnSimpleRateList() {
        return tcpNewConnSimpleRateList;
    }

    public void setTcpNewConnSimpleRateList(List<LangPair> tcpNewConnSimpleRateList) {
        this.tcpNewConnSimpleRateList = tcpNewConnSimpleRateList;
    }

    /**
     * Returns a copy, or an empty array when unset, so callers never see null.
     */
    public String[] getSipSrcIpLimitArray() {
        if(null != sipSrcIpLimitArray) {
            return this.sipSrcIpLimitArray.clone();
        }
        return new String[0];
    }

    /**
     * Stores a copy of the array; null stays null.
     */
    public void setSipSrcIpLimitArray(String[] sipSrcIpLimitArray) {
        if(null != sipSrcIpLimitArray) {
            this.sipSrcIpLimitArray = sipSrcIpLimitArray.clone();
        } else {
            this.sipSrcIpLimitArray = null;
        }
    }

    public List<RadioGroupVO> getSipSrcOtherLimitModeList() {
        return sipSrcOtherLimitModeList;
    }

    public void setSipSrcOtherLimitModeList(List<RadioGroupVO> sipSrcOtherLimitModeList) {
        this.sipSrcOtherLimitModeList = sipSrcOtherLimitModeList;
    }

    public Integer getSipSrcOtherLimitMode() {
        return sipSrcOtherLimitMode;
    }

    public void setSipSrcOtherLimitMode(Integer sipSrcOtherLimitMode) {
        this.sipSrcOtherLimitMode = sipSrcOtherLimitMode;
    }

    /**
     * Checks the raw request parameter, not a bound field. A missing or empty parameter passes, so
     * this only rejects a value that is present and malformed. For example, "12" passes, while
     * "0", "-5" and "abc" fail. A value too large for a long, such as "99999999999999999999", also
     * fails, because parseLong throws.
     */
    public boolean validateId(String parameterName) {
        HttpServletRequest request = ServletActionContext.getRequest();
        String idTemp = request.getParameter(parameterName);
        // The empty-string test must stay. Without it an empty parameter would reach parseLong,
        // throw, and fail instead of passing as absent.
        if (!"".equals(idTemp) && null != idTemp) {
            long idValue = 0;
            try {
                idValue = Long.parseLong(idTemp);
            } catch (NumberFormatException e) {
                return false;
            }
            // Ids start at 1, so zero and negative values are rejected even though they parse.
            if (idValue < 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * 校验protocol是否合法
     */
    public boolean validateProtocol() {
        // A missing form, or a form with a null or empty protocol, counts as valid. The null check
        // must come before matches() below, or a null protocol would throw a NullPointerException.
        if ((zoneTemplateForm != null) &&
                (zoneTemplateForm.getProtocol() == null || "".equals(zoneTemplateForm.getProtocol()))) {
            return true;
        }
        // The match is exact and case-sensitive. "Other" must be written in that mixed case, and
        // "tcp" or "Tcp" fails. matches() already tests the whole string, so the anchors and {1}
        // only restate that.
        final String regex = "^(DEFAULT|TCP|UDP|HTTP|HTTPS|TCP_DNS|UDP_DNS|SIP|Other){1}$";
        if (zoneTemplateForm != null) {
            // This is reached only with a non-empty protocol, because of the early return above.
            return zoneTemplateForm.getProtocol().matches(regex);
        }
        return true;
    }

    /**
     * 校验选中的多个区域ID
     */
    public boolean validateSelectedzoneIds() {
        // Delegates to a new ZoneManageAction. The literal must equal the request parameter name
        // the page sends, or the wrong parameter is checked.
        return new ZoneManageAction().validateZoneIds("selectedzoneIds");
    }

    /**
     * 校验protocol是否合法
     */
    public boolean validateProtocol2() {
        // Same rule as validateProtocol, applied to the bound protocol field instead of the form.
        // Null or empty passes.
        if (!"".equals(protocol) && null != protocol) {
            // Keep this list in step with the one in validateProtocol; the two checks must accept
            // the same names.
            final String regex = "^(DEFAULT|TCP|UDP|HTTP|HTTPS|TCP_DNS|UDP_DNS|SIP|Other){1}$";
            return protocol.matches(regex);
        }
        return true;
    }

    /**
     * 校验Radio.
     */
    public boolean validateRadio(String defendMode) {
        // Reads the raw request parameter named by defendMode, not a bound field.
        final String temp = this.fetchRequest().getParameter(defendMode);
        // A missing parameter passes, and otherwise only the exact strings "0" to "4" are
        // accepted. Unlike validateId, an empty string fails here, as do "5", "01" and " 1".
        if (null != temp && !"0".equals(temp) && !"1".equals(temp) && !"2".equals(temp) &&
                !"3".equals(temp) && !"4".equals(temp)) {
            return false;
        }
        return true;
    }

    public List<LangPair> getDirectionList() {
        return directionList;
    }

    public void setDirectionList(List<LangPair> directionList) {
        this.directionList = directionList;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public int getTemDirection() {
        return temDirection;
    }

    public void setTemDirection(int temDirection) {
        this.temDirection = temDirection;
    }

    /** 区域模板服务 */
    private IZoneTemplateService zoneTemplateService;

    public IZoneTemplateService getZoneTemplateService() {
        return zoneTemplateService;
    }

    public void setZoneTemplateService(IZoneTemplateService zoneTemplateService) {
        this.zoneTemplateService = zoneTemplateService;
    }

    public ZoneTemplateForm getZoneTemplateForm() {
        return zoneTemplateForm;
    }

    public void setZoneTemplateForm(ZoneTemplateForm zoneTemplateForm) {
        this.zoneTemplateForm = zoneTemplateForm;
    }
}

/*
 * Backs the pages that create, edit, export and bind DDoS defence templates. On the way in it
 * turns a ZoneTemplateForm plus device-capability data into radio option lists, sample-rate lists,
 * preselected mode values and panel visibility flags for the view. On the way out it checks
 * thresholds, converts flat string arrays posted by the page into typed sub-forms and passes the
 * form to IZoneTemplateService. zoneTemplateForm is the hub every step reads and rewrites, so
 * initZoneService (or a form bound from the request) must be in place before any init method runs.
 * The form's protocol, device type and direction decide which tabs, panels and checks apply. Zone
 * binding keeps the picked zone IDs in the HTTP session between preSelectZones and selectZones,
 * and saveTemplateForZone imports the template into the chosen zones.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.util.DevCapUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpKeyDetectUriForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.INfaPolicyEditService;
import com.opensymphony.xwork2.ActionContext;
import com.huawei.atic.secne.adapter.capability.model.ParaBean;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.vsm.secservice.ddos.policy.util.NfaCheckUtil;
import com.hs.vsm.secservice.ddos.policy.util.PolicyUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.OtherDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TopNStudyForm;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import java.util.regex.Pattern;
import com.hs.vsm.secservice.ddos.policy.util.FilterUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipSrcIpLimitForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDomainCacheForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDomainDefendForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsRequestStaticFingerForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsResponseStaticFingerForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsStatisticItem;
import com.hs.vsm.secservice.sdk.module.ddos.form.SourceIpRequestMessageForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SourceIpResponseMessageForm;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import javax.servlet.http.HttpServletRequest;
import org.apache.struts2.ServletActionContext;

/**
 * Helpers such as getText, responseResult, fetchRequest, getSession and getOperateLog, and the
 * paging fields start, pageSize and total used below, come from BaseAction.
 */
public class ZoneTemplateAction extends BaseAction
{

    private static final long serialVersionUID = 1935830914399011484L;

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    // 会话中保存已选域ID的键
    private static final String SESSION_SELECTED_ZONEIDS = "selectedZoneIds";

    private List<LangPair> protocolTypeList;

    private List<LangPair> devTypeList;

    private List<LangPair> directionList;

    // 模板ID
    private Long templateId;

    /**
     * Display value of the protocol, kept apart from zoneTemplateForm's own protocol. It is "--"
     * for new, NFA or outbound templates, the localized default-service label when the stored
     * protocol is DEFAULT, and otherwise the stored protocol. validateProtocol2 checks this field
     * against the allowed protocol list.
     */
    private String protocol;

    // 设备类型
    private String deviceType;

    // 模板名称
    private String zoneName; 

    /**
     * Page-facing direction word, "Inbound" or "Outbound", set by initZoneService. The form itself
     * carries the numeric code instead: 1 for inbound and 2 for outbound.
     */
    private String direction;

    private int temDirection;

    // 关联域列表
    private List<ZoneInfoForm> templateRelatedZoneList = new ArrayList<ZoneInfoForm>();

    // 防御模板Form表单
    private ZoneTemplateForm zoneTemplateForm;

    // 是否为新建页面
    private boolean newPage;

    /**
     * Radio option lists for the view. Each init...List method rebuilds its list from scratch on
     * every call, giving each option a numeric key and a localized label. The matching Integer
     * fields further down hold the key that is preselected.
     */
    private List<RadioGroupVO> udpLearnModeList;

    private List<RadioGroupVO> slowConnectionDetectDefendModeList;

    private List<RadioGroupVO> udpPacketLengthLearnList;

    private List<RadioGroupVO> synFloodDefendModeList;

    private List<RadioGroupVO> ackFloodDefendModeList;

    private List<RadioGroupVO> tcpFragFloodDefendModeList;

    private List<RadioGroupVO> dnsFloodDefendModeList;
    
    private List<RadioGroupVO> dnsFloodServerDefendModeList;
    
    private List<RadioGroupVO> dnsFloodSrcipOtherReqModeList;
    
    private List<RadioGroupVO> dnsFloodSrcipOtherRespModeList;

    private List<RadioGroupVO> httpFloodDefendModeList;

    private List<RadioGroupVO> httpURIMatchModeList;

    private List<RadioGroupVO> afterAuthSynActionList;

    private List<RadioGroupVO> afterAuthAckActionList;

    // 限制新连接
    private List<RadioGroupVO> tcpratioLimitModeList;

    private List<RadioGroupVO> httpSrcModeList;

    private List<RadioGroupVO> httpsSrcModeList;

    // 限制新连接模式
    private Integer tcpratioLimitMode;

    // 面板状态
    private Map<String, Boolean> tabDisplay;

    // 可配置目的端口数设备和操作系统
    private Integer portListLimit;

    // 可配置源头地址数设备和操作系统
    private Integer ipListLimit;

    private Integer synfloodMode;

    private Integer ackfloodMode;

    private Integer destAckFloodMode;

    private Integer tcpFragfloodMode;

    // 限制TCP服务
    private List<LangPair> tcpTypeServiceList;

    // 限制TCP短连接
    private List<LangPair> tcpTypeList;

    private Integer httpSrcMode;

    private Integer httpURIMatchMode;

    private Integer httpsSrcMode;

    private Integer afterAuthSynAction;

    private Integer afterAuthAckAction;

    private Integer udpPacketLengthLearn;

    private Integer udpLearnMode;

    // DNS防御模式
    private Integer dnsDefendMode;
    
    /**
     * Bound from the page. dnsAuthServerValidate requires it to be 2 or 3 when both the
     * authoritative-server switch and the flood switch are on. fillDnsInfo then copies it into the
     * DNS sub-form's defend mode.
     */
    private Integer dnsFloodServerDefendMode;

    private Integer otherLearnMode;

    // HTTP防御模式
    private Integer httpDefendMode;

    private Integer slowDefendMode;

    /**
     * Panel visibility flags set by initDefencePanel. Only the flags that belong to the current
     * protocol are assigned, so the others keep Java's default of false.
     */
    private boolean tcpCutDisplay;

    private boolean tcpDefendDisplay;

    private boolean tcpLimitDisplay;

    private boolean udpCutDisplay;

    private boolean udpDefendDisplay;

    private boolean udpLimitDisplay;

    private boolean icmpCutDisplay;

    private boolean icmpDefendDisplay;

    private boolean icmpLimitDisplay;

    private boolean httpCutDisplay;

    private boolean httpDefendDisplay;

    private boolean httpLimitDisplay;

    private boolean httpsCutDisplay;

    private boolean httpsDefendDisplay;

    private boolean httpsLimitDisplay;
    
    private Integer sipSrcOtherLimitMode;

    private boolean dnsCutDisplay;

    private boolean dnsDefendDisplay;

    private boolean dnsLimitDisplay;
    
    private boolean sipCutDisplay;

    private boolean sipDefendDisplay;

    private boolean sipLimitDisplay;

    private boolean otherCutDisplay;

    private boolean otherDefendDisplay;

    private boolean otherLimitDisplay;
    
    private boolean carDefenceDisplay; 
    
    // 使用该字段控制协议变更时面板的切换
    private String changeType;

    // TCP指纹
    private String tcpFingerprintInfo;

    // Udp指纹
    private String udpFingerprintInfo;

    // http 指纹
    private String httpFingerprintInfo;

    /**
     * Reset to 0 by dealServiceInfo before any service arrays are converted.
     */
    private Integer fingetconut;

    // httpCC
    private String[] httpUrlArray;

    /**
     * Match mode for each URI, paired by index with httpUrlArray in fillHttpUrlInfo. It must be at
     * least as long as the leading run of non-empty URIs. Its keys follow httpURIMatchModeList: 0
     * means full match and 1 means fuzzy match.
     */
    private Integer[] httpUrlMatchModeArray;

    /**
     * Entries have the form "domain:alertRate" and are parsed by initDnsDomainDefendForms.
     */
    private String[] dnsDomainArray;

    /**
     * Entries have the form "domain;address;ttl" and are parsed by initDnsDomainCacheForms.
     */
    private String[] dnsDomainCacheArray;

    // DNS私有指纹
    private String[] dnsUserFingerArray;

    /**
     * Entries have the form "code:name"; initDnsStatisticItems parses the code as an integer.
     */
    private String[] dnsStatisticArray;

    private String[] icmpUserFingerArray;

    // IP指纹
    private String[] ipFingerprintArray;
    
    //sip源other地址反射限制
    private String[] sipSrcIpLimitArray;
    
    //DNS应答报文目的IP和报文携带的域名白名单
    private String[] dnsAppointRespDomainArray;
    
    //DNS指定域名和指定源IP的有效请求报文配额
    private String[] dnsDomainRequestArray;
    
    /**
     * Entries have the form "sourceIp;alertRate" and are parsed by initSourceIpResponseForms.
     */
    private String[] sourceIpResponseArray;
    
    /**
     * Entries have the form "sourceIp;alertRate" and are parsed by initSourceIpRequestForms.
     */
    private String[] sourceIpRequestArray;

    private List<RadioGroupVO> dnsRequestTTLModeList;
    
    private List<RadioGroupVO> sipSrcOtherLimitModeList;

    
    private String dnsRequestTtlAlertRate;
    
    private String dnsReplyTtlAlertRate;
    
    /**
     * Entries have the form "content:offset", where the offset must be an integer, and are parsed
     * by initDnsRequestStaticFingerForms.
     */
    private String[] dnsRequestStaticFingerArray; 
    
    private String[] dnsResponseStaticFingerArray;
    
    /**
     * Label of the preselected DNS sample rate, such as "8:1", chosen by initSampleRateList from
     * the stored index.
     */
    private String sampleRate;
    
    private List<LangPair> sampleRateList;
    
    private String httpHostSample;
    
    private List<LangPair> hostSampleRateList;
    
    private String httpUriSample;
    
    private List<LangPair> uriSampleRateList;
    
    private String srcIpSampleRate;
    
    private List<LangPair> srcIpSampleRateList;
    
    private String dnsQueryDomainSample;
    
    private List<LangPair> dnsQueryDomainSampleRateList;
    
    private String dnsQuerySrcIpSample;
    
    private List<LangPair> dnsQuerySrcIpSimpleRateList;
    
    private String dnsReqSrcIpSample;
    
    private List<LangPair> dnsReqSrcIpRateList;
    
    private String httpsSample;
    
    private List<LangPair> httpsSimpleRateList;
    
    private String sipSrcIpSample;
    
    private List<LangPair> sipSrcIpSimpleRateList;
    
    private String sipCallerSample;
    
    private List<LangPair> sipCallerSimpleRateList;
    
    private String sipCalleeSample;
    
    private List<LangPair> sipCalleeSimpleRateList;
    
    private String tcpNewConnSample;
    
    private List<LangPair> tcpNewConnSimpleRateList;
    
    private Integer httpHostType;
    
    /**
     * Starts as true and is only changed through the setter.
     */
    private Boolean isTemplate = true;
    

    // 是否为默认域
    private Boolean defaultZone;
    
    // 重复请求报文TTL
    private String[] requestMessageRangeTTLArray;
    
    // 应答报文TTL
    private String[] replyMessageRangeTTLArray;
    
    // 指定源IP应答报文目的地址个数
    private List<RadioGroupVO> apointRequestDomainModeList;
    
    private int apointRequestDomainMode;
    
    // 指定源IP应答报文目的地址个数
    private List<RadioGroupVO> appointResponseDomainModeList;
    
    private int appointResponseDomainMode;
    
    // 重复请求报文TTL
    private List<RadioGroupVO> requestMessageTTLModeList;
    
    /**
     * Preselected request TTL check mode: 1 for a single value, 2 for ranges. It is copied from
     * the DNS sub-form, or set to 1 when no mode is stored.
     */
    private int requestMessageTTLvalue;
    
    // 重复请求报文TTL
    private List<TtlRangeNumber> requestMessageRangeTTLList;
    
    // 应答报文TTL
    private List<RadioGroupVO> replyMessageTTLModeList;
    
    private int replyMessageTTLvalue;
    
    /**
     * Low/high pairs split from a stored "low-high,low-high" reply TTL string; filled only when
     * the reply check mode is 2.
     */
    private List<TtlRangeNumber> replyMessageRangeTTLList;

    
    /**
     * Single TTL alert value shown when the request check mode is 1. It is 5 whenever no mode-1
     * value is stored.
     */
    private int requestTtlAlertRateValue;
    
    private int replyTtlAlertRateValue;
    
    // 内容中，使用滑动条还是带滚动条的div
    private Boolean isScrollTab;

    // 是否支持自定义服务
    private Boolean isSupportService;
    
    // 指纹防御模式
    private List<RadioGroupVO> otherLearnModeList;
    
    /**
     * Zones offered for binding. selectZones replaces this list several times and finally cuts it
     * down to one page.
     */
    private List<ZoneInfoForm> zoneInfoFormList;
    
    /**
     * Comma-separated zone IDs such as "3,7,12". Each part is parsed with Long.valueOf, so a
     * non-numeric part throws NumberFormatException.
     */
    private String selectedzoneIds;
    
    /**
     * Set through setZoneTemplateService. Add, edit, save, export and selectZones all use it,
     * while saveTemplateForZone fetches its own service from ZoneReferUtil.
     */
    private IZoneTemplateService zoneTemplateService;
    
    
    /**
     * Prepares the create page. It builds every option list, then replaces the TCP sub-form with
     * an empty one before initModeListValue runs. As a result, even when templateId names a stored
     * template, the TCP modes shown are defaults: synflood strengthened, ACK and TCP-fragment
     * basic, ratio limit mode 1. editZoneTemplate does the same steps but keeps the stored TCP
     * form.
     */
    @SuppressWarnings("rawtypes")
    public String addZoneTemplate()
    {
        logger.info("addZoneTe is execute");
        // Must run first, because every later init method reads zoneTemplateForm and this call is
        // what creates or loads it.
        initZoneService();
        initDevType();
        initDirectionList();
        // Sets the capability context from the form's protocol, device type and OS version before
        // any capability-dependent list is built.
        initSupports();
        // 初始化下拉框值
        initUdpLearnModeList();
        initOtherLearnModeList();
        initslowConnectionDetectDefendModeList();
        initUdpPacketLengthLearnList();
        initSynFloodDefendModeList();
        initAckFloodDefendModeList();
        initTcpFragFloodDefendModeList();
        initTcpRatioLimitModeList();
        initDnsRequestFloodDefendModeList();
        initHttpRequestFloodDefendModeList();
        initHttpURIModeList();
        initHttpsSrcModeList();
        initHttpSrcModeList();
        initHttpAfterAuthSynActionList();
        initHttpAfterAuthAckActionList();
        // 指定源IP应答报文目的地址个数
        initApointRequestDomainModeList();
        initAppointResponseDomainModeList();
        // RequestMessageTTL
        initRequestMessageTTLModeList();
        
        initReplyMessageTTLModeList();
        initDnsRequestServerFloodDefendModeList();
        initDnsFloodSrcipOtherReqModeList();
        initDnsFloodSrcipOtherRespModeList();
        
        initSipSrcOtherLimitModeList();
        
        // init样本字段选项 start
        initSampleRateList();
        initHttpHostSample();
        initHttpUriSample();
        initHttphostSample();
        initDnsQueDomainSample();
        initDnsQueIpSample();
        initDnsReqIpSample();
        initHttpsSample();
        initSipIpSample();
        initSipCallerSample();
        initSipCalleeSample();
        initTcpNewConnSample();
        // init完毕
        
        TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
        // The new empty TCP form is installed before initModeListValue, so no stored TCP mode
        // reaches the page from this action.
        zoneTemplateForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);

        // 初始化界面中的选择列表
        initTabDisplay();
        // Reads the sub-forms to preselect each radio group, falling back to fixed defaults
        // wherever a sub-form or value is null.
        initModeListValue();
        initProtocolTypsList();
        
        initHttpsSrcModeList();
        initHttpSrcModeList();
        initDefencePanel();
        
        initRequestMessageRangeTTLList();
        initReplyMessageRangeTTLList();
        // initScroll unboxes this flag for a zh locale, so it must be assigned before initScroll
        // is called.
        isSupportService = isEnable("withServiceViewCustomService");
        
        initScroll();
        // HTTP request flood防御中Key URI的URI值转换为Unicode字符显示
        if(null != zoneTemplateForm.getHttpDefendPolicyForm() && null != zoneTemplateForm.getHttpDefendPolicyForm().getKeyDetectUriForms())
        {
            List<HttpKeyDetectUriForm> tempList = zoneTemplateForm.getHttpDefendPolicyForm().getKeyDetectUriForms();
            int j = tempList.size();
            for(int i = 0; i < j; i++)
            {
                tempList.get(i).setHttpUri(unicodeToString(tempList.get(i).getHttpUri()));
            }
        }
        return "success";
    }

    /**
     * unicode转换成string字符串
     */
    private String unicodeToString(String unicode)
    {
        StringBuffer string = new StringBuffer();
        String[] hex = unicode.split("\\\\u");
        try
        {
            for (int i = 1; i < hex.length; i++)
            {
                int data = Integer.parseInt(hex[i], 16);
                string.append((char) data);
            }
            if(0 == string.length())
            {
                return unicode;
            }
            return string.toString();
        }
        catch(NumberFormatException e)
        {
            // A piece that is not pure hexadecimal, such as "61x", abandons the whole conversion
            // and returns the input as it came in.
            logger.error("NumberFormat error", e);
            return unicode;
        }
    }
    
    /**
     * Prepares the edit page in the same order as addZoneTemplate but keeps the loaded TCP
     * sub-form, so the TCP modes shown are the saved ones. A null or 0 templateId still yields a
     * new default template through initZoneService.
     */
    @SuppressWarnings("rawtypes")
    public String editZoneTemplate()
    {
        logger.info("editZoneTemplate is execute");
        initZoneService();
        initDevType();
        initDirectionList();
        initSupports();
        // 初始化下拉框值
        initUdpLearnModeList();
        initOtherLearnModeList();
        initslowConnectionDetectDefendModeList();
        initUdpPacketLengthLearnList();
        initSynFloodDefendModeList();
        initAckFloodDefendModeList();
        initTcpFragFloodDefendModeList();
        initTcpRatioLimitModeList();
        initDnsRequestFloodDefendModeList();
        initHttpRequestFloodDefendModeList();
        initHttpURIModeList();
        initHttpAfterAuthSynActionList();
        initHttpAfterAuthAckActionList();
        // 指定源IP应答报文目的地址个数
        initApointRequestDomainModeList();
        initAppointResponseDomainModeList();
        // RequestMessageTTL
        initRequestMessageTTLModeList();
        // 应答报文TTL
        initReplyMessageTTLModeList();
        initDnsRequestServerFloodDefendModeList();
        initDnsFloodSrcipOtherReqModeList();
        initDnsFloodSrcipOtherRespModeList();

        initSipSrcOtherLimitModeList();
        
        // init样本字段选项 start
        initSampleRateList();
        initHttpHostSample();
        initHttpUriSample();
        initHttphostSample();
        initDnsQueDomainSample();
        initDnsQueIpSample();
        initDnsReqIpSample();
        initHttpsSample();
        initHttpsSrcModeList();
        initHttpSrcModeList();
        initSipIpSample();
        initSipCallerSample();
        initSipCalleeSample();
        initTcpNewConnSample();
        // init完毕

        // 初始化界面中的选择列表
        initTabDisplay();
        initModeListValue();
        initProtocolTypsList();
        initDefencePanel();
        initRequestMessageRangeTTLList();
        
        initReplyMessageRangeTTLList();
        isSupportService = isEnable("withServiceViewCustomService");
        
        initScroll();
        // HTTP request flood防御中Key URI的URI值转换为Unicode字符显示
        if(null != zoneTemplateForm.getHttpDefendPolicyForm() && null != zoneTemplateForm.getHttpDefendPolicyForm().getKeyDetectUriForms())
        {
            List<HttpKeyDetectUriForm> tempList = zoneTemplateForm.getHttpDefendPolicyForm().getKeyDetectUriForms();
            int j = tempList.size();
            for(int i = 0; i < j; i++)
            {
                tempList.get(i).setHttpUri(unicodeToString(tempList.get(i).getHttpUri()));
            }
        }
        return "success";
    }


    /**
     * 检查设备类型
     * 
     * @return 请求中的设备类型是否受支持
     */
    public boolean validateDeviceType()
    {
    	// Reads the raw request parameter, not the form. A missing parameter fails, because null
    	// equals none of the three accepted names.
    	String deviceTypeStr = fetchRequest().getParameter("deviceType");
    	
        if (!("AntiDDoS".equals(deviceTypeStr) || "AntiDDoS_V100R001".equals(deviceTypeStr)
            || "NFA".equals(deviceTypeStr)))
        {
            return false;
        }

        return true;
    }

    /**
     * Rebuilds the page after the user changes device type, direction or protocol. The protocol
     * rewrites run in order: an outbound AntiDDoS template first gets "--" and then ends with form
     * protocol "DEFAULT", while an NFA template in either direction keeps "--". The OS version is
     * recomputed from the new device type before initSupports, so capability lookups follow the
     * new type.
     */
    public String selectServiceType()
    {
        initDevType();
        initDirectionList();
        // 设备类型为NFA或方向为出向时，协议类型置为--
        if ("NFA".equals(zoneTemplateForm.getDeviceType()) || zoneTemplateForm.getDirection() == 2)
        {
            zoneTemplateForm.setProtocol("--");
            setProtocol("--");
        }
        // 设备类型为AntiDDoS且方向为出向时，表单协议类型置为DEFAULT
        if ("AntiDDoS".equals(zoneTemplateForm.getDeviceType()) && zoneTemplateForm.getDirection() == 2)
        {
            zoneTemplateForm.setProtocol("DEFAULT");
            setProtocol("--");
        }
        // When the protocol itself was the change, an inbound AntiDDoS template keeps the chosen
        // protocol. Any other kind of change resets it to DEFAULT.
        if(!"protocol".equals(changeType))
        {
	        // 非协议变更时，AntiDDoS入向的表单协议类型置为DEFAULT
	        if("AntiDDoS".equals(zoneTemplateForm.getDeviceType()) && zoneTemplateForm.getDirection() == 1)
	        {
	        	zoneTemplateForm.setProtocol("DEFAULT");
            	setProtocol("--");
	        }
        }
        // getDevOsString yields null for device types other than the two AntiDDoS names and NFA
        // that it tests.
        zoneTemplateForm.setDevOSVersion(getDevOsString(zoneTemplateForm.getDeviceType()));
        initSupports();
        initUdpLearnModeList();
        initOtherLearnModeList();
        initslowConnectionDetectDefendModeList();
        initUdpPacketLengthLearnList();
        initSynFloodDefendModeList();
        initAckFloodDefendModeList();
        initTcpFragFloodDefendModeList();
        initTcpRatioLimitModeList();

        initDnsRequestFloodDefendModeList();
        initHttpRequestFloodDefendModeList();
        initHttpURIModeList();
        initHttpAfterAuthSynActionList();
        initHttpAfterAuthAckActionList();
        // 指定源IP应答报文目的地址个数
        initApointRequestDomainModeList();
        initAppointResponseDomainModeList();
        // RequestMessageTTL
        initRequestMessageTTLModeList();
        initReplyMessageTTLModeList();
        initDnsRequestServerFloodDefendModeList();
        initDnsFloodSrcipOtherReqModeList();
        initDnsFloodSrcipOtherRespModeList();

        initSipSrcOtherLimitModeList();

        // init样本字段选项 start
        initSampleRateList();
        initHttpHostSample();
        initHttpUriSample();
        initHttphostSample();
        initDnsQueDomainSample();
        initDnsQueIpSample();
        initDnsReqIpSample();
        initHttpsSample();
        initHttpsSrcModeList();
        initHttpSrcModeList();
        initSipIpSample();
        initSipCallerSample();
        initSipCalleeSample();
        initTcpNewConnSample();
        // init完毕
        TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
        // As in addZoneTemplate, the TCP sub-form is reset to an empty one, so TCP mode values
        // shown after a type change are defaults.
        zoneTemplateForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);

        // 初始化界面中的选择列表
        initTabDisplay();
        initModeListValue();
        initProtocolTypsList();
        initDefencePanel();
        initRequestMessageRangeTTLList();
        initReplyMessageRangeTTLList();
        isSupportService = isEnable("withServiceViewCustomService");
        
        initScroll();
        return "success";
    }

    /**
     * 保存创建或更新的攻击防御模板
     */
    public void saveTemplate()
    {
        logger.info("saveTemplate is execute");

        // The page may post the localized default-service label instead of DEFAULT. It is mapped
        // back here, before any check that compares the protocol with "DEFAULT".
        if(StringUtils.equals(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.default.service"),zoneTemplateForm.getProtocol()))
        {
        	zoneTemplateForm.setProtocol("DEFAULT");
        }
        
        // 构建防御模板对象
        if (!fillTemplate(zoneTemplateService))
        {
        	logger.info("saveTemplate fillTemplate return false");
            return;
        }

        // Runs after fillTemplate, so a duplicate name or a vanished template is reported before
        // the count limit. The limit applies only to new templates.
        if (!checkZoneTemplateCount(zoneTemplateService))
        {
            logger.error("zoneTemplate more than 10000.");
            // Status 574003 tells the page the template limit was reached. fillTemplate sends its
            // own codes ("isexsit", "error", "httpUriError") before returning false.
            responseResult("574003");
            return ;
        }
        logger.info("saveTemplate fillTemplate return true");
        // Both changeInOrOut and processOpeLog run before createOrUpdate. changeInOrOut must come
        // first so outbound AntiDDoS sub-forms are stored with direction 2. processOpeLog reads
        // the stored template to compare the old name with the new one.
        changeInOrOut();
        // 操作日志记录
        processOpeLog(zoneTemplateForm);

        // 创建或更新模板
        zoneTemplateService.createOrUpdate(zoneTemplateForm);
        responseResult("success");
    }

    /**
     * AntiDDoS出向模板保存前，将模板及TCP、UDP、ICMP防御策略的方向置为出向
     */
    private void changeInOrOut()
    {
        if ("AntiDDoS".equals(zoneTemplateForm.getDeviceType())
                && 2 == zoneTemplateForm.getDirection())
        {
            zoneTemplateForm.setDirection(2);
            // Only the TCP, UDP and ICMP sub-forms get direction 2; any other sub-form keeps the
            // direction it carries. Null sub-forms are skipped.
            TcpDefendPolicyForm tcpDefendPolicyForm = zoneTemplateForm.getTcpDefendPolicyForm();
            UdpDefendPolicyForm udpDefendPolicyForm = zoneTemplateForm.getUdpDefendPolicyForm();
            IcmpDefendPolicyForm icmpDefendPolicyForm = zoneTemplateForm.getIcmpDefendPolicyForm();

            if (null != tcpDefendPolicyForm)
            {
                tcpDefendPolicyForm.setDirection(2);
                zoneTemplateForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);
            }
            if (null != udpDefendPolicyForm)
            {
                udpDefendPolicyForm.setDirection(2);
                zoneTemplateForm.setUdpDefendPolicyForm(udpDefendPolicyForm);
            }
            if (null != icmpDefendPolicyForm)
            {
                icmpDefendPolicyForm.setDirection(2);
                zoneTemplateForm.setIcmpDefendPolicyForm(icmpDefendPolicyForm);
            }
            
        }
        
        
    }

    /**
     * 限制防御模板数量，模板上限为1W
     * 
     * @return 未超出上限时为true
     */
    private boolean checkZoneTemplateCount(IZoneTemplateService service)
    {
        // Queries with an empty filter and the action's start and pageSize, and uses only
        // page.getCount() as the total number of templates. For example, a count of 10000 with a
        // null pkid returns false, while an edit with pkid set passes at any count.
        Paging page = service.queryByPage(new HashMap<>(), start, pageSize);
        /*
         * 若是新加就要判断，修改就不用判断。判断条件zoneTemplateForm.getPkid()是否为空： 若是新加那么该值为空；
         * 若是修改那么改之非空；
         */
        if (null == zoneTemplateForm.getPkid() && page.getCount() >= 10000)
        {
            return false;
        }

        return true;
    }

    /**
     * Offers two device types, whose values "AntiDDoS" and "NFA" are the strings the rest of this
     * class compares against.
     */
    private void initDevType()
    {
    	devTypeList = new ArrayList<LangPair>();
        devTypeList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.zonetemplate.devicetype.antiddos.newversion"), "AntiDDoS"));
        devTypeList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.zonetemplate.devicetype.nfa"), "NFA"));
    }
    
    /**
     * Values are direction codes as strings. "1" is always offered; "2" is added only when the
     * license outbound service exists and reports outbound support.
     */
    private void initDirectionList()
    {
        ILicenseOutboundService licenseOutboundService = ZoneBisUtil.getLicenseOutboundService();
        directionList = new ArrayList<LangPair>();
        directionList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.zonetemplate.direction.inbound"), String.valueOf(1)));
        // 在lic关闭的情况下不添加出向配置
        if(null != licenseOutboundService && licenseOutboundService.isSupportOutbound())
        {
            directionList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.zonetemplate.direction.outbound"), String.valueOf(2)));
        }
    }
    
    /**
     * 能力集初始化
     *
     */
    private void initSupports()
    {    
        // Takes the context from the form's current protocol, device type and OS version, so
        // callers should set those first; selectServiceType, for example, recomputes the OS
        // version before calling this.
        DevCapUtil devCapUtil = DevCapUtil.getInstance();
        devCapUtil.initContext(zoneTemplateForm.getProtocol(), zoneTemplateForm.getDeviceType(), zoneTemplateForm.getDevOSVersion());
    }

	/**
	 * Creates or loads zoneTemplateForm. A templateId of null or 0 gives a new inbound AntiDDoS
	 * template with protocol DEFAULT and display protocol "--". Otherwise the stored template is
	 * loaded, an NFA template also gets its NFA policy attached, and the display protocol and
	 * direction are derived from it. The OS version is always recomputed from the device type
	 * rather than read from storage.
	 */
	private void initZoneService()
	{
		if (this.templateId == null || this.templateId == 0)
		{
			zoneTemplateForm = new ZoneTemplateForm();
			zoneTemplateForm.setProtocol("DEFAULT");
			zoneTemplateForm.setDeviceType("AntiDDoS");
			zoneTemplateForm.setDevOSVersion(this.getDevOsString(zoneTemplateForm.getDeviceType()));
			this.protocol = "--";
			this.direction = "Inbound";
		}
		else
		{
			zoneTemplateForm = zoneTemplateService.query(this.templateId);
			if ("NFA".equals(zoneTemplateForm.getDeviceType()))
			{
				INfaPolicyEditService nfaPolicyEditService = ZoneReferUtil.getNfaPolicyEditService();
				NfaPolicyEditForm nfaPolicyEditForm = nfaPolicyEditService.queryNfaPolicyByTemplateId(this.templateId);
				zoneTemplateForm.setNfaPolicyEditForm(nfaPolicyEditForm);

			}

			zoneTemplateForm.setDevOSVersion(this.getDevOsString(zoneTemplateForm.getDeviceType()));
			// DEFAULT is shown as its localized label; saveTemplate and exportZoneTemplate map
			// that label back to DEFAULT.
			if ("DEFAULT".equals(zoneTemplateForm.getProtocol()))
			{
				this.protocol = getText("com.hs.vsm.secservice.ddos.policy.zoneservice.default.service");
			}
			else
			{
				this.protocol = zoneTemplateForm.getProtocol();
			}
			// Any direction other than 2 is shown as Inbound.
			if (zoneTemplateForm.getDirection() == 2)
			{
				this.direction = "Outbound";
			}
			else
			{
				this.direction = "Inbound";
			}

		}
	}

	/**
	 * 中文版且支持服务、非默认协议或非入方向时，标签页不滚动；否则滚动
	 */
	private void initScroll()
	{
		// isSupportService is unboxed only for a zh locale, because of short-circuit evaluation.
		// For example, an English locale with protocol DEFAULT and direction 1 gives isScrollTab
		// true. Protocol TCP or direction 2 gives false in any locale.
		String language = ActionContext.getContext().getLocale().getLanguage();
		if (("zh".equals(language) && isSupportService) || !"DEFAULT".equals(zoneTemplateForm.getProtocol())
				|| !(zoneTemplateForm.getDirection() == 1))
		{
			this.setIsScrollTab(false);
		}
		else
		{
			this.setIsScrollTab(true);
		}
	}

	/**
	 * Parses only when the request TTL check mode is 2, in which case the stored alert-rate string
	 * holds comma-separated low-high pairs. For example, "10-20,30-40" gives two entries, (10,20)
	 * and (30,40). Each pair needs a hyphen, because index 1 of the split is read. In every other
	 * case the list is left untouched.
	 */
	private void initRequestMessageRangeTTLList()
	{
		if (this.zoneTemplateForm.getDnsDefendPolicyForm() != null && this.zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode() != null
				&& this.zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode().intValue() == 2)
		{
			String ttlRange = this.zoneTemplateForm.getDnsDefendPolicyForm().getRequestTtlAlertRate();
			if (null != ttlRange && !ttlRange.isEmpty())
			{
				this.requestMessageRangeTTLList = new ArrayList<TtlRangeNumber>();
				String[] requestMessageRangettl = ttlRange.split(",");
				for (String ttl : requestMessageRangettl)
				{
					TtlRangeNumber vo = new TtlRangeNumber();
					vo.setNumber1(ttl.split("-")[0]);
					vo.setNumber2(ttl.split("-")[1]);
					this.requestMessageRangeTTLList.add(vo);

				}
			}

		}
	}

	/**
	 * Same parsing as initRequestMessageRangeTTLList, but driven by the reply TTL check mode and
	 * the reply alert-rate string.
	 */
	private void initReplyMessageRangeTTLList()
	{
		if (this.zoneTemplateForm.getDnsDefendPolicyForm() != null && this.zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode() != null
				&& this.zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode().intValue() == 2)
		{
			String ttlRange = this.zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlAlertRate();
			if (null != ttlRange && !ttlRange.isEmpty())
			{
				this.replyMessageRangeTTLList = new ArrayList<TtlRangeNumber>();
				String[] replyMessageRangettl = ttlRange.split(",");
				for (String ttl : replyMessageRangettl)
				{
					TtlRangeNumber vo = new TtlRangeNumber();
					vo.setNumber1(ttl.split("-")[0]);
					vo.setNumber2(ttl.split("-")[1]);
					this.replyMessageRangeTTLList.add(vo);

				}
			}
		}
	}

	/**
	 * Keys 1 and 2 carry the exact and non-exact labels; initModeListValue always preselects 1.
	 */
	private void initApointRequestDomainModeList()
	{
		this.apointRequestDomainModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO exact = new RadioGroupVO();
		exact.setKey(1);
		exact.setLabel(getText("com.hs.vsm.secservice.dns.appointRequestDomainAlertRate.exact"));
		RadioGroupVO noexact = new RadioGroupVO();
		noexact.setKey(2);
		noexact.setLabel(getText("com.hs.vsm.secservice.dns.appointRequestDomainAlertRate.noexact"));

		this.apointRequestDomainModeList.add(exact);
		this.apointRequestDomainModeList.add(noexact);
	}

	/**
	 * Same two options as the request list, reusing the same message keys.
	 */
	private void initAppointResponseDomainModeList()
	{
		this.appointResponseDomainModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO exact = new RadioGroupVO();
		exact.setKey(1);
		exact.setLabel(getText("com.hs.vsm.secservice.dns.appointRequestDomainAlertRate.exact"));
		RadioGroupVO noexact = new RadioGroupVO();
		noexact.setKey(2);
		noexact.setLabel(getText("com.hs.vsm.secservice.dns.appointRequestDomainAlertRate.noexact"));

		this.appointResponseDomainModeList.add(exact);
		this.appointResponseDomainModeList.add(noexact);
	}

	/**
	 * Key 1 is the single-value TTL mode and key 2 the range mode. These are the values
	 * requsetTtlCheckMode takes, and mode 2 is what triggers range parsing and range joining.
	 */
	private void initRequestMessageTTLModeList()
	{
		this.requestMessageTTLModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO ttl = new RadioGroupVO();
		ttl.setKey(1);
		ttl.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dns.ttlmodel"));
		RadioGroupVO ttlRange = new RadioGroupVO();
		ttlRange.setKey(2);
		ttlRange.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dns.ttlmodelall"));

		this.requestMessageTTLModeList.add(ttl);
		this.requestMessageTTLModeList.add(ttlRange);
	}

	private void initReplyMessageTTLModeList()
	{
		this.replyMessageTTLModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO ttl = new RadioGroupVO();
		ttl.setKey(1);
		ttl.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dns.ttlmodel"));
		RadioGroupVO ttlRange = new RadioGroupVO();
		ttlRange.setKey(2);
		ttlRange.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dns.ttlmodelall"));

		this.replyMessageTTLModeList.add(ttl);
		this.replyMessageTTLModeList.add(ttlRange);
	}

	/**
	 * Keys come from Constant. Validation accepts only learn modes 0 and 1, and skips the offset
	 * and length checks when the mode is 0.
	 */
	private void initUdpLearnModeList()
	{
		udpLearnModeList = new ArrayList<RadioGroupVO>();

		RadioGroupVO def = new RadioGroupVO();
		def.setKey(Constant.UDP_LEARNMODE_LIST_DEFAULT);
		def.setLabel(getText("com.hs.vsm.secservice.ddos.policy.udp.learn.mode.default"));

		RadioGroupVO defined = new RadioGroupVO();
		defined.setKey(Constant.UDP_LEARNMODE_LIST_DEFINED);
		defined.setLabel(getText("com.hs.vsm.secservice.ddos.policy.udp.learn.mode.defined"));

		udpLearnModeList.add(def);
		udpLearnModeList.add(defined);
	}

	/**
	 * Slow-connection options: the basic key labelled automatic, and the strengthened key labelled
	 * always on.
	 */
	private void initslowConnectionDetectDefendModeList()
	{
		slowConnectionDetectDefendModeList = new ArrayList<RadioGroupVO>();

		RadioGroupVO auto = new RadioGroupVO();
		auto.setKey(Constant.SLOW_FLOODMODE_BASIC);
		auto.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.auto"));

		RadioGroupVO open = new RadioGroupVO();
		open.setKey(Constant.SLOW_FLOODMODE_STRENGTHEN);
		open.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.open.always"));

		slowConnectionDetectDefendModeList.add(auto);
		slowConnectionDetectDefendModeList.add(open);
	}

	/**
	 * The first option carries the CLOSED key and the second the OPEN key. alertSpeedValidate and
	 * fragAlertSpeedValidate accept packet-length learning values 0 and 1 only.
	 */
	private void initUdpPacketLengthLearnList()
	{
		udpPacketLengthLearnList = new ArrayList<RadioGroupVO>();

		RadioGroupVO open = new RadioGroupVO();
		open.setKey(Constant.UDP_PACKET_LENG_LEARN_CLOSED);
		open.setLabel(getText("com.hs.vsm.secservice.ddos.policy.udp.packetlength.learn.closed"));

		RadioGroupVO closed = new RadioGroupVO();
		closed.setKey(Constant.UDP_PACKET_LENG_LEARN_OPEN);
		closed.setLabel(getText("com.hs.vsm.secservice.ddos.policy.udp.packetlength.learn.open"));

		udpPacketLengthLearnList.add(open);
		udpPacketLengthLearnList.add(closed);
	}

	/**
	 * synFloodValidate accepts synflood modes 0 and 1 only; initSynfloodMode preselects the
	 * strengthen key when nothing is stored.
	 */
	private void initSynFloodDefendModeList()
	{
		synFloodDefendModeList = new ArrayList<RadioGroupVO>();

		RadioGroupVO basic = new RadioGroupVO();
		basic.setKey(Constant.SYN_FLOODMODE_BASIC);
		basic.setLabel(getText("com.hs.vsm.secservice.ddos.policy.authentication.mode.error"));

		RadioGroupVO strengthen = new RadioGroupVO();
		strengthen.setKey(Constant.SYN_FLOODMODE_STRENGTHEN);
		strengthen.setLabel(getText("com.hs.vsm.secservice.ddos.policy.authentication.mode.right"));

		synFloodDefendModeList.add(basic);
		synFloodDefendModeList.add(strengthen);
	}

	/**
	 * Two options, basic and strengthened. initAckfloodMode preselects the stored mode, or
	 * ACK_FLOODMODE_BASIC when none is stored.
	 */
	private void initAckFloodDefendModeList()
	{
		ackFloodDefendModeList = new ArrayList<RadioGroupVO>();

		RadioGroupVO basic = new RadioGroupVO();
		basic.setKey(Constant.SYN_FLOODMODE_BASIC);
		basic.setLabel(getText("com.hs.vsm.secservice.ddos.policy.ackflood.defendmode.basic"));

		RadioGroupVO strengthen = new RadioGroupVO();
		strengthen.setKey(Constant.ACK_FLOODMODE_STRENGTHEN);
		strengthen.setLabel(getText("com.hs.vsm.secservice.ddos.policy.ackflood.defendmode.strengthen"));

		ackFloodDefendModeList.add(basic);
		ackFloodDefendModeList.add(strengthen);
	}

	/**
	 * Two options, basic and strengthened. initTcpFragfloodMode preselects TCPFRAG_FLOODMODE_BASIC
	 * when nothing is stored.
	 */
	private void initTcpFragFloodDefendModeList()
	{
		tcpFragFloodDefendModeList = new ArrayList<RadioGroupVO>();

		RadioGroupVO basic = new RadioGroupVO();
		basic.setKey(Constant.TCPFRAG_FLOODMODE_BASIC);
		basic.setLabel(getText("com.hs.vsm.secservice.ddos.policy.tcpfragflood.defendmode.basic"));

		RadioGroupVO strengthen = new RadioGroupVO();
		strengthen.setKey(Constant.TCPFRAG_FLOODMODE_STRENGTHEN);
		strengthen.setLabel(getText("com.hs.vsm.secservice.ddos.policy.tcpfragflood.defendmode.strengthen"));

		tcpFragFloodDefendModeList.add(basic);
		tcpFragFloodDefendModeList.add(strengthen);
	}

	/**
	 * Preselects the stored TCP ratio limit mode, or 1 (the automatic key of
	 * tcpratioLimitModeList) when the TCP sub-form or the value is missing.
	 */
	private void initTcpRatioLimitMode()
	{
		if (null != this.zoneTemplateForm.getTcpDefendPolicyForm()
				&& null != this.zoneTemplateForm.getTcpDefendPolicyForm().getTcpratioLimitMode())
		{
			this.setTcpratioLimitMode(this.zoneTemplateForm.getTcpDefendPolicyForm().getTcpratioLimitMode());
		}
		else
		{
			this.setTcpratioLimitMode(1);
		}
	}

	/**
	 * Keys 1 (automatic) and 2 (always on) are literals here rather than constants.
	 */
	private void initTcpRatioLimitModeList()
	{
		this.tcpratioLimitModeList = new ArrayList<RadioGroupVO>();

		RadioGroupVO vo = new RadioGroupVO();

		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.tcpratio.limitmode.auto"));
		vo.setKey(1);
		this.tcpratioLimitModeList.add(vo);

		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.tcpratio.limitmode.on"));
		vo.setKey(2);
		this.tcpratioLimitModeList.add(vo);

	}

	/**
	 * Passive and basic DNS flood options; initDnsDefendMode preselects basic when nothing is
	 * stored.
	 */
	private void initDnsRequestFloodDefendModeList()
	{
		dnsFloodDefendModeList = new ArrayList<RadioGroupVO>();

		RadioGroupVO vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dnsrequestflood.mode.passive"));
		vo.setKey(Constant.DNS_FLOOD_DEFENDMODE_PASSIVE);
		dnsFloodDefendModeList.add(vo);

		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dnsrequestflood.mode.basic"));
		vo.setKey(Constant.DNS_FLOOD_DEFENDMODE_BASIC);
		dnsFloodDefendModeList.add(vo);

	}

	/**
	 * Server and passive options for the authoritative-server case. The chosen key comes back in
	 * dnsFloodServerDefendMode, which dnsAuthServerValidate limits to 2 or 3.
	 */
	private void initDnsRequestServerFloodDefendModeList()
	{
		dnsFloodServerDefendModeList = new ArrayList<RadioGroupVO>();

		RadioGroupVO vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dnsrequestflood.mode.server"));
		vo.setKey(Constant.DNS_FLOOD_DEFENDMODE_SERVER);
		dnsFloodServerDefendModeList.add(vo);

		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dnsrequestflood.mode.passive"));
		vo.setKey(Constant.DNS_FLOOD_DEFENDMODE_PASSIVE);
		dnsFloodServerDefendModeList.add(vo);

	}

	/**
	 * Automatic and always-on keys, the same pair of constants used by the SIP source limit list.
	 */
	private void initDnsFloodSrcipOtherReqModeList()
	{
		dnsFloodSrcipOtherReqModeList = new ArrayList<RadioGroupVO>();

		RadioGroupVO vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.auto"));
		vo.setKey(Constant.SOURCE_OTHER_LIMIT_MODE_AUTO);
		dnsFloodSrcipOtherReqModeList.add(vo);

		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.open.always"));
		vo.setKey(Constant.SOURCE_OTHER_LIMIT_MODE_ON);
		dnsFloodSrcipOtherReqModeList.add(vo);

	}

	/**
	 * Same automatic and always-on pair as the request list, for DNS source other-type responses.
	 */
	private void initDnsFloodSrcipOtherRespModeList()
	{
		dnsFloodSrcipOtherRespModeList = new ArrayList<RadioGroupVO>();

		RadioGroupVO vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.auto"));
		vo.setKey(Constant.SOURCE_OTHER_LIMIT_MODE_AUTO);
		dnsFloodSrcipOtherRespModeList.add(vo);

		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.open.always"));
		vo.setKey(Constant.SOURCE_OTHER_LIMIT_MODE_ON);
		dnsFloodSrcipOtherRespModeList.add(vo);

	}

	/**
	 * Limit or blacklist after authentication; initAfterAuthSynAction preselects limit when
	 * nothing is stored.
	 */
	private void initHttpAfterAuthSynActionList()
	{
		afterAuthSynActionList = new ArrayList<RadioGroupVO>();

		RadioGroupVO vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.afterAuthActionLimit"));
		vo.setKey(Constant.HTTP_AUTH_ACTION_LIMIT);
		afterAuthSynActionList.add(vo);
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.afterAuthActionBlist"));
		vo.setKey(Constant.HTTP_AUTH_ACTION_BLIST);
		afterAuthSynActionList.add(vo);

	}

	/**
	 * Same limit and blacklist pair as the SYN list, preselected by initAfterAuthAckAction.
	 */
	private void initHttpAfterAuthAckActionList()
	{
		afterAuthAckActionList = new ArrayList<RadioGroupVO>();

		RadioGroupVO vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.afterAuthActionLimit"));
		vo.setKey(Constant.HTTP_AUTH_ACTION_LIMIT);
		afterAuthAckActionList.add(vo);
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.afterAuthActionBlist"));
		vo.setKey(Constant.HTTP_AUTH_ACTION_BLIST);
		afterAuthAckActionList.add(vo);

	}

	/**
	 * Redirect and strengthened modes are always offered. Cookie and JavaScript modes are added
	 * only when isEnable("httpDefendModeJSAndCookieEnable") is false for the current protocol and
	 * device. httpSourceAuthValidate accepts HTTP defend modes 1 to 4.
	 */
	private void initHttpRequestFloodDefendModeList()
	{
		httpFloodDefendModeList = new ArrayList<RadioGroupVO>();

		RadioGroupVO vo = null;
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.defendmode.redirect"));
		vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_REDIRECT);
		httpFloodDefendModeList.add(vo);
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.defendmode.advanced"));
		vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
		httpFloodDefendModeList.add(vo);

		if (!isEnable("httpDefendModeJSAndCookieEnable"))
		{
			vo = new RadioGroupVO();
			vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.defendmode.cookie"));
			vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_COOKIE);
			httpFloodDefendModeList.add(vo);
			vo = new RadioGroupVO();
			vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.defendmode.javascript"));
			vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_JAVASCRIPT);
			httpFloodDefendModeList.add(vo);
		}

	}

	/**
	 * Keys 0 for full match and 1 for fuzzy match; initHttpURIMatchMode always preselects 1.
	 */
	private void initHttpURIModeList()
	{
		httpURIMatchModeList = new ArrayList<RadioGroupVO>();

		RadioGroupVO vo = null;
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.httpUri.matchMode.full"));
		vo.setKey(0);
		httpURIMatchModeList.add(vo);
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.httpUri.matchMode.fuzzy"));
		vo.setKey(1);
		httpURIMatchModeList.add(vo);

	}

	/**
	 * Outbound AntiDDoS and outbound NFA templates each get a single marker key. Everything else
	 * reads the comma-separated capability parameter "tabDisplay_" plus the protocol; for example,
	 * "httpTab,dnsTab" yields two keys mapped to true. The map is rebuilt on every call, so
	 * dealServiceInfo sees the tabs for the protocol in force at save time.
	 */
	private void initTabDisplay()
	{
		this.tabDisplay = new HashMap<String, Boolean>();
		String initDeviceType = this.zoneTemplateForm.getDeviceType();
		if (this.zoneTemplateForm.getDirection() == 2 && initDeviceType.equals("AntiDDoS"))
		{
			this.tabDisplay.put("AntiDDoS_OUTBOUND", true);
		}
		else if (this.zoneTemplateForm.getDirection() == 2 && initDeviceType.equals("NFA"))
		{
			this.tabDisplay.put("NFA_OUTBOUND", true);
		}
		else
		{
			String strTabDisplay = this.hasParasDiff("tabDisplay_" + this.zoneTemplateForm.getProtocol()).getParaRange();
			String[] strTabs = strTabDisplay.split(",");
			for (String str : strTabs)
			{
				this.tabDisplay.put(str, true);
			}
		}
	}

	/**
	 * Looks up one capability parameter for the form's protocol. The pseudo types
	 * AntiDDoS_OUTBOUND and NFA_OUTBOUND are mapped to AntiDDoS with OS "_V5Template" and to NFA
	 * with "_Template". Otherwise the device type and OS version captured at the top are passed. A
	 * missing result becomes an empty ParaBean, so callers always get an object back.
	 */
	public ParaBean hasParasDiff(String id) {
		String initDeviceType = zoneTemplateForm.getDeviceType();
		String initDevOSVertion = zoneTemplateForm.getDevOSVersion();
		// 增加对AntiDDoS_OUTBOUND，NFA_OUTBOUND特殊处理
		if ("AntiDDoS_OUTBOUND".equals(zoneTemplateForm.getDeviceType())) {
			initDeviceType = "AntiDDoS";
			initDevOSVertion = "_V5Template";
		} else if ("NFA_OUTBOUND".equals(zoneTemplateForm.getDeviceType())) {
			initDeviceType = "NFA";
			initDevOSVertion = "_Template";
		}
		String oldZoneService = zoneTemplateForm.getDeviceType();
		// The form's device type is normalized here and restored below, so callers see no change.
		// The value handed to DevCapUtil is the one captured before this call, or its outbound
		// mapping.
		removeVersionInfor();
		ParaBean paraBean = DevCapUtil.getInstance().hasParasDiff(id, 
				zoneTemplateForm.getProtocol(), 
				initDeviceType,
				initDevOSVertion);
		if (null == paraBean) {
			paraBean = new ParaBean();
		}
		zoneTemplateForm.setDeviceType(oldZoneService);
		return paraBean;
	}

	/**
	 * 把老型号(特别是ScaleService型号)转换为新型号，用于装配能力文件时。
	 */
	private void removeVersionInfor() {
		// Only device types containing an uppercase V change. A suffix of V100R001 becomes
		// AntiDDoS_V100R001, V500R001 becomes AntiDDoS, 2000V becomes NFA, and anything else is
		// cut before its last V, so "XYZV3" becomes "XYZ". Callers save and restore the original
		// type around this call.
		if (zoneTemplateForm.getDeviceType().contains("V")) {
			if (zoneTemplateForm.getDeviceType().endsWith("V100R001")) {
				zoneTemplateForm.setDeviceType("AntiDDoS_V100R001");
			} else if (zoneTemplateForm.getDeviceType().endsWith("V500R001")) {
				zoneTemplateForm.setDeviceType("AntiDDoS");
			} else if (zoneTemplateForm.getDeviceType().endsWith("2000V")) {
				zoneTemplateForm.setDeviceType("NFA");
			} else {
				zoneTemplateForm.setDeviceType(zoneTemplateForm.getDeviceType().substring(0,
						zoneTemplateForm.getDeviceType().lastIndexOf('V')));
			}
		}
	}

	/**
	 * 根据前提交的form值初始化页面下拉等列表控件的初始值。
	 */
	private void initModeListValue() {
		// Copies each stored mode from the sub-forms into the page fields, using a fixed default
		// when the sub-form or the value is null. The two domain modes are always set to 1, and
		// the destination ACK mode and URI match mode never come from storage.
		initSynfloodMode();
		initAckfloodMode();
		initDestAckfloodMode();
		initTcpFragfloodMode();
		initTcpRatioLimitMode();
		initSlowDefendMode();
		initUdpPacketLengthLearn();
		initUdpLearnMode();
		initOtherLearnMode();
		initDnsDefendMode();
		initSipSrcLimitMode();
		initHttpDefendMode();
		initHttpURIMatchMode();
		initAfterAuthSynAction();
		initAfterAuthAckAction();
		initHttpSrcMode();
		initHttpsSrcMode();
		apointRequestDomainMode = 1;
		appointResponseDomainMode = 1;
		initRequestMessageTTLvalue();
		initReplyMessageTTLvalue();
		// In mode 1 the stored alert-rate string is a single integer such as "5", parsed here. In
		// mode 2 it holds ranges, which initRequestMessageRangeTTLList parses instead. A
		// non-numeric mode-1 string throws NumberFormatException.
		if (zoneTemplateForm.getDnsDefendPolicyForm() != null
				&& zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode() != null
				&& zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode() == 1) {
			setRequestTtlAlertRateValue(Integer.parseInt(zoneTemplateForm.getDnsDefendPolicyForm()
					.getRequestTtlAlertRate()));
		} else {
			requestTtlAlertRateValue = 5;
		}

		// Same rule for replies: parse a mode-1 value, otherwise show 5.
		if (zoneTemplateForm.getDnsDefendPolicyForm() != null
				&& zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode() != null
				&& zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode() == 1) {
			setReplyTtlAlertRateValue(Integer.parseInt(zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlAlertRate()));
		} else {
			replyTtlAlertRateValue = 5;
		}
	}

	/**
	 * Preselects the stored reply TTL check mode, or 1 when the DNS sub-form or the mode is
	 * missing.
	 */
	private void initReplyMessageTTLvalue() {
		if (null != zoneTemplateForm.getDnsDefendPolicyForm() &&
				null != zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode()) {
			setReplyMessageTTLvalue(zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode());
		} else {
			setReplyMessageTTLvalue(1);
		}
	}

	/**
	 * Preselects the stored request TTL check mode, or 1 when the DNS sub-form or the mode is
	 * missing.
	 */
	private void initRequestMessageTTLvalue() {
		if (null != zoneTemplateForm.getDnsDefendPolicyForm() &&
				null != zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode()) {
			setRequestMessageTTLvalue(zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode());
		} else {
			setRequestMessageTTLvalue(1);
		}
	}

	private void initAckfloodMode() {
		if (null != zoneTemplateForm.getTcpDefendPolicyForm() &&
				null != zoneTemplateForm.getTcpDefendPolicyForm().getAckFloodMode()) {
			setAckfloodMode(zoneTemplateForm.getTcpDefendPolicyForm().getAckFloodMode());
		} else {
			setAckfloodMode(Constant.ACK_FLOODMODE_BASIC);
		}
	}

	/**
	 * Always resets to ACK_FLOODMODE_BASIC; no stored value is read.
	 */
	private void initDestAckfloodMode() {
		setDestAckFloodMode(Constant.ACK_FLOODMODE_BASIC);
	}

	private void initTcpFragfloodMode() {
		if (null != zoneTemplateForm.getTcpDefendPolicyForm() &&
				null != zoneTemplateForm.getTcpDefendPolicyForm().getTcpFragMode()) {
			setTcpFragfloodMode(zoneTemplateForm.getTcpDefendPolicyForm().getTcpFragMode());
		} else {
			setTcpFragfloodMode(Constant.TCPFRAG_FLOODMODE_BASIC);
		}
	}

	private void initAfterAuthSynAction() {
		if (null != zoneTemplateForm.getHttpDefendPolicyForm() &&
				null != zoneTemplateForm.getHttpDefendPolicyForm().getAfterAuthSynAction()) {
			setAfterAuthSynAction(zoneTemplateForm.getHttpDefendPolicyForm().getAfterAuthSynAction());
		} else {
			setAfterAuthSynAction(Constant.HTTP_AUTH_ACTION_LIMIT);
		}
	}

	private void initAfterAuthAckAction() {
		if (null != zoneTemplateForm.getHttpDefendPolicyForm() &&
				null != zoneTemplateForm.getHttpDefendPolicyForm().getAfterAuthAckAction()) {
			setAfterAuthAckAction(zoneTemplateForm.getHttpDefendPolicyForm().getAfterAuthAckAction());
		} else {
			setAfterAuthAckAction(Constant.HTTP_AUTH_ACTION_LIMIT);
		}
	}

	/**
	 * Defaults to the strengthened SYN flood mode, unlike the basic defaults used for the ACK and
	 * TCP-fragment floods.
	 */
	private void initSynfloodMode() {
		if (null != zoneTemplateForm.getTcpDefendPolicyForm() &&
				null != zoneTemplateForm.getTcpDefendPolicyForm().getSynfloodMode()) {
			setSynfloodMode(zoneTemplateForm.getTcpDefendPolicyForm().getSynfloodMode());
		} else {
			setSynfloodMode(Constant.SYN_FLOODMODE_STRENGTHEN);
		}
	}

	public Integer getTcpFragfloodMode() {
		return tcpFragfloodMode;
	}

	public void setTcpFragfloodMode(Integer tcpFragfloodMode) {
		this.tcpFragfloodMode = tcpFragfloodMode;
	}

	/**
	 * Defaults to 0 when there is no TCP sub-form or no stored defend mode.
	 */
	private void initSlowDefendMode() {
		if (null != zoneTemplateForm.getTcpDefendPolicyForm() &&
				null != zoneTemplateForm.getTcpDefendPolicyForm().getDefendMode()) {
			setSlowDefendMode(zoneTemplateForm.getTcpDefendPolicyForm().getDefendMode());
		} else {
			setSlowDefendMode(0);
		}
	}

	/**
	 * Defaults to packet-length learning closed.
	 */
	private void initUdpPacketLengthLearn() {
		if (null != zoneTemplateForm.getUdpDefendPolicyForm() &&
				null != zoneTemplateForm.getUdpDefendPolicyForm().getPacketLengthLearn()) {
			setUdpPacketLengthLearn(zoneTemplateForm.getUdpDefendPolicyForm().getPacketLengthLearn());
		} else {
			setUdpPacketLengthLearn(Constant.UDP_PACKET_LENG_LEARN_CLOSED);
		}
	}

	/**
	 * Defaults to Constant.OTHER_LEARNMODE_LIST_DEFAULT when the Other sub-form or its learn mode
	 * is missing.
	 */
	private void initOtherLearnMode() {
		if (null != zoneTemplateForm.getOtherDefendPolicyForm() &&
				null != zoneTemplateForm.getOtherDefendPolicyForm().getOtherLearnMode()) {
			setOtherLearnMode(zoneTemplateForm.getOtherDefendPolicyForm().getOtherLearnMode());
		} else {
			setOtherLearnMode(Constant.OTHER_LEARNMODE_LIST_DEFAULT);
		}
	}

	private void initUdpLearnMode() {
		if (null != zoneTemplateForm.getUdpDefendPolicyForm() &&
				null != zoneTemplateForm.getUdpDefendPolicyForm().getLearnMode()) {
			setUdpLearnMode(zoneTemplateForm.getUdpDefendPolicyForm().getLearnMode());
		} else {
			setUdpLearnMode(Constant.UDP_LEARNMODE_LIST_DEFAULT);
		}
	}

	/**
	 * Defaults to the basic DNS flood mode.
	 */
	private void initDnsDefendMode() {
		if (null != zoneTemplateForm.getDnsDefendPolicyForm() &&
				null != zoneTemplateForm.getDnsDefendPolicyForm().getDefendMode()) {
			setDnsDefendMode(zoneTemplateForm.getDnsDefendPolicyForm().getDefendMode());
		} else {
			setDnsDefendMode(Constant.DNS_FLOOD_DEFENDMODE_BASIC);
		}
	}

	/**
	 * Defaults to the redirect HTTP flood mode.
	 */
	private void initHttpDefendMode() {
		if (null != zoneTemplateForm.getHttpDefendPolicyForm() &&
				null != zoneTemplateForm.getHttpDefendPolicyForm().getDefendMode()) {
			setHttpDefendMode(zoneTemplateForm.getHttpDefendPolicyForm().getDefendMode());
		} else {
			setHttpDefendMode(Constant.HTTP_FLOOD_DEFENDMODE_REDIRECT);
		}
	}

	/**
	 * Fixed at 1, the fuzzy key of httpURIMatchModeList.
	 */
	private void initHttpURIMatchMode() {
		setHttpURIMatchMode(1);
	}

	/**
	 * Splits the capability parameter "customServiceProtocol_" plus the protocol into names, then
	 * sets each panel flag according to whether its own name appears (case-insensitive). Only
	 * flags belonging to the current protocol are assigned: HTTP touches the TCP and HTTP flags,
	 * DNS touches TCP, UDP and DNS, and DEFAULT touches all of them. A protocol that matches no
	 * branch, such as "--", leaves every flag unchanged.
	 */
	public void initDefencePanel() {
		String[] strServiceSupport = this.hasParasDiff("customServiceProtocol_" + this.zoneTemplateForm.getProtocol())
				.getParaRange().split(",");

		if ("TCP".equals(this.zoneTemplateForm.getProtocol())) {

			tcpCutDisplay = this.isSupport(strServiceSupport, "tcpCutDisplay");
			tcpDefendDisplay = this.isSupport(strServiceSupport, "tcpDefendDisplay");
			tcpLimitDisplay = this.isSupport(strServiceSupport, "tcpLimitDisplay");
		}

		if ("UDP".equals(this.zoneTemplateForm.getProtocol())) {

			udpCutDisplay = this.isSupport(strServiceSupport, "udpCutDisplay");
			udpDefendDisplay = this.isSupport(strServiceSupport, "udpDefendDisplay");
			udpLimitDisplay = this.isSupport(strServiceSupport, "udpLimitDisplay");
		}

		if ("ICMP".equals(this.zoneTemplateForm.getProtocol())) {
			icmpCutDisplay = this.isSupport(strServiceSupport, "icmpCutDisplay");
			icmpDefendDisplay = this.isSupport(strServiceSupport, "icmpDefendDisplay");
			icmpLimitDisplay = this.isSupport(strServiceSupport, "icmpLimitDisplay");

		}

		if ("Other".equals(this.zoneTemplateForm.getProtocol())) {
			otherCutDisplay = this.isSupport(strServiceSupport, "otherCutDisplay");
			otherDefendDisplay = this.isSupport(strServiceSupport, "otherDefendDisplay");
			otherLimitDisplay = this.isSupport(strServiceSupport, "otherLimitDisplay");
			carDefenceDisplay = this.isSupport(strServiceSupport, "carDefenceDisplay");

		}

		if ("DNS".equals(this.zoneTemplateForm.getProtocol())) {

			tcpCutDisplay = this.isSupport(strServiceSupport, "tcpCutDisplay");
			tcpDefendDisplay = this.isSupport(strServiceSupport, "tcpDefendDisplay");
			tcpLimitDisplay = this.isSupport(strServiceSupport, "tcpLimitDisplay");
			udpCutDisplay = this.isSupport(strServiceSupport, "udpCutDisplay");
			udpDefendDisplay = this.isSupport(strServiceSupport, "udpDefendDisplay");
			udpLimitDisplay = this.isSupport(strServiceSupport, "udpLimitDisplay");
			dnsCutDisplay = this.isSupport(strServiceSupport, "dnsCutDisplay");
			dnsDefendDisplay = this.isSupport(strServiceSupport, "dnsDefendDisplay");
			dnsLimitDisplay = this.isSupport(strServiceSupport, "dnsLimitDisplay");

		}

		if ("SIP".equals(this.zoneTemplateForm.getProtocol())) {

			udpCutDisplay = this.isSupport(strServiceSupport, "udpCutDisplay");
			udpDefendDisplay = this.isSupport(strServiceSupport, "udpDefendDisplay");
			udpLimitDisplay = this.isSupport(strServiceSupport, "udpLimitDisplay");
			sipCutDisplay = this.isSupport(strServiceSupport, "sipCutDisplay");
			sipDefendDisplay = this.isSupport(strServiceSupport, "sipDefendDisplay");
			sipLimitDisplay = this.isSupport(strServiceSupport, "sipLimitDisplay");

		}

		if ("HTTP".equals(this.zoneTemplateForm.getProtocol())) {

			tcpCutDisplay = this.isSupport(strServiceSupport, "tcpCutDisplay");
			tcpDefendDisplay = this.isSupport(strServiceSupport, "tcpDefendDisplay");
			tcpLimitDisplay = this.isSupport(strServiceSupport, "tcpLimitDisplay");
			httpCutDisplay = this.isSupport(strServiceSupport, "httpCutDisplay");
			httpDefendDisplay = this.isSupport(strServiceSupport, "httpDefendDisplay");
			httpLimitDisplay = this.isSupport(strServiceSupport, "httpLimitDisplay");

		}

		if ("HTTPS".equals(this.zoneTemplateForm.getProtocol())) {

			tcpCutDisplay = this.isSupport(strServiceSupport, "tcpCutDisplay");
			tcpDefendDisplay = this.isSupport(strServiceSupport, "tcpDefendDisplay");
			tcpLimitDisplay = this.isSupport(strServiceSupport, "tcpLimitDisplay");
			httpsCutDisplay = this.isSupport(strServiceSupport, "httpsCutDisplay");
			httpsDefendDisplay = this.isSupport(strServiceSupport, "httpsDefendDisplay");
			httpsLimitDisplay = this.isSupport(strServiceSupport, "httpsLimitDisplay");

		}

		if ("TCP_DNS".equals(this.zoneTemplateForm.getProtocol())) {
			tcpCutDisplay = this.isSupport(strServiceSupport, "tcpCutDisplay");
			tcpDefendDisplay = this.isSupport(strServiceSupport, "tcpDefendDisplay");
			tcpLimitDisplay = this.isSupport(strServiceSupport, "tcpLimitDisplay");

		}

		if ("UDP_DNS".equals(this.zoneTemplateForm.getProtocol())) {
			udpCutDisplay = this.isSupport(strServiceSupport, "udpCutDisplay");
			udpDefendDisplay = this.isSupport(strServiceSupport, "udpDefendDisplay");
			udpLimitDisplay = this.isSupport(strServiceSupport, "udpLimitDisplay");
			dnsCutDisplay = this.isSupport(strServiceSupport, "dnsCutDisplay");
			dnsDefendDisplay = this.isSupport(strServiceSupport, "dnsDefendDisplay");
			dnsLimitDisplay = this.isSupport(strServiceSupport, "dnsLimitDisplay");

		}

		if ("DEFAULT".equals(this.zoneTemplateForm.getProtocol())) {
			tcpCutDisplay = this.isSupport(strServiceSupport, "tcpCutDisplay");
			tcpDefendDisplay = this.isSupport(strServiceSupport, "tcpDefendDisplay");
			tcpLimitDisplay = this.isSupport(strServiceSupport, "tcpLimitDisplay");
			udpCutDisplay = this.isSupport(strServiceSupport, "udpCutDisplay");
			udpDefendDisplay = this.isSupport(strServiceSupport, "udpDefendDisplay");
			udpLimitDisplay = this.isSupport(strServiceSupport, "udpLimitDisplay");
			icmpCutDisplay = this.isSupport(strServiceSupport, "icmpCutDisplay");
			icmpDefendDisplay = this.isSupport(strServiceSupport, "icmpDefendDisplay");
			icmpLimitDisplay = this.isSupport(strServiceSupport, "icmpLimitDisplay");
			otherCutDisplay = this.isSupport(strServiceSupport, "otherCutDisplay");
			otherDefendDisplay = this.isSupport(strServiceSupport, "otherDefendDisplay");
			otherLimitDisplay = this.isSupport(strServiceSupport, "otherLimitDisplay");
			carDefenceDisplay = this.isSupport(strServiceSupport, "carDefenceDisplay");
			dnsCutDisplay = this.isSupport(strServiceSupport, "dnsCutDisplay");
			dnsDefendDisplay = this.isSupport(strServiceSupport, "dnsDefendDisplay");
			dnsLimitDisplay = this.isSupport(strServiceSupport, "dnsLimitDisplay");
			sipCutDisplay = this.isSupport(strServiceSupport, "sipCutDisplay");
			sipDefendDisplay = this.isSupport(strServiceSupport, "sipDefendDisplay");
			sipLimitDisplay = this.isSupport(strServiceSupport, "sipLimitDisplay");
			httpCutDisplay = this.isSupport(strServiceSupport, "httpCutDisplay");
			httpDefendDisplay = this.isSupport(strServiceSupport, "httpDefendDisplay");
			httpLimitDisplay = this.isSupport(strServiceSupport, "httpLimitDisplay");
			httpsCutDisplay = this.isSupport(strServiceSupport, "httpsCutDisplay");
			httpsDefendDisplay = this.isSupport(strServiceSupport, "httpsDefendDisplay");
			httpsLimitDisplay = this.isSupport(strServiceSupport, "httpsLimitDisplay");
		}

	}

	private void initOtherLearnModeList() {

		otherLearnModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO rg0 = new RadioGroupVO();
		rg0.setKey(Constant.OTHER_LEARNMODE_LIST_DEFAULT);
		rg0.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.other.learn.mode.default"));
		
		
		RadioGroupVO rg1 = new RadioGroupVO();
		rg1.setKey(Constant.OTHER_LEARNMODE_LIST_DEFINED);
		rg1.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.other.learn.mode.defined"));
		otherLearnModeList.add(rg0);
		otherLearnModeList.add(rg1);

	}

	

	/**
	 * 操作日志记录
	 * @param zoneTemplateFormT
	 *            void
	 */
	private void processOpeLog(ZoneTemplateForm zoneTemplateFormT) {
		// A null pkid marks a new template and logs an add entry whose detail holds the name,
		// device type and protocol; for DEFAULT, the protocol slot carries the default-service
		// message key instead. Otherwise the stored template is read, so this must run before
		// createOrUpdate. An unchanged name logs a plain edit, and a rename logs the new name as
		// detail.
		if (null == zoneTemplateFormT.getPkid()) {
			if ("DEFAULT".equals(zoneTemplateFormT.getProtocol())) {
				String[] detailPara = {
						zoneTemplateFormT.getTemplateName(),
						zoneTemplateFormT.getDeviceType(),
						"com.hs.vsm.secservice.ddos.policy.zoneservice.default.service" };
				getOperateLog()
						.normal(
								"com.hs.vsm.secservice.ddos.policy.operation.params.addTemplate",
								"lego.dic.module.ddosApp", zoneTemplateFormT
										.getTemplateName(),
								false,
								"com.hs.vsm.secservice.ddos.policy.operation.params.addTemplate.success",
								detailPara);
			} else {
				String[] detailPara = { zoneTemplateFormT.getTemplateName(),
						zoneTemplateFormT.getDeviceType(),
						zoneTemplateFormT.getProtocol() };
				getOperateLog()
						.normal(
								"com.hs.vsm.secservice.ddos.policy.operation.params.addTemplate",
								"lego.dic.module.ddosApp", zoneTemplateFormT
										.getTemplateName(),
								false,
								"com.hs.vsm.secservice.ddos.policy.operation.params.addTemplate.success",
								detailPara);
			}
		} else {
			ZoneTemplateForm storedTemplate = zoneTemplateService
					.query(zoneTemplateFormT.getPkid());
			if (storedTemplate.getTemplateName().equals(
					zoneTemplateFormT.getTemplateName())) {
				getOperateLog()
						.normal(
								"com.hs.vsm.secservice.ddos.policy.operation.params.editTemplate",
								"lego.dic.module.ddosApp", zoneTemplateFormT
										.getTemplateName(),
								false,
								"com.hs.vsm.secservice.ddos.policy.operation.params.editTemplate.success",
								null);
			} else {
				String[] detailPara = { zoneTemplateFormT.getTemplateName() };
				getOperateLog()
						.normal(
								"com.hs.vsm.secservice.ddos.policy.operation.params.editTemplate",
								"lego.dic.module.ddosApp", zoneTemplateFormT
										.getTemplateName(),
								false,
								"com.hs.vsm.secservice.ddos.policy.operation.params.editTemplate.success.desc",
								detailPara);
			}
		}
	}

	/**
	 * 检查并补全模板信息
	 * @return true-通过检查,false-不通过
	 */
	private Boolean fillTemplate(IZoneTemplateService rmiService) {
		// 不允许模板重名，保证模板名唯一
		if (rmiService.templateNameExsit(zoneTemplateForm.getPkid(),
				zoneTemplateForm.getTemplateName().trim())) {
			// The name is trimmed and checked together with the template's own pkid; a clash sends
			// "isexsit" to the page.
			responseResult("isexsit");
			return false;
		}

		// 当模板id不为空时，若不存在返回错误，保证操作可用
		if (zoneTemplateForm.getPkid() != null
				&& rmiService.query(zoneTemplateForm.getPkid()) == null) {
			// An edit whose pkid no longer resolves to a stored template is rejected with "error".
			responseResult("error");
			return false;
		}

		// 处理操作系统版本号
		if (zoneTemplateForm.getDevOSVersion() == null) {
			// The OS version is filled only when the page sent none, and is derived from the
			// device type.
			zoneTemplateForm.setDevOSVersion(getDevOsString(zoneTemplateForm
					.getDeviceType()));
		}

		// URIs are pattern-checked only when the page sent at least one; any failure sends
		// "httpUriError".
		if (null != httpUrlArray && httpUrlArray.length != 0) {
			if (!checkZoneUri()) {
				responseResult("httpUriError");
				return false;
			}
		}

		// Resets the capability context from the final form values before service information is
		// filled.
		DevCapUtil devCapUtil = DevCapUtil.getInstance();
		devCapUtil.initContext(zoneTemplateForm.getProtocol(),
				zoneTemplateForm.getDeviceType(), zoneTemplateForm
						.getDevOSVersion());
		// Tests the action's deviceType field, not the form's. For NFA, the conversion of the
		// HTTP, DNS and SIP arrays is skipped entirely.
		if (!"NFA".equals(deviceType)) {
			dealServiceInfo();
		}
		return true;
	}

	/**
	 * uri正则表达式校验
	 */
	private boolean checkZoneUri() {
		// Every URI must consist only of word characters and the punctuation listed in the class,
		// with no length limit. The 255-character limit is applied separately by
		// checkZoneTemplateUri during threshold checks.
		String regex = "^[\\w|\\-|\\.|~|!|\\$|&|'|\\(|\\)|\\*|\\+|,|;|=|:|@|#|\\?|/|%]*$";
		Pattern pattern = Pattern.compile(regex);
		for (String uri : httpUrlArray) {
			if (!pattern.matcher(uri).matches()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Whole-form check for a submitted template; it returns false at the first failure without
	 * saying which. NFA or outbound templates are forced to protocol DEFAULT first, so the
	 * protocol-dependent checks below follow the DEFAULT rules for them.
	 */
	public boolean checkBeforeAdd() {
		// 从页面接受的数据中取出所需要的数据
		String templateName = zoneTemplateForm.getTemplateName().trim();
		String desc = zoneTemplateForm.getTemplateDesc().trim();
		String protocolStr = zoneTemplateForm.getProtocol();

		if ("NFA".equals(zoneTemplateForm.getDeviceType())
				|| zoneTemplateForm.getDirection() == 2) {
			protocolStr = "DEFAULT";
			zoneTemplateForm.setProtocol("DEFAULT");
		}

		/*
		 * 验证数据 验证内容为： 1.模板名称，协议名是否为空 2.模板名称，模版描述的长度是否合法 3.模板名称，模版描述所包含的内容是否合法
		 */

		// 模板名称和协议是必填的，不能为空
		if (PolicyUtil.isNull(templateName) || PolicyUtil.isNull(protocolStr)) {
			return false;
		}

		// 判断模版名称的长度是否合法
		if (templateName.length() > 125) {
			return false;
		}

		// 判断模板描述的长度是否合法
		if (desc.length() > 255) {
			return false;
		}

		// The first character must be an ASCII letter, an underscore or a CJK ideograph, and the
		// rest come from the second class. For example, "web_1" passes and "1web" fails.
		String locationNameRegex = "^[a-zA-Z_\\u4e00-\\u9fa5]{1}[\\w-\\u4e00-\\u9fa5]*$";
		// 正则表达式检查模板名称
		if (!templateName.matches(locationNameRegex)) {
			return false;
		}

		// Applied only to a non-empty description. It allows CJK ideographs, word characters,
		// whitespace and a set of ASCII and full-width punctuation.
		String descRegex = "^[\u4e00-\u9fa5|\\\u3002|\\\uff0c|\\\uff1a|\\\uff1b|\\\uff01|\\\uff1f|\\\u3001|\\\u300a|\\\u300b"
				+ "|\\\u201c|\\\u201d|\\\u2018|\\\u2019|\\\uffe5|\\-|\\\uff08|\\\uff09|\\\u3010|\\\u3011|\\\u2026|\\ "
				+ "|\\w|\\!|\\:|\\;|\\?|\\.|\\,|\\s]*$";
		// 正则表达式检查模板描述
		if (!PolicyUtil.isNull(desc) && !desc.matches(descRegex)) {
			return false;
		}

		// Threshold checks run TCP, UDP, HTTP, HTTPS and DNS first, then SIP, Other, ICMP and
		// TopN; any null sub-form is skipped.
		if (!defendPolicyFormValidate1()) {
			return false;
		}

		if (!defendPolicyFormValidate2()) {
			return false;
		}

		// NFA策略校验
		NfaPolicyEditForm nfaPolicyEditForm = zoneTemplateForm
				.getNfaPolicyEditForm();
		// For outbound templates the NFA policy is marked with direction 2 before validation.
		// NfaCheckUtil reports a bad threshold by throwing LegoCheckedException, which becomes
		// false here.
		if (null != nfaPolicyEditForm && zoneTemplateForm.getDirection() == 2) {
			nfaPolicyEditForm.setDirection(2);
			zoneTemplateForm.setNfaPolicyEditForm(nfaPolicyEditForm);
		}
		if (null != nfaPolicyEditForm && "NFA".equals(zoneTemplateForm
				.getDeviceType())) {
			try {
				NfaCheckUtil.checkNfaPolicyThreashold(nfaPolicyEditForm);
			} catch (LegoCheckedException e) {
				return false;
			}
		}

		return true;
	}

	/**
	 * 防护策略阈值校验2
	 */
	public boolean defendPolicyFormValidate2() {
		// SIP防护
		SipDefendPolicyForm sipDefendPolicyForm = zoneTemplateForm
				.getSipDefendPolicyForm();
		if (null != sipDefendPolicyForm
				&& !checkSipDefendPolicyThreashold(sipDefendPolicyForm)) {
			return false;
		}
		// OTHER防护
		OtherDefendPolicyForm otherDefendPolicyForm = zoneTemplateForm
				.getOtherDefendPolicyForm();
		if (null != otherDefendPolicyForm
				&& !checkOtherDefendPolicyThreashold(otherDefendPolicyForm)) {
			return false;
		}

		// ICMP防护
		IcmpDefendPolicyForm icmpDefendPolicyForm = zoneTemplateForm
				.getIcmpDefendPolicyForm();
		if (null != icmpDefendPolicyForm
				&& !checkIcmpDefendPolicyThreashold(icmpDefendPolicyForm)) {
			return false;
		}
		// topN防护
		TopNStudyForm topNStudyForm = zoneTemplateForm.getTopNStudyForm();
		// A TopN form with no HTTP URI sample value ends validation as passed and skips the
		// remaining TopN ranges. Because this comes last, the SIP, Other and ICMP checks have
		// already run.
		if (null != topNStudyForm && null == topNStudyForm.getHttpUriSimple()) {
			// httpuri为null时不进行校验
			return true;
		}
		if (null != topNStudyForm
				&& !checkTopNStudyThreashold(topNStudyForm)) {
			return false;
		}

		return true;
	}

	/**
	 * 防护策略阈值校验1
	 */
	public boolean defendPolicyFormValidate1() {
		// TCP防护
		TcpDefendPolicyForm tcpDefendPolicyForm = zoneTemplateForm
				.getTcpDefendPolicyForm();
		if (null != tcpDefendPolicyForm
				&& !checkTcpDefendPolicyThreashold(tcpDefendPolicyForm)) {
			return false;
		}
		// UDP防护
		UdpDefendPolicyForm udpDefendPolicyForm = zoneTemplateForm
				.getUdpDefendPolicyForm();
		if (null != udpDefendPolicyForm
				&& !checkUdpDefendPolicyThreashold(udpDefendPolicyForm)) {
			return false;
		}
		// HTTP防护
		HttpDefendPolicyForm httpDefendPolicyForm = zoneTemplateForm
				.getHttpDefendPolicyForm();
		if (null != httpDefendPolicyForm
				&& !checkHttpDefendPolicyThreashold(httpDefendPolicyForm)) {
			return false;
		}
		// HTTPS防护
		HttpsDefendPolicyForm httpsDefendPolicyForm = zoneTemplateForm
				.getHttpsDefendPolicyForm();
		if (null != httpsDefendPolicyForm
				&& !checkHttpsDefendPolicyThreashold(httpsDefendPolicyForm)) {
			return false;
		}
		// DNS防护
		DnsDefendPolicyForm dnsDefendPolicyForm = zoneTemplateForm
				.getDnsDefendPolicyForm();
		if (null != dnsDefendPolicyForm
				&& !checkUDPDNSDefendPolicyThreashold(dnsDefendPolicyForm)) {
			return false;
		}

		return true;
	}

	/**
	 * 检查模板TCP防护阈值
	 * @param tcpDefendPolicyForm
	 * @return true:合法，false：非法
	 */
	private boolean checkTcpDefendPolicyThreashold(TcpDefendPolicyForm tcpDefendPolicyForm) {

		// Limit checks need the limit switch; abnormal, basic and connection checks need the
		// defend switch. For example, an abnormal alert rate of 0 fails, 80000000 passes, and
		// 80000001 fails.
		if (Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpLimitEnable())) {
			if (!tcpLimitValidate(tcpDefendPolicyForm)) {
				return false;
			}
		}

		if (Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpDefendEnable())) {

			if (Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpAbnormalEnable())) {
				if (null == tcpDefendPolicyForm.getTcpAbnormalAlertRate()
						|| tcpDefendPolicyForm.getTcpAbnormalAlertRate() < 1
						|| tcpDefendPolicyForm.getTcpAbnormalAlertRate() > 80000000) {
					return false;
				}
			}
			if (!tcpBasicValidate(tcpDefendPolicyForm)) {
				return false;
			}
			if (!tcpConnValidate(tcpDefendPolicyForm)) {
				return false;
			}

		}

		return true;
	}

	/**
	 * The device ID comes from request parameter deviceId or, failing that,
	 * zoneTemplateForm.deviceId. With neither, null is returned and callers apply the generic
	 * limits. A non-numeric value makes Long.parseLong throw NumberFormatException.
	 */
	private AticDevice getDevice() {
		IAticDeviceService mgr = null;
		AticDevice securityNE = null;

		String deviceIdTemp = fetchRequest().getParameter("deviceId");
		if (null == deviceIdTemp) {
			deviceIdTemp = fetchRequest()
					.getParameter("zoneTemplateForm.deviceId");
		}

		if (null != deviceIdTemp) {
			mgr = ZoneReferUtil.getFirewallService();
			securityNE = mgr.getDeviceByMoid(Long.parseLong(deviceIdTemp));
		}
		return securityNE;
	}

	/**
	 * The destination count and new-destination rate are required when any of the illegal session,
	 * source IP count, new source IP or session check switches is on. The device from the request
	 * picks the limits: 1200000 for both on the one model named below, otherwise 80000000 and
	 * 10000000.
	 */
	private boolean tcpConnValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {

		AticDevice securityNE = getDevice();

		if (Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpConnEnable())) {

			if (Boolean.TRUE
					.equals(tcpDefendPolicyForm.getIllegalSessionEnable())
					|| Boolean.TRUE.equals(tcpDefendPolicyForm
							.getTcpSrctipEnable())
					|| Boolean.TRUE.equals(tcpDefendPolicyForm
							.getTcpNewSrctipEnable())
					|| Boolean.TRUE.equals(tcpDefendPolicyForm
							.getSessionCheckEnable())) {

				if (null != securityNE
						&& "AntiDDoS1550".equals(securityNE.getDeviceModel())) {

					// 1550目的地址个数
					if (null == tcpDefendPolicyForm.getTcpDesttipNum()
							|| tcpDefendPolicyForm.getTcpDesttipNum() < 1
							|| tcpDefendPolicyForm.getTcpDesttipNum() > 1200000) {
						return false;
					}

					// 1550新建目的地址速率
					if (null == tcpDefendPolicyForm.getTcpNewDestipRate()
							|| tcpDefendPolicyForm.getTcpNewDestipRate() < 1
							|| tcpDefendPolicyForm.getTcpNewDestipRate() > 1200000) {
						return false;
					}

				} else {
					if (null == tcpDefendPolicyForm.getTcpDesttipNum()
							|| tcpDefendPolicyForm.getTcpDesttipNum() < 1
							|| tcpDefendPolicyForm.getTcpDesttipNum() > 80000000) {
						return false;
					}

					if (null == tcpDefendPolicyForm.getTcpNewDestipRate()
							|| tcpDefendPolicyForm.getTcpNewDestipRate() < 1
							|| tcpDefendPolicyForm.getTcpNewDestipRate() > 10000000) {
						return false;
					}
				}

			}

			// Runs whenever the connection switch is on; the method itself returns true unless its
			// own new-source switch is set.
			if (!tcpNewSrctipValidate(tcpDefendPolicyForm)) {
				return false;
			}

			if (Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpSrctipEnable())) {
				// 源IP个数检测
				if (null == tcpDefendPolicyForm.getTcpSrctipNum()
						|| tcpDefendPolicyForm.getTcpSrctipNum() < 1
						|| tcpDefendPolicyForm.getTcpSrctipNum() > 80000000) {
					return false;
				}

			}
			if (Boolean.TRUE.equals(tcpDefendPolicyForm
					.getIllegalSessionEnable())) {
				if (!illegalSessionValidate(tcpDefendPolicyForm)) {
					return false;
				}

			}

		}

		return true;
	}

	/**
	 * Rate 1 to 80000000 and interval 1 to 60, both required only when the new-source switch is
	 * on.
	 */
	private boolean tcpNewSrctipValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
		if (Boolean
				.TRUE.equals(tcpDefendPolicyForm.getTcpNewSrctipEnable())) {
			if (null == tcpDefendPolicyForm.getTcpNewSrctipRate()
					|| tcpDefendPolicyForm.getTcpNewSrctipRate() < 1
					|| tcpDefendPolicyForm.getTcpNewSrctipRate() > 80000000) {
				return false;
			}
			
			if (null == tcpDefendPolicyForm.getTcpNewSrctipInterval()
					|| tcpDefendPolicyForm.getTcpNewSrctipInterval() < 1
					|| tcpDefendPolicyForm.getTcpNewSrctipInterval() > 60) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Counts and intervals here may be null, in which case they are not checked. When set they
	 * must lie in 1 to 255 and 1 to 240. The SACK limit (1 to 1023) and window size (1 to 65535)
	 * are required only with their own switches.
	 */
	private boolean illegalSessionValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
		if (null != tcpDefendPolicyForm.getIllegalConnCount()) {
			if (tcpDefendPolicyForm.getIllegalConnCount() < 1
					|| tcpDefendPolicyForm.getIllegalConnCount() > 255) {
				return false;
			}
		}
		if (null != tcpDefendPolicyForm.getIllegalConnCountInterval()) {
			if (tcpDefendPolicyForm.getIllegalConnCountInterval() < 1
					|| tcpDefendPolicyForm.getIllegalConnCountInterval() > 240) {
				return false;
			}
		}

		if (!illegalMinConnNumValidate(tcpDefendPolicyForm)) {
			return false;
		}

		if (Boolean.TRUE.equals(tcpDefendPolicyForm.getSackCheckEnable())) {
			if (null == tcpDefendPolicyForm.getSackCheckMaxNumber()
					|| tcpDefendPolicyForm.getSackCheckMaxNumber() < 1
					|| tcpDefendPolicyForm.getSackCheckMaxNumber() > 1023) {
				return false;
			}
		}
		if (Boolean.TRUE.equals(tcpDefendPolicyForm
				.getWindowSizeCheckEnable())) {
			if (null == tcpDefendPolicyForm.getWindowSize()
					|| tcpDefendPolicyForm.getWindowSize() < 1
					|| tcpDefendPolicyForm.getWindowSize() > 65535) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Both the connection number (1 to 255) and its interval (1 to 240) are required once the
	 * minimum connection switch is on.
	 */
	private boolean illegalMinConnNumValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
		if (Boolean
				.TRUE.equals(tcpDefendPolicyForm.getIllegalMinConnNumEnable())) {
			if (null == tcpDefendPolicyForm.getIllegalConnNum()
					|| tcpDefendPolicyForm.getIllegalConnNum() < 1
					|| tcpDefendPolicyForm.getIllegalConnNum() > 255) {
				return false;
			}
			if (null == tcpDefendPolicyForm.getIllegalConnNumInterval()
					|| tcpDefendPolicyForm.getIllegalConnNumInterval() < 1
					|| tcpDefendPolicyForm.getIllegalConnNumInterval() > 240) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Sub-checks run only with the basic switch on. The ACK flood, TCP fragment and FIN/RST rates
	 * share the range 1 to 80000000.
	 */
	private boolean tcpBasicValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
		if (Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpBasicEnable())) {

			if (!synFloodValidate(tcpDefendPolicyForm)) {
				return false;
			}

			if (!synratioValidate(tcpDefendPolicyForm)) {
				return false;
			}

			// SYN-ACK洪水攻击检测
			if (!synAckFloodValidate(tcpDefendPolicyForm)) {
				return false;
			}
			// ACK洪水攻击
			if (Boolean.TRUE.equals(tcpDefendPolicyForm.getAckFloodEnable())) {
				if (null == tcpDefendPolicyForm.getAckFloodAlertRate()
						|| tcpDefendPolicyForm.getAckFloodAlertRate() < 1
						|| tcpDefendPolicyForm.getAckFloodAlertRate() > 80000000) {
					return false;
				}

			}
			// TCP异常分片阈值
			if (Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpFragEnable())) {
				if (null == tcpDefendPolicyForm.getTcpFragAlertRate()
						|| tcpDefendPolicyForm.getTcpFragAlertRate() < 1
						|| tcpDefendPolicyForm.getTcpFragAlertRate() > 80000000) {
					return false;
				}

			}
			// FIN/RST洪水攻击
			if (Boolean.TRUE.equals(tcpDefendPolicyForm.getFinRstFloodEnable())) {
				if (null == tcpDefendPolicyForm.getFinRstFloodAlertRate()
						|| tcpDefendPolicyForm.getFinRstFloodAlertRate() < 1
						|| tcpDefendPolicyForm.getFinRstFloodAlertRate() > 80000000) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Ratio 0 to 100, both durations 1 to 600, and max packets 0 to 80000000; all four are
	 * required once the switch is on.
	 */
	private boolean synratioValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
		if (Boolean
				.TRUE.equals(tcpDefendPolicyForm.getSynratioEnable())) {
			if (null == tcpDefendPolicyForm.getSynratioLimitRate()
					|| tcpDefendPolicyForm.getSynratioLimitRate() < 0
					|| tcpDefendPolicyForm.getSynratioLimitRate() > 100) {
				return false;
			}

			if (null == tcpDefendPolicyForm.getSynratioDuration()
					|| tcpDefendPolicyForm.getSynratioDuration() < 1
					|| tcpDefendPolicyForm.getSynratioDuration() > 600) {
				return false;
			}

			if (null == tcpDefendPolicyForm.getSynMaxPackets()
					|| tcpDefendPolicyForm.getSynMaxPackets() < 0
					|| tcpDefendPolicyForm.getSynMaxPackets() > 80000000) {
				return false;
			}

			if (null == tcpDefendPolicyForm.getSynMaxPacketsDuration()
					|| tcpDefendPolicyForm.getSynMaxPacketsDuration() < 1
					|| tcpDefendPolicyForm.getSynMaxPacketsDuration() > 600) {
				return false;
			}
		}
		return true;
	} // 区域防护模板Form 
	
	
	
	/**
	 * SYN比例限制类型验证
	 * @param tcpDefendPolicyForm
	 */
	private boolean synFloodValidate(TcpDefendPolicyForm tcpDefendPolicyForm){
		// With SYN flood on: a mode is required when the defend-mode switch is on, and it must be
		// 0 or 1. First-packet limits must satisfy lower 0 to 20, upper 1 to 20, and lower
		// strictly below upper, so lower 5 with upper 5 fails. The alert rate must be 1 to
		// 80000000, and at least one of the defend-mode or first-packet switches must be on.
		if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSynfloodEnable())){
			
			//SYN防护模式
			 if(null != tcpDefendPolicyForm.getSynFloodDefendModeEnable() && tcpDefendPolicyForm.getSynFloodDefendModeEnable() && null == tcpDefendPolicyForm.getSynfloodMode()) 
		     { 
				 return false; 
			 }
			 
			 if(null != tcpDefendPolicyForm.getSynfloodMode() && (tcpDefendPolicyForm.getSynfloodMode() < 0 || tcpDefendPolicyForm.getSynfloodMode() > 1)){
				 return false;
			 }
			 
			//SYN首包检测
			 if(null != tcpDefendPolicyForm.getSynFirstPacketCheckEnable() && tcpDefendPolicyForm.getSynFirstPacketCheckEnable()){
				 if(null == tcpDefendPolicyForm.getFirstPacketCheckLowerLimit() || tcpDefendPolicyForm.getFirstPacketCheckLowerLimit() < 0 || tcpDefendPolicyForm.getFirstPacketCheckLowerLimit() > 20){
					 return false;
				 }
				 
				 if(null == tcpDefendPolicyForm.getFirstPacketCheckUpperLimit() || tcpDefendPolicyForm.getFirstPacketCheckUpperLimit() < 1 || tcpDefendPolicyForm.getFirstPacketCheckUpperLimit() > 20){
					 return false;
				 }
				 
				 // Reached only after both limits were checked as non-null, so unboxing them here
				 // cannot hit a null.
				 if(tcpDefendPolicyForm.getFirstPacketCheckLowerLimit() >= tcpDefendPolicyForm.getFirstPacketCheckUpperLimit()){
					 return false;
				 }
			 }
			 
			//SYNFLOOD告警阈值
			 if(null == tcpDefendPolicyForm.getSynfloodAlertRate() || tcpDefendPolicyForm.getSynfloodAlertRate() < 1 || tcpDefendPolicyForm.getSynfloodAlertRate() > 80000000){
				 return false;
			 }
			 
			 if((null == tcpDefendPolicyForm.getSynFloodDefendModeEnable() || !tcpDefendPolicyForm.getSynFloodDefendModeEnable()) && (null == tcpDefendPolicyForm.getSynFirstPacketCheckEnable() || !tcpDefendPolicyForm.getSynFirstPacketCheckEnable())){
				 return false;
			 }
		}
		
		return true;
	}
	
	/**
	 * SYN_ACK防护验证
	 * @param tcpDefendPolicyForm
	 */
	private boolean synAckFloodValidate(TcpDefendPolicyForm tcpDefendPolicyForm){
		// With SYN-ACK flood on, the first-packet limits follow the same rules as for SYN and the
		// alert rate must be 1 to 80000000. At least one of the first-packet check or the source
		// check must be enabled.
		if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSynAckFloodEnable())){
			//SYN_ACK首包检测
			if(null != tcpDefendPolicyForm.getSynAckFirstPacketCheckEnable() && tcpDefendPolicyForm.getSynAckFirstPacketCheckEnable()){
				if(null == tcpDefendPolicyForm.getSynAckLowerLimit() || tcpDefendPolicyForm.getSynAckLowerLimit() < 0 || tcpDefendPolicyForm.getSynAckLowerLimit() > 20){
					return false;
				}
				
				if(null == tcpDefendPolicyForm.getSynAckUpperLimit() || tcpDefendPolicyForm.getSynAckUpperLimit() < 1 || tcpDefendPolicyForm.getSynAckUpperLimit() > 20){
					return false;
				}
				
				if(tcpDefendPolicyForm.getSynAckLowerLimit() >= tcpDefendPolicyForm.getSynAckUpperLimit()){
					return false;
				}
			}
			
			//SYN_ACK FLOOD攻击告警阈值
			if(null == tcpDefendPolicyForm.getSynAckFloodAlertRate() || tcpDefendPolicyForm.getSynAckFloodAlertRate() < 1 || tcpDefendPolicyForm.getSynAckFloodAlertRate() > 80000000){
				return false;
			}
			
			if((null == tcpDefendPolicyForm.getSynAckFirstPacketCheckEnable() || !tcpDefendPolicyForm.getSynAckFirstPacketCheckEnable()) && (null == tcpDefendPolicyForm.getSynAckSourceEnable() || !tcpDefendPolicyForm.getSynAckSourceEnable())){
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * TCP防护验证
	 * @param tcpDefendPolicyForm
	 */
	private boolean tcpLimitValidate(TcpDefendPolicyForm tcpDefendPolicyForm){
		// For DEFAULT, the max speed (1 to 10240) is checked only when the sub-switch is on; every
		// other protocol always requires it. The fragment max speed must be 1 to 120 when its
		// switch is on.
		if("DEFAULT".equals(zoneTemplateForm.getProtocol())){
			//TCP防护开关
			if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpLimitSubEnable())){
				if(null == tcpDefendPolicyForm.getMaxSpeed() || tcpDefendPolicyForm.getMaxSpeed() < 1 || tcpDefendPolicyForm.getMaxSpeed() > 10240){
					return false;
				}
			}
		}else{
			if(null == tcpDefendPolicyForm.getMaxSpeed() || tcpDefendPolicyForm.getMaxSpeed() < 1 || tcpDefendPolicyForm.getMaxSpeed() > 10240){
				return false;
			}
		}
		
		//TCP分片防护		
		if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpFragLimitEnable())){
			if(null == tcpDefendPolicyForm.getFragMaxSpeed() || tcpDefendPolicyForm.getFragMaxSpeed() < 1 || tcpDefendPolicyForm.getFragMaxSpeed() > 120){
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * 验证UDP防护阈值
	 * @param UdpDefendPolicyForm udpDefendPolicyForm
	 * @return
	 */
	private boolean checkUdpDefendPolicyThreashold(UdpDefendPolicyForm udpDefendPolicyForm){
		
		//UDP限速
		if(Boolean.TRUE.equals(udpDefendPolicyForm.getUdpLimitEnable())){
			if(!udpMaxSpeedValidate(udpDefendPolicyForm)){
				return false;
			}
		}
		
		//UDP异常防护开关
		if(Boolean.TRUE.equals(udpDefendPolicyForm.getUdpDefendEnable())){
			//默认模板
			if("DEFAULT".equals(zoneTemplateForm.getProtocol())){
				// DEFAULT templates check the abnormal rate, alert speed and fragment alert speed
				// separately. Other protocols check the abnormal rate and a combined alert-speed
				// check that also covers packet-length learning, learn mode and offset.
				if(Boolean.TRUE.equals(udpDefendPolicyForm.getUdpAbnormalEnable())){
					if(null == udpDefendPolicyForm.getUdpAbnormalAlertRate() || udpDefendPolicyForm.getUdpAbnormalAlertRate() < 1 || udpDefendPolicyForm.getUdpAbnormalAlertRate() > 80000000){
						return false;
					}
				}
				
				if(Boolean.TRUE.equals(udpDefendPolicyForm.getAlertSpeedEnable())){
					if(null == udpDefendPolicyForm.getAlertSpeed() || udpDefendPolicyForm.getAlertSpeed() < 1 || udpDefendPolicyForm.getAlertSpeed() > 2000000){
						return false;
					}
				}
				
				if(Boolean.TRUE.equals(udpDefendPolicyForm.getFragAlertSpeedEnable())){
					if(!fragAlertSpeedValidate(udpDefendPolicyForm)){
						return false;
					}
				}
			}else{
				if(Boolean.TRUE.equals(udpDefendPolicyForm.getUdpAbnormalEnable())){
					if(null == udpDefendPolicyForm.getUdpAbnormalAlertRate() || udpDefendPolicyForm.getUdpAbnormalAlertRate() < 1 || udpDefendPolicyForm.getUdpAbnormalAlertRate() > 80000000){
						return false;
					}
				}
				
				if(Boolean.TRUE.equals(udpDefendPolicyForm.getAlertSpeedEnable())){
					if(!alertSpeedValidate(udpDefendPolicyForm)){
						return false;
					}
				}
			}
		}
		
		return true;
	}
	
	/**
	 * 验证UDP告警阈值
	 * @param UdpDefendPolicyForm udpDefendPolicyForm
	 * @return
	 */
	private boolean alertSpeedValidate(UdpDefendPolicyForm udpDefendPolicyForm){
		// Empty if-branches mean pass and each else returns false. Alert speed must be 1 to
		// 2000000, packet-length learning 0 or 1 and learn mode 0 or 1, followed by the offset and
		// length checks unless the learn mode is 0.
		if(null != udpDefendPolicyForm.getAlertSpeed() && udpDefendPolicyForm.getAlertSpeed() >= 1 && udpDefendPolicyForm.getAlertSpeed() <= 2000000){
			
		}else{
			return false;
		}
		if(null != udpDefendPolicyForm.getPacketLengthLearn() && udpDefendPolicyForm.getPacketLengthLearn() >= 0 && udpDefendPolicyForm.getPacketLengthLearn() <= 1){
			//UDP模式合法
		}else{
			return false;
		}
		//学习模式
		if(!learnModeValidate(udpDefendPolicyForm)){
			return false;
		}
		//UDP协议偏移量和字段长度
		if(!udpOffsetAndFingerlenValidate(udpDefendPolicyForm)){
			return false;
		}
		
		return true;
	}
	
	/**
	 * 验证UDP学习模式
	 * @param UdpDefendPolicyForm udpDefendPolicyForm
	 * @return
	 */
	private boolean learnModeValidate(UdpDefendPolicyForm udpDefendPolicyForm){
		// The learn mode must be non-null and 0 or 1; later steps rely on this before unboxing it.
		if(null != udpDefendPolicyForm.getLearnMode() && udpDefendPolicyForm.getLearnMode() >= 0 && udpDefendPolicyForm.getLearnMode() <= 1){
			
		}else{
			return false;
		}
		
		return true;
	}
	
	/**
	 * 验证UDP分片攻击阈值
	 * @param UdpDefendPolicyForm udpDefendPolicyForm
	 * @return
	 */
	private boolean fragAlertSpeedValidate(UdpDefendPolicyForm udpDefendPolicyForm){
		
		if(null != udpDefendPolicyForm.getFragAlertSpeed() && udpDefendPolicyForm.getFragAlertSpeed() >= 1 && udpDefendPolicyForm.getFragAlertSpeed() <= 2000000){
			
		}else{
			return false;
		}
		
		if(null != udpDefendPolicyForm.getPacketLengthLearn() && udpDefendPolicyForm.getPacketLengthLearn() >= 0 && udpDefendPolicyForm.getPacketLengthLearn() <= 1){
			//UDP模式合法
		}else{
			return false;
		}
		
		if(!learnModeValidate(udpDefendPolicyForm)){
			return false;
		}
		
		//学习模式为手动配置时需要校验UDP协议偏移量和字段长度
		if(1 == udpDefendPolicyForm.getLearnMode() && !udpOffsetAndFingerlenValidate(udpDefendPolicyForm)){
			return false;
		}
		
		return true;
	}
	
	/**
	 * 验证UDP协议偏移量和字段长度
	 * @param UdpDefendPolicyForm udpDefendPolicyForm
	 * @return
	 */
	private boolean udpOffsetAndFingerlenValidate(UdpDefendPolicyForm udpDefendPolicyForm){
		// Unboxes the learn mode, which both callers have already checked. Mode 1 requires offset
		// 0 to 1500 and fingerprint length 1 to 8; for example, offset 20 with length 4 passes.
		if(udpDefendPolicyForm.getLearnMode() == 0){
			//学习模式时，验证通过
			return true;
		}
		
		if(null != udpDefendPolicyForm.getUdpOffset() && udpDefendPolicyForm.getUdpOffset() >= 0 && udpDefendPolicyForm.getUdpOffset() <= 1500){
			
		}else{
			return false;
		}
		
		if(null != udpDefendPolicyForm.getFingerprintLength() && udpDefendPolicyForm.getFingerprintLength() >= 1 && udpDefendPolicyForm.getFingerprintLength() <= 8){
			
		}else{
			return false;
		}

		return true;
	}
	
	/**
	 * 验证UDP限速
	 * @param UdpDefendPolicyForm udpDefendPolicyForm
	 * @return
	 */
	private boolean udpMaxSpeedValidate(UdpDefendPolicyForm udpDefendPolicyForm){
		//默认模板
		if("DEFAULT".equals(zoneTemplateForm.getProtocol())){
			//UDP防护开关
			if(Boolean.TRUE.equals(udpDefendPolicyForm.getUdpMaxSpeedEnable())){
				// For DEFAULT, the UDP and UDP-fragment max speeds (1 to 2000000) are checked only
				// when their own switches are on; other protocols always require the UDP max
				// speed.
				if(null == udpDefendPolicyForm.getUdpMaxSpeed() || udpDefendPolicyForm.getUdpMaxSpeed() < 1 || udpDefendPolicyForm.getUdpMaxSpeed() > 2000000){
					return false;
				}
			}
			
			//UDP分片防护开关
			if(Boolean.TRUE.equals(udpDefendPolicyForm.getUdpFragMaxSpeedEnable())){
				if(null == udpDefendPolicyForm.getUdpFragMaxSpeed() || udpDefendPolicyForm.getUdpFragMaxSpeed() < 1 || udpDefendPolicyForm.getUdpFragMaxSpeed() > 2000000){
					return false;
				}
			}
		}else{
			if(null == udpDefendPolicyForm.getUdpMaxSpeed() || udpDefendPolicyForm.getUdpMaxSpeed() < 1 || udpDefendPolicyForm.getUdpMaxSpeed() > 2000000){
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * 验证Http防护阈值
	 * @param httpDefendPolicyForm
	 * @return
	 */
	private boolean checkHttpDefendPolicyThreashold(HttpDefendPolicyForm httpDefendPolicyForm){
		
		// The limit rate must be 1 to 10240 when the limit switch is on. With the defend switch,
		// source authentication, fingerprint learning (period 1 to 60, match times 1 to 100), slow
		// attack and URI checks run in that order.
		if(Boolean.TRUE.equals(httpDefendPolicyForm.getLimitEnable())){
			if(null == httpDefendPolicyForm.getLimitRate() || httpDefendPolicyForm.getLimitRate() < 1 || httpDefendPolicyForm.getLimitRate() > 10240){
				return false;
			}
		}
		
		if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpDefendEnable())){
			//校验源认证
			if(!httpSourceAuthValidate(httpDefendPolicyForm)){
				return false;
			}
			
			if(Boolean.TRUE.equals(httpDefendPolicyForm.getFingerLearnEnable())){
				if(null == httpDefendPolicyForm.getLearnPeriod() || httpDefendPolicyForm.getLearnPeriod() < 1 || httpDefendPolicyForm.getLearnPeriod() > 60){
					return false;
				}
				
				if(null == httpDefendPolicyForm.getMatchTimes() || httpDefendPolicyForm.getMatchTimes() < 1 || httpDefendPolicyForm.getMatchTimes() > 100){
					return false;
				}
			}
			
			//校验HTTP慢速攻击
			if(!httpSlowAttackValidate(httpDefendPolicyForm)){
				return false;
			}
			
			//URI异常防护校验
			if(!httpUriValidate(httpDefendPolicyForm)){
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * 源认证防护校验
	 * @param httpDefendPolicyForm
	 * @return
	 */
	private boolean httpSourceAuthValidate(HttpDefendPolicyForm httpDefendPolicyForm){
		//当开启源认证时，校验认证告警阈值、认证QPS告警阈值以及防护方式
		if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpSourceAuthEnable())){
			// Alert rates of 1 to 80000000 and a defend mode of 1 to 4 are required once source
			// authentication is on. The proxy header is examined only when both proxy switches are
			// on.
			if(null == httpDefendPolicyForm.getHttpAlertRate() || httpDefendPolicyForm.getHttpAlertRate() < 1 || httpDefendPolicyForm.getHttpAlertRate() > 80000000){
				return false;
			}
			
			if(null == httpDefendPolicyForm.getHttpDestQpsAlertRate() || httpDefendPolicyForm.getHttpDestQpsAlertRate() < 1 || httpDefendPolicyForm.getHttpDestQpsAlertRate() > 80000000){
				return false;
			}
			
			if(null == httpDefendPolicyForm.getDefendMode() || httpDefendPolicyForm.getDefendMode() < 1 || httpDefendPolicyForm.getDefendMode() > 4){
				return false;
			}
			
			//HTTP_PROXY头信息校验, 只有在开启代理开关时才校验
			if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpProxyEnable())){
				if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpProxyHeaderEnable()) && null == httpDefendPolicyForm.getHttpProxyHeader()){
					return false;
				}
				
				if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpProxyHeaderEnable()) && null != httpDefendPolicyForm.getHttpProxyHeader()){
					if(!checkHttpProxyHeader(httpDefendPolicyForm.getHttpProxyHeader())){
						return false;
					}
				}
			}
			
			//URI检测和认证之后SYN比例限制校验
			if(!detectUriAndSynRateValidate(httpDefendPolicyForm)){
				return false;
			}
			
			//认证之后 ACK比例限制
			if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpAfterAuthAckEnable())){
				if(null == httpDefendPolicyForm.getAfterAuthAckRate() || httpDefendPolicyForm.getAfterAuthAckRate() < 1 || httpDefendPolicyForm.getAfterAuthAckRate() > 80000000){
					return false;
				}
			}
		}
		
		return true;
	}
	
	/**
	 * 校验HTTP_PROXY 头信息
	 * @param httpProxyHeader
	 * @return
	 */
	private boolean checkHttpProxyHeader(String httpProxyHeader){
		
		// Accepts 1 to 64 characters, none of which may be a CJK ideograph, one of the listed
		// full-width punctuation marks, or a space; for example, "X-Forwarded-For" passes. A value
		// FilterUtil treats as null fails first.
		String regexStr = "^[^\u4e00-\u9fa5\u00b7\uff01\uffe5\u2026\u2026\uff08\uff09\u2014\u2014\u3001\u3010\u3011\uff1b\uff1a\u201c\u201d\u2018\u2019\u300a\u300b\uff0c\u3002\uff1f\u3001 ]{1,64}$";
		
		if (FilterUtil.isNull(httpProxyHeader)) {
			return false;
		}
		
		if(httpProxyHeader.matches(regexStr)){
			return true;
		}
		
		return false;
	}
	
	/**
	 * 校验URI检测和认证之后SYN比例限制
	 * @param httpDefendPolicyForm
	 * @return
	 */
	private boolean detectUriAndSynRateValidate(HttpDefendPolicyForm httpDefendPolicyForm){
		// With URI detection on, max times must be 3 to 1000 and the timeout 1 to 300. The
		// after-auth SYN rate must be 1 to 80000000 when its switch is on.
		if(Boolean.TRUE.equals(httpDefendPolicyForm.getDetectUriEnable())){
			if(null == httpDefendPolicyForm.getMaxTimes() || httpDefendPolicyForm.getMaxTimes() < 3 || httpDefendPolicyForm.getMaxTimes() > 1000){
				return false;
			}
			
			if(null == httpDefendPolicyForm.getTimeout() || httpDefendPolicyForm.getTimeout() < 1 || httpDefendPolicyForm.getTimeout() > 300){
				return false;
			}
		}
		
		if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpAfterAuthSynEnable())){
			if(null == httpDefendPolicyForm.getAfterAuthSynRate() || httpDefendPolicyForm.getAfterAuthSynRate() < 1 || httpDefendPolicyForm.getAfterAuthSynRate() > 80000000){
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * URI异常防护校验
	 * @param httpDefendPolicyForm
	 * @return
	 */
	private boolean httpUriValidate(HttpDefendPolicyForm httpDefendPolicyForm){
		// Both counts must be 1 to 1000, then the page's httpUrlArray must pass the length rule of
		// checkZoneTemplateUri.
		if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpUriEnable())){
			if(null == httpDefendPolicyForm.getHttpDetectNumber() || httpDefendPolicyForm.getHttpDetectNumber() < 1 || httpDefendPolicyForm.getHttpDetectNumber() > 1000){
				return false;
			}
			
			if(null == httpDefendPolicyForm.getIllegalRatioNumber() || httpDefendPolicyForm.getIllegalRatioNumber() < 1 || httpDefendPolicyForm.getIllegalRatioNumber() > 1000){
				return false;
			}
			
			if(!checkZoneTemplateUri()){
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * 校验HTTP慢速攻击
	 * @param httpDefendPolicyForm
	 * @return
	 */
	private boolean httpSlowAttackValidate(HttpDefendPolicyForm httpDefendPolicyForm){
		// The content length starts at 100, unlike the other three values, which start at 1.
		if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpSlowAttackEnable())){
			//判定为HTTP慢速攻击的连接数阈值
			if(null == httpDefendPolicyForm.getHttpSlowConnNum() || httpDefendPolicyForm.getHttpSlowConnNum() < 1 || httpDefendPolicyForm.getHttpSlowConnNum() > 80000000){
				return false;
			}

			if(null == httpDefendPolicyForm.getHttpSlowContentLength() || httpDefendPolicyForm.getHttpSlowContentLength() < 100 || httpDefendPolicyForm.getHttpSlowContentLength() > 100000000){
				return false;
			}
			
			if(null == httpDefendPolicyForm.getHttpSlowCheckPacketNum() || httpDefendPolicyForm.getHttpSlowCheckPacketNum() < 1 || httpDefendPolicyForm.getHttpSlowCheckPacketNum() > 1000){
				return false;
			}
			
			if(null == httpDefendPolicyForm.getHttpSlowPayloadLength() || httpDefendPolicyForm.getHttpSlowPayloadLength() < 1 || httpDefendPolicyForm.getHttpSlowPayloadLength() > 1000){
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * 验证Https防护阈值
	 * @param httpsDefendPolicyForm
	 * @return
	 */
	private boolean checkHttpsDefendPolicyThreashold(HttpsDefendPolicyForm httpsDefendPolicyForm){
		
		// The source and SSL checks run only when both the defend switch and the source switch are
		// on.
		if(Boolean.TRUE.equals(httpsDefendPolicyForm.getLimitEnable())){
			//Https类型比例限制
			if(null == httpsDefendPolicyForm.getLimitRate() || httpsDefendPolicyForm.getLimitRate() < 1 || httpsDefendPolicyForm.getLimitRate() > 10240){
				return false;
			}
		}
		
		if(Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsDefendEnable())){
			//HTTPS源认证开启时校验告警阈值和安全协议信息
			if(Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsSrcEnable())){
				if(!httpsAlertRateValidate(httpsDefendPolicyForm)){
					return false;
				}
				
				//验证https安全协议信息
				if(!httpsSslValidate(httpsDefendPolicyForm)){
					return false;
				}
			}
		}
		
		return true;
	}
	
	/**
	 * 验证HTTPS告警阈值
	 * @param httpsDefendPolicyForm
	 */
	private boolean httpsAlertRateValidate(HttpsDefendPolicyForm httpsDefendPolicyForm){
		//SYN比例限制告警阈值
		if(null != httpsDefendPolicyForm.getHttpsAlertRate() && httpsDefendPolicyForm.getHttpsAlertRate() >= 1 && httpsDefendPolicyForm.getHttpsAlertRate() <= 80000000){
			
		}else{
			return false;
		}
		
		// The per-source static rate (0 to 80000000) is checked only for DEFAULT templates with
		// the static switch on; the alert rate before it is always required.
		if("DEFAULT".equals(zoneTemplateForm.getProtocol())){
			//对单个源静态阈值
			if(Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsSrcStaticEnable())){
				if(null == httpsDefendPolicyForm.getHttpsSrcStaticRate() || httpsDefendPolicyForm.getHttpsSrcStaticRate() < 0 || httpsDefendPolicyForm.getHttpsSrcStaticRate() > 80000000){
					return false;
				}
			}
		}
		
		return true;
	}
    

    /**
     * With SSL checks on, negotiation checking needs a count of 1 to 10 and an interval of 1 to
     * 240. Either negotiation or session checking needs an illegal count of 1 to 10 and an
     * interval of 1 to 240.
     */
    private boolean httpsSslValidate(HttpsDefendPolicyForm httpsDefendPolicyForm) {
        if (Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsSslEnable())) {
            // verify httpsNegoCheckEnable&httpsNegonum&httpsNegointerval
            if (null != httpsDefendPolicyForm.getHttpsNegoCheckEnable()
                    && Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsNegoCheckEnable())) {
                if (null == httpsDefendPolicyForm.getHttpsNegonum() || httpsDefendPolicyForm.getHttpsNegonum() < 1
                        || httpsDefendPolicyForm.getHttpsNegonum() > 10) {
                    return false;
                }
                if (null == httpsDefendPolicyForm.getHttpsNegointerval() || httpsDefendPolicyForm.getHttpsNegointerval() < 1
                        || httpsDefendPolicyForm.getHttpsNegointerval() > 240) {
                    return false;
                }
            }
            // verify httpsNegoCheckEnable&httpsSessionCheckEnable&httpsIllegalnum&httpsIllegalinterval
            if ((null != httpsDefendPolicyForm.getHttpsNegoCheckEnable()
                    && Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsNegoCheckEnable()))
                    || (null != httpsDefendPolicyForm.getHttpsSessionCheckEnable()
                            && Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsSessionCheckEnable()))) {
                if (null == httpsDefendPolicyForm.getHttpsIllegalnum()
                        || httpsDefendPolicyForm.getHttpsIllegalnum() < 1
                        || httpsDefendPolicyForm.getHttpsIllegalnum() > 10) {
                    return false;
                }
                if (null == httpsDefendPolicyForm.getHttpsIllegalinterval()
                        || httpsDefendPolicyForm.getHttpsIllegalinterval() < 1
                        || httpsDefendPolicyForm.getHttpsIllegalinterval() > 240) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     *check UDP DNS defende policy 
     * @param dnsDefendPolicyForm
     * @return
     */
    private boolean checkUDPDNSDefendPolicyThreashold(DnsDefendPolicyForm dnsDefendPolicyForm) {
        // Source limits are checked even when DNS defence is off; everything else needs the defend
        // switch. The no-such-name ratio must be 1 to 100, and the reply flood and format-check
        // values 1 to 80000000.
        boolean isPass = true;
        //validate srcip limit
        isPass = srcLimitValidate(dnsDefendPolicyForm);
        if (!isPass) {
            return false;
        }
        if (Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsDefendEnable())) {
            // validate dnsCacheServer
            isPass = dnsCacheServerValidate(dnsDefendPolicyForm);
            if (!isPass) {
                return false;
            }
            // validate dnsAuthServer
            isPass = dnsAuthServerValidate(dnsDefendPolicyForm);
            if (!isPass) {
                return false;
            }
            // validate reply flood
            if (Boolean.TRUE.equals(dnsDefendPolicyForm.getReplyFloodEnable())) {
                if (null == dnsDefendPolicyForm.getReplyFloodAlertRate()
                        || dnsDefendPolicyForm.getReplyFloodAlertRate() < 1
                        || dnsDefendPolicyForm.getReplyFloodAlertRate() > 80000000) {
                    return false;
                }
            }
            // validate no_such_name
            if (Boolean.TRUE.equals(dnsDefendPolicyForm.getNoSuchNameCheckEnable())) {
                if (null == dnsDefendPolicyForm.getNoSuchNameCheckAlertRatio()
                        || dnsDefendPolicyForm.getNoSuchNameCheckAlertRatio() < 1
                        || dnsDefendPolicyForm.getNoSuchNameCheckAlertRatio() > 100) {
                    return false;
                }
            }
            // validate format_check
            if (Boolean.TRUE.equals(dnsDefendPolicyForm.getFormatCheckEnable())) {
                if (null == dnsDefendPolicyForm.getFormatCheckRatio()
                        || dnsDefendPolicyForm.getFormatCheckRatio() < 1
                        || dnsDefendPolicyForm.getFormatCheckRatio() > 80000000) {
                    return false;
                }
            }
            //validate dns req and resp
            isPass = dnsReqAndRepValidate(dnsDefendPolicyForm);
            if (!isPass) {
                return false;
            }
        }
        return isPass;

    }

    /**
     * Request and response lengths must be 40 to 65515 when their switches are on.
     */
    private boolean dnsReqAndRepValidate(DnsDefendPolicyForm dnsDefendPolicyForm) {
        boolean isPass = true;
        if (Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsRequestMessageLenLimitEnable())) {
            if (null == dnsDefendPolicyForm.getDnsRequestMessageLen()
                    || dnsDefendPolicyForm.getDnsRequestMessageLen() < 40
                    || dnsDefendPolicyForm.getDnsRequestMessageLen() > 65515) {
                return false;
            }
        }
        if (Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsReponseMessageLenLimitEnable())) {
            if (null == dnsDefendPolicyForm.getDnsResponseMessageLen()
                    || dnsDefendPolicyForm.getDnsResponseMessageLen() < 40
                    || dnsDefendPolicyForm.getDnsResponseMessageLen() > 65515) {
                return false;
            }
        }
        return isPass;
    }

    /**
     * Reads the action field dnsFloodServerDefendMode rather than the form's defend mode. When
     * both switches are on, it must be 2 or 3 and the alert rate must be 1 to 80000000.
     */
    private boolean dnsAuthServerValidate(DnsDefendPolicyForm dnsDefendPolicyForm) {
        boolean isPass = true;
        if (Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsAuthServerEnable())) {
            if (Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsFloodEnable())) {
                //判断dnsFloodServerDefendMode是否为authServer或者user，如果是则验证alertrate
                if (dnsFloodServerDefendMode != 2 && dnsFloodServerDefendMode != 3) {
                    return false;
                }
                if (null == dnsDefendPolicyForm.getAlertRate()
                        || dnsDefendPolicyForm.getAlertRate() < 1
                        || dnsDefendPolicyForm.getAlertRate() > 80000000) {
                    return false;
                }
            }
            
        }
        return isPass;
    }

    /**
     * The form's defend mode must be 0 or 3, and the alert rate 1 to 80000000, when both the
     * cache-server switch and the flood switch are on.
     */
    private boolean dnsCacheServerValidate(DnsDefendPolicyForm dnsDefendPolicyForm) {
        boolean isPass = true;
        if (Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsCacheServerEnable())) {
            if (Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsFloodEnable())) {
                //defendMode不能为null，且必须为0或3
                if (null == dnsDefendPolicyForm.getDefendMode()
                        || (dnsDefendPolicyForm.getDefendMode() != 0 && dnsDefendPolicyForm.getDefendMode() != 3)) {
                    return false;
                }
                if (null == dnsDefendPolicyForm.getAlertRate()
                        || dnsDefendPolicyForm.getAlertRate() < 1
                        || dnsDefendPolicyForm.getAlertRate() > 80000000) {
                    return false;
                }
            }
        }
        return isPass;
    }

    /**
     * Under the master limit switch, the request and response source limits must each be 1 to
     * 2000000 when their own switch is on.
     */
    private boolean srcLimitValidate(DnsDefendPolicyForm dnsDefendPolicyForm) {
        boolean isPass = true;
        if (Boolean.TRUE.equals(dnsDefendPolicyForm.getLimitEnable())) {
            if (Boolean.TRUE.equals(dnsDefendPolicyForm.getSrcipReqLimitEnable())) {
                if (null == dnsDefendPolicyForm.getSrcipReqAlertRate()
                        || dnsDefendPolicyForm.getSrcipReqAlertRate() < 1
                        || dnsDefendPolicyForm.getSrcipReqAlertRate() > 2000000) {
                    return false;
                }
            }
            if (Boolean.TRUE.equals(dnsDefendPolicyForm.getSrcipRespLimitEnable())) {
                if (null == dnsDefendPolicyForm.getSrcipRespAlertRate()
                        || dnsDefendPolicyForm.getSrcipRespAlertRate() < 1
                        || dnsDefendPolicyForm.getSrcipRespAlertRate() > 2000000) {
                    return false;
                }
            }
        }
        return isPass;
    }

    /**
     *check SIP defende policy 
     * @param sipDefendPolicyForm
     * @return
     */
    private boolean checkSipDefendPolicyThreashold(SipDefendPolicyForm sipDefendPolicyForm) {
        // The limit rate must be 1 to 10240. The SIP source other-type rate is checked only for
        // DEFAULT templates.
        boolean isPass = true;
        // verify sipLimitEnable&sipLimitRate
        if (Boolean.TRUE.equals(sipDefendPolicyForm.getLimitEnable())) {
            if (null == sipDefendPolicyForm.getLimitRate() || sipDefendPolicyForm.getLimitRate() < 1
                    || sipDefendPolicyForm.getLimitRate() > 10240) {
                return false;
            }
        }
        if (Boolean.TRUE.equals(sipDefendPolicyForm.getSipDefendEnable())) {

            // verify sipSrcDetectEnable&sipAlertRate
            if (Boolean.TRUE.equals(sipDefendPolicyForm.getSipSrcDetectEnable())) {
                if (null == sipDefendPolicyForm.getSipAlertRate()
                        || sipDefendPolicyForm.getSipAlertRate() < 1
                        || sipDefendPolicyForm.getSipAlertRate() > 80000000) {
                    return false;
                }
            }
            
            //verify sip source address other type packet
            if ("DEFAULT".equals(zoneTemplateForm.getProtocol())) {
                if (Boolean.TRUE.equals(sipDefendPolicyForm.getSipSrcOtherLimitEnable())) {
                    if (null == sipDefendPolicyForm.getSipSrcOtherAlertRate()
                            || sipDefendPolicyForm.getSipSrcOtherAlertRate() < 1
                            || sipDefendPolicyForm.getSipSrcOtherAlertRate() > 80000000) {
                        return false;
                    }
                }
            }
        }
        return isPass;
    }

    /**
     *check other defende policy 
     * @param otherDefendPolicyForm
     * @return
     */
    private boolean checkOtherDefendPolicyThreashold(OtherDefendPolicyForm otherDefendPolicyForm) {
        // Here a null rate passes; only a present value outside 1 to 2000000 fails, unlike the TCP
        // checks, which require the value.
        boolean isPass = true;

        // validate other defend
        if (Boolean.TRUE.equals(otherDefendPolicyForm.getOtherDefendEnable())) {
            if (null != otherDefendPolicyForm.getOtherAlertRate()
                    && (otherDefendPolicyForm.getOtherAlertRate() < 1
                            || otherDefendPolicyForm.getOtherAlertRate() > 2000000)) {
                return false;
            }
        }

        if (Boolean.TRUE.equals(otherDefendPolicyForm.getOtherDefenseEnable())) {
            if (null != otherDefendPolicyForm.getFingerAlert()
                    && (otherDefendPolicyForm.getFingerAlert() < 1
                            || otherDefendPolicyForm.getFingerAlert() > 2000000)) {
                return false;
            }
        }
        return isPass;
    }

    /**
     *check icmp defende policy 
     * @param icmpDefendPolicyForm
     * @return
     */
    private boolean checkIcmpDefendPolicyThreashold(IcmpDefendPolicyForm icmpDefendPolicyForm) {
        // As with Other, a null ICMP max speed passes; only a present value outside 1 to 2000000
        // fails.
        boolean isPass = true;

        if (Boolean.TRUE.equals(icmpDefendPolicyForm.getIcmpMaxSpeedEnable())) {
            if (null != icmpDefendPolicyForm.getIcmpMaxSpeed()
                    && (icmpDefendPolicyForm.getIcmpMaxSpeed() < 1
                            || icmpDefendPolicyForm.getIcmpMaxSpeed() > 2000000)) {
                return false;
            }
        }

        return isPass;
    }

    /**
     *check top N defende policy 
     * @param topNStudyForm
     * @return
     */
    private boolean checkTopNStudyThreashold(TopNStudyForm topNStudyForm) {
        // Every sample value is an index from 0 to 15 into the 16-entry sample lists, so 7 stands
        // for "128:1". The cache count must be 1 to 32.
        boolean isPass = true;
        // verify httpHost&httpUri&httpSrcIp
        isPass = httpHostUriAndScrIpValidate(topNStudyForm);
        if (!isPass) {
            return false;
        }
        isPass = dnsQueryDomainValidate(topNStudyForm);
        if (!isPass) {
            return false;
        }
        if (Boolean.TRUE.equals(topNStudyForm.getDnsQuerySrcIpEnable())) {
            if (null == topNStudyForm.getDnsQuerySrcIpSimple() || topNStudyForm.getDnsQuerySrcIpSimple() < 0
                    || topNStudyForm.getDnsQuerySrcIpSimple() > 15) {
                return false;
            }
        }
        if (Boolean.TRUE.equals(topNStudyForm.getDnsReqSrcIpEnable())) {
            if (null == topNStudyForm.getDnsReqSrcIpSimple() || topNStudyForm.getDnsReqSrcIpSimple() < 0
                    || topNStudyForm.getDnsReqSrcIpSimple() > 15) {
                return false;
            }
        }
        if (Boolean.TRUE.equals(topNStudyForm.getHttpsEnable())) {
            if (null == topNStudyForm.getHttpsSimple() || topNStudyForm.getHttpsSimple() < 0
                    || topNStudyForm.getHttpsSimple() > 15) {
                return false;
            }
        }
        if (Boolean.TRUE.equals(topNStudyForm.getTcpNewConnEnable())) {
            if (null == topNStudyForm.getTcpNewConnSimple() || topNStudyForm.getTcpNewConnSimple() < 0
                    || topNStudyForm.getTcpNewConnSimple() > 15) {
                return false;
            }
        }
        return isPass;
    }


    /**
     * Host, URI and source IP sample indexes must be 0 to 15 when their switches are on.
     */
    private boolean httpHostUriAndScrIpValidate(TopNStudyForm topNStudyForm) {
        boolean isPass = true;
        if (Boolean.TRUE.equals(topNStudyForm.getHttpHostEnable())) {
            if (null == topNStudyForm.getHttpHostSimple() || topNStudyForm.getHttpHostSimple() < 0
                    || topNStudyForm.getHttpHostSimple() > 15) {
                return false;
            }
        }
        if (Boolean.TRUE.equals(topNStudyForm.getHttpUriEnable())) {
            if (null == topNStudyForm.getHttpUriSimple() || topNStudyForm.getHttpUriSimple() < 0
                    || topNStudyForm.getHttpUriSimple() > 15) {
                return false;
            }
        }
        if (Boolean.TRUE.equals(topNStudyForm.getHttpSrcIpEnable())) {
            if (null == topNStudyForm.getHttpSrcIpSimple() || topNStudyForm.getHttpSrcIpSimple() < 0
                    || topNStudyForm.getHttpSrcIpSimple() > 15) {
                return false;
            }
        }
        return isPass;
    }


    /**
     * The cache count is checked only when the cache switch is on, but the domain sample index is
     * always required once domain study is enabled.
     */
    private boolean dnsQueryDomainValidate(TopNStudyForm topNStudyForm) {
        boolean isPass = true;
        if (Boolean.TRUE.equals(topNStudyForm.getDnsQueryDomainEnable())) {
            if (Boolean.TRUE.equals(topNStudyForm.getTopnCacheEnable())) {
                if (null == topNStudyForm.getTopnCacheNum() || topNStudyForm.getTopnCacheNum() < 1
                        || topNStudyForm.getTopnCacheNum() > 32) {
                    return false;
                }
            }
            if (null == topNStudyForm.getDnsQueryDomainSimple() || topNStudyForm.getDnsQueryDomainSimple() < 0
                    || topNStudyForm.getDnsQueryDomainSimple() > 15) {
                return false;
            }
        }
        return isPass;
    }
    

    /**
     * Scans in order and returns true at the first null or empty entry, so entries after it are
     * not checked. Any earlier URI longer than 255 characters fails; for example, ["/a", "", a
     * 300-character URI] passes.
     */
    private boolean checkZoneTemplateUri() {
        boolean isPass = true;

        if (null == httpUrlArray || httpUrlArray.length == 0) {
            return true;
        }

        // httpUrlArray
        for (String uri : httpUrlArray) {
            if (null == uri || uri.isEmpty()) {
                return true;
            }
            if (uri.length() > 255) {
                isPass = false;
                break;
            }
        }

        return isPass;
    }

    /**
     * fill service information for the displayed tabs
     */
    private void dealServiceInfo() {
        // Tab flags are recomputed from the form's current protocol, so only the sections that
        // appear on the page are converted from arrays into sub-forms.
        initTabDisplay();
        fingetconut = 0;
        // proc httpUrls
        if (tabDisplay.containsKey("httpTab")) {
            fillHttpUrlInfo();
        }
        if (tabDisplay.containsKey("dnsTab")) {
            fillDnsInfo();
        }
        if (tabDisplay.containsKey("sipTab")) {
            fillSipInfo();
        }
    }

    /**
     * Replaces the SIP source limit list wholesale; a template showing the SIP tab must carry a
     * SIP sub-form.
     */
    private void fillSipInfo() {
        List<SipSrcIpLimitForm> sourceIpRequestForms = initSipSrcIpLimitArray();
        zoneTemplateForm.getSipDefendPolicyForm().setSipSrcLimitForms(sourceIpRequestForms);
    }



    /**
     * Returns the success result for the export page without preparing any state.
     */
    public String toExportZoneTemplate() {
        return "success";
    }

  
    /**
     * init sip source other limit mode
     */
    private void initSipSrcLimitMode() {
        // Defaults to the automatic source other-type limit mode.
        if (null != zoneTemplateForm.getSipDefendPolicyForm() && null != zoneTemplateForm.getSipDefendPolicyForm().getSipSrcOtherLimitMode()) {
            setSipSrcOtherLimitMode(zoneTemplateForm.getSipDefendPolicyForm().getSipSrcOtherLimitMode());
        } else {
            setSipSrcOtherLimitMode(Constant.SOURCE_OTHER_LIMIT_MODE_AUTO);
        }
    }
    
    /**
     * Same rules as the name check in checkBeforeAdd, plus a lookahead that rejects "null" in any
     * letter case, optionally preceded by spaces. For example, "Null" fails and "null_1" passes.
     */
    public boolean validateTemplateName() {
        String templateName  = fetchRequest().getParameter("templateName");
        if (PolicyUtil.isNull(templateName)) {
            return false;
        }
        if (templateName.length() > 125) {
            return false;
        }
        String locationNameRegex = "^(?!\\s*(?i)null$)[a-zA-Z_\u4e00-\u9fa5]{1}[\\w-\u4e00-\u9fa5]*$";
        if (!templateName.matches(locationNameRegex)) {
            return false;
        }
        return true;
    }
    
    /**
     * Saves the posted template as a new template under the requested name. A missing or
     * non-numeric deviceId makes Long.valueOf throw NumberFormatException before anything else
     * runs.
     */
    public void exportZoneTemplate() {
        String  templateName = fetchRequest().getParameter("templateName");
        Long deviceId = Long.valueOf(fetchRequest().getParameter("deviceId"));
        List<Long> deviceList = new ArrayList<>();
        deviceList.add(deviceId);
        //security private
        BisUtil.checkUserSecurity(deviceList);
        // Clearing pkid makes fillTemplate, the count limit and createOrUpdate all treat the copy
        // as a creation.
        zoneTemplateForm.setTemplateName(templateName);
        zoneTemplateForm.setPkid(null);
        // Maps the localized default label back to DEFAULT, as saveTemplate does.
        if (zoneTemplateForm.getProtocol().equals(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.default.service"))) {
            zoneTemplateForm.setProtocol("DEFAULT");
        }
        // The device type of the copy follows the target device through dealFirewallType, and the
        // UDP-related TCP fields are cleared.
        IAticDeviceService mgr = ZoneReferUtil.getFirewallService();
        AticDevice securityNE = mgr.getDeviceByMoid(deviceId);
        dealFirewallType(securityNE);
        // for UDP DEFEND manify form's property
        dealUdpRelTcpDefend();
        // the tabs are read from the capabilities of the template's device type, as selectServiceType does
        zoneTemplateForm.setDevOSVersion(getDevOsString(zoneTemplateForm.getDeviceType()));
        // The OS version is recomputed from the new device type before initSupports, so the
        // capability context and tabs match the target device.
        initSupports();
        initTabDisplay();
        // When fillTemplate fails it has already sent its status code, so nothing more is sent
        // here.
        if (fillTemplate(zoneTemplateService)) {
            if (!checkZoneTemplateCount(zoneTemplateService)) {
                logger.error("zoneTemplate more than 10000.");
                responseResult("574003");
            } else {
                zoneTemplateService.createOrUpdate(zoneTemplateForm);
                processexportLog(zoneTemplateForm);
                responseResult("success");
            }
        }
    }

    /***
     * for UDP DEFEND manify form's property
     */
    private void dealUdpRelTcpDefend(){
        // Clears the four UDP-related TCP defence fields so the copy does not carry them over.
        if(zoneTemplateForm!=null && zoneTemplateForm.getUdpDefendPolicyForm()!=null){
            zoneTemplateForm.getUdpDefendPolicyForm().setUdpRelTcpDefendEnable(null);
            zoneTemplateForm.getUdpDefendPolicyForm().setUdpRelTcpDefendName(null);
            zoneTemplateForm.getUdpDefendPolicyForm().setUdpRelTcpDefendAlertRate(null);
            zoneTemplateForm.getUdpDefendPolicyForm().setUdpRelTcpDefendType(null);
        }
    }


    /**
     * @param securityNE
     */
    private void dealFirewallType(AticDevice securityNE) {
        // Version V100R001 with device type 1 gives AntiDDoS_V100R001, V500R001 with type 1 gives
        // AntiDDoS, device types 5 and 7 give NFA, and anything else gives AntiDDoS. A null device
        // leaves the form's type unchanged.
        String templateType = "";
        if (null != securityNE) {
            if (securityNE.getVersion().contains("V100R001") && securityNE.getDeviceType() == 1) {
                templateType = "AntiDDoS_V100R001";
            } 
            else if (securityNE.getVersion().contains("V500R001") && securityNE.getDeviceType() == 1) {
                templateType = "AntiDDoS";
            }
            else if (securityNE.getDeviceType() == 5 || securityNE.getDeviceType() == 7) {
                templateType = "NFA";
            } else {
                templateType = "AntiDDoS";
            }
            zoneTemplateForm.setDeviceType(templateType);
        }
    }


   

    /**
     * @param templateForm
     */
    private void processexportLog(ZoneTemplateForm templateForm) {
        // The detail records the copy's name, device type and protocol.
        String[] detailPara = {templateForm.getTemplateName(), templateForm.getDeviceType(),
                templateForm.getProtocol()};
        getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.operation.params.exportTemplate",
                "lego.dic.module.ddosApp", templateForm.getTemplateName(), false,
                "com.hs.vsm.secservice.ddos.policy.operation.params.exportTemplate.success", detailPara);
    }


   

    
    /**
     * get Dev os String
     * 
     * @param devType
     * @return
     */
    private String getDevOsString(String devType) {
        // Maps a device type to the OS version string used in capability lookups: the two AntiDDoS
        // names tested first give "Template", NFA gives "_Template", and anything else gives null.
        if ("AntiDDoS".equals(devType) || "AntiDDoS8160".equals(devType)) {
            return "Template";
        } else if ("AntiDDoS".equals(devType)) {
            return "_V5Template";
        } else if ("NFA".equals(devType)) {
            return "_Template";
        }
        return null;
    }
    
    /**
     * Checks one capability switch using the form's protocol, OS version and normalized device
     * type; the original device type is put back before returning.
     */
    public boolean isEnable(String id) {
        DevCapUtil devCapUtil = DevCapUtil.getInstance();
        String oldZoneService = zoneTemplateForm.getDeviceType();
        removeVersionInfor();
        boolean is = devCapUtil.isEnable(id, zoneTemplateForm.getProtocol(), zoneTemplateForm.getDeviceType(), zoneTemplateForm.getDevOSVersion());
        zoneTemplateForm.setDeviceType(oldZoneService);
        return is;
    }

	/**
	 * 加载协议类型列表
	 * */
	private void initProtocolTypsList() {
		// The first entry is DEFAULT. The rest come from the comma-separated capability parameter
		// customServiceProtocol, each name used as both key and label.
		protocolTypeList = new ArrayList<LangPair>();
		String strCustomServiceProtocol = hasParasDiff("customServiceProtocol").getParaRange();
		String[] strServiceSupport = strCustomServiceProtocol.split(",");
		protocolTypeList.add(new LangPair("DEFAULT", this.getText("com.hs.vsm.secservice.ddos.policy.zoneservice.default.service")));
		for (int i = 0; i < strServiceSupport.length; i++) {
			protocolTypeList.add(new LangPair(strServiceSupport[i], strServiceSupport[i]));
		}
	}

	/**
	 * 看看是否是支持的协议类型
	 * 
	 * @param strServiceSupport
	 * @param str
	 * @return
	 */
	private boolean isSupport(String[] strServiceSupport, String str) {
		// Case-insensitive exact match, so "TCPCutDisplay" matches "tcpCutDisplay"; an empty array
		// gives false.
		for (int i = 0; i < strServiceSupport.length; i++) {
			if (strServiceSupport[i].equalsIgnoreCase(str)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 中文转unicode
	 * 
	 * @param string
	 * @return
	 */
	private static String stringToUnicode(String string) {
		StringBuffer unicode = new StringBuffer();
		for (int i = 0; i < string.length(); i++) {
			char c = string.charAt(i);// 取出每一个字符
			unicode.append("\\u" + Integer.toHexString(c));// 转换为unicode
		}
		return unicode.toString();
	}

	/**
	 * 处理HTTP URL 基本信息
	 */
	private void fillHttpUrlInfo() {
		// Runs only for HTTP or DEFAULT. It builds key-URI forms from httpUrlArray, stopping at
		// the first null or empty entry, and stores each URI escaped by stringToUnicode with the
		// match mode at the same index. The list is always replaced, so a missing array clears the
		// stored URIs; the HTTP sub-form must exist.
		if ("HTTP".equals(zoneTemplateForm.getProtocol()) || "DEFAULT".equals(zoneTemplateForm.getProtocol())) {
			List<HttpKeyDetectUriForm> httpKeyDetectUriForms = new ArrayList<HttpKeyDetectUriForm>();
			if (null != this.httpUrlArray) {
				for (int i = 0; i < httpUrlArray.length && null != httpUrlArray[i] && !"".equals(httpUrlArray[i]); i++) {
					HttpKeyDetectUriForm httpKeyDetectUriForm = new HttpKeyDetectUriForm();
					httpKeyDetectUriForm.setHttpDefendId(zoneTemplateForm.getHttpDefendPolicyForm().getId());
					httpKeyDetectUriForm.setHttpUri(stringToUnicode(httpUrlArray[i]));
					httpKeyDetectUriForm.setMatchMode(this.httpUrlMatchModeArray[i]);
					httpKeyDetectUriForms.add(httpKeyDetectUriForm);
				}
			}
			zoneTemplateForm.getHttpDefendPolicyForm().setKeyDetectUriForms(httpKeyDetectUriForms);
		}
	}

	/**
	 * 填充DNS基本信息
	 */
	private void fillDnsInfo() {
		// 如果选择的是DNS或UDP_DNS 或DEFAULT才处理
		if (null != this.zoneTemplateForm && (("DNS".equals(zoneTemplateForm.getProtocol())) || ("DEFAULT".equals(zoneTemplateForm.getProtocol())) || "UDP_DNS".equals(zoneTemplateForm.getProtocol()))) {
			// For DNS, UDP_DNS or DEFAULT, each DNS list on the sub-form is replaced from its page
			// array. TTL range strings are rebuilt only for check mode 2, and an
			// authoritative-server template takes its defend mode from dnsFloodServerDefendMode.
			List<DnsDomainCacheForm> dnsDomainCacheForms = initDnsDomainCacheForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setDnsDomainCacheForms(dnsDomainCacheForms);
			List<DnsDomainDefendForm> dnsDomainDefendForms = initDnsDomainDefendForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setDnsDomainDefendForms(dnsDomainDefendForms);
			List<DnsStatisticItem> dnsStatisticItems = initDnsStatisticItems();
			zoneTemplateForm.getDnsDefendPolicyForm().setDnsStatisticItems(dnsStatisticItems);
			/**************************************** DNS的高级防护选择项 ************************************* */
			List<SourceIpResponseMessageForm> sourceIpResponseForms = initSourceIpResponseForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setAppointSourceIpResponseMessageForms(sourceIpResponseForms);
			List<SourceIpRequestMessageForm> sourceIpRequestForms = initSourceIpRequestForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setAppointSourceIpRequestMessageFroms(sourceIpRequestForms);

			List<DnsRequestStaticFingerForm> dnsRequestStaticFingerForms = initDnsRequestStaticFingerForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setDnsRequestStaticFingerForms(dnsRequestStaticFingerForms);
			List<DnsResponseStaticFingerForm> dnsResponseStaticFingerForms = initDnsResponseStaticFingerForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setDnsResponseStaticFingerForms(dnsResponseStaticFingerForms);
			/**************************************** DNS的高级防护选择项 ************************************* */
			// 有请求TTL检测为报警模式才保存TTL的配置信息
			if (null != this.zoneTemplateForm.getDnsDefendPolicyForm() && null != this.zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode()
					&& 2 == this.zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode()) {
				zoneTemplateForm.getDnsDefendPolicyForm().setRequestTtlAlertRate(this.initRequestMessageRangeTTLArray());
			}
			// 有应答TTL检测为报警模式才保存TTL的配置信息
			if (null != this.zoneTemplateForm.getDnsDefendPolicyForm() && null != this.zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode()
					&& 2 == this.zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode()) {
				zoneTemplateForm.getDnsDefendPolicyForm().setReplyTtlAlertRate(this.initReplyMessageRangeTTLArray());
			}
			// 是否只保护权威DNS服务器
			if (this.zoneTemplateForm.getDnsDefendPolicyForm().getDnsAuthServerEnable() != null && this.zoneTemplateForm.getDnsDefendPolicyForm().getDnsAuthServerEnable()) {
				this.zoneTemplateForm.getDnsDefendPolicyForm().setDefendMode(this.dnsFloodServerDefendMode);
			}

		}

	}

	/**
	 * DNS 缓存域名信息
	 * 
	 * @return
	 */
	private List<DnsDomainCacheForm> initDnsDomainCacheForms() {
		// Entries have the form "domain;address;ttl"; for example, "d;addr;300" gives that domain
		// and address with TTL 300. Building stops at the first null entry or one with an empty
		// domain, and a non-numeric TTL throws NumberFormatException.
		List<DnsDomainCacheForm> dnsDomainCacheForms = new ArrayList<DnsDomainCacheForm>();
		if (null != dnsDomainCacheArray) {
			for (int i = 0; i < dnsDomainCacheArray.length; i++) {
				DnsDomainCacheForm recForm = new DnsDomainCacheForm();
				if (null != dnsDomainCacheArray[i] && !"".equals(dnsDomainCacheArray[i].split(";")[0])) {
					recForm.setDomain(dnsDomainCacheArray[i].split(";")[0]);
					recForm.setIpAddress(dnsDomainCacheArray[i].split(";")[1]);
					recForm.setDnsCacheTtl(Long.valueOf(dnsDomainCacheArray[i].split(";")[2]));
				} else {
					return dnsDomainCacheForms;
				}
				dnsDomainCacheForms.add(recForm);
			}
		}
		return dnsDomainCacheForms;
	}

	/**
	 * DNS 指定域名防护信息
	 * 
	 * @return
	 */
	private List<DnsDomainDefendForm> initDnsDomainDefendForms() {
		// Entries have the form "domain:rate"; for example, "d:500" gives alert rate 500. Building
		// stops at the first null or empty-domain entry, and a non-numeric rate throws
		// NumberFormatException.
		List<DnsDomainDefendForm> dnsDomainDefendForms = new ArrayList<DnsDomainDefendForm>();
		if (null != dnsDomainArray) {
			for (int i = 0; i < dnsDomainArray.length && null != dnsDomainArray[i] && !"".equals(dnsDomainArray[i].split(":")[0]); i++) {
				DnsDomainDefendForm recForm = new DnsDomainDefendForm();
				recForm.setDomain(dnsDomainArray[i].split(":")[0]);
				recForm.setAlertRate(Integer.parseInt(dnsDomainArray[i].split(":")[1]));
				dnsDomainDefendForms.add(recForm);
			}
		}
		return dnsDomainDefendForms;
	}

	/**
	 * DNS 统计项选择信息
	 * 
	 * @return
	 */
	private List<DnsStatisticItem> initDnsStatisticItems() {
		// Entries have the form "code:name"; the code is parsed as an integer, and each item is
		// tied to the DNS sub-form's id.
		List<DnsStatisticItem> dnsStatisticItems = new ArrayList<DnsStatisticItem>();
		if (null != dnsStatisticArray) {
			for (int i = 0; i < dnsStatisticArray.length && null != dnsStatisticArray[i] && !"".equals(dnsStatisticArray[i].split(":")[0]); i++) {
				DnsStatisticItem item = new DnsStatisticItem();
				item.setStasticTypeCode(Integer.parseInt(dnsStatisticArray[i].split(":")[0]));
				item.setDnsItemName(dnsStatisticArray[i].split(":")[1]);
				item.setDnsFloodId(zoneTemplateForm.getDnsDefendPolicyForm().getId());
				dnsStatisticItems.add(item);
			}
		}
		return dnsStatisticItems;
	}

	/**
	 * 初始化DNS指定源IP应答报文限速信息
	 * 
	 * @return
	 */
	private List<SourceIpResponseMessageForm> initSourceIpResponseForms() {
		// Entries have the form "sourceIp;rate", split on semicolons; building stops at the first
		// null or empty entry.
		List<SourceIpResponseMessageForm> sourceIpResponseForms = new ArrayList<SourceIpResponseMessageForm>();
		SourceIpResponseMessageForm sourceIpResposneForm = null;
		if (null != this.sourceIpResponseArray) {
			for (int i = 0; i < sourceIpResponseArray.length && null != sourceIpResponseArray[i] && !"".equals(sourceIpResponseArray[i].split(";")[0]); i++) {
				sourceIpResposneForm = new SourceIpResponseMessageForm();
				sourceIpResposneForm.setSourceIp(sourceIpResponseArray[i].split(";")[0]);
				sourceIpResposneForm.setAlertRate(Integer.parseInt(sourceIpResponseArray[i].split(";")[1]));
				sourceIpResponseForms.add(sourceIpResposneForm);
			}
		}
		return sourceIpResponseForms;
	}

	/**
	 * 初始化SIP指定源IP限速信息
	 * 
	 * @return
	 */
	private List<SipSrcIpLimitForm> initSipSrcIpLimitArray() {
		// Same "sourceIp;rate" format and stopping rule as the DNS source IP lists.
		List<SipSrcIpLimitForm> sipSrcIpLimitForms = new ArrayList<SipSrcIpLimitForm>();
		SipSrcIpLimitForm sipSrcIpLimitForm = null;
		if (null != this.sipSrcIpLimitArray) {
			for (int i = 0; i < sipSrcIpLimitArray.length && null != sipSrcIpLimitArray[i] && !"".equals(sipSrcIpLimitArray[i].split(";")[0]); i++) {
				sipSrcIpLimitForm = new SipSrcIpLimitForm();
				sipSrcIpLimitForm.setSourceIp(sipSrcIpLimitArray[i].split(";")[0]);
				sipSrcIpLimitForm.setAlertRate(Integer.parseInt(sipSrcIpLimitArray[i].split(";")[1]));
				sipSrcIpLimitForms.add(sipSrcIpLimitForm);
			}
		}
		return sipSrcIpLimitForms;
	}

	/**
	 * 初始化DNS指定源IP请求报文限速信息
	 * 
	 * @return
	 */
	private List<SourceIpRequestMessageForm> initSourceIpRequestForms() {
		// Same "sourceIp;rate" format and stopping rule as initSourceIpResponseForms.
		List<SourceIpRequestMessageForm> sourceIpRequestForms = new ArrayList<SourceIpRequestMessageForm>();
		SourceIpRequestMessageForm sourceIpRequestForm = null;
		if (null != this.sourceIpRequestArray) {
			for (int i = 0; i < sourceIpRequestArray.length && null != sourceIpRequestArray[i] && !"".equals(sourceIpRequestArray[i].split(";")[0]); i++) {
				sourceIpRequestForm = new SourceIpRequestMessageForm();
				sourceIpRequestForm.setSourceIp(sourceIpRequestArray[i].split(";")[0]);
				sourceIpRequestForm.setAlertRate(Integer.parseInt(sourceIpRequestArray[i].split(";")[1]));
				sourceIpRequestForms.add(sourceIpRequestForm);
			}
		}
		return sourceIpRequestForms;
	}

	/**
	 * DNS请求内容特征选要项信息
	 * 
	 * @return
	 */
	private List<DnsRequestStaticFingerForm> initDnsRequestStaticFingerForms() {
		// Entries have the form "content:offset" with an integer offset; building stops at the
		// first null or empty-content entry.
		List<DnsRequestStaticFingerForm> dnsRequestStaticFingerForms = new ArrayList<DnsRequestStaticFingerForm>();
		DnsRequestStaticFingerForm dnsRequestStaticFingerForm = null;
		if (null != this.dnsRequestStaticFingerArray) {
			for (int i = 0; i < dnsRequestStaticFingerArray.length && null != dnsRequestStaticFingerArray[i] && !"".equals(dnsRequestStaticFingerArray[i].split(":")[0]); i++) {
				dnsRequestStaticFingerForm = new DnsRequestStaticFingerForm();
				dnsRequestStaticFingerForm.setContent(dnsRequestStaticFingerArray[i].split(":")[0]);
				dnsRequestStaticFingerForm.setOffset(Integer.parseInt(dnsRequestStaticFingerArray[i].split(":")[1]));
				dnsRequestStaticFingerForms.add(dnsRequestStaticFingerForm);
			}
		}
		return dnsRequestStaticFingerForms;
	}

	/**
	 * Same "content:offset" parsing as the request fingerprint list, for response fingerprints.
	 */
	private List<DnsResponseStaticFingerForm> initDnsResponseStaticFingerForms() {
		List<DnsResponseStaticFingerForm> dnsResponseStaticFingerForms = new ArrayList<DnsResponseStaticFingerForm>();
		DnsResponseStaticFingerForm dnsResponseStaticFingerForm = null;
		if (null != this.dnsResponseStaticFingerArray) {
			for (int i = 0; i < dnsResponseStaticFingerArray.length && null != dnsResponseStaticFingerArray[i] && !"".equals(dnsResponseStaticFingerArray[i].split(":")[0]); i++) {
				dnsResponseStaticFingerForm = new DnsResponseStaticFingerForm();
				dnsResponseStaticFingerForm.setContent(dnsResponseStaticFingerArray[i].split(":")[0]);
				dnsResponseStaticFingerForm.setOffset(Integer.parseInt(dnsResponseStaticFingerArray[i].split(":")[1]));
				dnsResponseStaticFingerForms.add(dnsResponseStaticFingerForm);
			}
		}
		return dnsResponseStaticFingerForms;
	}

	/**
	 * 初始化请求报文的TTL检测项
	 * 
	 * @return
	 */
	private String initRequestMessageRangeTTLArray() {
		// 构建ttl检测的表示值
		StringBuffer ttlRange = new StringBuffer();
		// Joins the page's range entries with commas up to the first null or empty one. For
		// example, ["10-20", "30-40"] gives "10-20,30-40", the format
		// initRequestMessageRangeTTLList splits again.
		if (null != this.requestMessageRangeTTLArray) {
			for (int i = 0; i < requestMessageRangeTTLArray.length && null != requestMessageRangeTTLArray[i] && !"".equals(requestMessageRangeTTLArray[i].split(":")[0]); i++) {
				if (i != 0)
					ttlRange.append(',');
				ttlRange.append(requestMessageRangeTTLArray[i]);
			}
		}
		return ttlRange.toString();
	}

	/**
	 * 初始化应答报文的TTL检测项
	 * 
	 * @return
	 */
	private String initReplyMessageRangeTTLArray() {
		// 构建ttl检测的表示值
		StringBuffer ttlRange = new StringBuffer();
		// Same joining rule for reply TTL ranges; an empty or missing array yields an empty
		// string.
		if (null != this.replyMessageRangeTTLArray) {
			for (int i = 0; i < replyMessageRangeTTLArray.length && null != replyMessageRangeTTLArray[i] && !"".equals(replyMessageRangeTTLArray[i].split(":")[0]); i++) {
				if (i != 0)
					ttlRange.append(',');
				ttlRange.append(replyMessageRangeTTLArray[i]);
			}
		}
		return ttlRange.toString();
	}

	// 初始化样本率列表, 默认值为128:1
	private void initSampleRateList() {
		// Entry i has label 2^i:1 and value i, for i from 0 to 15; for example, index 3 is "8:1"
		// and index 15 is "32768:1". The stored DNS sample rate is used directly as a list index,
		// so it must lie in 0 to 15.
		this.sampleRateList = new ArrayList<LangPair>();
		for (int i = 0; i <= 15; i++) {
			sampleRateList.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
		}
		if (this.zoneTemplateForm != null && this.zoneTemplateForm.getDnsDefendPolicyForm() != null && this.zoneTemplateForm.getDnsDefendPolicyForm().getSampleRate() != null) {
			this.sampleRate = sampleRateList.get(this.zoneTemplateForm.getDnsDefendPolicyForm().getSampleRate()).getLabel();
		} else {
			this.sampleRate = sampleRateList.get(7).getLabel();
		}
	}

	// 对HTTP域名研究样本率进行初始化
	private void initHttpHostSample() {
		// Same 16-entry list; the stored TopN HTTP host index picks the label, or index 7 when
		// none is stored.
		this.hostSampleRateList = new ArrayList<LangPair>();
		for (int i = 0; i <= 15; i++) {
			hostSampleRateList.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
		}
		if (this.zoneTemplateForm != null && this.zoneTemplateForm.getTopNStudyForm() != null && this.zoneTemplateForm.getTopNStudyForm().getHttpHostSimple() != null) {
			this.httpHostSample = hostSampleRateList.get(this.zoneTemplateForm.getTopNStudyForm().getHttpHostSimple()).getLabel();
		} else {
			this.httpHostSample = hostSampleRateList.get(7).getLabel();
		}
	}

	// 对HTTP URI研究样本率进行初始化
	private void initHttpUriSample() {
		// Same list; the stored TopN HTTP URI index picks the label.
		this.uriSampleRateList = new ArrayList<LangPair>();
		for (int i = 0; i <= 15; i++) {
			uriSampleRateList.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
		}
		if (this.zoneTemplateForm != null && this.zoneTemplateForm.getTopNStudyForm() != null && this.zoneTemplateForm.getTopNStudyForm().getHttpUriSimple() != null) {
			this.httpUriSample = uriSampleRateList.get(this.zoneTemplateForm.getTopNStudyForm().getHttpUriSimple()).getLabel();
		} else {
			this.httpUriSample = uriSampleRateList.get(7).getLabel();
		}
	}

	// 对HTTP源IP研究样本率进行初始化
	private void initHttphostSample() {
		// Same list for the HTTP source IP sample; the stored index picks srcIpSampleRate.
		this.srcIpSampleRateList = new ArrayList<LangPair>();
		for (int i = 0; i <= 15; i++) {
			srcIpSampleRateList.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
		}
		if (this.zoneTemplateForm != null && this.zoneTemplateForm.getTopNStudyForm() != null && this.zoneTemplateForm.getTopNStudyForm().getHttpSrcIpSimple() != null) {
			this.srcIpSampleRate = srcIpSampleRateList.get(this.zoneTemplateForm.getTopNStudyForm().getHttpSrcIpSimple()).getLabel();
		} else {
			this.srcIpSampleRate = srcIpSampleRateList.get(7).getLabel();
		}
	}

	/**
	 * Same list; the stored TopN DNS query domain index picks the label.
	 */
	private void initDnsQueDomainSample() {
		this.dnsQueryDomainSampleRateList = new ArrayList<LangPair>();
		for (int i = 0; i <= 15; i++) {
			dnsQueryDomainSampleRateList.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
		}
		if (this.zoneTemplateForm != null && this.zoneTemplateForm.getTopNStudyForm() != null && this.zoneTemplateForm.getTopNStudyForm().getDnsQueryDomainSimple() != null) {
			this.dnsQueryDomainSample = dnsQueryDomainSampleRateList.get(this.zoneTemplateForm.getTopNStudyForm().getDnsQueryDomainSimple()).getLabel();
		} else {
			this.dnsQueryDomainSample = dnsQueryDomainSampleRateList.get(7).getLabel();
		}
	}

	/**
	 * Same list; the stored TopN DNS query source IP index picks the label.
	 */
	private void initDnsQueIpSample() {
		this.dnsQuerySrcIpSimpleRateList = new ArrayList<LangPair>();
		for (int i = 0; i <= 15; i++) {
			dnsQuerySrcIpSimpleRateList.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
		}
		if (this.zoneTemplateForm != null && this.zoneTemplateForm.getTopNStudyForm() != null && this.zoneTemplateForm.getTopNStudyForm().getDnsQuerySrcIpSimple() != null) {
			this.dnsQuerySrcIpSample = dnsQuerySrcIpSimpleRateList.get(this.zoneTemplateForm.getTopNStudyForm().getDnsQuerySrcIpSimple()).getLabel();
		} else {
			this.dnsQuerySrcIpSample = dnsQuerySrcIpSimpleRateList.get(7).getLabel();
		}
	}

	/**
	 * Same list; the stored TopN DNS request source IP index picks the label.
	 */
	private void initDnsReqIpSample() {
		this.dnsReqSrcIpRateList = new ArrayList<LangPair>();
		for (int i = 0; i <= 15; i++) {
			dnsReqSrcIpRateList.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
		}
		if (this.zoneTemplateForm != null && this.zoneTemplateForm.getTopNStudyForm() != null && this.zoneTemplateForm.getTopNStudyForm().getDnsReqSrcIpSimple() != null) {
			this.dnsReqSrcIpSample = dnsReqSrcIpRateList.get(this.zoneTemplateForm.getTopNStudyForm().getDnsReqSrcIpSimple()).getLabel();
		} else {
			this.dnsReqSrcIpSample = dnsReqSrcIpRateList.get(7).getLabel();
		}
	}

	/**
	 * Same list; the stored TopN HTTPS index picks the label.
	 */
	private void initHttpsSample() {
		httpsSimpleRateList = new ArrayList<LangPair>();
		for (int i = 0; i <= 15; i++) {
			httpsSimpleRateList
					.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
		}
		if (zoneTemplateForm != null
				&& zoneTemplateForm.getTopNStudyForm() != null
				&& zoneTemplateForm.getTopNStudyForm().getHttpsSimple() != null) {
			httpsSample = httpsSimpleRateList.get(
					zoneTemplateForm.getTopNStudyForm().getHttpsSimple())
					.getLabel();
		} else {
			httpsSample = httpsSimpleRateList.get(7).getLabel();
		}
	}

	/**
	 * Same list; the stored TopN SIP source IP index picks the label.
	 */
	private void initSipIpSample() {
		sipSrcIpSimpleRateList = new ArrayList<LangPair>();
		for (int i = 0; i <= 15; i++) {
			sipSrcIpSimpleRateList
					.add(new LangPair((int) Math.pow(2, i) + ":1", String
							.valueOf(i)));
		}
		if (zoneTemplateForm != null
				&& zoneTemplateForm.getTopNStudyForm() != null
				&& zoneTemplateForm.getTopNStudyForm().getSipSrcIpSimple() != null) {
			sipSrcIpSample = sipSrcIpSimpleRateList.get(
					zoneTemplateForm.getTopNStudyForm().getSipSrcIpSimple())
					.getLabel();
		} else {
			sipSrcIpSample = sipSrcIpSimpleRateList.get(7).getLabel();
		}
	}

	/**
	 * Same list; the stored TopN SIP caller index picks the label.
	 */
	private void initSipCallerSample() {
		sipCallerSimpleRateList = new ArrayList<LangPair>();
		for (int i = 0; i <= 15; i++) {
			sipCallerSimpleRateList.add(new LangPair((int) Math.pow(2, i) + ":1",
					String.valueOf(i)));
		}
		if (zoneTemplateForm != null
				&& zoneTemplateForm.getTopNStudyForm() != null
				&& zoneTemplateForm.getTopNStudyForm().getSipCallerSimple() != null) {
			sipCallerSample = sipCallerSimpleRateList.get(
					zoneTemplateForm.getTopNStudyForm().getSipCallerSimple())
					.getLabel();
		} else {
			sipCallerSample = sipCallerSimpleRateList.get(7).getLabel();
		}
	}

	/**
	 * Same list; the stored TopN SIP callee index picks the label.
	 */
	private void initSipCalleeSample() {
		sipCalleeSimpleRateList = new ArrayList<LangPair>();
		for (int i = 0; i <= 15; i++) {
			sipCalleeSimpleRateList.add(new LangPair((int) Math.pow(2, i) + ":1",
					String.valueOf(i)));
		}
		if (zoneTemplateForm != null
				&& zoneTemplateForm.getTopNStudyForm() != null
				&& zoneTemplateForm.getTopNStudyForm().getSipCalleeSimple() != null) {
			sipCalleeSample = sipCalleeSimpleRateList.get(
					zoneTemplateForm.getTopNStudyForm().getSipCalleeSimple())
					.getLabel();
		} else {
			sipCalleeSample = sipCalleeSimpleRateList.get(7).getLabel();
		}
	}

	/**
	 * Same list; the stored TopN TCP new-connection index picks the label.
	 */
	private void initTcpNewConnSample() {
		tcpNewConnSimpleRateList = new ArrayList<LangPair>();
		for (int i = 0; i <= 15; i++) {
			tcpNewConnSimpleRateList.add(new LangPair((int) Math.pow(2, i) + ":1",
					String.valueOf(i)));
		}
		if (zoneTemplateForm != null
				&& zoneTemplateForm.getTopNStudyForm() != null
				&& zoneTemplateForm.getTopNStudyForm().getTcpNewConnSimple() != null) {
			tcpNewConnSample = tcpNewConnSimpleRateList
					.get(
							zoneTemplateForm.getTopNStudyForm()
									.getTcpNewConnSimple()).getLabel();
		} else {
			tcpNewConnSample = tcpNewConnSimpleRateList.get(7).getLabel();
		}
	}

	/**
	 * Returns the decimal digit count of num for 1 to 99999999; for example, 12345 gives 5. Larger
	 * values stay at 8, and 0 or negative values give 20.
	 */
	public int getLength(int num) {
		int maxLength = 20;

		if (num / 1 > 0) {
			maxLength = 1;
		}
		if (num / 10 > 0) {
			maxLength = 2;
		}

		if (num / 100 > 0) {
			maxLength = 3;
		}

		if (num / 1000 > 0) {
			maxLength = 4;
		}

		if (num / 10000 > 0) {
			maxLength = 5;
		}

		if (num / 100000 > 0) {
			maxLength = 6;
		}
		if (num / 1000000 > 0) {
			maxLength = 7;
		}

		if (num / 10000000 > 0) {
			maxLength = 8;
		}

		return maxLength;
	}

	/**
	 * 模板绑定域
	 */
	public String templateRelatedZones() {
		// Leaves deviceType as bound from the request and returns SUCCESS for the related-zones
		// page.
		deviceType = getDeviceType();
		return SUCCESS;
	}

	/**
	 * 存储已选zoneid
	 */
	public void preSelectZones() {
		// Stores the posted selection in the session so a later selectZones call can exclude those
		// zones.
		setSessionSelectedZoneIds(selectedzoneIds);
	}

	private String getSessionSelectedZoneIds() {
		// The key is "selectedZoneIds" followed by the session ID, which is the same text as
		// SESSION_SELECTED_ZONEIDS plus the ID.
		String sessionId = getSession().getId();
		return (String) getSession().getAttribute("selectedZoneIds" + sessionId);
	}

	private void setSessionSelectedZoneIds(String selectZoneIds) {
		String sessionId = getSession().getId();
		getSession().setAttribute("selectedZoneIds" + sessionId, selectZoneIds);
	}

	/**
	 * 获得可绑定的Zone
	 */
	public String selectZones() {
		
		// Builds one page of zones the template can still be bound to: all zones visible to the
		// session user, minus those already picked, filtered by zoneName, minus zones without
		// devices, then narrowed by the requested device type. Default zones are also removed when
		// the template is outbound. The session attribute currentUser must be present.
		User user = (User) getSession().getAttribute("currentUser");
		Long currentUserId = user.getUserID();
		Boolean currentUserIsAdmin = Boolean.valueOf(user.getIsAdmin());
		zoneInfoFormList = ZoneReferUtil.getZoneService().getAll(
				currentUserId, currentUserIsAdmin);
		ZoneTemplateForm zTemplateForm = zoneTemplateService
				.queryTemplateById(templateId);
		List<Long> selectedZoneIds = new ArrayList<Long>();
		selectedzoneIds = getSessionSelectedZoneIds();
		// A blank selection leaves nothing to exclude.
		if (!StringUtils.isBlank(selectedzoneIds)) {
			String[] zoneIds = selectedzoneIds.split(",");
			for (String zoneId : zoneIds) {
				selectedZoneIds.add(Long.valueOf(zoneId));
			}
		}
		// 移除已选的域
		Iterator<ZoneInfoForm> it = zoneInfoFormList.iterator();
		while (it.hasNext()) {
			ZoneInfoForm zoneInfo = it.next();
			if (selectedZoneIds.contains(zoneInfo.getZoneId())) {
				it.remove();
			}
		}
		Iterator<ZoneInfoForm> it1 = zoneInfoFormList.iterator();
		while (it1.hasNext()) {
			ZoneInfoForm zoneInfo = it1.next();
			String name = zoneInfo.getZoneName();
			String desc = zoneInfo.getZoneDesc();

			String nameToLower;
			if (null != name) {
				nameToLower = name.toLowerCase(Locale.getDefault());
			} else {
				nameToLower = "";
			}

			String zoneNameToLower;
			if (null != zoneName) {
				zoneNameToLower = zoneName.toLowerCase(Locale.getDefault());
			} else {
				zoneNameToLower = "";
			}

			// The name is compared lowercased and the description as stored; a zone is kept if
			// either one contains the filter.
			boolean flag = nameToLower.indexOf(zoneNameToLower) == -1
					&& desc.indexOf(zoneNameToLower) == -1;
			if (flag) {
				it1.remove();
			}
		}
		// zoneInfoFormList中删除不包含设备的域
		Iterator<ZoneInfoForm> it2 = zoneInfoFormList.iterator();
		while (it2.hasNext()) {
			ZoneInfoForm zoneInfo = it2.next();
			Long zoneId = zoneInfo.getZoneId();
			List<ZoneDeviceForm> list = ZoneReferUtil.getZoneDeviceService().getByZoneId(
					zoneId);
			if (list != null && !list.isEmpty()) {
				continue;
			}
			it2.remove();
		}
		// 按设备类型收集V5防火墙域与NFA域
		String deviceTypeStr = fetchRequest().getParameter("deviceType");
		// HashSets keep a zone from being listed twice when several of its devices match, but they
		// do not keep the order of zoneInfoFormList.
		Set<ZoneInfoForm> v5List = new HashSet<ZoneInfoForm>();
		Set<ZoneInfoForm> nfa2000List = new HashSet<ZoneInfoForm>();
		List<ZoneInfoForm> defaultZoneList = new ArrayList<ZoneInfoForm>();
		Iterator<ZoneInfoForm> it3 = zoneInfoFormList.iterator();
		while (it3.hasNext()) {
			ZoneInfoForm zoneInfo = it3.next();
			Long zoneId = zoneInfo.getZoneId();
			if (ZoneConstants.ZONE_TYPE_DEFAULT.intValue() == zoneInfo.getZoneType()
					.intValue()) {
				defaultZoneList.add(zoneInfo);
			}
			List<AticDevice> list = ZoneReferUtil.getFirewallService()
					.getDeviceByZoneId(zoneId);
			if (list != null && !list.isEmpty()) {
				// An exception from any device ends the scan of that zone's devices; it is logged,
				// and the zone keeps whatever sets it had already joined.
				try {
					for (AticDevice aticDevice : list) {
						if (aticDevice.getVersion().contains("V500R001")
								&& aticDevice.getDeviceType() == 1) {
							v5List.add(zoneInfo);
						}

						if (aticDevice.getVersion().contains("V500R005C00")
								&& aticDevice.getDeviceType() == 1) {
							v5List.add(zoneInfo);
						}

						if (aticDevice.getVersion().contains("V600R006")
								&& aticDevice.getDeviceType() == 1) {
							v5List.add(zoneInfo);
						}

						if (aticDevice.getVersion().contains("V500R005C10")
								&& aticDevice.getDeviceType() == 1) {
							v5List.add(zoneInfo);
						}

						if (aticDevice.getDeviceType() == 5
								|| aticDevice.getDeviceType() == 7) {
							nfa2000List.add(zoneInfo);
						}
					}
				} catch (Exception e) {
					logger.info(e.getMessage());
				}

			}
		}

		// Any device type other than NFA, including none, gets the AntiDDoS zone set.
		if ("AntiDDoS".equals(deviceTypeStr)) {
			zoneInfoFormList = new ArrayList<ZoneInfoForm>(v5List);
		} else if ("NFA".equals(deviceTypeStr)) {
			zoneInfoFormList = new ArrayList<ZoneInfoForm>(nfa2000List);
		} else {
			zoneInfoFormList = new ArrayList<ZoneInfoForm>(v5List);
		}
		if (null != zTemplateForm) {
			// Outbound templates are never offered default zones.
			if (zTemplateForm.getDirection() == 2) {
				zoneInfoFormList.removeAll(defaultZoneList);
			}
		}
		total = zoneInfoFormList.size();
		int endSize = total > start + pageSize ? start + pageSize : total;
		// A start past total gives an empty page; e.g. total 25, start 20,
		// pageSize 10 keeps entries 20 to 24.
		zoneInfoFormList = zoneInfoFormList.subList(Math.min(start, endSize), endSize);
		return SUCCESS;
	}

	public void saveTemplateForZone() {
		// Imports the template's services into each selected zone after checking the user against
		// the devices of those zones. Zones whose device ID is null or 0 are left out of the
		// security check. The result is sent before the log entry, whose detail lists each zone's
		// description separated by spaces.
		IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil.getZonePolicyService();
		IZoneTemplateService zoneTemplateServiceT = ZoneReferUtil.getZoneTemplateService();
		if (!StringUtils.isBlank(selectedzoneIds)) {
			String[] zoneIds = selectedzoneIds.split(",");
			List<Long> zoneIdList = new ArrayList<Long>();
			StringBuffer buf = new StringBuffer();
			List<Long> moIDList = new ArrayList<Long>();
			for (String zoneId : zoneIds) {
				zoneIdList.add(Long.valueOf(zoneId));
				Long moidByZoneid = ZoneBisUtil.getMoidByZoneid(Long.valueOf(zoneId));
				if (null != moidByZoneid && 0 != moidByZoneid) {
					moIDList.add(moidByZoneid);
				}
				buf.append(zonePolicyApplyService.queryByZoneId(Long.valueOf(zoneId))
						.getZoneDesc());
				buf.append(' ');
			}
			String zoneNameStr = buf.toString();
			BisUtil.checkUserSecurity(moIDList);
			zoneTemplateServiceT.importDefServicesByTemplate(zoneIdList, templateId);
			responseResult("success");
			String[] detailPara = { zoneNameStr };
			String templateName = zoneTemplateServiceT.query(templateId)
					.getTemplateName();
			getOperateLog().info(
					"com.hs.vsm.secservice.ddos.policy.operation.params.template.relationZone",
					"lego.dic.module.ddosApp",
					templateName,
					false,
					"com.hs.vsm.secservice.ddos.policy.operation.params.template.relationZone.detail",
					detailPara);
		} else {
			responseResult("error");
		}
	}

	/**
	 * Automatic and always-on options for the SIP source other-type limit; initSipSrcLimitMode
	 * preselects automatic.
	 */
	private void initSipSrcOtherLimitModeList() {
		sipSrcOtherLimitModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.auto"));
		vo.setKey(Constant.SOURCE_OTHER_LIMIT_MODE_AUTO);
		sipSrcOtherLimitModeList.add(vo);

		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.open.always"));
		vo.setKey(Constant.SOURCE_OTHER_LIMIT_MODE_ON);
		sipSrcOtherLimitModeList.add(vo);
	}

	/**
	 * Basic and strengthened keys taken from the HTTP flood constants; initHttpSrcMode preselects
	 * strengthened.
	 */
	private void initHttpSrcModeList() {
		httpSrcModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.syn.defendmode.basic"));
		vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_BASIC);
		httpSrcModeList.add(vo);

		vo = new RadioGroupVO();
		vo
				.setLabel(getText("com.hs.vsm.secservice.ddos.policy.syn.defendmode.strengthen"));
		vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
		httpSrcModeList.add(vo);
	}

	/**
	 * Same two options for HTTPS source authentication; initHttpsSrcMode preselects strengthened.
	 */
	private void initHttpsSrcModeList() {
		httpsSrcModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.syn.defendmode.basic"));
		vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_BASIC);
		httpsSrcModeList.add(vo);

		vo = new RadioGroupVO();
		vo
				.setLabel(getText("com.hs.vsm.secservice.ddos.policy.syn.defendmode.strengthen"));
		vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
		httpsSrcModeList.add(vo);
	}

	/**
	 * Defaults to the strengthened HTTP flood key when the HTTP sub-form or its source mode is
	 * missing.
	 */
	private void initHttpSrcMode() {
		if (null != zoneTemplateForm.getHttpDefendPolicyForm()
				&& null != zoneTemplateForm.getHttpDefendPolicyForm()
						.getHttpSrcMode()) {
			setHttpSrcMode(zoneTemplateForm.getHttpDefendPolicyForm().getHttpSrcMode());
		} else {
			setHttpSrcMode(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
		}
	}

	/**
	 * Defaults to the strengthened key when the HTTPS sub-form or its source mode is missing.
	 */
	private void initHttpsSrcMode() {
		if (null != zoneTemplateForm.getHttpsDefendPolicyForm()
				&& null != zoneTemplateForm.getHttpsDefendPolicyForm()
						.getHttpsSrcMode()) {
			setHttpsSrcMode(zoneTemplateForm.getHttpsDefendPolicyForm().getHttpsSrcMode());
		} else {
			setHttpsSrcMode(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
		}
	}

	public List<ZoneInfoForm> getZoneInfoFormList() {
		return zoneInfoFormList;
	}

	public void setZoneInfoFormList(List<ZoneInfoForm> zoneInfoFormList) {
		this.zoneInfoFormList = zoneInfoFormList;
	}

	public String getSelectedzoneIds() {
		return selectedzoneIds;
	}

	public void setSelectedzoneIds(String selectedzoneIds) {
		this.selectedzoneIds = selectedzoneIds;
	}

	public List<ZoneInfoForm> getTemplateRelatedZoneList() {
		return templateRelatedZoneList;
	}

	public void setTemplateRelatedZoneList(
			List<ZoneInfoForm> templateRelatedZoneList) {
		this.templateRelatedZoneList = templateRelatedZoneList;
	}

	public Integer getHttpHostType() {
		return httpHostType;
	}

	public void setHttpHostType(Integer httpHostType) {
		this.httpHostType = httpHostType;
	}

	public List<RadioGroupVO> getDnsRequestTTLModeList() {
		return dnsRequestTTLModeList;
	}

	public void setDnsRequestTTLModeList(List<RadioGroupVO> dnsRequestTTLModeList) {
		this.dnsRequestTTLModeList = dnsRequestTTLModeList;
	}

	public String getDnsRequestTtlAlertRate() {
		return dnsRequestTtlAlertRate;
	}

	public void setDnsRequestTtlAlertRate(String dnsRequestTtlAlertRate) {
		this.dnsRequestTtlAlertRate = dnsRequestTtlAlertRate;
	}

	public String getDnsReplyTtlAlertRate() {
		return dnsReplyTtlAlertRate;
	}

	public void setDnsReplyTtlAlertRate(String dnsReplyTtlAlertRate) {
		this.dnsReplyTtlAlertRate = dnsReplyTtlAlertRate;
	}

	public String getChangeType() {
		return changeType;
	}

	public void setChangeType(String changeType) {
		this.changeType = changeType;
	}

	public List<RadioGroupVO> getUdpLearnModeList() {
		return udpLearnModeList;
	}

	public void setUdpLearnModeList(List<RadioGroupVO> udpLearnModeList) {
		this.udpLearnModeList = udpLearnModeList;
	}

	public List<RadioGroupVO> getSlowConnectionDetectDefendModeList() {
		return slowConnectionDetectDefendModeList;
	}

	public void setSlowConnectionDetectDefendModeList(
			List<RadioGroupVO> slowConnectionDetectDefendModeList) {
		this.slowConnectionDetectDefendModeList = slowConnectionDetectDefendModeList;
	}

	public List<RadioGroupVO> getUdpPacketLengthLearnList() {
		return udpPacketLengthLearnList;
	}

	public void setUdpPacketLengthLearnList(
			List<RadioGroupVO> udpPacketLengthLearnList) {
		this.udpPacketLengthLearnList = udpPacketLengthLearnList;
	}

	public List<RadioGroupVO> getSynFloodDefendModeList() {
		return synFloodDefendModeList;
	}

	public void setSynFloodDefendModeList(List<RadioGroupVO> synFloodDefendModeList) {
		this.synFloodDefendModeList = synFloodDefendModeList;
	}

	public List<RadioGroupVO> getAckFloodDefendModeList() {
		return ackFloodDefendModeList;
	}

	public void setAckFloodDefendModeList(List<RadioGroupVO> ackFloodDefendModeList) {
		this.ackFloodDefendModeList = ackFloodDefendModeList;
	}

	public List<RadioGroupVO> getTcpFragFloodDefendModeList() {
		return tcpFragFloodDefendModeList;
	}

	public void setTcpFragFloodDefendModeList(
			List<RadioGroupVO> tcpFragFloodDefendModeList) {
		this.tcpFragFloodDefendModeList = tcpFragFloodDefendModeList;
	}

	public List<RadioGroupVO> getDnsFloodDefendModeList() {
		return dnsFloodDefendModeList;
	}

	public void setDnsFloodDefendModeList(
			List<RadioGroupVO> dnsFloodDefendModeList) {
		this.dnsFloodDefendModeList = dnsFloodDefendModeList;
	}
	

	public List<RadioGroupVO> getHttpFloodDefendModeList() {
		return httpFloodDefendModeList;
	}

	public void setHttpFloodDefendModeList(
			List<RadioGroupVO> httpFloodDefendModeList) {
		this.httpFloodDefendModeList = httpFloodDefendModeList;
	}

	public Map<String, Boolean> getTabDisplay() {
		return tabDisplay;
	}

	public void setTabDisplay(Map<String, Boolean> tabDisplay) {
		this.tabDisplay = tabDisplay;
	}

	public Integer getPortListLimit() {
		return portListLimit;
	}

	public void setPortListLimit(Integer portListLimit) {
		this.portListLimit = portListLimit;
	}

	public Integer getIpListLimit() {
		return ipListLimit;
	}

	public void setIpListLimit(Integer ipListLimit) {
		this.ipListLimit = ipListLimit;
	}

	public Integer getAckfloodMode() {
		return ackfloodMode;
	}

	public void setAckfloodMode(Integer ackfloodMode) {
		this.ackfloodMode = ackfloodMode;
	}

	public Long getTemplateId() {
		return templateId;
	}

	public void setTemplateId(Long templateId) {
		this.templateId = templateId;
	}

	public List<LangPair> getProtocolTypeList() {
		return protocolTypeList;
	}

	public void setProtocolTypeList(List<LangPair> protocolTypeList) {
		this.protocolTypeList = protocolTypeList;
	}

	public List<LangPair> getDevTypeList() {
		return devTypeList;
	}

	public void setDevTypeList(List<LangPair> devTypeList) {
		this.devTypeList = devTypeList;
	}

	public Integer getSynfloodMode() {
		return synfloodMode;
	}

	public void setSynfloodMode(Integer synfloodMode) {
		this.synfloodMode = synfloodMode;
	}	

	public boolean isTcpCutDisplay() {
		return tcpCutDisplay;
	}

	public void setTcpCutDisplay(boolean tcpCutDisplay) {
		this.tcpCutDisplay = tcpCutDisplay;
	}

	public boolean isTcpDefendDisplay() {
		return tcpDefendDisplay;
	}

	public void setTcpDefendDisplay(boolean tcpDefendDisplay) {
		this.tcpDefendDisplay = tcpDefendDisplay;
	}

	public boolean isTcpLimitDisplay() {
		return tcpLimitDisplay;
	}

	public void setTcpLimitDisplay(boolean tcpLimitDisplay) {
		this.tcpLimitDisplay = tcpLimitDisplay;
	}

	public boolean isUdpCutDisplay() {
		return udpCutDisplay;
	}

	public void setUdpCutDisplay(boolean udpCutDisplay) {
		this.udpCutDisplay = udpCutDisplay;
	}

	public boolean isUdpDefendDisplay() {
		return udpDefendDisplay;
	}

	public void setUdpDefendDisplay(boolean udpDefendDisplay) {
		this.udpDefendDisplay = udpDefendDisplay;
	}

	public boolean isUdpLimitDisplay() {
		return udpLimitDisplay;
	}

	public void setUdpLimitDisplay(boolean udpLimitDisplay) {
		this.udpLimitDisplay = udpLimitDisplay;
	}

	public boolean isIcmpCutDisplay() {
		return icmpCutDisplay;
	}

	public void setIcmpCutDisplay(boolean icmpCutDisplay) {
		this.icmpCutDisplay = icmpCutDisplay;
	}

	public boolean isIcmpDefendDisplay() {
		return icmpDefendDisplay;
	}

	public void setIcmpDefendDisplay(boolean icmpDefendDisplay) {
		this.icmpDefendDisplay = icmpDefendDisplay;
	}

	public boolean isIcmpLimitDisplay() {
		return icmpLimitDisplay;
	}

	public void setIcmpLimitDisplay(boolean icmpLimitDisplay) {
		this.icmpLimitDisplay = icmpLimitDisplay;
	}

	public boolean isHttpCutDisplay() {
		return httpCutDisplay;
	}

	public void setHttpCutDisplay(boolean httpCutDisplay) {
		this.httpCutDisplay = httpCutDisplay;
	}

	public boolean isHttpDefendDisplay() {
		return httpDefendDisplay;
	}

	public void setHttpDefendDisplay(boolean httpDefendDisplay) {
		this.httpDefendDisplay = httpDefendDisplay;
	}

	public boolean isHttpLimitDisplay() {
		return httpLimitDisplay;
	}

	public void setHttpLimitDisplay(boolean httpLimitDisplay) {
		this.httpLimitDisplay = httpLimitDisplay;
	}

	public boolean isHttpsCutDisplay() {
		return httpsCutDisplay;
	}

	public void setHttpsCutDisplay(boolean httpsCutDisplay) {
		this.httpsCutDisplay = httpsCutDisplay;
	}

	public boolean isHttpsDefendDisplay() {
		return httpsDefendDisplay;
	}

	public void setHttpsDefendDisplay(boolean httpsDefendDisplay) {
		this.httpsDefendDisplay = httpsDefendDisplay;
	}

	public boolean isHttpsLimitDisplay() {
		return httpsLimitDisplay;
	}

	public void setHttpsLimitDisplay(boolean httpsLimitDisplay) {
		this.httpsLimitDisplay = httpsLimitDisplay;
	}

	public boolean isDnsCutDisplay() {
		return dnsCutDisplay;
	}

	public void setDnsCutDisplay(boolean dnsCutDisplay) {
		this.dnsCutDisplay = dnsCutDisplay;
	}

	public boolean isDnsDefendDisplay() {
		return dnsDefendDisplay;
	}

	public void setDnsDefendDisplay(boolean dnsDefendDisplay) {
		this.dnsDefendDisplay = dnsDefendDisplay;
	}

	public boolean isDnsLimitDisplay() {
		return dnsLimitDisplay;
	}

	public void setDnsLimitDisplay(boolean dnsLimitDisplay) {
		this.dnsLimitDisplay = dnsLimitDisplay;
	}

	public boolean isSipCutDisplay() {
		return sipCutDisplay;
	}

	public void setSipCutDisplay(boolean sipCutDisplay) {
		this.sipCutDisplay = sipCutDisplay;
	}

	public boolean isSipDefendDisplay() {
		return sipDefendDisplay;
	}

	public void setSipDefendDisplay(boolean sipDefendDisplay) {
		this.sipDefendDisplay = sipDefendDisplay;
	}

	public boolean isSipLimitDisplay() {
		return sipLimitDisplay;
	}

	public void setSipLimitDisplay(boolean sipLimitDisplay) {
		this.sipLimitDisplay = sipLimitDisplay;
	}

	public boolean isOtherCutDisplay() {
		return otherCutDisplay;
	}

	public void setOtherCutDisplay(boolean otherCutDisplay) {
		this.otherCutDisplay = otherCutDisplay;
	}

	public boolean isOtherDefendDisplay() {
		return otherDefendDisplay;
	}

	public void setOtherDefendDisplay(boolean otherDefendDisplay) {
		this.otherDefendDisplay = otherDefendDisplay;
	}

	public boolean isOtherLimitDisplay() {
		return otherLimitDisplay;
	}

	public void setOtherLimitDisplay(boolean otherLimitDisplay) {
		this.otherLimitDisplay = otherLimitDisplay;
	}

	public boolean isCarDefenceDisplay() {
		return carDefenceDisplay;
	}

	public void setCarDefenceDisplay(boolean carDefenceDisplay) {
		this.carDefenceDisplay = carDefenceDisplay;
	}

	public Integer getUdpPacketLengthLearn() {
		return udpPacketLengthLearn;
	}

	public void setUdpPacketLengthLearn(Integer udpPacketLengthLearn) {
		this.udpPacketLengthLearn = udpPacketLengthLearn;
	}

	public Integer getUdpLearnMode() {
		return udpLearnMode;
	}

	public void setUdpLearnMode(Integer udpLearnMode) {
		this.udpLearnMode = udpLearnMode;
	}

	public Integer getDnsDefendMode() {
		return dnsDefendMode;
	}

	public void setDnsDefendMode(Integer dnsDefendMode) {
		this.dnsDefendMode = dnsDefendMode;
	}

	public Integer getHttpDefendMode() {
		return httpDefendMode;
	}

	public void setHttpDefendMode(Integer httpDefendMode) {
		this.httpDefendMode = httpDefendMode;
	}

	public Integer getSlowDefendMode() {
		return slowDefendMode;
	}

	public void setSlowDefendMode(Integer slowDefendMode) {
		this.slowDefendMode = slowDefendMode;
	}

	public boolean isNewPage() {
		return newPage;
	}

	public void setNewPage(boolean newPage) {
		this.newPage = newPage;
	}

	public List<LangPair> getTcpTypeServiceList() {
		return tcpTypeServiceList;
	}

	public void setTcpTypeServiceList(List<LangPair> tcpTypeServiceList) {
		this.tcpTypeServiceList = tcpTypeServiceList;
	}

	public List<LangPair> getTcpTypeList() {
		return tcpTypeList;
	}

	public void setTcpTypeList(List<LangPair> tcpTypeList) {
		this.tcpTypeList = tcpTypeList;
	}

	public String getTcpFingerprintInfo() {
		return tcpFingerprintInfo;
	}

	public void setTcpFingerprintInfo(String tcpFingerprintInfo) {
		this.tcpFingerprintInfo = tcpFingerprintInfo;
	}

	public String getUdpFingerprintInfo() {
		return udpFingerprintInfo;
	}

	public void setUdpFingerprintInfo(String udpFingerprintInfo) {
		this.udpFingerprintInfo = udpFingerprintInfo;
	}

	public String getHttpFingerprintInfo() {
		return httpFingerprintInfo;
	}

	public void setHttpFingerprintInfo(String httpFingerprintInfo) {
		this.httpFingerprintInfo = httpFingerprintInfo;
	}



	public Integer getFingetconut() {
		return fingetconut;
	}

	public void setFingetconut(Integer fingetconut) {
		this.fingetconut = fingetconut;
	}

	/**
	 * Array properties are copied on both set and get, so the action and its caller never share an
	 * array. A null array is stored as null but read back as an empty array.
	 */
	public String[] getHttpUrlArray() {
		if(null != httpUrlArray){
			return httpUrlArray.clone();
		}
		return new String[0];
	}

	public void setHttpUrlArray(String[] httpUrlArray) {
		if(null != httpUrlArray){
			this.httpUrlArray = httpUrlArray.clone();
		}else{
			this.httpUrlArray = null;
		}
	}

	public Integer[] getHttpUrlMatchModeArray() {
		if(null != httpUrlMatchModeArray){
			return httpUrlMatchModeArray.clone();
		}
		return new Integer[0];
	}

	public void setHttpUrlMatchModeArray(Integer[] httpUrlMatchModeArray) {
		if(null != httpUrlMatchModeArray){
			this.httpUrlMatchModeArray = httpUrlMatchModeArray.clone();
		}else{
			this.httpUrlMatchModeArray = null;
		}
		
	}

	public Integer getHttpURIMatchMode() {
		return httpURIMatchMode;
	}

	public void setHttpURIMatchMode(Integer httpURIMatchMode) {
		this.httpURIMatchMode = httpURIMatchMode;
	}

	public List<RadioGroupVO> getHttpURIMatchModeList() {
		return httpURIMatchModeList;
	}

	public void setHttpURIMatchModeList(List<RadioGroupVO> httpURIMatchModeList) {
		this.httpURIMatchModeList = httpURIMatchModeList;
	}

	public String[] getDnsDomainArray() {
		if(null != dnsDomainArray){
			return dnsDomainArray.clone();
		}
		return new String[0];
	}

	public void setDnsDomainArray(String[] dnsDomainArray) {
		if(null != dnsDomainArray){
			this.dnsDomainArray = dnsDomainArray.clone();
		}else{
			this.dnsDomainArray = null;
		}
		
	}

	public String[] getDnsDomainCacheArray() {
		if(null != dnsDomainCacheArray){
			return dnsDomainCacheArray.clone();
		}
		return new String[0];
	}

	public void setDnsDomainCacheArray(String[] dnsDomainCacheArray) {
		if(null != dnsDomainCacheArray){
			this.dnsDomainCacheArray = dnsDomainCacheArray.clone();
		}else{
			this.dnsDomainCacheArray = null;
		}
		
	}

	public String[] getDnsUserFingerArray() {
		if(null != dnsUserFingerArray){
			return dnsUserFingerArray.clone();
		}
		return new String[0];
	}

	public void setDnsUserFingerArray(String[] dnsUserFingerArray) {
		if(null != dnsUserFingerArray){
			this.dnsUserFingerArray = dnsUserFingerArray.clone();
		}else{
			this.dnsUserFingerArray = null;
		}
		
	}

	public String[] getDnsStatisticArray() {
		if(null != dnsStatisticArray){
			return dnsStatisticArray.clone();
		}
		return new String[0];
	}

	public void setDnsStatisticArray(String[] dnsStatisticArray) {
		if(null != dnsStatisticArray){
			this.dnsStatisticArray = dnsStatisticArray.clone();
		}else{
			this.dnsStatisticArray = null;
		}
		
	}

	public String[] getIcmpUserFingerArray() {
		if(null != icmpUserFingerArray){
			return icmpUserFingerArray.clone();
		}
		return new String[0];
	}

	public void setIcmpUserFingerArray(String[] icmpUserFingerArray) {
		if(null != icmpUserFingerArray){
			this.icmpUserFingerArray = icmpUserFingerArray.clone();
		}else{
			this.icmpUserFingerArray = null;
		}
	}

	public String[] getDnsAppointRespDomainArray() {
		if(null != dnsAppointRespDomainArray){
			return dnsAppointRespDomainArray.clone();
		}
		return new String[0];
	}

	public void setDnsAppointRespDomainArray(String[] dnsAppointRespDomainArray) {
		if(null != dnsAppointRespDomainArray){
			this.dnsAppointRespDomainArray = dnsAppointRespDomainArray.clone();
		}else{
			this.dnsAppointRespDomainArray = null;
		}
	}

	public String[] getDnsDomainRequestArray() {
		if(null != dnsDomainRequestArray){
			return dnsDomainRequestArray.clone();
		}
		return new String[0];
	}

	public void setDnsDomainRequestArray(String[] dnsDomainRequestArray) {
		if(null != dnsDomainRequestArray){
			this.dnsDomainRequestArray = dnsDomainRequestArray.clone();
		}else{
			this.dnsDomainRequestArray = null;
		}
	}

	public String[] getSourceIpResponseArray() {
		if(null != sourceIpResponseArray){
			return sourceIpResponseArray.clone();
		}
		return new String[0];
	}

	public void setSourceIpResponseArray(String[] sourceIpResponseArray) {
		if(null != sourceIpResponseArray){
			this.sourceIpResponseArray = sourceIpResponseArray.clone();
		}else{
			this.sourceIpResponseArray = null;
		}		
	}

	public String[] getSourceIpRequestArray() {
		if(null != sourceIpRequestArray){
			return sourceIpRequestArray.clone();
		}
		return new String[0];
	}

	public void setSourceIpRequestArray(String[] sourceIpRequestArray) {
		if(null != sourceIpRequestArray){
			this.sourceIpRequestArray = sourceIpRequestArray.clone();
		}else{
			this.sourceIpRequestArray = null;
		}
	}

	public String[] getDnsRequestStaticFingerArray() {
		if(null != dnsRequestStaticFingerArray){
			return dnsRequestStaticFingerArray.clone();
		}
		return new String[0];
	}

	public void setDnsRequestStaticFingerArray(
			String[] dnsRequestStaticFingerArray) {
		if(null != dnsRequestStaticFingerArray){
			this.dnsRequestStaticFingerArray = dnsRequestStaticFingerArray.clone();
		}else{
			this.dnsRequestStaticFingerArray = null;
		}
	}

	public String[] getDnsResponseStaticFingerArray() {
		if(null != dnsResponseStaticFingerArray){
			return dnsResponseStaticFingerArray.clone();
		}
		return new String[0];
	}

	public void setDnsResponseStaticFingerArray(
			String[] dnsResponseStaticFingerArray) {
		if(null != dnsResponseStaticFingerArray){
			this.dnsResponseStaticFingerArray = dnsResponseStaticFingerArray.clone();
		}else{
			this.dnsResponseStaticFingerArray = null;
		}
	}

	public Boolean getIsTemplate() {
		return isTemplate;
	}

	public void setIsTemplate(Boolean isTemplate) {
		this.isTemplate = isTemplate;
	}

	public String getSampleRate() {
		return sampleRate;
	}

	public void setSampleRate(String sampleRate) {
		this.sampleRate = sampleRate;
	}

	public List<LangPair> getSampleRateList() {
		return sampleRateList;
	}

	public void setSampleRateList(List<LangPair> sampleRateList) {
		this.sampleRateList = sampleRateList;
	}

	public Boolean getDefaultZone() {
		return defaultZone;
	}

	public void setDefaultZone(Boolean defaultZone) {
		this.defaultZone = defaultZone;
	}

	public List<RadioGroupVO> getApointRequestDomainModeList() {
		return apointRequestDomainModeList;
	}

	public void setApointRequestDomainModeList(
			List<RadioGroupVO> apointRequestDomainModeList) {
		this.apointRequestDomainModeList = apointRequestDomainModeList;
	}

	public int getApointRequestDomainMode() {
		return apointRequestDomainMode;
	}

	public void setApointRequestDomainMode(int apointRequestDomainMode) {
		this.apointRequestDomainMode = apointRequestDomainMode;
	}

	public List<RadioGroupVO> getAppointResponseDomainModeList() {
		return appointResponseDomainModeList;
	}

	public void setAppointResponseDomainModeList(
			List<RadioGroupVO> appointResponseDomainModeList) {
		this.appointResponseDomainModeList = appointResponseDomainModeList;
	}

	public int getAppointResponseDomainMode() {
		return appointResponseDomainMode;
	}

	public void setAppointResponseDomainMode(int appointResponseDomainMode) {
		this.appointResponseDomainMode = appointResponseDomainMode;
	}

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

    public String[] getRequestMessageRangeTTLArray() {
        if(null != this.requestMessageRangeTTLArray) {
            return this.requestMessageRangeTTLArray.clone();
        }
        return new String[0];
    }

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

    public String[] getReplyMessageRangeTTLArray() {
        if(null !=  this.replyMessageRangeTTLArray) {
            return this.replyMessageRangeTTLArray.clone();
        }
        return new String[0];
    }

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

    public Boolean getIsScrollTab() {
        return isScrollTab;
    }

    public void setIsScrollTab(Boolean isScrollTab) {
        this.isScrollTab = isScrollTab;
    }

    public List<RadioGroupVO> getDnsFloodServerDefendModeList() {
        return dnsFloodServerDefendModeList;
    }

    public void setDnsFloodServerDefendModeList(List<RadioGroupVO> dnsFloodServerDefendModeList) {
        this.dnsFloodServerDefendModeList = dnsFloodServerDefendModeList;
    }

    public String[] getIpFingerprintArray() {
        if(null != this.ipFingerprintArray) {
            return this.ipFingerprintArray.clone();
        }
        return new String[0];
    }

    public void setIpFingerprintArray(String[] ipFingerprintArray) {
        if(null != ipFingerprintArray) {
            this.ipFingerprintArray = ipFingerprintArray.clone();
        } else {
            this.ipFingerprintArray = null;
        }
    }

    public Boolean getIsSupportService() {
        return isSupportService;
    }

    public void setIsSupportService(Boolean isSupportService) {
        this.isSupportService = isSupportService;
    }

    public Integer getDnsFloodServerDefendMode() {
        return dnsFloodServerDefendMode;
    }

    public void setDnsFloodServerDefendMode(Integer dnsFloodServerDefendMode) {
        this.dnsFloodServerDefendMode = dnsFloodServerDefendMode;
    }

    public List<RadioGroupVO> getDnsFloodSrcipOtherReqModeList() {
        return dnsFloodSrcipOtherReqModeList;
    }

    public void setDnsFloodSrcipOtherReqModeList(List<RadioGroupVO> dnsFloodSrcipOtherReqModeList) {
        this.dnsFloodSrcipOtherReqModeList = dnsFloodSrcipOtherReqModeList;
    }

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

    public String[] getSipSrcIpLimitArray() {
        if(null != sipSrcIpLimitArray) {
            return this.sipSrcIpLimitArray.clone();
        }
        return new String[0];
    }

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
     * A missing or empty parameter passes; otherwise it must parse as a long and be at least 1, so
     * "0" and "abc" fail.
     */
    public boolean validateId(String parameterName) {
        HttpServletRequest request = ServletActionContext.getRequest();
        String idTemp = request.getParameter(parameterName);
        if (!"".equals(idTemp) && null != idTemp) {
            long idValue = 0;
            try {
                idValue = Long.parseLong(idTemp);
            } catch (NumberFormatException e) {
                return false;
            }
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
        // An empty or missing protocol passes, as does a missing form. Otherwise the protocol must
        // match exactly one of the nine listed names, case-sensitively, so "tcp" fails.
        if ((zoneTemplateForm != null) &&
                (zoneTemplateForm.getProtocol() == null || "".equals(zoneTemplateForm.getProtocol()))) {
            return true;
        }
        final String regex = "^(DEFAULT|TCP|UDP|HTTP|HTTPS|TCP_DNS|UDP_DNS|SIP|Other){1}$";
        if (zoneTemplateForm != null) {
            return zoneTemplateForm.getProtocol().matches(regex);
        }
        return true;
    }

    /**
     * 校验选中的多个区域ID
     */
    public boolean validateSelectedzoneIds() {
        return new ZoneManageAction().validateZoneIds("selectedzoneIds");
    }

    /**
     * 校验protocol是否合法
     */
    public boolean validateProtocol2() {
        // Same nine-name list applied to the display protocol field; a null or empty value passes.
        if (!"".equals(protocol) && null != protocol) {
            final String regex = "^(DEFAULT|TCP|UDP|HTTP|HTTPS|TCP_DNS|UDP_DNS|SIP|Other){1}$";
            return protocol.matches(regex);
        }
        return true;
    }

    /**
     * 校验Radio.
     */
    public boolean validateRadio(String defendMode) {
        // A missing parameter passes; a present one must be exactly one of "0" to "4", so "5" or "
        // 1" fails.
        final String temp = this.fetchRequest().getParameter(defendMode);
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

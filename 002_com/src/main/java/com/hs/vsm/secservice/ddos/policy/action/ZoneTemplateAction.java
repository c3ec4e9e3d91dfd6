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

/**
 * Action behind the add, edit, device/direction change and save pages of DDoS zone defence
 * templates. Its fields hold the choice lists and display flags the page reads, and
 * zoneTemplateForm carries the template being edited.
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

    private String protocol;

    // 设备类型
    private String deviceType;

    // 模板名称
    private String zoneName; 

    private String direction;

    private int temDirection;

    // 关联域列表
    private List<ZoneInfoForm> templateRelatedZoneList = new ArrayList<ZoneInfoForm>();

    // 防御模板Form表单
    private ZoneTemplateForm zoneTemplateForm;

    // 是否为新建页面
    private boolean newPage;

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
    
    private Integer dnsFloodServerDefendMode;

    private Integer otherLearnMode;

    // HTTP防御模式
    private Integer httpDefendMode;

    private Integer slowDefendMode;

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

    private Integer fingetconut;

    // httpCC
    private String[] httpUrlArray;

    private Integer[] httpUrlMatchModeArray;

    private String[] dnsDomainArray;

    private String[] dnsDomainCacheArray;

    // DNS私有指纹
    private String[] dnsUserFingerArray;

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
    
    private String[] sourceIpResponseArray;
    
    private String[] sourceIpRequestArray;

    private List<RadioGroupVO> dnsRequestTTLModeList;
    
    private List<RadioGroupVO> sipSrcOtherLimitModeList;

    
    private String dnsRequestTtlAlertRate;
    
    private String dnsReplyTtlAlertRate;
    
    private String[] dnsRequestStaticFingerArray; 
    
    private String[] dnsResponseStaticFingerArray;
    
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
    
    private int requestMessageTTLvalue;
    
    // 重复请求报文TTL
    private List<TtlRangeNumber> requestMessageRangeTTLList;
    
    // 应答报文TTL
    private List<RadioGroupVO> replyMessageTTLModeList;
    
    private int replyMessageTTLvalue;
    
    private List<TtlRangeNumber> replyMessageRangeTTLList;

    
    private int requestTtlAlertRateValue;
    
    private int replyTtlAlertRateValue;
    
    // 内容中，使用滑动条还是带滚动条的div
    private Boolean isScrollTab;

    // 是否支持自定义服务
    private Boolean isSupportService;
    
    // 指纹防御模式
    private List<RadioGroupVO> otherLearnModeList;
    
    private List<ZoneInfoForm> zoneInfoFormList;
    
    private String selectedzoneIds;
    
    private IZoneTemplateService zoneTemplateService;
    
    
    @SuppressWarnings("rawtypes")
    public String addZoneTemplate()
    {
        logger.info("addZoneTe is execute");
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
        initTcpNewConnSample();
        // init完毕
        
        TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
        // This always replaces any TCP defend form already on zoneTemplateForm with an empty one.
        zoneTemplateForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);

        // 初始化界面中的选择列表
        initTabDisplay();
        initModeListValue();
        initProtocolTypsList();
        
        initHttpsSrcModeList();
        initHttpSrcModeList();
        initDefencePanel();
        
        initRequestMessageRangeTTLList();
        initReplyMessageRangeTTLList();
        // Custom-service support is read from the "withServiceViewCustomService" switch each time
        // the page is built.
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
                // Each piece is parsed as base-16 and cast to char, which keeps only its low 16
                // bits, so "0041" becomes 'A'. A piece with trailing non-hex text, such as
                // "0041/x", throws here and sends control to the catch.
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
            logger.error("NumberFormat error", e);
            return unicode;
        }
    }
    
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
    	// This reads the raw request parameter, not the deviceType field. A missing parameter is
    	// null and returns false.
    	String deviceTypeStr = fetchRequest().getParameter("deviceType");
    	
        if (!("AntiDDoS".equals(deviceTypeStr) || "AntiDDoS_V100R001".equals(deviceTypeStr)
            || "NFA".equals(deviceTypeStr)))
        {
            return false;
        }

        return true;
    }

    /**
     * Rebuilds the page after the device type or direction changes. The protocol is adjusted
     * first, then the OS version, then capabilities, and only then the choice lists, because each
     * later step reads the earlier results.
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
        // When the change was to the protocol itself, the protocol the user picked for AntiDDoS
        // inbound is kept. Any other change resets it to "DEFAULT".
        if(!"protocol".equals(changeType))
        {
	        // 非协议变更时，AntiDDoS入向的表单协议类型置为DEFAULT
	        if("AntiDDoS".equals(zoneTemplateForm.getDeviceType()) && zoneTemplateForm.getDirection() == 1)
	        {
	        	zoneTemplateForm.setProtocol("DEFAULT");
            	setProtocol("--");
	        }
        }
        // The OS version is derived from the device type before initSupports. initSupports hands
        // protocol, device type and OS version to DevCapUtil, so all three must already be final
        // at this point.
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

        // The page shows the default service under a localised label. That label is mapped back to
        // "DEFAULT" before fillTemplate sees it.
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

        // The limit is checked only after fillTemplate has built the form, because the check needs
        // the form's pkid. Code "574003" is the response when the limit is reached.
        if (!checkZoneTemplateCount(zoneTemplateService))
        {
            logger.error("zoneTemplate more than 10000.");
            responseResult("574003");
            return ;
        }
        logger.info("saveTemplate fillTemplate return true");
        // The direction is normalised before logging and saving, so both the operation log and the
        // stored template carry the outbound direction on every sub-policy.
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
        // This only applies to AntiDDoS templates whose direction is 2, which initDirectionList
        // labels outbound. TCP, UDP and ICMP sub-forms that are null are skipped.
        if ("AntiDDoS".equals(zoneTemplateForm.getDeviceType())
                && 2 == zoneTemplateForm.getDirection())
        {
            zoneTemplateForm.setDirection(2);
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

    private void initDevType()
    {
    	// The list is rebuilt on every call, so repeated page actions do not accumulate duplicate
    	// entries.
    	devTypeList = new ArrayList<LangPair>();
        devTypeList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.zonetemplate.devicetype.antiddos.newversion"), "AntiDDoS"));
        devTypeList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.zonetemplate.devicetype.nfa"), "NFA"));
    }
    
    private void initDirectionList()
    {
        ILicenseOutboundService licenseOutboundService = ZoneBisUtil.getLicenseOutboundService();
        directionList = new ArrayList<LangPair>();
        // Directions are stored as the strings "1" and "2", while the form compares them as the
        // ints 1 and 2.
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
        // The capability context is built from the current form values. Every caller must set
        // protocol, device type and OS version before calling this, and the mode lists initialised
        // afterwards depend on it.
        DevCapUtil devCapUtil = DevCapUtil.getInstance();
        devCapUtil.initContext(zoneTemplateForm.getProtocol(), zoneTemplateForm.getDeviceType(), zoneTemplateForm.getDevOSVersion());
    }
}

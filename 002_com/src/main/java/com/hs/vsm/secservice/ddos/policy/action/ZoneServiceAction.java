/*
 * Web action behind the pages that create, edit, import, copy and delete the protected services of
 * a zone, including the port-service, outbound-limit and NFA variants. The page actions load the
 * stored ZoneServiceForm or build a fresh one, prime DevCapUtil for the chosen device and
 * protocol, and then fill the option lists, preselected mode values, tab map and panel flags that
 * the result page reads through getters. The save actions turn the posted string arrays into child
 * lists, run the checks and pass the form to the zone service interface, answering through
 * responseResult. The validate* methods and threshold checkers read the same shared
 * zoneTemplateForm and request parameters, so that form must be bound or loaded before most
 * helpers run.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.zone.util.CheckImportXml;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.beans.DeviceAndGroup;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.NfaCheckUtil;
import com.hs.vsm.secservice.sdk.exception.SecServiceErrorCodeDef;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDomainCacheForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDomainDefendForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipSrcIpLimitForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import org.apache.commons.lang3.StringUtils;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsRequestStaticFingerForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsResponseStaticFingerForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsStatisticItem;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpKeyDetectUriForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SourceIpRequestMessageForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SourceIpResponseMessageForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import java.util.HashSet;
import java.util.Set;
import com.hs.atic.bis.util.BisUtil;
import com.hs.vsm.secservice.ddos.policy.util.DevCapUtil;
import com.hs.vsm.secservice.sdk.module.ddos.service.INfaPolicyEditService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import java.util.Collections;
import java.util.HashMap;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.opensymphony.xwork2.ActionContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.atic.util.AticUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.OtherDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TopNStudyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;
import javax.servlet.http.HttpServletRequest;
import org.apache.struts2.ServletActionContext;
import com.hs.vsm.secservice.nfa.util.NfaPolicyUtil;
import com.huawei.atic.secne.adapter.capability.model.ParaBean;
import com.hs.lego.core.sdk.util.IPUtil;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import com.hs.vsm.secservice.ddos.policy.util.FilterUtil;

/**
 * Page state lives in instance fields: the init helpers fill option lists, mode values and display
 * flags that the getters expose, while the String arrays carry posted table rows that the fill
 * helpers parse into child forms before a save.
 */
public class ZoneServiceAction extends BaseAction {
    //按默认组名排序
    static Comparator<DeviceAndGroup> comparator = new Comparator<DeviceAndGroup>() {
        @Override
        public int compare(DeviceAndGroup dev1, DeviceAndGroup dev2) {
            return dev1.getDefGroupName().compareTo(dev2.getDefGroupName());
        }
    };

    private static final long serialVersionUID = 5423829017541255674L;
    
    /**
     * Service type written by dealDefaultServiceNameAndType for every non-DEFAULT protocol;
     * DEFAULT services get 0 instead.
     */
    private static final int DEFAULT_ZONE_TYPE = 1;
    private static final String DIRECTION_OUTBOUN_DDOS ="0";
    private static final String DIRECTION_OUTBOUN_NFA ="1";

    /**
     * Device posted before a template import; importZoneTemplate stores it here so that
     * initSelectedDevice, reached through createZoneService, reselects it instead of the zone's
     * first eligible device.
     */
    Long oldDeviceId = null;
    List<RadioGroupVO> arrirmTypes;
    private List<LangPair> status;

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    //检测页面标识，用来区分是添加页面还是编辑页面
    private String webTitle;
    /**
     * Working form shared by every action: bound from the request, replaced by a query in the edit
     * actions, or created new in the create actions. Many helpers dereference it without a null
     * check, so it must be set before they run.
     */
    private ZoneServiceForm zoneTemplateForm;
    private ZoneInfoForm zoneInfoForm;
    /**
     * Id of the service loaded by editZoneService, editZonePortService and
     * editOutboundZoneService; dealNfaServiceId also writes it into the NFA edit form.
     */
    private Long serviceId;
    //判断当前区域是否是默认区域
    private boolean defaultZone;
    //域对应的业务的端口列表的页面端显示数组
    private String[] portList;
    //域对应的业务的端口信息
    private String portInfo;
    
    //新建业务的时候的端口，用来区分是否显示输入框
    private String servicePort;

    //是否来自于业务的新建界面
    private boolean newPage;
    
    //绑定IP数据载体
    private String[] ipList;
    /**
     * Comma-separated IP list posted by the page; dealPortListAndIpList checks it against a
     * character whitelist and splits it into ipList, and validateIpInfo requires each piece to be
     * an IPv4 or IPv6 address.
     */
    private String ipInfo;
    
    
    //协议类型下拉框列表
    private List<LangPair> protocolTypeList;
    
    //端口类型下拉框列表
    private List<LangPair> portTypeList;
    
    //端口类型显示文本
    private String portTypeLable;
    
    //端口类型
    private String portTypeValue;
    
    private String basicInfoPortType;
    
    //协议类型取值
    private String protocolValue;
  
    
    //设备和安全区域
    private List<LangPair> deviceInfoList;
    
    //前端页面所选的设备IP
    private String[] selDevIps;
    
    //前端界面选择的设备ID
    private Long devId;
    
    //设备，设备组信息
    private List<DeviceAndGroup> devicesAndGroups;
    
    //选择的设备id
    private String selectDeviceId;
    
  //选择的设备Name
    private String selectDeviceName;
    
    //zoneIP点击显示内容
    private String zoneIp;
    
    
    //tcp系列业务类型下拉框
    private List<LangPair> tcpTypeServiceList;
    
    //三次握手类型
    private List<LangPair> tcpTypeList;
    
    //SYN FLOOD 防护动作
    private List<RadioGroupVO> synFloodDefendModeList;
    //ACK FLOOD 防护动作
    private List<RadioGroupVO> ackFloodDefendModeList;
    //TCP分片 FLOOD 防护动作
    private List<RadioGroupVO>tcpFragFloodDefendModeList;
    //TCP比例限速模式
    private List<RadioGroupVO>tcpratioLimitModeList;
    //TCP比例限速模式值
    private Integer tcpratioLimitMode;

    
    /**
     * Radio option lists rebuilt by the init*List helpers on each page load; the Integer mode
     * fields further down hold the key preselected in each list.
     */
    private List<RadioGroupVO> udpPacketLengthLearnList;
    private List<RadioGroupVO> dnsFloodDefendModeList;
    private List<RadioGroupVO> dnsFloodServerDefendModeList;

    private List<RadioGroupVO>dnsFloodSrcipOtherReqModeList;
    private List<RadioGroupVO>dnsFloodSrcipOtherRespModeList;
    private List<RadioGroupVO> sipSrcOtherLimitModeList;
    private List<RadioGroupVO>httpURIMatchModeList;
    private List<RadioGroupVO> httpFloodDefendModeList;
    private List<RadioGroupVO> httpSrcModeList;
    private List<RadioGroupVO> httpsSrcModeList;
    
    private List<RadioGroupVO>udpLearnModeList;
    private List<RadioGroupVO> otherLearnModeList;
    
    private List<RadioGroupVO> httpHostMatchTypeList;
    private List<RadioGroupVO> httpHostTypeList;
    
    //认证后执行动作
    private List<RadioGroupVO> afterAuthSynActionList;
    //认证后执行动作
    private List<RadioGroupVO> afterAuthAckActionList;
    //HTTP Header包含的Host类型
    private List<RadioGroupVO> httpHostNameTypeList;
    //域名统计信息参数列表
    private Map<Integer, String> dnsStatisticItem;
    /**
     * Preselected host match type and host list type for the host filter page; createHttpHost sets
     * them to the exact-match and blacklist constants.
     */
    private Integer httpHostMatchType;
    private Integer httpHostType;
    
    //DNS报文TTL检测模式值
    private  Integer dnsRequsetTtlCheckModeValue;
    private  Integer dnsReplyTtlCheckModeValue;
    /**
     * Maximum counts of port rows and IP rows, read from the defaults of the device parameters
     * portListLimit and ipListLimit; Integer.valueOf throws NumberFormatException if a default is
     * not a number.
     */
    private Integer portListLimit;
	private Integer ipListLimit;
	
	//区域ID
	private Long zoneId;

    
    /**
     * 模板策略列表参数隐藏域
     * */
    private Integer synfloodMode;
    private Integer ackfloodMode;
    /**
     * Always set to the basic ACK flood constant by initDestAckfloodMode, whatever the stored TCP
     * form holds.
     */
    private Integer destAckFloodMode;
    private Integer tcpFragfloodMode;
    
    private Integer sipSrcOtherLimitMode;
    
    private Integer afterAuthSynAction;
    private Integer afterAuthAckAction;
   
  
    /**
     * Preselected UDP and other-packet learning values; each comes from the stored child form when
     * present, otherwise from the Constant default chosen in the matching init helper.
     */
    private Integer udpPacketLengthLearn;
    private Integer udpLearnMode;
    private Integer otherLearnMode;
   
    private Integer dnsDefendMode;
    
    private Integer httpDefendMode;

    private Integer httpURIMatchMode;

    private Integer httpSrcMode;
    
    private Integer httpsSrcMode;

    //url列表
    private String[] httpUrlArray;
    
    //url列表控制动作
    private Integer[] httpUrlMatchModeArray;

    //DNS域名列表
    private String[] dnsDomainArray;
    
    //DNS缓存域名列表
    private String[] dnsDomainCacheArray;
    
  //DNS自定义特征列表
    private String[] dnsUserFingerArray;

    /**
     * Posted DNS statistic rows in the form "code:name", for example "24:SIG";
     * initDnsStatisticItems parses them into DnsStatisticItem objects tied to the DNS policy id.
     */
    private String[] dnsStatisticArray;
    
    /*SlowConnectionDetect*/
    private List<RadioGroupVO> slowConnectionDetectDefendModeList;
    /**
     * Slow-connection mode, taken from the TCP form's defendMode field or 0 when nothing is
     * stored.
     */
    private Integer slowDefendMode;
    
    /*是否多面板显示模式*/
    private boolean tcpCutDisplay;
    /**
     * Panel flags set by initDefencePanel from the customServiceProtocol_<protocol> device
     * parameter; a flag is assigned only by the branches of protocols that show it, so the rest
     * keep their prior value, which is false on a new action.
     */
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
    /**
     * Tab keys from the tabDisplay_<protocol> parameter; every value is true and only containsKey
     * is ever used. fillServiceInfo, getOldServiceId and the deal*ServiceId helpers branch on it,
     * so initTabDisplay must run before them or they throw on a null map.
     */
    private Map<String, Boolean> tabDisplay;

	/**
	 * Posted SIP source limit rows in the form "ip;alertRate", parsed by initSipSrcIpLimitArray.
	 */
	private String[] sipSrcIpLimitArray;
	private String[] dnsAppointRespDomainArray;
	private String[] dnsDomainRequestArray;
	private String[] sourceIpResponseArray;
	private String[] sourceIpRequestArray;
	
	/**
	 * Posted DNS static fingerprint rows in the form "content:offset", the offset parsed as an
	 * int.
	 */
	private String[] dnsRequestStaticFingerArray;
	private String[] dnsResponseStaticFingerArray;
	/**
	 * Posted TTL range rows such as "1-10"; the init*RangeTTLArray helpers join them with commas
	 * into the DNS form's alert-rate string when the check mode is 2.
	 */
	private String[] requestMessageRangeTTLArray;
    private String[] replyMessageRangeTTLArray;

	private Boolean appTypeEnable;
	private Boolean appSubTypeEnable;
	private Boolean dnsStatisticEnable;
	/**
	 * Zeroed by saveZoneService before the child lists are rebuilt; otherwise only exposed through
	 * its getter and setter.
	 */
	private Integer fingetconut;
	
	//dns报文TTL检测模式
    private List<RadioGroupVO> dnsRequestTTLModeList;
    //策略模板id
    private Long templateId;
    //请求ttl告警参数
    private String  dnsRequestTtlAlertRate;
    //Reply ttl告警参数
    private String dnsReplyTtlAlertRate;
    
    //业务组列表
    private List<LangPair> serviceGroupList;
    
    //业务组id
    private String serviceGroupId;

    private String selectServiceGroup;
    
    //NIP采样频率
    private String sampleRate;
    
    //NIP采样频率列表
    private List<LangPair> sampleRateList;
    
    //HTTP_Host 采样频率
    private String httpHostSample;
    
    //HTTP_Host 采样频率
    private List<LangPair> hostSampleRateList;
    
  //HTTP_URI 采样频率
    private String httpUriSample;
    
    //HTTP_URI 采样频率
    private List<LangPair> uriSampleRateList;
    
    //源IP 采样频率
    private String srcIpSampleRate;
    
    //源IP 采样频率列表
    private List<LangPair> srcIpSampleRateList;
    
    //DNS请求域名频率
    private String dnsQueryDomainSample;
    /**
     * Each sample-rate list has sixteen entries built by an init*Sample helper; the String field
     * paired with it holds the label of the entry whose index is stored in the TopN study form, or
     * of entry 7 when none is stored.
     */
    private List<LangPair> dnsQueryDomainSampleRateList;
    
    //dns查询包源ip频率
    private String dnsQuerySrcIpSample;
    private List<LangPair> dnsQuerySrcIpSimpleRateList;
    
    //dns请求报文源ip频率
    private String dnsReqSrcIpSample;
    private List<LangPair> dnsReqSrcIpRateList;
    
    //http/https 服务统计频率
    private String httpsSample;
    private List<LangPair> httpsSimpleRateList;
    
    //sip源ip采样频率
    private String sipSrcIpSample;
    private List<LangPair> sipSrcIpSimpleRateList;
    
  //sip Caller ID采样频率
    private String sipCallerSample;
    private List<LangPair> sipCallerSimpleRateList;
    
    //sip Callee ID采样频率
    private String sipCalleeSample;
    private List<LangPair> sipCalleeSimpleRateList;
    
    //TCP新建连接数采样频率
    private String tcpNewConnSample;
    private List<LangPair> tcpNewConnSimpleRateList;
    
    /* Dns请求报文限速参数*/
    //指定请求域名
    private List<RadioGroupVO> apointRequestDomainModeList;
    /**
     * Always reset to 1, the exact-match key, by initModeListValue.
     */
    private int apointRequestDomainMode;
    
    //指定响应域名
    private List<RadioGroupVO> appointResponseDomainModeList;
    /**
     * Always reset to 1, the exact-match key, by initModeListValue.
     */
    private int appointResponseDomainMode;
    
    //请求报文源ip的TTL值
    private List<RadioGroupVO> requestMessageTTLModeList;
    /**
     * Request TTL check mode: 1 stores a single alert value in the DNS form, 2 stores a
     * comma-separated list of ranges there; initRequestMessageTTLvalue defaults it to 1.
     */
    private int requestMessageTTLvalue;
    /**
     * Ranges parsed from the stored or template alert-rate string when the request check mode is
     * 2; stays null otherwise.
     */
    private List<TtlRangeNumber> requestMessageRangeTTLList;
    
    //响应报文源ip的TTL值
    private List<RadioGroupVO> replyMessageTTLModeList;
    private int replyMessageTTLvalue;
    private List<TtlRangeNumber> replyMessageRangeTTLList;
    
    //请求TTL告警阀值
    private int requestTtlAlertRateValue;
    //响应TTL告警阀值
    private int replyTtlAlertRateValue;
    
    /**
     * Whether the page uses the horizontally scrolling tab layout; the create and select actions
     * derive it from the locale, the wildTab capability, the zone type and the protocol, and the
     * edit actions set it to true.
     */
    private Boolean isScrollTab;
    
    private String matchType;
    
    private String serviceZoneId;
    
    private String serviceDeviceId;
    
    private Boolean isE8000E;
    
    //编辑用户自定义特征
    private Boolean isEditUserFinger = false;

    //NIP是否有应用
    private Boolean isNip;
    
    //NFA是否有应用
    private Boolean isNfa;

    /**
     * Value of the withServiceViewCustomService capability for the current device and protocol.
     */
    private Boolean isSupportService;
    
    /**
     * DNS authoritative-server defend mode posted separately from the DNS form; fillDnsInfo copies
     * it into the form when the authoritative server option is on, and dnsAuthServerValidate
     * accepts only 2 or 3.
     */
    private int dnsFloodServerDefendMode;
    
	/* 删除业务用的变量 */
	private Long[] deleteServiceIds;
	/**
	 * Parallel to deleteServiceIds; deleteZoneServices reads the name at the same index as each
	 * id, so it must be at least as long.
	 */
	private String[] deleteServiceNames;
    private Integer portType;
    
  

    /**
     * 功能描述:获取拼接后的字符串
     */
    private String getComposeStr(String[] array){        
        StringBuffer buffer = new StringBuffer();
        // Skips null and empty entries and puts ';' only between kept ones: {"1~10", "", "20~30"}
        // gives "1~10;20~30", and an array holding only empty entries gives "".
        for(int i = 0; i < array.length; i++){
            if(StringUtils.isEmpty(array[i])){
                continue;
            }
            if(buffer.length() == 0){
                buffer.append(array[i]);
            }else{
                buffer.append(";" + array[i]);
            }
        }       
        return buffer.toString();
    }
   
    /**
     * 保存业务相关参数
     */
    public void saveZoneService() {
    	// Every rejection answers the page with a result code and returns: "error" for a missing
    	// form, a bad name or a service id that no longer exists, "validateError" for ports or
    	// policy items, "httpUriError" for URIs; only the missing-zone case at the end throws.
    	// Most rejections also write a failed modify entry to the operation log.
    	logger.info("saveZoneService is execute");
        IZoneServiceService rmiService = ZoneReferUtil.getZoneServiceService();
        
        //表单为空时返回错误
        if(null == zoneTemplateForm){
            this.responseResult("error");
            getOperateLog().info("com.hs.vsm.secservice.ddos.policy.operation.name.modifybussness", 
                 "lego.dic.module.ddosApp", null, false, 
                 "com.hs.vsm.secservice.ddos.policy.operation.detail.modifypanelname.failed", null);
            return;
        }
        
        //业务名称检查
        if(!checkServiceNameLength()){
            // Name must be 4 to 32 trimmed characters, or at most 255 for a DEFAULT service; see
            // checkServiceNameLength.
            this.responseResult("error");           
            getOperateLog().info("com.hs.vsm.secservice.ddos.policy.operation.name.modifybussness", 
                    "lego.dic.module.ddosApp", zoneTemplateForm.getServiceName(), false, 
                    "com.hs.vsm.secservice.ddos.policy.operation.detail.modifypanelname.failed", null);
            return;
        }
          
        //查询业务是否存在
        if( zoneTemplateForm.getPkid() != null && 
            zoneTemplateForm.getPkid() != 0 && 
            rmiService.query(zoneTemplateForm.getPkid()) == null ){ 
               // A nonzero pkid marks an edit, so a service removed in the meantime is refused
               // here instead of being handed to create; a null or 0 pkid skips this query and is
               // treated as a new service.
               this.responseResult("error");            
               getOperateLog().info("com.hs.vsm.secservice.ddos.policy.operation.name.modifybussness", 
                       "lego.dic.module.ddosApp", zoneTemplateForm.getServiceName(), false, 
                       "com.hs.vsm.secservice.ddos.policy.operation.detail.modifypanelname.failed", null);
               return;            
        }        
        // Maps the localized default label to "DEFAULT" and sets serviceType before the port and
        // policy checks, because both branch on the protocol.
        dealDefaultServiceNameAndType();
        //端口检查        
        zoneTemplateForm.setPortList(getComposeStr(this.portList));
        // The posted port rows have just been joined into the form's portList string with ';';
        // DEFAULT services skip the port check altogether.
        if(!zoneTemplateForm.getProtocol().equals("DEFAULT") && !CheckImportXml.checkPort(zoneTemplateForm)){
            this.responseResult("validateError");           
            getOperateLog().info("com.hs.vsm.secservice.ddos.policy.operation.name.modifybussness", 
                    "lego.dic.module.ddosApp", zoneTemplateForm.getServiceName(), false, 
                    "com.hs.vsm.secservice.ddos.policy.operation.detail.modifypanelname.failed", null);
            return;
        } 
        // The service group id is always cleared before saving, whatever the page posted.
        zoneTemplateForm.setServiceGroupId(null);
        
        // 检测HTTP URI是否合法
        if (null != httpUrlArray
                && httpUrlArray.length != 0
                && (!checkZoneUri())) {
            // URIs are checked against the character whitelist while still raw, before
            // fillHttpUrlInfo escapes them; this rejection writes no operation log entry.
            this.responseResult("httpUriError");
            return;
        }
        
        // fillServiceInfo reads tabDisplay, so the tab map has to be built before it runs, from the
        // capabilities of the device chosen (the window loaded those of the device it preselected)
        DevCapUtil.getInstance().initContext(zoneTemplateForm.getDeviceId(), zoneTemplateForm.getProtocol());
        initTabDisplay();
        
        //处理配置项
        this.fingetconut = 0;
        // Replaces the HTTP, DNS and SIP child lists with ones parsed from the posted arrays, for
        // those tabs present in tabDisplay.
        fillServiceInfo();
	        
        //参数校验
    	String[] params = new String[] { "", "", "" };
        // checkPolicyItem receives two new empty lists and a three-slot array of empty strings;
        // nothing it puts into them is read here, only its boolean result.
        if(!CheckImportXml.checkPolicyItem(zoneTemplateForm, new ArrayList<>(), new ArrayList<>(),params)){
            this.responseResult("validateError"); 
            getOperateLog().info("com.hs.vsm.secservice.ddos.policy.operation.name.modifybussness", 
                "lego.dic.module.ddosApp", zoneTemplateForm.getServiceName(), false, 
                "com.hs.vsm.secservice.ddos.policy.operation.detail.modifypanelname.failed", null);            
            return; 
        }
        // The zone must still exist; unlike the earlier checks this one throws
        // LegoCheckedException 630111 after logging the failure.
        ZoneInfoForm zoneInfo = ZoneReferUtil.getZoneInfoFrom(zoneTemplateForm.getZoneId());
         if(null == zoneInfo){
            getOperateLog().info("com.hs.vsm.secservice.ddos.policy.operation.name.modifybussness", 
            		"lego.dic.module.ddosApp", zoneTemplateForm.getServiceName(), false, 
            		"com.hs.vsm.secservice.ddos.policy.operation.detail.modifypanelname.failed", null);
            throw new LegoCheckedException(630111L);          
        }
        // setOptLog runs before create so its create-or-modify choice sees the posted pkid; it
        // also looks up the zone, which has just been confirmed.
        setOptLog();
        
        // create receives both new and edited forms with pkid left as posted; the page is told
        // "success" only when create returns normally.
        rmiService.create(zoneTemplateForm);
        
        this.responseResult("success");

    }
   
    /**
     * 功能描述:检测HTTP URI是否只包含允许的字符
     */
    private boolean checkZoneUri(){
        // Whitelist of word characters and URI punctuation; the '|' separators sit inside the
        // class, so '|' itself is allowed too, and the '*' lets an empty string match. A space
        // fails, so "/a b" is rejected.
        String regex = "^[\\w|\\-|\\.|~|!|\\$|&|'|\\(|\\)|\\*|\\+|,|;|=|:|@|#|/|%]*$";
        Pattern pattern = Pattern.compile(regex);
        // Returns false on the first entry that fails, so a single bad URI rejects the whole list.
        for (String str : httpUrlArray) {
            if (!pattern.matcher(str).matches()){
                return false;
            }
        }
    	
        return true;
    }
    
    /**
     * 功能描述: 检测业务名称是否符合命名规范
     */
    private boolean checkServiceNameLength(){
        // A null or all-blank name always fails.
        if(null == zoneTemplateForm.getServiceName() || 
                zoneTemplateForm.getServiceName().trim().length() == 0){
            return false;
        }        
        int nameLength = zoneTemplateForm.getServiceName().trim().length();
        // Bounds use the trimmed length: "ab" (2) fails for TCP, a 40-character name fails for TCP
        // but passes for DEFAULT, whose only bound is 255.
        if(!"DEFAULT".equals(zoneTemplateForm.getProtocol())){
            if(nameLength > 32 || nameLength < 4){
                return false;
            }
        }else{
            if(nameLength> 255){
                return false;                
            }
        }
        return true;
    }
   
    /**
     * 校验NFA防护阈值并保存
     * */
    public void saveNfaPolicy(){
        // Only the NFA thresholds are checked here, with no name, port or URI checks; a bad
        // threshold surfaces as LegoCheckedException, the same exception validateParam catches and
        // turns into false.
        NfaPolicyEditForm nfaPolicyEditForm = zoneTemplateForm.getNfaPolicyEditForm();        
        NfaCheckUtil.checkNfaPolicyThreashold(nfaPolicyEditForm);        
        setOptLog();       
        IZoneServiceService rmiService = ZoneReferUtil.getZoneServiceService();
        rmiService.create(zoneTemplateForm);
        this.responseResult("success");
    }

    /**
     * saveOutBoundPolicy : 保存出口限流配置
     */
    public void saveOutBoundPolicy(){
        // The outbound page posts the pkid and the policy values; the zone, service type and
        // protocol are copied back from the stored service before create.
        IZoneServiceService rmiService = ZoneReferUtil.getZoneServiceService();
        ILicenseOutboundService licenseOutboundService = ZoneBisUtil.getLicenseOutboundService();
        ZoneServiceForm serviceForm = rmiService.queryByZoneServiceID(zoneTemplateForm.getPkid());
        setOptLog();
        // 如果有出口流量管理License，则把业务的方向设为双向
        if (licenseOutboundService.isSupportOutbound()) {
            zoneTemplateForm.setDirection(2);
        }

        // A missing stored service throws 630110 after logging the pkid it looked for.
        if(null == serviceForm){
            logger.error("can't find ZoneServiceForm by Pkid : " + zoneTemplateForm.getPkid());
            throw new LegoCheckedException(630110L);
        }
        zoneTemplateForm.setZoneId(serviceForm.getZoneId());
        zoneTemplateForm.setServiceType(serviceForm.getServiceType());
        zoneTemplateForm.setProtocol(serviceForm.getProtocol());
        rmiService.create(zoneTemplateForm);
        this.responseResult("success");
    }

   

    /**
     * 功能描述: 设置业务操作日志
     */
    private void setOptLog() {
        // Needs the zone to exist, since getZoneDesc is called on the lookup result directly;
        // saveZoneService confirms the zone just before calling.
        String zoneName = ZoneReferUtil.getZoneInfoFrom(zoneTemplateForm.getZoneId())
                .getZoneDesc();
        AticDevice aticDevice = ZoneReferUtil.getFirewallService().getDeviceByMoid(zoneTemplateForm.getDeviceId());

        String deviceName = "";
        // A missing device does not stop logging; its name is written as "error" and the error is
        // logged.
        if(null == aticDevice){
            logger.error("can't find device of deviceId : " + zoneTemplateForm.getDeviceId());
            deviceName = "error";
        }else{
            deviceName = aticDevice.getName();
        }               
        // An empty or null port list is logged as "-".
        String destPort = "-";
        if (null != zoneTemplateForm.getPortList()
                && !"".equals(zoneTemplateForm.getPortList())) {
            destPort = zoneTemplateForm.getPortList();
        }
        // Four variants: create when pkid is null, modify otherwise, each with a DEFAULT form that
        // leaves out the protocol (four detail values instead of five). A pkid of 0 therefore logs
        // as modify here.
        if (zoneTemplateForm.getPkid() == null) {
            if ("DEFAULT".equals(zoneTemplateForm.getProtocol())) {
                getOperateLog().info("com.hs.vsm.secservice.ddos.policy.operation.name.createbussness",
                        "lego.dic.module.ddosApp",
                        zoneTemplateForm.getServiceName(), false,
                        "com.hs.vsm.secservice.ddos.policy.operation.detail.createbussness.default",
                        new String[] { zoneName, deviceName, zoneTemplateForm.getServiceName(),
                                destPort });
            } else {
                getOperateLog()
                        .info("com.hs.vsm.secservice.ddos.policy.operation.name.createbussness",
                                "lego.dic.module.ddosApp",
                                zoneTemplateForm.getServiceName(), false,
                                "com.hs.vsm.secservice.ddos.policy.operation.detail.createbussness",
                                new String[] { zoneName, deviceName, zoneTemplateForm.getProtocol(),
                                        zoneTemplateForm.getServiceName(), destPort });
            }
        } else {
            if ("DEFAULT".equals(zoneTemplateForm.getProtocol())) {
                getOperateLog().info("com.hs.vsm.secservice.ddos.policy.operation.name.modifybussness",
                        "lego.dic.module.ddosApp",
                        zoneTemplateForm.getServiceName(), false,
                        "com.hs.vsm.secservice.ddos.policy.operation.detail.modifybussness.default",
                        new String[] { zoneName, deviceName, zoneTemplateForm.getServiceName(),
                                destPort });
            } else {
                getOperateLog()
                        .info("com.hs.vsm.secservice.ddos.policy.operation.name.modifybussness",
                                "lego.dic.module.ddosApp",
                                zoneTemplateForm.getServiceName(), false,
                                "com.hs.vsm.secservice.ddos.policy.operation.detail.modifybussness",
                                new String[] { zoneName, deviceName, zoneTemplateForm.getProtocol(),
                                        zoneTemplateForm.getServiceName(), destPort });               
            }
        }
    }

    /**
     * 功能描述: 将业务类型设定为默认
     */
    private void dealDefaultServiceNameAndType(){ 
        // A null protocol leaves both the protocol and serviceType untouched.
        if(zoneTemplateForm.getProtocol() == null){
            return;
        }
        // The page may post the localized text of the default service instead of "DEFAULT"; it is
        // mapped back so the rest of the code can compare against the constant.
        if(zoneTemplateForm.getProtocol().equals(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.default.service"))){
            zoneTemplateForm.setProtocol("DEFAULT");
        }        
        // serviceType follows the normalized protocol: 0 for DEFAULT, DEFAULT_ZONE_TYPE for
        // everything else.
        if("DEFAULT".equals(zoneTemplateForm.getProtocol())){
            zoneTemplateForm.setServiceType(0);
        } else {
            zoneTemplateForm.setServiceType(DEFAULT_ZONE_TYPE);
        }
    }
    
    private void fillServiceInfo(){
		// Each child list is rebuilt only when its tab is listed for the protocol; the others are
		// left as bound from the request.
		if(tabDisplay.containsKey("httpTab")){
			fillHttpUrlInfo();
		}
		
		if(tabDisplay.containsKey("dnsTab")){
			fillDnsInfo();
		}
		
		if(tabDisplay.containsKey("sipTab")){
			fillSipInfo();
		}
    }
    
    private void fillSipInfo(){
    	//SIP源ip限速
		List<SipSrcIpLimitForm> sourceIpRequestForms = initSipSrcIpLimitArray();
		// The SIP child form must already be bound, since the rebuilt list is set on it directly.
		zoneTemplateForm.getSipDefendPolicyForm().setSipSrcLimitForms(sourceIpRequestForms);
    }
    
    
    
    private void dealPort() {
        // Fixes the port string to 53 for TCP_DNS and UDP_DNS and to 443 for HTTPS; other
        // protocols keep their portList. Only the form's string is written, not the portList
        // array.
        if ("TCP_DNS".equals(zoneTemplateForm.getProtocol())
                || "UDP_DNS".equals(zoneTemplateForm.getProtocol())) {
            zoneTemplateForm.setPortList("53");
        }
        if ("HTTPS".equals(zoneTemplateForm.getProtocol())) {
            zoneTemplateForm.setPortList("443");
        }
    }

    private List<DnsDomainCacheForm> initDnsDomainCacheForms(){
    	List<DnsDomainCacheForm> dnsDomainCacheForms  = new ArrayList<DnsDomainCacheForm>();
    	if(null != dnsDomainCacheArray){
    		for(int i = 0 ; i < dnsDomainCacheArray.length ; i++){
    			DnsDomainCacheForm recForm = new DnsDomainCacheForm();
    			if(null == dnsDomainCacheArray[i] || "".equals(dnsDomainCacheArray[i].split(";")[0])){
    				return dnsDomainCacheForms;
    			}
    			recForm.setDomain(dnsDomainCacheArray[i].split(";")[0]);
    			recForm.setIpAddress(dnsDomainCacheArray[i].split(";")[1]);
    			recForm.setDnsCacheTtl(Long.valueOf(dnsDomainCacheArray[i].split(";")[2]));
    			dnsDomainCacheForms.add(recForm);
    		}
    	}
    	return dnsDomainCacheForms;
    }
    
    private List<DnsDomainDefendForm> initDnsDomainDefendForms(){
    	List<DnsDomainDefendForm> dnsDomainDefendForms = new ArrayList<DnsDomainDefendForm>();
    	// Rows are "domain:alertRate", for example "a.com:100"; parsing stops at the first null or
    	// empty-domain row, so filled rows must come first.
    	if(null != dnsDomainArray){
    		for(int i = 0 ;i < dnsDomainArray.length ; i++){
    			if(null == dnsDomainArray[i] || "".equals(dnsDomainArray[i].split(":")[0])){
    				break;
    			}
    			DnsDomainDefendForm recForm = new DnsDomainDefendForm();
    			recForm.setDomain(dnsDomainArray[i].split(":")[0]);
    			recForm.setAlertRate(Integer.parseInt(dnsDomainArray[i].split(":")[1]));
    			dnsDomainDefendForms.add(recForm);
    		}
    	}
    	return dnsDomainDefendForms;
    }
	

	private List<DnsStatisticItem> initDnsStatisticItems() {
		List<DnsStatisticItem> dnsStatisticItems = new ArrayList<DnsStatisticItem>();
		// Rows "code:name" such as "24:SIG" become items tied to the DNS policy through its id;
		// the loop condition stops at the first null or empty row, like the other parsers.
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

	private List<SourceIpResponseMessageForm> initSourceIpResponseForms() {
		List<SourceIpResponseMessageForm> sourceIpResponseForms = new ArrayList<SourceIpResponseMessageForm>();
		SourceIpResponseMessageForm sourceIpResposneForm = null;
		if (null != sourceIpResponseArray) {
			for (int i = 0; i < sourceIpResponseArray.length && null != sourceIpResponseArray[i] && !"".equals(sourceIpResponseArray[i].split(";")[0]); i++) {
				sourceIpResposneForm = new SourceIpResponseMessageForm();
				sourceIpResposneForm.setSourceIp(sourceIpResponseArray[i].split(";")[0]);
				sourceIpResposneForm.setAlertRate(Integer.parseInt(sourceIpResponseArray[i].split(";")[1]));
				sourceIpResponseForms.add(sourceIpResposneForm);
			}
		}
		return sourceIpResponseForms;
	}

	private List<SourceIpRequestMessageForm> initSourceIpRequestForms() {
		List<SourceIpRequestMessageForm> sourceIpRequestForms = new ArrayList<SourceIpRequestMessageForm>();
		SourceIpRequestMessageForm sourceIpRequestForm = null;
		// Same "ip;alertRate" format and stopping rule as the response rows, for request messages.
		if (null != sourceIpRequestArray) {
			for (int i = 0; i < sourceIpRequestArray.length && null != sourceIpRequestArray[i] && !"".equals(sourceIpRequestArray[i].split(";")[0]); i++) {
				sourceIpRequestForm = new SourceIpRequestMessageForm();
				sourceIpRequestForm.setSourceIp(sourceIpRequestArray[i].split(";")[0]);
				sourceIpRequestForm.setAlertRate(Integer.parseInt(sourceIpRequestArray[i].split(";")[1]));
				sourceIpRequestForms.add(sourceIpRequestForm);
			}
		}
		return sourceIpRequestForms;
	}

	private List<SipSrcIpLimitForm> initSipSrcIpLimitArray() {
		List<SipSrcIpLimitForm> sipSrcIpLimitForms = new ArrayList<SipSrcIpLimitForm>();
		SipSrcIpLimitForm sipSrcIpLimitForm = null;
		// SIP rows use the same "ip;alertRate" format and stop at the first null or empty row.
		if (null != sipSrcIpLimitArray) {
			for (int i = 0; i < sipSrcIpLimitArray.length && null != sipSrcIpLimitArray[i] && !"".equals(sipSrcIpLimitArray[i].split(";")[0]); i++) {
				sipSrcIpLimitForm = new SipSrcIpLimitForm();
				sipSrcIpLimitForm.setSourceIp(sipSrcIpLimitArray[i].split(";")[0]);
				sipSrcIpLimitForm.setAlertRate(Integer.parseInt(sipSrcIpLimitArray[i].split(";")[1]));
				sipSrcIpLimitForms.add(sipSrcIpLimitForm);
			}
		}
		return sipSrcIpLimitForms;
	}

	private List<DnsRequestStaticFingerForm> initDnsRequestStaticFingerForms() {
		List<DnsRequestStaticFingerForm> dnsRequestStaticFingerForms = new ArrayList<DnsRequestStaticFingerForm>();
		DnsRequestStaticFingerForm dnsRequestStaticFingerForm = null;
		// Rows are "content:offset" with an int offset; the first null or empty-content row ends
		// the list.
		if (null != dnsRequestStaticFingerArray) {
			for (int i = 0; i < dnsRequestStaticFingerArray.length && null != dnsRequestStaticFingerArray[i] && !"".equals(dnsRequestStaticFingerArray[i].split(":")[0]); i++) {
				dnsRequestStaticFingerForm = new DnsRequestStaticFingerForm();
				dnsRequestStaticFingerForm.setContent(dnsRequestStaticFingerArray[i].split(":")[0]);
				dnsRequestStaticFingerForm.setOffset(Integer.parseInt(dnsRequestStaticFingerArray[i].split(":")[1]));
				dnsRequestStaticFingerForms.add(dnsRequestStaticFingerForm);
			}
		}
		return dnsRequestStaticFingerForms;
	}

	private List<DnsResponseStaticFingerForm> initDnsResponseStaticFingerForms() {
		List<DnsResponseStaticFingerForm> dnsResponseStaticFingerForms = new ArrayList<DnsResponseStaticFingerForm>();
		DnsResponseStaticFingerForm dnsResponseStaticFingerForm = null;
		// Same "content:offset" parsing as the request fingerprints, for response fingerprints.
		if (null != dnsResponseStaticFingerArray) {
			for (int i = 0; i < dnsResponseStaticFingerArray.length && null != dnsResponseStaticFingerArray[i] && !"".equals(dnsResponseStaticFingerArray[i].split(":")[0]); i++) {
				dnsResponseStaticFingerForm = new DnsResponseStaticFingerForm();
				dnsResponseStaticFingerForm.setContent(dnsResponseStaticFingerArray[i].split(":")[0]);
				dnsResponseStaticFingerForm.setOffset(Integer.parseInt(dnsResponseStaticFingerArray[i].split(":")[1]));
				dnsResponseStaticFingerForms.add(dnsResponseStaticFingerForm);
			}
		}
		return dnsResponseStaticFingerForms;
	}

	private String initRequestMessageRangeTTLArray() {
		StringBuffer ttlRange = new StringBuffer();
		// Joins the posted range rows with commas, {"1-10", "20-30"} giving "1-10,20-30", the
		// format initRequestMessageRangeTTLList splits back; the loop stops at the first null or
		// empty row.
		if (null != requestMessageRangeTTLArray) {
			for (int i = 0; i < requestMessageRangeTTLArray.length && null != requestMessageRangeTTLArray[i] && !"".equals(requestMessageRangeTTLArray[i].split(":")[0]); i++) {
				if (i != 0) {
					ttlRange.append(',');
				}
				ttlRange.append(requestMessageRangeTTLArray[i]);
			}
		}
		return ttlRange.toString();
	}

	private String initReplyMessageRangeTTLArray() {
		StringBuffer ttlRange = new StringBuffer();
		// Same join as the request side, for the reply TTL ranges.
		if (null != replyMessageRangeTTLArray) {
			for (int i = 0; i < replyMessageRangeTTLArray.length && null != replyMessageRangeTTLArray[i] && !"".equals(replyMessageRangeTTLArray[i].split(":")[0]); i++) {
				if (i != 0) {
					ttlRange.append(',');
				}
				ttlRange.append(replyMessageRangeTTLArray[i]);
			}
		}
		return ttlRange.toString();
	}

	private void fillDnsInfo() {
		// Only DNS, DEFAULT and UDP_DNS services rebuild these lists; TCP_DNS is not in the test,
		// so its DNS lists stay as bound.
		if ("DNS".equals(zoneTemplateForm.getProtocol())	|| "DEFAULT".equals(zoneTemplateForm.getProtocol()) 
				|| "UDP_DNS".equals(zoneTemplateForm.getProtocol())) {
			// Every list is replaced, even by an empty one, so removing all rows of a table on the
			// page clears that list in the saved form.
			List<DnsDomainCacheForm> dnsDomainCacheForms = initDnsDomainCacheForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setDnsDomainCacheForms(dnsDomainCacheForms);
			List<DnsDomainDefendForm> dnsDomainDefendForms = initDnsDomainDefendForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setDnsDomainDefendForms(dnsDomainDefendForms);
			List<DnsStatisticItem> dnsStatisticItems = initDnsStatisticItems();
			zoneTemplateForm.getDnsDefendPolicyForm().setDnsStatisticItems(dnsStatisticItems);
			List<SourceIpResponseMessageForm> sourceIpResponseForms = initSourceIpResponseForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setAppointSourceIpResponseMessageForms(sourceIpResponseForms);
			List<SourceIpRequestMessageForm> sourceIpRequestForms = initSourceIpRequestForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setAppointSourceIpRequestMessageFroms(sourceIpRequestForms);
			List<DnsRequestStaticFingerForm> dnsRequestStaticFingerForms = initDnsRequestStaticFingerForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setDnsRequestStaticFingerForms(dnsRequestStaticFingerForms);
			List<DnsResponseStaticFingerForm> dnsResponseStaticFingerForms = initDnsResponseStaticFingerForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setDnsResponseStaticFingerForms(dnsResponseStaticFingerForms);

			// In mode 2 the alert-rate field holds the joined range list; in mode 1 the posted
			// single value is kept as is.
			if (null != zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode() && zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode() == 2) {
				zoneTemplateForm.getDnsDefendPolicyForm().setRequestTtlAlertRate(initRequestMessageRangeTTLArray());
			}
			if (null != zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode() && zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode() == 2) {
				zoneTemplateForm.getDnsDefendPolicyForm().setReplyTtlAlertRate(initReplyMessageRangeTTLArray());
			}

			// With the authoritative server option on, the separate server radio value replaces
			// the DNS defend mode.
			if (null != zoneTemplateForm.getDnsDefendPolicyForm().getDnsAuthServerEnable()
					&& zoneTemplateForm.getDnsDefendPolicyForm().getDnsAuthServerEnable()) {
				zoneTemplateForm.getDnsDefendPolicyForm().setDefendMode(dnsFloodServerDefendMode);
			}
		}
	}
	/**
	 * Writes each UTF-16 char as a backslash, the letter u and its unpadded lowercase hex code, so
	 * "a/" becomes that prefix followed by 61 and then by 2f; unicodeToString reverses it.
	 */
	private static String stringToUnicode(String string) {
		StringBuffer unicode = new StringBuffer();
		for (int i = 0; i < string.length(); i++) {
			char c = string.charAt(i);
			unicode.append("\\u" + Integer.toHexString(c));
		}
		return unicode.toString();
	}
	private void fillHttpUrlInfo() {
		// Only HTTP and DEFAULT services carry key-detect URIs; the HTTP child form must be bound.
		if ("HTTP".equals(zoneTemplateForm.getProtocol())	|| "DEFAULT".equals(zoneTemplateForm.getProtocol())) {
			List<HttpKeyDetectUriForm> httpKeyDetectUriForms = new ArrayList<HttpKeyDetectUriForm>();
			if (null != httpUrlArray) {
				// httpUrlMatchModeArray is read at the same index, so it needs an entry for every
				// URI row used; the first null or empty URI ends the list.
				for (int i = 0; i < httpUrlArray.length && null != httpUrlArray[i] && !"".equals(httpUrlArray[i]); i++) {
					HttpKeyDetectUriForm httpKeyDetectUriForm = new HttpKeyDetectUriForm();
					httpKeyDetectUriForm.setHttpDefendId(zoneTemplateForm.getHttpDefendPolicyForm().getId());
					// URIs are stored in the escaped form from stringToUnicode; the edit and
					// import actions decode them with unicodeToString for display.
					httpKeyDetectUriForm.setHttpUri(stringToUnicode(httpUrlArray[i]));
					httpKeyDetectUriForm.setMatchMode(httpUrlMatchModeArray[i]);
					httpKeyDetectUriForms.add(httpKeyDetectUriForm);
				}
			}
			zoneTemplateForm.getHttpDefendPolicyForm().setKeyDetectUriForms(httpKeyDetectUriForms);
		}
	}

	public void setProtocolTypeList(List<LangPair> protocolTypeList) {
		this.protocolTypeList = protocolTypeList;
	}

	private void initProtocolTypsList() {
		protocolTypeList = new ArrayList<LangPair>();
		// Options come from the comma-separated range of the device parameter
		// customServiceProtocol, each protocol used as both value and label, so "TCP,UDP" gives
		// two entries.
		String[] strCustomServiceProtocol = this.hasParasDiff("customServiceProtocol").getParaRange().split(",");
		for (int i = 0; i < strCustomServiceProtocol.length; i++) {
			protocolTypeList.add(new LangPair(strCustomServiceProtocol[i], strCustomServiceProtocol[i]));
		}
	}

	private void initPortTypsList() {
		portTypeList = new ArrayList<LangPair>();
		// Three fixed options keyed 0, 1 and 2; the label and value fields then follow the form's
		// portType.
		portTypeList.add(new LangPair("0", this.getText("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.none")));
		portTypeList.add(new LangPair("1", this.getText("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.auth")));
		portTypeList.add(new LangPair("2", this.getText("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.service")));
		// A null portType is written back into the form as 0, so later checks see a port service.
		if (null == zoneTemplateForm.getPortType() || Integer.valueOf("0").equals(zoneTemplateForm.getPortType())) {
			zoneTemplateForm.setPortType(Integer.valueOf("0"));
			this.setPortTypeLable(this.getText("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.none"));
			this.setPortTypeValue("0");
		} else if (Integer.valueOf("1").equals(zoneTemplateForm.getPortType())) {
			this.setPortTypeLable(this.getText("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.auth"));
			this.setPortTypeValue("1");
		} else if (Integer.valueOf("2").equals(zoneTemplateForm.getPortType())) {
			this.setPortTypeLable(this.getText("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.service"));
			this.setPortTypeValue("2");
		}
	}
	
	private void initTcpTypeServiceList() {
		 tcpTypeServiceList=new ArrayList<LangPair>();
		 IZoneServiceService rmiService = ZoneReferUtil.getZoneServiceService();
		  List<ZoneServiceForm> zoneTemplateForms = new ArrayList<ZoneServiceForm>();
		  // Without a form the list stays empty; otherwise it lists the services of the form's
		  // device and zone, keyed by pkid and labelled like "web [HTTP]".
		  if (null != zoneTemplateForm) {
		   zoneTemplateForms = rmiService.queryServiceName(zoneTemplateForm.getDeviceId(), zoneTemplateForm.getZoneId());
		  }
		  // DEFAULT services get a blank first entry so that no service need be chosen.
		  if (null != zoneTemplateForm && "DEFAULT".equals(zoneTemplateForm.getProtocol())) {
		   tcpTypeServiceList.add(new LangPair("", ""));
		  }
		  if (!zoneTemplateForms.isEmpty()) {
		   for (ZoneServiceForm zoneTemplateFormss : zoneTemplateForms) {
		    tcpTypeServiceList.add(new LangPair(String.valueOf(zoneTemplateFormss.getPkid()), zoneTemplateFormss.getServiceName() + " [" + zoneTemplateFormss.getProtocol() + "]"));
		   }
		  }
	}
	
	private void initTcpTypeList() {
		tcpTypeList=new ArrayList<LangPair>();
		tcpTypeList.add(new LangPair("TCP", "TCP"));
		tcpTypeList.add(new LangPair("HTTP", "HTTP"));
		tcpTypeList.add(new LangPair("HTTPS", "HTTPS"));
	}
	
	private void initTcpRatioLimitModeList() {
		tcpratioLimitModeList = new ArrayList<RadioGroupVO>();
		// Key 1 is the automatic mode and key 2 always on; initTcpRatioLimitMode preselects 1 when
		// nothing is stored.
		RadioGroupVO vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.tcpratio.limitmode.auto"));
		vo.setKey(1);
		tcpratioLimitModeList.add(vo);
		
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.tcpratio.limitmode.on"));
		vo.setKey(2);
		tcpratioLimitModeList.add(vo);
	}

	private void initDeviceInfoList(ZonePolicyApplyForm zonePolicyApplyForm) {
		// A null apply form returns before the list is created, leaving deviceInfoList as it was.
		if(null==zonePolicyApplyForm) {
			return ;
		}
		deviceInfoList = new ArrayList<LangPair>();
		if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
			for (ZoneDeviceForm zoneDevice : zonePolicyApplyForm.getZoneDeviceForms()) {
				// The zone is looked up once per device; with no zone id a blank ZoneInfoForm is
				// used and its zone type decides the default-zone test below.
				ZoneInfoForm zoneInfo = new ZoneInfoForm();
				if (null != zonePolicyApplyForm.getZoneId()) {
					zoneInfo = ZoneReferUtil.getZoneInfoFrom(zonePolicyApplyForm.getZoneId());
				}
				IAticDeviceService mgr = ZoneReferUtil.getFirewallService();
				AticDevice securityNE =  mgr.getDeviceByMoid(zoneDevice.getDeviceId());
				// Devices of type 5 or 7 and devices outside the current user's list are skipped.
				if((null != securityNE && (securityNE.getDeviceType()==5 || securityNE.getDeviceType()==7)) 
						|| !blongsToCuurentuser(zoneDevice.getDeviceId())){
							continue;
				}
				// A device is listed only when it is found and the zone is not of the default
				// type, so a default zone lists none.
				if (null != securityNE && !Constant.ZONE_TYPE_OF_DEFAULT.equals(zoneInfo.getZoneType())) {
					deviceInfoList.add(new LangPair(String.valueOf(zoneDevice.getDeviceId()), securityNE.getName()));
				}
			}
		}
	}
	
/**
 * 填充设备对象
 * @param zonePolicyApplyForm
 */
	private void initDeviceInfoList4PortService(ZonePolicyApplyForm zonePolicyApplyForm) {
		if(null==zonePolicyApplyForm) {
			return ;
		}
		deviceInfoList = new ArrayList<LangPair>();
		if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
			for (ZoneDeviceForm zoneDevice : zonePolicyApplyForm.getZoneDeviceForms()) {
				IAticDeviceService mgr = ZoneReferUtil.getFirewallService();
				AticDevice securityNE =  mgr.getDeviceByMoid(zoneDevice.getDeviceId());
				// The port-service list keeps only found devices of type 1 that the current user
				// may see.
				if(null != securityNE && securityNE.getDeviceType()==1 && blongsToCuurentuser(zoneDevice.getDeviceId())){
					deviceInfoList.add(new LangPair(String.valueOf(zoneDevice.getDeviceId()), securityNE.getName()));
				}
			}
		}
	}
	
	/**
	 * Reads the session user stored under currentUser and fetches that user's whole device list,
	 * all devices for an administrator, then tests whether moid is among their ids; callers that
	 * loop over devices repeat this fetch for each one.
	 */
	private Boolean blongsToCuurentuser(Long moid) {
		
		User user = (User) getSession().getAttribute("currentUser");
		Boolean isAdmin = Boolean.valueOf(user.getIsAdmin());
		IAticDeviceService aticDeviceService = ZoneReferUtil.getFirewallService();
		List<AticDevice> deviceList = aticDeviceService.getAllDevice(user.getUserID(), isAdmin);
		Set<Long> deviceSet = new HashSet<Long>();
		for(AticDevice item : deviceList){
			deviceSet.add(item.getMoId());
		}
		return deviceSet.contains(moid);
	}

	 
	 public void copyDefaultService() {
	    // Nothing is copied and no response is sent when no target device IPs were posted; an
	    // exception from the copy is passed to responseResult instead of propagating.
	    if(null != selDevIps) {
	      try {
	        IZoneServiceService rmiService = ZoneReferUtil.getZoneServiceService();
	        rmiService.copyZoneSerivce(zoneId,devId, selDevIps);
	        responseResult("success");
	      } catch(Exception e) {
	        responseResult(e);
	      }
	      
	    }
	 }
	 
	 /**
	  * Prepares the device and group list shown by the copy dialog; devId and zoneId must be
	  * bound.
	  */
	 public String viewCopyDefaultService() {
	    initDevicesAndGroups();
	    return "success";
	 }

    private void initDevicesAndGroups() {
        IDefendGroupService defendGroupService = ZoneReferUtil.getDefendGroupService();

        List<DeviceAndGroup> devicesInGroup = new ArrayList<DeviceAndGroup>();
        List<DeviceAndGroup> devicesSimple = new ArrayList<DeviceAndGroup>();
        DeviceAndGroup device = null;

        IAticDeviceService mgr = ZoneReferUtil.getFirewallService();

        IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();

        // Both the source device and the zone's device must pass the user security check before
        // any device is listed.
        ArrayList<Long> moIdList = new ArrayList<Long>();
        moIdList.add(devId);
        BisUtil.checkUserSecurity(moIdList);

        ArrayList<Long> moidList = new ArrayList<Long>();
        Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
        moidList.add(moId);
        BisUtil.checkUserSecurity(moidList);

        // Candidates are the zone's devices other than the source device devId.
        List<ZoneDeviceForm> zoneDeviceFormsList = zoneDeviceService.queryByZoneIdExpDevId(zoneId, devId);

        if (!zoneDeviceFormsList.isEmpty()) {
            for (ZoneDeviceForm zoneDeviceForm : zoneDeviceFormsList) {
                AticDevice ne = ZoneReferUtil.getDevice(zoneDeviceForm.getDeviceId());
                if (null != ne) {
                    List<DefendGroupForm> defendGroupFormList = defendGroupService
                            .getDefendGroupFormListByDevId(zoneDeviceForm.getDeviceId());
                    device = new DeviceAndGroup();
                    device.setId(ne.getMoId());
                    device.setDeviceName(ne.getName());
                    device.setIpAddress(ne.getIpAddress());
                    // Status is fetched twice per device, for the raw value and for its label;
                    // devices of type 5 are dropped only after these calls.
                    device.setDeviceState(String.valueOf(mgr.getStatusByMoid(ne.getMoId())));
                    device.setDeviceVpn(zoneDeviceForm.getVpnName());
                    device.setDeviceStateVal(getDeviceStateVal(mgr.getStatusByMoid(ne.getMoId())));
                    if (ne.getDeviceType() == 5) {
                        continue;
                    }
                    device.setDevType(ne.getDdosType());
                    // Devices without a defend group get an empty group name and go to the
                    // ungrouped list.
                    if (defendGroupFormList.isEmpty()) {
                        device.setDefGroupName("");
                        devicesSimple.add(device);
                    } else {
                        device.setDefGroupName(defendGroupFormList.get(0).getGroupName());
                        devicesInGroup.add(device);
                    }
                }
            }
            // Only grouped devices are sorted; the final list has them first, then ungrouped
            // devices in query order.
            Collections.sort(devicesInGroup, comparator);
        }

        devicesAndGroups = new ArrayList<DeviceAndGroup>();
        devicesAndGroups.addAll(devicesInGroup);
        devicesAndGroups.addAll(devicesSimple);
    }

    private String getDeviceStateVal(int deviceState) {
        // 0 and 1 both map to the online label, -1 to offline, -2 to unsupported and any other
        // value to unknown.
        if (deviceState == 0) {
            return getText("com.hs.vsm.secservice.ddos.policy.deviceState.online");
        } else if (deviceState == -1) {
            return getText("com.hs.vsm.secservice.ddos.policy.deviceState.offline");
        } else if (deviceState == 1) {
            return getText("com.hs.vsm.secservice.ddos.policy.deviceState.online");
        } else if (deviceState == -2) {
            return getText("com.hs.vsm.secservice.ddos.policy.device.unsupported");
        } else {
            return getText("com.hs.vsm.secservice.ddos.policy.device.unknown");
        }
    }

    public String editZoneService() {
        logger.info("editZoneService is execute");

        // Loads the stored service; throws VSM_DDOS_POLICY_ZONE_SERVER_NOTEXSIT when it is gone
        // and VSM_DDOS_NE_ZONE_NOT_EXIST when its zone is gone.
        IZoneServiceService rmi = ZoneReferUtil.getZoneServiceService();
        zoneTemplateForm = rmi.query(serviceId);
        // Services whose name contains "NFA" also load their NFA thresholds; the null test here
        // guards the same missing-service case that is reported just below.
        if (null != zoneTemplateForm && zoneTemplateForm.getServiceName().contains("NFA")) {
            INfaPolicyEditService nfaPolicyEditService = ZoneReferUtil.getNfaPolicyEditService();
            NfaPolicyEditForm nfaPolicyEditForm = nfaPolicyEditService.queryNfaPolicyByServiceId(serviceId);
            zoneTemplateForm.setNfaPolicyEditForm(nfaPolicyEditForm);
        }
        if (null == zoneTemplateForm) {
            throw new LegoCheckedException(SecServiceErrorCodeDef.VSM_DDOS_POLICY_ZONE_SERVER_NOTEXSIT);
        }
        // Keeps the stored protocol unless newPage is set, and turns an empty protocol into TCP.
        initServiceProtocol();
        zoneInfoForm = ZoneReferUtil.getById(zoneTemplateForm.getZoneId());
        if (null == zoneInfoForm) {
            throw new LegoCheckedException(SecServiceErrorCodeDef.VSM_DDOS_NE_ZONE_NOT_EXIST);
        }

        ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyService().queryByZoneId(zoneTemplateForm.getZoneId());
        // The device list and name are filled only when the zone has devices; an NFA-named DEFAULT
        // service primes DevCapUtil with "DEFAULT" and sets isNfa, all others use "TCP".
        if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
            initDeviceInfoList(zonePolicyApplyForm);
            this.setSelectDeviceName(zoneTemplateForm.getDeviceName());
            DevCapUtil devCapUtil = DevCapUtil.getInstance();
            if (zoneTemplateForm.getServiceName().contains("NFA") && zoneTemplateForm.getProtocol().equals("DEFAULT")) {
                devCapUtil.initContext(zoneTemplateForm.getDeviceId(), "DEFAULT");
                isNfa = true;
            } else {
                devCapUtil.initContext(zoneTemplateForm.getDeviceId(), "TCP");
                isNfa = false;
            }
        }
        DevCapUtil devCapUtil = DevCapUtil.getInstance();
        // DevCapUtil is primed again with the stored protocol after the branch above, and every
        // capability lookup below runs after this call.
        devCapUtil.initContext(zoneTemplateForm.getDeviceId(), zoneTemplateForm.getProtocol());
        // syn Flood
        initSynFloodDefendModeList();
        initApointRequestDomainModeList();
        initAppointResponseDomainModeList();
        initRequestMessageTTLModeList();
        initReplyMessageTTLModeList();
        // ack
        initAckFloodDefendModeList();
        // TCP fragment
        initTcpFragFloodDefendModeList();

        // TCP anomaly
        initProtocolTypsList();

        // service tcp anomaly
        initTcpTypeServiceList();
        // connect tcp anomaly
        initTcpTypeList();

        // src rate limitation
        initTcpRatioLimitModeList();

        // udp packet length
        initUdpPacketLengthLearnList();

        // slow connection
        initslowConnectionDetectDefendModeList();

        // UDP packet
        initUdpLearnModeList();

        // other packet
        initOtherLearnModeList();
        // port
        initPortList();

        // dns special packet
        initDnsRequestFloodDefendModeList();
        // dns server request
        initDnsRequestServerFloodDefendModeList();

        // dns Flood src ip
        initDnsFloodSrcipOtherReqModeList();

        // dns other Flood src ip
        initDnsFloodSrcipOtherRespModeList();

        // sip other rate limitation
        initSipSrcOtherLimitModeList();

        // http request mode list
        initHttpRequestFloodDefendModeList();

        // http URI mode list
        initHttpURIModeList();

        // http Src mode list
        initHttpSrcModeList();

        // initHttpAfterAuthSynActionList
        initHttpAfterAuthSynActionList();

        // initHttpAfterAuthAckActionList
        initHttpAfterAuthAckActionList();

        initSampleRateList();

        // initHttpHostSample
        initHttpHostSample();// httphost

        initHttpUriSample();// httpuri

        initHttphostSample();

        // initDnsQueDomainSample
        initDnsQueDomainSample();// dnsDomainlist

        // initDnsQueIpSample
        initDnsQueIpSample();// dnsIplist

        // initDnsReqIpSample
        initDnsReqIpSample();// dnsReqIplist

        // initHttpsSample
        initHttpsSample();

        // initHttpsSrcModeList
        initHttpsSrcModeList();

        // sipIpSample
        initSipIpSample();

        // sipcallerSample
        initSipCallerSample();

        // sipcalleeSample
        initSipCalleeSample();

        // tcpNewConn
        initTcpNewConnSample();

        // Selected id and name come from the stored service's device; getDevice must find it,
        // since getName is called on the result directly.
        if (null != zoneTemplateForm.getDeviceId()) {
            this.setSelectDeviceId(zoneTemplateForm.getDeviceId().toString());
            this.setSelectDeviceName(ZoneReferUtil.getDevice(zoneTemplateForm.getDeviceId()).getName());
        }

        ZoneInfoForm zoneInfo = ZoneReferUtil.getZoneInfoFrom(zoneTemplateForm.getZoneId());
        // Zone type 1 marks the default zone.
        if (Integer.valueOf(1).equals(zoneInfo.getZoneType())) {
            defaultZone = true;
        } else {
            defaultZone = false;
        }
        // Mode values read the loaded child forms, so they are computed only after the query.
        initModeListValue();

        // Row limits come from the device parameter defaults for the current device and protocol.
        portListLimit = Integer.valueOf(hasParasDiff("portListLimit").getParaDefault());
        ipListLimit = Integer.valueOf(hasParasDiff("ipListLimit").getParaDefault());
        // initTabDisplay and initDefencePanel both key their parameters on the protocol fixed
        // above.
        initTabDisplay();
        initDefencePanel();
        initHttpHostTypeList();
        initRequestMessageRangeTTLList();
        initReplyMessageRangeTTLList();
        initDnsStatisticItem();
        isSupportService = isEnable("withServiceViewCustomService");
        this.setIsScrollTab(true);
        // Stored URIs are numbered in list order and decoded back from the escaped form written by
        // fillHttpUrlInfo.
        if (zoneTemplateForm.getHttpDefendPolicyForm() != null && zoneTemplateForm.getHttpDefendPolicyForm().getKeyDetectUriForms() != null) {
            // 对httpuri数组编号
            List<HttpKeyDetectUriForm> tempList = zoneTemplateForm.getHttpDefendPolicyForm().getKeyDetectUriForms();
            int j = tempList.size();
            for (int i = 0; i < j; i++) {
                tempList.get(i).setListNo(i);
                // 将unicode字符串转化为汉字
                tempList.get(i).setHttpUri(unicodeToString(tempList.get(i).getHttpUri()));
            }

        }
        return "success";
    }

    public String editZonePortService() {
        logger.info("editZonePortService is execute");

        IZoneServiceService rmi = ZoneReferUtil.getZoneServiceService();
        // Loads the port service; the same two missing-record errors as editZoneService apply.
        zoneTemplateForm = rmi.query(serviceId);
        if (null == zoneTemplateForm) {
            throw new LegoCheckedException(SecServiceErrorCodeDef.VSM_DDOS_POLICY_ZONE_SERVER_NOTEXSIT);
        }
        zoneInfoForm = ZoneReferUtil.getById(zoneTemplateForm.getZoneId());
        if (null == zoneInfoForm) {
            throw new LegoCheckedException(SecServiceErrorCodeDef.VSM_DDOS_NE_ZONE_NOT_EXIST);
        }
        ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyService().queryByZoneId(zoneTemplateForm.getZoneId());
        // Port services list only type 1 devices and always prime DevCapUtil with "TCP".
        if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
            initDeviceInfoList4PortService(zonePolicyApplyForm);
            this.setSelectDeviceName(zoneTemplateForm.getDeviceName());
            DevCapUtil devCapUtil = DevCapUtil.getInstance();
            devCapUtil.initContext(zoneTemplateForm.getDeviceId(), "TCP");
        }
        // port
        initPortList();
        initPortTypsList();

        if (null != zoneTemplateForm.getDeviceId()) {
            this.setSelectDeviceId(zoneTemplateForm.getDeviceId().toString());
            this.setSelectDeviceName(ZoneReferUtil.getDevice(zoneTemplateForm.getDeviceId()).getName());
        }

        ZoneInfoForm zoneInfo = ZoneReferUtil.getZoneInfoFrom(zoneTemplateForm.getZoneId());
        // serviceType is forced to 1 for the port page, whatever is stored.
        zoneTemplateForm.setServiceType(1);
        if (Integer.valueOf(1).equals(zoneInfo.getZoneType())) {
            defaultZone = true;
        } else {
            defaultZone = false;
        }

        portListLimit = Integer.valueOf(hasParasDiff("portListLimit").getParaDefault());

        return "success";
    }

    /**
     * Splitting on the backslash-u sequence leaves any text before the first escape in slot 0,
     * which is dropped; each later slot is parsed as hex, so escapes 61 and 62 give "ab". Text
     * without escapes yields nothing and is returned unchanged, and a slot that is not pure hex
     * logs the error and also returns the input unchanged.
     */
    private String unicodeToString(String unicode) {
        StringBuffer string = new StringBuffer();
        String[] hex = unicode.split("\\\\u");
        try {
            for (int i = 1; i < hex.length; i++) {
                int data = Integer.parseInt(hex[i], 16);
                string.append((char) data);
            }
            if (0 == string.length()) {
                return unicode;
            }
            return string.toString();
        } catch (NumberFormatException e) {
            logger.error("NumberFormat error", e);
            return unicode;
        }
    }

    public String editOutboundZoneService() {
        logger.info("editOutboundZoneService is execute");

        IZoneServiceService rmi = ZoneReferUtil.getZoneServiceService();
        // A failed query is only logged. zoneTemplateForm is then cleared, so the 630110 check
        // below reports it.
        try {
            zoneTemplateForm = rmi.query(serviceId);
        } catch (Exception e) {
            logger.error("get editOutboundZoneService error", e);
            zoneTemplateForm = null;
        }
        // NFA-named services load outbound NFA thresholds with the value 2 and set both request
        // attributes to "0"; every other case, including a missing service, sets them to "1"
        // before the existence check.
        if (null != zoneTemplateForm && zoneTemplateForm.getServiceName().contains("NFA")) {
            INfaPolicyEditService nfaPolicyEditService = ZoneReferUtil.getNfaPolicyEditService();
            NfaPolicyEditForm nfaPolicyEditForm = nfaPolicyEditService.queryOutboundNfaPolicy(serviceId, 2);
            zoneTemplateForm.setNfaPolicyEditForm(nfaPolicyEditForm);
            fetchRequest().setAttribute("nfaOutbound", "0");
            fetchRequest().setAttribute("ddosOutbound", "0");
        } else {
            fetchRequest().setAttribute("ddosOutbound", "1");
            fetchRequest().setAttribute("nfaOutbound", "1");
        }
        if (null == zoneTemplateForm) {
            throw new LegoCheckedException(SecServiceErrorCodeDef.VSM_DDOS_POLICY_ZONE_SERVER_NOTEXSIT);
        }
        zoneInfoForm = ZoneReferUtil.getById(zoneTemplateForm.getZoneId());
        if (null == zoneInfoForm) {
            throw new LegoCheckedException(SecServiceErrorCodeDef.VSM_DDOS_NE_ZONE_NOT_EXIST);
        }
        ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyService().queryByZoneId(zoneTemplateForm.getZoneId());
        if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
            initDeviceInfoList(zonePolicyApplyForm);
            this.setSelectDeviceName(zoneTemplateForm.getDeviceName());
            DevCapUtil devCapUtil = DevCapUtil.getInstance();
            if (zoneTemplateForm.getServiceName().contains("NFA") && zoneTemplateForm.getProtocol().equals("DEFAULT")) {
                devCapUtil.initContext(zoneTemplateForm.getDeviceId(), "DEFAULT");
                isNfa = true;
            } else {
                devCapUtil.initContext(zoneTemplateForm.getDeviceId(), "TCP");
                isNfa = false;
            }
        }
        DevCapUtil devCapUtil = DevCapUtil.getInstance();
        devCapUtil.initContext(zoneTemplateForm.getDeviceId(), zoneTemplateForm.getProtocol());

        if (null != zoneTemplateForm.getDeviceId()) {
            this.setSelectDeviceId(zoneTemplateForm.getDeviceId().toString());
            this.setSelectDeviceName(ZoneReferUtil.getDevice(zoneTemplateForm.getDeviceId()).getName());
        }
        this.setIsScrollTab(true);
        return "success";
    }

    private void initDnsStatisticItem() {

        // Maps the six statistic type codes 24, 25, 33, 43, 46 and 48 (SIG, KEY, SRV, DS, RRSIG,
        // DNSKEY) to localized descriptions; the DnsStatisticItem objects only carry the values
        // into the map.
        dnsStatisticItem = new HashMap<Integer, String>();
        DnsStatisticItem item1 = new DnsStatisticItem();
        item1.setDnsItemName("SIG");
        item1.setStasticTypeCode(24);
        item1.setDnsItemDesc(getText("com.hs.vsm.secservice.dns.dnsStatistic.sig"));
        dnsStatisticItem.put(item1.getStasticTypeCode(), item1.getDnsItemDesc());
        DnsStatisticItem item2 = new DnsStatisticItem();
        item2.setDnsItemName("KEY");
        item2.setStasticTypeCode(25);
        item2.setDnsItemDesc(getText("com.hs.vsm.secservice.dns.dnsStatistic.key"));
        dnsStatisticItem.put(item2.getStasticTypeCode(), item2.getDnsItemDesc());
        DnsStatisticItem item3 = new DnsStatisticItem();
        item3.setDnsItemName("SRV");
        item3.setStasticTypeCode(33);
        item3.setDnsItemDesc(getText("com.hs.vsm.secservice.dns.dnsStatistic.srv"));
        dnsStatisticItem.put(item3.getStasticTypeCode(), item3.getDnsItemDesc());
        DnsStatisticItem item4 = new DnsStatisticItem();
        item4.setDnsItemName("DS");
        item4.setStasticTypeCode(43);
        item4.setDnsItemDesc(getText("com.hs.vsm.secservice.dns.dnsStatistic.ds"));
        dnsStatisticItem.put(item4.getStasticTypeCode(), item4.getDnsItemDesc());
        DnsStatisticItem item5 = new DnsStatisticItem();
        item5.setDnsItemName("RRSIG");
        item5.setStasticTypeCode(46);
        item5.setDnsItemDesc(getText("com.hs.vsm.secservice.dns.dnsStatistic.rrsig"));
        dnsStatisticItem.put(item5.getStasticTypeCode(), item5.getDnsItemDesc());
        DnsStatisticItem item6 = new DnsStatisticItem();
        item6.setDnsItemName("DNSKEY");
        item6.setStasticTypeCode(48);
        item6.setDnsItemDesc(getText("com.hs.vsm.secservice.dns.dnsStatistic.dnskey"));
        dnsStatisticItem.put(item6.getStasticTypeCode(), item6.getDnsItemDesc());

        // Stored items then receive the description of their code; a code outside the six gets
        // null.
        if (null != zoneTemplateForm && null != zoneTemplateForm.getDnsDefendPolicyForm()
                && null != zoneTemplateForm.getDnsDefendPolicyForm().getDnsStatisticItems()
                && !zoneTemplateForm.getDnsDefendPolicyForm().getDnsStatisticItems().isEmpty()) {
            int length = zoneTemplateForm.getDnsDefendPolicyForm().getDnsStatisticItems().size();
            for (int i = 0; i < length; i++) {
                int typeCode = zoneTemplateForm.getDnsDefendPolicyForm().getDnsStatisticItems().get(i).getStasticTypeCode();
                zoneTemplateForm.getDnsDefendPolicyForm().getDnsStatisticItems().get(i).setDnsItemDesc(dnsStatisticItem.get(typeCode));
            }

        }

    }

    private void initRequestMessageRangeTTLList() {
        // Only mode 2 stores ranges: "1-10,20-30" becomes the pairs (1,10) and (20,30). Each range
        // must contain '-', or split("-")[1] throws ArrayIndexOutOfBoundsException; in other modes
        // or with an empty string the list is left as it was.
        if (zoneTemplateForm.getDnsDefendPolicyForm() != null && zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode() != null
                && !"".equals(zoneTemplateForm.getDnsDefendPolicyForm().getRequestTtlAlertRate())) {
            if (zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode().intValue() == 2) {
                String ttlRange = zoneTemplateForm.getDnsDefendPolicyForm().getRequestTtlAlertRate();
                if (null != ttlRange && !ttlRange.isEmpty()) {
                    requestMessageRangeTTLList = new ArrayList<TtlRangeNumber>();
                    String[] requestMessageRangettl = ttlRange.split(",");
                    for (String ttl : requestMessageRangettl) {
                        TtlRangeNumber vo = new TtlRangeNumber();
                        vo.setNumber1(ttl.split("-")[0]);
                        vo.setNumber2(ttl.split("-")[1]);
                        requestMessageRangeTTLList.add(vo);
                    }
                }
            }
        }
    }

    /**
     * Same parsing as the request side, for the reply TTL ranges.
     */
    private void initReplyMessageRangeTTLList() {
        if (zoneTemplateForm.getDnsDefendPolicyForm() != null && zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode() != null
                && !"".equals(zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlAlertRate())) {
            if (zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode().intValue() == 2) {
                String ttlRange = zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlAlertRate();
                if (null != ttlRange && !ttlRange.isEmpty()) {
                    replyMessageRangeTTLList = new ArrayList<TtlRangeNumber>();
                    String[] replyMessageRangettl = ttlRange.split(",");
                    for (String ttl : replyMessageRangettl) {
                        TtlRangeNumber vo = new TtlRangeNumber();
                        vo.setNumber1(ttl.split("-")[0]);
                        vo.setNumber2(ttl.split("-")[1]);
                        replyMessageRangeTTLList.add(vo);
                    }
                }
            }
        }
    }

    private void initPortList() {
        // Stored ports must be one or more "a~b" ranges joined by ';', each bound 1 to 5 digits
        // with no leading zero, such as "80~90;100~200"; anything else, including a lone port
        // "80", throws the common parameter error. Range values are checked separately by
        // validatePortList.
        String port = zoneTemplateForm.getPortList();
        if (!StringUtils.isEmpty(port)) {
            String detailRegex = "^([1-9]{1}[0-9]{0,4}\\~[1-9]{1}[0-9]{0,4};)*([1-9]{1}[0-9]{0,4}\\~[1-9]{1}[0-9]{0,4})$";
            if (!String.valueOf(port).matches(detailRegex)) {
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
            }
            // An empty stored list leaves the portList array as it was.
            portList = port.split(";");
        }
    }

    private void dealPortListAndIpList() {
        // The whitelist allows word characters, CJK from U+4E00 to U+9FA5, '|' and the listed
        // punctuation; any other character throws the common parameter error before the value is
        // split on commas.
        if (!StringUtils.isEmpty(ipInfo)) {
        	String detailRegex = "^[\\w|\u4E00-\u9FA5|=|\\-|_|!|@|%|#|$|\\*|\\^|\\|||:|\\,|\\.|\\+|\\}|\\{|;]+$";
			if((!String.valueOf(ipInfo).matches(detailRegex))){
				throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
			}
            ipList = ipInfo.split(",");
        }
        
        // Protocol "Other" keeps its portList array and ignores portInfo.
        if (!"Other".equals(zoneTemplateForm.getProtocol()) && !StringUtils.isEmpty(portInfo)) {
        	String detailRegex = "^[\\w|\u4E00-\u9FA5|=|\\-|_|!|@|%|#|$|\\*|\\^|\\|||:|\\,|\\.|\\+|\\}|\\{|;]+$";
			if((!String.valueOf(portInfo).matches(detailRegex))){
				throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
			}
            portList = portInfo.split(",");
        }
    }

    public String selectServiceType() {

        logger.info("selectServiceType is execute");

        // DevCapUtil is primed with protocolValue, the protocol picked on the page, and
        // initServiceProtocol copies that value into the form when newPage is set.
        DevCapUtil devCapUtil = DevCapUtil.getInstance();
        devCapUtil.initContext(zoneTemplateForm.getDeviceId(), getProtocolValue());
        initServiceProtocol();

        // 初始化设备列表
        zoneInfoForm = ZoneReferUtil.getById(zoneTemplateForm.getZoneId());
        if (null == zoneInfoForm) {
            throw new LegoCheckedException(SecServiceErrorCodeDef.VSM_DDOS_NE_ZONE_NOT_EXIST);
        }

        ZonePolicyApplyForm zonePolicyApplyForm =
                this.getZonePolicyService().queryByZoneId(zoneTemplateForm.getZoneId());

        if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
            initDeviceInfoList(zonePolicyApplyForm);
        }

        // 初始化UDP工作模式下拉列表
        this.initUdpLearnModeList();

        // 初始化其它报文工作模式下拉列表
        this.initOtherLearnModeList();

        // 初始化IPs慢连接检测模式下拉列表
        this.initslowConnectionDetectDefendModeList();

        // 初始化UDP 数据报文长度下拉列表
        this.initUdpPacketLengthLearnList();


        // 初始化Syn flood防御模式下拉列表
        initSynFloodDefendModeList();

        // 初始化指定请求域名防御模式下拉列表
        initApointRequestDomainModeList();

        // 指定响应域名防御模式下拉列表
        initAppointResponseDomainModeList();

        // 初始化DNS请求包TTL防御模式下拉列表
        initRequestMessageTTLModeList();

        // 初始化DNS响应包TTL防御模式下拉列表
        initReplyMessageTTLModeList();

        // 初始化Ack flood防御模式下拉列表
        initAckFloodDefendModeList();

        // 初始化TCP分片flood防御模式下拉列表
        initTcpFragFloodDefendModeList();

        // 初始化TCP、SYN、ACK、FIN、RST报文比例限制模式下拉列表
        initTcpRatioLimitModeList();

        // 初始化Dns uri flood防御模式下拉列表
        initDnsRequestFloodDefendModeList();

        // 初始化Dns uri flood Server防御模式下拉列表
        initDnsRequestServerFloodDefendModeList();

        initDnsFloodSrcipOtherReqModeList();

        this.initDnsFloodSrcipOtherRespModeList();

        // 初始化SIP源IP报文限制防御模式下拉列表
        initSipSrcOtherLimitModeList();


        // 初始化Http uri flood防御模式下拉列表
        initHttpRequestFloodDefendModeList();

        // 初始化Http源防御模式下拉列表
        initHttpSrcModeList();

        // 初始化Http源防御模式下拉列表
        initHttpAfterAuthSynActionList();

        // 初始化Http源防御模式下拉列表
        initHttpAfterAuthAckActionList();

        // 初始化ip报文特征的值
        initSampleRateList();

        // 初始化http报文特征的值
        initHttpHostSample();
        initHttpUriSample();
        initHttphostSample();

        // 初始化DNS ip报文特征的值
        initDnsQueDomainSample();
        initDnsQueIpSample();
        initDnsReqIpSample();

        // 初始化HTTPS ip报文特征的值
        initHttpsSample();

        // 初始化2_Flood Https源防御模式下拉列表
        initHttpsSrcModeList();

        // 初始化SIP ip报文特征的值
        initSipIpSample();
        initSipCallerSample();
        initSipCalleeSample();

        // 初始化TCP报文特征的值
        initTcpNewConnSample();

        // dealPort may set the form's port string to 53 or 443 here, and dealPortListAndIpList
        // below can then replace the portList array from the posted portInfo.
        this.dealPort();

        this.portListLimit = Integer.valueOf(this.hasParasDiff("portListLimit").getParaDefault());

        this.ipListLimit = Integer.valueOf(this.hasParasDiff("ipListLimit").getParaDefault());

        initProtocolTypsList();
        initTcpTypeServiceList();
        initTcpTypeList();
        initDefencePanel();


        initModeListValue();


        this.isSupportService = this.isEnable("withServiceViewCustomService");

        // Splits the posted ipInfo and portInfo into the arrays shown on the page, throwing on
        // characters outside the whitelist.
        this.dealPortListAndIpList();

        if (null != zoneTemplateForm.getDeviceId()) {
            setSelectDeviceName(ZoneReferUtil.getDevice(zoneTemplateForm.getDeviceId()).getName());
        }

        // 根据原空间的模板类型，显示/隐藏相应的Tab页
        ZoneInfoForm zoneInfo = ZoneReferUtil.getZoneInfoFrom(zoneTemplateForm.getZoneId());
        if (zoneInfo.getZoneType() == 1) {
            defaultZone = true;
        }
        else {
            defaultZone = false;
        }
        
        this.initTabDisplay();
        
        this.initHttpHostTypeList();
        
        
        // The test below reduces to: any protocol other than DEFAULT gets the non-scrolling
        // layout; for DEFAULT, a Chinese locale scrolls only when wildTab is enabled and the zone
        // is of the default type, and any other locale always scrolls. DEFAULT under an English
        // locale, for instance, gives true.
        String currentLan = ActionContext.getContext().getLocale().getLanguage();
        
        // 仅DEFAULT协议下为左右滚动界面；中文环境下还需打开wildTab参数且为默认空间
		if ("zh".equals(currentLan)
				&& (!"zh".equals(currentLan) || !isEnable("wildTab")
						|| !Constant.ZONE_TYPE_OF_DEFAULT.equals(zoneInfoForm.getZoneType()))
				|| !"DEFAULT".equals(zoneTemplateForm.getProtocol())) {
			setIsScrollTab(false);

		} else {
			setIsScrollTab(true);
		}
        
        return "success";

    }

    public String selectDevice() {

        logger.info("selectDevice is execute");

        DevCapUtil devCapUtil = DevCapUtil.getInstance();
        // Port-service page: DevCapUtil is primed with "TCP", and the protocol, TCP form and
        // serviceType are reset whatever was posted, so only the device, zone and port fields
        // carry over.
        devCapUtil.initContext(zoneTemplateForm.getDeviceId(), "TCP");
        initServiceProtocol();

        // 初始化设备列表
        zoneInfoForm = ZoneReferUtil.getById(zoneTemplateForm.getZoneId());
        if (null == zoneInfoForm) {
            throw new LegoCheckedException(SecServiceErrorCodeDef.VSM_DDOS_NE_ZONE_NOT_EXIST);
        }

        ZonePolicyApplyForm zonePolicyApplyForm =
                this.getZonePolicyService().queryByZoneId(zoneTemplateForm.getZoneId());

        if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
            initDeviceInfoList4PortService(zonePolicyApplyForm);

        }


        // 协议类型
        zoneTemplateForm.setProtocol("TCP");

        // A new empty TCP form replaces any posted TCP policy.
        TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
        zoneTemplateForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);


        this.portListLimit = Integer.valueOf(this.hasParasDiff("portListLimit").getParaDefault());

        // The posted port string is checked here and throws unless it is in the "a~b;c~d" range
        // format.
        initPortList();
        
        initPortTypsList();

        if (null != zoneTemplateForm.getDeviceId()) {
            setSelectDeviceName(ZoneReferUtil.getDevice(zoneTemplateForm.getDeviceId()).getName());
        }

        // 根据原空间的模板类型，显示/隐藏相应的Tab页
        ZoneInfoForm zoneInfo = ZoneReferUtil.getZoneInfoFrom(zoneTemplateForm.getZoneId());
        zoneTemplateForm.setServiceType(1);
        if (zoneInfo.getZoneType() == 1) {
            defaultZone = true;
        }
        else {
            defaultZone = false;
        }

        return "success";

    }

    private IZonePolicyApplyService getZonePolicyService() {
        return ZoneReferUtil.getZonePolicyService();
    }

    public void isZoneRelateNe() {
        // The zone's device must pass the user security check before its relations are reported.
        Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
        ArrayList<Long> moidList = new ArrayList<Long>();
        moidList.add(moId);
        BisUtil.checkUserSecurity(moidList);


        ZonePolicyApplyForm zonePolicyApplyForm =
                this.getZonePolicyService().queryByZoneId(zoneId);

        // A zone with no devices answers "no".
        if (zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
            responseResult("no");
        }
        else {
            boolean isRelateNe = false;
            boolean isNfaDevice = false;
            boolean isNfaClusterDevice = false;
            // Scans every device and records whether types 1, 5 and 7 occur; devices that are not
            // found are ignored.
            for (ZoneDeviceForm zoneDeviceForm : zonePolicyApplyForm.getZoneDeviceForms()) {
                AticDevice securityNE = null;
                securityNE = ZoneReferUtil.getDevice(zoneDeviceForm.getDeviceId());

                if (null != securityNE && securityNE.getDeviceType() == 1) {
                    isRelateNe = true;
                }
                else if (null != securityNE && securityNE.getDeviceType() == 5) {
                    isNfaDevice = true;
                }
                // 综合安全关联集群（操作标识7）
                else if (null != securityNE
                        && securityNE.getDeviceType() == 7) {
                    isNfaClusterDevice = true;
                }
            }
            //判断非综合安管关联设备的情况
            if (isNfaDevice && !isRelateNe) {
                // Any type 1 device gives "yes"; without one, type 5 wins over type 7, so types
                // {5, 7} give "NFA" and {7} alone gives "NFACLUSTER"; no matching type gives "no".
                responseResult("NFA");
                //非综合安管关联的设备集群
            } else if (isNfaClusterDevice && !isRelateNe) {
                responseResult("NFACLUSTER");
                //判断综合安管设备和安全管理设备共同关联的情况
            }else if (isRelateNe) {
                responseResult("yes");
            }else {
                responseResult("no");
            }
        }
    }


    public String createZoneService() {
        logger.info("createZoneservice is execute");
        // Starts from a new form, so nothing posted in zoneTemplateForm survives except what is
        // set below.
        zoneTemplateForm = new ZoneServiceForm();

        Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
        ArrayList<Long> moidList = new ArrayList<Long>();
        moidList.add(moId);
        BisUtil.checkUserSecurity(moidList);

        // 初始化设备列表
        zoneInfoForm = ZoneReferUtil.getById(zoneId);
        if (null == zoneInfoForm) {
            throw new LegoCheckedException(SecServiceErrorCodeDef.VSM_DDOS_NE_ZONE_NOT_EXIST);
        }

        initServiceProtocol();
        ZonePolicyApplyForm zonePolicyApplyForm =
                this.getZonePolicyService().queryByZoneId(zoneId);

        // A zone without a policy apply record throws 630010.
        if (zonePolicyApplyForm == null) {
            throw new LegoCheckedException(630010L);
        }

        if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
            initDeviceInfoList(zonePolicyApplyForm);

            // 默认选中的设备显示在前台
            initSelectedDevice(zonePolicyApplyForm);

            // DevCapUtil is primed with TCP only when the zone has devices; otherwise the
            // capability lookups below fall back to selectDeviceId.
            DevCapUtil devCapUtil = DevCapUtil.getInstance();
            devCapUtil.initContext(zoneTemplateForm.getDeviceId(), "TCP");
        }

        // 初始化UDP工作模式下拉列表
        this.initUdpLearnModeList();

        // 初始化其它报文工作模式下拉列表
        this.initOtherLearnModeList();

        // 初始化IPs慢连接检测模式下拉列表
        this.initslowConnectionDetectDefendModeList();

        // 初始化UDP 数据报文长度下拉列表
        this.initUdpPacketLengthLearnList();


        // 初始化Syn flood防御模式下拉列表
        initSynFloodDefendModeList();

        // 初始化指定请求域名防御模式下拉列表
        initApointRequestDomainModeList();

        // 指定响应域名防御模式下拉列表
        initAppointResponseDomainModeList();

        // 初始化DNS请求包TTL防御模式下拉列表
        initRequestMessageTTLModeList();

        // 初始化DNS响应包TTL防御模式下拉列表
        initReplyMessageTTLModeList();

        // 初始化Ack flood防御模式下拉列表
        initAckFloodDefendModeList();

        // 初始化TCP分片flood防御模式下拉列表
        initTcpFragFloodDefendModeList();

        // 初始化TCP、SYN、ACK、FIN、RST报文比例限制模式下拉列表
        initTcpRatioLimitModeList();

        // 初始化Dns uri flood防御模式下拉列表
        initDnsRequestFloodDefendModeList();

        // 初始化Dns uri flood Server防御模式下拉列表
        initDnsRequestServerFloodDefendModeList();
        initDnsFloodSrcipOtherReqModeList();
        this.initDnsFloodSrcipOtherRespModeList();

        // 初始化SIP源IP报文限制防御模式下拉列表
        initSipSrcOtherLimitModeList();



        // 初始化Http uri flood防御模式下拉列表
        initHttpRequestFloodDefendModeList();

        // 初始化Http源防御模式下拉列表
        initHttpSrcModeList();

        // 初始化Http源防御模式下拉列表
        initHttpAfterAuthSynActionList();

        // 初始化Http源防御模式下拉列表
        initHttpAfterAuthAckActionList();


        // 初始化ip报文特征的值

        initSampleRateList();


        // 初始化http报文特征的值
        initHttpHostSample();
        initHttpUriSample();
        initHttphostSample();

        // 初始化DNS ip报文特征的值
        initDnsQueDomainSample();
        initDnsQueIpSample();
        initDnsReqIpSample();

        // 初始化HTTPS ip报文特征的值
        initHttpsSample();

        // 初始化2_Flood Https源防御模式下拉列表
        initHttpsSrcModeList();

        // 初始化SIP ip报文特征的值
        initSipIpSample();

        initSipCallerSample();

        initSipCalleeSample();

        // 初始化TCP报文特征的值
        initTcpNewConnSample();
        // dealPort runs before the protocol is forced to TCP, so it acts on the protocol
        // initServiceProtocol chose.
        this.dealPort();
        // 协议类型
        zoneTemplateForm.setProtocol("TCP");

        TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
        zoneTemplateForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);

        // The zone's device passes the security check a second time before the zone id is stored
        // in the form.
        Long moID = ZoneBisUtil.getMoidByZoneid(zoneId);
        ArrayList<Long> moIDList = new ArrayList<Long>();
        moIDList.add(moID);
        BisUtil.checkUserSecurity(moIDList);

        // The zone id is stored in the form only now, after all the list builders above have run.
        zoneTemplateForm.setZoneId(zoneId);

        // 根据原空间的模板类型，显示/隐藏相应的Tab页
        ZoneInfoForm zoneInfo = ZoneReferUtil.getZoneInfoFrom(zoneId);
        zoneTemplateForm.setServiceType(1);
        if (zoneInfo.getZoneType() == 1) {
            defaultZone = true;
        }
        else {
            defaultZone = false;
        }

        // The tab map, limits and mode defaults are built after the protocol is forced to TCP, so
        // the new page opens as a TCP service.
        this.initTabDisplay();
        this.portListLimit = Integer.valueOf(this.hasParasDiff("portListLimit").getParaDefault());
        this.ipListLimit = Integer.valueOf(this.hasParasDiff("ipListLimit").getParaDefault());
        this.initModeListValue();
        initPortList();
        initProtocolTypsList();
        initTcpTypeServiceList();
        initTcpTypeList();
        initDefencePanel();
        this.initHttpHostTypeList();
        
        this.isSupportService = this.isEnable("withServiceViewCustomService");
        
        // Because the protocol is TCP at this point, the test below always chooses the
        // non-scrolling layout.
        String currentLan = ActionContext.getContext().getLocale().getLanguage();

        // 仅DEFAULT协议下为左右滚动界面；中文环境下还需打开wildTab参数且为默认空间
		if ("zh".equals(currentLan)
				&& (!"zh".equals(currentLan) || !isEnable("wildTab")
						|| !Constant.ZONE_TYPE_OF_DEFAULT.equals(zoneInfoForm.getZoneType()))
				|| !"DEFAULT".equals(zoneTemplateForm.getProtocol())) {
			setIsScrollTab(false);

		} else {
			setIsScrollTab(true);
		}

        // A preselected device the current user may not see is cleared, leaving the page without a
        // device.
        if (!this.blongsToCuurentuser(zoneTemplateForm.getDeviceId())) {
            zoneTemplateForm.setDeviceId(null);
            this.setSelectDeviceName(null);
        }

        return "success";

    }

    public String createZonePortService() {
		        logger.info("createZonePortService is execute");
		        // Port-service variant of createZoneService: the same security checks and device
		        // preselection, restricted to type 1 devices, preparing only the port list and
		        // port type.
		        zoneTemplateForm = new ZoneServiceForm();
		
		        Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
		        ArrayList<Long> moidList = new ArrayList<Long>();
		        moidList.add(moId);
		        BisUtil.checkUserSecurity(moidList);
		
		        // 初始化设备列表
		        zoneInfoForm = ZoneReferUtil.getById(zoneId);
		        if (null == zoneInfoForm) {
		            throw new LegoCheckedException(SecServiceErrorCodeDef.VSM_DDOS_NE_ZONE_NOT_EXIST);
		        }
		
		        ZonePolicyApplyForm zonePolicyApplyForm =
		                this.getZonePolicyService().queryByZoneId(zoneId);
		
		        if (zonePolicyApplyForm == null) {
		            throw new LegoCheckedException(630010L);
		        }
		
		        if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
		            initDeviceInfoList4PortService(zonePolicyApplyForm);
		
		            // 默认选中的设备显示在前台
		            initSelectedDevice(zonePolicyApplyForm);
		
		            DevCapUtil devCapUtil = DevCapUtil.getInstance();
		            devCapUtil.initContext(zoneTemplateForm.getDeviceId(), "TCP");
		        }
		
		        // 协议类型
		        zoneTemplateForm.setProtocol("TCP");
		
		        TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
		        zoneTemplateForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);
		
		        Long moID = ZoneBisUtil.getMoidByZoneid(zoneId);
		        ArrayList<Long> moIDList = new ArrayList<Long>();
		        moIDList.add(moID);
		        BisUtil.checkUserSecurity(moIDList);
		
		        zoneTemplateForm.setZoneId(zoneId);
		
		        // 根据原空间的模板类型，显示/隐藏相应的Tab页
		        ZoneInfoForm zoneInfo = ZoneReferUtil.getZoneInfoFrom(zoneId);
		        zoneTemplateForm.setServiceType(1);
		        if (zoneInfo.getZoneType() == 1) {
		            defaultZone = true;
		        }
		        else {
		            defaultZone = false;
		        }
		
		        // The row limit comes from the device parameter default; initPortList then checks
		        // the port string of the new form.
		        this.portListLimit = Integer.valueOf(this.hasParasDiff("portListLimit").getParaDefault());
		        initPortList();

		        initPortTypsList();
		
		        if (!this.blongsToCuurentuser(zoneTemplateForm.getDeviceId())) {
		            zoneTemplateForm.setDeviceId(null);
		            this.setSelectDeviceName(null);
		        }
		
		        return "success";
		
    }

    private void initSelectedDevice(ZonePolicyApplyForm zonePolicyApplyForm) {
        List<ZoneDeviceForm> devices = zonePolicyApplyForm.getZoneDeviceForms();
        //当只有一台设备的时候综合安管设备和综合安管集群关联不显示的处理逻辑
        if (null != devices && devices.size() == 1) {
            // A zone whose only device is of type 5 or 7 cannot host a custom service; each type
            // raises its own error.
            for (ZoneDeviceForm zForm : devices) {
                AticDevice secNe = ZoneReferUtil.getDevice(zForm.getDeviceId());
                if (secNe.getDeviceType() == 5) {
                    throw new LegoCheckedException(SecServiceErrorCodeDef.VSM_DDOS_POLICY_SERVICE_NFA2000V_NOT_SUPPORTED_CUSTOMSERVICE);
                } else if (secNe.getDeviceType() == 7) {
                    throw new LegoCheckedException(SecServiceErrorCodeDef.VSM_DDOS_POLICY_SERVICE_NFACLUSTER_NOT_SUPPORTED_CUSTOMSERVICE);
                }
            }
        }
        AticDevice securityNE = null;

        // oldDeviceId, stored by importZoneTemplate, wins over the zone's device list.
        if (oldDeviceId != null) {
            securityNE = ZoneReferUtil.getDevice(oldDeviceId);
        } 
        else if (null != devices) {
            // 选中第一台非综合安管设备/集群的设备
            for (ZoneDeviceForm deviceForm : devices) {
                AticDevice secNe = ZoneReferUtil.getDevice(deviceForm.getDeviceId());
                // Takes the first device whose type is neither 5 nor 7; getDevice must find each
                // device or getDeviceType throws.
                if(secNe.getDeviceType() == 5) continue;
                if(secNe.getDeviceType() == 7) continue;
                securityNE = secNe;
                break;
            }
        } else {
            logger.error("devices is null");
        }
        // No eligible device throws VSM_DDOS_NE_ZONE_HAS_NO_NE.
        if (null == securityNE) {
            throw new LegoCheckedException(SecServiceErrorCodeDef.VSM_DDOS_NE_ZONE_HAS_NO_NE);
        }


        // The chosen device becomes the form's device and its name is shown as selected.
        zoneTemplateForm.setDeviceId(securityNE.getMoId());

        setSelectDeviceName(securityNE.getName());
    }

 
    private void initTabDisplay() {
        // Reads tabDisplay_<protocol>: tabDisplay_TCP with range "tcpTab,studyTopnTab" gives those
        // two keys. The map is rebuilt on each call, so switching protocol drops the old tabs.
        String[] strTabDisplay = this.hasParasDiff("tabDisplay_" + zoneTemplateForm.getProtocol()).getParaRange().split(",");
        tabDisplay = new HashMap<String, Boolean>();
        for (String str : strTabDisplay) {
            tabDisplay.put(str, true);
        }
    }

    public boolean isDnsDefendDisplay() {
        return dnsDefendDisplay;
    }
  
  /** TCP分片特征防护列表 */

  /**
   * <pre>
   * 描述:初始化页面
   * </pre>
   */
  public void initDefencePanel() {
    // Capabilities come from customServiceProtocol_<protocol>; isSupport compares
    // case-insensitively, so "TcpCutDisplay" in the range sets tcpCutDisplay.
    final String[] strServiceSupport =
        hasParasDiff("customServiceProtocol_" + zoneTemplateForm.getProtocol())
            .getParaRange().split(",");

    // Each protocol branch sets only the panels it shows: DNS, HTTP, HTTPS and TCP_DNS also set
    // the TCP trio, DNS, SIP and UDP_DNS the UDP trio, and DEFAULT sets the flags of nearly every
    // family.
    if ("TCP".equals(zoneTemplateForm.getProtocol())) {
      tcpCutDisplay = isSupport(strServiceSupport, "tcpCutDisplay");
      tcpDefendDisplay = isSupport(strServiceSupport, "tcpDefendDisplay");
      tcpLimitDisplay = isSupport(strServiceSupport, "tcpLimitDisplay");
    }

    // 根据所选协议的种类显示对应的内容
    if ("UDP".equals(zoneTemplateForm.getProtocol())) {
      udpCutDisplay = isSupport(strServiceSupport, "udpCutDisplay");
      udpDefendDisplay = isSupport(strServiceSupport, "udpDefendDisplay");
      udpLimitDisplay = isSupport(strServiceSupport, "udpLimitDisplay");
    }
    // 根据所选协议的种类显示对应的内容
    if ("ICMP".equals(zoneTemplateForm.getProtocol())) {
      icmpCutDisplay = isSupport(strServiceSupport, "icmpCutDisplay");
      icmpLimitDisplay = isSupport(strServiceSupport, "icmpLimitDisplay");
    }
    if ("Other".equals(zoneTemplateForm.getProtocol())) {
      otherCutDisplay = isSupport(strServiceSupport, "otherCutDisplay");
      otherDefendDisplay = isSupport(strServiceSupport, "otherDefendDisplay");
      otherLimitDisplay = isSupport(strServiceSupport, "otherLimitDisplay");
      carDefenceDisplay = isSupport(strServiceSupport, "carDefenceDisplay");
    }
    if ("DNS".equals(zoneTemplateForm.getProtocol())) {
      tcpCutDisplay = isSupport(strServiceSupport, "tcpCutDisplay");
      tcpDefendDisplay = isSupport(strServiceSupport, "tcpDefendDisplay");
      tcpLimitDisplay = isSupport(strServiceSupport, "tcpLimitDisplay");
      udpCutDisplay = isSupport(strServiceSupport, "udpCutDisplay");
      udpDefendDisplay = isSupport(strServiceSupport, "udpDefendDisplay");
      udpLimitDisplay = isSupport(strServiceSupport, "udpLimitDisplay");
      dnsCutDisplay = isSupport(strServiceSupport, "dnsCutDisplay");
      dnsDefendDisplay = isSupport(strServiceSupport, "dnsDefendDisplay");
      dnsLimitDisplay = isSupport(strServiceSupport, "dnsLimitDisplay");
    }
    //增加SIP的特征防护类型
    if ("SIP".equals(zoneTemplateForm.getProtocol())) {
      udpCutDisplay = isSupport(strServiceSupport, "udpCutDisplay");
      udpDefendDisplay = isSupport(strServiceSupport, "udpDefendDisplay");
      udpLimitDisplay = isSupport(strServiceSupport, "udpLimitDisplay");
      sipCutDisplay = isSupport(strServiceSupport, "sipCutDisplay");
      sipDefendDisplay = isSupport(strServiceSupport, "sipDefendDisplay");
      sipLimitDisplay = isSupport(strServiceSupport, "sipLimitDisplay");
    }
    // 根据所选协议的种类显示对应的内容
    if ("HTTP".equals(zoneTemplateForm.getProtocol())) {
      tcpCutDisplay = isSupport(strServiceSupport, "tcpCutDisplay");
      tcpDefendDisplay = isSupport(strServiceSupport, "tcpDefendDisplay");
      tcpLimitDisplay = isSupport(strServiceSupport, "tcpLimitDisplay");
      httpCutDisplay = isSupport(strServiceSupport, "httpCutDisplay");
      httpDefendDisplay = isSupport(strServiceSupport, "httpDefendDisplay");
      httpLimitDisplay = isSupport(strServiceSupport, "httpLimitDisplay");
    }

    // 根据所选协议的种类显示对应的内容
    if ("HTTPS".equals(zoneTemplateForm.getProtocol())) {
      tcpCutDisplay = isSupport(strServiceSupport, "tcpCutDisplay");
      tcpDefendDisplay = isSupport(strServiceSupport, "tcpDefendDisplay");
      tcpLimitDisplay = isSupport(strServiceSupport, "tcpLimitDisplay");
      httpsCutDisplay = isSupport(strServiceSupport, "httpsCutDisplay");
      httpsDefendDisplay = isSupport(strServiceSupport, "httpsDefendDisplay");
      httpsLimitDisplay = isSupport(strServiceSupport, "httpsLimitDisplay");    }
    
    if ("TCP_DNS".equals(zoneTemplateForm.getProtocol())) {
      tcpCutDisplay = isSupport(strServiceSupport, "tcpCutDisplay");
      tcpDefendDisplay = isSupport(strServiceSupport, "tcpDefendDisplay");
      tcpLimitDisplay = isSupport(strServiceSupport, "tcpLimitDisplay");
    }

    if ("UDP_DNS".equals(zoneTemplateForm.getProtocol())) {
      udpCutDisplay = isSupport(strServiceSupport, "udpCutDisplay");
      udpDefendDisplay = isSupport(strServiceSupport, "udpDefendDisplay");
      udpLimitDisplay = isSupport(strServiceSupport, "udpLimitDisplay");
      dnsCutDisplay = isSupport(strServiceSupport, "dnsCutDisplay");
      dnsDefendDisplay = isSupport(strServiceSupport, "dnsDefendDisplay");
      dnsLimitDisplay = isSupport(strServiceSupport, "dnsLimitDisplay");
    }
    // 默认协议
    if ("DEFAULT".equals(zoneTemplateForm.getProtocol())) {
      tcpCutDisplay = isSupport(strServiceSupport, "tcpCutDisplay");
      tcpDefendDisplay = isSupport(strServiceSupport, "tcpDefendDisplay");
      tcpLimitDisplay = isSupport(strServiceSupport, "tcpLimitDisplay");
      udpCutDisplay = isSupport(strServiceSupport, "udpCutDisplay");
      udpDefendDisplay = isSupport(strServiceSupport, "udpDefendDisplay");
      udpLimitDisplay = isSupport(strServiceSupport, "udpLimitDisplay");
      icmpCutDisplay = isSupport(strServiceSupport, "icmpCutDisplay");
      icmpLimitDisplay = isSupport(strServiceSupport, "icmpLimitDisplay");
      otherCutDisplay = isSupport(strServiceSupport, "otherCutDisplay");
      otherDefendDisplay = isSupport(strServiceSupport, "otherDefendDisplay");
      otherLimitDisplay = isSupport(strServiceSupport, "otherLimitDisplay");
      carDefenceDisplay = isSupport(strServiceSupport, "carDefenceDisplay");
      dnsCutDisplay = isSupport(strServiceSupport, "dnsCutDisplay");
      dnsDefendDisplay = isSupport(strServiceSupport, "dnsDefendDisplay");
      dnsLimitDisplay = isSupport(strServiceSupport, "dnsLimitDisplay");
      sipCutDisplay = isSupport(strServiceSupport, "sipCutDisplay");
      sipDefendDisplay = isSupport(strServiceSupport, "sipDefendDisplay");
      sipLimitDisplay = isSupport(strServiceSupport, "sipLimitDisplay");
      httpCutDisplay = isSupport(strServiceSupport, "httpCutDisplay");
      httpDefendDisplay = isSupport(strServiceSupport, "httpDefendDisplay");
      httpLimitDisplay = isSupport(strServiceSupport, "httpLimitDisplay");
      httpsCutDisplay = isSupport(strServiceSupport, "httpsCutDisplay");
      httpsDefendDisplay = isSupport(strServiceSupport, "httpsDefendDisplay");
      httpsLimitDisplay = isSupport(strServiceSupport, "httpsLimitDisplay");
    }

    if ("Other".equals(zoneTemplateForm.getProtocol())) {
      otherCutDisplay = isSupport(strServiceSupport, "otherCutDisplay");
      otherDefendDisplay = isSupport(strServiceSupport, "otherDefendDisplay");
      otherLimitDisplay = isSupport(strServiceSupport, "otherLimitDisplay");
      carDefenceDisplay = isSupport(strServiceSupport, "carDefenceDisplay");
    }
  }

  private void initServiceProtocol() {

    String protocol = null;
    // With newPage the protocol comes from protocolValue posted by the page; otherwise the form's
    // own protocol is kept. Either way an empty result becomes "TCP".
    if (newPage) {
      protocol = getProtocolValue();
    } else {
      protocol = zoneTemplateForm.getProtocol();
    }
    if (StringUtils.isEmpty(protocol)) {
      protocol = "TCP";
    }
    zoneTemplateForm.setProtocol(protocol);
  }

  /**
   * 判断strServiceSupport中是否包含str（忽略大小写）
   * 
   * @param strServiceSupport
   * @param str
   */
  private boolean isSupport(String[] strServiceSupport, String str) {
    // Linear search; a range taken from an empty parameter splits to {""}, which matches no flag
    // name.
    for (int i = 0; i < strServiceSupport.length; i++) {
      if (strServiceSupport[i].equalsIgnoreCase(str)) {
        return true;
      }
    }
    return false;
  }

  /**
   * 
   * 描述:批量删除接口服务
   */
  public void deleteZoneServices() {
    logger.info("deleteZoneServices is execute");

    // The module log entry is written before anything is checked or deleted.
    getOperateLog()
        .info("com.hs.vsm.secservice.ddos.policy.operation.name.deletebussness",
            "lego.dic.module.ddosApp");

    String[] detail;
    String deleteOptDetailDefault =
        "com.hs.vsm.secservice.ddos.policy.operation.detail.deletebussness.default";
    String deleteOptDetail = "com.hs.vsm.secservice.ddos.policy.operation.detail.deletebussness";
    IZoneServiceService rmiService = ZoneReferUtil.getZoneServiceService();
    List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
    BatchOperation operation;

    ZoneServiceForm serviceForm;
    // The zone comes from zoneId, not from the services, and its description goes into every
    // detail line.
    ZoneInfoForm zoneForm = ZoneReferUtil.getZoneInfoFrom(zoneId);

    // The service list sends only the ids, names and zone: device and port are then those of the
    // first service deleted.
    if (null == zoneTemplateForm && null != deleteServiceIds && 0 < deleteServiceIds.length) {
      zoneTemplateForm = rmiService.query(deleteServiceIds[0]);
    }
    // device
    AticDevice fw =
        ZoneReferUtil.getFirewallService().getDeviceByMoid(zoneTemplateForm.getDeviceId());

    String deviceName = "";

    if (null == fw) {
      logger.error("can't find device of deviceId : " + zoneTemplateForm.getDeviceId());
      deviceName = "error";
    } else {
      deviceName = fw.getName();
    }

    // 目的端口
    String destPort = "-";
    if ((null != zoneTemplateForm.getPortList()) && (!"".equals(zoneTemplateForm.getPortList()))) {
      destPort = zoneTemplateForm.getPortList();
    }

    // Each id is queried again so its own protocol and name go into its detail; the target name
    // comes from deleteServiceNames at the same index.
    if (null != deleteServiceIds) {
      for (int i = 0; i < deleteServiceIds.length; i++) {
        serviceForm = rmiService.query(deleteServiceIds[i]);

        operation = new BatchOperation();
        operation.setTargetId(deleteServiceIds[i]);
        operation.setTargetName(deleteServiceNames[i]);

        // DEFAULT services log four detail values without the protocol, all others five including
        // it.
        if ("DEFAULT".equals(serviceForm.getProtocol())) {
          detail = new String[4];

          detail[0] = zoneForm.getZoneDesc();
          detail[1] = deviceName;
          detail[2] = serviceForm.getServiceName();
          detail[3] = destPort;
          operation.setOptDetail(deleteOptDetailDefault);
        } else {
          detail = new String[5];

          detail[0] = zoneForm.getZoneDesc();
          detail[1] = deviceName;
          detail[2] = serviceForm.getProtocol();
          detail[3] = serviceForm.getServiceName();
          detail[4] = destPort;
          operation.setOptDetail(deleteOptDetail);
        }

        operation.setDetailParam(detail);

        batchOpList.add(operation);
      }
    }

    // All operations go to one batch delete call, and bathResult turns its outcome into the
    // response.
    batchOperationResult = rmiService.deleteInBatch(batchOpList);
    bathResult(batchOperationResult);

  }

  /**
   * syn防护类型列表信息.
   */
  private void initSynFloodDefendModeList() {
    // Two options, basic and strengthened; initSynfloodMode preselects strengthened when nothing
    // is stored.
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
   * <pre>
   * 描述:ack flood防护类型列表信息.
   * </pre>
   */
  private void initAckFloodDefendModeList() {
    // Basic first, strengthened second; initAckfloodMode preselects basic when nothing is stored.
    ackFloodDefendModeList = new ArrayList<RadioGroupVO>();

    RadioGroupVO basic = new RadioGroupVO();
    basic.setKey(Constant.ACK_FLOODMODE_BASIC);
    basic.setLabel(getText("com.hs.vsm.secservice.ddos.policy.ackflood.defendmode.basic"));

    RadioGroupVO strengthen = new RadioGroupVO();
    strengthen.setKey(Constant.ACK_FLOODMODE_STRENGTHEN);
    strengthen.setLabel(getText("com.hs.vsm.secservice.ddos.policy.ackflood.defendmode.strengthen"));

    ackFloodDefendModeList.add(basic);
    ackFloodDefendModeList.add(strengthen);
  }

  /**
   * <pre>
   * 描述:tcp-frag flood防护类型列表信息.
   * </pre>
   */
  private void initTcpFragFloodDefendModeList() {
    // Basic first, strengthened second; initTcpFragfloodMode preselects basic when nothing is
    // stored.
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
   * <pre>
   * 描述:DNS专用：请求域名规则表信息.
   * </pre>
   */
  private void initApointRequestDomainModeList() {
    // Key 1 is exact and key 2 non-exact domain matching; initModeListValue always preselects 1.
    apointRequestDomainModeList = new ArrayList<RadioGroupVO>();

    RadioGroupVO exact = new RadioGroupVO();
    exact.setKey(1);
    exact.setLabel(getText("com.hs.vsm.secservice.dns.appointRequestDomainAlertRate.exact"));

    RadioGroupVO noexact = new RadioGroupVO();
    noexact.setKey(2);
    noexact.setLabel(getText("com.hs.vsm.secservice.dns.appointRequestDomainAlertRate.noexact"));

    apointRequestDomainModeList.add(exact);
    apointRequestDomainModeList.add(noexact);
  }

  /**
   * <pre>
   * 描述:DNS专用：应答域名规则表信息.
   * </pre>
   */
  private void initAppointResponseDomainModeList() {
    // Same keys and label texts as the request-domain list, reused for response domains.
    appointResponseDomainModeList = new ArrayList<RadioGroupVO>();

    RadioGroupVO exact = new RadioGroupVO();
    exact.setKey(1);
    exact.setLabel(getText("com.hs.vsm.secservice.dns.appointRequestDomainAlertRate.exact"));

    RadioGroupVO noexact = new RadioGroupVO();
    noexact.setKey(2);
    noexact.setLabel(getText("com.hs.vsm.secservice.dns.appointRequestDomainAlertRate.noexact"));

    appointResponseDomainModeList.add(exact);
    appointResponseDomainModeList.add(noexact);
  }

  /**
   * <pre>
   * 请求报文TTL检测模式列表
   * </pre>
   */
  private void initRequestMessageTTLModeList() {
    // Key 1 is the single-value TTL mode and key 2 the range mode, whose alert rate holds "a-b"
    // ranges.
    requestMessageTTLModeList = new ArrayList<RadioGroupVO>();
    RadioGroupVO ttl = new RadioGroupVO();
    ttl.setKey(1);
    ttl.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dns.ttlmodel"));

    RadioGroupVO ttlRange = new RadioGroupVO();
    ttlRange.setKey(2);
    ttlRange.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dns.ttlmodelall"));

    requestMessageTTLModeList.add(ttl);
    requestMessageTTLModeList.add(ttlRange);
  }

  /**
   * <pre>
   * 响应报文TTL检测模式列表
   * </pre>
   */  
  private void initReplyMessageTTLModeList() {
    // Same two keys and labels as the request TTL list.
    replyMessageTTLModeList = new ArrayList<RadioGroupVO>();
    RadioGroupVO ttl = new RadioGroupVO();
    ttl.setKey(1);
    ttl.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dns.ttlmodel"));

    RadioGroupVO ttlRange = new RadioGroupVO();
    ttlRange.setKey(2);
    ttlRange.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dns.ttlmodelall"));

    replyMessageTTLModeList.add(ttl);
    replyMessageTTLModeList.add(ttlRange);
  }

  /**
   * <pre>
   * 描述:验证ip是否可以创建
   * </pre>
   */
  public void checkIpInZoneIp() {
    // 获取防护对象服务对应的rmiClient
    IZoneServiceService rmiService = ZoneReferUtil.getZoneServiceService();    
    String strResult;
    // selectDeviceId is parsed with Long.valueOf, so a missing or non-numeric id throws
    // NumberFormatException, which validateSelectDeviceId guards against; the answer is "success"
    // or "nonlicet".
    boolean isIpValid = rmiService.checkIpAddrValid(getZoneIp(), zoneId,
        Long.valueOf(selectDeviceId));
    if (isIpValid) {
      strResult = "success";
      responseResult(strResult);
    } else {
      strResult = "nonlicet";
      responseResult(strResult);
    }
  }
  
  /**
   * <pre>
   * 描述:初始化模式列表值
   * </pre>
   */
  private void initModeListValue() {
    // 初始化syn模式
    initSynfloodMode();

    // 初始化ACK模式
    initAckfloodMode();

    // 初始化DestAck模式
    initDestAckfloodMode();

    // 初始化TCPFRAG模式
    initTcpFragfloodMode();

    // Tcp连接限制模式
    initTcpRatioLimitMode();

    // 初始化慢攻击防护
    initSlowDefendMode();

    // 初始化udp长度因子默认值
    initUdpPacketLengthLearn();

    // 初始化udp因子默认值
    initUdpLearnMode();

    // 初始化其他因子默认值
    initOtherLearnMode();

    // 初始化dns防护
    initDnsDefendMode();

    // 初始化HTTP防护类型
    initHttpDefendMode();

    // 初始化HTTP URI 模式
    initHttpURIMatchMode();

    // 初始化HTTP URLFLOOD
    initHttpSrcMode();

    // 初始化HTTPS URLFLOOD
    initHttpsSrcMode();
    
    // 初始化鉴权后TCP SYNFLOOD处理动作
    initAfterAuthSynAction();
    
    // 初始化鉴权后TCP ACKFLOOD处理动作
    initAfterAuthAckAction();

    // dns专用：请求域名规则默认值
    apointRequestDomainMode = 1;

    // dns专用：应答域名规则默认值
    appointResponseDomainMode = 1;

    // 初始化请求报文TTL检测模式
    initRequestMessageTTLvalue();

    // 初始化应答报文TTL检测模式
    initReplyMessageTTLvalue();
    
    // SIP source limit mode is set last among the mode values; the DNS TTL sensitivity values
    // follow.
    initSipSrcLimitMode();

    //DNS专用字段:请求报文学习模式的灵敏度
    if ((zoneTemplateForm.getDnsDefendPolicyForm() != null)
        && (zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode() != null)
        && (zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode().intValue() == 1)
        && (null != zoneTemplateForm.getDnsDefendPolicyForm().getRequestTtlAlertRate())) {
      // In mode 1 the alert-rate string holds a single integer, so "8" gives 8 and non-numeric
      // text throws NumberFormatException; mode 2, a null string or a missing DNS form fall back
      // to 5.
      setRequestTtlAlertRateValue(Integer.parseInt(zoneTemplateForm.getDnsDefendPolicyForm().getRequestTtlAlertRate()));

    } else {
      requestTtlAlertRateValue = 5;
    }
    //DNS专用字段:应答报文学习模式的灵敏度
    if ((zoneTemplateForm.getDnsDefendPolicyForm() != null)
        && (zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode() != null)
        && (zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode().intValue() == 1)
        && (null != zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlAlertRate())) {
      // Same rule for the reply side: parse the single value in mode 1, otherwise 5.
      setReplyTtlAlertRateValue(Integer.parseInt(zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlAlertRate()));

    } else {
      replyTtlAlertRateValue = 5;
    }
  }

  /**
   * <pre>
   * 描述:应答报文TTL检测模式
   * </pre>
   */
  private void initReplyMessageTTLvalue() {
    // Stored reply TTL check mode, or 1 when the DNS form or its mode is absent.
    if (null != zoneTemplateForm.getDnsDefendPolicyForm()
        && null != zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode()) {
      setReplyMessageTTLvalue(zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode());
    } else {
      setReplyMessageTTLvalue(1);
    }
  }

  /**
   * <pre>
   * 描述:请求报文TTL检测模式
   * </pre>
   */
  private void initRequestMessageTTLvalue() {
    // Stored request TTL check mode, or 1 when the DNS form or its mode is absent.
    if (null != zoneTemplateForm.getDnsDefendPolicyForm()
        && null != zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode()) {
      setRequestMessageTTLvalue(zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode());
    } else {
      setRequestMessageTTLvalue(1);
    }   
  }

  /**
   * 初始化新建Syn防护类型模式
   */
  private void initSynfloodMode() {
    // Stored SYN flood mode, or the strengthened constant.
    if (null != zoneTemplateForm.getTcpDefendPolicyForm()
        && null != zoneTemplateForm.getTcpDefendPolicyForm().getSynfloodMode()) {
      setSynfloodMode(zoneTemplateForm.getTcpDefendPolicyForm().getSynfloodMode());
    } else {
      setSynfloodMode(Constant.SYN_FLOODMODE_STRENGTHEN);
    }
  }
	
	/**
	 * Stored value or the limit action constant, both when the HTTP form is absent and when its
	 * value is null.
	 */
	private void initAfterAuthSynAction(){
		if(null!=zoneTemplateForm.getHttpDefendPolicyForm()){
			if(null!=zoneTemplateForm.getHttpDefendPolicyForm().getAfterAuthSynAction())
				setAfterAuthSynAction(zoneTemplateForm.getHttpDefendPolicyForm().getAfterAuthSynAction());
			else
				setAfterAuthSynAction(Constant.HTTP_AUTH_ACTION_LIMIT);
		}
		else{
			setAfterAuthSynAction(Constant.HTTP_AUTH_ACTION_LIMIT);
		}
	}
	
	/**
	 * Same fallback to the limit action constant for the ACK after-auth action.
	 */
	private void initAfterAuthAckAction(){
		if(null!=zoneTemplateForm.getHttpDefendPolicyForm()){
			if(null!=zoneTemplateForm.getHttpDefendPolicyForm().getAfterAuthAckAction())
				setAfterAuthAckAction(zoneTemplateForm.getHttpDefendPolicyForm().getAfterAuthAckAction());
			else
				setAfterAuthAckAction(Constant.HTTP_AUTH_ACTION_LIMIT);
		}
		else{
			setAfterAuthAckAction(Constant.HTTP_AUTH_ACTION_LIMIT);
		}
	}
	
	/**
	 * Not read from any form; always the basic ACK constant.
	 */
	private void initDestAckfloodMode(){
		setDestAckFloodMode(Constant.ACK_FLOODMODE_BASIC);
	}
	
	/**
	 * Stored ACK flood mode, or the basic constant.
	 */
	private void initAckfloodMode(){
		if(null!=zoneTemplateForm.getTcpDefendPolicyForm()){
			if(null!=zoneTemplateForm.getTcpDefendPolicyForm().getAckFloodMode())
			setAckfloodMode(zoneTemplateForm.getTcpDefendPolicyForm().getAckFloodMode());
			else
				setAckfloodMode(Constant.ACK_FLOODMODE_BASIC);
		}
		else{
			setAckfloodMode(Constant.ACK_FLOODMODE_BASIC);
		}
	}
	
	/**
	 * Stored SIP other-packet limit mode, or the automatic constant.
	 */
	private void initSipSrcLimitMode(){
		if(null!=zoneTemplateForm.getSipDefendPolicyForm()){
			if(null!=zoneTemplateForm.getSipDefendPolicyForm().getSipSrcOtherLimitMode())
				setSipSrcOtherLimitMode(zoneTemplateForm.getSipDefendPolicyForm().getSipSrcOtherLimitMode());
			else
				setSipSrcOtherLimitMode(Constant.SOURCE_OTHER_LIMIT_MODE_AUTO);
		}
		else{
			setSipSrcOtherLimitMode(Constant.SOURCE_OTHER_LIMIT_MODE_AUTO);
		}
	}
	
	/**
	 * Stored TCP fragment mode, or the basic constant.
	 */
	private void initTcpFragfloodMode(){
		if(null!=zoneTemplateForm.getTcpDefendPolicyForm()){
			if(null!=zoneTemplateForm.getTcpDefendPolicyForm().getTcpFragMode())
				setTcpFragfloodMode(zoneTemplateForm.getTcpDefendPolicyForm().getTcpFragMode());
			else
				setTcpFragfloodMode(Constant.TCPFRAG_FLOODMODE_BASIC);
		}
		else{
			setTcpFragfloodMode(Constant.TCPFRAG_FLOODMODE_BASIC);
		}
	}
	
	/**
	 * Stored ratio limit mode, or 1 (automatic).
	 */
	private void initTcpRatioLimitMode(){
		if(null!=zoneTemplateForm.getTcpDefendPolicyForm()){
			if(null!=zoneTemplateForm.getTcpDefendPolicyForm().getTcpratioLimitMode())
				setTcpratioLimitMode(zoneTemplateForm.getTcpDefendPolicyForm().getTcpratioLimitMode());
			else
				setTcpratioLimitMode(1);
		}
		else{
			setTcpratioLimitMode(1);
		}
	}	
	/**
	 * Slow-attack mode comes from the TCP form's general defendMode field; 0 when absent.
	 */
	private void initSlowDefendMode(){
		if(null!=zoneTemplateForm.getTcpDefendPolicyForm()){
			if(null!=zoneTemplateForm.getTcpDefendPolicyForm().getDefendMode())
				setSlowDefendMode(zoneTemplateForm.getTcpDefendPolicyForm().getDefendMode());
			else
				setSlowDefendMode(0);
		}
		else{
			setSlowDefendMode(0);
		}
	}
	
	
	
	/**
	 * Stored packet-length learning switch, or the closed constant.
	 */
	private void initUdpPacketLengthLearn(){
		if(null!=zoneTemplateForm.getUdpDefendPolicyForm()){
			if(null!=zoneTemplateForm.getUdpDefendPolicyForm().getPacketLengthLearn())
				setUdpPacketLengthLearn(zoneTemplateForm.getUdpDefendPolicyForm().getPacketLengthLearn());
			else
				setUdpPacketLengthLearn(Constant.UDP_PACKET_LENG_LEARN_CLOSED);
		}
		else{
			setUdpPacketLengthLearn(Constant.UDP_PACKET_LENG_LEARN_CLOSED);
		}
	}
	
	/**
	 * Stored UDP learn mode, or the default learn mode constant.
	 */
	private void initUdpLearnMode(){
		if(null!=zoneTemplateForm.getUdpDefendPolicyForm()){
			if(null!=zoneTemplateForm.getUdpDefendPolicyForm().getLearnMode())
				setUdpLearnMode(zoneTemplateForm.getUdpDefendPolicyForm().getLearnMode());
			else
				setUdpLearnMode(Constant.UDP_LEARNMODE_LIST_DEFAULT);
		}
		else{
			setUdpLearnMode(Constant.UDP_LEARNMODE_LIST_DEFAULT);
		}
	}
	
	/**
	 * Stored other-packet learn mode, or its default constant.
	 */
	private void initOtherLearnMode(){
		if(null!=zoneTemplateForm.getOtherDefendPolicyForm()){
			if(null!=zoneTemplateForm.getOtherDefendPolicyForm().getOtherLearnMode())
				setOtherLearnMode(zoneTemplateForm.getOtherDefendPolicyForm().getOtherLearnMode());
			else
				setOtherLearnMode(Constant.OTHER_LEARNMODE_LIST_DEFAULT);
		}
		else{
			setOtherLearnMode(Constant.OTHER_LEARNMODE_LIST_DEFAULT);
		}
	}
	
	/**
	 * Stored DNS defend mode, or passive; the passive option appears in dnsFloodDefendModeList
	 * only when isSupportService is not enabled.
	 */
	private void initDnsDefendMode(){
		if(null!=zoneTemplateForm.getDnsDefendPolicyForm()){
			if(null!=zoneTemplateForm.getDnsDefendPolicyForm().getDefendMode())
				setDnsDefendMode(zoneTemplateForm.getDnsDefendPolicyForm().getDefendMode());
			else
				setDnsDefendMode(Constant.DNS_FLOOD_DEFENDMODE_PASSIVE);
		}
		else{
			setDnsDefendMode(Constant.DNS_FLOOD_DEFENDMODE_PASSIVE);
		}
	}
	
	/**
	 * Stored HTTP defend mode, or redirect; importZoneTemplate shows a redirect mode as basic when
	 * httpModeRedirectEnable is enabled.
	 */
	private void initHttpDefendMode(){
		if(null!=zoneTemplateForm.getHttpDefendPolicyForm()){
			if(null!=zoneTemplateForm.getHttpDefendPolicyForm().getDefendMode())
				setHttpDefendMode(zoneTemplateForm.getHttpDefendPolicyForm().getDefendMode());
			else
				setHttpDefendMode(Constant.HTTP_FLOOD_DEFENDMODE_REDIRECT);
		}
		else{
			setHttpDefendMode(Constant.HTTP_FLOOD_DEFENDMODE_REDIRECT);
		}
	}
	
	/**
	 * Always 1, the fuzzy key of httpURIMatchModeList.
	 */
	private void initHttpURIMatchMode(){
		setHttpURIMatchMode(1);
	}
	
	/**
	 * Stored HTTP source mode, or the strengthened constant.
	 */
	private void initHttpSrcMode(){
		if(null!=zoneTemplateForm.getHttpDefendPolicyForm()){
			if(null!=zoneTemplateForm.getHttpDefendPolicyForm().getHttpSrcMode())
				setHttpSrcMode(zoneTemplateForm.getHttpDefendPolicyForm().getHttpSrcMode());
			else
				setHttpSrcMode(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
		}
		else{
			setHttpSrcMode(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
		}
	}
	
	/**
	 * Stored HTTPS source mode, or the same HTTP strengthened constant.
	 */
	private void initHttpsSrcMode(){
		if(null!=zoneTemplateForm.getHttpsDefendPolicyForm()){
			if(null!=zoneTemplateForm.getHttpsDefendPolicyForm().getHttpsSrcMode())
				setHttpsSrcMode(zoneTemplateForm.getHttpsDefendPolicyForm().getHttpsSrcMode());
			else
				setHttpsSrcMode(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
		}
		else{
			setHttpsSrcMode(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
		}
	}
	
	public String createHttpHost(){
		// Host filter page: builds the three option lists and preselects the exact-match and
		// blacklist values.
		initHttpHostMatchTypeList();
		initHttpHostTypeList();
		initHttpHostNameType();
		httpHostMatchType = Constant.HTTP_HOST_MATCHTYPE_EXACT;
		httpHostType = Constant.HTTP_HOST_TYPE_BLACKLIST;
		return "success";
	}	
	
	
	private void initDnsRequestFloodDefendModeList(){
		dnsFloodDefendModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = null;
		// The passive option is offered only when the isSupportService capability is not enabled;
		// basic is always offered, so the list holds one or two entries.
		if(!isEnable("isSupportService")) {
			vo = new RadioGroupVO();
			vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dnsrequestflood.mode.passive"));
			vo.setKey(Constant.DNS_FLOOD_DEFENDMODE_PASSIVE);
			dnsFloodDefendModeList.add(vo);
		}	
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dnsrequestflood.mode.basic"));
		vo.setKey(Constant.DNS_FLOOD_DEFENDMODE_BASIC);
		dnsFloodDefendModeList.add(vo);
	}
	

	private void initDnsRequestServerFloodDefendModeList(){
		// Server mode first, passive second; the chosen value ends up in dnsFloodServerDefendMode.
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
	

	private void initDnsFloodSrcipOtherReqModeList(){
		// Automatic first, always-on second, for DNS source request limits.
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
	
	private void initSipSrcOtherLimitModeList(){
		// Automatic first, always-on second, for SIP other-packet limits.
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
	
	private void initDnsFloodSrcipOtherRespModeList(){
		// Automatic first, always-on second, for DNS source response limits.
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
			
	private void initHttpRequestFloodDefendModeList(){
		httpFloodDefendModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = null;
		// Up to four options: redirect only when httpModeRedirectEnable is not enabled, advanced
		// always, cookie and JavaScript only when httpDefendModeJSAndCookieEnable is not enabled;
		// with both capabilities on, advanced is the only option.
		if(!isEnable("httpModeRedirectEnable")) {
			vo = new RadioGroupVO();
			vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.defendmode.redirect"));
			vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_REDIRECT);
			httpFloodDefendModeList.add(vo);	
		}

		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.defendmode.advanced"));
		vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
		httpFloodDefendModeList.add(vo);		
		
		if(!isEnable("httpDefendModeJSAndCookieEnable")){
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
	
	
	private void initHttpURIModeList(){
		// Key 0 is full match and key 1 fuzzy match.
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
	
	private void initHttpSrcModeList(){
		// Basic first, strengthened second, using the SYN defend mode labels.
		httpSrcModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.syn.defendmode.basic"));
		vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_BASIC);
		httpSrcModeList.add(vo);
		
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.syn.defendmode.strengthen"));
		vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
		httpSrcModeList.add(vo);
	}
	
	private void initHttpsSrcModeList(){
		// Same keys and labels for HTTPS source defence.
		httpsSrcModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.syn.defendmode.basic"));
		vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_BASIC);
		httpsSrcModeList.add(vo);
		
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.syn.defendmode.strengthen"));
		vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
		httpsSrcModeList.add(vo);
	}
	
	private void initHttpAfterAuthSynActionList(){
		// Limit first, blacklist second, for the SYN action after authentication.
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
	
	private void initHttpAfterAuthAckActionList(){
		// Limit first, blacklist second, for the ACK action after authentication.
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
	
	
	private void initUdpPacketLengthLearnList(){
		// Closed first, open second, for UDP packet-length learning.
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
	
	
	private void initUdpLearnModeList(){
		// Default learning first, user-defined second.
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
	
	private void initOtherLearnModeList(){
		// Default learning first, user-defined second, for other packets.
		otherLearnModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO def = new RadioGroupVO();
		def.setKey(Constant.OTHER_LEARNMODE_LIST_DEFAULT);
		def.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.other.learn.mode.default"));
		
		RadioGroupVO defined = new RadioGroupVO();
		defined.setKey(Constant.OTHER_LEARNMODE_LIST_DEFINED);
		defined.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.other.learn.mode.defined"));
		
		otherLearnModeList.add(def);
		otherLearnModeList.add(defined);
	}
	
	private void initHttpHostMatchTypeList(){
		// Exact match first, non-exact second, for host filters.
		httpHostMatchTypeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO exact = new RadioGroupVO();
		exact.setKey(Constant.HTTP_HOST_MATCHTYPE_EXACT);
		exact.setLabel(getText("com.hs.vsm.secservice.ddos.policy.http.match.type.exact"));
		
		RadioGroupVO unexact = new RadioGroupVO();
		unexact.setKey(Constant.HTTP_HOST_MATCHTYPE_UNEXACT);
		unexact.setLabel(getText("com.hs.vsm.secservice.ddos.policy.http.match.type.unexact"));
		
		httpHostMatchTypeList.add(exact);
		httpHostMatchTypeList.add(unexact);
	}
	
	private void initHttpHostTypeList(){
		// Blacklist first, bypass second, for host filters.
		httpHostTypeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO black = new RadioGroupVO();
		black.setKey(Constant.HTTP_HOST_TYPE_BLACKLIST);
		black.setLabel(getText("com.hs.vsm.secservice.ddos.policy.http.type.blacklist"));
		
		RadioGroupVO bypass = new RadioGroupVO();
		bypass.setKey(Constant.HTTP_HOST_TYPE_BYPASS);
		bypass.setLabel(getText("com.hs.vsm.secservice.ddos.policy.http.type.bypass"));
		
		httpHostTypeList.add(black);
		httpHostTypeList.add(bypass);
	}
	
	private void initHttpHostNameType(){
		// Domain-name host type first, IP host type second.
		httpHostNameTypeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO ip = new RadioGroupVO();
		ip.setKey(Constant.HTTP_HOST_NAME_DOMAIN);
		ip.setLabel(getText("com.hs.vsm.secservice.ddos.policy.http.hostfilter.hostnametype.domain"));
		
		RadioGroupVO domain = new RadioGroupVO();
		domain.setKey(Constant.HTTP_HOST_NAME_IP);
		domain.setLabel(getText("com.hs.vsm.secservice.ddos.policy.http.hostfilter.hostnametype.ip"));
		
		httpHostNameTypeList.add(ip);
		httpHostNameTypeList.add(domain);
	}
	
	private void initslowConnectionDetectDefendModeList(){
		// Keys are the slow basic and strengthened constants, labelled automatic and always-on.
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
	
	private void initSampleRateList() {
		sampleRateList = new ArrayList<LangPair>();
		// Sixteen entries, index i pairing "2^i:1" with the text of i: index 0 gives "1:1", index
		// 7 "128:1" and index 15 "32768:1".
		for (int i = 0; i <= 15; i++) {
			sampleRateList.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
		}
		// sampleRate takes the label of the stored DNS sample index or of index 7; a stored index
		// outside 0 to 15 makes get throw IndexOutOfBoundsException.
		if (null != zoneTemplateForm && null != zoneTemplateForm.getDnsDefendPolicyForm() 
				&& null != zoneTemplateForm.getDnsDefendPolicyForm().getSampleRate()) {
			sampleRate = sampleRateList.get(zoneTemplateForm.getDnsDefendPolicyForm().getSampleRate()).getLabel();
		} else {
			sampleRate = sampleRateList.get(7).getLabel();
		}
	}
	
	/**
	 * 添加防护业务，导入模板
	 */
	public String importZoneTemplate() {
		// Loads the template; a missing template throws VSM_DDOS_POLICY_ZONE_TEMPLATE_NOTEXSIT.
		IZoneTemplateService rmiService = ZoneReferUtil.getZoneTemplateService();

		ZoneTemplateForm template = rmiService.query(templateId); // 业务模板

		if (template == null) {
			throw new LegoCheckedException(SecServiceErrorCodeDef.VSM_DDOS_POLICY_ZONE_TEMPLATE_NOTEXSIT);
		}
		// Templates of device type "NFA" bring their NFA thresholds, checked before use; a null
		// NFA form is still attached.
		if("NFA".equals(template.getDeviceType())){
			INfaPolicyEditService nfaPolicyEditService = ZoneReferUtil.getNfaPolicyEditService();
			NfaPolicyEditForm nfaPolicyEditForm = nfaPolicyEditService.queryNfaPolicyByTemplateId(templateId);
			if(null != nfaPolicyEditForm){
				NfaCheckUtil.checkNfaPolicyThreashold(nfaPolicyEditForm);
			}
			template.setNfaPolicyEditForm(nfaPolicyEditForm);
		}
		// tempServiceId stays 0 for a new service and becomes the final pkid.
		Long tempServiceId = 0L;
		String oldProtocol = "";
		Map<String, String> tempChildIds = null;
		String oldServiceName = "";
		String oldPortList = "";
		// zoneInfoForm must have been bound from the request, since its description is read
		// directly.
		String zoneDesc = zoneInfoForm.getZoneDesc();
		validateZoneDescParam(zoneDesc);
		// The posted protocol, device, name and port list are saved before editZoneService or
		// createZoneService replace the form.
		oldProtocol = zoneTemplateForm.getProtocol();
		oldDeviceId = zoneTemplateForm.getDeviceId();
		oldServiceName = zoneTemplateForm.getServiceName();
		oldPortList = zoneTemplateForm.getPortList();
		Integer protoclNum = null;
		// protocolNum is kept only for protocol Other, compared case-insensitively; for other
		// protocols it is restored as null.
		if ((null != oldProtocol) && (oldProtocol.equalsIgnoreCase("Other"))) {
			protoclNum = zoneTemplateForm.getProtocolNum();
		}
			// A nonzero pkid reloads the stored service through editZoneService and records its
			// child ids so they can be put back after the template copy.
			if (null != zoneTemplateForm.getPkid() && zoneTemplateForm.getPkid() != 0) {
				tempServiceId = zoneTemplateForm.getPkid();
				editZoneService();
				initTempleteRequestMessageRangeTTLList(template);
				initTempleteReplyMessageRangeTTLList(template);
				tempChildIds = getOldServiceId(zoneTemplateForm);
			} else {
				// For a new service createZoneService builds a fresh TCP form; the saved device,
				// protocol, name, ports and protocolNum are then restored and the tabs, protocol
				// list and panels rebuilt for that protocol.
				createZoneService();
				zoneTemplateForm.setDeviceId(oldDeviceId);
				DevCapUtil devCapUtil = DevCapUtil.getInstance();
				devCapUtil.initContext(oldDeviceId, oldProtocol);
				// 恢复原来的协议、业务名、端口等信息
				zoneTemplateForm.setProtocol(oldProtocol);
				zoneTemplateForm.setServiceName(oldServiceName);
				zoneTemplateForm.setPortList(oldPortList);
				zoneTemplateForm.setProtocolNum(protoclNum);
				//初始化界面的面板
				initTabDisplay();
				//初始化协议列表
				initProtocolTypsList();
			
				initDefencePanel();
				initTempleteRequestMessageRangeTTLList(template);
				initTempleteReplyMessageRangeTTLList(template);
				//处理portList
				dealPort();
			}
		
		// Splits posted port and IP text into arrays; the template's values are copied onto the
		// working form next, after which the sample labels are recomputed from the copied TopN
		// form.
		dealPortListAndIpList();
        //拷贝模板信息到对应的zoneTemplateForm中
		VsmUtil.getInstance().copyProperties(template, zoneTemplateForm);
		initSampleRateList(); // sample rate初始化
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
		// 重新设置service的主键id
		zoneTemplateForm.setPkid(tempServiceId);
		// Child ids captured before the copy are written back so the edited service's child forms
		// keep their own ids rather than whatever the copy left.
		if(tempChildIds != null){
			setOldServiceId(tempChildIds);
		}
		// Mode values are recomputed from the copied child forms.
		initModeListValue();
		// On devices with httpModeRedirectEnable, a redirect mode from the template is shown as
		// basic.
		if(isEnable("httpModeRedirectEnable") && null != zoneTemplateForm.getHttpDefendPolicyForm()
				&& null!=zoneTemplateForm.getHttpDefendPolicyForm().getDefendMode() 
				&& zoneTemplateForm.getHttpDefendPolicyForm().getDefendMode().equals(Constant.HTTP_FLOOD_DEFENDMODE_REDIRECT)){
			setHttpDefendMode(Constant.HTTP_FLOOD_DEFENDMODE_BASIC);				
		}
		// On devices with mssCheckEnable, the MSS check taken from the template is switched off.
		if(isEnable("mssCheckEnable") && null != zoneTemplateForm.getTcpDefendPolicyForm() 
				&& null!=zoneTemplateForm.getTcpDefendPolicyForm().getMssCheckEnable()
				&& zoneTemplateForm.getTcpDefendPolicyForm().getMssCheckEnable()){
			zoneTemplateForm.getTcpDefendPolicyForm().setMssCheckEnable(false);
		}
		// Template URIs are decoded for display the same way stored ones are.
		if(zoneTemplateForm.getHttpDefendPolicyForm() != null && zoneTemplateForm.getHttpDefendPolicyForm().getKeyDetectUriForms() != null){
			List<HttpKeyDetectUriForm> tempList = zoneTemplateForm.getHttpDefendPolicyForm().getKeyDetectUriForms();
			for (int i = 0, j = tempList.size(); i< j; i++) {
				tempList.get(i).setHttpUri(unicodeToString(tempList.get(i).getHttpUri()));
			}
		}
		return "success";
	}
	
	
	private boolean validateZoneDescParam(String zoneDesc) {
		// Null or empty passes. Otherwise 1 to 64 characters, not the word null in any letter
		// case, made of word characters, CJK from U+4E00 to U+9FA5 and the listed symbols: "Null"
		// fails and "zone-1" passes.
		if (("".equals(zoneDesc) || null == zoneDesc)) {
			return true;
		} else {
			if (StringUtils.isEmpty(zoneDesc)) {
				return true;
			} else {
				if(zoneDesc.length()<1 || zoneDesc.length()>64){
					return false;
				}
				String detailRegex = "^(?!(?i)null$)[\\w|\\u4e00-\\u9fa5|\\-|!|@|#|$|^|.|+|}|{]*$";
				if (!zoneDesc.matches(detailRegex)) {
					return false;
				}
			}
		}
		return true;
	}


	/**
	 * 添加防护业务，参阅导出的模板
	 */
	public String importZoneOutboundTemplate() {
		
		// Loads the template; a missing template throws the same not-exist error as
		// importZoneTemplate.
		IZoneTemplateService rmiService = ZoneReferUtil.getZoneTemplateService();

		ZoneTemplateForm template = rmiService.query(templateId); // 业务模板

		if (template == null) {
			throw new LegoCheckedException(SecServiceErrorCodeDef.VSM_DDOS_POLICY_ZONE_TEMPLATE_NOTEXSIT);
		}
		if("NFA".equals(template.getDeviceType())){
			INfaPolicyEditService nfaPolicyEditService = ZoneReferUtil.getNfaPolicyEditService();
			NfaPolicyEditForm nfaPolicyEditForm = nfaPolicyEditService.queryNfaPolicyByTemplateId(templateId);
			if(null != nfaPolicyEditForm){
				NfaCheckUtil.checkNfaPolicyThreashold(nfaPolicyEditForm);
			}
			template.setNfaPolicyEditForm(nfaPolicyEditForm);
		}
		Long tempServiceId = 0L;
		String oldProtocol = "";
		// Without a bound form an empty one is used, so oldProtocol and oldDeviceId are null.
		if (zoneTemplateForm == null) {
			zoneTemplateForm = new ZoneServiceForm();
		}
		oldProtocol = zoneTemplateForm.getProtocol();
		oldDeviceId = zoneTemplateForm.getDeviceId();
		// Only an existing service primes DevCapUtil, with the posted device and protocol.
		if (null != zoneTemplateForm.getPkid() && zoneTemplateForm.getPkid() != 0) {
			tempServiceId = zoneTemplateForm.getPkid();
			DevCapUtil devCapUtil = DevCapUtil.getInstance();
			devCapUtil.initContext(oldDeviceId, oldProtocol);
		}
		// 重新设置各个子表的主键id
		if (null != zoneTemplateForm && zoneTemplateForm.getServiceName().contains("NFA")) {
			// NFA-named services copy five attack thresholds from the template into their own NFA
			// forms, which keep their ids, and set both request attributes to "0".
			NfaPolicyEditForm nfaPolicyEditForm = template.getNfaPolicyEditForm();
			nfaPolicyEditForm.setServiceId(tempServiceId);
			// 比对参阅模板的五种攻击选择
			fillNfaOutboundPolicy(nfaPolicyEditForm);
			fetchRequest().setAttribute("nfaOutbound", "0");
			fetchRequest().setAttribute("ddosOutbound", "0");
		} else {
			// Other services take the template's TCP, UDP and ICMP forms whole, given the current
			// forms' ids and the service id, and set both attributes to "1".
			TcpDefendPolicyForm tcpDefendPolicyForm = template.getTcpDefendPolicyForm();
			UdpDefendPolicyForm udpDefendPolicyForm = template.getUdpDefendPolicyForm();
			IcmpDefendPolicyForm icmpDefendPolicyForm = template.getIcmpDefendPolicyForm();
			// The current form must already carry TCP, UDP and ICMP child forms, since their ids
			// are read here.
			tcpDefendPolicyForm.setServiceId(tempServiceId);
			tcpDefendPolicyForm.setId(zoneTemplateForm.getTcpDefendPolicyForm().getId());
			udpDefendPolicyForm.setServiceId(tempServiceId);
			udpDefendPolicyForm.setId(zoneTemplateForm.getUdpDefendPolicyForm().getId());
			icmpDefendPolicyForm.setServiceId(tempServiceId);
			icmpDefendPolicyForm.setId(zoneTemplateForm.getIcmpDefendPolicyForm().getId());
			zoneTemplateForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);
			zoneTemplateForm.setUdpDefendPolicyForm(udpDefendPolicyForm);
			zoneTemplateForm.setIcmpDefendPolicyForm(icmpDefendPolicyForm);
			fetchRequest().setAttribute("ddosOutbound", "1");
			fetchRequest().setAttribute("nfaOutbound", "1");
		}
		// The outbound page always uses the non-scrolling layout.
		setIsScrollTab(false);
		return "success";
	}
	

	private void fillNfaOutboundPolicy(NfaPolicyEditForm nfaPolicyEditForm) {
		// Updates the current NFA forms in place for the TCP SYN, TCP fragment, UDP, UDP fragment
		// and ICMP floods; the other NFA policies keep their values, and the setters below put
		// back the same objects.
		NfaPolicyEditForm zoneNfaPolicyEditForm = zoneTemplateForm.getNfaPolicyEditForm();
		NfaPolicyForm tcpSynFlood = zoneNfaPolicyEditForm.getTcpSynFlood();
		NfaPolicyForm tempTcpSyn = nfaPolicyEditForm.getTcpSynFlood();
		fillNfaPolicyValue(tcpSynFlood,tempTcpSyn);
		// tcp分片
		NfaPolicyForm tcpFlagFlood = zoneNfaPolicyEditForm.getTcpFragmentFlood();
		NfaPolicyForm tempTcpFlag = nfaPolicyEditForm.getTcpFragmentFlood();
		fillNfaPolicyValue(tcpFlagFlood,tempTcpFlag);
		// udp
		NfaPolicyForm udpFlood = zoneNfaPolicyEditForm.getUdpFlood();
		NfaPolicyForm tempUdp = nfaPolicyEditForm.getUdpFlood();
		fillNfaPolicyValue(udpFlood,tempUdp);

		// udp分片
		NfaPolicyForm udpFlagFlood = zoneNfaPolicyEditForm.getUdpFragmentFlood();
		NfaPolicyForm tempUdpFlag = nfaPolicyEditForm.getUdpFragmentFlood();
		fillNfaPolicyValue(udpFlagFlood,tempUdpFlag);

		// icmp
		NfaPolicyForm icmpFlood = zoneNfaPolicyEditForm.getIcmpFlood();
		NfaPolicyForm tempIcmp = nfaPolicyEditForm.getIcmpFlood();
		fillNfaPolicyValue(icmpFlood,tempIcmp);
		
		zoneNfaPolicyEditForm.setTcpSynFlood(tcpSynFlood);
		zoneNfaPolicyEditForm.setTcpFragmentFlood(tcpFlagFlood);
		zoneNfaPolicyEditForm.setUdpFlood(udpFlood);
		zoneNfaPolicyEditForm.setUdpFragmentFlood(udpFlagFlood);
		zoneNfaPolicyEditForm.setIcmpFlood(icmpFlood);
		
		zoneTemplateForm.setNfaPolicyEditForm(zoneNfaPolicyEditForm);
	}
	

	private void fillNfaPolicyValue(NfaPolicyForm newNfaPolicy,
			NfaPolicyForm oldNfaPolicy) {
		// Copies the seven threshold fields (enable, bps enable, threshold and unit, pps enable,
		// threshold and unit) from the second argument into the first, leaving the first one's ids
		// and name untouched.
		newNfaPolicy.setBpsEnable(oldNfaPolicy.getBpsEnable());
		newNfaPolicy.setBpsThreshold(oldNfaPolicy.getBpsThreshold());
		newNfaPolicy.setBpsUnit(oldNfaPolicy.getBpsUnit());
		newNfaPolicy.setEnable(oldNfaPolicy.getEnable());
		newNfaPolicy.setPpsEnable(oldNfaPolicy.getPpsEnable());
		newNfaPolicy.setPpsThreshold(oldNfaPolicy.getPpsThreshold());
		newNfaPolicy.setPpsUnit(oldNfaPolicy.getPpsUnit());
	}
	

	public boolean defendPolicyFormValidateTwo() {
		// Each child form that is present must pass its checker; absent forms are skipped.
		SipDefendPolicyForm sipDefendPolicyForm = zoneTemplateForm.getSipDefendPolicyForm();
		if (sipDefendPolicyForm != null && ! checkSipDefendPolicyThreashold(sipDefendPolicyForm)) {
			return false;
		}
		OtherDefendPolicyForm otherDefendPolicyForm = zoneTemplateForm.getOtherDefendPolicyForm();
		if (otherDefendPolicyForm != null && !checkOtherDefendPolicyThreashold(otherDefendPolicyForm)) {
			return false;
		}
		IcmpDefendPolicyForm icmpDefendPolicyForm = zoneTemplateForm.getIcmpDefendPolicyForm();
		if (icmpDefendPolicyForm != null && ! checkIcmpDefendPolicyThreashold(icmpDefendPolicyForm)) {
			return false;
		}
		TopNStudyForm topNStudyForm = zoneTemplateForm.getTopNStudyForm();
		// A TopN form without an HTTP URI sample passes at once, so the other TopN checks run only
		// when that value is set.
		if(topNStudyForm != null && topNStudyForm.getHttpUriSimple()==null){
			return true;
		}
		if (topNStudyForm != null && !checkTopNStudyThreashold(topNStudyForm)) {
			return false;
		}
		return true;
	}

	public boolean defendPolicyFormValidateOne() {
		// With no form the answer is false.
		if (null == zoneTemplateForm) {
			return false;
		}
		// A non-null portType marks a port service, which checks only the TCP form with the
		// port-service rules; other services check TCP, UDP, HTTP, HTTPS and DNS in that order,
		// stopping at the first failure.
		if (null != zoneTemplateForm.getPortType()) {
			TcpDefendPolicyForm tcpDefendPolicyForm = zoneTemplateForm.getTcpDefendPolicyForm();
			if (tcpDefendPolicyForm != null && !checkTcpDefendPolicyThreashold4PortService(tcpDefendPolicyForm)) {
				return false;
			}
			return true;
		} else {
			TcpDefendPolicyForm tcpDefendPolicyForm = zoneTemplateForm.getTcpDefendPolicyForm();
			if (tcpDefendPolicyForm != null && !checkTcpDefendPolicyThreashold(tcpDefendPolicyForm)) {
				return false;
			}
			UdpDefendPolicyForm udpDefendPolicyForm = zoneTemplateForm.getUdpDefendPolicyForm();
			if (udpDefendPolicyForm != null && !checkUdpDefendPolicyThreashold(udpDefendPolicyForm)) {
				return false;
			}
			HttpDefendPolicyForm httpDefendPolicyForm = zoneTemplateForm.getHttpDefendPolicyForm();
			if (httpDefendPolicyForm != null &&  !checkHttpDefendPolicyThreashold(httpDefendPolicyForm)) {
				return false;
			}
			HttpsDefendPolicyForm httpsDefendPolicyForm = zoneTemplateForm.getHttpsDefendPolicyForm();
			if (httpsDefendPolicyForm != null &&  !checkHttpsDefendPolicyThreashold(httpsDefendPolicyForm)) {
				return false;
			}
			DnsDefendPolicyForm dnsDefendPolicyForm = zoneTemplateForm.getDnsDefendPolicyForm();
			// UDPDNS和TCPDNS
			if (dnsDefendPolicyForm != null && !checkUDPDNSDefendPolicyThreashold(dnsDefendPolicyForm)) {
				return false;
			}
		}
		return true;
	}

	public boolean checkNfaParams() {
		// zoneInfoForm must be bound. Each of the six strings must pass validateStringParam, and
		// the request parameter zoneService.protocolNum must be empty or a non-negative int.
		String zoneDesc = zoneInfoForm.getZoneDesc();
		String serviceName = zoneTemplateForm.getServiceName();
		String protocol = zoneTemplateForm.getProtocol();
		String appType = zoneTemplateForm.getAppType();
		String appSubType = zoneTemplateForm.getAppSubType();
		String description = zoneTemplateForm.getDescription();
		String[] checkParams = { serviceName, protocol, appType, appSubType, description, zoneDesc };
		for (String param : checkParams) {
			if (! validateStringParam(param)) {
				return false;
			}
		}
		return validateIntegerParam("zoneService.protocolNum");
	}

	private boolean checkparams(ZoneServiceForm serviceForm) {
		String serviceName = serviceForm.getServiceName();
		String protocol = serviceForm.getProtocol();
		String appType = serviceForm.getAppType();
		String appSubType = serviceForm.getAppSubType();
		String portListss=serviceForm.getPortList();
		String description = serviceForm.getDescription();
		// Description and port list are checked first; checkPortList then throws on a bad port
		// instead of returning false.
		if (!validateStringParam(description) || !validateStringParam(portListss)) {
			return false;
		}
		checkPortList(portListss);
		// The remaining checks are combined: protocolNum a non-negative int, zoneId, pkid and
		// deviceId positive longs when given, and the other strings within the whitelist.
		boolean flag1 = validateIntegerParam("zoneService.protocolNum") && validateStringParam(serviceName);
		boolean flag2 = validateStringParam(appSubType) && validateStringParam(appType);
		boolean flag3 = validateStringParam(protocol) && validateId("zoneService.zoneId");
		boolean flag4 = validateId("zoneService.pkid") && validateId("zoneService.deviceId");
		if (flag1 && flag2 && flag3 && flag4) {
			return true;
		}
		return false;
	}

	private void checkPortList(String portListss) {
		if (!StringUtils.isEmpty(portListss)) {
			// Expects single ports joined by ';', each numeric and within 1 to 65535: "80;443"
			// passes, "70000" throws the common parameter error.
			String[] ports=portListss.split(";");
			for(String port:ports){
				if(!AticUtil.isNum(port)){
					throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
				}else if (Long.parseLong(port)<1 || Long.parseLong(port)>65535) {
					throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
				}
			}
		}
	}
	
	private boolean validateStringParam(String serviceName) {
		// Null and empty pass. Otherwise one or more characters from word characters, CJK U+4E00
		// to U+9FA8 and the symbols = - _ ! @ % # $ * ^ | : , . + } { ; so a space, for example,
		// fails.
		if (("".equals(serviceName) || null == serviceName)) {
			return true;
		} else {
			if (StringUtils.isEmpty(serviceName)) {
				return true;
			} else {
				String detailRegex = "^[\\w|\u4E00-\u9FA8|=|\\-|_|!|@|%|#|$|\\*|\\^|\\|||:|\\,|\\.|\\+|\\}|\\{|;]+$";
				if (!String.valueOf(serviceName).matches(detailRegex)) {
					return false;
				}
			}
		}
		return true;
	}
	
	public boolean validateChinStringParam(String serviceName) {
		// The argument is a request parameter name whose value is then checked; null or empty
		// passes. Allowed are CJK U+4E00 to U+9FA5, the listed full-width punctuation, space, word
		// characters and ! : ; ? . , -.
		HttpServletRequest request = ServletActionContext.getRequest();   
		serviceName= request.getParameter(serviceName);
		if (("".equals(serviceName) || null == serviceName)) {
			return true;
		} else {
			if (StringUtils.isEmpty(serviceName)) {
				return true;
			} else {
                String detailRegex = "^[\\u4E00-\\u9FA5|\\。|\\，|\\：|\\；|\\！|\\？|\\、|\\《|\\》|\\/|\\“|\\”|\\‘|\\’|\\￥|\\（|\\）|\\【|\\】|\\…|\\ |\\w|\\!|\\:|\\;|\\?|\\.|\\,|\\-]*$";
				if (!String.valueOf(serviceName).matches(detailRegex)) {
					return false;
				}
			}
		}
		return true;
	}
	/**
	 * init template requestMessageRangeTTLList
	 */
	private void initTempleteRequestMessageRangeTTLList(ZoneTemplateForm template) {
		// Same range parsing as initRequestMessageRangeTTLList but from the template; the list is
		// replaced only when the template is in mode 2 with a non-empty string.
		if(template.getDnsDefendPolicyForm() != null && template.getDnsDefendPolicyForm().getRequsetTtlCheckMode()!=null){
			if(template.getDnsDefendPolicyForm().getRequestTtlAlertRate()!=null && !template.getDnsDefendPolicyForm().getRequestTtlAlertRate().isEmpty()){
				if(template.getDnsDefendPolicyForm().getRequsetTtlCheckMode().intValue() == 2){
					String ttlRange = template.getDnsDefendPolicyForm().getRequestTtlAlertRate();
					if(null != ttlRange && !ttlRange.isEmpty()){
						requestMessageRangeTTLList=new ArrayList<TtlRangeNumber>();
						String[] requestMessageRangettl=ttlRange.split(",");
						for(String ttl : requestMessageRangettl){
							TtlRangeNumber vo = new TtlRangeNumber();
							vo.setNumber1(ttl.split("-")[0]);
							vo.setNumber2(ttl.split("-")[1]);
							requestMessageRangeTTLList.add(vo);
						}
					}
				}
			}
		}
	}
	
	private void initTempleteReplyMessageRangeTTLList(
			ZoneTemplateForm template) {
		// Same range parsing as initReplyMessageRangeTTLList but from the template's reply side.
		if (template.getDnsDefendPolicyForm() != null 
				&& template.getDnsDefendPolicyForm().getReplyTtlCheckMode() != null 
				&& !"".equals(template.getDnsDefendPolicyForm()
						.getReplyTtlAlertRate())) {
			if (template.getDnsDefendPolicyForm().getReplyTtlCheckMode()
					.intValue() == 2) {
				String ttlRange = template.getDnsDefendPolicyForm()
						.getReplyTtlAlertRate();
				if (null != ttlRange && !ttlRange.isEmpty()) {
					replyMessageRangeTTLList = new ArrayList<TtlRangeNumber>();
					String[] replyMessageRangettl = ttlRange.split(",");
					for (String ttl : replyMessageRangettl) {
						TtlRangeNumber vo = new TtlRangeNumber();
						vo.setNumber1(ttl.split("-")[0]);
						vo.setNumber2(ttl.split("-")[1]);
						replyMessageRangeTTLList.add(vo);
					}

				}
			}
		}
	}
	
	//获取旧的服务id，服务名称
	private Map<String,String> getOldServiceId(ZoneServiceForm objService)
	{
		// Records, for each displayed tab, the child form's id and service id as "id-serviceId": a
		// TCP form with id 12 in service 5 gives TCP mapped to "12-5". The child form of every
		// displayed tab must be present.
		Map<String,String> result = new HashMap<String,String>();
		
		String pkidServiceId = null;
		//先查看那些tab显示，只查出显示的tab服务id
		if (tabDisplay.containsKey("tcpTab")) 
		{
			pkidServiceId = objService.getTcpDefendPolicyForm().getId() + "-"
					+ objService.getTcpDefendPolicyForm().getServiceId();
			result.put("TCP", pkidServiceId);
		}
		
		if (tabDisplay.containsKey("udpTab")) 
		{
			pkidServiceId = objService.getUdpDefendPolicyForm().getId() + "-"
					+ objService.getUdpDefendPolicyForm().getServiceId();
			result.put("UDP", pkidServiceId);
		}
		
		if (tabDisplay.containsKey("httpTab")) 
		{
			pkidServiceId = objService.getHttpDefendPolicyForm().getId() + "-"
					+ objService.getHttpDefendPolicyForm().getServiceId();
			result.put("HTTP", pkidServiceId);
		}
		
		if (tabDisplay.containsKey("icmpTab")) 
		{
			pkidServiceId = objService.getIcmpDefendPolicyForm().getId() + "-"
					+ objService.getIcmpDefendPolicyForm().getServiceId();
			result.put("ICMP", pkidServiceId);
		}
		
		if (tabDisplay.containsKey("dnsTab")) 
		{
			pkidServiceId = objService.getDnsDefendPolicyForm().getId() + "-"
					+ objService.getDnsDefendPolicyForm().getServiceId();
			result.put("DNS", pkidServiceId);
		}
		
		if (tabDisplay.containsKey("httpsTab")) 
		{
			pkidServiceId = objService.getHttpsDefendPolicyForm().getId() + "-"
					+ objService.getHttpsDefendPolicyForm().getServiceId();
			result.put("HTTPS", pkidServiceId);
		}
		
		if (tabDisplay.containsKey("otherTab")) 
		{
			pkidServiceId = objService.getOtherDefendPolicyForm().getId() + "-"
					+ objService.getOtherDefendPolicyForm().getServiceId();
			result.put("Other", pkidServiceId);
		}
		
		if (tabDisplay.containsKey("sipTab")) 
		{
			pkidServiceId = objService.getSipDefendPolicyForm().getId() + "-"
					+ objService.getSipDefendPolicyForm().getServiceId();
			result.put("SIP", pkidServiceId);
		}
		
		if (tabDisplay.containsKey("studyTopnTab")) 
		{
			pkidServiceId = objService.getTopNStudyForm().getId() + "-" 
					+ objService.getTopNStudyForm().getServiceId();
			result.put("TOPNSTUDY", pkidServiceId);
		}
		
		// NFA-named services also record "pkid-serviceId-zoneId" under each NFA policy's name and
		// put each converted policy back into its slot of the edit form; dealNfaServiceId looks
		// entries up by the same names.
		if(objService.getServiceName().contains("NFA")){
			NfaPolicyEditForm nfaPolicyEditForm = objService.getNfaPolicyEditForm();
			List<NfaPolicyForm> nfaPolicyForms = NfaPolicyUtil.nfaPolicyEditFormConvNfaPolicyFrom(nfaPolicyEditForm);
			// 按决策名称回填到编辑表单，并记录其旧的pkid、服务id和区域id
			for(NfaPolicyForm nfaForm : nfaPolicyForms){
				if("Host_Traffic_Overflow".equals(nfaForm.getName())){
					nfaPolicyEditForm.setHostTotal(nfaForm);
					String pkidServiceId1 = nfaForm.getPkid() + "-" 
					+ nfaForm.getServiceId() + "-" + nfaForm.getZoneId();
					result.put("Host_Traffic_Overflow", pkidServiceId1);
				}else if("Tcp_Syn_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setTcpSynFlood(nfaForm);
					String pkidServiceId2 = nfaForm.getPkid() + "-" 
							+ nfaForm.getServiceId() + "-" + nfaForm.getZoneId();
					result.put("Tcp_Syn_Flood", pkidServiceId2);
				}else if("Tcp_Fragment_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setTcpFragmentFlood(nfaForm);
					String pkidServiceId3 = nfaForm.getPkid() + "-" 
							+ nfaForm.getServiceId() + "-" + nfaForm.getZoneId();
					result.put("Tcp_Fragment_Flood", pkidServiceId3);
				}else if("Tcp_Ack_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setTcpAckFlood(nfaForm);
					String pkidServiceId4 = nfaForm.getPkid() + "-" 
							+ nfaForm.getServiceId() + "-" + nfaForm.getZoneId();
					result.put("Tcp_Ack_Flood", pkidServiceId4);
				}else if("Tcp_Malformed_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setTcpAbnormalFlood(nfaForm);
					String pkidServiceId5 = nfaForm.getPkid() + "-" 
							+ nfaForm.getServiceId() + "-" + nfaForm.getZoneId();
					result.put("Tcp_Malformed_Flood", pkidServiceId5);
				}else if("Tcp_RstFin_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setTcpRstFinFlood(nfaForm);
					String pkidServiceId6 = nfaForm.getPkid() + "-" 
							+ nfaForm.getServiceId() + "-" + nfaForm.getZoneId();
					result.put("Tcp_RstFin_Flood", pkidServiceId6);
				}else if("Udp_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setUdpFlood(nfaForm);
					String pkidServiceId7 = nfaForm.getPkid() + "-" 
							+ nfaForm.getServiceId() + "-" + nfaForm.getZoneId();
					result.put("Udp_Flood", pkidServiceId7);
				}else if("Udp_Fragment_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setUdpFragmentFlood(nfaForm);
					String pkidServiceId8 = nfaForm.getPkid() + "-" 
							+ nfaForm.getServiceId() + "-" + nfaForm.getZoneId();
					result.put("Udp_Fragment_Flood", pkidServiceId8);
				}else if("Dns_Query_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setDnsQueryFlood(nfaForm);
					String pkidServiceId9 = nfaForm.getPkid() + "-" 
							+ nfaForm.getServiceId() + "-" + nfaForm.getZoneId();
					result.put("Dns_Query_Flood", pkidServiceId9);
				}else if("Dns_Reply_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setDnsReplyFlood(nfaForm);
					String pkidServiceId10 = nfaForm.getPkid() + "-" 
							+ nfaForm.getServiceId() + "-" + nfaForm.getZoneId();
					result.put("Dns_Reply_Flood", pkidServiceId10);
				}else if("Http_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setHttpFlood(nfaForm);
					String pkidServiceId11 = nfaForm.getPkid() + "-" 
							+ nfaForm.getServiceId() + "-" + nfaForm.getZoneId();
					result.put("Http_Flood", pkidServiceId11);
				}else if("Https_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setHttpsFlood(nfaForm);
					String pkidServiceId12 = nfaForm.getPkid() + "-" 
							+ nfaForm.getServiceId() + "-" + nfaForm.getZoneId();
					result.put("Https_Flood", pkidServiceId12);
				}else if("Sip_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setSipFlood(nfaForm);
					String pkidServiceId13 = nfaForm.getPkid() + "-" 
							+ nfaForm.getServiceId() + "-" + nfaForm.getZoneId();
					result.put("Sip_Flood", pkidServiceId13);
				}else if("Icmp_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setIcmpFlood(nfaForm);
					String pkidServiceId14 = nfaForm.getPkid() + "-" 
					+ nfaForm.getServiceId() + "-" + nfaForm.getZoneId();
					result.put("Icmp_Flood", pkidServiceId14);
				}else if("Other_Flood".equals(nfaForm.getName())){
					nfaPolicyEditForm.setOtherFlood(nfaForm);
					String pkidServiceId15 = nfaForm.getPkid() + "-" 
					+ nfaForm.getServiceId() + "-" + nfaForm.getZoneId();
					result.put("Other_Flood", pkidServiceId15);
				}else if("Dark_Ip".equals(nfaForm.getName())){
					nfaPolicyEditForm.setDarkIp(nfaForm);
					String pkidServiceId16 = nfaForm.getPkid() + "-" 
							+ nfaForm.getServiceId() + "-" + nfaForm.getZoneId();
					result.put("Dark_Ip", pkidServiceId16);
				}
			}
			
		}
		return result;
	}
	
	private void dealNfaServiceId(Map<String, String> ids){
		// For each recorded entry, the NFA policy of the same name takes its three ids from the
		// "pkid-serviceId-zoneId" string; tab keys such as "TCP" match no policy name and are
		// passed over. The edit form then takes the action's zoneId and serviceId.
		NfaPolicyEditForm nfaPolicyEditForm = zoneTemplateForm.getNfaPolicyEditForm();
		if(nfaPolicyEditForm != null){
			List<NfaPolicyForm> nfaPolicyForms = NfaPolicyUtil.nfaPolicyEditFormConvNfaPolicyFrom(nfaPolicyEditForm);
			for (Map.Entry<String, String> entry : ids.entrySet()) 
			{
				String name = entry.getKey();
				String value = entry.getValue();
				for(NfaPolicyForm nfaForm : nfaPolicyForms){
					if(name.equals(nfaForm.getName())){
						String[] pkidServiceId = value.split("-");
						nfaForm.setPkid(Long.valueOf(pkidServiceId[0]));
						nfaForm.setServiceId(Long.valueOf(pkidServiceId[1]));
						nfaForm.setZoneId(Long.valueOf(pkidServiceId[2]));
						break;
					}
				}
			}
			
			nfaPolicyEditForm.setZoneId(zoneId);
			nfaPolicyEditForm.setServiceId(serviceId);
		}
	}
	
	private void dealTcpServiceId(Map<String, String> ids){
		
		// Restores ids only for a displayed tab with a recorded entry: the first part becomes the
		// child id and the second the service id.
		if (tabDisplay.containsKey("tcpTab") && ids.get("TCP") != null)
		{
			String[] pkidServiceId = ids.get("TCP").split("-");
			if (zoneTemplateForm.getTcpDefendPolicyForm() != null) 
			{
				zoneTemplateForm.getTcpDefendPolicyForm().setId(Long.valueOf(pkidServiceId[0]));
				zoneTemplateForm.getTcpDefendPolicyForm().setServiceId(Long.valueOf(pkidServiceId[1]));
			}
		}
	}
	
	private void dealUdpServiceId(Map<String, String> ids)
	{
		// Same restore for the UDP child form.
		if (tabDisplay.containsKey("udpTab") && ids.get("UDP") != null)
		{
			String[] pkidServiceId = ids.get("UDP").split("-");
			if(zoneTemplateForm.getUdpDefendPolicyForm() != null)
			{
				zoneTemplateForm.getUdpDefendPolicyForm()
						.setId(Long.valueOf(pkidServiceId[0]));
				zoneTemplateForm.getUdpDefendPolicyForm()
						.setServiceId(Long.valueOf(pkidServiceId[1]));
			}
		}
	}
	
	private void dealIcmpServiceId(Map<String, String> ids)
	{
		// Same restore for the ICMP child form.
		if (tabDisplay.containsKey("icmpTab") && ids.get("ICMP") != null)
		{
			String[] pkidServiceId = ids.get("ICMP").split("-");
			if(zoneTemplateForm.getIcmpDefendPolicyForm() != null)
			{
				zoneTemplateForm.getIcmpDefendPolicyForm()
						.setId(Long.valueOf(pkidServiceId[0]));
				zoneTemplateForm.getIcmpDefendPolicyForm()
						.setServiceId(Long.valueOf(pkidServiceId[1]));
			}
		}
	}
	
	private void dealOtherServiceId(Map<String, String> ids)
	{
		// Same restore for the other-packet child form.
		if (tabDisplay.containsKey("otherTab") && ids.get("Other") != null)
		{
			String[] pkidServiceId = ids.get("Other").split("-");
			if(zoneTemplateForm.getOtherDefendPolicyForm() != null)
			{
				zoneTemplateForm.getOtherDefendPolicyForm()
						.setId(Long.valueOf(pkidServiceId[0]));
				zoneTemplateForm.getOtherDefendPolicyForm()
						.setServiceId(Long.valueOf(pkidServiceId[1]));
			}
		}
	}
	
	private void dealDnsServiceId(Map<String, String> ids)
	{
		// Same restore for the DNS child form.
		if (tabDisplay.containsKey("dnsTab") && ids.get("DNS") != null)
		{
			String[] pkidServiceId = ids.get("DNS").split("-");
		
			if (zoneTemplateForm.getDnsDefendPolicyForm() != null) 
			{
				zoneTemplateForm.getDnsDefendPolicyForm().setId(Long.valueOf(pkidServiceId[0]));
				zoneTemplateForm.getDnsDefendPolicyForm().setServiceId(Long.valueOf(pkidServiceId[1]));
			}
		}
	}
	
	private void dealHttpServiceId(Map<String, String> ids)
	{
		// Same restore for the HTTP child form.
		if (tabDisplay.containsKey("httpTab") && ids.get("HTTP") != null)
		{
			String[] pkidServiceId = ids.get("HTTP").split("-");
		
			if (zoneTemplateForm.getHttpDefendPolicyForm() != null) 
			{
				zoneTemplateForm.getHttpDefendPolicyForm().setId(Long.valueOf(pkidServiceId[0]));
				zoneTemplateForm.getHttpDefendPolicyForm().setServiceId(Long.valueOf(pkidServiceId[1]));
			}
		}
	}
	
	private void dealHttpsServiceId(Map<String, String> ids)
	{
		// Same restore for the HTTPS child form.
		if (tabDisplay.containsKey("httpsTab") && ids.get("HTTPS") != null)
		{
			String[] pkidServiceId = ids.get("HTTPS").split("-");
		
			if (zoneTemplateForm.getHttpsDefendPolicyForm() != null) 
			{
				zoneTemplateForm.getHttpsDefendPolicyForm().setId(Long.valueOf(pkidServiceId[0]));
				zoneTemplateForm.getHttpsDefendPolicyForm().setServiceId(Long.valueOf(pkidServiceId[1]));
			}
		}
	}
	
	private void dealSipServiceId(Map<String, String> ids)
	{
		// Same restore for the SIP child form.
		if (tabDisplay.containsKey("sipTab") && ids.get("SIP") != null)
		{
			String[] pkidServiceId = ids.get("SIP").split("-");
		
			if (zoneTemplateForm.getSipDefendPolicyForm() != null) 
			{
				zoneTemplateForm.getSipDefendPolicyForm().setId(Long.valueOf(pkidServiceId[0]));
				zoneTemplateForm.getSipDefendPolicyForm().setServiceId(Long.valueOf(pkidServiceId[1]));
			}
		}
	}
	
	private void dealTopnServiceId(Map<String, String> ids){
		// Same restore for the TopN study form.
		if (tabDisplay.containsKey("studyTopnTab") && ids.get("TOPNSTUDY") != null)
		{
			String[] pkidServiceId = ids.get("TOPNSTUDY").split("-");
		
			if (zoneTemplateForm.getTopNStudyForm() != null) 
			{
				zoneTemplateForm.getTopNStudyForm().setId(Long.valueOf(pkidServiceId[0]));
				zoneTemplateForm.getTopNStudyForm().setServiceId(Long.valueOf(pkidServiceId[1]));
			}
		}
	}
	
	//重新设置服务id
	private void setOldServiceId(Map<String,String> ids)
	{	
		// Puts back every id recorded by getOldServiceId; each helper ignores tabs that are not
		// displayed and keys that were not recorded.
		dealTcpServiceId(ids);
		dealUdpServiceId(ids);
		dealIcmpServiceId(ids);
		dealOtherServiceId(ids);
		dealDnsServiceId(ids);
		dealHttpServiceId(ids);
		dealHttpsServiceId(ids);
		dealSipServiceId(ids);
		dealTopnServiceId(ids);
		dealNfaServiceId(ids);
	}
		
	/**
	 * 根据起始数字，返回数字所占的长度
	 */
	public int getLength(int num)
	{
		// Counts decimal digits by testing successive powers of ten: 345 gives 3, because 345/100
		// is above 0 but 345/1000 is 0.
		int maxLength = 20;
		if(num/1 > 0) maxLength = 1;
		if(num/10 > 0) maxLength = 2;
		if(num/100 > 0) maxLength = 3;
		if(num/1000 > 0) maxLength = 4;
		if(num/10000 > 0) maxLength = 5;
		if(num/100000 > 0) maxLength = 6;
		if(num/1000000 > 0) maxLength = 7;
		if(num/10000000 > 0) maxLength = 8;
		return maxLength;
	}
	
	/**
	 * @return 返回 zoneTemplateForm
	 */
	public ZoneServiceForm getZoneServiceForm()
	{
		// Second property name for the same zoneTemplateForm field, alongside getZoneTemplateForm
		// and setZoneTemplateForm.
		return zoneTemplateForm;
	}

	/**
	 * @param zoneTemplateFormT 对zoneTemplateForm进行赋值
	 */
	public void setZoneServiceForm(ZoneServiceForm zoneTemplateFormT)
	{
		this.zoneTemplateForm = zoneTemplateFormT;
	}
	
	/**
	 * @return 返回 deleteServiceIds
	 */
	public Long[] getDeleteServiceIds() {
		// Array getters and setters here copy with clone, so callers never share the stored array;
		// getters return an empty array instead of null, while setters store null as given.
		if (null != deleteServiceIds) {
			return deleteServiceIds.clone();
		} else {
			return new Long[0];
		}
	}

	/**
	 * @param deleteServiceIds 对deleteServiceIds进行赋值
	 */
	public void setDeleteServiceIds(Long[] deleteServiceIds) {
		if (null != deleteServiceIds) {
			this.deleteServiceIds = deleteServiceIds.clone();
		} else {
			this.deleteServiceIds = null;
		}
		
	}
	
	/**
	 * @return 返回 deleteServiceNames
	 */
	public String[] getDeleteServiceNames() {
		if (null != deleteServiceNames) {
			return deleteServiceNames.clone();
		} else {
			return new String[0];
		}
	}

	/**
	 * @param deleteServiceNames 对deleteServiceNames进行赋值
	 */
	public void setDeleteServiceNames(String[] deleteServiceNames) {
		if (null != deleteServiceNames) {
			this.deleteServiceNames = deleteServiceNames.clone();
		} else {
			this.deleteServiceNames = null;
		}
		
	}

	/**
	 * @return 返回 serviceId
	 */
	public Long getServiceId() {
		return serviceId;
	}

	/**
	 * @param serviceId 对serviceId进行赋值
	 */
	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}

	/**
	 * @return 返回 portList
	 */
	public String[] getPortList() {
		if(null != portList )
		{
			return portList.clone();
		}
		else
		{
			return new String[0];
		}
	}

	/**
	 * @param portList 对portList进行赋值
	 */
	public void setPortList(String[] portList) {
		if(null != portList)
		{
			this.portList = portList.clone();
		}
		else
		{
			this.portList = null;
		}
	}

	/**
	 * @return 返回 ipList
	 */
	public String[] getIpList() {
		if(null != ipList)
		{
			return ipList.clone();
		}
		else
		{
			return new String[0];
		}
	}

	/**
	 * @param ipList 对ipList进行赋值
	 */
	public void setIpList(String[] ipList) {
		if(null != ipList)
		{
			this.ipList = ipList.clone();
		}
		else
		{
			this.ipList = null;
		}
	}

	/**
	 * @return 返回 httpUrlArray
	 */
	public String[] getHttpUrlArray() {
		if(null != httpUrlArray)
		{
			return httpUrlArray.clone();
		}
		else
		{
			return new String[0];
		}
	}
	
	/**
	 * @param httpUrlArray 对httpUrlArray进行赋值
	 */
	public void setHttpUrlArray(String[] httpUrlArray) {
		if(null != httpUrlArray)
		{
			this.httpUrlArray = httpUrlArray.clone();
		}
		else
		{
			this.httpUrlArray = null;
		}
	}
		
	/**
	 * @return 返回 httpUrlMatchModeArray
	 */
	public Integer[] getHttpUrlMatchModeArray() {
		if(null != httpUrlMatchModeArray)
		{
			return httpUrlMatchModeArray.clone();
		}
		else
		{
			return new Integer[0];
		}
	}

	/**
	 * @param httpUrlMatchModeArray 对httpUrlMatchModeArray进行赋值
	 */
	public void setHttpUrlMatchModeArray(Integer[] httpUrlMatchModeArray) {
		if(null != httpUrlMatchModeArray)
		{
			this.httpUrlMatchModeArray = httpUrlMatchModeArray.clone();
		}
		else
		{
			this.httpUrlMatchModeArray = null;
		}
	}

	/**
	 * @return 返回 dnsDomainArray
	 */
	public String[] getDnsDomainArray() {
		if(null != dnsDomainArray)
		{
			return dnsDomainArray.clone();
		}
		else
		{
			return new String[0];
		}
	}

	/**
	 * @param dnsDomainArray 对dnsDomainArray进行赋值
	 */
	public void setDnsDomainArray(String[] dnsDomainArray) {
		if(null != dnsDomainArray)
		{
			this.dnsDomainArray = dnsDomainArray.clone();
		}
		else
		{
			this.dnsDomainArray = null;
		}
	}

	/**
	 * @return 返回 dnsDomainCacheArray
	 */
	public String[] getDnsDomainCacheArray() {
		if(null != dnsDomainCacheArray)
		{
			return dnsDomainCacheArray.clone();
		}
		else
		{
			return new String[0];
		}
	}

	/**
	 * @param dnsDomainCacheArray 对dnsDomainCacheArray进行赋值
	 */
	public void setDnsDomainCacheArray(String[] dnsDomainCacheArray) {
		if(null != dnsDomainCacheArray)
		{
			this.dnsDomainCacheArray = dnsDomainCacheArray.clone();
		}
		else
		{
			this.dnsDomainCacheArray = null;
		}
	}
	
	
	public String[] getDnsUserFingerArray()
	{
		if (null != dnsUserFingerArray)
		{
			return dnsUserFingerArray.clone();
		}
		else
		{
			return new String[0];
		}
	}

	public void setDnsUserFingerArray(String[] dnsUserFingerArray)
	{
		if (null != dnsUserFingerArray)
		{
			this.dnsUserFingerArray = dnsUserFingerArray.clone();
		}
		else
		{
			this.dnsUserFingerArray = null;
		}
	}
	

	public List<RadioGroupVO> getSynFloodDefendModeList() {
		return synFloodDefendModeList;
	}

	public void setSynFloodDefendModeList(
			List<RadioGroupVO> synFloodDefendModeList) {
		this.synFloodDefendModeList = synFloodDefendModeList;
	}

	public List<RadioGroupVO> getAckFloodDefendModeList() {
		return ackFloodDefendModeList;
	}

	public void setAckFloodDefendModeList(
			List<RadioGroupVO> ackFloodDefendModeList) {
		this.ackFloodDefendModeList = ackFloodDefendModeList;
	}

	public List<RadioGroupVO> getTcpFragFloodDefendModeList() {
		return tcpFragFloodDefendModeList;
	}

	public void setTcpFragFloodDefendModeList(
			List<RadioGroupVO> tcpFragFloodDefendModeList) {
		this.tcpFragFloodDefendModeList = tcpFragFloodDefendModeList;
	}

	public List<RadioGroupVO> getUdpPacketLengthLearnList() {
		return udpPacketLengthLearnList;
	}

	public void setUdpPacketLengthLearnList(
			List<RadioGroupVO> udpPacketLengthLearnList) {
		this.udpPacketLengthLearnList = udpPacketLengthLearnList;
	}

	public List<RadioGroupVO> getUdpLearnModeList() {
		return udpLearnModeList;
	}

	public void setUdpLearnModeList(List<RadioGroupVO> udpLearnModeList) {
		this.udpLearnModeList = udpLearnModeList;
	}

	public List<RadioGroupVO> getDnsFloodDefendModeList() {
		return dnsFloodDefendModeList;
	}

	public void setDnsFloodDefendModeList(
			List<RadioGroupVO> dnsFloodDefendModeList) {
		this.dnsFloodDefendModeList = dnsFloodDefendModeList;
	}

	public boolean isNewPage() {
		return newPage;
	}

	public void setNewPage(boolean newPage) {
		this.newPage = newPage;
	}



	public boolean isEnable(String id) {
		// Capability lookup by id, device and protocol: the form's device is used when set,
		// otherwise selectDeviceId is parsed, which throws NumberFormatException when it is null
		// too. The form itself must be set.
		DevCapUtil devCapUtil = DevCapUtil.getInstance();
		logger.info("serviceType in isEnable : " + zoneTemplateForm.getProtocol());
		// Prefer the form's device, fall back to the selected one
		Long moId = null;
		if(zoneTemplateForm.getDeviceId()!=null){
			moId = zoneTemplateForm.getDeviceId();
		}else{
			moId = Long.valueOf(getSelectDeviceId());
		}
		return devCapUtil.isEnable(id, moId, zoneTemplateForm.getProtocol());
	}

	public ParaBean hasParasDiff(String id) {
		// Same device choice as isEnable, so the same precondition holds.
		logger.info("serviceType in hasParasDiff : " + zoneTemplateForm.getProtocol());
		Long moId = null;
		if(zoneTemplateForm.getDeviceId()!=null){
			moId = zoneTemplateForm.getDeviceId();
		}else{
			moId = Long.valueOf(getSelectDeviceId());
		}
		ParaBean paraBean =  DevCapUtil.getInstance().hasParasDiff(id, moId, zoneTemplateForm.getProtocol());
		// A parameter that is not found yields an empty ParaBean instead of null, so callers can
		// chain its getters directly.
		if(null == paraBean){
			paraBean = new ParaBean();
		}
		return paraBean;
	}
	
	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public boolean isDefaultZone() {
		return defaultZone;
	}

	public void setDefaultZone(boolean defaultZone) {
		this.defaultZone = defaultZone;
	}

	public List<RadioGroupVO> getSlowConnectionDetectDefendModeList() {
		return slowConnectionDetectDefendModeList;
	}

	public void setSlowConnectionDetectDefendModeList(
			List<RadioGroupVO> slowConnectionDetectDefendModeList) {
		this.slowConnectionDetectDefendModeList = slowConnectionDetectDefendModeList;
	}

	public List<RadioGroupVO> getHttpFloodDefendModeList() {
		return httpFloodDefendModeList;
	}

	public void setHttpFloodDefendModeList(
			List<RadioGroupVO> httpFloodDefendModeList) {
		this.httpFloodDefendModeList = httpFloodDefendModeList;
	}

	public List<RadioGroupVO> getArrirmTypes() {
		return arrirmTypes;
	}

	public void setArrirmTypes(List<RadioGroupVO> arrirmTypes) {
		this.arrirmTypes = arrirmTypes;
	}

	public List<LangPair> getStatus() {
		return status;
	}

	public void setStatus(List<LangPair> status) {
		this.status = status;
	}

	public List<LangPair> getDeviceInfoList() {
		return deviceInfoList;
	}

	public void setDeviceInfoList(List<LangPair> deviceInfoList) {
		this.deviceInfoList = deviceInfoList;
	}

	public String getSelectDeviceId() {
		return selectDeviceId;
	}

	public void setSelectDeviceId(String selectDeviceId) {
		this.selectDeviceId = selectDeviceId;
	}
	

	public String getSelectDeviceName() {
		return selectDeviceName;
	}

	public void setSelectDeviceName(String selectDeviceName) {
		this.selectDeviceName = selectDeviceName;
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
	
	public String getProtocolValue() {
		return protocolValue;
	}

	public void setProtocolValue(String protocolValue) {
		this.protocolValue = protocolValue;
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

	public Integer getSynfloodMode() {
		return synfloodMode;
	}

	public void setSynfloodMode(Integer synfloodMode) {
		this.synfloodMode = synfloodMode;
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

	public Map<String,Boolean> getTabDisplay() {
		return tabDisplay;
	}

	public void setTabDisplay(Map<String,Boolean> tabDisplay) {
		this.tabDisplay = tabDisplay;
	}

	public Integer getHttpDefendMode() {
		return httpDefendMode;
	}

	public void setHttpDefendMode(Integer httpDefendMode) {
		this.httpDefendMode = httpDefendMode;
	}

	public String[] getDnsStatisticArray() {
		if (null != dnsStatisticArray)
		{
			return dnsStatisticArray.clone();
		}
		else
		{
			return new String[0];
		}
	}

	public void setDnsStatisticArray(String[] dnsStatisticArray) {
		if (null != dnsStatisticArray)
		{
			this.dnsStatisticArray = dnsStatisticArray.clone();
		}
		else
		{
			this.dnsStatisticArray = null;
		}
	}

	public Integer getSlowDefendMode() {
		return slowDefendMode;
	}

	public void setSlowDefendMode(Integer slowDefendMode) {
		this.slowDefendMode = slowDefendMode;
	}

	public boolean isCarDefenceDisplay() {
		return carDefenceDisplay;
	}

	public void setCarDefenceDisplay(boolean carDefenceDisplay) {
		this.carDefenceDisplay = carDefenceDisplay;
	}

	public Integer getAckfloodMode() {
		return ackfloodMode;
	}

	public void setAckfloodMode(Integer ackfloodMode) {
		this.ackfloodMode = ackfloodMode;
	}

	public Integer getTcpFragfloodMode() {
		return tcpFragfloodMode;
	}

	public void setTcpFragfloodMode(Integer tcpFragfloodMode) {
		this.tcpFragfloodMode = tcpFragfloodMode;
	}

	public Integer getFingetconut() {
		return fingetconut;
	}

	public void setFingetconut(Integer fingetconut) {
		this.fingetconut = fingetconut;
	}

	public List<RadioGroupVO> getHttpHostMatchTypeList() {
		return httpHostMatchTypeList;
	}

	public void setHttpHostMatchTypeList(
			List<RadioGroupVO> httpHostMatchTypeList) {
		this.httpHostMatchTypeList = httpHostMatchTypeList;
	}

	public List<RadioGroupVO> getHttpHostTypeList() {
		return httpHostTypeList;
	}

	public void setHttpHostTypeList(List<RadioGroupVO> httpHostTypeList) {
		this.httpHostTypeList = httpHostTypeList;
	}



	public Integer getHttpHostMatchType() {
		return httpHostMatchType;
	}

	public void setHttpHostMatchType(Integer httpHostMatchType) {
		this.httpHostMatchType = httpHostMatchType;
	}

	public Integer getHttpHostType() {
		return httpHostType;
	}

	public void setHttpHostType(Integer httpHostType) {
		this.httpHostType = httpHostType;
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

	public String getZoneIp() {
		return zoneIp;
	}

	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}

	public List<RadioGroupVO> getDnsRequestTTLModeList() {
		return dnsRequestTTLModeList;
	}

	public void setDnsRequestTTLModeList(
			List<RadioGroupVO> dnsRequestTTLModeList) {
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

	public Integer getDnsRequsetTtlCheckModeValue() {
		return dnsRequsetTtlCheckModeValue;
	}

	public void setDnsRequsetTtlCheckModeValue(Integer dnsRequsetTtlCheckModeValue) {
		this.dnsRequsetTtlCheckModeValue = dnsRequsetTtlCheckModeValue;
	}

	public Integer getDnsReplyTtlCheckModeValue() {
		return dnsReplyTtlCheckModeValue;
	}

	public void setDnsReplyTtlCheckModeValue(Integer dnsReplyTtlCheckModeValue) {
		this.dnsReplyTtlCheckModeValue = dnsReplyTtlCheckModeValue;
	}

	public String getServicePort() {
		return servicePort;
	}

	public void setServicePort(String servicePort) {
		this.servicePort = servicePort;
	}

	public List<RadioGroupVO> getHttpHostNameTypeList() {
		return httpHostNameTypeList;
	}

	public void setHttpHostNameTypeList(List<RadioGroupVO> httpHostNameTypeList) {
		this.httpHostNameTypeList = httpHostNameTypeList;
	}

	public List<LangPair> getServiceGroupList() {
		return serviceGroupList;
	}

	public void setServiceGroupList(List<LangPair> serviceGroupList) {
		this.serviceGroupList = serviceGroupList;
	}

	public String getSelectServiceGroup() {
		return selectServiceGroup;
	}

	public void setSelectServiceGroup(String selectServiceGroup) {
		this.selectServiceGroup = selectServiceGroup;
	}

	public String getServiceGroupId() {
		return serviceGroupId;
	}

	public void setServiceGroupId(String serviceGroupId) {
		this.serviceGroupId = serviceGroupId;
	}

	public List<LangPair> getSampleRateList() {
		return sampleRateList;
	}

	public void setSampleRateList(List<LangPair> sampleRateList) {
		this.sampleRateList = sampleRateList;
	}

	public String getPortInfo() {
		return portInfo;
	}

	public void setPortInfo(String portInfo) {
		this.portInfo = portInfo;
	}

	public String getIpInfo() {
		return ipInfo;
	}

	public void setIpInfo(String ipInfo) {
		this.ipInfo = ipInfo;
	}

	/**
	 * 应用层DNS TTL 请求报文范围防护 报文TTL范围
	 */

	/**
	 * 应用层DNS TTL 应答报文范围防护 报文TTL范围
	 */
	
	public List<RadioGroupVO> getApointRequestDomainModeList() {
		return apointRequestDomainModeList;
	}

	public void setApointRequestDomainModeList(List<RadioGroupVO> apointRequestDomainModeList) {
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

	public void setAppointResponseDomainModeList(List<RadioGroupVO> appointResponseDomainModeList) {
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
		if (null != requestMessageRangeTTLArray) {
			return requestMessageRangeTTLArray.clone();
		}
		return new String[]{};
	}

	public void setRequestMessageRangeTTLArray(String[] requestMessageRangeTTLArray) {
		if (null != requestMessageRangeTTLArray) {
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
		if (null != replyMessageRangeTTLArray) {
			return replyMessageRangeTTLArray.clone();
		}
		return new String[]{};
	}

	public void setReplyMessageRangeTTLArray(String[] replyMessageRangeTTLArray) {
		if (null != replyMessageRangeTTLArray) {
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


	public ZoneInfoForm getZoneInfoForm() {
		return zoneInfoForm;
	}

	public void setZoneInfoForm(ZoneInfoForm zoneInfoForm) {
		this.zoneInfoForm = zoneInfoForm;
	}

	public Boolean getIsScrollTab() {
		return isScrollTab;
	}

	public void setIsScrollTab(Boolean isScrollTab) {
		this.isScrollTab = isScrollTab;
	}

	public Boolean getIsE8000E() {
		return isE8000E;
	}

	public void setIsE8000E(Boolean isE8000E) {
		this.isE8000E = isE8000E;
	}

	public Boolean getIsNip() {
		return isNip;
	}

	public void setIsNip(Boolean isNip) {
		this.isNip = isNip;
	}

	public Boolean getIsEditUserFinger() {
		return isEditUserFinger;
	}

	public void setIsEditUserFinger(Boolean isEditUserFinger) {
		this.isEditUserFinger = isEditUserFinger;
	}

	public List<RadioGroupVO> getDnsFloodServerDefendModeList() {
		return dnsFloodServerDefendModeList;
	}

	public void setDnsFloodServerDefendModeList(List<RadioGroupVO> dnsFloodServerDefendModeList) {
		this.dnsFloodServerDefendModeList = dnsFloodServerDefendModeList;
	}

	public Boolean getIsSupportService() {
		return isSupportService;
	}

	public void setIsSupportService(Boolean isSupportService) {
		this.isSupportService = isSupportService;
	}

	public int getDnsFloodServerDefendMode() {
		return dnsFloodServerDefendMode;
	}

	public void setDnsFloodServerDefendMode(int dnsFloodServerDefendMode) {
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
	public List<RadioGroupVO> getOtherLearnModeList() {
		return otherLearnModeList;
	}

	public void setOtherLearnModeList(List<RadioGroupVO> otherLearnModeList) {
		this.otherLearnModeList = otherLearnModeList;
	}

	public Integer getOtherLearnMode() {
		return otherLearnMode;
	}

	public void setOtherLearnMode(Integer otherLearnMode) {
		this.otherLearnMode = otherLearnMode;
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

	public Integer getDestAckFloodMode() {
		return destAckFloodMode;
	}

	public void setDestAckFloodMode(Integer destAckFloodMode) {
		this.destAckFloodMode = destAckFloodMode;
	}

	public List<DeviceAndGroup> getDevicesAndGroups() {
		return devicesAndGroups;
	}

	public void setDevicesAndGroups(List<DeviceAndGroup> devicesAndGroups) {
		this.devicesAndGroups = devicesAndGroups;
	}

	public Long getDevId() {
		return devId;
	}

	public void setDevId(Long devId) {
		this.devId = devId;
	}


	public String[] getSelDevIps() {
		if (null != selDevIps) {
			return selDevIps.clone();
		}
		return new String[]{};
	}

	public void setSelDevIps(String[] selDevIps) {
		if (null != selDevIps) {
			this.selDevIps = selDevIps.clone();
		} else {
			this.selDevIps = null;
		}
	}

	/**
	 * Same sixteen-entry table as initSampleRateList; the label follows the TopN form's HTTP host
	 * sample index, or index 7.
	 */
	private void initHttpHostSample() {
		this.hostSampleRateList = new ArrayList<LangPair>();
		for (int i = 0; i <=15; i++) {
			String tmp = (int) Math.pow(2, i) + ":1";
			this.hostSampleRateList.add(new LangPair(tmp , String.valueOf(i)));
		}
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getHttpHostSimple() != null)
			this.httpHostSample = hostSampleRateList.get(zoneTemplateForm.getTopNStudyForm().getHttpHostSimple()).getLabel();
		else
			this.httpHostSample = hostSampleRateList.get(7).getLabel();
	}
	/**
	 * Same table for the HTTP URI sample, indexed by httpUriSimple.
	 */
	private void initHttpUriSample() {
		this.uriSampleRateList = new ArrayList<LangPair>();
		for (int i = 0; i <=15; i++) {
			String tmp = (int)Math.pow(2, i) + ":1";
			this.uriSampleRateList.add(new LangPair(tmp , String.valueOf(i)));
		}
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getHttpUriSimple() != null)
			this.httpUriSample = uriSampleRateList.get(zoneTemplateForm.getTopNStudyForm().getHttpUriSimple()).getLabel();
		else
			this.httpUriSample = uriSampleRateList.get(7).getLabel();
	}

	/**
	 * Fills the source IP sample list and rate, indexed by the TopN form's httpSrcIpSimple.
	 */
	private void initHttphostSample() {
		this.srcIpSampleRateList = new ArrayList<LangPair>();
		for (int i = 0; i <=15; i++) {
			String tmp = (int)Math.pow(2, i) + ":1";
			this.srcIpSampleRateList.add(new LangPair(tmp , String.valueOf(i)));
		}
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getHttpSrcIpSimple() != null)
			this.srcIpSampleRate = srcIpSampleRateList.get(zoneTemplateForm.getTopNStudyForm().getHttpSrcIpSimple()).getLabel();
		else
			this.srcIpSampleRate = srcIpSampleRateList.get(7).getLabel();
	}

	/**
	 * Same table for the DNS query domain sample.
	 */
	private void initDnsQueDomainSample() {
		this.dnsQueryDomainSampleRateList = new ArrayList<LangPair>();
		for (int i = 0; i <=15; i++) {
			String tmp = (int)Math.pow(2, i) + ":1";
			this.dnsQueryDomainSampleRateList.add(new LangPair(tmp , String.valueOf(i)));
		}
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getDnsQueryDomainSimple() != null)
			this.dnsQueryDomainSample = dnsQueryDomainSampleRateList.get(zoneTemplateForm.getTopNStudyForm().getDnsQueryDomainSimple()).getLabel();
		else
			this.dnsQueryDomainSample = dnsQueryDomainSampleRateList.get(7).getLabel();
	}

	/**
	 * Same table for the DNS query source IP sample.
	 */
	private void initDnsQueIpSample() {
		this.dnsQuerySrcIpSimpleRateList = new ArrayList<LangPair>();
		for (int i = 0; i <=15; i++) {
			String tmp = (int)Math.pow(2, i) + ":1";
			this.dnsQuerySrcIpSimpleRateList.add(new LangPair(tmp , String.valueOf(i)));
		}
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getDnsQuerySrcIpSimple() != null)
			this.dnsQuerySrcIpSample = dnsQuerySrcIpSimpleRateList.get(zoneTemplateForm.getTopNStudyForm().getDnsQuerySrcIpSimple()).getLabel();
		else
			this.dnsQuerySrcIpSample = dnsQuerySrcIpSimpleRateList.get(7).getLabel();
	}

	/**
	 * Same table for the DNS request source IP sample.
	 */
	private void initDnsReqIpSample() {
		this.dnsReqSrcIpRateList = new ArrayList<LangPair>();
		for (int i = 0; i <=15; i++) {
			String tmp = (int)Math.pow(2, i) + ":1";
			this.dnsReqSrcIpRateList.add(new LangPair(tmp , String.valueOf(i)));
		}
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getDnsReqSrcIpSimple() != null)
			this.dnsReqSrcIpSample = dnsReqSrcIpRateList.get(zoneTemplateForm.getTopNStudyForm().getDnsReqSrcIpSimple()).getLabel();
		else
			this.dnsReqSrcIpSample = dnsReqSrcIpRateList.get(7).getLabel();
	}

	/**
	 * Same table for the HTTPS sample.
	 */
	private void initHttpsSample() {
		this.httpsSimpleRateList = new ArrayList<LangPair>();
		for (int i = 0; i <=15; i++) {
			String tmp = (int)Math.pow(2, i) + ":1";
			this.httpsSimpleRateList.add(new LangPair(tmp , String.valueOf(i)));
		}
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getHttpsSimple() != null)
			this.httpsSample = httpsSimpleRateList.get(zoneTemplateForm.getTopNStudyForm().getHttpsSimple()).getLabel();
		else
			this.httpsSample = httpsSimpleRateList.get(7).getLabel();
	}

	/**
	 * Same table for the SIP source IP sample.
	 */
	private void initSipIpSample() {
		this.sipSrcIpSimpleRateList = new ArrayList<LangPair>();
		for (int i = 0; i <=15; i++) {
			String tmp = (int)Math.pow(2, i) + ":1";
			this.sipSrcIpSimpleRateList.add(new LangPair(tmp , String.valueOf(i)));
		}
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getSipSrcIpSimple() != null)
			this.sipSrcIpSample = sipSrcIpSimpleRateList.get(zoneTemplateForm.getTopNStudyForm().getSipSrcIpSimple()).getLabel();
		else
			this.sipSrcIpSample = sipSrcIpSimpleRateList.get(7).getLabel();
	}

	/**
	 * Same table for the SIP caller sample.
	 */
	private void initSipCallerSample() {
		this.sipCallerSimpleRateList = new ArrayList<LangPair>();
		for (int i = 0; i <=15; i++) {
			String tmp = (int)Math.pow(2, i) + ":1";
			this.sipCallerSimpleRateList.add(new LangPair(tmp , String.valueOf(i)));
		}
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getSipCallerSimple() != null)
			this.sipCallerSample = sipCallerSimpleRateList.get(zoneTemplateForm.getTopNStudyForm().getSipCallerSimple()).getLabel();
		else
			this.sipCallerSample = sipCallerSimpleRateList.get(7).getLabel();
	}

	/**
	 * Same table for the SIP callee sample.
	 */
	private void initSipCalleeSample() {
		this.sipCalleeSimpleRateList = new ArrayList<LangPair>();
		for (int i = 0; i <=15; i++) {
			String tmp = (int)Math.pow(2, i) + ":1";
			this.sipCalleeSimpleRateList.add(new LangPair(tmp , String.valueOf(i)));
		}
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getSipCalleeSimple() != null)
			this.sipCalleeSample = sipCalleeSimpleRateList.get(zoneTemplateForm.getTopNStudyForm().getSipCalleeSimple()).getLabel();
		else
			this.sipCalleeSample = sipCalleeSimpleRateList.get(7).getLabel();
	}

	/**
	 * Same table for the TCP new-connection sample.
	 */
	private void initTcpNewConnSample() {
		this.tcpNewConnSimpleRateList = new ArrayList<LangPair>();
		for (int i = 0; i <=15; i++) {
			String tmp = (int)Math.pow(2, i) + ":1";
			this.tcpNewConnSimpleRateList.add(new LangPair(tmp , String.valueOf(i)));
		}
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getTcpNewConnSimple() != null)
			this.tcpNewConnSample = tcpNewConnSimpleRateList.get(zoneTemplateForm.getTopNStudyForm().getTcpNewConnSimple()).getLabel();
		else
			this.tcpNewConnSample = tcpNewConnSimpleRateList.get(7).getLabel();
	}
	public void validteWebTitle(){
		// Answers "TOO LONG" when the escaped title exceeds 240 characters, otherwise "success".
		if(is2LongAfterUnicode(webTitle)){
			responseResult("TOO LONG");
		}else{
			responseResult("success");	
		}
	}
    
    //判断web标题的unicode字符串的长度是否大于240
    private boolean is2LongAfterUnicode(String webTitleStr) {
        try {
            // Each byte that URLEncoder percent-encodes ends up five characters long: "%E4"
            // becomes backslash, x, E4 after the first replace, and the second replace doubles
            // that backslash. Letters and digits stay one character each.
            String value = URLEncoder.encode(webTitleStr, "UTF-8");
            String temp = value.replaceAll("%", "\\\\x");
            String afterTrans = temp.replaceAll("\\\\x", "\\\\\\\\x");
            
            StringBuffer buffer = new StringBuffer();
            char[] eachs = afterTrans.toCharArray();
            for (char each : eachs) {
                // Spaces and question marks, if present at this point, are also written as
                // backslash, x and their hex code.
                if (each == ' ' || each == '?') {
                    int code = (int) each;
                    String hex = Integer.toHexString(code);
                    buffer.append("\\x");
                    buffer.append(hex);
                } else {
                    buffer.append(each);
                }
            }

            String result = buffer.toString().trim();
            // A CJK character is three UTF-8 bytes, so 15 characters: 16 of them give 240 and
            // pass, 17 give 255 and are too long, while 240 ASCII letters pass.
            if (result.length() <= 240) {
                return false;
            }
            
            return true;
        }
        catch (UnsupportedEncodingException e)
        {
            // If UTF-8 encoding were refused, the error is logged and the title counts as not too
            // long.
            logger.error("handle http web title Unicode error", e);
        }
        
        return false;
    }

    public List<LangPair> getHostSampleRateList()
    {
        return hostSampleRateList;
    }

    public void setHostSampleRateList(List<LangPair> hostSampleRateList)
    {
        this.hostSampleRateList = hostSampleRateList;
    }

    public List<LangPair> getUriSampleRateList()
    {
        return uriSampleRateList;
    }

    public void setUriSampleRateList(List<LangPair> uriSampleRateList)
    {
        this.uriSampleRateList = uriSampleRateList;
    }

    public List<LangPair> getSrcIpSampleRateList()
    {
        return srcIpSampleRateList;
    }

    public void setSrcIpSampleRateList(List<LangPair> srcIpSampleRateList)
    {
        this.srcIpSampleRateList = srcIpSampleRateList;
    }

    public List<LangPair> getDnsQueryDomainSampleRateList()
    {
        return dnsQueryDomainSampleRateList;
    }

    public void setDnsQueryDomainSampleRateList(
            List<LangPair> dnsQueryDomainSampleRateList)
    {
        this.dnsQueryDomainSampleRateList = dnsQueryDomainSampleRateList;
    }

    public List<LangPair> getDnsQuerySrcIpSimpleRateList()
    {
        return dnsQuerySrcIpSimpleRateList;
    }

    public void setDnsQuerySrcIpSimpleRateList(
            List<LangPair> dnsQuerySrcIpSimpleRateList)
    {
        this.dnsQuerySrcIpSimpleRateList = dnsQuerySrcIpSimpleRateList;
    }

    public List<LangPair> getDnsReqSrcIpRateList()
    {
        return dnsReqSrcIpRateList;
    }

    public void setDnsReqSrcIpRateList(List<LangPair> dnsReqSrcIpRateList)
    {
        this.dnsReqSrcIpRateList = dnsReqSrcIpRateList;
    }

    public List<LangPair> getHttpsSimpleRateList()
    {
        return httpsSimpleRateList;
    }

    public void setHttpsSimpleRateList(List<LangPair> httpsSimpleRateList)
    {
        this.httpsSimpleRateList = httpsSimpleRateList;
    }

    public List<LangPair> getSipSrcIpSimpleRateList()
    {
        return sipSrcIpSimpleRateList;
    }

    public void setSipSrcIpSimpleRateList(List<LangPair> sipSrcIpSimpleRateList)
    {
        this.sipSrcIpSimpleRateList = sipSrcIpSimpleRateList;
    }

    public List<LangPair> getSipCallerSimpleRateList()
    {
        return sipCallerSimpleRateList;
    }

    public void setSipCallerSimpleRateList(List<LangPair> sipCallerSimpleRateList)
    {
        this.sipCallerSimpleRateList = sipCallerSimpleRateList;
    }

    public List<LangPair> getSipCalleeSimpleRateList()
    {
        return sipCalleeSimpleRateList;
    }

    public void setSipCalleeSimpleRateList(List<LangPair> sipCalleeSimpleRateList)
    {
        this.sipCalleeSimpleRateList = sipCalleeSimpleRateList;
    }

    public List<LangPair> getTcpNewConnSimpleRateList()
    {
        return tcpNewConnSimpleRateList;
    }

    public void setTcpNewConnSimpleRateList(List<LangPair> tcpNewConnSimpleRateList)
    {
        this.tcpNewConnSimpleRateList = tcpNewConnSimpleRateList;
    }

    public String getHttpHostSample()
    {
        return httpHostSample;
    }

    public void setHttpHostSample(String httpHostSample)
    {
        this.httpHostSample = httpHostSample;
    }

    public String getHttpUriSample()
    {
        return httpUriSample;
    }

    public void setHttpUriSample(String httpUriSample)
    {
        this.httpUriSample = httpUriSample;
    }

    public String getSrcIpSampleRate()
    {
        return srcIpSampleRate;
    }

    public void setSrcIpSampleRate(String srcIpSampleRate)
    {
        this.srcIpSampleRate = srcIpSampleRate;
    }

    /**
     * @return the dnsQueryDomainSample
     */
    public String getDnsQueryDomainSample()
    {
        return dnsQueryDomainSample;
    }

    /**
     * @param dnsQueryDomainSample the dnsQueryDomainSample to set
     */
    public void setDnsQueryDomainSample(String dnsQueryDomainSample)
    {
        this.dnsQueryDomainSample = dnsQueryDomainSample;
    }

    /**
     * @return the dnsQuerySrcIpSample
     */
    public String getDnsQuerySrcIpSample()
    {
        return dnsQuerySrcIpSample;
    }

    /**
     * @param dnsQuerySrcIpSample the dnsQuerySrcIpSample to set
     */
    public void setDnsQuerySrcIpSample(String dnsQuerySrcIpSample)
    {
        this.dnsQuerySrcIpSample = dnsQuerySrcIpSample;
    }

    /**
     * @return the dnsReqSrcIpSample
     */
    public String getDnsReqSrcIpSample()
    {
        return dnsReqSrcIpSample;
    }

    /**
     * @param dnsReqSrcIpSample the dnsReqSrcIpSample to set
     */
    public void setDnsReqSrcIpSample(String dnsReqSrcIpSample)
    {
        this.dnsReqSrcIpSample = dnsReqSrcIpSample;
    }

    /**
     * @return the httpsSample
     */
    public String getHttpsSample()
    {
        return httpsSample;
    }

    /**
     * @param httpsSample the httpsSample to set
     */
    public void setHttpsSample(String httpsSample)
    {
        this.httpsSample = httpsSample;
    }

    /**
     * @return the sipSrcIpSample
     */
    public String getSipSrcIpSample()
    {
        return sipSrcIpSample;
    }

    /**
     * @param sipSrcIpSample the sipSrcIpSample to set
     */
    public void setSipSrcIpSample(String sipSrcIpSample)
    {
        this.sipSrcIpSample = sipSrcIpSample;
    }

    /**
     * @return the sipCallerSample
     */
    public String getSipCallerSample()
    {
        return sipCallerSample;
    }

    /**
     * @param sipCallerSample the sipCallerSample to set
     */
    public void setSipCallerSample(String sipCallerSample)
    {
        this.sipCallerSample = sipCallerSample;
    }

    /**
     * @return the sipCalleeSample
     */
    public String getSipCalleeSample()
    {
        return sipCalleeSample;
    }

    /**
     * @param sipCalleeSample the sipCalleeSample to set
     */
    public void setSipCalleeSample(String sipCalleeSample)
    {
        this.sipCalleeSample = sipCalleeSample;
    }

    /**
     * @return the tcpNewConnSample
     */
    public String getTcpNewConnSample()
    {
        return tcpNewConnSample;
    }

    /**
     * @param tcpNewConnSample the tcpNewConnSample to set
     */
    public void setTcpNewConnSample(String tcpNewConnSample)
    {
        this.tcpNewConnSample = tcpNewConnSample;
    }
    
    /**
     * @return the sipSrcOtherLimitModeList
     */
    public List<RadioGroupVO> getSipSrcOtherLimitModeList()
    {
        return sipSrcOtherLimitModeList;
    }

    /**
     * @param sipSrcOtherLimitModeList the sipSrcOtherLimitModeList to set
     */
    public void setSipSrcOtherLimitModeList(
            List<RadioGroupVO> sipSrcOtherLimitModeList)
    {
        this.sipSrcOtherLimitModeList = sipSrcOtherLimitModeList;
    }


    /**
     * @return the sipSrcIpLimitArray
     */
    public String[] getSipSrcIpLimitArray()
    {
        if (null != sipSrcIpLimitArray)
        {
            return sipSrcIpLimitArray.clone();
        }
        return new String[0];
        
    }

    /**
     * @param sipSrcIpLimitArray the sipSrcIpLimitArray to set
     */
    public void setSipSrcIpLimitArray(String[] sipSrcIpLimitArray)
    {
        if (null != sipSrcIpLimitArray)
        {
            this.sipSrcIpLimitArray = sipSrcIpLimitArray.clone();
        }
        else
        {
            this.sipSrcIpLimitArray = null;
        }
    }
    
    /**
     * @return the webTitle
     */
    public String getWebTitle()
    {
        return webTitle;
    }

    /**
     * @param webTitle the webTitle to set
     */
    public void setWebTitle(String webTitle)
    {
        this.webTitle = webTitle;
    }

    public Integer getSipSrcOtherLimitMode()
    {
        return sipSrcOtherLimitMode;
    }

    public void setSipSrcOtherLimitMode(Integer sipSrcOtherLimitMode)
    {
        this.sipSrcOtherLimitMode = sipSrcOtherLimitMode;
    }

    public List<RadioGroupVO> getHttpSrcModeList()
    {
        return httpSrcModeList;
    }

    public void setHttpSrcModeList(List<RadioGroupVO> httpSrcModeList)
    {
        this.httpSrcModeList = httpSrcModeList;
    }

    public Integer getHttpSrcMode()
    {
        return httpSrcMode;
    }

    public void setHttpSrcMode(Integer httpSrcMode)
    {
        this.httpSrcMode = httpSrcMode;
    }

    public List<RadioGroupVO> getHttpsSrcModeList()
    {
        return httpsSrcModeList;
    }

    public void setHttpsSrcModeList(List<RadioGroupVO> httpsSrcModeList)
    {
        this.httpsSrcModeList = httpsSrcModeList;
    }

    public Integer getHttpsSrcMode()
    {
        return httpsSrcMode;
    }

    public void setHttpsSrcMode(Integer httpsSrcMode)
    {
        this.httpsSrcMode = httpsSrcMode;
    }

    public Boolean getIsNfa()
    {
        return isNfa;
    }

    public void setIsNfa(Boolean isNfa)
    {
        this.isNfa = isNfa;
    }

    
    public Long getOldDeviceId()
    {
        return oldDeviceId;
    }
    
    public void setOldDeviceId(Long oldDeviceId)
    {
        this.oldDeviceId = oldDeviceId;
    }
    
    public boolean validateSelDevIps()
    {
        // An empty list fails; every entry must be an IPv4 or IPv6 address.
        if (selDevIps.length == 0)
        {
            return false;
        }
        
        for (int i=0; i < selDevIps.length; i++)
        {
            // The first entry that is neither IPv4 nor IPv6 fails the whole list.
            boolean flag = (IPUtil.isIpv4(selDevIps[i]) || IPUtil.isIpv6(selDevIps[i]));
            if (!flag)
            {
                return false;
            }
        }

        return true;
        
    }
    
    public boolean validateStrViewPage()
    {
        HttpServletRequest request = ServletActionContext.getRequest();
        // Absent or empty passes; otherwise only the exact strings display:none or display:block.
        String strViewPage = request.getParameter("strViewPage");
    
        if (null != strViewPage && !"".equals(strViewPage)) {
            String regex = "^(display:none|display:block)$";
            return strViewPage.matches(regex);
        }
        return true;
    }
    
    public boolean validateZoneIp()
    {
        // The trimmed zoneIp must be IPv4 or IPv6; zoneIp must not be null, since trim is called
        // on it.
        return (IPUtil.isIpv4(zoneIp.trim()) || IPUtil.isIpv6(zoneIp.trim()));
    }
    
   
    public boolean validateSelectDeviceId()
    {
        // Requires a positive long; null or text fails through NumberFormatException, which
        // Long.parseLong throws for both.
        long id = 0;
        try
        {
            id = Long.parseLong(selectDeviceId);
        }
        catch (NumberFormatException e)
        {
            return false;
        }
        if (id < 1)
        {
            return false;
        }
        
        return true;
        
    }
    
    public boolean validateId(String parameterName) {
        HttpServletRequest request = ServletActionContext.getRequest();
        // Absent or empty passes; otherwise a long of at least 1.
        String idTemp = request.getParameter(parameterName);

        if ("".equals(idTemp) || null == idTemp)
            return true;
        long idValue = 0;
        try {
            idValue = Long.parseLong(idTemp);
        } catch (NumberFormatException e) {
            return false;
        }
        if (idValue < 1)
            return false;

        return true;
    }
    
    public boolean validateZoneservicePkId() {
        HttpServletRequest request = ServletActionContext.getRequest();
        // Like validateId for zoneService.pkid, but 0 is accepted too.
        String idTemp = request.getParameter("zoneService.pkid");

        if ("".equals(idTemp) || null == idTemp)
            return true;
        long idValue = 0;
        try {
            idValue = Long.parseLong(idTemp);
        } catch (NumberFormatException e) {
            return false;
        }
        if (idValue < 0)
            return false;
        return true;
    }
    
    public boolean validateIntegerParam(String param) {
        // Absent or empty passes; otherwise an int of at least 0, so "-1" fails and "3000000000"
        // fails on parsing.
        String parameter = fetchRequest().getParameter(param);
        if ("".equals(parameter) || null == parameter)
            return true;
        int idValue = 0;
        try {
            idValue = Integer.parseInt(parameter);
        } catch (NumberFormatException e) {
            return false;
        }
        if (idValue < 0)
            return false;

        return true;
    }
    
    
    private boolean checkHttpDefendPolicyThreashold(HttpDefendPolicyForm httpDefendPolicyForm)
    {
        // With limiting on, the rate must be 1 to 10240.
        if (Boolean.TRUE.equals(httpDefendPolicyForm.getLimitEnable()))
        {
            if (null == httpDefendPolicyForm.getLimitRate() || httpDefendPolicyForm.getLimitRate() < 1 || httpDefendPolicyForm.getLimitRate() > 10240)
            {
                return false;
            }
        }
        
        // The defence checks run only with HTTP defence on: source authentication, first-packet
        // limits, learning, slow attack, URI detection and the after-auth actions.
        if (Boolean.TRUE.equals(httpDefendPolicyForm.getHttpDefendEnable()))
        {
            if (!httpSourceAuthValidate(httpDefendPolicyForm))
            {
                return false;
            }
            
            // First-packet limits: lower 0 to 20, upper 1 to 20, lower strictly below upper, so 5
            // and 5 fail.
            if (Boolean.TRUE.equals(httpDefendPolicyForm.getHttpFirstPacketEnable()))
            {
                if (null == httpDefendPolicyForm.getHttpLowerLimit() || httpDefendPolicyForm.getHttpLowerLimit() < 0 || httpDefendPolicyForm.getHttpLowerLimit() > 20)
                {
                    return false;
                }
                
                if (null == httpDefendPolicyForm.getHttpUpperLimit() || httpDefendPolicyForm.getHttpUpperLimit() < 1 || httpDefendPolicyForm.getHttpUpperLimit() > 20)
                {
                    return false;
                }
                
                if (httpDefendPolicyForm.getHttpLowerLimit() >= httpDefendPolicyForm.getHttpUpperLimit())
                {
                    return false;
                }
            }
            
            // Fingerprint learning needs a period of 1 to 60 and match times of 1 to 100.
            if (Boolean.TRUE.equals(httpDefendPolicyForm.getFingerLearnEnable()))
            {
                if (null == httpDefendPolicyForm.getLearnPeriod() || httpDefendPolicyForm.getLearnPeriod() < 1 || httpDefendPolicyForm.getLearnPeriod() > 60)
                {
                    return false;
                }
                
                if (null == httpDefendPolicyForm.getMatchTimes() || httpDefendPolicyForm.getMatchTimes() < 1 || httpDefendPolicyForm.getMatchTimes() > 100)
                {
                    return false;
                }
            }
            
            if (!httpSlowAttackValidate(httpDefendPolicyForm))
            {
                return false;
            }
            
            if (!httpUriValidate(httpDefendPolicyForm))
            {
                return false;
            }
            
            // After-auth actions, when given, must be 0 or 1.
            if (null != httpDefendPolicyForm.getAfterAuthAckAction() && (httpDefendPolicyForm.getAfterAuthAckAction() < 0 || httpDefendPolicyForm.getAfterAuthAckAction() > 1))
            {
                return false;
            }
            
            if (null != httpDefendPolicyForm.getAfterAuthSynAction() && (httpDefendPolicyForm.getAfterAuthSynAction() < 0 || httpDefendPolicyForm.getAfterAuthSynAction() > 1))
            {
                return false;
            }
        }
        
        return true;
    }
    
    private boolean checkUdpDefendPolicyThreashold(UdpDefendPolicyForm udpDefendPolicyForm)
    {
        // With UDP limiting on, udpMaxSpeedValidate applies its protocol-specific rule.
        if (Boolean.TRUE.equals(udpDefendPolicyForm.getUdpLimitEnable()))
        {
            if (!udpMaxSpeedValidate(udpDefendPolicyForm))
            {
                return false;
            }
        }
        
        if (Boolean.TRUE.equals(udpDefendPolicyForm.getUdpDefendEnable()))
        {
            // DEFAULT services check the abnormal alert rate (1 to 80000000), the alert speed (1
            // to 2000000) and the fragment path, each only when its own switch is on.
            if ("DEFAULT".equals(zoneTemplateForm.getProtocol()))
            {
                if (Boolean.TRUE.equals(udpDefendPolicyForm.getUdpAbnormalEnable()))
                {
                    if (null == udpDefendPolicyForm.getUdpAbnormalAlertRate() || udpDefendPolicyForm.getUdpAbnormalAlertRate() < 1 || udpDefendPolicyForm.getUdpAbnormalAlertRate() > 80000000)
                    {
                        return false;
                    }
                }
                
                if (Boolean.TRUE.equals(udpDefendPolicyForm.getAlertSpeedEnable()))
                {
                    if (null == udpDefendPolicyForm.getAlertSpeed() || udpDefendPolicyForm.getAlertSpeed() < 1 || udpDefendPolicyForm.getAlertSpeed() > 2000000)
                    {
                        return false;
                    }
                }
                
                if (Boolean.TRUE.equals(udpDefendPolicyForm.getFragAlertSpeedEnable()))
                {
                    if (!fragAlertSpeedValidate(udpDefendPolicyForm))
                    {
                        return false;
                    }
                }
            }
            else
            {
                // Other protocols check the alert speed and learning settings together through
                // alertSpeedValidate.
                if (Boolean.TRUE.equals(udpDefendPolicyForm.getAlertSpeedEnable()))
                {
                    if (!alertSpeedValidate(udpDefendPolicyForm))
                    {
                        return false;
                    }
                }
            }
        }
        
        return true;
    }
    
    private boolean checkHttpsDefendPolicyThreashold(HttpsDefendPolicyForm httpsDefendPolicyForm)
    {
        // With limiting on, the HTTPS rate must be 1 to 10240.
        if (Boolean.TRUE.equals(httpsDefendPolicyForm.getLimitEnable()))
        {
            if (null == httpsDefendPolicyForm.getLimitRate() || httpsDefendPolicyForm.getLimitRate() < 1 || httpsDefendPolicyForm.getLimitRate() > 10240)
            {
                return false;
            }
        }
        
        // With HTTPS defence and source checking on, the alert rates and the SSL checks must pass.
        if (Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsDefendEnable()))
        {
            if (Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsSrcEnable()))
            {
                if (!httpsAlertRateValidate(httpsDefendPolicyForm))
                {
                    return false;
                }
                
                if (!httpsSslValidate(httpsDefendPolicyForm))
                {
                    return false;
                }
            }
        }
        
        return true;
    }
    
    private boolean checkTcpDefendPolicyThreashold(TcpDefendPolicyForm tcpDefendPolicyForm)
    {
        // With TCP limiting on, tcpLimitValidate checks the speeds.
        if (Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpLimitEnable()))
        {
            if (!tcpLimitValidate(tcpDefendPolicyForm))
            {
                return false;
            }
        }
        
        // With TCP defence on: abnormal alert rate 1 to 80000000 when enabled, then the basic
        // flood checks, first-packet limits and connection limits.
        if (Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpDefendEnable()))
        {
            if (Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpAbnormalEnable()))
            {
                if (null == tcpDefendPolicyForm.getTcpAbnormalAlertRate() || tcpDefendPolicyForm.getTcpAbnormalAlertRate() < 1 || tcpDefendPolicyForm.getTcpAbnormalAlertRate() > 80000000)
                {
                    return false;
                }
            }
            
            if (!tcpBasicValidate(tcpDefendPolicyForm))
            {
                return false;
            }
            
            if (!tapFirstPacketCheckValidate(tcpDefendPolicyForm))
            {
                return false;
            }
            
            if (!tcpConnValidate(tcpDefendPolicyForm))
            {
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * Checks the source IP limit, the SYN ratio and the TCP connection thresholds of a port service.
     * @param tcpDefendPolicyForm
     * @return
     */
    private boolean checkTcpDefendPolicyThreashold4PortService(TcpDefendPolicyForm tcpDefendPolicyForm)
    {
        // Stops at the first failing group; each validator checks its own enable switches.
        if (!sourceLimitValidate4PortService(tcpDefendPolicyForm))
        {
            return false;
        }
        if (!synratioValidate4PortService(tcpDefendPolicyForm))
        {
            return false;
        }
        if (!tcpConnValidate4PortService(tcpDefendPolicyForm))
        {
            return false;
        }
        return true;
    }

    private boolean checkUDPDNSDefendPolicyThreashold(DnsDefendPolicyForm dnsDefendPolicyForm)
    {
        
        // Source limits are checked even when DNS defence is off.
        if(!srcLimitValidate(dnsDefendPolicyForm))
        {
            return false;
        }
        
        // With DNS defence on, the cache and authoritative server checks, the enabled rate bounds
        // below and the message length limits all apply.
        if(Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsDefendEnable()))
        {
            
            if (!dnsCacheServerValidate(dnsDefendPolicyForm))
            {
                
                return false;
            }
            
            if (!dnsAuthServerValidate(dnsDefendPolicyForm))
            {
                
                return false;
            }
            
            // Reply flood rate 1 to 80000000, no-such-name ratio 1 to 100 and format check ratio 1
            // to 80000000, each when its switch is on.
            if(Boolean.TRUE.equals(dnsDefendPolicyForm.getReplyFloodEnable()))
            {
                if(null == dnsDefendPolicyForm.getReplyFloodAlertRate()
                        || (1 > dnsDefendPolicyForm.getReplyFloodAlertRate())
                        || (80000000 < dnsDefendPolicyForm.getReplyFloodAlertRate()))
                {
                    return false;
                }
            }
            
            if(Boolean.TRUE.equals(dnsDefendPolicyForm.getNoSuchNameCheckEnable()))
            {
                if(null == dnsDefendPolicyForm.getNoSuchNameCheckAlertRatio()
                        || (1 > dnsDefendPolicyForm.getNoSuchNameCheckAlertRatio())
                        || (100 < dnsDefendPolicyForm.getNoSuchNameCheckAlertRatio()))
                {
                    return false;
                }
            }
            
            if(Boolean.TRUE.equals(dnsDefendPolicyForm.getFormatCheckEnable()))
            {
                if(null == dnsDefendPolicyForm.getFormatCheckRatio()
                        || (1 > dnsDefendPolicyForm.getFormatCheckRatio())
                        || (80000000 < dnsDefendPolicyForm.getFormatCheckRatio()))
                {
                    return false;
                }
            }
            
            if (!dnsReqAndRepValidate(dnsDefendPolicyForm))
            {
                
                return false;
            }
        }
        
        return true;
    }

    private boolean httpsAlertRateValidate(HttpsDefendPolicyForm httpsDefendPolicyForm)
    {
        // The alert rate is always required here, 1 to 80000000.
        if(null == httpsDefendPolicyForm.getHttpsAlertRate()
                || httpsDefendPolicyForm.getHttpsAlertRate() < 1
                || httpsDefendPolicyForm.getHttpsAlertRate() > 80000000)
        {
            return false;
        }
        // DEFAULT services also bound the static source rate to 0 to 80000000 when it is enabled.
        if("DEFAULT".equals(zoneTemplateForm.getProtocol()))
        {
            if(Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsSrcStaticEnable())
                    && (null == httpsDefendPolicyForm.getHttpsSrcStaticRate()
                            || httpsDefendPolicyForm.getHttpsSrcStaticRate() < 0
                            || httpsDefendPolicyForm.getHttpsSrcStaticRate() > 80000000))
            {
                return false;
            }
        }
        return true;
    }

    private boolean httpsSslValidate(HttpsDefendPolicyForm httpsDefendPolicyForm)
    {
        // Negotiation checking needs a count of 1 to 10 and an interval of 1 to 240.
        if(Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsSslEnable()))
        {
            if(Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsNegoCheckEnable()))
            {
                if(null == httpsDefendPolicyForm.getHttpsNegonum()
                        || (1 > httpsDefendPolicyForm.getHttpsNegonum())
                        || (10 < httpsDefendPolicyForm.getHttpsNegonum()))
                {
                    return false;
                }
                if(null == httpsDefendPolicyForm.getHttpsNegointerval()
                        || (1 > httpsDefendPolicyForm.getHttpsNegointerval())
                        || (240 < httpsDefendPolicyForm.getHttpsNegointerval()))
                {
                    return false;
                }
            }
            // Either negotiation or session checking also requires an illegal count of 1 to 10 and
            // an illegal interval of 1 to 240.
            if(Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsNegoCheckEnable())
                    || Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsSessionCheckEnable()))
            {
                if(null == httpsDefendPolicyForm.getHttpsIllegalnum()
                        || (1 > httpsDefendPolicyForm.getHttpsIllegalnum())
                        || (10 < httpsDefendPolicyForm.getHttpsIllegalnum()))
                {
                    return false;
                }
                if(null == httpsDefendPolicyForm.getHttpsIllegalinterval()
                        || (1 > httpsDefendPolicyForm.getHttpsIllegalinterval())
                        || (240 < httpsDefendPolicyForm.getHttpsIllegalinterval()))
                {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean httpSourceAuthValidate(HttpDefendPolicyForm httpDefendPolicyForm)
    {
        if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpSourceAuthEnable()))
        {
            // Source authentication needs alert and destination QPS rates of 1 to 80000000 and a
            // defend mode of 1 to 4.
            if(null == httpDefendPolicyForm.getHttpAlertRate()
                    || (1 > httpDefendPolicyForm.getHttpAlertRate())
                    || (80000000 < httpDefendPolicyForm.getHttpAlertRate()))
            {
                return false;
            }
            if(null == httpDefendPolicyForm.getHttpDestQpsAlertRate()
                    || (1 > httpDefendPolicyForm.getHttpDestQpsAlertRate())
                    || (80000000 < httpDefendPolicyForm.getHttpDestQpsAlertRate()))
            {
                return false;
            }
            if(null == httpDefendPolicyForm.getDefendMode()
                    || (1 > httpDefendPolicyForm.getDefendMode())
                    || (4 < httpDefendPolicyForm.getDefendMode()))
            {
                return false;
            }
            // With proxy and proxy header both on, the header must be present and pass
            // checkHttpProxyHeader.
            if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpProxyEnable()))
            {
                if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpProxyHeaderEnable())
                        && (null == httpDefendPolicyForm.getHttpProxyHeader()))
                {
                    return false;
                }

                if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpProxyHeaderEnable())
                        && (null != httpDefendPolicyForm.getHttpProxyHeader()))
                {
                    if(!checkHttpProxyHeader(httpDefendPolicyForm.getHttpProxyHeader()))
                    {
                        return false;
                    }
                }
            }
            // URI detection and the after-auth SYN rate are checked next, then the after-auth ACK
            // rate.
            if (!detectUriAndSynRateValidate(httpDefendPolicyForm))
            {

                return false;
            }

            // After-auth ACK rate must be 1 to 80000000 when enabled.
            if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpAfterAuthAckEnable()))
            {
                if(null == httpDefendPolicyForm.getAfterAuthAckRate()
                        || (1 > httpDefendPolicyForm.getAfterAuthAckRate())
                        || (80000000 < httpDefendPolicyForm.getAfterAuthAckRate()))
                {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean checkHttpProxyHeader(String httpProxyHeader)
    {
        // 1 to 64 characters, no Chinese characters or full-width punctuation
        String regexStr = "^[^\u4e00-\u9fa5\u00b7\uff01\uffe5\u2026\u2026\uff08\uff09\u2014\u2014\u3001\u3010\u3011\uff1b\uff1a\u201c\u201d\u2018\u2019\u300a\u300b\uff0c\u3002\uff1f\u3001]{1,64}$";
        // FilterUtil.isNull rejects the value first; "X-Forwarded-For", for example, passes the
        // pattern.
        if(!FilterUtil.isNull(httpProxyHeader) && httpProxyHeader.matches(regexStr))
        {
            return true;
        }
        return false;
    }

    private boolean httpSlowAttackValidate(HttpDefendPolicyForm httpDefendPolicyForm)
    {
        if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpSlowAttackEnable()))
        {
            // Slow-attack bounds: connections 1 to 80000000, content length 100 to 100000000,
            // packets checked 1 to 1000, payload length 1 to 1000.
            if(null == httpDefendPolicyForm.getHttpSlowConnNum()
                    || (1 > httpDefendPolicyForm.getHttpSlowConnNum())
                    || (80000000 < httpDefendPolicyForm.getHttpSlowConnNum()))
            {
                return false;
            }
            if(null == httpDefendPolicyForm.getHttpSlowContentLength()
                    || (100 > httpDefendPolicyForm.getHttpSlowContentLength())
                    || (100000000 < httpDefendPolicyForm.getHttpSlowContentLength()))
            {
                return false;
            }
            if(null == httpDefendPolicyForm.getHttpSlowCheckPacketNum()
                    || (1 > httpDefendPolicyForm.getHttpSlowCheckPacketNum())
                    || (1000 < httpDefendPolicyForm.getHttpSlowCheckPacketNum()))
            {
                return false;
            }
            if(null == httpDefendPolicyForm.getHttpSlowPayloadLength()
                    || (1 > httpDefendPolicyForm.getHttpSlowPayloadLength())
                    || (1000 < httpDefendPolicyForm.getHttpSlowPayloadLength()))
            {
                return false;
            }
        }
        return true;
    }

    private boolean httpUriValidate(HttpDefendPolicyForm httpDefendPolicyForm)
    {
        if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpUriEnable()))
        {
            // Detect number and illegal ratio must be 1 to 1000, then the posted URI lengths are
            // checked through checkZoneTemplateUri.
            if(null == httpDefendPolicyForm.getHttpDetectNumber()
                    || (1 > httpDefendPolicyForm.getHttpDetectNumber())
                    || (1000 < httpDefendPolicyForm.getHttpDetectNumber()))
            {
                return false;
            }
            if(null == httpDefendPolicyForm.getIllegalRatioNumber()
                    || (1 > httpDefendPolicyForm.getIllegalRatioNumber())
                    || (1000 < httpDefendPolicyForm.getIllegalRatioNumber()))
            {
                return false;
            }
            if (!checkZoneTemplateUri())
            {

                return false;
            }
        }
        return true;
    }

    private boolean udpMaxSpeedValidate(UdpDefendPolicyForm udpDefendPolicyForm)
    {
        // DEFAULT services check each maximum speed only when its own switch is on.
        if("DEFAULT".equals(zoneTemplateForm.getProtocol()))
        {
            if(Boolean.TRUE.equals(udpDefendPolicyForm.getUdpMaxSpeedEnable())
                    && ((null == udpDefendPolicyForm.getUdpMaxSpeed())
                            || (1 > udpDefendPolicyForm.getUdpMaxSpeed()) || (2000000 < udpDefendPolicyForm.getUdpMaxSpeed())))
            {
                return false;
            }
            if(Boolean.TRUE.equals(udpDefendPolicyForm.getUdpFragMaxSpeedEnable())
                    && (null == udpDefendPolicyForm.getUdpFragMaxSpeed()
                            || (1 > udpDefendPolicyForm.getUdpFragMaxSpeed()) || (2000000 < udpDefendPolicyForm.getUdpFragMaxSpeed())))
            {
                return false;
            }
        }
        else
        {
            // Other protocols always require udpMaxSpeed of 1 to 2000000.
            if(null == udpDefendPolicyForm.getUdpMaxSpeed()
                    || (1 > udpDefendPolicyForm.getUdpMaxSpeed())
                    || (2000000 < udpDefendPolicyForm.getUdpMaxSpeed()))
            {
                return false;
            }
        }
        return true;

    }

    private boolean alertSpeedValidate(UdpDefendPolicyForm udpDefendPolicyForm)
    {

        // Non-DEFAULT UDP defence: alert speed 1 to 2000000, packet length learning 0 or 1, learn
        // mode 0 or 1, then offset and fingerprint length unless the learn mode is 0.
        if(null == udpDefendPolicyForm.getAlertSpeed()
                || (1 > udpDefendPolicyForm.getAlertSpeed())
                || (2000000 < udpDefendPolicyForm.getAlertSpeed()))
        {
            return false;
        }

        if(null == udpDefendPolicyForm.getPacketLengthLearn()
                || (0 > udpDefendPolicyForm.getPacketLengthLearn())
                || (1 < udpDefendPolicyForm.getPacketLengthLearn()))
        {
            return false;
        }

        if(! learnModeValidate(udpDefendPolicyForm))
        {
            return false;
        }
        
        if(!udpOffsetAndFingerlenValidate(udpDefendPolicyForm))
        {
            return false;
        }
        return true;
    }

    private boolean fragAlertSpeedValidate(UdpDefendPolicyForm udpDefendPolicyForm)
    {

        // Fragment path: fragment alert speed 1 to 2000000, packet length learning 0 or 1 and
        // learn mode 0 or 1.
        if(null == udpDefendPolicyForm.getFragAlertSpeed()
                || (1 > udpDefendPolicyForm.getFragAlertSpeed())
                || (2000000 < udpDefendPolicyForm.getFragAlertSpeed()))
        {
            return false;
        }

        if(null == udpDefendPolicyForm.getPacketLengthLearn()
                || (0 > udpDefendPolicyForm.getPacketLengthLearn())
                || (1 < udpDefendPolicyForm.getPacketLengthLearn()))
        {
            return false;
        }

        if(! learnModeValidate(udpDefendPolicyForm))
        {
            return false;
        }
        
        // learnModeValidate has already rejected a null learnMode, so this comparison cannot unbox
        // null.
        if(1 == udpDefendPolicyForm.getLearnMode())
        {
            if(!udpOffsetAndFingerlenValidate(udpDefendPolicyForm))
            {
                return false;
            }
        }
        return true;
    }

    private boolean tapFirstPacketCheckValidate(TcpDefendPolicyForm tcpDefendPolicyForm)
    {
        // First-packet limits: lower 0 to 20, upper 1 to 20, lower strictly below upper; 3 and 10
        // pass, 10 and 10 fail.
        if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpEnable()))
        {
            if(null == tcpDefendPolicyForm.getTcpLowerLimit()
                    || (0 > tcpDefendPolicyForm.getTcpLowerLimit())
                    || (20 < tcpDefendPolicyForm.getTcpLowerLimit()))
            {
                return false;
            }
            if(null == tcpDefendPolicyForm.getTcpUpperLimit()
                    || (1 > tcpDefendPolicyForm.getTcpUpperLimit())
                    || (20 < tcpDefendPolicyForm.getTcpUpperLimit()))
            {
                return false;
            }
            if(tcpDefendPolicyForm.getTcpLowerLimit() >= tcpDefendPolicyForm.getTcpUpperLimit())
            {
                return false;
            }
        }
        return true;
    }

    private boolean tcpBasicValidate(TcpDefendPolicyForm tcpDefendPolicyForm)
    {
        // With the basic switch on, SYN flood, SYN ratio and SYN-ACK checks run first, then the
        // enabled ACK, fragment and FIN/RST rates, each 1 to 80000000.
        if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpBasicEnable()))
        {
            
            if (!synFloodValidate(tcpDefendPolicyForm))
            {
                
                return false;
            }
            
            if (!synratioValidate(tcpDefendPolicyForm))
            {
                
                return false;
            }
            
            if (!synAckFloodValidate(tcpDefendPolicyForm))
            {
                
                return false;
            }

            // ACK flood rate 1 to 80000000 when enabled; the fragment and FIN/RST rates below use
            // the same bounds.
            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getAckFloodEnable()))
            {
                if(null == tcpDefendPolicyForm.getAckFloodAlertRate()
                        || (1 > tcpDefendPolicyForm.getAckFloodAlertRate())
                        || (80000000 < tcpDefendPolicyForm.getAckFloodAlertRate()))
                {
                    return false;
                }
            }
            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpFragEnable()))
            {
                if(null == tcpDefendPolicyForm.getTcpFragAlertRate()
                        || (1 > tcpDefendPolicyForm.getTcpFragAlertRate())
                        || (80000000 < tcpDefendPolicyForm.getTcpFragAlertRate()))
                {
                    return false;
                }
            }
            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getFinRstFloodEnable()))
            {
                if(null == tcpDefendPolicyForm.getFinRstFloodAlertRate()
                        || (1 > tcpDefendPolicyForm.getFinRstFloodAlertRate())
                        || (80000000 < tcpDefendPolicyForm.getFinRstFloodAlertRate()))
                {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean tcpLimitValidate(TcpDefendPolicyForm tcpDefendPolicyForm)
    {
        // DEFAULT services check the maximum speed (1 to 10240) only with the sub-switch on; other
        // protocols always require it.
        if("DEFAULT".equals(zoneTemplateForm.getProtocol()))
        {
            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpLimitSubEnable())
                    && (null == tcpDefendPolicyForm.getMaxSpeed()
                            || (1 > tcpDefendPolicyForm.getMaxSpeed()) || (10240 < tcpDefendPolicyForm.getMaxSpeed())))
            {
                return false;
            }
        }
        else
        {
            if(null == tcpDefendPolicyForm.getMaxSpeed()
                    || (1 > tcpDefendPolicyForm.getMaxSpeed())
                    || (10240 < tcpDefendPolicyForm.getMaxSpeed()))
            {
                return false;
            }
        }
        // Fragment maximum speed must be 1 to 120 when enabled.
        if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpFragLimitEnable()))
        {
            if(null == tcpDefendPolicyForm.getFragMaxSpeed()
                    || (1 > tcpDefendPolicyForm.getFragMaxSpeed())
                    || (120 < tcpDefendPolicyForm.getFragMaxSpeed()))
            {
                return false;
            }
        }
        return true;
    }

    private boolean srcLimitValidate(DnsDefendPolicyForm dnsDefendPolicyForm)
    {
        // With limiting on, each enabled source rate must be 1 to 20000000.
        if(Boolean.TRUE.equals(dnsDefendPolicyForm.getLimitEnable()))
        {
            if(Boolean.TRUE.equals(dnsDefendPolicyForm.getSrcipReqLimitEnable()))
            {
                if(null == dnsDefendPolicyForm.getSrcipReqAlertRate()
                        || (1 > dnsDefendPolicyForm.getSrcipReqAlertRate())
                        || (20000000 < dnsDefendPolicyForm.getSrcipReqAlertRate()))
                {
                    return false;
                }
            }
            if(Boolean.TRUE.equals(dnsDefendPolicyForm.getSrcipRespLimitEnable()))
            {
                if(null == dnsDefendPolicyForm.getSrcipRespAlertRate()
                        || (1 > dnsDefendPolicyForm.getSrcipRespAlertRate())
                        || (20000000 < dnsDefendPolicyForm.getSrcipRespAlertRate()))
                {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean tcpConnValidate(TcpDefendPolicyForm tcpDefendPolicyForm)
    {
        IAticDeviceService mgr = null;
        AticDevice securityNE = null;
        
        
        
        // The device is read from the request parameter deviceId, else zoneService.deviceId, not
        // from the form; a non-numeric value throws NumberFormatException.
        String deviceIdTemp = this.fetchRequest().getParameter("deviceId");
        if (null == deviceIdTemp)
        {
            deviceIdTemp = this.fetchRequest().getParameter("zoneService.deviceId");
        }
        
        if (null != deviceIdTemp)
        {
            mgr = ZoneReferUtil.getFirewallService();
            
            securityNE = mgr.getDeviceByMoid(Long.parseLong(deviceIdTemp));
            
        }
        
        if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpConnEnable()))
        {
            // One specific device model has lower ceilings: destination IP count up to 40000000
            // and new-connection rate up to 1200000, against 80000000 and 10000000 for other
            // devices or when no device is found.
            if (null != securityNE && "AntiDDoS1550".equals(securityNE.getDeviceModel()))
            {
                if(null == tcpDefendPolicyForm.getTcpDesttipNum()
                        || tcpDefendPolicyForm.getTcpDesttipNum() < 1
                        || tcpDefendPolicyForm.getTcpDesttipNum() > 40000000)
                {
                    return false;
                }
                
                if(null == tcpDefendPolicyForm.getTcpNewDestipRate()
                        || tcpDefendPolicyForm.getTcpNewDestipRate() < 1
                        || tcpDefendPolicyForm.getTcpNewDestipRate() > 1200000)
                {
                    return false;
                }
                
            }
            else
            {
                if(null == tcpDefendPolicyForm.getTcpDesttipNum()
                        || tcpDefendPolicyForm.getTcpDesttipNum() < 1
                        || tcpDefendPolicyForm.getTcpDesttipNum() > 80000000)
                {
                    return false;
                }
                
                if(null == tcpDefendPolicyForm.getTcpNewDestipRate()
                        || tcpDefendPolicyForm.getTcpNewDestipRate() < 1
                        || tcpDefendPolicyForm.getTcpNewDestipRate() > 10000000)
                {
                    return false;
                }
                
            }
            
            // Then the new-connection source limit, the source count (1 to 80000000) and the
            // enabled illegal-session and session checks.
            if (!tcpNewSrctipValidate(tcpDefendPolicyForm))
            {
                
                return false;
            }
            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpSrctipEnable()))
            {
                if(null == tcpDefendPolicyForm.getTcpSrctipNum()
                        || (1 > tcpDefendPolicyForm.getTcpSrctipNum())
                        || (80000000 < tcpDefendPolicyForm.getTcpSrctipNum()))
                {
                    return false;
                }
            }
            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getIllegalSessionEnable()))
            {
                if (!illegalSessionValidate(tcpDefendPolicyForm))
                {
                    
                    return false;
                }
            }
            if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSessionCheckEnable()))
            {
                if (!sessionCheckValidate(tcpDefendPolicyForm))
                {
                    
                    return false;
                }
            }
        }
        return true;
    }
	
	/**
	 * 源主机限制校验
	 * @param tcpDefendPolicyForm
	 * @return
	 */
	private boolean sourceLimitValidate4PortService(TcpDefendPolicyForm tcpDefendPolicyForm){
		// The else-if chain reports only the first failure: bandwidth 1 to 2000000 and packets 1
		// to 65535 when enabled, then illegal and total times 1 to 60 with illegal not above
		// total, then interval 1 to 60. Illegal 10 with total 5 fails.
		if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSourceLimitEnable())){
			if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSourceLimitBandwidthEnable()) && (null == tcpDefendPolicyForm.getSourceLimitBandwidthRate()
					|| tcpDefendPolicyForm.getSourceLimitBandwidthRate() < 1 || tcpDefendPolicyForm.getSourceLimitBandwidthRate() > 2000000)){
				return false;
			}else if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSourceLimitPacketsEnable()) && (null == tcpDefendPolicyForm.getSourceLimitPacketsRate()
					|| tcpDefendPolicyForm.getSourceLimitPacketsRate() < 1 || tcpDefendPolicyForm.getSourceLimitPacketsRate() > 65535)){
				return false;
			}else if(null == tcpDefendPolicyForm.getSourceLimitIllegalTimes() || tcpDefendPolicyForm.getSourceLimitIllegalTimes() < 1
					|| tcpDefendPolicyForm.getSourceLimitIllegalTimes() > 60){
				return false;
			}else if(null == tcpDefendPolicyForm.getSourceLimitTotalTimes() || tcpDefendPolicyForm.getSourceLimitTotalTimes() < 1
					|| tcpDefendPolicyForm.getSourceLimitTotalTimes() > 60){
				return false;
			}else if(null != tcpDefendPolicyForm.getSourceLimitTotalTimes() && null != tcpDefendPolicyForm.getSourceLimitIllegalTimes() && 
					tcpDefendPolicyForm.getSourceLimitIllegalTimes() > tcpDefendPolicyForm.getSourceLimitTotalTimes()){
				return false;
			}else if(null == tcpDefendPolicyForm.getSourceLimitInterval() || tcpDefendPolicyForm.getSourceLimitInterval() < 1
					|| tcpDefendPolicyForm.getSourceLimitInterval() > 60){
				return false;
			}
		}
		return true;
	}
	
	private boolean tcpConnValidate4PortService(TcpDefendPolicyForm tcpDefendPolicyForm){
		// With connection limits on, the new-connection source limit must pass and the source
		// count must be 1 to 80000000 when enabled.
		if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpConnEnable())){
			if(!tcpNewSrctipValidate(tcpDefendPolicyForm)){
				return false;	
			}else if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpSrctipEnable()) && (null == tcpDefendPolicyForm.getTcpSrctipNum()
					|| tcpDefendPolicyForm.getTcpSrctipNum() < 1 || tcpDefendPolicyForm.getTcpSrctipNum() > 80000000)){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * 校验dnsflood防护DNS的cache服务器
	 * @param dnsDefendPolicyForm
	 * @return
	 */
	private boolean dnsCacheServerValidate(DnsDefendPolicyForm dnsDefendPolicyForm){
		// Applies when cache-server and DNS flood are both on: defendMode 0 or 3, alert rate 1 to
		// 80000000, and in mode 0 with DNS checking on, lower 0 to 20 strictly below upper 1 to
		// 20.
		if(Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsCacheServerEnable()) && Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsFloodEnable())){
			if(null == dnsDefendPolicyForm.getDefendMode() || (dnsDefendPolicyForm.getDefendMode() != 0 && dnsDefendPolicyForm.getDefendMode() != 3)){
				return false;
			}else if(null == dnsDefendPolicyForm.getAlertRate() || dnsDefendPolicyForm.getAlertRate() < 1 || dnsDefendPolicyForm.getAlertRate() > 80000000){
				return false;
			}else if(dnsDefendPolicyForm.getDefendMode() == 0 && Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsEnable())){
				if(null == dnsDefendPolicyForm.getDnsLowerLimit() || dnsDefendPolicyForm.getDnsLowerLimit() < 0 || dnsDefendPolicyForm.getDnsLowerLimit() > 20){
					return false;
				}else if(null == dnsDefendPolicyForm.getDnsUpperLimit() || dnsDefendPolicyForm.getDnsUpperLimit() < 1 || dnsDefendPolicyForm.getDnsUpperLimit() > 20){
					return false;
				}else if(dnsDefendPolicyForm.getDnsLowerLimit() >= dnsDefendPolicyForm.getDnsUpperLimit()){
					return false;
				}
			}
		}
		return true;
	}
	
	private boolean dnsAuthServerValidate(DnsDefendPolicyForm dnsDefendPolicyForm){
		// Same rules for the authoritative server, but the mode is the separate
		// dnsFloodServerDefendMode field, which must be 2 or 3, and the limit pair is checked in
		// mode 2.
		if(Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsAuthServerEnable()) && Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsFloodEnable())){
			if(dnsFloodServerDefendMode != 2 && dnsFloodServerDefendMode != 3){
				return false;
			}else if(null == dnsDefendPolicyForm.getAlertRate() || dnsDefendPolicyForm.getAlertRate() < 1 || dnsDefendPolicyForm.getAlertRate() > 80000000){
				return false;
			}else if(dnsFloodServerDefendMode == 2 && Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsEnable())){
				if(null == dnsDefendPolicyForm.getDnsLowerLimit() || dnsDefendPolicyForm.getDnsLowerLimit() < 0 || dnsDefendPolicyForm.getDnsLowerLimit() > 20){
					return false;
				}else if(null == dnsDefendPolicyForm.getDnsUpperLimit() || dnsDefendPolicyForm.getDnsUpperLimit() < 1 || dnsDefendPolicyForm.getDnsUpperLimit() > 20){
					return false;
				}else if(dnsDefendPolicyForm.getDnsLowerLimit() >= dnsDefendPolicyForm.getDnsUpperLimit()){
					return false;
				}
			}
		}
		return true;
	}
	
	private boolean dnsReqAndRepValidate(DnsDefendPolicyForm dnsDefendPolicyForm){
		// Enabled request and response message length limits must be 40 to 65515.
		if(Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsRequestMessageLenLimitEnable()) && (null == dnsDefendPolicyForm.getDnsRequestMessageLen()
				|| dnsDefendPolicyForm.getDnsRequestMessageLen() < 40 || dnsDefendPolicyForm.getDnsRequestMessageLen() > 65515)){
			return false;
		}else if(Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsReponseMessageLenLimitEnable()) && (null == dnsDefendPolicyForm.getDnsResponseMessageLen()
				|| dnsDefendPolicyForm.getDnsResponseMessageLen() < 40 || dnsDefendPolicyForm.getDnsResponseMessageLen() > 65515)){
			return false;
		}
		
		return true;
	}
	
	private boolean detectUriAndSynRateValidate(HttpDefendPolicyForm httpDefendPolicyForm){
		// URI detection needs maximum times of 3 to 1000 and a timeout of 1 to 300; the after-auth
		// SYN rate must be 1 to 80000000 when enabled.
		if(Boolean.TRUE.equals(httpDefendPolicyForm.getDetectUriEnable())){
			if(null == httpDefendPolicyForm.getMaxTimes() || httpDefendPolicyForm.getMaxTimes() < 3 || httpDefendPolicyForm.getMaxTimes() > 1000){
				return false;
			}else if(null == httpDefendPolicyForm.getTimeout() || httpDefendPolicyForm.getTimeout() < 1 || httpDefendPolicyForm.getTimeout() > 300){
				return false;
			}
		}
		if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpAfterAuthSynEnable()) && (null == httpDefendPolicyForm.getAfterAuthSynRate()
				|| httpDefendPolicyForm.getAfterAuthSynRate() < 1 || httpDefendPolicyForm.getAfterAuthSynRate() > 80000000)){
			return false;
		}
		return true;
	}
	
	private boolean checkZoneTemplateUri(){
		// Checks the posted httpUrlArray, not the form: any URI over 255 characters fails, but the
		// first null or empty entry ends the check as a pass, the same place fillHttpUrlInfo stops
		// reading.
		if(null == httpUrlArray || httpUrlArray.length == 0){
			return true;
		}
		for(String uri : httpUrlArray){
			if(null == uri || uri.isEmpty()){
				return true;
			}else if(uri.length() > 255){
				return false;
			}
		}
		
		return true;
	}
	
	private boolean learnModeValidate(UdpDefendPolicyForm udpDefendPolicyForm){
		// Learn mode must be present and 0 or 1.
		if(null == udpDefendPolicyForm.getLearnMode() || udpDefendPolicyForm.getLearnMode() < 0 || udpDefendPolicyForm.getLearnMode() > 1){
			return false;
		}
		return true;
	}
	
	private boolean udpOffsetAndFingerlenValidate(UdpDefendPolicyForm udpDefendPolicyForm){
		// Mode 0 needs no offset or fingerprint; otherwise offset 0 to 1500 and fingerprint length
		// 1 to 8. learnMode must not be null, which the callers check first.
		if(udpDefendPolicyForm.getLearnMode() == 0){
			return true;
		}
		if(null == udpDefendPolicyForm.getUdpOffset() || udpDefendPolicyForm.getUdpOffset() < 0 || udpDefendPolicyForm.getUdpOffset() > 1500){
			return false;
		}else if(null == udpDefendPolicyForm.getFingerprintLength() || udpDefendPolicyForm.getFingerprintLength() < 1 || udpDefendPolicyForm.getFingerprintLength() > 8){
			return false;
		}
		return true;
	}
	
	private boolean synFloodValidate(TcpDefendPolicyForm tcpDefendPolicyForm){
		// With SYN flood on: an enabled defend mode needs a mode value, a given mode must be 0 or
		// 1, and first-packet limits follow the 0 to 20 and 1 to 20 rule.
		if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSynfloodEnable())){
			if(null != tcpDefendPolicyForm.getSynFloodDefendModeEnable() && tcpDefendPolicyForm.getSynFloodDefendModeEnable() && null == tcpDefendPolicyForm.getSynfloodMode()){
				return false;
			}
			else if(null != tcpDefendPolicyForm.getSynfloodMode() && (tcpDefendPolicyForm.getSynfloodMode() < 0 || tcpDefendPolicyForm.getSynfloodMode() > 1)){
				return false;
			} else if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSynFirstPacketCheckEnable())){
				if(null == tcpDefendPolicyForm.getFirstPacketCheckLowerLimit() || tcpDefendPolicyForm.getFirstPacketCheckLowerLimit() < 0 || tcpDefendPolicyForm.getFirstPacketCheckLowerLimit() > 20){
					return false;
				}else if(null == tcpDefendPolicyForm.getFirstPacketCheckUpperLimit() || tcpDefendPolicyForm.getFirstPacketCheckUpperLimit() < 1 || tcpDefendPolicyForm.getFirstPacketCheckUpperLimit() > 20){
					return false;
				}else if(tcpDefendPolicyForm.getFirstPacketCheckLowerLimit() >= tcpDefendPolicyForm.getFirstPacketCheckUpperLimit()){
					return false;
				}
			} 
			// The alert rate must be 1 to 80000000, and at least one of defend mode or
			// first-packet checking must be on, so both off fails.
			if (null == tcpDefendPolicyForm.getSynfloodAlertRate() || tcpDefendPolicyForm.getSynfloodAlertRate() < 1 || tcpDefendPolicyForm.getSynfloodAlertRate() > 80000000){
				return false;
			}else if((null == tcpDefendPolicyForm.getSynFloodDefendModeEnable() || !tcpDefendPolicyForm.getSynFloodDefendModeEnable()) && (null == tcpDefendPolicyForm.getSynFirstPacketCheckEnable() 
					|| !tcpDefendPolicyForm.getSynFirstPacketCheckEnable())){
				return false; 
			}
		}
		return true;
	}
	
	private boolean synAckFloodValidate(TcpDefendPolicyForm tcpDefendPolicyForm){
		// SYN-ACK: first-packet limits when on, alert rate 1 to 80000000, and at least one of
		// first-packet or source checking must be on.
		if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSynAckFloodEnable())){
			if(null != tcpDefendPolicyForm.getSynAckFirstPacketCheckEnable() && tcpDefendPolicyForm.getSynAckFirstPacketCheckEnable()){
				if(null == tcpDefendPolicyForm.getSynAckLowerLimit() || tcpDefendPolicyForm.getSynAckLowerLimit() < 0 || tcpDefendPolicyForm.getSynAckLowerLimit() > 20){
					return false;
				}else if(null == tcpDefendPolicyForm.getSynAckUpperLimit() || tcpDefendPolicyForm.getSynAckUpperLimit() < 1 || tcpDefendPolicyForm.getSynAckUpperLimit() > 20){
					return false;
				}else if(tcpDefendPolicyForm.getSynAckLowerLimit() >= tcpDefendPolicyForm.getSynAckUpperLimit()){
					return false;
				}
			}
			if (null == tcpDefendPolicyForm.getSynAckFloodAlertRate() || tcpDefendPolicyForm.getSynAckFloodAlertRate() < 1 || tcpDefendPolicyForm.getSynAckFloodAlertRate() > 80000000){
				return false;
			}else if((null == tcpDefendPolicyForm.getSynAckFirstPacketCheckEnable() || !tcpDefendPolicyForm.getSynAckFirstPacketCheckEnable()) && (null == tcpDefendPolicyForm.getSynAckSourceEnable()
					|| !tcpDefendPolicyForm.getSynAckSourceEnable())){
				return false;
			}
		}
		return true;
	}
	
	private boolean synratioValidate(TcpDefendPolicyForm tcpDefendPolicyForm){
		// Ratio 0 to 100, ratio packets 0 to 80000000, duration 1 to 600, maximum packets 0 to
		// 80000000 and their duration 1 to 600; with the blacklist on, exception and total check
		// times 1 to 255.
		if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSynratioEnable())){
			if(null == tcpDefendPolicyForm.getSynratioLimitRate() || tcpDefendPolicyForm.getSynratioLimitRate() < 0 || tcpDefendPolicyForm.getSynratioLimitRate() > 100){
				return false;
			}else if(null == tcpDefendPolicyForm.getSynratioLimitPackets() || tcpDefendPolicyForm.getSynratioLimitPackets() < 0 || tcpDefendPolicyForm.getSynratioLimitPackets() > 80000000){
				return false;
			}else if(null == tcpDefendPolicyForm.getSynratioDuration() || tcpDefendPolicyForm.getSynratioDuration() < 1 || tcpDefendPolicyForm.getSynratioDuration() > 600){
				return false;
			}else if(null == tcpDefendPolicyForm.getSynMaxPackets() || tcpDefendPolicyForm.getSynMaxPackets() < 0 || tcpDefendPolicyForm.getSynMaxPackets() > 80000000){
				return false;
			}else if(null == tcpDefendPolicyForm.getSynMaxPacketsDuration() || tcpDefendPolicyForm.getSynMaxPacketsDuration() < 1 || tcpDefendPolicyForm.getSynMaxPacketsDuration() > 600){
				return false;
			}
			if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSynBlackListEnable())){
				if(null == tcpDefendPolicyForm.getSynExceptionTimes() || tcpDefendPolicyForm.getSynExceptionTimes() < 1 || tcpDefendPolicyForm.getSynExceptionTimes() > 255){
					return false;
				}else if(null == tcpDefendPolicyForm.getSynTotalCheckTimes() || tcpDefendPolicyForm.getSynTotalCheckTimes() < 1 || tcpDefendPolicyForm.getSynTotalCheckTimes() > 255){
					return false;
				} 
			}
		}
		return true;
	}
	
	private boolean synratioValidate4PortService(TcpDefendPolicyForm tcpDefendPolicyForm){
		if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSynratioEnable())){
			// Same as synratioValidate except that ratio, ratio packets and maximum packets must
			// be at least 1, so a ratio of 0 passes there and fails here.
			if(null == tcpDefendPolicyForm.getSynratioLimitRate() || tcpDefendPolicyForm.getSynratioLimitRate() < 1 || tcpDefendPolicyForm.getSynratioLimitRate() > 100){
				return false;
			}else if(null == tcpDefendPolicyForm.getSynratioLimitPackets() || tcpDefendPolicyForm.getSynratioLimitPackets() < 1 || tcpDefendPolicyForm.getSynratioLimitPackets() > 80000000){
				return false;
			}else if(null == tcpDefendPolicyForm.getSynratioDuration() || tcpDefendPolicyForm.getSynratioDuration() < 1 || tcpDefendPolicyForm.getSynratioDuration() > 600){
				return false;
			}else if(null == tcpDefendPolicyForm.getSynMaxPackets() || tcpDefendPolicyForm.getSynMaxPackets() < 1 || tcpDefendPolicyForm.getSynMaxPackets() > 80000000){
				return false;
			}else if(null == tcpDefendPolicyForm.getSynMaxPacketsDuration() || tcpDefendPolicyForm.getSynMaxPacketsDuration() < 1 || tcpDefendPolicyForm.getSynMaxPacketsDuration() > 600){
				return false;
			}
			if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSynBlackListEnable())){
				if(null == tcpDefendPolicyForm.getSynExceptionTimes() || tcpDefendPolicyForm.getSynExceptionTimes() < 1 || tcpDefendPolicyForm.getSynExceptionTimes() > 255){
					return false;
				}else if(null == tcpDefendPolicyForm.getSynTotalCheckTimes() || tcpDefendPolicyForm.getSynTotalCheckTimes() < 1 || tcpDefendPolicyForm.getSynTotalCheckTimes() > 255){
					return false;
				} 
			}
		}
		return true;
	}
	
    /**
     * 校验 TCP 新建连接限制
     * @param tcpDefendPolicyForm
     * @return
     */
	private boolean tcpNewSrctipValidate(TcpDefendPolicyForm tcpDefendPolicyForm){
		// New-connection source limit: rate 1 to 80000000 and interval 1 to 60 when enabled.
		if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpNewSrctipEnable())){
			if(null == tcpDefendPolicyForm.getTcpNewSrctipRate() || tcpDefendPolicyForm.getTcpNewSrctipRate() < 1 || tcpDefendPolicyForm.getTcpNewSrctipRate() > 80000000){
				return false;
			}else if(null == tcpDefendPolicyForm.getTcpNewSrctipInterval() || tcpDefendPolicyForm.getTcpNewSrctipInterval() < 1 || tcpDefendPolicyForm.getTcpNewSrctipInterval() > 60){
				return false;
			}
		}
		return true;
	}
	
	private boolean illegalSessionValidate(TcpDefendPolicyForm tcpDefendPolicyForm){
		// Count 1 to 255 and interval 1 to 240 are checked only when given; then the
		// minimum-connection pair, SACK maximum 1 to 1023 and window size 1 to 65535 when enabled.
		if(null != tcpDefendPolicyForm.getIllegalConnCount() && (tcpDefendPolicyForm.getIllegalConnCount() < 1 || tcpDefendPolicyForm.getIllegalConnCount() > 255)){
			return false;
		} 
		if(null != tcpDefendPolicyForm.getIllegalConnCountInterval() && (tcpDefendPolicyForm.getIllegalConnCountInterval() < 1 || tcpDefendPolicyForm.getIllegalConnCountInterval() > 240)){
			return false;
		}  
		if(!illegalMinConnNumValidate(tcpDefendPolicyForm)){
			return false;
		}
		if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSackCheckEnable()) && (null == tcpDefendPolicyForm.getSackCheckMaxNumber() || tcpDefendPolicyForm.getSackCheckMaxNumber() < 1 || tcpDefendPolicyForm.getSackCheckMaxNumber() > 1023)){
			return false;
		} 
		 
		if(Boolean.TRUE.equals(tcpDefendPolicyForm.getWindowSizeCheckEnable()) && (null == tcpDefendPolicyForm.getWindowSize()|| tcpDefendPolicyForm.getWindowSize() < 1 || tcpDefendPolicyForm.getWindowSize() > 65535)){
			return false;
		}
		return true;
	}
	
	private boolean sessionCheckValidate(TcpDefendPolicyForm tcpDefendPolicyForm){
		// Connection rate and duration 1 to 255 when given, then the ACK check group.
		if(null != tcpDefendPolicyForm.getSessionConnRate() && (tcpDefendPolicyForm.getSessionConnRate() < 1 || tcpDefendPolicyForm.getSessionConnRate() > 255)){
			return false;
		} 
		if(null != tcpDefendPolicyForm.getSessionCheckDuration() && (tcpDefendPolicyForm.getSessionCheckDuration() < 1 || tcpDefendPolicyForm.getSessionCheckDuration() > 255)){
			return false;
		}
		if(!ackCheckValidate(tcpDefendPolicyForm)){
			return false;
		}
		// With SYN checking on, the packet count must be 1 to 100.
		if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSynCheckEnable()) && (null == tcpDefendPolicyForm.getSynPacketsNum() || tcpDefendPolicyForm.getSynPacketsNum() < 1 || tcpDefendPolicyForm.getSynPacketsNum() > 100)){
			return false;
		} 
		return true;
	}
    private boolean illegalMinConnNumValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
        // Both values are required once the minimum-connection switch is on.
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

    private boolean ackCheckValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
        // All three ACK values are required once ACK checking is on.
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

    private boolean checkSipDefendPolicyThreashold(SipDefendPolicyForm sipDefendPolicyForm) {
        // With limiting on, the SIP rate must be 1 to 10240.
        if (Boolean.TRUE.equals(sipDefendPolicyForm.getLimitEnable())) {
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
            // The other-packet source rate is checked only for DEFAULT services.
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

    private boolean checkOtherDefendPolicyThreashold(OtherDefendPolicyForm otherDefendPolicyForm) {
        // Other-packet rate 1 to 2000000 and new-session limit 1 to 400000, each when its own
        // switch is on under other-packet defence.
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
        // The fingerprint alert value is checked under its own switch, independent of the defence
        // switch above.
        if (Boolean.TRUE.equals(otherDefendPolicyForm.getOtherDefenseEnable())) {
            // 3.流量指纹阈值
            if ((null == otherDefendPolicyForm.getFingerAlert()) || (otherDefendPolicyForm.getFingerAlert() < 1)
                    || (otherDefendPolicyForm.getFingerAlert() > 2000000)) {
                return false;
            }
        }
        // A learn mode that is given must be 0 or 1, whatever the switches.
        if ((null != otherDefendPolicyForm.getOtherLearnMode()) && ((otherDefendPolicyForm.getOtherLearnMode() < 0) || (otherDefendPolicyForm.getOtherLearnMode() > 1))) {
            return false;
        }
        return true;
    }

    private boolean checkIcmpDefendPolicyThreashold(IcmpDefendPolicyForm icmpDefendPolicyForm) {
        // A null value passes even with the switch on; only a given value is bounded.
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

    private boolean checkTopNStudyThreashold(TopNStudyForm topNStudyForm) {
        // Every enabled TopN sample index must be 0 to 15, the index range of the sixteen-entry
        // sample tables.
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
        // HTTP host, URI and source IP sample indexes must each be 0 to 15 when enabled.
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

    private boolean dnsQueryDomainValidate(TopNStudyForm topNStudyForm) {
        // With domain statistics on, the cache count must be 1 to 32 when caching is on, and the
        // domain sample index 0 to 15.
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
        // An empty title passes without further checks.
        if ("".equals(webTitle)) {
            return true;
        }
        String regex = "[\u4e00-\u9fa5]";
        // find() looks for the character anywhere, so this branch is taken for any title with no
        // character in the range 一 to 龥. Such titles are capped at 240 characters.
        if (!Pattern.compile(regex).matcher(webTitle).find()) {
            if (webTitle.length() > 240) {
                return false;
            }
        } else {
            // A title with at least one character in that range reaches this branch, and it
            // passes only when is2LongAfterUnicode finds it not too long.
            return !is2LongAfterUnicode(webTitle);
        }
        return true;
    }

    // 端口列表范围
    public boolean validatePortList() {
        // Checks the portList array, not the form string: at most 8 rows, each "a~b" with '~' not
        // first and both bounds numeric within 1 to 65535; empty rows are skipped.
        if (null == zoneTemplateForm) {
            return false;
        }
        if (null == portList) {
            return true;
        }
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
            // "~80" fails here because '~' is at index 0.
            if (port.indexOf("~") < 1) {
                return false;
            }
            portRange = port.split("~");
            if (portRange.length < 2) {
                return false;
            }
            portStart = portRange[0];
            portEnd = portRange[1];
            if (!AticUtil.isNum(portStart) || !AticUtil.isNum(portEnd)) {
                return false;
            }
            // "80~" split on '~' gives one part and fails before this line; "0~10" fails here on
            // the bound.
            if ((Long.parseLong(portStart) < 1L) || (Long.parseLong(portStart) > 65535L) || (Long.parseLong(portEnd) < 1L)
                    || (Long.parseLong(portEnd) > 65535L)) {
                return false;
            }
        }
        return true;
    }

    public boolean validatePortType() {
        // A null form fails; a null portType passes, otherwise only 0, 1 or 2.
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

    public boolean validateZoneServiceForms() {
        // Passes when no form was bound.
        if (null == zoneTemplateForm) {
            return true;
        }
        return checkparams(zoneTemplateForm);
    }

    public boolean validateParam() {
        try {
            // The NFA check signals a bad threshold by throwing LegoCheckedException, turned here
            // into false.
            NfaPolicyEditForm nfaPolicyEditForm = zoneTemplateForm.getNfaPolicyEditForm();
            // 检查参数，不符合要求的直接抛出异常
            NfaCheckUtil.checkNfaPolicyThreashold(nfaPolicyEditForm);
        } catch (LegoCheckedException e) {
            return false;
        }
        return true;
    }

    public boolean validateServiceName() {
        // For non-DEFAULT services, rejects exactly default, null or admin and any name starting
        // with sig (case-sensitive, so "Sig1" is not caught here), then applies the length rule.
        String regex = "^(default|null|sig.*|admin)$";
        if (!"DEFAULT".equals(zoneTemplateForm.getProtocol()) && (zoneTemplateForm.getServiceName().matches(regex))) {
            return false;
        }

        return checkServiceNameLength();
    }

    public boolean validateImportServiceName() {
        // An empty name passes for import; otherwise non-DEFAULT services may not use reserved
        // names such as tcp, http or other, then the length rule applies.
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
        // The form's port string is split on commas and each piece trimmed, so "80, 443" passes;
        // "[]" and empty pieces are skipped and any parse failure gives false.
        if (zoneTemplateForm != null && null != zoneTemplateForm.getPortList()) {
            String[] ports = zoneTemplateForm.getPortList().split(",");
            try {
                for (String port : ports) {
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
        // Reads the request parameter named by the argument; absent passes, otherwise a long of at
        // least 0.
        String serviceIdTemp = fetchRequest().getParameter(httpFloodServiceId);
        if ((null != serviceIdTemp) && !"".equals(serviceIdTemp)) {
            try {
                if ((Long.parseLong(serviceIdTemp) >= 0)) {
                    return true;
                } else {
                    return false;
                }
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return true;
    }

    public boolean validateIpInfo() {
        // Each comma-separated piece must be IPv4 or IPv6; pieces are not trimmed first.
        if (!"".equals(ipInfo) && (null != ipInfo)) {
            String[] ipTemp = ipInfo.split(",");
            for (String ip : ipTemp) {
                if (!IPUtil.isIpv4(ip) && !IPUtil.isIpv6(ip)) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean validatePortInfo() {
        // Each piece must be a port 1 to 65535: "80,443" passes, "80," passes because split drops
        // the trailing empty piece, and "80,,443" fails on the empty piece.
        if (!"".equals(portInfo) && (null != portInfo)) {
            String[] portTemp = portInfo.split(",");
            for (String port : portTemp) {
                try {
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

    public String[] getDnsRequestStaticFingerArray() {
        if (null != this.dnsRequestStaticFingerArray) {
            return this.dnsRequestStaticFingerArray.clone();
        }
        return new String[0];
    }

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

    public List<LangPair> getProtocolTypeList() {
        return protocolTypeList;
    }

    /**
     * Same field as getZoneServiceForm, under the property name zoneTemplateForm.
     */
    public ZoneServiceForm getZoneTemplateForm() {
        return zoneTemplateForm;
    }

    public void setZoneTemplateForm(ZoneServiceForm zoneTemplateForm) {
        this.zoneTemplateForm = zoneTemplateForm;
    }

    public Integer getPortType() {
        return portType;
    }

    public void setPortType(Integer portType) {
        this.portType = portType;
    }

    public List<LangPair> getPortTypeList() {
        return portTypeList;
    }

    public void setPortTypeList(List<LangPair> portTypeList) {
        this.portTypeList = portTypeList;
    }

    public String getPortTypeLable() {
        return portTypeLable;
    }

    public void setPortTypeLable(String portTypeLable) {
        this.portTypeLable = portTypeLable;
    }

    public String getPortTypeValue() {
        return portTypeValue;
    }

    public void setPortTypeValue(String portTypeValue) {
        this.portTypeValue = portTypeValue;
    }

    public String getBasicInfoPortType() {
        return basicInfoPortType;
    }

    public void setBasicInfoPortType(String basicInfoPortType) {
        this.basicInfoPortType = basicInfoPortType;
    }

    public List<RadioGroupVO> getHttpURIMatchModeList() {
        return httpURIMatchModeList;
    }

    public void setHttpURIMatchModeList(List<RadioGroupVO> httpURIMatchModeList) {
        this.httpURIMatchModeList = httpURIMatchModeList;
    }

    public Integer getHttpURIMatchMode() {
        return httpURIMatchMode;
    }

    public void setHttpURIMatchMode(Integer httpURIMatchMode) {
        this.httpURIMatchMode = httpURIMatchMode;
    }
}

package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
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

public class ZoneServiceAction extends BaseAction {
    //按默认组名排序
    static Comparator<DeviceAndGroup> comparator = new Comparator<DeviceAndGroup>() {
        @Override
        public int compare(DeviceAndGroup dev1, DeviceAndGroup dev2) {
            // Sorting uses plain String.compareTo, so it is case-sensitive, and a null default
            // group name throws.
            return dev1.getDefGroupName().compareTo(dev2.getDefGroupName());
        }
    };

    private static final long serialVersionUID = 5423829017541255674L;
    
    private static final int DEFAULT_ZONE_TYPE = 1;
    private static final String DIRECTION_OUTBOUN_DDOS ="0";
    private static final String DIRECTION_OUTBOUN_NFA ="1";

    Long oldDeviceId = null;
    List<RadioGroupVO> arrirmTypes;
    private List<LangPair> status;

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    //检测页面标识，用来区分是添加页面还是编辑页面
    private String webTitle;
    private ZoneServiceForm zoneTemplateForm;
    private ZoneInfoForm zoneInfoForm;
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
    private Integer httpHostMatchType;
    private Integer httpHostType;
    
    //DNS报文TTL检测模式值
    private  Integer dnsRequsetTtlCheckModeValue;
    private  Integer dnsReplyTtlCheckModeValue;
    private Integer portListLimit;
	private Integer ipListLimit;
	
	//区域ID
	private Long zoneId;

    
    /**
     * 模板策略列表参数隐藏域
     * */
    private Integer synfloodMode;
    private Integer ackfloodMode;
    private Integer destAckFloodMode;
    private Integer tcpFragfloodMode;
    
    private Integer sipSrcOtherLimitMode;
    
    private Integer afterAuthSynAction;
    private Integer afterAuthAckAction;
   
  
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

    private String[] dnsStatisticArray;
    
    /*SlowConnectionDetect*/
    private List<RadioGroupVO> slowConnectionDetectDefendModeList;
    private Integer slowDefendMode;
    
    /*是否多面板显示模式*/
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
    private Map<String, Boolean> tabDisplay;

	private String[] sipSrcIpLimitArray;
	private String[] dnsAppointRespDomainArray;
	private String[] dnsDomainRequestArray;
	private String[] sourceIpResponseArray;
	private String[] sourceIpRequestArray;
	
	private String[] dnsRequestStaticFingerArray;
	private String[] dnsResponseStaticFingerArray;
	private String[] requestMessageRangeTTLArray;
    private String[] replyMessageRangeTTLArray;

	private Boolean appTypeEnable;
	private Boolean appSubTypeEnable;
	private Boolean dnsStatisticEnable;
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
    private int apointRequestDomainMode;
    
    //指定响应域名
    private List<RadioGroupVO> appointResponseDomainModeList;
    private int appointResponseDomainMode;
    
    //请求报文源ip的TTL值
    private List<RadioGroupVO> requestMessageTTLModeList;
    private int requestMessageTTLvalue;
    private List<TtlRangeNumber> requestMessageRangeTTLList;
    
    //响应报文源ip的TTL值
    private List<RadioGroupVO> replyMessageTTLModeList;
    private int replyMessageTTLvalue;
    private List<TtlRangeNumber> replyMessageRangeTTLList;
    
    //请求TTL告警阀值
    private int requestTtlAlertRateValue;
    //响应TTL告警阀值
    private int replyTtlAlertRateValue;
    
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

    private Boolean isSupportService;
    
    private int dnsFloodServerDefendMode;
    
	/* 删除业务用的变量 */
	private Long[] deleteServiceIds;
	private String[] deleteServiceNames;
    private Integer portType;
    
  

    /**
     * 功能描述:获取拼接后的字符串
     */
    private String getComposeStr(String[] array){        
        // Null and empty entries are skipped and the rest are joined with ";", for example {"80",
        // "", null, "443"} gives "80;443". The array itself must not be null, because length is
        // read directly.
        StringBuffer buffer = new StringBuffer();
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
               this.responseResult("error");            
               getOperateLog().info("com.hs.vsm.secservice.ddos.policy.operation.name.modifybussness", 
                       "lego.dic.module.ddosApp", zoneTemplateForm.getServiceName(), false, 
                       "com.hs.vsm.secservice.ddos.policy.operation.detail.modifypanelname.failed", null);
               return;            
        }        
        dealDefaultServiceNameAndType();
        //端口检查        
        zoneTemplateForm.setPortList(getComposeStr(this.portList));
        // dealDefaultServiceNameAndType must run before this, so that the localized default label
        // is already "DEFAULT" and skips the port check. The joined port list must also be set
        // before CheckImportXml.checkPort reads it.
        if(!zoneTemplateForm.getProtocol().equals("DEFAULT") && !CheckImportXml.checkPort(zoneTemplateForm)){
            this.responseResult("validateError");           
            getOperateLog().info("com.hs.vsm.secservice.ddos.policy.operation.name.modifybussness", 
                    "lego.dic.module.ddosApp", zoneTemplateForm.getServiceName(), false, 
                    "com.hs.vsm.secservice.ddos.policy.operation.detail.modifypanelname.failed", null);
            return;
        } 
        // The service group id is always cleared before create, so this save path never sends one.
        zoneTemplateForm.setServiceGroupId(null);
        
        // 检测HTTP URI是否合法
        if (null != httpUrlArray
                && httpUrlArray.length != 0
                && (!checkZoneUri())) {
            // Unlike the other rejections in this method, this path writes no operation log entry.
            this.responseResult("httpUriError");
            return;
        }
        
        // fillServiceInfo reads tabDisplay, so the tab map has to be built before it runs.
        initTabDisplay();
        
        //处理配置项
        this.fingetconut = 0;
        fillServiceInfo();
	        
        //参数校验
    	String[] params = new String[] { "", "", "" };
        // Fresh lists and params are passed on each call, and nothing they collect is read back
        // here. Only the boolean result decides.
        if(!CheckImportXml.checkPolicyItem(zoneTemplateForm, new ArrayList<>(), new ArrayList<>(),params)){
            this.responseResult("validateError"); 
            getOperateLog().info("com.hs.vsm.secservice.ddos.policy.operation.name.modifybussness", 
                "lego.dic.module.ddosApp", zoneTemplateForm.getServiceName(), false, 
                "com.hs.vsm.secservice.ddos.policy.operation.detail.modifypanelname.failed", null);            
            return; 
        }
        ZoneInfoForm zoneInfo = ZoneReferUtil.getZoneInfoFrom(zoneTemplateForm.getZoneId());
         if(null == zoneInfo){
            getOperateLog().info("com.hs.vsm.secservice.ddos.policy.operation.name.modifybussness", 
            		"lego.dic.module.ddosApp", zoneTemplateForm.getServiceName(), false, 
            		"com.hs.vsm.secservice.ddos.policy.operation.detail.modifypanelname.failed", null);
            // A missing zone is raised as an exception, not reported with responseResult. The
            // failure log entry is written first.
            throw new LegoCheckedException(630111L);          
        }
        // setOptLog fetches the zone again and calls getZoneDesc on the result with no null check.
        // The null check just above is what keeps that call valid here.
        setOptLog();
        
        // The same create call handles both new and edited services. The pkid on the form tells
        // the two apart.
        rmiService.create(zoneTemplateForm);
        
        this.responseResult("success");

    }
   
    /**
     * 功能描述:检测HTTP URI是否只包含允许的字符
     */
    private boolean checkZoneUri(){
        // The trailing * lets an empty string match, so an empty URL entry passes this check.
        String regex = "^[\\w|\\-|\\.|~|!|\\$|&|'|\\(|\\)|\\*|\\+|,|;|=|:|@|#|/|%]*$";
        Pattern pattern = Pattern.compile(regex);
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
        if(null == zoneTemplateForm.getServiceName() || 
                zoneTemplateForm.getServiceName().trim().length() == 0){
            return false;
        }        
        int nameLength = zoneTemplateForm.getServiceName().trim().length();
        // The name is trimmed before measuring. A non-DEFAULT service needs 4 to 32 characters, a
        // DEFAULT service at most 255. A null or blank name is always rejected.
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
        // Unlike saveZoneService, this path does no name, port or zone checks before create.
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
        IZoneServiceService rmiService = ZoneReferUtil.getZoneServiceService();
        ILicenseOutboundService licenseOutboundService = ZoneBisUtil.getLicenseOutboundService();
        ZoneServiceForm serviceForm = rmiService.queryByZoneServiceID(zoneTemplateForm.getPkid());
        // This runs before serviceForm is checked. The log entry uses the zone and device ids from
        // the request, before they are replaced from the stored record.
        setOptLog();
        // 如果有出口流量管理License，则把业务的方向设为双向
        if (licenseOutboundService.isSupportOutbound()) {
            // Direction is set to 2 only when the outbound license is present. Otherwise the
            // request's direction value is kept.
            zoneTemplateForm.setDirection(2);
        }

        if(null == serviceForm){
            logger.error("can't find ZoneServiceForm by Pkid : " + zoneTemplateForm.getPkid());
            throw new LegoCheckedException(630110L);
        }
        // Zone, service type and protocol are always taken from the stored record. Request values
        // for these three fields are overwritten.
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
        String zoneName = ZoneReferUtil.getZoneInfoFrom(zoneTemplateForm.getZoneId())
                .getZoneDesc();
        AticDevice aticDevice = ZoneReferUtil.getFirewallService().getDeviceByMoid(zoneTemplateForm.getDeviceId());

        // A missing device does not stop logging. The entry is written with "error" as the device
        // name.
        String deviceName = "";
        if(null == aticDevice){
            logger.error("can't find device of deviceId : " + zoneTemplateForm.getDeviceId());
            deviceName = "error";
        }else{
            deviceName = aticDevice.getName();
        }               
        // "-" is logged in place of an empty or null port list.
        String destPort = "-";
        if (null != zoneTemplateForm.getPortList()
                && !"".equals(zoneTemplateForm.getPortList())) {
            destPort = zoneTemplateForm.getPortList();
        }
        // A null pkid is logged as a create, and anything else as a modify. DEFAULT services use
        // the message variant without the protocol argument, so that variant takes four values and
        // the other takes five.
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
        // With no protocol, serviceType is left as the request sent it.
        if(zoneTemplateForm.getProtocol() == null){
            return;
        }
        // The default service may arrive as its localized label, which is mapped to the fixed code
        // "DEFAULT" here.
        if(zoneTemplateForm.getProtocol().equals(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.default.service"))){
            zoneTemplateForm.setProtocol("DEFAULT");
        }        
        // serviceType is 0 for the default service and DEFAULT_ZONE_TYPE (1) for all others.
        if("DEFAULT".equals(zoneTemplateForm.getProtocol())){
            zoneTemplateForm.setServiceType(0);
        } else {
            zoneTemplateForm.setServiceType(DEFAULT_ZONE_TYPE);
        }
    }
    
    private void fillServiceInfo(){
		// Only key presence counts here. A tab whose value is false still has its data filled.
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
		// getSipDefendPolicyForm must already be non-null on the form.
		zoneTemplateForm.getSipDefendPolicyForm().setSipSrcLimitForms(sourceIpRequestForms);
    }
    
    
    
    private void dealPort() {
        // DNS services are always given port 53 and HTTPS port 443, whatever port list was sent.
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
    			// Each entry is "domain;ip;ttl", for example "name;addr;60" gives domain "name"
    			// and TTL 60. The first null entry or entry with an empty domain ends the loop,
    			// and later entries are dropped.
    			if(null == dnsDomainCacheArray[i] || "".equals(dnsDomainCacheArray[i].split(";")[0])){
    				return dnsDomainCacheForms;
    			}
    			recForm.setDomain(dnsDomainCacheArray[i].split(";")[0]);
    			recForm.setIpAddress(dnsDomainCacheArray[i].split(";")[1]);
    			// A non-numeric TTL throws NumberFormatException. An entry with fewer than three
    			// fields throws ArrayIndexOutOfBoundsException.
    			recForm.setDnsCacheTtl(Long.valueOf(dnsDomainCacheArray[i].split(";")[2]));
    			dnsDomainCacheForms.add(recForm);
    		}
    	}
    	return dnsDomainCacheForms;
    }
    
    private List<DnsDomainDefendForm> initDnsDomainDefendForms(){
    	List<DnsDomainDefendForm> dnsDomainDefendForms = new ArrayList<DnsDomainDefendForm>();
    	if(null != dnsDomainArray){
    		for(int i = 0 ;i < dnsDomainArray.length ; i++){
    			// Each entry is "domain:rate", for example "name:100" gives alert rate 100. The
    			// first null entry or empty domain stops parsing, and later entries are ignored.
    			if(null == dnsDomainArray[i] || "".equals(dnsDomainArray[i].split(":")[0])){
    				break;
    			}
    			DnsDomainDefendForm recForm = new DnsDomainDefendForm();
    			recForm.setDomain(dnsDomainArray[i].split(":")[0]);
    			// A non-integer rate throws NumberFormatException, and a missing ":" part throws
    			// ArrayIndexOutOfBoundsException.
    			recForm.setAlertRate(Integer.parseInt(dnsDomainArray[i].split(":")[1]));
    			dnsDomainDefendForms.add(recForm);
    		}
    	}
    	return dnsDomainDefendForms;
    }

  
    
}

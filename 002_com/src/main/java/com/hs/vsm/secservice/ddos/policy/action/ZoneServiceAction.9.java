package com.hs.vsm.secservice.ddos.policy.action;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.util.DevCapUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.huawei.atic.secne.adapter.capability.model.ParaBean;
import java.util.List;
import java.util.Map;

/**
 * Action holding accessors for the zone's DDoS form state, display flags and option lists,
 * plus helpers that check device capabilities for a given protocol and identifier.
 */
public class ZoneServiceAction extends BaseAction
{

	/**
	 * isEnable and hasParasDiff read the protocol and device id from this form, so it must be set
	 * before either is called.
	 */
	private ZoneServiceForm zoneTemplateForm;

	List<RadioGroupVO> arrirmTypes;
	private java.util.List<LangPair> status;
	/**
	 * Log output for the capability checks goes through this module logger.
	 */
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

	private boolean defaultZone;

	/**
	 * Plain text; this class does no format check on it.
	 */
	private String portInfo;

	private String servicePort;
	
	private boolean newPage;
	
	/**
	 * Plain text; this class does no format check on it.
	 */
	private String ipInfo;
	
	private String protocolValue;
	
	
	/**
	 * 设备列表
	 */
	private List<LangPair> deviceInfoList;
	/**
	 * 当前选择的设备Id
	 */
	private String selectDeviceId;
	/**
	 * 当前选择的设备Name
	 */
	private String selectDeviceName;
	private String zoneIp;
	/**
	 * 设备能力----TCP服务类型列表
	 */
	private List<LangPair> tcpTypeServiceList;
	/**
	 * 设备能力----TCP解析方式列表
	 */
	private List<LangPair> tcpTypeList;
	/**
	 * 设备能力----防Syn Flood模式列表
	 */
	private List<RadioGroupVO> synFloodDefendModeList;
	/**
	 * 设备能力----防Ack Flood模式列表
	 */
	private List<RadioGroupVO> ackFloodDefendModeList;
	/**
	 * 设备能力----防TCP小包碎片Flood检测模式列表
	 */
	private List<RadioGroupVO> tcpFragFloodDefendModeList;
	/**
	 * 设备能力----防UDP小包检测模式列表
	 */
	private List<RadioGroupVO> udpPacketLengthLearnList;
	/**
	 * 设备能力----防UDP泛洪模式列表
	 */
	private List<RadioGroupVO> udpLearnModeList;
	/**
	 * 设备能力----防DNS Flood攻击模式列表
	 */
	private List<RadioGroupVO> dnsFloodDefendModeList;
	/**
	 * 设备能力----防HTTP Flood攻击模式列表
	 */
	private List<RadioGroupVO> httpFloodDefendModeList;
	
	/**
	 * HTTP主机名匹配方式设置列表
	 */
	private List<RadioGroupVO> httpHostMatchTypeList;
	/**
	 * HTTP 服务设置主机类型列表
	 */
	private List<RadioGroupVO> httpHostTypeList;
	/**
	 * HTTP 服务主机名类型列表
	 */
	private List<RadioGroupVO> httpHostNameTypeList;
	
	/**
	 * These Integer mode and type fields are null until set. Unboxing one into an int before it is
	 * set throws NullPointerException.
	 */
	private Integer httpHostMatchType;
	private Integer httpHostType ;
	/**
	 * DNS请求TTL检查方式
	 */
	private Integer dnsRequsetTtlCheckModeValue ;
	/**
	 * DNS应答TTL检查方式
	 */
	private Integer dnsReplyTtlCheckModeValue;
	/**
	 * 端口列表长度（行数）
	 */
	private Integer portListLimit;
	/**
	 * IP列表长度（行数）
	 */
	private Integer ipListLimit;
	
	/**
	 * Null until set.
	 */
	private Long zoneId;
	/**
	 * 防SYN Flood攻击模式
	 */
	private Integer synfloodMode;
	/**
	 * 防ACK Flood攻击模式
	 */
	private Integer ackfloodMode;
	/**
	 * 防TCP小包碎片Flood检测模式
	 */
	private Integer tcpFragfloodMode;
	/**
	 * UDP小包检测模式
	 */
	private Integer udpPacketLengthLearn;
	/**
	 * UDP泛洪攻击检测模式
	 */
	private Integer udpLearnMode;
	/**
	 * dns攻击防范模式
	 */
	private Integer dnsDefendMode;
	/**
	 * HTTP攻击防范模式
	 */
	private Integer httpDefendMode;
	/**
	 * 设备能力-----防慢速连接攻击模式列表
	 */
	private List<RadioGroupVO> slowConnectionDetectDefendModeList;
	/**
	 * dns采集计数窗口
	 */
	private Integer fingetconut;
	/**
	 * zone对象拥有的DNS虚假请求防范模式
	 */
	private String[] dnsUserFingerArray;
	/**
	 * zone对象拥有的DNS异常攻击防范模式
	 */
	private String[] dnsStatisticArray;
	/**
	 * zone对象拥有的防慢速连接攻击模式
	 */
	private Integer slowDefendMode;
	/**
	 * All display flags start false, so a section stays off until its setter is called with true.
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
	 * Holds one Boolean per key. A lookup for a missing key gives null, not false.
	 */
	private Map<String,Boolean> tabDisplay;
	/**
	 * dnsReqTtl类型列表
	 */
	private List<RadioGroupVO> dnsRequestTTLModeList;
	/**
	 * Kept as text; this class does no parsing or range check on it.
	 */
	private String dnsRequestTtlAlertRate;
	/**
	 * Kept as text; this class does no parsing or range check on it.
	 */
	private String dnsReplyTtlAlertRate;
	/**
	 * 服务组列表
	 */
	private List<LangPair> serviceGroupList;
	private String serviceGroupId;
	private String selectServiceGroup;
	/**
	 * 设备能力----流量采样阈值
	 */
	private List<LangPair> sampleRateList;
	
	
	/**
	 * Returns a copy, so callers cannot change the stored array. A null field comes back as a
	 * zero-length array, never null.
	 */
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

	/**
	 * Stores a copy, so later changes to the caller's array do not reach this object. Null is kept
	 * as null, but the getter then returns an empty array, so a null set reads back with length 0.
	 */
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
	

	/**
	 * Unlike the two String array fields, the list getters and setters share the list object
	 * itself. A change made through a returned list is seen by every other holder of it.
	 */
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



	/**
	 * Checks one capability id against the device and the form's protocol. zoneTemplateForm must
	 * be non-null before this is called. When the form has no device id, selectDeviceId must be a
	 * plain decimal string: "1024" gives 1024L, while null, "" or " 12" make Long.valueOf throw
	 * NumberFormatException.
	 */
	public boolean isEnable(String id) {
		DevCapUtil devCapUtil = DevCapUtil.getInstance();
		// Writes one info line per call, so a page that checks many ids writes that many lines.
		logger.info("serviceType in isEnable : " + zoneTemplateForm.getProtocol());
		// Prefer the form's device, fall back to the selected one
		Long moId = null;
		// The device id on the form wins over selectDeviceId whenever it is non-null, even if a
		// different device is selected.
		if(zoneTemplateForm.getDeviceId()!=null){
			moId = zoneTemplateForm.getDeviceId();
		}else{
			// Only reached when the form's device id is null. This fallback must match the one in
			// hasParasDiff, or the two checks would look at different devices.
			moId = Long.valueOf(getSelectDeviceId());
		}
		// The answer depends on all three keys, so changing the form's protocol or device between
		// calls changes the result for the same id.
		return devCapUtil.isEnable(id, moId, zoneTemplateForm.getProtocol());
	}

	/**
	 * Never returns null. When DevCapUtil has no parameter difference for the id, callers get an
	 * empty ParaBean and can read it without a null check. It has the same preconditions as
	 * isEnable: the form must be set, and a missing form device id needs a numeric selectDeviceId.
	 */
	public ParaBean hasParasDiff(String id) {
		logger.info("serviceType in hasParasDiff : " + zoneTemplateForm.getProtocol());
		Long moId = null;
		if(zoneTemplateForm.getDeviceId()!=null){
			moId = zoneTemplateForm.getDeviceId();
		}else{
			// Same device fallback as isEnable; keep the two in step.
			moId = Long.valueOf(getSelectDeviceId());
		}
		ParaBean paraBean =  DevCapUtil.getInstance().hasParasDiff(id, moId, zoneTemplateForm.getProtocol());
		if(null == paraBean){
			// An empty bean stands for no difference here.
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

	/**
	 * Used as the device id fallback by isEnable and hasParasDiff, so when the form has no device
	 * id this value must parse with Long.valueOf.
	 */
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

	/**
	 * Returns the stored map itself, not a copy, and returns null until a map is set.
	 */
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

	/**
	 * Same contract as getDnsUserFingerArray: a copy when set, a zero-length array when null.
	 */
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

	/**
	 * Same contract as setDnsUserFingerArray: copies non-null input and keeps null as null.
	 */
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
	
	
}

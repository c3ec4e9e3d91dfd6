package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.DevCapUtil;
import com.hs.vsm.secservice.ddos.policy.util.NfaCheckUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpKeyDetectUriForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.OtherDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TopNStudyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.INfaPolicyEditService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

public class ZoneServiceAction extends BaseAction {
	
	// 保存旧的devceId
	Long oldDeviceId =null;
	/**
	 * Form of the service being created or edited; template values are copied into it.
	 */
	private ZoneServiceForm zoneTemplateForm;
	
	private ZoneInfoForm zoneInfoForm;
	private Long templateId;
	
	private List<TtlRangeNumber> requestMessageRangeTTLList;
	
	// sample rate的list
	private List<LangPair> sampleRateList;
	
	// form对应的采样率
	private String sampleRate;
	
	private void initSampleRateList() {
		sampleRateList = new ArrayList<LangPair>();
		// Sixteen entries, each with label 2^i + ":1" and value i; e.g. i=0 gives "1:1", i=10
		// gives "1024:1", i=15 gives "32768:1".
		for (int i = 0; i <= 15; i++) {
			sampleRateList.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
		}
		if (null != zoneTemplateForm && null != zoneTemplateForm.getDnsDefendPolicyForm() 
				&& null != zoneTemplateForm.getDnsDefendPolicyForm().getSampleRate()) {
			// The stored sample rate is used as a list index, so it must be 0 to 15; anything else
			// throws IndexOutOfBoundsException.
			sampleRate = sampleRateList.get(zoneTemplateForm.getDnsDefendPolicyForm().getSampleRate()).getLabel();
		} else {
			// Without a DNS sample rate the default is index 7, label "128:1".
			sampleRate = sampleRateList.get(7).getLabel();
		}
	}
	
	/**
	 * 添加防护业务，导入模板
	 */
	public String importZoneTemplate() {
		IZoneTemplateService rmiService = ZoneReferUtil.getZoneTemplateService();

		ZoneTemplateForm template = (ZoneTemplateForm) rmiService.query(templateId); // 业务模板

		if (template == null) {
			throw new LegoCheckedException(630113L);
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
		Map<String, String> tempChildIds = null;
		String oldServiceName = "";
		String oldPortList = "";
		String zoneDesc = zoneInfoForm.getZoneDesc();
		validateZoneDescParam(zoneDesc);
		oldProtocol = zoneTemplateForm.getProtocol();
		oldDeviceId = zoneTemplateForm.getDeviceId();
		oldServiceName = zoneTemplateForm.getServiceName();
		oldPortList = zoneTemplateForm.getPortList();
		Integer protoclNum = null;
		// The protocol number is kept only for protocol "Other" in any case; for other protocols
		// it is restored as null further down.
		if ((null != oldProtocol) && (oldProtocol.equalsIgnoreCase("Other"))) {
			protoclNum = zoneTemplateForm.getProtocolNum();
		}
			// A non-zero pkid means an existing service is being edited; null or 0 means a new
			// one.
			if (null != zoneTemplateForm.getPkid() && zoneTemplateForm.getPkid() != 0) {
				tempServiceId = zoneTemplateForm.getPkid();
				editZoneService();
				initTempleteRequestMessageRangeTTLList(template);
				initTempleteReplyMessageRangeTTLList(template);
				// Taken after editZoneService and before the template copy, which would overwrite
				// the child ids.
				tempChildIds = getOldServiceId(zoneTemplateForm);
			} else {
				createZoneService();
				// The values saved above are written back after createZoneService, so they must be
				// read before it runs.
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
		
		dealPortListAndIpList();
        //拷贝模板信息到对应的zoneTemplateForm中
		VsmUtil.getInstance().copyProperties(template, zoneTemplateForm);
		// Runs after the copy so the sample rate comes from the template's DNS policy.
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
		if(tempChildIds != null){
			// Child policy ids taken from the existing service before the copy are restored, so a
			// save updates those rows and not the template's.
			setOldServiceId(tempChildIds);
		}
		initModeListValue();
		// When isEnable("httpModeRedirectEnable") holds, a template in redirect mode is switched
		// to basic mode.
		if(isEnable("httpModeRedirectEnable") && null != zoneTemplateForm.getHttpDefendPolicyForm()
				&& null!=zoneTemplateForm.getHttpDefendPolicyForm().getDefendMode() 
				&& zoneTemplateForm.getHttpDefendPolicyForm().getDefendMode().equals(Constant.HTTP_FLOOD_DEFENDMODE_REDIRECT)){
			setHttpDefendMode(Constant.HTTP_FLOOD_DEFENDMODE_BASIC);				
		}
		// Likewise, when isEnable("mssCheckEnable") holds, an MSS check enabled in the template is
		// switched off.
		if(isEnable("mssCheckEnable") && null != zoneTemplateForm.getTcpDefendPolicyForm() 
				&& null!=zoneTemplateForm.getTcpDefendPolicyForm().getMssCheckEnable()
				&& zoneTemplateForm.getTcpDefendPolicyForm().getMssCheckEnable()){
			zoneTemplateForm.getTcpDefendPolicyForm().setMssCheckEnable(false);
		}
		if(zoneTemplateForm.getHttpDefendPolicyForm() != null && zoneTemplateForm.getHttpDefendPolicyForm().getKeyDetectUriForms() != null){
			List<HttpKeyDetectUriForm> tempList = zoneTemplateForm.getHttpDefendPolicyForm().getKeyDetectUriForms();
			// Each key-detect URI is passed through unicodeToString in place; an empty list does
			// nothing.
			for (int i = 0, j = tempList.size(); i< j; i++) {
				tempList.get(i).setHttpUri(unicodeToString(tempList.get(i).getHttpUri()));
			}
		}
		return "success";
	}
	
	
	private boolean validateZoneDescParam(String zoneDesc) {
		if (("".equals(zoneDesc) || null == zoneDesc)) {
			return true;
		} else {
			if (StringUtils.isEmpty(zoneDesc)) {
				return true;
			} else {
				// Non-empty descriptions are limited to 64 characters.
				if(zoneDesc.length()<1 || zoneDesc.length()>64){
					return false;
				}
				// Rejects the word "null" in any case; otherwise allows word characters, CJK
				// U+4E00 to U+9FA5, - ! @ # $ ^ . + { } and '|', which is literal inside a
				// character class.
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
		
		IZoneTemplateService rmiService = ZoneReferUtil.getZoneTemplateService();

		ZoneTemplateForm template = (ZoneTemplateForm) rmiService.query(templateId); // 业务模板

		if (template == null) {
			throw new LegoCheckedException(630113L);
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
		// A missing form is replaced by an empty one so the reads below have an object to work on.
		if (zoneTemplateForm == null) {
			zoneTemplateForm = new ZoneServiceForm();
		}
		oldProtocol = zoneTemplateForm.getProtocol();
		oldDeviceId = zoneTemplateForm.getDeviceId();
		// Only an existing service with a non-zero pkid keeps its id and gets the device context
		// set up; otherwise the id stays 0.
		if (null != zoneTemplateForm.getPkid() && zoneTemplateForm.getPkid() != 0) {
			tempServiceId = zoneTemplateForm.getPkid();
			DevCapUtil devCapUtil = DevCapUtil.getInstance();
			devCapUtil.initContext(oldDeviceId, oldProtocol);
		}
		// 重新设置各个子表的主键id
		if (null != zoneTemplateForm && zoneTemplateForm.getServiceName().contains("NFA")) {
			NfaPolicyEditForm nfaPolicyEditForm = template.getNfaPolicyEditForm();
			nfaPolicyEditForm.setServiceId(tempServiceId);
			// 比对参阅模板的五种攻击选择
			fillNfaOutboundPolicy(nfaPolicyEditForm);
			// The request attributes are "0" on the NFA path and "1" on the TCP/UDP/ICMP path.
			fetchRequest().setAttribute("nfaOutbound", "0");
			fetchRequest().setAttribute("ddosOutbound", "0");
		} else {
			TcpDefendPolicyForm tcpDefendPolicyForm = template.getTcpDefendPolicyForm();
			UdpDefendPolicyForm udpDefendPolicyForm = template.getUdpDefendPolicyForm();
			IcmpDefendPolicyForm icmpDefendPolicyForm = template.getIcmpDefendPolicyForm();
			// The template's TCP, UDP and ICMP policies replace the current ones but take the
			// current service id and row ids, so saving updates the existing rows.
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
		setIsScrollTab(false);
		return "success";
	}
	

	/**
	 * Copies the five NFA attack settings (TCP SYN, TCP fragment, UDP, UDP fragment, ICMP) from
	 * the given form into the zone's own objects, keeping the zone's other fields such as ids.
	 */
	private void fillNfaOutboundPolicy(NfaPolicyEditForm nfaPolicyEditForm) {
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
	

	/**
	 * Copies from the second argument into the first: enable, plus bps and pps enable, threshold
	 * and unit; other fields of the first are left as they are.
	 */
	private void fillNfaPolicyValue(NfaPolicyForm newNfaPolicy,
			NfaPolicyForm oldNfaPolicy) {
		newNfaPolicy.setBpsEnable(oldNfaPolicy.getBpsEnable());
		newNfaPolicy.setBpsThreshold(oldNfaPolicy.getBpsThreshold());
		newNfaPolicy.setBpsUnit(oldNfaPolicy.getBpsUnit());
		newNfaPolicy.setEnable(oldNfaPolicy.getEnable());
		newNfaPolicy.setPpsEnable(oldNfaPolicy.getPpsEnable());
		newNfaPolicy.setPpsThreshold(oldNfaPolicy.getPpsThreshold());
		newNfaPolicy.setPpsUnit(oldNfaPolicy.getPpsUnit());
	}
	

	/**
	 * Returns false at the first SIP, Other, ICMP or TopN check that fails; absent forms are
	 * skipped.
	 */
	public boolean defendPolicyFormValidateTwo() {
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
		// A TopN form without an HTTP URI sample is accepted without its threshold check.
		if(topNStudyForm != null && topNStudyForm.getHttpUriSimple()==null){
			return true;
		}
		if (topNStudyForm != null && !checkTopNStudyThreashold(topNStudyForm)) {
			return false;
		}
		return true;
	}

	/**
	 * A missing form fails. With a port type set, only the TCP port-service check runs; otherwise
	 * TCP, UDP, HTTP, HTTPS and DNS are checked in turn.
	 */
	public boolean defendPolicyFormValidateOne() {
		if (null == zoneTemplateForm) {
			return false;
		}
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

	/**
	 * Each of the six strings must pass validateStringParam, where null or empty passes, before
	 * protocolNum is checked.
	 */
	public boolean checkNfaParams() {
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

	private boolean checkparams(ZoneServiceForm zoneTemplateForms) {
		String serviceName = zoneTemplateForms.getServiceName();
		String protocol = zoneTemplateForms.getProtocol();
		String appType = zoneTemplateForms.getAppType();
		String appSubType = zoneTemplateForms.getAppSubType();
		String portListss=zoneTemplateForms.getPortList();
		String description = zoneTemplateForms.getDescription();
		validateStringParam(description);
		validateStringParam(portListss);
		// checkPortList reports a bad port by throwing, not by a return value.
		checkPortList(portListss);
		boolean flag1 = validateIntegerParam("zoneService.protocolNum") && validateStringParam(serviceName);
		boolean flag2 = validateStringParam(appSubType) && validateStringParam(appType);
		boolean flag3 = validateStringParam(protocol) && validateId("zoneService.zoneId");
		boolean flag4 = validateId("zoneService.pkid") && validateId("zoneService.deviceId");
		if (flag1 && flag2 && flag3 && flag4) {
			return true;
		}
		return false;
	}

	/**
	 * Ports are separated by ';' and each must be numeric and within 1 to 65535, so "80;443"
	 * passes while "0" or "70000" throws 570505. A trailing ';' adds no element, since
	 * String.split drops trailing empty strings.
	 */
	private void checkPortList(String portListss) {
		if (!StringUtils.isEmpty(portListss)) {
			String[] ports=portListss.split(";");
			for(String port:ports){
				if(!AticUtil.isNum(port)){
					throw new LegoCheckedException(570505L);
				}else if (Long.parseLong(port)<1 || Long.parseLong(port)>65535) {
					throw new LegoCheckedException(570505L);
				}
			}
		}
	}
	
	private boolean validateStringParam(String serviceName) {
		if (("".equals(serviceName) || null == serviceName)) {
			return true;
		} else {
			if (StringUtils.isEmpty(serviceName)) {
				return true;
			} else {
				// Needs at least one character, all from word characters, CJK U+4E00 to U+9FA8 and
				// = - _ ! @ % # $ * ^ | : , . + { } ;. Space is not allowed.
				String detailRegex = "^[\\w|\u4E00-\u9FA8|=|\\-|_|!|@|%|#|$|\\*|\\^|\\|||:|\\,|\\.|\\+|\\}|\\{|;]+$";
				if (!String.valueOf(serviceName).matches(detailRegex)) {
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * The argument is a request parameter name; its value is read from the current request, and an
	 * absent parameter passes.
	 */
	public boolean validateChinStringParam(String serviceName) {
		HttpServletRequest request = ServletActionContext.getRequest();   
		serviceName= request.getParameter(serviceName);
		if (("".equals(serviceName) || null == serviceName)) {
			return true;
		} else {
			if (StringUtils.isEmpty(serviceName)) {
				return true;
			} else {
                // Allows CJK, the listed full-width punctuation, space, word characters, / ! : ; ?
                // . , and -.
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
		// Only check mode 2 with a non-empty alert rate builds the list; otherwise any earlier
		// list stays.
		if(template.getDnsDefendPolicyForm() != null && template.getDnsDefendPolicyForm().getRequsetTtlCheckMode()!=null){
			if(template.getDnsDefendPolicyForm().getRequestTtlAlertRate()!=null && !template.getDnsDefendPolicyForm().getRequestTtlAlertRate().isEmpty()){
				if(template.getDnsDefendPolicyForm().getRequsetTtlCheckMode().intValue() == 2){
					String ttlRange = template.getDnsDefendPolicyForm().getRequestTtlAlertRate();
					if(null != ttlRange && !ttlRange.isEmpty()){
						requestMessageRangeTTLList=new ArrayList<TtlRangeNumber>();
						// The alert rate is "low-high" pairs joined by commas, e.g. "1-10,20-30"
						// gives (1,10) and (20,30); a pair without '-' throws
						// ArrayIndexOutOfBoundsException.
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
}

package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDomainCacheForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDomainDefendForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsRequestStaticFingerForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsResponseStaticFingerForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsStatisticItem;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpKeyDetectUriForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipSrcIpLimitForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SourceIpRequestMessageForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SourceIpResponseMessageForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Action for editing zone services. It turns the request arrays into the child forms of
 * zoneTemplateForm and fills the option lists used by the page.
 */
public class ZoneServiceAction extends BaseAction {

	private ZoneServiceForm zoneTemplateForm;

	private List<LangPair> protocolTypeList;

	private List<LangPair> portTypeList;

	private List<LangPair> deviceInfoList;

	private String[] selDevIps;

	private Long devId;
	
	private List<LangPair> tcpTypeServiceList;
	
	private List<LangPair> tcpTypeList;
	
	private List<RadioGroupVO> tcpratioLimitModeList;

	private Long zoneId;

	/**
	 * http url uri列表,请求参数
	 */
	private String[] httpUrlArray;

	/**
	 * Match mode for each entry of httpUrlArray, at the same index.
	 */
	private Integer[] httpUrlMatchModeArray;

	/**
	 * DNS服务器防护列表-DNS统计项列表
	 */
	private String[] dnsStatisticArray;

	/**
	 * DNS服务器防护列表-指定源IP统计列表
	 */
	private String[] sipSrcIpLimitArray;

	/**
	 * DNS应答防护列表-DNS动态指定源IP应答报文统计
	 */
	private String[] sourceIpResponseArray;

	/**
	 * DNS请求防护列表-DNS动态指定源IP请求报文统计
	 */
	private String[] sourceIpRequestArray;

	/**
	 * 静态指纹特征-请求报文
	 */
	private String[] dnsRequestStaticFingerArray;

	/**
	 * TTL检测-正常请求报文TTL范围
	 */
	private String[] requestMessageRangeTTLArray;

	/**
	 * TTL detection: ranges for reply messages, in the same format as the request ranges.
	 */
	private String[] replyMessageRangeTTLArray;

	/**
	 * 静态指纹特征-应答报文
	 */
	private String[] dnsResponseStaticFingerArray;

	/**
	 * Copied into the DNS policy only when the DNS auth server is enabled.
	 */
	private int dnsFloodServerDefendMode;

	private List<DnsStatisticItem> initDnsStatisticItems() {
		List<DnsStatisticItem> dnsStatisticItems = new ArrayList<DnsStatisticItem>();
		if (null != dnsStatisticArray) {
			// Each entry is read as "code:name", e.g. "3:abc" gives type code 3 and name "abc".
			// The loop ends at the first null entry or the first entry with an empty code, so
			// later entries are dropped. An entry without ':' or with a non-numeric code makes
			// this method throw.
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
			// Each entry is read as "ip;rate" with ';' as the separator, and the rate must parse
			// as an int. Reading stops at the first null entry or the first entry with an empty
			// IP.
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
		if (null != dnsRequestStaticFingerArray) {
			// The content is the text before the first ':' and the offset is the text after it, up
			// to any second ':'. For example, "abc:12" gives content "abc" and offset 12.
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
		if (null != requestMessageRangeTTLArray) {
			// Entries are joined unchanged with commas, e.g. {"1:64", "100:128"} gives
			// "1:64,100:128". Reading stops at the first blank entry, so a comma is only added
			// after text is already present.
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
		// DNS child lists are rebuilt only for the DNS, DEFAULT and UDP_DNS protocols. The DNS
		// policy form must be non-null here.
		if ("DNS".equals(zoneTemplateForm.getProtocol())	|| "DEFAULT".equals(zoneTemplateForm.getProtocol()) 
				|| "UDP_DNS".equals(zoneTemplateForm.getProtocol())) {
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

			// The TTL range list replaces the request alert rate only when the check mode is 2.
			// With any other mode or null, the bound value stays as it is.
			if (null != zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode() && zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode() == 2) {
				zoneTemplateForm.getDnsDefendPolicyForm().setRequestTtlAlertRate(initRequestMessageRangeTTLArray());
			}
			if (null != zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode() && zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode() == 2) {
				zoneTemplateForm.getDnsDefendPolicyForm().setReplyTtlAlertRate(initReplyMessageRangeTTLArray());
			}

			// A null auth-server flag counts as disabled. In that case the defend mode on the DNS
			// policy form is left unchanged.
			if (null != zoneTemplateForm.getDnsDefendPolicyForm().getDnsAuthServerEnable()
					&& zoneTemplateForm.getDnsDefendPolicyForm().getDnsAuthServerEnable()) {
				zoneTemplateForm.getDnsDefendPolicyForm().setDefendMode(dnsFloodServerDefendMode);
			}
		}
	}
	private static String stringToUnicode(String string) {
		StringBuffer unicode = new StringBuffer();
		for (int i = 0; i < string.length(); i++) {
			char c = string.charAt(i);
			unicode.append("\\u" + Integer.toHexString(c));
		}
		return unicode.toString();
	}
	private void fillHttpUrlInfo() {
		// URI rows are rebuilt only for HTTP and DEFAULT. The list is set even when it is empty,
		// which clears any earlier rows.
		if ("HTTP".equals(zoneTemplateForm.getProtocol())	|| "DEFAULT".equals(zoneTemplateForm.getProtocol())) {
			List<HttpKeyDetectUriForm> httpKeyDetectUriForms = new ArrayList<HttpKeyDetectUriForm>();
			if (null != httpUrlArray) {
				// Reading stops at the first null or empty URL. Each URL is stored in escaped
				// form, not as typed.
				for (int i = 0; i < httpUrlArray.length && null != httpUrlArray[i] && !"".equals(httpUrlArray[i]); i++) {
					HttpKeyDetectUriForm httpKeyDetectUriForm = new HttpKeyDetectUriForm();
					httpKeyDetectUriForm.setHttpDefendId(zoneTemplateForm.getHttpDefendPolicyForm().getId());
					httpKeyDetectUriForm.setHttpUri(stringToUnicode(httpUrlArray[i]));
					// The match mode is taken from the same index as the URL, so
					// httpUrlMatchModeArray must hold at least as many entries as the URLs that
					// are read.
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
		// The para range of "customServiceProtocol" is split on commas, and each value serves as
		// both key and label.
		String[] strCustomServiceProtocol = this.hasParasDiff("customServiceProtocol").getParaRange().split(",");
		for (int i = 0; i < strCustomServiceProtocol.length; i++) {
			protocolTypeList.add(new LangPair(strCustomServiceProtocol[i], strCustomServiceProtocol[i]));
		}
	}

	private void initPortTypsList() {
		portTypeList = new ArrayList<LangPair>();
		portTypeList.add(new LangPair("0", this.getText("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.none")));
		portTypeList.add(new LangPair("1", this.getText("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.auth")));
		portTypeList.add(new LangPair("2", this.getText("com.hs.vsm.secservice.ddos.policy.zoneservice.portType.service")));
		// A null or 0 port type is stored as 0 and shown as "none". Values other than 0, 1 and 2
		// leave the label and value unset.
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
		  // The services are queried only when a form is bound. Without one, the list holds no
		  // service entries.
		  if (null != zoneTemplateForm) {
		   zoneTemplateForms = rmiService.queryServiceName(zoneTemplateForm.getDeviceId(), zoneTemplateForm.getZoneId());
		  }
		  // For the DEFAULT protocol, an empty entry is put first so the list can show no
		  // selection.
		  if (null != zoneTemplateForm && "DEFAULT".equals(zoneTemplateForm.getProtocol())) {
		   tcpTypeServiceList.add(new LangPair("", ""));
		  }
		  if (!zoneTemplateForms.isEmpty()) {
		   for (ZoneServiceForm zoneTemplateFormss : zoneTemplateForms) {
		    // The key is the service pkid and the label is "name [protocol]", e.g. "web [HTTP]".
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
		RadioGroupVO vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.tcpratio.limitmode.auto"));
		// Key 1 is the automatic limit mode and key 2 is the "on" mode.
		vo.setKey(1);
		tcpratioLimitModeList.add(vo);
		
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.tcpratio.limitmode.on"));
		vo.setKey(2);
		tcpratioLimitModeList.add(vo);
	}

	private void initDeviceInfoList(ZonePolicyApplyForm zonePolicyApplyForm) {
		// A null apply form leaves deviceInfoList as it was instead of emptying it.
		if(null==zonePolicyApplyForm) {
			return ;
		}
		deviceInfoList = new ArrayList<LangPair>();
		if (!zonePolicyApplyForm.getZoneDeviceForms().isEmpty()) {
			for (ZoneDeviceForm zoneDevice : zonePolicyApplyForm.getZoneDeviceForms()) {
				ZoneInfoForm zoneInfo = new ZoneInfoForm();
				if (null != zonePolicyApplyForm.getZoneId()) {
					// The zone info is fetched again for each device, always with the same zone
					// id.
					zoneInfo = ZoneReferUtil.getZoneInfoFrom(zonePolicyApplyForm.getZoneId());
				}
				IAticDeviceService mgr = ZoneReferUtil.getFirewallService();
				AticDevice securityNE =  mgr.getDeviceByMoid(zoneDevice.getDeviceId());
				// Devices of type 5 or 7 are skipped, as are devices not in the current user's
				// device list. The membership check runs even when the device lookup returns null.
				if((null != securityNE && (securityNE.getDeviceType()==5 || securityNE.getDeviceType()==7)) 
						|| !blongsToCuurentuser(zoneDevice.getDeviceId())){
							continue;
				}
				// A device is listed only if it was found and the zone is not of the default zone
				// type.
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
				// Only devices of type 1 that the current user can see are offered for port
				// service.
				if(null != securityNE && securityNE.getDeviceType()==1 && blongsToCuurentuser(zoneDevice.getDeviceId())){
					deviceInfoList.add(new LangPair(String.valueOf(zoneDevice.getDeviceId()), securityNE.getName()));
				}
			}
		}
	}
	
	private Boolean blongsToCuurentuser(Long moid) {
		
		// Requires a "currentUser" session attribute. The full device list is fetched again on
		// every call, once per checked device.
		User user = (User) getSession().getAttribute("currentUser");
		Boolean isAdmin = Boolean.valueOf(user.getIsAdmin());
		IAticDeviceService aticDeviceService = ZoneReferUtil.getFirewallService();
		List<AticDevice> deviceList = aticDeviceService.getAllDevice(user.getUserID(), isAdmin);
		Set<Long> deviceSet = new HashSet<Long>();
		for(AticDevice item : deviceList){
			deviceSet.add(item.getMoId());
		}
		// Returns true only if the moid is among the device ids returned for this user.
		return deviceSet.contains(moid);
	}

	 
	 public void copyDefaultService() {
	    // Nothing is copied and no response is written when no target devices were sent. A failure
	    // is written back through responseResult instead of being thrown.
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
	 
	 public String viewCopyDefaultService() {
	    initDevicesAndGroups();
	    return "success";
	 }
 }

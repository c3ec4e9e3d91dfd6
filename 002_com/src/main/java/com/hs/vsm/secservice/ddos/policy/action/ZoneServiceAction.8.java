package com.hs.vsm.secservice.ddos.policy.action;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.nfa.util.NfaPolicyUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZoneServiceAction extends BaseAction{
	
	private Long serviceId;													// 服务ID
	
	private Long[] deleteServiceIds;			// 待删除的服务ID
	
	private String[] deleteServiceNames;
	
	private ZoneServiceForm zoneTemplateForm;
	
	private Map<String, Boolean> tabDisplay;
	
	private List<TtlRangeNumber> replyMessageRangeTTLList;
	
	/**
	 * Builds the TTL range list from the DNS reply TTL value, only when the reply TTL check mode
	 * is 2. In every other case the list keeps whatever it held before.
	 */
	private void initTempleteReplyMessageRangeTTLList(
			ZoneTemplateForm template) {
		if (template.getDnsDefendPolicyForm() != null 
				&& template.getDnsDefendPolicyForm().getReplyTtlCheckMode() != null 
				&& !"".equals(template.getDnsDefendPolicyForm()
						.getReplyTtlAlertRate())) {
			if (template.getDnsDefendPolicyForm().getReplyTtlCheckMode()
					.intValue() == 2) {
				// The value is a comma-separated list of "low-high" pairs. For example,
				// "1-64,128-255" yields two entries, (1, 64) and (128, 255).
				String ttlRange = template.getDnsDefendPolicyForm()
						.getReplyTtlAlertRate();
				// This guard is needed because the check above lets a null rate through:
				// "".equals(null) is false.
				if (null != ttlRange && !ttlRange.isEmpty()) {
					replyMessageRangeTTLList = new ArrayList<TtlRangeNumber>();
					String[] replyMessageRangettl = ttlRange.split(",");
					for (String ttl : replyMessageRangettl) {
						TtlRangeNumber vo = new TtlRangeNumber();
						// Each pair must contain a "-". A pair without one makes index 1 missing
						// and throws. Text after a second "-" is dropped.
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
		Map<String,String> result = new HashMap<String,String>();
		
		// tabDisplay must be non-null. Only key presence is tested, so a tab mapped to false still
		// counts as displayed. Its sub-form must then be non-null.
		String pkidServiceId = null;
		//先查看那些tab显示，只查出显示的tab服务id
		if (tabDisplay.containsKey("tcpTab")) 
		{
			// The parts are later split on "-" and read back with Long.valueOf. Each id must
			// therefore be a non-null, non-negative number, or the round trip fails.
			pkidServiceId = objService.getTcpDefendPolicyForm().getId() + "-"
					+ objService.getTcpDefendPolicyForm().getServiceId();
			// These keys ("TCP", "UDP", ...) must match the keys read by the matching
			// deal*ServiceId method.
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
		
		// The service name must be non-null. NFA policies are collected only when it contains
		// "NFA".
		if(objService.getServiceName().contains("NFA")){
			NfaPolicyEditForm nfaPolicyEditForm = objService.getNfaPolicyEditForm();
			List<NfaPolicyForm> nfaPolicyForms = NfaPolicyUtil.nfaPolicyEditFormConvNfaPolicyFrom(nfaPolicyEditForm);
			// 按决策名称回填到编辑表单，并记录其旧的pkid、服务id和区域id
			for(NfaPolicyForm nfaForm : nfaPolicyForms){
				// NFA entries are keyed by policy name, and dealNfaServiceId matches them back on
				// that same name.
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
	
	/**
	 * Writes the saved NFA ids back onto the policies converted from the current form, then sets
	 * the form-level zone and service id from this action's fields. Nothing happens when the form
	 * has no NFA edit form.
	 */
	private void dealNfaServiceId(Map<String, String> ids){
		NfaPolicyEditForm nfaPolicyEditForm = zoneTemplateForm.getNfaPolicyEditForm();
		if(nfaPolicyEditForm != null){
			List<NfaPolicyForm> nfaPolicyForms = NfaPolicyUtil.nfaPolicyEditFormConvNfaPolicyFrom(nfaPolicyEditForm);
			// The map also holds the tab keys such as "TCP". Those never equal a policy name, so
			// they fall through without effect.
			for (Map.Entry<String, String> entry : ids.entrySet()) 
			{
				String name = entry.getKey();
				String value = entry.getValue();
				for(NfaPolicyForm nfaForm : nfaPolicyForms){
					if(name.equals(nfaForm.getName())){
						// NFA values have three parts, so all three indexes must be present here.
						// For example, "12-3-5" gives pkid 12, serviceId 3 and zoneId 5.
						String[] pkidServiceId = value.split("-");
						nfaForm.setPkid(Long.valueOf(pkidServiceId[0]));
						nfaForm.setServiceId(Long.valueOf(pkidServiceId[1]));
						nfaForm.setZoneId(Long.valueOf(pkidServiceId[2]));
						// Only the first policy with a given name is updated.
						break;
					}
				}
			}
			
			nfaPolicyEditForm.setZoneId(zoneId);
			nfaPolicyEditForm.setServiceId(serviceId);
		}
	}
	
	/**
	 * Restores the TCP sub-form ids only when the tab is displayed, an old value exists, and the
	 * sub-form is present. Only the first two parts of the value are used.
	 */
	private void dealTcpServiceId(Map<String, String> ids){
		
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
	
	private String[] portList;

	private String[] ipList;
	
	private Long zoneId;
	
	private String[] httpUrlArray;

	private Integer[] httpUrlMatchModeArray;
	
	private String[] dnsDomainArray;
	
	private String[] dnsDomainCacheArray;
		
	/**
	 * 根据起始数字，返回数字所占的长度
	 */
	public int getLength(int num)
	{
		int maxLength = 20;
		// Each later test overrides the earlier one, so the largest matching power of ten decides
		// the result.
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
		// A copy is returned so callers cannot change the stored array. A null field comes back as
		// an empty array rather than null.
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
		// The setter stores a copy of a non-null array but keeps null as null. The getter still
		// turns that null into an empty array.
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
		// Same copy-on-read rule as getDeleteServiceIds: a copy, or an empty array when unset.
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
		// Same copy-on-write rule as setDeleteServiceIds: a copy of the input, or null when the
		// input is null.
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

}

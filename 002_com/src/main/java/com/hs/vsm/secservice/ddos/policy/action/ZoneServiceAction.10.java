package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.beans.DeviceAndGroup;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import java.util.ArrayList;
import java.util.List;

/**
 * Page action for DDoS zone service settings. It holds each radio or option list next to the value
 * currently selected in it, plus the sample-rate lists built from zoneTemplateForm.
 */
public class ZoneServiceAction extends BaseAction {

	private String webTitle;

	/**
	 * Read by every init*Sample method. When it is null, each of those methods uses its default
	 * sample index.
	 */
	private ZoneServiceForm zoneTemplateForm;
	
	private ZoneInfoForm zoneInfoForm;
	
	/**
	 * Kept as a private copy; it is only set or read through the copying accessors.
	 */
	private String[] selDevIps;

	// 采集及采集组建
	private Long devId;

	private List<DeviceAndGroup> devicesAndGroups;
	// 防护模式选项容器
	private List<RadioGroupVO> tcpratioLimitModeList;

	/**
	 * Boxed Integer, so null means no selection. This differs from the int modes, which default to
	 * 0.
	 */
	private Integer tcpratioLimitMode;

	private List<RadioGroupVO> dnsFloodServerDefendModeList;
	
	private List<RadioGroupVO> dnsFloodSrcipOtherReqModeList;

	private List<RadioGroupVO> dnsFloodSrcipOtherRespModeList;

	private List<RadioGroupVO> otherLearnModeList;

	private List<RadioGroupVO> afterAuthSynActionList;

	private List<RadioGroupVO> afterAuthAckActionList;

	private Integer destAckFloodMode;

	private Integer afterAuthSynAction;

	private Integer afterAuthAckAction;
	
	private Integer otherLearnMode;

	// 采样比选项及当前选中的采样比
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

	/**
	 * 应用层DNS指定请求域名防护数据模式
	 */
	private List<RadioGroupVO> apointRequestDomainModeList;

	/**
	 * Primitive int, so an unset mode reads as 0 rather than null, unlike the Integer mode fields
	 * above.
	 */
	private int apointRequestDomainMode;

	/**
	 * 应用层DNS指定应答域名防护数据模式
	 */
	private List<RadioGroupVO> appointResponseDomainModeList;

	/**
	 * Primitive int with a default of 0, the same as apointRequestDomainMode.
	 */
	private int appointResponseDomainMode;

	/**
	 * 应用层DNS TTL 请求报文范围防护 模式
	 */
	private List<RadioGroupVO> requestMessageTTLModeList;

	/**
	 * Defaults to 0 when the value is never set.
	 */
	private int requestMessageTTLvalue;

	/**
	 * 应用层DNS TTL 请求报文范围防护 报文TTL范围
	 */
	private String requestMessageRangeTTLArray[];

	private List<TtlRangeNumber> requestMessageRangeTTLList;

	/**
	 * 应用层DNS TTL 应答报文范围防护模式
	 */
	private List<RadioGroupVO> replyMessageTTLModeList;

	private int replyMessageTTLvalue;

	private List<TtlRangeNumber> replyMessageRangeTTLList;

	/**
	 * 应用层DNS TTL 应答报文范围防护 报文TTL范围
	 */
	private String replyMessageRangeTTLArray[];

	/**
	 * 应用层DNS TTL 请求报文告警频率
	 */
	private int requestTtlAlertRateValue;

	/**
	 * 应用层DNS TTL 应答报文告警频率
	 */
	private int replyTtlAlertRateValue;

	/**
	 * Boxed Boolean with no initial value, so its getter may return null. Unboxing it in a
	 * condition would throw NullPointerException.
	 */
	private Boolean isScrollTab;

	private Boolean isE8000E;

	/**
	 * This is the only Boolean flag given a default. It reads false, never null, until it is set.
	 */
	private Boolean isEditUserFinger = false;

	private Boolean isNip;
	
	/**
	 * 是否支持服务器防护功能
	 */
	private Boolean isSupportService;

	// 服务器防护模式
	private int dnsFloodServerDefendMode;
	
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

	/**
	 * Returns a copy, so callers cannot change the stored ranges through the result. It never
	 * returns null: an unset or null-set field comes back as an empty array.
	 */
	public String[] getRequestMessageRangeTTLArray() {
		if (null != requestMessageRangeTTLArray) {
			return (String[]) (String[]) requestMessageRangeTTLArray.clone();
		}
		return new String[]{};
	}

	/**
	 * Stores a copy, so later changes to the caller's array do not leak in. Null is kept as null,
	 * but the getter still reports it as an empty array.
	 */
	public void setRequestMessageRangeTTLArray(String[] requestMessageRangeTTLArray) {
		if (null != requestMessageRangeTTLArray) {
			this.requestMessageRangeTTLArray = (String[]) (String[]) requestMessageRangeTTLArray.clone();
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
	 * Returns a copy, and an empty array in place of null, just like the request TTL range getter.
	 */
	public String[] getReplyMessageRangeTTLArray() {
		if (null != replyMessageRangeTTLArray) {
			return (String[]) (String[]) replyMessageRangeTTLArray.clone();
		}
		return new String[]{};
	}

	/**
	 * Copies on the way in and keeps null as null. After this, the getter turns null into an empty
	 * array.
	 */
	public void setReplyMessageRangeTTLArray(String[] replyMessageRangeTTLArray) {
		if (null != replyMessageRangeTTLArray) {
			this.replyMessageRangeTTLArray = (String[]) (String[]) replyMessageRangeTTLArray.clone();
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


	/**
	 * Returns a copy of the selected device IPs and never null. A null field reads back as an
	 * empty array.
	 */
	public String[] getSelDevIps() {
		if (null != selDevIps) {
			return (String[]) (String[]) selDevIps.clone();
		}
		return new String[]{};
	}

	/**
	 * Takes a copy of the incoming IP array, so the caller keeps ownership of its own array.
	 */
	public void setSelDevIps(String[] selDevIps) {
		if (null != selDevIps) {
			this.selDevIps = (String[]) (String[]) selDevIps.clone();
		} else {
			this.selDevIps = null;
		}
	}

	/**
	 * Builds the 16 sample-rate choices shared by every init*Sample method. Index i has the label
	 * "2^i:1" and the value String.valueOf(i), so the stored number is a list index and not a
	 * ratio. For example, i = 0 gives "1:1", i = 7 gives "128:1" and i = 15 gives "32768:1".
	 */
	private void initHttpHostSample() {
		this.hostSampleRateList = new ArrayList<LangPair>();
		// The bound is inclusive, so the list has exactly 16 entries and the highest valid stored
		// index is 15.
		for (int i = 0; i <=15; i++) {
			// Math.pow returns a double. Every power up to 2^15 fits in an int exactly, so the
			// cast loses nothing and the label holds no decimal point.
			String tmp = (int) Math.pow(2, i) + ":1";
			this.hostSampleRateList.add(new LangPair(tmp , String.valueOf(i)));
		}
		// The form's value is used directly as a list index. A null form, a null TopN study form
		// or a null value falls back to index 7 ("128:1"). A non-null value outside 0..15 throws
		// IndexOutOfBoundsException instead of falling back.
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getHttpHostSimple() != null)
			this.httpHostSample = hostSampleRateList.get(zoneTemplateForm.getTopNStudyForm().getHttpHostSimple()).getLabel();
		else
			this.httpHostSample = hostSampleRateList.get(7).getLabel();
	}
	/**
	 * Same 16-entry list and index rule as initHttpHostSample. A null or missing URI value selects
	 * index 7.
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
	 * Fills srcIpSampleRateList and srcIpSampleRate from getHttpSrcIpSimple. It uses the same
	 * list, the same fallback to index 7 and the same 0..15 bound as the other sample methods.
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
	 * Same rule as the other sample methods, keyed on getDnsQueryDomainSimple. A stored 3 shows
	 * "8:1".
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
	 * Same rule as the other sample methods, keyed on getDnsQuerySrcIpSimple.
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
	 * Same rule as the other sample methods, keyed on getDnsReqSrcIpSimple.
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
	 * Same rule as the other sample methods, keyed on getHttpsSimple.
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
	 * Same rule as the other sample methods, keyed on getSipSrcIpSimple.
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
	 * Same rule as the other sample methods, keyed on getSipCallerSimple.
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
	 * Same rule as the other sample methods, keyed on getSipCalleeSimple.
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
	 * Same rule as the other sample methods, keyed on getTcpNewConnSimple.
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
	/**
	 * Answers with exactly one of two literal strings, "TOO LONG" or "success". Any code that
	 * reads this response matches on these exact texts, so both sides must change together.
	 */
	public void validteWebTitle(){
		// The check is the inherited is2LongAfterUnicode applied to webTitle. The title must
		// therefore be bound before this action runs.
		if(is2LongAfterUnicode(webTitle)){
			responseResult("TOO LONG");
		}else{
			responseResult("success");	
		}
	}

}

package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDomainCacheForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDomainDefendForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsRequestStaticFingerForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsResponseStaticFingerForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsStatisticItem;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpKeyDetectUriForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipSrcIpLimitForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SourceIpRequestMessageForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SourceIpResponseMessageForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * DDOS 防护 域模板定义
 * 
 */
public class ZoneTemplateAction extends BaseAction {
	private List<LangPair> protocolTypeList;
	private ZoneTemplateForm zoneTemplateForm;
	private String[] httpUrlArray;
	private Integer[] httpUrlMatchModeArray;
	private String[] dnsDomainArray;
	private String[] dnsDomainCacheArray;
	private String[] dnsStatisticArray;
	private String[] sipSrcIpLimitArray;
	// DNS
	private String[] sourceIpResponseArray;
	private String[] sourceIpRequestArray;
	private String[] dnsRequestStaticFingerArray;
	private String[] dnsResponseStaticFingerArray;
	// top n研究样本率
	private String sampleRate;
	private List<LangPair> sampleRateList;
	// HTTP
	private String httpHostSample;
	private List<LangPair> hostSampleRateList;
	private String httpUriSample;
	private List<LangPair> uriSampleRateList;
	private String srcIpSampleRate;
	private List<LangPair> srcIpSampleRateList;
	// dns
	private String dnsQueryDomainSample;
	private List<LangPair> dnsQueryDomainSampleRateList;
	private String dnsQuerySrcIpSample;
	private List<LangPair> dnsQuerySrcIpSimpleRateList;
	private String dnsReqSrcIpSample;
	private List<LangPair> dnsReqSrcIpRateList;

	private String[] requestMessageRangeTTLArray;
	private String[] replyMessageRangeTTLArray;
	private Integer dnsFloodServerDefendMode;

	/**
	 * 加载协议类型列表
	 * */
	private void initProtocolTypsList() {
		protocolTypeList = new ArrayList<LangPair>();
		String strCustomServiceProtocol = hasParasDiff("customServiceProtocol").getParaRange();
		// An empty parameter string splits to [""], which adds one option with an empty key. Names
		// are not trimmed, so "HTTP, DNS" yields " DNS".
		String[] strServiceSupport = strCustomServiceProtocol.split(",");
		// DEFAULT is always the first option. Each configured protocol name is used as both key
		// and label.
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
		for (int i = 0; i < strServiceSupport.length; i++) {
			// Matching ignores case, and a null str never matches.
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
		if ("HTTP".equals(zoneTemplateForm.getProtocol()) || "DEFAULT".equals(zoneTemplateForm.getProtocol())) {
			List<HttpKeyDetectUriForm> httpKeyDetectUriForms = new ArrayList<HttpKeyDetectUriForm>();
			if (null != this.httpUrlArray) {
				// The loop stops at the first null or empty URL, so entries after a gap are
				// dropped. httpUrlMatchModeArray is read by the same index and must be at least as
				// long as the URLs consumed.
				for (int i = 0; i < httpUrlArray.length && null != httpUrlArray[i] && !"".equals(httpUrlArray[i]); i++) {
					HttpKeyDetectUriForm httpKeyDetectUriForm = new HttpKeyDetectUriForm();
					httpKeyDetectUriForm.setHttpDefendId(zoneTemplateForm.getHttpDefendPolicyForm().getId());
					httpKeyDetectUriForm.setHttpUri(stringToUnicode(httpUrlArray[i]));
					httpKeyDetectUriForm.setMatchMode(this.httpUrlMatchModeArray[i]);
					httpKeyDetectUriForms.add(httpKeyDetectUriForm);
				}
			}
			// The list is set even when empty, so a request with no URLs replaces any earlier URI
			// list. Unlike fillDnsInfo, zoneTemplateForm is not null-checked here.
			zoneTemplateForm.getHttpDefendPolicyForm().setKeyDetectUriForms(httpKeyDetectUriForms);
		}
	}

	/**
	 * 填充DNS基本信息
	 */
	private void fillDnsInfo() {
		// 如果选择的是DNS或UDP_DNS 或DEFAULT才处理
		if (null != this.zoneTemplateForm && (("DNS".equals(zoneTemplateForm.getProtocol())) || ("DEFAULT".equals(zoneTemplateForm.getProtocol())) || "UDP_DNS".equals(zoneTemplateForm.getProtocol()))) {
			// Each list below is built fresh and set even when empty, replacing any previous
			// values on the DNS policy form.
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
		List<DnsDomainCacheForm> dnsDomainCacheForms = new ArrayList<DnsDomainCacheForm>();
		if (null != dnsDomainCacheArray) {
			for (int i = 0; i < dnsDomainCacheArray.length; i++) {
				DnsDomainCacheForm recForm = new DnsDomainCacheForm();
				if (null != dnsDomainCacheArray[i] && !"".equals(dnsDomainCacheArray[i].split(";")[0])) {
					recForm.setDomain(dnsDomainCacheArray[i].split(";")[0]);
					recForm.setIpAddress(dnsDomainCacheArray[i].split(";")[1]);
					recForm.setDnsCacheTtl(Long.valueOf(dnsDomainCacheArray[i].split(";")[2]));
				} else {
					// The first null or empty-domain entry ends parsing and returns what was
					// collected so far, matching the loop-condition cut-off used elsewhere.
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
		List<DnsDomainDefendForm> dnsDomainDefendForms = new ArrayList<DnsDomainDefendForm>();
		if (null != dnsDomainArray) {
			// Each entry is "domain:alertRate", e.g. "a.com:100". Only the first two
			// colon-separated fields are read, so the domain must not contain ':'. Parsing stops
			// at the first null or empty domain.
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
		List<DnsStatisticItem> dnsStatisticItems = new ArrayList<DnsStatisticItem>();
		if (null != dnsStatisticArray) {
			for (int i = 0; i < dnsStatisticArray.length && null != dnsStatisticArray[i] && !"".equals(dnsStatisticArray[i].split(":")[0]); i++) {
				DnsStatisticItem item = new DnsStatisticItem();
				// Each entry is "typeCode:name", and the code must be an integer. dnsFloodId comes
				// from the DNS policy form, which must be non-null here.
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
		List<SourceIpResponseMessageForm> sourceIpResponseForms = new ArrayList<SourceIpResponseMessageForm>();
		SourceIpResponseMessageForm sourceIpResposneForm = null;
		if (null != this.sourceIpResponseArray) {
			// Each entry is "sourceIp;alertRate", split on ';' rather than ':', so IPv6 colons
			// stay in the IP field. Parsing stops at the first null or empty IP.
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
		List<SipSrcIpLimitForm> sipSrcIpLimitForms = new ArrayList<SipSrcIpLimitForm>();
		SipSrcIpLimitForm sipSrcIpLimitForm = null;
		if (null != this.sipSrcIpLimitArray) {
			// Same "sourceIp;alertRate" format and stop rule as the DNS source IP lists.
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
		List<DnsRequestStaticFingerForm> dnsRequestStaticFingerForms = new ArrayList<DnsRequestStaticFingerForm>();
		DnsRequestStaticFingerForm dnsRequestStaticFingerForm = null;
		if (null != this.dnsRequestStaticFingerArray) {
			// Each entry is "content:offset" with an integer offset. Parsing stops at the first
			// null or empty content.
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
	 * Each entry is "content:offset" with an integer offset. Parsing stops at the first null or
	 * empty content.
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
		if (null != this.requestMessageRangeTTLArray) {
			// Entries are joined as given with ',', e.g. ["1:10","20:30"] gives "1:10,20:30".
			// Because the loop stops at the first empty entry, no leading or doubled commas
			// appear. An absent array gives "".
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
		if (null != this.replyMessageRangeTTLArray) {
			// Same joining rule as the request TTL ranges.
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
		this.sampleRateList = new ArrayList<LangPair>();
		// Each index i from 0 to 15 maps to the ratio 2^i:1, e.g. i=0 gives "1:1", i=7 gives
		// "128:1" and i=15 gives "32768:1". The int cast of Math.pow is exact over this range.
		for (int i = 0; i <= 15; i++) {
			sampleRateList.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
		}
		if (this.zoneTemplateForm != null && this.zoneTemplateForm.getDnsDefendPolicyForm() != null && this.zoneTemplateForm.getDnsDefendPolicyForm().getSampleRate() != null) {
			// The stored sample rate is used as a list index, so it must be in 0..15 or get()
			// throws. Index 7 is the 128:1 default.
			this.sampleRate = sampleRateList.get(this.zoneTemplateForm.getDnsDefendPolicyForm().getSampleRate()).getLabel();
		} else {
			// Null form, policy or rate falls back to index 7, the "128:1" entry.
			this.sampleRate = sampleRateList.get(7).getLabel();
		}
	}

	// 对HTTP域名研究样本率进行初始化
	private void initHttpHostSample() {
		this.hostSampleRateList = new ArrayList<LangPair>();
		for (int i = 0; i <= 15; i++) {
			hostSampleRateList.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
		}
		if (this.zoneTemplateForm != null && this.zoneTemplateForm.getTopNStudyForm() != null && this.zoneTemplateForm.getTopNStudyForm().getHttpHostSimple() != null) {
			// The stored value is a list index and must be in 0..15. The same rule holds for the
			// other sample-rate initialisers below.
			this.httpHostSample = hostSampleRateList.get(this.zoneTemplateForm.getTopNStudyForm().getHttpHostSimple()).getLabel();
		} else {
			this.httpHostSample = hostSampleRateList.get(7).getLabel();
		}
	}

	// 对HTTP URI研究样本率进行初始化
	private void initHttpUriSample() {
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
}

package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.INfaPolicyEditService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;
import com.opensymphony.xwork2.ActionContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads a zone template, or creates a default one when no id is given, and prepares the radio
 * option lists and tab map that the template page renders. initZoneService must run before
 * initScroll, initTabDisplay and initTcpRatioLimitMode, because all three read zoneTemplateForm.
 */
@SuppressWarnings("serial")
public class ZoneTemplateAction extends BaseAction
{

	/**
	 * Null or 0 selects a new default AntiDDoS inbound template instead of a lookup.
	 */
	private Long templateId;
	private String protocol;// protocol来标记当前是哪个模板
	private String direction;

	private ZoneTemplateForm zoneTemplateForm;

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
	private List<RadioGroupVO> tcpratioLimitModeList;

	/**
	 * Tab name mapped to true for each tab to show. Tabs that are not shown are simply absent.
	 */
	private Map<String,Boolean> tabDisplay;

	private List<RadioGroupVO> apointRequestDomainModeList;
	private List<RadioGroupVO> appointResponseDomainModeList;
	private List<RadioGroupVO> requestMessageTTLModeList;
	/**
	 * Null unless the request TTL check mode is 2 and a range string is stored.
	 */
	private List<TtlRangeNumber> requestMessageRangeTTLList;

	private List<RadioGroupVO> replyMessageTTLModeList;
	/**
	 * Null unless the reply TTL check mode is 2 and a range string is stored.
	 */
	private List<TtlRangeNumber> replyMessageRangeTTLList;

	private Boolean isSupportService;

	/**
	 * 模板编辑Service
	 */
	private IZoneTemplateService zoneTemplateService;

	private void initZoneService()
	{
		// A null or zero id means a new template. Only a positive id is looked up through the
		// service.
		if (this.templateId == null || this.templateId == 0)
		{
			zoneTemplateForm = new ZoneTemplateForm();
			zoneTemplateForm.setProtocol("DEFAULT");
			zoneTemplateForm.setDeviceType("AntiDDoS");
			zoneTemplateForm.setDevOSVersion(this.getDevOsString(zoneTemplateForm.getDeviceType()));
			// For a new template, the page shows "--" as the protocol while the form itself
			// carries "DEFAULT".
			this.protocol = "--";
			this.direction = "Inbound";
		}
		else
		{
			zoneTemplateForm = (ZoneTemplateForm) zoneTemplateService.query(this.templateId);
			// NFA templates also carry their NFA policy, looked up by the same template id, so the
			// page can show both together.
			if ("NFA".equals(zoneTemplateForm.getDeviceType()))
			{
				INfaPolicyEditService nfaPolicyEditService = ZoneReferUtil.getNfaPolicyEditService();
				NfaPolicyEditForm nfaPolicyEditForm = nfaPolicyEditService.queryNfaPolicyByTemplateId(this.templateId);
				zoneTemplateForm.setNfaPolicyEditForm(nfaPolicyEditForm);

			}

			zoneTemplateForm.setDevOSVersion(this.getDevOsString(zoneTemplateForm.getDeviceType()));
			// this.protocol is the display value only. "DEFAULT" is replaced by localized text
			// here, while the form keeps the raw "DEFAULT" that later checks compare against.
			if ("DEFAULT".equals(zoneTemplateForm.getProtocol()))
			{
				this.protocol = getText("com.hs.vsm.secservice.ddos.policy.zoneservice.default.service");
			}
			else
			{
				this.protocol = zoneTemplateForm.getProtocol();
			}
			// Only direction 2 is outbound. Every other value, including 1, is shown as inbound.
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
		String language = ActionContext.getContext().getLocale().getLanguage();
		// Reads the form's protocol, which stays "DEFAULT" for new templates, not the display
		// field this.protocol. isSupportService is unboxed only when the language is "zh", so it
		// must be set before this runs for Chinese locales. Any direction other than 1, including
		// 2, disables scrolling.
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

	private void initRequestMessageRangeTTLList()
	{
		// The range list is built only when the request TTL check mode is 2, the range option of
		// requestMessageTTLModeList. Otherwise, or when the rate string is null or empty, the
		// field keeps its previous value, which is null on a fresh action.
		if (this.zoneTemplateForm.getDnsDefendPolicyForm() != null && this.zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode() != null
				&& this.zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode().intValue() == 2)
		{
			String ttlRange = this.zoneTemplateForm.getDnsDefendPolicyForm().getRequestTtlAlertRate();
			if (null != ttlRange && !ttlRange.isEmpty())
			{
				this.requestMessageRangeTTLList = new ArrayList<TtlRangeNumber>();
				// The alert rate is expected as comma-separated "low-high" pairs. For example,
				// "10-20,30-40" gives two entries, (10,20) and (30,40). Every item must contain a
				// '-', since index 1 of the split is read unconditionally.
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

	private void initReplyMessageRangeTTLList()
	{
		// Same rules as the request side. The list is filled only for reply check mode 2 and a
		// non-empty "low-high,low-high" rate string.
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

	private void initApointRequestDomainModeList()
	{
		// Insertion order is the order the radio buttons appear. Keys 1 and 2 are the stored
		// values.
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

	private void initRequestMessageTTLModeList()
	{
		// Key 2 is the range mode that initRequestMessageRangeTTLList checks for.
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
		// Key 2 is the range mode that initReplyMessageRangeTTLList checks for.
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

	private void initTcpRatioLimitMode()
	{
		if (null != this.zoneTemplateForm.getTcpDefendPolicyForm()
				&& null != this.zoneTemplateForm.getTcpDefendPolicyForm().getTcpratioLimitMode())
		{
			this.setTcpratioLimitMode(this.zoneTemplateForm.getTcpDefendPolicyForm().getTcpratioLimitMode());
		}
		else
		{
			// When the form has no TCP policy or no stored mode, the default is 1, the first key
			// offered by tcpratioLimitModeList.
			this.setTcpratioLimitMode(1);
		}
	}

	private void initTcpRatioLimitModeList()
	{
		this.tcpratioLimitModeList = new ArrayList<RadioGroupVO>();

		// Key 1 must stay first to match the fallback set by initTcpRatioLimitMode.
		RadioGroupVO vo = new RadioGroupVO();

		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.tcpratio.limitmode.auto"));
		vo.setKey(1);
		this.tcpratioLimitModeList.add(vo);

		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.tcpratio.limitmode.on"));
		vo.setKey(2);
		this.tcpratioLimitModeList.add(vo);

	}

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

		// Cookie and JavaScript modes are appended only when isEnable returns false for this flag.
		// Redirect and advanced are always offered, in that order.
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

	private void initHttpURIModeList()
	{
		httpURIMatchModeList = new ArrayList<RadioGroupVO>();

		RadioGroupVO vo = null;
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.httpUri.matchMode.full"));
		// These keys start at 0, unlike the other mode lists in this class, which start at 1 or
		// use Constant values.
		vo.setKey(0);
		httpURIMatchModeList.add(vo);
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.httpUri.matchMode.fuzzy"));
		vo.setKey(1);
		httpURIMatchModeList.add(vo);

	}

	private void initTabDisplay()
	{
		// A new map is made on each call, so tabs from an earlier template never carry over.
		this.tabDisplay = new HashMap<String, Boolean>();
		String initDeviceType = this.zoneTemplateForm.getDeviceType();
		// Outbound templates of the two known device types show exactly one tab key. Checking the
		// device type before the per-protocol parameter keeps outbound pages from getting the
		// inbound tab set.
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
			// Any direction other than outbound AntiDDoS or NFA, including those device types
			// inbound, builds its tabs from the parameter named "tabDisplay_" plus the form's raw
			// protocol. For example, protocol "HTTP" reads "tabDisplay_HTTP", and a range of "a,b"
			// yields {a=true, b=true}. Tabs not listed are absent from the map rather than mapped
			// to false.
			String strTabDisplay = this.hasParasDiff("tabDisplay_" + this.zoneTemplateForm.getProtocol()).getParaRange();
			String[] strTabs = strTabDisplay.split(",");
			for (String str : strTabs)
			{
				this.tabDisplay.put(str, true);
			}
		}
	}

}

package com.hs.vsm.secservice.ddos.policy.action;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import java.util.ArrayList;
import java.util.List;

// Among other things, fills in default defend settings from the zone template form and builds
// the radio-group option lists for the DDoS policy screens.
public class ZoneServiceAction extends BaseAction{
	/**
	 * Source of the stored defend settings. The init methods read its protocol sub-forms, each of
	 * which may be null.
	 */
	private ZoneServiceForm zoneTemplateForm;
	
	private List<RadioGroupVO> udpPacketLengthLearnList;
	private List<RadioGroupVO> dnsFloodDefendModeList;
	private List<RadioGroupVO> dnsFloodServerDefendModeList;
	private List<RadioGroupVO> dnsFloodSrcipOtherReqModeList;
	private List<RadioGroupVO> dnsFloodSrcipOtherRespModeList;
	private List<RadioGroupVO> sipSrcOtherLimitModeList;
	private List<RadioGroupVO> httpURIMatchModeList;
	private List<RadioGroupVO> httpFloodDefendModeList;
	private List<RadioGroupVO> httpSrcModeList;
	private List<RadioGroupVO> httpsSrcModeList;
	private List<RadioGroupVO> udpLearnModeList;
	private List<RadioGroupVO> otherLearnModeList;
	private List<RadioGroupVO> httpHostMatchTypeList;
	private List<RadioGroupVO> httpHostTypeList;
	private List<RadioGroupVO> afterAuthSynActionList;
	private List<RadioGroupVO> afterAuthAckActionList;
	private List<RadioGroupVO> httpHostNameTypeList;
	/**
	 * Preselected values for the host-filter screen, set only by createHttpHost.
	 */
	private Integer httpHostMatchType;
	private Integer httpHostType;
	private List<RadioGroupVO> slowConnectionDetectDefendModeList;
	
	/**
	 * Every init method reading zoneTemplateForm requires it to be non-null, or it throws
	 * NullPointerException. A null sub-form and a null field both fall back to the same default.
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
	 * Always sets the basic mode, whatever the TCP form holds.
	 */
	private void initDestAckfloodMode(){
		setDestAckFloodMode(Constant.ACK_FLOODMODE_BASIC);
	}
	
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
	 * The fallback is the literal 1 rather than a Constant value, so changing the constant set
	 * does not affect it.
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
	 * Reads the TCP form's defend mode, not a separate slow-attack form, and falls back to the
	 * literal 0.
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
	 * The fallback key matches the first entry in udpLearnModeList.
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
	 * The fallback key matches the first entry in otherLearnModeList.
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
	
	private void initHttpURIMatchMode(){
		// Always sets 1 and ignores the template form. In initHttpURIModeList, key 1 is the fuzzy
		// entry and key 0 is full, so this preselects fuzzy.
		setHttpURIMatchMode(1);
	}
	
	/**
	 * The default STRENGTHEN is the second entry of httpSrcModeList, not the first.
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
	 * Reuses the HTTP STRENGTHEN constant, which matches the key used in httpsSrcModeList.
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
	
	/**
	 * Builds the three host-filter option lists and preselects exact matching and the blacklist
	 * type, the first entry of each list. No value is preselected for the host name type list.
	 */
	public String createHttpHost(){
		initHttpHostMatchTypeList();
		initHttpHostTypeList();
		initHttpHostNameType();
		httpHostMatchType = Constant.HTTP_HOST_MATCHTYPE_EXACT;
		httpHostType = Constant.HTTP_HOST_TYPE_BLACKLIST;
		return "success";
	}	
	
	
	private void initDnsRequestFloodDefendModeList(){
		// Each list init replaces its list with a new ArrayList, so calling it again does not
		// duplicate entries.
		dnsFloodDefendModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = null;
		// The passive option appears only while "isSupportService" is not enabled; otherwise basic
		// is the only choice. initDnsDefendMode still falls back to the passive key.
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
	

	/**
	 * Offers server first, then passive, and no basic entry, unlike dnsFloodDefendModeList.
	 */
	private void initDnsRequestServerFloodDefendModeList(){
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
	

	/**
	 * Builds the same auto / always-on pair as the SIP and DNS response lists. The AUTO key is the
	 * fallback used by initSipSrcLimitMode.
	 */
	private void initDnsFloodSrcipOtherReqModeList(){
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
		// An option is added only when its flag is NOT enabled. With neither flag enabled the list
		// holds four entries (redirect, advanced, cookie, javascript); with both enabled it holds
		// only advanced. initHttpDefendMode still falls back to the redirect key.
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
		httpURIMatchModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = null;
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.httpUri.matchMode.full"));
		// Keys here are plain literals, not Constant values. initHttpURIMatchMode depends on 1
		// meaning fuzzy.
		vo.setKey(0);
		httpURIMatchModeList.add(vo);
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.httpUri.matchMode.fuzzy"));
		vo.setKey(1);
		httpURIMatchModeList.add(vo);
	}
	
	/**
	 * Labels come from the syn defend mode keys, but the option keys are the HTTP flood constants.
	 */
	private void initHttpSrcModeList(){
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
	
	/**
	 * LIMIT comes first, which matches the LIMIT fallback in initAfterAuthSynAction and
	 * initAfterAuthAckAction.
	 */
	private void initHttpAfterAuthSynActionList(){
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
		udpPacketLengthLearnList = new ArrayList<RadioGroupVO>();
		// The variable named open carries the closed key and closed carries the open key. The list
		// shows closed first, then open, and the closed key is the fallback in
		// initUdpPacketLengthLearn.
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
		httpHostNameTypeList = new ArrayList<RadioGroupVO>();
		// The variable named ip carries the domain key and domain carries the ip key. The list
		// order is domain first, then ip.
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
		slowConnectionDetectDefendModeList = new ArrayList<RadioGroupVO>();
		// The auto label is paired with SLOW_FLOODMODE_BASIC and the always-open label with
		// SLOW_FLOODMODE_STRENGTHEN.
		RadioGroupVO auto = new RadioGroupVO();
		auto.setKey(Constant.SLOW_FLOODMODE_BASIC);
		auto.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.auto"));
		
		RadioGroupVO open = new RadioGroupVO();
		open.setKey(Constant.SLOW_FLOODMODE_STRENGTHEN);
		open.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.open.always"));
		
		slowConnectionDetectDefendModeList.add(auto);
		slowConnectionDetectDefendModeList.add(open);
	}	

}

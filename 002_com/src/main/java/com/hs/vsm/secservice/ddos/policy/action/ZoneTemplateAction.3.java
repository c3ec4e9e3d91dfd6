package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.util.DevCapUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.huawei.atic.secne.adapter.capability.model.ParaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Web action for the zone template page: it derives the mode defaults and per-protocol panel flags
 * from the submitted ZoneTemplateForm, using device capability data from DevCapUtil.
 */
public class ZoneTemplateAction extends BaseAction {

	private ZoneTemplateForm zoneTemplateForm;

	private Integer tcpFragfloodMode;

	/** 区分不同协议的页面展示. */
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

	private int apointRequestDomainMode;

	private int appointResponseDomainMode;

	/**
	 * Left at 5 unless the DNS form enables request TTL checking with mode 1; likewise for the
	 * reply rate below.
	 */
	private int requestTtlAlertRateValue;

	private int replyTtlAlertRateValue;

	private List<RadioGroupVO> otherLearnModeList;

	/**
	 * Looks up capability parameter id for the form's protocol and device. Never returns null: a
	 * missing entry becomes an empty ParaBean. The form's device type is the same after the call
	 * as before it.
	 */
	public ParaBean hasParasDiff(String id) {
		String initDeviceType = zoneTemplateForm.getDeviceType();
		String initDevOSVertion = zoneTemplateForm.getDevOSVersion();
		// 增加对AntiDDoS_OUTBOUND，NFA_OUTBOUND特殊处理
		if ("AntiDDoS_OUTBOUND".equals(zoneTemplateForm.getDeviceType())) {
			initDeviceType = "AntiDDoS";
			initDevOSVertion = "_V5Template";
		} else if ("NFA_OUTBOUND".equals(zoneTemplateForm.getDeviceType())) {
			initDeviceType = "NFA";
			initDevOSVertion = "_Template";
		}
		// Saved because removeVersionInfor rewrites the form's device type in place; line 100
		// restores it so later reads of the form still see the submitted value.
		String oldZoneService = zoneTemplateForm.getDeviceType();
		removeVersionInfor();
		// The lookup receives the type and version captured before the rewrite, not the rewritten
		// form value.
		ParaBean paraBean = DevCapUtil.getInstance().hasParasDiff(id, 
				zoneTemplateForm.getProtocol(), 
				initDeviceType,
				initDevOSVertion);
		if (null == paraBean) {
			paraBean = new ParaBean();
		}
		zoneTemplateForm.setDeviceType(oldZoneService);
		return paraBean;
	}

	/**
	 * 把老型号(特别是ScaleService型号)转换为新型号，用于装配能力文件时。
	 */
	private void removeVersionInfor() {
		if (zoneTemplateForm.getDeviceType().contains("V")) {
			if (zoneTemplateForm.getDeviceType().endsWith("V100R001")) {
				zoneTemplateForm.setDeviceType("AntiDDoS_V100R001");
			} else if (zoneTemplateForm.getDeviceType().endsWith("V500R001")) {
				zoneTemplateForm.setDeviceType("AntiDDoS");
			} else if (zoneTemplateForm.getDeviceType().endsWith("2000V")) {
				zoneTemplateForm.setDeviceType("NFA");
			} else {
				zoneTemplateForm.setDeviceType(zoneTemplateForm.getDeviceType().substring(0,
						zoneTemplateForm.getDeviceType().lastIndexOf('V')));
			}
		}
	}

	/**
	 * 根据前提交的form值初始化页面下拉等列表控件的初始值。
	 */
	private void initModeListValue() {
		initSynfloodMode();
		initAckfloodMode();
		initDestAckfloodMode();
		initTcpFragfloodMode();
		initTcpRatioLimitMode();
		initSlowDefendMode();
		initUdpPacketLengthLearn();
		initUdpLearnMode();
		initOtherLearnMode();
		initDnsDefendMode();
		initSipSrcLimitMode();
		initHttpDefendMode();
		initHttpURIMatchMode();
		initAfterAuthSynAction();
		initAfterAuthAckAction();
		initHttpSrcMode();
		initHttpsSrcMode();
		// Set to 1 regardless of the submitted form.
		apointRequestDomainMode = 1;
		appointResponseDomainMode = 1;
		// When the form has no TTL check mode these default to 1, but the alert rates below still
		// fall back to 5, because they test the form's own value, not this default.
		initRequestMessageTTLvalue();
		initReplyMessageTTLvalue();
		if (zoneTemplateForm.getDnsDefendPolicyForm() != null
				&& zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode() != null
				&& zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode() == 1) {
			// Integer.parseInt throws NumberFormatException if the rate is null or not numeric
			// while the check mode is 1.
			setRequestTtlAlertRateValue(Integer.parseInt(zoneTemplateForm.getDnsDefendPolicyForm()
					.getRequestTtlAlertRate()));
		} else {
			requestTtlAlertRateValue = 5;
		}

		if (zoneTemplateForm.getDnsDefendPolicyForm() != null
				&& zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode() != null
				&& zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode() == 1) {
			setReplyTtlAlertRateValue(Integer.parseInt(zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlAlertRate()));
		} else {
			replyTtlAlertRateValue = 5;
		}
	}

	private void initReplyMessageTTLvalue() {
		if (null != zoneTemplateForm.getDnsDefendPolicyForm() &&
				null != zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode()) {
			setReplyMessageTTLvalue(zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode());
		} else {
			setReplyMessageTTLvalue(1);
		}
	}

	private void initRequestMessageTTLvalue() {
		if (null != zoneTemplateForm.getDnsDefendPolicyForm() &&
				null != zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode()) {
			setRequestMessageTTLvalue(zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode());
		} else {
			setRequestMessageTTLvalue(1);
		}
	}

	private void initAckfloodMode() {
		if (null != zoneTemplateForm.getTcpDefendPolicyForm() &&
				null != zoneTemplateForm.getTcpDefendPolicyForm().getAckFloodMode()) {
			setAckfloodMode(zoneTemplateForm.getTcpDefendPolicyForm().getAckFloodMode());
		} else {
			setAckfloodMode(Constant.ACK_FLOODMODE_BASIC);
		}
	}

	private void initDestAckfloodMode() {
		setDestAckFloodMode(Constant.ACK_FLOODMODE_BASIC);
	}

	private void initTcpFragfloodMode() {
		if (null != zoneTemplateForm.getTcpDefendPolicyForm() &&
				null != zoneTemplateForm.getTcpDefendPolicyForm().getTcpFragMode()) {
			setTcpFragfloodMode(zoneTemplateForm.getTcpDefendPolicyForm().getTcpFragMode());
		} else {
			setTcpFragfloodMode(Constant.TCPFRAG_FLOODMODE_BASIC);
		}
	}

	private void initAfterAuthSynAction() {
		if (null != zoneTemplateForm.getHttpDefendPolicyForm() &&
				null != zoneTemplateForm.getHttpDefendPolicyForm().getAfterAuthSynAction()) {
			setAfterAuthSynAction(zoneTemplateForm.getHttpDefendPolicyForm().getAfterAuthSynAction());
		} else {
			setAfterAuthSynAction(Constant.HTTP_AUTH_ACTION_LIMIT);
		}
	}

	private void initAfterAuthAckAction() {
		if (null != zoneTemplateForm.getHttpDefendPolicyForm() &&
				null != zoneTemplateForm.getHttpDefendPolicyForm().getAfterAuthAckAction()) {
			setAfterAuthAckAction(zoneTemplateForm.getHttpDefendPolicyForm().getAfterAuthAckAction());
		} else {
			setAfterAuthAckAction(Constant.HTTP_AUTH_ACTION_LIMIT);
		}
	}

	private void initSynfloodMode() {
		if (null != zoneTemplateForm.getTcpDefendPolicyForm() &&
				null != zoneTemplateForm.getTcpDefendPolicyForm().getSynfloodMode()) {
			setSynfloodMode(zoneTemplateForm.getTcpDefendPolicyForm().getSynfloodMode());
		} else {
			setSynfloodMode(Constant.SYN_FLOODMODE_STRENGTHEN);
		}
	}

	public Integer getTcpFragfloodMode() {
		return tcpFragfloodMode;
	}

	public void setTcpFragfloodMode(Integer tcpFragfloodMode) {
		this.tcpFragfloodMode = tcpFragfloodMode;
	}

	private void initSlowDefendMode() {
		if (null != zoneTemplateForm.getTcpDefendPolicyForm() &&
				null != zoneTemplateForm.getTcpDefendPolicyForm().getDefendMode()) {
			setSlowDefendMode(zoneTemplateForm.getTcpDefendPolicyForm().getDefendMode());
		} else {
			// 0 is used directly here; this mode has no named constant.
			setSlowDefendMode(0);
		}
	}

	private void initUdpPacketLengthLearn() {
		if (null != zoneTemplateForm.getUdpDefendPolicyForm() &&
				null != zoneTemplateForm.getUdpDefendPolicyForm().getPacketLengthLearn()) {
			setUdpPacketLengthLearn(zoneTemplateForm.getUdpDefendPolicyForm().getPacketLengthLearn());
		} else {
			setUdpPacketLengthLearn(Constant.UDP_PACKET_LENG_LEARN_CLOSED);
		}
	}

	private void initOtherLearnMode() {
		if (null != zoneTemplateForm.getOtherDefendPolicyForm() &&
				null != zoneTemplateForm.getOtherDefendPolicyForm().getOtherLearnMode()) {
			setOtherLearnMode(zoneTemplateForm.getOtherDefendPolicyForm().getOtherLearnMode());
		} else {
			setOtherLearnMode(Constant.OTHER_LEARNMODE_LIST_DEFAULT);
		}
	}

	private void initUdpLearnMode() {
		if (null != zoneTemplateForm.getUdpDefendPolicyForm() &&
				null != zoneTemplateForm.getUdpDefendPolicyForm().getLearnMode()) {
			setUdpLearnMode(zoneTemplateForm.getUdpDefendPolicyForm().getLearnMode());
		} else {
			setUdpLearnMode(Constant.UDP_LEARNMODE_LIST_DEFAULT);
		}
	}

	private void initDnsDefendMode() {
		if (null != zoneTemplateForm.getDnsDefendPolicyForm() &&
				null != zoneTemplateForm.getDnsDefendPolicyForm().getDefendMode()) {
			setDnsDefendMode(zoneTemplateForm.getDnsDefendPolicyForm().getDefendMode());
		} else {
			setDnsDefendMode(Constant.DNS_FLOOD_DEFENDMODE_BASIC);
		}
	}

	private void initHttpDefendMode() {
		if (null != zoneTemplateForm.getHttpDefendPolicyForm() &&
				null != zoneTemplateForm.getHttpDefendPolicyForm().getDefendMode()) {
			setHttpDefendMode(zoneTemplateForm.getHttpDefendPolicyForm().getDefendMode());
		} else {
			setHttpDefendMode(Constant.HTTP_FLOOD_DEFENDMODE_REDIRECT);
		}
	}

	private void initHttpURIMatchMode() {
		setHttpURIMatchMode(1);
	}

	/**
	 * Sets the Cut/Defend/Limit display flags from the comma-separated paraRange of
	 * "customServiceProtocol_<protocol>". Protocol names must match exactly and case-sensitively
	 * ("Other" is mixed case). An unmatched protocol changes no flag, so every flag keeps its
	 * previous value, which is false on a new action. Flags belonging to other protocols are never
	 * cleared.
	 */
	public void initDefencePanel() {
		String[] strServiceSupport = this.hasParasDiff("customServiceProtocol_" + this.zoneTemplateForm.getProtocol())
				.getParaRange().split(",");

		if ("TCP".equals(this.zoneTemplateForm.getProtocol())) {

			tcpCutDisplay = this.isSupport(strServiceSupport, "tcpCutDisplay");
			tcpDefendDisplay = this.isSupport(strServiceSupport, "tcpDefendDisplay");
			tcpLimitDisplay = this.isSupport(strServiceSupport, "tcpLimitDisplay");
		}

		if ("UDP".equals(this.zoneTemplateForm.getProtocol())) {

			udpCutDisplay = this.isSupport(strServiceSupport, "udpCutDisplay");
			udpDefendDisplay = this.isSupport(strServiceSupport, "udpDefendDisplay");
			udpLimitDisplay = this.isSupport(strServiceSupport, "udpLimitDisplay");
		}

		if ("ICMP".equals(this.zoneTemplateForm.getProtocol())) {
			icmpCutDisplay = this.isSupport(strServiceSupport, "icmpCutDisplay");
			icmpDefendDisplay = this.isSupport(strServiceSupport, "icmpDefendDisplay");
			icmpLimitDisplay = this.isSupport(strServiceSupport, "icmpLimitDisplay");

		}

		if ("Other".equals(this.zoneTemplateForm.getProtocol())) {
			otherCutDisplay = this.isSupport(strServiceSupport, "otherCutDisplay");
			otherDefendDisplay = this.isSupport(strServiceSupport, "otherDefendDisplay");
			otherLimitDisplay = this.isSupport(strServiceSupport, "otherLimitDisplay");
			carDefenceDisplay = this.isSupport(strServiceSupport, "carDefenceDisplay");

		}

		// DNS also shows the TCP and UDP panels it runs over.
		if ("DNS".equals(this.zoneTemplateForm.getProtocol())) {

			tcpCutDisplay = this.isSupport(strServiceSupport, "tcpCutDisplay");
			tcpDefendDisplay = this.isSupport(strServiceSupport, "tcpDefendDisplay");
			tcpLimitDisplay = this.isSupport(strServiceSupport, "tcpLimitDisplay");
			udpCutDisplay = this.isSupport(strServiceSupport, "udpCutDisplay");
			udpDefendDisplay = this.isSupport(strServiceSupport, "udpDefendDisplay");
			udpLimitDisplay = this.isSupport(strServiceSupport, "udpLimitDisplay");
			dnsCutDisplay = this.isSupport(strServiceSupport, "dnsCutDisplay");
			dnsDefendDisplay = this.isSupport(strServiceSupport, "dnsDefendDisplay");
			dnsLimitDisplay = this.isSupport(strServiceSupport, "dnsLimitDisplay");

		}

		// SIP shows its own panels plus UDP.
		if ("SIP".equals(this.zoneTemplateForm.getProtocol())) {

			udpCutDisplay = this.isSupport(strServiceSupport, "udpCutDisplay");
			udpDefendDisplay = this.isSupport(strServiceSupport, "udpDefendDisplay");
			udpLimitDisplay = this.isSupport(strServiceSupport, "udpLimitDisplay");
			sipCutDisplay = this.isSupport(strServiceSupport, "sipCutDisplay");
			sipDefendDisplay = this.isSupport(strServiceSupport, "sipDefendDisplay");
			sipLimitDisplay = this.isSupport(strServiceSupport, "sipLimitDisplay");

		}

		// HTTP and HTTPS also show the TCP panels.
		if ("HTTP".equals(this.zoneTemplateForm.getProtocol())) {

			tcpCutDisplay = this.isSupport(strServiceSupport, "tcpCutDisplay");
			tcpDefendDisplay = this.isSupport(strServiceSupport, "tcpDefendDisplay");
			tcpLimitDisplay = this.isSupport(strServiceSupport, "tcpLimitDisplay");
			httpCutDisplay = this.isSupport(strServiceSupport, "httpCutDisplay");
			httpDefendDisplay = this.isSupport(strServiceSupport, "httpDefendDisplay");
			httpLimitDisplay = this.isSupport(strServiceSupport, "httpLimitDisplay");

		}

		if ("HTTPS".equals(this.zoneTemplateForm.getProtocol())) {

			tcpCutDisplay = this.isSupport(strServiceSupport, "tcpCutDisplay");
			tcpDefendDisplay = this.isSupport(strServiceSupport, "tcpDefendDisplay");
			tcpLimitDisplay = this.isSupport(strServiceSupport, "tcpLimitDisplay");
			httpsCutDisplay = this.isSupport(strServiceSupport, "httpsCutDisplay");
			httpsDefendDisplay = this.isSupport(strServiceSupport, "httpsDefendDisplay");
			httpsLimitDisplay = this.isSupport(strServiceSupport, "httpsLimitDisplay");

		}

		// TCP_DNS sets only the TCP flags, not the DNS ones. UDP_DNS below sets both the UDP and
		// the DNS flags.
		if ("TCP_DNS".equals(this.zoneTemplateForm.getProtocol())) {
			tcpCutDisplay = this.isSupport(strServiceSupport, "tcpCutDisplay");
			tcpDefendDisplay = this.isSupport(strServiceSupport, "tcpDefendDisplay");
			tcpLimitDisplay = this.isSupport(strServiceSupport, "tcpLimitDisplay");

		}

		if ("UDP_DNS".equals(this.zoneTemplateForm.getProtocol())) {
			udpCutDisplay = this.isSupport(strServiceSupport, "udpCutDisplay");
			udpDefendDisplay = this.isSupport(strServiceSupport, "udpDefendDisplay");
			udpLimitDisplay = this.isSupport(strServiceSupport, "udpLimitDisplay");
			dnsCutDisplay = this.isSupport(strServiceSupport, "dnsCutDisplay");
			dnsDefendDisplay = this.isSupport(strServiceSupport, "dnsDefendDisplay");
			dnsLimitDisplay = this.isSupport(strServiceSupport, "dnsLimitDisplay");

		}

		// DEFAULT evaluates every protocol's flags, including carDefenceDisplay, against the same
		// support list.
		if ("DEFAULT".equals(this.zoneTemplateForm.getProtocol())) {
			tcpCutDisplay = this.isSupport(strServiceSupport, "tcpCutDisplay");
			tcpDefendDisplay = this.isSupport(strServiceSupport, "tcpDefendDisplay");
			tcpLimitDisplay = this.isSupport(strServiceSupport, "tcpLimitDisplay");
			udpCutDisplay = this.isSupport(strServiceSupport, "udpCutDisplay");
			udpDefendDisplay = this.isSupport(strServiceSupport, "udpDefendDisplay");
			udpLimitDisplay = this.isSupport(strServiceSupport, "udpLimitDisplay");
			icmpCutDisplay = this.isSupport(strServiceSupport, "icmpCutDisplay");
			icmpDefendDisplay = this.isSupport(strServiceSupport, "icmpDefendDisplay");
			icmpLimitDisplay = this.isSupport(strServiceSupport, "icmpLimitDisplay");
			otherCutDisplay = this.isSupport(strServiceSupport, "otherCutDisplay");
			otherDefendDisplay = this.isSupport(strServiceSupport, "otherDefendDisplay");
			otherLimitDisplay = this.isSupport(strServiceSupport, "otherLimitDisplay");
			carDefenceDisplay = this.isSupport(strServiceSupport, "carDefenceDisplay");
			dnsCutDisplay = this.isSupport(strServiceSupport, "dnsCutDisplay");
			dnsDefendDisplay = this.isSupport(strServiceSupport, "dnsDefendDisplay");
			dnsLimitDisplay = this.isSupport(strServiceSupport, "dnsLimitDisplay");
			sipCutDisplay = this.isSupport(strServiceSupport, "sipCutDisplay");
			sipDefendDisplay = this.isSupport(strServiceSupport, "sipDefendDisplay");
			sipLimitDisplay = this.isSupport(strServiceSupport, "sipLimitDisplay");
			httpCutDisplay = this.isSupport(strServiceSupport, "httpCutDisplay");
			httpDefendDisplay = this.isSupport(strServiceSupport, "httpDefendDisplay");
			httpLimitDisplay = this.isSupport(strServiceSupport, "httpLimitDisplay");
			httpsCutDisplay = this.isSupport(strServiceSupport, "httpsCutDisplay");
			httpsDefendDisplay = this.isSupport(strServiceSupport, "httpsDefendDisplay");
			httpsLimitDisplay = this.isSupport(strServiceSupport, "httpsLimitDisplay");
		}

	}

	/**
	 * The list is rebuilt from scratch on each call. Insertion order is display order, so the
	 * default option is listed first.
	 */
	private void initOtherLearnModeList() {

		otherLearnModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO rg0 = new RadioGroupVO();
		rg0.setKey(Constant.OTHER_LEARNMODE_LIST_DEFAULT);
		rg0.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.other.learn.mode.default"));
		
		
		RadioGroupVO rg1 = new RadioGroupVO();
		rg1.setKey(Constant.OTHER_LEARNMODE_LIST_DEFINED);
		rg1.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.other.learn.mode.defined"));
		otherLearnModeList.add(rg0);
		otherLearnModeList.add(rg1);

	}

}

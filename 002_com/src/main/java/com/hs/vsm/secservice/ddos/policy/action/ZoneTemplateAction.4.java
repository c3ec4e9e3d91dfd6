package com.hs.vsm.secservice.ddos.policy.action;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.DevCapUtil;
import com.hs.vsm.secservice.ddos.policy.util.NfaCheckUtil;
import com.hs.vsm.secservice.ddos.policy.util.PolicyUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.OtherDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TopNStudyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import java.util.regex.Pattern;

/**
 * Struts-style action for zone templates: validates the submitted form's name, description, URIs
 * and per-protocol thresholds, and writes the add/edit operation log.
 */
@SuppressWarnings({ "unchecked", "unused" })
public class ZoneTemplateAction extends BaseAction {
	private ZoneTemplateForm zoneTemplateForm;
	private String deviceType;

	private IZoneTemplateService zoneTemplateService;

	private String[] httpUrlArray;

	

	/**
	 * 操作日志记录
	 * @param zoneTemplateFormT
	 *            void
	 */
	private void processOpeLog(ZoneTemplateForm zoneTemplateFormT) {
		// A null pkid means the template is being added, otherwise edited. The edit branch
		// compares against the stored name, so it must run before the new name is saved, or every
		// edit logs as unrenamed.
		if (null == zoneTemplateFormT.getPkid()) {
			if ("DEFAULT".equals(zoneTemplateFormT.getProtocol())) {
				String[] detailPara = {
						zoneTemplateFormT.getTemplateName(),
						zoneTemplateFormT.getDeviceType(),
						"com.hs.vsm.secservice.ddos.policy.zoneservice.default.service" };
				getOperateLog()
						.normal(
								"com.hs.vsm.secservice.ddos.policy.operation.params.addTemplate",
								"lego.dic.module.ddosApp", zoneTemplateFormT
										.getTemplateName(),
								false,
								"com.hs.vsm.secservice.ddos.policy.operation.params.addTemplate.success",
								detailPara);
			} else {
				String[] detailPara = { zoneTemplateFormT.getTemplateName(),
						zoneTemplateFormT.getDeviceType(),
						zoneTemplateFormT.getProtocol() };
				getOperateLog()
						.normal(
								"com.hs.vsm.secservice.ddos.policy.operation.params.addTemplate",
								"lego.dic.module.ddosApp", zoneTemplateFormT
										.getTemplateName(),
								false,
								"com.hs.vsm.secservice.ddos.policy.operation.params.addTemplate.success",
								detailPara);
			}
		} else {
			// Relies on the template existing, which fillTemplate checks first; a null result here
			// would throw on getTemplateName.
			ZoneTemplateForm tempZoneService = (ZoneTemplateForm) zoneTemplateService
					.query(zoneTemplateFormT.getPkid());
			if (tempZoneService.getTemplateName().equals(
					zoneTemplateFormT.getTemplateName())) {
				getOperateLog()
						.normal(
								"com.hs.vsm.secservice.ddos.policy.operation.params.editTemplate",
								"lego.dic.module.ddosApp", zoneTemplateFormT
										.getTemplateName(),
								false,
								"com.hs.vsm.secservice.ddos.policy.operation.params.editTemplate.success",
								null);
			} else {
				// A rename logs with the .desc message and the new name as its only parameter.
				String[] detailPara = { zoneTemplateFormT.getTemplateName() };
				getOperateLog()
						.normal(
								"com.hs.vsm.secservice.ddos.policy.operation.params.editTemplate",
								"lego.dic.module.ddosApp", zoneTemplateFormT
										.getTemplateName(),
								false,
								"com.hs.vsm.secservice.ddos.policy.operation.params.editTemplate.success.desc",
								detailPara);
			}
		}
	}

	/**
	 * 检查并补全模板信息
	 * @return true-通过检查,false-不通过
	 */
	private Boolean fillTemplate(IZoneTemplateService rmiService) {
		// 不允许模板重名，保证模板名唯一
		if (rmiService.templateNameExsit(zoneTemplateForm.getPkid(),
				zoneTemplateForm.getTemplateName().trim())) {
			// The name is trimmed before the duplicate check, so "a" and " a " count as the same
			// name.
			responseResult("isexsit");
			return false;
		}

		// 当模板id不为空时，若不存在返回错误，保证操作可用
		if (zoneTemplateForm.getPkid() != null
				&& rmiService.query(zoneTemplateForm.getPkid()) == null) {
			responseResult("error");
			return false;
		}

		// 处理操作系统版本号
		if (zoneTemplateForm.getDevOSVersion() == null) {
			// The OS version is filled only when absent, so a version sent by the page is kept.
			zoneTemplateForm.setDevOSVersion(getDevOsString(zoneTemplateForm
					.getDeviceType()));
		}

		if (null != httpUrlArray && httpUrlArray.length != 0) {
			if (!checkZoneUri()) {
				responseResult("httpUriError");
				return false;
			}
		}

		DevCapUtil devCapUtil = DevCapUtil.getInstance();
		devCapUtil.initContext(zoneTemplateForm.getProtocol(),
				zoneTemplateForm.getDeviceType(), zoneTemplateForm
						.getDevOSVersion());
		// Tests the action's deviceType field, not the form's. dealServiceInfo runs only after the
		// capability context is set from the final protocol, device type and OS version.
		if (!"NFA".equals(deviceType)) {
			dealServiceInfo();
		}
		return true;
	}

	/**
	 * uri正则表达式校验
	 */
	private boolean checkZoneUri() {
		// Inside the brackets '|' is a literal, so the pipe character is also accepted. The '*'
		// means an empty URI matches.
		String regex = "^[\\w|\\-|\\.|~|!|\\$|&|'|\\(|\\)|\\*|\\+|,|;|=|:|@|#|\\?|/|%]*$";
		Pattern pattern = Pattern.compile(regex);
		for (String uri : httpUrlArray) {
			if (!pattern.matcher(uri).matches()) {
				return false;
			}
		}
		return true;
	}

	// Checks run in order and stop at the first failure, returning false without sending any
	// response text.
	public boolean checkBeforeAdd() {
		// 从页面接受的数据中取出所需要的数据
		String templateName = zoneTemplateForm.getTemplateName().trim();
		// Name and description must be non-null here, since trim is called on both. Lengths and
		// patterns are checked on the trimmed values.
		String desc = zoneTemplateForm.getTemplateDesc().trim();
		String protocolStr = zoneTemplateForm.getProtocol();

		// NFA devices and direction 2 force the protocol to DEFAULT before the required-field
		// check, so a blank protocol passes in those cases. The form itself is changed too, and
		// processOpeLog reads it later to pick the log detail.
		if ("NFA".equals(zoneTemplateForm.getDeviceType())
				|| zoneTemplateForm.getDirection() == 2) {
			protocolStr = "DEFAULT";
			zoneTemplateForm.setProtocol("DEFAULT");
		}

		/*
		 * 验证数据 验证内容为： 1.模板名称，协议名是否为空 2.模板名称，模版描述的长度是否合法 3.模板名称，模版描述所包含的内容是否合法
		 */

		// 模板名称和协议是必填的，不能为空
		if (PolicyUtil.isNull(templateName) || PolicyUtil.isNull(protocolStr)) {
			return false;
		}

		// 判断模版名称的长度是否合法
		if (templateName.length() > 125) {
			return false;
		}

		// 判断模板描述的长度是否合法
		if (desc.length() > 255) {
			return false;
		}

		// The first character must be a letter, underscore or CJK ideograph, so "_tpl-1" passes
		// and "1tpl" fails.
		String locationNameRegex = "^[a-zA-Z_\\u4e00-\\u9fa5]{1}[\\w-\\u4e00-\\u9fa5]*$";
		// 正则表达式检查模板名称
		if (!templateName.matches(locationNameRegex)) {
			return false;
		}

		// Allows CJK ideographs, the listed full-width punctuation, word characters, whitespace
		// and a few ASCII marks. An empty description skips this check.
		String descRegex = "^[\u4e00-\u9fa5|\\\u3002|\\\uff0c|\\\uff1a|\\\uff1b|\\\uff01|\\\uff1f|\\\u3001|\\\u300a|\\\u300b"
				+ "|\\\u201c|\\\u201d|\\\u2018|\\\u2019|\\\uffe5|\\-|\\\uff08|\\\uff09|\\\u3010|\\\u3011|\\\u2026|\\ "
				+ "|\\w|\\!|\\:|\\;|\\?|\\.|\\,|\\s]*$";
		// 正则表达式检查模板描述
		if (!PolicyUtil.isNull(desc) && !desc.matches(descRegex)) {
			return false;
		}

		if (!defendPolicyFormValidate1()) {
			return false;
		}

		if (!defendPolicyFormValidate2()) {
			return false;
		}

		// NFA策略校验
		NfaPolicyEditForm nfaPolicyEditForm = zoneTemplateForm
				.getNfaPolicyEditForm();
		// Direction 2 is copied onto the NFA form before its thresholds are checked.
		if (null != nfaPolicyEditForm && zoneTemplateForm.getDirection() == 2) {
			nfaPolicyEditForm.setDirection(2);
			zoneTemplateForm.setNfaPolicyEditForm(nfaPolicyEditForm);
		}
		if (null != nfaPolicyEditForm && "NFA".equals(zoneTemplateForm
				.getDeviceType())) {
			try {
				// The checker reports a bad threshold by throwing; that is turned into a plain
				// false.
				NfaCheckUtil.checkNfaPolicyThreashold(nfaPolicyEditForm);
			} catch (LegoCheckedException e) {
				return false;
			}
		}

		return true;
	}

	/**
	 * 防护策略阈值校验2
	 */
	public boolean defendPolicyFormValidate2() {
		// SIP防护
		SipDefendPolicyForm sipDefendPolicyForm = zoneTemplateForm
				.getSipDefendPolicyForm();
		if (null != sipDefendPolicyForm
				&& !checkSipDefendPolicyThreashold(sipDefendPolicyForm)) {
			return false;
		}
		// OTHER防护
		OtherDefendPolicyForm otherDefendPolicyForm = zoneTemplateForm
				.getOtherDefendPolicyForm();
		if (null != otherDefendPolicyForm
				&& !checkOtherDefendPolicyThreashold(otherDefendPolicyForm)) {
			return false;
		}

		// ICMP防护
		IcmpDefendPolicyForm icmpDefendPolicyForm = zoneTemplateForm
				.getIcmpDefendPolicyForm();
		if (null != icmpDefendPolicyForm
				&& !checkIcmpDefendPolicyThreashold(icmpDefendPolicyForm)) {
			return false;
		}
		// topN防护
		TopNStudyForm topNStudyForm = zoneTemplateForm.getTopNStudyForm();
		// A null HTTP URI in the topN form returns true straight away. Since this is the last
		// check it only skips checkTopNStudyThreashold, but any check added below it would be
		// skipped as well.
		if (null != topNStudyForm && null == topNStudyForm.getHttpUriSimple()) {
			// httpuri为null时不进行校验
			return true;
		}
		if (null != topNStudyForm
				&& !checkTopNStudyThreashold(topNStudyForm)) {
			return false;
		}

		return true;
	}

	/**
	 * 防护策略阈值校验1
	 */
	public boolean defendPolicyFormValidate1() {
		// TCP防护
		TcpDefendPolicyForm tcpDefendPolicyForm = zoneTemplateForm
				.getTcpDefendPolicyForm();
		if (null != tcpDefendPolicyForm
				&& !checkTcpDefendPolicyThreashold(tcpDefendPolicyForm)) {
			return false;
		}
		// UDP防护
		UdpDefendPolicyForm udpDefendPolicyForm = zoneTemplateForm
				.getUdpDefendPolicyForm();
		if (null != udpDefendPolicyForm
				&& !checkUdpDefendPolicyThreashold(udpDefendPolicyForm)) {
			return false;
		}
		// HTTP防护
		HttpDefendPolicyForm httpDefendPolicyForm = zoneTemplateForm
				.getHttpDefendPolicyForm();
		if (null != httpDefendPolicyForm
				&& !checkHttpDefendPolicyThreashold(httpDefendPolicyForm)) {
			return false;
		}
		// HTTPS防护
		HttpsDefendPolicyForm httpsDefendPolicyForm = zoneTemplateForm
				.getHttpsDefendPolicyForm();
		if (null != httpsDefendPolicyForm
				&& !checkHttpsDefendPolicyThreashold(httpsDefendPolicyForm)) {
			return false;
		}
		// DNS防护
		DnsDefendPolicyForm dnsDefendPolicyForm = zoneTemplateForm
				.getDnsDefendPolicyForm();
		if (null != dnsDefendPolicyForm
				&& !checkUDPDNSDefendPolicyThreashold(dnsDefendPolicyForm)) {
			return false;
		}

		return true;
	}

	/**
	 * 检查模板TCP防护阈值
	 * @param tcpDefendPolicyForm
	 * @return true:合法，false：非法
	 */
	private boolean checkTcpDefendPolicyThreashold(TcpDefendPolicyForm tcpDefendPolicyForm) {

		// Boolean.TRUE.equals treats a null flag as disabled, so a missing switch skips its
		// checks.
		if (Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpLimitEnable())) {
			if (!tcpLimitValidate(tcpDefendPolicyForm)) {
				return false;
			}
		}

		if (Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpDefendEnable())) {

			if (Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpAbnormalEnable())) {
				if (null == tcpDefendPolicyForm.getTcpAbnormalAlertRate()
						|| tcpDefendPolicyForm.getTcpAbnormalAlertRate() < 1
						|| tcpDefendPolicyForm.getTcpAbnormalAlertRate() > 80000000) {
					return false;
				}
			}
			if (!tcpBasicValidate(tcpDefendPolicyForm)) {
				return false;
			}
			if (!tcpConnValidate(tcpDefendPolicyForm)) {
				return false;
			}

		}

		return true;
	}

	private AticDevice getDevice() {
		IAticDeviceService mgr = null;
		AticDevice securityNE = null;

		// The device id comes from "deviceId" first, then "zoneTemplateForm.deviceId". With
		// neither, the result is null and callers apply the generic limits. A non-numeric id
		// throws NumberFormatException.
		String deviceIdTemp = fetchRequest().getParameter("deviceId");
		if (null == deviceIdTemp) {
			deviceIdTemp = fetchRequest()
					.getParameter("zoneTemplateForm.deviceId");
		}

		if (null != deviceIdTemp) {
			mgr = ZoneReferUtil.getFirewallService();
			securityNE = mgr.getDeviceByMoid(Long.parseLong(deviceIdTemp));
		}
		return securityNE;
	}

	private boolean tcpConnValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {

		AticDevice securityNE = getDevice();

		if (Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpConnEnable())) {

			// Destination limits are required when any one of these four features is on.
			if (Boolean.TRUE
					.equals(tcpDefendPolicyForm.getIllegalSessionEnable())
					|| Boolean.TRUE.equals(tcpDefendPolicyForm
							.getTcpSrctipEnable())
					|| Boolean.TRUE.equals(tcpDefendPolicyForm
							.getTcpNewSrctipEnable())
					|| Boolean.TRUE.equals(tcpDefendPolicyForm
							.getSessionCheckEnable())) {

				// This device model has tighter limits, 1 to 1200000 for both values. Other or
				// unknown devices allow up to 80000000 destinations and 10000000 per
				// new-destination rate.
				if (null != securityNE
						&& "AntiDDoS1550".equals(securityNE.getDeviceModel())) {

					// 1550目的地址个数
					if (null == tcpDefendPolicyForm.getTcpDesttipNum()
							|| tcpDefendPolicyForm.getTcpDesttipNum() < 1
							|| tcpDefendPolicyForm.getTcpDesttipNum() > 1200000) {
						return false;
					}

					// 1550新建目的地址速率
					if (null == tcpDefendPolicyForm.getTcpNewDestipRate()
							|| tcpDefendPolicyForm.getTcpNewDestipRate() < 1
							|| tcpDefendPolicyForm.getTcpNewDestipRate() > 1200000) {
						return false;
					}

				} else {
					if (null == tcpDefendPolicyForm.getTcpDesttipNum()
							|| tcpDefendPolicyForm.getTcpDesttipNum() < 1
							|| tcpDefendPolicyForm.getTcpDesttipNum() > 80000000) {
						return false;
					}

					if (null == tcpDefendPolicyForm.getTcpNewDestipRate()
							|| tcpDefendPolicyForm.getTcpNewDestipRate() < 1
							|| tcpDefendPolicyForm.getTcpNewDestipRate() > 10000000) {
						return false;
					}
				}

			}

			if (!tcpNewSrctipValidate(tcpDefendPolicyForm)) {
				return false;
			}

			if (Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpSrctipEnable())) {
				// 源IP个数检测
				if (null == tcpDefendPolicyForm.getTcpSrctipNum()
						|| tcpDefendPolicyForm.getTcpSrctipNum() < 1
						|| tcpDefendPolicyForm.getTcpSrctipNum() > 80000000) {
					return false;
				}

			}
			if (Boolean.TRUE.equals(tcpDefendPolicyForm
					.getIllegalSessionEnable())) {
				if (!illegalSessionValidate(tcpDefendPolicyForm)) {
					return false;
				}

			}

		}

		return true;
	}

	private boolean tcpNewSrctipValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
		if (Boolean
				.TRUE.equals(tcpDefendPolicyForm.getTcpNewSrctipEnable())) {
			if (null == tcpDefendPolicyForm.getTcpNewSrctipRate()
					|| tcpDefendPolicyForm.getTcpNewSrctipRate() < 1
					|| tcpDefendPolicyForm.getTcpNewSrctipRate() > 80000000) {
				return false;
			}
			
			// The new-source interval must be 1 to 60.
			if (null == tcpDefendPolicyForm.getTcpNewSrctipInterval()
					|| tcpDefendPolicyForm.getTcpNewSrctipInterval() < 1
					|| tcpDefendPolicyForm.getTcpNewSrctipInterval() > 60) {
				return false;
			}
		}
		return true;
	}

	private boolean illegalSessionValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
		// Unlike the other limits, a null count or interval is accepted here; only a present value
		// must be 1 to 255 or 1 to 240.
		if (null != tcpDefendPolicyForm.getIllegalConnCount()) {
			if (tcpDefendPolicyForm.getIllegalConnCount() < 1
					|| tcpDefendPolicyForm.getIllegalConnCount() > 255) {
				return false;
			}
		}
		if (null != tcpDefendPolicyForm.getIllegalConnCountInterval()) {
			if (tcpDefendPolicyForm.getIllegalConnCountInterval() < 1
					|| tcpDefendPolicyForm.getIllegalConnCountInterval() > 240) {
				return false;
			}
		}

		if (!illegalMinConnNumValidate(tcpDefendPolicyForm)) {
			return false;
		}

		if (Boolean.TRUE.equals(tcpDefendPolicyForm.getSackCheckEnable())) {
			if (null == tcpDefendPolicyForm.getSackCheckMaxNumber()
					|| tcpDefendPolicyForm.getSackCheckMaxNumber() < 1
					|| tcpDefendPolicyForm.getSackCheckMaxNumber() > 1023) {
				return false;
			}
		}
		if (Boolean.TRUE.equals(tcpDefendPolicyForm
				.getWindowSizeCheckEnable())) {
			// 65535 is the largest value of the 16-bit TCP window field.
			if (null == tcpDefendPolicyForm.getWindowSize()
					|| tcpDefendPolicyForm.getWindowSize() < 1
					|| tcpDefendPolicyForm.getWindowSize() > 65535) {
				return false;
			}
		}
		return true;
	}

	private boolean illegalMinConnNumValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
		if (Boolean
				.TRUE.equals(tcpDefendPolicyForm.getIllegalMinConnNumEnable())) {
			if (null == tcpDefendPolicyForm.getIllegalConnNum()
					|| tcpDefendPolicyForm.getIllegalConnNum() < 1
					|| tcpDefendPolicyForm.getIllegalConnNum() > 255) {
				return false;
			}
			if (null == tcpDefendPolicyForm.getIllegalConnNumInterval()
					|| tcpDefendPolicyForm.getIllegalConnNumInterval() < 1
					|| tcpDefendPolicyForm.getIllegalConnNumInterval() > 240) {
				return false;
			}
		}
		return true;
	}

	private boolean tcpBasicValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
		if (Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpBasicEnable())) {

			if (!synFloodValidate(tcpDefendPolicyForm)) {
				return false;
			}

			if (!synratioValidate(tcpDefendPolicyForm)) {
				return false;
			}

			// SYN-ACK洪水攻击检测
			if (!synAckFloodValidate(tcpDefendPolicyForm)) {
				return false;
			}
			// ACK洪水攻击
			if (Boolean.TRUE.equals(tcpDefendPolicyForm.getAckFloodEnable())) {
				if (null == tcpDefendPolicyForm.getAckFloodAlertRate()
						|| tcpDefendPolicyForm.getAckFloodAlertRate() < 1
						|| tcpDefendPolicyForm.getAckFloodAlertRate() > 80000000) {
					return false;
				}

			}
			// TCP异常分片阈值
			if (Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpFragEnable())) {
				if (null == tcpDefendPolicyForm.getTcpFragAlertRate()
						|| tcpDefendPolicyForm.getTcpFragAlertRate() < 1
						|| tcpDefendPolicyForm.getTcpFragAlertRate() > 80000000) {
					return false;
				}

			}
			// FIN/RST洪水攻击
			if (Boolean.TRUE.equals(tcpDefendPolicyForm.getFinRstFloodEnable())) {
				if (null == tcpDefendPolicyForm.getFinRstFloodAlertRate()
						|| tcpDefendPolicyForm.getFinRstFloodAlertRate() < 1
						|| tcpDefendPolicyForm.getFinRstFloodAlertRate() > 80000000) {
					return false;
				}
			}
		}
		return true;
	}

	private boolean synratioValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
		if (Boolean
				.TRUE.equals(tcpDefendPolicyForm.getSynratioEnable())) {
			// Zero is allowed for the ratio (0 to 100) and for the SYN packet count, while both
			// durations must be 1 to 600.
			if (null == tcpDefendPolicyForm.getSynratioLimitRate()
					|| tcpDefendPolicyForm.getSynratioLimitRate() < 0
					|| tcpDefendPolicyForm.getSynratioLimitRate() > 100) {
				return false;
			}

			if (null == tcpDefendPolicyForm.getSynratioDuration()
					|| tcpDefendPolicyForm.getSynratioDuration() < 1
					|| tcpDefendPolicyForm.getSynratioDuration() > 600) {
				return false;
			}

			if (null == tcpDefendPolicyForm.getSynMaxPackets()
					|| tcpDefendPolicyForm.getSynMaxPackets() < 0
					|| tcpDefendPolicyForm.getSynMaxPackets() > 80000000) {
				return false;
			}

			if (null == tcpDefendPolicyForm.getSynMaxPacketsDuration()
					|| tcpDefendPolicyForm.getSynMaxPacketsDuration() < 1
					|| tcpDefendPolicyForm.getSynMaxPacketsDuration() > 600) {
				return false;
			}
		}
		return true;
	}

}

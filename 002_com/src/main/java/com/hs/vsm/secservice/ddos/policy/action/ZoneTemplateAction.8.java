package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;
import com.huawei.atic.device.model.AticDevice;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class ZoneTemplateAction extends BaseAction {

	private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

	private Long templateId;

	private String deviceType;

	private String zoneName;

	private ZoneTemplateForm zoneTemplateForm;

	private List<RadioGroupVO> udpLearnModeList;

	private List<RadioGroupVO> slowConnectionDetectDefendModeList;

	private List<RadioGroupVO> udpPacketLengthLearnList;

	private List<RadioGroupVO> synFloodDefendModeList;

	private List<RadioGroupVO> ackFloodDefendModeList;

	private List<RadioGroupVO> tcpFragFloodDefendModeList;

	private List<RadioGroupVO> dnsFloodDefendModeList;

	private List<RadioGroupVO> httpSrcModeList;

	private List<RadioGroupVO> httpsSrcModeList;

	private String changeType;

	private List<RadioGroupVO> dnsRequestTTLModeList;

	private List<RadioGroupVO> sipSrcOtherLimitModeList;

	private String dnsRequestTtlAlertRate;

	private String dnsReplyTtlAlertRate;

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

	// http host类型
	private Integer httpHostType;

	private List<ZoneInfoForm> templateRelatedZoneList = new ArrayList<ZoneInfoForm>();

	private String selectedzoneIds;

	private List<ZoneInfoForm> zoneInfoFormList;

	private IZoneTemplateService zoneTemplateService;

	/**
	 * Builds 16 sampling choices, index i paired with the ratio 2^i:1 (index 0 gives "1:1", 15
	 * gives "32768:1"); a stored index outside 0 to 15 makes get throw.
	 */
	private void initHttpsSample() {
		httpsSimpleRateList = new ArrayList<LangPair>();
		for (int i = 0; i <= 15; i++) {
			httpsSimpleRateList
					.add(new LangPair((int) Math.pow(2, i) + ":1", String.valueOf(i)));
		}
		if (zoneTemplateForm != null
				&& zoneTemplateForm.getTopNStudyForm() != null
				&& zoneTemplateForm.getTopNStudyForm().getHttpsSimple() != null) {
			httpsSample = httpsSimpleRateList.get(
					zoneTemplateForm.getTopNStudyForm().getHttpsSimple())
					.getLabel();
		} else {
			// With no form, no TopN form or no stored value, falls back to index 7, the "128:1"
			// entry.
			httpsSample = httpsSimpleRateList.get(7).getLabel();
		}
	}

	/**
	 * Same 16-entry table and index-7 default as the HTTPS sample, for the SIP source IP rate.
	 */
	private void initSipIpSample() {
		sipSrcIpSimpleRateList = new ArrayList<LangPair>();
		for (int i = 0; i <= 15; i++) {
			sipSrcIpSimpleRateList
					.add(new LangPair((int) Math.pow(2, i) + ":1", String
							.valueOf(i)));
		}
		if (zoneTemplateForm != null
				&& zoneTemplateForm.getTopNStudyForm() != null
				&& zoneTemplateForm.getTopNStudyForm().getSipSrcIpSimple() != null) {
			sipSrcIpSample = sipSrcIpSimpleRateList.get(
					zoneTemplateForm.getTopNStudyForm().getSipSrcIpSimple())
					.getLabel();
		} else {
			sipSrcIpSample = sipSrcIpSimpleRateList.get(7).getLabel();
		}
	}

	/**
	 * Same table and default, for the SIP caller rate.
	 */
	private void initSipCallerSample() {
		sipCallerSimpleRateList = new ArrayList<LangPair>();
		for (int i = 0; i <= 15; i++) {
			sipCallerSimpleRateList.add(new LangPair((int) Math.pow(2, i) + ":1",
					String.valueOf(i)));
		}
		if (zoneTemplateForm != null
				&& zoneTemplateForm.getTopNStudyForm() != null
				&& zoneTemplateForm.getTopNStudyForm().getSipCallerSimple() != null) {
			sipCallerSample = sipCallerSimpleRateList.get(
					zoneTemplateForm.getTopNStudyForm().getSipCallerSimple())
					.getLabel();
		} else {
			sipCallerSample = sipCallerSimpleRateList.get(7).getLabel();
		}
	}

	/**
	 * Same table and default, for the SIP callee rate.
	 */
	private void initSipCalleeSample() {
		sipCalleeSimpleRateList = new ArrayList<LangPair>();
		for (int i = 0; i <= 15; i++) {
			sipCalleeSimpleRateList.add(new LangPair((int) Math.pow(2, i) + ":1",
					String.valueOf(i)));
		}
		if (zoneTemplateForm != null
				&& zoneTemplateForm.getTopNStudyForm() != null
				&& zoneTemplateForm.getTopNStudyForm().getSipCalleeSimple() != null) {
			sipCalleeSample = sipCalleeSimpleRateList.get(
					zoneTemplateForm.getTopNStudyForm().getSipCalleeSimple())
					.getLabel();
		} else {
			sipCalleeSample = sipCalleeSimpleRateList.get(7).getLabel();
		}
	}

	/**
	 * Same table and default, for the TCP new connection rate.
	 */
	private void initTcpNewConnSample() {
		tcpNewConnSimpleRateList = new ArrayList<LangPair>();
		for (int i = 0; i <= 15; i++) {
			tcpNewConnSimpleRateList.add(new LangPair((int) Math.pow(2, i) + ":1",
					String.valueOf(i)));
		}
		if (zoneTemplateForm != null
				&& zoneTemplateForm.getTopNStudyForm() != null
				&& zoneTemplateForm.getTopNStudyForm().getTcpNewConnSimple() != null) {
			tcpNewConnSample = tcpNewConnSimpleRateList
					.get(
							zoneTemplateForm.getTopNStudyForm()
									.getTcpNewConnSimple()).getLabel();
		} else {
			tcpNewConnSample = tcpNewConnSimpleRateList.get(7).getLabel();
		}
	}

	/**
	 * Returns the decimal digit count for 1 to 99,999,999 (e.g. 4096 gives 4); anything from
	 * 100,000,000 up stays at 8, and zero or a negative number falls through every check and
	 * returns 20.
	 */
	public int getLength(int num) {
		int maxLength = 20;

		if (num / 1 > 0) {
			maxLength = 1;
		}
		if (num / 10 > 0) {
			maxLength = 2;
		}

		if (num / 100 > 0) {
			maxLength = 3;
		}

		if (num / 1000 > 0) {
			maxLength = 4;
		}

		if (num / 10000 > 0) {
			maxLength = 5;
		}

		if (num / 100000 > 0) {
			maxLength = 6;
		}
		if (num / 1000000 > 0) {
			maxLength = 7;
		}

		if (num / 10000000 > 0) {
			maxLength = 8;
		}

		return maxLength;
	}

	/**
	 * 模板绑定域
	 */
	public String templateRelatedZones() {
		deviceType = getDeviceType();
		return SUCCESS;
	}

	/**
	 * 存储已选zoneid
	 */
	public void preSelectZones() {
		// Stores the raw comma-separated id string; selectZones reads it back to hide zones
		// already chosen.
		setSessionSelectedZoneIds(selectedzoneIds);
	}

	/**
	 * The key carries the session id, and the value lives in that same session, so each session
	 * keeps its own pick between preSelectZones and selectZones.
	 */
	private String getSessionSelectedZoneIds() {
		String sessionId = getSession().getId();
		return (String) getSession().getAttribute("selectedZoneIds" + sessionId);
	}

	private void setSessionSelectedZoneIds(String selectZoneIds) {
		String sessionId = getSession().getId();
		getSession().setAttribute("selectedZoneIds" + sessionId, selectZoneIds);
	}

	/**
	 * 获得可绑定的Zone
	 */
	public String selectZones() {
		
		// Expects the logged-in user under "currentUser" in the session.
		User user = (User) getSession().getAttribute("currentUser");
		Long currentUserId = user.getUserID();
		Boolean currentUserIsAdmin = Boolean.valueOf(user.getIsAdmin());
		zoneInfoFormList = ZoneReferUtil.getZoneService().getAll(
				currentUserId, currentUserIsAdmin);
		ZoneTemplateForm zTemplateForm = zoneTemplateService
				.queryTemplateById(templateId);
		List<Long> selectedZoneIds = new ArrayList<Long>();
		selectedzoneIds = getSessionSelectedZoneIds();
		// Every comma-separated part must parse as a long, or Long.valueOf throws and the page
		// fails.
		if (!StringUtils.isBlank(selectedzoneIds)) {
			String[] zoneIds = selectedzoneIds.split(",");
			for (String zoneId : zoneIds) {
				selectedZoneIds.add(Long.valueOf(zoneId));
			}
		}
		// 移除已选的域
		Iterator<ZoneInfoForm> it = zoneInfoFormList.iterator();
		while (it.hasNext()) {
			ZoneInfoForm zoneInfo = it.next();
			if (selectedZoneIds.contains(zoneInfo.getZoneId())) {
				it.remove();
			}
		}
		Iterator<ZoneInfoForm> it1 = zoneInfoFormList.iterator();
		while (it1.hasNext()) {
			ZoneInfoForm zoneInfo = it1.next();
			String name = zoneInfo.getZoneName();
			String desc = zoneInfo.getZoneDesc();

			String nameToLower;
			if (null != name) {
				nameToLower = name.toLowerCase(Locale.getDefault());
			} else {
				nameToLower = "";
			}

			String zoneNameToLower;
			if (null != zoneName) {
				zoneNameToLower = zoneName.toLowerCase(Locale.getDefault());
			} else {
				zoneNameToLower = "";
			}

			// A null or empty search name becomes "", which indexOf finds at 0, so every zone
			// passes; only the zone name is lower-cased before matching, the description is
			// matched as stored.
			boolean flag = nameToLower.indexOf(zoneNameToLower) == -1
					&& desc.indexOf(zoneNameToLower) == -1;
			if (flag) {
				it1.remove();
			}
		}
		// zoneInfoFormList中删除不包含设备的域
		Iterator<ZoneInfoForm> it2 = zoneInfoFormList.iterator();
		while (it2.hasNext()) {
			ZoneInfoForm zoneInfo = it2.next();
			Long zoneId = zoneInfo.getZoneId();
			List<ZoneDeviceForm> list = ZoneReferUtil.getZoneDeviceService().getByZoneId(
					zoneId);
			if (list != null && !list.isEmpty()) {
				continue;
			}
			it2.remove();
		}
		// 按设备类型收集V5防火墙域与NFA域
		String deviceTypeStr = fetchRequest().getParameter("deviceType");
		// Sets, so a zone with several matching devices is listed once; the page order then
		// follows HashSet iteration order, not the service's order.
		Set<ZoneInfoForm> v5List = new HashSet<ZoneInfoForm>();
		Set<ZoneInfoForm> nfa2000List = new HashSet<ZoneInfoForm>();
		List<ZoneInfoForm> defaultZoneList = new ArrayList<ZoneInfoForm>();
		Iterator<ZoneInfoForm> it3 = zoneInfoFormList.iterator();
		while (it3.hasNext()) {
			ZoneInfoForm zoneInfo = it3.next();
			Long zoneId = zoneInfo.getZoneId();
			// Default zones are gathered before and apart from the device check; they are only
			// dropped at the end, and only when the template's direction is 2.
			if (ZoneConstants.ZONE_TYPE_DEFAULT.intValue() == zoneInfo.getZoneType()
					.intValue()) {
				defaultZoneList.add(zoneInfo);
			}
			List<AticDevice> list = ZoneReferUtil.getFirewallService()
					.getDeviceByZoneId(zoneId);
			if (list != null && !list.isEmpty()) {
				// Any exception while reading a device is logged and ends classification for that
				// zone only; a set the zone was already added to keeps it.
				try {
					for (AticDevice aticDevice : list) {
						// Only device type 1 whose version contains one of these four strings
						// counts for the V5 list; types 5 and 7 count for the NFA list whatever
						// their version.
						if (aticDevice.getVersion().contains("V500R001")
								&& aticDevice.getDeviceType() == 1) {
							v5List.add(zoneInfo);
						}

						if (aticDevice.getVersion().contains("V500R005C00")
								&& aticDevice.getDeviceType() == 1) {
							v5List.add(zoneInfo);
						}

						if (aticDevice.getVersion().contains("V600R006")
								&& aticDevice.getDeviceType() == 1) {
							v5List.add(zoneInfo);
						}

						if (aticDevice.getVersion().contains("V500R005C10")
								&& aticDevice.getDeviceType() == 1) {
							v5List.add(zoneInfo);
						}

						if (aticDevice.getDeviceType() == 5
								|| aticDevice.getDeviceType() == 7) {
							nfa2000List.add(zoneInfo);
						}
					}
				} catch (Exception e) {
					logger.info(e.getMessage());
				}

			}
		}

		// Any deviceType other than "NFA", including a missing one, yields the V5 list.
		if ("AntiDDoS".equals(deviceTypeStr)) {
			zoneInfoFormList = new ArrayList<ZoneInfoForm>(v5List);
		} else if ("NFA".equals(deviceTypeStr)) {
			zoneInfoFormList = new ArrayList<ZoneInfoForm>(nfa2000List);
		} else {
			zoneInfoFormList = new ArrayList<ZoneInfoForm>(v5List);
		}
		if (null != zTemplateForm) {
			if (zTemplateForm.getDirection() == 2) {
				zoneInfoFormList.removeAll(defaultZoneList);
			}
		}
		total = zoneInfoFormList.size();
		int endSize = total > start + pageSize ? start + pageSize : total;
		// subList needs start <= endSize, so a start past total throws; e.g. total 25, start 20,
		// pageSize 10 keeps entries 20 to 24.
		zoneInfoFormList = zoneInfoFormList.subList(start, endSize);
		return SUCCESS;
	}

	public void saveTemplateForZone() {
		IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil.getZonePolicyService();
		IZoneTemplateService zoneTemplateServiceT = ZoneReferUtil.getZoneTemplateService();
		if (!StringUtils.isBlank(selectedzoneIds)) {
			String[] zoneIds = selectedzoneIds.split(",");
			List<Long> zoneIdList = new ArrayList<Long>();
			StringBuffer buf = new StringBuffer();
			List<Long> moIDList = new ArrayList<Long>();
			for (String zoneId : zoneIds) {
				zoneIdList.add(Long.valueOf(zoneId));
				Long moidByZoneid = ZoneBisUtil.getMoidByZoneid(Long.valueOf(zoneId));
				// A zone whose mo id is null or 0 is left out of the security check but is still
				// imported.
				if (null != moidByZoneid && 0 != moidByZoneid) {
					moIDList.add(moidByZoneid);
				}
				// Zone descriptions are joined with a trailing space each and used only as the
				// operation log detail.
				buf.append(zonePolicyApplyService.queryByZoneId(Long.valueOf(zoneId))
						.getZoneDesc());
				buf.append(' ');
			}
			String zoneNameStr = buf.toString();
			// Runs before the import, so if it throws, no template is applied to any zone.
			BisUtil.checkUserSecurity(moIDList);
			zoneTemplateServiceT.importDefServicesByTemplate(zoneIdList, templateId);
			// The result is sent before the template name is looked up and the log is written.
			responseResult("success");
			String[] detailPara = { zoneNameStr };
			String templateName = ((ZoneTemplateForm) zoneTemplateServiceT.query(templateId))
					.getTemplateName();
			getOperateLog().info(
					"com.hs.vsm.secservice.ddos.policy.operation.params.template.relationZone",
					"lego.dic.module.ddosApp",
					templateName,
					false,
					"com.hs.vsm.secservice.ddos.policy.operation.params.template.relationZone.detail",
					detailPara);
		} else {
			// A blank id list imports nothing and reports "error".
			responseResult("error");
		}
	}

	private void initSipSrcOtherLimitModeList() {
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

	private void initHttpSrcModeList() {
		httpSrcModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.syn.defendmode.basic"));
		vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_BASIC);
		httpSrcModeList.add(vo);

		vo = new RadioGroupVO();
		vo
				.setLabel(getText("com.hs.vsm.secservice.ddos.policy.syn.defendmode.strengthen"));
		vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
		httpSrcModeList.add(vo);
	}

	/**
	 * Reuses the HTTP flood keys and labels, so both HTTP and HTTPS offer the same two choices.
	 */
	private void initHttpsSrcModeList() {
		httpsSrcModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.syn.defendmode.basic"));
		vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_BASIC);
		httpsSrcModeList.add(vo);

		vo = new RadioGroupVO();
		vo
				.setLabel(getText("com.hs.vsm.secservice.ddos.policy.syn.defendmode.strengthen"));
		vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
		httpsSrcModeList.add(vo);
	}

	/**
	 * Unlike the sample initialisers, this needs zoneTemplateForm to be non-null; a missing HTTP
	 * policy or mode defaults to strengthen.
	 */
	private void initHttpSrcMode() {
		if (null != zoneTemplateForm.getHttpDefendPolicyForm()
				&& null != zoneTemplateForm.getHttpDefendPolicyForm()
						.getHttpSrcMode()) {
			setHttpSrcMode(zoneTemplateForm.getHttpDefendPolicyForm().getHttpSrcMode());
		} else {
			setHttpSrcMode(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
		}
	}

	/**
	 * Needs zoneTemplateForm to be non-null; a missing HTTPS policy or mode defaults to
	 * strengthen.
	 */
	private void initHttpsSrcMode() {
		if (null != zoneTemplateForm.getHttpsDefendPolicyForm()
				&& null != zoneTemplateForm.getHttpsDefendPolicyForm()
						.getHttpsSrcMode()) {
			setHttpsSrcMode(zoneTemplateForm.getHttpsDefendPolicyForm().getHttpsSrcMode());
		} else {
			setHttpsSrcMode(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
		}
	}

	public List<ZoneInfoForm> getZoneInfoFormList() {
		return zoneInfoFormList;
	}

	public void setZoneInfoFormList(List<ZoneInfoForm> zoneInfoFormList) {
		this.zoneInfoFormList = zoneInfoFormList;
	}

	public String getSelectedzoneIds() {
		return selectedzoneIds;
	}

	public void setSelectedzoneIds(String selectedzoneIds) {
		this.selectedzoneIds = selectedzoneIds;
	}

	public List<ZoneInfoForm> getTemplateRelatedZoneList() {
		return templateRelatedZoneList;
	}

	public void setTemplateRelatedZoneList(
			List<ZoneInfoForm> templateRelatedZoneList) {
		this.templateRelatedZoneList = templateRelatedZoneList;
	}

	public Integer getHttpHostType() {
		return httpHostType;
	}

	public void setHttpHostType(Integer httpHostType) {
		this.httpHostType = httpHostType;
	}

	public List<RadioGroupVO> getDnsRequestTTLModeList() {
		return dnsRequestTTLModeList;
	}

	public void setDnsRequestTTLModeList(List<RadioGroupVO> dnsRequestTTLModeList) {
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

	public String getChangeType() {
		return changeType;
	}

	public void setChangeType(String changeType) {
		this.changeType = changeType;
	}

	public List<RadioGroupVO> getUdpLearnModeList() {
		return udpLearnModeList;
	}

	public void setUdpLearnModeList(List<RadioGroupVO> udpLearnModeList) {
		this.udpLearnModeList = udpLearnModeList;
	}

	public List<RadioGroupVO> getSlowConnectionDetectDefendModeList() {
		return slowConnectionDetectDefendModeList;
	}

	public void setSlowConnectionDetectDefendModeList(
			List<RadioGroupVO> slowConnectionDetectDefendModeList) {
		this.slowConnectionDetectDefendModeList = slowConnectionDetectDefendModeList;
	}

	public List<RadioGroupVO> getUdpPacketLengthLearnList() {
		return udpPacketLengthLearnList;
	}

	public void setUdpPacketLengthLearnList(
			List<RadioGroupVO> udpPacketLengthLearnList) {
		this.udpPacketLengthLearnList = udpPacketLengthLearnList;
	}

	public List<RadioGroupVO> getSynFloodDefendModeList() {
		return synFloodDefendModeList;
	}

	public void setSynFloodDefendModeList(List<RadioGroupVO> synFloodDefendModeList) {
		this.synFloodDefendModeList = synFloodDefendModeList;
	}

	public List<RadioGroupVO> getAckFloodDefendModeList() {
		return ackFloodDefendModeList;
	}

	public void setAckFloodDefendModeList(List<RadioGroupVO> ackFloodDefendModeList) {
		this.ackFloodDefendModeList = ackFloodDefendModeList;
	}

	public List<RadioGroupVO> getTcpFragFloodDefendModeList() {
		return tcpFragFloodDefendModeList;
	}

	public void setTcpFragFloodDefendModeList(
			List<RadioGroupVO> tcpFragFloodDefendModeList) {
		this.tcpFragFloodDefendModeList = tcpFragFloodDefendModeList;
	}

	public List<RadioGroupVO> getDnsFloodDefendModeList() {
		return dnsFloodDefendModeList;
	}

	public void setDnsFloodDefendModeList(
			List<RadioGroupVO> dnsFloodDefendModeList) {
		this.dnsFloodDefendModeList = dnsFloodDefendModeList;
	}

}

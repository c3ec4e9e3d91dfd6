package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.intelligentdefense.entity.StreamMonitorRule;
import com.hs.atic.intelligentdefense.impl.StreamMonitorRuleManager;
import com.hs.atic.sdk.bis.form.BaseLineStudyFormBatch;
import com.hs.atic.sdk.bis.form.ZoneBaseLineStudyForm;
import com.hs.atic.sdk.bis.service.IBaseLineService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.sdk.util.TimeTransferUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.form.ZonePortMapForm;
import com.hs.atic.sdk.zone.service.IImportAndExportService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.beans.DeviceAndGroup;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;
import com.hs.vsm.secservice.sdk.exception.SecServiceErrorCodeDef;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.hs.vsm.secservice.sdk.module.ddos.OprationLogConstant;
import com.huawei.atic.policy.third.service.IOutboundDivertForPolicy;
import com.huawei.atic.sdk.bis.form.VpnForm;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;
import com.opensymphony.xwork2.ActionContext;
import java.io.File;
import java.rmi.RemoteException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import javax.servlet.http.HttpServletRequest;
import com.hs.atic.sdk.bis.service.IBaselineDataService;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import java.util.Collections;
import org.apache.struts2.ServletActionContext;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.ddos.policy.util.PolicyUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.huawei.atic.policy.third.service.IDivertForPolicy;
import com.huawei.atic.policy.third.service.IPacketTaskService;
import java.util.HashMap;
import java.util.Map;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.form.PacketTaskForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.util.IPUtil;
import com.huawei.atic.collector.entity.CollectorInfo;
import java.util.Iterator;
import com.hs.atic.sdk.bis.service.IVpnService;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;
import java.util.HashSet;
import java.util.Set;
import org.apache.commons.lang3.StringUtils;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.huawei.atic.secne.sdk.service.IClusterService;
import java.util.Locale;
import java.util.regex.Matcher;
import org.apache.commons.lang3.StringEscapeUtils;
import com.hs.atic.sdk.zone.service.IZoneImportAndExportXmlService;
import com.hs.atic.sdk.zone.util.ProgressState;
import com.hs.lego.core.log.CrashThreadHandler;
import com.hs.atic.zone.util.ImportZoneData;
import com.hs.lego.ui.plat.common.exception.LegoSecurityException;
import com.hs.vsm.secservice.sdk.common.util.Locker;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyIOForm;
import com.huawei.atic.secne.common.LocaleUtil;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;

public class ZoneManageAction extends BaseAction {
	/**
	 * addOperateLog and addOperateLogAdd receive the same values as literals: 1 writes the add
	 * wording of the zone log, and any other value writes the update wording.
	 */
	public static final int ZONE_FLAG_1 = 1;

	public static final int ZONE_FLAG_2 = 2;

	/**
	 * Orders devices by defend group name with String.compareTo, so the order is case-sensitive.
	 * It is applied only to devices that have a group, whose names are never null; addZoneDevice
	 * sorts with this comparator.
	 */
	static Comparator<DeviceAndGroup> comparator = new Comparator<DeviceAndGroup>() {

		@Override
		public int compare(DeviceAndGroup dev1, DeviceAndGroup dev2) {
			return dev1.getDefGroupName().compareTo(dev2.getDefGroupName());
		}

	};

	/**
	 * Same ordering by defend group name; initDevicesAndGroups sorts the zone's grouped devices
	 * with this one.
	 */
	static Comparator<DeviceAndGroup> comparator1 = new Comparator<DeviceAndGroup>() {

		@Override
		public int compare(DeviceAndGroup dev1, DeviceAndGroup dev2) {
			return dev1.getDefGroupName().compareTo(dev2.getDefGroupName());
		}

	};

	private static final int ZONE_MAX_NUM = 10;
	
	private static final int ZONE_MAX_NUM_10000 = 10000;
	/**
	 * session存放的key
	 */
	private static final String SESSION_ZONE_IP = "zoneIpList";

	/**
	 * Session attribute names. getSessionZoneIp, getSessionZonePortMap and getSessionZoneDivertIp
	 * spell the same texts as literals and append the session id, so a rename must be made in both
	 * places. The removed-mapping list is stored under its bare name, with no id appended.
	 */
	private static final String SESSION_ZONE_PORT_MAP = "zoneIpPortMap";

	private static final String SESSION_DELETE_PORT_MAP = "deleteMappingFormList";

	private static final String SESSION_ZONE_DIVERT_IP = "zoneDivertIpList";

	/**
	 * Prefix of the attribute that keeps the ids, as strings, of the stream monitor rules bound to
	 * the zone when its edit dialog opened. saveDefenseRuleRelation diffs the posted ruleIds
	 * against it.
	 */
	private static final String SESSION_DEFENSE_RULE_ORGIN = "defense_rule_orgin";

	private static final long serialVersionUID = 548849052047461004L;

	private static final int IPCREATE_MODE_SINGLE = 0;

	private static final int IPCREATE_MODE_SCROP = 1;

	private static final int PCAP_STATE_STOP = 0;

	private static final int DIVERT_MODE_STATIC = 2;

	private static final int LOG_RESULT_SUCCESS = 1;

	private static final int LOG_RESULT_FAIL = 0;

	List<RadioGroupVO> effectModeList;

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

	/**
	 * help language
	 */
	private String helpLanguage = "";

	/**
	 * 上传IP地址文件路径
	 */
	private String importFilePath;

	/**
	 * Set by validateIPAddr when a start/end range fails IPUtil4Atic.checkStartEndIpArray, so
	 * saveZoneIp can answer rangeError instead of error. Nothing in the class sets it back to
	 * false.
	 */
	private boolean rangeError = false;

	/**
	 * End time of a batch baseline task in yyyy-MM-dd HH:mm:ss; startBaselineTaskBatch uses the
	 * same value for every zone.
	 */
	private String newEndTime;

	/**
	 * Id of the zone being viewed or edited. saveZone treats null or 0 as a new zone, while
	 * saveZoneInfoAndIp treats only null as an add. The save replaces this field with the id the
	 * service returns.
	 */
	private Long zoneId;

	private Long deviceId;

	/**
	 * VPN name from the page: checkDivertTask treats null or "-1" as no VPN, and selectDeviceVpn
	 * uses it as a name filter.
	 */
	private String neVpnName;
	private List<VpnForm> vpnForms;

	/**
	 * VPN currently chosen for the device; selectDeviceVpn marks the matching list entry, ignoring
	 * case and surrounding spaces.
	 */
	private String deviceVpn;

	/**
	 * 用于防止页面重复提交
	 */
	private StringBuffer submitToken = new StringBuffer();

	/**
	 * 一个区域类型的显示值
	 */
	private String combTypeDisplay;

	/**
	 * 〈区域行业〉一个行业名称的显示值
	 */
	private String industryDisplay;
	/**
	 * 区域basic信息
	 */
	private ZoneInfoForm zoneInfoForm;
	/**
	 * 区域IP信息
	 */
	private ZoneListIpForm zoneListIpForm;

	/**
	 * deleteZonePortMapping leaves the last row it parsed here.
	 */
	private ZonePortMapForm zonePortMapForm;

	/**
	 * Page slice filled by pagingZonePortMapping; saveZoneInfoAndIp reuses the field for the full
	 * session list plus the removed mappings.
	 */
	private List<ZonePortMapForm> zonePortMapFormList;

	/**
	 * ip类型 ip地址 port 协议
	 */
	private String ipType;
	/**
	 * Address, port and protocol of one port mapping posted to saveZonePortMapping.
	 */
	private String ipAddress;
	private String protocol;
	private Integer ipPort;
	/**
	 * IP类型列表
	 */	
	private List<RadioGroupVO> ipTypeList;

	/**
	 * mask 类型
	 */	
	private String maskType;
	/**
	 * mask类型列表
	 */	
	private List<RadioGroupVO> maskTypeList;

	/**
	 * Comma-separated ids of devices already chosen in the dialog; addZoneDevice leaves them out
	 * of the offered list.
	 */
	private String deviceIdList;

	private List<DeviceAndGroup> devicesAndGroups;

	private List<LangPair> devOrGroupTypeList;

	private String devOrGroupType;

	private String neName;

	private String groupName;
	
	private ICommonUtilService commonUtilService;
	
	private Boolean isNip;

	/**
	 * 监控业务模版form
	 */
	private ZoneTemplateForm zoneTemplateForm;
	
	private List<ZoneTemplateForm> zoneTemplateFormList;

	/**
	 * 抓包form
	 */
	private Boolean zoneAttackPcapEnable;

	/**
	 * 引流form
	 */
	private Boolean zoneDivertAllEnable;
	
	/**
	 * Rows posted from the IP grid. Each row is comma-separated: the mask type is at index 8, the
	 * zone IP at 2, the prefix length at 4, start and end at 5 and 6, and the IP type at 7.
	 */
	private String[] zoneIpList;
	/**
	 * Port-mapping rows posted as address,port,protocol.
	 */
	private String[] zonePortMappingList;
	/**
	 * Divert subnets posted as ip,mask.
	 */
	private String[] divertList;
	/**
	 * Zone ids posted for deleteZone, checkZoneDivert and validateZoneIdList.
	 */
	private String[] zoneIdList;
	/**
	 * Ids of devices to be removed from the zone, checked by checkZoneDeviceDivert.
	 */
	private String[] deleteDeviceIdList;
	private String[] zoneDescList;
	/**
	 * ip地址值 mask 掩码 mask bit
	 */
	private String ip;
	/**
	 * Dotted mask text read by getBitByMask; validateMask instead parses the same field as a
	 * prefix length.
	 */
	private String mask;
	private Integer maskBit;

	/**
	 * 页面点击区域IP隐藏的ID
	 */
	private Integer gridId;

	/**
	 * Several methods look the service up (through ZoneUtil or ZoneReferUtil) before use;
	 * setZoneService can also inject it.
	 */
	private IZoneService zoneService;

	/**
	 * Zone IP entries converted by ZoneUtil.getZoneIpFormList from the session list.
	 * validateIpAddress checks these, and saveZoneInfoAndIp puts them on the form.
	 */
	private List<ZoneIpForm> zifList;

	private List<ZoneListIpForm> zoneListIpFormList;

	/**
	 * Entries removed in the dialog but kept with delete flag 1 so the save can undo them;
	 * mirrored in the session attribute deleteListIp.
	 */
	private List<ZoneListIpForm> deleteZoneListIpFormList = new ArrayList<ZoneListIpForm>();

	/**
	 * Ids of stored entries to delete outright; mirrored in the session attribute deleteIpIdList.
	 */
	private List<Long> deleteZoneIpIdList = new ArrayList<Long>();

	/**
	 * Removed port mappings with delete flag 1; mirrored in the session attribute
	 * deleteMappingFormList.
	 */
	private List<ZonePortMapForm> deleteZonePortMappingFormList = new ArrayList<ZonePortMapForm>();

	/**
	 * Read from the session attribute needDeletePortMapList at save time and passed to the form as
	 * the mappings to delete from storage.
	 */
	private List<Long> needDeletePortMapList = new ArrayList<Long>();

	/**
	 * 绑定模板ID
	 */
	private long templateId;

	/**
	 * Chosen devices and defend groups as "deviceIds|groupIds", each part comma-separated;
	 * splitDeviceIds expands it into device ids.
	 */
	private String deviceIds;
	/**
	 * Comma-separated VPN names paired by position with the list splitDeviceIds returns; "-1" or
	 * an empty item means no VPN.
	 */
	private String argDeviceVpn;

	/**
	 * Zone rate limit; saveZonePolicy copies it into the policy together with zoneLimitEnable.
	 */
	private int bandWidth;

	private boolean zoneLimitEnable;

	private String zoneType;

	/********************** 导入导出 ****************************/
	private String downFileName;

	/**
	 * Uploaded file, which uploadFile copies into the import folder.
	 */
	private File fileName;

	private IImportAndExportService importAndExportService;

	/**
	 * 进度标识符，唯一取值
	 */
	private String progressId;

	/**
	 * 导入文件保存路径
	 */
	private String filePath;
	/**
	 * 配置下发标识
	 */
	private boolean deployFlag;

	/**
	 * Per-zone form, built in startBaselineTaskBatch or returned by stopBaselineTask. The batch
	 * log methods read it, so it must be set before they run.
	 */
	private ZoneBaseLineStudyForm baseLineStudyForm;
	/**
	 * Settings shared by all zones of a baseline batch; initDefaultBaselineConf fills in defaults
	 * only when no form was posted.
	 */
	private BaseLineStudyFormBatch baseLineStudyFormBatch;
	private Boolean hasStart = false;

	/**
	 * Comma-separated zone ids for the batch start and stop actions.
	 */
	private String zoneIds;

	private String industry;
	
	/**
	 * Comma-separated zone ids chosen on the page before baseLineStudy opens.
	 */
	private String zoneIdselected;

	/**
	 * 〈行业类型列表〉
	 */
	private List<LangPair> industryList;
	
	/**
	 * Looked up in checkZoneDivert before use.
	 */
	private IOutboundDivertForPolicy outboundDivertTacticsService;

	/**
	 * 〈协议类型列表〉
	 */
	private List<LangPair> protocolTypeList;
	/**
	 * 消息中心
	 */
	private IMessageCenter messageCenter = null;

	
	/*
	 * 缺陷防护
	 */
	private List<StreamMonitorRule> missFaultRuleForZoneList;
	
	/**
	 * Comma-separated stream monitor rule ids chosen in the dialog; null or empty means none.
	 */
	private String ruleIds;
	
	/**
	 * 防护策略界面，点击Zone名称显示Zone信息
	 */
	public String viewZone() {
		// initZoneInfoForm must run first: the session seeding below copies lists from the zone
		// form it loads.
		this.initZoneInfoForm();
		this.initSessionZoneIp();
		this.initSessionZonePortMap();

		// Turns newlines into <br/> so a remark of several lines keeps its line breaks on the
		// page. A zone without remark text would fail here, so the stored form is expected to hold
		// one.
		zoneInfoForm.setRemark(zoneInfoForm.getRemark().replaceAll("\n", "<br/>"));

		// Display name of the zone type, found through the type-to-message-key map and then
		// localized.
		combTypeDisplay = getText(
				ZoneConstants.getMapZoneTypeIdI18n().get(zoneInfoForm.getZoneType()));

		// A zone saved without an industry is shown as Gaming, the same default that
		// initIndustryList uses.
		industryDisplay = getText("com.hs.vsm.secservice.ddos.policy.industry.mode." +
				((null == zoneInfoForm.getIndustry()) ? "Gaming" : zoneInfoForm.getIndustry()));
		
		return SUCCESS;
	}

	/**
	 * 防护策略界面，打开添加区域框
	 */
	public String addZone() {
		// the removed addresses that a zone's view or edit page left in the session are not the new zone's
		getSession().setAttribute("deleteListIp", null);
		getSession().setAttribute("deleteIpIdList", null);
		// zoneInfoForm is normally unset in this action, so these calls clear the session IP,
		// port-mapping and divert lists left by an earlier dialog.
		this.initSessionZoneIp();
		this.initSessionZonePortMap();
		this.initSessionZoneSplitedIp();
		// true selects the custom zone type and Gaming as the shown defaults.
		this.initZoneTypeComb(true);
		this.initIndustryList(true);
		// Loads the templates with a leading none entry of id 0, then switches capture and divert
		// off for the new dialog.
		this.initZoneTemplate();
		this.initZonePcap();
		this.initZoneDivert();
		
		// Clears the recorded rule ids, so every rule chosen in this dialog counts as added when
		// the zone is saved.
		this.initDefenseRelation(true);
		//随机生成newTockenID，用于防止页面多次提交的
		submitToken = new StringBuffer(UUID.randomUUID().toString());
		return SUCCESS;
	}

	/**
	 * 防护策略界面，打开编辑框
	 */
	public String editZone() {
		// Order matters: the type, industry, session lists, devices and rules below all read the
		// zone form or zoneId that initZoneInfoForm loads and permission-checks.
		this.initZoneInfoForm();

		this.initZoneTypeComb(false);
		this.initIndustryList(false);	
		this.initSessionZoneIp();
		this.initSessionZonePortMap();
		// Lists only the devices already bound to this zone.
		this.initDevicesAndGroups();
		this.initZoneTemplate();
		this.initDefenseRelation(false);
		return SUCCESS;
	}

	/**
	 * Records which stream monitor rules the zone starts with, for saveDefenseRuleRelation to diff
	 * against. For an add nothing is recorded. For an edit, the rules bound to zoneId are loaded
	 * for the page and their ids are stored in the session as strings, because the posted ruleIds
	 * are strings too.
	 */
	private void initDefenseRelation(boolean isAddOrSave) {
		if (isAddOrSave) {
			this.setSessionDefenseRuleOrgin(null);
		}else{
			StreamMonitorRuleManager streamMonitorRuleManager = ServiceContext
					.getInstance().getService("streamMonitorRuleManager",
							StreamMonitorRuleManager.class);
			
			
			this.missFaultRuleForZoneList = streamMonitorRuleManager.getRulesByZoneId(this.zoneId);	
			List<String> news = new ArrayList<String>();
			for (int i = 0; i < this.missFaultRuleForZoneList.size(); i++) {
				news.add(""+this.missFaultRuleForZoneList.get(i).getId());
			}
			this.setSessionDefenseRuleOrgin(news);

		}
		
	}
	
	/**
	 * Applies the rule choice made in the dialog. addList holds posted ids that were not recorded
	 * when the dialog opened; deleteList holds recorded ids that are no longer posted. Example:
	 * recorded [1,2] and posted "2,3" give add [3], delete [1] and the log text {add:name3,;
	 * delete:name1,}. A log entry is written only when something changed. On RemoteException the
	 * entry is written as failed and false is returned, which the callers report as a collector
	 * that is offline.
	 */
	private boolean saveDefenseRuleRelation(){
		String[] ids = null;
		if (null != ruleIds && !"".equals(ruleIds)) {
			ids = ruleIds.split(",");
		}
		
		List<String> orginList = getSessionDefenseRuleOrgin();
		StreamMonitorRuleManager streamMonitorRuleManager = ServiceContext
				.getInstance().getService("streamMonitorRuleManager",
						StreamMonitorRuleManager.class);
		List<String> currentList = null;
		if (null == orginList) {
			orginList = new ArrayList<String>();
		}
		if (null == ids) {
			currentList = new ArrayList<String>();
		}else{
			// Arrays.asList gives a fixed-size view; the code below only reads it.
			currentList = Arrays.asList(ids);
		}
		StringBuffer params = new StringBuffer();
		params.append('{');
		StreamMonitorRule rule;
		List<String> addList = getDeleteStringList(currentList,orginList);
		List<String> deleteList = getDeleteStringList(orginList,currentList);
		
		// Each rule id must parse as an int; a non-numeric id throws NumberFormatException here.
		if (0 < addList.size()) {
			params.append("add:");
			
			for (String ruleId : addList) {
				rule = streamMonitorRuleManager.getRule(Integer.parseInt(ruleId));
				if (null != rule) {
					params.append(rule.getRuleName()+",");
				}				
			}
		}
		if (0 < deleteList.size()) {
			params.append("; delete:");
			for (String ruleId : deleteList) {
				rule = streamMonitorRuleManager.getRule(Integer.parseInt(ruleId));
				if (null != rule) {
					params.append(rule.getRuleName()+",");
				}				
			}
		}
		params.append('}');
		try {
			// Called even when nothing changed, so the manager always receives the full old and
			// new lists for the zone.
			streamMonitorRuleManager.updateRuleFromZone(this.zoneId,orginList,currentList);
		} catch (RemoteException e) {
			
			if (0 < addList.size() || 0 < deleteList.size()) {
				this.saveDefenseRuleOperateLog(new String[]{params.toString()}, false);
			}
			logger.error("saveDefenseRuleRelation failed,colleto is not online.",e);
			return false;
		}
		if (0 < addList.size() || 0 < deleteList.size()) {
			this.saveDefenseRuleOperateLog(new String[]{params.toString()}, true);
		}
		
		return true;
	}
	
	/**
	 * Returns the items of the first list that are missing from the second, in first-list order,
	 * using a nested scan; duplicates in the first list are kept. The caller swaps the arguments
	 * to get both the added and the removed ids.
	 */
	private List<String> getDeleteStringList(List<String> orginList, List<String> currentList){
		List<String> deleteList = new ArrayList<String>();
		
		for (String orgin : orginList) {
			boolean isToDelete = true;
			for (String current : currentList) {
				if (current.equals(orgin)) {
					isToDelete = false;
					break;
				}
			}
			if (isToDelete) {
				deleteList.add(orgin);
			}
		}
		return deleteList;
	}
	
	/**
	 * The cast is unchecked; within this class only setSessionDefenseRuleOrgin writes this
	 * attribute, and it stores a List<String> or null.
	 */
	private List<String> getSessionDefenseRuleOrgin() {
		String sessionId = getSession().getId();
		return (List<String>) getSession().getAttribute(SESSION_DEFENSE_RULE_ORGIN + sessionId);
	}

	// 设置session中区域sessionDefenseRuleOrgin
	private void setSessionDefenseRuleOrgin(List<String> list) {
		String sessionId = getSession().getId();
		getSession().setAttribute(SESSION_DEFENSE_RULE_ORGIN + sessionId, list);
	}
	
	private void saveDefenseRuleOperateLog(String[] params, boolean isSuccess) {
		ISysOptLog sysOptLog = ZoneReferUtil.getSysOptLog();
		SysOptLog sysOptLogLego = new SysOptLog();
		HttpServletRequest request = (HttpServletRequest) ActionContext.getContext().get(
				"com.opensymphony.xwork2.dispatcher.HttpServletRequest");
		String terminalIp = "127.0.0.1";
		String sysOperator = "";
		if (null != request) {
		    terminalIp = request.getRemoteAddr();
		    User currentUser = (User)request.getSession().getAttribute("currentUser");
		    sysOperator = currentUser.getUserName();
		}
		sysOptLogLego.setDate(new Date());
		sysOptLogLego.setLevel(SysoplogLevel.normal.getValue());
		sysOptLogLego.setModule("lego.dic.module.AticBis");

		String currentRuleName = null;

		if (null != params && params.length > 0)
			currentRuleName = params[0];
		else
			currentRuleName = " ";

		sysOptLogLego.setOperation("atic.bis.missFaultDefense.edit.tip");
		sysOptLogLego.setOperator(sysOperator);
		sysOptLogLego.setTarget("atic.bis.missFaultDefense.panle.title");
		sysOptLogLego.setTargetLocal(true);

		if (isSuccess)
			sysOptLogLego.setResult(LOG_RESULT_SUCCESS);
		else
			sysOptLogLego.setResult(LOG_RESULT_FAIL);

		String[] para = { currentRuleName };
		sysOptLogLego.setDetailPara(para);

		if (isSuccess)
			sysOptLogLego.setDetail("atic.bis.missFaultDefense.system.operate.save.success");
		else
			sysOptLogLego.setDetail("atic.bis.missFaultDefense.system.operate.save.failed");
		sysOptLogLego.setTerminalIp(terminalIp);
		sysOptLogLego.setDetailPara(para);
		sysOptLog.writeOptLog(sysOptLogLego);
		
	}
	/**
	 * 启动基线
	 */
	public String baseLineStudy() {
		
		// Every selected zone goes through the permission check before any form is built. A
		// non-numeric id makes Long.valueOf throw.
		ArrayList<Long> moIdList = new ArrayList<Long>();
		String[] zoneManageIds = zoneIdselected.split(",");
		for (String zoneManageId : zoneManageIds) {
			Long moId = ZoneBisUtil.getMoidByZoneid(Long.valueOf(zoneManageId));
			moIdList.add(moId);
		}
		BisUtil.checkUserSecurity(moIdList);
        
		this.initDefaultBaselineConf();
		this.initEffectModeTypes();
		// Example: zoneIdselected "3,7,9" gives 3 selected zones. The service then counts how many
		// of them already have a started baseline, and the page gets both numbers and the id list.
		String[] idStr = zoneIdselected.split(",");
	    int zoneSelectedNum = idStr.length;
		IBaseLineService baseLineStudyService = ZoneReferUtil.getBaselineService();
		int startedBaselineZoneNum = baseLineStudyService.getStartedBaseline(zoneIdselected);
		baseLineStudyFormBatch.setZoneSelectedNum(zoneSelectedNum);
		baseLineStudyFormBatch.setStartedBaselineZoneNum(startedBaselineZoneNum);
		baseLineStudyFormBatch.setZoneIds(zoneIdselected);
		return SUCCESS;
	}

	/**
	 * Radio choices for the effect mode: key 0 carries the all label and key 1 the max label.
	 * addOperateLogBatchStart logs 0 as always and any other value as suggestion.
	 */
	private void initEffectModeTypes() {
		effectModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO radio1 = new RadioGroupVO();
	    radio1.setKey(0);
	    radio1.setLabel(getText("com.hs.vsm.secservice.ddos.policy.effect.mode.all"));
		
	    RadioGroupVO radio2 = new RadioGroupVO();
	    radio2.setKey(1);
	    radio2.setLabel(getText("com.hs.vsm.secservice.ddos.policy.effect.mode.max"));		

	    effectModeList.add(radio1);
	    effectModeList.add(radio2);

	}

	/**
	 * Fills in defaults only when no batch form came with the request, so posted values are never
	 * overwritten. The defaults are cycle 1, a start one minute (60,000 ms) after now, history
	 * weight 0, status 0, max on and effect mode 0.
	 */
	private void initDefaultBaselineConf() {
		if (this.baseLineStudyFormBatch == null) {
			this.baseLineStudyFormBatch = new BaseLineStudyFormBatch();
			// 默认周期
			this.baseLineStudyFormBatch.setCyc(1);
			// 默认开始的时间
			this.baseLineStudyFormBatch.setStartTime(TimeTransferUtil
					.transferlong2String(System.currentTimeMillis() + 1 * 60 * 1000));
			this.baseLineStudyFormBatch
					.setHistoryHeft(0);
			this.baseLineStudyFormBatch.setStatus(0);
			this.baseLineStudyFormBatch.setMax(true);
			this.baseLineStudyFormBatch.setEffectMode(0);

		}
	}

	/**
     * 得到格式化的时间
     *
     * @param time 时间
     * @return long
     */
    private long getTimeInMillis(String time) {
        // Null, empty or unparsable text gives 0, which callers then compare as a real time.
        // Surrounding spaces are trimmed. A new SimpleDateFormat is made on each call because
        // instances of that class must not be shared between threads.
        if (time == null || 0==time.length()) {
            return 0;
        }
        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = formate.parse(time.trim());
            return date.getTime();
        } catch (ParseException ex) {
            return 0;
        }
        
    }
    
    /**
     * 得到当前时间
     *
     * @return long
     */
    private long getCurrentTimeMills() {
        // Gives the same value as System.currentTimeMillis(); the round trip through Calendar does
        // not change it.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        return calendar.getTimeInMillis();
    }
    
    /**
     * 批量启动基线学习任务.
     */
    public void startBaselineTaskBatch() {
        // Starts one baseline task per zone in zoneIds, all with the batch cycle, weight, effect
        // mode, start and end. The checks run in this order: batch start not in the past (630162)
        // and start not after end (630169). Then, per zone: permission, policy deployed, a length
        // of at least five minutes, fewer than 10 tasks, no running task and no overlap in time.
        // Zones handled before a failing zone keep their started tasks.
        IBaseLineService baseLineStudyService = ZoneReferUtil.getBaselineService();
        IBaselineDataService baseLineDataService = ZoneReferUtil.getBaselineDataService();
        
        long currentTimeMills = getCurrentTimeMills();
        long startServiceTimeMills = this.getTimeInMillis(baseLineStudyFormBatch.getStartTime());
        // A missing or malformed newEndTime becomes 0 here, so the start-after-end test below
        // rejects it with 630169. A start one second in the past fails the first test with 630162.
        long endServiceTimeMills = this.getTimeInMillis(newEndTime);
        
        // 如果开始日期小于当前日期，提示用户修改开始日期
        if (startServiceTimeMills < currentTimeMills) {
            logger.error("startTime:" + startServiceTimeMills + " currentTime:"
                    + currentTimeMills);
            
            this.getOperateLog().normal(
                    "com.hs.vsm.secservice.ddos.policy.operation.name.batchStartBaselineTask",
                    "lego.dic.module.ddosApp", null, false,
                    "com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask.failed",
                    null);
            
            throw new LegoCheckedException(630162L);
        } else if (startServiceTimeMills > endServiceTimeMills) {
            // 开始时间晚于结束时间
            logger.error("startTime:" + startServiceTimeMills + " newEndTime:"
                    + endServiceTimeMills);
            this.getOperateLog().normal(
                    "com.hs.vsm.secservice.ddos.policy.operation.name.batchStartBaselineTask",
                    "lego.dic.module.ddosApp", null, false,
                    "com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask.failed",
                    null);
            throw new LegoCheckedException(630169L);
        }
        
        int cyc = baseLineStudyFormBatch.getCyc();
        int historyHeft = baseLineStudyFormBatch.getHistoryHeft();
        Boolean autoInure = baseLineStudyFormBatch.getAutoInure();
        int effectMode = baseLineStudyFormBatch.getEffectMode();
        
        // Ids are parsed with Long.valueOf; a non-numeric id throws after the zones before it were
        // already handled.
        String[] idStr = zoneIds.split(",");
        boolean isStartFail = false;
        for (int i = 0; i < idStr.length; i++) {
            String zoneId01 = idStr[i];
            
            // 日志
            logger.info("zoneId is :" + zoneId01);
            Long moId = ZoneBisUtil.getMoidByZoneid(Long.valueOf(zoneId01));
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moId);
            BisUtil.checkUserSecurity(moIdList);
            // 防护域名称，用于显示防护域相关操作中
            ZoneInfoForm zoneInfoForm01 = ZoneReferUtil
                    .getZoneInfoFrom(Long.valueOf(zoneId01));
            String zoneName = zoneInfoForm01.getZoneDesc();
            
            baseLineStudyForm = new ZoneBaseLineStudyForm();
            
            // 防御策略下发完成后才能启动基线学习
            IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil
                    .getZonePolicyService();
            // Deployment must have succeeded before learning starts for a zone; the other zones
            // still go on when this one is not deployed.
            ZonePolicyApplyForm zonePolicyApplyForm = zonePolicyApplyService
                    .query(Long.valueOf(zoneId01));
            
            baseLineStudyForm.setCyc(cyc);
            baseLineStudyForm.setHistoryHeft(historyHeft);
            
            baseLineStudyForm.setAutoInure(autoInure);
            baseLineStudyForm.setEffectMode(effectMode);
            baseLineStudyForm.setStartTime(baseLineStudyFormBatch.getStartTime());
            baseLineStudyForm.setNewStartTime(baseLineStudyFormBatch.getStartTime());
            baseLineStudyForm.setZoneId(Long.valueOf(zoneId01));
            baseLineStudyForm.setNewEndTime(newEndTime);
            baseLineStudyForm.setName("BatchAddTask");
            baseLineStudyForm.setStartMode(1);
            baseLineStudyForm.setStopMode(1);
            
            // 防护域批量启动基线学习任务
            if (!"SUCCESS".equals(zonePolicyApplyForm.getDeployState())) {
                // The zone is skipped and remembered in isStartFail, which raises 630147 once
                // every zone has been tried.
                baseLineStudyForm.setStatus(0);
                
                // 有防护域的防御策略未下发成功
                isStartFail = true;
            } else {
                baseLineStudyForm.setStatus(1);
                List<ZoneBaseLineStudyForm> zoneBaseLineStudyForms = baseLineStudyService
                        .queryBaselineTaskByZoneId(Long.parseLong(zoneId01));
                
                // Both times are the batch values, so the length check below gives the same answer
                // for every zone.
                long newStartTime = getTimeInMillis(baseLineStudyForm.getNewStartTime());
                long newEndTime01 = getTimeInMillis(baseLineStudyForm.getNewEndTime());
                
                // 检查时间是否满足要求
                if (((newEndTime01 - newStartTime) / 60000) < 5) {
                    // Integer division of milliseconds by 60,000 truncates: 4 minutes 59 seconds
                    // gives 4 and is refused, while exactly 5 minutes passes. Because the answer
                    // is the same for all zones, the batch stops here at the first deployed zone,
                    // before any task is started.
                    responseResult("less5min");
                    return;
                }
                
                // 计数器，记录未处于运行状态的任务个数
                int count = 0;
                
                if (null != zoneBaseLineStudyForms && !zoneBaseLineStudyForms.isEmpty()) {
                    
                    // 限制防护域下面的基线学习任务最大个数为10个
                    if (zoneBaseLineStudyForms.size() >= 10) {
                        // A zone with 10 or more tasks ends the whole batch with maxvalue; zones
                        // earlier in the list keep the tasks already started for them.
                        logger.info("zoneBaseLineStudys's number over ten");
                        responseResult("maxvalue");
                        this.getOperateLog()
                                .normal(
                                "com.hs.vsm.secservice.ddos.policy.operation.name.batchStartBaselineTask",
                                "lego.dic.module.ddosApp",
                                null,
                                false,
                                "com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask.failed",
                                null);
                        return;
                    }
                    
                    for (int j = 0; j < zoneBaseLineStudyForms.size(); j++) {
                        long startTime = getTimeInMillis(zoneBaseLineStudyForms.get(j)
                                .getNewStartTime());
                        long endTime = getTimeInMillis(zoneBaseLineStudyForms.get(j)
                                .getNewEndTime());
                        
                        // 所有已有任务都未运行时，才启动新任务
                        if (!zoneBaseLineStudyForms.get(j).getStatus().equals(1)) {
                            count++;
                            // count reaches the list size only on the last element, and only when
                            // no task in the list has status 1. So the new task is started at most
                            // once per zone, and the overlap test below checks the start and end
                            // times of every existing task.
                            if (count == zoneBaseLineStudyForms.size()) {
                                // 启动任务的开始时间要大于存在任务的结束时间,或者启动任务的结束时间要小于存在任务的开始时间
                                for (ZoneBaseLineStudyForm existingForm : zoneBaseLineStudyForms) {
                                    // Overlap test on inclusive bounds. Existing 10:00–12:00 and
                                    // new 11:30–13:00 give 13:00 ≥ 10:00 and 11:30 ≤ 12:00, so
                                    // 630168 is thrown. A new task from 12:01 to 13:00 passes
                                    // because 12:01 is after 12:00.
                                    if (newEndTime01 >= getTimeInMillis(existingForm.getNewStartTime())
                                            && newStartTime <= getTimeInMillis(existingForm.getNewEndTime())) {
                                        throw new LegoCheckedException(630168L);
                                    }
                                }
                                
                                // The task is started first and then registered with the data
                                // service. When registration fails, the zone's baseline task is
                                // deleted again so no half-started task remains, and 630155 ends
                                // the batch.
                                Long studyId = baseLineStudyService
                                        .startBaselineTask(baseLineStudyForm);
                                if (!baseLineDataService.modifyBaseLineTask(
                                        Long.valueOf(zoneId01),
                                        true,
                                        TimeTransferUtil.transferlong2String(System
                                                .currentTimeMillis()), baseLineStudyForm
                                                .getCyc(), studyId)) {
                                    baseLineStudyService
                                            .deleteBaseLineTask(baseLineStudyForm.getZoneId());
                                    this.getOperateLog()
                                            .normal(
                                            "com.hs.vsm.secservice.ddos.policy.operation.name.batchStartBaselineTask",
                                            "lego.dic.module.ddosApp",
                                            null,
                                            false,
                                            "com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask.failed",
                                            null);
                                    throw new LegoCheckedException(630155L);
                                }
                            }
                        }
                        
                    }
                    
                } else {
                    // A zone without any task needs no running check and no overlap test.
                    Long studyId = baseLineStudyService.startBaselineTask(baseLineStudyForm);
                    if (!baseLineDataService.modifyBaseLineTask(Long.valueOf(zoneId01),
                            true,
                            TimeTransferUtil.transferlong2String(System
                                    .currentTimeMillis()), baseLineStudyForm.getCyc(),
                            studyId)) {
                        baseLineStudyService
                                .deleteBaseLineTask(baseLineStudyForm.getZoneId());
                        this.getOperateLog()
                                .normal(
                                "com.hs.vsm.secservice.ddos.policy.operation.name.batchStartBaselineTask",
                                "lego.dic.module.ddosApp",
                                null,
                                false,
                                "com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask.failed",
                                null);
                        throw new LegoCheckedException(630155L);
                    }
                }
                
                if (!"SUCCESS".equals(zonePolicyApplyForm.getDeployState())) {
                    logger.error("startBaselineTaskBatch error,zoneid=" + zoneId01
                            + getText("lego.err.630147"));
                } else {
                    addOperateLogBatchStart(zoneName);
                }
            }
        }
        // Raised only after every zone was tried, so the deployed zones of the same batch keep
        // their new tasks even though the caller sees an error.
        if (isStartFail) {
            throw new LegoCheckedException(630147L);
        }
        // Plain text result read by the page; the error cases above either throw or write less5min
        // or maxvalue.
        responseResult("success");
    }
    
    /**
     * 增加操作日志.
     * 
     * @param zoneName （设备受保护资源名称）
     */
    private void addOperateLogBatchStart(String zoneName) {
        // 任务名称
        String name = baseLineStudyForm.getName();
        // 周期
        int cyc = baseLineStudyForm.getCyc();
        // 开始时间
        String startTime = baseLineStudyForm.getStartTime();
        // 历史数据利用率
        int historyHeft = baseLineStudyForm.getHistoryHeft();
        // 是否自动生效
        int effectMode = baseLineStudyForm.getEffectMode();
        // Effect mode 0 logs the always key and any other value logs the suggestion key. The mode
        // appears in the detail only when autoInure is true; otherwise the not-auto key takes its
        // place.
        String mode = "";
        if (effectMode == 0) {
            // 始终生效
            mode = "com.hs.vsm.secservice.ddos.policy.operation.params.autoInure.always";
        } else {
            // 建议生效
            mode = "com.hs.vsm.secservice.ddos.policy.operation.params.autoInure.suggestion";
        }
        
        SysOptLog sysOptLog = new SysOptLog();
        sysOptLog
                .setOperation("com.hs.vsm.secservice.ddos.policy.operation.name.batchStartBaselineTask");
        sysOptLog.setModule("lego.dic.module.ddosApp");
        sysOptLog.setLevel(SysoplogLevel.normal.getValue());
        sysOptLog.setResult(1);
        sysOptLog.setTarget(zoneName);
        
        // A null autoInure counts as false. Both branches use the same detail key and differ only
        // in the fifth parameter.
        if ((baseLineStudyForm.getAutoInure() != null) && baseLineStudyForm.getAutoInure()) {
            sysOptLog
                    .setDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask");
            
            String[] detailPara = { name, String.valueOf(cyc), startTime,
                    String.valueOf(historyHeft), mode };
            sysOptLog.setDetailPara(detailPara);
        } else {
            sysOptLog
                    .setDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask");
            
            String[] detailPara = {
                    name,
                    String.valueOf(cyc),
                    startTime,
                    String.valueOf(historyHeft),
                    "com.hs.vsm.secservice.ddos.policy.operation.params.unautoInure" };
            sysOptLog.setDetailPara(detailPara);
        }
        this.saveOperateLog(sysOptLog);
    }
    
    /**
     * 在前台提交停止批量基线学习任务后执行．.
     */
    public void stopBaselineTaskBatch() {
        // Stops the running baseline tasks of each zone in zoneIds. Per zone it checks permission,
        // reads the policy deploy state and loads the zone's tasks. Zones without tasks are
        // skipped, and a task that is not running only produces an error log line. A failure in
        // modifyBaseLineTask throws 630132 and ends the batch, leaving earlier zones stopped.
        IBaseLineService baseLineStudyService = ZoneReferUtil.getBaselineService();
        IBaselineDataService baseLineDataService = ZoneReferUtil.getBaselineDataService();
        IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil
                .getZonePolicyService();
        
        String[] idStr = zoneIds.split(",");
        for (int i = 0; i < idStr.length; i++) {
            String zoneId01 = idStr[i];
            
            // 日志
            logger.info("baseLineStudy stop zoneId:" + zoneId01);
            Long moId = ZoneBisUtil.getMoidByZoneid(Long.valueOf(zoneId01));
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moId);
            BisUtil.checkUserSecurity(moIdList);
            // 防护域名称，用于显示防护域相关操作中
            ZoneInfoForm zoneInfoForm01 = ZoneReferUtil
                    .getZoneInfoFrom(Long.valueOf(zoneId01));
            String zoneName = zoneInfoForm01.getZoneDesc();
            
            // 检查下发状态、停止多个任务
            ZonePolicyApplyForm zonePolicyApplyForm = zonePolicyApplyService
                    .query(Long.valueOf(zoneId01));
            
            List<ZoneBaseLineStudyForm> zoneBaseLineStudyForms = baseLineStudyService
                    .queryBaselineTaskByZoneId(Long.parseLong(zoneId01));
            if ((null == zoneBaseLineStudyForms) || (zoneBaseLineStudyForms.isEmpty())) {
                continue;
            }
            
            for (ZoneBaseLineStudyForm baseLineStudyForm01 : zoneBaseLineStudyForms) {
                // Only tasks with status 1 are stopped, and only while the zone's policy deploy
                // state is not UNDEPLOY. A stopped task gets status 0 and the current time as both
                // stop and new end time. The operation log below is written for each status-1 task
                // either way.
                if (null == baseLineStudyForm01
                        || 1 == baseLineStudyForm01.getStatus().intValue()) {
                    // 防护域防御策略未撤销时停止任务
                    if (baseLineStudyForm01 != null
                            && !"UNDEPLOY".equals(zonePolicyApplyForm.getDeployState())) {
                        // 将任务状态置为停止
                        baseLineStudyForm01.setStatus(0);
                        baseLineStudyForm01.setStopTime(TimeTransferUtil
                                .transferlong2String(System.currentTimeMillis()));
                        baseLineStudyForm01.setNewEndTime(baseLineStudyForm01
                                .getStopTime());
                        
                        if (!baseLineDataService.modifyBaseLineTask(Long.valueOf(zoneId01),
                                false,
                                TimeTransferUtil.transferlong2String(System
                                        .currentTimeMillis()), baseLineStudyForm01
                                        .getCyc(), baseLineStudyForm01.getStudyId())) {
                            this.getOperateLog()
                                    .normal(
                                    OprationLogConstant.OPERATION_NAME_BATCHSTOP_BASELINETASK,
                                    "lego.dic.module.ddosApp",
                                    zoneName,
                                    false,
                                    "com.hs.vsm.secservice.ddos.policy.operation.detail.stopBaselineTask.failed",
                                    null);
                            throw new LegoCheckedException(630132L);
                        }
                        
                        // The stopped form returned here is what addOperateLogBatchStop reads, so
                        // it must be assigned before the log call.
                        baseLineStudyForm = baseLineStudyService
                                .stopBaselineTask(baseLineStudyForm01);
                        // initDefaultBaselineConf is not called in this action, so the batch form
                        // has to come with the request.
                        baseLineStudyFormBatch.setStatus(baseLineStudyForm01.getStatus());
                    }
                    // 记录操作日志
                    addOperateLogBatchStop(zoneName);
                } else {
                    logger.error("stopBaselineTaskBatch error,zoneid=" + zoneId01
                            + getText("lego.err.630141"));
                }
            }
        }
        responseResult("success");
    }
    
    /**
     * 增加批量停止操作日志.
     * 
     * @param zoneName （设备受保护资源名称）
     */
    private void addOperateLogBatchStop(String zoneName) {
        // 任务名称
        String name = baseLineStudyForm.getName();
        // 周期
        int cyc = baseLineStudyForm.getCyc();
        // 退出时间
        String stopTime = baseLineStudyForm.getStopTime();
        // 历史数据利用率
        int historyHeft = baseLineStudyForm.getHistoryHeft();
        // 是否自动生效
        int effectMode = baseLineStudyForm.getEffectMode();
        // Same layout as addOperateLogBatchStart, but with the stop time; the fields come from the
        // form that stopBaselineTask returned.
        String mode = "";
        if (effectMode == 0) {
            // 始终生效
            mode = "com.hs.vsm.secservice.ddos.policy.operation.params.autoInure.always";
        } else {
            // 建议生效
            mode = "com.hs.vsm.secservice.ddos.policy.operation.params.autoInure.suggestion";
        }
        
        SysOptLog sysOptLog = new SysOptLog();
        sysOptLog
                .setOperation("com.hs.vsm.secservice.ddos.policy.operation.name.batchStopBaselineTask");
        sysOptLog.setModule("lego.dic.module.ddosApp");
        sysOptLog.setLevel(SysoplogLevel.normal.getValue());
        sysOptLog.setResult(1);
        sysOptLog.setTarget(zoneName);
        
        if ((baseLineStudyForm.getAutoInure() != null) && (baseLineStudyForm.getAutoInure())) {
            sysOptLog
                    .setDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.stopBaselineTask");
            
            String[] detailPara = { name, String.valueOf(cyc), stopTime,
                    String.valueOf(historyHeft), mode };
            sysOptLog.setDetailPara(detailPara);
        } else {
            sysOptLog
                    .setDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.stopBaselineTask");
            
            String[] detailPara = {
                    name,
                    String.valueOf(cyc),
                    stopTime,
                    String.valueOf(historyHeft),
                    "com.hs.vsm.secservice.ddos.policy.operation.params.unautoInure" };
            sysOptLog.setDetailPara(detailPara);
        }
        this.saveOperateLog(sysOptLog);
    }
    
    /**
     * 初始化设备和防御组的下拉菜单.
     */
    private void initDevicesAndGroups() {
        
        // Builds the edit dialog's device list from the zone's bound devices that the current user
        // may see. The admin flag comes from the user's isAdmin text, compared to true ignoring
        // case.
        IDefendGroupService defendGroupService = ZoneReferUtil.getDefendGroupService();
        IAticDeviceService aticDeviceService = ZoneReferUtil.getFirewallService();
        
        List<DeviceAndGroup> devicesInGroup = new ArrayList<DeviceAndGroup>();
        List<DeviceAndGroup> devicesSimple = new ArrayList<DeviceAndGroup>();
        
        DeviceAndGroup device = null;
        
        IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();
        // 当前登录用户
        User currentUser = (User) ServletActionContext.getRequest().getSession()
                .getAttribute("currentUser");
        Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moId);
        BisUtil.checkUserSecurity(moIdList);
        List<ZoneDeviceForm> zoneDeviceFormsList = zoneDeviceService
                .queryZoneDeviceFormsByZoneID(
                        zoneId,
                        currentUser.getUserID(),
                        "true".equalsIgnoreCase(currentUser.getIsAdmin()));
        
        if (!zoneDeviceFormsList.isEmpty()) {
            for (ZoneDeviceForm zoneDeviceForm : zoneDeviceFormsList) {
                // Devices that can no longer be found are left out of the list.
                AticDevice ne = ZoneReferUtil.getDevice(zoneDeviceForm.getDeviceId());
                
                if (null != ne) {
                    List<DefendGroupForm> defendGroupFormList = defendGroupService
                            .getDefendGroupFormListByDevId(zoneDeviceForm.getDeviceId());
                    
                    device = new DeviceAndGroup();
                    device.setId(ne.getMoId());
                    device.setDeviceName(ne.getName());
                    device.setIpAddress(ne.getIpAddress());
                    // The status is fetched twice: once stored as the raw number and once turned
                    // into a localized label by getDeviceStateVal.
                    device.setDeviceState(String.valueOf(aticDeviceService.getStatusByMoid(ne
                            .getMoId())));
                    device.setDeviceVpn(null != zoneDeviceForm.getVpnName() ? zoneDeviceForm
                            .getVpnName() : "");
                    
                    device.setDeviceStateVal(getDeviceStateVal(aticDeviceService
                            .getStatusByMoid(ne.getMoId())));
                    device.setDdosType(ne.getDdosType());
                    
                    // Only the first defend group counts. A device with no group goes to the
                    // ungrouped list, which is appended after the sorted grouped devices.
                    if (defendGroupFormList.isEmpty()) {
                        device.setDefGroupName("");
                        devicesSimple.add(device);
                    } else {
                        device.setDefGroupName(defendGroupFormList.get(0).getGroupName());
                        devicesInGroup.add(device);
                    }
                }
            }
            
            // 进行排序
            Collections.sort(devicesInGroup, comparator1);
        }
        this.devicesAndGroups = new ArrayList<DeviceAndGroup>();
        // 先添加所有设备-防御组，再添加单独设备
        this.devicesAndGroups.addAll(devicesInGroup);
        this.devicesAndGroups.addAll(devicesSimple);
    }
    
    /**
     * 初始化防护域Form.
     */
    private void initZoneInfoForm() {
        // Loads the zone by zoneId and checks permission on its managed object before testing for
        // null; a missing zone throws 570609.
        zoneService = ZoneUtil.getZoneService();
        zoneInfoForm = zoneService.getById(zoneId);
        Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moId);
        BisUtil.checkUserSecurity(moIdList);
        if (zoneInfoForm == null) {
            logger.error("modify zone error, zone info has not been existed. zoneId = "
                    + zoneId);
            throw new LegoCheckedException(570609L);
        } else {
            // 已删除的黑白名单不显示到页面上
            deleteIpListByFlag();
            
            // 清空的端口映射列表不显示在页面上
            deletePortMapListByFlag();
            // The removed entries are shared through the session under deleteListIp and
            // deleteIpIdList, so later AJAX calls and saveZoneInfoAndIp see the same lists. The
            // zone type goes to the request for the page.
            HttpServletRequest request = this.fetchRequest();
            request.setAttribute("zoneType", zoneInfoForm.getZoneType());
            request.getSession().setAttribute("deleteListIp", deleteZoneListIpFormList);
            request.getSession().setAttribute("deleteIpIdList", deleteZoneIpIdList);
        }
    }
    
    /**
     * 过滤掉删除标志位为1的黑白名单信息.
     */
    private void deleteIpListByFlag() {
        // Moves entries with delete flag 1 out of the zone's IP list into
        // deleteZoneListIpFormList; removeAll matches them by ZoneListIpForm.equals. The list is
        // changed in place and set back on the form, and a null list is left alone.
        List<ZoneListIpForm> zoneListIpForms = zoneInfoForm.getZoneListIpFormList();
        if (null != zoneListIpForms) {
            for (ZoneListIpForm zForm : zoneListIpForms) {
                if ((null != zForm.getDeleteFlag()) && 1 == zForm.getDeleteFlag().intValue()) {
                    deleteZoneListIpFormList.add(zForm);
                }
            }
            zoneListIpForms.removeAll(deleteZoneListIpFormList);
            zoneInfoForm.setZoneListIpFormList(zoneListIpForms);
        }
    }
    

    /**
     * 删除port mapping数据
     */
    private void deletePortMapListByFlag() {
        // Same split for port mappings: flagged ones go to deleteZonePortMappingFormList, which
        // this method does not put into the session.
        List<ZonePortMapForm> zoneListPortMapForms = zoneInfoForm.getZonePortMapFormList();
        if (null != zoneListPortMapForms) {
            for (ZonePortMapForm zForm : zoneListPortMapForms) {
                if (null != zForm.getDeleteFlag() && 1 == zForm.getDeleteFlag()) {
                    deleteZonePortMappingFormList.add(zForm);
                }
            }
            zoneListPortMapForms.removeAll(deleteZonePortMappingFormList);
            zoneInfoForm.setZonePortMapFormList(zoneListPortMapForms);
        }
    }
    
    /**
     * 添加或修改分区
     */
    public void saveZone() {

        // The field checks run before the add-or-update choice, so both paths reject bad names,
        // descriptions and contacts in the same way.
        checkBeforeAdd();
     
        // Any non-zero id means the zone exists; null or 0 means a new zone.
        if ((null != zoneId) && (0 != zoneId)) {
            updateZone();
        } else {
        	IZoneService zoneServicess = ZoneReferUtil.getZoneService();
			
			// Loads every zone only to count them; validateZoneInfo checks the limit of 10000
			// again with getZoneNum.
			List<ZoneInfoForm> list = zoneServicess.getAll();
			
			if (!list.isEmpty()) {
				if (list.size() >= 10000) {

					responseResult(getText("com.hs.vsm.secservice.ddos.policy.zone.max.num"));
					return ;
				}
			}

            createZone();
            
        }
    }

    /** 添加和编辑之前做校验
     */
    private void checkBeforeAdd() {
        // Precondition: the posted form holds a name and a description, because trim() is called
        // on them before any null test. They are trimmed for these checks only; the form keeps the
        // posted text.
        String zoneName = zoneInfoForm.getZoneName().trim();
        String zoneDesc = zoneInfoForm.getZoneDesc().trim();
        String zoneContact=zoneInfoForm.getContact();

        if (PolicyUtil.isNull(zoneDesc) || PolicyUtil.isNull(zoneName)) {
            logger.error("deviceNames or zoneName is null");
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
        }

        // Limits after trimming: the name may have up to 32 characters, the description up to 64
        // and the contact up to 30.
        if (zoneName.length() > 32) {
            throw new LegoCheckedException(570655L);
        }

        if (zoneDesc.length() > 64) {
            throw new LegoCheckedException(570656L);
        }
        // 防恶意编码
        String zoneNameRegex = "^(?!default$)(?!(?i)null$)(?!admin$)[a-zA-Z]{1}\\w*$";
        // The name must start with a letter followed by letters, digits or underscores, and must
        // not be exactly default, admin or null (null in any case); so web01 passes and 1web
        // fails. The description may contain only word characters, CJK ideographs and the listed
        // punctuation. Inside the brackets each | is itself an allowed character.
        String zoneDescRegex = "^(?!(?i)null$)[\\w|\u4e00-\u9fa5|\\-|!|@|#|$|(|^|)|.|+|\\}|\\{]*$";
        if (!zoneDesc.matches(zoneDescRegex) || !zoneName.matches(zoneNameRegex)) {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
        }
        if (!PolicyUtil.isNull(zoneContact)
                && zoneContact.length() > 30) {
            throw new LegoCheckedException(ZoneConstants.ERROR_CODE_ZONE_CONTACT_IS_TOOLONG);
        }
    }

    /**
     * 保存分区信息 执行过程中如有失败则回滚所有数据
     */
    private void createZone() {
        // Runs the add flow. A chain of checks comes first; each writes a message, logs a failed
        // operation and returns before anything is saved. Then come saving, template services,
        // capture and divert tasks, deploy, starting tasks and logs. zoneId01 stays 0 until the
        // zone is stored. A LegoCheckedException anywhere inside the try deletes zoneId01 again
        // and is rethrown.
        Long zoneId01 = 0L;
        try {
            // A default zone may not be bound to a device of type 5.
            if (isDeviceSelected() && isDefaultZone() && isNFASelected()) {
                responseResult(getText("com.hs.vsm.secservice.ddos.quickaddzone.customzone.NFA"));
                getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
                        "lego.dic.module.ddosApp", null, false,
                        "com.hs.vsm.secservice.ddos.quickaddzone.customzone.NFA", null);
                return;
            }
            // A default zone may not take a device that already belongs to a default zone.
            if (isDeviceSelected() && isDefaultZone() && isDeviceDefaultZoneEnabled()) {
                responseResult(getText("com.hs.vsm.secservice.ddos.policy.device.rel.defaultzone"));
                getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
                        "lego.dic.module.ddosApp", null, false,
                        "com.hs.vsm.secservice.ddos.policy.device.rel.defaultzone", null);
                return;
            }
            // Deploy, template, capture and divert each need at least one chosen device.
            if (!isDeviceSelected() && isDeploy()) {
                responseResult(getText("com.hs.vsm.secservice.ddos.quickaddzone.ne.deploy.but.no.ne"));
                getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
                        "lego.dic.module.ddosApp", null, false,
                        "com.hs.vsm.secservice.ddos.quickaddzone.ne.deploy.but.no.ne", null);
                return;
            }
            if (!isDeviceSelected() && isTemplateSelected()) {
                responseResult(getText("com.hs.vsm.secservice.ddos.quickaddzone.ne.template.but.no.ne"));
                getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
                        "lego.dic.module.ddosApp", null, false,
                        "com.hs.vsm.secservice.ddos.quickaddzone.ne.template.but.no.ne", null);
                return;
            }
            if (!isDeviceSelected() && isZoneAttackPcapEnable()) {
                responseResult(getText("com.hs.vsm.secservice.ddos.quickaddzone.ne.pcap.but.no.ne"));
                getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
                        "lego.dic.module.ddosApp", null, false,
                        "com.hs.vsm.secservice.ddos.quickaddzone.ne.pcap.but.no.ne", null);
                return;
            }

            // Capture tasks need every chosen device to be bound to a collector, and every such
            // collector to report status 1.
            if (isZoneAttackPcapEnable() && !isDeviceCollectorAssociated()) {
                responseResult(getText("com.hs.vsm.secservice.ddos.quickaddzone.ne.nocollector"));
                getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
                        "lego.dic.module.ddosApp", null, false,
                        "com.hs.vsm.secservice.ddos.quickaddzone.ne.nocollector", null);
                return;
            }
            if (isZoneAttackPcapEnable() && !isDeviceCollectorOnline()) {
                responseResult(getText("com.hs.vsm.secservice.ddos.quickaddzone.ne.collectoroffline"));
                getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
                        "lego.dic.module.ddosApp", null, false,
                        "com.hs.vsm.secservice.ddos.quickaddzone.ne.collectoroffline", null);
                return;
            }

            if (!isDeviceSelected() && isDiversionSelected()) {
                responseResult(getText("com.hs.vsm.secservice.ddos.quickaddzone.ne.divert.but.no.ne"));
                getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
                        "lego.dic.module.ddosApp", null, false,
                        "com.hs.vsm.secservice.ddos.quickaddzone.ne.divert.but.no.ne", null);
                return;
            }

            // The template's device type has to suit the chosen devices; see
            // isDevTypeEqualsTemplate.
            if (!isDevTypeEqualsTemplate()) {
                responseResult(getText("com.hs.vsm.secservice.ddos.quickaddzone.ne.template.devtype.not.same"));
                getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
                        "lego.dic.module.ddosApp", null, false,
                        "com.hs.vsm.secservice.ddos.quickaddzone.ne.template.devtype.not.same", null);
                return;
            }

            // Earlier checks already returned when capture or divert was chosen without devices,
            // so isNFAOrNot always sees a non-empty list here.
            if ((isZoneAttackPcapEnable() || isDiversionSelected()) && isNFAOrNot()) {
                responseResult(getText("com.hs.vsm.secservice.ddos.quickaddzone.customzone.association.NFA"));
                getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
                        "lego.dic.module.ddosApp", null, false,
                        "com.hs.vsm.secservice.ddos.quickaddzone.customzone.association.NFA", null);
                return;
            }

            // The caller only receives the code 574001; the failed operation is logged inside
            // checkDiverTaskCount through writeDivertSysLog.
            if (isDiversionSelected() && !checkDiverTaskCount()) {

                // 分流任务总数超过10000条限制。
                responseResult("574001");

                return;
            }
            if (isZoneAttackPcapEnable() && !checkPacketTaskCount()) {
                // 抓包任务总数超过10000条限制。
                logger.error("packetTaskNum more than 10000.");
                responseResult("574002");
                return;
            }
            // A null id means a validation inside already wrote its message and nothing was
            // stored.
            zoneId01 = saveZoneInfoAndIp();
            if (null == zoneId01) {
                return;
            }
            // Stores the bandwidth limit and the device bindings built by constructDeviceInfos
            // through the policy service.
            saveZonePolicy(zoneId01);
            logger.info("save zone success");
            if (isTemplateSelected()) {
                saveZoneService(zoneId01);
                logger.info("save zone service success");
            }
            if (isZoneAttackPcapEnable()) {
                savePcapTask(zoneId01);
                logger.info("save zone pcap task success");
            }
            if (isDiversionSelected()) {
                saveDivertTask(zoneId01, getSessionZoneDivertIp());
                logger.info("save zone divert task success");
            }
            // When deploy reports failed devices, the zone is kept: the message starting with
            // @CSDF@ lists them, and the divert and capture tasks are not started.
            if (isDeploy()) {
                deploy(zoneId01);
                String msg = getDeployMessage(zoneId01);
                if (!msg.isEmpty()) {
                    responseResult("@CSDF@"
                            + getText("com.hs.vsm.secservice.ddos.quickaddzone.create.success.deploy.failed") + msg);
                    logger.info("zone deploy failed. " + msg);
                    getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
                            "lego.dic.module.ddosApp", null, false,
                            "com.hs.vsm.secservice.ddos.quickaddzone.create.success.deploy.failed", null);
                    return;
                }
                logger.info("zone deploy success");
                startDivertOrNot(zoneId01);
                startPcapTask(zoneId01);
                logger.info("start pcap task success");
            }
            // 1 selects the add wording of the zone log.
            addOperateLog(zoneId01, 1);
            // A failure here leaves the zone saved; only the message tells the user that the
            // collector is offline.
            if (!saveDefenseRuleRelation()) {
                responseResult(getText("com.hs.vsm.secservice.ddos.quickaddzone.ne.collectoroffline"));
                return;
            }
            responseResult("success");
        } catch (LegoCheckedException e) {
            // Undoes the add by deleting zone zoneId01 through the batch delete before the
            // exception goes on to the caller.
            deleteZone(zoneId01);
            logger.info("save zone/ip/deploy/pcap/divert failed, roll back");
            getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
                    "lego.dic.module.ddosApp", null, false, "com.hs.vsm.secservice.ddos.quickaddzone.create.failed",
                    null);
            throw e;
        }
    }

    /**
     * 判断关联的设备是否全部为防火墙类设备
     */
    private boolean isNFAOrNot() {
        // True when every chosen device has type 5 or 7, or DDoS type 1 or 3. Comparing the count
        // of matches with the total also gives true for an empty list.
        List<Long> deviceIdList01 = splitDeviceIds();
        List<Integer> listnfa = new ArrayList<Integer>();
        IAticDeviceService aticDeviceService = ZoneReferUtil.getFirewallService();
        for (Long deviceId01 : deviceIdList01) {
            AticDevice device = aticDeviceService.getDeviceByMoid(deviceId01);
            if (5 == device.getDeviceType() || 7 == device.getDeviceType() || 1 == device.getDdosType()
                    || 3 == device.getDdosType()) {
                listnfa.add(device.getDeviceType());
            }
        }
        return deviceIdList01.size() == listnfa.size();
    }

    private void startDivertOrNot(long zoneId01) {
        if (isDiversionSelected()) { // 判断分区是否需要分流，如果不需要分流直接返回成功
            startDivertTask(zoneId01);
            logger.info("start divert task success");
        }
    }

    /**
     * 拼接下发失败设备的错误信息，全部成功时返回空串
     */
    private String getDeployMessage(Long zoneId01) {
        // Builds one text from the deploy status of each failed device: "device:" followed by the
        // localized message, with its first $0 replaced by the error parameter.
        // Matcher.quoteReplacement keeps $ and \ in the parameter literal, because replaceFirst
        // would read them as group references. Example: text "port $0 busy", parameter 80 and
        // device dev1 give dev1:port 80 busy. Entries are joined without a separator, and an empty
        // result means that every device succeeded.
        StringBuffer sb = new StringBuffer();
        List<ZoneDeviceDeployStatusForm> statusForms = ZoneReferUtil.getDeviceDeployStatus(zoneId01);
        if (statusForms != null && !statusForms.isEmpty()) {
            for (ZoneDeviceDeployStatusForm form : statusForms) {
                if (!form.getDeployState()) {
                    String errorMsgKey = form.getErrorMsgKey();
                    String deviceName = form.getDeviceName();
                    String errorMsg = getText(errorMsgKey);
                    String errorParam = form.getErrorParam();
                    errorMsg = (deviceName == null ? "" : deviceName + ":")
                            + errorMsg.replaceFirst("\\$0", errorParam == null ? "" : Matcher.quoteReplacement(errorParam));
                    sb.append(errorMsg);
                }
            }
        }
        return sb.toString();
    }

    private boolean checkDiverTaskCount() {

        // 分流服务的接口
        IDivertForPolicy diverTacticsService = ZoneReferUtil.getDivertForPolicyService();
        // Counts the existing divert tactics visible to the user and adds one per chosen device. A
        // total over 10000 writes a failed operation log and returns false. Example: 9998 existing
        // tactics and 3 devices give 10001 and fail; with 2 devices the total is exactly 10000 and
        // passes.
        List<Long> deviceIdList01 = splitDeviceIds();
        // 已经存在的分流个数
        Paging page = diverTacticsService.queryByPage(createQueryMap(), getStart(), getPageSize());
        int diverTacticsListNum = page.getCount();
        if ((diverTacticsListNum + deviceIdList01.size()) > 10000) {
            logger.error("diverTactics_list_num exceed 10000, diverTactics_list_num="
                    + (diverTacticsListNum + deviceIdList01.size()));
            writeDivertSysLog();
            return false;
        }
        return true;
    }

    /**
     * 检查当前要下发的抓包任务数是否超过最大的数量
     */
    private boolean checkPacketTaskCount() {
        // Same rule for capture tasks, filtered by user through createQueryMapToPackageTask: the
        // existing tasks plus the chosen devices must stay at or below 10000.
        IPacketTaskService packetTaskService = ZoneReferUtil.getPacketTaskService();
        List<Long> deviceIdList01 = splitDeviceIds();

        Paging page = packetTaskService.queryByPage(createQueryMapToPackageTask(), getStart(), getPageSize());
        if ((page.getCount() + deviceIdList01.size()) > 10000) {
            return false;
        }
        return true;
    }

    private Map<String, String> createQueryMapToPackageTask() {
        // Without a current user the map stays empty, so no user filter is sent.
        Map<String, String> queryMap = new HashMap<String, String>();
        // 给查询放liebiao参数
        User currentUser = (User) getSession().getAttribute("currentUser");
        if (null != currentUser) {
            queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
        }
        return queryMap;

    }

    /**
     * 更新分区
     */
    private void updateZone() {

        // Edit flow: checks, permission on the zone, save, policy, template services, optional
        // deploy, logs and rule binding. Unlike createZone nothing is rolled back, so an error
        // after the save leaves the edited zone stored. excludeDeviceIdList leaves out devices
        // already bound to this zone, so a default zone saved again with its own devices passes
        // this test.
        if (isDefaultZone() && isDeviceDefaultZoneEnabled()) {
            responseResult(getText("com.hs.vsm.secservice.ddos.policy.device.rel.defaultzone"));
            getOperateLog()
                    .normal(
                            "com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
                            "lego.dic.module.ddosApp",
                            null,
                            false,
                            "com.hs.vsm.secservice.ddos.policy.operation.detail.deployfail",
                            null);

            return;
        }
        if (!isDeviceSelected() && isDeploy()) {
            responseResult(getText("com.hs.vsm.secservice.ddos.quickaddzone.ne.deploy.but.no.ne"));
            getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
                    "lego.dic.module.ddosApp", null, false,
                    "com.hs.vsm.secservice.ddos.quickaddzone.ne.deploy.but.no.ne", null);
            return;
        }

        // 对保存对象分区ID进行修改权限校验
        Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
        ArrayList<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moId);
        BisUtil.checkUserSecurity(moIdList);

        // The field is replaced by the id the service returns; null means a validation message was
        // already written.
        zoneId = saveZoneInfoAndIp();
        if (null == zoneId) {
            return;
        }

        saveZonePolicy(zoneId);
        // the template chosen goes to the zone's default services, as when the zone is added
        if (isTemplateSelected()) {
            saveZoneService(zoneId);
        }
        if (isDeploy()) {

            // 对下发对象分区ID进行修改权限校验
            ArrayList<Long> moIdList2 = new ArrayList<Long>();
            // Permission is checked again on the returned id before deploying.
            Long moId2 = ZoneBisUtil.getMoidByZoneid(zoneId);
            moIdList2.add(moId2);
            BisUtil.checkUserSecurity(moIdList2);

            deploy(zoneId);
            String msg = getDeployMessage(zoneId);
            // The text -- is treated as no failure, like an empty message.
            if (msg.isEmpty() || "--".equals(msg)) {
                logger.info("zone deploy success");
            } else {
                responseResult("@CSDF@"
                        + getText("com.hs.vsm.secservice.ddos.quickaddzone.update.success.deploy.failed") + msg);
                logger.info("zone deploy failed. " + msg);
                // After a deploy failure the update is still logged, but the rule binding below is
                // not saved.
                addOperateLog(zoneId, 2);
                return;
            }
        }
        // 操作日志记录
        addOperateLog(zoneId, 2);
        if (!saveDefenseRuleRelation()) {
            responseResult(getText("com.hs.vsm.secservice.ddos.quickaddzone.ne.collectoroffline"));
            return;
        }
        // deploysuccess or updatesuccess tells the page which success text to show.
        if (isDeploy()) {
            responseResult("deploysuccess");
        } else {
            responseResult("updatesuccess");
        }
    }

    /**
     * 记录分区添加或更新、下发及抓包的操作日志
     */
    private void addOperateLog(Long zoneId01, int flag) {
        // 添加或更新相关操作日志
        addOperateLogAdd(zoneId01, flag);
        // 下发的日志
        if (isDeploy()) {
            // Deploy logs are written only when deploy was requested; capture logs cover every
            // capture task the zone now has.
            addOperateLogDeploy(zoneId01);
        }
        // 抓包的日志
        addOperateLogPcap(zoneId01);
    }

    /**
     * 添加或者更新分区的日志
     */
    private void addOperateLogAdd(Long zoneID, int flag) {

        // Reloads the zone so that the log shows the stored values. The detail key depends on
        // which address lists are non-empty (both, include only, exclude only or none), with add
        // wording for flag 1 and update wording otherwise.
        ZoneInfoForm zoneInfoForm01 = ZoneReferUtil.getZoneInfoFrom(zoneID);

        String zoneType01 = null;

        if (ZoneConstants.ZONE_TYPE_CUSTOME.equals(zoneInfoForm01.getZoneType())) {
            zoneType01 = "atic.user.type.custome";
        } else {
            zoneType01 = "atic.user.type.default";
        }

        String zoneName = zoneInfoForm01.getZoneName();

        String zoneDesc = zoneInfoForm01.getZoneDesc();

        String[] ipAddressList = getIpAddressString(zoneInfoForm01.getZoneListIpFormList());

        String deviceVpns = "-";
        String[] deviceVpnList = null;
        StringBuilder vpn = new StringBuilder("");
        // Turns the VPN list into readable text: "-1" and blank items become "-", and the trailing
        // ", " is cut off. Example: "-1,vpnA" gives "-, vpnA", and no VPN list at all gives "-".
        if (!ZoneUtil.isNull(argDeviceVpn)) {
            deviceVpnList = argDeviceVpn.split(",");
            int len = deviceVpnList.length;
            for (int i = 0; i < len; i++) {
                String devVpn = deviceVpnList[i];
                if ("-1".equals(devVpn.trim()) || "".equals(devVpn.trim())) {
                    vpn.append("-").append(", ");
                } else {
                    vpn.append(devVpn).append(", ");
                }
            }
            if (len > 0) {
                int length = vpn.toString().length() - 2;
                deviceVpns = vpn.toString().substring(0, length);
            }
        }
        logger.info("operate log vpn=" + deviceVpns);

        SysOptLog sysOptLog = new SysOptLog();

        if (1 == flag) {
            sysOptLog.setOperation("atic.user.title.add");
            sysOptLog.setModule("lego.dic.module.AticZone");
            sysOptLog.setLevel(SysoplogLevel.normal.getValue());
            sysOptLog.setResult(1);

            sysOptLog.setTarget(zoneDesc);
            if (null != ipAddressList[0] && !ipAddressList[0].equals("")) {
                if (null != ipAddressList[1] && !ipAddressList[1].equals("")) {
                    sysOptLog.setDetail("atic.user.operaLog.addUseSummary.exclude");
                    String[] detailPara = new String[] { zoneType01, zoneName, zoneDesc, ipAddressList[0],
                            ipAddressList[1], deviceVpns };
                    sysOptLog.setDetailPara(detailPara);
                } else {
                    sysOptLog.setDetail("atic.user.operaLog.addUseSummary");
                    String[] detailPara = new String[] { zoneType01, zoneName, zoneDesc, ipAddressList[0], deviceVpns };
                    sysOptLog.setDetailPara(detailPara);
                }

            } else {

                if (null != ipAddressList[1] && !ipAddressList[1].equals("")) {
                    sysOptLog.setDetail("atic.user.operaLog.addUseSummary.onlyExclude");
                    String[] detailPara = new String[] { zoneType01, zoneName, zoneDesc, ipAddressList[1], deviceVpns };
                    sysOptLog.setDetailPara(detailPara);
                } else {
                    sysOptLog.setDetail("atic.user.operaLog.addUseSummary.noIpAddress");
                    String[] detailPara = new String[] { zoneType01, zoneName, zoneDesc, deviceVpns };
                    sysOptLog.setDetailPara(detailPara);
                }

            }

        } else {
            sysOptLog.setOperation("atic.user.title.update");
            sysOptLog.setModule("lego.dic.module.AticZone");
            sysOptLog.setLevel(SysoplogLevel.normal.getValue());
            sysOptLog.setResult(1);

            sysOptLog.setTarget(zoneDesc);
            if (null != ipAddressList[0] && !ipAddressList[0].equals("")) {
                if (null != ipAddressList[1] && !ipAddressList[1].equals("")) {
                    sysOptLog.setDetail("atic.user.operaLog.editUseSummary.exclude");
                    String[] detailPara = new String[] { zoneType01, zoneName, zoneDesc, ipAddressList[0],
                            ipAddressList[1], deviceVpns };
                    sysOptLog.setDetailPara(detailPara);
                } else {
                    sysOptLog.setDetail("atic.user.operaLog.editUseSummary");
                    String[] detailPara = new String[] { zoneType01, zoneName, zoneDesc, ipAddressList[0], deviceVpns };
                    sysOptLog.setDetailPara(detailPara);
                }

            } else {

                if (null != ipAddressList[1] && !ipAddressList[1].equals("")) {
                    sysOptLog.setDetail("atic.user.operaLog.editUseSummary.onlyExclude");
                    String[] detailPara = new String[] { zoneType01, zoneName, zoneDesc, ipAddressList[1], deviceVpns };
                    sysOptLog.setDetailPara(detailPara);
                } else {
                    sysOptLog.setDetail("atic.user.operaLog.editUseSummary.noIpAddress");
                    String[] detailPara = new String[] { zoneType01, zoneName, zoneDesc, deviceVpns };
                    sysOptLog.setDetailPara(detailPara);
                }

            }
        }

        saveOperateLog(sysOptLog);
    }

    /**
     * 添加部署log(如果部署失败，详情输出失败的名称和失败原因)
     * 
     * @param zoneId01
     *            安全区域ID
     * @return 结果
     */
    private String addOperateLogDeploy(Long zoneId01)
    {
        String result = "";
        // 获取安全区域
        ZoneInfoForm zoneInfoForm01 = ZoneReferUtil.getZoneInfoFrom(zoneId01);
        String zoneDesc = zoneInfoForm01.getZoneDesc();
        List<Long> deviceIds01 = new ArrayList<Long>();
        // 根据安全区域id获取绑定的安全设备
        List<ZoneDeviceForm> deviceForms = ZoneReferUtil.getZoneDeviceService()
                .queryZoneDeviceFormsByZoneID(zoneId01);
        if ((null != deviceForms) && !(deviceForms.isEmpty()))
        {
            for (ZoneDeviceForm deviceForm : deviceForms)
            {
                deviceIds01.add(deviceForm.getDeviceId());
            }
        }
        else
        {
            return result;
        }

        // 根据安全区域id获取绑定的安全设备部署结果
        List<ZoneDeviceDeployStatusForm> statusForms = ZoneReferUtil.getDeviceDeployStatus(zoneId01);
        if ((statusForms == null) || statusForms.isEmpty())
        {
            return result;
        }
        // Writes one log per bound device of type 1 or 5 found in the deploy status: result 1 with
        // the device name on success, or result 0 with the name and the localized error. Status
        // entries for devices not bound to the zone are skipped.
        for (Iterator<ZoneDeviceDeployStatusForm> it = statusForms.iterator(); it.hasNext();)
        {
            ZoneDeviceDeployStatusForm form = it.next();
            Long deviceId01 = form.getDeviceId();
            // 不是绑定设备，忽略
            if ((null == deviceId01) || !(deviceIds01.contains(deviceId01)))
            {
                continue;
            }
            AticDevice securityNE = ZoneReferUtil.getDevice(deviceId01);
            int deviceType = securityNE.getDeviceType();
            // 只处理设备类型1和5
            if ((deviceType != 1) && (deviceType != 5))
            {
                continue;
            }
            // 部署成功
            if (form.getDeployState())
            {
                // 设备名称
                String deviceName = securityNE.getName();
                // 详细描述中带入参数
                String[] detailPara = new String[]{ deviceName };
                // 部署面板操作
                SysOptLog sysOptLog = new SysOptLog();
                sysOptLog.setOperation("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname");
                sysOptLog.setModule("lego.dic.module.ddosApp");
                sysOptLog.setLevel(SysoplogLevel.info.getValue());
                sysOptLog.setResult(1);
                sysOptLog.setTarget(zoneDesc);
                sysOptLog.setDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.deploypanelname");
                sysOptLog.setDetailPara(detailPara);
                // 保存操作日志
                saveOperateLog(sysOptLog);
            }
            // 部署失败
            else
            {
                // 设备名称
                String deviceName = securityNE.getName();
                // 获取错误信息
                String errorMsgKey = form.getErrorMsgKey();
                // 获取国际化具体错误信息
                String errorMsg = getText(errorMsgKey);
                // 获取参数
                String errorParam = form.getErrorParam();
                // 对错误进行处理
                errorMsg = errorMsg.replaceFirst("\\$0", errorParam == null ? "" : Matcher.quoteReplacement(errorParam));
                // 详细描述中带入参数
                String[] detailPara = new String[]{ deviceName, errorMsg };
                // 部署面板操作
                SysOptLog sysOptLog = new SysOptLog();
                sysOptLog.setOperation("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname");
                sysOptLog.setModule("lego.dic.module.ddosApp");
                sysOptLog.setLevel(SysoplogLevel.info.getValue());
                sysOptLog.setResult(0);
                sysOptLog.setTarget(zoneDesc);
                sysOptLog.setDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.deployfail");
                sysOptLog.setDetailPara(detailPara);
                // 保存操作日志
                saveOperateLog(sysOptLog);
            }
        }
        return result;

    }

    /**
     * 为安全区域的抓包任务增加操作日志
     * 
     * @param zoneId01
     *            zoneId
     */
    private void addOperateLogPcap(Long zoneId01)
    {
        // 获取安全区域
        ZoneInfoForm zoneInfoForm01 = ZoneReferUtil.getZoneInfoFrom(zoneId01);
        String zoneDesc = zoneInfoForm01.getZoneDesc();
        IPacketTaskService service = ZoneReferUtil.getPacketTaskService();
        List<PacketTaskForm> list = service.getAllByZoneId(zoneId01);
        if ((list == null) || list.isEmpty())
        {
            return;
        }
        for (Iterator<PacketTaskForm> it = list.iterator(); it.hasNext();)
        {
            PacketTaskForm form = it.next();
            // The sampling value n is logged as 2^n:1 through Math.scalb on a float, so the 10 set
            // by savePcapTask shows as 1024.0:1.
            String pcapTaskName = form.getPcapTaskName();
            // 设备名称
            String deviceName = ZoneReferUtil.getDevice(form.getPcapDeviceId()).getName();
            // 抓包类型
            String pcapTypeString = getPcapTypeString(form.getPcapType());
            // 采样率
            String samplingPercent = Math.scalb(1.0F, form.getSamplingPercent().intValue()) + ":1";
            String pcapNumber = form.getPcapNumber().toString();
            // 详细描述中带入参数
            String[] detailPara = new String[]{ pcapTaskName, deviceName, pcapTypeString, zoneDesc,
                    samplingPercent, pcapNumber };
            // 添加抓包任务
            SysOptLog sysOptLog = new SysOptLog();
            sysOptLog.setOperation("atic.bis.pcap.task.add");
            sysOptLog.setModule("lego.dic.module.AticBis");
            sysOptLog.setLevel(SysoplogLevel.normal.getValue());
            sysOptLog.setResult(1);
            sysOptLog.setTarget(pcapTaskName);
            sysOptLog.setDetail("atic.bis.packetTask.addSummary.userPacket");
            sysOptLog.setDetailPara(detailPara);
            // 保存操作日志
            saveOperateLog(sysOptLog);
            // A start entry is added for each task only when deploy was requested.
            if (isDeploy())
            {
                // 详细描述中带入参数
                String[] dp = new String[]{ pcapTaskName };
                // 启动抓包任务
                SysOptLog sysOptLog2 = new SysOptLog();
                sysOptLog2.setOperation("atic.bis.pcap.task.start");
                sysOptLog2.setModule("lego.dic.module.AticBis");
                sysOptLog2.setLevel(SysoplogLevel.normal.getValue());
                sysOptLog2.setResult(1);
                sysOptLog2.setTarget(pcapTaskName);
                sysOptLog2.setDetail("atic.bis.packetTask.runSummary");
                sysOptLog2.setDetailPara(dp);
                // 保存操作日志
                saveOperateLog(sysOptLog2);
            }
        }
    }

    /**
     * 抓包类型
     * 
     * @param pcapType
     *            pcapType
     * @return 抓包类型
     */
    private String getPcapTypeString(Integer pcapType)
    {
        // Types 0 to 3 map to their message keys; any other value gives an empty key.
        String pacapTypeString = "";
        if (pcapType.intValue() == 0)
        {
            pacapTypeString = "atic.bis.pcap.task.type.global";
        }
        else if (pcapType.intValue() == 1)
        {
            pacapTypeString = "atic.bis.pcap.task.type.acl";
        }
        else if (pcapType.intValue() == 2)
        {
            pacapTypeString = "atic.bis.pcap.task.type.attack";
        }
        else if (pcapType.intValue() == 3)
        {
            pacapTypeString = "atic.bis.pcap.task.type.abnormal";
        }
        return pacapTypeString;
    }

    /**
     * 保存操作日志
     * 
     * @param log
     *            操作日志
     */
    private void saveOperateLog(SysOptLog log)
    {
        // Completes a log entry with the session user's name, the request's remote address and the
        // current time before writing it; the zone and baseline log builders above pass their
        // entries through here.
        ISysOptLog sysOptLog = ZoneReferUtil.getSysOptLog();
        // 保存操作者
        log.setOperator(getUserName());
        // 操作端ip
        log.setTerminalIp(fetchRequest().getRemoteAddr());
        // 设置操作日期
        log.setDate(new Date());
        // 调用接口保存
        sysOptLog.writeOptLog(log);
    }

    /**
     * 重构IP地址和掩码
     * 
     * @param zoneListIpFormList01
     *            IP和掩码
     * @return 结果
     */
    private String[] getIpAddressString(List<ZoneListIpForm> zoneListIpFormList01)
    {
        StringBuffer zoneIpIncStrBuffer = new StringBuffer();
        StringBuffer zoneIpExcStrBuffer = new StringBuffer();
        if ((zoneListIpFormList01 == null) || zoneListIpFormList01.isEmpty())
        {
            return new String[]{ zoneIpIncStrBuffer.toString(), zoneIpExcStrBuffer.toString() };
        }
        // 包含IP计数
        int includeCount = 0;
        // 排除IP计数
        int excludeCount = 0;
        for (int i = 0; i < zoneListIpFormList01.size(); i++)
        {
            ZoneListIpForm zoneListIpForm01 = zoneListIpFormList01.get(i);
            if (0 == zoneListIpForm01.getIpType())
            {
                // The separator is written before every item except the first, so no trailing ';'
                // is left.
                if (0 != includeCount)
                {
                    zoneIpIncStrBuffer.append(';');
                }
                includeCount++;
                if (0 == zoneListIpForm01.getMaskType())
                {
                    zoneIpIncStrBuffer.append(zoneListIpForm01.getZoneIp()).append('/');
                    zoneIpIncStrBuffer.append(zoneListIpForm01.getIntMask());
                }
                else if (1 == zoneListIpForm01.getMaskType())
                {
                    zoneIpIncStrBuffer.append(zoneListIpForm01.getStartIp()).append('-');
                    zoneIpIncStrBuffer.append(zoneListIpForm01.getEndIp());
                }
            }
            if (1 == zoneListIpForm01.getIpType())
            {
                if (0 != excludeCount)
                {
                    zoneIpExcStrBuffer.append(';');
                }
                excludeCount++;
                if (0 == zoneListIpForm01.getMaskType())
                {
                    zoneIpExcStrBuffer.append(zoneListIpForm01.getZoneIp()).append('/');
                    zoneIpExcStrBuffer.append(zoneListIpForm01.getIntMask());
                }
                else if (1 == zoneListIpForm01.getMaskType())
                {
                    zoneIpExcStrBuffer.append(zoneListIpForm01.getStartIp()).append('-');
                    zoneIpExcStrBuffer.append(zoneListIpForm01.getEndIp());
                }
            }
        }
        return new String[]{ zoneIpIncStrBuffer.toString(), zoneIpExcStrBuffer.toString() };
    }

    /**
     * 是否选择设备
     * 
     * @return 是否选择设备
     */
    private boolean isDeviceSelected()
    {
        // Expands groups on each call, so a chosen group with no firewalls counts as no device.
        return !splitDeviceIds().isEmpty();
    }

    /**
     * 设备关联的安全区域是否有默认区域
     * 
     * @return 设备关联的安全区域是否有默认区域
     */
    private boolean isDeviceDefaultZoneEnabled()
    {
        // True as soon as one newly chosen device already belongs to a default zone.
        List<Long> deviceIdList01 = excludeDeviceIdList();
        IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();
        for (Iterator<Long> it = deviceIdList01.iterator(); it.hasNext();)
        {
            Long deviceId01 = it.next();
            List<Long> zoneIdList01 = zoneDeviceService.getZonesByDevId(deviceId01);
            // 默认区域是否启用
            if (hasDefaultZone(zoneIdList01))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * 排除的设备id
     * 
     * @return 设备
     */
    private List<Long> excludeDeviceIdList()
    {
        // Returns the chosen devices minus those already bound to this zone. For a new zone (null
        // or non-positive id), all chosen devices come back.
        List<Long> deviceIdList01 = splitDeviceIds();
        IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();
        if ((null != zoneId) && (zoneId > 0))
        {
            List<Long> associatedDeviceIdList = zoneDeviceService.getDeviceIdsByZoneId(zoneId);
            for (Iterator<Long> it = deviceIdList01.iterator(); it.hasNext();)
            {
                Long deviceId01 = it.next();
                if (associatedDeviceIdList.contains(deviceId01))
                {
                    it.remove();
                }
            }
        }
        return deviceIdList01;
    }

    /**
     * 默认区域是否启用
     * 
     * @param zoneIdList01
     *            安全区域ID列表
     * @return 默认区域是否启用
     */
    private boolean hasDefaultZone(List<Long> zoneIdList01)
    {
        // Asks the zone service about each id and stops at the first default zone.
        IZoneService zoneService01 = ZoneReferUtil.getZoneService();
        for (Iterator<Long> it = zoneIdList01.iterator(); it.hasNext();)
        {
            Long zoneId01 = it.next();
            if (zoneService01.isDefaultZone(zoneId01))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否选择NFA设备
     * 
     * @return 是否选择NFA
     */
    private boolean isNFASelected()
    {
        if (!isDeviceSelected())
        {
            return false;
        }
        // Looks up each chosen device and returns at the first one of type 5.
        List<Long> deviceIdList01 = splitDeviceIds();
        for (Iterator<Long> it = deviceIdList01.iterator(); it.hasNext();)
        {
            Long deviceId01 = it.next();
            AticDevice ne = ZoneReferUtil.getDevice(deviceId01);
            if (ne.getDeviceType() == 5)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否为默认区域
     * 
     * @return 是否为默认区域
     */
    private boolean isDefaultZone()
    {
        // A form without a zone type gives false.
        return ZoneConstants.ZONE_TYPE_DEFAULT.equals(zoneInfoForm.getZoneType());
    }

    /**
     * 是否选择模板
     * 
     * @return 是否选择模板
     */
    private boolean isTemplateSelected()
    {
        // Id 0 is the none entry that initZoneTemplate puts first in the list.
        return templateId != 0;
    }

    /**
     * 是否部署
     * 
     * @return 是否部署
     */
    private boolean isDeploy()
    {
        return deployFlag;
    }

    /**
     * 设备采集器是否绑定，只要选择的设备中有一个没有绑定采集器服务器，就返回false
     * 
     * @return 设备采集器是否绑定
     */
    private boolean isDeviceCollectorAssociated()
    {
        List<Long> deviceIdList01 = splitDeviceIds();
        for (Iterator<Long> it = deviceIdList01.iterator(); it.hasNext();)
        {
            Long deviceId01 = it.next();
            Long collectorId = ZoneReferUtil.getICollectorDeviceService().getCollectorIdByDevId(deviceId01);
            // 只要有一个设备没有绑定采集器服务器，就返回false
            if (collectorId == null)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * 设备采集器是否在线，只要选择的设备中有一个所属采集器服务器不在线，就返回false
     * 
     * @return 设备采集器在线状态
     */
    private boolean isDeviceCollectorOnline()
    {
        List<Long> deviceIdList01 = splitDeviceIds();
        for (Iterator<Long> it = deviceIdList01.iterator(); it.hasNext();)
        {
            Long deviceId01 = it.next();
            Long collectorId = ZoneReferUtil.getICollectorDeviceService().getCollectorIdByDevId(deviceId01);
            if (null == collectorId)
            {
                logger.error("collectorId is null");
                return false;
            }
            // Status 1 is taken as online; any other value, or a device without a collector,
            // returns false.
            CollectorInfo collector = ZoneReferUtil.getICollectorService().getCollectorInfo(collectorId);
            // 其中一台采集器不在线，即返回false
            if (collector.getStatus() != 1)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否选择攻击PCAP
     * 
     * @return 是否选择攻击PCAP
     */
    private boolean isZoneAttackPcapEnable()
    {
        // Unboxes the posted Boolean. initZonePcap sets it to false for the add dialog, and the
        // save request must send a value.
        return zoneAttackPcapEnable;
    }

    /**
     * 是否选择引流IP
     * 
     * @return 是否选择引流IP
     */
    private boolean isDiversionSelected()
    {
        // Divert counts as chosen when the session holds at least one divert subnet; there is no
        // separate flag.
        List<DivertTacticsForm> divertFormList = getSessionZoneDivertIp();
        if ((divertFormList == null) || divertFormList.isEmpty())
        {
            return false;
        }
        return true;
    }

    /**
     * 保存安全区域和安全区域IP列表
     * 
     * @return 安全区域ID
     */
    private Long saveZoneInfoAndIp()
    {
        // Builds the form to save from the session: current IP entries, port mappings and the
        // removed entries still to be undone. It then calls the zone service and clears the
        // session delete lists. Validation and the divert and overlap checks run before anything
        // is merged. The removed entries are appended only after validateIpAddress, so they are
        // not checked for overlap.
        boolean isAdd = zoneId == null;
        // 安全区域信息检验
        validateZoneInfo();
        // Unchecked casts from the session; these are the lists the dialog actions kept for this
        // session.
        zoneListIpFormList = getSessionZoneIp();
        deleteZoneListIpFormList = (List<ZoneListIpForm>) getSession().getAttribute("deleteListIp");
        deleteZoneIpIdList = (List<Long>) getSession().getAttribute("deleteIpIdList");
        // The divert check only runs when editing a zone. When it fails, the response has already
        // been written and null comes back, so nothing is saved.
        if (!isAdd && !validateDivertsZoneIp())
        {
            return null;
        }
        zonePortMapFormList = getSessionZonePortMap();
        zifList = ZoneUtil.getZoneIpFormList(zoneListIpFormList);

        // IP地址检验
        if (!validateIpAddress(zoneId, isAdd))
        {
            return null;
        }
        zoneInfoForm.setZoneIpFormList(zifList);
        deleteZonePortMappingFormList = (List<ZonePortMapForm>) getSession().getAttribute("deleteMappingFormList");
        // 合并要删除的IP
        if ((null != deleteZoneListIpFormList) && !deleteZoneListIpFormList.isEmpty())
        {
            // Removed entries are appended to the same list the form carries, marked by delete
            // flag 1.
            zoneListIpFormList.addAll(deleteZoneListIpFormList);
        }
        // The form's undo list of port mappings and the removed mappings from the session are
        // appended to the list that is sent for saving.
        List<ZonePortMapForm> deleForm = zoneInfoForm.getZoneUndoPortMapFormList();
        if ((null != deleForm) && !deleForm.isEmpty())
        {
            zonePortMapFormList.addAll(deleForm);
        }
        if ((null != deleteZonePortMappingFormList) && !deleteZonePortMappingFormList.isEmpty())
        {
            zonePortMapFormList.addAll(deleteZonePortMappingFormList);
        }
        zoneInfoForm.setDeleteIpList(deleteZoneIpIdList);
        zoneInfoForm.setZoneListIpFormList(zoneListIpFormList);
        zoneInfoForm.setZonePortMapFormList(zonePortMapFormList);

        needDeletePortMapList = (List<Long>) getSession().getAttribute("needDeletePortMapList");
        zoneInfoForm.setDeletePortMapFromDBList(needDeletePortMapList);

        // isAdd tells the service to insert. The returned id replaces zoneId, which the later
        // steps and saveDefenseRuleRelation read.
        zoneId = zoneService.saveZone(zoneInfoForm, getUserId(), isAdd);
        // Cleared after the save so that the removed entries are not sent a second time.
        getSession().setAttribute("deleteListIp", null);
        getSession().setAttribute("deleteIpIdList", null);
        getSession().setAttribute("deleteMappingFormList", null);
        // Line breaks are cleaned out of the name before it is logged.
        logger.info((isAdd ? "add zone : " : "modify zone : ") + AticUtil.getcleanedMessage(zoneInfoForm.getZoneName()));
        return zoneId;
    }

    /**
     * 校验安全区域IP是否已经配置引流
     * 
     * @return 是否合法
     */
    private boolean validateDivertsZoneIp()
    {
        IDivertForPolicy divertTacticsService = ZoneReferUtil.getDivertForPolicyService();
        // 安全区域下面的分流策略
        List<DivertTacticsForm> zoneDiverts = divertTacticsService.getDivertTacticsByZoneId(zoneId);
        // 如果数据库中没有，校验通过
        if (zoneDiverts.isEmpty())
        {
            return true;
        }
        List<ZoneListIpForm> zList = new ArrayList<ZoneListIpForm>();
        for (ZoneListIpForm zForm : zoneListIpFormList)
        {
            // 先把排除IP筛选出来
            if (zForm.getIpType() == 1)
            {
                zList.add(zForm);
            }
        }
        // 再把要删除的IP也加上
        zList.addAll(deleteZoneListIpFormList);
        for (ZoneListIpForm zForm : zList)
        {
            for (DivertTacticsForm dForm : zoneDiverts)
            {
                String[] ipDivertRange = IPUtil.getSubnetRange(dForm.getDivertIp(), dForm.getMask());
                try
                {
                    if (IPUtil.isInIpRange(ipDivertRange, zForm.getEndIp())
                            || IPUtil.isInIpRange(ipDivertRange, zForm.getStartIp()))
                    {
                        // 已经在分流策略中添加
                        String responseResultStr = getResponseResultStr(zForm);
                        responseResult(responseResultStr + getText("atic.user.ip.mask.is.addToDivert"));
                        return false;
                    }
                }
                catch (Exception e)
                {
                    logger.error("validateDivertsZoneIp, has error : " + e.getMessage());
                }
            }
        }
        return true;
    }

    /**
     * 获取安全区域IP
     * 
     * @return 安全区域IP
     */
    private List<ZoneListIpForm> getSessionZoneIp()
    {
        // The key is the name plus the session id, so two sessions never share a list; the cast is
        // unchecked.
        String sessionId = getSession().getId();
        return (List<ZoneListIpForm>) getSession().getAttribute("zoneIpList" + sessionId);
    }

    /**
     * 保存安全区域IP到session
     * 
     * @param list
     *            安全区域IP
     */
    private void setSessionZoneIp(List<ZoneListIpForm> list)
    {
        String sessionId = getSession().getId();
        getSession().setAttribute("zoneIpList" + sessionId, list);
    }

    /**
     * 获取端口和IP的列表
     * 
     * @return 端口和IP的列表
     */
    private List<ZonePortMapForm> getSessionZonePortMap()
    {
        String sessionId = getSession().getId();
        return (List<ZonePortMapForm>) getSession().getAttribute("zoneIpPortMap" + sessionId);
    }

    /**
     * 保存到session端口和IP的列表
     * 
     * @param list
     *            端口和IP的列表
     */
    private void setSessionZonePortMap(List<ZonePortMapForm> list)
    {
        String sessionId = getSession().getId();
        getSession().setAttribute("zoneIpPortMap" + sessionId, list);
    }

    /**
     * 获取分流策略IP的列表
     * 
     * @return IP的列表
     */
    private List<DivertTacticsForm> getSessionZoneDivertIp()
    {
        // Null after addZone's reset until a subnet is added; the readers in this class treat null
        // as an empty list.
        String sessionId = getSession().getId();
        return (List<DivertTacticsForm>) getSession().getAttribute("zoneDivertIpList" + sessionId);
    }

    /**
     * 保存分流策略IP的列表到session
     * 
     * @param list
     *            分流策略IP的列表
     */
    private void setSessionZoneDivertIp(List<DivertTacticsForm> list)
    {
        String sessionId = getSession().getId();
        getSession().setAttribute("zoneDivertIpList" + sessionId, list);
    }

    /**
     * 保存安全区域策略
     * 
     * @param zoneId01
     *            安全区域ID
     */
    private void saveZonePolicy(long zoneId01)
    {
        // Loads the zone's policy for deploy, copies the bandwidth limit and device bindings into
        // it, and saves it with false as the second argument. A zone without a policy throws
        // 630010.
        IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil.getZonePolicyService();
        // 获取策略应用信息
        ZonePolicyApplyForm zonePolicyApplyForm = zonePolicyApplyService.queryForDeploy(zoneId01);
        if (null == zonePolicyApplyForm)
        {
            logger.error("not exist zonePolicyApplyForm by zoneId : " + zoneId01);
            throw new LegoCheckedException(630010L);
        }
        // 基本配置中带宽限制
        zonePolicyApplyForm.setZoneLimitRate(bandWidth);
        zonePolicyApplyForm.setZoneLimitEnable(zoneLimitEnable);
        // 需要将绑定的设备信息填入
        constructDeviceInfos(zonePolicyApplyForm);
        // 保存配置
        zonePolicyApplyService.savePolicy(zonePolicyApplyForm, false);
    }
    
    /**
     * Imports the template's default services for the chosen devices whose model text contains the
     * template's device type; other devices are dropped from the set. The HashSet also removes the
     * duplicate ids that group expansion can produce. Example: template type AB with models AB-1
     * and CD-2 keeps only the first device.
     */
    private void saveZoneService(long zoneId) {
        IZoneTemplateService zoneTemplateService = ZoneReferUtil.getZoneTemplateService();
        List<Long> deviceIdList = splitDeviceIds();
        Set<Long> set = new HashSet<Long>(deviceIdList);
        // check device type and template type
        ZoneTemplateForm zoneTemplateForm = zoneTemplateService.queryTemplateById(templateId);
        String tempDevType = zoneTemplateForm.getDeviceType();
        IAticDeviceService aticDeviceService = ZoneReferUtil.getFirewallService();
        AticDevice device = null;
        for (int i = 0; i < deviceIdList.size(); i++) {
            device = aticDeviceService.getDeviceByMoid(deviceIdList.get(i).longValue());
            if (!device.getDeviceModel().contains(tempDevType)) {
                set.remove(deviceIdList.get(i));
            }
        }
        zoneTemplateService.importDefServiceByTemplate(zoneId, set, templateId);
    }
    
    /**
     * deploy
     */
    private void deploy(long zoneId) {
        // Deploys one zone through the policy manager with the current time in whole seconds,
        // after a permission check on the zone's managed object.
        List<Long> zoneIdList = new ArrayList<Long>();
        zoneIdList.add(zoneId);
        Long moid = ZoneBisUtil.getMoidByZoneid(zoneId);
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moid);
        BisUtil.checkUserSecurity(moIdList); // 安全检查
        IZonePolicyMgrService zonePolicyMgrService = ZoneReferUtil.getZonePolicyMgrService();
        zonePolicyMgrService.deploy(zoneIdList, System.currentTimeMillis() / 1000L);
    }
    
    /**
     * save pcap task
     */
    private void savePcapTask(long zoneId) {
        // Creates one capture task per chosen device, except devices whose DDoS type is 1 or 3.
        // Each task has state 0, 1000 packets, type 2 and sampling 10, is bound to the zone and is
        // named ZoneAttack_<device name>_<epoch seconds>. A device that cannot be found still gets
        // a task, but without a name.
        IPacketTaskService packetTaskService = ZoneReferUtil.getPacketTaskService();
        IAticDeviceService aticDeviceService = ZoneReferUtil.getFirewallService();
        List<Long> deviceIdList = splitDeviceIds();
        for (Long deviceId : deviceIdList) {
        	AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
			if(null != device && (1 == device.getDdosType() ||  3 == device.getDdosType())) {
				continue;
        	}
        	
            PacketTaskForm packetTaskForm = new PacketTaskForm();
            packetTaskForm.setPcapTaskState(0);
            packetTaskForm.setPcapDeviceId(deviceId);
            packetTaskForm.setPcapNumber(1000);
            if (null != device) {
                packetTaskForm.setPcapTaskName(
                	"ZoneAttack_" + device.getName() + "_"
                    	+ System.currentTimeMillis() / 1000L);
            }
            packetTaskForm.setPcapType(2);
            packetTaskForm.setSamplingPercent(10);
            packetTaskForm.setZoneId(zoneId);
            packetTaskService.deployPacketTask(packetTaskForm, null);
            logger.info("create pcap task success. task name: "
            	+AticUtil.getcleanedMessage(packetTaskForm.getPcapTaskName()));
        }
    }
    
    /**
     * 启动数据包任务
     */
    private void startPcapTask(long zoneId) {
        // Starts all capture tasks of the zone in one batch, passing each device name and the IP
        // of its collector (null when it has none). The error code of the first failed item is
        // thrown, which makes createZone roll the zone back.
        IPacketTaskService packetTaskService = ZoneReferUtil.getPacketTaskService();
        List<PacketTaskForm> taskList = packetTaskService.getAllByZoneId(zoneId);
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        for (PacketTaskForm form : taskList) {
            BatchOperation bo = new BatchOperation();
            bo.setTargetId(form.getId());
            Long deviceId = form.getPcapDeviceId();
            AticDevice ne = ZoneReferUtil.getDevice(deviceId);
            bo.setTargetName(ne.getName());
            Long collectorId = ZoneReferUtil.getICollectorDeviceService().getCollectorIdByDevId(deviceId);
            bo.setOptDetail(collectorId == null ? null : ZoneReferUtil.getICollectorService().getCollectorInfo(
                    collectorId.longValue()).getIpAddress());
            batchOpList.add(bo);
        }
        batchOperationResult = packetTaskService.batchStartPacketTask(batchOpList);
        if (batchOperationResult != null && batchOperationResult.getFailCount() > 0) {
            this.logger.warn("start pcap task failed.");
            throw new LegoCheckedException(batchOperationResult.getResult().get(0).getErrorCode());
        }
        this.logger.info("start all pcap task success.");
    }
    
    /**
     * save divert task
     */
    private void saveDivertTask(long zoneId, List<DivertTacticsForm> divertFormList) {
        // Creates one static divert tactic per pair of subnet and device, using the devices bound
        // to the zone that remain after getCleanDevice. Each tactic stores the subnet start from
        // ZoneReferUtil.getMaskStartIp as its divert IP, plus start and end, the creation time in
        // seconds and the session user as operator. Example: 2 devices and 3 subnets give 6
        // tactics.
        IDivertForPolicy diverTacticsService = ZoneReferUtil.getDivertForPolicyService();
        IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();
        List<ZoneDeviceForm> zoneDeviceList = zoneDeviceService.getByZoneId(zoneId);
        List<ZoneDeviceForm> cleanDeviceList = getCleanDevice(zoneDeviceList);
        for (int i = 0; i < cleanDeviceList.size(); i++) {
            ZoneDeviceForm form = cleanDeviceList.get(i);
            Long deviceId = form.getDeviceId();
            for (int j = 0; j < divertFormList.size(); j++) {
                String divertIp = divertFormList.get(j).getDivertIp();
                int mask = divertFormList.get(j).getMask();
                String startIp = ZoneReferUtil.getMaskStartIp(divertIp, mask);
                String endIp = ZoneReferUtil.getMaskEndIp(divertIp, mask);
                DivertTacticsForm divertTacticsForm = new DivertTacticsForm();
                divertTacticsForm.setDivertIp(startIp);
                divertTacticsForm.setMask(mask);
                divertTacticsForm.setStartIp(startIp);
                divertTacticsForm.setEndIp(endIp);
                divertTacticsForm.setCreateTime(Calendar.getInstance().getTimeInMillis() / 1000);
                divertTacticsForm.setDivertMode(2);
                divertTacticsForm.setDeviceId(deviceId);
                divertTacticsForm.setZoneId(zoneId);
                // Precondition: currentUser is in the session; it is read again for each tactic.
                User currentUser = (User) getSession().getAttribute("currentUser");
                divertTacticsForm.setOperator(currentUser.getUserName());
                divertTacticsForm.setClientIp(currentUser.getIpAdr());
                diverTacticsService.createDivertTactics(divertTacticsForm);
                this.logger.info("create divert success: " + divertIp + "/" + mask);
            }
        }
    }
    
    /**
     * get clean device
     */
    private List<ZoneDeviceForm> getCleanDevice(List<ZoneDeviceForm> zoneDeviceList) {
        // Removes from the list passed in the devices of type 1 with DDoS type 1 or 3, and every
        // device of type 5. The same list object is returned.
        ZoneDeviceForm form = null;
        Long deviceId = null;
        AticDevice ne = null;
        for (Iterator<ZoneDeviceForm> it = zoneDeviceList.iterator(); it.hasNext();) {
            form = it.next();
            deviceId = form.getDeviceId();
            ne = ZoneReferUtil.getDevice(deviceId);
            if (ne.getDeviceType() == 1) {
				if (1 == ne.getDdosType() ||  3 == ne.getDdosType()) {
                    it.remove();
                }
            } else if (ne.getDeviceType() == 5) {
                it.remove();
            }
        }
        return zoneDeviceList;
    }
    
    /**
     * start divert task
     */
    private void startDivertTask(long zoneId) {
        // Starts every divert tactic of the zone in one batch under the current user; the error
        // code of the first failure is thrown.
        IDivertForPolicy diverTacticsService = ZoneReferUtil.getDivertForPolicyService();
        List<DivertTacticsForm> list = diverTacticsService.getDivertTacticsByZoneId(zoneId);
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        for (DivertTacticsForm form : list) {
            BatchOperation bo = new BatchOperation();
            bo.setTargetId(form.getId());
            bo.setTargetName(form.getDivertIp() + "/" + form.getMask());
            batchOpList.add(bo);
        }
        User currentUser = (User) getSession().getAttribute("currentUser");
        batchOperationResult = diverTacticsService
            .startDivertTactics(batchOpList, currentUser.getUserName(), currentUser.getIpAdr());
        if (batchOperationResult != null && batchOperationResult.getFailCount() > 0) {
            this.logger.warn("start divert failed.");
            throw new LegoCheckedException(batchOperationResult.getResult().get(0).getErrorCode());
        }
        this.logger.info("start all divert success.");
    }

    /**
     * 创建设备
     */
    private void constructDeviceInfos(ZonePolicyApplyForm zonePolicyApplyForm) {

        // Turns the chosen devices into zone-device forms for the policy. VPN names pair by index
        // with the list from splitDeviceIds, where group members come before the devices chosen
        // directly. Example: deviceIds "11,12" and argDeviceVpn "-1,vpnA" give device 11 without a
        // VPN and device 12 with vpnA, which must exist on that device. A device that is already
        // bound keeps its relation id, and an empty choice leaves the policy with no devices.
        AticDevice device = null;
        List<Long> deviceIdList = splitDeviceIds();
        // Precondition: argDeviceVpn is posted, even as an empty string, since split is called on
        // it directly.
        String[] deviceVpnList = argDeviceVpn.split(",");

        IVpnService vpnService = ZoneReferUtil.getVpnSynchronizeService();

        IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();
        List<ZoneDeviceForm> infos = zoneDeviceService.queryZoneDeviceFormsByZoneID(zonePolicyApplyForm.getZoneId());

        if (!deviceIdList.isEmpty()) {
            List<ZoneDeviceForm> forms = new ArrayList<ZoneDeviceForm>();
            for (int i = 0; i < deviceIdList.size(); i++) {
            	device = ZoneReferUtil.getDevice(deviceIdList.get(i));
                if (null == device) {
                    throw new LegoCheckedException(SecServiceErrorCodeDef.VSM_DDOS_POLICY_THE_DEVICE_NOT_EXIST);
                }

                ZoneDeviceForm form = new ZoneDeviceForm();
                form.setDeviceId(deviceIdList.get(i));
                form.setZoneId(zonePolicyApplyForm.getZoneId());
                // When there are fewer VPN items than devices, the remaining devices get no VPN.
                if (deviceVpnList.length > i) {                	
                    if ("-1".equals(deviceVpnList[i])
                        || "".equals(deviceVpnList[i])) {
                        form.setVpnName("");
                    } else {
                        form.setVpnName(deviceVpnList[i]);

                        // 设备勾选了VPN时，需要判断该VPN是否存在于实际设备上
						if (!vpnService.isVpnExist(form.getDeviceId(), form.getVpnName())) {
							// Writes the error to the response and stops the save, so that a new zone is rolled back.
							responseResult("non_vpn;"
									+ getDeviceVpnName(ZoneReferUtil.getDevice(form.getDeviceId()).getName(),
											"["+form.getVpnName()+"]"));
							throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR,
									"vpn " + form.getVpnName() + " not exist on device " + form.getDeviceId());
						}                       
                    }
                } else {
                	form.setVpnName("");
                }

                if (infos != null && !infos.isEmpty()) {
                    for (int j = 0; j < infos.size(); j++) {
                        if (infos.get(j).getDeviceId().equals(deviceIdList.get(i))) {
                            form.setId(infos.get(j).getId());
                        }
                    }
                }

                forms.add(form);
            }
            zonePolicyApplyForm.setZoneDeviceForms(forms);
        } else {

            zonePolicyApplyForm.setZoneDeviceForms(new ArrayList<ZoneDeviceForm>());
        }

    }
    
    /**
     * split device ids
     */
    private List<Long> splitDeviceIds() {
        // Parses deviceIds as "devices|groups": the part before | lists device ids, and the part
        // after lists defend group ids whose firewall ids are added first. Example: "11,12|5",
        // with group 5 holding 21 and 22, gives [21, 22, 11, 12]. Unknown groups add nothing, and
        // a device that is listed and also in a chosen group appears twice. Null or empty text
        // gives an empty list.
        List<Long> result = new ArrayList<Long>();
        if (StringUtils.isEmpty(deviceIds)) {
        	return result;
        }
        // split takes a regex, so the pipe is escaped.
        String[] tempAllstr = deviceIds.split("\\|");
        // From here on this local array hides the deviceIds field of the same name.
        String[] deviceIds = new String[0];
        String[] gropIds = new String[0];
        if (tempAllstr.length > 0 && !tempAllstr[0].trim().equals("")) {
            deviceIds = tempAllstr[0].split(",");
        }
        if (tempAllstr.length > 1 && !tempAllstr[1].trim().equals("")) {
            gropIds = tempAllstr[1].split(",");
        }
        IDefendGroupService defendGroupService = ZoneReferUtil.getDefendGroupService();
        DefendGroupForm defendGroupForm = null;
        for (int i = 0; i < gropIds.length; i++) {
            defendGroupForm = null;
            defendGroupForm = defendGroupService.findById(Long.valueOf(gropIds[i].trim()));
            if (defendGroupForm != null) {
                result.addAll(defendGroupForm.getFirewallIds());
            }
        }
        for (int i = 0; i < deviceIds.length; i++) {
            result.add(Long.valueOf(deviceIds[i]));
        }
        return result;
    }
    
    /**
     * get device vpn name
     * 
     * @param deviceName
     *            设备名
     * @param vpnName
     *            VPN名
     * @return VPN不存在的提示文本
     */
    private String getDeviceVpnName(String deviceName, String vpnName) {
        String[] args = { deviceName, vpnName };
        return getText(
        	"com.hs.vsm.secservice.ddos.policy.relateNeTypevpn.device.name.inexistent",
            args);
    }
    
    /**
     * 新增、修改区域信息内容校验
     */
    private void validateZoneInfo() {
        // Server-side checks of the zone form, in a fixed order and each with its own error code.
        // First the required fields (570601), then the format of name, description, contact, phone
        // numbers, post code, email, address and remark (570636 to 570645). Then uniqueness of
        // name and description, apart from this zone's own id (570604, 570605), and finally the
        // zone limit.
        zoneService = ZoneReferUtil.getZoneService();
        // 入参校验
        if (paramsNotValid()) {
        	logger.info("validate post params for add zone, params invalid");
        	throw new LegoCheckedException(570601);
        }

        if (!ZoneUtil.isValidZoneName(zoneInfoForm.getZoneName())) {
        	logger.info("invalid zoneName" + AticUtil.getcleanedMessage(zoneInfoForm.getZoneName()));
        	throw new LegoCheckedException(570637);
        }

        if (!ZoneUtil.isValidZoneDesc(zoneInfoForm.getZoneDesc())) {
        	logger.info("invalid zoneDesc" + AticUtil.getcleanedMessage(zoneInfoForm.getZoneDesc()));
        	throw new LegoCheckedException(570636);
        }

        if (!ZoneUtil.isValidZoneContact(zoneInfoForm.getContact())) {
        	logger.info("invalid zoneContact" + AticUtil.getcleanedMessage(zoneInfoForm.getContact()));
        	throw new LegoCheckedException(570639);
        }

        if (!ZoneUtil.isValidZoneTelephone(zoneInfoForm.getTelephone())) {
        	logger.info("invalid zoneTelephone");
        	throw new LegoCheckedException(570640);
        }

        if (!ZoneUtil.isValidZoneMobile(zoneInfoForm.getMobile())) {
        	logger.info("invalid zoneMobilePhone");
        	throw new LegoCheckedException(570641);
        }

        if (!ZoneUtil.isValidZonePost(zoneInfoForm.getPost())) {
            logger.info("invalid zonePostCode");
            throw new LegoCheckedException(570642);
        }

        if (!ZoneUtil.isValidZoneEmail(zoneInfoForm.getEmail())) {
            logger.info("invalid zoneEmail");
            throw new LegoCheckedException(570643);
        }

        if (!ZoneUtil.isValidZoneRemarkOrAddr(zoneInfoForm.getAddress())) {
            logger.info("invalid zoneAddress");
            throw new LegoCheckedException(570644);
        }

        if (!ZoneUtil.isValidZoneRemarkOrAddr(zoneInfoForm.getRemark())) {
            logger.info("invalid zoneRemark");
            throw new LegoCheckedException(570645);
        }

        // 校验区域名称是否被占用
        if (zoneService.isZoneNameExists(zoneInfoForm.getZoneName(), zoneInfoForm.getZoneId())) {
        	this.logger.info("the zone name : "+ AticUtil.getcleanedMessage(zoneInfoForm.getZoneName()) + "has been existed");
        	throw new LegoCheckedException(570604);
        }

        // 校验区域描述是否被占用
        if (zoneService.isZoneDesExists(zoneInfoForm.getZoneDesc(), zoneInfoForm.getZoneId())) {
        	this.logger.info("the zone desc : "+ AticUtil.getcleanedMessage(zoneInfoForm.getZoneDesc()) + "has been existed");
        	throw new LegoCheckedException(570605);
        }

        // A new zone is refused once 10000 zones exist, while an edit is refused only when there
        // are more than 10000.
        if (null == zoneInfoForm.getZoneId()) {
        	// 标识新增区域信息
        	if (zoneService.getZoneNum() >= 10000) {
        		this.logger.warn("exceed max zone num : 10000");
        		throw new LegoCheckedException(570603);
        	}
        } else {
        	// 标识修改区域信息
        	if (zoneService.getZoneNum() > 10000) {
        		this.logger.warn("exceed max zone num : 10000");
        		throw new LegoCheckedException(570603);
        	}
        }
    }
    
    /**
     * Precondition: the session holds currentUser; both user helpers read it without a null test.
     */
    private Long getUserId() {
        Long currentUserId = null;
        User currentUser = (User) getSession().getAttribute("currentUser");
        currentUserId = currentUser.getUserID();
        return currentUserId;
    }
    
    private String getUserName() {
        String currentUserName = "";
        User currentUser = (User) getSession().getAttribute("currentUser");
        currentUserName = currentUser.getUserName();
        return currentUserName;
    }
    
    /**
     * True when the form is missing or the name or description is null or empty. Unlike
     * checkBeforeAdd, this test lets text made only of spaces pass.
     */
    private boolean paramsNotValid() {
        return zoneInfoForm == null 
            || null == zoneInfoForm.getZoneName() || "".equals(zoneInfoForm.getZoneName()) 
            || null == zoneInfoForm.getZoneDesc() || "".equals(zoneInfoForm.getZoneDesc());
    }
    
    /**
     * 校验区域IP是否与其他区域IP重叠
     * 
     * @param zoneId
     *            区域ID，为空时按0处理
     * @param isAdd
     *            是否为新增区域
     * @return 无重叠返回true，掩码过小或存在重叠返回false
     */
    public boolean validateIpAddress(Long zoneId, boolean isAdd) {
        // Checks each converted entry. A prefix shorter than 8 is refused; then the service
        // reports addresses of other zones that overlap the entry's start–end range. On the first
        // overlap, the message names the conflicting range from the session list and the other
        // zone. That lookup replaces the zoneInfoForm field with the other zone's form; the
        // callers stop on false, so it never reaches the save.
        if (null != zifList && !zifList.isEmpty()) {
            for (ZoneIpForm zoneIpForm : zifList) {
                if (zoneIpForm.getMask() < 8) {
                    responseResult(getText("atic.user.ip.mask.is.too.large"));
                    return false;
                }
				String startIp = ZoneReferUtil.getMaskStartIp(zoneIpForm.getZoneIp(),
						zoneIpForm.getMask());
				String endIp = ZoneReferUtil.getMaskEndIp(zoneIpForm.getZoneIp(),
						zoneIpForm.getMask());

                // 获取重叠的所属区域的IP
                List<ZoneIpForm> repeatList = null;
                if (null == zoneService) {
                    zoneService = ZoneReferUtil.getZoneService();
                }
                repeatList = zoneService.getRepeatIpWithOtherZone(zoneId == null ? 0 : zoneId.longValue(), startIp,
                    endIp, isAdd);
                // 存在与其他区域IP重叠,返回提示联系区域信息
                if (null != repeatList && !repeatList.isEmpty()) {
                    ZoneIpForm zoneIpFormRepeat = repeatList.get(0);
                    startIp = getRepeatStartIp(startIp, zoneIpFormRepeat);
                    ZoneListIpForm zoneListIpForm = getRepeatZoneListIpForm(startIp);
                    zoneInfoForm = zoneService.getById(zoneIpFormRepeat.getZoneId());
                    String responseResultStr = getResponseResultStr(zoneListIpForm);
                    responseResult(
								responseResultStr + getText("atic.user.ip.isExist1")
										+ zoneInfoForm.getZoneName() + getText("atic.user.ip.isExist2"));
                    return false;
                }
            }
        }

        return true;
    }

    private String getResponseResultStr(ZoneListIpForm zoneListIpForm) {
        String responseResultStr ="";
        if (zoneListIpForm != null) {
            switch (zoneListIpForm.getMaskType()) {
            case 0:
                responseResultStr = zoneListIpForm.getZoneIp() + "-" + zoneListIpForm.getIntMask();
                break;
            case 1:
                responseResultStr = zoneListIpForm.getStartIp() + "-" + zoneListIpForm.getEndIp();
                break;
            default:
                responseResultStr = "";
            }
        }
        return responseResultStr;
    }

    private ZoneListIpForm getRepeatZoneListIpForm(String startIp) {
        // Returns the first session entry that is not an exclusion and whose start–end range holds
        // startIp. Entries of the other address family are skipped, because an IPv4 and an IPv6
        // address cannot be compared.
        if (null != zoneListIpFormList && !zoneListIpFormList.isEmpty()) {
            for (ZoneListIpForm zoneListIpForm : zoneListIpFormList) {
                // 比较不同地址类型
                if ((IPUtil.isIpv4(startIp) && IPUtil.isIpv6(zoneListIpForm.getStartIp()))
                    || (IPUtil.isIpv6(startIp) && IPUtil.isIpv4(zoneListIpForm.getStartIp()))
                    || (IPUtil.isIpv4(startIp) && IPUtil.isIpv6(zoneListIpForm.getEndIp()))
                    || (IPUtil.isIpv6(startIp) && IPUtil.isIpv4(zoneListIpForm.getEndIp()))) {
                    continue;
                }

                // 起始IP落在该段范围内且IP类型不为1时返回
                if (!(IPUtil.compareTo(startIp, zoneListIpForm.getStartIp()) < 0
                    || IPUtil.compareTo(startIp, zoneListIpForm.getEndIp()) > 0
                    || zoneListIpForm.getIpType() == 1)) {
                    return zoneListIpForm;
                }
            }
        }
        return null;
    }

	private String getRepeatStartIp(String startIp, ZoneIpForm zoneIpFormRepeat) {
		String startIpTemp = ZoneReferUtil.getMaskStartIp(
				zoneIpFormRepeat.getZoneIp(), zoneIpFormRepeat.getMask());

		return IPUtil.compareTo(startIp, startIpTemp) >= 0 ? startIp
				: startIpTemp;
	}

	/**
	 * 删除专区
	 */
	public void deleteZone() {
		// Deletes the zones in zoneIdList in one batch. The operation log is opened before the
		// loop. Each id is permission-checked, ids without a zone are skipped, and the rest carry
		// the user id as detail parameter. After the batch, the result goes to bathResult, and a
		// delete message is sent for the ids that existed, whatever the batch result was.
		zoneService = ZoneReferUtil.getZoneService();
		getOperateLog().warning("atic.user.title.delete",
				"lego.dic.module.AticZone");

		List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
		Long adminId = this.getUserId();

		List<Long> zoneIds01 = new ArrayList<Long>();
		ZoneInfoForm zoneInfo = null;
		// Precondition: zoneIdList is posted; the loop reads its length directly.
		for (int i = 0; i < zoneIdList.length; i++) {
			BatchOperation bo = new BatchOperation();

			Long moId = ZoneBisUtil.getMoidByZoneid(Long
					.parseLong(zoneIdList[i]));
			ArrayList<Long> moIdList = new ArrayList<Long>();
			moIdList.add(moId);
			BisUtil.checkUserSecurity(moIdList);

			zoneInfo = zoneService.getById(Long.parseLong(zoneIdList[i]));
			if (null != zoneInfo) {
				bo.setTargetId(zoneInfo.getZoneId());
				bo.setTargetName(zoneInfo.getZoneDesc());
				bo.setDetailParam(new String[] { String.valueOf(adminId) });

				batchOpList.add(bo);
				zoneIds01.add(Long.valueOf(bo.getTargetId()));
			}
		}

		batchOperationResult = zoneService.batchDelZone(batchOpList);

		if (logger.isInfoEnabled()) {
			logger.info("delete zone : "
					+ getcleanedMessage(ZoneReferUtil
							.appendOperNameFromBatchOper(batchOperationResult)));
		}
		bathResult(batchOperationResult);

		// 发送专区删除消息
		this.sendMsgDeleteZones(zoneIds01);

	}

	/**
	 * Replaces CR and LF with '_' so that a logged name stays on one line; null becomes empty
	 * text.
	 */
	private String getcleanedMessage(String message) {
		if (message == null) {
			return "";
		}

		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}

	/**
	 * 发送专区删除消息
	 *
	 * @param zoneIds01 被删除的专区id
	 */
	private void sendMsgDeleteZones(List<Long> zoneIds01) {
		// Publishes the deleted ids on the DATA topic with command code 7001 and this class as
		// source; nothing is sent for an empty list. messageCenter must have been injected through
		// setMessageCenter.
		if (null != zoneIds01 && !zoneIds01.isEmpty()) {
			logger.info("will send COMMAND_ZONE_DELETE msg, msg body is : "
					+ zoneIds01);
			MessageUnit mu = new MessageUnit();
			mu.setCmdcode(7001L);
			mu.setObj(zoneIds01);
			mu.setMt(MessageTopic.DATA);
			mu.setSourceAppName(this.getClass().getName());
			messageCenter.sendMessage(mu);
			logger.info("send COMMAND_ZONE_DELETE msg over.");
		}
	}

	/**
	 * 删除单个专区
	 *
	 * @param zoneId01 专区id
	 */
	private void deleteZone(Long zoneId01) {
		// Rollback helper for createZone: deletes one zone by id through the same batch call,
		// naming it by the description in the current form.
		zoneService = ZoneReferUtil.getZoneService();
		List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
		Long adminId = this.getUserId();

		BatchOperation bo = new BatchOperation();
		bo.setTargetId(zoneId01);
		bo.setTargetName(zoneInfoForm.getZoneDesc());
		bo.setDetailParam(new String[] { String.valueOf(adminId) });
		batchOpList.add(bo);
		batchOperationResult = zoneService.batchDelZone(batchOpList);

		if (logger.isInfoEnabled()) {
			logger.info("delete zone : "
					+ getcleanedMessage(ZoneReferUtil
							.appendOperNameFromBatchOper(batchOperationResult)));
		}
	}

	public String addZoneIp() {
		// Prepares the add-IP dialog's radio lists, with the regular type and the mask form
		// selected.
		initIpCreateType();
		return "success";
	}

	public void saveZoneIp() {
		// Adds one IP entry to the dialog's session list and answers, in this order: stay for no
		// form; rangeError or error for a bad address; rangeLarge for a range that splits into a
		// block shorter than /8; mustWithInRange for an exclusion outside every included range;
		// same for an entry that overlaps another of the same type; and success. Nothing is stored
		// until saveZone.
		if (null == zoneListIpForm) {
			responseResult("stay");
			return;
		}

		if (!this.validateIPAddr()) {
			if (rangeError) {
				responseResult("rangeError");
			} else {
				responseResult("error");
			}
			return;
		}
		if(!this.validateIPAddToLarge()){
			responseResult("rangeLarge");
			return;
		}

		List<ZoneListIpForm> sessionList = null;
		sessionList = getSessionZoneIp();

		if (sessionList == null) {
			sessionList = new ArrayList<ZoneListIpForm>();
		}

		if (!isRangeInClude(sessionList, zoneListIpForm)) {
			responseResult("mustWithInRange");
			return;
		}

		if (isFormExist(sessionList, zoneListIpForm)) {
			//页面上已经存在
			responseResult("same");
			return;
		}



		//返回立即删除list中的ip
		deleteZoneListIpFormList = (List<ZoneListIpForm>) this.getSession().getAttribute("deleteListIp");
		if(null == deleteZoneListIpFormList){
			deleteZoneListIpFormList = new ArrayList<ZoneListIpForm>();
		}
		// Looks for the same entry among the removed ones, so it can be taken back out of the
		// delete list.
		ZoneListIpForm zIpForm = this.isDeleteFormExist(deleteZoneListIpFormList,zoneListIpForm );
		if (null != zIpForm) {

			deleteZoneListIpFormList.remove(zIpForm);
			zoneListIpForm.setDeployState(true);
			zoneListIpForm.setDeleteFlag(0);
			this.getSession().setAttribute("deleteListIp", deleteZoneListIpFormList);
		}

		//将部分变量赋值
		fillZoneListIpForm(zoneListIpForm);

		// fillZoneListIpForm has just filled in start and end for mask entries, which
		// deletePortMapContainDeleteIp below needs, and marked the entry undeployed and not
		// deleted.
		sessionList.add(zoneListIpForm);
		setSessionZoneIp(sessionList);

		//若是排除ip，则删除其包含的所有映射
		if(zoneListIpForm.getIpType() == 1){
			//立即删除映射表中的该ip
			deletePortMapContainDeleteIp(zoneListIpForm);
		}
		responseResult("success");
	}

	public String addZonePortMapping() {
		// HTTP is the only protocol offered, and it is preselected.
		initProtocolTypsList();
		protocol = protocolTypeList.get(0).getValue();
		return "success";
	}

	public void saveZonePortMapping() {
		// Adds one mapping of address, port and protocol to the session list. The answers, in
		// order, are emptyError for a missing field, ipNotContain when no IP list exists,
		// ipPortExist for the same address and port, and ipNotContain when the address is outside
		// the included ranges or inside an excluded one. After those come ipsOutOfNumber when 16
		// mappings exist, and then success.
		ZonePortMapForm portMapForm = new ZonePortMapForm();
		portMapForm.setIpAddress(ipAddress);
		portMapForm.setIpPort(ipPort);
		portMapForm.setProtocol(protocol);
		if (null == portMapForm.getIpPort()
				|| null == portMapForm.getIpAddress()
				|| null == portMapForm.getProtocol()) {
			responseResult("emptyError");
			return;
		}

		List<ZoneListIpForm> ipSessionList = null;
		ipSessionList = getSessionZoneIp();

		List<ZonePortMapForm> sessionList = null;
		sessionList = getSessionZonePortMap();

		if (sessionList == null) {
			sessionList = new ArrayList<ZonePortMapForm>();
		}

		if (null == ipSessionList) {
			responseResult("ipNotContain");
			return;
		}

		if (!checkIpPortMapExist(portMapForm.getIpAddress(),
				portMapForm.getIpPort(), sessionList)) {
			responseResult("ipPortExist");
			return;
		}

		if (!checkIpSessionContain(portMapForm.getIpAddress(), ipSessionList)) {
			responseResult("ipNotContain");
			return;
		}

		// At most 16 mappings: with 16 already in the list, the 17th is refused.
		if (sessionList.size() >= 16) {
			responseResult("ipsOutOfNumber");
			return;
		}

		deleteZonePortMappingFormList = (List<ZonePortMapForm>) this
				.getSession().getAttribute("deleteMappingFormList");
		if(null == deleteZonePortMappingFormList){
			deleteZonePortMappingFormList = new ArrayList<ZonePortMapForm>();
		}

		ZonePortMapForm zIpForm = this.isDeletePortMappingFormExist(
				deleteZonePortMappingFormList, portMapForm);
		if (null != zIpForm) {

			deleteZonePortMappingFormList.remove(zIpForm);
			portMapForm.setDeleteFlag(0);
			portMapForm.setDeployState(true);
			this.getSession().setAttribute("deleteMappingFormList",
					deleteZonePortMappingFormList);
		}

		// The new mapping is always stored as undeployed and not deleted.
		portMapForm.setDeployState(false);
		portMapForm.setDeleteFlag(0);
		sessionList.add(portMapForm);
		setSessionZonePortMap(sessionList);
		responseResult("success");
	}

	/**
	 * 判断映射ip是否位于非排除ip范围内，且不在排除ip范围内
	 *
	 * @param portMapipAddress
	 * @param sessionList
	 * @return
	 */
	private boolean checkIpSessionContain(String portMapipAddress,
			List<ZoneListIpForm> sessionList) {
		boolean isContain = false;
		for (Iterator<ZoneListIpForm> it = sessionList.iterator(); it.hasNext();) {
			ZoneListIpForm tmp = it.next();
			String[] ipRange = new String[] { tmp.getStartIp(), tmp.getEndIp() };
			String[] srcIpRange = new String[] { portMapipAddress,
					portMapipAddress };

			if (IPUtil4Atic.isCrossIpRange(ipRange, srcIpRange)) {
				if (tmp.getIpType() == 1) {
					return false;
				} else if (tmp.getIpType() == 0) {
					isContain = true;
				}
			}
		}

		return isContain;
	}

	private boolean checkIpPortMapExist(String ipAddressStr, Integer port,
			List<ZonePortMapForm> sessionList) {
		// 如果ip和端口已存在则不予保存
		for (Iterator<ZonePortMapForm> it = sessionList.iterator(); it.hasNext();) {
			// Returns false when the same address and port are already mapped, and true otherwise.
			// The protocol is not compared, so one port cannot be mapped twice with different
			// protocols.
			ZonePortMapForm tmp = it.next();
			if (tmp.getIpAddress().equals(ipAddressStr)
					&& tmp.getIpPort().equals(port)) {
				return false;
			}
		}

		return true;
	}

	public void deleteZonePortMapping() {
		// Removes the posted mappings, each given as address,port,protocol, from the session list.
		// Matches are marked deleted and kept in deleteMappingFormList for the save, and a missing
		// list answers success. Integer.valueOf throws on a non-numeric port.
		if (zonePortMappingList == null) {
			return;
		}

		List<ZonePortMapForm> sessionList = null;
		sessionList = getSessionZonePortMap();

		if (sessionList == null) {
			responseResult("success");
			return;
		}

		String[] record = null;
		for (int i = 0; i < zonePortMappingList.length; i++) {
			ZonePortMapForm form = new ZonePortMapForm();
			record = zonePortMappingList[i].split(",");
			form.setIpAddress(record[0]);
			form.setIpPort(Integer.valueOf(record[1]));
			form.setProtocol(record[2]);
			zonePortMapForm = form;

			deletePortMappingForm(sessionList, form);
		}

		responseResult("success");
	}

	private ZoneListIpForm isDeleteFormExist(List<ZoneListIpForm> list, ZoneListIpForm obj) {
		// Scans the removed entries with isSameIp, accurate off, and returns the first match, or
		// null.
		for (Iterator<ZoneListIpForm> it = list.iterator(); it.hasNext();) {
			ZoneListIpForm tmp = it.next();
			if (isSameIp(tmp, obj, false)) {
				return tmp;
			}
		}

		return null;
	}

	private ZonePortMapForm isDeletePortMappingFormExist(
			List<ZonePortMapForm> list, ZonePortMapForm obj) {
		// Returns the first removed mapping equal in address, port and protocol, or null.
		for (Iterator<ZonePortMapForm> it = list.iterator(); it.hasNext();) {
			ZonePortMapForm tmp = it.next();
			if (isSamePortMappingForm(tmp, obj)) {
				return tmp;
			}
		}

		return null;
	}

	private boolean validateIPAddr() {

		if (zoneListIpForm.getMaskType() != 0
				&& zoneListIpForm.getMaskType() != 1) {
			return false;
		}

		if (zoneListIpForm.getMaskType() == 0) {
			if (AticUtil.isNull(zoneListIpForm.getZoneIp())) {
				return false;
			}

			if ( "0.0.0.0".equals(zoneListIpForm.getZoneIp())){
				return false;
			}

			if( IPUtil.isIpv4(zoneListIpForm.getZoneIp())){
				if (zoneListIpForm.getIntMask() < 8|| zoneListIpForm.getIntMask() > 32) {
					return false;
				}
			} else if( IPUtil.isIpv6(zoneListIpForm.getZoneIp())){
				if (zoneListIpForm.getIntMask() < 8|| zoneListIpForm.getIntMask() > 128) {
					return false;
				}
			}else {
				return false;
			}
		} else {

			if (AticUtil.isNull(zoneListIpForm.getStartIp())
					|| AticUtil.isNull(zoneListIpForm.getEndIp())) {
				return false;
			}

			if ( "0.0.0.0".equals(zoneListIpForm.getStartIp()) || "0.0.0.0".equals(zoneListIpForm.getEndIp())){
				return false;
			}
			String[] ipAddressList ={zoneListIpForm.getStartIp() ,zoneListIpForm.getEndIp()};
			if(!IPUtil4Atic.checkStartEndIpArray(ipAddressList)){
				rangeError = true;
				return false;
			}

		}

		return true;
	}


	private boolean validateIPAddToLarge() {

		// For a start–end range, IPUtil.getNetworkSegment gives blocks written as addr/prefix, and
		// any prefix under 8 or over 128 refuses the range. Entries in mask form were already
		// bounded by validateIPAddr.
		if (zoneListIpForm.getMaskType() == 1) {
			String[] tempIpArray = IPUtil.getNetworkSegment(zoneListIpForm
					.getStartIp(), zoneListIpForm.getEndIp());
			for(int i =0; i<tempIpArray.length; i++){
				String ipAndMask = tempIpArray[i];
				String[] temp = ipAndMask.split("/");
				if (Integer.parseInt(temp[1]) < 8 || Integer.parseInt(temp[1]) > 128) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * 删除专区的ip
	 */
	@SuppressWarnings("unchecked")
	public void deleteZoneIp() {
		if (zoneIpList == null) {
			return;
		}

		String[] record = null;
		int maskType01 = 0;
		List<ZoneListIpForm> sessionList = null;
		sessionList = getSessionZoneIp();
		List<DivertTacticsForm> sessionZoneDivertIp = getSessionZoneDivertIp();

		if (sessionList == null) {
			responseResult("success");
			return;
		}

		for (int i = 0; i < zoneIpList.length; i++) {
			ZoneListIpForm form = new ZoneListIpForm();
			record = zoneIpList[i].split(",");
			maskType01 = Integer.parseInt(record[8]);
			// Mask rows still carry start and end at indexes 5 and 6, which the divert test below
			// uses.
			if (maskType01 == 0) {
				form.setZoneIp(record[2]);
				form.setIntMask(Integer.parseInt(record[4]));
				form.setStartIp(record[5]);
				form.setEndIp(record[6]);
				form.setIpType(Integer.parseInt(record[7]));
				form.setMaskType(maskType01);
			} else if (maskType01 == 1) {
				form.setStartIp(record[5]);
				form.setEndIp(record[6]);
				form.setIpType(Integer.parseInt(record[7]));
				form.setMaskType(maskType01);
			}

			zoneListIpForm = form;
			if (!this.validateIPAddr()) {
				throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
			}
			if(null != form.getZoneIp()){
				if(!IPUtil.isIpv4(form.getZoneIp())
					&& !IPUtil.isIpv6(form.getZoneIp())){
					throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
				}
			}

			//同步删除ip列表
			deleteForm(sessionList, form);
			//删除该ip范围内的端口映射
			if (zoneListIpForm.getIpType() == 0) {
				deletePortMapContainDeleteIp(form);
			}

			//同步在牵引策略中删除
			if (null == sessionZoneDivertIp) {
				sessionZoneDivertIp = new ArrayList<DivertTacticsForm>();
			}
			for (Iterator<DivertTacticsForm> iterator = sessionZoneDivertIp
					.iterator(); iterator.hasNext();) {
				DivertTacticsForm next = iterator.next();
				String divertIp = next.getDivertIp(); // ip
				Integer divertMask = next.getMask(); //mask
				// 获得掩码对应的范围
				String[] subnetRange = IPUtil.getSubnetRange(divertIp,
						divertMask);
				String[] ipRange = new String[] { form.getStartIp(),
						form.getEndIp() };
				// 如果网段包含
				if (IPUtil.isInIpRange(ipRange, subnetRange[0])
						&& IPUtil.isInIpRange(ipRange, subnetRange[1])) {
					iterator.remove();
				}
			}
		}

		setSessionZoneDivertIp(sessionZoneDivertIp);
		responseResult("success");
		return;
	}

	/**
	 * Drops from the session mapping list every mapping whose address lies in obj's start–end
	 * range. Mappings already deployed are also marked deleted and kept in deleteMappingFormList,
	 * so the save sends them for removal; undeployed ones simply disappear. Called for a new
	 * exclusion and for a removed inclusion.
	 */
	private void deletePortMapContainDeleteIp(ZoneListIpForm obj){
		//先删除端口列表中的映射
		deleteZonePortMappingFormList = (List<ZonePortMapForm>) this.getSession().getAttribute("deleteMappingFormList");
		if(null == deleteZonePortMappingFormList){
			deleteZonePortMappingFormList = new ArrayList<ZonePortMapForm>();
		}
		List<ZonePortMapForm> sessionList = getSessionZonePortMap();
		List<ZonePortMapForm> deleList = new ArrayList<ZonePortMapForm>();
		if(null == sessionList){
			return;
		}
		for(Iterator<ZonePortMapForm> it = sessionList.iterator(); it.hasNext();){
			ZonePortMapForm tmp = it.next();

			String[] ipRange = new String[] {obj.getStartIp(), obj.getEndIp() };

			String[] srcIpRange = new String[] {tmp.getIpAddress(), tmp.getIpAddress() };
			if (IPUtil4Atic.isCrossIpRange(ipRange, srcIpRange)) {
				deleList.add(tmp);
				if(tmp.isDeployState()){
					tmp.setDeleteFlag(1);
					deleteZonePortMappingFormList.add(tmp);
				}
			}
		}
		this.getSession().setAttribute("deleteMappingFormList", deleteZonePortMappingFormList);
		sessionList.removeAll(deleList);
		setSessionZonePortMap(sessionList);
	}


	/**
	 * Zone名簿分頁
	 *
	 * @return
	 */
	public String pagingZoneIp() {

		// Slices the session list for one grid page, using start and pageSize. Example: 15
		// entries, start 10 and page size 10 give entries 10 to 14; start 20 gives an empty page,
		// since both bounds clamp to 15. The slice is a view of the session list, not a copy.
		List<ZoneListIpForm> temp = getSessionZoneIp();
		if (temp != null) {
			total = temp.size();
			zoneListIpFormList = temp.subList(Math.min(start, total), total < (start+pageSize)
					? total
					: (start+pageSize));
		} else {
			total = 0;
		}

		return "success";
	}

	/**
	 * Zone端口映射分頁
	 *
	 * @return
	 */
	public String pagingZonePortMapping() {

		// Same paging, over the session mapping list.
		List<ZonePortMapForm> temp = getSessionZonePortMap();
		if (temp != null) {
			total = temp.size();
			zonePortMapFormList = temp.subList(Math.min(start, total), total < (start+pageSize)
					? total
					: (start+pageSize));
		} else {
			total = 0;
		}

		return "success";
	}

	private void initProtocolTypsList() {
		protocolTypeList = new ArrayList<LangPair>();
		protocolTypeList.add(new LangPair("HTTP",
				"HTTP"));
	}

	/**
	 * 判断排除ip是否位于某个未删除的重点资产范围内
	 *
	 * @param list
	 * @param obj
	 * @return
	 */
	private boolean isRangeInClude(List<ZoneListIpForm> list,
			ZoneListIpForm obj) {

		//only for 排除ip
		if(1 != obj.getIpType()){
			return true;
		}
		if(list.isEmpty()){
			return false;
		}else{
			String startIp ="";
			String endIp="";
			if(obj.getMaskType() != 1) {
				String[] ips = IPUtil.getSubnetRange(obj.getZoneIp(), obj
						.getIntMask());
				startIp = ips[0];
				endIp = ips[1];
			}else{
				startIp = obj.getStartIp();
				endIp = obj.getEndIp();
			}


			for(ZoneListIpForm zoneIpForm: list){
				String[] ipRange = new String[] {zoneIpForm.getStartIp(), zoneIpForm.getEndIp() };
				// An entry without a delete flag throws inside this try and is skipped after
				// logging.
				try{
					//只比对重点资产
					if((0 == zoneIpForm.getIpType()) && (1 != zoneIpForm.getDeleteFlag().intValue())){
						if (IPUtil.isInIpRange(ipRange, startIp)
								&& IPUtil.isInIpRange(ipRange, endIp)) {
							return true;
						}
					}

				}catch(Exception e){
					logger.error("isRangeInCludes, has error : " + e.getMessage());
				}

			}

		}

		return false;
	}

	private boolean isFormExist(List<ZoneListIpForm> list, ZoneListIpForm obj) {
		// True for the first entry of the same type and address family that overlaps obj.
		for (Iterator<ZoneListIpForm> it = list.iterator(); it.hasNext();) {
			ZoneListIpForm tmp = it.next();
			if (isSameIp(tmp, obj, true)) {
				return true;
			}
		}

		return false;
	}

	private void deleteForm(List<ZoneListIpForm> list, ZoneListIpForm obj) {
		// Removes entries equal to obj from the session list and decides how each one is undone at
		// save. A deployed or partly deployed entry, or a stored entry in range form or of
		// exclusion type, is marked deleted and goes to deleteListIp. Any other stored entry goes
		// to deleteIpIdList by id, and an entry that was never stored just disappears. Both
		// session lists are written back.
		deleteZoneListIpFormList = (List<ZoneListIpForm>) this
				.getSession().getAttribute("deleteListIp");
		deleteZoneIpIdList = (List<Long>) this.getSession().getAttribute(
				"deleteIpIdList");
		for (Iterator<ZoneListIpForm> it = list.iterator(); it.hasNext();) {
			ZoneListIpForm tmp = it.next();
			if (isSameForm(tmp, obj)) {

				if (tmp.isDeployState()
						|| isExistPartDeploy(tmp.getId())) {
					tmp.setDeleteFlag(1);
					deleteZoneListIpFormList.add(tmp);
				} else {
					if (null != tmp.getId()) {
						if (tmp.getMaskType() == 1 || 1 == tmp.getIpType()) {
							tmp.setDeleteFlag(1);
							deleteZoneListIpFormList.add(tmp);
						} else {
							deleteZoneIpIdList.add(tmp.getId());
						}
					}
				}
				it.remove();
			}
		}

		this.getSession().setAttribute("deleteListIp",
				deleteZoneListIpFormList);
		this.getSession().setAttribute("deleteIpIdList",
				deleteZoneIpIdList);
	}
	
	/**
     * 判断IP是否部分部署
     * @param ipId
     * @return
     */
    private boolean isExistPartDeploy(Long ipId) {
    	// Looks up the zone service on first use.
    	if (null == zoneService) {
    		zoneService = ZoneUtil.getZoneService();
    	}
    	return zoneService.isExistPartDeploy(ipId);   	
    }
    
    private void deletePortMappingForm(List<ZonePortMapForm> list, ZonePortMapForm obj) {
		// Marks matching mappings deleted and moves them from the list into deleteMappingFormList.
		// It also writes the needDeletePortMapList field into the session, where saveZoneInfoAndIp
		// reads it back.
		deleteZonePortMappingFormList = (List<ZonePortMapForm>) getSession().getAttribute("deleteMappingFormList");
		if(null == deleteZonePortMappingFormList) {
			deleteZonePortMappingFormList = new ArrayList<ZonePortMapForm>();
		}
		
		for(Iterator<ZonePortMapForm> it = list.iterator(); it.hasNext();) {
			ZonePortMapForm tmp = it.next();
			if(isSamePortMappingForm(tmp, obj)) {
				tmp.setDeleteFlag(1);
				deleteZonePortMappingFormList.add(tmp);
				it.remove();
			}
		}
		getSession().setAttribute("deleteMappingFormList", deleteZonePortMappingFormList);	
		getSession().setAttribute("needDeletePortMapList", needDeletePortMapList);	
	}
	
	
	private boolean isSameForm(ZoneListIpForm obj1, ZoneListIpForm obj2){
		// Exact match used when deleting. The mask form compares address, prefix and type; the
		// range form compares both ends and type. obj1's mask type decides which fields count.
		if (obj1.getMaskType()== 0) {
			if (obj1.getZoneIp().equals(obj2.getZoneIp()) && obj1.getIntMask()==(obj2.getIntMask()) && obj1.getIpType()==(obj2.getIpType()) ) {
				return true;
			}
		} else if (obj1.getMaskType()==1) {
			if (obj1.getStartIp().equals(obj2.getStartIp()) && obj1.getEndIp().equals(obj2.getEndIp()) && obj1.getIpType()==(obj2.getIpType()) ) {
				return true;
			}
		}
		return false;
	}
	
	private boolean isSamePortMappingForm(ZonePortMapForm obj1, ZonePortMapForm obj2){
		// All three of address, port and protocol must be equal.
		if (obj1.getIpAddress().equals(obj2.getIpAddress()) && obj1.getIpPort().equals(obj2.getIpPort()) && obj1.getProtocol().equals(obj2.getProtocol())) {
			return true;
		}
		return false;
	}

	private boolean isSameIp(ZoneListIpForm obj1, ZoneListIpForm obj2, boolean accurate){
		// Overlap test for two entries. Both are turned into start–end ranges (mask form through
		// getSubnetRange), and different ip types or address families never match. With accurate
		// set, [s1,e1] and [s2,e2] match when e2 ≥ s1 and e1 ≥ s2, that is, when they share at
		// least one address.
		if (obj1.getIpType() != obj2.getIpType()) {
			return false;
		}
		
		String obj1StartIp = "";
		String obj2StartIp = "";
		String obj1EndIp = "";
		String obj2EndIp = "";
		if (obj1.getMaskType()== 0) {
			String[] rangeIps = IPUtil.getSubnetRange(obj1.getZoneIp(), obj1.getIntMask());
			obj1StartIp = rangeIps[0];
			obj1EndIp = rangeIps[1];
		} else if (obj1.getMaskType()==1) {
			obj1StartIp = obj1.getStartIp();
			obj1EndIp = obj1.getEndIp();
		}
		
		if (obj2.getMaskType()== 0) {
			String[] rangeIps = IPUtil.getSubnetRange(obj2.getZoneIp(), obj2.getIntMask());
			obj2StartIp = rangeIps[0];
			obj2EndIp = rangeIps[1];
		} else if (obj2.getMaskType()==1) {
			obj2StartIp = obj2.getStartIp();
			obj2EndIp = obj2.getEndIp();
		}

		if ((IPUtil.isIpv4(obj1StartIp) && IPUtil.isIpv6(obj2StartIp))
			|| (IPUtil.isIpv4(obj2StartIp) && IPUtil.isIpv6(obj1StartIp))) {
			return false;
		}
		
		if ((IPUtil.isIpv4(obj1EndIp) && IPUtil.isIpv6(obj2EndIp)) 
			|| (IPUtil.isIpv4(obj2EndIp) && IPUtil.isIpv6(obj1EndIp))) {
			return false;
		}
		
		if(accurate && IPUtil.compareTo(obj2EndIp, obj1StartIp) >= 0 && IPUtil.compareTo(obj1EndIp, obj2StartIp) >= 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * get device list without cluster devices and already selected devices
	 * @return
	 */
	public String addZoneDevice() {
		// Lists the devices that may be added to the zone, using the name or IP filter and user
		// rights from getConditions. Cluster members, devices already in deviceIdList, types 3 and
		// 6, and devices whose defend group name does not contain groupName (ignoring case) are
		// left out. Grouped devices come first, sorted by group name, then ungrouped ones. An
		// empty groupName keeps every device, because indexOf of empty text is 0.
		initDevOrGroupTypeList();
		Map<String, String> queryMap = getConditions();
		Set<Long> deviceSet = new HashSet<Long>();
		dealRelNe(deviceSet);
		IAticDeviceService firewalService = ZoneReferUtil.getFirewallService();
		IClusterService clusterService = ZoneReferUtil.getClusterService();
		// All matching devices are loaded as one page of size Integer.MAX_VALUE.
		Paging page = firewalService.getDeviceByPage(queryMap, 0, Integer.MAX_VALUE);
		devicesAndGroups = new ArrayList<DeviceAndGroup>();
		if (page == null) {
			return "success";
		}
		List<AticDevice> zoneDevices = page.getData();
		List<DeviceAndGroup> devicesInGroup = new ArrayList<DeviceAndGroup>();
		List<DeviceAndGroup> devicesSimple = new ArrayList<DeviceAndGroup>();
		DeviceAndGroup device = null;
		if (!zoneDevices.isEmpty()) {
			for (AticDevice ne : zoneDevices) {
				long deviceId01 = ne.getMoId();
				String defendGroupName = getDefendGroupName(ne.getMoId());
				Boolean clusterDevice = clusterService.isBelongCluster(deviceId01);

				if (clusterDevice) {
					continue;
				}
				if (deviceSet.contains(deviceId01)
						|| ne.getDeviceType() == 3
						|| ne.getDeviceType() == 6) {
					continue;
				}
				// Locale.ENGLISH makes lowercasing independent of the server locale, for example
				// for the dotted and dotless i.
				if (!(defendGroupName.trim().toLowerCase(Locale.ENGLISH)
						.indexOf(groupName.trim()
								.toLowerCase(Locale.ENGLISH)) != -1)) {
					continue;
				}
				device = new DeviceAndGroup();
				device.setId(ne.getMoId());
				device.setDeviceName(ne.getName());
				device.setDevType(ne.getDeviceType());
				device.setIpAddress(ne.getIpAddress());
				device.setDeviceState(String.valueOf(firewalService.getStatusByMoid(ne.getMoId())));
				device.setDefGroupName(defendGroupName);
				device.setDdosType(ne.getDdosType());
				device.setDeviceStateVal(getDeviceStateVal(firewalService.getStatusByMoid(ne.getMoId())));
				if (defendGroupName.equals("")) {
					devicesSimple.add(device);
				}
				else {
					devicesInGroup.add(device);
				}
			}	
			Collections.sort(devicesInGroup, comparator);	
		}
		devicesAndGroups.addAll(devicesInGroup);
		devicesAndGroups.addAll(devicesSimple);
		return "success";
	}
	
	  /**
     * get one device' group name
     * @param deviceId01
     * @return
     */
    private String getDefendGroupName(long deviceId01){
    	// Name of the device's first defend group, or empty text when it has none; addZoneDevice
    	// uses the empty text to put the device in the ungrouped list.
    	String groupName01 = "";
    	IDefendGroupService defendGroupService = ZoneReferUtil.getDefendGroupService();
    	List<DefendGroupForm> defendGroupFormList = defendGroupService.getDefendGroupFormListByDevId(deviceId01);
    	if(defendGroupFormList!=null && !defendGroupFormList.isEmpty()){
    		DefendGroupForm form = defendGroupFormList.get(0);
    		groupName01 = form.getGroupName();
    	}
    	return groupName01;
    }
	
	public String addZoneDivert(){
		return "success";
	}
	
	public String splitIp(){
		// opened from the zone list for a saved zone: its own subnets are offered, and its divert subnets listed (once
		// each, not a policy a device) so that one added again is not stored twice; none of another page's diverts
		if (null != zoneId) {
			this.initZoneInfoForm();
			this.initSessionZoneIp();
			List<DivertTacticsForm> stored = new ArrayList<DivertTacticsForm>();
			for (DivertTacticsForm form : ZoneReferUtil.getDivertForPolicyService().getDivertTacticsByZoneId(zoneId)) {
				if (!stored.contains(form)) {
					stored.add(form);
				}
			}
			setSessionZoneDivertIp(stored);
		}
		return "success";
	}
	
	public void addZoneSplitedIp(){
	}
	
	public void getZoneSplitedIp(){
		List<DivertTacticsForm> sessionZoneDivertIp = getSessionZoneDivertIp();
		StringBuffer json = new StringBuffer("{data : [");
		// a new zone dialog has no subnets in the session yet
		for (DivertTacticsForm divertForm : null == sessionZoneDivertIp
			? new ArrayList<DivertTacticsForm>() : sessionZoneDivertIp) {
			json.append('{')
				.append("ip : \"").append(StringEscapeUtils.escapeEcmaScript(divertForm.getDivertIp())).append('"')
				.append(',')
				.append("mask : \"").append(divertForm.getMask()).append('"')
				.append(
					"},");
		}
		json.append("]}");
		responseResult(json.toString());
	}
	
	
	public void saveZoneSplitedIp(){
		// Adds the posted subnets, each given as ip,mask, to the session divert list; those
		// already present by DivertTacticsForm.equals are skipped. For a saved zone, only the
		// newly added ones become divert tactics right away, after a permission check; a new
		// zone's subnets become tactics in createZone.
		if(divertList == null){
			//no selected
			responseResult("stay");
			return;
		}
		List<DivertTacticsForm> sessionList = null;
		sessionList = getSessionZoneDivertIp();
		if (sessionList == null){
			sessionList = new ArrayList<DivertTacticsForm>();
		}

		String[] divert=null;
		List<DivertTacticsForm> added = new ArrayList<DivertTacticsForm>();
		for (int i = 0 ; i < divertList.length; i++) {
			divert = divertList[i].split(",");
			DivertTacticsForm form = new DivertTacticsForm();
			form.setDivertIp(divert[0]);
			// Integer.valueOf throws on a non-numeric mask; validateDivertList bounds the value to
			// 8–128.
			form.setMask(Integer.valueOf(divert[1]));
			if (!sessionList.contains(form)){
				sessionList.add(form);
				added.add(form);
			}
		}
		setSessionZoneDivertIp(sessionList);
		// a saved zone's subnets become its divert policies at once, as a new zone's do when it is saved
		if (null != zoneId) {
			BisUtil.checkUserSecurity(Collections.singletonList(ZoneBisUtil.getMoidByZoneid(zoneId)));
			saveDivertTask(zoneId, added);
		}
		responseResult("success");
	}
	
	public void deleteZoneSplitedIp(){
		// Removes the posted subnets from the session divert list by DivertTacticsForm.equals; a
		// missing list answers success.
		if(divertList == null){
			//no selected
			responseResult("stay");
			return;
		}
		
		String[] divert=null;
		List<DivertTacticsForm> sessionList = null;
		sessionList = getSessionZoneDivertIp();
		
		if (sessionList == null){
			responseResult("success");
			return;
		}
		
		for (int i = 0 ; i < divertList.length; i++) {
			divert = divertList[i].split(",");
			DivertTacticsForm form = new DivertTacticsForm();
			form.setDivertIp(divert[0]);
			form.setMask(Integer.valueOf(divert[1]));
			sessionList.remove(form);
		}
		setSessionZoneDivertIp(sessionList);
		responseResult("success");
	}
	
	public void getBitByMask() {

		// Answers the prefix length of a dotted mask. A null mask, or an empty octet as in 255..0,
		// ends the call without an answer.
		if(null == mask) return;
		
		String[] maskSplit = mask.split("\\.");
		for(int i = 0 ; i<maskSplit.length; i++) {
			if(null == maskSplit[i] || "".equals(maskSplit[i])){
				return;
			}
		}
		
		Integer maskLength = getMaskBit(mask);
		responseResult(maskLength.toString());
	}
	

	public static Integer getMaskBit(String mask) {
		Integer maskBit = 0;
		if(null == mask || "".equals(mask)){
			return maskBit;
		}
		String[] maskSplit = mask.split("\\.");
		String bmask = "";
		for(int i = 0 ; i < maskSplit.length; i++ ){
			int maskNum = Integer.parseInt(maskSplit[i]);
			bmask = bmask.concat(Integer.toBinaryString(maskNum));
		}
		// position of the last '1' bit
		maskBit = bmask.lastIndexOf(49) + 1;
		return maskBit;
	}
	
	
	
	public void getZoneDivertIpList(){
		// Offers the zone's own subnets as divert choices. The session IP list is completed by
		// fillZoneListIpFormList, converted by ZoneUtil.getZoneIpFormList and written in the same
		// literal form as getZoneSplitedIp. The fill also resets the deploy state and delete flag
		// of every session entry.
		List<ZoneListIpForm> list = getSessionZoneIp();

		fillZoneListIpFormList(list);

		List<ZoneIpForm> zifList01 = ZoneUtil.getZoneIpFormList(list);
		
		StringBuffer json = new StringBuffer("{data : [");
		for (ZoneIpForm zoneIpForm : zifList01) {
			json.append('{')
				.append("ip : \"").append(StringEscapeUtils.escapeEcmaScript(zoneIpForm.getZoneIp())).append('"')
				.append(',')
				.append("mask : \"").append(zoneIpForm.getMask()).append('"')
				.append(
					"},");
		}
		json.append("]}");
		responseResult(json.toString());
		
	}
	
	private void fillZoneListIpFormList(List<ZoneListIpForm> list) {
		if(list != null){
			for(Iterator<ZoneListIpForm> it = list.iterator(); it.hasNext();){
				ZoneListIpForm form = it.next();
				fillZoneListIpForm(form);
			}
		}
	}
	
	private void fillZoneListIpForm(ZoneListIpForm form) {
		// For the mask form, fills in start and end from the address and prefix through
		// ZoneReferUtil. Every entry is then marked undeployed with delete flag 0, so deleteForm
		// later treats it as not deployed unless the service reports a partial deploy.
		if(form != null){
			if(form.getMaskType() == 0){
				int mask01 = form.getIntMask();
				String startIp = ZoneReferUtil.getMaskStartIp(form.getZoneIp(), mask01);
				String endIp = ZoneReferUtil.getMaskEndIp(form.getZoneIp(), mask01);
				form.setStartIp(startIp);
				form.setEndIp(endIp);
			}
			form.setDeployState(false);
			form.setDeleteFlag(0);
		}
	}
	
	
	
	
	/**
	 * init session evt
	 */
	private void initSessionZoneIp() {
		// Seeds the session with the loaded zone's list, or clears it when no form is loaded; the
		// session then holds the same list object as the form.
		setSessionZoneIp(zoneInfoForm == null ? null : zoneInfoForm.getZoneListIpFormList());
	}

	private void initSessionZonePortMap() {
		setSessionZonePortMap(zoneInfoForm == null ? null : zoneInfoForm.getZonePortMapFormList());
	}

	
	/**
	 * init session evt
	 */
	private void initSessionZoneSplitedIp() {
		// Clears the divert list for a new zone dialog.
		setSessionZoneDivertIp(null);
	}

	
	private void initDevOrGroupTypeList() {
    	// Choices 0, 1 and 2 for default, device and defend group. The preselected value is the
    	// localized default label rather than a key.
    	devOrGroupTypeList = new ArrayList<LangPair>();
    	LangPair lp0 = new LangPair("0",getText("com.hs.vsm.secservice.ddos.policy.relateNeType.default"));
    	LangPair lp1 = new LangPair("1",getText("com.hs.vsm.secservice.ddos.policy.relateNeType.Ne"));
    	LangPair lp2 = new LangPair("2",getText("com.hs.vsm.secservice.ddos.policy.relateNeType.defendGroup"));
    	devOrGroupTypeList.add(lp0);
    	devOrGroupTypeList.add(lp1);
    	devOrGroupTypeList.add(lp2);
    	
    	devOrGroupType = getText("com.hs.vsm.secservice.ddos.policy.relateNeType.default");
    }
	

	private void dealRelNe(Set<Long> deviceSet) {
		// 数据权限控制
		List<Long> moIdList = new ArrayList<Long>(deviceSet);
		BisUtil.checkUserSecurity(moIdList);
		if (!StringUtils.isEmpty(deviceIdList)) {
			String[] deviceArray = deviceIdList.split(",");

			// parse the selected device ids
			for (String deviceId01 : deviceArray) {
				if (!StringUtils.isEmpty(deviceId01)) {
					try {
						deviceSet.add(Long.parseLong(deviceId01));
					} catch (Exception e) {
						this.logger.error("deviceId is not in deviceSet");

					}
				}
			}
		}
	}
	
	private Map<String, String> getConditions() {
		// Query for the device page: a name or IP filter when neName is set, DDoS devices only,
		// and the user's id and admin flag. currentUser must be in the session.
		Map<String, String> queryMap = new HashMap<String, String>();
		if (!StringUtils.isEmpty(neName)) {
			queryMap.put("nameOrIp", neName.trim());
		}
		User currentUser = (User) getSession().getAttribute("currentUser");
		queryMap.put("isDdosType", "true");
		queryMap.put("userId", String.valueOf(currentUser.getUserID()));
		queryMap.put("isAdmin", currentUser.getIsAdmin());
		return queryMap;
	}

	private String getDeviceStateVal(int deviceState) {
		// Maps a device status to a label: 0 and 1 both show the online text, -1 shows offline, -2
		// unsupported, and anything else unknown.
		if (deviceState == 0) {
			return getText("com.hs.vsm.secservice.ddos.policy.deviceState.online");
		} else if (deviceState == -1) {
			return getText("com.hs.vsm.secservice.ddos.policy.deviceState.offline");
		} else if (deviceState == 1) {
			return getText("com.hs.vsm.secservice.ddos.policy.deviceState.online");
		} else if (deviceState == -2) {
			return getText("com.hs.vsm.secservice.ddos.policy.device.unsupported");
		} else {
			return getText("com.hs.vsm.secservice.ddos.policy.device.unknown");
		}
	}

	
	
	private void initZoneTypeComb(boolean isAdd){
		// Adding always shows the custom zone type; editing shows the stored type.
		combTypeDisplay = getText(ZoneConstants.getMapZoneTypeIdI18n().get(isAdd?ZoneConstants.ZONE_TYPE_CUSTOME:zoneInfoForm.getZoneType()));
	}
	
	private void initIndustryList(boolean isAdd){
		// Each pair holds the localized label and the value stored on the zone. The value also
		// forms the end of the message key used to show it, as in viewZone.
		industryList = new ArrayList<LangPair>();
		industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Gaming"), "Gaming"));
		industryList.add(
				new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Gambling"), "Gambling"));
		industryList.add(
				new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Finance"), "Finance"));
		industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.ISP-Hosting"),
				"ISP-Hosting"));
		industryList.add(
				new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.E-Commerce"), "E-Commerce"));
		industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.IT-SaaS"), "IT-SaaS"));
		industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Media"), "Media"));
		industryList.add(
				new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Government"), "Government"));
		industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Public-Sector"),
				"Public-Sector"));
		industryList.add(
				new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Manufacturing"), "Manufacturing"));
		industryList.add(
				new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Hotel-Travel"), "Hotel-Travel"));

		industryList
				.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Education"), "Education"));
		industryList
				.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Healthcare"), "Healthcare"));
		industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Medical"), "Medical"));
		industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Energy"), "Energy"));
		industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Law"), "Law"));
		industryList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Other"), "Other"));

		if (isAdd) {
			industryDisplay = getText("com.hs.vsm.secservice.ddos.policy.industry.mode.Gaming");
		} else {
			industryDisplay = getText("com.hs.vsm.secservice.ddos.policy.industry.mode."
					+ (null == zoneInfoForm.getIndustry() ? "Gaming" : zoneInfoForm.getIndustry()));
		}
	}
	
	/**
	 * ip create type
	 */
	private void initIpCreateType(){
		// Key 0 is the regular IP type and mask form, key 1 the excluded type and range form, and
		// both defaults are 0. The keys match the ip type and mask type values that the save code
		// tests.
		ipTypeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO ipTypeRadio1 = new RadioGroupVO();
		ipTypeRadio1.setKey(0);
		ipTypeRadio1.setLabel(this.getText("atic.user.ip.ipTypeRegular"));
		ipTypeList.add(ipTypeRadio1);
		
		RadioGroupVO ipTypeRadio2 = new RadioGroupVO();
		ipTypeRadio2.setKey(1);
		ipTypeRadio2.setLabel(this.getText("atic.user.ip.ipTypeExclude"));
		ipTypeList.add(ipTypeRadio2);

		ipType = String.valueOf(0);
		
		maskTypeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO maskTyperadio1 = new RadioGroupVO();
		maskTyperadio1.setKey(0);
		maskTyperadio1.setLabel(this.getText("atic.user.ip.ipOrMask"));
		maskTypeList.add(maskTyperadio1);
		
		RadioGroupVO maskTypeRadio2 = new RadioGroupVO();
		maskTypeRadio2.setKey(1);
		maskTypeRadio2.setLabel(this.getText("atic.user.ip.ipScope"));
		maskTypeList.add(maskTypeRadio2);

		maskType = String.valueOf(0);
	}

    private void initZoneTemplate() {
        // Prepends a none entry with id 0 and selects it, so templateId 0 means no template.
        // Nothing is added when the service returns null.
        IZoneTemplateService zoneTemplateService = ZoneReferUtil.getZoneTemplateService();
        zoneTemplateFormList = zoneTemplateService.queryAllDefaultTemplate();
        if (zoneTemplateFormList != null) {
            ZoneTemplateForm form = new ZoneTemplateForm();
            form.setTemplateName(getText("com.hs.vsm.secservice.ddos.quickaddzone.none"));
            form.setPkid(0L);
            zoneTemplateFormList.add(0, form);
            zoneTemplateForm = zoneTemplateFormList.get(0);
        }
    }

    private void initZonePcap() {
        // 初始化为false
        zoneAttackPcapEnable = false;
    }

    private void initZoneDivert() {
        // 初始化为false
        zoneDivertAllEnable = false;
    }


    /**
     * <下载模板>.
     */
    public void downLoadTemplate() {
        // Serves one of three fixed templates by name. The posted downFileName only selects the
        // template; it is then replaced by the localized file name under the web app's template
        // folder. An unknown name, a failed AticUtil.checkFilePath or any exception redirects to
        // login.
        logger.info("prepare to downLoad template.");
        String fileNameTmp = StringUtils.EMPTY;
        try {
            if ("zoneInfo.xls".equals(downFileName)) {
                fileNameTmp = LocaleUtil.INSTANCE.getText("atic.user.file.template.name");
            } else if ("filterInfo.xls".equals(downFileName)) {
                fileNameTmp = LocaleUtil.INSTANCE.getText("com.hs.vsm.secservice.ddos.filters.template.name");
            } else if ("ipDomain.xls".equals(downFileName)) {
                fileNameTmp = LocaleUtil.INSTANCE.getText("atic.ipdomain.file.template.name");
            } else {
                AticUtil.redirectLogin(fetchRequest(), getResponse());
                return;
            }
            String templatePath = getSession().getServletContext().getRealPath(StringUtils.EMPTY) + File.separator
                    + "template";
            downFileName = templatePath + File.separator + fileNameTmp;
            if (!AticUtil.checkFilePath(templatePath, downFileName)) {
                AticUtil.redirectLogin(fetchRequest(), getResponse());
                return;
            }
            downloadFile(getResponse());
        } catch (RuntimeException e) {
            AticUtil.redirectLogin(fetchRequest(), getResponse());
        } catch (Exception e) {
            AticUtil.redirectLogin(fetchRequest(), getResponse());
        }
    }

    /**
     * <方法详细说明> 进入导入界面 策略配置-导入
     */
    public String showImportZone() {
        // Chinese user locales get the zh_cn help page; all others get en.
        Locale locale = LocaleUtil.INSTANCE.getCurrentUserLocale();
        if ("zh".equalsIgnoreCase(locale.getLanguage())) {
            this.setHelpLanguage("zh_cn");
        } else {
            this.setHelpLanguage("en");
        }
        logger.info("prepare to import zone info.");
        return "success";
    }

    /**
     * <方法详细说明> 上传文件 策略配置-导入
     */

    public void uploadFile() {
        // Copies the uploaded file into the web app's import folder as zoneInfo_<milliseconds>.xls
        // and answers with that name. A missing folder is created, one level only; if that fails
        // nothing is answered. saveFile only logs copy errors, so the name is answered even after
        // a failed copy.
        this.getResponse().setContentType("text/html");
        String importPath = getSession().getServletContext().getRealPath(StringUtils.EMPTY) + File.separator
                + "import";
        if (!createFile(importPath)) {
            return;
        }

        Long dateTime = System.currentTimeMillis();
        String fileNameTmp = "zoneInfo_" + dateTime + ".xls";
        importPath = importPath + File.separator + fileNameTmp;
        saveFile(fileName, importPath);
        responseResult(fileNameTmp);
    }

    /**
     * <方法详细说明> 生成导入进度条 策略配置-导入
     */

    public void generateProgressBarId() {
        // The id is the current time in milliseconds; the page sends it back as progressId for the
        // import and for getZoneProgressResult.
        this.getResponse().setContentType("text/html");
        Long progressBarId = new Date().getTime();
        responseResult(String.valueOf(progressBarId));
    }

    /**
     * <方法详细说明> 显示进度条
     *
     * @return
     */
    public String showProgress() {
        return "success";
    }

    /**
     * <方法详细说明> 导入策略文件 策略配置-导入
     */
    public void importZonePolicy() {
        //记录日志
        ISysOptLog sysOptLog = ZoneReferUtil.getSysOptLog();
        // Imports a zone policy XML from the import folder. The log entry starts as failed and is
        // written at each early exit. A global import flag in Locker refuses a second import while
        // it is set (571990), and the name must be exactly policy-zone.xml. The file is parsed
        // here and the data is handed to an ImportZonePolicyThread, which runs the import in the
        // background. The finally block clears the flag and deletes the uploaded file.
        HttpServletRequest request = fetchRequest();
        User currentUser = (User) request.getSession().getAttribute("currentUser");
        SysOptLog sysLog = new SysOptLog();
        sysLog.setLevel(SysoplogLevel.normal.getValue());
        sysLog.setOperation("atic.bis.libraryFile.import");
        sysLog.setModule("lego.dic.module.ddosApp");
        sysLog.setDate(new Date());
        sysLog.setTerminalIp(currentUser.getIpAdr());
        sysLog.setOperator(currentUser.getUserName());
        sysLog.setResult(0);

        if (Locker.getInstance().isImportFlag()) {
            logger.info("Locking failure in the uploadFileImportPolicy");
            responseResult("571990");
            sysLog.setDetail("lego.err.571990");
            sysOptLog.writeOptLog(sysLog);
            return;
        }
        Locker.getInstance().setImportFlag(true);
        String tempFilePath = null;

        try {
            if (!importFilePath.equals("policy-zone.xml")) {
                logger.error("change xml name");
                responseResult(this.getText("lego.err.572055"));
                sysLog.setDetail("lego.err.572055");
                sysOptLog.writeOptLog(sysLog);
                return;
            }
            IZoneImportAndExportXmlService service = ZoneUtil.getZoneImportAndExportService();
            String exportFolderPath =
                    getSession().getServletContext().getRealPath(StringUtils.EMPTY) + File.separator
                            + "import";
            importFilePath = exportFolderPath + File.separator + importFilePath;

            // When checkFilePath fails, the session is invalidated, which ends the user's login.
            if (!AticUtil.checkFilePath(exportFolderPath, importFilePath)) {
                fetchRequest().getSession().invalidate();
                sysLog.setDetail("com.hs.vsm.import.result.failed1");
                sysOptLog.writeOptLog(sysLog);
                return;
            }
            tempFilePath = importFilePath;
            ZonePolicyIOForm zonePolicyForm = service.importZoneXml(importFilePath);
            ImportZoneData importZoneData = new ImportZoneData();
            initImportZoneData(importZoneData);
            importZoneData.setZonePolicyForm(zonePolicyForm);

            ImportZonePolicyThread task = new ImportZonePolicyThread("zone", currentUser);
            task.setImportZoneData(importZoneData);
            //设置线程未捕获异常的处理器
            task.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
            task.start();
        } catch (LegoCheckedException e) {
            sysLog.setDetail("com.hs.vsm.import.result.failed1");
            sysOptLog.writeOptLog(sysLog);
            Locker.getInstance().setImportFlag(false);
            // Rethrown with the same error code after logging and releasing the flag.
            throw new LegoCheckedException(e.getErrorCode());
        } catch (Exception e) {
            sysLog.setDetail("com.hs.vsm.import.result.failed1");
            sysOptLog.writeOptLog(sysLog);
            Locker.getInstance().setImportFlag(false);
            logger.error("parseZoneImport error.");
            return;
        } finally {
            Locker.getInstance().setImportFlag(false);
            if (null != tempFilePath) {
                AticUtil.deleteTempFile(tempFilePath);
            }
        }
    }

    private void initImportZoneData(ImportZoneData importZoneData) {
        if (null == importZoneData) {
            return;
        }
        HttpServletRequest requestImport =
                (HttpServletRequest) ActionContext.getContext().get(
                        "com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        String remoteAddr = "127.0.0.1";
        if (null != requestImport) {
            remoteAddr = requestImport.getRemoteAddr();
        }
        importZoneData.setRemoteAddr(remoteAddr);
        // progressId must be numeric; Long.valueOf throws otherwise.
        importZoneData.setProgressBarId(Long.valueOf(progressId));
        HttpServletRequest request = fetchRequest();
        HttpSession session = request.getSession();
        importZoneData.setSession(session);

        Long userId = getUserId();
        importZoneData.setUserId(userId);

        User currentUser = (User) request.getSession().getAttribute("currentUser");
        String operator = currentUser.getUserName();
        importZoneData.setOperator(operator);

        importZoneData.setBlackLiString(this.getText("com.hs.vsm.import.blackList.target"));
        importZoneData.setWhiteLiString(this.getText("com.hs.vsm.import.whiteList.target"));
        importZoneData.setAbnormalString(this.getText("com.hs.vsm.import.abnormal.target"));
        importZoneData.setImportString(this.getText("com.hs.vsm.import.title"));
        importZoneData.setZoneString(this.getText("com.hs.vsm.import.zone.target"));
        importZoneData.setPolicyString(this.getText("com.hs.vsm.import.policy.zoneservice"));
        importZoneData.setSysTargetString("lego.dic.module.ddosApp");
        importZoneData.setImportResultFailed("com.hs.vsm.import.result.failed");
        importZoneData.setImportResultSucess("com.hs.vsm.import.result.sucess");
        importZoneData.setImportTargetString("com.hs.vsm.import.target");

    }



    /**
     * <下载文件>.
     *
     * @param response
     *            响应对象
     */
    private void downloadFile(HttpServletResponse response) {
        // Streams downFileName to the response in 1 MiB chunks, after re-decoding the name from
        // ISO-8859-1 bytes as UTF-8. The attachment name is chosen from words in the path. A
        // policy-device file keeps the last part of its path after a backslash, and any other name
        // is refused with LegoSecurityException. The log entry is written only on failure.
        ISysOptLog sysOptLog = ZoneReferUtil.getSysOptLog();
        HttpServletRequest request = fetchRequest();
        User currentUser = (User) request.getSession().getAttribute("currentUser");
        SysOptLog sysLog = new SysOptLog();
        sysLog.setLevel(SysoplogLevel.normal.getValue());
        sysLog.setOperation("com.hs.vsm.secservice.ddos.policy.operation.params.exportTemplate");
        sysLog.setModule("lego.dic.module.ddosApp");
        sysLog.setDate(new Date());
        sysLog.setTerminalIp(currentUser.getIpAdr());
        sysLog.setOperator(currentUser.getUserName());
        sysLog.setResult(0);
        sysLog.setDetail("com.hs.vsm.secservice.ddos.policy.operation.params.exportTemplate.failed");
        String downloadFileName = StringUtils.EMPTY;
        try {
            downloadFileName = new String(downFileName.getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            logger.error("downloadFile", e);
            sysOptLog.writeOptLog(sysLog);
            return;
        }

        response.setContentType("application/x-download");
        if (downloadFileName.contains("zoneInfo")) {
            response.addHeader("Content-Disposition", "attachment;filename=zoneInfo.xls");
        } else if (downloadFileName.contains("filterInfo")) {
            response.addHeader("Content-Disposition", "attachment;filename=filterInfo.xls");
        } else if (downloadFileName.contains("policy-zone")) {
            response.addHeader("Content-Disposition", "attachment;filename=policy-zone.xml");
        } else if (downloadFileName.contains("policy-device")) {
            // The regex \\\\ matches a single backslash, so the name is cut only at backslash
            // separators.
            String[] args = downloadFileName.split("\\\\");
            String device = args[args.length - 1];
            String deviceXml = "attachment;filename=" + device;
            response.addHeader("Content-Disposition", deviceXml);
        } else if (downloadFileName.contains("ipDescription")) {
            response.addHeader("Content-Disposition", "attachment;filename=ipDescription.csv");
        } else {
            throw new LegoSecurityException(206L);
        }
        response.setCharacterEncoding("UTF-8");

        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        FileInputStream fileInput = null;
        try {
            fileInput = new FileInputStream(downloadFileName);
            bis = new BufferedInputStream(fileInput);
            bos = new BufferedOutputStream(response.getOutputStream());
            byte[] buff = new byte[1048576];
            int bytesRead;
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                bos.write(buff, 0, bytesRead);
            }
        } catch (IOException e) {
            // 写服务日志Fail
            sysOptLog.writeOptLog(sysLog);
            logger.error("downloadFile", e);
            throw new LegoSecurityException(206L);
        } finally {
            closeInputStream(fileInput);
            closeInputStream(bis);
            closeOutputStream(bos);
        }
    }

    /**
     * Closes the stream when present and ignores an IOException from close.
     */
    private void closeInputStream(InputStream input) {
        if (input != null) {
            try {
                input.close();
                input = null;
            } catch (IOException e) {
                // 关闭失败时忽略
            } finally {
                input = null;
            }
        }
    }

    private void closeOutputStream(OutputStream output) {
        if (output != null) {
            try {
                output.close();
                output = null;
            } catch (IOException e) {
                // 关闭失败时忽略
            } finally {
                output = null;
            }
        }
    }

    private void saveFile(File fileName2, String saveFilePath) {
        // Copies the file in 1 MiB chunks; an IOException is logged and not passed on to the
        // caller.
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        FileInputStream fileInput = null;
        FileOutputStream fileOutput = null;
        try {
            fileInput = new FileInputStream(fileName2);
            fileOutput = new FileOutputStream(saveFilePath);

            bis = new BufferedInputStream(fileInput);
            bos = new BufferedOutputStream(fileOutput);
            byte[] buff = new byte[1048576];
            int bytesRead;
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length))) {
                bos.write(buff, 0, bytesRead);
            }
        } catch (IOException e) {
            logger.error("downloadFile", e);
            return;
        } finally {

            closeInputStream(fileInput);
            closeOutputStream(fileOutput);
            closeInputStream(bis);
            closeOutputStream(bos);
        }
    }

    /**
     * <创建文件夹>.
     *
     * @param downloadPath
     *            文件夹路径
     */
    private boolean createFile(String downloadPath) {
        // Creates only the last folder of the path; an existing folder is accepted.
        File file = new File(downloadPath);
        if (!file.exists()) {
            return file.mkdir();
        }
        return true;
    }

    /**
     * <获取进度条结果>
     */
    public void getZoneProgressResult() {
        // Answers the import progress for progressId, or 0 when the service has no state for it.
        zoneService = ZoneUtil.getZoneService();
        String idString = progressId;
        ProgressState progressState = zoneService.getProgressState(Long.valueOf(idString));
        int progress = 0;
        if (progressState != null) {
            progress = progressState.getProgress();
        }
        responseResult(String.valueOf(progress));
    }

    /**
     * <下载导出目录中的文件>.
     */
    public void downloadNameFile() {
        // Serves a file from the web app's export folder. The bare name must pass checkFileName
        // and the joined path must pass checkFilePath; otherwise, or on any exception, the user is
        // redirected to login.
        String exportFolderPath =
                getSession().getServletContext().getRealPath(StringUtils.EMPTY) + File.separator
                        + "export";
        String onlyFileName = downFileName;
        String servedFilePath = null;
        downFileName = exportFolderPath + File.separator + downFileName;
        try {
            // 文件名是否合法
            if (!AticUtil.checkFileName(onlyFileName, StringUtils.EMPTY)) {
                AticUtil.redirectLogin(fetchRequest(), getResponse());
                return;
            }
            if (!AticUtil.checkFilePath(exportFolderPath, downFileName)) {
                AticUtil.redirectLogin(fetchRequest(), getResponse());
                return;
            }
            servedFilePath = downFileName;
            downloadFile(getResponse());
        } catch (Exception e) {
            AticUtil.redirectLogin(fetchRequest(), getResponse());
            return;
        } finally {
            // The exported file is deleted after every attempt that passed the checks, whether it was served or not.
            if (null != servedFilePath) {
                AticUtil.deleteTempFile(servedFilePath);
            }
        }
    }

    public int getCustomeType() {
        return ZoneConstants.ZONE_TYPE_CUSTOME;
    }

    /**
     * <方法详细说明>：检查是否有进行中的引流任务，是返回提示差异
     */
    public void checkDivertTask() {
        // Checks a device that may leave the zone. A chosen VPN missing on the device answers
        // inexistent first; then a started divert task for the zone and device answers error;
        // otherwise the answer is success. Null or "-1" means no VPN.
        Long zoneId01 = getZoneId();
        Long deviceId01 = getDeviceId();
        Boolean hasEnabledDivertTask =
                ZoneReferUtil.getDivertForPolicyService().isHaveStartDivertTask(zoneId01,
                        deviceId01);
        IVpnService service = ZoneReferUtil.getVpnSynchronizeService();
        if (null != neVpnName && !"-1".equals(neVpnName) && !service.isVpnExist(deviceId01, neVpnName)) {
            responseResult("inexistent");
        } else if (hasEnabledDivertTask) {
            responseResult("error");
        } else {
            responseResult("success");
        }
    }

    /**
     * <供规则配置中选择vpn>. 规则配置中获取选择vpn信息
     */
    public String selectDeviceVpn() {
        // Lists the device's VPNs filtered by name, from start on, after a permission check on the
        // device. It marks the one equal to deviceVpn, ignoring case and surrounding spaces, and
        // total becomes the number of VPNs returned.
        this.vpnForms = new ArrayList<VpnForm>();
        final IAticDeviceService aticDeviceService = ZoneReferUtil.getFirewallService();

        String vpnName = StringUtils.EMPTY;
        if (null != neVpnName && !neVpnName.isEmpty()) {
            vpnName = neVpnName.trim();
        }
        String selectedVpnName = StringUtils.EMPTY;
        if (null != deviceVpn) {
            selectedVpnName = deviceVpn.trim();
        }
        
        List<Long> moIdList = new ArrayList<>();
        moIdList.add(this.getDeviceId());
        // 检查用户是否有设备的控制权
        BisUtil.checkUserSecurity(moIdList);
        
        Paging paging = aticDeviceService.queryByPageVpnForm(getDeviceId(), vpnName, start, Integer.MAX_VALUE);
        this.vpnForms = (List<VpnForm>) paging.getData();
        if (null == this.vpnForms) {
            logger.error("no vpns in this device,vpnForms is null!!");
            return "success";
        }

        for (VpnForm vpnForm : this.vpnForms) {
            if (null != vpnForm.getVname()
                    && selectedVpnName.equalsIgnoreCase(vpnForm.getVname().trim())) {
                vpnForm.setIsSelect(true);
            }
        }
        this.total = this.vpnForms.size();

        return "success";
    }


    /**
     * html encode
     */
    private String htmlEncode(String text) {
        // Escapes &, <, >, ( and ) for HTML. & is replaced first so the entities added afterwards
        // are not escaped again. Example: a<b&c becomes a&lt;b&amp;c. The text must not be null.
        if (!text.isEmpty()) {
            text = text.replace("&", "&amp;"); // &
            text = text.replace("<", "&lt;"); // <
            text = text.replace(">", "&gt;"); // >
            text = text.replace("(", "&#40;"); // (
            text = text.replace(")", "&#41;"); // )
        }
        return text;
    }

    /**
     * <校验是否存在引流表项>
     */
    public void checkZoneDivert() {
        // Before zones are deleted, collects the descriptions of zones in zoneIdList that have
        // inbound divert tasks, or outbound divert entries visible to the user. It answers the
        // has-divert message with those names, or success when there are none; a zone found by
        // both tests is named once.
        Map<String, String> queryMap = new HashMap<String, String>();
        User currentUser = (User) getSession().getAttribute("currentUser");
        if (null != currentUser) {
            queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());

        }
        outboundDivertTacticsService = ZoneReferUtil.getOutboundDivertForPolicyService();
        IDivertForPolicy divertService = ZoneReferUtil.getDivertForPolicyService();
        IZoneService zoneService01 = ZoneReferUtil.getZoneService();
        StringBuffer zoneName = new StringBuffer();
        for (int i = 0; i < zoneIdList.length; i++) {
            Long zoneId01 = Long.valueOf(zoneIdList[i]);
            Long moId = ZoneBisUtil.getMoidByZoneid(zoneId01);
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moId);
            // 检查用户是否有设备的控制权
            BisUtil.checkUserSecurity(moIdList);
            if (divertService.isHaveDivertTask(zoneId01)) {
                zoneName.append(zoneService01.getById(zoneId01).getZoneDesc()).append(',');

            }
            queryMap.put("zoneId", zoneIdList[i]);
            Paging page = outboundDivertTacticsService.queryByPage(queryMap, start, pageSize);
            if (null != page && null != page.getData() && page.getCount() > 0) {
                // Wrapping in commas makes the test match whole names only: with ",A," a zone
                // named AB is not taken as already listed.
                String zName = "," + zoneName.toString() + ",";
                String zDesc = zoneService01.getById(zoneId01).getZoneDesc();
                // 名称尚未记录时才追加
                if (StringUtils.isNotEmpty(zName)
                        && !zName.contains("," + zDesc + ",")) {
                    zoneName.append(zoneService01.getById(zoneId01).getZoneDesc()).append(',');
                }
            }
        }
        if (zoneName.length() > 0) {
            // Cuts off the trailing comma and escapes the names before they go into the message.
            String finalZoneName = zoneName.substring(0, zoneName.length() - 1);
            finalZoneName = htmlEncode(finalZoneName);
            responseResult(this.getText("com.hs.vsm.secservice.ddos.quickaddzone.has.divert")
                    .replace("{0}", finalZoneName));
        } else {
            responseResult("success");
        }
    }

	public void checkZoneDeviceDivert()
	{
		// Checks the devices being removed from zoneId. When any of them has a divert task in the
		// zone, their names are answered in the has-divert message and nothing is changed.
		// Otherwise the filter relations of all of them are deleted at once and success is
		// answered.
		List<Long> deviceIds01 = new ArrayList<Long>(); // 最终将被提出的设备集合
		StringBuffer deviceName = new StringBuffer(); // 已具有转发任务的设备名称集合
		IDivertForPolicy divertService = ZoneReferUtil.getDivertForPolicyService();
		for(int i = 0; i < deleteDeviceIdList.length; i++)
		{
			Long deviceId01 = Long.valueOf(deleteDeviceIdList[i]); // 单个待提出设备
			deviceIds01.add(deviceId01);
			if(divertService.isHaveDivertTask(zoneId, deviceId01))
			{
				deviceName.append(ZoneReferUtil.getDevice(deviceId01).getName()).append(',');
			}
		}
		if(deviceName.length() > 0)
		{
			String finalDeviceName = deviceName.substring(0, deviceName.length() - 1);
			finalDeviceName = htmlEncode(finalDeviceName);
			responseResult(getText("com.hs.vsm.secservice.ddos.quickaddzone.has.divert.device").replace("{0}", finalDeviceName));
		}
		else
		{
			IFilterDeviceZoneInfoService filterDeviceZoneInfoService = ZoneReferUtil.getFilterDeviceZoneInfoService();
			filterDeviceZoneInfoService.delFilterRelationByDeviceIds(zoneId, deviceIds01);
			responseResult("success");
		}
	}
	
	private boolean isIncludeNfaDdos()
	{
		// True when the chosen devices include both a device of type 5 or 7 and a device of type
		// 1; it stops as soon as both have been seen.
		List<Long> deviceIdList01 = splitDeviceIds();
		boolean hasNfa = false;
		boolean hasDdos = false;
		IAticDeviceService aticDeviceService = ZoneReferUtil.getFirewallService();
		for(Long deviceId01 : deviceIdList01)
		{
			AticDevice device = aticDeviceService.getDeviceByMoid(deviceId01);
			// 设备类型5、7计为NFA类，1计为AntiDDoS类
			if(!hasNfa
					&& (5 == device.getDeviceType() || 7 == device.getDeviceType()))
			{
				hasNfa = true;
			}
			else if(!hasDdos && 1 == device.getDeviceType())
			{
				hasDdos = true;
			}
			if(hasNfa && hasDdos)
			{
				return true;
			}
		}
		return hasNfa && hasDdos;
	}
	
	private boolean isDevTypeEqualsTemplate()
	{
		// A mix of both kinds accepts any template.
		if(isIncludeNfaDdos())
		{
			return true;
		}
		// Otherwise each chosen device contributes its version text, or its model text for types 5
		// and 7. The template passes when none is chosen, or when all texts contain V5 and the
		// template type contains AntiDDoS, or all contain V6 with AntiDDoS, or all contain NFA
		// with an NFA template. One version with V5 and one with V6 fail an AntiDDoS template.
		// With no devices every all-test holds, so an AntiDDoS or NFA template passes.
		String  tempDevType = "";
		IZoneTemplateService zoneTemplateService = ZoneReferUtil.getZoneTemplateService();
		boolean isNoTemplate = false;
		if(templateId == 0)
		{
			isNoTemplate = true;
		}
		else
		{
			ZoneTemplateForm zoneTemplateForm01 = zoneTemplateService.queryTemplateById(templateId);
		    tempDevType = zoneTemplateForm01.getDeviceType();
		}
        List<Long> deviceIds01 = splitDeviceIds();
        IAticDeviceService aticDeviceService = ZoneReferUtil.getFirewallService();
        AticDevice device = null;
        List<String> zoneDevTypes = new ArrayList<String>();
        if(!deviceIds01.isEmpty())
        {
        	for(int i = 0; i < deviceIds01.size(); i++)
        	{
        		device = aticDeviceService.getDeviceByMoid(deviceIds01.get(i));
        		if(device.getDeviceType() != 5 && device.getDeviceType() != 7)
        		{
        		    zoneDevTypes.add(device.getVersion());	
        		}
        		else
        		{
        			zoneDevTypes.add(device.getDeviceModel());
        		}
        	}
        }
        boolean isAllV5 = true;
        for(String zoneDevType : zoneDevTypes)
        {
        	if(!zoneDevType.contains("V5"))
        	{
        		isAllV5 = false;
        	}
        }
        boolean isAllV6 = true;
        for(String zoneDevType : zoneDevTypes)
        {
        	if(!zoneDevType.contains("V6"))
        	{
        		isAllV6 = false;
        	}
        }
        boolean isNFA = true;
        for(String zoneDevType : zoneDevTypes)
        {
        	if(!zoneDevType.contains("NFA"))
        	{
        		isNFA = false;
        	}
        }
        boolean isAntiDDoS = false;
        boolean isTempNFA = false;
        if(!"".equals(tempDevType))
        {
        	if(tempDevType.contains("AntiDDoS"))
            {
                isAntiDDoS = true;
            }
        	if(tempDevType.contains("NFA"))
        	{
        		isTempNFA = true;
        	}
        }
        

        boolean isV5 = isAllV5 && isAntiDDoS;
        boolean isV6 = isAllV6 && isAntiDDoS;
        boolean isNfa = isNFA && isTempNFA;
        if(!isV5 && !isV6 && !isNfa && !isNoTemplate) 
        {
        	return false;
        }
        return true;
	}
	
	 public Map<String, String> createQueryMap()
	    {
	        // Divert page query sorted newest first by createTime, limited to the current user's
	        // rights when a user is in the session.
	        Map<String, String> queryMap = new HashMap<String, String>();
	        queryMap.put("sortName", "createTime");
	        queryMap.put("sortType", "desc");
	        User currentUser = (User)getSession().getAttribute("currentUser");
	        if(null != currentUser)
	        {
	            queryMap.put("currentUserId", String.valueOf(currentUser.getUserID()));
	            queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
	        }
	        return queryMap;
	    }
	 
		public void writeDivertSysLog()
		{
			// Writes the failed divert-add log used when the divert limit would be exceeded;
			// currentUser must be in the session.
			User currentUser = (User)this.getSession().getAttribute("currentUser");
			ISysOptLog sysOptLog = ZoneReferUtil.getSysOptLog();
			SysOptLog sysLog = new SysOptLog();
			sysLog.setLevel(SysoplogLevel.normal.getValue());
			sysLog.setOperation("atic.bis.divert.tactics.title.add");
			sysLog.setModule("lego.dic.module.AticBis");
			sysLog.setDate(new Date());
			sysLog.setTerminalIp(currentUser.getIpAdr());
			sysLog.setOperator(currentUser.getUserName());
			sysLog.setResult(0);
			sysLog.setTarget("com.hs.vsm.secservice.ddos.policy.action.trafficDivert.title");
			sysLog.setTargetLocal(true);
			sysLog.setDetail("com.hs.vsm.secservice.ddos.policy.divert.max.num");
			sysOptLog.writeOptLog(sysLog);
		}

	 
	public String getSubmitToken()
    {
		// The token is kept in a StringBuffer. addZone sets a random UUID, and the setter replaces
		// the buffer with the posted text.
		return submitToken.toString();
    }
	
	public void setSubmitToken(String submitToken)
    {
		this.submitToken = new StringBuffer(submitToken);
    }
	
	public String getCombTypeDisplay()
    {
        return combTypeDisplay;
    }
	
	public void setCombTypeDisplay(String combTypeDisplay)
    {
        this.combTypeDisplay = combTypeDisplay;
    }
	
	public ZoneInfoForm getZoneInfoForm()
	{
		return zoneInfoForm;
	}

	public void setZoneInfoForm(ZoneInfoForm zoneInfoForm)
	{
		this.zoneInfoForm = zoneInfoForm;
	}

	

	public List<RadioGroupVO> getIpTypeList()
	{
		return ipTypeList;
	}

	public void setIpTypeList(List<RadioGroupVO> ipTypeList)
	{
		this.ipTypeList = ipTypeList;
	}

	public List<RadioGroupVO> getMaskTypeList()
	{
		return maskTypeList;
	}

	public void setMaskTypeList(List<RadioGroupVO> maskTypeList)
	{
		this.maskTypeList = maskTypeList;
	}

	public String getIpCreateType()
	{
		// Reads the same field as getIpType, so the page can bind it under either name.
		return ipType;
	}

	public void setIpCreateType(String ipCreateType)
	{
		this.ipType = ipCreateType;
	}

	public String getMaskType()
	{
		return maskType;
	}

	public void setMaskType(String maskType)
	{
		this.maskType = maskType;
	}

	public List<DeviceAndGroup> getDevicesAndGroups()
	{
		return devicesAndGroups;
	}

	public void setDevicesAndGroups(List<DeviceAndGroup> devicesAndGroups)
	{
		this.devicesAndGroups = devicesAndGroups;
	}

	

	public List<LangPair> getDevOrGroupTypeList()
	{
		return devOrGroupTypeList;
	}

	public void setDevOrGroupTypeList(List<LangPair> devOrGroupTypeList)
	{
		this.devOrGroupTypeList = devOrGroupTypeList;
	}

	public String getDevOrGroupType()
	{
		return devOrGroupType;
	}

	public void setDevOrGroupType(String devOrGroupType)
	{
		this.devOrGroupType = devOrGroupType;
	}

	public String getNeName()
	{
		return neName;
	}

	public void setNeName(String neName)
	{
		this.neName = neName;
	}

	public ICommonUtilService getCommonUtilService()
	{
		return commonUtilService;
	}

	public void setCommonUtilService(ICommonUtilService commonUtilService)
	{
		this.commonUtilService = commonUtilService;
	}

	public Boolean getIsNip()
	{
		return isNip;
	}

	public void setIsNip(Boolean isNip)
	{
		this.isNip = isNip;
	}

	

	public String getDeviceIdList()
	{
		return deviceIdList;
	}

	

	public void setDeviceIdList(String deviceIdList)
	{
		this.deviceIdList = deviceIdList;
	}

	public ZoneTemplateForm getZoneTemplateForm()
	{
		return zoneTemplateForm;
	}

	public void setZoneTemplateForm(ZoneTemplateForm zoneTemplateForm)
	{
		this.zoneTemplateForm = zoneTemplateForm;
	}

	public List<ZoneTemplateForm> getZoneTemplateFormList()
	{
		return zoneTemplateFormList;
	}

	public void setZoneTemplateFormList(List<ZoneTemplateForm> zoneTemplateFormList)
	{
		this.zoneTemplateFormList = zoneTemplateFormList;
	}

	

	public Boolean getZoneAttackPcapEnable()
	{
		return zoneAttackPcapEnable;
	}

	public void setZoneAttackPcapEnable(Boolean zoneAttackPcapEnable)
	{
		this.zoneAttackPcapEnable = zoneAttackPcapEnable;
	}

	public Boolean getZoneDivertAllEnable()
	{
		return zoneDivertAllEnable;
	}

	public void setZoneDivertAllEnable(Boolean zoneDivertAllEnable)
	{
		this.zoneDivertAllEnable = zoneDivertAllEnable;
	}

	public String getIpType()
	{
		return ipType;
	}

	public void setIpType(String ipType)
	{
		this.ipType = ipType;
	}

	public ZoneListIpForm getZoneListIpForm()
	{
		return zoneListIpForm;
	}

	public void setZoneListIpForm(ZoneListIpForm zoneListIpForm)
	{
		this.zoneListIpForm = zoneListIpForm;
	}

	public String[] getZoneIpList()
	{
		// Returns a copy, or an empty array when unset, so callers cannot change the posted rows;
		// the setter copies as well, and the other array accessors work the same way.
		if(null != zoneIpList)
		{
			return zoneIpList.clone();
		}
		return new String[0];
	}

	public void setZoneIpList(String[] zoneIpList)
	{
		if(null != zoneIpList)
		{
			this.zoneIpList = zoneIpList.clone();
		}
		else
		{
			this.zoneIpList = null;
		}
	}

	public String[] getZonePortMappingList()
	{
		if(null != zonePortMappingList)
		{
			return zonePortMappingList.clone();
		}
		return new String[0];
	}

	public void setZonePortMappingList(String[] zonePortMappingList)
	{
		if(null != zonePortMappingList)
		{
			this.zonePortMappingList = zonePortMappingList.clone();
		}
		else
		{
			this.zonePortMappingList = null;
		}
	}

	public String getIp()
	{
		return ip;
	}

	public void setIp(String ip)
	{
		this.ip = ip;
	}

	public String getMask()
	{
		return mask;
	}

	public void setMask(String mask)
	{
		this.mask = mask;
	}

	public Integer getMaskBit()
	{
		return maskBit;
	}

	public void setMaskBit(Integer maskBit)
	{
		this.maskBit = maskBit;
	}

	public Integer getGridId()
	{
		return gridId;
	}

	public void setGridId(Integer gridId)
	{
		this.gridId = gridId;
	}

	public String getDeviceIds()
	{
		return deviceIds;
	}

	public void setDeviceIds(String deviceIds)
	{
		this.deviceIds = deviceIds;
	}

	public String[] getDivertList()
	{
		if(null != divertList)
		{
			return divertList.clone();
		}
		return new String[0];
	}

	public void setDivertList(String[] divertList)
	{
		if(null != divertList)
		{
			this.divertList = divertList.clone();
		}
		else
		{
			this.divertList = null;
		}
	}

	public List<ZoneIpForm> getZifList()
	{
		return zifList;
	}

	public void setZifList(List<ZoneIpForm> zifList)
	{
		this.zifList = zifList;
	}

	public List<ZoneListIpForm> getZoneListIpFormList()
	{
		return zoneListIpFormList;
	}

	public void setZoneListIpFormList(List<ZoneListIpForm> zoneListIpFormList)
	{
		this.zoneListIpFormList = zoneListIpFormList;
	}

	public ZonePortMapForm getZonePortMapForm()
	{
		return zonePortMapForm;
	}

	public void setZonePortMapForm(ZonePortMapForm zonePortMapForm)
	{
		this.zonePortMapForm = zonePortMapForm;
	}

	public long getTemplateId()
	{
		return templateId;
	}

	public void setTemplateId(long templateId)
	{
		this.templateId = templateId;
	}

	public String getArgDeviceVpn()
	{
		return argDeviceVpn;
	}

	public void setArgDeviceVpn(String argDeviceVpn)
	{
		this.argDeviceVpn = argDeviceVpn;
	}

	public String[] getZoneIdList()
	{
		if(null != zoneIdList)
		{
			return zoneIdList.clone();
		}
		return new String[0];
	}

	public void setZoneIdList(String[] zoneIdList)
	{
		if(null != zoneIdList)
		{
			this.zoneIdList = zoneIdList.clone();
		}
		else
		{
			this.zoneIdList = null;
		}
	}

	public String[] getZoneDescList()
	{
		if(null != zoneDescList)
		{
			return zoneDescList.clone();
		}
		return new String[0];
	}

	public void setZoneDescList(String[] zoneDescList)
	{
		if(null != zoneDescList)
		{
			this.zoneDescList = zoneDescList.clone();
		}
		else
		{
			this.zoneDescList = null;
		}
	}

	

	public String getZoneType()
	{
		return zoneType;
	}

	public void setZoneType(String zoneType)
	{
		this.zoneType = zoneType;
	}

	public String getDownFileName()
	{
		return downFileName;
	}

	public void setDownFileName(String downFileName)
	{
		this.downFileName = downFileName;
	}

	public File getFileName()
	{
		return fileName;
	}

	public void setFileName(File fileName)
	{
		this.fileName = fileName;
	}

	public IImportAndExportService getImportAndExportService()
	{
		return importAndExportService;
	}

	public void setImportAndExportService(IImportAndExportService importAndExportService)
	{
		this.importAndExportService = importAndExportService;
	}

	public String getProgressId()
	{
		return progressId;
	}

	public void setProgressId(String progressId)
	{
		this.progressId = progressId;
	}

	
	public IZoneService getZoneService()
	{
		return zoneService;
	}

	public void setZoneService(IZoneService zoneService)
	{
		this.zoneService = zoneService;
	}

	public String getFilePath()
	{
		return filePath;
	}

	public void setFilePath(String filePath)
	{
		this.filePath = filePath;
	}

	public Long getZoneId()
	{
		return zoneId;
	}

	public void setZoneId(Long zoneId)
	{
		this.zoneId = zoneId;
	}

	public Long getDeviceId()
	{
		return deviceId;
	}

	public void setDeviceId(Long deviceId)
	{
		this.deviceId = deviceId;
	}

	public String getNeVpnName()
	{
		return neVpnName;
	}

	public void setNeVpnName(String neVpnName)
	{
		this.neVpnName = neVpnName;
	}

	public List<VpnForm> getVpnForms()
	{
		return vpnForms;
	}

	public void setVpnForms(List<VpnForm> vpnForms)
	{
		this.vpnForms = vpnForms;
	}

	public String getDeviceVpn()
	{
		return deviceVpn;
	}

	public void setDeviceVpn(String deviceVpn)
	{
		this.deviceVpn = deviceVpn;
	}

	public String getGroupName()
	{
		return groupName;
	}

	public void setGroupName(String groupName)
	{
		this.groupName = groupName;
	}

	public String[] getDeleteDeviceIdList()
	{
		if(null != deleteDeviceIdList)
		{
			return deleteDeviceIdList.clone();
		}
		return new String[0];
	}

	public void setDeleteDeviceIdList(String[] deleteDeviceIdList)
	{
		if(null != deleteDeviceIdList)
		{
			this.deleteDeviceIdList = deleteDeviceIdList.clone();
		}
		else
		{
			this.deleteDeviceIdList = null;
		}
	}

	/**
	 * There is no getter; isDeploy reads the flag.
	 */
	public void setDeployFlag(boolean deployFlag)
	{
		this.deployFlag = deployFlag;
	}

	public ZoneBaseLineStudyForm getBaseLineStudyForm()
	{
		return baseLineStudyForm;
	}

	public void setBaseLineStudyForm(ZoneBaseLineStudyForm baseLineStudyForm)
	{
		this.baseLineStudyForm = baseLineStudyForm;
	}

	public Boolean getHasStart()
	{
		return hasStart;
	}

	public void setHasStart(Boolean hasStart)
	{
		this.hasStart = hasStart;
	}

	public List<RadioGroupVO> getEffectModeList()
	{
		return effectModeList;
	}

	public void setEffectModeList(List<RadioGroupVO> effectModeList)
	{
		this.effectModeList = effectModeList;
	}

	/**
	 * @return the zoneIds
	 */
	public String getZoneIds()
	{
		return zoneIds;
	}

	/**
	 * @param zoneId the zoneIds to set
	 */
	public void setZoneIds(String zoneId)
	{
		// The parameter is named zoneId, but it sets the comma-separated zoneIds list.
		this.zoneIds = zoneId;
	}

	public BaseLineStudyFormBatch getBaseLineStudyFormBatch()
	{
		return baseLineStudyFormBatch;
	}

	public void setBaseLineStudyFormBatch(BaseLineStudyFormBatch baseLineStudyFormBatch)
	{
		this.baseLineStudyFormBatch = baseLineStudyFormBatch;
	}

	public String getImportFilePath()
	{
		return importFilePath;
	}

	public void setImportFilePath(String importFilePath)
	{
		this.importFilePath = importFilePath;
	}

	public String getNewEndTime()
	{
		return newEndTime;
	}

	public void setNewEndTime(String newEndTime)
	{
		this.newEndTime = newEndTime;
	}

	public String getHelpLanguage()
	{
		return helpLanguage;
	}

	public void setHelpLanguage(String helpLanguage)
	{
		this.helpLanguage = helpLanguage;
	}

	public int getBandWidth()
	{
		return bandWidth;
	}

	public void setBandWidth(int bandWidth)
	{
		this.bandWidth = bandWidth;
	}

	public boolean isZoneLimitEnable()
	{
		return zoneLimitEnable;
	}

	public void setZoneLimitEnable(boolean zoneLimitEnable) {
		this.zoneLimitEnable = zoneLimitEnable;
	}
	public List<LangPair> getIndustryList() {
		return industryList;
	}
	public void setIndustryList(List<LangPair> industryList) {
		this.industryList = industryList;
	}
	public String getIndustry() {
		return industry;
	}
	public void setIndustry(String industry) {
		this.industry = industry;
	}
	public String getIndustryDisplay() {
		return industryDisplay;
	}
	public void setIndustryDisplay(String industryDisplay) {
		this.industryDisplay = industryDisplay;
	}
	public String getZoneIdselected() {
		return zoneIdselected;
	}
	public void setZoneIdselected(String zoneIdselected) {
		this.zoneIdselected = zoneIdselected;
	}

	public boolean validateIsBoolan() {
		// Passes only for the exact texts true or false; a missing deployFlag fails.
		HttpServletRequest request = ServletActionContext.getRequest();
		String value = request.getParameter("deployFlag");
		if("true".equals(value) || "false".equals(value)) {
			return true;
		}else {
			return false;
		}
	}

	/** 
	 * validate the comma-separated deviceIdList
	 * **/
	public boolean validateDeviceIdList() {
		// Empty text passes. Otherwise each comma item must be a whole number of at least 1, so
		// "3,,4" fails on the empty item.
		if("".equals(deviceIdList)) {
			return true;
		}else {
			String[] id = deviceIdList.split(",");
			for (int i = 0; i < id.length; i++) {
				long deviceIdTemp = 0;
				try {
					deviceIdTemp = Long.parseLong(id[i]);
				}catch(NumberFormatException  e) {
					return false;
				}
				if(deviceIdTemp < 1) {
					return false;
				}
			}
			return true;
		}
	}

	/** 
	 * validate zoneIdList
	 * **/
	public boolean validateZoneIdList() {
		// Needs at least one id, each a whole number of at least 1.
		if(zoneIdList.length==0) {
			return false;
		}else {
			for (int i = 0; i < zoneIdList.length; i++) {
				long id = 0;
				try {
					id = Long.parseLong(zoneIdList[i]);
				}catch(NumberFormatException  e) {
					return false;
				}
				if(id < 1) {
					return false;
				}
			}
			return true;
		}
	}
	/** 
	 * validate zoneDescList
	 * **/
	public boolean validateZoneDescList() {
		// ignore case
		String regex = "^(?!(?i)null$)[\\w|\u4e00-\u9fa5|\\-|!|@|#|$|\\^|\\.|\\+|\\}|\\{]*$";
		// Needs one description per zone id, each 1 to 64 characters made of word characters, CJK
		// ideographs and the listed punctuation, and not null in any case.
		if(zoneDescList.length==0||zoneDescList.length!=zoneIdList.length) {
			return false;
		}else {
			for (int i = 0; i < zoneDescList.length; i++) {
				if(zoneDescList[i].length() < 1||zoneDescList[i].length() > 64||!zoneDescList[i].matches(regex)) {
					return false;
				}
			}
			return true;
		}
	}

	/**
	 * validate zoneIdselected 
	 * @return boolean
	 */
	public boolean validateZoneIdselected(){
		// Empty text fails; each comma item must be a whole number of at least 1.
		if("".equals(zoneIdselected)){
			return false;
		}
		String[] ids = zoneIdselected.split(",");
		for (int i = 0; i < ids.length; i++) {
			long id = 0;
			try {
				id = Long.parseLong(ids[i]);
			}catch(NumberFormatException  e) {
				return false;
			}
			if(id < 1) {
				return false;
			}
		}
		return true;
	}

	/**
	 * validate stopTime 
	 * @return boolean
	 */
	public boolean validateStopTime(){
		// Checked only when a batch form is posted and its stop time is not empty text.
		if(null != baseLineStudyFormBatch && !"".equals(baseLineStudyFormBatch.getStopTime())) {
			return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", baseLineStudyFormBatch.getStopTime());
		}
		return true;
	}

	/**
	 * validate startTime 
	 * @return boolean
	 */
	public boolean validateStartTime(){
		if(null != baseLineStudyFormBatch && null != baseLineStudyFormBatch.getStartTime()) {
			return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", baseLineStudyFormBatch.getStartTime());
		}
		return true;
	}

	
	public boolean validateNewEndTime(){
		if(null != newEndTime && !"".equals(newEndTime)) {
			return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", newEndTime);
		}
		return true;
	}
	/**
	 * Unlike the variants above, these two send the value to checkDateFormat without a null or
	 * empty test.
	 */
	public boolean validateStartTimeNotNull(){
		String date = baseLineStudyFormBatch.getStartTime();
		return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
	}
	public boolean validateNewEndTimeNotNull(){
		String date = newEndTime;
		return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
	}

	/** 
	 * validate strings which are separated by commas.
	 * @param parameterName
	 * @return boolean
	 */
	public boolean validateZoneIds(String parameterName) {
		// Checks a comma-separated id parameter by its name; a missing or empty parameter passes.
		HttpServletRequest request = fetchRequest();
		String value = request.getParameter(parameterName);
		if("".equals(value) || null == value) {
			return true;
		}
		String[] ids = value.split(",");
		for (int i = 0; i < ids.length; i++) {
			long id = 0;
			try {
				id = Long.parseLong(ids[i]);
			}catch(NumberFormatException  e) {
				return false;
			}
			if(id < 1) {
				return false;
			}
		}
		return true;
	} 

	/**
	 * validate the value of the parameter -- "true" or "false";
	 * @param parameterName
	 * @return 
	 */
	public boolean validateIsBooleanOrIsNull(String parameterName) {
		// A missing or empty parameter passes; otherwise only true or false are accepted.
		HttpServletRequest request = ServletActionContext.getRequest();
		String value = request.getParameter(parameterName);
		//判断是否是空,值为空则通过验证
		if(!"".equals(value) && value!=null){
			if("true".equals(value) || "false".equals(value)) {
				return true;
			}else {
				return false;
			}
		}
		else{
			return true;
		}
	}

	/**
	 * validate the value of the parameter -- 0 or 1;
	 * @param parameterName
	 * @return 
	 */
	public boolean validateInt(String parameterName) {
		// Missing or empty passes; otherwise the value must parse and be 0 or 1.
		HttpServletRequest request = ServletActionContext.getRequest();
		String value = request.getParameter(parameterName);
		//判断是否值为空
		if(!"".equals(value) && null != value){
			int i = 0;
			try {
				i = Integer.parseInt(value);
			}catch(NumberFormatException  e) {
				return false;
			}
			if(i==0 || i==1) {
				return true;
			}else {
				return false;
			}
		}
		else{
			return true;
		}
	}

	public boolean validateNeVpnName(){
		// At most 31 characters after trimming. The regex itself runs on the untrimmed text, so
		// leading spaces fail it.
		if(null != neVpnName && !"".equals(neVpnName)) {
			if(neVpnName.trim().length() > 31){
				return false;
			}
			String regex = "^(?!(?i)null$)[\\w|\u4e00-\u9fa5|\\-|\\!|\\@|\\#|\\$|\\^|\\.|\\+|\\}|\\{]*$";
			return neVpnName.matches(regex);
		}
		return true;
	}


	public boolean validateDivertList() {
		// An empty array passes, and so does no array at all, since the loop is then skipped. Each
		// ip,mask item needs an IPv4 or IPv6 address and a prefix from 8 to 128.
		if(null != divertList && divertList.length==0) {
			return true;
		}else {
			String[] divert = null;
			if(null != divertList) {
			for (int i = 0; i < divertList.length; i++) {
				divert = divertList[i].split(","); 
				boolean flag1 = (IPUtil.isIpv4(divert[0].trim()) || IPUtil.isIpv6(divert[0].trim()))&&true;
				boolean flag2 = (Integer.parseInt(divert[1].trim()) >= 8 && Integer.parseInt(divert[1].trim()) <= 128)&&true;
				if(!(flag1 && flag2)) {
					return false;
				}
			}
			}
			return true;
		}
	}

	public boolean validateIp() {
		// Empty text fails; otherwise the trimmed value must be IPv4 or IPv6.
		if("".equals(ip)) {
			return false;
		}else {
			return IPUtil.isIpv4(ip.trim()) || IPUtil.isIpv6(ip.trim());
		}
	}

	public boolean validateMask() {
		// Here the mask is a prefix length from 8 to 128; a non-numeric value throws
		// NumberFormatException.
		if("".equals(mask)) {
			return false;
		}else {
			int maskTemp = Integer.parseInt(mask.trim());
			return maskTemp >= 8 && maskTemp <= 128;
		}
	}


	public boolean validateProgressId() {
		// The progress id must be a whole number of at least 1; a non-numeric value throws.
		if("".equals(progressId)) {
			return false;
		}else {
			long idTemp = Long.parseLong(progressId.trim());
			return idTemp >= 1;
		}
	}

	public boolean validateZoneId() {
		// No id passes, which means a new zone; a given id must be at least 1.
		if(null == zoneId) {
			return true;
		}else if(zoneId < 1) {
			return false;
		}else {
			return true;
		}
	}

	/** 
	 * validate downFileName against special characters
	 * @return boolean
	 */
	public boolean validateFileName(){
		if(!AticUtil.validateSpecialStr(downFileName)) {
			return false;
		}          
		return true;
	}

	/** 
	 * submitToken must be empty
	 * @return boolean
	 */
	public boolean validateSubmitToken(){          
		// Reads the buffer, so a token set by addZone or posted in the request makes this check
		// fail.
		if(submitToken.length() > 0) {
			return false;
		}
		return true;
	}

	/** 
	 * fails if the parameter has any values
	 * @return boolean
	 */
	public boolean validateArray(String parameterName){
		// getParameterValues gives null for an absent parameter, which passes.
		HttpServletRequest request = ServletActionContext.getRequest();
		String[] args = request.getParameterValues(parameterName);
		if(args==null){
			return true;
		}
		else if(args.length>0){
			return false;
		}
		return true;
	}
	/** 
	 * fails if the parameter is present
	 * @return boolean
	 */
	public boolean validateParameter(String parameterName){
		HttpServletRequest request = ServletActionContext.getRequest();
		String para = request.getParameter(parameterName);
		if(null!=para){
			return false;
		}
		return true;
	}

	/** 
	 * validate deviceIds
	 * **/
	public boolean validateDeviceIds() {
		// Same devices|groups layout as splitDeviceIds; each id on either side must be a whole
		// number of at least 1, so "11,12|5" passes and "11|0" fails.
		if("".equals(deviceIds)) {
			return true;
		}else {
			long id = 0;
			String[] temp = deviceIds.split("\\|");
			if(temp.length>0 && !"".equals(temp[0].trim())){
			  String[] deviceIdsTemp = temp[0].split(",");			
			  for (int i = 0; i < deviceIdsTemp.length; i++) {
				try {
					id = Long.parseLong(deviceIdsTemp[i].trim());
				}catch(NumberFormatException  e) {
					return false;
				}
				if(id < 1) {
					return false;
				}
			   }
			}
			if(temp.length>1 && !"".equals(temp[1].trim())){
				String[] defends = temp[1].split(",");
				for (int i = 0; i < defends.length; i++) {
					try {
						id = Long.parseLong(defends[i].trim());
					}catch(NumberFormatException  e) {
						return false;
					}
					if(id < 1) {
						return false;
					}
				}

			}
			return true;
		}
	}
	
	/** 
	 * validate request parameter IP
	 * **/
	public boolean validateParameterIp(String parameterName) {
		HttpServletRequest request = ServletActionContext.getRequest();
		// Precondition: the parameter is present, since trim is called on it directly.
		String ipTemp = request.getParameter(parameterName);
		return IPUtil.isIpv4(ipTemp.trim()) || IPUtil.isIpv6(ipTemp.trim());
	}


	/** 
	 * validate request parameter IntMask
	 * **/
	public boolean validateParameterIntMask(String parameterName) {
		HttpServletRequest request = ServletActionContext.getRequest();
		String intMaskTemp = request.getParameter(parameterName);
		if(null==intMaskTemp){
			return true;
		}
		else{
  			int maskTemp = Integer.parseInt(intMaskTemp);
	return ((zoneListIpForm!=null&&IPUtil.isIpv4(zoneListIpForm.getZoneIp()))
		&&((maskTemp<8||maskTemp>32)))?false:
		((zoneListIpForm!=null&&IPUtil.isIpv6(zoneListIpForm.getZoneIp()))
		&&(maskTemp<8||maskTemp>128))?false:true;
	  }
	  
	}
   /** 
	 * validate moId
	 * **/
	public boolean validateMoId(){
		// No posted form passes. An empty moId fails, an absent one passes, and a given one must
		// be a whole number of at least 1.
		if(null == zoneInfoForm ) {
			return true;
		}else{
			HttpServletRequest request = fetchRequest();
			String moIdTemp = request.getParameter("zoneInfoForm.moId");
			if("".equals(moIdTemp)) {
				return false;
			}
			else if(null==moIdTemp){
					return true;
			}
			else{
				long id = 0;		
				try {
					id = Long.parseLong(moIdTemp);
				}catch(NumberFormatException  e) {
					return false;
				}
				if(id < 1) {
					return false;
				}
			}
		}
		return true;
	}
	
	
	/** 
	 * validate baseLineStudyFormBatch.status
	 * **/
	public boolean validateStatus(){
		// When given, the status must be 0 or 1.
		if(null != baseLineStudyFormBatch && null != baseLineStudyFormBatch.getStatus()) {
			return baseLineStudyFormBatch.getStatus() == 0||baseLineStudyFormBatch.getStatus() == 1?true:false;
		}
		return true;
	}
	
	/** 
	 * validate baseLineStudyFormBatch.cyc
	 * **/
	public boolean validateCyc(){
		// When given, the cycle must be from 1 to 90.
		if(null != baseLineStudyFormBatch && null != baseLineStudyFormBatch.getCyc()) {
			return baseLineStudyFormBatch.getCyc()>=1&&baseLineStudyFormBatch.getCyc()<=90?true:false;
		}
		return true;
	}
	
	/** 
	 * validate baseLineStudyFormBatch.historyHeft
	 * **/
	public boolean validateHistoryHeft(){
		// When given, the history weight must be from 0 to 100.
		if(null != baseLineStudyFormBatch && null != baseLineStudyFormBatch.getHistoryHeft()) {
			return baseLineStudyFormBatch.getHistoryHeft()>=0&&baseLineStudyFormBatch.getHistoryHeft()<=100?true:false;
		}
		return true;
	}  
    
    /** 
	 * validate zoneIpList String
	 * **/
	public boolean validateZoneIpList(){
		// Runs validateIPAddr on each posted row, in the layout deleteZoneIp reads, and leaves
		// zoneListIpForm set to the last row it checked.
		if(zoneIpList == null){
			return true;
          }
		String[] record = null;		
		int maskType01 = 0;
	     for (int i = 0; i < zoneIpList.length; i++) {
	    	 ZoneListIpForm form = new ZoneListIpForm();	    	
	    	 record = zoneIpList[i].split(",");
	    	 maskType01 = Integer.parseInt(record[8]);
	    	 if(maskType01==0){
				form.setZoneIp(record[2]);
				form.setIntMask(Integer.parseInt(record[4]));
				form.setIpType(Integer.parseInt(record[7]));
				form.setMaskType(maskType01);
			}else if(maskType01==1){
				form.setStartIp(record[5]);
				form.setEndIp(record[6]);
				form.setIpType(Integer.parseInt(record[7]));
				form.setMaskType(maskType01);
			}
	    	 
	    	 zoneListIpForm = form;
	    	if(!validateIPAddr()){
	    		return false;
	    	}
	    	if(null != form.getZoneIp())
					if(!(IPUtil.isIpv4(form.getZoneIp()) || IPUtil.isIpv6(form.getZoneIp())))
						return false;
		}
		return true;
	}

	
	/** 
	 * validate zoneIp  mayNull
	 * **/
   public boolean validateIpMayNull(String parameteName) {
	    HttpServletRequest request = fetchRequest();    
	    String ipTemp = request.getParameter(parameteName);
		// A missing or empty value passes; otherwise the trimmed value must be IPv4 or IPv6.
		if(null != ipTemp && !"".equals(ipTemp)) {			
			return IPUtil.isIpv4(ipTemp.trim()) || IPUtil.isIpv6(ipTemp.trim());
		}
		return true;
	}

   /** 
	* validate ip:port mapping
	* **/
  public boolean validatePortMapMayNull(String parameteName) {
	HttpServletRequest request = fetchRequest();    
	String ipTemp = request.getParameter(parameteName);
	// Only IPv4 passes, and unlike validateIpMayNull a missing or empty value fails.
	if(null != ipTemp && !"".equals(ipTemp)) {			
		return IPUtil.isIpv4(ipTemp.trim());
	}
	return false;
}
	/** 
	 * validate deleteDeviceIdList
	 * **/
	public boolean validateDeleteDeviceIdList() {
		long id = 0;
		// Each id must parse and be greater than 1.
		for (int i = 0; i < deleteDeviceIdList.length; i++) {
			try {
				id = Long.parseLong(deleteDeviceIdList[i]);
			}catch(NumberFormatException  e) {
				return false;
			}
			if(id <= 1) {
				return false;
			}
		}
		return true;
	}

	public List<ZoneListIpForm> getDeleteZoneListIpFormList() {
		return deleteZoneListIpFormList;
	}

	public void setDeleteZoneListIpFormList(List<ZoneListIpForm> deleteZoneListIpFormList) {
		this.deleteZoneListIpFormList = deleteZoneListIpFormList;
	}
	public List<LangPair> getProtocolTypeList() {
		return protocolTypeList;
	}
	public void setProtocolTypeList(List<LangPair> protocolTypeList) {
		this.protocolTypeList = protocolTypeList;
	}
	public String getIpAddress() {
		return ipAddress;
	}
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}
	public Integer getIpPort() {
		return ipPort;
	}
	public void setIpPort(Integer ipPort) {
		this.ipPort = ipPort;
	}
	public List<ZonePortMapForm> getZonePortMapFormList() {
		return zonePortMapFormList;
	}
	public void setZonePortMapFormList(List<ZonePortMapForm> zonePortMapFormList) {
		this.zonePortMapFormList = zonePortMapFormList;
	}
	public String getProtocol() {
		return protocol;
	}
	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}
	public List<ZonePortMapForm> getDeleteZonePortMappingFormList() {
		return deleteZonePortMappingFormList;
	}
	public void setDeleteZonePortMappingFormList(List<ZonePortMapForm> deleteZonePortMappingFormList) {
		this.deleteZonePortMappingFormList = deleteZonePortMappingFormList;
	}
	public List<Long> getNeedDeletePortMapList() {
		return needDeletePortMapList;
	}
	public void setNeedDeletePortMapList(List<Long> needDeletePortMapList) {
		this.needDeletePortMapList = needDeletePortMapList;
	}
	public IMessageCenter getMessageCenter() {
		return messageCenter;
	}
	/**
	 * Injection point for the message center that sendMsgDeleteZones uses.
	 */
	public void setMessageCenter(IMessageCenter messageCenter) {
		this.messageCenter = messageCenter;
	}
	public List<StreamMonitorRule> getMissFaultRuleForZoneList() {
		return missFaultRuleForZoneList;
	}
	public void setMissFaultRuleForZoneList(List<StreamMonitorRule> missFaultRuleForZoneList) {
		this.missFaultRuleForZoneList = missFaultRuleForZoneList;
	}
	public String getRuleIds() {
		return ruleIds;
	}
	public void setRuleIds(String ruleIds) {
		this.ruleIds = ruleIds;
	}
}

package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.intelligentdefense.entity.StreamMonitorRule;
import com.hs.atic.intelligentdefense.impl.StreamMonitorRuleManager;
import com.hs.atic.sdk.bis.form.BaseLineStudyFormBatch;
import com.hs.atic.sdk.bis.form.ZoneBaseLineStudyForm;
import com.hs.atic.sdk.bis.service.IBaseLineService;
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
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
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

public class ZoneManageAction extends BaseAction {
	public static final int ZONE_FLAG_1 = 1;

	public static final int ZONE_FLAG_2 = 2;

	/**
	 * Orders by default group name using case-sensitive String.compareTo.
	 */
	static Comparator<DeviceAndGroup> comparator = new Comparator<DeviceAndGroup>() {

		@Override
		public int compare(DeviceAndGroup dev1, DeviceAndGroup dev2) {
			return dev1.getDefGroupName().compareTo(dev2.getDefGroupName());
		}

	};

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

	private static final String SESSION_ZONE_PORT_MAP = "zoneIpPortMap";

	private static final String SESSION_DELETE_PORT_MAP = "deleteMappingFormList";

	private static final String SESSION_ZONE_DIVERT_IP = "zoneDivertIpList";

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

	private boolean rangeError = false;

	private String newEndTime;

	private Long zoneId;

	private Long deviceId;

	private String neVpnName;
	private List<VpnForm> vpnForms;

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

	private ZonePortMapForm zonePortMapForm;

	private List<ZonePortMapForm> zonePortMapFormList;

	/**
	 * ip类型 ip地址 port 协议
	 */
	private String ipType;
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
	
	private String[] zoneIpList;
	private String[] zonePortMappingList;
	private String[] divertList;
	private String[] zoneIdList;
	private String[] deleteDeviceIdList;
	private String[] zoneDescList;
	/**
	 * ip地址值 mask 掩码 mask bit
	 */
	private String ip;
	private String mask;
	private Integer maskBit;

	/**
	 * 页面点击区域IP隐藏的ID
	 */
	private Integer gridId;

	private IZoneService zoneService;

	private List<ZoneIpForm> zifList;

	private List<ZoneListIpForm> zoneListIpFormList;

	private List<ZoneListIpForm> deleteZoneListIpFormList = new ArrayList<ZoneListIpForm>();

	private List<Long> deleteZoneIpIdList = new ArrayList<Long>();

	private List<ZonePortMapForm> deleteZonePortMappingFormList = new ArrayList<ZonePortMapForm>();

	private List<Long> needDeletePortMapList = new ArrayList<Long>();

	/**
	 * 绑定模板ID
	 */
	private long templateId;

	private String deviceIds;
	private String argDeviceVpn;

	private int bandWidth;

	private boolean zoneLimitEnable;

	private String zoneType;

	/********************** 导入导出 ****************************/
	private String downFileName;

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

	private ZoneBaseLineStudyForm baseLineStudyForm;
	private BaseLineStudyFormBatch baseLineStudyFormBatch;
	private Boolean hasStart = false;

	private String zoneIds;

	private String industry;
	
	private String zoneIdselected;

	/**
	 * 〈行业类型列表〉
	 */
	private List<LangPair> industryList;
	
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
	
	private String ruleIds;
	
	/**
	 * 防护策略界面，点击Zone名称显示Zone信息
	 */
	public String viewZone() {
		this.initZoneInfoForm();
		this.initSessionZoneIp();
		this.initSessionZonePortMap();

		// Only "\n" is turned into "<br/>" for display; any "\r" is kept.
		zoneInfoForm.setRemark(zoneInfoForm.getRemark().replaceAll("\n", "<br/>"));

		combTypeDisplay = getText(
				(String) ZoneConstants.getMapZoneTypeIdI18n().get(zoneInfoForm.getZoneType()));

		// A zone with no industry is shown with the "Gaming" label.
		industryDisplay = getText("com.hs.vsm.secservice.ddos.policy.industry.mode." +
				((null == zoneInfoForm.getIndustry()) ? "Gaming" : zoneInfoForm.getIndustry()));
		
		return SUCCESS;
	}

	/**
	 * 防护策略界面，打开添加区域框
	 */
	public String addZone() {
		this.initSessionZoneIp();
		this.initSessionZonePortMap();
		this.initSessionZoneSplitedIp();
		this.initZoneTypeComb(true);
		this.initIndustryList(true);
		this.initZoneTemplate();
		this.initZonePcap();
		this.initZoneDivert();
		
		this.initDefenseRelation(true);
		//随机生成newTockenID，用于防止页面多次提交的
		submitToken = new StringBuffer(UUID.randomUUID().toString());
		return SUCCESS;
	}

	/**
	 * 防护策略界面，打开编辑框
	 */
	public String editZone() {
		this.initZoneInfoForm();

		this.initZoneTypeComb(false);
		this.initIndustryList(false);	
		this.initSessionZoneIp();
		this.initSessionZonePortMap();
		this.initDevicesAndGroups();
		this.initZoneTemplate();
		this.initDefenseRelation(false);
		return SUCCESS;
	}

	/**
	 * In add mode the stored origin is cleared, so on save every selected rule counts as added. In
	 * edit mode the zone's current rule ids are stored as strings so they can be compared with the
	 * split ruleIds values.
	 */
	private void initDefenseRelation(boolean isAddOrSave) {
		if (isAddOrSave) {
			this.setSessionDefenseRuleOrgin(null);
		}else{
			StreamMonitorRuleManager streamMonitorRuleManager = (StreamMonitorRuleManager) ServiceContext
					.getInstance().getService("streamMonitorRuleManager",
							StreamMonitorRuleManager.class);
			
			
			this.missFaultRuleForZoneList = streamMonitorRuleManager.getRulesByZoneId(this.zoneId);	
			List<String> news = new ArrayList<String>();
			for (int i = 0; i < this.missFaultRuleForZoneList.size(); i++) {
				// Rule ids are turned into strings because getDeleteStringList compares with
				// String.equals against the values taken from ruleIds.
				news.add(""+this.missFaultRuleForZoneList.get(i).getId());
			}
			this.setSessionDefenseRuleOrgin(news);

		}
		
	}
	
	/**
	 * Compares the rule ids chosen on the page (ruleIds, comma separated) with the ids stored in
	 * the session when the dialog opened. The full origin and current lists go to the rule
	 * manager, and the ids are resolved to names only for the operation log. A null or empty
	 * ruleIds gives an empty current list, so every original rule counts as removed. A non-numeric
	 * id makes Integer.parseInt throw before the update is sent.
	 */
	private boolean saveDefenseRuleRelation(){
		String[] ids = null;
		if (null != ruleIds && !"".equals(ruleIds)) {
			ids = ruleIds.split(",");
		}
		
		List<String> orginList = getSessionDefenseRuleOrgin();
		StreamMonitorRuleManager streamMonitorRuleManager = (StreamMonitorRuleManager) ServiceContext
				.getInstance().getService("streamMonitorRuleManager",
						StreamMonitorRuleManager.class);
		List<String> currentList = null;
		if (null == orginList) {
			orginList = new ArrayList<String>();
		}
		if (null == ids) {
			currentList = new ArrayList<String>();
		}else{
			currentList = Arrays.asList(ids);
		}
		StringBuffer params = new StringBuffer();
		params.append('{');
		StreamMonitorRule rule;
		List<String> addList = getDeleteStringList(currentList,orginList);
		List<String> deleteList = getDeleteStringList(orginList,currentList);
		
		// The log text has the form "{add:A,B,; delete:C,}". With only removals it starts "{;
		// delete:", and with no change it is "{}". Ids that no longer resolve to a rule are left
		// out of the names.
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
			streamMonitorRuleManager.updateRuleFromZone(this.zoneId,orginList,currentList);
		} catch (RemoteException e) {
			
			// A failure is written to the operation log only when the selection actually changed.
			// In every case the method returns false, so the caller can tell that nothing was
			// applied.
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
	 * Returns the entries of the first list that do not occur in the second, keeping their order
	 * and any duplicates. It is called both ways round to get a diff: with origin [1,2] and
	 * current [2,3], (current, origin) gives the added [3] and (origin, current) gives the removed
	 * [1].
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
	
	private List<String> getSessionDefenseRuleOrgin() {
		// The attribute name includes the session id, so each session reads and writes its own
		// origin list under a distinct key.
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
		
		ArrayList<Long> moIdList = new ArrayList<Long>();
		// zoneIdselected is a comma-separated list of zone ids. Each id is mapped to its managed
		// object id, and the user's rights over all of them are checked before the form is
		// prepared. A non-numeric id makes Long.valueOf throw.
		String[] zoneManageIds = zoneIdselected.split(",");
		for (String zoneManageId : zoneManageIds) {
			Long moId = ZoneBisUtil.getMoidByZoneid(Long.valueOf(zoneManageId));
			moIdList.add(moId);
		}
		BisUtil.checkUserSecurity(moIdList);
        
		this.initDefaultBaselineConf();
		this.initEffectModeTypes();
		String[] idStr = zoneIdselected.split(",");
	    // The selected count is the number of split entries, so "1,2,3" gives 3.
	    int zoneSelectedNum = idStr.length;
		IBaseLineService baseLineStudyService = ZoneReferUtil.getBaselineService();
		int startedBaselineZoneNum = baseLineStudyService.getStartedBaseline(zoneIdselected);
		baseLineStudyFormBatch.setZoneSelectedNum(zoneSelectedNum);
		baseLineStudyFormBatch.setStartedBaselineZoneNum(startedBaselineZoneNum);
		baseLineStudyFormBatch.setZoneIds(zoneIdselected);
		return SUCCESS;
	}

	/**
	 * The radio keys 0 and 1 are the effect mode values; key 0 matches the default effectMode set
	 * in initDefaultBaselineConf.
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

	private void initDefaultBaselineConf() {
		// The defaults apply only when no batch form was bound from the request. The start time is
		// now plus 1 * 60 * 1000 = 60000 ms, which is one minute ahead.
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
        // Gives the same value as System.currentTimeMillis().
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        return calendar.getTimeInMillis();
    }


}

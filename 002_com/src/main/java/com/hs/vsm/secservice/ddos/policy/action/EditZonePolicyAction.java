/*
 * Serves the DDoS zone-policy pages as a Struts2 action. Request parameters arrive through the
 * setters. Entry methods load or save data through services obtained from ZoneReferUtil, then
 * either return "success" with fields the page reads through the getters, or write a text answer
 * with responseResult. Most zone entry methods first turn the zone id into a managed-object id
 * with ZoneBisUtil.getMoidByZoneid and pass it to BisUtil.checkUserSecurity. The two view methods
 * load one direction's policy and run the fill helpers, which write device strings, view flags,
 * devicesAndGroups, filterFormList and session attributes; the alarm-rule methods read, store and
 * log per-severity fault rules.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.bis.service.FaultSeverityRuleService;
import com.hs.atic.sdk.bis.service.IVpnService;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.vsm.secservice.unicom.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.beans.DeviceAndGroup;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.sdk.exception.SecServiceErrorCodeDef;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneIpLocationForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneIpLocationService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.huawei.atic.sdk.bis.form.VpnForm;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

/**
 * Keeps request inputs and page outputs in the same instance fields, so each entry method depends
 * on the setters that ran before it, above all setZoneId, setViewPage and setDirection.
 */
@SuppressWarnings("deprecation")
public class EditZonePolicyAction extends BaseAction
{

    /** 设备按组类型排序*/
    static Comparator<DeviceAndGroup> comparator = new Comparator<DeviceAndGroup>()
    {

        // Orders devices by group name with String.compareTo, which is case-sensitive: "Beta"
        // sorts before "alpha". fillUserDevices uses it for the devices that have a group.
        @Override
        public int compare(DeviceAndGroup dev1, DeviceAndGroup dev2)
        {
            return dev1.getDefGroupName().compareTo(
                dev2.getDefGroupName());
        }
    };

    /** 设备按组类型排序*/
    static Comparator<DeviceAndGroup> comparator2 = new Comparator<DeviceAndGroup>()
    {

        // Same group-name ordering, used by findSingleNE on the grouped search results.
        @Override
        public int compare(DeviceAndGroup dev1, DeviceAndGroup dev2)
        {
            return dev1.getDefGroupName().compareTo(
                dev2.getDefGroupName());
        }
    };

    private static final long serialVersionUID = 92614752574371671L;
    
    /**
     * Fault severity rule action value.
     */
    private static final int FAULT_SEVERITY_ACTION_ENABLE = 1;

    /**
     * Fault severity rule action value.
     */
    private static final int FAULT_SEVERITY_ACTION_DISABLE = 0;
    
    /**
     * Critical-rule action value that makes saveFaultSeverityRule and saveAllZoneAlarm first look
     * for a supporting device through checkBoardBlackHoleSuppotDevice; the inline comments there
     * describe it as the black-hole choice.
     */
    private static final int DIVERT_INTERFACE_BOARD = 6;

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * 策略关联设备
     */
    private String deviceIds;
    
    private String deviceTypeList;

    /**
     * 策略安全域关联的设备的pkid，可能是设备（一个设备）， 也可能是设备分组（一个设备分组）
     */
    private Long deviceId;

    /**被选择的设备*/
    private List<Integer> deviceListIds;

    /**
     * Written by fillInDescription as zone-device record ids, each followed by ';', for example
     * "5;9;".
     */
    private String devicePkIds;

    /**是否选择*/
    private Boolean isSelect;

    /**服务器vpn**/
    private String deviceVpn;
    
    /**只是查看**/
    private boolean  viewPage;
    /**显示**/
    private String strViewPage;
    
    /**动态黑名单值可编辑**/
    private boolean viewDynamicBlackTimeout;
    
    /**流量限制值可编辑**/
    private boolean viewIpLimitValue;
    
    /** 异常流量检测方式列表*/
    private List<RadioGroupVO> defendModeList;

    /** 流量牵引方式列表*/
    private List<RadioGroupVO> divertModeList;
    
    /** 动态黑名单方式列表*/
    private List<RadioGroupVO> dynamicBlackModeList;

    /**攻击行为检测：保护的协议的多选下拉框列表*/
    private List<LangPair> blacklistProtocolTypeList;
    
    /*** 报文检测：保护的报文多选下拉框列表*/
    private List<LangPair> bypassProtocolTypeList;
    
    /** 攻击行为检测：保护的协议（多选框的值）*/
    private String blacklistProtocolType;
    /**攻击行为检测：保护的协议*/
    private String blacklistProtocolTypeValue;
    /**报文检测(bypass protocol type):组合过来的多选框值*/
    private String bypassProtocolType;
    
    /**报文检测(bypass protocol type)的逗号分隔的值*/
    private String bypassProtocolTypeValue;
    
    /**
     * 策略form
     */
    private ZonePolicyApplyForm zonePolicyApplyForm;

    private List<LangPair> liststate;

    /** 保存设备id的数组*/
    private List<Long> policyDeviceIds;

    /**网元名称*/
    private String neName;
    
    /** 网元类型*/
    private String neType;

    /** zoneInfoForm*/
    private ZoneInfoForm zoneInfoForm;

    /**显示流量丢弃组合框修改之后的内容*/
    private String combTypeDisplay;

    /**安全域分流规则列表**/
    private List<ZoneListIpForm> zoneListIpFromList;
    
    /**devicesAndGroups 对象**/
    private List<DeviceAndGroup> devicesAndGroups;

    /**修改时使用，保存网元数据，以字符串方式保存*/
    private String devicesAndGroupsData;
    
    /** 用户选择设备还是设备组的列表*/
    private List<LangPair> devOrGroupTypeList;

    /** 用户选择设备还是设备组*/
    private String devOrGroupType;
    
    /**是否进行IP隧道封装*/
    private Boolean isNip;

    /**对应设备的VPN列表*/
    private List<VpnForm> vpnForms;

    /**
     * VPN name from the request. selectDeviceVpn uses it as a name filter; checkDivertTask skips
     * the existence check when it is null or "-1".
     */
    private String neVpnName;

    private List<ZoneDeviceForm> delZoneDeviceForms;

    /** 策略关联的过滤列表*/
    private List<FilterForm> filterFormList;

    /** 过滤服务对象*/
    private IFilterService filterService;
    
    private IFilterDeviceZoneInfoService filterDeviceZoneInfoService;
    
    private ILicenseOutboundService licenseOutboundService;

    /** 故障告警规则配置*/
    private FaultSeverityRuleForm faultSeverityRuleForm;
    
    /** 故障告警规则中的diversionAction属性字符串。*/
    private String diversionAction;
    
    /** 故障告警规则中的actionData属性字符串。*/
    private String actionData;
    
    /** 故障告警规则中的checkBox组是否被选择控制字符串。*/
    private String ruleCheckStatus;
    
    /** 严重告警阈值。*/
    private int critical;
    
    /** 主要告警阈值。*/
    private int major;
    
    /** 次要告警阈值。*/
    private int minor;
    
    /** 提醒告警阈值。*/
    private int warning;
    
    /** 严重故障告警阈值动作。*/
    private int criticalAction;
    
    /** 主要故障告警阈值动作。*/
    private int majorAction;
    
    /** 次要故障告警阈值动作。*/
    private int minorAction;
    
    /** 提醒故障告警阈值动作。*/
    private int warningAction;
    
    /** 所选择安全域的ID。*/
    private String zoneIdselected;
    
    /**带宽*/
    private int bandwidth = 1000;
    
    /**ACK Flood检测方式*/
    private List<RadioGroupVO> ackFloodDefendModeList;
    
    /**帮助手册的语言类型*/
    private String helpLanguage = "";

	/**
	 * True for null, for text that is empty after trimming, and for "null" in any case. Example: "
	 * " gives true, "NULL" gives true, but " null" gives false, because the trimmed text is not
	 * empty and the untrimmed text is not "null".
	 */
	public static boolean isNull(String str) {
		return null == str || "".equals(str.trim())
				|| "null".equalsIgnoreCase(str);
	}
    
	/**
	 * @return helpLanguage
	 */
	public String getHelpLanguage() {
		return helpLanguage;
	}

	/**
	 * @param helpLanguage
	 *            要设置的 helpLanguage
	 */
	public void setHelpLanguage(String helpLanguage) {
		this.helpLanguage = helpLanguage;
	}

	/**
	 * Answers with one of three texts. "inexistent" is sent when a named VPN is missing on the
	 * device, and takes priority over "error" (a started divert task exists for this zone and
	 * device). Otherwise "success" is sent. The security check runs before anything is answered.
	 */
	public void checkDivertTask() {
		Long zoneId01 = getZoneId();
		Long deviceId01 = getDeviceId();
		ArrayList<Long> moIdList = new ArrayList<Long>();
		moIdList.add(ZoneBisUtil.getMoidByZoneid(zoneId01));
		BisUtil.checkUserSecurity(moIdList);
		// Asked before the VPN test, so the divert service is queried even when the answer ends up
		// "inexistent".
		Boolean hasEnabledDivertTask = ZoneReferUtil.getDivertForPolicyService()
		        .isHaveStartDivertTask(zoneId01, deviceId01);
		IVpnService service = ZoneReferUtil.getVpnSynchronizeService();
		// Short-circuit order matters: isVpnExist is called only for a non-null name other than
		// "-1".
		if (neVpnName != null && !"-1".equals(neVpnName) && !service.isVpnExist(deviceId01, neVpnName)) {
			this.responseResult("inexistent");
		} else {
			if (hasEnabledDivertTask) {
				this.responseResult("error");
			} else {
				this.responseResult("success");
			}
		}
	}

	/**
	 * Turns searched devices into picker rows. Devices whose moId is in deviceSet are dropped.
	 * Each device takes the name of its first defend group, and an optional neType filter is
	 * applied to that name. Devices with a group go to devicesAndGroups01 and the rest to
	 * devicesSimple; callers sort and merge the two lists afterwards.
	 */
	private void dealFirewall(List<AticDevice> firewallList,
			Set<Long> deviceSet, List<DeviceAndGroup> devicesSimple,
			List<DeviceAndGroup> devicesAndGroups01) {
		// 策略所属维域是默认维域，和设备在其他维域不进行添加
		IDefendGroupService defendGroupService = ZoneReferUtil
				.getDefendGroupService();
		// Reads the zoneId field, not an argument, so setZoneId must have run before
		// searchDevices.
		ZoneInfoForm zoneInfo = ZoneReferUtil.getById(zoneId);
		boolean isDefaultZone = Constant.ZONE_TYPE_OF_DEFAULT.equals(zoneInfo
				.getZoneType());
		for (AticDevice firewall : firewallList)
		{
			// 过滤 已存在的设备
			if (deviceSet.contains(firewall.getMoId()) || !isDefaultZone)
			{
				continue;
			}
			String groupName = "";
			DeviceAndGroup dag = new DeviceAndGroup();

			// 获取设备所在设备组

			List<DefendGroupForm> groups = defendGroupService
					.getDefendGroupFormListByDevId(firewall.getMoId());
			// 设备分组信息 一个设备属于一个设备分组
			if (null != groups && !groups.isEmpty())
			{
				DefendGroupForm form = groups.get(0);
				groupName = form.getGroupName();
			}
			// 设置设备分组设备分组名称
			dag.setDefGroupName(groupName);
			// 模糊查询设备分组名和类型
			if (!StringUtils.isEmpty(neType))
			{
				// Case-insensitive substring test on the group name. neType "core" keeps group
				// "Core-East" and drops "Edge". A device with no group has an empty name and is
				// dropped whenever neType is given.
				if (StringUtils.isEmpty(groupName)
						|| groupName
								.trim()
								.toLowerCase(Locale.ENGLISH)
								.indexOf(
										neType.trim().toLowerCase(
												Locale.ENGLISH)) == -1)
				{
					continue;
				}
			}
			StringBuffer deviceStateVal = new StringBuffer();
			// 格式化显示
			// 设置设备ID
			dag.setId(firewall.getMoId());
			// 设置设备名称
			dag.setDeviceName(firewall.getName());

			// 设置设备状态

			IAticDeviceService service = ZoneReferUtil.getFirewallService();
			// 状态值 0:在线。-1，离线。-2,不支持连接。
			deviceStateVal.append(getDeviceStateVal(service
					.getStatusByMoid(firewall.getMoId())));
			dag.setDeviceState(String.valueOf(service.getStatusByMoid(firewall
					.getMoId())));
			dag.setDeviceStateVal(deviceStateVal.toString().trim());
			// 设置ipAddress
			dag.setIpAddress(firewall.getIpAddress());
			dag.setDevType(firewall.getDdosType());
			// 设备分组
			if (null != groups && !groups.isEmpty())
			{
				devicesAndGroups01.add(dag);
			}
			else
			{
				devicesSimple.add(dag);

			}
		}
	}
    
    /**
     * Runs the security check, then asks the divert service to remove the zone's divert work for
     * the given device. Nothing is written back to the client.
     */
    public void delDivertTask() {
        Long zoneId01 = getZoneId();
        Long deviceId01 = getDeviceId();
        ArrayList<Long> moIdList = new ArrayList<Long>();
        moIdList.add(ZoneBisUtil.getMoidByZoneid(zoneId01));
        BisUtil.checkUserSecurity(moIdList);
        ZoneReferUtil.getDivertForPolicyService().removeDivertForBackoutNe(zoneId01, deviceId01);
    }
    
    /**
     * builds the device name, id and pk id strings of the policy
     * @param zonePolicyApplyForm01 zone policy apply form
     */
    private void fillDeviceNames(ZonePolicyApplyForm zonePolicyApplyForm01) // NOPMD
    {
        StringBuffer deviceNameBuffer = new StringBuffer();

        StringBuffer deviceIdBuffer = new StringBuffer();

        StringBuffer devicePkIdsBuffer = new StringBuffer();

        for (ZoneDeviceForm zoneDevice : zonePolicyApplyForm01.getZoneDeviceForms())
        {
            // getDevice is called again on the next line. A null result skips the record, so
            // getName is only reached for devices that resolve.
            if(ZoneReferUtil.getDevice(zoneDevice.getDeviceId()) == null)
            {
                continue;
            }
            String deviceName = ZoneReferUtil.getDevice(zoneDevice.getDeviceId()).getName();
            deviceNameBuffer.append(deviceName + ";");

            deviceIdBuffer.append(zoneDevice.getDeviceId() + ";");

            devicePkIdsBuffer.append(zoneDevice.getId() + ";");
        }
    }

    /**
     * fill the filter list of the policy
     * @param zonePolicyApplyForm01 zone policy apply form
     */
    private void fillFilter(ZonePolicyApplyForm zonePolicyApplyForm01) // NOPMD
    {
        // Rebuilds filterFormList on every call; a null filter id list leaves it empty. The
        // direction is read from the form, so callers set it first: viewServZonePolicy sets 1 and
        // viewOutboundZonePolicy sets 2, both before this call.
        filterFormList = new ArrayList<FilterForm>();
        if (null != zonePolicyApplyForm01.getFilterIdList())
        {
            for (Long filterId : zonePolicyApplyForm01.getFilterIdList())
            {
            	int direc = zonePolicyApplyForm01.getDirection();
                FilterForm filterForm = filterService.queryRelationFilter(filterId, direc);
                filterForm.setDirection(direc);
                filterFormList.add(filterForm);
            }
        }
    }

    /**
     * 将安全域地理位置及其名称列表保存到session中
     *
     * @param zonePolicyApplyForm01 input param
     */
    private void fillIpLocation(ZonePolicyApplyForm zonePolicyApplyForm01) { // NOPMD
        // Stores two parallel session lists, the location forms and their display names. Each key
        // has the session id appended, for example "zoneIpLocationList" + id.
        IZoneIpLocationService service = ZoneReferUtil.getZoneIpLocationService();
        List<ZoneIpLocationForm> zoneIpLocationFormList = service.getByZoneId(zonePolicyApplyForm01.getZoneId());
        String sessionId = getSession().getId();
        getSession().setAttribute("zoneIpLocationList" + sessionId, zoneIpLocationFormList);
        
        List<String> zoneIpLocationNameFormListx = new ArrayList<String>();
        String languageStr = LocaleUtil.INSTANCE.getCurrentUserLocale().getLanguage();
        for (ZoneIpLocationForm zoneIpLocationForm : zoneIpLocationFormList) {
            // Only a "zh" user locale picks the Chinese name; any other language gets the English
            // one.
            String name = "zh".equalsIgnoreCase(languageStr)?zoneIpLocationForm.getLocationNameZh():zoneIpLocationForm.getLocationNameEn();
            // One leading slash is removed: "/Beijing" becomes "Beijing". A slash elsewhere, as in
            // "a/b", is kept.
            zoneIpLocationNameFormListx.add(name.indexOf("/")==0?name.replaceFirst("/", ""):name);
        }
        getSession().setAttribute("zoneIpLocationNameList" + sessionId, zoneIpLocationNameFormListx);
    }

    /**
     * 策略设备组合
     * @param form 策略form
     */
    private void fillInDescription(ZonePolicyApplyForm form) //NOPMD
    {
        // Builds deviceIds and devicePkIds as ';'-terminated strings: devices 11 and 12 with
        // record ids 5 and 9 give "11;12;" and "5;9;". It also sets the two lock flags and the
        // view style. viewPage must be set before the call, because every branch here reads it.
        List<ZoneDeviceForm> zoneDevices = form.getZoneDeviceForms();
        StringBuffer deviceNameBuffer = new StringBuffer();

        StringBuffer deviceIdBuffer = new StringBuffer();

        StringBuffer devicePkIdsBuffer = new StringBuffer();

        for (ZoneDeviceForm zoneDeviceForm : zoneDevices)
        {
            if(ZoneReferUtil.getDevice(zoneDeviceForm.getDeviceId()) == null)
            {
                continue;
            }
            String deviceName = ZoneReferUtil.getDevice(zoneDeviceForm.getDeviceId()).getName();
            deviceNameBuffer.append(deviceName + ";");

            deviceIdBuffer.append(zoneDeviceForm.getDeviceId() + ";");

            devicePkIdsBuffer.append(zoneDeviceForm.getId() + ";");
        }
        deviceIds = deviceIdBuffer.toString();
        devicePkIds = devicePkIdsBuffer.toString();
        
        //动态黑名单方式为1且非只查看时，可编辑动态黑名单生存时间
        if(null != form.getDynamicBlackMode()
            && 1 == form.getDynamicBlackMode()
            && !isViewPage())
        {
            setViewDynamicBlackTimeout(false);
        }
        else
        {
            setViewDynamicBlackTimeout(true);
        }
        
        //流量限制未选择（false） 或者，不可编辑（true）
        if(null != form.getIpLimitEnable()
            && form.getIpLimitEnable()
            && !isViewPage())
        {
            setViewIpLimitValue(false);
        }
        else
        {
            setViewIpLimitValue(true);
        }
        
        //只查看，添加css
        if(isViewPage())
        {
            setStrViewPage("display:none");
        }
    }

	/**
	 * Escapes &, <, >, ( and ) for HTML. & goes first so the entities added afterwards are not
	 * escaped again: "a<b" becomes "a&lt;b", not "a&amp;lt;b". Null and empty strings come back
	 * unchanged.
	 */
	private String htmlEncode(String str) {
		String result = str;
		if (!StringUtils.isEmpty(result)) {
			result = result.replace("&", "&amp;");
			result = result.replace("<", "&lt;");
			result = result.replace(">", "&gt;");
			result = result.replace("(", "&#40;");
			result = result.replace(")", "&#41;");
		}
		return result;
	}

    /**
     * 
     * Description:
     * 		设置用户权限内对应策略关联的设备
     * 1. 根据策略查看对应其关联的设备
     * 2. 判断上述设备在设备分组中是否存在，如果存在，则加入devicesInGroup。
     * 3. 如果不在设备分组中，则加入devicesSimple。    
     * 4. 合并为devicesAndGroups
     * @param zoneId01 安全域ID
     */
    private void fillUserDevices (Long zoneId01) // NOPMD
    {
        // 校验用户权限
        Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
        ArrayList<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moId);            
        BisUtil.checkUserSecurity(moIdList);

        IDefendGroupService defendGroupService = ZoneReferUtil.getDefendGroupService();
        List<DefendGroupForm> defendGroupFormList = null;
        List<DeviceAndGroup> devicesInGroup = new ArrayList<DeviceAndGroup>();

        List<DeviceAndGroup> devicesSimple = new ArrayList<DeviceAndGroup>();
        DeviceAndGroup device = null;
        String deviceStateVal = null;
        IAticDeviceService service = ZoneReferUtil.getFirewallService();
        IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();
        // The result is used without a null test, so the service is expected to return a list,
        // possibly empty.
        List<ZoneDeviceForm> zoneDeviceFormsList = zoneDeviceService.queryZoneDeviceFormsByZoneID(zoneId01);

        if(!zoneDeviceFormsList.isEmpty())
        {
            for (ZoneDeviceForm zoneDeviceForm : zoneDeviceFormsList)
            {
                // Records whose device no longer resolves are skipped, so the row count can be
                // lower than the record count.
                AticDevice ne = ZoneReferUtil.getDevice(zoneDeviceForm.getDeviceId());
                if(null == ne)
                {
                	continue;
                }
                //设备分组有可能为空
                defendGroupFormList = defendGroupService.getDefendGroupFormListByDevId(zoneDeviceForm.getDeviceId());
                device = new DeviceAndGroup();
                device.setDeviceName(ne.getName());
                device.setIpAddress(ne.getIpAddress());
                device.setDeviceState(String.valueOf(service.getStatusByMoid(ne.getMoId())));

				// The VPN name is HTML-escaped because the page shows it as markup.
				device.setDeviceVpn(htmlEncode(zoneDeviceForm.getVpnName()));
                deviceStateVal = getDeviceStateVal(service.getStatusByMoid(ne.getMoId()));
                device.setDeviceStateVal(deviceStateVal);
                device.setId(ne.getMoId());
                // Only the first group is used; a device in several groups is shown under the
                // first one returned.
                if (defendGroupFormList.isEmpty()) {
                    // 表示该设备没有在设备组中，添加该设备至设备组名称为空
                    device.setDefGroupName("");
                    devicesSimple.add(device);
                } else {
                    device.setDefGroupName(defendGroupFormList.get(0).getGroupName());
                    devicesInGroup.add(device);
                }
            }
            // Only the grouped list is sorted; ungrouped devices keep query order.
            Collections.sort(devicesInGroup, comparator);
        }

        devicesAndGroups = new ArrayList<DeviceAndGroup>();
        devicesAndGroups.addAll(devicesInGroup);
        devicesAndGroups.addAll(devicesSimple);
    }
    
    /**
     * Builds the device-search result. Ids already chosen, read from the comma-separated
     * deviceIds, are excluded, then the rows are split by group, the grouped ones sorted, and the
     * ungrouped ones appended. A null or empty device list returns an empty list without touching
     * deviceIds.
     */
    private List<DeviceAndGroup> findSingleNE(List<AticDevice> firewallList)
    {
        List<DeviceAndGroup> devicesAndGroups01 = new ArrayList<DeviceAndGroup>();
        List<DeviceAndGroup> devicesSimple = new ArrayList<DeviceAndGroup>();
        // 设备列表为空时返回空集合
        if (null == firewallList || firewallList.isEmpty())
        {
            return devicesAndGroups01;// return empty list;
        }

        Set<Long> deviceSet = new HashSet<Long>();
        if (!StringUtils.isEmpty(deviceIds))
        {
            // Empty tokens are skipped and non-numeric ones are logged and ignored: "3,,x,7"
            // yields the set {3, 7}.
            String[] deviceArray = deviceIds.split(",");
            for(String deviceId01 : deviceArray)
            {
                if(StringUtils.isEmpty(deviceId01))
                {
                    continue;
                }
                try
                {
                    deviceSet.add(Long.parseLong(deviceId01));
                } 
                catch(Exception e)
                {
                    logger.error("deviceId is not in any deviceGroups.");
                }
            }
        }

        dealFirewall(firewallList, deviceSet, devicesSimple, devicesAndGroups01);
        
        Collections.sort(devicesAndGroups01, comparator2);
        devicesAndGroups01.addAll(devicesSimple);
        return devicesAndGroups01;
    }
    
    /**
     * @return ackFloodDefendModeList
     */
    public List<RadioGroupVO> getAckFloodDefendModeList() {
        return ackFloodDefendModeList;
    }
    
    /**
     * @return blacklistProtocolType
     */
    public String getBlacklistProtocolType() {
        return blacklistProtocolType;
    }

    /**
     * @return blacklistProtocolTypeList
     */
    public List<LangPair> getBlacklistProtocolTypeList() {
        return blacklistProtocolTypeList;
    }

    /**
     * @return blacklistProtocolTypeValue
     */
    public String getBlacklistProtocolTypeValue() {
        return blacklistProtocolTypeValue;
    }

    /**
     * @return bypassProtocolType
     */
    public String getBypassProtocolType() {
        return bypassProtocolType;
    }

    /**
     * @return bypassProtocolTypeList
     */
    public List<LangPair> getBypassProtocolTypeList() {
        return bypassProtocolTypeList;
    }

    /**
     * @return bypassProtocolTypeValue
     */
    public String getBypassProtocolTypeValue() {
        return bypassProtocolTypeValue;
    }

    public String getCombTypeDisplay()
    {
        return combTypeDisplay;
    }

    /**
     * Builds the device query map. devName is only added for a non-empty neName and is trimmed.
     * adminId and isAdmin come from the session's currentUser, so a logged-in user must be
     * present.
     */
    private Map<String, String> getConditions()
    {
        Map<String, String> queryMap = new HashMap<String, String>();
        if (!StringUtils.isEmpty(neName))
        {
            queryMap.put("devName", neName.trim());
        }
        // 从session中获取用户信息
        User currentUser = (User) getSession().getAttribute("currentUser");
        queryMap.put("isDdosType", "true");// 只查询DDoS类型设备
        queryMap.put("adminId", String.valueOf(currentUser.getUserID()));
        queryMap.put("isAdmin", currentUser.getIsAdmin());

        return queryMap;
    }

    /**
     * @return 返回 defendModeList
     */
    public List<RadioGroupVO> getDefendModeList() {
        return defendModeList;
    }
    
    /**getDelZoneDeviceForms.
     * @return return result
     */
    public List<ZoneDeviceForm> getDelZoneDeviceForms()
    {
        return delZoneDeviceForms;
    }

    public Long getDeviceId()
    {
        return deviceId;
    }

    public String getDeviceIds()
    {
        return deviceIds;
    }

    public List<Integer> getDeviceListIds()
    {
        return deviceListIds;
    }

    public String getDevicePkIds()
    {
        return devicePkIds;
    }

    /**
     * @return 返回 "devicesAndGroups"
     */
    public List<DeviceAndGroup> getDevicesAndGroups() {
        return devicesAndGroups;
    }
    
    public String getDevicesAndGroupsData() {
        return devicesAndGroupsData;
    }

    /**
     * Maps a status code to display text. Both 0 and 1 give the online text, -1 gives offline and
     * -2 gives unsupported. Any other code, for example 5, gives the unknown text.
     */
    private String getDeviceStateVal(int deviceState)
    {
        if (deviceState == 0)
        {
            return getText("com.hs.vsm.secservice.ddos.policy.deviceState.online");// 在线
        }
        else if (deviceState == -1)
        {
            return getText("com.hs.vsm.secservice.ddos.policy.deviceState.offline");// 离线
        }
        else if (deviceState == 1)
        {
            return getText("com.hs.vsm.secservice.ddos.policy.deviceState.online");// 启用
        }
        else if (deviceState == -2)
        {
            return getText("com.hs.vsm.secservice.ddos.policy.device.unsupported");// 不支持
        }
        else
        {
            return getText("com.hs.vsm.secservice.ddos.policy.device.unknown");// 未知
        }
    }

    /**
     * @return deviceTypeList
     */
    public String getDeviceTypeList() {
        return deviceTypeList;
    }
    
    public String getDeviceVpn() {
        return deviceVpn;
    }

    public String getDevOrGroupType() {
        return devOrGroupType;
    }

    public List<LangPair> getDevOrGroupTypeList() {
        return devOrGroupTypeList;
    }
    
    /**
     * @return 返回 divertModeList
     */
    public List<RadioGroupVO> getDivertModeList() {
        return divertModeList;
    }

    public List<RadioGroupVO> getDynamicBlackModeList() {
        return dynamicBlackModeList;
    }
    
    /**getFilterFormList.
     * @return return result
     */
    public List<FilterForm> getFilterFormList()
    {
        return filterFormList;
    }
    
    /**getFilterService.
     * @return return result
     */
    public IFilterService getFilterService()
    {
        return filterService;
    }

    public Boolean getIsNip()
    {
        return isNip;
    }

    public Boolean getIsSelect()
    {
        return isSelect;
    }
     
    /**
     * @return 返回 liststate
     */
    public List<LangPair> getListstate() {
        return liststate;
    }

    public String getNeName()
    {
        return neName;
    }

    public String getNeType()
    {
        return neType;
    }

    public String getNeVpnName()
    {
        return neVpnName;
    }

    public List<Long> getPolicyDeviceIds()
    {
        return policyDeviceIds;
    }

    public String getStrViewPage()
    {
        return strViewPage;
    }

    public List<VpnForm> getVpnForms()
    {
        return vpnForms;
    }

    public Long getZoneId()
    {
        return zoneId;
    }

    public ZoneInfoForm getZoneInfoForm()
    {
        return zoneInfoForm;
    }

    public List<ZoneListIpForm> getZoneListIpFromList() {
        return zoneListIpFromList;
    }

    /**
     * @return 返回 zonePolicyApplyForm
     */
    public ZonePolicyApplyForm getZonePolicyApplyForm() {
        return zonePolicyApplyForm;
    }
    
    private IZonePolicyApplyService getZonePolicyService()
    {
        return ZoneReferUtil.getZonePolicyService();
    }

    /**
     * Builds the two detection-mode radio options, automatic first and then manual. The keys come
     * from Constant and the labels from the resource bundle.
     */
    private void initDefendList()
    {
        defendModeList = new ArrayList<RadioGroupVO>();
        
        RadioGroupVO auto = new RadioGroupVO();
        auto.setKey(Constant.DEFENDMODE_DEFEND_AUTO);
        auto.setLabel(getText("com.hs.vsm.secservice.ddos.policy.defend.auto"));
        
        RadioGroupVO manual = new RadioGroupVO();
        manual.setKey(Constant.DEFENDMODE_DEFEND_MANUAL);
        manual.setLabel(getText("com.hs.vsm.secservice.ddos.policy.defend.manual"));
        
        defendModeList.add(auto);
        defendModeList.add(manual);
    }
    
    /**
     * Divert-mode radio options in the same automatic-then-manual order.
     */
    private void initDivertList()
    {
        divertModeList = new ArrayList<RadioGroupVO>();
        RadioGroupVO auto = new RadioGroupVO();
        auto.setKey(Constant.DIVERTMODE_DIVERT_AUTO);
        auto.setLabel(getText("com.hs.vsm.secservice.ddos.policy.divert.auto"));
        RadioGroupVO manual = new RadioGroupVO();
        manual.setKey(Constant.DIVERTMODE_DIVERT_MANUAL);
        manual.setLabel(getText("com.hs.vsm.secservice.ddos.policy.divert.manual"));
        divertModeList.add(auto);
        divertModeList.add(manual);
    }
    
    private void initDynamicBlackModeList()
    {
        dynamicBlackModeList = new ArrayList<RadioGroupVO>();
        // Labels end with eight &nbsp; entities, so they must be rendered as HTML.
        String kongge = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
        RadioGroupVO auto = new RadioGroupVO();
        auto.setKey(Constant.DYNAMICBLACKMODE_DYNAMIC_BLACK_AUTO);
        auto.setLabel(getText("com.hs.vsm.secservice.ddos.policy.dynamicblacklist.auto") + kongge);
        
        RadioGroupVO unDefend = new RadioGroupVO();
        unDefend.setKey(Constant.DYNAMICBLACKMODE_DYNAMIC_BLACK_CLOSE);
        unDefend.setLabel(getText("com.hs.vsm.secservice.ddos.policy.dynamicblacklist.close") + kongge);
        
        dynamicBlackModeList.add(auto);
        dynamicBlackModeList.add(unDefend);
    }
    
    /**
     * Black-hole notification switch with key 1 for on and 2 for off. Labels carry the same
     * trailing &nbsp; padding as the dynamic blacklist list.
     */
    private void initBlackholeNotifyList()
    {
        blackholeNotifyList = new ArrayList<RadioGroupVO>();
        String kongge = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
        RadioGroupVO on = new RadioGroupVO();
        on.setKey(1);
        on.setLabel(getText("com.hs.vsm.secservice.ddos.policy.turnon") + kongge);
        
        RadioGroupVO off = new RadioGroupVO();
        off.setKey(2);
        off.setLabel(getText("com.hs.vsm.secservice.ddos.policy.turnoff") + kongge);
        
        blackholeNotifyList.add(on);
        blackholeNotifyList.add(off);
    }
    
    /**
     * Black-hole mode options with key 1 for automatic and 2 for manual.
     */
    private void initBlackholeModeList()
    {
        blackholeModeList = new ArrayList<RadioGroupVO>();
        RadioGroupVO auto = new RadioGroupVO();
        auto.setKey(1);
        auto.setLabel(getText("com.hs.vsm.secservice.ddos.policy.blackhole.auto"));
        RadioGroupVO third = new RadioGroupVO();
        third.setKey(2);
        third.setLabel(getText("com.hs.vsm.secservice.ddos.policy.blackhole.manual"));
        blackholeModeList.add(auto);
        blackholeModeList.add(third);
    }
    
    /**
     * True only when Integer.parseInt accepts the text. Null also gives false, because parseInt
     * throws NumberFormatException for it. "2147483648" gives false here but true in isLong.
     */
    boolean isInt(String num)
    {
        try
        {
            Integer.parseInt(num);
            return true;
        }
        catch (NumberFormatException e)
        {
            return false;
        }
    }

    /**
     * Same test for the long range; null, blank or "12a" give false.
     */
    boolean isLong(String num)
    {
        try
        {
            Long.parseLong(num);
            return true;
        }
        catch (NumberFormatException e)
        {
            return false;
        }
    }

    public boolean isViewDynamicBlackTimeout()
    {
        return viewDynamicBlackTimeout;
    }

    public boolean isViewIpLimitValue()
    {
        return viewIpLimitValue;
    }

    public boolean isViewPage()
    {
        return viewPage;
    }

    /**
     * Does nothing when zoneId is null. Otherwise it checks security, reloads the zone's policy
     * and pushes each linked device's stored VPN name to the divert service. No response is
     * written.
     */
    public void modifyDivertTask() {
        if (null != zoneId) {
            ArrayList<Long> moIdList = new ArrayList<Long>();
            moIdList.add(ZoneBisUtil.getMoidByZoneid(zoneId));
            BisUtil.checkUserSecurity(moIdList);
            // 获取安全域策略
            zonePolicyApplyForm = getZonePolicyService().queryByZoneId(zoneId);
            if (null != zonePolicyApplyForm.getZoneDeviceForms()) {
                // 修改各设备流量牵引任务的VPN
                for (ZoneDeviceForm zoneDeviceForm : zonePolicyApplyForm.getZoneDeviceForms()) {
                    ZoneReferUtil.getDivertForPolicyService().modifyDivertVPN(zoneId,
                        zoneDeviceForm.getDeviceId(), zoneDeviceForm.getVpnName());
                }
            }
        }
    }

    /**
     * Fetches every matching device in one page, from offset 0 up to Integer.MAX_VALUE, filtered
     * by name and the current user's admin id. A null paging result yields an empty list, not
     * null, so the page can always iterate devicesAndGroups.
     */
    public String searchDevices()
    {
        IAticDeviceService firewallService = ZoneReferUtil.getFirewallService();
        Paging firewallRresult = null;
        List<AticDevice> firewallList = null;
        Map<String, String> queryMap = getConditions();
        firewallRresult = firewallService.getDeviceByPage(queryMap.get("devName"), 0, Integer.MAX_VALUE,
                    Long.parseLong(queryMap.get("adminId")) );         

        if (null == firewallRresult)
        {
            devicesAndGroups = new ArrayList<DeviceAndGroup>();
            return "success";
        }

        firewallList = firewallRresult.getData();

        devicesAndGroups = findSingleNE(firewallList);
        return "success";
    }

    /**
     * Lists the device's VPNs, filtered by the trimmed neVpnName (an empty filter when it is
     * absent). It marks the one whose name matches deviceVpn and sets total to the list size.
     */
    public String selectDeviceVpn()
    {
        vpnForms = new ArrayList<VpnForm>();
        IVpnService vpnSynchronizeService = ZoneReferUtil.getVpnSynchronizeService();

        String vpnName = "";
        if (null != neVpnName && !neVpnName.isEmpty())
        {
            vpnName = neVpnName.trim();
        }
        
        String selectedVpnName = "";
        if (null != deviceVpn)
        {
            selectedVpnName = deviceVpn.trim();
        }
                
        Paging paging = vpnSynchronizeService.queryPagingVpnByMoId(getDeviceId(),
                vpnName, start, Integer.MAX_VALUE);

        vpnForms = paging.getData();

        // When the service returns no data, vpnForms is left null and total is not updated.
        if(null == vpnForms)
        {
            logger.error("no vpns in this device,vpnForms is null!!");
            return "success";
        }
        
        for(VpnForm vpnForm : vpnForms)
        {
            if (null == vpnForm.getVname())
            {
                continue;
            }
            // Comparison trims both sides and ignores case: deviceVpn " Vpn1 " marks the entry
            // named "vpn1". With no deviceVpn the selected name is empty, which only matches an
            // entry whose trimmed name is empty.
            if (selectedVpnName.equalsIgnoreCase(vpnForm.getVname().trim()))
            {
                vpnForm.setIsSelect(true);
            }
        }

        total = vpnForms.size();

        return "success";
    }
    /**
     * @param ackFloodDefendModeList 要设置的 ackFloodDefendModeList
     */
    public void setAckFloodDefendModeList(List<RadioGroupVO> ackFloodDefendModeList) {
        this.ackFloodDefendModeList = ackFloodDefendModeList;
    }

    /**
     * @param blacklistProtocolType 要设置的 blacklistProtocolType
     */
    public void setBlacklistProtocolType(String blacklistProtocolType) {
        this.blacklistProtocolType = blacklistProtocolType;
    }

    /**
     * @param blacklistProtocolTypeList 要设置的 blacklistProtocolTypeList
     */
    public void setBlacklistProtocolTypeList(List<LangPair> blacklistProtocolTypeList) {
        this.blacklistProtocolTypeList = blacklistProtocolTypeList;
    }

    /**
     * @param blacklistProtocolTypeValue 要设置的 blacklistProtocolTypeValue
     */
    public void setBlacklistProtocolTypeValue(String blacklistProtocolTypeValue) {
        this.blacklistProtocolTypeValue = blacklistProtocolTypeValue;
    }

    /**
     * @param bypassProtocolType 要设置的 bypassProtocolType
     */
    public void setBypassProtocolType(String bypassProtocolType) {
        this.bypassProtocolType = bypassProtocolType;
    }

    /**
     * @param bypassProtocolTypeList 要设置的 bypassProtocolTypeList
     */
    public void setBypassProtocolTypeList(List<LangPair> bypassProtocolTypeList) {
        this.bypassProtocolTypeList = bypassProtocolTypeList;
    }

    /**
     * @param bypassProtocolTypeValue 要设置的 bypassProtocolTypeValue
     */
    public void setBypassProtocolTypeValue(String bypassProtocolTypeValue) {
        this.bypassProtocolTypeValue = bypassProtocolTypeValue;
    }

    public void setCombTypeDisplay(String combTypeDisplay)
    {
        // Trims only values that isNull rejects: "  x " becomes "x". Null, "null" and blank text
        // are stored unchanged, so "   " keeps its spaces.
        this.combTypeDisplay = !isNull(combTypeDisplay) ? combTypeDisplay.trim() : combTypeDisplay;
    }

    /**
     * @param defendModeList 要设置的 defendModeList
     */
    public void setDefendModeList(List<RadioGroupVO> defendModeList) {
        this.defendModeList = defendModeList;
    }
    
    /**setDelZoneDeviceForms.
     * @param delZoneDeviceForms1 input param
     */
    public void setDelZoneDeviceForms(List<ZoneDeviceForm> delZoneDeviceForms1)
    {
        this.delZoneDeviceForms = delZoneDeviceForms1;
    }

    public void setDeviceId(Long deviceId1)
    {
        this.deviceId = deviceId1;
    }

    public void setDeviceIds(String deviceIds1)
    {
        this.deviceIds = deviceIds1;
    }

    public void setDeviceListIds(List<Integer> deviceListIds1)
    {
        this.deviceListIds = deviceListIds1;
    }

    public void setDevicePkIds(String devicePkIds1)
    {
        this.devicePkIds = devicePkIds1;
    }
    
    /**
     * @param devicesAndGroups 要设置的 "devicesAndGroups"
     */
    public void setDevicesAndGroups(List<DeviceAndGroup> devicesAndGroups) {
        this.devicesAndGroups = devicesAndGroups;
    }
    
    public void setDevicesAndGroupsData(String devicesAndGroupsData) {
        this.devicesAndGroupsData = devicesAndGroupsData;
    }
    /**
     * @param deviceTypeList 要设置的 deviceTypeList
     */
    public void setDeviceTypeList(String deviceTypeList) {
        this.deviceTypeList = deviceTypeList;
    }

    public void setDeviceVpn(String deviceVpn)
    {
        this.deviceVpn = deviceVpn;
    }

    public void setDevOrGroupType(String devOrGroupType) {
        this.devOrGroupType = devOrGroupType;
    }
    
    public void setDevOrGroupTypeList(List<LangPair> devOrGroupTypeList) {
        this.devOrGroupTypeList = devOrGroupTypeList;
    }

    public void setDivertModeList(List<RadioGroupVO> divertModeList) {
        this.divertModeList = divertModeList;
    }
    
    public void setDynamicBlackModeList(List<RadioGroupVO> dynamicBlackModeList)
    {
        this.dynamicBlackModeList = dynamicBlackModeList;
    }

    /**setFilterFormList.
     * @param filterFormList1 input param
     */
    public void setFilterFormList(List<FilterForm> filterFormList1)
    {
        this.filterFormList = filterFormList1;
    }

    /**setFilterService.
     * @param filterService input param
     */
    public void setFilterService(IFilterService filterService)
    {
        this.filterService = filterService;
    }

    public void setIsNip(Boolean isNip)
    {
        this.isNip = isNip;
    }

    public void setIsSelect(Boolean isSelect)
    {
        this.isSelect = isSelect;
    }

    public void setListstate(List<LangPair> liststate) {
        this.liststate = liststate;
    }
    
    /**
     * 设置网元名称
     * @param neName 网元名称。
     */
    public void setNeName(String neName)
    {
        this.neName = neName;
    }

    public void setNeType(String neType)
    {
        this.neType = neType;
    }

    public void setNeVpnName(String neVpnName)
    {
        this.neVpnName = neVpnName;
    }
    
    public void setPolicyDeviceIds(List<Long> policyDeviceIds)
    {
        this.policyDeviceIds = policyDeviceIds;
    }
    
    public void setStrViewPage(String strViewPage)
    {
        this.strViewPage = strViewPage;
    }

    public void setViewDynamicBlackTimeout(boolean viewDynamicBlackTimeout)
    {
        this.viewDynamicBlackTimeout = viewDynamicBlackTimeout;
    }

    public void setViewIpLimitValue(boolean viewIpLimitValue)
    {
        this.viewIpLimitValue = viewIpLimitValue;
    }

    public void setViewPage(boolean viewPage)
    {
        this.viewPage = viewPage;
    }
    
    
    /**
     * @param vpnForms 要设置的 vpnForms
     */
    public void setVpnForms(List<VpnForm> vpnForms) {
        this.vpnForms = vpnForms;
    }
    
    public void setZoneId(Long zoneId)
    {
        this.zoneId = zoneId;
    }

    public void setZoneInfoForm(ZoneInfoForm zoneInfoForm1)
    {
        this.zoneInfoForm = zoneInfoForm1;
    }

    public void setZoneListIpFromList(List<ZoneListIpForm> zoneListIpFromList)
    {
        this.zoneListIpFromList = zoneListIpFromList;
    }

    public void setZonePolicyApplyForm(ZonePolicyApplyForm zonePolicyApplyForm) {
        this.zonePolicyApplyForm = zonePolicyApplyForm;
    }

    /**
     * Zone id shared by nearly all entry methods. Security checks, policy queries and alarm rules
     * all read it.
     */
    private Long zoneId;
    
    /** 黑洞模式列表信息：自动人工*/
    private List<RadioGroupVO> blackholeModeList;

    /** 黑洞模式列表信息：黑洞告警开关*/
    private List<RadioGroupVO> blackholeNotifyList;

    /**
     * @return direction
     */
    public Integer getDirection()
    {
        return direction;
    }

    /**
     * @param direction01 要设置的 direction
     */
    public void setDirection(Integer direction01)
    {
        this.direction = direction01;
    }

    private List<LangPair> outBoundFilterActionList;
    
    private String outBoundFilterActionLabel;
    
    private String outBoundFilterActionValue;
    
    private Integer direction;
    
    /**
     * Prepares the policy view for direction 1. It sets the help language, builds the radio lists,
     * checks security and loads the policy, then fills device strings, device rows, filters and
     * session IP locations. The policy check raises an error when the zone has no policy for that
     * direction.
     */
    public String viewServZonePolicy()
    {
        String language = LocaleUtil.INSTANCE.getCurrentUserLocale().getLanguage();
        if ("zh".equalsIgnoreCase(language)) {
            setHelpLanguage("zh_cn");
        } else {
            setHelpLanguage("en");
        }
        initDefendList();
        initDivertList();
        initDynamicBlackModeList();
        initBlackholeModeList();
        initBlackholeNotifyList();
        
        // 获取安全域策略
        Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
        ArrayList<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moId);            
        BisUtil.checkUserSecurity(moIdList);
        // The second argument is the direction; the same value 1 is set on the form before
        // fillFilter, so filters are queried for the same direction.
        zonePolicyApplyForm = getZonePolicyService().queryByZoneId(zoneId, 1);
        //获取安全域信息
        ZoneInfoForm zoneInfoForm01 = ZoneReferUtil.getZoneInfoFrom(zoneId);

        // Raised only after the zone info lookup has already run.
        if (null == zonePolicyApplyForm) {
            throw new LegoCheckedException(SecServiceErrorCodeDef.VSM_DDOS_POLICY_ZONE_POLICY_NOTEXSIT);
        }
        if(null != zoneInfoForm01) {
            zonePolicyApplyForm.setZoneName(zoneInfoForm01.getZoneDesc());
        }
        
        // 策略设备关联。
        zonePolicyApplyForm.setDirection(1);
        fillInDescription(zonePolicyApplyForm);
        fillDeviceNames(zonePolicyApplyForm);
        // 获取用户命名空间下所有设备
        fillUserDevices(zoneId);
        //策略关联过滤器
        fillFilter(zonePolicyApplyForm);
        // 策略关联安全域地理位置
        fillIpLocation(zonePolicyApplyForm);
        
        // A second security check on the same zone runs before zoneInfoForm is loaded for the
        // page.
        IZoneService userService = ZoneReferUtil.getZoneService();
        Long moID = ZoneBisUtil.getMoidByZoneid(this.zoneId);
        ArrayList<Long> moIDList = new ArrayList<Long>();
        moIDList.add(moID);
        BisUtil.checkUserSecurity(moIDList);
        zoneInfoForm = userService.getById(this.zoneId);
        return "success";
    }
    
    /**
     * Outbound variant for direction 2. It skips the radio lists and the session IP locations, and
     * adds the filter-action list. fillInDescription runs before the direction is changed because
     * it does not read the direction.
     */
    public String viewOutboundZonePolicy()
    {
        String language = LocaleUtil.INSTANCE.getCurrentUserLocale().getLanguage();
        if ("zh".equalsIgnoreCase(language)) {
            setHelpLanguage("zh_cn");
        } else {
            setHelpLanguage("en");
        }
        
        // 获取安全域策略
        Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
        ArrayList<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moId);            
        BisUtil.checkUserSecurity(moIdList);
        //出向过滤
        zonePolicyApplyForm = getZonePolicyService().queryByZoneId(zoneId, 2);
        //获取安全域信息        
        ZoneInfoForm zoneInfoForm01 = ZoneReferUtil.getZoneInfoFrom(zoneId);
        if(null == zonePolicyApplyForm)
        {
            throw new LegoCheckedException(SecServiceErrorCodeDef.VSM_DDOS_POLICY_ZONE_POLICY_NOTEXSIT);
        }
        if(null != zoneInfoForm01)
        {
            zonePolicyApplyForm.setZoneName(zoneInfoForm01.getZoneDesc());
        }
        // 策略设备关联。
        fillInDescription(zonePolicyApplyForm);
        fillDeviceNames(zonePolicyApplyForm);
        // 获取用户命名空间下所有设备
        fillUserDevices(zoneId);        
        //策略关联过滤器
        zonePolicyApplyForm.setDirection(2);
        fillFilter(zonePolicyApplyForm);
        
        // Must follow the policy load, because the default label is taken from the form's
        // outBoundFilterAction.
        initFilterActionList();
        IZoneService userService = ZoneReferUtil.getZoneService();
        Long moID = ZoneBisUtil.getMoidByZoneid(this.zoneId);
        ArrayList<Long> moIDList = new ArrayList<Long>();
        moIDList.add(moID);
        BisUtil.checkUserSecurity(moIDList);
        zoneInfoForm = userService.getById(this.zoneId);
        return "success";
    }
    
    
    /**
     * 初始化过滤器处理动作列表
     */
    private void initFilterActionList(){
        outBoundFilterActionList = new ArrayList<LangPair>();
        outBoundFilterActionList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.outbound.filterAction.block"),String.valueOf(1)));
        outBoundFilterActionList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.outbound.filterAction.limit"),String.valueOf(2)));
        outBoundFilterActionList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.outbound.filterAction.redirect"),String.valueOf(3)));
        
        this.setOutboundFilterLabelAndValue(this.zonePolicyApplyForm.getOutBoundFilterAction()==null?Integer.valueOf(3):this.zonePolicyApplyForm.getOutBoundFilterAction());
    }
    
    /**
     * 设置显示信息
     * @param value 过滤器处理动作
     */
    private void setOutboundFilterLabelAndValue(Integer value){
        // Unboxes the Integer. Values outside 1 to 3 fall to default and leave the label and value
        // unchanged, which stays null on a new action.
        switch(value){
        case 1:
            this.setOutBoundFilterActionLabel(getText("com.hs.vsm.secservice.ddos.policy.outbound.filterAction.block"));
            this.setOutBoundFilterActionValue(String.valueOf(1));
            break;
        case 2:
            this.setOutBoundFilterActionLabel(getText("com.hs.vsm.secservice.ddos.policy.outbound.filterAction.limit"));
            this.setOutBoundFilterActionValue(String.valueOf(2));
            break;
        case 3:
            this.setOutBoundFilterActionLabel(getText("com.hs.vsm.secservice.ddos.policy.outbound.filterAction.redirect"));
            this.setOutBoundFilterActionValue(String.valueOf(3));
            break;
        default:
            break;
        }
    }
    
    /**
     * @return outBoundFilterActionList
     */
    public List<LangPair> getOutBoundFilterActionList() {
        return outBoundFilterActionList;
    }

    /**
     * @param outBoundFilterActionList 要设置的 outBoundFilterActionList
     */
    public void setOutBoundFilterActionList(List<LangPair> outBoundFilterActionList) {
        this.outBoundFilterActionList = outBoundFilterActionList;
    }

    /**
     * @return outBoundFilterActionLabel
     */
    public String getOutBoundFilterActionLabel() {
        return outBoundFilterActionLabel;
    }

    /**
     * @param outBoundFilterActionLabel 要设置的 outBoundFilterActionLabel
     */
    public void setOutBoundFilterActionLabel(String outBoundFilterActionLabel) {
        this.outBoundFilterActionLabel = outBoundFilterActionLabel;
    }

    /**
     * @return outBoundFilterActionValue
     */
    public String getOutBoundFilterActionValue() {
        return outBoundFilterActionValue;
    }

    /**
     * @param outBoundFilterActionValue 要设置的 outBoundFilterActionValue
     */
    public void setOutBoundFilterActionValue(String outBoundFilterActionValue) {
        this.outBoundFilterActionValue = outBoundFilterActionValue;
    }

    /**
     * Only runs the security check for every selected zone. Each comma-separated token must parse
     * as a Long; a non-numeric token throws before the check. validateZoneIdselected tests exactly
     * that format.
     */
    public String setAllZonesAlarm(){
        
        List<Long> moIdList = new ArrayList<Long>();
        String[] idStrings = this.zoneIdselected.split(",");
        for (int i = 0; i < idStrings.length; i++) {
            Long moId = ZoneBisUtil.getMoidByZoneid(Long.valueOf(idStrings[i]));
            moIdList.add(moId);
        }
        BisUtil.checkUserSecurity(moIdList);

        return "success";
    }
    
    /**
     * Saves one set of thresholds and actions for many zones at once. When the critical action is
     * DIVERT_INTERFACE_BOARD, the list is first narrowed to zones holding a supporting device. The
     * method then checks security, collects zone names for the log, saves in a batch, and answers
     * "true" or "false" after writing the operation log.
     */
    public void saveAllZoneAlarm() {
        
        boolean result = false;

        FaultSeverityRuleService service = ZoneReferUtil.getFaultSeverityRuleService();
        Map<String, Integer> ruleMap = new HashMap<String, Integer>();
        ruleMap.put("critical", this.critical);
        ruleMap.put("major", this.major);
        ruleMap.put("minor", this.minor);
        ruleMap.put("warning", this.warning);
        ruleMap.put("criticalAction", this.criticalAction);
        ruleMap.put("majorAction", this.majorAction);
        ruleMap.put("minorAction", this.minorAction);
        ruleMap.put("warningAction", this.warningAction);
        // direction is an Integer and may be null; it is stored in the map as is.
        ruleMap.put("direction", direction);

        StringBuffer object = new StringBuffer();
        
        IZoneService zoneService = ZoneReferUtil.getZoneService();
        String zoneIdselecteds = null;
        if(!AticUtil.isNull(zoneIdselected) && DIVERT_INTERFACE_BOARD == this.criticalAction){
        	
          //维域内包含Agent设备，出现严重故障，严重告警后操作选黑洞，设备支持黑洞时     
            StringBuffer stringBuffer = new StringBuffer();
			String[] zoneIdList = zoneIdselected.split(",");
			// Keeps only qualifying zones: from "4,7,9", where only 7 and 9 have a supporting
			// device, the buffer becomes "7,9," and is trimmed below to "7,9".
			for (int i = 0; i < zoneIdList.length; i++) {
				if (checkBoardBlackHoleSuppotDevice(Long.parseLong(zoneIdList[i]))) {
					stringBuffer.append(zoneIdList[i] + ",");
				}
			}
			
			// No selected zone holds a supporting device, answered as in saveFaultSeverityRule.
			if (stringBuffer.length() == 0) {
				// Returns before the security check and the save, so nothing is stored and no log
				// entry is written.
				this.responseResult("notHasSupport");
				return;
			}
			zoneIdselecteds = stringBuffer.toString().substring(0,stringBuffer.toString().length() - 1);
        	
        }else{
        	zoneIdselecteds = zoneIdselected;
        }
        
        
        // Security runs over the full original selection, not the narrowed list. The zone names,
        // however, come from the narrowed list that is actually saved. With a null zoneService
        // both steps are skipped and the log target stays empty.
        if ( null != zoneService) {
            List<Long> moIdList = new ArrayList<Long>();
            String[] idStrings = zoneIdselected.split(",");
            for (int i = 0; i < idStrings.length; i++) {
                Long moId = ZoneBisUtil.getMoidByZoneid(Long.valueOf(idStrings[i]));
                moIdList.add(moId);
            }
            BisUtil.checkUserSecurity(moIdList);
            List<ZoneInfoForm> zoneInfoForms = zoneService.getZoneListByZoneIdS(zoneIdselecteds);
            if (null != zoneInfoForms  && !zoneInfoForms.isEmpty()) {
                for (ZoneInfoForm zoneInfoForm01 : zoneInfoForms) {
                    object.append(zoneInfoForm01.getZoneDesc() + ",");
                }
            }  
        }

        try
        {
            result = service.batchSaveZonesRule(ruleMap, zoneIdselecteds);
        } catch (RemoteException e)
        {
            // A remote failure is reported to the client as "false" instead of propagating.
            result = false;
            log.error("save All zones severity rule failed.", e);
        }
        
      
        // 去掉末尾的逗号，无安全域名称时为空
        String target = object.length() == 0 ? "" : object.toString().substring(0, object.toString().length() -1);
        // Long name lists are shortened for the log: 300 characters become the first 250 plus
        // "...", 253 in all.
        if (target.length() > 255) {
            target = target.substring(0, 250) + "...";
        }
        
        writeAlarmSyslog(result, target);
        this.responseResult(String.valueOf(result));
    }

    /**
     * Loads the fault rule form for the zone and direction. With no zone rule, it copies the rule
     * stored under zone id 0; with none there either, it uses a new empty form. Either way the
     * copy's rule ids are cleared and the form is flagged new, so saving inserts rules for this
     * zone instead of overwriting the source. actionData gets the combo options for the page.
     */
    public String editZoneAlarmRule()
    {
        Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moId);
        BisUtil.checkUserSecurity(moIdList);

        // 获取安全域策略
        zonePolicyApplyForm = getZonePolicyService().queryByZoneId(zoneId);
        zoneInfoForm = ZoneReferUtil.getZoneInfoFrom(zoneId);
        FaultSeverityRuleService service = ZoneReferUtil.getFaultSeverityRuleService();
        if (null != service)
        {
            this.faultSeverityRuleForm = service.getZoneSeverityRuleByZoneId(
                    this.zoneId, direction);

            if (null == this.faultSeverityRuleForm)
            {
                // 使用默认故障告警规则进行初始化
                this.faultSeverityRuleForm = service.getZoneSeverityRuleByZoneId(0L, direction);
                
                if(null == this.faultSeverityRuleForm){
                    this.faultSeverityRuleForm = new FaultSeverityRuleForm();
                }
                // 设置为新规则
                this.faultSeverityRuleForm.getCriticalRule().setId(null);
                this.faultSeverityRuleForm.getMajorRule().setId(null);
                this.faultSeverityRuleForm.getMinorRule().setId(null);
                this.faultSeverityRuleForm.getWarningRule().setId(null);
                this.faultSeverityRuleForm.setNewRule(true);
                this.faultSeverityRuleForm.getCriticalRule().setDirection(direction);
                this.faultSeverityRuleForm.getMajorRule().setDirection(direction);
                this.faultSeverityRuleForm.getMinorRule().setDirection(direction);
                this.faultSeverityRuleForm.getWarningRule().setDirection(direction);
            }
        }
        // action的值，可选有 0-禁用牵引，1-启用牵引
        this.actionData = getActionCombData();
        return "success";
    }

    /**
     * Fills faultSeverityRuleForm from the comma-separated request strings, validates it, checks
     * security and the black-hole support rule, then saves and logs. A malformed diversionAction
     * or ruleCheckStatus length logs an error and returns with no response. A non-numeric entry
     * throws NumberFormatException.
     */
    public void saveFaultSeverityRule() throws RemoteException
    {
        User currentUser = (User) getSession().getAttribute("currentUser");
        if (null != currentUser)
        {
            logger.info(currentUser.getUserName()
                    + " begin to save a zone alarm.");
        }
        if (null == this.faultSeverityRuleForm)
        {
            this.faultSeverityRuleForm = new FaultSeverityRuleForm();
            this.faultSeverityRuleForm.getCriticalRule().setDirection(direction);
            this.faultSeverityRuleForm.getMajorRule().setDirection(direction);
            this.faultSeverityRuleForm.getMinorRule().setDirection(direction);
            this.faultSeverityRuleForm.getWarningRule().setDirection(direction);
        }

        if(null != this.diversionAction && !"".equals(diversionAction)){
            // Exactly four values, in the order critical, major, minor, warning; for example
            // "1,0,0,0" sets diversion only on the critical rule.
            final String[] actions = diversionAction.split(",");
            
            if(actions.length != 4){
                log.error("the diversion action params value error. diversionAction is :" + diversionAction);
        
                return ;
            }
        
            this.faultSeverityRuleForm.getCriticalRule().setDiversionAction(Integer.parseInt(actions[0]));
            this.faultSeverityRuleForm.getMajorRule().setDiversionAction(Integer.parseInt(actions[1]));
            this.faultSeverityRuleForm.getMinorRule().setDiversionAction(Integer.parseInt(actions[2]));
            this.faultSeverityRuleForm.getWarningRule().setDiversionAction(Integer.parseInt(actions[3]));
            
            // Whether the save inserts or updates follows the critical rule's id alone, which
            // editZoneAlarmRule clears for copied defaults.
            if(null == this.faultSeverityRuleForm.getCriticalRule().getId()){
                this.faultSeverityRuleForm.setNewRule(true);
            }else{
                this.faultSeverityRuleForm.setNewRule(false);
            }
        }

        if(null != this.ruleCheckStatus && !"".equals(ruleCheckStatus)){
        
            // Exactly twenty flags, five per severity in the order critical, major, minor,
            // warning. Within each five the order is traffic Mbps, traffic pps, current
            // connections, new connections, duration; for example index 12 is the minor rule's
            // current-connection flag.
            final String[] status = ruleCheckStatus.split(",");
            if(status.length != 20){
                log.error("the check status action params value error. ruleCheckStatus is :" + ruleCheckStatus);
        
                return ;
            }
            
            //如果设置的时候，所有告警项都没有进行设置的话，则需要提示。
            boolean bool1 = "0".equals(status[0])
                            && "0".equals(status[1])
                            && "0".equals(status[2])
                            && "0".equals(status[3])
                            && "0".equals(status[4])
                            && "0".equals(status[5]);
            boolean bool2 = "0".equals(status[6])
                             && "0".equals(status[7])
                             && "0".equals(status[8])
                             && "0".equals(status[9])
                             && "0".equals(status[10]);
            boolean bool3 = "0".equals(status[10])
                                && "0".equals(status[11])
                                && "0".equals(status[12])
                                && "0".equals(status[13])
                                && "0".equals(status[14]);
            boolean bool4 = "0".equals(status[15])
                                && "0".equals(status[16])
                                && "0".equals(status[17])
                                && "0".equals(status[18])
                                && "0".equals(status[19]);
            // A status string of twenty zeros is refused with an error code instead of being
            // saved.
            if(bool1 && bool2 && bool3 && bool4){
                throw new LegoCheckedException(SecServiceErrorCodeDef.VSM_DDOS_ALARM_CONFIG_NOT_EMPTY);
            }
            
            this.faultSeverityRuleForm.getCriticalRule().setInTrafficMbpsStatus(Integer.parseInt(status[0]));
            this.faultSeverityRuleForm.getCriticalRule().setInTrafficppsStatus(Integer.parseInt(status[1]));
            this.faultSeverityRuleForm.getCriticalRule().setCurrentConnStatus(Integer.parseInt(status[2]));
            this.faultSeverityRuleForm.getCriticalRule().setNewConnStatus(Integer.parseInt(status[3]));
            this.faultSeverityRuleForm.getCriticalRule().setDurationStatus(Integer.parseInt(status[4]));
            // The zone id is copied onto the rules only in this branch. A request without
            // ruleCheckStatus saves the rules with whatever zone id the form already carries.
            this.faultSeverityRuleForm.getCriticalRule().setZoneId(this.zoneId);
            
            this.faultSeverityRuleForm.getMajorRule().setInTrafficMbpsStatus(Integer.parseInt(status[5]));
            this.faultSeverityRuleForm.getMajorRule().setInTrafficppsStatus(Integer.parseInt(status[6]));
            this.faultSeverityRuleForm.getMajorRule().setCurrentConnStatus(Integer.parseInt(status[7]));
            this.faultSeverityRuleForm.getMajorRule().setNewConnStatus(Integer.parseInt(status[8]));
            this.faultSeverityRuleForm.getMajorRule().setDurationStatus(Integer.parseInt(status[9]));
            this.faultSeverityRuleForm.getMajorRule().setZoneId(this.zoneId);
                        
            this.faultSeverityRuleForm.getMinorRule().setInTrafficMbpsStatus(Integer.parseInt(status[10]));
            this.faultSeverityRuleForm.getMinorRule().setInTrafficppsStatus(Integer.parseInt(status[11]));
            this.faultSeverityRuleForm.getMinorRule().setCurrentConnStatus(Integer.parseInt(status[12]));
            this.faultSeverityRuleForm.getMinorRule().setNewConnStatus(Integer.parseInt(status[13]));
            this.faultSeverityRuleForm.getMinorRule().setDurationStatus(Integer.parseInt(status[14]));
            this.faultSeverityRuleForm.getMinorRule().setZoneId(this.zoneId);

            this.faultSeverityRuleForm.getWarningRule().setInTrafficMbpsStatus(Integer.parseInt(status[15]));
            this.faultSeverityRuleForm.getWarningRule().setInTrafficppsStatus(Integer.parseInt(status[16]));
            this.faultSeverityRuleForm.getWarningRule().setCurrentConnStatus(Integer.parseInt(status[17]));
            this.faultSeverityRuleForm.getWarningRule().setNewConnStatus(Integer.parseInt(status[18]));
            this.faultSeverityRuleForm.getWarningRule().setDurationStatus(Integer.parseInt(status[19]));
            this.faultSeverityRuleForm.getWarningRule().setZoneId(this.zoneId);
            //校验故障告警规则参数
                 ZoneUtil.checkFaultSeverityRuleParameter(this.faultSeverityRuleForm);                                     
        }
        
        FaultSeverityRuleService service = ZoneReferUtil.getFaultSeverityRuleService();
        List<Long> moIdList = new ArrayList<Long>();
        Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
        moIdList.add(moId);
        // This security check comes after the form has been parsed and validated, but before
        // anything is saved or answered.
        BisUtil.checkUserSecurity(moIdList);
        ZoneInfoForm zoneInfo = ZoneReferUtil.getById(zoneId);
        
        //维域内包含Agent设备，出现严重故障，严重告警后操作选黑洞，设备支持黑洞时     
        if(DIVERT_INTERFACE_BOARD == this.faultSeverityRuleForm.getCriticalRule().getDiversionAction() && !checkBoardBlackHoleSuppotDevice(zoneId)){
        		this.responseResult("notHasSupport");
        		return ;
        }
        
        boolean result = false;
        try 
        {
            if (null != service) {
                result = service.saveRule(this.faultSeverityRuleForm);
            }
        } catch (RemoteException e)
        {
            result = false;
            log.error("save fault severity rule failed.", e);
        }

        if (null != currentUser)
        {
            logger.info(currentUser.getUserName()
                    + " end to save a zone alarm.");
        }

        // The zone description loaded before the save becomes the log target.
        writeAlarmSyslog(result, zoneInfo.getZoneDesc());
        this.responseResult(String.valueOf(result));

    }
    
    /**
     * 维域内包含Agent设备，出现严重故障，严重告警后操作选黑洞，判断设备是否包含支持黑洞的设备
     * @param zoneid 安全域ID
     * @return true包含；false 不包含
     */
    private boolean checkBoardBlackHoleSuppotDevice(long zoneid){
    	

    	boolean hasSupportDevice = false;
    	IAticDeviceService aticDeviceService = ZoneReferUtil.getFirewallService();
    	List<AticDevice> devices = aticDeviceService.getDeviceByZoneId(zoneid);
    	for (int i = 0; i < devices.size(); i++) {
    		AticDevice aticDevice = devices.get(i);
			if(0 == aticDevice.getDdosType() && !aticDevice.getDeviceModel().contains("AntiDDoS16")){
				
				hasSupportDevice = true;
				break;
			}
    	}
    	return hasSupportDevice;
    }
    
    /**
     * Writes one fault-rule operation log entry: result 1 with the success detail key, or 0 with
     * the failure key. The operator comes from the session's currentUser and the terminal IP from
     * the request's remote address, so both must be available.
     */
    private void writeAlarmSyslog(boolean result, String target) {
        SysOptLog sysOptLog = new SysOptLog();
        sysOptLog.setOperation("lego.fault.severity.rule.configuration");
        sysOptLog.setModule("lego.dic.module.fault");
        sysOptLog.setLevel(SysoplogLevel.normal.getValue());
        sysOptLog.setTarget(target);
        if (result) {
            sysOptLog.setResult(1);
            sysOptLog.setDetail("lego.fault.severity.rule.configure.success");
            sysOptLog.setDetailPara(new String[0]);
        } else {
            sysOptLog.setResult(0);
            sysOptLog.setDetail("lego.fault.severity.rule.configure.failed");
            sysOptLog.setDetailPara(new String[0]);
        }
        User user = (User) getSession().getAttribute("currentUser");
        sysOptLog.setOperator(user.getUserName());
        sysOptLog.setTerminalIp(fetchRequest().getRemoteAddr());
        sysOptLog.setDate(new Date());
        ISysOptLog service = ZoneReferUtil.getSysOptLog();
        service.writeOptLog(sysOptLog);
    }
    
    /**
     * 
     * 获取流量牵引action的数据值
     * 
     * @return 数据信息
     */
    public String getActionCombData() {
        StringBuffer combData = new StringBuffer();

        combData.append('[');
        
        combData.append("['").append(FAULT_SEVERITY_ACTION_DISABLE).append("','")
                .append(getText("lego.fault.severity.rule.diversion.disable")).append("'],");
        
        combData.append("['").append(FAULT_SEVERITY_ACTION_ENABLE).append("','")
                .append(getText("lego.fault.severity.rule.diversion.enable")).append("']]");
        
        return combData.toString();
    }

    /**
     * @return the faultSeverityRuleForm
     */
    public FaultSeverityRuleForm getFaultSeverityRuleForm() {
        return faultSeverityRuleForm;
    }

    /**
     * @param faultSeverityRuleForm the faultSeverityRuleForm to set
     */
    public void setFaultSeverityRuleForm(FaultSeverityRuleForm faultSeverityRuleForm) {
        this.faultSeverityRuleForm = faultSeverityRuleForm;
    }

    /**
     * @return the actionData
     */
    public String getActionData() {
        return actionData;
    }

    /**
     * @param actionData the actionData to set
     */
    public void setActionData(String actionData) {
        this.actionData = actionData;
    }

    /**
     * @return the critical
     */
    public int getCritical() {
        return critical;
    }

    /**
     * @param critical the critical to set
     */
    public void setCritical(int critical) {
        this.critical = critical;
    }

    /**
     * @return the major
     */
    public int getMajor() {
        return major;
    }

    /**
     * @param major the major to set
     */
    public void setMajor(int major) {
        this.major = major;
    }

    /**
     * @return the minor
     */
    public int getMinor() {
        return minor;
    }

    /**
     * @param minor the minor to set
     */
    public void setMinor(int minor) {
        this.minor = minor;
    }

    /**
     * @return the warning
     */
    public int getWarning() {
        return warning;
    }

    /**
     * @param warning the warning to set
     */
    public void setWarning(int warning) {
        this.warning = warning;
    }

    /**
     * @return the diversionAction
     */
    public String getDiversionAction() {
        return diversionAction;
    }

    /**
     * @param diversionAction the diversionAction to set
     */
    public void setDiversionAction(String diversionAction) {
        this.diversionAction = diversionAction;
    }
    
    /**
     * @return the ruleCheckStatus
     */
    public String getRuleCheckStatus() {
        return ruleCheckStatus;
    }

    /**
     * @param ruleCheckStatus the ruleCheckStatus to set
     */
    public void setRuleCheckStatus(String ruleCheckStatus) {
        this.ruleCheckStatus = ruleCheckStatus;
    }

    /**
     * @return the bandwidth
     */
    public int getBandwidth() {
        return bandwidth;
    }

    /**
     * @param bandwidth the bandwidth to set
     */
    public void setBandwidth(int bandwidth) {
        this.bandwidth = bandwidth;
    }

    /**
     * @return the criticalAction
     */
    public int getCriticalAction() {
        return criticalAction;
    }

    /**
     * @param criticalAction the criticalAction to set
     */
    public void setCriticalAction(int criticalAction) {
        this.criticalAction = criticalAction;
    }

    /**
     * @return the majorAction
     */
    public int getMajorAction() {
        return majorAction;
    }

    /**
     * @param majorAction the majorAction to set
     */
    public void setMajorAction(int majorAction) {
        this.majorAction = majorAction;
    }

    /**
     * @return the minorAction
     */
    public int getMinorAction() {
        return minorAction;
    }

    /**
     * @param minorAction the minorAction to set
     */
    public void setMinorAction(int minorAction) {
        this.minorAction = minorAction;
    }

    /**
     * @return the warningAction
     */
    public int getWarningAction() {
        return warningAction;
    }

    /**
     * @param warningAction the warningAction to set
     */
    public void setWarningAction(int warningAction) {
        this.warningAction = warningAction;
    }
    
    /**
     * @return the zoneIdselected
     */
    public String getZoneIdselected() {
        return zoneIdselected;
    }

    /**
     * @param zoneIdselected the zoneIdselected to set
     */
    public void setZoneIdselected(String zoneIdselected) {
        this.zoneIdselected = zoneIdselected;
    }
    
    /**
     * Null gives false, and so does any token that is not a long or is below 1: "3,0" fails on 0
     * and "3,,4" fails because parseLong("") throws. A trailing comma passes, since split drops
     * trailing empty tokens: "3,4," is checked as "3" and "4".
     */
    public boolean validateZoneIdselected() {
        if(null == this.zoneIdselected) {
            return false;
        }
        String[] ids = this.zoneIdselected.split(",");
        for (int i = 0; i < ids.length; i++) {
            long id = 0;
            try {
                id = Long.parseLong(ids[i]);
            } catch (NumberFormatException e) {
                return false;
            }
            if (id < 1) {
                return false;
            } 
        }
        return true;
    }
    
    /**
     * False only when the parameter is present with an empty value. A missing parameter reads as
     * null and gives true.
     */
    public boolean validateAction(String parameterName) {
        HttpServletRequest request = ServletActionContext.getRequest();
        String action = request.getParameter(parameterName);
        if("".equals(action)) {
        return false;
        }
        return true;
    }

    /** 黑洞模式*/
    public List<RadioGroupVO> getBlackholeModeList() {
        return blackholeModeList;
    }

    /**
     * @param blackholeModeList 要设置的 blackholeModeList
     */
    public void setBlackholeModeList(List<RadioGroupVO> blackholeModeList) {
        this.blackholeModeList = blackholeModeList;
    }

    /**
     * @return licenseOutboundService
     */
    public ILicenseOutboundService getLicenseOutboundService() {
        return licenseOutboundService;
    }

    /**
     * @param licenseOutboundService 要设置的 licenseOutboundService
     */
    public void setLicenseOutboundService(ILicenseOutboundService licenseOutboundService) {
        this.licenseOutboundService = licenseOutboundService;
    }

    /**
     * @return filterDeviceZoneInfoService
     */
    public IFilterDeviceZoneInfoService getFilterDeviceZoneInfoService() {
        return filterDeviceZoneInfoService;
    }

    /**
     * @param filterDeviceZoneInfoService 要设置的 filterDeviceZoneInfoService
     */
    public void setFilterDeviceZoneInfoService(
        IFilterDeviceZoneInfoService filterDeviceZoneInfoService) {
        this.filterDeviceZoneInfoService = filterDeviceZoneInfoService;
    }

    /**
     * @return blackholeNotifyList
     */
    public List<RadioGroupVO> getBlackholeNotifyList() {
        return blackholeNotifyList;
    }

    /**
     * @param blackholeNotifyList 要设置的 blackholeNotifyList
     */
    public void setBlackholeNotifyList(List<RadioGroupVO> blackholeNotifyList) {
        this.blackholeNotifyList = blackholeNotifyList;
    }

}

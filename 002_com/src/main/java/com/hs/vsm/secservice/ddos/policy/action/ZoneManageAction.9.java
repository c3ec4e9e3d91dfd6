package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.sdk.bis.form.BaseLineStudyFormBatch;
import com.hs.atic.sdk.bis.form.ZoneBaseLineStudyForm;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.form.ZonePortMapForm;
import com.hs.atic.sdk.zone.service.IImportAndExportService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.beans.DeviceAndGroup;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.policy.third.service.IDivertForPolicy;
import com.huawei.atic.sdk.bis.form.VpnForm;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds zone management form state, checks devices for removal against divert tasks, and checks
 * selected device types against zone templates.
 */
public class ZoneManageAction extends BaseAction
{
    List<RadioGroupVO> effectModeList; //防护区生效方式

    /**
     * Starts as an empty string rather than null.
     */
    private String helpLanguage = "";

    private String importFilePath; // "防护区导入设备"，下载样本的路径

    private String newEndTime; //手动延长时间

    private Long zoneId;

    private Long deviceId;

    private String neVpnName;

    private List<VpnForm> vpnForms;

    private String deviceVpn;
    
    private StringBuffer submitToken = new StringBuffer();
    
    private String combTypeDisplay; // 区域是否为CBB显示

    private ZoneInfoForm zoneInfoForm; // 防护区域实体类

	private ZoneListIpForm zoneListIpForm; // IP地址组类
	
	private ZonePortMapForm zonePortMapForm; // TCP主机服务端口映射类

	private String ipType; // IP创建方式

	private List<RadioGroupVO> ipTypeList; // IP创建方式列表

	private String maskType; // 掩码创建方式

	private List<RadioGroupVO> maskTypeList; // 掩码创建方式列表

	private String deviceIdList;// 新增防护区所选取的设备 ID 集合。
	
	private List<DeviceAndGroup> devicesAndGroups; // 添加防护区中，设备类别列表
	
	private List<LangPair> devOrGroupTypeList;
	
	private String devOrGroupType; // 双机热备或单机备份

	private String neName; // 网元名称

	private String groupName; // 设备组名

	private ICommonUtilService commonUtilService;

	private Boolean isNip;//是否为外域

	private ZoneTemplateForm zoneTemplateForm;

	private List<ZoneTemplateForm> zoneTemplateFormList;

	private Boolean zoneAttackPcapEnable; // 防护区攻击回注包之前是否开启（新增/编辑）

	private Boolean zoneDivertAllEnable; //针对区域下发的转发策略，是否还存在

	private String[] zoneIpList;

	private String[] zonePortMappingList;

	private String[] divertList;

	private String[] zoneIdList;

	private String[] deleteDeviceIdList; // 待从防护区移除的设备ID列表

	private String[] zoneDescList;

	private String ip;

	private String mask;

	private Integer maskBit;

	private Integer gridId;

	private IZoneService zoneService;

	private List<ZoneIpForm> zifList;

	private List<ZoneListIpForm> zoneListIpFormList;

	private long templateId;

	private String deviceIds; // 防护区管理中的设备ID串

	private String argDeviceVpn; // 配置信息中的设备名

	// 带宽
	private int bandWidth;

	// 带宽限制开关
	private boolean zoneLimitEnable;

	// 限定防护区域类型
	private String zoneType;

	private String downFileName;

	private File fileName;

	// 防护区导入实例
	private IImportAndExportService importAndExportService;

	private String progressId;

	private String filePath;

	private boolean deployFlag;

	// 不为多个区域进行基线学习而封装
	private ZoneBaseLineStudyForm baseLineStudyForm;

	// 为多个区域进行基线学习使用的封装
	private BaseLineStudyFormBatch baseLineStudyFormBatch;

	/**
	 * Starts as false rather than null, so getHasStart returns false until it is set.
	 */
	private Boolean hasStart = false;
	
	private String zoneIds;

	/**
	 * Removes the devices in deleteDeviceIdList from zoneId as all or nothing. If any of them
	 * still has a divert task for this zone, nothing is removed and the response names those
	 * devices. Otherwise the filter relations for every listed device are deleted and "success" is
	 * sent.
	 */
	public void checkZoneDeviceDivert()
	{
		List<Long> deviceIds01 = new ArrayList<Long>(); // 最终将被提出的设备集合
		StringBuffer deviceName = new StringBuffer(); // 已具有转发任务的设备名称集合
		IDivertForPolicy divertService = ZoneReferUtil.getDivertForPolicyService();
		for(int i = 0; i < deleteDeviceIdList.length; i++)
		{
			// A non-numeric ID throws here, before any relation has been deleted.
			Long deviceId01 = Long.valueOf(deleteDeviceIdList[i]); // 单个待提出设备
			deviceIds01.add(deviceId01);
			if(divertService.isHaveDivertTask(zoneId, deviceId01))
			{
				deviceName.append(ZoneReferUtil.getDevice(deviceId01).getName()).append(',');
			}
		}
		if(deviceName.length() > 0)
		{
			// Drops the trailing comma, so "a,b," becomes "a,b".
			String finalDeviceName = deviceName.substring(0, deviceName.length() - 1);
			// Names are HTML-encoded before they replace the {0} placeholder in the localized
			// message.
			finalDeviceName = htmlEncode(finalDeviceName);
			responseResult(getText("com.hs.vsm.secservice.ddos.quickaddzone.has.divert.device").replace("{0}", finalDeviceName));
		}
		else
		{
			IFilterDeviceZoneInfoService filterDeviceZoneInfoService = ZoneReferUtil.getFilterDeviceZoneInfoService();
			// Reached only when no listed device has a divert task, so every collected ID is
			// removed together.
			filterDeviceZoneInfoService.delFilterRelationByDeviceIds(zoneId, deviceIds01);
			responseResult("success");
		}
	}
	
	/**
	 * Returns true only when the device IDs include at least one NFA-class device (type 5 or 7)
	 * and at least one AntiDDoS device (type 1). An empty list gives false. It returns as soon as
	 * both are seen, so the remaining devices are not fetched.
	 */
	private boolean isIncludeNfaDdos()
	{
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
	
	/**
	 * Checks whether the selected devices fit the chosen template. It returns true when the
	 * devices mix NFA and AntiDDoS types, when no template is chosen, or when every device matches
	 * the template's family.
	 */
	private boolean isDevTypeEqualsTemplate()
	{
		if(isIncludeNfaDdos())
		{
			return true;
		}
		String  tempDevType = "";
		IZoneTemplateService zoneTemplateService = ZoneReferUtil.getZoneTemplateService();
		boolean isNoTemplate = false;
		// A templateId of 0 means no template. The device lookups below still run, but they cannot
		// make the result false.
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
        		// Device types 5 and 7 store their model string and all other types store their
        		// version string. The "V5", "V6" and "NFA" tests below all run on whichever string
        		// was stored.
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
        // These flags start true, so with no devices all three stay true and only the template
        // type decides. For example, one version containing "V5" and another containing "V6" make
        // both isAllV5 and isAllV6 false, so an AntiDDoS template is rejected.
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
        // These are substring tests, so a template type containing both "AntiDDoS" and "NFA" sets
        // both flags.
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
        

        // Each family needs both sides to agree: all V5 with an AntiDDoS template, all V6 with an
        // AntiDDoS template, or all NFA with an NFA template.
        boolean isV5 = isAllV5 && isAntiDDoS;
        boolean isV6 = isAllV6 && isAntiDDoS;
        boolean isNfa = isNFA && isTempNFA;
        // This passes when any one of isV5, isV6, isNfa or isNoTemplate holds. A chosen template
        // that matches no device family rejects the devices.
        if(!isV5 && !isV6 && !isNfa && !isNoTemplate) 
        {
        	return false;
        }
        return true;
	}
	
	 /**
	  * Builds the list query parameters with the newest createTime first. The user ID and admin
	  * flag are added only when a user is in the session. Without one, the map holds just the two
	  * sort keys.
	  */
	 public Map<String, String> createQueryMap()
	    {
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
	 
		/**
		 * Writes an operation log entry with result 0 for the divert add operation. A
		 * "currentUser" must be in the session, because its IP address and user name are read
		 * without a null check.
		 */
		public void writeDivertSysLog()
		{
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

	 
	/**
	 * Returns a snapshot of the buffer. The setter replaces the whole buffer rather than appending
	 * to it.
	 */
	public String getSubmitToken()
    {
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

	/**
	 * This reads and writes the same field as getIpType/setIpType. Both property names map to
	 * ipType, so whichever is set last wins.
	 */
	public String getIpCreateType()
	{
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

	/**
	 * The array getters hand out copies and return an empty array instead of null. The setters
	 * store a copy, so later changes to the caller's array do not reach the action. A null passed
	 * to a setter stays null in the field, even though the getter reports an empty array.
	 */
	public String[] getZoneIpList()
	{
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
}

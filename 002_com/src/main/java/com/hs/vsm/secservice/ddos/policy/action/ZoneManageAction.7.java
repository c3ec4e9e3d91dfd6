package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.form.ZonePortMapForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.beans.DeviceAndGroup;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Action behind the zone dialogs. It lists devices that can be added to a zone, keeps the zone's
 * split divert IPs in the session, and converts dotted masks to prefix lengths.
 */
public class ZoneManageAction extends BaseAction
{
	
	
	/**
     * comparator for devicesAndGroups
     */
    static Comparator<DeviceAndGroup> comparator = new Comparator<DeviceAndGroup>(){

		@Override
		public int compare(DeviceAndGroup dev1, DeviceAndGroup dev2) {
			// Grouped devices are ordered by group name in case-sensitive natural String order. A
			// null group name would throw.
			return dev1.getDefGroupName().compareTo(dev2.getDefGroupName());
		}
    };
	
	
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	
	
	/** zone type display **/
	private String combTypeDisplay;

	/** industry type display **/
	private String industryDisplay;
	
	/**
	 * zone info form to be saved
	 */
	private ZoneInfoForm zoneInfoForm;
	
	/** ip type**/
	private String ipType;
	
	/** ip type list**/
	private List<RadioGroupVO> ipTypeList;
	
	/** mask type **/
	private String maskType;
	
	/** mask type list**/
	private List<RadioGroupVO> maskTypeList;
	
	/**
     * comma separated ids of devices to leave out of the device list
     */
    private String deviceIdList;
    /**
     * device list of querydialogue's tree
     */
	private List<DeviceAndGroup> devicesAndGroups;

	private List<LangPair> devOrGroupTypeList;
	
	private String devOrGroupType;

	/**
	 * device name for suggestion
	 */
	private String neName;

	/**
	 * group name for suggestion
	 */
	private String groupName;

	private String[] divertList;
	
	/**
	 * network mask
	 */
	private String mask;
	
	private IZoneService zoneService;

	private List<ZonePortMapForm> deleteZonePortMappingFormList = new ArrayList<ZonePortMapForm>();

	private List<Long> needDeletePortMapList = new ArrayList<Long>();

	/** industry list **/
	private List<LangPair> industryList;
	
	/**
     * 判断IP是否部分部署
     * @param ipId
     * @return
     */
    private boolean isExistPartDeploy(Long ipId) {
    	// The zone service is looked up only on first use and then reused.
    	if (null == zoneService) {
    		zoneService = ZoneUtil.getZoneService();
    	}
    	return zoneService.isExistPartDeploy(ipId);   	
    }
    
    private void deletePortMappingForm(List<ZonePortMapForm> list, ZonePortMapForm obj) {
		// Pending deletions are reloaded from the session and stored back, so removals build up
		// across requests until the session entry is replaced.
		deleteZonePortMappingFormList = (List<ZonePortMapForm>) getSession().getAttribute("deleteMappingFormList");
		if(null == deleteZonePortMappingFormList) {
			deleteZonePortMappingFormList = new ArrayList<ZonePortMapForm>();
		}
		
		// Every matching entry is removed through the iterator, which avoids
		// ConcurrentModificationException, and is kept with deleteFlag 1 so it can be deleted
		// later.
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
		// Only obj1's mask type decides which fields are compared. Any mask type other than 0 or 1
		// never matches.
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
		if (obj1.getIpAddress().equals(obj2.getIpAddress()) && obj1.getIpPort().equals(obj2.getIpPort()) && obj1.getProtocol().equals(obj2.getProtocol())) {
			return true;
		}
		return false;
	}

	private boolean isSameIp(ZoneListIpForm obj1, ZoneListIpForm obj2, boolean accurate){
		if (obj1.getIpType() != obj2.getIpType()) {
			return false;
		}
		
		String obj1StartIp = "";
		String obj2StartIp = "";
		String obj1EndIp = "";
		String obj2EndIp = "";
		// Mask type 0 is ip/prefix, turned into its subnet bounds; type 1 is an explicit start-end
		// range. Any other type leaves the bounds as empty strings.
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

		// Mixed IPv4/IPv6 pairs are rejected first, so the range comparison below only ever
		// compares addresses of one family.
		if ((IPUtil.isIpv4(obj1StartIp) && IPUtil.isIpv6(obj2StartIp))
			|| (IPUtil.isIpv4(obj2StartIp) && IPUtil.isIpv6(obj1StartIp))) {
			return false;
		}
		
		if ((IPUtil.isIpv4(obj1EndIp) && IPUtil.isIpv6(obj2EndIp)) 
			|| (IPUtil.isIpv4(obj2EndIp) && IPUtil.isIpv6(obj1EndIp))) {
			return false;
		}
		
		// Two ranges [s1,e1] and [s2,e2] overlap exactly when e2 >= s1 and e1 >= s2, so touching
		// ranges count too. When accurate is false this method always returns false.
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
		initDevOrGroupTypeList();
		Map<String, String> queryMap = getConditions();
		Set<Long> deviceSet = new HashSet<Long>();
		dealRelNe(deviceSet);
		IAticDeviceService firewalService = ZoneReferUtil.getFirewallService();
		IClusterService clusterService = ZoneReferUtil.getClusterService();
		// All devices are fetched as one page of up to Integer.MAX_VALUE rows.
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

				// Cluster members are never offered.
				if (clusterDevice) {
					continue;
				}
				// Devices already chosen in deviceIdList and device types 3 and 6 are left out of
				// the tree.
				if (deviceSet.contains(deviceId01)
						|| ne.getDeviceType() == 3
						|| ne.getDeviceType() == 6) {
					continue;
				}
				// This is a case-insensitive substring match on the first defend group name. An
				// empty groupName matches every device, including ones with no group, and
				// groupName must not be null.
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
				// Devices with no group go after the grouped ones, and only the grouped part is
				// sorted.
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
		return "success";
	}
	
	public void addZoneSplitedIp(){
	}
	
	public void getZoneSplitedIp(){
		List<DivertTacticsForm> sessionZoneDivertIp = getSessionZoneDivertIp();
		StringBuffer json = new StringBuffer("{data : [");
		for (DivertTacticsForm divertForm : sessionZoneDivertIp) {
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
		
		for (int i = 0 ; i < divertList.length; i++) {
			divert = divertList[i].split(",");
			DivertTacticsForm form = new DivertTacticsForm();
			form.setDivertIp(divert[0]);
			form.setMask(Integer.valueOf(divert[1]));
			// Duplicates are detected through DivertTacticsForm.equals, so an entry equal to one
			// already in the session is not added again.
			if (!sessionList.contains(form)){
				sessionList.add(form);
			}
		}
		setSessionZoneDivertIp(sessionList);
		responseResult("success");
	}
	
	public void deleteZoneSplitedIp(){
		if(divertList == null){
			//no selected
			responseResult("stay");
			return;
		}
		
		String[] divert=null;
		List<DivertTacticsForm> sessionList = null;
		sessionList = getSessionZoneDivertIp();
		
		if (sessionList == null){
			// With nothing in the session there is nothing to remove, so success is reported
			// directly.
			responseResult("success");
			return;
		}
		
		for (int i = 0 ; i < divertList.length; i++) {
			divert = divertList[i].split(",");
			DivertTacticsForm form = new DivertTacticsForm();
			form.setDivertIp(divert[0]);
			form.setMask(Integer.valueOf(divert[1]));
			// Each call removes only the first entry equal to the form.
			sessionList.remove(form);
		}
		setSessionZoneDivertIp(sessionList);
		responseResult("success");
	}
	
	public void getBitByMask() {

		if(null == mask) return;
		
		String[] maskSplit = mask.split("\\.");
		for(int i = 0 ; i<maskSplit.length; i++) {
			// An empty octet, as in "255..255.0" or an empty mask, ends the call without sending
			// any response.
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
			// A non-numeric octet throws NumberFormatException here.
			int maskNum = Integer.parseInt(maskSplit[i]);
			bmask = bmask.concat(Integer.toBinaryString(maskNum));
		}
		// position of the last '1' bit
		maskBit = bmask.lastIndexOf(49) + 1;
		return maskBit;
	}
	
	
	
	public void getZoneDivertIpList(){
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
		if(form != null){
			// Only subnet forms need their start and end derived here; range forms already carry
			// them. Every form is reset to not deployed and not deleted.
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
		// With no zone form the session entry is cleared, which starts the dialog empty.
		setSessionZoneIp(zoneInfoForm == null ? null : zoneInfoForm.getZoneListIpFormList());
	}

	private void initSessionZonePortMap() {
		setSessionZonePortMap(zoneInfoForm == null ? null : zoneInfoForm.getZonePortMapFormList());
	}

	
	/**
	 * init session evt
	 */
	private void initSessionZoneSplitedIp() {
		setSessionZoneDivertIp(null);
	}

	
	private void initDevOrGroupTypeList() {
    	devOrGroupTypeList = new ArrayList<LangPair>();
    	LangPair lp0 = new LangPair("0",getText("com.hs.vsm.secservice.ddos.policy.relateNeType.default"));
    	LangPair lp1 = new LangPair("1",getText("com.hs.vsm.secservice.ddos.policy.relateNeType.Ne"));
    	LangPair lp2 = new LangPair("2",getText("com.hs.vsm.secservice.ddos.policy.relateNeType.defendGroup"));
    	devOrGroupTypeList.add(lp0);
    	devOrGroupTypeList.add(lp1);
    	devOrGroupTypeList.add(lp2);
    	
    	// The default selection is stored as its display text, not as the key "0".
    	devOrGroupType = getText("com.hs.vsm.secservice.ddos.policy.relateNeType.default");
    }
	

	private void dealRelNe(Set<Long> deviceSet) {
		// 数据权限控制
		List<Long> moIdList = new ArrayList<Long>(deviceSet);
		BisUtil.checkUserSecurity(moIdList);
		if (!StringUtils.isEmpty(deviceIdList)) {
			// Empty entries such as the middle of "1,,2" are skipped. Ids that don't parse are
			// logged and dropped, so the rest of the list still applies.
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

	/**
	 * States 0 and 1 both display as online.
	 */
	private String getDeviceStateVal(int deviceState) {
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
		// On add the type is always the custom zone type. On edit zoneInfoForm must be set.
		combTypeDisplay = getText((String) ZoneConstants.getMapZoneTypeIdI18n().get(isAdd?ZoneConstants.ZONE_TYPE_CUSTOME:zoneInfoForm.getZoneType()));
	}
	
	private void initIndustryList(boolean isAdd){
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
			// A null industry falls back to Gaming. The stored value is appended to the key
			// prefix, so it must match one of the values listed above.
			industryDisplay = getText("com.hs.vsm.secservice.ddos.policy.industry.mode."
					+ (null == zoneInfoForm.getIndustry() ? "Gaming" : zoneInfoForm.getIndustry()));
		}
	}
	
	/**
	 * ip create type
	 */
	private void initIpCreateType(){
		ipTypeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO ipTypeRadio1 = new RadioGroupVO();
		ipTypeRadio1.setKey(0);
		ipTypeRadio1.setLabel(this.getText("atic.user.ip.ipTypeRegular"));
		ipTypeList.add(ipTypeRadio1);
		
		RadioGroupVO ipTypeRadio2 = new RadioGroupVO();
		ipTypeRadio2.setKey(1);
		ipTypeRadio2.setLabel(this.getText("atic.user.ip.ipTypeExclude"));
		ipTypeList.add(ipTypeRadio2);

		// Regular IP and ip/mask are the initial selections, matching key 0 of each list.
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

	
	
}

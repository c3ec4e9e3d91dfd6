package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.form.PacketTaskForm;
import com.hs.atic.sdk.bis.service.IVpnService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.policy.third.service.IDivertForPolicy;
import com.huawei.atic.policy.third.service.IPacketTaskService;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class ZoneManageAction extends BaseAction {
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    private ZoneInfoForm zoneInfoForm;
    
    private IZoneService zoneService;
    
    private List<ZoneIpForm> zifList;
    
    private List<ZoneListIpForm> zoneListIpFormList;

    private long templateId;
    private String deviceIds;
    private String argDeviceVpn;
    
    /**
     * Filters the chosen devices down to those whose device model contains the template's device
     * type, then imports the template's defence services for that filtered set. The set also
     * collapses devices picked more than once.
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
                // Removal is by value, so every copy of a duplicated id goes at once.
                set.remove(deviceIdList.get(i));
            }
        }
        zoneTemplateService.importDefServiceByTemplate(zoneId, set, templateId);
    }
    
    /**
     * deploy
     */
    private void deploy(long zoneId) {
        List<Long> zoneIdList = new ArrayList<Long>();
        zoneIdList.add(zoneId);
        // The zone's device must pass the user security check before the policy is deployed. The
        // deploy time is in epoch seconds.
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
        IPacketTaskService packetTaskService = ZoneReferUtil.getPacketTaskService();
        IAticDeviceService aticDeviceService = ZoneReferUtil.getFirewallService();
        List<Long> deviceIdList = splitDeviceIds();
        // Devices with DDoS type 1 or 3 get no capture task. A device that is not found still gets
        // one, but with no task name.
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
                // The name takes the form "ZoneAttack_<device name>_<epoch seconds>".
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
        IPacketTaskService packetTaskService = ZoneReferUtil.getPacketTaskService();
        List<PacketTaskForm> taskList = packetTaskService.getAllByZoneId(zoneId);
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        for (PacketTaskForm form : taskList) {
            BatchOperation bo = new BatchOperation();
            bo.setTargetId(form.getId());
            Long deviceId = form.getPcapDeviceId();
            AticDevice ne = ZoneReferUtil.getDevice(deviceId);
            bo.setTargetName(ne.getName());
            // The option detail is the collector's IP address, or null when the device has no
            // collector.
            Long collectorId = ZoneReferUtil.getICollectorDeviceService().getCollectorIdByDevId(deviceId);
            bo.setOptDetail(collectorId == null ? null : ZoneReferUtil.getICollectorService().getCollectorInfo(
                    collectorId.longValue()).getIpAddress());
            batchOpList.add(bo);
        }
        // The result is kept in the inherited field for the response.
        batchOperationResult = packetTaskService.batchStartPacketTask(batchOpList);
        if (batchOperationResult != null && batchOperationResult.getFailCount() > 0) {
            this.logger.warn("start pcap task failed.");
            // Only the first result's error code is raised, even when several items failed.
            throw new LegoCheckedException(batchOperationResult.getResult().get(0).getErrorCode());
        }
        this.logger.info("start all pcap task success.");
    }
    
    /**
     * save divert task
     */
    private void saveDivertTask(long zoneId) {
        // Creates one divert tactic for every pair of divert subnet and clean device.
        List<DivertTacticsForm> divertFormList = getSessionZoneDivertIp();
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
                // The stored divert IP is the start of the masked range, not the IP as entered.
                // The log line below prints the entered IP.
                divertTacticsForm.setDivertIp(startIp);
                divertTacticsForm.setMask(mask);
                divertTacticsForm.setStartIp(startIp);
                divertTacticsForm.setEndIp(endIp);
                // The creation time is in seconds.
                divertTacticsForm.setCreateTime(Calendar.getInstance().getTimeInMillis() / 1000);
                divertTacticsForm.setDivertMode(2);
                divertTacticsForm.setDeviceId(deviceId);
                divertTacticsForm.setZoneId(zoneId);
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
        ZoneDeviceForm form = null;
        Long deviceId = null;
        AticDevice ne = null;
        for (Iterator<ZoneDeviceForm> it = zoneDeviceList.iterator(); it.hasNext();) {
            form = (ZoneDeviceForm) it.next();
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
        IDivertForPolicy diverTacticsService = ZoneReferUtil.getDivertForPolicyService();
        List<DivertTacticsForm> list = diverTacticsService.getDivertTacticsByZoneId(zoneId);
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        for (DivertTacticsForm form : list) {
            BatchOperation bo = new BatchOperation();
            bo.setTargetId(form.getId());
            // Items are named "ip/mask" in the batch result.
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

        AticDevice device = null;
        List<Long> deviceIdList = splitDeviceIds();
        String[] deviceVpnList = argDeviceVpn.split(",");

        IVpnService vpnService = ZoneReferUtil.getVpnSynchronizeService();

        IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();
        List<ZoneDeviceForm> infos = zoneDeviceService.queryZoneDeviceFormsByZoneID(zonePolicyApplyForm.getZoneId());

        if (!deviceIdList.isEmpty()) {
            List<ZoneDeviceForm> forms = new ArrayList<ZoneDeviceForm>();
            for (int i = 0; i < deviceIdList.size(); i++) {
            	device = ZoneReferUtil.getDevice(deviceIdList.get(i));
                if (null == device) {
                    throw new LegoCheckedException(630153);
                }

                ZoneDeviceForm form = new ZoneDeviceForm();
                form.setDeviceId(deviceIdList.get(i));
                form.setZoneId(zonePolicyApplyForm.getZoneId());
                if (deviceVpnList.length > i) {                	
                    // "-1" or an empty entry means no VPN. Devices beyond the end of the VPN list
                    // also get no VPN.
                    if ("-1".equals(deviceVpnList[i])
                        || "".equals(deviceVpnList[i])) {
                        form.setVpnName("");
                    } else {
                        form.setVpnName(deviceVpnList[i]);

                        // 设备勾选了VPN时，需要判断该VPN是否存在于实际设备上
						if (!vpnService.isVpnExist(form.getDeviceId(), form.getVpnName())) {
							// Writes the error to the response and returns without setting
							// ZoneDeviceForms. The caller must not assume the forms were filled.
							responseResult("non_vpn;"
									+ getDeviceVpnName(ZoneReferUtil.getDevice(form.getDeviceId()).getName(),
											"["+form.getVpnName()+"]"));
							return;
						}                       
                    }
                } else {
                	form.setVpnName("");
                }

                // Reusing the stored record id for a device already in the zone makes this an
                // update rather than a new row. If several records match, the last match wins.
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
        // Parses deviceIds as "devices|groups", each part comma-separated. For example, "3,4|7"
        // yields the firewall ids of group 7 followed by 3 and 4. A null or empty string gives an
        // empty list. Groups that are not found are skipped, and duplicates are kept.
        List<Long> result = new ArrayList<Long>();
        if (StringUtils.isEmpty(deviceIds)) {
        	return result;
        }
        String[] tempAllstr = deviceIds.split("\\|");
        // This local array shadows the field of the same name from here on. The split above reads
        // the field.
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
            // Group ids are trimmed before parsing, but device ids below are not.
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
        // This also initialises zoneService for validateIpAddress.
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

        // A new zone is refused once 10000 zones exist, which caps the total at 10000. An edit
        // fails only if the count is already above 10000.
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
     * Requires a User stored under "currentUser" in the session.
     */
    private Long getUserId() {
        Long currentUserId = null;
        User currentUser = (User) getSession().getAttribute("currentUser");
        currentUserId = currentUser.getUserID();
        return currentUserId;
    }
    
    /**
     * Requires a User stored under "currentUser" in the session.
     */
    private String getUserName() {
        String currentUserName = "";
        User currentUser = (User) getSession().getAttribute("currentUser");
        currentUserName = currentUser.getUserName();
        return currentUserName;
    }
    
    private boolean paramsNotValid() {
        // Whitespace-only names or descriptions pass this check.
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
        // Every zone IP must have a mask of at least 8. Checking stops at the first entry that is
        // rejected or overlaps another zone.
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
                // A null zoneId is passed as 0.
                repeatList = zoneService.getRepeatIpWithOtherZone(zoneId == null ? 0 : zoneId.longValue(), startIp,
                    endIp, isAdd);
                // 存在与其他区域IP重叠,返回提示联系区域信息
                if (null != repeatList && !repeatList.isEmpty()) {
                    // Only the first overlapping entry is reported.
                    ZoneIpForm zoneIpFormRepeat = repeatList.get(0);
                    startIp = getRepeatStartIp(startIp, zoneIpFormRepeat);
                    ZoneListIpForm zoneListIpForm = getRepeatZoneListIpForm(startIp);
                    // This replaces the submitted zoneInfoForm with the conflicting zone's record.
                    // Anything that reads zoneInfoForm after a false return sees that zone.
                    zoneInfoForm = zoneService.getById(zoneIpFormRepeat.getZoneId());
                    String responseResultStr = getResponseResultStr(zoneListIpForm);
                    responseResult(
								responseResultStr + getText("atic.user.ip.isExist1")
										+ zoneInfoForm.getZoneDesc() + getText("atic.user.ip.isExist2"));
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Mask type 0 renders as "ip-mask" and type 1 as "start-end". Any other type, or a null form,
     * gives an empty string.
     */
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

    /**
     * Returns the first listed range of the same IP family that contains startIp, with both ends
     * inclusive, and whose IP type is not 1. Returns null if there is none.
     */
    private ZoneListIpForm getRepeatZoneListIpForm(String startIp) {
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
}

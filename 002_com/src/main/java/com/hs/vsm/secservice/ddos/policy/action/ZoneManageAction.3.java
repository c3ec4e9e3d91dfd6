package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZonePortMapForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.PolicyUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.policy.third.service.IDivertForPolicy;
import com.huawei.atic.policy.third.service.IPacketTaskService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZoneManageAction extends BaseAction {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * 分区Id
     */
    private Long zoneId;

    /**
     * 分区参数
     */
    private ZoneInfoForm zoneInfoForm;

    private List<ZonePortMapForm> deleteZonePortMappingFormList = new ArrayList<ZonePortMapForm>();

    /**
     * 高防设备虚拟系统适用范围
     */
    private String argDeviceVpn;
    

    /**
     * 删除port mapping数据
     */
    private void deletePortMapListByFlag() {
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

        checkBeforeAdd();
     
        if ((null != zoneId) && (0 != zoneId)) {
            updateZone();
        } else {
        	IZoneService zoneServicess = ZoneReferUtil.getZoneService();
			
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
        String zoneName = zoneInfoForm.getZoneName().trim();
        String zoneDesc = zoneInfoForm.getZoneDesc().trim();
        String zoneContact=zoneInfoForm.getContact();

        if (PolicyUtil.isNull(zoneDesc) || PolicyUtil.isNull(zoneName)) {
            logger.error("deviceNames or zoneName is null");
            throw new LegoCheckedException(570505L);
        }

        if (zoneName.length() > 32) {
            throw new LegoCheckedException(570655L);
        }

        if (zoneDesc.length() > 64) {
            throw new LegoCheckedException(570656L);
        }
        // 防恶意编码
        String zoneNameRegex = "^(?!default$)(?!(?i)null$)(?!admin$)[a-zA-Z]{1}\\w*$";
        String zoneDescRegex = "^(?!(?i)null$)[\\w|\u4e00-\u9fa5|\\-|!|@|#|$|(|^|)|.|+|\\}|\\{]*$";
        if (!zoneDesc.matches(zoneDescRegex) || !zoneName.matches(zoneNameRegex)) {
            throw new LegoCheckedException(570505L);
        }
        if (!PolicyUtil.isNull(zoneContact)
                && zoneContact.length() > 30) {
            throw new LegoCheckedException(670726L);
        }
    }

    /**
     * 保存分区信息 执行过程中如有失败则回滚所有数据
     */
    private void createZone() {
        Long zoneId01 = 0L;
        try {
            if (isDeviceSelected() && isDefaultZone() && isNFASelected()) {
                responseResult(getText("com.hs.vsm.secservice.ddos.quickaddzone.customzone.NFA"));
                responseResult(getText("com.hs.vsm.secservice.ddos.quickaddzone.ne.deploy.but.no.ne"));
                getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
                        "lego.dic.module.ddosApp", null, false,
                        "com.hs.vsm.secservice.ddos.quickaddzone.customzone.NFA", null);
                return;
            }
            if (isDeviceSelected() && isDefaultZone() && isDeviceDefaultZoneEnabled()) {
                responseResult(getText("com.hs.vsm.secservice.ddos.policy.device.rel.defaultzone"));
                getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
                        "lego.dic.module.ddosApp", null, false,
                        "com.hs.vsm.secservice.ddos.policy.device.rel.defaultzone", null);
                return;
            }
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

            if (!isDevTypeEqualsTemplate()) {
                responseResult(getText("com.hs.vsm.secservice.ddos.quickaddzone.ne.template.devtype.not.same"));
                getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
                        "lego.dic.module.ddosApp", null, false,
                        "com.hs.vsm.secservice.ddos.quickaddzone.ne.template.devtype.not.same", null);
                return;
            }

            if ((isZoneAttackPcapEnable() || isDiversionSelected()) && isNFAOrNot()) {
                responseResult(getText("com.hs.vsm.secservice.ddos.quickaddzone.customzone.association.NFA"));
                getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname",
                        "lego.dic.module.ddosApp", null, false,
                        "com.hs.vsm.secservice.ddos.quickaddzone.customzone.association.NFA", null);
                return;
            }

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
            zoneId01 = saveZoneInfoAndIp();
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
                saveDivertTask(zoneId01);
                logger.info("save zone divert task success");
            }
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
            addOperateLog(zoneId01, 1);
            saveDefenseRuleRelation();
            responseResult("success");
        } catch (LegoCheckedException e) {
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
                            + errorMsg.replaceFirst("\\$0", errorParam == null ? "" : errorParam);
                    sb.append(errorMsg);
                }
            }
        }
        return sb.toString();
    }

    private boolean checkDiverTaskCount() {

        // 分流服务的接口
        IDivertForPolicy diverTacticsService = ZoneReferUtil.getDivertForPolicyService();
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
        IPacketTaskService packetTaskService = ZoneReferUtil.getPacketTaskService();
        List<Long> deviceIdList01 = splitDeviceIds();

        Paging page = packetTaskService.queryByPage(createQueryMapToPackageTask(), getStart(), getPageSize());
        if ((page.getCount() + deviceIdList01.size()) > 10000) {
            return false;
        }
        return true;
    }

    private Map<String, String> createQueryMapToPackageTask() {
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

        zoneId = saveZoneInfoAndIp();

        // 对保存对象分区ID进行修改权限校验
        Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
        ArrayList<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moId);
        BisUtil.checkUserSecurity(moIdList);

        saveZonePolicy(zoneId);
        if (isDeploy()) {

            // 对下发对象分区ID进行修改权限校验
            ArrayList<Long> moIdList2 = new ArrayList<Long>();
            Long moId2 = ZoneBisUtil.getMoidByZoneid(zoneId);
            moIdList2.add(moId2);
            BisUtil.checkUserSecurity(moIdList2);

            deploy(zoneId);
            String msg = getDeployMessage(zoneId);
            if (msg.isEmpty() || "--".equals(msg)) {
                logger.info("zone deploy success");
            } else {
                responseResult("@CSDF@"
                        + getText("com.hs.vsm.secservice.ddos.quickaddzone.update.success.deploy.failed") + msg);
                logger.info("zone deploy failed. " + msg);
                addOperateLog(zoneId, 2);
                return;
            }
        }
        // 操作日志记录
        addOperateLog(zoneId, 2);
        saveDefenseRuleRelation();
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
            addOperateLogDeploy(zoneId01);
        }
        // 抓包的日志
        addOperateLogPcap(zoneId01);
    }

    /**
     * 添加或者更新分区的日志
     */
    private void addOperateLogAdd(Long zoneID, int flag) {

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

}

package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.bis.form.BaseLineStudyFormBatch;
import com.hs.atic.sdk.bis.form.ZoneBaseLineStudyForm;
import com.hs.atic.sdk.bis.service.IBaseLineService;
import com.hs.atic.sdk.bis.service.IBaselineDataService;
import com.hs.atic.sdk.util.TimeTransferUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.beans.DeviceAndGroup;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import org.apache.struts2.ServletActionContext;

/**
 * 防护域管理action类
 */
public class ZoneManageAction extends BaseAction {
    
    /**
     * 组名比较字符串
     * 
     */
    static Comparator<DeviceAndGroup> comparator1 = new Comparator<DeviceAndGroup>() {
        // Orders devices by group name in String natural order, which is case-sensitive. A null
        // group name throws NullPointerException.
        @Override
        public int compare(DeviceAndGroup dev1, DeviceAndGroup dev2) {
            return (dev1.getDefGroupName()).compareTo(dev2.getDefGroupName());
        }
    };
    
    /**
     * 日志记录
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * 前台传来的新结束时间
     */
    private String newEndTime;
    
    /**
     * 防护域id
     */
    private Long zoneId;
    
    /**
     * 前台页面数据处理后的fotm
     */
    private ZoneInfoForm zoneInfoForm;
    
    /**
     * 界面设备和防御组下拉框的集合
     */
    private List<DeviceAndGroup> devicesAndGroups;
    
    /**
     * 防护域业务类
     */
    private IZoneService zoneService;
    
    /**
     * 黑白名单删除列表
     */
    private List<ZoneListIpForm> deleteZoneListIpFormList = new ArrayList<ZoneListIpForm>();
    
    /**
     * 黑白名单id删除列表
     */
    private List<Long> deleteZoneIpIdList = new ArrayList<Long>();
    
    /**
     * 任务form
     */
    private ZoneBaseLineStudyForm baseLineStudyForm;
    
    /**
     * 批量任务form
     */
    private BaseLineStudyFormBatch baseLineStudyFormBatch;
    
    /**
     * 逗号分隔的防护域id列表
     */
    private String zoneIds;
    
    /**
     * 批量启动基线学习任务.
     */
    public void startBaselineTaskBatch() {
        IBaseLineService baseLineStudyService = ZoneReferUtil.getBaselineService();
        IBaselineDataService baseLineDataService = ZoneReferUtil.getBaselineDataService();
        
        long currentTimeMills = getCurrentTimeMills();
        long startServiceTimeMills = this.getTimeInMillis(baseLineStudyFormBatch.getStartTime());
        long endServiceTimeMills = this.getTimeInMillis(newEndTime);
        
        // 如果开始日期小于当前日期，提示用户修改开始日期
        if (startServiceTimeMills < currentTimeMills) {
            logger.error("startTime:" + startServiceTimeMills + " currentTime:"
                    + currentTimeMills);
            
            this.getOperateLog().normal(
                    "com.hs.vsm.secservice.ddos.policy.operation.name.batchStartBaselineTask",
                    "OprationLogConstant.MODEL_DDOS_POLICY", null, false,
                    "com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask.failed",
                    null);
            
            throw new LegoCheckedException(630162L);
        } else if (startServiceTimeMills > endServiceTimeMills) {
            // 开始时间晚于结束时间
            logger.error("startTime:" + startServiceTimeMills + " newEndTime:"
                    + endServiceTimeMills);
            this.getOperateLog().normal(
                    "com.hs.vsm.secservice.ddos.policy.operation.name.batchStartBaselineTask",
                    "OprationLogConstant.MODEL_DDOS_POLICY", null, false,
                    "com.hs.vsm.secservice.ddos.policy.operation.detail.startBaselineTask.failed",
                    null);
            throw new LegoCheckedException(630169L);
        }
        
        int cyc = baseLineStudyFormBatch.getCyc();
        int historyHeft = baseLineStudyFormBatch.getHistoryHeft();
        Boolean autoInure = baseLineStudyFormBatch.getAutoInure();
        int effectMode = baseLineStudyFormBatch.getEffectMode();
        
        // Each comma-separated piece is passed to Long.valueOf or Long.parseLong without trimming.
        // A piece that is not a plain decimal long throws NumberFormatException, and zones before
        // it have already been processed.
        String[] idStr = zoneIds.split(",");
        boolean isStartFail = false;
        for (int i = 0; i < idStr.length; i++) {
            String zoneId01 = idStr[i];
            
            // 日志
            logger.info("zoneId is :" + zoneId01);
            Long moId = ZoneBisUtil.getMoidByZoneid(Long.valueOf(zoneId01));
            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moId);
            // The user's permission on the zone's managed object is checked before anything about
            // the zone is read or changed.
            BisUtil.checkUserSecurity(moIdList);
            // 防护域名称，用于显示防护域相关操作中
            ZoneInfoForm zoneInfoForm01 = ZoneReferUtil
                    .getZoneInfoFrom(Long.valueOf(zoneId01));
            String zoneName = zoneInfoForm01.getZoneDesc();
            
            // This field is replaced for every zone because addOperateLogBatchStart reads the
            // current zone's form from it. It must be set before that call.
            baseLineStudyForm = new ZoneBaseLineStudyForm();
            
            // 防御策略下发完成后才能启动基线学习
            IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil
                    .getZonePolicyService();
            ZonePolicyApplyForm zonePolicyApplyForm = (ZonePolicyApplyForm) zonePolicyApplyService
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
                baseLineStudyForm.setStatus(0);
                
                // 有防护域的防御策略未下发成功
                isStartFail = true;
            } else {
                baseLineStudyForm.setStatus(1);
                List<ZoneBaseLineStudyForm> zoneBaseLineStudyForms = baseLineStudyService
                        .queryBaselineTaskByZoneId(Long.parseLong(zoneId01));
                
                long newStartTime = getTimeInMillis(baseLineStudyForm.getNewStartTime());
                long newEndTime01 = getTimeInMillis(baseLineStudyForm.getNewEndTime());
                
                // 检查时间是否满足要求
                if (((newEndTime01 - newStartTime) / 60000) < 5) {
                    responseResult("less5min");
                    return;
                }
                
                // 计数器，记录未处于运行状态的任务个数
                int count = 0;
                
                if (null != zoneBaseLineStudyForms && !zoneBaseLineStudyForms.isEmpty()) {
                    
                    // 限制防护域下面的基线学习任务最大个数为10个
                    if (zoneBaseLineStudyForms.size() >= 10) {
                        logger.info("zoneBaseLineStudys's number over ten");
                        responseResult("maxvalue");
                        this.getOperateLog()
                                .normal(
                                "com.hs.vsm.secservice.ddos.policy.operation.name.batchStartBaselineTask",
                                "OprationLogConstant.MODEL_DDOS_POLICY",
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
                            // once per zone, and the overlap test below sees the start and end
                            // times of that last element.
                            if (count == zoneBaseLineStudyForms.size()) {
                                // 启动任务的开始时间要大于存在任务的结束时间,或者启动任务的结束时间要小于存在任务的开始时间
                                if (newEndTime01 >= startTime && newStartTime <= endTime) {
                                    throw new LegoCheckedException(630168L);
                                }
                                
                                Long studyId = baseLineStudyService
                                        .startBaselineTask(baseLineStudyForm);
                                if (!baseLineDataService.modifyBaseLineTask(
                                        Long.valueOf(zoneId01),
                                        true,
                                        TimeTransferUtil.transferlong2String(System
                                                .currentTimeMillis()), baseLineStudyForm
                                                .getCyc(), studyId)) {
                                    // The task was already started but its baseline data could not
                                    // be updated, so the tasks of this zone are deleted by zone id
                                    // before the failure is reported. Zones earlier in the batch
                                    // are not rolled back.
                                    baseLineStudyService
                                            .deleteBaseLineTask(baseLineStudyForm.getZoneId());
                                    this.getOperateLog()
                                            .normal(
                                            "com.hs.vsm.secservice.ddos.policy.operation.name.batchStartBaselineTask",
                                            "OprationLogConstant.MODEL_DDOS_POLICY",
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
                                "OprationLogConstant.MODEL_DDOS_POLICY",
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
        if (isStartFail) {
            // This is raised only after every zone has been tried, so zones with a deployed policy
            // are still started. In that case "success" is not sent.
            throw new LegoCheckedException(630147L);
        }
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
        String mode = "";
        // Only 0 maps to "always"; every other value maps to "suggestion".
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
        
        // A null autoInure counts as false. Both branches use the same detail key, and only the
        // fifth parameter differs: the effect mode key or the not-auto-effective key.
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
            ZonePolicyApplyForm zonePolicyApplyForm = (ZonePolicyApplyForm) zonePolicyApplyService
                    .query(Long.valueOf(zoneId01));
            
            List<ZoneBaseLineStudyForm> zoneBaseLineStudyForms = baseLineStudyService
                    .queryBaselineTaskByZoneId(Long.parseLong(zoneId01));
            // Zones without tasks are skipped silently.
            if ((null == zoneBaseLineStudyForms) || (zoneBaseLineStudyForms.isEmpty())) {
                continue;
            }
            
            for (ZoneBaseLineStudyForm baseLineStudyForm01 : zoneBaseLineStudyForms) {
                // A null entry or a running task (status 1) enters this branch. A null entry is
                // never stopped, but the stop log below is still written from the
                // baseLineStudyForm field.
                if (null == baseLineStudyForm01
                        || 1 == baseLineStudyForm01.getStatus().intValue()) {
                    // 防护域防御策略未撤销时停止任务
                    if (baseLineStudyForm01 != null
                            && !"UNDEPLOY".equals(zonePolicyApplyForm.getDeployState())) {
                        // 将任务状态置为停止
                        baseLineStudyForm01.setStatus(0);
                        // The stop time is also used as the new end time, so the task's window
                        // closes at the moment of stopping.
                        baseLineStudyForm01.setStopTime(TimeTransferUtil
                                .transferlong2String(System.currentTimeMillis()));
                        baseLineStudyForm01.setNewEndTime(baseLineStudyForm01
                                .getStopTime());
                        
                        // Baseline data is marked as stopped before the task itself is stopped. If
                        // that update fails, 630132 is thrown and zones already stopped earlier
                        // stay stopped.
                        if (!baseLineDataService.modifyBaseLineTask(Long.valueOf(zoneId01),
                                false,
                                TimeTransferUtil.transferlong2String(System
                                        .currentTimeMillis()), baseLineStudyForm01
                                        .getCyc(), baseLineStudyForm01.getStudyId())) {
                            this.getOperateLog()
                                    .normal(
                                    "OprationLogConstant.OPERATION_NAME_BATCHSTOP_BASELINETASK",
                                    "OprationLogConstant.MODEL_DDOS_POLICY",
                                    zoneName,
                                    false,
                                    "com.hs.vsm.secservice.ddos.policy.operation.detail.stopBaselineTask.failed",
                                    null);
                            throw new LegoCheckedException(630132L);
                        }
                        
                        // The returned form replaces the field that addOperateLogBatchStop reads,
                        // so the log shows the stopped task. baseLineStudyFormBatch must be
                        // non-null here.
                        baseLineStudyForm = baseLineStudyService
                                .stopBaselineTask(baseLineStudyForm01);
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
        String mode = "";
        // Same mapping as in addOperateLogBatchStart: 0 means "always", anything else means
        // "suggestion".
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
        
        // The query result must be non-null. If it is empty, the drop-down ends up empty.
        if (!zoneDeviceFormsList.isEmpty()) {
            for (ZoneDeviceForm zoneDeviceForm : zoneDeviceFormsList) {
                AticDevice ne = ZoneReferUtil.getDevice(zoneDeviceForm.getDeviceId());
                
                // Devices that cannot be resolved are left out of the drop-down.
                if (null != ne) {
                    List<DefendGroupForm> defendGroupFormList = defendGroupService
                            .getDefendGroupFormListByDevId(zoneDeviceForm.getDeviceId());
                    
                    device = new DeviceAndGroup();
                    device.setId(ne.getMoId());
                    device.setDeviceName(ne.getName());
                    device.setIpAddress(ne.getIpAddress());
                    device.setDeviceState(String.valueOf(aticDeviceService.getStatusByMoid(ne
                            .getMoId())));
                    device.setDeviceVpn(null != zoneDeviceForm.getVpnName() ? zoneDeviceForm
                            .getVpnName() : "");
                    
                    device.setDeviceStateVal(getDeviceStateVal(aticDeviceService
                            .getStatusByMoid(ne.getMoId())));
                    device.setDdosType(ne.getDdosType());
                    
                    // Only the first defence group of a device is shown. A device with no group
                    // goes to the ungrouped list with an empty group name.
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
        // Grouped devices come first, followed by ungrouped ones.
        this.devicesAndGroups = new ArrayList<DeviceAndGroup>();
        // 先添加所有设备-防御组，再添加单独设备
        this.devicesAndGroups.addAll(devicesInGroup);
        this.devicesAndGroups.addAll(devicesSimple);
    }
    
    /**
     * 初始化防护域Form.
     */
    private void initZoneInfoForm() {
        zoneService = ZoneUtil.getZoneService();
        // The zone is fetched before the permission check. A missing zone then fails with 570609.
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
            HttpServletRequest request = this.fetchRequest();
            request.setAttribute("zoneType", zoneInfoForm.getZoneType());
            // The filtered-out list entries and their ids are kept in the session for later
            // requests.
            request.getSession().setAttribute("deleteListIp", deleteZoneListIpFormList);
            request.getSession().setAttribute("deleteIpIdList", deleteZoneIpIdList);
        }
    }
    
    /**
     * 过滤掉删除标志位为1的黑白名单信息.
     */
    private void deleteIpListByFlag() {
        List<ZoneListIpForm> zoneListIpForms = zoneInfoForm.getZoneListIpFormList();
        if (null != zoneListIpForms) {
            for (ZoneListIpForm zForm : zoneListIpForms) {
                // Only a delete flag of exactly 1 hides an entry. A null flag keeps the entry.
                if ((null != zForm.getDeleteFlag()) && 1 == zForm.getDeleteFlag().intValue()) {
                    deleteZoneListIpFormList.add(zForm);
                }
            }
            // removeAll matches entries by equals of ZoneListIpForm. The filtered list is then set
            // back on the form.
            zoneListIpForms.removeAll(deleteZoneListIpFormList);
            zoneInfoForm.setZoneListIpFormList(zoneListIpForms);
        }
    }
}

package com.hs.vsm.secservice.ddos.policy.action;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.form.PacketTaskForm;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.form.ZonePortMapForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.policy.third.service.IDivertForPolicy;
import com.huawei.atic.policy.third.service.IPacketTaskService;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ZoneManageAction extends BaseAction
{
    /**
     * 日志
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * 安全区域ID
     */
    private Long zoneId;

    /**
     * 安全区域信息
     */
    private ZoneInfoForm zoneInfoForm;

    /**
     * 端口映射List
     */
    private List<ZonePortMapForm> zonePortMapFormList;

    /**
     * 攻击PCAP
     */
    private Boolean zoneAttackPcapEnable;

    /**
     * zoneService
     */
    private IZoneService zoneService;

    /**
     * 安全区域IP用于保存
     */
    private List<ZoneIpForm> zifList;

    /**
     * 安全区域IP地址列表
     */
    private List<ZoneListIpForm> zoneListIpFormList;

    /**
     * 删除安全区域IP地址列表
     */
    private List<ZoneListIpForm> deleteZoneListIpFormList = new ArrayList<ZoneListIpForm>();

    /**
     * 删除安全区域IP
     */
    private List<Long> deleteZoneIpIdList = new ArrayList<Long>();

    /**
     * 删除安全区域端口映射List
     */
    private List<ZonePortMapForm> deleteZonePortMappingFormList = new ArrayList<ZonePortMapForm>();
    
    /**
     * 需要从数据库删除的端口映射
     */
    private List<Long> needDeletePortMapList = new ArrayList<Long>();

    /**
     * 模版Id
     */
    private long templateId;

    /**
     * 带宽
     */
    private int bandWidth;

    /**
     * 是否限杀
     */
    private boolean zoneLimitEnable;

    /**
     * 是否部署
     */
    private boolean deployFlag;

    /**
     * 添加部署log(如果部署失败，详情输出失败的名称和失败原因)
     * 
     * @param zoneId01
     *            安全区域ID
     * @return 结果
     */
    private String addOperateLogDeploy(Long zoneId01)
    {
        // Every return path gives this empty string. The method's only effect is writing one log
        // per eligible device.
        String result = "";
        // 获取安全区域
        ZoneInfoForm zoneInfoForm01 = ZoneReferUtil.getZoneInfoFrom(zoneId01);
        String zoneDesc = zoneInfoForm01.getZoneDesc();
        List<Long> deviceIds01 = new ArrayList<Long>();
        // 根据安全区域id获取绑定的安全设备
        List<ZoneDeviceForm> deviceForms = ZoneReferUtil.getZoneDeviceService()
                .queryZoneDeviceFormsByZoneID(zoneId01);
        // If the zone has no bound devices, no deploy log is written.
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
                // Success and failure logs share this operation key. They differ in result (1 or
                // 0), in the detail key, and in whether an error message is added as a second
                // parameter.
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
                errorMsg = errorMsg.replaceFirst("\\$0", errorParam == null ? "" : errorParam);
                // 详细描述中带入参数
                String[] detailPara = new String[]{ deviceName, errorMsg };
                // 部署面板操作
                SysOptLog sysOptLog = new SysOptLog();
                sysOptLog.setOperation("com.hs.vsm.secservice.ddos.policy.operation.name.deploypanelname");
                sysOptLog.setModule("lego.dic.module.ddosApp");
                sysOptLog.setLevel(SysoplogLevel.info.getValue());
                // Failure is still logged at info level. Only result 0 marks it as failed.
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
        // A zone with no capture tasks writes no logs.
        if ((list == null) || list.isEmpty())
        {
            return;
        }
        for (Iterator<PacketTaskForm> it = list.iterator(); it.hasNext();)
        {
            PacketTaskForm form = it.next();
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
            // Each task always gets an "add" log. A "start" log follows only when deployFlag is
            // set.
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
        String pacapTypeString = "";
        // This returns a text key, not display text. Type codes 0 to 3 are mapped, and any other
        // code gives an empty string. A null pcapType throws a NullPointerException when it is
        // unboxed.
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
        // Operator, client address and time are set here for every log, and they replace any
        // values the caller set earlier.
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
        // A null or empty list gives two empty strings.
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
                if (0 != includeCount)
                {
                    zoneIpIncStrBuffer.append(';');
                }
                // The count goes up even when maskType is neither 0 nor 1. Such an entry adds
                // nothing, but the next entry still gets a ';' in front of it.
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
        return !splitDeviceIds().isEmpty();
    }

    /**
     * 设备关联的安全区域是否有默认区域
     * 
     * @return 设备关联的安全区域是否有默认区域
     */
    private boolean isDeviceDefaultZoneEnabled()
    {
        // This is true if any newly selected device, one not already bound to this zone, is
        // already bound to a default zone.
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
        List<Long> deviceIdList01 = splitDeviceIds();
        IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();
        // For a new zone (null or non-positive ID), every selected device is kept. When editing,
        // devices already bound to this zone are removed.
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
        // With no devices selected this returns false straight away, without looking up any
        // devices.
        if (!isDeviceSelected())
        {
            return false;
        }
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
        return ZoneConstants.ZONE_TYPE_DEFAULT.equals(zoneInfoForm.getZoneType());
    }

    /**
     * 是否选择模板
     * 
     * @return 是否选择模板
     */
    private boolean isTemplateSelected()
    {
        // A templateId of 0 means no template is selected.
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
        // An empty selection returns true, because there is no device to fail the check.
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
        // An empty selection returns true.
        List<Long> deviceIdList01 = splitDeviceIds();
        for (Iterator<Long> it = deviceIdList01.iterator(); it.hasNext();)
        {
            Long deviceId01 = it.next();
            Long collectorId = ZoneReferUtil.getICollectorDeviceService().getCollectorIdByDevId(deviceId01);
            // A device with no collector also counts as offline.
            if (null == collectorId)
            {
                logger.error("collectorId is null");
                return false;
            }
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
        // A null zoneAttackPcapEnable throws a NullPointerException when it is unboxed.
        return zoneAttackPcapEnable;
    }

    /**
     * 是否选择引流IP
     * 
     * @return 是否选择引流IP
     */
    private boolean isDiversionSelected()
    {
        List<DivertTacticsForm> divertFormList = getSessionZoneDivertIp();
        // A null or empty divert list in the session both count as no diversion selected.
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
        // isAdd must be computed before saveZone overwrites zoneId. After the save, zoneId always
        // holds the stored zone's ID, for both adds and edits.
        boolean isAdd = zoneId == null;
        // 安全区域信息检验
        validateZoneInfo();
        zoneListIpFormList = getSessionZoneIp();
        deleteZoneListIpFormList = (List<ZoneListIpForm>) getSession().getAttribute("deleteListIp");
        deleteZoneIpIdList = (List<Long>) getSession().getAttribute("deleteIpIdList");
        // The divert check only runs when editing a zone. When it fails, the response has already
        // been written and zoneId comes back unchanged, so nothing is saved.
        if (!isAdd && !validateDivertsZoneIp())
        {
            return zoneId;
        }
        zonePortMapFormList = getSessionZonePortMap();
        zifList = ZoneUtil.getZoneIpFormList(zoneListIpFormList);

        // IP地址检验
        if (!validateIpAddress(zoneId, isAdd))
        {
            return zoneId;
        }
        zoneInfoForm.setZoneIpFormList(zifList);
        deleteZonePortMappingFormList = (List<ZonePortMapForm>) getSession().getAttribute("deleteMappingFormList");
        // 合并要删除的IP
        if ((null != deleteZoneListIpFormList) && !deleteZoneListIpFormList.isEmpty())
        {
            zoneListIpFormList.addAll(deleteZoneListIpFormList);
        }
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

        zoneId = zoneService.saveZone(zoneInfoForm, getUserId(), isAdd);
        // The deletion lists are cleared only after a successful save, so a later save in the same
        // session does not apply the same deletions again.
        getSession().setAttribute("deleteListIp", null);
        getSession().setAttribute("deleteIpIdList", null);
        getSession().setAttribute("deleteMappingFormList", null);
        // The zone name is passed through AticUtil.getcleanedMessage before it is written to the
        // log.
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
        // Only exclude IPs (type 1) and IPs being deleted are checked. Either change would take
        // addresses out of the zone while an existing divert policy may still cover them.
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
                    // An entry counts as diverted if either its start IP or its end IP falls
                    // inside the divert subnet. A range that fully contains the subnet without
                    // either end inside it is not caught.
                    if (IPUtil.isInIpRange(ipDivertRange, zForm.getEndIp())
                            || IPUtil.isInIpRange(ipDivertRange, zForm.getStartIp()))
                    {
                        // 已经在分流策略中添加
                        String responseResultStr = getResponseResultStr(zForm);
                        // The error text is written to the response here, before false is
                        // returned. The caller relies on this and only returns.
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
        // Session keys end with the session ID, which ties each list to the session that stored
        // it.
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
        IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil.getZonePolicyService();
        // 获取策略应用信息
        ZonePolicyApplyForm zonePolicyApplyForm = zonePolicyApplyService.queryForDeploy(zoneId01);
        // If no policy-apply record exists for the zone, the save stops with error 630010 instead
        // of creating a new record.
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
}

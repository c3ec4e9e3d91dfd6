package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.AclRuleDao;
import com.hs.atic.bis.dao.PacketTaskDao;
import com.hs.atic.bis.model.AclRule;
import com.hs.atic.bis.model.PacketTask;
import com.hs.atic.bis.util.PacketBisUtil;
import com.hs.atic.rmi.CapturePcapService;
import com.hs.atic.sdk.bis.form.PacketTaskForm;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.sdk.util.ZonePairCopy;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.policy.third.service.IPacketTaskService;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 抓包任务：保存在PacketTask表（ACL规则在AclRule表），启动时交给设备所属采集器的
 * capturePcapService，由采集器按任务写抓包文件。任务状态1为已启动。
 */
public class PacketTaskServiceImpl implements IPacketTaskService {

    private static final int STATE_STARTED = 1;

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_PACKETCAPTURE);

    private PacketTaskDao packetTaskDao;

    private AclRuleDao aclRuleDao;

    private static PacketTaskForm toForm(PacketTask task) {
        return null == task ? null : AticUtil.copyProperties(task, new PacketTaskForm());
    }

    private static List<PacketTaskForm> toForms(List<?> tasks) {
        List<PacketTaskForm> forms = new ArrayList<PacketTaskForm>();
        for (Object task : tasks) {
            forms.add(toForm((PacketTask) task));
        }
        return forms;
    }

    @Override
    public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {
        Paging page = packetTaskDao.queryByPage(queryMap, start, pageSize);
        page.setData(toForms(page.getData()));
        return page;
    }

    @Override
    public PacketTaskForm findById(Long id) {
        return null == id ? null : toForm(packetTaskDao.get(id.longValue()));
    }

    @Override
    public List<PacketTaskForm> getAllByZoneId(Long zoneId) {
        return toForms(packetTaskDao.findPacketTaskByZoneId(zoneId));
    }

    /**
     * Saves the task and its rules; a task saved as started (state 1) is started at once.
     */
    @Override
    public void deployPacketTask(PacketTaskForm packetTaskForm, List<AclRule> aclRules) {
        PacketTask task = AticUtil.copyProperties(packetTaskForm, new PacketTask());
        task.setId(null);
        boolean start = null != task.getPcapTaskState() && STATE_STARTED == task.getPcapTaskState();
        if (start) {
            task.setPcapTaskState(0);
        }
        packetTaskDao.save(task);
        packetTaskForm.setId(task.getId());
        if (null != aclRules) {
            for (AclRule rule : aclRules) {
                rule.setPacketTaskId(task.getId());
                packetTaskDao.save(rule);
            }
        }
        logger.info("packet task saved: " + AticUtil.getcleanedMessage(task.getPcapTaskName()));
        if (start) {
            Long collectorId = PacketBisUtil.getICollectorDeviceService().getCollectorIdByDevId(task.getPcapDeviceId());
            CollectorInfo collector = null == collectorId ? null
                : PacketBisUtil.getCollectorService().getCollectorInfo(collectorId);
            startTask(task, null == collector ? null : collector.getIpAddress());
        }
    }

    /**
     * Each operation names a task (targetId) and the IP of its device's collector (optDetail).
     */
    @Override
    public BatchOperationResult batchStartPacketTask(List<BatchOperation> batchOpList) {
        int fail = 0;
        for (BatchOperation bo : batchOpList) {
            try {
                PacketTask task = packetTaskDao.get(bo.getTargetId());
                if (null == task) {
                    throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_PCAP_NOT_EXIST);
                }
                startTask(task, bo.getOptDetail());
            } catch (LegoCheckedException e) {
                bo.setErrorCode(e.getErrorCode());
                fail++;
            }
        }
        BatchOperationResult result = new BatchOperationResult();
        result.setResult(batchOpList);
        result.setTotalCount(batchOpList.size());
        result.setFailCount(fail);
        result.setSucceedCount(batchOpList.size() - fail);
        return result;
    }

    private void startTask(PacketTask task, String collectorIp) {
        if (null == collectorIp) {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_NOCOLLECTOR);
        }
        if (STATE_STARTED == (null == task.getPcapTaskState() ? 0 : task.getPcapTaskState())) {
            return;
        }
        if (packetTaskDao.isSameTypeTaskStart(task.getPcapDeviceId(), task.getPcapType(), task.getZoneId())) {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_PCAP_DEVICE_HAVE_SAMETYPE);
        }
        AticDevice device = PacketBisUtil.getIFirewallService().getDeviceByMoid(task.getPcapDeviceId());
        if (null == device) {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_PCAP_DEPLOY_FAILED);
        }
        CapturePcapService capture = PacketFileServiceImpl.lookup(collectorIp, "capturePcapService",
            CapturePcapService.class);
        boolean started = false;
        try {
            // the device type that the device's packets carry: 1 detecting (DDoS types 1 and 3), 0 cleaning
            started = null != capture && capture.startCapture(task.getId(), device.getIpAddress(),
                1 == device.getDdosType() || 3 == device.getDdosType() ? 1 : 0,
                null == task.getPcapType() ? 0 : task.getPcapType(),
                null == task.getZoneId() ? 0L : task.getZoneId(), task.getPcapTaskName(),
                null == task.getPcapNumber() ? 0 : task.getPcapNumber());
        } catch (RemoteException e) {
            logger.error("start capture of task " + task.getId() + " failed", e);
        }
        if (!started) {
            throw new LegoCheckedException(null == capture ? AticErrorCodeDef.VSM_DDOS_COMM_NOCOLLECTOR
                : AticErrorCodeDef.VSM_DDOS_PCAP_DEPLOY_FAILED);
        }
        task.setPcapTaskState(STATE_STARTED);
        task.setStartTime(System.currentTimeMillis());
        packetTaskDao.saveOrUpdate(task);
    }

    /**
     * Stops the started tasks of the zone on the device; their files stay.
     *
     * @return success, or the error key of the first task that could not be stopped
     */
    @Override
    public String stopPacketTaskByZonePair(ZonePairCopy zonePairCopy) {
        for (PacketTask task : packetTaskDao.findPacketTaskByZoneIdAndDevId(zonePairCopy.getZoneId(),
            zonePairCopy.getDeviceId())) {
            try {
                stopTask(task, false);
            } catch (LegoCheckedException e) {
                return "lego.err." + e.getErrorCode();
            }
        }
        return "success";
    }

    /**
     * Stops the tasks of the zone on the device with their files, then deletes them and their rules.
     */
    @Override
    public BatchOperationResult stopAndDelPacketTaskByZonePair(ZonePairCopy zonePairCopy) {
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        int fail = 0;
        for (PacketTask task : packetTaskDao.findPacketTaskByZoneIdAndDevId(zonePairCopy.getZoneId(),
            zonePairCopy.getDeviceId())) {
            BatchOperation bo = new BatchOperation();
            bo.setTargetId(task.getId());
            bo.setTargetName(task.getPcapTaskName());
            try {
                stopTask(task, true);
                packetTaskDao.remove(task.getId());
                packetTaskDao.deleteAll(aclRuleDao.findAclRuleByPcapId(task.getId()));
            } catch (LegoCheckedException e) {
                bo.setErrorCode(e.getErrorCode());
                fail++;
            }
            batchOpList.add(bo);
        }
        BatchOperationResult result = new BatchOperationResult();
        result.setResult(batchOpList);
        result.setTotalCount(batchOpList.size());
        result.setFailCount(fail);
        result.setSucceedCount(batchOpList.size() - fail);
        return result;
    }

    private void stopTask(PacketTask task, boolean deleteFiles) {
        if (!deleteFiles && STATE_STARTED != (null == task.getPcapTaskState() ? 0 : task.getPcapTaskState())) {
            return;
        }
        Long collectorId = PacketBisUtil.getICollectorDeviceService().getCollectorIdByDevId(task.getPcapDeviceId());
        CollectorInfo collector = null == collectorId ? null : PacketBisUtil.getCollectorService().getCollectorInfo(collectorId);
        CapturePcapService capture = null == collector ? null
            : PacketFileServiceImpl.lookup(collector.getIpAddress(), "capturePcapService", CapturePcapService.class);
        try {
            if (null == capture || !capture.stopCapture(task.getId(), deleteFiles)) {
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_NOCOLLECTOR);
            }
        } catch (RemoteException e) {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_NOCOLLECTOR, e);
        }
        task.setPcapTaskState(0);
        task.setStopTime(System.currentTimeMillis());
        packetTaskDao.saveOrUpdate(task);
    }

    @Override
    public List<Long> getAllDeployDevice() {
        List<Long> ids = new ArrayList<Long>();
        for (Object id : packetTaskDao.getDistinctDeviceId()) {
            ids.add(((Number) id).longValue());
        }
        return ids;
    }

    /**
     * @return 1 when a task of the zone is started, else 0
     */
    @Override
    public int getZoneCaputreStauts(long zoneId) {
        for (PacketTask task : packetTaskDao.findPacketTaskByZoneId(zoneId)) {
            if (null != task.getPcapTaskState() && STATE_STARTED == task.getPcapTaskState()) {
                return STATE_STARTED;
            }
        }
        return 0;
    }

    @Override
    public Boolean hasStartPacketTaskList(List<Long> zoneIdList) {
        if (null != zoneIdList) {
            for (Long zoneId : zoneIdList) {
                if (null != zoneId && STATE_STARTED == getZoneCaputreStauts(zoneId)) {
                    return Boolean.TRUE;
                }
            }
        }
        return Boolean.FALSE;
    }

    public PacketTaskDao getPacketTaskDao() {
        return packetTaskDao;
    }

    public void setPacketTaskDao(PacketTaskDao packetTaskDao) {
        this.packetTaskDao = packetTaskDao;
    }

    public AclRuleDao getAclRuleDao() {
        return aclRuleDao;
    }

    public void setAclRuleDao(AclRuleDao aclRuleDao) {
        this.aclRuleDao = aclRuleDao;
    }
}

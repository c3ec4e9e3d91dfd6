/*
 * Runs a worker thread that takes clean-start tasks from the task buffer one at a time, deploys
 * divert-and-clean settings for each task on devices, and reports the combined outcome. For each
 * task it first moves the protected subnets into the zone named by the first protect detail. That
 * zone change is deployed through per-device MoveZoneIpStartThread workers, and their results are
 * drained from moveIpDeployResult. It then builds one divert form per protected subnet and device,
 * queues each device's batch on a per-device UnicomStartThread, and polls startResult until the
 * devices answer or a time limit passes. The merged per-device results give an overall status,
 * which is saved on the task row and posted as JSON to the configured callback URL.
 */
package com.hs.vsm.secservice.unicom.restful.daemon;

import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.unicom.entity.DeployResult;
import com.hs.atic.sdk.bis.unicom.entity.RestCleanStartProtectDetailInfo;
import com.hs.atic.sdk.bis.unicom.entity.RestCleanStartTaskInfo;
import com.hs.atic.sdk.bis.unicom.entity.TaskOperateUnicomEntity;
import com.hs.atic.sdk.bis.unicom.entity.TaskUnicomEntity;
import com.hs.atic.sdk.bis.unicom.service.IUnicomDivertTacticsService;
import com.hs.atic.sdk.bis.unicom.service.OperateTaskUnicomService;
import com.hs.atic.sdk.bis.unicom.service.TaskUnicomService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.common.CommandPair;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.huawei.atic.util.JSONUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.unicom.restful.model.RestCleanEqStatus;
import com.hs.vsm.secservice.sdk.unicom.restful.model.RestCleanTaskStartResultInfo;
import com.hs.vsm.secservice.sdk.unicom.restful.service.CleanTaskBufferService;
import com.hs.vsm.secservice.sdk.unicom.restful.service.RestfulCleanService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNexthop;
import com.huawei.atic.policy.third.service.IDivertForPolicy;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.south.model.TelnetPara;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RestCleanTaskStartThread extends Thread {
    /**
     * 时间格式化字符串
     */
    private final static String DATEFORMATE = "yyyy-MM-dd HH:mm:ss";

    /**
     * 清洗任务开启命令名
     */
    private final static String CLEANTASKSTART = "cleanTaskStart";

    /**
     * 等待设备结果的最长时间（毫秒）：与设备线程空闲后被销毁的时间相同
     */
    private final static long WAIT_RESULT_TIME = 1800000;

    /**
     * 开关是否打开
     */
    private boolean isOpen = false;

    /**
     * 回调地址
     */
    private String cleanTaskStartUrl = "http://host:port/rest";

    /**
     * SOC日志实例
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);

    /**
     * RESTful调用接口
     */
    private RestfulCleanService restfulCleanService;

    /**
     * 清洗任务队列BUFFER公共类
     */
    private CleanTaskBufferService cleanTaskBufferService;

    /**
     * 安全域服务类
     */
    private IZoneService zoneService;

    /**
     * 设备服务类
     */
    private IAticDeviceService aticDeviceService;

    /**
     * 安全域下发关系接口
     */
    private IZoneDeviceDeployStatusService zoneDeviceDeployStatusService;

    /**
     * 引流策略接口
     */
    private IUnicomDivertTacticsService unicomDivertTacticsService;

    /**
     * 安全域关联设备关系接口
     */
    private IZoneDeviceService zoneDeviceService;

    /**
     * 任务接口
     */
    private TaskUnicomService taskUnicomService;

    /**
     * 任务中间表接口
     */
    private OperateTaskUnicomService operateTaskService;

    /**
     * 引流清洗的批量封装结果
     */
    private Map<String, BatchOperationResult> startResult = new ConcurrentHashMap<String, BatchOperationResult>();

    /**
     * 移动网段到安全域下发结果
     */
    private Map<CommandPair, DeployResult> moveIpDeployResult = new ConcurrentHashMap<CommandPair, DeployResult>();

    /**
     * 更新安全域与设备的下发状态,日志,任务表的工具类
     */
    private UpdateZoneStatusTools updateZoneStatusTools;

    /**
     * 构造函数
     */
    public RestCleanTaskStartThread() {
        // The fixed name identifies this thread in logs; all setters must be called before
        // start(), because run uses the injected services right away.
        this.setName("RestCleanTaskStartThread");
    }

    /**
     * 获取配置文件中的信息
     */
    private void configThread() {
        // Boolean.parseBoolean gives true only for a case-insensitive "true", so a missing or
        // misspelt isOpen value leaves the thread switched off.
        isOpen = Boolean.parseBoolean(cleanTaskBufferService.getConfigMapValue("isOpen"));
        cleanTaskStartUrl = cleanTaskBufferService.getConfigMapValue("cleanTaskStartUri");
        logger.info("unicom.properties file:[isOpen:" + isOpen + ",cleanTaskStartUrl:" + cleanTaskStartUrl + "].");
    }

    /**
     * 线程启动入口
     */
    @Override
    public void run() {
        // The switch and the URL are read once per thread start; later config changes do not reach
        // this thread.
        configThread();
        RestCleanStartTaskInfo cleanTaskStart = null;
        logger.info("RestCleanTaskStartThread start");
        // isOpen is set only in configThread, so once the thread is enabled the loop runs until
        // the thread is interrupted. When it is disabled, run returns right after the start log.
        // An exception from one task is logged and the next task is taken.
        while (isOpen && !isInterrupted()) {
            try {
                // 开启引流引流开关处于开启状态
                logger.info("RestCleanTaskStartThread is  open!");
                // Tasks are processed strictly in sequence: the next take happens only after
                // cleanTaskStart has returned, including its wait for device results.
                cleanTaskStart = cleanTaskBufferService.takeCleanStartTask();
                logger.info("CleanTaskBuffer:  StartQueue data  has data,begin exec cleanTask!");
                cleanTaskStart(cleanTaskStart);
            } catch (Exception e) {
                // 任务异常
                logger.error("RestCleanTaskStartThread occur exception:", e);
            }
        }
    }

    /**
     * 开启引流和清洗任务
     *
     * @param restCleanStartInfo
     */
    private void cleanTaskStart(RestCleanStartTaskInfo restCleanStartInfo) {
        String taskId = restCleanStartInfo.getTaskId();
        String terminalIp = restCleanStartInfo.getClientIp();
        String userName = restCleanStartInfo.getUserName();
        // resultMap and timeMap are keyed by device IP and filled in three places:
        // createDivertTacticsForm for devices without the zone, the poll loop below, and the
        // no-result pass. Every timeMap write in this class comes with a resultMap entry, and
        // handleBatchOperationResult relies on that.
        Map<String, BatchOperationResult> resultMap = new HashMap<String, BatchOperationResult>();
        Map<String, Long> timeMap = new HashMap<String, Long>();
        // 封装引流对象
        Map<String, List<DivertTacticsForm>> divertTacticsFormMap = createDivertTacticsForm(restCleanStartInfo,
            resultMap, timeMap, userName);
        Map<String, List<BatchOperation>> batchOperationMap = convertDivertTacticsForm(divertTacticsFormMap);
        List<UnicomData> unicomDatas = new ArrayList<UnicomData>();
        UnicomStartThread unicomTaskThread = null;
        for (Map.Entry<String, List<BatchOperation>> batchMap : batchOperationMap.entrySet()) {
            String deviceIp = batchMap.getKey();
            logger.info("RestCleanTaskStartThread for deviceIp to deploy:" + deviceIp);
            try {
                UnicomData unicomData = new UnicomData();
                unicomData.setTaskId(taskId);
                unicomData.setBatchMapValue(batchMap.getValue());
                unicomData.setUserName(userName);
                unicomData.setTerminalIp(terminalIp);
                // Each device IP has one long-lived UnicomStartThread in UnicomDivertThreadPool. A
                // thread is created, started and registered only when the pool has none for that
                // IP; the batch is then queued on whichever thread the pool holds.
                UnicomStartThread startThread = UnicomDivertThreadPool.getStart(deviceIp);
                if (null == startThread) {
                    // The worker is given the shared startResult map; the poll loop below reads
                    // its results back under the device IP keys of batchOperationMap.
                    unicomTaskThread = new UnicomStartThread(deviceIp, unicomDivertTacticsService,
                        startResult);
                    unicomTaskThread.start();
                    UnicomDivertThreadPool.putStart(deviceIp, unicomTaskThread);
                }
                // unicomDatas carries only this device's entry for the addDivertData call and is
                // emptied before the next device.
                unicomDatas.add(unicomData);
                UnicomDivertThreadPool.getStart(deviceIp).addDivertData(unicomDatas);
                unicomDatas.clear();
            } catch (Exception e) {
                // A failure is logged for this device only; the other devices are still queued,
                // and this one is left to the poll timeout and the no-result pass.
                logger.error("RestCleanTaskStartThread occur exception when batchAddUnicomDivertTactics:", e);
            }
        }
        int count = 0;
        // The clock starts after all devices are queued, so the limit covers only the waiting.
        long waitStart = System.currentTimeMillis();
        // Waits until one result has been collected for each device in batchOperationMap, or until
        // WAIT_RESULT_TIME has passed: a device whose hand-off or divert call failed gives no
        // result. The UnicomStartThread workers write into startResult, which is shared by every
        // task this thread runs, so count only grows for keys that belong to this task's devices.
        do {
            // Polls without sleeping. Each entry taken adds one to count, and ConcurrentHashMap
            // iterators allow the remove made during iteration.
            for (Map.Entry<String, BatchOperationResult> rs : startResult.entrySet()) {
                if (batchOperationMap.containsKey(rs.getKey())) {
                    // A device may already have an entry, for example a "zone not deploy" failure
                    // from another protect detail, so a new result is merged into it: lists are
                    // joined and the counts are added. Example: an existing total 1, succeed 0,
                    // fail 1 plus a worker result with total 3, succeed 3 gives total 4, succeed
                    // 3, fail 1.
                    if (null == resultMap.get(rs.getKey())) {
                        resultMap.put(rs.getKey(), rs.getValue());
                    } else {
                        BatchOperationResult boLast = resultMap.get(rs.getKey());
                        List<BatchOperation> resultLast = boLast.getResult();
                        List<BatchOperation> resultTemp = rs.getValue().getResult();
                        resultLast.addAll(resultTemp);
                        boLast.setResult(resultLast);
                        boLast.setFailCount(boLast.getFailCount() + rs.getValue().getFailCount());
                        boLast.setSucceedCount(boLast.getSucceedCount() + rs.getValue().getSucceedCount());
                        boLast.setTotalCount(boLast.getTotalCount() + rs.getValue().getTotalCount());
                        resultMap.put(rs.getKey(), boLast);
                    }
                    // Removing the entry keeps it from being taken again on the next pass.
                    startResult.remove(rs.getKey());
                    // Answer time in seconds; handleBatchOperationResult uses it to choose the
                    // reported start time.
                    timeMap.put(rs.getKey(), System.currentTimeMillis() / 1000);
                    count++;
                }
            }
        } while (count < batchOperationMap.size() && WAIT_RESULT_TIME > System.currentTimeMillis() - waitStart);
        // A device that gave no result in that time counts as failed, as a device without the zone does.
        for (String deviceIp : batchOperationMap.keySet()) {
            // A device already timed by createDivertTacticsForm does not get this entry, even when
            // its worker gave no result.
            if (null == timeMap.get(deviceIp)) {
                BatchOperationResult noResult = createStartResult(restCleanStartInfo, deviceIp);
                // Replaces the detail text set by createStartResult, so the callback tells a
                // device that gave no answer apart from one where the zone is not deployed.
                noResult.getResult().get(0).setOptDetail("no result from device!");
                resultMap.put(deviceIp, noResult);
                timeMap.put(deviceIp, System.currentTimeMillis() / 1000);
            }
        }
        logger.info("start taskId=" + taskId + ",resultMap=" + resultMap.size() + ",timeMap=" + timeMap);
        // 将结果放入MAP集合中，开始处理
        RestCleanTaskStartResultInfo cleanTaskStartResultInfo = handleBatchOperationResult(resultMap, timeMap, taskId);
        // The task row is read again after the devices have answered; if it no longer exists,
        // nothing is saved and no callback is posted.
        TaskUnicomEntity taskEntity = taskUnicomService.getTaskUnicomById(taskId);
        if (null == taskEntity) {
            return;
        }
        // Maps the callback status to the task status: "0" to "2", "1" to "3", and "2" or any
        // other value to "4".
        if ("0".equals(cleanTaskStartResultInfo.getStartStatus())) {
            taskEntity.setStatus("2");
        } else if ("1".equals(cleanTaskStartResultInfo.getStartStatus())) {
            taskEntity.setStatus("3");
        } else {
            taskEntity.setStatus("4");
        }
        taskUnicomService.saveTaskUnicom(taskEntity);
        logger.info("RestCleanTaskStartThread update to TaskUnicomEntity success!");
        // restful回调流程，回调异常只打印日志
        try {
            //创建restful信息
            String json = JSONUtil.getInstance().toJSON(cleanTaskStartResultInfo);
            //调用restful接口
            restfulCleanService.restCleanTaskStartResult(json, cleanTaskStartUrl);
        } catch (Exception e) {
            logger.error("RestCleanTaskStartThread occur exception when Calling unicom interface :", e);
        }
    }

    /**
     * 根据任务信息封装引流对象
     *
     * @param restCleanStartInfo
     * @param userName
     *
     * @return
     */
    private Map<String, List<DivertTacticsForm>> createDivertTacticsForm(RestCleanStartTaskInfo restCleanStartInfo,
                                                                         Map<String, BatchOperationResult> resultMap,
                                                                         Map<String, Long> timeMap, String userName) {
        // Builds the divert forms of a task, grouped by device IP. On the way it moves the
        // protected subnets into the target zone and records a failure in resultMap and timeMap
        // for each device that lacks that zone.
        logger.info("RestCleanTaskStartThread  begin to create divert!");
        String taskId = restCleanStartInfo.getTaskId();
        String terminalIp = restCleanStartInfo.getClientIp();
        List<String> protectIPs = restCleanStartInfo.getProtectIPs();
        List<RestCleanStartProtectDetailInfo> protectDetailInfos = restCleanStartInfo.getProtectDetail();
        DivertTacticsForm divertTacticsForm = null;
        Map<String, List<DivertTacticsForm>> divertTacticsFormMap = new HashMap<String, List<DivertTacticsForm>>();
        String destZoneName = "";
        Long destZoneId = null;
        // 获取安全域名称
        for (RestCleanStartProtectDetailInfo reStartProtectDetailInfo : protectDetailInfos) {
            destZoneName = reStartProtectDetailInfo.getStrategyName();
            ZoneInfoForm zoneInfoForm = zoneService.getZoneByName(destZoneName);
            if (null != zoneInfoForm) {
                destZoneId = zoneInfoForm.getZoneId();
            }
            break;
        }
        // Protected subnets are moved into the target zone and deployed before any divert form is
        // built; with no such zone nothing is moved. Failing to save the deploy status is only
        // logged and does not stop the task.
        Map<CommandPair, DeployResult> commandDeployResult = null == destZoneId
            ? new HashMap<CommandPair, DeployResult>()
            : moveZoneAndDeployZoneIp(restCleanStartInfo, destZoneName, destZoneId, userName, resultMap);
        try {
            // Also called with the empty map when there is no target zone.
            updateZoneStatusTools.saveDeployStatus(commandDeployResult);
        } catch (Exception e) {
            logger.error("saveDeployStatus error!", e);
        }
        // Forms are built per protect detail, then per device IP in that detail, then per subnet.
        // Every subnet in the task's protectIPs is diverted on every listed device, whichever
        // detail lists the device.
        for (int k = 0; k < protectDetailInfos.size(); k++) {
            RestCleanStartProtectDetailInfo protectDetailInfo = protectDetailInfos.get(k);
            List<String> deviceIPs = protectDetailInfo.getDeviceIPs();
            AticDeviceNexthop aticDeviceNexthop;
            String cleanType = protectDetailInfo.getCleanType();
            TaskOperateUnicomEntity taskOperate = new TaskOperateUnicomEntity();
            BatchOperationResult result = null;
            int deviceIPsLeng = deviceIPs.size();
            for (int i = 0; i < deviceIPsLeng; i++) {
                List<DivertTacticsForm> divertTacticsForms = new ArrayList<DivertTacticsForm>();
                divertTacticsForm = null;
                AticDevice device = aticDeviceService.getDeviceByIp(deviceIPs.get(i));
                // The moId of the device keys the zone deploy-status and zone-device lookups
                // below.
                Long deviceId = device.getMoId();
                //获取安全域
                if (null != destZoneId) {
                    ZoneDeviceDeployStatusForm zoneDeviceDeployStatusForm = zoneDeviceDeployStatusService
                        .getByZoneIdAndDeviceId(destZoneId, deviceId);
                    // A device without deploy status for the target zone gets no forms. Instead it
                    // gets a single failed result (total 1, fail 1), merged into any result it
                    // already has, plus an operate-task record with status 1 and error code 2.
                    if (null == zoneDeviceDeployStatusForm) {
                        result = createStartResult(restCleanStartInfo, deviceIPs.get(i));
                        logger.warn("RestCleanTaskStartThread zone not deploy to device!");
                        if (null == resultMap.get(deviceIPs.get(i))) {
                            resultMap.put(deviceIPs.get(i), result);
                        } else {
                            BatchOperationResult boLast = resultMap.get(deviceIPs.get(i));
                            List<BatchOperation> resultLast = boLast.getResult();
                            List<BatchOperation> resultTemp = result.getResult();
                            for (BatchOperation b : resultTemp) {
                                resultLast.add(b);
                            }
                            boLast.setResult(resultLast);
                            boLast.setFailCount(boLast.getFailCount() + result.getFailCount());
                            boLast.setSucceedCount(boLast.getSucceedCount() + result.getSucceedCount());
                            boLast.setTotalCount(boLast.getTotalCount() + result.getTotalCount());
                            resultMap.put(deviceIPs.get(i), boLast);
                        }
                        timeMap.put(deviceIPs.get(i), System.currentTimeMillis() / 1000);
                        // 任务开启安全域下发关系未生成的原因日志记录
                        taskOperate.setTaskId(taskId);
                        taskOperate.setCommand(CLEANTASKSTART);
                        taskOperate.setCleanEq(deviceIPs.get(i));
                        taskOperate.setProtectIp("--");
                        taskOperate.setExecutTime(System.currentTimeMillis() / 1000);
                        taskOperate.setStatus(1);
                        taskOperate.setErrorCode(2);
                        taskOperate.setDetail("create failed, because zone not deploy to device!");
                        operateTaskService.saveOperateTaskUnicom(taskOperate);
                        continue;
                    }
                }
                String vpnName = "";
                // vpnName stays empty unless a zone-device relation exists whose VPN name
                // AticUtil.isNullForVpn does not treat as empty. destZoneId may be null here when
                // no target zone was found.
                if (null != zoneDeviceService) {
                    ZoneDeviceForm zoneDeviceForm = zoneDeviceService.findZoneDeviceFormByZoneIdAndDeviceId(destZoneId,
                        deviceId);
                    if (null != zoneDeviceForm && !AticUtil.isNullForVpn(zoneDeviceForm.getVpnName())) {
                        vpnName = zoneDeviceForm.getVpnName();
                    }
                }
                String nextHop = "";
                aticDeviceNexthop = null;
                // The next-hop record is looked up once per device, and only when the protect
                // detail has a non-empty clean type.
                if (cleanType != null && !"".equals(cleanType)) {
                    //根据设备IP和清洗类型获取下一跳
                    aticDeviceNexthop = aticDeviceService
                        .getNexthopIpByDeviceIpAndCleanType(deviceIPs.get(i), cleanType);
                    logger.info("RestCleanTaskStartThread  get aticDeviceNexthop:" + aticDeviceNexthop);
                }
                int protectIPsLeng = protectIPs.size();
                for (int j = 0; j < protectIPsLeng; j++) {
                    logger.info("RestCleanTaskStartThread  for protect_ip:" + protectIPs.get(j));
                    // Each protect IP must have the form "address/mask" with a numeric mask.
                    // Without a slash, index 1 throws; a non-numeric mask throws
                    // NumberFormatException. Either exception ends the whole task in run's catch,
                    // before any status is saved.
                    String[] zoneIpDetails = protectIPs.get(j).split("/");
                    divertTacticsForm = new DivertTacticsForm();
                    String protectIp = zoneIpDetails[0];
                    boolean ipv4 = IPUtil.isIpv4(protectIp);
                    if (null == aticDeviceNexthop) {
                        // no clean type, or no next hops kept for the device: the form's default
                        nextHop = null;
                    } else if (ipv4 && "JYQX".equals(cleanType)) {
                        // The next hop depends on address family and clean type: IPv4 with JYQX
                        // uses getJyqxIp, IPv4 with JMDQX uses getJmdqxIp, and IPv6 with JYQX uses
                        // getJyqxIpv6. The last branch takes every other case.
                        nextHop = aticDeviceNexthop.getJyqxIp();
                    } else if (ipv4 && "JMDQX".equals(cleanType)) {
                        nextHop = aticDeviceNexthop.getJmdqxIp();
                    } else if (!ipv4 && "JYQX".equals(cleanType)) {
                        nextHop = aticDeviceNexthop.getJyqxIpv6();
                    } else {
                        nextHop = aticDeviceNexthop.getJmdqxIpv6();
                    }
                    divertTacticsForm.setZoneId(destZoneId);
                    divertTacticsForm.setDeviceId(deviceId);
                    divertTacticsForm.setDeviceName(device.getName());
                    divertTacticsForm.setDivertMode(2);
                    divertTacticsForm.setDivertIp(protectIp);
                    divertTacticsForm.setMask(Integer.parseInt(zoneIpDetails[1]));
                    divertTacticsForm.setDivertIpAndMask(protectIPs.get(j));
                    // IPUtil.getSubnetRange returns a two-element array for the subnet: index 0 is
                    // stored as the start IP and index 1 as the end IP.
                    String[] rangeIps = IPUtil.getSubnetRange(protectIp, Integer.parseInt(zoneIpDetails[1]));
                    divertTacticsForm.setStartIp(rangeIps[0]);
                    divertTacticsForm.setEndIp(rangeIps[1]);
                    //时间为秒
                    divertTacticsForm.setCreateTime(System.currentTimeMillis() / 1000);
                    divertTacticsForm.setVpnName(vpnName);
                    // A null hop leaves the form's own next-hop value untouched.
                    if (nextHop != null) {
                        divertTacticsForm.setNextHop(nextHop);
                    }
                    // The "(restful)" tag matches the client tag used when divert tactics are
                    // deleted in moveZoneAndDeployZoneIp.
                    divertTacticsForm.setClientIp(terminalIp + "(restful)");
                    divertTacticsForms.add(divertTacticsForm);
                }
                // 同一设备IP的引流对象合并到一个列表
                if (null != divertTacticsFormMap.get(deviceIPs.get(i))
                    && !divertTacticsFormMap.get(deviceIPs.get(i)).isEmpty()) {
                    divertTacticsFormMap.get(deviceIPs.get(i)).addAll(divertTacticsForms);
                } else {
                    divertTacticsFormMap.put(deviceIPs.get(i), divertTacticsForms);
                }
            }
        }
        logger.info("RestCleanTaskStartThread  create divert over,and divertTacticsFormMap.size():"
            + divertTacticsFormMap.size());
        return divertTacticsFormMap;
    }

    /**
     * 获取移动网段到保护安全域下发ip结果
     *
     * @param restCleanStartInfo 任务信息
     * @param destZoneName       保护域名称
     * @param zoneId             保护域id
     * @param userName           操作用户
     * @return 下发结果
     */
    private Map<CommandPair, DeployResult> moveZoneAndDeployZoneIp(RestCleanStartTaskInfo restCleanStartInfo,
                                                                         String destZoneName, Long zoneId,
                                                                         String userName,
                                                                         Map<String, BatchOperationResult> resultMap) {
        // For each protected subnet: moves it into the target zone, queues deploy jobs for the
        // devices involved, and deletes divert tactics that already cover it. It then waits for
        // the deploy results.
        List<String> protectIPs = restCleanStartInfo.getProtectIPs();
        String terminalIp = restCleanStartInfo.getClientIp();
        String taskId = restCleanStartInfo.getTaskId();
        int totalCount = 0;
        // operationMap collects the drained deploy results and is the return value; totalCount is
        // the number of results the final loop waits for.
        Map<CommandPair, DeployResult> operationMap = new HashMap<CommandPair, DeployResult>();
        for (String proectIp : protectIPs) {
            String[] zoneIpDetails = proectIp.split("/");
            String zoneIp = zoneIpDetails[0];
            String mask = zoneIpDetails[1];
            boolean isIpv4 = IPUtil.isIpv4(zoneIp);
            ZoneIpForm zoneIptemp = new ZoneIpForm();
            zoneIptemp.setZoneIp(zoneIp);
            zoneIptemp.setMask(Integer.parseInt(mask));
            String[] rangeIps = IPUtil.getSubnetRange(zoneIp, Integer.parseInt(mask));
            zoneIptemp.setStartIp(rangeIps[0]);
            zoneIptemp.setEndIp(rangeIps[1]);
            /* 通过ip段去查询是否存在网段重叠情况.
            1)不存在包含或者被包含的关系则视为新增，反之继续下一步。
            2)检查是否存在原安全域，有则根据网段重叠情况进行单元格的销毁，
            无则视为新下发网段，进行新增网段单元格的新增。
            */
            List<ZoneIpForm> existForms = zoneService.findExistIp(zoneIptemp);
            // Only the first overlapping zone IP is considered; its zone is the source zone that
            // the subnet is moved out of.
            if (null != existForms && !existForms.isEmpty()) {
                ZoneIpForm sourceZoneIpForm = existForms.get(0);
                String sourceZoneIp = sourceZoneIpForm.getZoneIp();
                Integer sourceMask = sourceZoneIpForm.getMask();
                String[] sourceRangeIps = IPUtil.getSubnetRange(sourceZoneIp, sourceMask);
                Long sourceZoneId = sourceZoneIpForm.getZoneId();
                ZoneInfoForm sourceZoneForm = zoneService.getZoneNOIpById(sourceZoneId);
                String sourceZoneName = sourceZoneForm.getZoneName();
                // 移动网段到目的安全域
                //目的安全域ip
                ZoneIpForm destZoneIpForm = zoneIptemp;
                //目的安全域单元格
                ZoneListIpForm destZoneListIpForm = new ZoneListIpForm();
                destZoneListIpForm.setEndIp(zoneIptemp.getEndIp());
                destZoneListIpForm.setStartIp(zoneIptemp.getStartIp());
                destZoneListIpForm.setIntMask(zoneIptemp.getMask());
                destZoneListIpForm.setIpType(0);
                destZoneListIpForm.setMaskType(0);
                destZoneListIpForm.setZoneIp(zoneIptemp.getZoneIp());
                destZoneListIpForm.setDeleteFlag(0);
                //目的安全域信息
                ZoneInfoForm destZoneForm = zoneService.getCustomZoneByName(destZoneName);
                List<ZoneDeviceForm> sourceZoneDevicelist = zoneDeviceService
                    .queryZoneDeviceFormsByZoneID(sourceZoneForm.getZoneId());
                // If either the source or the target zone has no bound devices, the subnet is
                // skipped entirely: no zone change, no deploy and no divert deletion.
                if (!(null != sourceZoneDevicelist && !sourceZoneDevicelist.isEmpty())) {
                    logger.info("sourceZone not bonded devices");
                    continue;
                }
                List<ZoneDeviceForm> destZoneDevicelist = zoneDeviceService
                    .queryZoneDeviceFormsByZoneID(destZoneForm.getZoneId());
                if (!(null != destZoneDevicelist && !destZoneDevicelist.isEmpty())) {
                    logger.info("destZone not bonded devices");
                    continue;
                }
                // zoneIptemp now belongs to the target zone. The same object is the destZoneIpForm
                // and is passed to every deploy job below.
                zoneIptemp.setZoneId(destZoneForm.getZoneId());
                // 如果网段相同则从原安全域移除该网段
                if (rangeIps[0].equals(sourceRangeIps[0]) && rangeIps[1].equals(sourceRangeIps[1])) {
                    //网段相同
                    if (destZoneName.equalsIgnoreCase(sourceZoneName)) {
                        //安全域相同 防止重复下发
                        sourceZoneDevicelist = new ArrayList<ZoneDeviceForm>();
                    } else {
                        // 安全域不相同，删除原安全域ip和网段,添加新安全域ip和网段
                        zoneService
                            .deleteSourceZoneIpAndZoneIpListAndAddDestZoneIp(sourceZoneIpForm, sourceZoneId, zoneIp,
                                destZoneIpForm, destZoneListIpForm, destZoneForm.getZoneId());
                    }
                } else {
                    //网段不相同下发时不下发源安全域
                    sourceZoneDevicelist = new ArrayList<ZoneDeviceForm>();
                }
                try {
                    //如果源安全域存在则下发清除,否则只余下发目的安全域ip
                    if (0 != sourceZoneDevicelist.size()) {
                        // Source-zone jobs carry only the source device and zone name, and
                        // target-zone jobs only the target ones. Each device IP's worker comes
                        // from MoveZoneIpThreadPool and is created and started on first use.
                        for (ZoneDeviceForm deviceForm : sourceZoneDevicelist) {
                            TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(deviceForm.getDeviceId());
                            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceForm.getDeviceId());
                            // Devices with no device record or telnet parameters, and devices of
                            // type 5 or 7, get no job and are not counted.
                            if (null == aticDevice || null == telnetPara
                                || 5 == aticDevice.getDeviceType()
                                || 7 == aticDevice.getDeviceType()) {
                                continue;
                            }
                            MoveZoneIpData moveIpData = new MoveZoneIpData();
                            moveIpData.setSrouceZoneDevice(deviceForm);
                            moveIpData.setSourceZoneName(sourceZoneName);
                            moveIpData.setDestZoneDevice(null);
                            moveIpData.setDestZoneName(null);
                            moveIpData.setZoneIptemp(zoneIptemp);
                            moveIpData.setIpv4(isIpv4);
                            moveIpData.setTaskId(taskId);
                            moveIpData.setResultMap(resultMap);
                            moveIpData.setCommandDeployResult(moveIpDeployResult);
                            //源安全域链接设备线程池
                            MoveZoneIpStartThread startThread = MoveZoneIpThreadPool
                                .getStart(aticDevice.getIpAddress());
                            if (null == startThread) {
                                MoveZoneIpStartThread moveIpStartThread = new MoveZoneIpStartThread(
                                    aticDevice.getIpAddress(), aticDeviceService,
                                    operateTaskService, moveIpDeployResult);
                                moveIpStartThread.start();
                                MoveZoneIpThreadPool.putStart(aticDevice.getIpAddress(),
                                    moveIpStartThread);
                            }
                            MoveZoneIpThreadPool.getStart(aticDevice.getIpAddress())
                                .addMoveZoneIptData(moveIpData);
                            // A source job counts toward the final wait only when zoneIptemp has
                            // an id at this point.
                            if (null != zoneIptemp.getId()) {
                                totalCount++;
                            }
                        }
                    }
                    // Target devices are sent the subnet in every case that reaches here,
                    // including when source devices were just queued for clearing.
                    for (ZoneDeviceForm deviceForm : destZoneDevicelist) {
                        TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(deviceForm.getDeviceId());
                        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceForm.getDeviceId());
                        if (null == aticDevice || null == telnetPara
                            || 5 == aticDevice.getDeviceType()
                            || 7 == aticDevice.getDeviceType()) {
                            continue;
                        }
                        MoveZoneIpData moveIpData = new MoveZoneIpData();
                        moveIpData.setSrouceZoneDevice(null);
                        moveIpData.setSourceZoneName(null);
                        moveIpData.setDestZoneDevice(deviceForm);
                        moveIpData.setDestZoneName(destZoneName);
                        moveIpData.setZoneIptemp(zoneIptemp);
                        moveIpData.setIpv4(isIpv4);
                        moveIpData.setTaskId(taskId);
                        moveIpData.setResultMap(resultMap);
                        moveIpData.setCommandDeployResult(moveIpDeployResult);
                        //目的安全域链接设备线程池
                        MoveZoneIpStartThread startThread = MoveZoneIpThreadPool
                            .getStart(aticDevice.getIpAddress());
                        if (null == startThread) {
                            MoveZoneIpStartThread moveIpStartThread = new MoveZoneIpStartThread(
                                aticDevice.getIpAddress(), aticDeviceService,
                                operateTaskService, moveIpDeployResult);
                            moveIpStartThread.start();
                            MoveZoneIpThreadPool.putStart(aticDevice.getIpAddress(),
                                moveIpStartThread);
                        }
                        MoveZoneIpThreadPool.getStart(aticDevice.getIpAddress()).addMoveZoneIptData(moveIpData);
                        // As with source jobs, a target job counts only when zoneIptemp has an id.
                        if (null != zoneIptemp.getId()) {
                            totalCount++;
                        }
                    }
                } catch (LegoCheckedException e) {
                    // A LegoCheckedException stops queuing for this subnet, but the divert
                    // deletion below still runs, and jobs already queued stay counted.
                    logger.error("deploy zoneIp error", e);
                }
                // Divert tactics that already cover the moved range are deleted in one batch,
                // under the task's user name and the "(restful)" client tag; a failed count is
                // only logged.
                IDivertForPolicy divertTacticsService = ZoneReferUtil.getDivertForPolicyService();
                //根据被移动ip段，获得当前ip段下发情况
                List<DivertTacticsForm> divertTacticsForms = divertTacticsService
                    .getDivertTacticsByIp(zoneIptemp.getStartIp(), zoneIptemp.getEndIp());
                if (!divertTacticsForms.isEmpty()) {
                    // 引流策略列表不为空, 执行引流策略删除
                    List<BatchOperation> boList = new ArrayList<BatchOperation>();
                    for (DivertTacticsForm divertTacticsForm : divertTacticsForms) {
                        BatchOperation bo = new BatchOperation();
                        bo.setTargetId(divertTacticsForm.getId());
                        bo.setTargetName("("
                            + divertTacticsForm.getDeviceName() + ", IP :" + zoneIp + ")");
                        boList.add(bo);
                    }
                    BatchOperationResult boResult = divertTacticsService
                        .deleteDivertTactics(boList, true, userName, terminalIp + "(restful)");
                    if (boResult.getFailCount() > 0) {
                        logger.info("boResult is fail" + boResult.toString());
                    } else {
                        logger.info("boResult is ok" + boResult.toString());
                    }
                }
                //如果ip不存在则直接添加到目的安全域并下发
            } else {
                // No overlapping zone IP: the subnet is added straight to the target zone by
                // zoneId, with no source form and a source id of 0. It is then deployed to each
                // eligible target device, and every queued job is counted.
                ZoneIpForm destZoneIpForm = zoneIptemp;
                //目的安全域单元格
                ZoneListIpForm destZoneListIpForm = new ZoneListIpForm();
                destZoneListIpForm.setEndIp(zoneIptemp.getEndIp());
                destZoneListIpForm.setStartIp(zoneIptemp.getStartIp());
                destZoneListIpForm.setIntMask(zoneIptemp.getMask());
                destZoneListIpForm.setIpType(0);
                destZoneListIpForm.setMaskType(0);
                destZoneListIpForm.setZoneIp(zoneIptemp.getZoneIp());
                destZoneListIpForm.setDeleteFlag(0);
                zoneService.deleteSourceZoneIpAndZoneIpListAndAddDestZoneIp(null, (long) 0, zoneIp,
                    destZoneIpForm, destZoneListIpForm, zoneId);
                List<ZoneDeviceForm> destZoneDevicelist = zoneDeviceService.queryZoneDeviceFormsByZoneID(zoneId);
                try {
                    if (null != destZoneDevicelist && !destZoneDevicelist.isEmpty()) {
                        for (ZoneDeviceForm deviceForm : destZoneDevicelist) {
                            TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(deviceForm.getDeviceId());
                            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceForm.getDeviceId());
                            if (null == aticDevice || null == telnetPara
                                || 5 == aticDevice.getDeviceType()
                                || 7 == aticDevice.getDeviceType()) {
                                continue;
                            }
                            MoveZoneIpData moveIpData = new MoveZoneIpData();
                            moveIpData.setSrouceZoneDevice(null);
                            moveIpData.setSourceZoneName(null);
                            moveIpData.setDestZoneDevice(deviceForm);
                            moveIpData.setDestZoneName(destZoneName);
                            moveIpData.setZoneIptemp(zoneIptemp);
                            moveIpData.setIpv4(isIpv4);
                            moveIpData.setTaskId(taskId);
                            moveIpData.setResultMap(resultMap);
                            moveIpData.setCommandDeployResult(moveIpDeployResult);
                            //目的安全域链接设备线程池
                            MoveZoneIpStartThread startThread = MoveZoneIpThreadPool
                                .getStart(aticDevice.getIpAddress());
                            if (null == startThread) {
                                MoveZoneIpStartThread moveIpStartThread = new MoveZoneIpStartThread(
                                    aticDevice.getIpAddress(), aticDeviceService,
                                    operateTaskService, moveIpDeployResult);
                                moveIpStartThread.start();
                                MoveZoneIpThreadPool.putStart(aticDevice.getIpAddress(),
                                    moveIpStartThread);
                            }
                            MoveZoneIpThreadPool.getStart(aticDevice.getIpAddress())
                                .addMoveZoneIptData(moveIpData);
                            totalCount++;
                        }
                    }
                } catch (LegoCheckedException e) {
                    logger.error("deploy zoneIp error", e);
                }
            }
        }
        logger.info("deploy ip totalCount is " + totalCount);
        int count = 0;
        // Polls moveIpDeployResult without sleeping, moving each entry into operationMap and
        // removing it from the shared map, until at least totalCount entries have been taken. The
        // do-while always makes one pass, so with totalCount 0 it takes only the entries present
        // at that moment. Example: one new subnet with two eligible target devices gives
        // totalCount 2, so the method returns after two results.
        do {
            for (Iterator<Map.Entry<CommandPair, DeployResult>> it = moveIpDeployResult.entrySet()
                .iterator(); it.hasNext(); ) {
                Map.Entry<CommandPair, DeployResult> rs = it.next();
                operationMap.put(rs.getKey(), rs.getValue());
                count++;
                it.remove();
            }
        } while (count < totalCount);
        return operationMap;
    }

    /**
     * 将引流对象转换为批量封装的引流对象
     *
     * @param divertTacticsFormMap
     *
     * @return
     */
    private Map<String, List<BatchOperation>> convertDivertTacticsForm(Map<String, List<DivertTacticsForm>> divertTacticsFormMap) {
        logger.info("RestCleanTaskStartThread  begin convert DivertTacticsForm to BatchOperation!");
        Map<String, List<BatchOperation>> result = new HashMap<String, List<BatchOperation>>();
        for (Map.Entry<String, List<DivertTacticsForm>> entry : divertTacticsFormMap.entrySet()) {
            List<BatchOperation> batchOperations = new ArrayList<BatchOperation>();
            String deviceIp = entry.getKey();
            List<DivertTacticsForm> list = entry.getValue();
            for (DivertTacticsForm divert : list) {
                BatchOperation batchOperation = new BatchOperation();
                batchOperation.setExtTargetId(divert);
                batchOperation.setTargetName("(" + divert.getDeviceName() + ", IP :" + divert.getDivertIp() + ")");
                batchOperations.add(batchOperation);
            }
            result.put(deviceIp, batchOperations);
        }
        logger.info("RestCleanTaskStartThread  end convert DivertTacticsForm to BatchOperation!");
        return result;
    }

    /**
     * 处理BatchOperation对象结果,将集合重组存放所有的清洗终端
     *
     * @param resultMap 结果集合,key值为清洗终端
     * @param timeMap   时间集合,key值为清洗终端
     * @param taskId    任务id
     *
     * @return
     */
    private RestCleanTaskStartResultInfo handleBatchOperationResult(Map<String, BatchOperationResult> resultMap,
                                                                    Map<String, Long> timeMap, String taskId) {
        // Builds the callback body from the per-device results: one RestCleanEqStatus per timed
        // device, an overall status and a start time.
        logger.info("RestCleanTaskStartThread  begin convert  to RestCleanTaskStartResultInfo!");
        RestCleanTaskStartResultInfo cleanResult = new RestCleanTaskStartResultInfo();
        List<RestCleanEqStatus> restCleanEqStatus = new ArrayList<RestCleanEqStatus>();
        cleanResult.setCommand(CLEANTASKSTART);
        cleanResult.setTaskId(taskId);
        String startTime = "";
        Long maxLastTime = 0L;
        String status = "0";
        BatchOperationResult bor = null;
        int totalCount = 0;
        int failCount = 0;
        // Walks timeMap rather than resultMap, so only timed devices are reported; each one's
        // resultMap entry must exist, since its counts are read without a null check.
        for (Map.Entry<String, Long> entry : timeMap.entrySet()) {
            RestCleanEqStatus cleanEqStatus = new RestCleanEqStatus();
            Long time = entry.getValue();
            String deviceIp = entry.getKey();
            bor = resultMap.get(deviceIp);
            cleanEqStatus.setCleanEqIp(deviceIp);
            handleBatchOperation(bor, cleanEqStatus);
            restCleanEqStatus.add(cleanEqStatus);
            totalCount += bor.getTotalCount();
            failCount += bor.getFailCount();
            // Only devices with at least one non-failed operation contribute their answer time;
            // the latest such time becomes the reported start time.
            if (bor.getTotalCount() != bor.getFailCount()) {
                if (maxLastTime < time) {
                    maxLastTime = time;
                }
            }
        }
        //部分成功部分失败时状态为部分成功
        if (totalCount != failCount && 0 != failCount) {
            status = "1";
            logger.info("RestCleanTaskStartThread has success divert task!");
        }
        if (maxLastTime == 0) {
            // With an empty timeMap this returns 0, so the start time becomes the epoch, formatted
            // in the local time zone.
            maxLastTime = minTime(timeMap.values());
            status = "2";
        }
        // A new SimpleDateFormat is made on each call, so no formatter is shared between calls.
        SimpleDateFormat sdf = new SimpleDateFormat(DATEFORMATE);
        startTime = sdf.format(new Date(maxLastTime * 1000));
        logger.info("RestCleanTaskStartThread  get startTime:" + startTime);
        cleanResult.setStartTime(startTime);
        cleanResult.setStartStatus(status);
        if ("0".equals(status)) {
            cleanResult.setStartMsg("all success!");
        } else if ("1".equals(status)) {
            cleanResult.setStartMsg("part success!");
        } else {
            cleanResult.setStartMsg("all fail!");
        }
        cleanResult.setCleanEqStatus(restCleanEqStatus);
        logger.info("RestCleanTaskStartThread  end convert  to RestCleanTaskStartResultInfo!");
        return cleanResult;
    }

    /**
     * 将批量结果转换为清洗设备状态
     *
     * @param bor 批量结果
     * @param cleanEqStatus
     */
    private void handleBatchOperation(BatchOperationResult bor, RestCleanEqStatus cleanEqStatus) {
        logger.info("RestCleanTaskStartThread  begin  convert BatchOperationResult into RestCleanTaskStartResultInfo!");
        List<BatchOperation> bo = null;
        StringBuffer temp = new StringBuffer();
        // A device reports "0" when at least one of its operations succeeded and "1" otherwise, so
        // a partly failed device still reports "0".
        cleanEqStatus.setStatus("1");
        if (bor.getSucceedCount() > 0) {
            cleanEqStatus.setStatus("0");
        }
        bo = bor.getResult();
        int size = bo.size();
        // The message joins every operation's detail with no separator; when the result list is
        // empty, no message is set.
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                temp.append(bo.get(i).getOptDetail());
            }
            //将结果中的错误信息收集返回
            cleanEqStatus.setMsg(temp.toString());
        }
        logger.info("RestCleanTaskStartThread  RestCleanEqStatus infomation: " + temp.toString());
        logger.info("RestCleanTaskStartThread  end  convert BatchOperationResult into RestCleanTaskStartResultInfo!");
    }

    /**
     * 查找时间集合中的最大值
     *
     * @param tiems
     *
     * @return
     */
    private Long minTime(Collection<Long> tiems) {
        logger.info("RestCleanTaskStartThread begin to handle minTime!");
        // Starts at 0 and keeps the larger value each time, so it returns the latest time, or 0
        // for an empty collection; a null element would fail when unboxed.
        Long min = 0L;
        for (Long time : tiems) {
            if (min < time) {
                min = time;
            }
        }
        logger.info("RestCleanTaskStartThread end to handle minTime,minTime :" + min);
        return min;
    }

    /**
     * 创建安全域未下发到设备
     *
     * @param startTaskInfo 开启任务信息
     *
     * @return
     */
    private BatchOperationResult createStartResult(RestCleanStartTaskInfo startTaskInfo, String deviceIp) {
        logger.info("RestCleanTaskStartThread createStartResult ,because device not deploy!");
        // Builds a failed result with one operation (total 1, succeed 0, fail 1) whose detail says
        // the zone is not deployed. cleanTaskStart also uses it for devices that never answered
        // and replaces the detail.
        BatchOperationResult operationResult = new BatchOperationResult();
        List<BatchOperation> result = new ArrayList<BatchOperation>();
        BatchOperation bo = new BatchOperation();
        bo.setOptDetail("zone not deploy to device!");
        result.add(bo);
        operationResult.setFailCount(1);
        operationResult.setSucceedCount(0);
        operationResult.setTotalCount(1);
        operationResult.setResult(result);
        logger.info("RestCleanTaskStartThread createStartResult ,because device not deploy!");
        return operationResult;
    }

    /**
     * get方法
     * @return restfulCleanService
     */
    public RestfulCleanService getRestfulCleanService() {
        return restfulCleanService;
    }

    /**
     * set方法
     *
     * @param restfulCleanService
     */
    public void setRestfulCleanService(RestfulCleanService restfulCleanService) {
        // The setters are the injection points. Each service must be set before start(), because
        // run and the task methods use them without null checks, apart from the single
        // zoneDeviceService check in createDivertTacticsForm.
        this.restfulCleanService = restfulCleanService;
    }

    /**
     * get方法
     *
     * @return cleanTaskBufferService
     */
    public CleanTaskBufferService getCleanTaskBufferService() {
        return cleanTaskBufferService;
    }

    /**
     * set方法
     *
     * @param cleanTaskBufferService
     */
    public void setCleanTaskBufferService(CleanTaskBufferService cleanTaskBufferService) {
        this.cleanTaskBufferService = cleanTaskBufferService;
    }

    /**
     * get方法
     *
     * @return zoneService
     */
    public IZoneService getZoneService() {
        return zoneService;
    }

    /**
     * set方法
     *
     * @param zoneService
     */
    public void setZoneService(IZoneService zoneService) {
        this.zoneService = zoneService;
    }

    /**
     * get方法
     *
     * @return aticDeviceService
     */
    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    /**
     * set方法
     *
     * @param aticDeviceService
     */
    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    /**
     * get方法
     *
     * @return zoneDeviceDeployStatusService
     */
    public IZoneDeviceDeployStatusService getZoneDeviceDeployStatusService() {
        return zoneDeviceDeployStatusService;
    }

    /**
     * set方法
     *
     * @param zoneDeviceDeployStatusService
     */
    public void setZoneDeviceDeployStatusService(IZoneDeviceDeployStatusService zoneDeviceDeployStatusService) {
        this.zoneDeviceDeployStatusService = zoneDeviceDeployStatusService;
    }

    /**
     * get方法
     *
     * @return taskUnicomService
     */
    public TaskUnicomService getTaskUnicomService() {
        return taskUnicomService;
    }

    /**
     * set方法
     *
     * @param taskUnicomService
     */
    public void setTaskUnicomService(TaskUnicomService taskUnicomService) {
        this.taskUnicomService = taskUnicomService;
    }

    /**
     * get方法
     *
     * @return zoneDeviceService
     */
    public IZoneDeviceService getZoneDeviceService() {
        return zoneDeviceService;
    }

    /**
     * set方法
     *
     * @param zoneDeviceService
     */
    public void setZoneDeviceService(IZoneDeviceService zoneDeviceService) {
        this.zoneDeviceService = zoneDeviceService;
    }

    /**
     * get方法
     *
     * @return operateTaskService
     */
    public OperateTaskUnicomService getOperateTaskService() {
        return operateTaskService;
    }

    /**
     * set方法
     *
     * @param operateTaskService
     */
    public void setOperateTaskService(OperateTaskUnicomService operateTaskService) {
        this.operateTaskService = operateTaskService;
    }

    /**
     * get方法
     *
     * @return unicomDivertTacticsService
     */
    public IUnicomDivertTacticsService getUnicomDivertTacticsService() {
        return unicomDivertTacticsService;
    }

    /**
     * set方法
     *
     * @param unicomDivertTacticsService
     */
    public void setUnicomDivertTacticsService(IUnicomDivertTacticsService unicomDivertTacticsService) {
        this.unicomDivertTacticsService = unicomDivertTacticsService;
    }

    /**
     * get方法
     * @return updateZoneStatusTools
     */

    public UpdateZoneStatusTools getUpdateZoneStatusTools() {
        return updateZoneStatusTools;
    }

    /**
     * set方法
     * @param updateZoneStatusTools
     */

    public void setUpdateZoneStatusTools(UpdateZoneStatusTools updateZoneStatusTools) {
        // The tool set here is called once per task by createDivertTacticsForm to save the zone
        // deploy results; a failure in that call is only logged.
        this.updateZoneStatusTools = updateZoneStatusTools;
    }
}

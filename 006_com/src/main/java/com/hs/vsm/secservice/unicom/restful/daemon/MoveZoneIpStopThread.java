/*
 * Per-device worker thread that sends an undo ip address or undo ipv6 address command inside a
 * named ddos-zone over a pooled command connection, then records the outcome. Callers queue
 * MoveZoneIpData items with addUndoZoneIpData. Each pass of run takes the whole queue, and for
 * each item undoDeployZoneIp enters the zone, issues the undo command with up to three attempts
 * and checks the output. The outcome goes into the item's own deploy map through deployIpResult,
 * and run merges that map into the shared moveIpDeployResult. Success saves an operation-task
 * record; failure saves a failure record and adds a failed entry to the item's result map, keyed
 * by device address.
 */
package com.hs.vsm.secservice.unicom.restful.daemon;

import com.hs.atic.sdk.bis.unicom.entity.DeployResult;
import com.hs.atic.sdk.bis.unicom.entity.TaskOperateUnicomEntity;
import com.hs.atic.sdk.bis.unicom.service.OperateTaskUnicomService;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.util.AticUtil;
import com.hs.atic.zone.model.ZoneListIpInfo;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.common.CommandPair;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.service.impl.ExcmdConnectUtil;
import com.huawei.atic.secne.service.impl.ExcmdConnectionPool;
import com.huawei.atic.south.model.TelnetPara;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Title: MoveZoneIpStopThread<br>
 * Description: 联通单位监控负责底层命令处理的线程 <br>
 *
 */
public class MoveZoneIpStopThread extends Thread {
    /**
     * constant : DESTROY_TIME - 线程空闲时间阈值
     */
    private static final long DESTROY_TIME = 1800000;

    /**
     * constant : DEPLOYZONEIP - 去下发域IP的操作命令
     */
    private static final String DEPLOYZONEIP = "undoZoneIp";

    /**
     * field : logger - 启动的日志
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);

    /**
     * 分发结果
     */
    private Map<CommandPair, DeployResult> moveIpDeployResult;
    /**
     * field : deviceIp - 处理的deviceIP
     */
    private String deviceIp;
    /**
     * field : active - stop线程是否活跃
     */
    private volatile boolean active = true;
    /**
     * field : nowProcessing - 当前处理的数据列表
     */
    private List<MoveZoneIpData> nowProcessing = new ArrayList<MoveZoneIpData>();
    /**
     * field : threadWorkMillis - 线程最近一次处理数据的时间
     */
    private long threadWorkMillis = System.currentTimeMillis();

    /**
     * field : aticDeviceService - deviceService
     */
    private IAticDeviceService aticDeviceService;

    /**
     * field : operateTaskService - 操作日志
     */
    private OperateTaskUnicomService operateTaskService;

    /**
     * Description: 构造方法 <br>
     *
     * @param deviceIp
     * @param aticDeviceService
     * @param operateTaskService
     * @param moveIpDeployResult
     */
    public MoveZoneIpStopThread(String deviceIp, IAticDeviceService aticDeviceService,
        OperateTaskUnicomService operateTaskService, Map<CommandPair, DeployResult> moveIpDeployResult) {
        // The thread name carries the device address. Construction does not start the thread; run
        // begins only when the creator calls start().
        setName("MoveIpStopThread_" + deviceIp);
        this.deviceIp = deviceIp;
        this.aticDeviceService = aticDeviceService;
        this.operateTaskService = operateTaskService;
        // Stores the caller's map reference, so the caller sees the entries that run merges in
        // with putAll as each item finishes.
        this.moveIpDeployResult = moveIpDeployResult;
        logger.info("construct a undo zone ip thread, deviceIp=" + deviceIp);
    }

    /**
     * Method: run - 方法体描述：针对IP，批量处理业务逻辑
     *
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        // Runs until setActive(false), which MoveZoneIpThreadPool.removeStop calls, including from
        // the idle check below, and the pending list is empty.
        while (active || hasPendingData()) {
            // Takes everything queued so far in one step. Items added while this batch runs wait
            // for the next pass.
            List<MoveZoneIpData> moveIpDataList = getBatchData();
            // 处理批量数据
            if (null != moveIpDataList && !moveIpDataList.isEmpty()) {
                // Stamped when a batch is taken, not when it ends, so the idle check below counts
                // a long batch's run time as idle time.
                threadWorkMillis = System.currentTimeMillis();
                Map<CommandPair, DeployResult> result = null;
                for (MoveZoneIpData moveZoneIpData : moveIpDataList) {
                    try {
                        // Each item carries its own deploy map, and undoDeployZoneIp fills and
                        // returns that same map. The item's other fields pass through unchanged.
                        result = undoDeployZoneIp(moveZoneIpData.getCommandDeployResult(), moveZoneIpData.getDeviceId(),
                            moveZoneIpData.getDestZoneName(), moveZoneIpData.getZoneIptemp(), moveZoneIpData.isIpv4(),
                            moveZoneIpData.getTaskId(), moveZoneIpData.getResultMap());
                        logger.info("undoDeployZoneIp method result is" + result);
                        // Merges the item's entries into the shared map. A key that is already
                        // present is overwritten by this item's value.
                        moveIpDeployResult.putAll(result);
                    } catch (Exception e) {
                        // A failure in one item is logged and the loop moves on to the next item,
                        // so nothing from that item is merged.
                        logger.error(e);
                    }

                }
            } else {
                // 当线程空闲时间大于销毁时间时，移除该线程
                if (DESTROY_TIME < (System.currentTimeMillis() - threadWorkMillis)) {
                    // DESTROY_TIME is 1800000 ms, i.e. 30 minutes with no batch. removeStop clears
                    // active, so this loop ends once nothing is pending. Later data for this device
                    // needs a new thread.
                    MoveZoneIpThreadPool.removeStop(deviceIp);
                    logger.info("construct a move zone ip stop thread is destroyed by pool, deviceIp=" + deviceIp);
                }
                try {
                    // A 50 ms poll interval applies while the queue is empty.
                    sleep(50);
                } catch (Exception e) {
                    logger.error(e);
                }
            }
        }
    }

    /**
     * Description: 获取一批待处理的数据 <br>
     *
     * @return List<MoveZoneIpData> - 等待处理的数据列表
     *
     */
    private List<MoveZoneIpData> getBatchData() {
        // Copies and clears under the same lock that addUndoZoneIpData uses, so no item is lost or
        // taken twice. Returns null, not an empty list, when nothing is queued.
        synchronized (nowProcessing) {
            if (nowProcessing.size() > 0) {
                List<MoveZoneIpData> result = new ArrayList<MoveZoneIpData>();
                result.addAll(nowProcessing);
                nowProcessing.clear();
                return result;
            }
            return null;
        }
    }

    /**
     * Used only by the loop condition, so the thread keeps draining the queue after active is
     * cleared.
     */
    private boolean hasPendingData() {
        synchronized (nowProcessing) {
            return !nowProcessing.isEmpty();
        }
    }

    /**
     * Description: 添加IP到等待队列中 <br>
     *
     * @param zoneIpData
     */
    public void addUndoZoneIpData(MoveZoneIpData zoneIpData) {
        // Appends under the queue lock. The thread may be running a batch at the same time; it
        // picks this item up on its next pass.
        synchronized (nowProcessing) {
            nowProcessing.add(zoneIpData);
            logger.info("add undo zone ip : " + zoneIpData.getZoneIptemp().getStartIp());
        }
    }

    /**
     * Description: undoDeploy zoneIp <br>
     *
     * @param commandDeployResult
     * @param deviceId
     * @param destZoneName
     * @param zoneIptemp
     * @return commandDeployResult
     */
    private Map<CommandPair, DeployResult> undoDeployZoneIp(Map<CommandPair, DeployResult> commandDeployResult,
        Long deviceId, String destZoneName, ZoneIpForm zoneIptemp, boolean isIpv4, String taskId,
        Map<String, BatchOperationResult> resultMap) {
        // These defaults are used on success and when the command result fails. Only the exception
        // path replaces errorMsgKey with a lego.err key. errorParam stays empty on every path.
        String errorMsgKey = "--";
        String errorParam = "";
        String cmdUndo;
        // Chooses the address family of the undo command. The rest of the command line is the same
        // for both families.
        if (isIpv4) {
            cmdUndo = "undo ip address ";
        } else {
            cmdUndo = "undo ipv6 address ";
        }
        // Both lookups use deviceId. If either returns null, nothing is sent or recorded and the
        // map is returned unchanged.
        TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(deviceId);
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceId);
        if (null != aticDevice && null != telnetPara) {
            // 设备类型为5或7时不处理
            if (5 == aticDevice.getDeviceType() || 7 == aticDevice.getDeviceType()) {
                return commandDeployResult;
            }
            ExcmdConnectUtil excmdConnectUtil = null;
            // The device's own address. It is used as cleanEq in task records and as the key into
            // resultMap.
            String device01Ip = aticDevice.getIpAddress();
            try {
                // 获得设备连接
                excmdConnectUtil = ExcmdConnectionPool.getInstance().getExcmdConnectUtil(telnetPara);
                // 域内执行命令
                List<String> cmdSys = new ArrayList<String>();
                // Enters system view and then the named ddos-zone. Both must run before the undo
                // command, which acts within that zone.
                cmdSys.add("sys");
                cmdSys.add("ddos-zone name " + destZoneName);
                List<String> cmdIp = new ArrayList<String>();
                cmdIp.add(cmdUndo + zoneIptemp.getZoneIp() + " " + zoneIptemp.getMask());
                List<String> result = null;
                // Allows up to three attempts. Each attempt reissues the zone-entry commands
                // before the undo command, so every retry starts by entering the zone again.
                int tryCount = 3;
                for (int i = 0; i < tryCount; i++) {
                    try {
                        CmdUtil.execCmds(excmdConnectUtil, cmdSys, true);
                        result = CmdUtil.execCmds(excmdConnectUtil, cmdIp, false);
                        break;
                    } catch (LegoCheckedException e) {
                        logger.info("undoDeployZoneIp error and try " + i);
                        // i counts from 0, so the third failure (i == 2) is rethrown to the outer
                        // catch. The first two failures are logged and retried.
                        if (2 <= i) {
                            throw e;
                        }
                        continue;
                    }
                }
                logger.info("undoDeployZoneIp result is" + (null == result ? null : result.toString()));
                // 判断命令结果
                Boolean flag = VsmUtil.getInstance().checkCmdResult(result);
                // Filled only on the success path. The failure paths build their own record in
                // execRestOperLog.
                TaskOperateUnicomEntity taskOperate = new TaskOperateUnicomEntity();
                // 不成功则返回结果
                if (!flag) {
                    logger.error("err : move destination action error, zone name :" + destZoneName + " zone ip :"
                        + zoneIptemp.getStartIp());
                    String detail = "deploy undo zoneIp error!";
                    execRestOperLog(taskId, zoneIptemp, device01Ip, detail, resultMap);
                    deployIpResult(commandDeployResult, zoneIptemp.getZoneId(), false, aticDevice.getMoId(),
                        zoneIptemp.getId(), errorMsgKey, errorParam);
                    return commandDeployResult;
                } else {
                    // 记录成功日志
                    taskOperate.setTaskId(taskId);
                    taskOperate.setCommand(DEPLOYZONEIP);
                    taskOperate.setCleanEq(device01Ip);
                    taskOperate.setProtectIp(zoneIptemp.getZoneIp() + "/" + zoneIptemp.getMask());
                    taskOperate.setExecutTime(System.currentTimeMillis() / 1000);
                    taskOperate.setStatus(0);
                    taskOperate.setErrorCode(0);
                    taskOperate.setDetail("deploy undo zoneIp successful!");
                    operateTaskService.saveOperateTaskUnicom(taskOperate);
                }
                // Reached only after a successful check, so flag is true here.
                deployIpResult(commandDeployResult, zoneIptemp.getZoneId(), flag, aticDevice.getMoId(),
                    zoneIptemp.getId(), errorMsgKey, errorParam);
            } catch (LegoCheckedException e) {
                logger.error("move destination action error, zone name :" + destZoneName + " zone ip :"
                    + zoneIptemp.getStartIp());
                StringBuffer detail = new StringBuffer();
                detail.append("deploy undo zoneIp error! ");
                // The message text is looked up in English under lego.err plus the error code. For
                // example, error code 1001 gives key lego.err.1001, which is also stored as
                // errorMsgKey in the deploy entry.
                String msg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
                detail.append(msg);
                execRestOperLog(taskId, zoneIptemp, device01Ip, detail.toString(), resultMap);
                errorMsgKey = "lego.err." + e.getErrorCode();
                deployIpResult(commandDeployResult, zoneIptemp.getZoneId(), false, aticDevice.getMoId(),
                    zoneIptemp.getId(), errorMsgKey, errorParam);
            } finally {
                // 释放连接
                ExcmdConnectionPool.getInstance().excmdConnectionRelease(aticDevice.getMoId(), excmdConnectUtil);
            }
        }
        // Returns the same map that was passed in, with at most one entry added or replaced by
        // deployIpResult.
        return commandDeployResult;
    }

    /**
     * Description: execRestOperLog <br>
     *
     * @param taskId
     * @param zoneIptemp
     * @param devcieIp
     * @param detail
     * @param resultMap
     *
     */
    private void execRestOperLog(String taskId, ZoneIpForm zoneIptemp, String devcieIp, String detail,
        Map<String, BatchOperationResult> resultMap) {
        // Records one failure with status 1, error code 2 and the given detail. It then merges a
        // one-item failed result into resultMap under the device address.
        TaskOperateUnicomEntity taskOperate = new TaskOperateUnicomEntity();
        taskOperate.setTaskId(taskId);
        taskOperate.setCommand(DEPLOYZONEIP);
        taskOperate.setCleanEq(devcieIp);
        taskOperate.setProtectIp(zoneIptemp.getZoneIp() + "/" + zoneIptemp.getMask());
        taskOperate.setExecutTime(System.currentTimeMillis() / 1000);
        taskOperate.setStatus(1);
        taskOperate.setErrorCode(2);
        taskOperate.setDetail(detail);
        operateTaskService.saveOperateTaskUnicom(taskOperate);
        BatchOperationResult operationResult = this.createUndoDeployResult(taskOperate.getDetail());
        // The first failure for a device is stored as is; later ones are folded into the stored
        // result. For example, a stored result with fail 2, succeed 0, total 2 plus a new failure
        // becomes fail 3, succeed 0, total 3, with the new operation appended to its list.
        if (null == resultMap.get(devcieIp)) {
            resultMap.put(devcieIp, operationResult);
        } else {
            BatchOperationResult boLast = resultMap.get(devcieIp);
            List<BatchOperation> resultLast = boLast.getResult();
            List<BatchOperation> resultTemp = operationResult.getResult();
            for (BatchOperation b : resultTemp) {
                resultLast.add(b);
            }
            boLast.setResult(resultLast);
            boLast.setFailCount(boLast.getFailCount() + operationResult.getFailCount());
            boLast.setSucceedCount(boLast.getSucceedCount() + operationResult.getSucceedCount());
            boLast.setTotalCount(boLast.getTotalCount() + operationResult.getTotalCount());
            resultMap.put(devcieIp, boLast);
        }
    }

    /**
     * Description: createUndoDeployResult <br>
     *
     * @param detail
     *
     */
    private BatchOperationResult createUndoDeployResult(String detail) {
        logger.info("undoDeploy zoneIp fail start!");
        // Always one failed operation with the given detail, with fail 1, succeed 0 and total 1.
        // Merging it therefore adds exactly one to the fail and total counts.
        BatchOperationResult operationResult = new BatchOperationResult();
        List<BatchOperation> result = new ArrayList<BatchOperation>();
        BatchOperation bo = new BatchOperation();
        bo.setOptDetail(detail);
        result.add(bo);
        operationResult.setFailCount(1);
        operationResult.setSucceedCount(0);
        operationResult.setTotalCount(1);
        operationResult.setResult(result);
        logger.info("undoDeploy zoneIp fail end!");
        return operationResult;
    }

    /**
     * Description: deployIpResult <br>
     *
     * @param commandDeployResult
     * @param flag
     * @param deviceId
     * @param id
     * @param errorMsgKey
     * @param errorParam
     */
    private void deployIpResult(Map<CommandPair, DeployResult> commandDeployResult, Long zoneId, boolean flag,
        Long deviceId, Long id, String errorMsgKey, String errorParam) {
        logger.info("zoneId = " + zoneId + "; deviceId = " + deviceId + "; id = " + id + "; flag = " + flag);
        // The key is the zone id, the device MO id, the ZoneListIpInfo simple class name and the
        // IP entry id. With a null id nothing is recorded.
        Set<CommandPair> commandPairSet = commandDeployResult.keySet();
        if (null != id) {
            CommandPair curCommand = new CommandPair(zoneId, deviceId, ZoneListIpInfo.class.getSimpleName(), id);
            DeployResult deployResult = new DeployResult();
            // A success never replaces an existing entry, so an earlier failure for the same key
            // stays failed.
            if (flag) {
                if (!commandPairSet.contains(curCommand)) {
                    deployResult.setIsDeployOk(true);
                    deployResult.setErrorMsgKey("--");
                    deployResult.setErrorParam("");
                    commandDeployResult.put(curCommand, deployResult);
                }
            } else {
                // A failure is written if no entry exists or the existing one is a success. An
                // existing failure is kept, so the first failure's error key wins. Example: an ok
                // entry followed by a failure gives a failed entry; a failure followed by a
                // success stays failed.
                if (!commandPairSet.contains(curCommand) || commandDeployResult.get(curCommand).getIsDeployOk()) {
                    deployResult.setIsDeployOk(false);
                    deployResult.setErrorMsgKey(errorMsgKey);
                    deployResult.setErrorParam(errorParam);
                    commandDeployResult.put(curCommand, deployResult);
                }
            }
        }
    }

    /**
     * @return the deviceIp
     */
    public String getDeviceIp() {
        return deviceIp;
    }

    /**
     * @param deviceIp the deviceIp to set
     */
    public void setDeviceIp(String deviceIp) {
        // Changes only the stored value. The thread name set in the constructor keeps the old
        // address, while the idle removal in run uses this value as the pool key.
        this.deviceIp = deviceIp;
    }

    /**
     * @return the active
     */
    public boolean isActive() {
        return active;
    }

    /**
     * @param active the active to set
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * @return the aticDeviceService
     */
    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    /**
     * @param aticDeviceService the aticDeviceService to set
     */
    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    /**
     * @return the operateTaskService
     */
    public OperateTaskUnicomService getOperateTaskService() {
        return operateTaskService;
    }

    /**
     * @param operateTaskService the operateTaskService to set
     */
    public void setOperateTaskService(OperateTaskUnicomService operateTaskService) {
        this.operateTaskService = operateTaskService;
    }

    /**
     * @return the moveIpDeployResult
     */
    public Map<CommandPair, DeployResult> getMoveIpDeployResult() {
        return moveIpDeployResult;
    }

    /**
     * @param moveIpDeployResult the moveIpDeployResult to set
     */
    public void setMoveIpDeployResult(Map<CommandPair, DeployResult> moveIpDeployResult) {
        // Replaces the map that run merges into. Items that finish after this call go to the new
        // map.
        this.moveIpDeployResult = moveIpDeployResult;
    }
}

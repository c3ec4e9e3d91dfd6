/*
 * Runs one worker per device IP that moves zone addresses: for each queued request it removes the
 * address from the source zone over a pooled command connection, then adds it to the destination
 * zone, recording every outcome. Callers enqueue with addMoveZoneIptData, and run polls every 50
 * ms, taking a snapshot of pending items and calling moveDeployZoneIp for each. Results go three
 * ways: an operation log entry per step through operateTaskService, failures merged per device IP
 * into the item's resultMap, and a per-command DeployResult map merged into the shared
 * moveIpDeployResult. The loop ends only when active is cleared.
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
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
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
 * 按设备执行zone IP迁移的线程
 * 
 */
public class MoveZoneIpStartThread extends Thread {
    private Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);

    /**
     * Used in the thread name and as the key passed to MoveZoneIpThreadPool.removeStart; commands
     * go to the devices named in each request, not to this address.
     */
    private String deviceIp;

    private IAticDeviceService aticDeviceService;

    private OperateTaskUnicomService operateTaskService;

    /**
     * Shared result map; every map returned by moveDeployZoneIp is merged in with putAll, so a
     * later entry for the same CommandPair overwrites an earlier one.
     */
    private Map<CommandPair, DeployResult> moveIpDeployResult;

    /**
     * Volatile so that setActive(false) from another thread is seen at the run loop's next check.
     */
    private volatile boolean active;

    /**
     * Pending requests, guarded by synchronizing on this list in both addMoveZoneIptData and
     * getBatchData; the field is set once in the constructor, so the lock object never changes.
     */
    private List<MoveZoneIpData> nowProcessing;

    /**
     * Time of construction or of the last non-empty batch; idle time is measured from it.
     */
    private long threadWorkMillis;

    /**
     * Idle limit: 30 * 60 * 1000 = 1,800,000 ms.
     */
    private static final long DESTROY_TIME = 30 * 60 * 1000;

    /**
     * Command name written on every operation log entry, success or failure.
     */
    private static final String DEPLOYZONEIP = "deployZoneIp";

    /**
     * 构造方法
     */
    public MoveZoneIpStartThread(String deviceIp, IAticDeviceService aticDeviceService,
        OperateTaskUnicomService operateTaskService, Map<CommandPair, DeployResult> moveIpDeployResult) {
        this.active = true;
        this.nowProcessing = new ArrayList<MoveZoneIpData>();
        // Starting the idle clock here lets a thread that never receives work reach the idle limit
        // too.
        this.threadWorkMillis = System.currentTimeMillis();
        this.setName("MoveIpStartThread_" + deviceIp);
        this.deviceIp = deviceIp;
        this.aticDeviceService = aticDeviceService;
        this.operateTaskService = operateTaskService;
        this.moveIpDeployResult = moveIpDeployResult;
        logger.info("construct a move ip thread, deviceIp=" + deviceIp);
    }

    @Override
    public void run() {
        while (active) {
            List<MoveZoneIpData> moveIpDataList = getBatchData();
            if ((null == moveIpDataList) || moveIpDataList.isEmpty()) {
                // After more than 1,800,000 ms without work, the pool's removeStart is called. The
                // loop itself keeps running, and because threadWorkMillis is not reset, the call
                // repeats on each 50 ms pass until active is cleared or new work arrives.
                if (DESTROY_TIME < (System.currentTimeMillis() - threadWorkMillis)) {
                    MoveZoneIpThreadPool.removeStart(deviceIp);
                    logger.info("construct a move zone ip start thread is destroyed by pool, deviceIp="
                        + deviceIp);
                }

                try {
                    // The 50 ms pause keeps the idle loop from spinning; an interrupt is logged
                    // and the loop goes on.
                    Thread.sleep(50);
                } catch (Exception e) {
                    logger.error(e);
                }
                continue;
            }

            // 开始下发迁移指令
            threadWorkMillis = System.currentTimeMillis();
            // Each request is handled on its own: an exception is logged, its results are not
            // merged, and the remaining requests still run.
            for (MoveZoneIpData moveZoneIpData : moveIpDataList) {
                try {
                    Map<CommandPair, DeployResult> result = moveDeployZoneIp(moveZoneIpData.getSrouceZoneDevice(),
                        moveZoneIpData.getSourceZoneName(), moveZoneIpData.getDestZoneDevice(),
                        moveZoneIpData.getDestZoneName(), moveZoneIpData.getZoneIptemp(),
                        moveZoneIpData.isIpv4(), moveZoneIpData.getTaskId(), moveZoneIpData.getResultMap(),
                        moveZoneIpData.getCommandDeployResult());
                    logger.info("moveDeployZoneIp method result is" + result);
                    moveIpDeployResult.putAll(result);
                } catch (Exception e) {
                    logger.error(e);
                }
            }
        }

    }

    private List<MoveZoneIpData> getBatchData() {
        // Copying and clearing under the lock hands each item out once and keeps adders from
        // waiting on slow device commands. Null, not an empty list, signals no work, and run
        // treats both alike.
        synchronized (nowProcessing) {
            if (nowProcessing.size() > 0) {
                List<MoveZoneIpData> result = new ArrayList<MoveZoneIpData>();
                result.addAll(nowProcessing);
                nowProcessing.clear();

                return result;
            } else {
                return null;
            }
        }
    }

    /**
     * 
     * 将zone IP从源zone移除并添加到目的zone
     */
    private Map<CommandPair, DeployResult> moveDeployZoneIp(ZoneDeviceForm srouceZoneDevice,
        String sourceZoneName, ZoneDeviceForm destZoneDevice, String destZoneName, ZoneIpForm zoneIptemp,
        boolean isIpv4, String taskId, Map<String, BatchOperationResult> resultMap,
        Map<CommandPair, DeployResult> commandDeployResult) {
        // These defaults match the success values in deployIpResult and are replaced only on
        // failure paths.
        String errorMsgKey = "--";
        String errorParam = "";
        String cmdUndo = isIpv4 ? "undo ip address " : "undo ipv6 address ";
        String cmdDo = isIpv4 ? "ip address " : "ipv6 address ";

        // With no source device, the removal is skipped and only the destination add runs.
        if (null != srouceZoneDevice) {
            TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(srouceZoneDevice.getDeviceId());
            // Looked up before the try because the finally needs its moId to release the
            // connection.
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(srouceZoneDevice.getDeviceId());

            String devcieIp = aticDevice.getIpAddress();
            ExcmdConnectUtil excmdConnectUtil = null;
            try {
                excmdConnectUtil = ExcmdConnectionPool.getInstance().getExcmdConnectUtil(telnetPara);

                List<String> cmdSys = new ArrayList<>();
                // cmdSys opens the zone by name and is sent as its own execCmds call before cmdIp,
                // so both lists must be resent together on a retry.
                cmdSys.add("sys");
                cmdSys.add("ddos-zone name " + sourceZoneName);

                List<String> cmdIp = new ArrayList<>();
                cmdIp.add(cmdUndo + zoneIptemp.getZoneIp() + " " + zoneIptemp.getMask());

                List<String> result = null;

                // 命令执行失败时最多尝试3次
                int tryCount = 3;
                // Up to three attempts are made. Both command lists are resent each time, and a
                // failure on the third attempt (i = 2) is rethrown to the outer catch.
                for (int i = 0; i < tryCount; i++) {
                    try {
                        CmdUtil.execCmds(excmdConnectUtil, cmdSys, true);
                        result = CmdUtil.execCmds(excmdConnectUtil, cmdIp, false);
                        break;
                    } catch (LegoCheckedException e) {
                        logger.info("undoDeployZoneIp error and try " + i);
                        if (2 <= i) {
                            throw e;
                        }
                    }
                }
                logger.info("deploy srouceZone ZoneIp result is" + (null == result ? null : result.toString()));
                // checkCmdResult judges the device output lines; its outcome decides between the
                // failure and success records below.
                Boolean flag = VsmUtil.getInstance().checkCmdResult(result);
                // A failed removal is logged and recorded, yet the method still goes on to the
                // destination step.
                if (!flag) {
                    logger.error("err : move source action error, zone name :" + sourceZoneName
                        + " zone ip :" + zoneIptemp.getZoneIp());
                    String detail = "deploy sourceZoneName undo zoneIp error!";
                    execRestOperLog(taskId, zoneIptemp, devcieIp, detail, resultMap);

                    // Removal outcomes are keyed by the source zone's ID, while destination
                    // outcomes use the zone ID carried by zoneIptemp.
                    deployIpResult(commandDeployResult, srouceZoneDevice.getZoneId(), flag,
                        aticDevice.getMoId(), zoneIptemp.getId(), errorMsgKey, errorParam);

                } else {
                    // Success writes its log entry directly with status 0 and error code 0;
                    // failures go through execRestOperLog, which uses status 1 and code 2.
                    TaskOperateUnicomEntity taskOperate = new TaskOperateUnicomEntity();
                    taskOperate.setTaskId(taskId);
                    taskOperate.setCommand(DEPLOYZONEIP);
                    taskOperate.setCleanEq(aticDevice.getIpAddress());
                    taskOperate.setProtectIp(zoneIptemp.getZoneIp() + "/" + zoneIptemp.getMask());
                    taskOperate.setExecutTime(System.currentTimeMillis() / 1000);
                    taskOperate.setStatus(0);
                    taskOperate.setErrorCode(0);
                    taskOperate.setDetail("deploy sourceZoneName undo zoneIp successful!");
                    operateTaskService.saveOperateTaskUnicom(taskOperate);
                    deployIpResult(commandDeployResult, srouceZoneDevice.getZoneId(), flag,
                        aticDevice.getMoId(), zoneIptemp.getId(), errorMsgKey, errorParam);

                }
            } catch (LegoCheckedException e) {
                // Reached when a LegoCheckedException escapes, such as after the third failed
                // attempt. The detail gets the English text for "lego.err." plus the error code,
                // and errorMsgKey keeps that key into the destination step.
                logger.error("move source action error, zone name :" + sourceZoneName + " zone ip :"
                    + zoneIptemp.getStartIp());
                StringBuffer detail = new StringBuffer();
                detail.append("deploy sourceZoneName undo zoneIp error! ");
                String msg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
                detail.append(msg);
                execRestOperLog(taskId, zoneIptemp, devcieIp, detail.toString(), resultMap);
                errorMsgKey = "lego.err." + e.getErrorCode();
                deployIpResult(commandDeployResult, srouceZoneDevice.getZoneId(), false,
                    aticDevice.getMoId(), zoneIptemp.getId(), errorMsgKey, errorParam);

            } finally {
                // Runs on every exit from the try, so the pooled connection is handed back whether
                // the step succeeded or failed.
                ExcmdConnectionPool.getInstance().excmdConnectionRelease(aticDevice.getMoId(),
                    excmdConnectUtil);
            }
        }

        if (null != destZoneDevice) {
            // 在目的zone下新加ip地址
            TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(destZoneDevice.getDeviceId());
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(destZoneDevice.getDeviceId());

            String devIp = aticDevice.getIpAddress();
            ExcmdConnectUtil excmdConnectUtil = null;
            try {

                excmdConnectUtil = ExcmdConnectionPool.getInstance().getExcmdConnectUtil(telnetPara);

                List<String> cmdSys = new ArrayList<>();
                cmdSys.add("sys");
                cmdSys.add("ddos-zone name " + destZoneName);

                List<String> cmdIp = new ArrayList<>();
                // The address is first removed from the destination zone and then added, and the
                // output of both commands is checked together.
                cmdIp.add(cmdUndo + zoneIptemp.getZoneIp() + " " + zoneIptemp.getMask());
                cmdIp.add(cmdDo + zoneIptemp.getZoneIp() + " " + zoneIptemp.getMask());
                List<String> result = null;

                // 命令执行失败时最多尝试3次
                int tryCount = 3;
                for (int i = 0; i < tryCount; i++) {
                    try {
                        CmdUtil.execCmds(excmdConnectUtil, cmdSys, true);
                        result = CmdUtil.execCmds(excmdConnectUtil, cmdIp, false);
                        break;
                    } catch (LegoCheckedException e) {
                        logger.info("undoDeployZoneIp error and try " + i);
                        if (2 <= i) {
                            throw e;
                        }
                    }
                }

                logger.info("deploy destZone ZoneIp result is" + (null == result ? null : result.toString()));
                Boolean flag = VsmUtil.getInstance().checkCmdResult(result);
                if (!flag) {
                    String detail = " ";
                    // 判断是否是由于IP地址冲突,IP地址数量超过限制引起的
                    int errorIp = 0;
                    // Scans the output for three known device errors. The first match sets the
                    // detail, the message key and errorIp to 1, 2 or 3; any other failure keeps
                    // detail " " and the current errorMsgKey.
                    for (String cmd : result) {
                        if (cmd.contains("Error: IP address conflict .")) {
                            detail = "IP address conflict";
                            errorMsgKey = "lego.err.630018";
                            errorIp = 1;
                            break;
                        } else if (cmd.contains("Error: The number of IP addresses of current zone reaches limit already! No more IP addresses could be added to the zone")) {
                            detail = "The number of IP addresses of current zone reaches limit already! No more IP addresses could be added to the zone";
                            errorMsgKey = "lego.err.630016";
                            errorIp = 2;
                            break;
                        } else if (cmd.contains("Error: The number of IP addresses configured in the device reaches limit already ! No more IP addresses could be added to the device")) {
                            detail = "The number of IP addresses configured in the device reaches limit already ! No more IP addresses could be added to the device";
                            errorMsgKey = "lego.err.630017";
                            errorIp = 3;
                            break;
                        }
                    }

                    StringBuffer error = new StringBuffer();
                    if (errorIp != 0) {
                        for (int j = 1; j < cmdIp.size(); j++) {
                            error.append(cmdIp.get(j));
                        }
                    }
                    errorParam = error.toString();
                    logger.error("err : move destination action error, zone name :" + destZoneName
                        + " zone ip :" + zoneIptemp.getStartIp());

                    StringBuffer buffer = new StringBuffer();
                    buffer.append("deploy zoneIp error! ");
                    buffer.append(detail);
                    execRestOperLog(taskId, zoneIptemp, devIp, buffer.toString(), resultMap);
                    deployIpResult(commandDeployResult, zoneIptemp.getZoneId(), flag,
                        aticDevice.getMoId(), zoneIptemp.getId(), errorMsgKey, errorParam);
                    // Both result branches return here, so only the catch path below reaches the
                    // final return.
                    return commandDeployResult;
                } else {
                    TaskOperateUnicomEntity taskOperate = new TaskOperateUnicomEntity();
                    taskOperate.setTaskId(taskId);
                    taskOperate.setCommand(DEPLOYZONEIP);
                    taskOperate.setCleanEq(aticDevice.getIpAddress());
                    taskOperate.setProtectIp(zoneIptemp.getZoneIp() + "/" + zoneIptemp.getMask());
                    taskOperate.setExecutTime(System.currentTimeMillis() / 1000);
                    taskOperate.setStatus(0);
                    taskOperate.setErrorCode(0);
                    taskOperate.setDetail("deploy zoneIp successful!");
                    operateTaskService.saveOperateTaskUnicom(taskOperate);
                    deployIpResult(commandDeployResult, zoneIptemp.getZoneId(), flag,
                        aticDevice.getMoId(), zoneIptemp.getId(), errorMsgKey, errorParam);
                    return commandDeployResult;
                }
            } catch (LegoCheckedException e) {
                // Handled like the source step's catch but keyed by zoneIptemp's zone ID; the
                // method then falls through to the final return.
                logger.error("move destination action error, zone name :" + destZoneName + " zone ip :"
                    + zoneIptemp.getZoneIp());

                StringBuffer detail = new StringBuffer();
                detail.append("deploy zoneIp error! ");
                String msg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
                detail.append(msg);
                execRestOperLog(taskId, zoneIptemp, devIp, detail.toString(), resultMap);
                errorMsgKey = "lego.err." + e.getErrorCode();
                deployIpResult(commandDeployResult, zoneIptemp.getZoneId(), false, aticDevice.getMoId(),
                    zoneIptemp.getId(), errorMsgKey, errorParam);
            } finally {
                ExcmdConnectionPool.getInstance().excmdConnectionRelease(aticDevice.getMoId(),
                    excmdConnectUtil);
            }
        }

        // Reached with no destination device or after the destination catch; the map is the one
        // passed in, now updated.
        return commandDeployResult;
    }

    /**
     * Records one outcome per CommandPair built from zone ID, device ID, the ZoneListIpInfo type
     * name and the address ID; a null ID records nothing. Success is added only when the key is
     * absent. Failure is added when the key is absent or currently holds a success, so a failure
     * replaces a success but never the reverse, and the first failure's key and parameter are
     * kept.
     */
    private void deployIpResult(Map<CommandPair, DeployResult> commandDeployResult, Long zoneId,
        boolean flag, Long deviceId, Long id, String errorMsgKey, String errorParam) {
        DeployResult deployResult;
        Set<CommandPair> commandPairSet = commandDeployResult.keySet();
        logger.info("zoneId = " + zoneId + "; deviceId = " + deviceId + "; id = " + id + "; flag = "
            + flag);
        if (null != id) {
            CommandPair curCommand = new CommandPair(zoneId, deviceId, ZoneListIpInfo.class.getSimpleName(),
                id);
            deployResult = new DeployResult();
            if (flag) {
                if (!commandPairSet.contains(curCommand)) {
                    deployResult.setIsDeployOk(true);
                    // 成功情况下，本来就没有错误，所以值为默认值就可以了
                    deployResult.setErrorMsgKey("--");
                    deployResult.setErrorParam("");
                    commandDeployResult.put(curCommand, deployResult);
                }
            } else {
                // The contains check comes first, so get runs only for a present key.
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
     * 失败的时候，保存restful操作日志
     */
    private void execRestOperLog(String taskId, ZoneIpForm zoneIptemp, String devcieIp, String detail,
        Map<String, BatchOperationResult> resultMap) {

        // Writes a failure log entry with status 1 and code 2, then folds a one-failure result
        // into resultMap under the device IP.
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
        BatchOperationResult batchOperationResult = createDeployResult(taskOperate.getDetail());
        // The first failure for a device is stored as built. Later ones append their operations to
        // the stored list and add their counts, so two failures on one device give total 2, failed
        // 2, succeeded 0.
        if (null == resultMap.get(devcieIp)) {
            resultMap.put(devcieIp, batchOperationResult);
        } else {
            BatchOperationResult boLast = resultMap.get(devcieIp);
            List<BatchOperation> resultLast = boLast.getResult();
            List<BatchOperation> resultTemp = batchOperationResult.getResult();
            for (BatchOperation b : resultTemp) {
                resultLast.add(b);
            }
            boLast.setResult(resultLast);
            boLast.setFailCount(boLast.getFailCount() + batchOperationResult.getFailCount());
            boLast.setSucceedCount(boLast.getSucceedCount() + batchOperationResult.getSucceedCount());
            boLast.setTotalCount(boLast.getTotalCount() + batchOperationResult.getTotalCount());

            resultMap.put(devcieIp, boLast);
        }
    }

    /**
     * 生成单条失败的批量操作结果
     */
    private BatchOperationResult createDeployResult(String detail) {
        logger.info("deploy zoneIp fail start!");
        // Builds a result holding one operation with the given detail and counts of 1 failed, 0
        // succeeded, 1 total.
        BatchOperationResult operationResult = new BatchOperationResult();
        List<BatchOperation> result = new ArrayList<BatchOperation>();
        BatchOperation bo = new BatchOperation();
        bo.setOptDetail(detail);
        result.add(bo);
        operationResult.setFailCount(1);
        operationResult.setSucceedCount(0);
        operationResult.setTotalCount(1);
        operationResult.setResult(result);
        logger.info("deploy zoneIp fail end!");
        return operationResult;
    }

    /**
     * 添加待处理的迁移数据
     */
    public void addMoveZoneIptData(MoveZoneIpData moveIpList) {
        // Uses the same lock as getBatchData, so an item added during a snapshot lands in the next
        // batch.
        synchronized (nowProcessing) {
            nowProcessing.add(moveIpList);
        }
    }

    /**
     * @return active
     */
    public boolean isActive() {
        return active;
    }

    /**
     * @param active
     */
    public void setActive(boolean active) {
        // Clearing this ends run only after the current batch or 50 ms pause completes.
        this.active = active;
    }

    /**
     * @return moveIpDeployResult
     */
    public Map<CommandPair, DeployResult> getMoveIpDeployResult() {
        return moveIpDeployResult;
    }

    /**
     * @param moveIpDeployResult
     */
    public void setMoveIpDeployResult(Map<CommandPair, DeployResult> moveIpDeployResult) {
        // Replaces the map that later batches merge into; entries already merged stay in the old
        // map.
        this.moveIpDeployResult = moveIpDeployResult;
    }

}

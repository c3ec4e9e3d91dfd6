/*
 * Deploys and removes traffic-diversion tactics on network devices for batches of operations, and
 * records the outcome of each item. batchAddUnicomDivertTactics turns each batch operation's form
 * into an entity and hands the list to exeUnicomDivertListCmd. That method runs one DEPLOY command
 * per tactic over a device proxy cached per device id, reads the reply with cmdResult, and checks
 * successful deploys with a display command read by cmdResultOfDispaly. stopUnicomDivertTactics
 * loads each stored tactic and runs UNDEPLOY; on success it marks the tactic stopped, removes it
 * and resumes its alarm. Each item outcome goes to the BatchOperation, to a task-operation record
 * and, through fillDivertLog, to a log row. The returned counts come from a per-call fail counter.
 */
package com.hs.atic.bis.unicom.service.impl;

import com.hs.atic.bis.dao.DivertTacticsDao;
import com.hs.atic.bis.dao.DivertTacticsLogDao;
import com.hs.atic.bis.model.DivertTactics;
import com.hs.atic.bis.model.DivertTacticsLog;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.form.DivertTacticsLogForm;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.hs.atic.sdk.bis.unicom.entity.TaskOperateUnicomEntity;
import com.hs.atic.sdk.bis.unicom.service.IUnicomDivertTacticsService;
import com.hs.atic.sdk.bis.unicom.service.OperateTaskUnicomService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.util.AticConstants;
import com.hs.atic.util.AticDiversionUtil;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.DeviceProxy;
import com.hs.atic.util.DeviceProxyFactory;
import com.hs.atic.util.DivertAlarmHandler;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.huawei.atic.comm.south.ssh.Ssh2Connector;
import com.huawei.atic.comm.south.telnet.TelnetConnector;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Every collaborator comes in through the setters at the end and none is created here, so each
 * must be set before the batch methods run. Proxy maps and counters are locals, so concurrent
 * calls do not share device connections through this object.
 */
public class UnicomDivertTacticsServiceImpl implements IUnicomDivertTacticsService {
    
    /**
     * Command name written into the task-operation record of each item handled by the deploy path.
     */
    private static final String CLEANTASKSTART = "cleanTaskStart";
    
    /**
     * Command name written into the task-operation record of each item handled by the stop path.
     */
    private static final String CLEANTASKSTOP = "cleanTaskStop";
    
    private Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);
    
    /**
     * Used for lookups by zone IP and, after a successful stop, to remove the tactic's data.
     */
    private IDivertTacticsService divertTacticsService;
    
    /**
     * Gives device lookups by id and is passed to DeviceProxyFactory when a proxy is opened.
     */
    private IAticDeviceService aticDeviceService;
    
    /**
     * Holds the stored tactics: reads for stop, existence checks for deploy, and status saves on
     * both paths.
     */
    private DivertTacticsDao divertTacticsDao;
    
    /**
     * Only fillDivertLog writes through this DAO.
     */
    private DivertTacticsLogDao divertTacticsLogDao;
    
    /**
     * Called only after a successful stop, with the tactic and the device IP address.
     */
    private DivertAlarmHandler divertAlarmHandler;
    
    /**
     * May be null; saveDivertTactics skips its VPN lookup in that case.
     */
    private IZoneDeviceService zoneDeviceService;
    
    /**
     * Stores one task-operation record per item outcome on both the start and stop paths.
     */
    private OperateTaskUnicomService operateTaskService;
    
    @Override
    public DivertTacticsForm getDivertTacticsByZoneIp(Long deviceId, Long zoneId, String zoneIp) {
        return divertTacticsService.getDivertTacticsByZoneIp(deviceId, zoneId, zoneIp);
    }
    
    /**
     * Each BatchOperation's extTargetId must hold a DivertTacticsForm. The operator and client IP
     * are written into that form before it is copied, so the caller's forms are changed. Failures
     * before execution throw; once execution starts, per-item failures are reported in the result
     * rather than thrown.
     */
    @Override
    public BatchOperationResult batchAddUnicomDivertTactics(String taskId, String deviceIp, List<BatchOperation> boList,
        String operator, String clientIp) {
        
        List<DivertTactics> divertTacticsList = new ArrayList<DivertTactics>();
        // boList must not be null; the loop needs a list, even an empty one.
        for (BatchOperation bo : boList) {
            // An extTargetId of any other type raises ClassCastException here, before any device
            // is contacted.
            DivertTacticsForm divertTacticsForm = (DivertTacticsForm) bo.getExtTargetId();
            divertTacticsForm.setOperator(operator);
            divertTacticsForm.setClientIp(clientIp);
            DivertTactics divertTactics =
                AticUtil.copyProperties(divertTacticsForm, new DivertTactics());
            divertTacticsList.add(divertTactics);
            
        }
        // An empty boList ends the call with error 570503 before any device lookup or command.
        if (divertTacticsList.isEmpty()) {
            logger.error("unicomCleanTask divertTacticsList is null");
            throw new LegoCheckedException(570503);
        }
        
        // Only the first tactic's device is looked up. Tactics for other device ids in the same
        // batch are not checked here.
        DivertTactics divert = divertTacticsList.get(0);
        if (null == aticDeviceService.getDeviceByMoid(divert.getDeviceId())) {
            logger.error("start divert tactics : " + divert.getDeviceName() + ", " + divert.getDivertIp()
                + " failed, no device exists!");
            throw new LegoCheckedException(571205);
        }
        
        BatchOperationResult result = null;
        
        try {
            
            result = exeUnicomDivertListCmd(taskId, deviceIp, boList, divertTacticsList);
            
        }
        catch (LegoCheckedException e) {
            logger.error("@execTelnet,EXE CLI ERROR,LegoCheckedException:", e);
            throw new LegoCheckedException(e.getErrorCode(), e);
        }
        catch (Exception e1) {
            logger.error("@execTelnet,EXE CLI ERROR:", e1);
            throw new LegoCheckedException(660019, e1);
        }
        
        // result is an empty BatchOperationResult when no commands were built.
        logger.info("unicomCleanTask start divert result : success : " + result.getSucceedCount() + ", failed : "
            + result.getFailCount() + ", total : " + result.getTotalCount());
        
        return result;
    }
    
    /**
     * 
     * stopUnicomDivertTactics. 停止流量牵引
     * 
     * @param boList boList
     */
    @Override
    public BatchOperationResult stopUnicomDivertTactics(String taskId, String deviceIp, List<BatchOperation> boList,
        String operator, String clientIp) {
        // The result is filled only after the loop, from boList and the fail counter. Items take
        // one of four paths: missing tactic, missing device, device reply, or exception. Each
        // failure path increments fail and sets an error code on its BatchOperation.
        BatchOperationResult result = new BatchOperationResult();
        // Counts items that ended on a failure path. Succeeded is size minus fail, so an item
        // whose command is empty counts as a success.
        int fail = 0;
        
        // One proxy per device id, so items on the same device reuse one connection. Entries are
        // closed after the loop, or earlier when an item on that device throws.
        Map<Long, DeviceProxy> proxyMap = new HashMap<Long, DeviceProxy>();
        DeviceProxy proxy = null;
        
        // A null or empty boList skips the loop. The result then reports total 0, succeeded 0 and
        // failed 0.
        if (null != boList && !boList.isEmpty()) {
            for (BatchOperation bo : boList) {
                DivertTactics divertTactics = null;
                DivertTacticsLogForm divertTacticsLogForm = null;
                // A fresh record per item is stamped with the task id, the stop command, the
                // cleaning device IP and the time in epoch seconds.
                TaskOperateUnicomEntity taskOperate = new TaskOperateUnicomEntity();
                taskOperate.setTaskId(taskId);
                taskOperate.setCommand(CLEANTASKSTOP);
                taskOperate.setCleanEq(deviceIp);
                taskOperate.setExecutTime(System.currentTimeMillis() / 1000);
                try {
                    logger.info("bo.getTargetId():" + bo.getTargetId());
                    // The target id is the key of the stored tactic. A missing row becomes a
                    // per-item failure, not an exception.
                    divertTactics = divertTacticsDao.get(bo.getTargetId());
                    
                    if (null == divertTactics) {
                        logger.error("stop divert tactics : " + getcleanedMessage(bo.getTargetName())
                            + " failed, this divert tactics not exists!");
                        bo.setOptDetail("protectIp:" + getcleanedMessage(bo.getTargetName())
                            + " failed,because the divert tactics  not exists!");
                        taskOperate.setProtectIp(bo.getTargetName()
                            .substring(bo.getTargetName().indexOf("[") + 1, bo.getTargetName().indexOf("]")));
                        // Failure records use status 1 with error code 2; the success path uses 0
                        // and 0.
                        taskOperate.setStatus(1);
                        taskOperate.setErrorCode(2);
                        taskOperate.setDetail("stop failed, because the divert tactics  not exists!");
                        operateTaskService.saveOperateTaskUnicom(taskOperate);
                        bo.setErrorCode(571201);
                        fail++;
                        continue;
                    }
                    
                    // Formatted before getTacticsLog runs, so this record sees divertIp as stored,
                    // before any "/" suffix is removed.
                    taskOperate.setProtectIp(divertTactics.getDivertIp() + "/" + divertTactics.getMask());
                    
                    divertTactics.setOperator(operator);
                    divertTactics.setClientIp(clientIp);
                    
                    // Besides building the log form, getTacticsLog rewrites divertIp on this
                    // entity without any "/" suffix. The UNDEPLOY command and the later messages
                    // use that bare address.
                    divertTacticsLogForm = getTacticsLog(divertTactics);
                    
                    Long devId = divertTactics.getDeviceId();
                    AticDevice device = aticDeviceService.getDeviceByMoid(devId);
                    if (null == device) {
                        logger.error("stop divert tactics : " + getcleanedMessage(bo.getTargetName())
                            + " failed, no device exists!");
                        
                        // Failures log with level 3 and result 0; the success path uses level 4
                        // and result 1.
                        fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_STOP, 3, 0, "no.device");
                        bo.setOptDetail("protectIp:" + divertTactics.getDivertIp() + "/" + divertTactics.getMask()
                            + "failed, no device exists!");
                        
                        taskOperate.setStatus(1);
                        taskOperate.setErrorCode(2);
                        taskOperate.setDetail("stop failed, no device exists!");
                        operateTaskService.saveOperateTaskUnicom(taskOperate);
                        
                        bo.setErrorCode(AticErrorCodeDef.VSM_DDOS_DIVERT_STOP_FAIL_NO_EXIST_DEVICE);
                        fail++;
                        continue;
                    }
                    
                    // The device's current name is copied onto the tactic so the later
                    // saveOrUpdate stores it.
                    divertTactics.setDeviceName(device.getName());
                    logger.info("save divert tactics device name : " + divertTactics.getDeviceName());
                    // Up to three attempts to open a proxy, stopping at the first non-null one. A
                    // LegoCheckedException from an attempt is logged and kept, and the next
                    // attempt runs.
                    int tryCount = 3;
                    proxy = proxyMap.get(devId);
                    if (proxy == null) {
                        LegoCheckedException exception = null;
                        for (int countIndex = 0; countIndex < tryCount; countIndex++) {
                            try {
                                proxy = DeviceProxyFactory.createDeviceProxy(devId, aticDeviceService);
                                if (null != proxy) {
                                    break;
                                }
                            }
                            catch (LegoCheckedException e) {
                                logger.error("@execTelnet,EXE CLI ERROR,LegoCheckedException:", e);
                                exception = e;
                            }
                        }
                        // After three failed attempts the last caught exception is rethrown. The
                        // catch below then marks this item failed, and the loop moves on to the
                        // next item.
                        if (proxy == null) {
                            logger.error("@execTelnet,EXE CLI ERROR,LegoCheckedException:", exception);
                            throw new LegoCheckedException(exception.getErrorCode(), exception);
                        }
                        // Cached only after a successful open, so a later item on the same device
                        // skips the retry loop.
                        proxyMap.put(devId, proxy);
                    }
                    
                    // The command is built from the tactic after getTacticsLog has changed its
                    // divertIp.
                    String command = AticDiversionUtil.getDivertCommand(divertTactics, "UNDEPLOY");
                    logger.info("deploy command is " + getcleanedMessage(command));
                    // A null or empty command skips the device. The item gets no task record and
                    // no log row, and still counts as succeeded.
                    if (command != null && !"".equals(command)) {
                        String cmdResult = proxy.executeCommand(command);
                        logger.info("deploy cmdResult is " + cmdResult);
                        // cmdResult maps the reply text to a code. 1 is success, and a reply
                        // saying the IP no longer exists also maps to 1.
                        Integer errorCode = cmdResult(cmdResult);
                        logger.info("deploy command result errorCode is " + errorCode);
                        
                        // Success order: log, task record, divert status 0 saved, removal through
                        // divertTacticsService using a form copy, then alarm resume with the
                        // device IP. The status save comes before the removal.
                        if (errorCode.intValue() == 1) {
                            logger.info("stop divert tactics : " + getcleanedMessage(bo.getTargetName())
                                + " successfully.");
                            
                            fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_STOP, 4, 1, "");
                            bo.setOptDetail("protectIp:" + divertTactics.getDivertIp() + "/" + divertTactics.getMask()
                                + " stop successfully.");
                            taskOperate.setStatus(0);
                            taskOperate.setErrorCode(0);
                            taskOperate.setDetail("stop successfully.");
                            operateTaskService.saveOperateTaskUnicom(taskOperate);
                            divertTactics.setDivertStatus(0);
                            divertTacticsDao.saveOrUpdate(divertTactics);
                            DivertTacticsForm divertTacticsForm =
                                AticUtil.copyProperties(divertTactics, new DivertTacticsForm());
                            // 清除流量牵引数据
                            divertTacticsService.removeDivertTactics(divertTacticsForm);
                            
                            divertAlarmHandler.divertAlarmResume(divertTactics, device.getIpAddress());
                        }
                        else {
                            logger.error("stop divert tactics : " + getcleanedMessage(bo.getTargetName())
                                + " failed.");
                            
                            // 570503 is the code for a reply with an unrecognised "Error:". The
                            // raw reply is kept as the remark; other codes are logged as their
                            // number.
                            if (570503 == errorCode.intValue()) {
                                fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_STOP, 3, 0,
                                    cmdResult);
                            }
                            else {
                                fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_STOP, 3, 0,
                                    String.valueOf(errorCode));
                            }
                            
                            bo.setOptDetail("protectIp:" + divertTactics.getDivertIp() + "/" + divertTactics.getMask()
                                + " stop failed:" + cmdResult + "!");
                            taskOperate.setStatus(1);
                            taskOperate.setErrorCode(2);
                            taskOperate.setDetail(" stop failed:" + cmdResult + "!");
                            operateTaskService.saveOperateTaskUnicom(taskOperate);
                            // The code parsed from the reply becomes the item's error code, so
                            // callers can tell, for example, a busy device (571217) from other
                            // errors.
                            bo.setErrorCode(errorCode.intValue());
                            fail++;
                            continue;
                        }
                    }
                    else {
                        logger.info("the divert command is null or empty, this task no need be deployed. zoneIp="
                            + divertTactics.getDivertIp() + ", deviceId=" + divertTactics.getDeviceId());
                    }
                }
                catch (LegoCheckedException e) {
                    fail++;
                    bo.setErrorCode(e.getErrorCode());
                    logger.error("stop divert tactics failed.", e);
                    fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_STOP, 3, 0,
                        String.valueOf(e.getErrorCode()));
                    String detail = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
                    bo.setOptDetail("protectIp:" + divertTactics.getDivertIp() + "/" + divertTactics.getMask()
                        + " stop failed:" + detail + "!");
                    taskOperate.setStatus(1);
                    taskOperate.setErrorCode(2);
                    taskOperate.setDetail(" stop failed:" + detail + "!");
                    operateTaskService.saveOperateTaskUnicom(taskOperate);
                    
                    // That device's proxy is closed and dropped, so the next item on the same
                    // device opens a fresh connection through the retry loop.
                    if (null != divertTactics.getDeviceId()) {
                        if (!proxyMap.isEmpty() && proxyMap.containsKey(divertTactics.getDeviceId())) {
                            proxyMap.remove(divertTactics.getDeviceId()).close();
                        }
                    }
                    else {
                        logger.error("stop divert tactics failed. deviceId is null.");
                    }
                }
                catch (Exception e) {
                    fail++;
                    bo.setErrorCode(AticErrorCodeDef.VSM_DDOS_COMM_UNKONW_EXCEPTION);
                    logger.error("stop divert tactics failed.", e);
                    fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_STOP, 3, 0,
                        "firewall.exception");
                    bo.setOptDetail("protectIp:"
                        + (null == divertTactics ? getcleanedMessage(bo.getTargetName())
                            : divertTactics.getDivertIp() + "/" + divertTactics.getMask())
                        + " firewall.exception !");
                    taskOperate.setStatus(1);
                    taskOperate.setErrorCode(2);
                    taskOperate.setDetail(" firewall.exception !");
                    operateTaskService.saveOperateTaskUnicom(taskOperate);
                    
                    // As in the catch above, the failing device's proxy is closed and removed so
                    // later items reconnect.
                    if (null != divertTactics && !proxyMap.isEmpty()
                        && proxyMap.containsKey(divertTactics.getDeviceId())) {
                        proxyMap.remove(divertTactics.getDeviceId()).close();
                    }
                }
                
            }
            
        }
        
        // Closes each proxy still cached after the loop; proxies already removed in a catch are
        // not in the map.
        Collection<DeviceProxy> proxies = proxyMap.values();
        if (proxies != null) {
            Iterator<DeviceProxy> iterator = proxies.iterator();
            while (iterator.hasNext()) {
                proxy = iterator.next();
                if (proxy != null) {
                    proxy.close();
                }
            }
        }
        
        // The same boList is returned with each item's error code and detail filled in. Total and
        // succeeded are 0 when boList is null.
        result.setResult(boList);
        result.setFailCount(fail);
        result.setTotalCount(boList == null ? 0 : boList.size());
        result.setSucceedCount(boList == null ? 0 : boList.size() - fail);
        logger.info("stop divert result : success : " + result.getSucceedCount() + ", failed : " + result.getFailCount()
            + ", total : " + result.getTotalCount());
        return result;
    }
    
    /**
     * Index i lines up cmdList, divertTacticsList and boList. This relies on
     * getDivertCommandAsList returning one command per tactic, in the same order. Only the first
     * cmdList.size() items are processed, and an empty command list returns an empty result.
     */
    private BatchOperationResult exeUnicomDivertListCmd(String taskId, String deviceIp, List<BatchOperation> boList,
        List<DivertTactics> divertTacticsList) {
        BatchOperationResult result = new BatchOperationResult();
        
        // One proxy per device id for this call only. All cached proxies are closed after the
        // loop.
        Map<Long, DeviceProxy> proxyMap = new HashMap<Long, DeviceProxy>();
        DeviceProxy proxy = null;
        
        // The SSH and Telnet connectors hold those of the last proxy used. They are closed again
        // after the proxies.
        Ssh2Connector sshConn = null;
        
        TelnetConnector telConn = null;
        
        // Each failure path increments this counter, and succeeded is derived as the list size
        // minus it.
        int fail = 0;
        
        // Commands are built before any existence check, so a tactic that is already stored still
        // has a command in the list at its index.
        List<String> cmdList = AticDiversionUtil.getDivertCommandAsList(divertTacticsList, "DEPLOY");
        String strRetVal = null;
        if (!cmdList.isEmpty()) {
            logger.info("unicomCleanTask: cmd List size:" + cmdList.size() + "; diveretTactics List size:"
                + divertTacticsList.size() + "; boList size:" + boList.size());
            // Counts by index rather than by item, because the same index is read from three
            // parallel lists.
            for (int i = 0; i < cmdList.size(); i++) {
                final DivertTactics divertTactics = divertTacticsList.get(i);
                // Runs before the protect IP below is formatted. This record therefore gets
                // divertIp without any "/" suffix, unlike the stop path.
                DivertTacticsLogForm divertTacticsLogForm = getTacticsLog(divertTactics);
                TaskOperateUnicomEntity taskOperate = new TaskOperateUnicomEntity();
                taskOperate.setTaskId(taskId);
                taskOperate.setCommand(CLEANTASKSTART);
                taskOperate.setCleanEq(deviceIp);
                taskOperate.setProtectIp(divertTactics.getDivertIp() + "/" + divertTactics.getMask());
                taskOperate.setExecutTime(System.currentTimeMillis() / 1000);
                BatchOperation bo = boList.get(i);
                // A tactic that is already stored is reported as a conflict, with divert status 0,
                // and no command is sent. This check sits outside the try, so its continue skips
                // the finally block, and nothing is saved for this item.
                if (divertTacticsDao.isExist(divertTactics)) {
                    logger.error("unicomCleanTask: the divert tactics has been existed!");
                    fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_START, 3, 0,
                        Integer.toString(AticErrorCodeDef.VSM_DDOS_DIVERT_CONFLICT));
                    bo.setOptDetail("protectIp:" + divertTactics.getDivertIp() + "/" + divertTactics.getMask()
                        + " create failed, because the divert tactics has been existed!");
                    taskOperate.setStatus(1);
                    taskOperate.setErrorCode(2);
                    taskOperate.setDetail("create failed, because the divert tactics has been existed!");
                    operateTaskService.saveOperateTaskUnicom(taskOperate);
                    divertTactics.setDivertStatus(0);
                    bo.setErrorCode(AticErrorCodeDef.VSM_DDOS_DIVERT_CONFLICT);
                    fail++;
                    continue;
                }
                // The cache is keyed by device id, so tactics for the same device share one proxy
                // and its connectors.
                proxy = proxyMap.get(divertTactics.getDeviceId());
                try {
                    // Same three-attempt open as the stop path. If all attempts fail, the last
                    // LegoCheckedException reaches the catch of this item.
                    int tryCount = 3;
                    if (proxy == null) {
                        LegoCheckedException exception = null;
                        for (int countIndex = 0; countIndex < tryCount; countIndex++) {
                            try {
                                proxy =
                                    DeviceProxyFactory.createDeviceProxy(divertTactics.getDeviceId(), aticDeviceService);
                                if (null != proxy) {
                                    break;
                                }
                            }
                            catch (LegoCheckedException e) {
                                logger.error("@execTelnet,EXE CLI ERROR,LegoCheckedException:", e);
                                exception = e;
                            }
                        }
                        if (proxy == null) {
                            logger.error("@execTelnet,EXE CLI ERROR,LegoCheckedException:", exception);
                            throw new LegoCheckedException(exception.getErrorCode(), exception);
                        }
                        proxyMap.put(divertTactics.getDeviceId(), proxy);
                    }
                    
                    // Both connectors are read from the proxy. If both exist, the command runs
                    // twice: first over Telnet, then over SSH, and the SSH reply is the one that
                    // is kept.
                    telConn = proxy.getTconn();
                    sshConn = proxy.getSconn();
                    if (null != telConn) {
                        strRetVal = telConn.executeCommand(cmdList.get(i));
                    }
                    if (null != sshConn) {
                        strRetVal = sshConn.executeCommand(cmdList.get(i));
                    }
                    logger.info("@execTelnet,Command[" + getcleanedMessage(cmdList.get(i)) + "],Result:"
                        + getcleanedMessage(strRetVal));
                    
                    // A null reply fails the current item as a deploy failure; the batch goes on,
                    // and its proxies are closed and its counts returned as for any other failure.
                    if (strRetVal == null) {
                        logger.error("strRetVal is null");
                        throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_PCAP_DEPLOY_FAILED);
                    }
                    
                    // 解析返回的信息
                    Integer errorCode = cmdResult(strRetVal);
                    
                    // The code comes from the same parser as the stop path, so 1 is a deploy reply
                    // with no recognised error.
                    logger.info("unicomCleanTask: deploy command result errorCode is " + errorCode);
                    if (errorCode.intValue() == 1) {
                        // The device is fetched again here to read its version string, which
                        // chooses how the deploy is checked.
                        AticDevice device = aticDeviceService.getDeviceByMoid(divertTactics.getDeviceId());
                        // Versions containing either marker check only host routes with the
                        // DISPLAY command; their other masks count as success on the deploy reply
                        // alone. All other versions check every tactic with DISPLAYOFC20.
                        if (device.getVersion().contains("V100R001")
                            || device.getVersion().contains("V500R001C00")) {
                            
                            if (IPUtil.isIpv4(divertTactics.getDivertIp()) && 32 == divertTactics.getMask().intValue()
                                || IPUtil.isIpv6(divertTactics.getDivertIp())
                                && 128 == divertTactics.getMask().intValue()) {
                                // 掩码为32(IPv4)或128(IPv6)时查询设备上的牵引结果
                                
                                String commandOfDisplay = AticDiversionUtil.getDivertCommand(divertTactics, "DISPLAY");
                                // An empty display command goes to the else branch, which only
                                // logs and moves on.
                                if (commandOfDisplay != null && !"".equals(commandOfDisplay)) {
                                    // Runs on the same proxy as the deploy, so the deploy and its
                                    // check share one session.
                                    String cmdResultOfDisplay = proxy.executeCommand(commandOfDisplay);
                                    // 用命令替换回显的第一行
                                    int firstLineBeginIndex = cmdResultOfDisplay.indexOf("\n");
                                    // The echoed first line is replaced by the command text, with
                                    // no newline between them. For example, a reply "x\nSummary
                                    // Count : 1" becomes the command followed directly by "Summary
                                    // Count : 1".
                                    if (-1 != firstLineBeginIndex) {
                                        cmdResultOfDisplay =
                                            commandOfDisplay
                                                + cmdResultOfDisplay.substring(firstLineBeginIndex + 1,
                                                    cmdResultOfDisplay.length());
                                    }
                                    
                                    // 解析返回的信息
                                    Integer errorCodeOfDispaly = cmdResultOfDispaly(cmdResultOfDisplay);
                                    // Only a display reply containing "Summary Count : 1" counts
                                    // as success. On success the tactic is saved with divert
                                    // status 1.
                                    if (1 == errorCodeOfDispaly.intValue()) {
                                        logger.info("unicomCleanTask: start divert tactics : "
                                            + getcleanedMessage(bo.getTargetName()) + " successfully.");
                                        // 记录日志
                                        fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_START,
                                            4, 1, cmdResultOfDisplay);
                                        bo.setOptDetail("protectIp:" + divertTactics.getDivertIp() + "/"
                                            + divertTactics.getMask() + " start successfully!");
                                        taskOperate.setStatus(0);
                                        taskOperate.setErrorCode(0);
                                        taskOperate.setDetail("start successfully!");
                                        operateTaskService.saveOperateTaskUnicom(taskOperate);
                                        // Status 1 is saved only after the display check passes;
                                        // the deploy reply alone is not enough on this branch.
                                        divertTactics.setDivertStatus(1);
                                        divertTacticsDao.saveOrUpdate(divertTactics);
                                    }
                                    else {
                                        logger.error("unicomCleanTask: start divert tactics : "
                                            + getcleanedMessage(bo.getTargetName()) + " failed.");
                                        fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_START,
                                            3, 0, cmdResultOfDisplay);
                                        bo.setOptDetail("protectIp:" + divertTactics.getDivertIp() + "/"
                                            + divertTactics.getMask() + " start failed:" + cmdResultOfDisplay + "!");
                                        taskOperate.setStatus(1);
                                        taskOperate.setErrorCode(2);
                                        taskOperate.setDetail(" start failed:" + cmdResultOfDisplay + "!");
                                        operateTaskService.saveOperateTaskUnicom(taskOperate);
                                        bo.setErrorCode(errorCodeOfDispaly.intValue());
                                        fail++;
                                        // This continue is inside the try, so the finally block
                                        // still runs and stores the tactic if the DAO does not
                                        // report it yet.
                                        continue;
                                    }
                                }
                                else {
                                    // This item gets no fail count and no task record, so it
                                    // counts as succeeded. The finally block still runs.
                                    logger.error("unicomCleanTask: the divert commandOfDisplay is null or empty, this task no need be display. zoneIp="
                                        + divertTactics.getDivertIp() + " device:" + divertTactics.getDeviceId());
                                    continue;
                                }
                            }
                            else {
                                // 记录日志
                                logger.info("unicomCleanTask: start divert tactics : "
                                    + getcleanedMessage(bo.getTargetName()) + " successfully.");
                                // Plain success for non-host masks on the older versions: no
                                // display command is sent, and the log remark is empty.
                                fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_START, 4, 1, "");
                                bo.setOptDetail("protectIp:" + divertTactics.getDivertIp() + "/"
                                    + divertTactics.getMask() + " start successfully!");
                                taskOperate.setStatus(0);
                                taskOperate.setErrorCode(0);
                                taskOperate.setDetail("start successfully!");
                                operateTaskService.saveOperateTaskUnicom(taskOperate);
                                divertTactics.setDivertStatus(1);
                                divertTacticsDao.saveOrUpdate(divertTactics);
                            }
                        }
                        else {
                            // The command variant is chosen by the "DISPLAYOFC20" mode string, and
                            // it applies to every mask.
                            String commandOfC20 = AticDiversionUtil.getDivertCommand(divertTactics, "DISPLAYOFC20");
                            if (commandOfC20 != null && !"".equals(commandOfC20)) {
                                // Runs on the same proxy session as the deploy command.
                                String cmdResultDisplayOfC20 = proxy.executeCommand(commandOfC20);
                                // 解析返回的信息
                                Integer errorCodeOfDisplayOfC20 = cmdResultOfDispaly(cmdResultDisplayOfC20);
                                // 用命令替换回显的第一行
                                int firstLineBeginIndex = cmdResultDisplayOfC20.indexOf("\n");
                                // Here the reply is parsed before its first line is replaced, so
                                // the check reads the raw reply while the log and messages show
                                // the edited text.
                                if (-1 != firstLineBeginIndex) {
                                    cmdResultDisplayOfC20 =
                                        commandOfC20
                                            + cmdResultDisplayOfC20.substring(firstLineBeginIndex + 1,
                                                cmdResultDisplayOfC20.length());
                                }
                                // Success needs the same "Summary Count : 1" text as the other
                                // display branch.
                                if (1 == errorCodeOfDisplayOfC20.intValue()) {
                                    logger.info("unicomCleanTask: start divert tactics : "
                                        + getcleanedMessage(bo.getTargetName()) + " successfully.");
                                    // 记录日志
                                    fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_START, 4, 1,
                                        cmdResultDisplayOfC20);
                                    bo.setOptDetail("protectIp:" + divertTactics.getDivertIp() + "/"
                                        + divertTactics.getMask() + " start successfully!");
                                    taskOperate.setStatus(0);
                                    taskOperate.setErrorCode(0);
                                    taskOperate.setDetail("start successfully!");
                                    operateTaskService.saveOperateTaskUnicom(taskOperate);
                                    divertTactics.setDivertStatus(1);
                                    divertTacticsDao.saveOrUpdate(divertTactics);
                                }
                                else {
                                    logger.error("unicomCleanTask: start divert tactics : "
                                        + getcleanedMessage(bo.getTargetName()) + " failed.");
                                    fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_START, 3, 0,
                                        cmdResultDisplayOfC20);
                                    bo.setOptDetail("protectIp:" + divertTactics.getDivertIp() + "/"
                                        + divertTactics.getMask() + " start failed:" + cmdResultDisplayOfC20 + "!");
                                    taskOperate.setStatus(1);
                                    taskOperate.setErrorCode(2);
                                    taskOperate.setDetail("start failed:" + cmdResultDisplayOfC20 + "!");
                                    operateTaskService.saveOperateTaskUnicom(taskOperate);
                                    bo.setErrorCode(errorCodeOfDisplayOfC20.intValue());
                                    fail++;
                                    // Inside the try, so the finally block still stores the tactic
                                    // if the DAO does not report it yet.
                                    continue;
                                }
                            }
                            else {
                                // As in the other display branch, this item is neither counted as
                                // failed nor given a task record.
                                logger.error("unicomCleanTask: the divert commandOfC20 is null or empty, this task no need be display. zoneIp="
                                    + divertTactics.getDivertIp() + " device:" + divertTactics.getDeviceId());
                                continue;
                            }
                        }
                    }
                    else {
                        // A failing deploy reply sets divert status 0 before the finally block may
                        // save the tactic.
                        divertTactics.setDivertStatus(0);
                        logger.error("unicomCleanTask: start divert tactics : " + getcleanedMessage(bo.getTargetName())
                            + " failed.");
                        
                        // A reply whose only match is the generic "Error:" keeps its full text as
                        // the remark; other codes are logged as their number.
                        if (570503 == errorCode.intValue()) {
                            fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_START, 3, 0,
                                strRetVal);
                        }
                        else {
                            fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_START, 3, 0,
                                String.valueOf(errorCode));
                        }
                        
                        bo.setOptDetail("protectIp:" + divertTactics.getDivertIp() + "/" + divertTactics.getMask()
                            + " start failed:" + strRetVal + "!");
                        taskOperate.setStatus(1);
                        taskOperate.setErrorCode(2);
                        taskOperate.setDetail("start failed:" + strRetVal + "!");
                        operateTaskService.saveOperateTaskUnicom(taskOperate);
                        bo.setErrorCode(errorCode.intValue());
                        fail++;
                    }
                    
                }
                catch (LegoCheckedException e) {
                    // Covers proxy failures and the null-reply case above. Divert status is set to
                    // 0 so that a save in the finally block stores the tactic as not diverted.
                    divertTactics.setDivertStatus(0);
                    logger.error("unicomCleanTask: start divert tactics failed, deviceName="
                        + divertTactics.getDeviceName() + ", zoneIp=" + divertTactics.getDivertIp(), e);
                    fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_START, 3, 0,
                        String.valueOf(e.getErrorCode()));
                    // The detail text for the code is looked up in English under "lego.err." plus
                    // the code.
                    String detail = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
                    bo.setOptDetail("protectIp:" + divertTactics.getDivertIp() + "/" + divertTactics.getMask()
                        + " start divert failed:" + detail + "!");
                    taskOperate.setStatus(1);
                    taskOperate.setErrorCode(2);
                    taskOperate.setDetail("start failed:" + detail + "!");
                    operateTaskService.saveOperateTaskUnicom(taskOperate);
                    fail++;
                    bo.setErrorCode(e.getErrorCode());
                }
                catch (Exception e) {
                    // Any other exception gives the generic unknown-exception code and a fixed
                    // detail text.
                    divertTactics.setDivertStatus(0);
                    logger.error("unicomCleanTask: start divert tactics failed, deviceName="
                        + divertTactics.getDeviceName() + ", zoneIp=" + divertTactics.getDivertIp(), e);
                    fillDivertLog(divertTacticsLogForm, AticConstants.DIVERT_LOG_OPER_TYPE_START, 3, 0,
                        "firewall.exception");
                    bo.setOptDetail("protectIp:" + divertTactics.getDivertIp() + "/" + divertTactics.getMask()
                        + " unknowed exception,please try to check the network and database!");
                    taskOperate.setStatus(1);
                    taskOperate.setErrorCode(2);
                    taskOperate.setDetail("unknowed exception,please try to check the network and database!");
                    operateTaskService.saveOperateTaskUnicom(taskOperate);
                    fail++;
                    bo.setErrorCode(AticErrorCodeDef.VSM_DDOS_COMM_UNKONW_EXCEPTION);
                }
                finally {
                    // Runs after every item that reached the try. The tactic is copied to a form
                    // and saved only when isExist says it is not stored yet, so tactics that
                    // failed are kept too, with the status set on their path. A create log entry
                    // is written only when this save happens.
                    DivertTacticsForm divertTacticsForm =
                        AticUtil.copyProperties(divertTactics, new DivertTacticsForm());
                    if (!isExist(divertTacticsForm)) {
                        saveDivertTactics(divertTacticsForm);
                        // 记录日志
                        DivertTacticsLogForm divertTacticsLogForms = getTacticsLog(divertTactics);
                        fillDivertLog(divertTacticsLogForms, AticConstants.DIVERT_LOG_OPER_TYPE_CREATE, 4, 1, "");
                        logger.info("unicomCleanTask: save divertTactics, deviceName=" + divertTactics.getDeviceName()
                            + ", zoneIp=" + divertTactics.getDivertIp());
                    }
                }
            }
            
            // Every proxy opened in this call is closed here, after all items are done.
            Collection<DeviceProxy> proxies = proxyMap.values();
            for (DeviceProxy deviceProxy : proxies) {
                deviceProxy.close();
            }
            // Both connectors came from the last proxy used. They are closed and cleared here,
            // after the proxies.
            if (null != sshConn) {
                logger.info("@execTelnet,EXE CLI close Telnet connected");
                sshConn.close();
                sshConn = null;
            }
            if (null != telConn) {
                logger.info("@execTelnet,EXE CLI close Telnet connected");
                telConn.close();
                telConn = null;
            }
            
            // Counts use the full boList size, and fail includes conflicts, reply errors and
            // exceptions.
            result.setResult(boList);
            result.setFailCount(fail);
            result.setTotalCount(boList.size());
            result.setSucceedCount(boList.size() - fail);
            
            return result;
            
        }
        // Reached only when no command was built, so the result carries no list and no counts.
        return result;
    }
    
    /**
     * 
     * 获取日志实体
     */
    private DivertTacticsLogForm getTacticsLog(DivertTactics divertTactics) {
        // Copies the zone, device, operator and client IP from the tactic into a new log form. It
        // also writes the stripped divertIp back onto the tactic, so callers that run it first see
        // the bare address afterwards.
        DivertTacticsLogForm divertTacticsLogForm = new DivertTacticsLogForm();
        divertTacticsLogForm.setZoneId(divertTactics.getZoneId());
        divertTacticsLogForm.setDeviceId(divertTactics.getDeviceId());
        divertTacticsLogForm.setOperator(divertTactics.getOperator());
        divertTacticsLogForm.setClientIp(divertTactics.getClientIp());
        String ipAddress = divertTactics.getDivertIp();
        if (ipAddress.contains("/")) {
            ipAddress = ipAddress.substring(0, ipAddress.indexOf("/"));
        }
        divertTacticsLogForm.setDivertIp(ipAddress);
        divertTactics.setDivertIp(ipAddress);
        // 设置起始Ip于结束Ip
        String[] ipRange = IPUtil.getSubnetRange(ipAddress, divertTactics.getMask());
        if (ipRange != null && ipRange.length == 2) {
            divertTacticsLogForm.setStartIp(ipRange[0]);
            divertTacticsLogForm.setEndIp(ipRange[1]);
        }
        // "--" stands in when AticUtil.isNull reports no VPN name, so the log row is not left
        // without one.
        if (!AticUtil.isNull(divertTactics.getVpnName()))
            divertTacticsLogForm.setVpnName(divertTactics.getVpnName());
        else
            divertTacticsLogForm.setVpnName("--");
        divertTacticsLogForm.setMask(divertTactics.getMask());
        // Log time is in epoch seconds, like the execution time in the task records.
        divertTacticsLogForm.setLogTime(System.currentTimeMillis() / 1000);
        // 记录流量牵引模式
        divertTacticsLogForm.setDivertMode(divertTactics.getDivertMode());
        return divertTacticsLogForm;
    }
    
    /**
     * 
     * <填充日志实体>
     * 
     * @param divertTacticsLogForm divertTacticsLogForm
     * @param operType operType
     * @param logLevel logLevel
     * @param result result
     * @param remark remark
     */
    public void fillDivertLog(DivertTacticsLogForm divertTacticsLogForm, int operType, int logLevel, int result,
        String remark) {
        // A null form is ignored, so the catch blocks can pass a form that was never built because
        // the tactic failed to load.
        if (null == divertTacticsLogForm) {
            return;
        }
        divertTacticsLogForm.setOperType(operType);
        divertTacticsLogForm.setLevel(logLevel);
        divertTacticsLogForm.setRemark(remark);
        divertTacticsLogForm.setResult(result);
        
        // The form fields are set before the copy, so the saved log row holds the operation type,
        // level, remark and result given by the caller.
        DivertTacticsLog divertTacticsLog =
            AticUtil.copyProperties(divertTacticsLogForm, new DivertTacticsLog());
        // Start and end IPs are rewritten with IPUtil4Atic.convert2CompleteIp before saving, the
        // same normalisation saveDivertTactics uses for tactics.
        divertTacticsLog.setStartIp(IPUtil4Atic.convert2CompleteIp(divertTacticsLog.getStartIp()));
        divertTacticsLog.setEndIp(IPUtil4Atic.convert2CompleteIp(divertTacticsLog.getEndIp()));
        divertTacticsLogDao.saveOrUpdate(divertTacticsLog);
    }
    
    /**
     * 
     * getcleanedMessage. 将换行符替换为下划线
     * 
     * @param message message
     * @return String
     */
    private String getcleanedMessage(String message) {
        // Null gives an empty string. Each CR and LF becomes an underscore, so "a\r\nb" becomes
        // "a__b" and every logged value stays on one line.
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    
    /**
     * The reply is tested against fixed substrings in order, and the first match wins. The
     * specific "Error:" texts must stay above the generic "Error:" test, because they also contain
     * it. A reply without "Error:" that matches nothing maps to 1.
     */
    private Integer cmdResult(String cmdResult) {
        if (cmdResult.contains("Error: Invalid IP address")) {
            return AticErrorCodeDef.VSM_DDOS_DIVERT_INVALID_IP;
        }
        else if (cmdResult.contains("Error: The number of IP addresses of traffic diversion reaches limit already")) {
            return AticErrorCodeDef.VSM_DDOS_DIVERT_IP_REACH_LIMIT;
        }
        else if (cmdResult.contains("Error: Please specify IP address of next hop first")) {
            return AticErrorCodeDef.VSM_DDOS_DIVERT_NEXT_HOP;
        }
        else if (cmdResult.contains("Error: Traffic IP addresses conflict")) {
            return AticErrorCodeDef.VSM_DDOS_DIVERT_IP_CONFLICT;
        }
        else if (cmdResult.contains("Error: The IP address does not exist")) {
            // Returning 1 lets a stop finish as success when the device no longer has the address.
            return 1;// 设备上面已经不存在了
        }
        else if (cmdResult.contains("Error: This traffic diversion policy does not exist")) {
            return AticErrorCodeDef.VSM_DDOS_DIVERT_POLICY_NOT_EXIST;
        }
        else if (cmdResult.contains("Route-Distinguisher has not been set to this VPN-Instance")) {
            return AticErrorCodeDef.VSM_DDOS_DIVERT_ROUTE_NOT_SET_VPN;
        }
        else if (cmdResult.contains("The specified VPN-Instance does not exist")) {
            return AticErrorCodeDef.VSM_DDOS_DIVERT_VPN_NOT_EXIST;
        }
        else if (cmdResult.contains("The static route of this policy is the same as an existing one")) {
            return AticErrorCodeDef.VSM_DDOS_DIVERT_POLICY_ROUTE_EXIST;
        }
        
        else if (cmdResult.contains("Info: The system is busy in collecting the current configuration. Please wait...")) {
            // Both "system is busy" replies map to the same code, 571217.
            return 571217;
        }
        else if (cmdResult.contains("The system is busy in saving or comparing the current configuration. Please wait...")) {
            return 571217;
        }
        else if (cmdResult.contains("Error:")) {
            // Catch-all for any other reply containing "Error:". Callers check this code to keep
            // the raw reply as the log remark.
            return 570503;
        }
        else {
            // No known message and no "Error:" means the command is treated as successful.
            return 1;
        }
    }
    
    /**
     * 
     * 检测返回字符串是否成功
     * <返回信息>
     */
    private Integer cmdResultOfDispaly(String cmdResultOfDispaly) {
        // A plain substring test for "Summary Count : 1"; any other reply gives the
        // display-failure code.
        if (cmdResultOfDispaly.contains("Summary Count : 1")) {
            return 1;
        }
        else {
            return AticErrorCodeDef.VSM_DDOS_DIVER_DISPLAYRESULT_FAILED;
        }
    }
    
    /**
     * 保存流量牵引
     */
    public void saveDivertTactics(DivertTacticsForm divertTacticsForm) {
        // A null form is logged and ignored rather than thrown, so the finally block of the deploy
        // path cannot fail here on a null form.
        if (null == divertTacticsForm) {
            logger.error("can't save null divertTactics");
            return;
        }
        DivertTactics divertTactics =
            AticUtil.copyProperties(divertTacticsForm, new DivertTactics());
        
        // The VPN name is filled in only when zoneDeviceService is set, both ids are present and
        // the tactic has no VPN name of its own.
        if (null != zoneDeviceService) {
            Long zoneId = divertTactics.getZoneId();
            Long deviceId = divertTactics.getDeviceId();
            if (null != zoneId && null != deviceId) {
                if (divertTactics.getVpnName() == null || "".equals(divertTactics.getVpnName())) {
                    String vpnName = "";
                    ZoneDeviceForm zoneDeviceForm =
                        zoneDeviceService.findZoneDeviceFormByZoneIdAndDeviceId(zoneId, deviceId);
                    // When there is no zone-device binding, or AticUtil.isNullForVpn rejects its
                    // VPN name, the tactic is stored with an empty VPN name.
                    if (null != zoneDeviceForm && !AticUtil.isNullForVpn(zoneDeviceForm.getVpnName()))
                        vpnName = zoneDeviceForm.getVpnName();
                    divertTactics.setVpnName(vpnName);
                }
            }
        }
        
        // Start and end IPs are normalised with convert2CompleteIp before the save, as
        // fillDivertLog does for log rows.
        divertTactics.setStartIp(IPUtil4Atic.convert2CompleteIp(divertTactics.getStartIp()));
        divertTactics.setEndIp(IPUtil4Atic.convert2CompleteIp(divertTactics.getEndIp()));
        divertTacticsDao.saveOrUpdate(divertTactics);
        logger.info("save divertTactics, deviceName=" + divertTacticsForm.getDeviceName() + ", zoneIp="
            + divertTacticsForm.getDivertIp());
    }
    
    /**
     * 
     * <判断当前流量牵引与安全域是否在系统中存在>
     * 
     * @param divertTacticsForm divertTacticsForm
     * @return whether the divert tactics exists
     */
    public boolean isExist(DivertTacticsForm divertTacticsForm) {
        // The form is copied into a new entity only so that the DAO existence check can run; the
        // form itself is not changed.
        return divertTacticsDao.isExist(AticUtil.copyProperties(divertTacticsForm,
            new DivertTactics()));
    }
    
    /**
     * @return the divertTacticsService
     */
    public IDivertTacticsService getDivertTacticsService() {
        return divertTacticsService;
    }
    
    /**
     * @param divertTacticsService the divertTacticsService to set
     */
    public void setDivertTacticsService(IDivertTacticsService divertTacticsService) {
        this.divertTacticsService = divertTacticsService;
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
     * @return the divertTacticsDao
     */
    public DivertTacticsDao getDivertTacticsDao() {
        return divertTacticsDao;
    }
    
    /**
     * @param divertTacticsDao the divertTacticsDao to set
     */
    public void setDivertTacticsDao(DivertTacticsDao divertTacticsDao) {
        this.divertTacticsDao = divertTacticsDao;
    }
    
    /**
     * @return the divertTacticsLogDao
     */
    public DivertTacticsLogDao getDivertTacticsLogDao() {
        return divertTacticsLogDao;
    }
    
    /**
     * @param divertTacticsLogDao the divertTacticsLogDao to set
     */
    public void setDivertTacticsLogDao(DivertTacticsLogDao divertTacticsLogDao) {
        this.divertTacticsLogDao = divertTacticsLogDao;
    }
    
    /**
     * @return the divertAlarmHandler
     */
    public DivertAlarmHandler getDivertAlarmHandler() {
        return divertAlarmHandler;
    }
    
    /**
     * @param divertAlarmHandler the divertAlarmHandler to set
     */
    public void setDivertAlarmHandler(DivertAlarmHandler divertAlarmHandler) {
        this.divertAlarmHandler = divertAlarmHandler;
    }
    
    /**
     * @return the zoneDeviceService
     */
    public IZoneDeviceService getZoneDeviceService() {
        return zoneDeviceService;
    }
    
    /**
     * @param zoneDeviceService the zoneDeviceService to set
     */
    public void setZoneDeviceService(IZoneDeviceService zoneDeviceService) {
        this.zoneDeviceService = zoneDeviceService;
    }
    
    /**
     * @return operateTaskService operateTaskService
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
    
}

package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.DivertBlackholeDao;
import com.hs.atic.bis.model.DivertBlackhole;
import com.hs.atic.restful.client.NotifyBlackholeIp;
import com.hs.atic.restful.client.model.NotifyBlackholeForm;
import com.hs.atic.sdk.bis.form.ConfigBlackholeApiForm;
import com.hs.atic.sdk.bis.form.DivertBlackholeForm;
import com.hs.atic.sdk.bis.service.IConfigBlackholeService;
import com.hs.atic.sdk.bis.service.IDivertBlackholeService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.util.AticDiversionUtil;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.BlackholeAlarmHandler;
import com.hs.atic.cloudclean.util.CloudCleanUtil;
import com.hs.atic.util.DeviceProxy;
import com.hs.atic.util.DeviceProxyFactory;
import com.hs.lego.cbb.fault.sdk.model.PageSizeConfig;
import com.hs.lego.cbb.fault.sdk.service.PageSizeConfigService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.collector.service.dao.BlackholeNpDao;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceForm;
import com.huawei.atic.device.model.ConfigBlackholeNp;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.dao.DataAccessException;

/**
 * Collaborators are plain fields filled through the setters at the end of the class and no
 * constructor sets them, so every public method expects the setters to have run first; only
 * addOperaLog checks its collaborator for null.
 */
public class DivertBlackholeServiceImpl implements IDivertBlackholeService {

    /**
     * Attempt limit for the undeploy retry loop in stopAndDeleteDivertBlackhole: attempts 1 and 2
     * sleep and retry on failure, and the third failure raises the stop-failed alarm and rethrows.
     */
    private static final int RETRY_TIMES = 3;

    /**
     * Passed to the AticDiversionUtil command builders to choose the deploy text; the undeploy id
     * below is used by every stop path.
     */
    private static final String COMMAND_DEPLOY_DIVERT_BLACKHOLE_ID = "DEPLOY_DIVERT_BLACKHOLE";

    private static final String COMMAND_UNDEPLOY_DIVERT_BLACKHOLE_ID = "UNDEPLOY_DIVERT_BLACKHOLE";

    /**
     * Static, so it is shared by every instance of this service. Access synchronizes on the set
     * itself, and closeProxyAndUnLockDevice drops a device id from it whenever a proxy is closed.
     */
    private static Set<Long> currentDeviceSet = new HashSet<>();

    /**
     * Supplies the provider settings (URL, user name, encrypted password, defend scope, unblock
     * time) for entries that have no device.
     */
    private IConfigBlackholeService configBlackholeService;

    /**
     * Decrypts the stored provider password before it is handed to the cloud-cleaning calls.
     */
    private IDataProtectService dataProtectService;

    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_BLACKHOLE);

    private DivertBlackholeDao divertBlackholeDao;

    private IAticDeviceService aticDeviceService;

    /**
     * Sends block and unblock messages to the external receiver and also holds the three notify
     * settings read by isNotifyFirst, isNotifyReleaseFirst and isNotifyStatic.
     */
    private NotifyBlackholeIp notifyBlackholeIp;

    private BlackholeNpDao blackholeNpDao;

    private ISysOptLog sysOptLog;

    /**
     * Raises and clears the diversion alarms, with separate calls for device routes, board (mode
     * 2) entries, NP entries and provider API entries.
     */
    private BlackholeAlarmHandler blackholeAlarmHandler;

    /**
     * Maps the device command output to an error code, 1 means success.
     */
    private Integer cmdResult(String cmdResult) {
        // A null output counts as a command execution failure rather than success, so a proxy that
        // returns nothing never leaves the entry marked as deployed.
        if (null == cmdResult) {
            return AticErrorCodeDef.VSM_BLACKHOLE_ERROR_CMD_EXEC_EXCEPTION;
        }

        // Lower-casing with a fixed English locale makes each match case-insensitive without
        // depending on the server's default locale; each pattern is lower-cased the same way.
        String cmdResultLowcase = cmdResult.toLowerCase(Locale.ENGLISH);

        // The checks run in a fixed order, and the first match wins. For example, output holding
        // "Error: Invalid IP address" returns the invalid-IP code here and never reaches the
        // generic "error:" check further down.
        if (cmdResultLowcase.contains(
                "Error: Invalid IP address".toLowerCase(Locale.ENGLISH))) {
            return AticErrorCodeDef.VSM_DDOS_DIVERT_INVALID_IP;
        }

        if (cmdResultLowcase.contains("Error: The number of IP addresses of traffic diversion reaches limit already, no more IP addresses can be added to the device"
                .toLowerCase(Locale.ENGLISH))) {
            return AticErrorCodeDef.VSM_DDOS_DIVERT_IP_REACH_LIMIT;
        }

        if (cmdResultLowcase.contains(
                "Error: Please specify IP address of next hop first".toLowerCase(Locale.ENGLISH))) {
            return AticErrorCodeDef.VSM_DDOS_DIVERT_NEXT_HOP;
        }

        if (cmdResultLowcase.contains("Error: Traffic IP addresses conflict"
                .toLowerCase(Locale.ENGLISH))) {
            return AticErrorCodeDef.VSM_DDOS_DIVERT_IP_CONFLICT;
        }

        if (cmdResultLowcase.contains(
                "The route already exists.".toLowerCase(Locale.ENGLISH))) {
            return AticErrorCodeDef.VSM_BLACKHOLE_ERROR_ROUTE_ALREADY_EXISTS;
        }

        if (cmdResultLowcase.contains(
                "The specified route does not exist.".toLowerCase(Locale.ENGLISH))) {
            return AticErrorCodeDef.VSM_BLACKHOLE_ERROR_ROUTE_NOT_EXIST;
        }

        if (cmdResultLowcase.contains(
                "The destination address is invalid.".toLowerCase(Locale.ENGLISH))) {
            return AticErrorCodeDef.VSM_BLACKHOLE_DEST_ADDRESS_INVALID;
        }

        if (cmdResultLowcase.contains(
                "The destination address cannot be a multicast address.".toLowerCase(Locale.ENGLISH))) {
            return AticErrorCodeDef.VSM_BLACKHOLE_DEST_ADDRESS_INVALID;
        }

        // Both substrings must appear: the device echoed the NP rule command and rejected it as
        // unrecognized. An unrecognized-command error on any other command falls through to the
        // generic unknown-error code instead.
        if (cmdResultLowcase.contains(
                "anti-ddos np-rule defend destination-ip".toLowerCase(Locale.ENGLISH))
                && cmdResultLowcase.contains(
                "Error: Unrecognized command found at".toLowerCase(Locale.ENGLISH))) {
            return AticErrorCodeDef.VSM_BLACKHOLE_NP_DEVICE_NOT_SUPPORT;
        }

        // Catch-all for any remaining "error:" text. The NP-limit and busy checks below are
        // reached only when the output contains no "error:" at all, so reordering these blocks
        // changes which code a message maps to.
        if (cmdResultLowcase.contains(
                "Error:".toLowerCase(Locale.ENGLISH))) {
            return AticErrorCodeDef.VSM_BLACKHOLE_ERROR_CMD_UNKNOWN_ERROR;
        }

        if (cmdResultLowcase.contains(
                "The dynamic NP rule number has reached the upper limit".toLowerCase(Locale.ENGLISH))) {
            return AticErrorCodeDef.LPU_REACH_UPPER_LIMIT;
        }

        // Unlike the checks above, the two busy messages are matched against the original text, so
        // they are case-sensitive.
        if (cmdResult.contains("Info: The system is busy in collecting the current configuration. Please wait...")) {
            return AticErrorCodeDef.VSM_DDOS_DIVERT_DELETE_ERROR_SYSTEM_BUSY;
        }

        if (cmdResult.contains("The system is busy in saving or comparing the current configuration. Please wait...")) {
            return AticErrorCodeDef.VSM_DDOS_DIVERT_DELETE_ERROR_SYSTEM_BUSY;
        }

        // 1 is the success sentinel that checkCmdResult, resetDivertBlackholeStatus and the
        // finally blocks compare against; any other value is an error code.
        return 1;
    }

    /**
     * Stamps one error code, its parameters and a detail text onto every operation of a group, so
     * a failure that aborts the group marks all of its entries the same way. A null or empty list
     * is a no-op.
     */
    private void batchDivertBlackholeFailed(long errorCode, String[] params, String detail,
            List<BatchOperation> deviceBoList) {
        if (isCollectionEmpty(deviceBoList)) {
            return;
        } else {
            for (BatchOperation bo : deviceBoList) {
                bo.setErrorCode(errorCode);
                bo.setDetailParam(params);
                bo.setOptDetail(detail);
            }
        }
    }

    /**
     * Builds the map the batch methods iterate. Each key is the operation's own target id and each
     * list holds exactly that one operation, and the loaded form is attached as the operation's
     * extended target. Operations whose record cannot be loaded get an error code and are left out
     * of the map, so they are counted as failed but never processed.
     */
    private Map<String, List<BatchOperation>> groupDivertBlackholesByDevice(
            BatchOperationResult result) {

        Map<String, List<BatchOperation>> groupMap = new HashMap<>();
        List<BatchOperation> boList = result.getResult();

        int failed = 0;
        for (BatchOperation bo : boList) {
            Long id = bo.getTargetId();
            // Clears any earlier error code so that later bo.getErrorCode() > 0 checks only see
            // errors set during this batch.
            bo.setErrorCode(0L);
            DivertBlackholeForm divertBlackholeForm = null;
            try {
                divertBlackholeForm = getDivertBlackholeById(id);
                bo.setExtTargetId(divertBlackholeForm);

                List<BatchOperation> bolist = new ArrayList<>();
                bolist.add(bo);
                groupMap.put(String.valueOf(bo.getTargetId()), bolist);
            } catch (LegoCheckedException e) {
                failed++;
                bo.setErrorCode(e.getErrorCode());
                logger.error(e.getMessage(), e);
                continue;
            } catch (DataAccessException e) {
                failed++;
                bo.setErrorCode(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_DB_EXCEPTION);
                logger.error(e.getMessage(), e);
                continue;
            }
            catch (Exception e) {
                failed++;
                bo.setErrorCode(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_UNKNOWN_EXCEPTION);
                logger.error(e.getMessage(), e);
                continue;
            }
        }
        // Seeds the failure count with the load failures; each batch method reads it back and adds
        // its own failures before computing the success count.
        result.setFailCount(failed);
        return groupMap;
    }

    /**
     * Turns a cmdResult code into an exception: 1 returns normally and any other value throws a
     * LegoCheckedException with that code.
     */
    public void checkCmdResult(final Integer errorCode, final String cmdResult) {
        if (errorCode.intValue() != 1) {
            // Only the unknown-error code carries the raw device output as parameter 0, which
            // setLogForDelNeParam later shows in the log detail.
            if (errorCode.intValue() == AticErrorCodeDef.VSM_BLACKHOLE_ERROR_CMD_UNKNOWN_ERROR) {
                throw new LegoCheckedException(errorCode.intValue(), new String[] {cmdResult});
            } else {
                throw new LegoCheckedException(errorCode.intValue());
            }
        }
    }

    /**
     * Validates and stores a new entry without touching any device. Database failures become the
     * DB error code, LegoCheckedExceptions are rethrown unchanged, and anything else becomes the
     * unknown-error code.
     */
    @Override
    public DivertBlackholeForm createDivertBlackhole(DivertBlackholeForm divertBlackholeForm) {
        if (null == divertBlackholeForm) {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_PARAM_ERROR);
        }

        try {
            // The device check runs only when a device id is given. Entries without a device
            // (provider API entries) skip it.
            if (null != divertBlackholeForm.getDeviceId()) {
                AticDevice device = aticDeviceService
                        .getDeviceByMoid(divertBlackholeForm.getDeviceId());
                if (null == device) {
                    logger.error("createDivertBlackhole failed, device is null. deviceId="
                            + divertBlackholeForm.getDeviceId() + ", blackIp=" + divertBlackholeForm
                            .getBlackIP() + " ,blackMode" + divertBlackholeForm.getBlackholeMode());
                    throw new LegoCheckedException(571205L);
                }
            }

            if (isExist(divertBlackholeForm)) {
                logger.error("the divert divertBlackhole is existed, blackIp=" + divertBlackholeForm
                        .getBlackIP() + " ,blackMode" + divertBlackholeForm.getBlackholeMode());
                throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_POLICY_EXISTS);
            }

            // Creation time is stored as epoch milliseconds; saveDivertBlackhole sees a null id
            // and inserts a new row.
            divertBlackholeForm.setCreateTime(System.currentTimeMillis());
            DivertBlackholeForm retDivertBlackholeForm = saveDivertBlackhole(divertBlackholeForm);
            return retDivertBlackholeForm;
        } catch (DataAccessException e) {
            logger.error(e.getMessage(), e);
            throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_DB_EXCEPTION, e);
        } catch (LegoCheckedException e) {
            logger.error(e.getMessage(), e);
            throw e;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_UNKNOWN_EXCEPTION, e);
        }
    }

    /**
     * Deletes every entry of a device that is being removed. An empty or null list only logs and
     * returns. The device proxy is opened once and shared by every entry in the list.
     */
    public void stopAndDeleteDivertBlackholesForDelNeMsg(AticDevice device,
            final List<DivertBlackholeForm> list) {
        if (isCollectionEmpty(list)) {
            logger.error("list is empty");
            return;
        }

        logger.info("stopAndDeleteDivertBlackholesForDelNeMsg-> device.getMoId()=" + device.getMoId()
                + ", DivertBlackholeForm size=" + list.size() + ", deviceIp=" + getcleanedMessage(
                device.getIpAddress()));

        DeviceProxy proxy = null;
        try {
            proxy = DeviceProxyFactory.createDeviceProxy(device.getMoId(), aticDeviceService);
            batchDeleteBlackholeForDelNeMsg(device, list, proxy, null);
        } catch (Exception e) {
            // When opening the proxy fails, proxy is still null, so this second pass only removes
            // each row from the database and passes the failure as the "previous" exception into
            // each entry's log record.
            batchDeleteBlackholeForDelNeMsg(device, list, proxy, e);
            logger.error(e.getMessage(), e);
            return;
        } finally {
            // Runs on every path, so the proxy is closed and the device id is dropped from the
            // shared set even after an exception.
            closeProxyAndUnLockDevice(device.getMoId(), proxy);
        }

    }

    /**
     * Get enable status, and get alarm level at same time.
     *
     * @param sysoptlog sys opt log
     * @param stoptDivertBlackholeForm stop divert blackhole form
     * @return i18n key of the enable status
     */
    private String setLogForDelNeInitLevel(SysOptLog sysoptlog,
            DivertBlackholeForm stoptDivertBlackholeForm) {
        // Level starts at normal. A null enable status gives warning with the "unknown" label,
        // status 1 gives warning with the "enable" label, and status 0 keeps normal with the
        // "disable" label. Any other value keeps normal with "unknown".
        int level = SysoplogLevel.normal.getValue();
        String enableStatus = "atic.bis.blackhole.divert.unknown";

        if (null == stoptDivertBlackholeForm.getEnableStatus()) {
            level = SysoplogLevel.warning.getValue();
        } else if (stoptDivertBlackholeForm.getEnableStatus().intValue() == 1) {
            enableStatus = "atic.bis.blackhole.divert.enable";
            level = SysoplogLevel.warning.getValue();
        } else if (stoptDivertBlackholeForm.getEnableStatus().intValue() == 0) {
            enableStatus = "atic.bis.blackhole.divert.disable";
        }

        sysoptlog.setLevel(level);
        return enableStatus;
    }

    private void setLogForDelNEDetailForError(SysOptLog sysoptlog, String[] paraFailed,
            String[] paraSuccess, Exception[] exceptionArray) {
        // Index 1 holds the LegoCheckedException from the stop step and index 2 any other
        // exception from the stop step or the row removal. Callers only reach this method when
        // index 1 is set.
        Exception e1 = exceptionArray[1];
        Exception e2 = exceptionArray[2];

        // A database failure marks the record failed and puts the exception message into detail
        // slot 5, with slot 6 left as "-".
        if (e1 instanceof DataAccessException) {
            sysoptlog.setResult(0);
            paraFailed[5] = e1.getMessage();
            paraFailed[6] = "-";
        } else {
            String detailmsg1 = "-";
            String detailmsg2;
            if (e1 instanceof LegoCheckedException) {
                long errorCode1 = ((LegoCheckedException) e1).getErrorCode();

                // do not display route not exist
                if (errorCode1 == AticErrorCodeDef.VSM_BLACKHOLE_ERROR_ROUTE_NOT_EXIST) {
                    detailmsg1 = "-";
                } else {
                    detailmsg1 = "lego.err." + errorCode1;
                }
            } else {
                detailmsg1 = e1.getMessage();
            }

            // Index 2 decides the outcome: with a second exception both details go into the failed
            // parameters and the result becomes failed. Without one the stop error is only a
            // warning on a record that stays successful.
            if (e2 != null) {
                if (e2 instanceof LegoCheckedException) {
                    long errorCode2 = ((LegoCheckedException) e2).getErrorCode();
                    detailmsg2 = "lego.err." + errorCode2;
                } else {
                    detailmsg2 = e2.getMessage();
                }
                sysoptlog.setResult(0);
                paraFailed[5] = detailmsg1;
                paraFailed[6] = detailmsg2;
            } else {
                sysoptlog.setLevel(SysoplogLevel.warning.getValue());
                paraSuccess[5] = detailmsg1;
            }
        }
    }

    /**
     * Fills result, level, detail key and detail parameters for one deleted entry from the three
     * exceptions collected by batchDeleteBlackholeForDelNeMsg. The result starts as success and
     * only setLogForDelNEDetailForError can turn it into failure.
     */
    private void setLogForDelNeParam(Exception[] exceptionArray, AticDevice device,
            DivertBlackholeForm stoptDivertBlackholeForm, SysOptLog sysoptlog) {
        sysoptlog.setResult(1);
        Exception preException = exceptionArray[0];

        // get enable status, and get alarm level
        String enableStatus = setLogForDelNeInitLevel(sysoptlog, stoptDivertBlackholeForm);

        // Slot layout: 0 device name, 1 blackhole IP, 2 VPN, 3 next hop, 4 enable-status label, 5
        // first detail. The failed array has a seventh slot for the second detail.
        String[] paraFailed = new String[]{device.getName(), stoptDivertBlackholeForm.getBlackIP(),
                stoptDivertBlackholeForm.getVpn(), stoptDivertBlackholeForm.getNexthopIP(),
                enableStatus, "-", "-"};
        String[] paraSuccess = new String[]{device.getName(), stoptDivertBlackholeForm.getBlackIP(),
                stoptDivertBlackholeForm.getVpn(), stoptDivertBlackholeForm.getNexthopIP(),
                enableStatus, "-"};

        // A stop-step exception takes priority; the previous exception (proxy creation) is shown
        // only when the stop step itself threw no LegoCheckedException.
        if (exceptionArray[1] != null) {
            setLogForDelNEDetailForError(sysoptlog, paraFailed, paraSuccess, exceptionArray);

            // if just cmd failed, put error log with paraFailed type.
            if (exceptionArray[1] instanceof LegoCheckedException) {
                LegoCheckedException le = (LegoCheckedException) exceptionArray[1];
                // An unrecognized device error is logged with its own detail key and the raw
                // output. The early return keeps the result and level set above and skips the
                // success or failure detail choice below.
                if (le.getErrorCode() == AticErrorCodeDef.VSM_BLACKHOLE_ERROR_CMD_UNKNOWN_ERROR) {
                    sysoptlog.setDetail(
                            "atic.bis.blackhole.divert.operation.detail.cmd.failed");
                    String cmdError = "-";
                    if (le.getParameters() != null && le.getParameters().length > 0
                            && le.getParameters()[0] != null) {
                        cmdError = le.getParameters()[0];
                    }
                    // The raw output may span lines, so CR LF pairs become spaces before it is
                    // placed in slot 5 of this six-slot array.
                    paraFailed = new String[]{device.getName(), stoptDivertBlackholeForm.getBlackIP(),
                            stoptDivertBlackholeForm.getVpn(), stoptDivertBlackholeForm.getNexthopIP(),
                            enableStatus, cmdError.replaceAll("\r\n", " ")};
                    sysoptlog.setDetailPara(paraFailed);
                    return;
                }
            }
        } else if (preException != null) {
            String detailmsgPre = "-";
            if (preException instanceof LegoCheckedException) {
                long errorCodePre = ((LegoCheckedException) preException).getErrorCode();
                detailmsgPre = "lego.err." + errorCodePre;
            } else {
                detailmsgPre = preException.getMessage();
            }
            paraSuccess[5] = detailmsgPre;
        }

        // Picks the detail key and parameter array from the final result, so the seven-slot failed
        // array is used only when a failure was recorded above.
        if (sysoptlog.getResult() == 1) {
            sysoptlog.setDetail(
                    "atic.bis.blackhole.divert.operation.msg.delete.detail.success");
            sysoptlog.setDetailPara(paraSuccess);
        } else {
            sysoptlog.setDetail(
                    "atic.bis.blackhole.divert.operation.msg.delete.detail.failed");
            sysoptlog.setDetailPara(paraFailed);
        }
    }

    /**
     * Save the operation log.
     *
     * @param exceptionArray null if the retries were exhausted
     */
    private void recordLogForDelNeMsg(Exception[] exceptionArray,
            DivertBlackholeForm stoptDivertBlackholeForm, AticDevice device) {
        // Every exception here is caught and logged, so a failure to write the log never
        // interrupts the deletion loop that calls this method.
        try {
            String operation = "atic.bis.blackhole.divert.operation.msg.delete";

            SysOptLog sysoptlog = new SysOptLog();
            sysoptlog.setDate(new Date());
            sysoptlog.setModule("lego.dic.module.AticBis");
            sysoptlog.setOperation(operation);
            sysoptlog.setOperator("system");
            // Target is the device address, not the blackhole IP, because these records describe
            // entries removed along with a device.
            sysoptlog.setTarget("NE:" + device.getIpAddress());

            // A null array is passed once retries are exhausted: the record is a failure at risk
            // level, the entry's status label is "unknown", and a fixed error key goes in slot 5.
            if (exceptionArray == null) {
                sysoptlog.setResult(0);
                sysoptlog.setLevel(SysoplogLevel.risk.getValue());

                String[] paraFailed = new String[]{device.getName(), stoptDivertBlackholeForm.getBlackIP(),
                        stoptDivertBlackholeForm.getVpn(), stoptDivertBlackholeForm.getNexthopIP(),
                        "atic.bis.blackhole.divert.unknown", "lego.err.571808",
                        "-"};
                sysoptlog.setDetail(
                        "atic.bis.blackhole.divert.operation.msg.delete.detail.failed");
                sysoptlog.setDetailPara(paraFailed);
            } else {
                setLogForDelNeParam(exceptionArray, device, stoptDivertBlackholeForm, sysoptlog);
            }

            // These records are generated by the system rather than by a user session, so the
            // loopback address stands in as the terminal IP and "system" as the operator.
            String terminalIp = "127.0.0.1";
            sysoptlog.setTerminalIp(terminalIp);
            sysOptLog.writeOptLog(sysoptlog);
        } catch (Exception t) {
            logger.error(t.getMessage(), t);
        }
    }

    /**
     * Writes one operation log record for a stop or delete. The operation key depends on blackhole
     * mode and mode: mode 0 gives delete, blackhole mode 1 with mode 1 gives API delete, blackhole
     * mode 1 with mode 0 gives API disable, and anything else gives delete. Both getters are
     * unboxed, so the form must carry these values.
     */
    private void addOperaLog(long errorCode, DivertBlackholeForm returnForm) {

        SysOptLog sysOptLogLego = new SysOptLog();
        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setModule("lego.dic.module.AticBis");

        if (0 == returnForm.getBlackholeMode().intValue()) {
            sysOptLogLego.setOperation("atic.bis.blackhole.divert.operation.delete");
        } else if (1 == returnForm.getBlackholeMode().intValue() && returnForm.getMode().intValue() == 1) {
            sysOptLogLego.setOperation("atic.bis.blackhole.divert.operation.delete.api");
        } else if (1 == returnForm.getBlackholeMode().intValue() && returnForm.getMode().intValue() == 0) {
            sysOptLogLego.setOperation("atic.bis.blackhole.divert.operation.disable.api");
        } else {
            sysOptLogLego.setOperation("atic.bis.blackhole.divert.operation.delete");
        }
        sysOptLogLego.setOperator("system");

        sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
        // Only 0 counts as success. stopAndDeleteDivertBlackhole passes 1L for non-LegoChecked
        // failures, so those land in the failure branch with the "other" detail key.
        if (errorCode == 0L) {
            sysOptLogLego.setResult(1);
            // Blackhole mode 1 entries are provider API entries, so their success detail names the
            // service provider label in place of the device IP.
            if (1 == returnForm.getBlackholeMode().intValue()) {
                sysOptLogLego.setDetail("atic.bis.blackhole.divert.operation.dynamic.api.success");
                String isp = "atic.bis.blackhole.api.sp.ctcc";
                if ("CTCC".equals(returnForm.getServiceProvider())) {
                    isp = "atic.bis.blackhole.api.sp.ctcc";
                }
                String[] paraDetail = {returnForm.getBlackIP(), returnForm.getBlackMask(), isp,
                        returnForm.getVpn()};
                sysOptLogLego.setDetailPara(paraDetail);
            } else {
                sysOptLogLego.setDetail("atic.bis.blackhole.divert.operation.dynamic.success");
                String[] paraDetail = {returnForm.getBlackIP(), returnForm.getBlackMask(),
                        returnForm.getDeviceIP(), returnForm.getVpn()};
                sysOptLogLego.setDetailPara(paraDetail);
            }
        } else {
            sysOptLogLego.setResult(0);

            // For these codes the detail key is built from the number itself; for example, the
            // route-exists code yields "atic.bis.blackhole.divert.operation.fail." followed by
            // that code's value.
            if (errorCode == AticErrorCodeDef.VSM_BLACKHOLE_ERROR_ROUTE_ALREADY_EXISTS
                    || errorCode == AticErrorCodeDef.VSM_BLACKHOLE_ERROR_DB_EXCEPTION
                    || errorCode == AticErrorCodeDef.VSM_BLACKHOLE_ERROR_POLICY_EXISTS
                    || errorCode == AticErrorCodeDef.LPU_REACH_UPPER_LIMIT
                    || errorCode == AticErrorCodeDef.VSM_BLACKHOLE_ERROR_CMD_UNKNOWN_ERROR) {
                sysOptLogLego.setDetail(
                        "atic.bis.blackhole.divert.operation.fail." + errorCode);
            } else if (AticErrorCodeDef.VSM_BLACKHOLE_NP_DEVICE_NOT_SUPPORT == errorCode) {
                sysOptLogLego.setDetail("atic.bis.blackhole.divert.operation.fail." + errorCode);
            } else if (514L == errorCode
                    || 517L == errorCode) {
                sysOptLogLego.setDetail("atic.bis.blackhole.divert.operation.fail.517");
            } else {
                sysOptLogLego.setDetail("atic.bis.blackhole.divert.operation.fail.other");
            }

            String[] paraDetail = {returnForm.getBlackIP(), returnForm.getBlackMask(),
                    returnForm.getDeviceIP(), returnForm.getVpn()};
            sysOptLogLego.setDetailPara(paraDetail);
        }
        sysOptLogLego.setTarget(returnForm.getBlackIP());
        sysOptLogLego.setTargetLocal(false);
        String terminalIp = "127.0.0.1";
        sysOptLogLego.setTerminalIp(terminalIp);
        // Only this method tolerates a missing log service and skips writing the record when none
        // was injected.
        if (null != sysOptLog) {
            sysOptLog.writeOptLog(sysOptLogLego);
        }
    }

    /**
     * Handles each entry of a removed device independently, so one entry's failure does not stop
     * the others. With a proxy the route is undeployed and the receiver told to unblock; without
     * one only the row is removed.
     */
    private void batchDeleteBlackholeForDelNeMsg(AticDevice device,
            List<DivertBlackholeForm> list, DeviceProxy proxy, Exception preException) {
        try {
            for (DivertBlackholeForm stoptDivertBlackholeForm : list) {
                if (null == stoptDivertBlackholeForm) {
                    logger.error("stoptDivertBlackholeForm is null");
                    continue;
                }

                // 0 means success.
                long state = 0L;

                LegoCheckedException legoCheckedException = null;
                Exception exception = null;
                try {
                    if (proxy != null) {
                        if (isNotifyReleaseFirst()) {
                            sendBlackHoleIp(stoptDivertBlackholeForm, "unblock");
                        }
                        // With isDel true the stop command also removes the row when it succeeds.
                        // The finally block below removes it again so that the row goes away even
                        // when the device command failed.
                        boolean isDel = true;
                        exeCmdStopSingleDivertBlackhole(stoptDivertBlackholeForm, proxy, isDel);
                        if (!isNotifyReleaseFirst()) {
                            sendBlackHoleIp(stoptDivertBlackholeForm, "unblock");
                        }
                    } else {
                        removeDivertBlackhole(stoptDivertBlackholeForm);
                    }
                } catch (DataAccessException e1) {
                    exception = e1;
                    state = AticErrorCodeDef.VSM_BLACKHOLE_ERROR_DB_EXCEPTION;
                    logger.error(e1.getMessage(), e1);
                } catch (LegoCheckedException e) {
                    legoCheckedException = e;
                    state = e.getErrorCode();
                    logger.error(e.getMessage(), e);
                } catch (Exception e) {
                    exception = e;
                    state = AticErrorCodeDef.VSM_BLACKHOLE_ERROR_UNKNOWN_EXCEPTION;
                    logger.error(e.getMessage(), e);
                } finally {
                    // After a database failure a second database call is not attempted; any other
                    // outcome still deletes the row, because the device no longer exists.
                    if (state != AticErrorCodeDef.VSM_BLACKHOLE_ERROR_DB_EXCEPTION) {
                        try {
                            removeDivertBlackhole(stoptDivertBlackholeForm);
                        } catch (DataAccessException e1) {
                            exception = e1;
                            logger.error(e1.getMessage(), e1);
                        } catch (Exception e1) {
                            exception = e1;
                            logger.error(e1.getMessage(), e1);
                        }
                    }

                    // Array order is fixed by setLogForDelNeParam: 0 the failure from before the
                    // loop, 1 the LegoCheckedException of the stop step, 2 any other exception
                    // from the stop step or row removal.
                    Exception[] es = new Exception[]{preException, legoCheckedException, exception};
                    recordLogForDelNeMsg(es, stoptDivertBlackholeForm, device);
                }// end of finally

            }// end of for loop
        } catch (RuntimeException e) {
            logger.error(e.getMessage(), e);
        }
    }

    /**
     * Batch stop and delete. Each group is handled in its own try block, so a group failure adds
     * its whole size to the failure count while other groups continue. The success count is total
     * minus failed.
     */
    @Override
    public BatchOperationResult stopAndDeleteDivertBlackholes(
            final List<BatchOperation> boList) {
        if (isCollectionEmpty(boList)) {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_PARAM_ERROR);
        } else {
            BatchOperationResult result = new BatchOperationResult();
            result.setResult(boList);
            Map<String, List<BatchOperation>> divertBlackholesMap = groupDivertBlackholesByDevice(
                    result);
            int fail = result.getFailCount();
            Set<Map.Entry<String, List<BatchOperation>>> set = divertBlackholesMap.entrySet();
            for (Map.Entry<String, List<BatchOperation>> entry : set) {
                List<BatchOperation> deviceBoList = entry.getValue();
                try {
                    for (BatchOperation bo : deviceBoList) {
                        DivertBlackholeForm divertBlackholeForm =
                                (DivertBlackholeForm) bo.getExtTargetId();

                        String ip = divertBlackholeForm.getBlackIP();
                        // The provider configuration is looked up and its password decrypted for
                        // every entry before the provider branch. An exception here therefore
                        // marks the group failed with the unknown-error code even for device-bound
                        // entries.
                        String key = divertBlackholeForm.getServiceProvider();
                        // cloud cleaning API config
                        ConfigBlackholeApiForm configBlackholeApiForm =
                                configBlackholeService.getConfigApi(key);
                        String url = configBlackholeApiForm.getUrl();
                        StringBuffer accessKey = new StringBuffer();
                        StringBuffer secretKey = new StringBuffer();
                        accessKey.append(configBlackholeApiForm.getUserName());
                        secretKey.append(
                                dataProtectService.sdpDecrypt(configBlackholeApiForm.getPassword(),
                                        0L));
                        ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyForm(
                                divertBlackholeForm);
                        // Provider branch: an enabled entry gets cloud cleaning disabled and the
                        // receiver told to unblock, in the order set by isNotifyReleaseFirst, and
                        // then the row is removed.
                        if ("CTCC".equals(key)) {
                            try {

                                if (null != divertBlackholeForm.getEnableStatus()
                                        && 1 == divertBlackholeForm
                                        .getEnableStatus().intValue()) {
                                    if (isNotifyReleaseFirst()) {
                                        logger.info("mode: " + divertBlackholeForm.getMode());
                                        sendBlackHoleIp(divertBlackholeForm, "unblock");
                                    }
                                    CloudCleanUtil.getInstance().disableCloudClean4CTCC(url,
                                            accessKey,
                                            secretKey, ip);
                                    if (!isNotifyReleaseFirst()) {
                                        logger.info("mode: " + divertBlackholeForm.getMode());
                                        sendBlackHoleIp(divertBlackholeForm, "unblock");
                                    }
                                    removeDivertBlackhole(divertBlackholeForm);
                                } else {
                                    // A disabled entry whose zone uses blackhole mode 2 still gets
                                    // an unblock message before its row is removed.
                                    // getZonePolicyForm reports mode 1 when the entry has no zone.
                                    if (2 == zonePolicyApplyForm.getBlackholeMode().intValue()) {
                                        sendBlackHoleIp(divertBlackholeForm, "unblock");
                                    }
                                    removeDivertBlackhole(divertBlackholeForm);
                                }
                                // Skips the device path; an entry handled here is counted as
                                // succeeded because fail is not incremented.
                                continue;
                            } catch (LegoCheckedException e) {
                                batchDivertBlackholeFailed(e.getErrorCode(), e.getParameters(),
                                        e.getMessage(), deviceBoList);
                                fail += deviceBoList.size();
                                logger.error("enable CTCC fail", e);
                                continue;
                            } catch (Exception e) {
                                batchDivertBlackholeFailed(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_UNKNOWN_EXCEPTION, null,
                                        e.getMessage(), deviceBoList);
                                fail += deviceBoList.size();
                                logger.error("enable CTCC fail", e);
                                continue;
                            }
                        }

                        // checkNEByMoId throws for a null id or a missing device. The outer catch
                        // then marks the group failed and, for a missing device, removes its rows.
                        Long deviceId = divertBlackholeForm.getDeviceId();
                        AticDevice device = checkNEByMoId(deviceId);
                        DeviceProxy proxy = null;
                        if (bo.getErrorCode() > 0L) {
                            logger.error("bo has error");
                            continue;
                        }
                        DivertBlackholeForm stoptDivertBlackholeForm =
                                (DivertBlackholeForm) bo.getExtTargetId();
                        if (null == stoptDivertBlackholeForm) {
                            fail++;
                            bo.setErrorCode(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_POLICY_NOT_EXIST);
                            logger.error("stoptDivertBlackholeForm is null");
                            continue;
                        }

                        // Only an enabled entry is undeployed on the device, with isDel true so a
                        // successful stop also deletes the row. A disabled entry only has its row
                        // removed.
                        if (null != stoptDivertBlackholeForm.getEnableStatus()
                                && 1 == stoptDivertBlackholeForm
                                .getEnableStatus().intValue()) {
                            try {

                                if (isNotifyReleaseFirst()) {
                                    sendBlackHoleIp(stoptDivertBlackholeForm, "unblock");
                                }
                                proxy = DeviceProxyFactory.createDeviceProxy(device.getMoId(),
                                        aticDeviceService);
                                stoptDivertBlackholeForm.setDeviceIP(device.getIpAddress());
                                stoptDivertBlackholeForm.setDeviceName(device.getName());
                                boolean isDel = true;
                                exeCmdStopSingleDivertBlackhole(stoptDivertBlackholeForm, proxy,
                                        isDel);

                                if (!isNotifyReleaseFirst()) {
                                    sendBlackHoleIp(stoptDivertBlackholeForm, "unblock");
                                }
                            } catch (LegoCheckedException e) {
                                fail++;
                                bo.setErrorCode(e.getErrorCode());
                                bo.setDetailParam(e.getParameters());
                                logger.error(e.getMessage(), e);
                                continue;
                            } catch (DataAccessException e1) {
                                fail++;
                                bo.setErrorCode(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_DB_EXCEPTION);
                                logger.error(e1.getMessage(), e1);
                                continue;
                            } catch (Exception e1) {
                                fail++;
                                bo.setErrorCode(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_UNKNOWN_EXCEPTION);
                                logger.error(e1.getMessage(), e1);
                                continue;
                            } finally {
                                // The proxy is opened per entry and closed here on every path,
                                // including the continue statements in the catch blocks.
                                closeProxyAndUnLockDevice(deviceId, proxy);
                            }
                        } else {
                            if (2 == zonePolicyApplyForm.getBlackholeMode().intValue()) {
                                sendBlackHoleIp(stoptDivertBlackholeForm, "unblock");
                            }
                            removeDivertBlackhole(stoptDivertBlackholeForm);
                        }
                    }
                } catch (LegoCheckedException e) {
                    batchDivertBlackholeFailed(e.getErrorCode(), e.getParameters(), e.getMessage(),
                            deviceBoList);
                    fail += deviceBoList.size();
                    // When the device no longer exists, the rows are removed anyway even though
                    // the entries are reported as failed.
                    if (e.getErrorCode() == AticErrorCodeDef.VSM_BLACKHOLE_ERROR_NE_NOT_EXISTS) {
                        batchDeleteBlackholeNENotExist(deviceBoList);
                    }
                    logger.error(e.getMessage(), e);
                } catch (RuntimeException e) {
                    batchDivertBlackholeFailed(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_UNKNOWN_EXCEPTION, null,
                            e.getMessage(), deviceBoList);
                    fail += deviceBoList.size();
                    logger.error(e.getMessage(), e);
                }
            }
            // Total is the size of the input list, so entries dropped by the grouping step count
            // as failed through the seeded failure count.
            result.setFailCount(fail);
            result.setTotalCount(boList.size());
            result.setSucceedCount(boList.size() - fail);
            logger.info("Batch stop And Delete DivertBlackhole result : success : "
                    + result.getSucceedCount()
                    + ", failed : " + result.getFailCount() + ", total : " + result.getTotalCount());
            return result;
        }
    }

    /**
     * Removes the rows of every operation in the list, skipping null operations and null forms.
     * Each failure is logged and does not stop the rest.
     */
    private void batchDeleteBlackholeNENotExist(List<BatchOperation> deviceBoList) {
        if (isCollectionEmpty(deviceBoList)) {
            return;
        }

        for (BatchOperation bo : deviceBoList) {
            if (null == bo) {
                continue;
            }
            DivertBlackholeForm divertBlackholeForm = (DivertBlackholeForm) bo.getExtTargetId();
            if (null == divertBlackholeForm) {
                continue;
            }
            try {
                removeDivertBlackhole(divertBlackholeForm);
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
                continue;
            }
        }
    }

    /**
     * Checks that the row still exists (otherwise policy-not-exist), then saves the form with a
     * fresh enable time and an empty detail. It returns the form's own enable status, which the
     * command methods keep as the fallback status for unrecognized errors.
     */
    private Integer updateDivertPolicy(final DivertBlackholeForm divertBlackholeForm) {
        divertBlackholeForm.setEnableTime(System.currentTimeMillis());
        divertBlackholeForm.setEnableStatus(divertBlackholeForm.getEnableStatus());
        divertBlackholeForm.setDetail("");

        DivertBlackhole divertBlackhole = divertBlackholeDao.get(divertBlackholeForm.getId());
        if (null == divertBlackhole) {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_POLICY_NOT_EXIST);
        } else {
            saveDivertBlackhole(divertBlackholeForm);
            return divertBlackholeForm.getEnableStatus();
        }
    }

    /**
     * Records the outcome of a deploy (operType 1) or undeploy (any other value): the status from
     * resetDivertBlackholeStatus, the current time, and the error code as text in the detail
     * field, for example "1" on success.
     */
    private void blackholeOperCompleted(DivertBlackholeForm divertBlackholeForm,
            int operType, Integer status, Integer errorCode) {
        divertBlackholeForm.setEnableTime(System.currentTimeMillis());
        divertBlackholeForm.setEnableStatus(status);
        divertBlackholeForm.setDetail(String.valueOf(errorCode));
        // Device IP and name are captured before saving and put back afterwards, so the caller
        // keeps them after the saved record's fields are copied onto the form.
        String deviceIP = divertBlackholeForm.getDeviceIP();
        String deviceName = divertBlackholeForm.getDeviceName();
        try {
            String operMsg = "stop divert blackhole : ";
            if (operType == 1) {
                operMsg = "start divert blackhole : ";
            }

            String msg = operMsg + divertBlackholeForm.getDeviceId() + ", "
                    + divertBlackholeForm.getDeviceIP() + ", "
                    + divertBlackholeForm.getDeviceName() + ", "
                    + divertBlackholeForm.getBlackIP() + divertBlackholeForm.getBlackMask() + ", "
                    + divertBlackholeForm.getNexthopIP() + ", " + divertBlackholeForm
                    .getEnableStatus() + " compelete.  errorCode=" + errorCode;
            logger.info(getcleanedMessage(msg));
        } finally {
            // Saving sits in finally so the outcome is persisted even if building the log message
            // throws.
            DivertBlackholeForm ret = saveDivertBlackhole(divertBlackholeForm);
            AticUtil.copyProperties(ret, divertBlackholeForm);
            divertBlackholeForm.setDeviceIP(deviceIP);
            divertBlackholeForm.setDeviceName(deviceName);
        }
    }

    @Override
    public DivertBlackholeForm createAndDeployDivertBlackhole(DivertBlackholeForm divertBlackholeForm) {
        // The form returned by createDivertBlackhole carries the saved id, which
        // startDivertBlackhole requires.
        DivertBlackholeForm retDvertBlackholeForm = createDivertBlackhole(divertBlackholeForm);
        return startDivertBlackhole(retDvertBlackholeForm);
    }

    @Override
    public DivertBlackholeForm createAndDeployDivertBlackholeVty(DivertBlackholeForm divertBlackholeForm) {
        // Same sequence as createAndDeployDivertBlackhole, but the deploy runs through the command
        // list of startDivertBlackholeVty.
        DivertBlackholeForm retDvertBlackholeForm = createDivertBlackhole(divertBlackholeForm);
        return startDivertBlackholeVty(retDvertBlackholeForm);
    }

    private int countNumberOf1(int number) {
        int count = 0;
        // Each n & (n - 1) clears the lowest set bit, so the loop runs once per 1 bit. For
        // example, 240 (11110000) gives 4.
        while (number != 0) {
            count++;
            number &= (number - 1);
        }
        return count;
    }

    private static boolean isNetmask(String netmask) {
        // subnet mask regex
        final String mask = "^(255|254|252|248|240|224|192|128|0)\\.0\\.0\\.0|" +
                "255\\.(255|254|252|248|240|224|192|128|0)\\.0\\.0|" +
                "255\\.255\\.(255|254|252|248|240|224|192|128|0)\\.0|" +
                "255\\.255\\.255\\.(255|254|252|248|240|224|192|128|0)$";
        Pattern pattern = Pattern.compile(mask);
        Matcher matcher = pattern.matcher(netmask);
        return matcher.matches();
    }

    private int mask2Length(String mask) {
        if (!isNetmask(mask)) {
            return 0;
        }
        String[] ipArr = mask.split("\\.");
        return countNumberOf1(Integer.parseInt(ipArr[0])) + countNumberOf1(
                Integer.parseInt(ipArr[1])) + countNumberOf1(Integer.parseInt(ipArr[2]))
                + countNumberOf1(Integer.parseInt(ipArr[3]));
    }

    /**
     * Reports whether an equivalent entry is already stored. Route modes 0 and 2 compare address
     * ranges, while the remaining modes use the DAO's API check.
     */
    @Override
    public boolean isExist(DivertBlackholeForm divertBlackholeForm) {

        // Converts the caller's dotted mask in place to a prefix length, so both the lookup below
        // and the caller's later save use the numeric form.
        if (isNetmask(divertBlackholeForm.getBlackMask())) {
            divertBlackholeForm.setBlackMask(mask2Length(divertBlackholeForm.getBlackMask()) + "");
        }

        DivertBlackhole divertBlackhole = new DivertBlackhole();
        AticUtil.copyProperties(divertBlackholeForm, divertBlackhole);

        if (divertBlackholeForm.getBlackholeMode().intValue() == 0
                || divertBlackholeForm.getBlackholeMode().intValue() == 2) {
            // Integer.parseInt requires a numeric prefix length on both sides; the conversion
            // above guarantees this only for the new entry.
            String[] subnetRange = IPUtil.getSubnetRange(divertBlackhole.getBlackIP(),
                    Integer.parseInt(divertBlackhole.getBlackMask()));

            List<DivertBlackhole> diverBlackholeByVpn = divertBlackholeDao.isExist1(divertBlackhole);
            for (DivertBlackhole blackhole : diverBlackholeByVpn) {
                String[] subnetRange2 = IPUtil.getSubnetRange(blackhole.getBlackIP(),
                        Integer.parseInt(blackhole.getBlackMask()));

                List<String> newblackholeList = Arrays.asList(subnetRange);
                List<String> blackholeList = Arrays.asList(subnetRange2);

                // Both containsAll calls must hold, so two entries count as duplicates only when
                // their ranges hold the same strings, in any order.
                if (newblackholeList.containsAll(blackholeList) && blackholeList
                        .containsAll(newblackholeList)) {
                    return true;
                }
            }

            return false;
        } else {
            try {
                return divertBlackholeDao.isExistApi(divertBlackhole);
            } catch (Exception e) {
                logger.error("isExist same Blackhole eror", e);
                return false;
            }

        }
    }

    @Override
    public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {
        List<DivertBlackholeForm> divertBlackholeFormList = new ArrayList<>();

        // The DAO returns entities; the same page object is reused and its data replaced with
        // forms carrying device name and IP.
        Paging page = divertBlackholeDao.queryByPage(queryMap, start, pageSize);
        List<DivertBlackhole> divertBlackholeList = (List<DivertBlackhole>) page.getData();

        if (!isCollectionEmpty(divertBlackholeList)) {
            for (DivertBlackhole divertBlackhole : divertBlackholeList) {
                DivertBlackholeForm form = AticUtil
                        .copyProperties(divertBlackhole, new DivertBlackholeForm());
                try {
                    if (null != divertBlackhole.getDeviceId()) {
                        AticDevice device = aticDeviceService
                                .getDeviceByMoid(divertBlackhole.getDeviceId());
                        if (device != null) {
                            form.setDeviceName(device.getName());
                            form.setDeviceIP(device.getIpAddress());
                        }
                    } else {
                        form.setDeviceName("--");
                        form.setDeviceIP("--");
                    }
                } catch (Exception e) {
                    logger.error(e.getMessage(), e);
                }
                divertBlackholeFormList.add(form);
            }
        }
        page.setData(divertBlackholeFormList);
        logger.info("query divert Blackhole list. size = " + divertBlackholeFormList.size());
        return page;
    }

    private void removeDivertBlackhole(DivertBlackholeForm divertBlackholeForm) {
        // A null form or null id only logs, so the cleanup paths can call this without checking
        // first.
        if (null != divertBlackholeForm && null != divertBlackholeForm.getId()) {
            divertBlackholeDao.remove(divertBlackholeForm.getId());
        } else {
            logger.error("can't delete DivertBlackhole by null id");
        }
    }

    private DivertBlackholeForm saveDivertBlackhole(DivertBlackholeForm divertBlackholeForm) {
        logger.info(
                "save DivertBlackholeForm, balckIp=" + divertBlackholeForm.getBlackIP() + " ,blackMode=" + divertBlackholeForm.getBlackholeMode());
        DivertBlackhole divertBlackhole;
        // A null id means insert. Otherwise the stored row is loaded and the form's fields are
        // copied over it, so the update starts from the current database values.
        if (null == divertBlackholeForm.getId()) {// means create divert
            divertBlackhole = new DivertBlackhole();
        } else {
            divertBlackhole = divertBlackholeDao.get(divertBlackholeForm.getId());
        }
        divertBlackhole = AticUtil
                .copyProperties(divertBlackholeForm, divertBlackhole);

        divertBlackholeDao.saveOrUpdate(divertBlackhole);
        // The saved entity is copied back onto the same form object and returned, so callers that
        // ignore the return value still see the saved values.
        DivertBlackholeForm ret = AticUtil
                .copyProperties(divertBlackhole, divertBlackholeForm);
        return ret;
    }

    /**
     * Batch start. Entries without a device go to the provider API, and the rest are deployed on
     * their device. Counting follows the same rules as stopAndDeleteDivertBlackholes.
     */
    @Override
    public BatchOperationResult startDivertBlackholes(final List<BatchOperation> boList) {
        if (isCollectionEmpty(boList)) {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_PARAM_ERROR);
        } else {
            BatchOperationResult result = new BatchOperationResult();
            result.setResult(boList);
            Map<String, List<BatchOperation>> divertBlackholesMap = groupDivertBlackholesByDevice(
                    result);
            int fail = result.getFailCount();

            Set<Map.Entry<String, List<BatchOperation>>> set = divertBlackholesMap.entrySet();
            for (Map.Entry<String, List<BatchOperation>> entry : set) {
                List<BatchOperation> deviceBoList = entry.getValue();
                try {
                    for (BatchOperation bo : deviceBoList) {
                        Map<String, String> params = new HashMap<>();
                        DivertBlackholeForm divertBlackholeForm =
                                (DivertBlackholeForm) bo.getExtTargetId();

                        String ip = divertBlackholeForm.getBlackIP();
                        String mask = divertBlackholeForm.getBlackMask();

                        // No device id means an API entry. Only the provider key compared below
                        // triggers a call; for any other key nothing is called and the entry
                        // counts as succeeded.
                        if (null == divertBlackholeForm.getDeviceId()) {
                            String key = divertBlackholeForm.getServiceProvider();

                            ConfigBlackholeApiForm configBlackholeApiForm =
                                    configBlackholeService.getConfigApi(key);
                            String url = configBlackholeApiForm.getUrl();
                            StringBuffer accessKey = new StringBuffer(
                                    "null");
                            // When the configuration has no user name, the access key is the
                            // literal text "null".
                            if (null != configBlackholeApiForm.getUserName()) {
                                accessKey = new StringBuffer(configBlackholeApiForm.getUserName());
                            }
                            StringBuffer secretKey = new StringBuffer(
                                    dataProtectService
                                            .sdpDecrypt(configBlackholeApiForm.getPassword(), 0L));
                            String defendScope = configBlackholeApiForm.getDefendScope();
                            Integer unblockTime = configBlackholeApiForm.getUnblockTime();
                            // The provider receives the range as "ip/mask", for example an IPv4
                            // entry with prefix 24 is sent as its address followed by "/24".
                            params.put("ip", ip + "/" + mask);
                            // transfer min to second
                            params.put("unblockTime", String.valueOf(unblockTime * 60));

                            if ("CTCC".equals(key)) {
                                params.put("zone", defendScope);
                                try {
                                    // With the notify-first setting the receiver hears of the
                                    // block before cloud cleaning is enabled; otherwise it hears
                                    // afterwards, and only if the enable call did not throw.
                                    if (isNotifyFirst()) {
                                        logger.info("mode: " + divertBlackholeForm.getMode());
                                        sendBlackHoleIp(divertBlackholeForm, "block");
                                    }
                                    CloudCleanUtil.getInstance()
                                            .enableCloudClean4CTCC(url, accessKey, secretKey,
                                                    params);
                                    // Status must be set before updateDivertPolicy, which persists
                                    // whatever status the form carries.
                                    divertBlackholeForm
                                            .setEnableStatus(1);
                                    updateDivertPolicy(divertBlackholeForm);
                                    if (!isNotifyFirst()) {
                                        logger.info("mode: " + divertBlackholeForm.getMode());
                                        sendBlackHoleIp(divertBlackholeForm, "block");
                                    }
                                } catch (LegoCheckedException e) {
                                    batchDivertBlackholeFailed(e.getErrorCode(), e.getParameters(),
                                            e.getMessage(), deviceBoList);
                                    fail += deviceBoList.size();
                                    logger.error("enable CTCC fail", e);
                                    continue;
                                } catch (Exception e) {
                                    batchDivertBlackholeFailed(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_UNKNOWN_EXCEPTION, null,
                                            e.getMessage(), deviceBoList);
                                    fail += deviceBoList.size();
                                    logger.error("enable CTCC fail", e);
                                    continue;
                                }
                            }
                        } else {
                            Long deviceId = divertBlackholeForm.getDeviceId();
                            AticDevice device = checkNEByMoId(deviceId);
                            DeviceProxy proxy = null;
                            try {
                                // The proxy is opened before the error check, so the finally block
                                // must close it even when the entry is skipped.
                                proxy = DeviceProxyFactory.createDeviceProxy(deviceId, aticDeviceService);
                                if (bo.getErrorCode() > 0L) {
                                    logger.error("bo has error." + "error code:" + bo.getErrorCode());
                                    continue;
                                }
                                try {
                                    divertBlackholeForm.setDeviceIP(device.getIpAddress());
                                    divertBlackholeForm.setDeviceName(device.getName());
                                    if (isNotifyFirst()) {
                                        logger.info("mode: " + divertBlackholeForm.getMode());
                                        sendBlackHoleIp(divertBlackholeForm, "block");
                                    }
                                    logger.info("begin to start divert blackhole.");
                                    exeCmdStartDivertBlackhole(divertBlackholeForm, proxy);
                                    logger.info("start divert blackhole success.");
                                    if (!isNotifyFirst()) {
                                        sendBlackHoleIp(divertBlackholeForm, "block");
                                    }
                                } catch (LegoCheckedException e) {
                                    fail++;
                                    bo.setErrorCode(e.getErrorCode());
                                    bo.setDetailParam(e.getParameters());
                                    logger.error(e.getMessage(), e);
                                    continue;
                                } catch (Exception e) {
                                    fail++;
                                    bo.setErrorCode(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_UNKNOWN_EXCEPTION);
                                    logger.error(e.getMessage(), e);
                                    continue;
                                }
                            } finally {
                                // Close and release only when both id and proxy exist; a proxy
                                // creation failure leaves proxy null.
                                if (null != deviceId && null != proxy) {
                                    closeProxyAndUnLockDevice(deviceId, proxy);
                                }
                            }
                        }
                    }
                } catch (LegoCheckedException e) {
                    batchDivertBlackholeFailed(e.getErrorCode(), e.getParameters(), e.getMessage(),
                            deviceBoList);
                    fail += deviceBoList.size();
                    logger.error(e.getMessage(), e);
                } catch (RuntimeException e) {
                    batchDivertBlackholeFailed(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_UNKNOWN_EXCEPTION, null,
                            e.getMessage(), deviceBoList);
                    fail += deviceBoList.size();
                    logger.error(e.getMessage(), e);
                }
            }
            result.setFailCount(fail);
            result.setTotalCount(boList.size());
            result.setSucceedCount(boList.size() - fail);
            logger.info("Batch start DivertBlackhole result : success : "
                    + result.getSucceedCount()
                    + ", failed : " + result.getFailCount() + ", total : " + result.getTotalCount());
            return result;
        }
    }

    @Override
    public DivertBlackholeForm stopAndDeleteDivertBlackhole(DivertBlackholeForm divertBlackholeForm) {

        // Stops and deletes one entry. The record is reloaded by id, but the enable status that
        // chooses between undeploying and plain removal comes from the caller's form.
        if (null != divertBlackholeForm && null != divertBlackholeForm.getId()) {
            DivertBlackholeForm stoptDivertBlackholeForm = getDivertBlackholeByIdWithoutNEInfo(
                    divertBlackholeForm.getId());

           // Zone policy is looked up from the stored record here, whereas
           // stopAndDeleteDivertBlackholeVty uses the caller's form.
           ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyForm(stoptDivertBlackholeForm);

            if (null != divertBlackholeForm.getEnableStatus()
                    && divertBlackholeForm.getEnableStatus().intValue()
                    == 1) {

                Long deviceId = stoptDivertBlackholeForm.getDeviceId();
                String serviceProvider = stoptDivertBlackholeForm.getServiceProvider();
                // No device and a non-empty provider means an API entry; a null provider also
                // passes this check.
                if (null == deviceId && !"".equals(serviceProvider)) {
                    String ip = stoptDivertBlackholeForm.getBlackIP();
                    ConfigBlackholeApiForm configBlackholeApiForm = configBlackholeService
                            .getConfigApi(serviceProvider);
                    String url = configBlackholeApiForm.getUrl();
                    StringBuffer accessKey = new StringBuffer("null");
                    if (null != configBlackholeApiForm.getUserName()) {
                        accessKey = new StringBuffer(configBlackholeApiForm.getUserName());
                    }
                    StringBuffer secretKey = new StringBuffer(
                            dataProtectService.sdpDecrypt(configBlackholeApiForm.getPassword(), 0L));
                    if ("CTCC".equals(serviceProvider)
                            && divertBlackholeForm.getEnableStatus().intValue()
                            == 1) {
                        try {

                            if (isNotifyReleaseFirst()) {
                                sendBlackHoleIp(divertBlackholeForm, "unblock");
                            }

                            CloudCleanUtil.getInstance().disableCloudClean4CTCC(url, accessKey,
                                    secretKey, ip);

                            if (!isNotifyReleaseFirst()) {
                                sendBlackHoleIp(divertBlackholeForm, "unblock");
                            }

                            // Mode 1 (dynamic API) entries are deleted once cloud cleaning is
                            // disabled. Any other mode keeps the row and saves it with status 0.
                            divertBlackholeForm.setEnableStatus(0);

                            if (divertBlackholeForm.getMode().intValue() == 1) {
                                logger.info("timeout, this is dynamic blackhole API, remove it. ip : "
                                        + stoptDivertBlackholeForm.getBlackIP());
                                removeDivertBlackhole(stoptDivertBlackholeForm);
                            } else {
                                logger.info("timeout, this is static blackhole API, only update it. ip : "
                                        + stoptDivertBlackholeForm.getBlackIP());
                                updateDivertPolicy(divertBlackholeForm);
                            }

                            // The API entry has no device, so "--" fills the device fields used by
                            // the log record and the API alarm.
                            stoptDivertBlackholeForm.setDeviceIP("--");
                            stoptDivertBlackholeForm.setDeviceName("--");
                            addOperaLog(0L, stoptDivertBlackholeForm);
                            sendBlackholeAPIAlarm(stoptDivertBlackholeForm, true);
                        } catch (LegoCheckedException e) {
                            sendBlackholeAPIAlarm(stoptDivertBlackholeForm, false);
                            logger.error("stopAndDeleteDivertBlackhole BJCT error", e);
                        } catch (Exception e) {
                            sendBlackholeAPIAlarm(stoptDivertBlackholeForm, false);
                            logger.error("stopAndDeleteDivertBlackhole BJCT fail", e);
                        }
                    }
                } else {
                    try {
                        AticDevice device = checkNEByMoId(
                                stoptDivertBlackholeForm.getDeviceId());

                        stoptDivertBlackholeForm.setDeviceIP(device.getIpAddress());
                        stoptDivertBlackholeForm.setDeviceName(device.getName());
                        stoptDivertBlackholeForm.setServiceProvider("--");
                    } catch (LegoCheckedException e) {
                        // A missing device is not an error here: the row is removed and the form
                        // returned. Any other lookup failure propagates.
                        if (e.getErrorCode() == AticErrorCodeDef.VSM_BLACKHOLE_ERROR_NE_NOT_EXISTS) {
                            try {
                                removeDivertBlackhole(stoptDivertBlackholeForm);
                            } catch (Exception ex) {
                                logger.error(e.getMessage(), ex);
                            }
                            return stoptDivertBlackholeForm;
                        } else {
                            throw e;
                        }
                    }

                    boolean canDeploy = true;
                    int deployTimes = 0;
                    // Retry loop. For example, if the undeploy throws three times, attempts 1 and
                    // 2 each write a failure log, sleep one second and retry, and attempt 3 writes
                    // its log, raises the stop-failed alarm and rethrows.
                    while (canDeploy) {
                        deployTimes++;
                        logger.info("DeployTimes = " + deployTimes);
                        canDeploy = false;
                        try {
                            DeviceProxy proxy = null;
                            try {
                                if (isNotifyReleaseFirst()) {
                                    sendBlackHoleIp(divertBlackholeForm, "unblock");
                                }
                                // A new proxy is opened for each attempt and closed in the inner
                                // finally, so a retry never reuses a proxy from a failed attempt.
                                proxy = DeviceProxyFactory.createDeviceProxy(
                                        stoptDivertBlackholeForm.getDeviceId(), aticDeviceService);
                                boolean isDel = true;
                                exeCmdStopSingleDivertBlackhole(stoptDivertBlackholeForm, proxy,
                                        isDel);
                                if (!isNotifyReleaseFirst()) {
                                    sendBlackHoleIp(divertBlackholeForm, "unblock");
                                }
                                addOperaLog(0L, stoptDivertBlackholeForm);
                                sendBlackholeAlarm(stoptDivertBlackholeForm, true);
                                // Returning from inside the try still runs the finally that closes
                                // the proxy.
                                return stoptDivertBlackholeForm;
                            } finally {
                                closeProxyAndUnLockDevice(stoptDivertBlackholeForm.getDeviceId(),
                                        proxy);
                            }
                        } catch (LegoCheckedException e) {
                            logger.error(e.getMessage(), e);
                            addOperaLog(e.getErrorCode(), stoptDivertBlackholeForm);
                            if (deployTimes >= RETRY_TIMES) {
                                sendBlackholeAlarm(stoptDivertBlackholeForm, false);
                                throw e;
                            } else {
                                canDeploy = true;
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e1) {
                                    logger.error("Failed to undeploy and need retry, Failed times = "
                                            + deployTimes);
                                }
                                logger.info("Failed to undeploy and need retry, Failed times = "
                                        + deployTimes);
                            }
                        } catch (Exception e) {
                            logger.error(e.getMessage(), e);
                            // Non-LegoChecked failures are logged with code 1L, which addOperaLog
                            // reports with the "other" failure key.
                            addOperaLog(1L, stoptDivertBlackholeForm);
                            if (deployTimes >= RETRY_TIMES) {
                                sendBlackholeAlarm(stoptDivertBlackholeForm, false);
                                throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_UNKNOWN_EXCEPTION, e);
                            } else {
                                canDeploy = true;
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e1) {
                                    logger.error("Failed to undeploy and need retry, Failed times = "
                                            + deployTimes);
                                }
                                logger.info("Failed to undeploy and need retry, Failed times = " + deployTimes);
                            }
                        }
                    }
                }
                return stoptDivertBlackholeForm;
            } else {

                // Not enabled: nothing is sent to the device, but zone blackhole mode 2 entries
                // still get an unblock message.
                if (2 == zonePolicyApplyForm
                        .getBlackholeMode().intValue()) {
                    sendBlackHoleIp(divertBlackholeForm, "unblock");
                }

                // A static API entry (no device, provider set, mode not 1) keeps its row; every
                // other disabled entry is removed.
                if (null == divertBlackholeForm.getDeviceId() && !"".equals(
                        divertBlackholeForm.getServiceProvider()) && divertBlackholeForm.getMode().intValue() != 1) {
                    logger.warn(
                            "this is static blackhole API, don't remove. divertBlackhole ip : " + divertBlackholeForm
                                    .getBlackIP());
                } else {
                    removeDivertBlackhole(stoptDivertBlackholeForm);
                }
                return stoptDivertBlackholeForm;
            }
        } else {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_PARAM_ERROR);
        }

    }

    /**
     * On success clears the provider-API board alarm for the entry's range; on failure reports
     * that stopping the API entry failed.
     */
    private void sendBlackholeAPIAlarm(DivertBlackholeForm stoptDivertBlackholeForm,
            boolean isSuccess) {
        if (isSuccess) {
            blackholeAlarmHandler.blackholeAlarmAPIBoardClear(
                    stoptDivertBlackholeForm.getDeviceName(), stoptDivertBlackholeForm.getDeviceIP(),
                    stoptDivertBlackholeForm.getBlackIP() + '/' + stoptDivertBlackholeForm
                            .getBlackMask(), stoptDivertBlackholeForm.getDeviceId());
        } else {
            blackholeAlarmHandler.blackholeAlarmAPIReportStopFailed(
                    stoptDivertBlackholeForm.getDeviceName(),
                    stoptDivertBlackholeForm.getDeviceName(),
                    stoptDivertBlackholeForm.getBlackIP() + '/' + stoptDivertBlackholeForm
                            .getBlackMask(), stoptDivertBlackholeForm.getVpn(),
                    stoptDivertBlackholeForm.getDeviceIP(),
                    stoptDivertBlackholeForm.getDeviceId());
        }
    }

    /**
     * Clears or raises the stop alarm after an undeploy. Route entries use the zone name for the
     * range, and blackhole mode 2 entries use the board alarms. The mask must be a numeric prefix
     * length, because it is parsed as an int.
     */
    private void sendBlackholeAlarm(DivertBlackholeForm stoptDivertBlackholeForm,
            boolean isSuccess) {
        if (isSuccess) {
            String zoneName = AticDiversionUtil.getZoneInfoByIpMask(
                    stoptDivertBlackholeForm.getBlackIP(),
                    Integer.parseInt(stoptDivertBlackholeForm.getBlackMask()));

            if (2
                    == stoptDivertBlackholeForm.getBlackholeMode().intValue()) {
                // blackholeNp
                if (null != stoptDivertBlackholeForm.getBlackholeType()
                        && stoptDivertBlackholeForm.getBlackholeType().intValue()
                        == 1) {
                    String npIp = stoptDivertBlackholeForm.getBlackIP()
                            + "/"
                            + stoptDivertBlackholeForm.getBlackMask();
                    Map<String, ConfigBlackholeNp> divertBlackholeNpMap = blackholeNpDao
                            .blackholeNpByEnableStatus();
                    ConfigBlackholeNp configBlackholeNp = divertBlackholeNpMap.get(npIp);
                    blackholeAlarmHandler.blackholeNpAlarmBoardClear(stoptDivertBlackholeForm,
                            configBlackholeNp);
                } else {
                    blackholeAlarmHandler.blackholeAlarmBoardClear(
                        stoptDivertBlackholeForm.getDeviceName(),
                        stoptDivertBlackholeForm.getDeviceIP(),
                        stoptDivertBlackholeForm.getBlackIP() + '/' + stoptDivertBlackholeForm
                            .getBlackMask(),
                        stoptDivertBlackholeForm.getDeviceId());
                }
            } else {
                blackholeAlarmHandler.blackholeAlarmClear(zoneName,
                    stoptDivertBlackholeForm.getDeviceName(),
                    stoptDivertBlackholeForm.getDeviceIP(),
                    stoptDivertBlackholeForm.getBlackIP() + '/' + stoptDivertBlackholeForm
                            .getBlackMask(),
                    stoptDivertBlackholeForm.getVpn(),
                    stoptDivertBlackholeForm.getDeviceId());
            }

        } else {
            String zoneName = AticDiversionUtil.getZoneInfoByIpMask(
                    stoptDivertBlackholeForm.getBlackIP(),
                    Integer.parseInt(stoptDivertBlackholeForm.getBlackMask()));

            if (2
                    == stoptDivertBlackholeForm.getBlackholeMode().intValue()) {
                // no stop-failed alarm for blackholeNp
                if (null == stoptDivertBlackholeForm.getBlackholeType()
                        || stoptDivertBlackholeForm.getBlackholeType().intValue()
                        != 1) {
                    blackholeAlarmHandler.blackholeAlarmBoardReportStopFailed(
                            stoptDivertBlackholeForm.getDeviceName(),
                            stoptDivertBlackholeForm.getBlackIP() + '/' + stoptDivertBlackholeForm
                                    .getBlackMask(),
                            stoptDivertBlackholeForm.getDeviceIP(),
                            stoptDivertBlackholeForm.getDeviceId());
                }
            } else {
                blackholeAlarmHandler.blackholeAlarmReportStopFailed(zoneName,
                        stoptDivertBlackholeForm.getDeviceName(),
                        stoptDivertBlackholeForm.getBlackIP() + '/' + stoptDivertBlackholeForm
                                .getBlackMask(),
                        stoptDivertBlackholeForm.getVpn(),
                        stoptDivertBlackholeForm.getDeviceIP(),
                        stoptDivertBlackholeForm.getDeviceId());
            }

        }
    }

    /**
     * Same flow as stopAndDeleteDivertBlackhole but the undeploy runs as a command list with no
     * retry. A missing device removes the row and still throws, and API failures are only logged.
     */
    @Override
    public DivertBlackholeForm stopAndDeleteDivertBlackholeVty(DivertBlackholeForm divertBlackholeForm) {

        if (null != divertBlackholeForm && null != divertBlackholeForm.getId()) {
            DivertBlackholeForm stoptDivertBlackholeForm = getDivertBlackholeByIdWithoutNEInfo(
                    divertBlackholeForm.getId());
            // Unlike the non-command-list variant, the zone policy here comes from the caller's
            // form.
            ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyForm(divertBlackholeForm);

            if (null != divertBlackholeForm.getEnableStatus()
                    && divertBlackholeForm.getEnableStatus().intValue()
                    == 1) {

                Long deviceId = stoptDivertBlackholeForm.getDeviceId();
                String serviceProvider = stoptDivertBlackholeForm.getServiceProvider();
                if (null == deviceId && !"".equals(serviceProvider)) {
                    String ip = stoptDivertBlackholeForm.getBlackIP();
                    ConfigBlackholeApiForm configBlackholeApiForm = configBlackholeService
                            .getConfigApi(serviceProvider);
                    String url = configBlackholeApiForm.getUrl();
                    StringBuffer accessKey = new StringBuffer(
                            "null");
                    if (null != configBlackholeApiForm.getUserName()) {
                        accessKey = new StringBuffer(configBlackholeApiForm.getUserName());
                    }
                    StringBuffer secretKey = new StringBuffer(
                            dataProtectService.sdpDecrypt(configBlackholeApiForm.getPassword(), 0L));
                    // For API entries every disable is followed by removal of the row, whatever
                    // their mode.
                    if ("CTCC".equals(serviceProvider)) {
                        try {

                            if (isNotifyReleaseFirst()) {
                                logger.info("mode: " + divertBlackholeForm.getMode());
                                sendBlackHoleIp(divertBlackholeForm, "unblock");
                            }

                            CloudCleanUtil.getInstance().disableCloudClean4CTCC(url, accessKey,
                                    secretKey, ip);

                            if (!isNotifyReleaseFirst()) {
                                logger.info("mode: " + divertBlackholeForm.getMode());
                                sendBlackHoleIp(divertBlackholeForm, "unblock");
                            }

                            divertBlackholeForm.setEnableStatus(0);

                            removeDivertBlackhole(stoptDivertBlackholeForm);
                        } catch (LegoCheckedException e) {
                            logger.error("stopAndDeleteDivertBlackhole BJCT error", e);
                        } catch (Exception e) {
                            logger.error("stopAndDeleteDivertBlackhole BJCT fail", e);
                        }
                    }
                } else {
                    try {
                        AticDevice device = checkNEByMoId(
                                stoptDivertBlackholeForm.getDeviceId());
                        stoptDivertBlackholeForm.setDeviceIP(device.getIpAddress());
                        stoptDivertBlackholeForm.setDeviceName(device.getName());
                        stoptDivertBlackholeForm.setServiceProvider("--");
                    } catch (LegoCheckedException e) {
                        if (e.getErrorCode() == AticErrorCodeDef.VSM_BLACKHOLE_ERROR_NE_NOT_EXISTS) {
                            try {
                                removeDivertBlackhole(stoptDivertBlackholeForm);
                            } catch (Exception ex) {
                                logger.error(e.getMessage(), ex);
                            }
                        }
                        throw e;
                    }

                    try {
                        if (isNotifyReleaseFirst()) {
                            sendBlackHoleIp(divertBlackholeForm, "unblock");
                        }
                        boolean isDel = true;
                        // isDel true makes the undeploy also remove the row on success or when the
                        // route was already absent.
                        exeCmdStopSingleDivertBlackholeVty(stoptDivertBlackholeForm, isDel);
                        if (!isNotifyReleaseFirst()) {
                            sendBlackHoleIp(divertBlackholeForm, "unblock");
                        }
                        return stoptDivertBlackholeForm;
                    } catch (DataAccessException e) {
                        logger.error(e.getMessage(), e);
                        throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_DB_EXCEPTION, e);
                    } catch (LegoCheckedException e) {
                        logger.error(e.getMessage(), e);
                        throw e;
                    } catch (Exception e) {
                        logger.error(e.getMessage(), e);
                        throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_UNKNOWN_EXCEPTION, e);
                    }
                }
                return stoptDivertBlackholeForm;
            } else {

                if (2 == zonePolicyApplyForm
                        .getBlackholeMode().intValue()) {
                    sendBlackHoleIp(divertBlackholeForm, "unblock");
                }

                removeDivertBlackhole(stoptDivertBlackholeForm);
                return stoptDivertBlackholeForm;
            }
        } else {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_PARAM_ERROR);
        }

    }

    /**
     * Batch stop without deletion: routes are undeployed with isDel false and rows are kept with
     * status 0. Counting follows the other batch methods.
     */
    @Override
    public BatchOperationResult stopDivertBlackholes(final List<BatchOperation> boList) {
        if (isCollectionEmpty(boList)) {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_PARAM_ERROR);
        } else {
            BatchOperationResult result = new BatchOperationResult();
            result.setResult(boList);
            Map<String, List<BatchOperation>> divertBlackholesMap = groupDivertBlackholesByDevice(
                    result);

            int fail = result.getFailCount();

            Set<Map.Entry<String, List<BatchOperation>>> set = divertBlackholesMap.entrySet();
            for (Map.Entry<String, List<BatchOperation>> entry : set) {
                List<BatchOperation> deviceBoList = entry.getValue();
                try {
                    for (BatchOperation bo : deviceBoList) {

                        DivertBlackholeForm divertBlackholeForm =
                                (DivertBlackholeForm) bo.getExtTargetId();

                        String ip = divertBlackholeForm.getBlackIP();

                        String key = divertBlackholeForm.getServiceProvider();

                        ConfigBlackholeApiForm configBlackholeApiForm = configBlackholeService
                                .getConfigApi(key);
                        String url = configBlackholeApiForm.getUrl();
                        StringBuffer accessKey = new StringBuffer(
                                "null");
                        if (null != configBlackholeApiForm.getUserName()) {
                            accessKey = new StringBuffer(configBlackholeApiForm.getUserName());
                        }
                        StringBuffer secretKey = new StringBuffer(
                                dataProtectService
                                        .sdpDecrypt(configBlackholeApiForm.getPassword(), 0L));
                        ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyForm(
                                divertBlackholeForm);

                        if ("CTCC".equals(key)) {
                            try {
                                if (isNotifyReleaseFirst()) {
                                    // The unblock message is skipped only when both mode is 1 and
                                    // the zone uses blackhole mode 2. For example, mode 1 with
                                    // zone mode 1 still notifies, and mode 0 with zone mode 2 also
                                    // notifies.
                                    if (1
                                            != divertBlackholeForm.getMode().intValue()
                                            || 2
                                            != zonePolicyApplyForm
                                            .getBlackholeMode().intValue()) {
                                        logger.info("mode: " + divertBlackholeForm.getMode());
                                        sendBlackHoleIp(divertBlackholeForm, "unblock");
                                    }
                                }

                                CloudCleanUtil.getInstance().disableCloudClean4CTCC(url, accessKey,
                                        secretKey,
                                        ip);

                                if (!isNotifyReleaseFirst()) {
                                    if (1
                                            != divertBlackholeForm.getMode().intValue()
                                            || 2
                                            != zonePolicyApplyForm
                                            .getBlackholeMode().intValue()) {
                                        logger.info("mode: " + divertBlackholeForm.getMode());
                                        sendBlackHoleIp(divertBlackholeForm, "unblock");
                                    }
                                }

                                // After disabling cloud cleaning the row is kept and saved with
                                // status 0.
                                divertBlackholeForm.setEnableStatus(0);
                                updateDivertPolicy(divertBlackholeForm);
                                continue;
                            } catch (LegoCheckedException e) {
                                batchDivertBlackholeFailed(e.getErrorCode(), e.getParameters(),
                                        e.getMessage(), deviceBoList);
                                fail += deviceBoList.size();
                                logger.error("disable CTCC error", e);
                                continue;
                            } catch (Exception e) {
                                batchDivertBlackholeFailed(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_UNKNOWN_EXCEPTION, null,
                                        e.getMessage(), deviceBoList);
                                fail += deviceBoList.size();
                                logger.error("disable CTCC fail", e);
                                continue;
                            }
                        }

                        Long deviceId = divertBlackholeForm.getDeviceId();
                        AticDevice device = checkNEByMoId(deviceId);
                        DeviceProxy proxy = null;
                        try {
                            proxy = DeviceProxyFactory.createDeviceProxy(deviceId, aticDeviceService);
                            // Checked after the proxy is opened, so the finally block below still
                            // closes it.
                            if (bo.getErrorCode() > 0L) {
                                logger.error("bo has error");
                                continue;
                            }
                            try {
                                if (isNotifyReleaseFirst()) {
                                    if (1
                                            != divertBlackholeForm.getMode().intValue()
                                            || 2
                                            != zonePolicyApplyForm
                                            .getBlackholeMode().intValue()) {
                                        sendBlackHoleIp(divertBlackholeForm, "unblock");
                                    }
                                }
                                divertBlackholeForm.setDeviceIP(device.getIpAddress());
                                divertBlackholeForm.setDeviceName(device.getName());
                                // isDel false: a successful undeploy only updates the status and
                                // never removes the row.
                                boolean isDel = false;
                                exeCmdStopSingleDivertBlackhole(divertBlackholeForm, proxy, isDel);
                                if (!isNotifyReleaseFirst()) {
                                    if (1
                                            != divertBlackholeForm.getMode().intValue()
                                            || 2
                                            != zonePolicyApplyForm
                                            .getBlackholeMode().intValue()) {
                                        sendBlackHoleIp(divertBlackholeForm, "unblock");
                                    }
                                }
                            } catch (DataAccessException e) {
                                fail++;
                                bo.setErrorCode(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_DB_EXCEPTION);
                                logger.error(e.getMessage(), e);
                                continue;
                            } catch (LegoCheckedException e) {
                                fail++;
                                bo.setErrorCode(e.getErrorCode());
                                bo.setDetailParam(e.getParameters());
                                logger.error(e.getMessage(), e);
                                continue;
                            } catch (Exception e) {
                                fail++;
                                bo.setErrorCode(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_UNKNOWN_EXCEPTION);
                                logger.error(e.getMessage(), e);
                                continue;
                            }
                        } finally {
                            closeProxyAndUnLockDevice(deviceId, proxy);
                        }
                    }
                } catch (LegoCheckedException e) {
                    batchDivertBlackholeFailed(e.getErrorCode(), e.getParameters(), e.getMessage(),
                            deviceBoList);
                    fail += deviceBoList.size();
                    logger.error(e.getMessage(), e);
                } catch (RuntimeException e) {
                    batchDivertBlackholeFailed(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_UNKNOWN_EXCEPTION, null,
                            e.getMessage(), deviceBoList);
                    fail += deviceBoList.size();
                    logger.error(e.getMessage(), e);
                }
            }
            result.setFailCount(fail);
            result.setTotalCount(boList.size());
            result.setSucceedCount(boList.size() - fail);
            logger.info("Batch stop DivertBlackhole result : success : "
                    + result.getSucceedCount()
                    + ", failed : " + result.getFailCount() + ", total : " + result.getTotalCount());
            return result;
        }
    }

    /**
     * this method is used in stop operation for single divertBlackhole,batch stop operation
     * for divertBlackhole and delMsgProcess.
     *
     * @param stoptDivertBlackholeForm
     */
    private void exeCmdStopSingleDivertBlackhole(DivertBlackholeForm stoptDivertBlackholeForm,
            DeviceProxy proxy, boolean isDel) {
        // 0 marks "no command result yet". If updateDivertPolicy or command building throws, the
        // catch blocks replace it with the exception's code before the finally block uses it.
        Integer errorCode = 0;
        LegoCheckedException exception = null;
        Integer enableStatusDB = null;
        try {
            // Confirms the row exists and stamps the enable time before anything is sent to the
            // device. The returned status is the fallback for unrecognized errors.
            enableStatusDB = updateDivertPolicy(stoptDivertBlackholeForm);
            String command = null;
            // Blackhole mode 2 uses the board command builder; every other mode uses the route
            // command builder.
            if (2 == stoptDivertBlackholeForm
                    .getBlackholeMode().intValue()) {
                command = AticDiversionUtil.getDivertBoardBlackholeCommand(stoptDivertBlackholeForm,
                        COMMAND_UNDEPLOY_DIVERT_BLACKHOLE_ID);
            } else {
                command = AticDiversionUtil.getDivertBlackholeCommand(stoptDivertBlackholeForm,
                        COMMAND_UNDEPLOY_DIVERT_BLACKHOLE_ID);
            }
            logger.info("undeploy command is " + getcleanedMessage(command));
            String cmdResult = proxy.executeCommand(command);
            logger.info("undeploy cmdResult is " + cmdResult);
            errorCode = cmdResult(cmdResult);
            logger.info("undeploy command result errorCode  is " + errorCode);

            // Throws for any code other than 1, so the alarm below is cleared only after a
            // confirmed successful undeploy.
            checkCmdResult(errorCode, cmdResult);

            logger.info("start to clear blachole divert alarm. stoptDivertBlackholeForm:"
                    + getcleanedMessage(stoptDivertBlackholeForm.toString()));
            sendBlackholeAlarm(stoptDivertBlackholeForm, true);

        } catch (LegoCheckedException e) {
            // A route already absent on the device counts as a successful stop, and errorCode
            // becomes 1 so the finally block marks the entry disabled.
            if (e.getErrorCode() == AticErrorCodeDef.VSM_BLACKHOLE_ERROR_ROUTE_NOT_EXIST) {
                errorCode = 1;
                logger.warn(e.getMessage());
            } else if (isDel && errorCode.intValue() == AticErrorCodeDef.VSM_BLACKHOLE_DEST_ADDRESS_INVALID) {
                errorCode = 1;
                logger.warn(e.getMessage());
            } else {
                errorCode = Integer.valueOf(String.valueOf(e.getErrorCode()));
                exception = e;
                throw exception;
            }
        } catch (DataAccessException e) {
            logger.error(e.getMessage(), e);
            errorCode = AticErrorCodeDef.VSM_BLACKHOLE_ERROR_DB_EXCEPTION;
            exception = new LegoCheckedException(errorCode.intValue(), e);
            throw exception;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            errorCode = AticErrorCodeDef.VSM_BLACKHOLE_ERROR_UNKNOWN_EXCEPTION;
            exception = new LegoCheckedException(errorCode.intValue(), e);
            throw exception;
        } finally {
            // Runs on every outcome. The status is derived from the final code, for example 1
            // gives status 0, and then saved.
            Integer enableStatus = resetDivertBlackholeStatus(errorCode, false, enableStatusDB);
            blackholeOperCompleted(stoptDivertBlackholeForm, 2, enableStatus, errorCode);
            // Rows are removed only for deletes that succeeded or whose device no longer exists; a
            // failed undeploy keeps the row with its fallback status.
            if (isDel && (errorCode.intValue() == 1 || errorCode.intValue() == AticErrorCodeDef.VSM_BLACKHOLE_ERROR_NE_NOT_EXISTS)) {
                removeDivertBlackhole(stoptDivertBlackholeForm);
            }
        }

    }

    /**
     * Same outcome rules as exeCmdStopSingleDivertBlackhole, but the command runs as a command
     * list for the device id, and the alarm-clear calls are made inline instead of through
     * sendBlackholeAlarm.
     */
    private void exeCmdStopSingleDivertBlackholeVty(DivertBlackholeForm stoptDivertBlackholeForm, boolean isDel) {
        Integer errorCode = 0;
        LegoCheckedException exception = null;
        Integer enableStatusDB = null;
        try {
            enableStatusDB = updateDivertPolicy(stoptDivertBlackholeForm);
            String command = null;
            if (2 == stoptDivertBlackholeForm.getBlackholeMode().intValue()) {
                command = AticDiversionUtil.getDivertBoardBlackholeCommand(stoptDivertBlackholeForm,
                        COMMAND_UNDEPLOY_DIVERT_BLACKHOLE_ID);
            } else {
                command = AticDiversionUtil.getDivertBlackholeCommand(stoptDivertBlackholeForm,
                        COMMAND_UNDEPLOY_DIVERT_BLACKHOLE_ID);
            }
            logger.info("undeploy command is " + getcleanedMessage(command));
            // The first two commands come before the undeploy command, so the undeploy output is
            // the third result, at index 2.
            List<String> cmdList = new ArrayList<>();
            cmdList.add("return");
            cmdList.add("system");
            cmdList.add(command);
            String cmdResult = CmdUtil.execCmds(stoptDivertBlackholeForm.getDeviceId(), cmdList).get(2);
            logger.info("undeploy cmdResult is " + cmdResult);
            errorCode = cmdResult(cmdResult);
            logger.info("undeploy command result errorCode  is " + errorCode);

            checkCmdResult(errorCode, cmdResult);

            logger.info("start to clear blachole divert alarm. stoptDivertBlackholeForm:"
                    + getcleanedMessage(stoptDivertBlackholeForm.toString()));
            // The mask must be a numeric prefix length because it is parsed as an int for the zone
            // lookup.
            String zoneName = AticDiversionUtil
                    .getZoneInfoByIpMask(stoptDivertBlackholeForm.getBlackIP(),
                            Integer.parseInt(stoptDivertBlackholeForm.getBlackMask()));
            if (2 == stoptDivertBlackholeForm.getBlackholeMode().intValue()) {
                if (null != stoptDivertBlackholeForm.getBlackholeType()
                        && stoptDivertBlackholeForm.getBlackholeType().intValue() == 1) {
                    String npIp = stoptDivertBlackholeForm.getBlackIP() + "/" + stoptDivertBlackholeForm
                            .getBlackMask();
                    Map<String, ConfigBlackholeNp> divertBlackholeNpMap = blackholeNpDao
                            .blackholeNpByEnableStatus();
                    ConfigBlackholeNp configBlackholeNp = divertBlackholeNpMap.get(npIp);
                    blackholeAlarmHandler.blackholeNpAlarmBoardClear(stoptDivertBlackholeForm, configBlackholeNp);
                } else {
                    blackholeAlarmHandler.blackholeAlarmBoardClear(stoptDivertBlackholeForm.getDeviceName(),
                            stoptDivertBlackholeForm.getDeviceIP(),
                            stoptDivertBlackholeForm.getBlackIP() + '/' + stoptDivertBlackholeForm.getBlackMask(),
                            stoptDivertBlackholeForm.getDeviceId());
                }
            } else {
                blackholeAlarmHandler.blackholeAlarmClear(zoneName, stoptDivertBlackholeForm.getDeviceName(),
                        stoptDivertBlackholeForm.getDeviceIP(),
                        stoptDivertBlackholeForm.getBlackIP() + '/' + stoptDivertBlackholeForm.getBlackMask(),
                        stoptDivertBlackholeForm.getVpn(), stoptDivertBlackholeForm.getDeviceId());
            }

        } catch (LegoCheckedException e) {
            if (e.getErrorCode() == AticErrorCodeDef.VSM_BLACKHOLE_ERROR_ROUTE_NOT_EXIST) {
                errorCode = 1;
                logger.warn(e.getMessage());
            } else if (isDel && errorCode.intValue() == AticErrorCodeDef.VSM_BLACKHOLE_DEST_ADDRESS_INVALID) {
                errorCode = 1;
                logger.warn(e.getMessage());
            } else {
                errorCode = Integer.valueOf(String.valueOf(e.getErrorCode()));
                exception = e;
                throw exception;
            }
        } catch (DataAccessException e) {
            logger.error(e.getMessage(), e);
            errorCode = AticErrorCodeDef.VSM_BLACKHOLE_ERROR_DB_EXCEPTION;
            exception = new LegoCheckedException(errorCode.intValue(), e);
            throw exception;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            errorCode = AticErrorCodeDef.VSM_BLACKHOLE_ERROR_UNKNOWN_EXCEPTION;
            exception = new LegoCheckedException(errorCode.intValue(), e);
            throw exception;
        } finally {
            Integer enableStatus = resetDivertBlackholeStatus(errorCode, false, enableStatusDB);
            blackholeOperCompleted(stoptDivertBlackholeForm, 2, enableStatus, errorCode);
            if (isDel && (errorCode.intValue() == 1 || errorCode.intValue() == AticErrorCodeDef.VSM_BLACKHOLE_ERROR_NE_NOT_EXISTS)) {
                removeDivertBlackhole(stoptDivertBlackholeForm);
            }
        }

    }

    /**
     * Synchronizes on the static set, so releases from different threads and instances do not
     * race.
     */
    private static void removeCurrentDevice(Long deviceId) {
        synchronized (currentDeviceSet) {
            currentDeviceSet.remove(deviceId);
        }
    }

    /**
     * Resolves a device or throws: a null id gives the moid-null code and an unknown id gives the
     * NE-not-exists code that callers check to clean up rows.
     */
    private AticDevice checkNEByMoId(final Long deviceId) {
        if (null == deviceId) {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_NE_MOID_NULL);
        }
        AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
        if (null == device) {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_NE_NOT_EXISTS);
        } else {
            return device;
        }
    }

    /**
     * Stops one entry on its device but keeps the row. The device must exist, and errors are
     * wrapped the same way as in createDivertBlackhole.
     */
    @Override
    public DivertBlackholeForm stopSingleDivertBlackhole(DivertBlackholeForm divertBlackholeForm) {
        if (null != divertBlackholeForm && null != divertBlackholeForm.getId()) {
            DivertBlackholeForm stoptDivertBlackholeForm = null;
            try {
                stoptDivertBlackholeForm = getDivertBlackholeByIdWithoutNEInfo(
                        divertBlackholeForm.getId());
                // don't execute if device isn't exist.
                AticDevice device = checkNEByMoId(stoptDivertBlackholeForm.getDeviceId());

                stoptDivertBlackholeForm.setDeviceIP(device.getIpAddress());
                stoptDivertBlackholeForm.setDeviceName(device.getName());
                DeviceProxy proxy = null;
                try {
                    proxy = DeviceProxyFactory.createDeviceProxy(stoptDivertBlackholeForm.getDeviceId(),
                            aticDeviceService);

                    boolean isDel = false;
                    exeCmdStopSingleDivertBlackhole(stoptDivertBlackholeForm, proxy, isDel);
                    return stoptDivertBlackholeForm;
                } finally {
                    closeProxyAndUnLockDevice(stoptDivertBlackholeForm.getDeviceId(), proxy);
                }
            } catch (DataAccessException e) {
                logger.error(e.getMessage(), e);
                throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_DB_EXCEPTION, e);
            } catch (LegoCheckedException e) {
                logger.error(e.getMessage(), e);
                throw e;
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
                throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_UNKNOWN_EXCEPTION, e);
            }
        } else {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_PARAM_ERROR);
        }
    }

    /**
     * Loads only the stored record. Device name and IP stay unset, so callers fill them after
     * checkNEByMoId.
     */
    private DivertBlackholeForm getDivertBlackholeByIdWithoutNEInfo(Long id) {
        DivertBlackhole divertBlackhole = divertBlackholeDao.get(id);
        if (null == divertBlackhole) {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_POLICY_NOT_EXIST);
        } else {
            DivertBlackholeForm divertBlackholeForm = AticUtil
                    .copyProperties(divertBlackhole, new DivertBlackholeForm());
            return divertBlackholeForm;
        }
    }

    /**
     * Unlike the variant above, this one adds device name and IP. Any lookup exception, including
     * a missing device, is logged and the form is returned without those fields.
     */
    @Override
    public DivertBlackholeForm getDivertBlackholeById(Long id) {
        DivertBlackhole divertBlackhole = divertBlackholeDao.get(id);
        if (null == divertBlackhole) {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_POLICY_NOT_EXIST);
        } else {
            DivertBlackholeForm divertBlackholeForm = AticUtil
                    .copyProperties(divertBlackhole, new DivertBlackholeForm());

            try {
                Long deviceId = divertBlackhole.getDeviceId();
                if (null != deviceId) {
                    AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
                    divertBlackholeForm.setDeviceName(device.getName());
                    divertBlackholeForm.setDeviceIP(device.getIpAddress());
                } else {
                    // Entries without a device show "--" for the device IP.
                    divertBlackholeForm.setDeviceIP("--");
                    divertBlackholeForm.setBlackMask(divertBlackhole.getBlackMask());
                    divertBlackholeForm.setServiceProvider(divertBlackhole.getServiceProvider());
                }
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
            return divertBlackholeForm;
        }
    }

    /**
     * Maps a command outcome to the status to save. Code 1 gives 1 for a start and 0 for a stop.
     * Route-exists on a start gives 1, route-not-exists on a stop gives 0, and an invalid
     * destination gives 0. Any other code keeps enableStatusDB, for example a DB failure during a
     * stop keeps the earlier status.
     */
    private Integer resetDivertBlackholeStatus(Integer errorCode, boolean isEnableDivertBlackhole,
            Integer enableStatusDB) {
        Integer enableStatus = null;

        if (errorCode.intValue() == 1) {
            if (isEnableDivertBlackhole) {
                enableStatus = 1;
            } else {
                enableStatus = 0;
            }
        } else {
            if (isEnableDivertBlackhole
                    && errorCode.intValue() == AticErrorCodeDef.VSM_BLACKHOLE_ERROR_ROUTE_ALREADY_EXISTS) {
                enableStatus = 1;
            } else if (!isEnableDivertBlackhole
                    && errorCode.intValue() == AticErrorCodeDef.VSM_BLACKHOLE_ERROR_ROUTE_NOT_EXIST) {
                enableStatus = 0;
            } else if (errorCode.intValue() == AticErrorCodeDef.VSM_BLACKHOLE_DEST_ADDRESS_INVALID) {
                enableStatus = 0;
            } else {
                enableStatus = enableStatusDB;
            }
        }

        return enableStatus;
    }

    /**
     * CR and LF become underscores so device output or user text cannot split one log entry into
     * several lines. Null becomes an empty string.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        } else {
            message = message.replace('\n', '_');
            message = message.replace('\r', '_');
            return message;
        }
    }

    /**
     * Deploy counterpart of exeCmdStopSingleDivertBlackhole: it runs the deploy command through
     * the proxy and always records the outcome in the finally block, but it never removes rows or
     * clears alarms.
     */
    private void exeCmdStartDivertBlackhole(DivertBlackholeForm startDivertBlackholeForm, DeviceProxy proxy) {

        Integer errorCode = 0;
        LegoCheckedException exception = null;
        Integer enableStatusDB = null;
        try {
            enableStatusDB = updateDivertPolicy(startDivertBlackholeForm);
            String command = null;
            if (2 == startDivertBlackholeForm
                    .getBlackholeMode().intValue()) {
                command = AticDiversionUtil.getDivertBoardBlackholeCommand(startDivertBlackholeForm,
                        COMMAND_DEPLOY_DIVERT_BLACKHOLE_ID);
            } else {
                command = AticDiversionUtil
                        .getDivertBlackholeCommand(startDivertBlackholeForm,
                                COMMAND_DEPLOY_DIVERT_BLACKHOLE_ID);
            }

            logger.info("deploy command is " + getcleanedMessage(command));

            String cmdResult = proxy.executeCommand(command);
            logger.info("deploy cmdResult is " + getcleanedMessage(cmdResult));
            errorCode = cmdResult(cmdResult);
            logger.info("deploy command result errorCode  is " + errorCode);

            checkCmdResult(errorCode, cmdResult);
        } catch (LegoCheckedException e) {
            // A route that already exists counts as deployed, so the entry is saved with status 1
            // and no exception reaches the caller.
            if (e.getErrorCode() == AticErrorCodeDef.VSM_BLACKHOLE_ERROR_ROUTE_ALREADY_EXISTS) {
                errorCode = 1;
                logger.warn(e.getMessage());
            } else {
                errorCode = Integer.valueOf(String.valueOf(e.getErrorCode()));
                exception = e;
                throw exception;
            }
        } catch (DataAccessException e) {
            errorCode = AticErrorCodeDef.VSM_BLACKHOLE_ERROR_DB_EXCEPTION;
            exception = new LegoCheckedException(errorCode.intValue(), e);
            throw exception;
        } catch (Exception e) {
            errorCode = AticErrorCodeDef.VSM_BLACKHOLE_ERROR_UNKNOWN_EXCEPTION;
            exception = new LegoCheckedException(errorCode.intValue(), e);
            throw exception;
        } finally {
            // true selects the start rules in resetDivertBlackholeStatus, and operType 1 selects
            // the "start" log text.
            Integer enableStatus = resetDivertBlackholeStatus(errorCode, true, enableStatusDB);
            blackholeOperCompleted(startDivertBlackholeForm, 1, enableStatus, errorCode);
        }

    }

    /**
     * Same as exeCmdStartDivertBlackhole, but the deploy command runs as a command list and its
     * output is taken from index 2.
     */
    private void exeCmdStartDivertBlackholeVty(DivertBlackholeForm startDivertBlackholeForm) {
        Integer errorCode = 0;
        LegoCheckedException exception = null;
        Integer enableStatusDB = null;
        try {
            enableStatusDB = updateDivertPolicy(startDivertBlackholeForm);
            String command = null;
            if (2 == startDivertBlackholeForm
                    .getBlackholeMode().intValue()) {
                command = AticDiversionUtil.getDivertBoardBlackholeCommand(startDivertBlackholeForm,
                        COMMAND_DEPLOY_DIVERT_BLACKHOLE_ID);
            } else {
                command = AticDiversionUtil
                        .getDivertBlackholeCommand(startDivertBlackholeForm,
                                COMMAND_DEPLOY_DIVERT_BLACKHOLE_ID);
            }

            logger.info("deploy command is " + getcleanedMessage(command));
            List<String> cmdList = new ArrayList<>();
            cmdList.add("return");
            cmdList.add("system");
            cmdList.add(command);
            String cmdResult = CmdUtil.execCmds(startDivertBlackholeForm.getDeviceId(), cmdList).get(2);
            logger.info("deploy cmdResult is " + getcleanedMessage(cmdResult));
            errorCode = cmdResult(cmdResult);
            logger.info("deploy command result errorCode  is " + errorCode);

            checkCmdResult(errorCode, cmdResult);
        } catch (LegoCheckedException e) {
            if (e.getErrorCode() == AticErrorCodeDef.VSM_BLACKHOLE_ERROR_ROUTE_ALREADY_EXISTS) {
                errorCode = 1;
                logger.warn(e.getMessage());
            } else {
                errorCode = Integer.valueOf(String.valueOf(e.getErrorCode()));
                exception = e;
                throw exception;
            }
        } catch (DataAccessException e) {
            errorCode = AticErrorCodeDef.VSM_BLACKHOLE_ERROR_DB_EXCEPTION;
            exception = new LegoCheckedException(errorCode.intValue(), e);
            throw exception;
        } catch (Exception e) {
            errorCode = AticErrorCodeDef.VSM_BLACKHOLE_ERROR_UNKNOWN_EXCEPTION;
            exception = new LegoCheckedException(errorCode.intValue(), e);
            throw exception;
        } finally {
            Integer enableStatus = resetDivertBlackholeStatus(errorCode, true, enableStatusDB);
            blackholeOperCompleted(startDivertBlackholeForm, 1, enableStatus, errorCode);
        }
    }


    private void closeProxyAndUnLockDevice(Long deviceId, DeviceProxy proxy) {
        try {
            // Closing sits in an inner try so the device id is dropped from the shared set even if
            // close throws. The outer catch only logs, so callers' finally blocks never receive an
            // exception from here.
            try {
                if (proxy != null) {
                    proxy.close();
                }
            } finally {
                removeCurrentDevice(deviceId);
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
    }

    @Override
    public DivertBlackholeForm startDivertBlackhole(DivertBlackholeForm divertBlackholeForm) {
        // Deploys one entry. API entries enable cloud cleaning and device entries deploy a route.
        // Either way the receiver is notified in the order set by isNotifyFirst, and the returned
        // form is filled with device name and IP.
        if (null != divertBlackholeForm && null != divertBlackholeForm.getId()) {
            DivertBlackholeForm startDivertBlackholeForm = null;
            DeviceProxy proxy = null;
            try {
                startDivertBlackholeForm = getDivertBlackholeByIdWithoutNEInfo(
                        divertBlackholeForm.getId());
                Long deviceId = startDivertBlackholeForm.getDeviceId();
                if (null == deviceId) {
                    String serviceProvider = startDivertBlackholeForm.getServiceProvider();

                    Map<String, String> params = new HashMap<>();
                    String ip = startDivertBlackholeForm.getBlackIP();
                    String mask = startDivertBlackholeForm.getBlackMask();
                    ConfigBlackholeApiForm configBlackholeApiForm = configBlackholeService
                            .getConfigApi(serviceProvider);
                    String url = configBlackholeApiForm.getUrl();
                    StringBuffer accessKey = new StringBuffer(
                            "null");
                    if (null != configBlackholeApiForm.getUserName()) {
                        accessKey = new StringBuffer(configBlackholeApiForm.getUserName());
                    }
                    StringBuffer secretKey = new StringBuffer(
                            dataProtectService.sdpDecrypt(configBlackholeApiForm.getPassword(), 0L));
                    String defendScope = configBlackholeApiForm.getDefendScope();
                    Integer unblockTime = configBlackholeApiForm.getUnblockTime();
                    params.put("ip", ip + "/" + mask);
                    // transfer min to second
                    params.put("unblockTime", String.valueOf(unblockTime * 60));

                    if ("CTCC".equals(serviceProvider)) {
                        params.put("zone", defendScope);
                        try {

                            // Zone policy and notifications use the caller's form here, while the
                            // provider settings come from the stored record.
                            ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyForm(
                                    divertBlackholeForm);

                            if (isNotifyFirst()) {
                                sendBlackHoleIp(divertBlackholeForm, "block");
                            }

                            // enable cloud cleaning unless a traffic-triggered zone in mode 2 requires otherwise
                            if (0 == divertBlackholeForm.getMode().intValue()
                                    || 1 == zonePolicyApplyForm.getBlackholeMode().intValue()
                                    || 2 == zonePolicyApplyForm.getBlackholeMode().intValue()
                                    && !divertBlackholeForm.isFlowTrigger()) {
                                // The && binds tighter than ||, so this runs when mode is 0, or
                                // the zone uses blackhole mode 1, or the zone uses mode 2 and the
                                // entry was not flow-triggered. For example, a flow-triggered mode
                                // 1 entry in a mode 2 zone gets notifications only.
                                CloudCleanUtil.getInstance()
                                    .enableCloudClean4CTCC(url, accessKey, secretKey, params);
                                divertBlackholeForm
                                    .setEnableStatus(1);
                            }

                            if (!isNotifyFirst()) {
                                sendBlackHoleIp(divertBlackholeForm, "block");
                            }
                            // Saves the caller's form. Its status is 1 only when cloud cleaning
                            // was enabled above; otherwise it keeps whatever the caller set.
                            updateDivertPolicy(divertBlackholeForm);
                        } catch (LegoCheckedException e) {
                            logger.error("enable CTCC fail", e);
                            throw new LegoCheckedException(e.getErrorCode(), e);
                        } catch (Exception e) {
                            logger.error("enable CTCC fail", e);
                            throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_UNKNOWN_EXCEPTION, e);
                        }
                    }
                } else {
                    AticDevice device = checkNEByMoId(deviceId);
                    startDivertBlackholeForm.setDeviceIP(device.getIpAddress());
                    startDivertBlackholeForm.setDeviceName(device.getName());
                    startDivertBlackholeForm.setServiceProvider("--");
                    ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyForm(
                            divertBlackholeForm);
                    try {
                        if (isNotifyFirst()) {
                            sendBlackHoleIp(divertBlackholeForm, "block");
                        }

                        logger.info("zonePolicyApplyForm : " + zonePolicyApplyForm);

                        if (0 == divertBlackholeForm.getMode().intValue()
                                || 1 == zonePolicyApplyForm.getBlackholeMode().intValue()
                                || 2 == zonePolicyApplyForm.getBlackholeMode().intValue()
                                && !divertBlackholeForm.isFlowTrigger()) {
                            // The proxy is opened only when a deploy will run; the finally block
                            // handles a proxy that is still null.
                            proxy = DeviceProxyFactory.createDeviceProxy(deviceId, aticDeviceService);
                            exeCmdStartDivertBlackhole(startDivertBlackholeForm, proxy);
                        }

                        if (!isNotifyFirst()) {
                            sendBlackHoleIp(divertBlackholeForm, "block");
                        }
                    } finally {
                        closeProxyAndUnLockDevice(deviceId, proxy);
                    }
                }
            } catch (DataAccessException e) {
                logger.error(e.getMessage(), e);
                throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_DB_EXCEPTION, e);
            } catch (LegoCheckedException e) {
                logger.error(e.getMessage(), e);
                throw e;
            } catch (RuntimeException e) {
                logger.error(e.getMessage(), e);
                throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_UNKNOWN_EXCEPTION, e);
            }

            // API entries get "--" for device fields. Device entries are looked up again, and a
            // failure there is only logged because the deploy has already been recorded.
            if (null == startDivertBlackholeForm.getDeviceId()) {
                startDivertBlackholeForm.setDeviceIP("--");
                startDivertBlackholeForm.setDeviceId(null);
                startDivertBlackholeForm.setDeviceName("--");
            } else {
                try {
                    Long deviceId = startDivertBlackholeForm.getDeviceId();
                    AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
                    startDivertBlackholeForm.setDeviceName(device.getName());
                    startDivertBlackholeForm.setDeviceIP(device.getIpAddress());
                } catch (Exception e) {
                    logger.error(e.getMessage(), e);
                }
            }
            return startDivertBlackholeForm;
        } else {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_PARAM_ERROR);
        }

    }

    /**
     * Same branches as startDivertBlackhole, except that the zone condition is not checked, so
     * cloud cleaning or the route deploy always runs, and device routes go through the
     * command-list path.
     */
    @Override
    public DivertBlackholeForm startDivertBlackholeVty(DivertBlackholeForm divertBlackholeForm) {
        if (null != divertBlackholeForm && null != divertBlackholeForm.getId()) {
            DivertBlackholeForm startDivertBlackholeForm = null;
            try {
                startDivertBlackholeForm = getDivertBlackholeByIdWithoutNEInfo(
                        divertBlackholeForm.getId());
                Long deviceId = startDivertBlackholeForm.getDeviceId();
                if (null == deviceId) {
                    String serviceProvider = startDivertBlackholeForm.getServiceProvider();

                    Map<String, String> params = new HashMap<>();
                    String ip = startDivertBlackholeForm.getBlackIP();
                    String mask = startDivertBlackholeForm.getBlackMask();
                    ConfigBlackholeApiForm configBlackholeApiForm = configBlackholeService
                            .getConfigApi(serviceProvider);
                    String url = configBlackholeApiForm.getUrl();
                    StringBuffer accessKey = new StringBuffer(
                            "null");
                    if (null != configBlackholeApiForm.getUserName()) {
                        accessKey = new StringBuffer(configBlackholeApiForm.getUserName());
                    }
                    StringBuffer secretKey = new StringBuffer(
                            dataProtectService.sdpDecrypt(configBlackholeApiForm.getPassword(), 0L));
                    String defendScope = configBlackholeApiForm.getDefendScope();
                    Integer unblockTime = configBlackholeApiForm.getUnblockTime();
                    params.put("ip", ip + "/" + mask);
                    // transfer min to second
                    params.put("unblockTime", String.valueOf(unblockTime * 60));

                    if ("CTCC".equals(serviceProvider)) {
                        params.put("zone", defendScope);
                        try {
                            if (isNotifyFirst()) {
                                logger.info("mode: " + divertBlackholeForm.getMode());
                                sendBlackHoleIp(divertBlackholeForm, "block");
                            }
                            CloudCleanUtil.getInstance()
                                    .enableCloudClean4CTCC(url, accessKey, secretKey, params);
                            if (!isNotifyFirst()) {
                                logger.info("mode: " + divertBlackholeForm.getMode());
                                sendBlackHoleIp(divertBlackholeForm, "block");
                            }
                            divertBlackholeForm.setEnableStatus(1);
                            updateDivertPolicy(divertBlackholeForm);
                        } catch (LegoCheckedException e) {
                            logger.error("enable CTCC fail", e);
                            throw new LegoCheckedException(e.getErrorCode(), e);
                        } catch (Exception e) {
                            logger.error("enable CTCC fail", e);
                            throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_UNKNOWN_EXCEPTION, e);
                        }
                    }
                } else {
                    AticDevice device = checkNEByMoId(deviceId);
                    startDivertBlackholeForm.setDeviceIP(device.getIpAddress());
                    startDivertBlackholeForm.setDeviceName(device.getName());
                    startDivertBlackholeForm.setServiceProvider("--");

                    if (isNotifyFirst()) {
                        sendBlackHoleIp(divertBlackholeForm, "block");
                    }

                    exeCmdStartDivertBlackholeVty(startDivertBlackholeForm);

                    if (!isNotifyFirst()) {
                        sendBlackHoleIp(divertBlackholeForm, "block");
                    }
                }
                return startDivertBlackholeForm;
            } catch (DataAccessException e) {
                logger.error(e.getMessage(), e);
                throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_DB_EXCEPTION, e);
            } catch (LegoCheckedException e) {
                logger.error(e.getMessage(), e);
                throw e;
            } catch (RuntimeException e) {
                logger.error(e.getMessage(), e);
                throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_UNKNOWN_EXCEPTION, e);
            }
        } else {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_PARAM_ERROR);
        }

    }

    /**
     * Converts a device's stored entries to forms; a null device id or no rows give an empty list.
     */
    public List<DivertBlackholeForm> getDivertBlackholeFormByDeviceId(Long deviceId) {
        List<DivertBlackholeForm> result = new ArrayList<>();
        if (deviceId == null) {
            logger.warn("param deviceId is null.");
            return result;
        }
        List<DivertBlackhole> list = divertBlackholeDao.getDivertBlackholeByDeviceId(deviceId);

        if (list == null || list.isEmpty()) {
            return result;
        }

        for (DivertBlackhole divertBlackhole : list) {
            DivertBlackholeForm form = AticUtil
                    .copyProperties(divertBlackhole, new DivertBlackholeForm());
            result.add(form);
        }
        return result;
    }

    @Override
    public List<DivertBlackholeForm> getDivertByBlackHoleMode(Map<String, String> conditionMap) {
        List<DivertBlackholeForm> result = new ArrayList<>();
        if (null == conditionMap) {
            logger.warn("param blackHoleModes is null.");
            return result;
        }
        List<DivertBlackhole> list = divertBlackholeDao.getDivertByBlackHoleMode(conditionMap);

        if (list == null || list.isEmpty()) {
            return result;
        }

        for (DivertBlackhole divertBlackhole : list) {
            DivertBlackholeForm form = AticUtil
                    .copyProperties(divertBlackhole, new DivertBlackholeForm());
            result.add(form);
        }
        return result;
    }

    private void deleteBlackholesForDelNeMsgWithTryMax(AticDevice firewall,
            List<DivertBlackholeForm> result) {
        try {
            boolean retry = false;
            int count = 0;
            // count is incremented before each attempt. A device-busy failure waits two seconds
            // and sets retry. Once count passes max, that is after 11 attempts, one failure log
            // record is written per entry with a null exception array.
            int max = 10;
            do {
                if (count > max) {
                    logger.error("deleteBlackholesForDelNeMsg-> firewallName:" + getcleanedMessage(
                            firewall.getName()) + "firewall ip:" + getcleanedMessage(
                            firewall.getIpAddress()) + " try max times " + count);
                    // record the failure with detail log
                    for (DivertBlackholeForm stoptDivertBlackholeForm : result) {
                        recordLogForDelNeMsg(null, stoptDivertBlackholeForm, firewall);
                    }
                } else {
                    try {
                        count++;
                        stopAndDeleteDivertBlackholesForDelNeMsg(firewall, result);
                        retry = false;
                    } catch (LegoCheckedException e) {
                        // Only the device-busy code asks for another attempt; any other
                        // LegoCheckedException leaves retry as it was.
                        if (e.getErrorCode() == AticErrorCodeDef.VSM_BLACKHOLE_ERROR_DEVICE_BUSY) {
                            logger.error(
                                    "deleteBlackholesForDelNeMsg-> device busy now ,need retry,current count="
                                            + count);
                            retry = true;
                            try {
                                Thread.sleep(2000);
                            } catch (InterruptedException e1) {
                                logger.error(e.getMessage(), e);
                            }
                        }
                    }
                }
            } while (retry);
        } catch (Exception t) {
            logger.error(t.getMessage(), t);
        }
    }

    /**
     * Handles a device-removal message. Each device is handled in its own try, so one failure does
     * not stop the rest.
     */
    @Override
    public void respondMsgDelDevice(List<AticDeviceForm> deviceList) {
        logger.info("respondMsgDelDevice");
        for (AticDeviceForm device : deviceList) {
            try {
                if (null != device) {
                    logger.info("respondMsgDelDevice->deviceId:" + device.getMoId());
                    List<DivertBlackholeForm> result = getDivertBlackholeFormByDeviceId(
                            device.getMoId());
                    if (!result.isEmpty()) {

                        // Only device type 1 has its entries deleted; for other types the entries
                        // stay.
                        if (device.getDeviceType() == 1) {
                            AticDevice aticDevice = new AticDevice();
                            AticUtil.copyProperties(device, aticDevice);
                            deleteBlackholesForDelNeMsgWithTryMax(aticDevice, result);
                        } else {
                            logger.warn(" neObject==null || neObject not instanceof ANTI_DDOS_DEVICE");
                        }
                    }

                }
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
        }
    }

    /**
     * Converts the DAO's timed-out rows to forms; the map is passed straight to the DAO.
     */
    @Override
    public List<DivertBlackholeForm> getTimeoutDiversionList(Map<String, Integer> blackHoleTimeOutMap) {

        List<DivertBlackholeForm> result = new ArrayList<DivertBlackholeForm>();
        List<DivertBlackhole> dbs = divertBlackholeDao.getTimeoutDiversionList(blackHoleTimeOutMap);

        for (DivertBlackhole db : dbs) {
            DivertBlackholeForm form = AticUtil.copyProperties(db, new DivertBlackholeForm());
            result.add(form);
        }

        return result;

    }

    @Override
    public List<DivertBlackholeForm> getEnableDiversionList() {
        List<DivertBlackholeForm> result = new ArrayList<DivertBlackholeForm>();
        List<DivertBlackhole> dbs = divertBlackholeDao.getEnableDiversionList();

        for (DivertBlackhole db : dbs) {
            DivertBlackholeForm form = AticUtil.copyProperties(db, new DivertBlackholeForm());
            // The combined "ip/mask" value is what getUnblockTime matches against when searching
            // for an NP configuration.
            String blackIPAndMask = form.getBlackIP() + "/" + form.getBlackMask();
            form.setBlackIPAndMask(blackIPAndMask);
            result.add(form);
        }

        return result;
    }

    /**
     * Removes only the row, with no device command, alarm or notification, and returns the same
     * form.
     */
    @Override
    public DivertBlackholeForm removeBlackholeNpOfDeployFail(
            DivertBlackholeForm startDivertBlackholeForm) {
        removeDivertBlackhole(startDivertBlackholeForm);
        return startDivertBlackholeForm;
    }

    private boolean isCollectionEmpty(Collection coll) {
        return null == coll || coll.isEmpty();
    }

    /**
     * Sends a block or unblock only when the rules below allow it. Mode 0 needs the static-notify
     * setting; mode 1 block needs a flow-triggered entry and zone notify enabled; mode 1 unblock
     * needs zone notify enabled. Any other mode sends nothing.
     */
    private void sendBlackHoleIp(DivertBlackholeForm divertBlackholeForm, String type) {

        ZonePolicyApplyForm zonePolicyApplyForm = getZonePolicyForm(divertBlackholeForm);

        logger.info("blackhole ip : " + divertBlackholeForm.getBlackIP() + " , blackhole mode: "
            + divertBlackholeForm.getMode() + " , blackhole notify enable is "
            + zonePolicyApplyForm.getBlackholeNotifyEnable());

        logger.info("isTraffic : " + divertBlackholeForm.isFlowTrigger());

        if (0 == divertBlackholeForm.getMode().intValue()
            && isNotifyStatic()) {
            notify(divertBlackholeForm, type);
        } else if (1
            == divertBlackholeForm.getMode().intValue()
            && "block".equals(type)
            && divertBlackholeForm.isFlowTrigger()) {
            if (zonePolicyApplyForm.getBlackholeNotifyEnable().intValue()
                == 1) {
                notify(divertBlackholeForm, type);
            }
        } else if (1
            == divertBlackholeForm.getMode().intValue()
            && "unblock".equals(type)
            && zonePolicyApplyForm.getBlackholeNotifyEnable().intValue()
            == 1) {
            notify(divertBlackholeForm, type);
        }
    }

    private void notify(DivertBlackholeForm divertBlackholeForm, String type) {

        String blackIP = divertBlackholeForm.getBlackIP();
        String blackMask = divertBlackholeForm.getBlackMask();

        List<String> ipList = new ArrayList<String>();
        List<String> maskList = new ArrayList<String>();

        // Single addresses (/32 for IPv4, /128 for IPv6) go into the IP list as bare addresses,
        // and every other range into the mask list as "ip/mask". An address that is neither family
        // leaves both lists empty, and the message is still sent.
        if (IPUtil.isIpv4(blackIP)) {
            if ("32".equals(blackMask)) {
                ipList.add(blackIP);
            } else {
                maskList.add(blackIP + "/" + blackMask);
            }
        } else if (IPUtil.isIpv6(blackIP)) {
            if ("128".equals(blackMask)) {
                ipList.add(blackIP);
            } else {
                maskList.add(blackIP + "/" + blackMask);
            }
        }

        String logTime = getUnblockTime(divertBlackholeForm);

        String enableTime = getEnableTime(divertBlackholeForm);

        String blackholeType = getBlackholeType(divertBlackholeForm);

        NotifyBlackholeForm form = new NotifyBlackholeForm(ipList, maskList, type,
                blackholeType, logTime, enableTime);

        notifyBlackholeIp.sendBlackholeIp(form);

    }

    /**
     * Without a stored enable time the current time is formatted as "yyyy-MM-dd HH:mm:ss" in the
     * default time zone. Otherwise the form's own formatted string is used.
     */
    private String getEnableTime(DivertBlackholeForm divertBlackholeForm) {

        String enableTimeStr = "";
        Long enableTime = divertBlackholeForm.getEnableTime();
        if (null == enableTime) {
            enableTime = System.currentTimeMillis();
            Date date = new Date(enableTime);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            enableTimeStr = format.format(date);
        } else {
            enableTimeStr = divertBlackholeForm.getEnableTimeStr();
        }
        return enableTimeStr;
    }

    private String getBlackholeType(DivertBlackholeForm divertBlackholeForm) {
        // Blackhole mode 1 is labelled "blackholeAPI" and mode 2 "blackholeNp"; every other mode
        // keeps "blackhole".
        String blackholeType = "blackhole";
        if (1
                == divertBlackholeForm.getBlackholeMode().intValue()) {
            blackholeType = "blackholeAPI";
        }
        if (2 == divertBlackholeForm
                .getBlackholeMode().intValue()) {
            blackholeType = "blackholeNp";
        }
        return blackholeType;
    }

    /**
     * Finds the duration sent with a notification. A positive blackhole time wins. Otherwise mode
     * 0 gives "--", then an enabled entry with a matching NP configuration gives its time, and
     * failing that the provider's or the system's unblock setting. For example, time 0 in mode 2
     * with a matching NP configuration of 60 gives "60".
     */
    private String getUnblockTime(DivertBlackholeForm divertBlackholeForm) {
        String logTime = "--";

        Integer blackholeTime = divertBlackholeForm.getBlackholeTime();
        if (blackholeTime > 0) {
            logTime = blackholeTime.toString();
        } else {
            if (0
                    == divertBlackholeForm.getBlackholeMode().intValue()) {
                return logTime;
            }

            List<DivertBlackholeForm> divertBlackholeNpFormList = getEnableDiversionList();
            Map<String, ConfigBlackholeNp> divertBlackholeNpMap = blackholeNpDao
                    .blackholeNpByEnableStatus();
            // The enabled list is scanned for the same "ip/mask"; a match without an NP
            // configuration falls through to the settings below.
            for (DivertBlackholeForm form : divertBlackholeNpFormList) {
                if (form.getBlackIPAndMask().equals(divertBlackholeForm.getBlackIP()
                        + "/" + divertBlackholeForm.getBlackMask())) {
                    ConfigBlackholeNp configBlackholeNp = divertBlackholeNpMap
                            .get(form.getBlackIPAndMask());
                    if (null != configBlackholeNp) {
                        logTime = configBlackholeNp.getTimeLong().toString();
                        return logTime;
                    }
                }
            }

            if ("CTCC".equals(
                    divertBlackholeForm.getServiceProvider())) {

                List<ConfigBlackholeApiForm> configBlackholeApiForms = configBlackholeService.getServiceProvider();

                if (null != configBlackholeApiForms && !configBlackholeApiForms.isEmpty()) {
                    // Only the first provider configuration is read.
                    logTime = configBlackholeApiForms.get(0).getUnblockTime().toString();
                }
            } else {
                // Non-provider entries use the system "unblockTime" setting, whose value must
                // parse as an integer. Without the setting the result stays "--".
                PageSizeConfigService pageSizeConfigService = ServiceContext
                        .getInstance().getService("pageSizeConfigService",
                                PageSizeConfigService.class);

                List<PageSizeConfig> sysConfigs = pageSizeConfigService
                        .findPageSizeNum("unblockTime");
                if (null != sysConfigs && !sysConfigs.isEmpty()) {
                    Integer unBolockTime = Integer.valueOf(sysConfigs.get(0).getSysValue());
                    logTime = unBolockTime.toString();
                }

            }
        }
        return logTime;
    }

    private ZonePolicyApplyForm getZonePolicyForm(DivertBlackholeForm divertBlackholeForm) {
        String blackIP = divertBlackholeForm.getBlackIP();
        String blackMask = divertBlackholeForm.getBlackMask();
        Long zoneId = divertBlackholeForm.getZoneId();

        if (null == blackMask || "".equals(blackMask)) {
            blackMask = IPUtil.isIpv4(blackIP) ? "32"
                    : "128";
        }
        // The zone service is looked up from the service context on each call, not injected.
        IZonePolicyApplyService zonePolicyApplyService = ServiceContext
                .getInstance().getService("zonePolicyApplyService",
                        IZonePolicyApplyService.class);

        ZonePolicyApplyForm zonePolicyApplyForm = new ZonePolicyApplyForm();

        // With a zone id the stored zone policy is returned. Without one a blank policy with
        // blackhole mode 1 is returned, so zone-mode-2 checks in callers are false for entries
        // without a zone.
        if (null != zoneId) {
            zonePolicyApplyForm = zonePolicyApplyService.query(zoneId);
        } else {
            zonePolicyApplyForm.setBlackholeMode(1);
        }

        logger.info("is notify : " + zonePolicyApplyForm.getBlackholeNotifyEnable());
        return zonePolicyApplyForm;
    }

    /**
     * "1" means notify before the block action; any other value notifies after it.
     */
    private boolean isNotifyFirst() {
        return "1".equals(notifyBlackholeIp.getNotifyTime());
    }

    /**
     * "1" means notify before the release action; any other value notifies after it.
     */
    private boolean isNotifyReleaseFirst() {
        return "1".equals(notifyBlackholeIp.getNotifyReleaseTime());
    }

    /**
     * Static (mode 0) entries are announced only when this setting is "2".
     */
    private boolean isNotifyStatic() {
        return "2".equals(notifyBlackholeIp.getNotifyStaticBlackhole());
    }

    public BlackholeAlarmHandler getBlackholeAlarmHandler() {
        return blackholeAlarmHandler;
    }

    /**
     * Setter used to inject the alarm handler; the other setters below fill the remaining
     * collaborators the same way.
     */
    public void setBlackholeAlarmHandler(BlackholeAlarmHandler blackholeAlarmHandler) {
        this.blackholeAlarmHandler = blackholeAlarmHandler;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public IConfigBlackholeService getConfigBlackholeService() {
        return configBlackholeService;
    }

    public void setConfigBlackholeService(IConfigBlackholeService configBlackholeService) {
        this.configBlackholeService = configBlackholeService;
    }

    public IDataProtectService getDataProtectService() {
        return dataProtectService;
    }

    public void setDataProtectService(IDataProtectService dataProtectService) {
        this.dataProtectService = dataProtectService;
    }

    public ISysOptLog getSysOptLog() {
        return sysOptLog;
    }

    public void setSysOptLog(ISysOptLog sysOptLog) {
        this.sysOptLog = sysOptLog;
    }

    public DivertBlackholeDao getDivertBlackholeDao() {
        return divertBlackholeDao;
    }

    public void setDivertBlackholeDao(DivertBlackholeDao divertBlackholeDao) {
        this.divertBlackholeDao = divertBlackholeDao;
    }

    public BlackholeNpDao getBlackholeNpDao() {
        return blackholeNpDao;
    }

    public void setBlackholeNpDao(BlackholeNpDao blackholeNpDao) {
        this.blackholeNpDao = blackholeNpDao;
    }
    public NotifyBlackholeIp getNotifyBlackholeIp()
    {
        return notifyBlackholeIp;
    }

    public void setNotifyBlackholeIp(NotifyBlackholeIp notifyBlackholeIp) {
        this.notifyBlackholeIp = notifyBlackholeIp;
    }
}

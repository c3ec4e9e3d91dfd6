/*
 * Synchronizes one zone's IP black/white list entries onto a single device. doDeploy takes a
 * static lock and compares the requested entries in list with the deploy records that the
 * black/white list service holds for this zone and device. From that it fills two work lists:
 * entries recorded as SUCCESS but no longer requested are removed first, then requested entries
 * without a SUCCESS record are pushed. Each phase runs in batches of 1000, with up to three
 * attempts per entry, and updates the stored record when an attempt is accepted. Per-entry
 * outcomes collect in four sets that feed one operation log record at the end.
 */
package com.hs.vsm.secservice.ddos.service.data.feature;

import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.cbb.util.ArrayDeepClone;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.service.function.Util;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.frame.model.AbstractFeature;
import com.hs.vsm.secservice.sdk.frame.model.CmdViewBean;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlackWhiteForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneWhiteForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IBlackWhiteListService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;
import com.huawei.atic.util.CapaUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Feature object for one zone: featureId is used as the zone ID for record lookups and the log,
 * and list holds the entries requested for that zone.
 */
public class ZoneWhiteListData extends AbstractFeature implements Serializable {

    /** 分批处理数量 */
    private static final int BATCH_SIZE = 1000;

    /** 重试次数 */
    private static final int REPEATED_TIMES = 3;

    /**
     * Result code written into the log record when batchRsult gets isSuccess true;
     * LOG_BLACK_CMD_FAILED below is used when it gets false.
     */
    private static final int LOG_BLACK_CMD_SUCCESS = 1;

    private static final int LOG_BLACK_CMD_FAILED = 0;

    private static final long serialVersionUID = -8918274995893353825L;

    /** 动作细粒度 */
    private static final String DDOS_POLICY_BLACK_OPERATION = "com.hs.vsm.secservice.ddos.policy.white.operation";

    /** 模块 */
    private static final String DDOS_POLICY_MODULE = "com.hs.vsm.secservice.ddos.policy.module";

    /** 日志详情 */
    private static final String DDOS_POLICY_BLACK_LOG_DETAILS = "com.hs.vsm.secservice.ddos.policy.white.log.details";

    /** 设备返回信息 */
    private static final String ERROR_CONFIGURATION = "error:";

    /** 锁 */
    private static ReentrantLock lock = new ReentrantLock();

    /**
     * Per-instance logger, replaceable through setLogger.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /** 下发项 */
    private List<ZoneWhiteForm> list;

    /** 白名单下发项 */
    private List<ZoneWhiteForm> zoneWhiteFormList = new ArrayList<ZoneWhiteForm>();

    /** 白名单撤回项 */
    private List<ZoneWhiteForm> undoZoneWhiteFormList = new ArrayList<ZoneWhiteForm>();

    /** 分批下发白名单 */
    private List<ZoneWhiteForm> resultZoneWhiteFormList = new ArrayList<ZoneWhiteForm>(BATCH_SIZE);

    /** 分批撤销白名单 */
    private List<ZoneWhiteForm> resultUndoZoneWhiteFormList = new ArrayList<ZoneWhiteForm>(BATCH_SIZE);

    /** 下发成功的记录 */
    private Set<String> doCmdSuccessList = new HashSet<String>();

    /** 下发失败的记录 */
    private Set<String> doCmdFailedList = new HashSet<String>();

    /** 撤销成功的记录 */
    private Set<String> undoCmdSuccessList = new HashSet<String>();

    /** 撤销失败的记录 */
    private Set<String> undoCmdFailedList = new HashSet<String>();

    /**
     * Stores the requested list as given; the deploy step reads it only through
     * ArrayDeepClone.deepClone, and the forms it sends and updates come from that clone or from
     * the service query.
     */
    public ZoneWhiteListData(List<ZoneWhiteForm> list, String featureType, Long featureId) {
        this.setList(list);
        this.setFeatureType(featureType);
        this.setFeatureId(featureId);
    }

    /**
     * Returns null, as do doDiscover, doUndeploy and doVerify below; doDeploy is the only do*
     * method here with logic.
     */
    @Override
    public Object doAudit(LogicDev logicDev, Object object) {
        return null;
    }

    /**
     * The lock is static, so deploys by all instances of this class in the same JVM run one at a
     * time. The returned list holds the device responses of the final attempt for each entry, undo
     * responses first. Accepted already-exists and does-not-exist errors appear there rewritten as
     * Info lines. The two work lists must be filled before either command phase, because both
     * phases only drain those lists.
     */
    @Override
    public Object doDeploy(LogicDev logicDev, Object object) {
        List<String> result = new ArrayList<String>();
        lock.lock();
        try {
            Long deviceId = logicDev.getDeviceId();
            // 1. 获取待下发的白名单的列表
            this.getDozoneBlackWhiteFormList(deviceId);
            // 2. 获取待撤销的白名单的列表
            getUndozoneBlackWhiteFormList(deviceId);
            // 3. 撤销撤下白名单
            undoWhiteFormListCmd(deviceId, result);
            // 4. 下发白名单
            doWhiteFormListCmd(deviceId, result);

            // Runs after both phases so that it sees the outcome sets they filled; it reads those
            // sets and not result.
            recordSystemLog(deviceId);

            // The result is passed through getcleanedMessage so that multi-line device replies
            // stay on one log line.
            logger.info("deploy ZoneWhiteListData result:" + getcleanedMessage(result.toString()));
        } finally {
            lock.unlock();
        }
        return result;
    }

    /**
     * 记录系统日志
     * @param deviceId
     */
    private void recordSystemLog(Long deviceId) {

        // The device name goes into the log details. The zone name stays "--" when the zone is not
        // found or its name is empty.
        AticDevice device = CapaUtil.getAticDeviceService().getDeviceByMoid(deviceId);
        // 页面上的域名
        Long zoneId = this.getFeatureId();
        ZoneInfoForm zoneInfoForm = ZoneReferUtil.getById(zoneId);
        String zoneName = "--";
        if (zoneInfoForm != null && !AticUtil.isNull(zoneInfoForm.getZoneName())) {
            zoneName = zoneInfoForm.getZoneName();
        }

        // Success sets print through Set.toString as a bracketed comma-separated list in hash
        // order. Failures are joined with spaces between "[ " and " ]". An empty set gives "--"
        // for successes and "-- " for failures.
        String doCmdSuccess = "--";
        StringBuilder doCmdFailedBuilder = new StringBuilder("");
        String undoCmdSuccess = "--";
        StringBuilder undoCmdFailedBuilder = new StringBuilder("");
        if (doCmdSuccessList.size() > 0) {
            doCmdSuccess = doCmdSuccessList.toString();
        }

        if (doCmdFailedList.size() <= 0) {
            doCmdFailedBuilder.append("-- ");
        } else {
            doCmdFailedBuilder.append("[ ");
            for (String doCmdFailed : doCmdFailedList) {
                doCmdFailedBuilder.append(" ").append(doCmdFailed);
            }
            doCmdFailedBuilder.append(" ]");
        }

        logger.info("deploy ZoneWhiteListData doCmdFailedBuilder:" + getcleanedMessage(doCmdFailedBuilder.toString()));

        if (undoCmdSuccessList.size() > 0) {
            undoCmdSuccess = undoCmdSuccessList.toString();
        }
        if (undoCmdFailedList.size() > 0) {
            undoCmdFailedBuilder.append("[ ");
            for (String undoCmdFailed : undoCmdFailedList) {
                undoCmdFailedBuilder.append(" ").append(undoCmdFailed);
            }
            undoCmdFailedBuilder.append(" ]");
        } else {
            undoCmdFailedBuilder.append("-- ");
        }
        logger.info("deploy ZoneWhiteListData undoCmdFailedBuilder:"
                + getcleanedMessage(undoCmdFailedBuilder.toString()));

        // Detail parameter order is zone name, device name, deploy successes, deploy failures,
        // undo successes, undo failures.
        String[] detailPara = new String[] { zoneName, device.getName(), doCmdSuccess, doCmdFailedBuilder.toString(),
                undoCmdSuccess, undoCmdFailedBuilder.toString() };

        // 记录系统日志
        this.batchRsult(true, DDOS_POLICY_MODULE, zoneName, DDOS_POLICY_BLACK_LOG_DETAILS, DDOS_POLICY_BLACK_OPERATION,
                detailPara);
    }

    /**
     * Builds one log record attributed to operator "system" at a local terminal and writes it
     * through the sysLogService found in ServiceContext. Its two branches differ only in the
     * result code. The one caller passes true, so individual entry outcomes reach the record only
     * through detailPara.
     */
    private void batchRsult(boolean isSuccess, String module, String target, String detail, String operation,
            String[] detailPara) {

        SysOptLog syncSysLog = new SysOptLog();
        syncSysLog.setOperation(operation);
        syncSysLog.setModule(module);
        syncSysLog.setLevel(SysoplogLevel.info.getValue());
        syncSysLog.setOperator("system");
        syncSysLog.setTerminalIp("127.0.0.1");
        syncSysLog.setTargetLocal(true);

        ISysOptLog sysOptLog = ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);

        if (isSuccess) {
            syncSysLog.setResult(LOG_BLACK_CMD_SUCCESS);
            syncSysLog.setTarget(target);
            syncSysLog.setDetail(detail);
            syncSysLog.setDetailPara(detailPara);

            sysOptLog.writeOptLog(syncSysLog);
        } else {
            syncSysLog.setResult(LOG_BLACK_CMD_FAILED);
            syncSysLog.setTarget(target);
            syncSysLog.setDetail(detail);
            syncSysLog.setDetailPara(detailPara);
            sysOptLog.writeOptLog(syncSysLog);
        }
    }

    /**
     * Drains zoneWhiteFormList batch by batch through resultZoneWhiteFormList, so both lists are
     * empty on return. Failed entries are consumed too and are not kept for a later call.
     */
    private void doWhiteFormListCmd(Long deviceId, List<String> result) {

        while (zoneWhiteFormList.size() > 0) {
            // 1.每次处理1000条记录
            if (zoneWhiteFormList.size() > BATCH_SIZE) {
                // The batch copies the subList view first and then clears that view, which removes
                // the same 1000 elements from the backing list. Clearing first would lose them.
                resultZoneWhiteFormList.addAll(zoneWhiteFormList.subList(0, BATCH_SIZE));
                zoneWhiteFormList.subList(0, BATCH_SIZE).clear();
            } else {
                resultZoneWhiteFormList.addAll(zoneWhiteFormList);
                zoneWhiteFormList.clear();
            }

            boolean saveResult = false;
            List<String> cmds;
            // Declared outside the retry loop so that afterwards it holds the last attempt's
            // responses, used for the error text and for result.
            List<String> cmdsResult = new ArrayList<String>();
            int zoneBlackWhiteListSize = resultZoneWhiteFormList.size();

            for (int i = 0; i < zoneBlackWhiteListSize; i++) {
                ZoneWhiteForm zoneWhiteForm = resultZoneWhiteFormList.get(i);
                // Must be set before doWhiteTranslate, which looks up the command file directory
                // by the form's device ID.
                zoneWhiteForm.setDeviceId(deviceId);// 设备ID

                // Reset for each entry so that the previous entry's success does not skip this
                // entry's attempts.
                saveResult = false;
                // 2.失败情况下最多重试3次
                for (int j = 0; j < REPEATED_TIMES && !saveResult; j++) {
                    // 2.1.转换为设备可执行的命令行
                    cmds = doWhiteTranslate(zoneWhiteForm);
                    logger.info("resultZoneWhiteFormList cmds: " + cmds.toString());

                    // 2.2.调用接口下发命令
                    setCmds(cmds);
                    cmdsResult = CmdUtil.execCmds(deviceId, cmds);
                    logger.info("resultZoneWhiteFormList cmdsResult: " + cmdsResult.toString());

                    // 2.3.根据命令行返回结果判断是否需要更新表中的数据
                    saveResult = saveZoneWhiteStatus(zoneWhiteForm, cmdsResult);
                    try {
                        // 2.4.失败情况下，等待2秒重试
                        if (!saveResult) {
                            // The pause follows every failed attempt, the third included. An
                            // interrupt cuts the pause short, is logged with the attempt number,
                            // and the loop goes on.
                            Thread.sleep(2000);
                        }
                    } catch (InterruptedException e1) {
                        logger.error("Deploy zone whitelist (do... )," + "failed to deploy and need retry, "
                                + "Failed times = " + (j + 1));
                    }
                }

                if (saveResult) {
                    // Keyed by getIpAddressAndMask, so two forms with the same key count once.
                    doCmdSuccessList.add(zoneWhiteForm.getIpAddressAndMask());
                } else {
                    StringBuilder errorMsgKey = new StringBuilder("");

                    errorMsgKey.append(zoneWhiteForm.getIpAddressAndMask()).append(" ");
                    // For each response containing "error:" in any case, the second CRLF-separated
                    // line is taken and the text after its first colon is appended. For example,
                    // "cmd\r\nError: bad mask" becomes "cmd\r\nerror: bad mask", its second line
                    // is "error: bad mask", and " bad mask" is appended.
                    for (String cmd : cmdsResult) {
                        String returnInfo = cmd.toLowerCase(Locale.ENGLISH);
                        if (returnInfo.contains(ERROR_CONFIGURATION)) {
                            String cmdRest = returnInfo.split("\\r\\n")[1];
                            errorMsgKey.append(cmdRest.substring(cmdRest.indexOf(":") + 1)).append(" ");
                        }
                    }

                    logger.info("resultZoneWhiteFormList errorMsgKey: " + errorMsgKey.toString());
                    doCmdFailedList.add(errorMsgKey.toString());
                }
                // Added after saveZoneWhiteStatus has rewritten accepted already-exists errors in
                // cmdsResult in place.
                result.addAll(cmdsResult);
            }
            // Cleared so that the next batch starts empty; the batch list is reused across
            // iterations.
            resultZoneWhiteFormList.clear();
        }

    }

    /**
     * Accepts code 1 or the IP-exists code from AticUtil.cmdResult. Any other code returns false
     * without touching the stored record. On acceptance the record is saved with state SUCCESS,
     * which later makes getDozoneBlackWhiteFormList skip this entry and
     * getUndozoneBlackWhiteFormList treat it as deployed.
     */
    private boolean saveZoneWhiteStatus(ZoneWhiteForm zoneWhiteForm, List<String> result) {

        int errorCode = AticUtil.cmdResult(result);
        // 设备返回配置已存在时也视为下发成功
        if (!(errorCode == 1 || errorCode == AticErrorCodeDef.VSM_BLACK_WHITE_IP_EXIST)) {
            return false;
        }

        IBlackWhiteListService blackWhiteListService = ZoneReferUtil.getBlackWhiteListService();
        // The service takes ZoneBlackWhiteForm, so the entry is converted first.
        ZoneBlackWhiteForm zoneBlackWhiteForm = zoneWhiteFormToZoneBlackWhiteForm(zoneWhiteForm);
        blackWhiteListService.singleSaveDoDeployStatus(zoneBlackWhiteForm, "SUCCESS");

        // " Error: The specified item has already existed."
        // 做统一的提示
        int cmdSize = result.size();
        for (int i = 0; i < cmdSize; i++) {
            // Rewriting applies only to the exists code; for code 1 the loop leaves at once and
            // the responses are unchanged.
            if (errorCode != AticErrorCodeDef.VSM_BLACK_WHITE_IP_EXIST) {
                break;
            }
            String cmdResultLowcase = result.get(i).toLowerCase(Locale.ENGLISH);
            // Both sides are lowercased, so the match ignores case; the whole response line is
            // then replaced.
            if (cmdResultLowcase.contains("Error: The specified item has already existed.".toLowerCase(Locale.ENGLISH))) {

                logger.info("do deploy cmdResultLowcase result:" + getcleanedMessage(cmdResultLowcase));

                result.set(i, "Info: The specified item has already existed.");
            }
        }
        return true;

    }

    /**
     * Builds the parameter list with the view entries first and the command entry last, then
     * translates it using the device's command capability directory. Type 1 selects black-list
     * command IDs and type 2 white-list IDs; the address decides between IPv4 and IPv6. For any
     * other type, or an address that is neither, the command entry is added with no ID and empty
     * params.
     */
    private List<String> doWhiteTranslate(ZoneWhiteForm zoneWhiteForm) {
        List<String> cmds = null;

        List<CmdParam> cmdParams = new ArrayList<CmdParam>();

        List<CmdViewBean> viewList = this.getCmdViewList();
        // 增加VIEW模式
        Util.getInstance().addView(viewList, cmdParams);

        CmdParam cmdParam = new CmdParam();
        Map<String, String> params = new HashMap<String, String>();
        if (zoneWhiteForm.getBlackWhiteType().intValue() == 1) {
            if (IPUtil.isIpv4(zoneWhiteForm.getIpAddress())) {
                cmdParam.setCmdID("zoneBlackListIpv4");
                params.put("ipAddress", zoneWhiteForm.getIpAddress());
                params.put("mask", String.valueOf(zoneWhiteForm.getMask()));
            }
            if (IPUtil.isIpv6(zoneWhiteForm.getIpAddress())) {
                cmdParam.setCmdID("zoneBlackListIpv6");
                params.put("ipAddress", zoneWhiteForm.getIpAddress());
                params.put("mask", String.valueOf(zoneWhiteForm.getMask()));
            }
        } else if (zoneWhiteForm.getBlackWhiteType().intValue() == 2) {
            if (IPUtil.isIpv4(zoneWhiteForm.getIpAddress())) {
                cmdParam.setCmdID("zoneWhiteListIpv4");
                params.put("ipAddress", zoneWhiteForm.getIpAddress());
                params.put("mask", String.valueOf(zoneWhiteForm.getMask()));
            }
            if (IPUtil.isIpv6(zoneWhiteForm.getIpAddress())) {
                cmdParam.setCmdID("zoneWhiteListIpv6");
                params.put("ipAddress", zoneWhiteForm.getIpAddress());
                params.put("mask", String.valueOf(zoneWhiteForm.getMask()));
            }
        }

        cmdParam.setParams(params);
        cmdParams.add(cmdParam);

        CommandAPI tool = new CommandAPI();

        // Uses the form's device ID, which the caller sets before translating.
        String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(zoneWhiteForm.getDeviceId());
        cmds = tool.doTranslate(cmdFileDir, "firwall_ddos", cmdParams);

        return cmds;

    }

    /**
     * Mirrors doWhiteFormListCmd for removals. It uses the same 1000-entry batching, three
     * attempts with 2-second pauses and the same error text extraction. Its commands come from
     * undoTranslate, and acceptance is judged by deleteZoneWhiteInfo.
     */
    private void undoWhiteFormListCmd(Long deviceId, List<String> result) {

        while (undoZoneWhiteFormList.size() > 0) {

            if (undoZoneWhiteFormList.size() > BATCH_SIZE) {
                resultUndoZoneWhiteFormList.addAll(undoZoneWhiteFormList.subList(0, BATCH_SIZE));
                undoZoneWhiteFormList.subList(0, BATCH_SIZE).clear();
            } else {
                resultUndoZoneWhiteFormList.addAll(undoZoneWhiteFormList);
                undoZoneWhiteFormList.clear();
            }

            boolean saveResult = false;
            List<String> cmds;
            List<String> cmdsResult = new ArrayList<String>();
            int undoZoneBlackWhiteFormListSize = resultUndoZoneWhiteFormList.size();

            for (int i = 0; i < undoZoneBlackWhiteFormListSize; i++) {
                ZoneWhiteForm undoZoneWhiteForm = resultUndoZoneWhiteFormList.get(i);
                // Needed before undoTranslate, which reads the device ID to find the command
                // directory.
                undoZoneWhiteForm.setDeviceId(deviceId);// 设备ID
                saveResult = false;

                // Stops at the first accepted attempt; otherwise it runs three times, with each
                // failure followed by a pause.
                for (int j = 0; j < REPEATED_TIMES && !saveResult; j++) {
                    cmds = undoTranslate(undoZoneWhiteForm);
                    setCmds(cmds);
                    logger.info("resultUndoZoneWhiteFormList cmd: " + cmds.toString());
                    cmdsResult = CmdUtil.execCmds(deviceId, cmds);
                    logger.info("resultUndoZoneWhiteFormList cmdsResult: " + cmdsResult.toString());
                    saveResult = deleteZoneWhiteInfo(undoZoneWhiteForm, cmdsResult);

                    try {
                        // 失败情况下，等待2秒重试
                        if (!saveResult) {
                            Thread.sleep(2000);
                        }
                    } catch (InterruptedException e1) {
                        logger.error("Deploy zone whitelist (undo... )," + "failed to deploy and need retry, "
                                + "Failed times = " + (j + 1));
                    }
                }
                if (saveResult) {
                    // Entries that exhaust their attempts land in undoCmdFailedList with their
                    // extracted error text instead.
                    undoCmdSuccessList.add(undoZoneWhiteForm.getIpAddressAndMask());
                } else {

                    StringBuilder errorMsgKey = new StringBuilder("");

                    errorMsgKey.append(undoZoneWhiteForm.getIpAddressAndMask()).append(" ");
                    for (String cmd : cmdsResult) {
                        String returnInfo = cmd.toLowerCase(Locale.ENGLISH);
                        if (returnInfo.contains(ERROR_CONFIGURATION)) {
                            String cmdRest = returnInfo.split("\\r\\n")[1];
                            errorMsgKey.append(cmdRest.substring(cmdRest.indexOf(":") + 1)).append(" ");
                        }
                    }

                    logger.info("resultUndoZoneWhiteFormList errorMsgKey: " + errorMsgKey.toString());

                    undoCmdFailedList.add(errorMsgKey.toString());
                }

                // Undo responses go into result before any deploy responses, because doDeploy runs
                // this phase first.
                result.addAll(cmdsResult);
            }
            // Reset so that the next batch starts empty.
            resultUndoZoneWhiteFormList.clear();
        }

    }

    /**
     * Treats code 1 or the IP-not-exists code as removed, then deletes the stored record through
     * singleDeleteUnDeployStatus. That drops the entry from later
     * queryDoWhiteListByZoneIdAndDeviceId results, so it is not offered for undo again. Any other
     * code returns false and leaves the record untouched.
     */
    private boolean deleteZoneWhiteInfo(ZoneWhiteForm undoZoneWhiteForm, List<String> result) {

        int errorCode = AticUtil.cmdResult(result);
        // 设备返回配置不存在时也视为撤销成功
        if (!(errorCode == 1 || errorCode == AticErrorCodeDef.VSM_BLACK_WHITE_IP_NOT_EXIST)) {
            return false;
        }

        IBlackWhiteListService blackWhiteListService = ZoneReferUtil.getBlackWhiteListService();
        ZoneBlackWhiteForm zoneBlackWhiteForm = zoneWhiteFormToZoneBlackWhiteForm(undoZoneWhiteForm);
        blackWhiteListService.singleDeleteUnDeployStatus(zoneBlackWhiteForm);

        // " Error: This specified item does not exist"
        // 做统一的提示
        int cmdSize = result.size();
        for (int i = 0; i < cmdSize; i++) {
            // Only the not-exists code rewrites responses; for code 1 the loop leaves at once.
            if (errorCode != AticErrorCodeDef.VSM_BLACK_WHITE_IP_NOT_EXIST) {
                break;
            }

            String cmdResultLowcase = result.get(i).toLowerCase(Locale.ENGLISH);
            if (cmdResultLowcase.contains("Error: This specified item does not exist".toLowerCase(Locale.ENGLISH))) {
                logger.info("undo deploy cmdResultLowcase result:" + getcleanedMessage(cmdResultLowcase));

                result.set(i, "Info: This specified item does not exist.");
            }
        }
        return true;
    }

    /**
     * Differs from doWhiteTranslate only by the extra "undo" parameter passed with the same
     * command IDs and the same view entries ahead of it.
     */
    private List<String> undoTranslate(ZoneWhiteForm undoform) {
        List<String> cmds = null;
        List<CmdParam> cmdParams = new ArrayList<CmdParam>();

        List<CmdViewBean> viewList = this.getCmdViewList();

        // 增加VIEW模式
        Util.getInstance().addView(viewList, cmdParams);

        CmdParam cmdParam = new CmdParam();
        Map<String, String> params = new HashMap<String, String>();

        if (undoform.getBlackWhiteType().intValue() == 1) {
            if (IPUtil.isIpv4(undoform.getIpAddress())) {
                cmdParam.setCmdID("zoneBlackListIpv4");
                params.put("undo", "undo");
                params.put("ipAddress", undoform.getIpAddress());
                params.put("mask", String.valueOf(undoform.getMask()));
            }
            if (IPUtil.isIpv6(undoform.getIpAddress())) {
                cmdParam.setCmdID("zoneBlackListIpv6");
                params.put("undo", "undo");
                params.put("ipAddress", undoform.getIpAddress());
                params.put("mask", String.valueOf(undoform.getMask()));
            }
        } else if (undoform.getBlackWhiteType().intValue() == 2) {
            if (IPUtil.isIpv4(undoform.getIpAddress())) {
                cmdParam.setCmdID("zoneWhiteListIpv4");
                params.put("undo", "undo");
                params.put("ipAddress", undoform.getIpAddress());
                params.put("mask", String.valueOf(undoform.getMask()));
            }
            if (IPUtil.isIpv6(undoform.getIpAddress())) {
                cmdParam.setCmdID("zoneWhiteListIpv6");
                params.put("undo", "undo");
                params.put("ipAddress", undoform.getIpAddress());
                params.put("mask", String.valueOf(undoform.getMask()));
            }
        }
        cmdParam.setParams(params);
        cmdParams.add(cmdParam);
        CommandAPI tool = new CommandAPI();

        String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(undoform.getDeviceId());
        cmds = tool.doTranslate(cmdFileDir, "firwall_ddos", cmdParams);
        return cmds;

    }

    /**
     * Copies matching properties onto a new ZoneBlackWhiteForm through VsmUtil, for the service
     * methods that take that type.
     */
    private ZoneBlackWhiteForm zoneWhiteFormToZoneBlackWhiteForm(ZoneWhiteForm zoneWhiteForm) {
        ZoneBlackWhiteForm zoneBlackWhiteForm = new ZoneBlackWhiteForm();

        VsmUtil.getInstance().copyProperties(zoneWhiteForm, zoneBlackWhiteForm);

        return zoneBlackWhiteForm;
    }

    /**
     * Replaces each CR and LF with '_' so that a device reply logs as one line. Null gives an
     * empty string.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * Adds to zoneWhiteFormList each requested entry whose delete flag is not 1 and that has no
     * stored record in state SUCCESS, matching by getIpAddressAndMask. For example, A (flag 0,
     * stored SUCCESS), B (flag 0, stored in another state) and C (flag 1) yield only B. A null or
     * empty list returns before the service query and adds nothing.
     */
    private void getDozoneBlackWhiteFormList(Long deviceId) {
        IBlackWhiteListService blackWhiteListService = ZoneReferUtil.getBlackWhiteListService();

        if (list == null || list.isEmpty()) {
            return;
        }

        // 深拷贝下发项
        List<ZoneWhiteForm> cloneList = (List<ZoneWhiteForm>) ArrayDeepClone.deepClone(list);
        Long zoneId = this.getFeatureId();
        List<ZoneWhiteForm> depolyZoneWhiteFormList = blackWhiteListService.queryDoWhiteListByZoneIdAndDeviceId(zoneId,
                deviceId);

        // If two stored records share a key, the later one in the query result wins.
        Map<String, ZoneWhiteForm> zoneBlackWhiteFormMap = new HashMap<String, ZoneWhiteForm>();
        for (ZoneWhiteForm zoneBlackWhiteForm : depolyZoneWhiteFormList) {
            zoneBlackWhiteFormMap.put(zoneBlackWhiteForm.getIpAddressAndMask(), zoneBlackWhiteForm);
        }

        for (ZoneWhiteForm form : cloneList) {
            ZoneWhiteForm zoneWhiteFormTemp = zoneBlackWhiteFormMap.get(form.getIpAddressAndMask());

            if ((zoneWhiteFormTemp == null || !"SUCCESS".equals(zoneWhiteFormTemp.getDeployState()))
                    && form.getDeleteFlag().intValue() != 1) {
                zoneWhiteFormList.add(form);
            }
        }
    }

    /**
     * Adds to undoZoneWhiteFormList each stored record in state SUCCESS whose key is absent from
     * the requested list. A requested entry with delete flag 1 still counts as present here, so it
     * is neither deployed nor removed. A null or empty list turns every SUCCESS record into a
     * removal.
     */
    private void getUndozoneBlackWhiteFormList(Long deviceId) {
        IBlackWhiteListService blackWhiteListService = ZoneReferUtil.getBlackWhiteListService();

        Long zoneId = this.getFeatureId();
        List<ZoneWhiteForm> depolyZoneWhiteFormList = blackWhiteListService.queryDoWhiteListByZoneIdAndDeviceId(zoneId,
                deviceId);

        Map<String, ZoneWhiteForm> zoneBlackWhiteFormMap = new HashMap<String, ZoneWhiteForm>();
        if (list != null && !list.isEmpty()) {
            // Only the keys of the clone are used here; the forms queued for undo are the stored
            // records themselves.
            List<ZoneWhiteForm> cloneList = (List<ZoneWhiteForm>) ArrayDeepClone.deepClone(list);
            for (ZoneWhiteForm zoneWhiteForm : cloneList) {
                zoneBlackWhiteFormMap.put(zoneWhiteForm.getIpAddressAndMask(), zoneWhiteForm);
            }
        }

        for (ZoneWhiteForm form : depolyZoneWhiteFormList) {
            ZoneWhiteForm zoneWhiteFormTemp = zoneBlackWhiteFormMap.get(form.getIpAddressAndMask());

            // 已下发成功但不在下发项中的记录需要撤销
            if (zoneWhiteFormTemp == null && "SUCCESS".equals(form.getDeployState())) {
                undoZoneWhiteFormList.add(form);
            }
        }

    }

    @Override
    public Object doDiscover(LogicDev logicDev, Object object) {
        return null;
    }

    @Override
    public Object doUndeploy(LogicDev logicDev, Object object) {
        return null;
    }

    @Override
    public Object doVerify(LogicDev logicDev, Object object) {
        return null;
    }

    /**
     * Both dependency lookups return null; no dependent features are reported.
     */
    @Override
    public Map<String, List<Long>> getDependFeatureID(List<IFeature> featureDataList) {
        return null;
    }

    @Override
    public Map<String, List<Long>> getDependFeatureID(Long featureID) {
        return null;
    }

    /**
     * Both feature lookups return null, and so does getTopFeatureData below.
     */
    @Override
    public IFeature getFeature(Long featureID) {
        return null;
    }

    @Override
    public List<IFeature> getFeature(List<Long> featureIDList) {
        return null;
    }

    @Override
    public IFeature getTopFeatureData() {
        return null;
    }

    public Log getLogger() {
        return logger;
    }

    /**
     * The replacement logger is used by every later log call of this instance.
     */
    public void setLogger(Log logger) {
        this.logger = logger;
    }

    public List<ZoneWhiteForm> getList() {
        return list;
    }

    public void setList(List<ZoneWhiteForm> list) {
        this.list = list;
    }

    public List<ZoneWhiteForm> getZoneWhiteFormList() {
        return zoneWhiteFormList;
    }

    /**
     * The list is replaced, not copied. Entries present before doDeploy are sent together with
     * those it computes, because the computation appends to the current list.
     */
    public void setZoneWhiteFormList(List<ZoneWhiteForm> zoneWhiteFormList) {
        this.zoneWhiteFormList = zoneWhiteFormList;
    }

    public List<ZoneWhiteForm> getUndoZoneWhiteFormList() {
        return undoZoneWhiteFormList;
    }

    /**
     * Entries present before doDeploy are removed together with those it computes, and the list is
     * drained by the undo phase.
     */
    public void setUndoZoneWhiteFormList(List<ZoneWhiteForm> undoZoneWhiteFormList) {
        this.undoZoneWhiteFormList = undoZoneWhiteFormList;
    }

    public List<ZoneWhiteForm> getResultZoneWhiteFormList() {
        return resultZoneWhiteFormList;
    }

    /**
     * This list serves only as the per-batch buffer of the deploy phase and is normally empty
     * outside it.
     */
    public void setResultZoneWhiteFormList(List<ZoneWhiteForm> resultZoneWhiteFormList) {
        this.resultZoneWhiteFormList = resultZoneWhiteFormList;
    }

    public List<ZoneWhiteForm> getResultUndoZoneWhiteFormList() {
        return resultUndoZoneWhiteFormList;
    }

    /**
     * This list serves only as the per-batch buffer of the undo phase and is normally empty
     * outside it.
     */
    public void setResultUndoZoneWhiteFormList(List<ZoneWhiteForm> resultUndoZoneWhiteFormList) {
        this.resultUndoZoneWhiteFormList = resultUndoZoneWhiteFormList;
    }

}

/*
 * Writes REST request outcomes to two places: the module log through processSysLog, and the
 * platform's operation log through processOpeLog and processOpeLogByTarget. Both paths treat only
 * response codes 200 and 201 as success and any other code as failure. processOpeLog is a shortcut
 * that fills in an empty target and a non-local flag. getInstance offers a lazily created
 * singleton, although every other member is static.
 */
package com.torvirio.util;

import com.hs.atic.analysis.util.SysOptLogAnalysisUtil;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;

import java.util.Date;
import java.util.concurrent.locks.ReentrantLock;

public final class RestUtil {
    private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REST);

    private static RestUtil instance;

    private static ReentrantLock lock = new ReentrantLock();

    private RestUtil() {

    }

    /**
     * The lock makes creation happen once under concurrent calls. A reflection failure returns
     * null instead of throwing, so callers must check for it.
     */
    public static RestUtil getInstance() {
        lock.lock();
        try {
            if (null == instance) {
                instance = RestUtil.class.newInstance();
            }
            return instance;
        } catch (InstantiationException e) {
            return null;
        } catch (IllegalAccessException e) {
            return null;
        } finally {
            lock.unlock();
        }
    }

    public static void processSysLog(String requestMsg, int responseCode, String responseMsg, Exception e) {
        String sysDetail = processSysLogMsg(requestMsg, responseCode, responseMsg);
        LOGGER.error(sysDetail, e);
    }

    public static void processSysLog(String requestMsg, int responseCode, String responseMsg) {
        String sysDetail = processSysLogMsg(requestMsg, responseCode, responseMsg);
        // Success is logged at info level and anything else at error level, so a 204, for example,
        // is logged as an error.
        if (200 != responseCode && 201 != responseCode) {
            LOGGER.error(sysDetail);
        } else {
            LOGGER.info(sysDetail);
        }
    }

    /**
     * For request "GET x", code 404 and message "not found", this builds "GET x. responseCode:
     * 404; responseMsg: not found". Null or empty parts are left out, but the code is always
     * present.
     */
    private static String processSysLogMsg(String requestMsg, int responseCode, String responseMsg) {
        String sysDetail = "";
        if (!AticUtil.isNull(requestMsg)) {
            sysDetail += requestMsg + ". ";
        }
        sysDetail += "responseCode: " + responseCode + "; ";
        if (!AticUtil.isNull(responseMsg)) {
            sysDetail += "responseMsg: " + responseMsg;
        }
        return sysDetail;
    }

    /**
     * 记录操作日志 lego系统
     * 
     * @param detailPara
     *            日志详情参数
     * @param responseCode
     *            响应码
     * @param params
     *            终端ip、操作员、操作名、操作对象
     * @param targetLocal
     *            是否本地
     */
    public static void processOpeLogByTarget(String[] detailPara, int responseCode, String[] params,
            boolean targetLocal) {
        // params must hold at least four elements in the order terminal IP, operator, operation,
        // target; a shorter array throws ArrayIndexOutOfBoundsException.
        String terminalIp = params[0];
        String operator = params[1];
        String operation = params[2];
        String target = params[3];

        ISysOptLog sysOptLogMgr = SysOptLogAnalysisUtil.getSysOptLog();
        SysOptLog sysOptLogLego = new SysOptLog();
        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setLevel(SysoplogLevel.normal.getValue());
        sysOptLogLego.setModule("lego.dic.module.restful");
        sysOptLogLego.setOperation(operation);
        sysOptLogLego.setOperator(operator);
        sysOptLogLego.setTarget(target);
        sysOptLogLego.setTargetLocal(targetLocal);
        // The result is 1 for 200 or 201 and 0 otherwise, with a matching detail key. detailPara
        // is attached either way.
        if (200 != responseCode && 201 != responseCode) {
            sysOptLogLego.setResult(0);
            sysOptLogLego.setDetail("atic.restful.failed");
            sysOptLogLego.setDetailPara(detailPara);
        } else {
            sysOptLogLego.setResult(1);
            sysOptLogLego.setDetail("atic.restful.success");
            sysOptLogLego.setDetailPara(detailPara);
        }
        // A missing terminal IP is recorded as the loopback address rather than left empty.
        if (AticUtil.isNull(terminalIp)) {
            terminalIp = "127.0.0.1";
        }
        sysOptLogLego.setTerminalIp(terminalIp);
        sysOptLogMgr.writeOptLog(sysOptLogLego);
    }

    /**
     * 记录操作日志 lego系统
     * 
     * @param detailPara
     *            日志详情参数
     * @param responseCode
     *            响应码
     * @param terminalIp
     *            终端ip
     * @param operator
     *            操作员
     * @param operation
     *            操作名
     */
    public static void processOpeLog(String[] detailPara, int responseCode, String terminalIp, String operator,
            String operation) {
        // The target is an empty string and targetLocal is false, so these entries are never
        // marked local.
        String[] params = { terminalIp, operator, operation, "" };
        processOpeLogByTarget(detailPara, responseCode, params, false);
    }
}

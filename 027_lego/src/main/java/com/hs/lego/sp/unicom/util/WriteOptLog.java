/*
 * Records failed SMS sends as system operation log entries and turns each numeric error code into
 * a message key. The single-phone writeLog builds one SysOptLog per number, fills its detail from
 * getLogDetail and passes it to the sysLogService obtained from ServiceContext. The list and array
 * overloads just call it once per number. A result of 1 produces no entry, and any exception while
 * writing is logged here and not rethrown.
 */
package com.hs.lego.sp.unicom.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;

import java.util.Date;
import java.util.List;

public class WriteOptLog {

    private static final Log LOGGER = LogFactory
        .getInstance(Module.ATIC_CBB_FAULT);

    /**
     * 短信发送结果写操作日志，发送成功（result=1）时不记录 <br>
     * 错误码 1-100： lego.ver.fault.unicom.error.<i>errorCode</i> <br>
     * 其余错误码见 getLogDetail;<br>
     * 
     * @param phone
     *            发送电话号码
     * @param result
     *            发送结果 1：成功
     * @param level
     *            日志级别
     * @param errorCode
     *            错误码
     */
    public static void writeLog(String phone, int result, int level, int errorCode) {

        // Only 1 counts as success, so every other result value creates an entry.
        if (result == 1) {
            return;
        }

        try {
            SysOptLog oOptLog = new SysOptLog();

            Date date = new Date();

            oOptLog.setDate(date);
            oOptLog.setLevel(level);
            oOptLog.setModule("lego.dic.module.system");
            oOptLog.setOperation("lego.lab.log.func.send.sms");
            // Operator and terminal IP are fixed values, so every entry reads as a local system
            // action whoever the caller is.
            oOptLog.setOperator("system");
            oOptLog.setTerminalIp("127.0.0.1");
            oOptLog.setTarget(phone);
            oOptLog.setResult(result);

            String errorStr = getLogDetail(errorCode);
            oOptLog.setDetail(errorStr);

            // The service is looked up again on every call instead of being cached; a lookup
            // failure is caught below like any write error.
            ISysOptLog sysOpLog = ServiceContext.getInstance().getService("sysLogService",
                ISysOptLog.class);
            sysOpLog.writeOptLog(oOptLog);
        } catch (Exception e) {
            // Because the exception is swallowed, the list and array overloads go on with the next
            // number after a failed write.
            LOGGER.error("writeLog exception.", e);
        }
    }

    /**
     * A null list makes the loop throw NullPointerException; null elements are passed on to the
     * single-phone overload as they are.
     */
    public static void writeLog(List<String> phones, int result, int level, int errorCode) {

        for (String phone : phones) {
            writeLog(phone, result, level, errorCode);
        }
    }

    public static void writeLog(String[] phones, int result, int level, int errorCode) {

        for (String phone : phones) {
            writeLog(phone, result, level, errorCode);
        }
    }

    /**
     * Maps a code to a message key: 0 gives "", 42 gives "lego.ver.fault.unicom.error.42", and 103
     * gives "lego.ver.fault.unicom.sendsmsfail".
     */
    private static String getLogDetail(int errorCode) {
        if (0 == errorCode) {
            return "";
        } else if (errorCode > 0 && errorCode <= 100) {
            return "lego.ver.fault.unicom.error." + errorCode;
        } else {
            String detail = "";
            // The switch has no default, so unlisted codes such as -2 or 109 return an empty
            // detail, the same as 0.
            switch (errorCode) {
                case -1:
                    detail = "lego.ver.fault.unicom.senderror";
                    break;
                case 101:
                    detail = "lego.ver.fault.unicom.connectfail";
                    break;
                case 102:
                    detail = "lego.ver.fault.unicom.bindspfail";
                    break;
                case 103:
                    detail = "lego.ver.fault.unicom.sendsmsfail";
                    break;
                case 104:
                    detail = "lego.ver.fault.unicom.corpidlong";
                    break;
                case 105:
                    detail = "lego.ver.fault.unicom.servicetypelong";
                    break;
                case 106:
                    detail = "lego.ver.fault.unicom.chargelong";
                    break;
                case 107:
                    detail = "lego.ver.fault.unicom.spnumlong";
                    break;
                case 108:
                    detail = "lego.ver.fault.unicom.testnumlong";
                    break;
            }

            return detail;
        }
    }

}

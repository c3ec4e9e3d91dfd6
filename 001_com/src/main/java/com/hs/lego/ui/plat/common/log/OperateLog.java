/*
 * Collects the operation-log record an action wants written. The info, warning, normal and risk
 * helpers differ only in the level they set, and all of them route through the private log method.
 * Each call builds a new SysOptLog and discards the previous one, so only the last call before the
 * action returns takes effect. Target and detail parameter arrays have CR and LF replaced with
 * spaces in place, which also changes the caller's arrays. LogInterceptor reads the record through
 * getSysLog after the action runs and adds the operator name and terminal IP itself.
 */
package com.hs.lego.ui.plat.common.log;

import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;

import java.io.Serializable;

public final class OperateLog implements Serializable {
    /**
     * The <code>serialVersionUID</code>.
     */
    private static final long serialVersionUID = -4553905163990316631L;

    /**
     * Stays null until one of the log helpers is called. LogInterceptor writes nothing while it is
     * null.
     */
    private SysOptLog         sysLog           = null;

    /**
     * Starts a fresh record with operation, module and target but no level. Every public caller
     * sets the level right after this call.
     */
    private void log(String operation, String module, String target) {
        this.sysLog = new SysOptLog();
        this.sysLog.setOperation(operation);
        this.sysLog.setModule(module);
        this.sysLog.setTarget(target);
    }

    /**
     * Only detailPara is cleaned here; the target has no parameter array in this form. The level
     * is taken from the given SysoplogLevel.
     */
    public void log(String operation, SysoplogLevel level, String module, String target, boolean targetLocal,
                    String detail, String[] detailPara) {
        getcleanedMessage(detailPara);
        log(operation, module, target);
        this.sysLog.setDetail(detail);
        this.sysLog.setDetailPara(detailPara);
        this.sysLog.setLevel(level.getValue());
        this.sysLog.setTargetLocal(targetLocal);
    }

    /**
     * Same as the form above, but also cleans and stores target parameters.
     */
    public void log(String operation, SysoplogLevel level, String module, String target, boolean targetLocal,
                    String[] targetPara, String detail, String[] detailPara) {
        getcleanedMessage(targetPara);
        getcleanedMessage(detailPara);
        log(operation, module, target);
        this.sysLog.setDetail(detail);
        this.sysLog.setDetailPara(detailPara);
        this.sysLog.setLevel(level.getValue());
        this.sysLog.setTargetLocal(targetLocal);
        this.sysLog.setTargetPara(targetPara);
    }

    /**
     * The two-argument forms store an empty string as the target rather than null.
     */
    public void info(String operation, String module) {
        log(operation, module, "");
        this.sysLog.setLevel(SysoplogLevel.info.getValue());
    }

    public void info(String operation, String module, String target) {
        log(operation, module, target);
        this.sysLog.setLevel(SysoplogLevel.info.getValue());
    }

    public void info(String operation, String module, String target, boolean targetLocal, String detail,
                     String[] detailPara) {
        log(operation, SysoplogLevel.info, module, target, targetLocal, detail, detailPara);
    }

    public void warning(String operation, String module) {
        log(operation, module, "");
        this.sysLog.setLevel(SysoplogLevel.warning.getValue());
    }

    public void warning(String operation, String module, String target) {
        log(operation, module, target);
        this.sysLog.setLevel(SysoplogLevel.warning.getValue());
    }

    public void warning(String operation, String module, String target, boolean targetLocal, String detail,
                        String[] detailPara) {
        log(operation, SysoplogLevel.warning, module, target, targetLocal, detail, detailPara);
    }

    public void normal(String operation, String module) {
        log(operation, module, "");
        this.sysLog.setLevel(SysoplogLevel.normal.getValue());
    }

    public void normal(String operation, String module, String target) {
        log(operation, module, target);
        this.sysLog.setLevel(SysoplogLevel.normal.getValue());
    }

    public void normal(String operation, String module, String target, boolean targetLocal, String detail,
                       String[] detailPara) {
        log(operation, SysoplogLevel.normal, module, target, targetLocal, detail, detailPara);
    }

    public void risk(String operation, String module) {
        log(operation, module, "");
        this.sysLog.setLevel(SysoplogLevel.risk.getValue());
    }

    public void risk(String operation, String module, String target) {
        log(operation, module, target);
        this.sysLog.setLevel(SysoplogLevel.risk.getValue());
    }

    public void risk(String operation, String module, String target, boolean targetLocal, String detail,
                     String[] detailPara) {
        log(operation, SysoplogLevel.risk, module, target, targetLocal, detail, detailPara);
    }

    /**
     * Package-private, so only classes in this package, such as LogInterceptor, can read the
     * record.
     */
    SysOptLog getSysLog() {
        return this.sysLog;
    }

    /**
     * Same cleaning as in LogInterceptor, but it returns nothing. Callers rely on the array being
     * changed in place.
     */
    private static void getcleanedMessage(String[] message) {
        if (message != null) {
            for (int i = 0; i < message.length; i++) {
                message[i] = message[i].replace('\n', ' ').replace('\r', ' ');
            }
        }
    }
}

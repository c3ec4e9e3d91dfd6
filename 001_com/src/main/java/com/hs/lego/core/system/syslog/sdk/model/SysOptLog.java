package com.hs.lego.core.system.syslog.sdk.model;

import java.io.Serializable;
import java.util.Date;

/**
 * One operation-log entry as the services see it. Operation, module, target and detail are i18n
 * keys; targetPara and detailPara fill their placeholders. result is 1 for success and 0 for
 * failure; level is a SysoplogLevel value.
 */
public class SysOptLog implements Serializable {
    private static final long serialVersionUID = 2947615331807324531L;

    private long id;

    private Date date;

    private String operation;

    private String module;

    private int level;

    private String operator;

    private String terminalIp;

    private String target;

    private boolean targetLocal;

    private String[] targetPara;

    private int result;

    private String detail;

    private String[] detailPara;

    private int hasDetail;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getTerminalIp() {
        return terminalIp;
    }

    public void setTerminalIp(String terminalIp) {
        this.terminalIp = terminalIp;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public boolean getTargetLocal() {
        return targetLocal;
    }

    public void setTargetLocal(boolean targetLocal) {
        this.targetLocal = targetLocal;
    }

    public String[] getTargetPara() {
        return targetPara;
    }

    public void setTargetPara(String[] targetPara) {
        this.targetPara = targetPara;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String[] getDetailPara() {
        return detailPara;
    }

    public void setDetailPara(String[] detailPara) {
        this.detailPara = detailPara;
    }

    public int getHasDetail() {
        return hasDetail;
    }

    public void setHasDetail(int hasDetail) {
        this.hasDetail = hasDetail;
    }
}

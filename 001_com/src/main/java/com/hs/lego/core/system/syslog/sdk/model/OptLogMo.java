package com.hs.lego.core.system.syslog.sdk.model;

import java.io.Serializable;

/**
 * The stored row of an operation-log entry (table T_OptLog). Parameters are joined with "\n";
 * targetLocal and hasDetail are 1 or 0; opTime is in milliseconds.
 */
public class OptLogMo implements Serializable {
    private static final long serialVersionUID = -6415233902747311742L;

    private long id;

    private String opName;

    private int riskLevel;

    private String opUser;

    private long opTime;

    private String optModuleName;

    private int opResult;

    private String opIpAddress;

    private String opTarget;

    private int targetLocal;

    private String opTargetPama;

    private String opDetail;

    private String opDetailPama;

    private int hasDetail;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOpName() {
        return opName;
    }

    public void setOpName(String opName) {
        this.opName = opName;
    }

    public int getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(int riskLevel) {
        this.riskLevel = riskLevel;
    }

    public String getOpUser() {
        return opUser;
    }

    public void setOpUser(String opUser) {
        this.opUser = opUser;
    }

    public long getOpTime() {
        return opTime;
    }

    public void setOpTime(long opTime) {
        this.opTime = opTime;
    }

    public String getOptModuleName() {
        return optModuleName;
    }

    public void setOptModuleName(String optModuleName) {
        this.optModuleName = optModuleName;
    }

    public int getOpResult() {
        return opResult;
    }

    public void setOpResult(int opResult) {
        this.opResult = opResult;
    }

    public String getOpIpAddress() {
        return opIpAddress;
    }

    public void setOpIpAddress(String opIpAddress) {
        this.opIpAddress = opIpAddress;
    }

    public String getOpTarget() {
        return opTarget;
    }

    public void setOpTarget(String opTarget) {
        this.opTarget = opTarget;
    }

    public int getTargetLocal() {
        return targetLocal;
    }

    public void setTargetLocal(int targetLocal) {
        this.targetLocal = targetLocal;
    }

    public String getOpTargetPama() {
        return opTargetPama;
    }

    public void setOpTargetPama(String opTargetPama) {
        this.opTargetPama = opTargetPama;
    }

    public String getOpDetail() {
        return opDetail;
    }

    public void setOpDetail(String opDetail) {
        this.opDetail = opDetail;
    }

    public String getOpDetailPama() {
        return opDetailPama;
    }

    public void setOpDetailPama(String opDetailPama) {
        this.opDetailPama = opDetailPama;
    }

    public int getHasDetail() {
        return hasDetail;
    }

    public void setHasDetail(int hasDetail) {
        this.hasDetail = hasDetail;
    }
}

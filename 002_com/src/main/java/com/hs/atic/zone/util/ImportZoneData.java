package com.hs.atic.zone.util;

import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyIOForm;
import javax.servlet.http.HttpSession;

/**
 * 区域导入任务的数据：解析后的区域策略、进度条ID、操作用户及写操作日志所用的文本
 */
public class ImportZoneData {

    private ZonePolicyIOForm zonePolicyForm;
    private Long progressBarId;
    private Long userId;
    private boolean restful;
    private String remoteAddr;
    private HttpSession session;
    private String operator;
    private String blackLiString;
    private String whiteLiString;
    private String abnormalString;
    private String importString;
    private String zoneString;
    private String policyString;
    private String sysTargetString;
    private String importResultFailed;
    private String importResultSucess;
    private String importTargetString;

    public ZonePolicyIOForm getZonePolicyForm() {
        return zonePolicyForm;
    }

    public void setZonePolicyForm(ZonePolicyIOForm zonePolicyForm) {
        this.zonePolicyForm = zonePolicyForm;
    }

    public Long getProgressBarId() {
        return progressBarId;
    }

    public void setProgressBarId(Long progressBarId) {
        this.progressBarId = progressBarId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public boolean isRestful() {
        return restful;
    }

    public void setRestful(boolean restful) {
        this.restful = restful;
    }

    public String getRemoteAddr() {
        return remoteAddr;
    }

    public void setRemoteAddr(String remoteAddr) {
        this.remoteAddr = remoteAddr;
    }

    public HttpSession getSession() {
        return session;
    }

    public void setSession(HttpSession session) {
        this.session = session;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getBlackLiString() {
        return blackLiString;
    }

    public void setBlackLiString(String blackLiString) {
        this.blackLiString = blackLiString;
    }

    public String getWhiteLiString() {
        return whiteLiString;
    }

    public void setWhiteLiString(String whiteLiString) {
        this.whiteLiString = whiteLiString;
    }

    public String getAbnormalString() {
        return abnormalString;
    }

    public void setAbnormalString(String abnormalString) {
        this.abnormalString = abnormalString;
    }

    public String getImportString() {
        return importString;
    }

    public void setImportString(String importString) {
        this.importString = importString;
    }

    public String getZoneString() {
        return zoneString;
    }

    public void setZoneString(String zoneString) {
        this.zoneString = zoneString;
    }

    public String getPolicyString() {
        return policyString;
    }

    public void setPolicyString(String policyString) {
        this.policyString = policyString;
    }

    public String getSysTargetString() {
        return sysTargetString;
    }

    public void setSysTargetString(String sysTargetString) {
        this.sysTargetString = sysTargetString;
    }

    public String getImportResultFailed() {
        return importResultFailed;
    }

    public void setImportResultFailed(String importResultFailed) {
        this.importResultFailed = importResultFailed;
    }

    public String getImportResultSucess() {
        return importResultSucess;
    }

    public void setImportResultSucess(String importResultSucess) {
        this.importResultSucess = importResultSucess;
    }

    public String getImportTargetString() {
        return importTargetString;
    }

    public void setImportTargetString(String importTargetString) {
        this.importTargetString = importTargetString;
    }
}

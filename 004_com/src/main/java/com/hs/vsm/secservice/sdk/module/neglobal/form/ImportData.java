package com.hs.vsm.secservice.sdk.module.neglobal.form;

import javax.servlet.http.HttpSession;

/**
 * What ImportThread needs to import a parsed device policy file: the parsed form, the progress bar,
 * the operator and the texts of its operation log.
 */
public class ImportData {
    private ImportForm importForm;
    private Long progressBarId;
    private Long userId;
    private String remoteAddr;
    private HttpSession session;
    private String operator;
    private String blackLiString;
    private String whiteLiString;
    private String domainWhiteLiString;
    private String abnormalString;
    private String zoneString;
    private String filterString;
    private String iplocationString;
    private String policyString;
    private String sysTargetString;
    private String importResultFailed;
    private String importResultSucess;
    private String importTargetString;

    public ImportForm getImportForm() {
        return importForm;
    }

    public void setImportForm(ImportForm importForm) {
        this.importForm = importForm;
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

    public String getDomainWhiteLiString() {
        return domainWhiteLiString;
    }

    public void setDomainWhiteLiString(String domainWhiteLiString) {
        this.domainWhiteLiString = domainWhiteLiString;
    }

    public String getAbnormalString() {
        return abnormalString;
    }

    public void setAbnormalString(String abnormalString) {
        this.abnormalString = abnormalString;
    }

    public String getZoneString() {
        return zoneString;
    }

    public void setZoneString(String zoneString) {
        this.zoneString = zoneString;
    }

    public String getFilterString() {
        return filterString;
    }

    public void setFilterString(String filterString) {
        this.filterString = filterString;
    }

    public String getIplocationString() {
        return iplocationString;
    }

    public void setIplocationString(String iplocationString) {
        this.iplocationString = iplocationString;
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

package com.hs.lego.ui.plat.fault.webapp.action;

/**
 * The notify rule form of BaseNotifyRuleAction: the searched rule and device names, and which alarm
 * fields a notice carries (level, name, type, source, creation time, clear status, description,
 * location).
 */
public class NotifyRuleVO {
    private String ruleName;

    private String resName;

    private String alarmName;

    private boolean isEntity;

    private boolean isId;

    private boolean isLevel;

    private boolean isName;

    private boolean isWaningType;

    private boolean isSource;

    private boolean isCreateTime;

    private boolean isClrStatus;

    private boolean isDescription;

    private boolean isLocation;

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public void setIsEntity(boolean isEntity) {
        this.isEntity = isEntity;
    }

    public void setIsId(boolean isId) {
        this.isId = isId;
    }

    public boolean getIsLevel() {
        return isLevel;
    }

    public void setIsLevel(boolean isLevel) {
        this.isLevel = isLevel;
    }

    public boolean getIsName() {
        return isName;
    }

    public void setIsName(boolean isName) {
        this.isName = isName;
    }

    public boolean getIsWaningType() {
        return isWaningType;
    }

    public void setIsWaningType(boolean isWaningType) {
        this.isWaningType = isWaningType;
    }

    public boolean getIsSource() {
        return isSource;
    }

    public void setIsSource(boolean isSource) {
        this.isSource = isSource;
    }

    public boolean getIsCreateTime() {
        return isCreateTime;
    }

    public void setIsCreateTime(boolean isCreateTime) {
        this.isCreateTime = isCreateTime;
    }

    public boolean getIsClrStatus() {
        return isClrStatus;
    }

    public void setIsClrStatus(boolean isClrStatus) {
        this.isClrStatus = isClrStatus;
    }

    public boolean getIsDescription() {
        return isDescription;
    }

    public void setIsDescription(boolean isDescription) {
        this.isDescription = isDescription;
    }

    public boolean getIsLocation() {
        return isLocation;
    }

    public void setIsLocation(boolean isLocation) {
        this.isLocation = isLocation;
    }
}

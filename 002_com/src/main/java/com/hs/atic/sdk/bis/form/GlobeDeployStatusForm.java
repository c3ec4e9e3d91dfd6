package com.hs.atic.sdk.bis.form;

public class GlobeDeployStatusForm {
    private String deployStatus;
    private String deployStatus4Jsp;
    private Long targetId;
    private String targetIp;
    private String targetName;
    private String targetType;

    public String getDeployStatus() {
        return deployStatus;
    }

    public void setDeployStatus(String deployStatus) {
        this.deployStatus = deployStatus;
    }

    public String getDeployStatus4Jsp() {
        return deployStatus4Jsp;
    }

    public void setDeployStatus4Jsp(String deployStatus4Jsp) {
        this.deployStatus4Jsp = deployStatus4Jsp;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getTargetIp() {
        return targetIp;
    }

    public void setTargetIp(String targetIp) {
        this.targetIp = targetIp;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }
}

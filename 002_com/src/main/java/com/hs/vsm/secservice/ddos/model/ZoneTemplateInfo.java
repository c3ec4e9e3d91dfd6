package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;
/**
 * A zone template: its name, protocol, direction and device type; the policies of the defences are stored as the services they belong to.
 */
public class ZoneTemplateInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long addTime;
    private String addTimeStr;
    private String devOSVersion;
    private String deviceType;
    private Integer direction;
    private Long pkid;
    private String protocol;
    private String templateDesc;
    private String templateName;

    public Long getAddTime() {
        return addTime;
    }

    public void setAddTime(Long addTime) {
        this.addTime = addTime;
    }

    public String getAddTimeStr() {
        return addTimeStr;
    }

    public void setAddTimeStr(String addTimeStr) {
        this.addTimeStr = addTimeStr;
    }

    public String getDevOSVersion() {
        return devOSVersion;
    }

    public void setDevOSVersion(String devOSVersion) {
        this.devOSVersion = devOSVersion;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public Integer getDirection() {
        return direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public Long getPkid() {
        return pkid;
    }

    public void setPkid(Long pkid) {
        this.pkid = pkid;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getTemplateDesc() {
        return templateDesc;
    }

    public void setTemplateDesc(String templateDesc) {
        this.templateDesc = templateDesc;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
}

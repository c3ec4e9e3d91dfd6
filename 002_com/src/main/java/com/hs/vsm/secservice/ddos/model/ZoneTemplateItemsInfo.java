package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;

/**
 * An item of a zone template: a service or policy (type, childrenId) that belongs to the template.
 */
public class ZoneTemplateItemsInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long pkid;
    private Long templateId;
    private Long serviceId;
    private String type;
    private Long childrenId;

    public Long getPkid() {
        return pkid;
    }

    public void setPkid(Long pkid) {
        this.pkid = pkid;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public Long getServiceId() {
        return serviceId;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getChildrenId() {
        return childrenId;
    }

    public void setChildrenId(Long childrenId) {
        this.childrenId = childrenId;
    }
}

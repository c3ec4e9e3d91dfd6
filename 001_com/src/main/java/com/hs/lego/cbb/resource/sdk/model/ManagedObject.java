package com.hs.lego.cbb.resource.sdk.model;

import java.io.Serializable;

/**
 * A managed object (table T_managedobject): a device, a group or the management system itself.
 */
public class ManagedObject implements Serializable {
    private static final long serialVersionUID = 6625290114702867741L;

    private Long moId;

    private String name;

    private String type;

    private Integer status;

    private Boolean isGroup;

    public Long getMoId() {
        return moId;
    }

    public void setMoId(Long moId) {
        this.moId = moId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Boolean getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(Boolean isGroup) {
        this.isGroup = isGroup;
    }
}

package com.hs.lego.cbb.resource.sdk.model;

/**
 * A managed object placed in the topology (table T_topoobject, joined to T_managedobject): its
 * address, description and device main type and sub type.
 */
public class TopoObject extends ManagedObject {
    private static final long serialVersionUID = -2380412986339049307L;

    private String uuid;

    private String description;

    private Boolean managed;

    private String ipAddress;

    private String mainType;

    private String subType;

    private Boolean isTopMo = Boolean.TRUE;

    public String getMainType() {
        return mainType;
    }

    public void setMainType(String mainType) {
        this.mainType = mainType;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public Boolean getIsTopMo() {
        return isTopMo;
    }

    public void setIsTopMo(Boolean isTopMo) {
        this.isTopMo = isTopMo;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getManaged() {
        return managed;
    }

    public void setManaged(Boolean managed) {
        this.managed = managed;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }
}

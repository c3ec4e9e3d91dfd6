package com.hs.lego.cbb.resource.sdk.model;

import java.io.Serializable;

/**
 * A device sub type under its main type (table T_DeviceTypeRelation). The types and the description
 * are i18n keys.
 */
public class DeviceTypeRelation implements Serializable {
    private static final long serialVersionUID = 8893540711526367416L;

    private Long id;

    private String parentType;

    private String childType;

    private String description;

    private String manufacturer;

    private String relationSysOid;

    private String pageUrl;

    private String version;

    private String defaultVersion;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getParentType() {
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public String getChildType() {
        return childType;
    }

    public void setChildType(String childType) {
        this.childType = childType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getRelationSysOid() {
        return relationSysOid;
    }

    public void setRelationSysOid(String relationSysOid) {
        this.relationSysOid = relationSysOid;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDefaultVersion() {
        return defaultVersion;
    }

    public void setDefaultVersion(String defaultVersion) {
        this.defaultVersion = defaultVersion;
    }

    @Override
    public String toString() {
        return parentType + "/" + childType;
    }
}

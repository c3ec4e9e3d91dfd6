package com.hs.atic.bis.model;

public class LibraryFile {
    private String deployStatus;
    private Long deployTime;
    private String hashCode;
    private Long importTime;
    private String importType;
    private String libName;
    private Integer libSize;
    private String libType;
    private Long pkId;

    public String getDeployStatus() {
        return deployStatus;
    }

    public void setDeployStatus(String deployStatus) {
        this.deployStatus = deployStatus;
    }

    public Long getDeployTime() {
        return deployTime;
    }

    public void setDeployTime(Long deployTime) {
        this.deployTime = deployTime;
    }

    public String getHashCode() {
        return hashCode;
    }

    public Long getImportTime() {
        return importTime;
    }

    public String getImportType() {
        return importType;
    }

    public String getLibName() {
        return libName;
    }

    public Integer getLibSize() {
        return libSize;
    }

    public void setLibSize(Integer libSize) {
        this.libSize = libSize;
    }

    public String getLibType() {
        return libType;
    }

    public Long getPkId() {
        return pkId;
    }

    public void setHashCode(String hashCode) {
        this.hashCode = hashCode;
    }

    public void setImportTime(Long importTime) {
        this.importTime = importTime;
    }

    public void setImportType(String importType) {
        this.importType = importType;
    }

    public void setLibName(String libName) {
        this.libName = libName;
    }

    public void setLibType(String libType) {
        this.libType = libType;
    }

    public void setPkId(Long pkId) {
        this.pkId = pkId;
    }
}

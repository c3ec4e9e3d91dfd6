package com.hs.atic.sdk.bis.form;

public class LibraryFileForm {
    private String hashCode4Jsp;
    private String deployStatus;
    private String deployStatus4Jsp;
    private Long deployTime;
    private String deployTime4Jsp;
    private String hashCode;
    private Long importTime;
    private String importTime4Jsp;
    private String importType;
    private String importType4Jsp;
    private String libName;
    private Integer libSize;
    private String libType;
    private String libType4Jsp;
    private Long pkId;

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

    public Long getDeployTime() {
        return deployTime;
    }

    public void setDeployTime(Long deployTime) {
        this.deployTime = deployTime;
    }

    public String getDeployTime4Jsp() {
        return deployTime4Jsp;
    }

    public void setDeployTime4Jsp(String deployTime4Jsp) {
        this.deployTime4Jsp = deployTime4Jsp;
    }

    public String getHashCode() {
        return hashCode;
    }

    public void setHashCode(String hashCode) {
        this.hashCode = hashCode;
    }

    public Long getImportTime() {
        return importTime;
    }

    public void setImportTime(Long importTime) {
        this.importTime = importTime;
    }

    public String getImportTime4Jsp() {
        return importTime4Jsp;
    }

    public void setImportTime4Jsp(String importTime4Jsp) {
        this.importTime4Jsp = importTime4Jsp;
    }

    public String getImportType() {
        return importType;
    }

    public void setImportType(String importType) {
        this.importType = importType;
    }

    public String getImportType4Jsp() {
        return importType4Jsp;
    }

    public void setImportType4Jsp(String importType4Jsp) {
        this.importType4Jsp = importType4Jsp;
    }

    public String getLibName() {
        return libName;
    }

    public void setLibName(String libName) {
        this.libName = libName;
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

    public void setLibType(String libType) {
        this.libType = libType;
    }

    public String getLibType4Jsp() {
        return libType4Jsp;
    }

    public void setLibType4Jsp(String libType4Jsp) {
        this.libType4Jsp = libType4Jsp;
    }

    public Long getPkId() {
        return pkId;
    }

    public void setPkId(Long pkId) {
        this.pkId = pkId;
    }

    public String getHashCode4Jsp() {
        return hashCode4Jsp;
    }

    public void setHashCode4Jsp(String hashCode4Jsp) {
        this.hashCode4Jsp = hashCode4Jsp;
    }
}

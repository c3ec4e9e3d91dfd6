package com.hs.atic.bis.model;

public class LibFileSync {
    private String currentLibFileName;
    private Long libFileId;
    private String libFileType;
    private String libFileType4Jsp;
    private String remoteLibFileName;
    private String remoteLibFileStatus;
    private String remoteLibFileStatus4Jsp;

    public String getCurrentLibFileName() {
        return currentLibFileName;
    }

    public void setCurrentLibFileName(String currentLibFileName) {
        this.currentLibFileName = currentLibFileName;
    }

    public Long getLibFileId() {
        return libFileId;
    }

    public void setLibFileId(Long libFileId) {
        this.libFileId = libFileId;
    }

    public String getLibFileType() {
        return libFileType;
    }

    public void setLibFileType(String libFileType) {
        this.libFileType = libFileType;
    }

    public String getLibFileType4Jsp() {
        return libFileType4Jsp;
    }

    public void setLibFileType4Jsp(String libFileType4Jsp) {
        this.libFileType4Jsp = libFileType4Jsp;
    }

    public String getRemoteLibFileName() {
        return remoteLibFileName;
    }

    public void setRemoteLibFileName(String remoteLibFileName) {
        this.remoteLibFileName = remoteLibFileName;
    }

    public String getRemoteLibFileStatus() {
        return remoteLibFileStatus;
    }

    public void setRemoteLibFileStatus(String remoteLibFileStatus) {
        this.remoteLibFileStatus = remoteLibFileStatus;
    }

    public String getRemoteLibFileStatus4Jsp() {
        return remoteLibFileStatus4Jsp;
    }

    public void setRemoteLibFileStatus4Jsp(String remoteLibFileStatus4Jsp) {
        this.remoteLibFileStatus4Jsp = remoteLibFileStatus4Jsp;
    }
}

package com.hs.atic.collect.service.attack;

/**
 * The outcome of one collector: whether it succeeded, what it collected (target), the file written, and the
 * failure detail (an error code or a message).
 */
public class CollectResult {
    private String collectClassification;
    private String detail;
    private String downloadFilePath;
    private boolean success;
    private String target;

    public String getCollectClassification() {
        return collectClassification;
    }

    public void setCollectClassification(String collectClassification) {
        this.collectClassification = collectClassification;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDownloadFilePath() {
        return downloadFilePath;
    }

    public void setDownloadFilePath(String downloadFilePath) {
        this.downloadFilePath = downloadFilePath;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}

package com.security.ireport.model.vo;

/**
 * Result of making and exporting a report file: success and its information.
 */
public class CreateReportResult {
    private boolean result;

    private String resultInfo;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }
}

package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * A service (business) of the application flow reports: id, name and type.
 */
public class BizTypePoJo implements Serializable {
    private static final long serialVersionUID = 1L;

    private long bizId;

    private String bizName;

    private String bizType;

    public long getBizId() {
        return bizId;
    }

    public void setBizId(long bizId) {
        this.bizId = bizId;
    }

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }
}

package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * A business of an application flow query: its id and type.
 */
public class BizTypePoJo implements Serializable {
    private static final long serialVersionUID = 1L;

    private long bizId;
    private String bizType;
    private String bizName;

    public long getBizId() {
        return bizId;
    }

    public void setBizId(long bizId) {
        this.bizId = bizId;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }
}

package com.hs.vsm.secservice.sdk.nfa.collect.model;

import java.io.Serializable;
import java.util.Date;

/**
 * NFA日志采集任务：状态0采集中、1失败、2下载中、3成功，fileName为打包后的日志文件
 */
public class AticNfaCollect implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long pkid;

    private Date startTime;

    private Date endTime;

    private String fileName;

    private Integer status;

    private String details;

    public Long getPkid() {
        return pkid;
    }

    public void setPkid(Long pkid) {
        this.pkid = pkid;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}

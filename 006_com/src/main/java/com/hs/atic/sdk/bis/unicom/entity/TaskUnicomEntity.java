package com.hs.atic.sdk.bis.unicom.entity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A clean (divert) task received from the carrier platform, one row per task_id.
 * Status: 0 accepted, 1 refused, 2 all success, 3 part success, 4 all fail.
 */
public class TaskUnicomEntity {
    private Long id;
    private String taskId;
    private String protectIps;
    private String protectDetail;
    private String cleanEqIps;
    private String nextHop;
    private String status;
    private long createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getProtectIps() {
        return protectIps;
    }

    public void setProtectIps(String protectIps) {
        this.protectIps = protectIps;
    }

    public String getProtectDetail() {
        return protectDetail;
    }

    public void setProtectDetail(String protectDetail) {
        this.protectDetail = protectDetail;
    }

    public String getCleanEqIps() {
        return cleanEqIps;
    }

    public void setCleanEqIps(String cleanEqIps) {
        this.cleanEqIps = cleanEqIps;
    }

    public String getNextHop() {
        return nextHop;
    }

    public void setNextHop(String nextHop) {
        this.nextHop = nextHop;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * @return the creation time (epoch seconds) as yyyy-MM-dd HH:mm:ss, for the task list page
     */
    public String getShowCreateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(createTime * 1000));
    }
}

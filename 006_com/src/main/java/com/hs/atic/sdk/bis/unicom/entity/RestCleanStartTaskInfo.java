package com.hs.atic.sdk.bis.unicom.entity;

import java.util.List;

/**
 * A checked start request waiting in the start queue of CleanTaskBuffer.
 */
public class RestCleanStartTaskInfo {
    private String taskId;
    private List<String> protectIPs;
    private List<RestCleanStartProtectDetailInfo> protectDetail;
    private String userName;
    private String clientIp;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public List<String> getProtectIPs() {
        return protectIPs;
    }

    public void setProtectIPs(List<String> protectIPs) {
        this.protectIPs = protectIPs;
    }

    public List<RestCleanStartProtectDetailInfo> getProtectDetail() {
        return protectDetail;
    }

    public void setProtectDetail(List<RestCleanStartProtectDetailInfo> protectDetail) {
        this.protectDetail = protectDetail;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    /**
     * @param info the checked start request
     * @param userName the operator, null for the carrier platform
     * @param clientIp the address the request came from
     * @return the task queued for the start thread
     */
    public static RestCleanStartTaskInfo convertRestCleanStartInfo(RestCleanStartInfo info, String userName,
        String clientIp) {
        RestCleanStartTaskInfo task = new RestCleanStartTaskInfo();
        task.setTaskId(info.getTaskId());
        task.setProtectIPs(info.getProtectIPs());
        task.setProtectDetail(info.getProtectDetail());
        task.setUserName(userName);
        task.setClientIp(clientIp);
        return task;
    }
}

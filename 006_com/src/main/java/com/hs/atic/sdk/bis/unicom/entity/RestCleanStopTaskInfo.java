package com.hs.atic.sdk.bis.unicom.entity;

/**
 * A checked stop request waiting in the stop queue of CleanTaskBuffer.
 */
public class RestCleanStopTaskInfo {
    private String taskId;
    private String userName;
    private String clientIp;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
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
     * @param info the checked stop request
     * @param userName the operator, null for the carrier platform
     * @param clientIp the address the request came from
     * @return the task queued for the stop thread
     */
    public static RestCleanStopTaskInfo convertRestCleanStopInfo(RestCleanStopInfo info, String userName,
        String clientIp) {
        RestCleanStopTaskInfo task = new RestCleanStopTaskInfo();
        task.setTaskId(info.getTaskId());
        task.setUserName(userName);
        task.setClientIp(clientIp);
        return task;
    }
}

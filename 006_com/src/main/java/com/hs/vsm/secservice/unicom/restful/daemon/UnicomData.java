package com.hs.vsm.secservice.unicom.restful.daemon;

import com.hs.lego.core.sdk.comm.BatchOperation;
import java.util.List;

/**
 * The divert operations of one task for one router, queued on the router's UnicomStartThread or
 * UnicomStopThread.
 */
public class UnicomData {
    private String taskId;
    private List<BatchOperation> batchMapValue;
    private String userName;
    private String terminalIp;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public List<BatchOperation> getBatchMapValue() {
        return batchMapValue;
    }

    public void setBatchMapValue(List<BatchOperation> batchMapValue) {
        this.batchMapValue = batchMapValue;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTerminalIp() {
        return terminalIp;
    }

    public void setTerminalIp(String terminalIp) {
        this.terminalIp = terminalIp;
    }
}
